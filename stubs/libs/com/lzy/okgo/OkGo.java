// Stand-in for OkGo's OkGo (com.lzy.okgo is not served by any registry here).
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }
}
