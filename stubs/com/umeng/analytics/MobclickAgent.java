/*
 * Stand-in for the Umeng analytics SDK, which no registry serves: it takes the pause and resume
 * reports that every screen makes and sends nothing anywhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
