package com.bridelia.net.activity.message.setting;

/**
 * 仲裁退款: the group's sold orders in arbitration or refund (status 8), listed as OverOrderFragment
 * lists the finished ones; a row opens the order's detail, where the master rules on it.
 */
public class ArbitrationRefundsFragment extends OverOrderFragment {

    public ArbitrationRefundsFragment() {
        orderStatus = 8;
        source = 5;
    }
}
