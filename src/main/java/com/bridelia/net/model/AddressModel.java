package com.bridelia.net.model;

import java.io.Serializable;

/** An address of the user: a delivery address ("rec": name, mobile, region and street) or an account one. */
public class AddressModel implements Serializable {
    private String addressId;
    private String name;
    private String recAddress;
    private String detAddress;
    private String mobile;
    private String type;
    private String accountAddr;

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getRecAddress() {
        return recAddress;
    }

    public String getDetAddress() {
        return detAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }

    public String getAccountAddr() {
        return accountAddr;
    }
}
