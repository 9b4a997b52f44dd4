/*
 * Bare response of a status code and an info message, with getters only.
 */
package com.pelmenia.com.bean;

public class ZiLiaoBean {

    private int status;
    private String info;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
