package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/** A province of the city picker's data: its name and its cities, each with its areas. */
public class JsonBean implements Serializable {
    private String name;
    private List<CityBean> city;

    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean implements Serializable {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
