/*
 * Carries a status code, an info string, a total order count and three numbered order counts, each
 * exposed through a plain getter and setter.
 */
package com.pelmenia.com.bean;

public class Date_Set_OderBean {

    private int status;
    private String info;
    /**
     * order_sum is set on its own and is not derived from order_1_sum through order_3_sum, so
     * keeping the total in line with them is up to the caller.
     */
    private int order_sum;
    private int order_1_sum;
    private int order_2_sum;
    /**
     * Unset counts read as 0, the int default.
     */
    private int order_3_sum;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrder_sum() {
        return order_sum;
    }

    public void setOrder_sum(int order_sum) {
        this.order_sum = order_sum;
    }

    public int getOrder_1_sum() {
        return order_1_sum;
    }

    public void setOrder_1_sum(int order_1_sum) {
        this.order_1_sum = order_1_sum;
    }

    public int getOrder_2_sum() {
        return order_2_sum;
    }

    public void setOrder_2_sum(int order_2_sum) {
        this.order_2_sum = order_2_sum;
    }

    public int getOrder_3_sum() {
        return order_3_sum;
    }

    public void setOrder_3_sum(int order_3_sum) {
        this.order_3_sum = order_3_sum;
    }
}
