/*
 * Wraps a list of city entries with a suspension tag and an index tag so the index-bar library can
 * show them as one header item. The three-argument constructor sets all three. The no-argument one
 * leaves the list and tag null until the chaining setters are called.
 */
package com.bridelia.net.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class CityHeaderBean extends BaseIndexPinyinBean {

    private List<CityDataBean.DataBean.AddressInfoListBean> cityList;
    private String suspensionTag;

    public CityHeaderBean() {
    }

    /**
     * The index tag goes through the inherited setBaseIndexTag rather than a field of this class.
     */
    public CityHeaderBean(List<CityDataBean.DataBean.AddressInfoListBean> cityList, String suspensionTag, String baseIndexTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(baseIndexTag);
    }


    public List<CityDataBean.DataBean.AddressInfoListBean> getCityList() {
        return cityList;
    }

    /**
     * Returns this so calls can be chained.
     */
    public CityHeaderBean setCityList(List<CityDataBean.DataBean.AddressInfoListBean> cityList) {
        this.cityList = cityList;
        return this;

    }

    public CityHeaderBean setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    @Override
    public String getTarget() {
        // Gives no target text. isNeedToPinyin below keeps it from being converted.
        return null;
    }

    // Header entries carry their own index tag and are not converted to pinyin.
    @Override
    public boolean isNeedToPinyin() {
        return false;
    }
}
