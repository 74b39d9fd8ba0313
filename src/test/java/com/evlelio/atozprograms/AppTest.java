/*
 * Robolectric tests run both activities without a device. WebsiteViewActivity is checked for its
 * title, up button, loaded URL, web settings, progress bar and back handling. MainActivity is
 * checked for its rows and its click navigation. The h1000dp qualifier gives a tall screen, so
 * RecyclerView lays out all seven rows as children.
 */
package com.evlelio.atozprograms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AppTest {
    /**
     * This URL is only compared against what the WebView shadow records, so it is never fetched.
     */
    private static final String URL = "https://example.org/";

    private WebsiteViewActivity open() {
        Intent intent = new Intent().putExtra("STRING_URL", URL);
        // setup() drives the activity through create, start and resume, so its views and web
        // clients exist before any assertion.
        return Robolectric.buildActivity(WebsiteViewActivity.class, intent).setup().get();
    }

    private RecyclerView list(MainActivity activity) {
        // MainActivity sets the RecyclerView itself as its content view, so the list is the first
        // child of the content frame.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void webPageOpensTheUrlOfItsIntent() {
        WebsiteViewActivity activity = open();
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // wvWeb and pbWeb are read directly, so those fields must stay visible to this package.
        assertEquals(URL, shadowOf(activity.wvWeb).getLastLoadedUrl());
        WebSettings settings = activity.wvWeb.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.supportZoom());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
    }

    @Test
    public void progressBarFollowsTheLoadAndHidesWhenFinished() {
        WebsiteViewActivity activity = open();
        WebView web = activity.wvWeb;
        // These calls go straight to the clients the activity installed, which simulates a load
        // without any network. The value 40 checks that progress passes through unchanged.
        shadowOf(web).getWebViewClient().onPageStarted(web, URL, null);
        assertEquals(View.VISIBLE, activity.pbWeb.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, activity.pbWeb.getProgress());
        shadowOf(web).getWebViewClient().onPageFinished(web, URL);
        assertEquals(View.GONE, activity.pbWeb.getVisibility());
    }

    @Test
    public void backGoesBackInHistoryElseCloses() {
        WebsiteViewActivity activity = open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A key other than back must not be consumed.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, back));
        // When history exists, back must call goBack exactly once and keep the activity open.
        // Without history, back finishes the activity.
        shadowOf(activity.wvWeb).setCanGoBack(true);
        activity.onKeyDown(back.getKeyCode(), back);
        assertEquals(1, shadowOf(activity.wvWeb).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.wvWeb).setCanGoBack(false);
        activity.onKeyDown(back.getKeyCode(), back);
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the previous one is already finishing.
        activity = open();
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launcherListsEachCategoryWithItsLetterAndColour() {
        RecyclerView list = list(Robolectric.setupActivity(MainActivity.class));
        // Seven children appear only because the tall qualifier makes every row visible.
        assertEquals(7, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("Basic", text(first, R.id.tv_category_title));
        assertEquals("25 Programs", text(first, R.id.tv_category_count));
        // The icon shows the first letter of the title, so "Basic" gives "B".
        assertEquals("B", text(first, R.id.btn_category_icon));
        // Each row index has its own fixed colour, which is read from the icon's background tint.
        String[] colours = {"#ce93d8", "#b39ddb", "#9fa8da", "#90caf9", "#80cbc4", "#ef9a9a", "#f48fb1"};
        for (int i = 0; i < colours.length; i++) {
            View icon = list.getChildAt(i).findViewById(R.id.btn_category_icon);
            assertEquals(Color.parseColor(colours[i]), icon.getBackgroundTintList().getDefaultColor());
        }
    }

    @Test
    public void tappingACategoryRowOrIconOpensItsPage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The fifth row must start WebsiteViewActivity with the fifth URL.
        list(activity).getChildAt(4).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebsiteViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://en.wikipedia.org/wiki/Sorting_algorithm", intent.getStringExtra("STRING_URL"));

        // Clicking the icon must also reach the listener, the same as clicking the whole row.
        list(activity).getChildAt(1).findViewById(R.id.btn_category_icon).performClick();
        assertEquals("https://en.wikipedia.org/wiki/Number_theory",
                shadowOf(activity).getNextStartedActivity().getStringExtra("STRING_URL"));
    }
}
