/*
 * Response of a status code, an info message and one nested user record: nickname, mobile phone,
 * head image URL and mypoints. mypoints is a String, so it must be parsed before any counting.
 * Getters only; values come from reflective filling.
 */
package com.pelmenia.com.bean;

public class UserBean {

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

        private String nickname;
        private String mobile_phone;
        private String headimgurl;
        private String mypoints;

        public String getNickname() {
            return nickname;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getMypoints() {
            return mypoints;
        }
    }
}
