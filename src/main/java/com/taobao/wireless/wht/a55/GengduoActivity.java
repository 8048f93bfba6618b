/*
 * Displays the web page whose address arrives in the "url" extra of the starting intent; the tabs
 * hand their links here. Four image buttons act on one web view: one closes the activity, one
 * reloads, and two step forward and back through its history. The page is only requested when
 * NetworkUtils reports state 1 or 2. A short-lived background thread later posts a message to a
 * handler that runs on the main thread.
 */
package com.taobao.wireless.wht.a55;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bodong.dianjinstatistics.DianJinStatisticsPlatform;
import com.pashley.fjtm.R;
import com.taobao.wireless.wht.util.MyWebView;
import com.taobao.wireless.wht.util.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

public class GengduoActivity extends Activity {
	private MyWebView webview;
	private int backNum = 0;
	private int firstNum = 0;
	private ImageView back, refresh;
	private TextView textview;
	private ImageView goone;
	private ImageView backone;
	private Activity activity;
	private ProgressBar progressBar1 = null;

	/**
	 * Created in a field initializer on the UI thread, so handleMessage runs there and writes
	 * firstNum without crossing threads.
	 */
	Handler handlerSleep = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			firstNum = backNum;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.gengduo);
		textview = (TextView) findViewById(R.id.title);
		refresh = (ImageView) findViewById(R.id.refresh);
		goone = (ImageView) findViewById(R.id.goOne);
		backone = (ImageView) findViewById(R.id.backOne);
		back = (ImageView)findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// These listeners read webview only when clicked. onCreate has assigned it below by then,
		// so the order of assignment here causes no problem.
		refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webview.reload();
			}
		});
		goone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webview.goForward();
			}
		});
		backone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webview.goBack();
			}
		});
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		progressBar1.setVisibility(View.GONE);
		webview = (MyWebView) findViewById(R.id.webview3);
		// 获取上个页面通过获取intent得到的url值
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		// With any other state no page is requested.
		int networkState = NetworkUtils.getNetworkState(this);
		if (networkState == 1
				|| networkState == 2) {
			webview.loadUrl(url);
		}
		// 支持javascript
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setDrawingCacheEnabled(true);
		webview.canGoBackOrForward(10);
		webview.clearHistory();

		// Sleeps 3000 ms off the UI thread, then sends handlerSleep a message with what 100 and
		// object 1. An exception during the sleep is swallowed, and then no message is sent.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(3000);
					handlerSleep.sendMessage(handlerSleep.obtainMessage(100, 1));
				} catch (Exception e) {
				}
			}
		}).start();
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
