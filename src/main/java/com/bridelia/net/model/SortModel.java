/*
 * Pairs a name with the first pinyin letter shown for it.
 */
package com.bridelia.net.model;

public class SortModel {
    public String name;
    public String sortLetters;   //显示数据拼音的首字母
}
