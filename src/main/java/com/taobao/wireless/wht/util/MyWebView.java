/*
 * A WebView subclass whose three constructors all apply the same fixed settings: full-parent size,
 * JavaScript, DOM storage, app cache and geolocation, so inflated and code-built views behave
 * alike.
 */
package com.taobao.wireless.wht.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class MyWebView extends WebView {

	public MyWebView(Context context) {
		super(context);
		WebViewSet();
	}

	public MyWebView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		WebViewSet();
		// Only this constructor also takes focus at creation.
		requestFocus(FOCUS_DOWN);
	}

	public MyWebView(Context context, AttributeSet attr) {
		super(context, attr);
		WebViewSet();
	}
	@SuppressLint({ "SdCardPath", "SetJavaScriptEnabled" })
	private void WebViewSet() 
	{
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		setScrollbarFadingEnabled(true);
		WebSettings setting = getSettings();
		setting.setSupportZoom(false);
		setting.setGeolocationEnabled(true);
		// Geolocation permissions are stored in the app's private data directory, under databases.
		setting.setGeolocationDatabasePath(getContext().getApplicationInfo().dataDir + "/databases/");
		setting.setJavaScriptEnabled(true);
		setting.setAppCacheEnabled(true);
		setting.setBuiltInZoomControls(true);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// Together with overview mode, pages load zoomed out to fit their full width on screen.
		setting.setUseWideViewPort(true);
		setting.setLoadWithOverviewMode(true);
		setting.setDomStorageEnabled(true);
	}

	// Take focus on touch so that input fields in the page can receive keyboard input
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only press and release request focus; other actions such as moves go straight to the
		// default handling.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!hasFocus()) {
				requestFocus();
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}
