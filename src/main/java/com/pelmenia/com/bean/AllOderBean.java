/*
 * Holds an int status and a list of order rows, each with id, order_id, order_sn, create_time,
 * goods_id, goods_img and shop_price as strings. Prices and times stay text, so any arithmetic or
 * date handling must parse them first; without setters the fields hold null or 0 unless filled
 * reflectively.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class AllOderBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String order_id;
        private String order_sn;
        private String create_time;
        private String goods_id;
        private String goods_img;
        private String shop_price;

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getShop_price() {
            return shop_price;
        }
    }
}
