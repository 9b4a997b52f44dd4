/*
 * Holds one list response: a status code, two ints num and start, and datalist with one
 * DatalistBean per entry. Each entry carries ids, a title, image paths, counts and a nickname with
 * an avatar URL as plain fields behind getters and setters. Most counts arrive as strings, while
 * dsmoney and dsnum are ints, so the string ones must be parsed before any arithmetic or sorting.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class GongLue_RyBean {

    private int status;
    private int num;
    private int start;
    /**
     * Null until set, so a caller iterating it must guard against null as well as an empty list.
     */
    private List<DatalistBean> datalist;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    public static class DatalistBean {

        private String article_id;
        private String addtime;
        /**
         * top_num, cai_num and lynum are held as String, so comparing them as text would order "9"
         * after "10"; parse them first, and expect a parse failure on a non-numeric value.
         */
        private String top_num;
        private String cai_num;
        /**
         * Typed as Object, so its runtime type has to be checked before casting.
         */
        private Object wx_img;
        private String article_img;
        private String about;
        private String article_title;
        private String cat_name;
        private String nickname;
        private String headimgurl;
        private String lynum;
        /**
         * Unlike the string counts above, these two are ints and read as 0 when unset.
         */
        private int dsmoney;
        private int dsnum;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getTop_num() {
            return top_num;
        }

        public void setTop_num(String top_num) {
            this.top_num = top_num;
        }

        public String getCai_num() {
            return cai_num;
        }

        public void setCai_num(String cai_num) {
            this.cai_num = cai_num;
        }

        public Object getWx_img() {
            return wx_img;
        }

        public void setWx_img(Object wx_img) {
            this.wx_img = wx_img;
        }

        public String getArticle_img() {
            return article_img;
        }

        public void setArticle_img(String article_img) {
            this.article_img = article_img;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public String getArticle_title() {
            return article_title;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getLynum() {
            return lynum;
        }

        public void setLynum(String lynum) {
            this.lynum = lynum;
        }

        public int getDsmoney() {
            return dsmoney;
        }

        public void setDsmoney(int dsmoney) {
            this.dsmoney = dsmoney;
        }

        public int getDsnum() {
            return dsnum;
        }

        public void setDsnum(int dsnum) {
            this.dsnum = dsnum;
        }
    }
}
