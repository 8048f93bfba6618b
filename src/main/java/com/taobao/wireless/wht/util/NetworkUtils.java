/*
 * Reads the active network from the system connectivity service and reduces it to a small int code
 * that callers compare.
 */
package com.taobao.wireless.wht.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	/**
	 * State of the active network: 1 Wi-Fi, 2 mobile, 0 when there is none, it is not connected,
	 * or it is of another type.
	 */
	public static int getNetworkState(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A network that exists but is still connecting or has dropped counts as no network.
		if (info == null || !info.isConnected()) {
			return 0;
		}
		// Types other than these two, such as Ethernet, fall through to 0.
		switch (info.getType()) {
		case ConnectivityManager.TYPE_WIFI:
			return 1;
		case ConnectivityManager.TYPE_MOBILE:
			return 2;
		}
		return 0;
	}
}
