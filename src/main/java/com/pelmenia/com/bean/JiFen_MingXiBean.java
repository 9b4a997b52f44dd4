/*
 * Holds an int status and a list of records with name, img, point and status strings. The outer
 * status is an int while each record's status is a String, so the outer one is compared with ==
 * and the inner one with equals.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class JiFen_MingXiBean {

    private int status;
    private List<DatalistBean> datalist;

    public int getStatus() {
        return status;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {

        private String name;
        private String img;
        private String point;
        private String status;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getPoint() {
            return point;
        }

        public String getStatus() {
            return status;
        }
    }
}
