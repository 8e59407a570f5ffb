package com.bridelia.net.model;

public class WaiteGroupBuyDetailModel extends Response {
}
