/*
 * Holds a list of extension records under data, each with cover, title, skip, view and remaining
 * display counts, and an int status. The counts are strings and must be parsed before any
 * arithmetic, while the status reads 0 when absent.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class MyExtensionModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ExtensionInfoLitBean> extensionInfoLit;

        public List<ExtensionInfoLitBean> getExtensionInfoLit() {
            return extensionInfoLit;
        }

        public static class ExtensionInfoLitBean implements Serializable {
            private String cover;
            private String skipCounts;
            private String viewCounts;
            private String title;
            /**
             * extensionstatus is an int code whose values are not defined here; its getter is
             * spelled getExtensionstatus with a lower-case s.
             */
            private int extensionstatus;
            /**
             * Kept as text like the other counts, so a null or non-numeric value passes through
             * unchanged.
             */
            private String surplusExhibitionCounts;

            public String getCover() {
                return cover;
            }

            public String getSkipCounts() {
                return skipCounts;
            }

            public String getViewCounts() {
                return viewCounts;
            }

            public String getTitle() {
                return title;
            }

            public int getExtensionstatus() {
                return extensionstatus;
            }

            public String getSurplusExhibitionCounts() {
                return surplusExhibitionCounts;
            }
        }
    }
}
