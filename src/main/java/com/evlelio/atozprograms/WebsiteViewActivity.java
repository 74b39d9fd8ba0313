/*
 * Shows a web page in a web view, loading the URL passed in the launching intent's STRING_URL
 * extra. onCreate inflates the layout and injects the view fields. It then builds both page
 * clients around the progress bar, and display() wires them into the web view and loads the page.
 * Back presses from the key or the action bar's up arrow step back through the web view's history,
 * leaving the activity only once no earlier page remains.
 */
package com.evlelio.atozprograms;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evlelio.atozprograms.Utils.MyWebChromeClient;
import com.evlelio.atozprograms.Utils.MyWebViewClient;

public class WebsiteViewActivity extends AppCompatActivity {

    @InjectView(R.id.wv_web)
    WebView wvWeb;
    @InjectView(R.id.pb_web)
    ProgressBar pbWeb;
    private MyWebViewClient myWebViewClient;
    private MyWebChromeClient myWebChromeClient;

    String strURL = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_view);
        setTitle(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Injection must run after setContentView, since the fields are looked up in the inflated
        // layout, and before the clients are built from pbWeb.
        ButterKnife.inject(this);
        myWebChromeClient = new MyWebChromeClient(pbWeb);
        myWebViewClient = new MyWebViewClient(pbWeb);

        // Null when the extra is absent; display() hands it to loadUrl as it is.
        strURL = getIntent().getStringExtra("STRING_URL");

        display();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void display() {
        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.setWebChromeClient(myWebChromeClient);
        wvWeb.setWebViewClient(myWebViewClient);

        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.getSettings().setSupportZoom(true);
        wvWeb.zoomIn();
        wvWeb.zoomOut();
        // Serves cached copies whenever present, even expired ones, and goes to the network only
        // on a cache miss.
        wvWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wvWeb.loadUrl(strURL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (wvWeb.canGoBack()) {
                        wvWeb.goBack();
                    } else {
                        finish();
                    }
                    // Returning true consumes the back key, so the default key handling does not
                    // run as well.
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (wvWeb.canGoBack()) {
            wvWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
