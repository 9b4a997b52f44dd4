/*
 * Holds an int status, info text, and a data object with uid and token strings; data is null when
 * nothing fills it, so check it before reading uid or token.
 */
package com.pelmenia.com.bean;

public class LoginBean {

    private int status;
    private String info;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String uid;
        private String token;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }
    }
}
