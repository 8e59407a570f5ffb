/*
 * Serializable company record with public fields. netId is a long, while netNum and code are
 * Strings.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class CompanyData implements Serializable{

    public long netId;
    public String netName;
    public String url;
    public int isPartners;
    public String netNum;
    public String code;
    public String telephone;
    public String firstLetter;
}
