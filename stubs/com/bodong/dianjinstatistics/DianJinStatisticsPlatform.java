/*
 * Stand-in for the DianJin statistics SDK, which no registry serves: it takes the pause and
 * resume reports that every screen makes and sends nothing anywhere.
 */
package com.bodong.dianjinstatistics;

import android.content.Context;

public class DianJinStatisticsPlatform {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
