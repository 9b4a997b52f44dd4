/*
 * Holds a status code and one nested record with a shop name, a logo and an is_shoucang int. There
 * are getters only and no setters or constructor, so values arrive only by reflective filling such
 * as Gson's.
 */
package com.pelmenia.com.bean;

public class Shop_UserBean {

    private int status;
    private DatainfoBean datainfo;

    public int getStatus() {
        return status;
    }

    public DatainfoBean getDatainfo() {
        return datainfo;
    }

    public static class DatainfoBean {

        private String shop_name;
        private String logo;
        private int is_shoucang;

        public String getShop_name() {
            return shop_name;
        }

        public String getLogo() {
            return logo;
        }

        public int getIs_shoucang() {
            return is_shoucang;
        }
    }
}
