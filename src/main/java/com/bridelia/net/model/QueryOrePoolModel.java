/*
 * Holds a reply whose static DataBean has one boolean flag and two String fields.
 */
package com.bridelia.net.model;

public class QueryOrePoolModel extends Response {

    public DataBean data;

    public static class DataBean {
        public boolean isDig;
        public String digablTtime;
        public String number;
    }
}
