/*
 * A Response carrying a Data wrapper around a list of MagicDataType rows, each holding its id,
 * name, times and sort id as Strings.
 */
package com.bridelia.net.model;

import java.util.List;

/*
* 所有魔法类型的 */
public class QueryAllMagicTypeModel extends Response {


    public Data data;

    public class MagicDataType {
        public String id;
        public String typeName;
        public String createTime;
        public String updateTime;
        public String sortId;
    }

    public class Data {
        public List<MagicDataType> list;
    }

}
