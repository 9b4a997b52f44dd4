/*
 * Carries a status code, an info string and four follow counts as private fields, each exposed
 * through a plain getter and setter pair.
 */
package com.pelmenia.com.bean;

public class Data_Set_Bean {

    private int status;
    private String info;
    /**
     * follow_num is stored independently of the three counts below; nothing in this class sums
     * them into it, so whoever fills the object keeps them consistent.
     */
    private int follow_num;
    private int follow_shop_num;
    private int follow_design_case_num;
    /**
     * All counts are ints and read as 0 if never set, which cannot be told apart from a real count
     * of 0.
     */
    private int follow_design_user_num;

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFollow_shop_num() {
        return follow_shop_num;
    }

    public void setFollow_shop_num(int follow_shop_num) {
        this.follow_shop_num = follow_shop_num;
    }

    public int getFollow_design_case_num() {
        return follow_design_case_num;
    }

    public void setFollow_design_case_num(int follow_design_case_num) {
        this.follow_design_case_num = follow_design_case_num;
    }

    public int getFollow_design_user_num() {
        return follow_design_user_num;
    }

    public void setFollow_design_user_num(int follow_design_user_num) {
        this.follow_design_user_num = follow_design_user_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
