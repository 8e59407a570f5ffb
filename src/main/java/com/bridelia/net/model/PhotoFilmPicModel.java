/*
 * Holds one selectable picture item: a cutIconId and cutName that code can set, plus a checked
 * flag, drawId, imgUrl and moBanLvJingTypeName that only deserialization fills.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class PhotoFilmPicModel implements Serializable {
    private int cutIconId;
    private String cutName;
    /**
     * There is no setter, so this stays false unless the reader sets it.
     */
    private boolean checked;
    private String drawId;
    private String imgUrl;
    private String moBanLvJingTypeName;

    public int getCutIconId() {
        return cutIconId;
    }

    public void setCutIconId(int cutIconId) {
        this.cutIconId = cutIconId;
    }

    public String getCutName() {
        return cutName;
    }

    public void setCutName(String cutName) {
        this.cutName = cutName;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getDrawId() {
        return drawId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMoBanLvJingTypeName() {
        return moBanLvJingTypeName;
    }
}
