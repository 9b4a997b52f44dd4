/*
 * Holds an int status and an info string.
 */
package com.pelmenia.com.bean;

public class ResBean {

    private int status;
    private String info;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
