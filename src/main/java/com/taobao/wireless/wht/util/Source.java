/*
 * Asks the package manager for this app's own package info with no extra flags, and keeps only its
 * version name.
 */
package com.taobao.wireless.wht.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class Source {

	/**
	 * The versionName of this package from its manifest, or null when the package manager does
	 * not know the package.
	 */
	public static String getVerName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
