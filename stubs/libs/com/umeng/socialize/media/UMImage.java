// Stand-in for Umeng share's UMImage (com.umeng.socialize is not served by any registry here).
package com.umeng.socialize.media;

import android.content.Context;

/** A thumbnail; the share sheet sends text only, so it is not used. */
public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
