// Stand-in for the Baidu face SDK's detection states (com.baidu.idl.face.platform.FaceStatusEnum).
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Detect_NoFace,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
