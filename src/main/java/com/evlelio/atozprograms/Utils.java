/*
 * Both clients write to the same ProgressBar given to their constructors. The WebViewClient
 * controls whether the bar is shown, and the chrome client sets how full it is. They only work
 * together when both are installed on one WebView with the same bar.
 */
package com.evlelio.atozprograms;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Web clients that keep a page's progress bar: it follows the load and hides once the page has finished.
 */
public class Utils {

    public static class MyWebChromeClient extends WebChromeClient {
        private final ProgressBar progressBar;

        public MyWebChromeClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The percentage is copied unchanged, so the bar reads correctly only when its maximum
            // is 100. For example, 40 sets progress to 40.
            progressBar.setProgress(newProgress);
        }
    }

    public static class MyWebViewClient extends WebViewClient {
        private final ProgressBar progressBar;

        public MyWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Showing the bar again on every start lets it reappear for each new page after an
            // earlier one hid it.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // GONE rather than INVISIBLE also releases the bar's layout space.
            progressBar.setVisibility(View.GONE);
        }
    }
}
