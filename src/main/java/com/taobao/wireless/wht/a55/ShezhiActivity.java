/*
 * Shows the settings layout with no title bar and gives its two views their clicks. Every resume
 * and pause is reported to both analytics agents, each report coming after the superclass call and
 * in the same agent order both times.
 */
package com.taobao.wireless.wht.a55;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bodong.dianjinstatistics.DianJinStatisticsPlatform;
import com.pashley.fjtm.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Settings, opened from the home tab: a back button that closes it and an entry that opens
 * AboutActivity.
 */
public class ShezhiActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android refuses a window feature once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.shezhi);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing this screen returns to whatever screen started it. Nothing is passed
				// back.
				finish();
			}
		});
		findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ShezhiActivity.this, AboutActivity.class));
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the two calls in onResume, so every resume report is later matched by a
		// pause report.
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
