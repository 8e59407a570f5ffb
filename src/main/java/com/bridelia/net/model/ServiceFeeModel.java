package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class ServiceFeeModel implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
