/*
 * Holds an int status and one datainfo object, not a list, with name, tag, head, shanchang,
 * jingyan and case_num strings and an int is_shoucang. It matches the list entries of
 * SheJiShiBean, except that id and is_top are absent and is_shoucang is added.
 */
package com.pelmenia.com.bean;

public class SheJiShiUserBean {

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
        private String tag;
        private String head;
        private String shanchang;
        private String jingyan;
        private String case_num;
        private int is_shoucang;

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getHead() {
            return head;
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

        public int getIs_shoucang() {
            return is_shoucang;
        }
    }
}
