// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize is not served by any registry here).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    // Android's share sheet sends no result back, so there is nothing to finish here.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
