/*
 * Two-level catalogue response: a status and an info message, then a list of categories. Each
 * category has a name, an image and its own goods_list, and each goods entry holds an id, name,
 * image and price. Fields are private with getters only, so values come from reflective filling
 * such as Gson's.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class TuiJian_Cat_ListBean {

    private int status;
    private String info;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cat_name;
        private String cat_img;
        private List<GoodsListBean> goods_list;

        public String getCat_name() {
            return cat_name;
        }

        public String getCat_img() {
            return cat_img;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {

            private String goods_id;
            private String goods_name;
            private String goods_img;
            /**
             * Kept as a String, so any arithmetic needs a parse first, and that parse throws on an
             * empty or non-numeric value.
             */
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
}
