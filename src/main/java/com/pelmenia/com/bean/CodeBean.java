/*
 * Holds an int status, info text and an sms_id string, read only through getters.
 */
package com.pelmenia.com.bean;

public class CodeBean {

    private int status;
    private String info;
    private String sms_id;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getSms_id() {
        return sms_id;
    }
}
