/*
 * Here data is a list of products, not a wrapping object.
 */
package com.bridelia.net.model;

import java.util.List;

public class GetProductListModel extends Response {

    public List<ProductBean> data;
}
