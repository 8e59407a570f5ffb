/*
 * A three-level tree: data holds realName and a list of music types, each type holds its labels,
 * and each label has a name, an id and an isCheck flag. All fields are public and mutable, so
 * isCheck can be changed in place on the loaded objects.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class AddMusicModel implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<MusicTypeListBean> musicTypeList;
        public String realName;

        public static class MusicTypeListBean implements Serializable {
            public String musicType;
            public List<MusicLabelListBean> musicLabelList;
            public String id;

            public static class MusicLabelListBean implements Serializable {
                public boolean isCheck;
                public String labelName;
                public String id;
            }
        }
    }
}
