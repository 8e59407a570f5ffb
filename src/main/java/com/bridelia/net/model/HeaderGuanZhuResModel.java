/*
 * Pairs an int resource id with a display name; the constructor sets both.
 */
package com.bridelia.net.model;

public class HeaderGuanZhuResModel {
    public int resId;
    public String name;

    public HeaderGuanZhuResModel(int resId, String name){
        this.resId = resId;
        this.name = name;
    }
}
