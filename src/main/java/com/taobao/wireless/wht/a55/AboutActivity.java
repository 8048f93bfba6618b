/*
 * Shows an about screen that displays the app's version name followed by 版, with a back image that
 * closes the screen. Resume and pause are reported to two statistics libraries.
 */
package com.taobao.wireless.wht.a55;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bodong.dianjinstatistics.DianJinStatisticsPlatform;
import com.pashley.fjtm.R;
import com.taobao.wireless.wht.util.Source;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends Activity{
	private ImageView imageview;
	private TextView textview;
	private String version;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.about);
		imageview = (ImageView)findViewById(R.id.back);
		textview = (TextView)findViewById(R.id.version);
		// Source.getVerName supplies the string, so a value of 1.2 makes the text read 1.2版.
		version = Source.getVerName(this);
		System.out.println("version="+version);
		textview.setText(version+"版");
		// Finishing returns the user to the screen that started this one.
		imageview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		DianJinStatisticsPlatform.onPause(this);
	}

	/**
	 * Paired with onPause above, so both libraries get a pause call for each resume call.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		DianJinStatisticsPlatform.onResume(this);
	}

}
