/*
 * Reports whether the device has a connected network and whether it is mobile data or Wi-Fi, as
 * one of three int constants. On mobile data it also shows a short warning toast through the
 * application context.
 */
package com.pelmenia.com.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.pelmenia.com.datas.MyApplication;

/*
 * NetworkUtil
 * 网络连接网络类型工具类
 */
public class NetworkUtil {
	// 外部获取网络连接的类型
	public static final int TYPE_NONE = -1;
	public static final int TYPE_MOBILE = 0; // mobile
	public static final int TYPE_WIFI = 1; // wifi
	
	// 禁止外部调用
	private NetworkUtil() {}
	
	/**
	 * 获取当前网络连接的类型信息
	 * @param context
	 * @return 网络类型
	 */
	public static final int getNetWorkStates(Context context) {
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        /**
		 * public NetworkInfo getActiveNetworkInfo ()
		 * 检索活动数据网络的详细信息。如果没有当前默认网络连接，这将返回null ，则返回值为null 。
		 * 
		 * 第一点：如果没有连接组件 第二点：如果连接组件是正在断开
		 * 其余当前默认网路信息非null，使用下面API获取是否连接到互联网络
		 */
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network, or one that is not connected yet, gives TYPE_NONE.
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			int netType = activeNetworkInfo.getType();
			switch (netType) {
				case ConnectivityManager.TYPE_MOBILE:
					// The toast uses MyApplication.app rather than the given context and appears
					// on every call that finds mobile data.
					Toast.makeText(MyApplication.app,"您当前使用的是数据流量，请注意",Toast.LENGTH_SHORT).show();
					return TYPE_MOBILE;
				case ConnectivityManager.TYPE_WIFI:
					return TYPE_WIFI;
			}
		} else {
			return TYPE_NONE;
		}
		// Reached when a connected network is neither mobile nor Wi-Fi, for example Ethernet, so
		// such networks are also reported as TYPE_NONE.
		return TYPE_NONE;
    }
}
