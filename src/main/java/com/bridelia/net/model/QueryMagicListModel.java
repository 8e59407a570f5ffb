/*
 * Holds a reply whose data wraps a list of MagicType entries, each with string id, name, image and
 * sort fields.
 */
package com.bridelia.net.model;

import java.util.List;

public class QueryMagicListModel extends Response {

    public Data data;

    public class Data {
        public List<MagicType> list;
    }

    public static class MagicType {
        public String id;
        public String magicType;
        public String listName;
        public String imgUrl;
        public String status;
        public String sortId;
        public String createTime;
        public String thumbnailUrl;
    }
}
