/*
 * Holds the three strings of a payment result, taken from a key/value map and made Parcelable so
 * it can travel in intents and bundles. Only the constructors set the fields; the getters just
 * read them.
 */
package com.pelmenia.com.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

/**
 * 支付宝支付结果, read from the map that PayTask.payV2 returns.
 */
public class PayResult implements Parcelable {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A key missing from the map leaves the matching field null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    /**
     * Reads in the same order writeToParcel writes: resultStatus, then result, then memo. Changing
     * one order without the other mixes up the fields.
     */
    protected PayResult(Parcel in) {
        resultStatus = in.readString();
        result = in.readString();
        memo = in.readString();
    }

    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel in) {
            return new PayResult(in);
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resultStatus);
        dest.writeString(result);
        dest.writeString(memo);
    }
}
