/*
 * Holds an int status, info text and a list of entries that each carry only an ad_img string; the
 * fields have getters and no setters.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class LunBoBean {

    private int status;
    private String info;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ad_img;

        public String getAd_img() {
            return ad_img;
        }
    }
}
