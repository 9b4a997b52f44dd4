// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize is not served by any registry here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
