/*
 * Thin wrapper over one private SharedPreferences file, with a getter and setter pair per key.
 * String keys go through the private getString and putString helpers. XqLog is the one int key and
 * uses getInt and putInt directly. Writes use apply, which updates the in-memory copy at once and
 * writes to disk in the background.
 */
package com.pelmenia.com.datas;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息等保存在SharedPreferences，字符串默认为""
 */
public class PreferencesHelper {

    private SharedPreferences sp;

    public PreferencesHelper(Context context) {
        // Every instance opens the same named file in private mode, so separate helpers read and
        // write the same values.
        sp = context.getSharedPreferences("pelmenia_sp", Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        // A key that was never written comes back as the default here, so callers test for that
        // value rather than for null.
        return sp.getString(key, "");
    }

    private void putString(String key, String value) {
        // apply returns before the disk write and reports no failure, but a read right after it
        // already sees the new value from memory.
        sp.edit().putString(key, value).apply();
    }

    public String getUserID() {
        return getString("UserID");
    }

    public void setUserID(String userID) {
        putString("UserID", userID);
    }

    public String getUserToken() {
        return getString("UserToken");
    }

    public void setUserToken(String userToken) {
        putString("UserToken", userToken);
    }

    /**
     * Write-only: no method of this class reads UserNakeName back.
     */
    public void setUserNakeName(String nakeName) {
        putString("UserNakeName", nakeName);
    }

    public String getUserCode() {
        return getString("UserCode");
    }

    public void setUserCode(String userCode) {
        putString("UserCode", userCode);
    }

    public String getAddressId() {
        return getString("AddressId");
    }

    public void setAddressId(String addressId) {
        putString("AddressId", addressId);
    }

    public String getOid() {
        return getString("Oid");
    }

    public void setOid(String oid) {
        putString("Oid", oid);
    }

    public String getshop_vp() {
        return getString("shop_vp");
    }

    public void setshop_vp(String shop_vp) {
        putString("shop_vp", shop_vp);
    }

    public String getfenleiCat_id() {
        return getString("fenleiCat_id");
    }

    public void setfenleiCat_id(String cat_id) {
        putString("fenleiCat_id", cat_id);
    }

    public int getXqLog() {
        // Stored with putInt, so it reads 0 until set. Keep it an int, because SharedPreferences
        // throws ClassCastException when a key is read as a different type than it was written.
        return sp.getInt("XqLog", 0);
    }

    public void setXqLog(int xqLog) {
        sp.edit().putInt("XqLog", xqLog).apply();
    }

    public String getXqUr() {
        return getString("XqUr");
    }

    public void setXqUr(String xqUr) {
        putString("XqUr", xqUr);
    }

    public String getXqUrl() {
        return getString("XqUrl");
    }

    public void setXqUrl(String xqUrl) {
        putString("XqUrl", xqUrl);
    }
}
