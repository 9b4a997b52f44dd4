/*
 * Holds a status code and a list of entries. Each entry pairs a follow_id with a nested record of
 * title, img, head, username and the three strings huxing, fengge and mianji. Every field is
 * private with only a getter, so values come from reflective filling such as Gson's. Under Gson, a
 * key missing from the input leaves its field null, or 0 for status.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class ShouCangBean {

    private int status;
    private List<DatalistBean> datalist;

    public int getStatus() {
        return status;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {

        private String follow_id;
        private DataBean data;

        public String getFollow_id() {
            return follow_id;
        }

        /**
         * Under Gson this is null when the entry has no data object, so check it before reading
         * title and the other fields.
         */
        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String title;
            private String img;
            private String head;
            private String username;
            private String huxing;
            private String fengge;
            private String mianji;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getHead() {
                return head;
            }

            public String getUsername() {
                return username;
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
        }
    }
}
