/*
 * Holds an int status, info text and a list of goods entries with goods_id, goods_name, goods_img
 * and shop_price as strings. All fields are private with getters only, so they stay null or 0
 * unless filled reflectively.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class DianPu_DownBean {

    private int status;
    private String info;
    private List<DatalistBean> datalist;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {

        private String goods_id;
        private String goods_name;
        private String goods_img;
        private String shop_price;

        public String getGoods_id() {
            return goods_id;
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
    }
}
