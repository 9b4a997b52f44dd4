/*
 * Holds an int status and a list of entries with id, house_name, name and their own int status;
 * each entry's getStatus is separate from the outer one.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class My_ZhuangXiuBean {

    private int status;
    private List<DatalistBean> datalist;

    public int getStatus() {
        return status;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {

        private String id;
        private String house_name;
        private String name;
        private int status;

        public String getId() {
            return id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }
    }
}
