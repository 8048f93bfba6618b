/*
 * Hosts four tabs, each an embedded activity, and switches between them from a bottom radio group.
 * onCreate sizes the four radio buttons to a quarter of the screen width, adds the tabs under the
 * tags that checkedChangeListener later selects by, and registers that listener. Each selection
 * shows the chosen tab and gives its button the drawable ending in x, while the other three get
 * their plain drawable. The back key asks for confirmation before killing the whole process.
 */
package com.taobao.wireless.wht.a55;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.bodong.dianjinstatistics.DianJinStatisticsPlatform;
import com.pashley.fjtm.R;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends TabActivity {
	private static final String INFO = "info";
	TabHost.TabSpec tabSpec;
	TabHost tabHost;
	RelativeLayout bottom_layout;
	private RadioButton shouye;
	private RadioButton fenlei;
	private RadioButton yugao;
	private RadioButton jiukuaijiu;
	RadioGroup radioGroup;
	int width;
	int startLeft;
	ImageView img;
	private int phoneWidth;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.main);
		// Display.getWidth gives pixels for the orientation at creation time.
		phoneWidth = getWindowManager().getDefaultDisplay().getWidth();
		bottom_layout = (RelativeLayout) findViewById(R.id.layoutbottom);
		shouye = (RadioButton) bottom_layout.findViewById(R.id.radio_shouye);
		fenlei = (RadioButton) bottom_layout.findViewById(R.id.radio_fenlei);
		yugao = (RadioButton) bottom_layout.findViewById(R.id.radio_yugao);
		jiukuaijiu = (RadioButton) bottom_layout.findViewById(R.id.radio_jiukuaijiu);

		// One params object is shared by all four buttons. On a 1080-pixel-wide screen each button
		// gets 270 pixels, and integer division drops any remainder, so 1081 still gives 270 each.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				phoneWidth / 4, LinearLayout.LayoutParams.WRAP_CONTENT);

		shouye.setLayoutParams(params);
		fenlei.setLayoutParams(params);
		yugao.setLayoutParams(params);
		jiukuaijiu.setLayoutParams(params);
		SharedPreferences sp = getApplicationContext().getSharedPreferences(
				INFO, MODE_PRIVATE);
		int widthSrc = sp.getInt("width", 0);
		width = widthSrc / 4;
		img = new ImageView(this);
		tabHost = getTabHost();

		// These tag strings must match the ones passed to setCurrentTabByTag in the listener. The
		// first tab added is the one shown at start.
		tabHost.addTab(tabHost.newTabSpec("shouye")
				.setIndicator("shouye")
				.setContent(new Intent(this, TabShouyeActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("fenlei")
				.setIndicator("fenlei")
				.setContent(new Intent(this, TabFenleiActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("yugao")
				.setIndicator("yugao")
				.setContent(new Intent(this, TabYugaoActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("jiukuaijiu")
				.setIndicator("jiukuaijiu")
				.setContent(new Intent(this, TabJkjActivity.class)));

		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		// The listener field is assigned during construction, before onCreate runs, so it is not
		// null here.
		radioGroup.setOnCheckedChangeListener(checkedChangeListener);
	}

	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// Backgrounds are reset by hand on every change, so any added button must be reset in
			// every case or it keeps a stale drawable.
			switch (checkedId) {
			case R.id.radio_shouye:
				tabHost.setCurrentTabByTag("shouye");
				shouye.setBackgroundResource(R.drawable.shouyex);
				fenlei.setBackgroundResource(R.drawable.fenlei);
				jiukuaijiu.setBackgroundResource(R.drawable.jiukuaijiu);
				yugao.setBackgroundResource(R.drawable.yugao);
				break;
			case R.id.radio_fenlei:
				tabHost.setCurrentTabByTag("fenlei");
				fenlei.setBackgroundResource(R.drawable.fenleix);
				shouye.setBackgroundResource(R.drawable.shouye);
				jiukuaijiu.setBackgroundResource(R.drawable.jiukuaijiu);
				yugao.setBackgroundResource(R.drawable.yugao);
				break;
			case R.id.radio_yugao:
				tabHost.setCurrentTabByTag("yugao");
				yugao.setBackgroundResource(R.drawable.yugaox);
				fenlei.setBackgroundResource(R.drawable.fenlei);
				jiukuaijiu.setBackgroundResource(R.drawable.jiukuaijiu);
				shouye.setBackgroundResource(R.drawable.shouye);
				break;
			case R.id.radio_jiukuaijiu:
				tabHost.setCurrentTabByTag("jiukuaijiu");
				jiukuaijiu.setBackgroundResource(R.drawable.jiukuaijiux);
				fenlei.setBackgroundResource(R.drawable.fenlei);
				shouye.setBackgroundResource(R.drawable.shouye);
				yugao.setBackgroundResource(R.drawable.yugao);
				break;
			}

		}
	};

	/**
	 * Each pause and resume is forwarded to both statistics libraries in the same order.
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back press, so the tab activity is not finished; only the
		// positive button ends the app.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			new AlertDialog.Builder(this)
					.setTitle("温馨提示")
					.setMessage("您确定要退出本程序吗？")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Kills this app's own process at once, so no onPause or
									// onDestroy runs for the open activities.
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
			// Every other key goes to the default TabActivity handling.
			return super.onKeyDown(keyCode, event);
		}
	}
}
