/*
 * Holds an int status and a list of entries with id, shop_name, goods_name, goods_img, unit_price
 * and number strings plus an int isCheck.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class MyOderBean {

    private int status;
    private List<DatalistBean> datalist;

    public int getStatus() {
        return status;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {

        private String id;
        private String shop_name;
        private String goods_name;
        private String goods_img;
        private String unit_price;
        private String number;
        /**
         * An int, so it reads 0 when never filled.
         */
        private int isCheck;

        public String getId() {
            return id;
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

        public String getUnit_price() {
            return unit_price;
        }

        public String getNumber() {
            return number;
        }

        /**
         * The only setter, so number can be changed in memory while every other field keeps the
         * value it was filled with.
         */
        public void setNumber(String number) {
            this.number = number;
        }

        public int getIsCheck() {
            return isCheck;
        }
    }
}
