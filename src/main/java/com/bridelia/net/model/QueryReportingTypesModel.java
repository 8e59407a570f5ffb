/*
 * Holds a reply whose data is a list of report types, each with a long id, a name, an int number
 * and two long timestamps.
 */
package com.bridelia.net.model;

import java.util.List;

public class QueryReportingTypesModel extends Response {

    public List<ReportingTypesItem> data;

    public class ReportingTypesItem {
        public long id;
        public String typeName;
        public int number;
        public long createTime;
        public long updateTime;
    }
}
