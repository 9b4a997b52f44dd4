/*
 * Response with an outer status, one datainfo record and a datalist of steps. The record holds a
 * house name, a name, an int progress and its own status. Each step has a name, a status and a
 * list of image strings.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class ZhuangXiuXiangXiBean {

    private int status;
    private DatainfoBean datainfo;
    private List<DatalistBean> datalist;

    public int getStatus() {
        return status;
    }

    public DatainfoBean getDatainfo() {
        return datainfo;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatainfoBean {

        private String house_name;
        private String name;
        private int progress;
        /**
         * Separate from the outer status field; each is filled from its own level of the response.
         */
        private int status;

        public String getHouse_name() {
            return house_name;
        }

        public String getName() {
            return name;
        }

        public int getProgress() {
            return progress;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class DatalistBean {

        private String name;
        private int status;
        /**
         * Under Gson this is null, not empty, when the source omits imgs, so loop over it only
         * after a null check.
         */
        private List<String> imgs;

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
