package com.pelmenia.com.fragment.oder_ui;

/**
 * 待收货 orders list: the 待发货 list for the orders of status 2.
 */
public class Oder_daishouhuo extends Oder_daifahuo {

    @Override
    protected int status() {
        return 2;
    }
}
