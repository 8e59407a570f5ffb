/*
 * Plain label record with public fields. Implementing Serializable lets it pass through Java
 * object serialization.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class ClassifyObjectsBean implements Serializable {

    public String lableId;
    public String lable;
    public int number;
    public int type;
    public String createTimes;
    public String updateTime;
}
