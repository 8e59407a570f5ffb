/*
 * Carries one call between two members as public fields that any code can read or write: who calls
 * whom, the caller's name and picture, and the caller's position kept as text.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class CallPeerModel implements Serializable {
    public String fromMemberId;
    public String toMemberId;
    public String fromMemberName;
    public String fromHeadImgUrl;
    public String callSource;
    public String callType;
    public String fromLatitude;
    public String fromLongitude;
}
