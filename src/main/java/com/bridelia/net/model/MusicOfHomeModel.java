/*
 * Holds a list of music tracks under data, each with name, singer, cover, duration, size, url, two
 * int type codes and a collection state. Only collectionStatus has a setter, so it is the single
 * value a caller can change on a loaded track; everything else stays as received.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class MusicOfHomeModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * myMusicType and musicSourceType are int codes that read 0 when absent; this class does
         * not define their values.
         */
        private int myMusicType;
        private String cover;
        private String musicName;
        private String singerName;
        /**
         * musicTime and musicSize are strings, so any arithmetic on them needs parsing first.
         */
        private String musicTime;
        private String id;
        private String musicUrl;
        private String musicSize;
        private int musicSourceType;
        private String collectionStatus;

        public int getMyMusicType() {
            return myMusicType;
        }

        public String getCover() {
            return cover;
        }

        public String getMusicName() {
            return musicName;
        }

        public String getSingerName() {
            return singerName;
        }

        public String getMusicTime() {
            return musicTime;
        }

        public String getId() {
            return id;
        }

        public String getMusicUrl() {
            return musicUrl;
        }

        public String getMusicSize() {
            return musicSize;
        }

        public int getMusicSourceType() {
            return musicSourceType;
        }

        public String getCollectionStatus() {
            return collectionStatus;
        }

        /**
         * Stores the new state as given, with no check of its value; every holder of this same
         * DataBean sees the change.
         */
        public void setCollectionStatus(String collectionStatus) {
            this.collectionStatus = collectionStatus;
        }
    }
}
