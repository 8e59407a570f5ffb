/*
 * Wraps a list of movie entries under data, each with a cover address, price text, owner id, own
 * id and an int flag. Fields have getters only and stay null or 0 unless populated from outside
 * the class.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class HisShopMovieModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<MovieListBean> movieList;

        public List<MovieListBean> getMovieList() {
            return movieList;
        }

        /**
         * Here cover is a plain string, unlike the nested CoverBean used by HisHomeModel's
         * MovieListBean; flag reads 0 when absent.
         */
        public static class MovieListBean implements Serializable {
            private String cover;
            private String RMBSign;
            private String memberId;
            private String id;
            private int flag;

            public String getCover() {
                return cover;
            }

            public String getRMBSign() {
                return RMBSign;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getId() {
                return id;
            }

            public int getFlag() {
                return flag;
            }
        }
    }
}
