/*
 * Shows a home web page and routes the links it follows: six exact type URLs reload inside the
 * same view, and every other address opens GengduoActivity with that address in its "url" extra.
 * Two image buttons start other screens, one opening ShezhiActivity and one opening
 * GengduoActivity on an address built from the Settings.Secure.ANDROID_ID value and the app
 * version. Back asks for confirmation and kills the process on confirm. Pause and resume are
 * reported to two statistics libraries.
 */
package com.taobao.wireless.wht.a55;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bodong.dianjinstatistics.DianJinStatisticsPlatform;
import com.pashley.fjtm.R;
import com.taobao.wireless.wht.util.MyWebView;
import com.taobao.wireless.wht.util.NetworkUtils;
import com.taobao.wireless.wht.util.Source;
import com.umeng.analytics.MobclickAgent;

public class TabShouyeActivity extends Activity{
	private ImageView shezhi;
	private ImageView tuijian;
	private MyWebView webview;
	private String url = "http://web.example/webapps/fanji/web/index_an.php";
	/**
	 * Only these six addresses are compared in shouldOverrideUrlLoading. The plain url above is
	 * loaded at start but is not among them, so a link back to it opens GengduoActivity.
	 */
	private String url0 = "http://web.example/webapps/fanji/web/index_an.php?type=0";
	private String url1 = "http://web.example/webapps/fanji/web/index_an.php?type=1";
	private String url2 = "http://web.example/webapps/fanji/web/index_an.php?type=2";
	private String url3 = "http://web.example/webapps/fanji/web/index_an.php?type=3";
	private String url4 = "http://web.example/webapps/fanji/web/index_an.php?type=4";
	private String url5 = "http://web.example/webapps/fanji/web/index_an.php?type=5";
	private  int clicknum = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.zhuye);
		shezhi = (ImageView)findViewById(R.id.shezhi);
		tuijian = (ImageView)findViewById(R.id.tuijian);
		webview = (MyWebView)findViewById(R.id.shouye_webview);
		webview.setDrawingCacheEnabled(true);
		webview.clearHistory();
		webview.getSettings().setJavaScriptEnabled(true);
		int networkState = NetworkUtils.getNetworkState(this);
		// With any other state no page is requested, and nothing else in this class loads one
		// later.
		if(networkState == 1 || networkState == 2){
			webview.loadUrl(url);
		}
		webview.setWebViewClient(new WebViewClient(){

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Matching is exact string equality. Only the six type URLs reload here, and any
				// other address opens GengduoActivity, even one that differs only by an extra parameter.
				if(url0.equals(url)){
					webview.loadUrl(url0);
				}else if(url1.equals(url)){
					webview.loadUrl(url1);
				}else if(url2.equals(url)){
					webview.loadUrl(url2);
				}else if(url3.equals(url)){
					webview.loadUrl(url3);
				}else if(url4.equals(url)){
					webview.loadUrl(url4);
				}else if(url5.equals(url)){
					webview.loadUrl(url5);
				}else{
					Intent it  = new Intent(TabShouyeActivity.this,GengduoActivity.class);
					it.putExtra("url", url);
					startActivity(it);					
				}
				// Every branch returns true, so the WebView never loads the link by itself; the
				// type URLs are loaded by the explicit loadUrl call instead.
				return true;
			}
			
		});
		
		shezhi.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent it  = new Intent(TabShouyeActivity.this,ShezhiActivity.class);
				startActivity(it);
			}
			
		});
		
		tuijian.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Both values are read on each click, so they are current when the button is
				// tapped rather than fixed when the screen was created.
				String oid = Settings.Secure.getString(TabShouyeActivity.this.getContentResolver(), 
						Settings.Secure.ANDROID_ID);
				String version = Source.getVerName(TabShouyeActivity.this.getApplicationContext());
				// With an ID of abc and a version of 1.2, the query carries app_oid=abc and
				// app_version=1.2. Both are concatenated without URL encoding.
				String url = "http://apps.example/yunying/applist.php?app_id=YOUR_APP_ID&app_oid="+oid+"&app_version="+version+"&app_channel=2131034116";
				Intent intent = new Intent(TabShouyeActivity.this,GengduoActivity.class);
				intent.putExtra("url", url);
				startActivity(intent);
		}});	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This is the same confirmation as in the other tabs: true consumes the press, confirm
		// kills the process and cancel only dismisses the dialog.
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
			// Other keys return false without reaching super.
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
