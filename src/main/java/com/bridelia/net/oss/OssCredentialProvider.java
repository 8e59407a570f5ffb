package com.bridelia.net.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

/**
 * The credentials of the object store's client: those of the token service at the given address.
 */
public class OssCredentialProvider implements OSSCredentialProvider {

    private final String stsServerUrl;

    public OssCredentialProvider(String stsServerUrl) {
        this.stsServerUrl = stsServerUrl;
    }

    public String getStsServerUrl() {
        return stsServerUrl;
    }
}
