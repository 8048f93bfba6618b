/*
 * Fills a web view with a fixed category page, with zoom controls and JavaScript turned on. The
 * page is requested only when NetworkUtils reports state 1 or 2. Pause and resume are reported to
 * two statistics libraries.
 */
package com.taobao.wireless.wht.a55;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bodong.dianjinstatistics.DianJinStatisticsPlatform;
import com.pashley.fjtm.R;
import com.taobao.wireless.wht.util.MyWebView;
import com.taobao.wireless.wht.util.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Category tab. Every link followed from this page opens in GengduoActivity instead of in this view.
 */
public class TabFenleiActivity extends Activity {
	private MyWebView webview; 
	private String oid;
	/**
	 * Because the field is protected, a subclass can assign another address before onCreate reads
	 * it.
	 */
	protected String url = "http://web.example/webapps/fanji/web/cate_list.html"; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fenlei);
		oid = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		webview = (MyWebView)findViewById(R.id.fenlei_webview);
		webview.getSettings().setBuiltInZoomControls(true);
		//支持javascript
		webview.getSettings().setJavaScriptEnabled(true); 
		webview.setDrawingCacheEnabled(true);
		int networkState = NetworkUtils.getNetworkState(this);
		// With any other state no page is requested, and no other code here loads it later.
		if(networkState == 1 || networkState == 2){
			webview.loadUrl(url);
		}
		webview.clearHistory();
		// Returning true stops this WebView from loading the link itself. The link is handed to
		// GengduoActivity in the "url" extra.
		webview.setWebViewClient(new WebViewClient(){

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent it = new Intent(TabFenleiActivity.this,GengduoActivity.class);
				it.putExtra("url", url);
				startActivity(it);
				return true;
			}
			
		});
	}
	/**
	 * Paired with onResume below, so both libraries receive a matching pause for each resume.
	 */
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
