package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class JsonBean implements Serializable {
    private String pickerViewText;
    private List<String> cityList;

    public String getPickerViewText() {
        return pickerViewText;
    }

    public List<String> getCityList() {
        return cityList;
    }
}
