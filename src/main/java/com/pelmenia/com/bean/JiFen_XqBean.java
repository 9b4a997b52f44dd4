/*
 * Holds an int status and one data object with name, point, content and imgs; imgs is a
 * List<String>, the same element type shop_pinglun_img_Adapter takes.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class JiFen_XqBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String point;
        private String content;
        private List<String> imgs;

        public String getName() {
            return name;
        }

        public String getPoint() {
            return point;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
