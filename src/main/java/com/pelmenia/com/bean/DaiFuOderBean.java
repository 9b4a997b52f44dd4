/*
 * Holds an int status and a list of orders, each with oid, order_sn, create_time and its own list
 * of goods lines carrying name, image, brief, total_price and number strings. Reading every goods
 * line takes a loop over the orders and then over each order's list.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class DaiFuOderBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String oid;
        private String order_sn;
        private String create_time;
        private List<ListBean> list;

        public String getOid() {
            return oid;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String goods_name;
            private String goods_img;
            private String goods_brief;
            /**
             * Both total_price and number are strings, so totals or counts must be parsed before
             * any arithmetic.
             */
            private String total_price;
            private String number;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_brief() {
                return goods_brief;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
