/*
 * Holds only a list of entries with cat_id, cat_name, cat_img and is_index; unlike most holders
 * here it has no status field.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class FenLeiBean {

    /**
     * Null until filled, so callers must check it before reading its size.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cat_id;
        private String cat_name;
        private String cat_img;
        private String is_index;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getCat_img() {
            return cat_img;
        }

        public void setIs_index(String is_index) {
            this.is_index = is_index;
        }
    }
}
