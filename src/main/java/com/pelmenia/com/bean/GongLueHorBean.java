/*
 * Holds an int status and a list of entries with cat_id, cat_name and an is_index string that has
 * only a setter here; the other fields are read through getters alone.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class GongLueHorBean {

    private int status;
    private List<DatalistBean> datalist;

    public int getStatus() {
        return status;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {

        private String cat_id;
        private String cat_name;
        private String is_index;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setIs_index(String is_index) {
            this.is_index = is_index;
        }
    }
}
