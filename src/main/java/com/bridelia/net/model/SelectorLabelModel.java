/*
 * Holds a list of labels, each a long lableId and a lable text. Unlike most models here every
 * field has a setter, so code can build or edit the list itself.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class SelectorLabelModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A long, so ids beyond the int range are kept.
         */
        private long lableId;
        private String lable;

        public long getLableId() {
            return lableId;
        }

        public void setLableId(long lableId) {
            this.lableId = lableId;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }
    }
}
