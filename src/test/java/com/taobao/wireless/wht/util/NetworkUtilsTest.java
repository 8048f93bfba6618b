/*
 * Feeds the ConnectivityManager shadow a series of active networks and checks the code
 * getNetworkState returns for each.
 */
package com.taobao.wireless.wht.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

	@Test
	public void tellsWifiMobileAndNoneApart() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Index i holds the type that is expected to give code i + 1: Wi-Fi gives 1 and mobile
		// gives 2.
		int[] types = { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE };
		for (int i = 0; i < 2; i++) {
			// The arguments are detailed state, type, subtype 0, available, and state. The state
			// must be CONNECTED for isConnected to hold.
			shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					types[i], 0, true, NetworkInfo.State.CONNECTED));
			assertEquals(i + 1, NetworkUtils.getNetworkState(context));
		}
		// A Wi-Fi network that is present but disconnected must count as none, not as Wi-Fi.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertEquals(0, NetworkUtils.getNetworkState(context));
		// No active network at all also gives 0, through the null check rather than the type
		// switch.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, NetworkUtils.getNetworkState(context));
	}
}
