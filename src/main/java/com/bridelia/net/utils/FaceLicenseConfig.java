package com.bridelia.net.utils;

public class FaceLicenseConfig {
    /**
     * Both fields are public and non-final, so any class can reassign them.
     */
    public static String licenseFileName = "idl-license.face-android";

    // 人脸识别 SDK 的 license ID
    public static String appId = "YOUR_FACE_LICENSE_ID";
}
