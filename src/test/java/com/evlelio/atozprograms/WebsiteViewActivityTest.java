package com.evlelio.atozprograms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebsiteViewActivityTest {
    private static final String URL = "https://en.wikipedia.org/wiki/Computer_program";

    private WebsiteViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebsiteViewActivity.class);
        intent.putExtra("STRING_URL", URL);
        return Robolectric.buildActivity(WebsiteViewActivity.class, intent).setup().get();
    }

    @Test
    public void opensThePageOfItsIntent() {
        WebsiteViewActivity activity = open();
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        ActionBar actionBar = activity.getSupportActionBar();
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        WebView web = activity.findViewById(R.id.wv_web);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.supportZoom());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
    }

    @Test
    public void barFollowsTheLoadAndHidesWhenFinished() {
        WebsiteViewActivity activity = open();
        WebView web = activity.wvWeb;
        ShadowWebView shadow = shadowOf(web);
        shadow.getWebViewClient().onPageStarted(web, URL, null);
        assertEquals(View.VISIBLE, activity.pbWeb.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, activity.pbWeb.getProgress());
        shadow.getWebViewClient().onPageFinished(web, URL);
        assertEquals(View.GONE, activity.pbWeb.getVisibility());
    }

    @Test
    public void backGoesBackInHistoryElseCloses() {
        WebsiteViewActivity activity = open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadowOf(activity.wvWeb).setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(activity.wvWeb).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.wvWeb).setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());

        WebsiteViewActivity up = open();
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());
    }
}
