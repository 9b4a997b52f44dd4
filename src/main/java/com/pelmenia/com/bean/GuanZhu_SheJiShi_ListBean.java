/*
 * Holds an int status and a list of entries, each pairing a follow_id with a nested data object
 * that carries name, head, content, shanchang, jingyan and case_num strings. Reading a field takes
 * two steps, getDatalist().get(i).getData(), and the inner object is null whenever an entry is
 * filled without it.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class GuanZhu_SheJiShi_ListBean {

    private int status;
    private List<DatalistBean> datalist;

    public int getStatus() {
        return status;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {

        /**
         * Sits beside data rather than inside it, so it is read from the outer entry.
         */
        private String follow_id;
        private DataBean data;

        public String getFollow_id() {
            return follow_id;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String name;
            private String head;
            private String content;
            private String shanchang;
            private String jingyan;
            private String case_num;

            public String getName() {
                return name;
            }

            public String getHead() {
                return head;
            }

            public String getContent() {
                return content;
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
        }
    }
}
