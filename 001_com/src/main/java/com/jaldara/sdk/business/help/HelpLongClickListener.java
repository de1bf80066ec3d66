/*
 * Consumes long presses on the help activity's WebView; returning true stops the default
 * long-press handling.
 */
package com.jaldara.sdk.business.help;

import android.view.View;

class HelpLongClickListener implements View.OnLongClickListener {
  final CommonHelpActivity activity;

  HelpLongClickListener(CommonHelpActivity activity) {
    this.activity = activity;
  }

  public boolean onLongClick(View v) {
    return true;
  }
}
