/*
 * Loads one web page built from a fixed address plus a string resource, and hands every link
 * followed from it to GengduoActivity. It asks for confirmation before exiting when back is
 * pressed. The page is requested only when NetworkUtils reports state 1 or 2, and pause and resume
 * are reported to two statistics libraries.
 */
package com.taobao.wireless.wht.a55;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bodong.dianjinstatistics.DianJinStatisticsPlatform;
import com.pashley.fjtm.R;
import com.taobao.wireless.wht.util.MyWebView;
import com.taobao.wireless.wht.util.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

public class TabJkjActivity extends Activity {
	private MyWebView webview;
	private String oid;
	private String url = "http://sale.example/jkjby/view/nine_web/index.php?app_id=YOUR_APP_ID&sche=";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.jiukuaijiu);
		oid = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		webview = (MyWebView) findViewById(R.id.jkj_webview);
		webview.getSettings().setBuiltInZoomControls(true);
		// 支持javascript
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setDrawingCacheEnabled(true);
		int networkState = NetworkUtils.getNetworkState(this);
		if (networkState == 1
				|| networkState == 2) {
			// The resource text is appended straight after sche=, so it becomes the value of that
			// parameter: a resource of abc ends the address in sche=abc. No encoding is applied,
			// so the text must already be valid in a URL.
			webview.loadUrl(url + this.getResources().getString(R.string.pashley));
		}
		webview.clearHistory();
		// Every link is opened in GengduoActivity with the "url" extra. Returning true keeps this view on
		// its first page.
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent it = new Intent(TabJkjActivity.this, GengduoActivity.class);
				it.putExtra("url", url);
				startActivity(it);
				return true;
			}

		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the press, so the activity stays open. Confirming kills the
		// process, and cancelling only closes the dialog.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			new AlertDialog.Builder(this)
					.setTitle("温馨提示")
					.setMessage("您确定要退出本程序吗？")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									android.os.Process.killProcess(android.os.Process.myPid());
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							}).show();
			return true;
		} else {
			// Other keys return false without calling super, so this activity gives them no
			// default handling.
			return false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		DianJinStatisticsPlatform.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		DianJinStatisticsPlatform.onResume(this);
	}

}
