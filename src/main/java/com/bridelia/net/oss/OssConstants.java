package com.bridelia.net.oss;

import com.bridelia.net.config.ApiUrls;

/**
 * Addresses of the object store: its endpoint (the "oss" folder of the app's server), the token
 * service that hands out upload credentials, and the bucket's public address, under which an
 * uploaded object is read as bucketUrl + "/" + key.
 */
public class OssConstants {

    public static final String endpoint = ApiUrls.BASE_URL + "oss";
    public static final String stsServerUrl = ApiUrls.BASE_URL + "oss/sts";
    public static final String bucketUrl = endpoint + "/okdi";
}
