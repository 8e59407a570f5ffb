/*
 * Wraps one recommended-search result as a row for the BaseRecyclerViewAdapterHelper multi-type
 * adapter: getItemType returns the fixed type given to the constructor, and one of three payload
 * fields holds that row's data. Each constructor fills only the payload of its argument type, so
 * the other two stay null.
 */
package com.bridelia.net.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommentSearchEntity implements MultiItemEntity {

    /**
     * Final, so a row's type cannot change after construction; the setters only replace payloads.
     */
    private final int itemType;
    public RecommentSearchModel.DataBean.ChallengeInfoBean challengeInfo;

    /**
     * Row-type values 1 to 3; no constructor checks that the type passed matches the payload
     * given, so callers must pair them.
     */
    public static final int RECOMMENT_SEARCH_TIAOZHAN = 1;
    public static final int RECOMMENT_SEARCH_MUSIC = 2;
    public static final int RECOMMENT_SEARCH_CONTENT = 3;
    public RecommentSearchModel.DataBean.MusicInfoBean musicInfo;
    public RecommentSearchModel.DataBean.BeautyLogBean beautyLog;

    public RecommentSearchEntity(int itemType, RecommentSearchModel.DataBean.ChallengeInfoBean challengeInfo) {
        this.itemType = itemType;
        this.challengeInfo = challengeInfo;
    }

    public RecommentSearchEntity(int itemType, RecommentSearchModel.DataBean.MusicInfoBean musicInfo) {
        this.itemType = itemType;
        this.musicInfo = musicInfo;
    }

    public RecommentSearchEntity(int itemType, RecommentSearchModel.DataBean.BeautyLogBean beautyLog) {
        this.itemType = itemType;
        this.beautyLog = beautyLog;
    }

    public RecommentSearchModel.DataBean.BeautyLogBean getBeautyLog() {
        return beautyLog;
    }

    public void setBeautyLog(RecommentSearchModel.DataBean.BeautyLogBean beautyLog) {
        this.beautyLog = beautyLog;
    }

    public RecommentSearchModel.DataBean.ChallengeInfoBean getChallengeInfo() {
        return challengeInfo;
    }

    public void setChallengeInfo(RecommentSearchModel.DataBean.ChallengeInfoBean challengeInfo) {
        this.challengeInfo = challengeInfo;
    }

    public RecommentSearchModel.DataBean.MusicInfoBean getMusicInfo() {
        return musicInfo;
    }

    public void setMusicInfo(RecommentSearchModel.DataBean.MusicInfoBean musicInfo) {
        this.musicInfo = musicInfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
