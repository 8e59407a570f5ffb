// Stand-in for a class of the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), named here by what it holds: its use
// doesn't show its real name.
package com.alibaba.sdk.android.vod.upload;

/** One pending upload. */
public class UploadTask {
}
