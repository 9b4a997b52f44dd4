package com.pelmenia.com.bean;

import java.util.List;

public class JiFen_MingXiBean {

    private int status;
    private List<DatalistBean> datalist;

    public int getStatus() {
        return status;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
    }
}
