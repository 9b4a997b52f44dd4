/*
 * Same outer shape as ShouCangBean: a status plus a list of follow_id entries. Each entry's nested
 * record carries only a name and a head string. There are getters only, so values come from
 * reflective filling, and under Gson a missing key stays null, or 0 for status.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class ShouCang_ShopBean {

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

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String name;
            private String head;

            public String getName() {
                return name;
            }

            public String getHead() {
                return head;
            }
        }
    }
}
