// Stand-in for OkGo's StringCallback (com.lzy.okgo is not served by any registry here).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    // Called on the main thread when the request fails (no connection, or an HTTP error status).
    public void onError(Response<String> response) {
    }

    // There is no cache here, so this is never called.
    public void onCacheSuccess(Response<String> response) {
    }
}
