/*
 * Reuses the category tab's screen whole, changing only its address in an initializer that runs
 * before onCreate.
 */
package com.taobao.wireless.wht.a55;

/**
 * Preview tab. The category tab's screen on the site's preview page: it loads only when online,
 * and every link followed from it opens in GengduoActivity.
 */
public class TabYugaoActivity extends TabFenleiActivity {
	{
		url = "http://web.example/webapps/fanji/web/yugao.html";
	}
}
