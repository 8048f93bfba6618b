/*
 * Resolves the launcher intent through the package manager and builds whatever activity it names,
 * so the cast fails if the manifest launches anything but MainActivity. It then checks that each
 * of the four tab specs points at its screen, and that each radio button shows its label and is a
 * quarter of the display width wide.
 */
package com.taobao.wireless.wht.a55;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.pashley.fjtm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does: the README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherStartsMainActivityWithFourTabsAndTheirButtons() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from Class.forName on the component name, not from MainActivity.class,
		// so it is the manifest's launcher entry that is tested.
		MainActivity main = (MainActivity) Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

		TabHost tabHost = main.getTabHost();
		String[] tags = { "shouye", "fenlei", "yugao", "jiukuaijiu" };
		Class<?>[] screens = { TabShouyeActivity.class, TabFenleiActivity.class, TabYugaoActivity.class,
				TabJkjActivity.class };
		int[] buttons = { R.id.radio_shouye, R.id.radio_fenlei, R.id.radio_yugao, R.id.radio_jiukuaijiu };
		String[] words = { "首页", "分类", "预告", "九块九" };
		// This is integer division: on a 320-pixel display each button must be 80 wide, and any
		// remainder is dropped.
		int quarter = main.getWindowManager().getDefaultDisplay().getWidth() / 4;
		for (int i = 0; i < 4; i++) {
			Intent content = shadowOf(shadowOf(tabHost).getSpecByTag(tags[i])).getContentAsIntent();
			assertEquals(screens[i].getName(), content.getComponent().getClassName());
			RadioButton button = main.findViewById(buttons[i]);
			assertEquals(words[i], button.getText().toString());
			assertEquals(quarter, button.getLayoutParams().width);
		}
	}
}
