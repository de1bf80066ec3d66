package com.jaldara.sdk.business.help;

import android.view.View;

/**
 * Consumes every long press, which blocks the WebView's default long-press handling.
 */
class HelpLongClickListener implements View.OnLongClickListener {
  final CommonHelpActivity activity;

  HelpLongClickListener(CommonHelpActivity paramCommonHelpActivity) {
    this.activity = paramCommonHelpActivity;
  }

  public boolean onLongClick(View paramView) {
    return true;
  }
}
