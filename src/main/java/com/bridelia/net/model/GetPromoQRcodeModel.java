/*
 * Holds a promo QR reply with a URL, name, avatar, amount and background data.
 */
package com.bridelia.net.model;

/**
 * Does not extend Response, so it declares success itself.
 */
public class GetPromoQRcodeModel {

    public boolean success;


    public DataBean data;

    public class DataBean {


        public String url;

        public String nickName;

        public String imgUrl ; //头像

        public int amount ;

        public String backgroundUrl ;

        public int backgroundType ;

    }
}
