package com.pelmenia.com.bean;

import java.util.List;

/**
 * 商品详情（有规格attrdata）
 */
public class ZhuYeBean {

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
        private double shop_price;
        private List<String> goods_gallery;
        private ShopinfoBean shopinfo;
        private List<AttrdataBean> attrdata;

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

        public List<AttrdataBean> getAttrdata() {
            return attrdata;
        }

        public static class ShopinfoBean {

            private String shop_id;

            public String getShop_id() {
                return shop_id;
            }
        }

        public static class AttrdataBean {

            private String name;
            private List<AttrListBean> attr_list;

            public String getName() {
                return name;
            }

            public List<AttrListBean> getAttr_list() {
                return attr_list;
            }

            public static class AttrListBean {

                private String id;
                private String attr_value;
                private String attr_img;
                private String money;

                public String getId() {
                    return id;
                }

                public String getAttr_value() {
                    return attr_value;
                }

                public String getAttr_img() {
                    return attr_img;
                }

                public String getMoney() {
                    return money;
                }
            }
        }
    }
}
