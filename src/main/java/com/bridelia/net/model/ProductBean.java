/*
 * Plain product record with image link, name, id, specifications and sales price, all held as
 * strings, so the price needs parsing before arithmetic.
 */
package com.bridelia.net.model;

public class ProductBean {
    /**
     * img : http://files.example/product.jpg
     * salesPrice : 12121
     * specifications : 12121
     * productName : 12121
     * productId : 2158
     */

    public String img;
    public String salesPrice;
    public String specifications;
    public String productName;
    public String productId;
}
