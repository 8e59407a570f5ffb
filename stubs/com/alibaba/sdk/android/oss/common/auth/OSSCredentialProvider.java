// Stand-in for the Aliyun OSS Android SDK (uploads go over HTTP with okhttp3).
package com.alibaba.sdk.android.oss.common.auth;

/** Gives the credentials an OSSClient signs with; the stand-in sends none. */
public interface OSSCredentialProvider {
}
