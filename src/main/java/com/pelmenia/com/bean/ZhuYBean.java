/*
 * Goods detail response whose single datainfo record holds id, name, image, description, sale
 * count, first_money, price, a gallery of image strings and a nested shop reference. ZhuYeBean's
 * record extends this one, so a field added here also appears in the spec version.
 */
package com.pelmenia.com.bean;

import java.util.List;

/**
 * 商品详情（无规格）
 */
public class ZhuYBean {

    private DatainfoBean datainfo;

    public DatainfoBean getDatainfo() {
        return datainfo;
    }

    public static class DatainfoBean {

        private String goods_id;
        private String goods_name;
        private String goods_img;
        private String goods_desc;
        private String sale_count;
        private String first_money;
        /**
         * The only numeric field in the record; sale_count and first_money stay Strings, so
         * combining them with this price needs a parse first.
         */
        private double shop_price;
        private List<String> goods_gallery;
        /**
         * Under Gson this is null when the source omits shopinfo, so reading getShop_id needs a
         * null check first.
         */
        private ShopinfoBean shopinfo;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public String getSale_count() {
            return sale_count;
        }

        public String getFirst_money() {
            return first_money;
        }

        public double getShop_price() {
            return shop_price;
        }

        public List<String> getGoods_gallery() {
            return goods_gallery;
        }

        public ShopinfoBean getShopinfo() {
            return shopinfo;
        }

        public static class ShopinfoBean {

            private String shop_id;

            public String getShop_id() {
                return shop_id;
            }
        }
    }
}
