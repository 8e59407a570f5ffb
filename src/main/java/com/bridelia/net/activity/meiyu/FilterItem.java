/*
 * Plain data for one filter entry: icon, name and tip strings for display, plus a type and a
 * numeric value.
 */
package com.bridelia.net.activity.meiyu;

public class FilterItem {

    public String icon;
    public String name;
    public String tip;

    public String type;
    public double value;

}
