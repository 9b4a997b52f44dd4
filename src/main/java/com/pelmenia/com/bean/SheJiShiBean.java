/*
 * Holds an int status and a list of entries with id, name, tag, head, shanchang, jingyan and
 * case_num strings plus an int is_top. Apart from is_top every field is a String, so a count such
 * as case_num needs parsing before arithmetic.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class SheJiShiBean {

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
        private String name;
        private String tag;
        private String head;
        private String shanchang;
        private String jingyan;
        private String case_num;
        /**
         * Reads 0 when the entry is filled without it.
         */
        private int is_top;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getHead() {
            return head;
        }

        public String getShanchang() {
            return shanchang;
        }

        public String getJingyan() {
            return jingyan;
        }

        public String getCase_num() {
            return case_num;
        }

        public int getIs_top() {
            return is_top;
        }
    }
}
