/*
 * Wraps one settings response: info and status at the top and a single DataBean under data that
 * holds every setting as a private field with its getter and setter. Nearly all settings are
 * strings, including min_recharge, min_drawmoney and drawmoney_off, which must be parsed before
 * any numeric use. new_cat_id is the only int, yijianfankui is an untyped Object, and
 * drawmoney_day is a list of strings. The class only stores values and neither checks nor converts
 * anything.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class SetBean {

    private String info;
    private int status;
    /**
     * Null until set, so callers reading settings through getData() must handle the case where no
     * data object was supplied.
     */
    private DataBean data;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String site_name;
        private String custome_phone;
        private String custome_qq;
        /**
         * Kept as a string, so any on/off test has to compare text rather than read a boolean.
         */
        private String is_open;
        private String site_notice;
        /**
         * sys_img, no_img, site_logo and img_root are stored separately; nothing here joins
         * img_root to the image paths, so callers combine them if they need a full path.
         */
        private String sys_img;
        private String no_img;
        /**
         * The only int setting; it reads as 0 if never set, which cannot be told apart from an
         * explicit 0.
         */
        private int new_cat_id;
        private String img_root;
        private String site_logo;
        /**
         * URL settings are held exactly as given, with no format check.
         */
        private String new_content_url;
        private String tewei_url;
        /**
         * Amounts are strings, so a limit check must parse them first: a min_recharge of "10"
         * compared as text against "9" would wrongly rank "9" higher.
         */
        private String min_recharge;
        private String min_drawmoney;
        private String drawmoney_off;
        private String guanyuwomen;
        private String jiaruwomen;
        /**
         * Typed as Object, so its runtime type must be checked before casting.
         */
        private Object yijianfankui;
        /**
         * Text settings from here through zhuce_xieyi are plain strings with no processing in this
         * class.
         */
        private String yonghuxieyi;
        private String changjianwenti;
        private String help;
        private String fang_mianze;
        private String zhuce_xieyi;
        private String qiye_cid;
        /**
         * Each search keyword setting is stored as one string.
         */
        private String search_shop_keyword;
        private String search_design_keyword;
        private String design_gf_url;
        /**
         * The only list setting; it stays null until set, so callers should check for null before
         * iterating.
         */
        private List<String> drawmoney_day;

        public String getSite_name() {
            return site_name;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public String getCustome_phone() {
            return custome_phone;
        }

        public void setCustome_phone(String custome_phone) {
            this.custome_phone = custome_phone;
        }

        public String getCustome_qq() {
            return custome_qq;
        }

        public void setCustome_qq(String custome_qq) {
            this.custome_qq = custome_qq;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getSite_notice() {
            return site_notice;
        }

        public void setSite_notice(String site_notice) {
            this.site_notice = site_notice;
        }

        public String getSys_img() {
            return sys_img;
        }

        public void setSys_img(String sys_img) {
            this.sys_img = sys_img;
        }

        public String getNo_img() {
            return no_img;
        }

        public void setNo_img(String no_img) {
            this.no_img = no_img;
        }

        public int getNew_cat_id() {
            return new_cat_id;
        }

        public void setNew_cat_id(int new_cat_id) {
            this.new_cat_id = new_cat_id;
        }

        public String getImg_root() {
            return img_root;
        }

        public void setImg_root(String img_root) {
            this.img_root = img_root;
        }

        public String getSite_logo() {
            return site_logo;
        }

        public void setSite_logo(String site_logo) {
            this.site_logo = site_logo;
        }

        public String getNew_content_url() {
            return new_content_url;
        }

        public void setNew_content_url(String new_content_url) {
            this.new_content_url = new_content_url;
        }

        public String getTewei_url() {
            return tewei_url;
        }

        public void setTewei_url(String tewei_url) {
            this.tewei_url = tewei_url;
        }

        public String getMin_recharge() {
            return min_recharge;
        }

        public void setMin_recharge(String min_recharge) {
            this.min_recharge = min_recharge;
        }

        public String getMin_drawmoney() {
            return min_drawmoney;
        }

        public void setMin_drawmoney(String min_drawmoney) {
            this.min_drawmoney = min_drawmoney;
        }

        public String getDrawmoney_off() {
            return drawmoney_off;
        }

        public void setDrawmoney_off(String drawmoney_off) {
            this.drawmoney_off = drawmoney_off;
        }

        public String getGuanyuwomen() {
            return guanyuwomen;
        }

        public void setGuanyuwomen(String guanyuwomen) {
            this.guanyuwomen = guanyuwomen;
        }

        public String getJiaruwomen() {
            return jiaruwomen;
        }

        public void setJiaruwomen(String jiaruwomen) {
            this.jiaruwomen = jiaruwomen;
        }

        public Object getYijianfankui() {
            return yijianfankui;
        }

        public void setYijianfankui(Object yijianfankui) {
            this.yijianfankui = yijianfankui;
        }

        public String getYonghuxieyi() {
            return yonghuxieyi;
        }

        public void setYonghuxieyi(String yonghuxieyi) {
            this.yonghuxieyi = yonghuxieyi;
        }

        public String getChangjianwenti() {
            return changjianwenti;
        }

        public void setChangjianwenti(String changjianwenti) {
            this.changjianwenti = changjianwenti;
        }

        public String getHelp() {
            return help;
        }

        public void setHelp(String help) {
            this.help = help;
        }

        public String getFang_mianze() {
            return fang_mianze;
        }

        public void setFang_mianze(String fang_mianze) {
            this.fang_mianze = fang_mianze;
        }

        public String getZhuce_xieyi() {
            return zhuce_xieyi;
        }

        public void setZhuce_xieyi(String zhuce_xieyi) {
            this.zhuce_xieyi = zhuce_xieyi;
        }

        public String getQiye_cid() {
            return qiye_cid;
        }

        public void setQiye_cid(String qiye_cid) {
            this.qiye_cid = qiye_cid;
        }

        public String getSearch_shop_keyword() {
            return search_shop_keyword;
        }

        public void setSearch_shop_keyword(String search_shop_keyword) {
            this.search_shop_keyword = search_shop_keyword;
        }

        public String getSearch_design_keyword() {
            return search_design_keyword;
        }

        public void setSearch_design_keyword(String search_design_keyword) {
            this.search_design_keyword = search_design_keyword;
        }

        public String getDesign_gf_url() {
            return design_gf_url;
        }

        public void setDesign_gf_url(String design_gf_url) {
            this.design_gf_url = design_gf_url;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean.
         */
        public List<String> getDrawmoney_day() {
            return drawmoney_day;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through
         * getDrawmoney_day().
         */
        public void setDrawmoney_day(List<String> drawmoney_day) {
            this.drawmoney_day = drawmoney_day;
        }
    }
}
