/*
 * Holds an int status and a list of items with id, name, img and point as strings; point is text,
 * so it must be parsed before comparing or adding values.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class JiFen_Bean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String img;
        private String point;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getPoint() {
            return point;
        }
    }
}
