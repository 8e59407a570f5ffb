/*
 * Carries order-change details as public string fields: order status, return and arbitration
 * reasons with their image links, and the courier code, logo, outlet and waybill number.
 */
package com.bridelia.net.model;

public class OrderJsonModel {

    /**
     * 仲裁问题
     */
    public String arbitrateCause;

    /**
     * 仲裁凭证图片
     */
    public String arbitrateUrls;

    /**
     * 快递公司编码
     */
    public String expressCode;

    /**
     * 快递公司logo
     */
    public String expressLogo;

    /**
     * 快递网点Id (字符串)
     */
    public String netId;

    /**
     * 快递网点名
     */
    public String netName;

    /**
     * 订单状态
     */
    public String orderStatus;

    /**
     * 退货问题
     */
    public String returnReason;

    /**
     * 退货快递图片
     */
    public String returnUrls;
    /**
     * 运单号
     */
    public String waybillNumber;
}
