// Stand-in for IndexBar's index bean base (com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean):
// an entry of an index list with its index tag and its floating header tag.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    /** The tag shown in the floating header of the entry's group. */
    public abstract String getSuspensionTag();

    /** The text converted to pinyin to make the index tag. */
    public abstract String getTarget();

    /** Whether the index tag comes from pinyin, or is given. */
    public abstract boolean isNeedToPinyin();
}
