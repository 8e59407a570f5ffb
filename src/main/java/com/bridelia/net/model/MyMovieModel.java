/*
 * Holds two lists of movie entries under data, movieList and collectList, both typed with the same
 * MovieListBean, so code written for one list works for the other. Each entry has owner and own
 * ids, an int flag, a cover held as a PhotoVideoModel, price text, a title and the owner's name
 * and image. Values have getters only and stay null or 0 unless populated from outside.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class MyMovieModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<MovieListBean> movieList;
        /**
         * collectList shares MovieListBean with movieList, so its entries carry the same fields.
         */
        private List<MovieListBean> collectList;

        public List<MovieListBean> getMovieList() {
            return movieList;
        }

        public List<MovieListBean> getCollectList() {
            return collectList;
        }

        public static class MovieListBean implements Serializable {
            private String memberId;
            private String id;
            private int flag;
            /**
             * Held as a PhotoVideoModel rather than a string, so cover data is read from that
             * object, and any call on it throws NullPointerException when cover is unset.
             */
            private PhotoVideoModel cover;
            private String RMBSign;
            private String title;
            private String memberName;
            private String memberImage;

            public String getMemberId() {
                return memberId;
            }

            public String getId() {
                return id;
            }

            public int getFlag() {
                return flag;
            }

            public PhotoVideoModel getCover() {
                return cover;
            }

            public String getRMBSign() {
                return RMBSign;
            }

            public String getTitle() {
                return title;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberImage() {
                return memberImage;
            }
        }

        /**
         * Declares no fields or methods, so an instance carries no data.
         */
        public static class CollectListBean implements Serializable {
        }
    }
}
