/*
 * Serializable location: current latitude, longitude, address and address name.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class LocationMsgModel implements Serializable {

    public double currentLatitude;
    public double currentLongitude;
    public String address;
    public String addressName;

}
