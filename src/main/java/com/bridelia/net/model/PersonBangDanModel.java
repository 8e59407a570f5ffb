/*
 * Holds a name and a url as public string fields.
 */
package com.bridelia.net.model;

public class PersonBangDanModel {
    public String name;
    public String url;
}
