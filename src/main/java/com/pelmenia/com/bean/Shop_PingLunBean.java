/*
 * Holds an int status and a list of DataBeanX entries with desc, nickname, headimgurl, name and a
 * list of image strings.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class Shop_PingLunBean {

    private int status;
    private List<DataBeanX> data;

    public int getStatus() {
        return status;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {

        private String desc;
        private String nickname;
        private String headimgurl;
        private String name;
        /**
         * A List<String> of the same shape shop_pinglun_img_Adapter takes; it is null when nothing
         * fills it.
         */
        private List<String> imgs;

        public String getDesc() {
            return desc;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getName() {
            return name;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
