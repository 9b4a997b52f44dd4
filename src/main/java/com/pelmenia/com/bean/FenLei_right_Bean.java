/*
 * Holds an int status and a list of shops with shop_id, shop_name, logo and goods_num as strings;
 * TwoFenlei_recycleAdapter reads getLogo and getShop_name from each entry.
 */
package com.pelmenia.com.bean;

import java.util.List;

/**
 * 分类下的店铺列表
 */
public class FenLei_right_Bean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String shop_id;
        private String shop_name;
        private String logo;
        private String goods_num;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getLogo() {
            return logo;
        }

        /**
         * A string, so counting or sorting by it needs parsing first.
         */
        public String getGoods_num() {
            return goods_num;
        }
    }
}
