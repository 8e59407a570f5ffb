// Stand-in for the Baidu location SDK's address (com.baidu.location.Address): the parts of a fix's address.
package com.baidu.location;

public final class Address {
    public final String country;
    public final String countryCode;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String street;
    public final String streetNumber;
    public final String adcode;
    /** The whole address, from country to street number; null when no part is known. */
    public final String address;

    Address(String country, String countryCode, String province, String city, String cityCode,
            String district, String street, String streetNumber, String adcode) {
        this.country = country;
        this.countryCode = countryCode;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
        this.adcode = adcode;
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{country, province, city, district, street, streetNumber}) {
            if (part != null) sb.append(part);
        }
        this.address = sb.length() == 0 ? null : sb.toString();
    }
}
