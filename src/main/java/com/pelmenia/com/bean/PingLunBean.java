/*
 * Holds an int status and a list of entries with content, nickname, head_img and add_time strings.
 * add_time stays text, so any date sorting or formatting needs parsing first; the fields are
 * filled only reflectively.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class PingLunBean {

    private int status;
    private List<DatalistBean> datalist;

    public int getStatus() {
        return status;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {

        private String content;
        private String nickname;
        private String head_img;
        private String add_time;

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
