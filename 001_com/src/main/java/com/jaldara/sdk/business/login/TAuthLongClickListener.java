/*
 * Long-click listener that returns true, consuming every long click so the view's default
 * long-press behaviour does not run.
 */
package com.jaldara.sdk.business.login;

import android.view.View;

import com.tencent.tauth.TAuthView;

class TAuthLongClickListener implements View.OnLongClickListener {

    final TAuthView view;

    TAuthLongClickListener(TAuthView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

}
