/*
 * Holds an int status, info text and an int is_shoucang, each exposed by a getter only.
 */
package com.pelmenia.com.bean;

public class GuanZhuBean {

    private int status;
    private String info;
    private int is_shoucang;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public int getIs_shoucang() {
        return is_shoucang;
    }
}
