package com.bridelia.net.utils.upload;

import com.bridelia.net.config.ApiConfig;

/**
 * Where uploads go and the temporary credentials for them. The screens set the three keys from
 * the server's token reply before they start an uploader.
 */
public class ObsConfig {

    public static String accessKey = "";
    public static String secretKey = "";
    public static String securityToken = "";

    /** The object store's address: the "obs/" folder of the app's server. */
    public static String getEndpoint() {
        return ApiConfig.getBaseUrl() + "obs/";
    }
}
