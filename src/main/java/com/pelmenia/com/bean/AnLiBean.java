/*
 * Holds an int status and one datainfo object rather than a list, with descriptive strings, an int
 * is_shoucang and a nested list of ImgsBean title and image pairs. Every field is private with
 * only a getter, so values arrive reflectively, for example through Gson, and default to null or 0
 * otherwise.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class AnLiBean {

    private int status;
    private DatainfoBean datainfo;

    public int getStatus() {
        return status;
    }

    public DatainfoBean getDatainfo() {
        return datainfo;
    }

    public static class DatainfoBean {

        private String name;
        private String head;
        private String img;
        private String huxing;
        private String fengge;
        private String mianji;
        private String address;
        private String create_time;
        /**
         * An int, so a value that is never filled reads as 0.
         */
        private int is_shoucang;
        private List<ImgsBean> imgs;

        public String getName() {
            return name;
        }

        public String getHead() {
            return head;
        }

        public String getImg() {
            return img;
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

        public String getAddress() {
            return address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_shoucang() {
            return is_shoucang;
        }

        /**
         * Null, not an empty list, when nothing fills it, so callers must check before iterating.
         */
        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public static class ImgsBean {

            private String title;
            private String img;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
