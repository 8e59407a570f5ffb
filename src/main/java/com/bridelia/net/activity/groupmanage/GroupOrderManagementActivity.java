package com.bridelia.net.activity.groupmanage;

import com.bridelia.net.activity.grouporder.SellOrderManageAty;

/**
 * The group-buy order management screen, under the name the "mine" pages open it by: the sales
 * orders screen (its layout is activity_grouporder_manage).
 */
public class GroupOrderManagementActivity extends SellOrderManageAty {
}
