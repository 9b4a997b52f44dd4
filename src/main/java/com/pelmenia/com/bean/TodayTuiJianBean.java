/*
 * Fra_Home parses this with Gson from the get_case_list response. A status of 1 with a non-empty
 * datalist counts as a page, and its entries are appended to the grid's list. When a grid item is
 * tapped, that entry's id is sent on to Act_AnLi as mZuoPinId.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class TodayTuiJianBean {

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
        private String title;
        private String img;
        private String head;
        private String name;
        private String huxing;
        private String fengge;
        private String mianji;
        private String img_num;
        /**
         * The one entry field with a setter, so code holding an entry can change it in place after
         * parsing; every other field keeps what the parse gave.
         */
        private int is_shoucang;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getHead() {
            return head;
        }

        public String getName() {
            return name;
        }

        public String getHuxing() {
            return huxing;
        }

        public String getFengge() {
            return fengge;
        }

        public String getMianji() {
            return mianji;
        }

        public String getImg_num() {
            return img_num;
        }

        public int getIs_shoucang() {
            return is_shoucang;
        }

        /**
         * Changes only this in-memory entry; nothing here sends the new value anywhere.
         */
        public void setIs_shoucang(int is_shoucang) {
            this.is_shoucang = is_shoucang;
        }
    }
}
