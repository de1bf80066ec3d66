/*
 * Consumes long presses on the help fragment's WebView; returning true stops the default
 * long-press handling.
 */
package com.jaldara.sdk.business.help;

import android.view.View;

class FragmentLongClickListener implements View.OnLongClickListener {
  final CommonHelpFragment fragment;

  FragmentLongClickListener(CommonHelpFragment fragment) {
    this.fragment = fragment;
  }

  public boolean onLongClick(View v) {
    return true;
  }
}
