package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class SelectorLabelModel implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
