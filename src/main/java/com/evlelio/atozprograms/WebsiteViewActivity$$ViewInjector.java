/*
 * Binds the activity's progress bar and web view fields to views found in the given source, and
 * clears both references on reset.
 */
package com.evlelio.atozprograms;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class WebsiteViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.evlelio.atozprograms.WebsiteViewActivity target, Object source) {
    View view;
    // findRequiredView takes a description naming the field, used in the error raised when the id
    // is absent.
    view = finder.findRequiredView(source, R.id.pb_web, "field 'pbWeb'");
    target.pbWeb = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
    target.wvWeb = (WebView) view;
  }

  public static void reset(com.evlelio.atozprograms.WebsiteViewActivity target) {
    target.pbWeb = null;
    target.wvWeb = null;
  }
}
