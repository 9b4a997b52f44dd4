/*
 * Holds an int status, a total_price and a list of cart lines with cart_id, shop_name, goods_name,
 * goods_img, shop_price and number strings.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class QueRenBean {

    private int status;
    /**
     * The total is a double while each line's shop_price is a String, so comparing them needs one
     * side converted; binary doubles also round, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double total_price;
    private List<DatalistBean> datalist;

    public int getStatus() {
        return status;
    }

    public double getTotal_price() {
        return total_price;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {

        private String cart_id;
        private String shop_name;
        private String goods_name;
        private String goods_img;
        private String shop_price;
        private String number;

        public String getCart_id() {
            return cart_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getNumber() {
            return number;
        }
    }
}
