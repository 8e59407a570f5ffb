package com.bridelia.net.model;

/**
 * The reply of the shop groups list: the same shape as GovAboutGroupModel.
 */
public class GovAboutGroupShopModel extends GovAboutGroupModel {
}
