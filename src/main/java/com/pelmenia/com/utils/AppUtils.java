/*
 * Static display helpers: an empty-state text view, rounding a double to two decimals, and
 * formatting Unix-second timestamp strings as dates in three patterns. The three timestamp helpers
 * parse and convert the input the same way and differ only in their output pattern.
 */
package com.pelmenia.com.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {
    /*
     * @Description: 设置没有数据布局
     */
    public static View getMyEmptyView(Context activity, String error) {
        // Text size 16 uses scaled pixels, while the top padding of 20 is in raw pixels, so it
        // does not scale with screen density.
        TextView msg = new TextView(activity);
        msg.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        msg.setGravity(Gravity.CENTER_HORIZONTAL);
        msg.setTextSize(16);
        msg.setPadding(0, 20, 0, 0);
        msg.setText(error);
        return msg;
    }

    /**
     * 对一个double数四舍五入保留两位小数
     */

    public static double convert(double value) {
        // Rounds in hundredths, for example 3.14159 → 314.159 → 314 → 3.14. Math.round rounds
        // halves upward.
        long l1=Math.round(value*100); //四舍五入
        double ret=l1/100.0; //注意：使用 100.0 而不是 100
        return ret;
    }

    //保留2位小数
    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);

    }

    /**
     * 将时间戳转换为时间(含时)
     * */
    public static String getStrTime(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时");
        // 例如：cc_time=1291778220
        // Input is Unix seconds and must fit in an int or parsing throws; 1000L widens before
        // multiplying, e.g. 1291778220 → 1291778220000 ms. Output uses the device time zone.
        int imm = Integer.parseInt(cc_time);
        re_StrTime = sdf.format(new Date(imm * 1000L));
        return re_StrTime;
    }

    /**
     * 将时间戳转换为时间（不含时）
     * */
    public static String timesOne(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 例如：cc_time=1291778220
        int imm = Integer.parseInt(cc_time);
        re_StrTime = sdf.format(new Date(imm * 1000L));
        return re_StrTime;
    }

    /**
     * 将时间戳转换为时间（含时.分）
     * */
    public static String sbChanPin(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 例如：cc_time=1291778220
        int imm = Integer.parseInt(cc_time);
        re_StrTime = sdf.format(new Date(imm * 1000L));
        return re_StrTime;
    }
}
