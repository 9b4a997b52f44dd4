/*
 * Holds an int status and an oid string.
 */
package com.pelmenia.com.bean;

public class OderBean {

    private int status;
    private String oid;

    public int getStatus() {
        return status;
    }

    public String getOid() {
        return oid;
    }
}
