// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.jasonparse;

/** The SDK's JSON support object, handed to the media importer. */
public class JSONSupportImpl {
}
