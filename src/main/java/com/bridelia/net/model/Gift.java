package com.bridelia.net.model;

public class Gift {
    public double giftPrice;//	礼物金额
    /**
     * creatTime keeps its spelling because it must match the incoming key.
     */
    public long creatTime;//	创建时间
    public String giftName;//	礼物名称
    public long giftId;//	礼物ID
    public int state;//	状态
    public int sort;//	排序
    public String giftUrl;//	礼物图片链接地址
}
