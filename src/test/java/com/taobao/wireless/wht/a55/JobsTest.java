/*
 * Drives the app under Robolectric from its launcher entry to every screen it reaches, checking
 * what each WebView loads and which activity each link or button starts. A fresh MainActivity is
 * built before each test. tab() then builds a tab's screen from the intent in MainActivity's
 * TabHost, so that screen runs on its own rather than inside the host. follow() makes a screen's
 * WebViewClient handle a link and returns the intent this started, and start() checks the class an
 * intent names before building that activity. Robolectric's shadows record loads, history moves,
 * dialogs, process kills and network state in place of the system.
 */
package com.taobao.wireless.wht.a55;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewProvider;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pashley.fjtm.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

/** Each job followed from the launcher's MainActivity, as the app joins its screens. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * This is the shared prefix of the addresses that the home, category and preview tabs load.
	 */
	private static final String SITE = "http://web.example/webapps/fanji/web/";
	/**
	 * Set by launch() before each test. tab() reads the tab specs from its TabHost.
	 */
	private MainActivity main;

	@Before
	public void launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Built with the launcher's intent, so MainActivity receives what a tap on the app icon
		// would give it.
		main = Robolectric.buildActivity(MainActivity.class,
				context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
	}

	/** Builds the activity from the intent that the tab holds. */
	private <T extends Activity> T tab(String tag, Class<T> type) {
		// The tab spec's content is the intent MainActivity gave it. setup() runs the screen
		// through create, start, postCreate, resume and visible.
		Intent content = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		return Robolectric.buildActivity(type, content).setup().get();
	}

	private static <T extends Activity> T start(Intent intent, Class<T> type) {
		// The test fails here if the intent names another activity. A null intent, which is what a
		// button that started nothing gives, fails with a NullPointerException.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String loaded(Activity screen, int webview) {
		// Returns the last address the WebView was asked to load, or null when it never loaded
		// one, as happens with offline screens.
		return shadowOf((WebView) screen.findViewById(webview)).getLastLoadedUrl();
	}

	/** Follows a link on the screen's page; returns the intent that it started, or null. */
	private static Intent follow(Activity screen, int webview, String link) {
		WebView view = screen.findViewById(webview);
		// The client must claim the link by returning true. getNextStartedActivity removes and
		// returns the oldest intent not yet read, so null means the link stayed on this screen.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
		return shadowOf(screen).getNextStartedActivity();
	}

	private static void assertOpensBrowser(Activity screen, int webview, String link) {
		// Chains follow, start and loaded. The link must start GengduoActivity, and that browser's
		// webview3 must load exactly this link.
		assertEquals(link, loaded(start(follow(screen, webview, link), GengduoActivity.class), R.id.webview3));
	}

	@Test
	public void checkingARadioButtonShowsItsTabAndMarksOnlyIt() {
		// These four arrays run in parallel: index i gives the tag, radio button, plain drawable
		// and checked drawable of one tab.
		String[] tags = { "fenlei", "yugao", "jiukuaijiu", "shouye" };
		int[] buttons = { R.id.radio_fenlei, R.id.radio_yugao, R.id.radio_jiukuaijiu, R.id.radio_shouye };
		int[] plain = { R.drawable.fenlei, R.drawable.yugao, R.drawable.jiukuaijiu, R.drawable.shouye };
		int[] checked = { R.drawable.fenleix, R.drawable.yugaox, R.drawable.jiukuaijiux, R.drawable.shouyex };
		for (int i = 0; i < 4; i++) {
			((RadioButton) main.findViewById(buttons[i])).performClick();
			assertEquals(tags[i], main.getTabHost().getCurrentTabTag());
			for (int j = 0; j < 4; j++) {
				RadioButton button = main.findViewById(buttons[j]);
				// getCreatedFromResId gives the drawable resource behind the background. Only the
				// clicked button may show its checked variant; every other button must show its
				// plain one.
				assertEquals(i == j ? checked[j] : plain[j],
						shadowOf(button.getBackground()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void backAsksBeforeLeavingAndOnlyConfirmKills() {
		// The same exit dialog is checked on MainActivity and on the home and nine tabs.
		Activity[] screens = { main, tab("shouye", TabShouyeActivity.class), tab("jiukuaijiu", TabJkjActivity.class) };
		for (Activity screen : screens) {
			// True means the screen consumed the back key instead of letting it finish the
			// activity.
			assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The dialog's wording is compared literally, so any change of wording in the screen
			// has to be made here too.
			assertEquals("您确定要退出本程序吗？", shadowOf(dialog).getMessage().toString());
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			// Idling the main looper runs anything the click posted, such as the dialog's
			// dismissal, before the checks below.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			assertFalse(ShadowProcess.wasKilled(Process.myPid()));

			screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// After the positive button, the process must be marked as killed. ShadowProcess
			// records the pid instead of ending the test.
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(ShadowProcess.wasKilled(Process.myPid()));
			// Clears the kill record and the latest dialog. Without the reset, the null check on
			// the menu key below would find this screen's dialog.
			ShadowProcess.clearKilledProcesses();
			ShadowAlertDialog.reset();

			// Other keys: MainActivity hands them to TabActivity, the two tabs return false; none asks.
			assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
	}

	@Test
	public void homeTabReloadsOnlyTheSixTypePagesInPlace() {
		TabShouyeActivity home = tab("shouye", TabShouyeActivity.class);
		assertEquals(SITE + "index_an.php", loaded(home, R.id.shouye_webview));
		for (int type = 0; type < 6; type++) {
			// type runs from 0 to 5. Each such page must stay in the home tab: no activity is
			// started, and the same WebView loads it.
			String page = SITE + "index_an.php?type=" + type;
			assertNull(follow(home, R.id.shouye_webview, page));
			assertEquals(page, loaded(home, R.id.shouye_webview));
		}
		// Adding one more parameter is enough to send the link to the browser, since type=3&page=2
		// does not match any of the six in-place pages.
		assertOpensBrowser(home, R.id.shouye_webview, SITE + "index_an.php?type=3&page=2");
	}

	@Test
	public void settingsButtonOpensSettingsWhoseAboutEntryOpensAbout() {
		TabShouyeActivity home = tab("shouye", TabShouyeActivity.class);
		home.findViewById(R.id.shezhi).performClick();
		// The settings button must start ShezhiActivity, and its about entry must then start
		// AboutActivity. start() builds each one to show that it runs.
		ShezhiActivity settings = start(shadowOf(home).getNextStartedActivity(), ShezhiActivity.class);
		settings.findViewById(R.id.about).performClick();
		start(shadowOf(settings).getNextStartedActivity(), AboutActivity.class);
	}

	@Test
	public void recommendButtonOpensTheAppListWithDeviceAndVersion() {
		TabShouyeActivity home = tab("shouye", TabShouyeActivity.class);
		home.findViewById(R.id.tuijian).performClick();
		// ANDROID_ID as Robolectric reports it. The address must carry it as app_oid.
		String oid = Settings.Secure.getString(home.getContentResolver(), Settings.Secure.ANDROID_ID);
		GengduoActivity browser = start(shadowOf(home).getNextStartedActivity(), GengduoActivity.class);
		// The whole address is compared, so the parameter order app_id, app_oid, app_version,
		// app_channel matters, and every value must match exactly.
		assertEquals("http://apps.example/yunying/applist.php?app_id=YOUR_APP_ID&app_oid=" + oid
				+ "&app_version=1.0&app_channel=2131034116", loaded(browser, R.id.webview3));
	}

	@Test
	public void categoryTabLoadsItsListAndOpensEveryLinkInTheBrowser() {
		TabFenleiActivity category = tab("fenlei", TabFenleiActivity.class);
		// The category tab loads its list page. Any link from it, even one within the same site,
		// goes to the browser.
		assertEquals(SITE + "cate_list.html", loaded(category, R.id.fenlei_webview));
		assertOpensBrowser(category, R.id.fenlei_webview, SITE + "cate_list.html?cid=3");
	}

	@Test
	public void previewTabLoadsItsPageAndOpensEveryLinkInTheBrowser() {
		TabYugaoActivity preview = tab("yugao", TabYugaoActivity.class);
		// The preview tab is looked up by fenlei_webview because it inherits the category screen
		// and that screen's layout.
		assertEquals(SITE + "yugao.html", loaded(preview, R.id.fenlei_webview));
		assertOpensBrowser(preview, R.id.fenlei_webview, "http://shop.example/item?id=8");
	}

	@Test
	public void nineTabLoadsItsAddressWithThePashleyStringAndOpensEveryLinkInTheBrowser() {
		TabJkjActivity nine = tab("jiukuaijiu", TabJkjActivity.class);
		// The expected value reads the pashley string from the screen's resources, so it follows
		// whatever those resources hold.
		assertEquals("http://sale.example/jkjby/view/nine_web/index.php?app_id=YOUR_APP_ID&sche="
				+ nine.getString(R.string.pashley), loaded(nine, R.id.jkj_webview));
		assertOpensBrowser(nine, R.id.jkj_webview, "http://shop.example/item?id=9");
	}

	@Test
	public void browserLoadsTheLinkAndItsButtonsDriveThePage() {
		String link = "http://shop.example/item?id=7";
		// The browser is reached the way a user reaches it: by following an outside link on the
		// home tab.
		GengduoActivity browser = start(follow(tab("shouye", TabShouyeActivity.class), R.id.shouye_webview, link),
				GengduoActivity.class);
		WebView page = browser.findViewById(R.id.webview3);
		assertEquals(link, shadowOf(page).getLastLoadedUrl());
		// Pages that ask for the location keep their answers in the app's own folder.
		assertTrue(((RoboWebSettings) page.getSettings()).getGeolocationDatabasePath().startsWith(browser.getApplicationInfo().dataDir + "/"));
		browser.findViewById(R.id.refresh).performClick();
		// Two history entries are pushed so that the back and forward buttons have pages to move
		// between.
		shadowOf(page).pushEntryToHistory(link);
		shadowOf(page).pushEntryToHistory(link + "&page=2");
		// Back comes before forward. After the two pushes only going back is possible, and going
		// back is what makes going forward possible.
		browser.findViewById(R.id.backOne).performClick();
		browser.findViewById(R.id.goOne).performClick();
		assertEquals(1, shadowOf(page).getReloadInvocations());
		assertEquals(1, shadowOf(page).getGoForwardInvocations());
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		// The back button closes the browser instead of stepping back in the page history.
		browser.findViewById(R.id.back).performClick();
		assertTrue(browser.isFinishing());
	}

	@Test
	public void aboutShowsTheVersionNameAndBackClosesIt() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// The text is compared whole, including the trailing 版.
		assertEquals("1.0版", ((TextView) about.findViewById(R.id.version)).getText().toString());
		about.findViewById(R.id.back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void aTouchOnThePageAsksForFocusAndStillReachesThePage() {
		// Built with no intent, since the touch path does not depend on any page being loaded.
		WebView page = Robolectric.buildActivity(GengduoActivity.class).setup().get().findViewById(R.id.webview3);
		// The page behind a WebView is its provider: record what the view hands on to it.
		List<String> reached = new ArrayList<>();
		// The delegate records each call by name and answers false, which satisfies the boolean
		// methods that the touch path calls.
		Object delegate = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { WebViewProvider.ViewDelegate.class }, (proxy, method, args) -> {
					reached.add(method.getName());
					return false;
				});
		// Replaces WebView's private mProvider field with a provider whose every method returns
		// the recording delegate, so getViewDelegate hands that delegate back.
		ReflectionHelpers.setField(WebView.class, page, "mProvider", Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { WebViewProvider.class }, (proxy, method, args) -> delegate));
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (10, 10). The recorded list must show requestFocus first and
		// onTouchEvent after it, proving the event still reaches the page.
		page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(List.of("requestFocus", "onTouchEvent"), reached);
	}

	@Test
	public void offlineNoScreenLoadsAnything() {
		// With no active network, every screen built after this point must leave its WebView
		// unloaded.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(loaded(tab("shouye", TabShouyeActivity.class), R.id.shouye_webview));
		assertNull(loaded(tab("fenlei", TabFenleiActivity.class), R.id.fenlei_webview));
		assertNull(loaded(tab("jiukuaijiu", TabJkjActivity.class), R.id.jkj_webview));
		// The url extra carries the address, and even with an explicit address the browser must
		// load nothing while offline.
		assertNull(loaded(Robolectric.buildActivity(GengduoActivity.class,
				new Intent().putExtra("url", "http://shop.example/")).setup().get(), R.id.webview3));
	}
}
