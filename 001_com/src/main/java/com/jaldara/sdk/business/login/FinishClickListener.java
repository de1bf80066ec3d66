/*
 * Click handler that closes the BonusListActivity passed to its constructor whenever the view it
 * is attached to is clicked.
 */
package com.jaldara.sdk.business.login;

import android.view.View;

/**
 * 
 * 完成
 *
 * 
 */
class FinishClickListener implements View.OnClickListener
{
    private final BonusListActivity activity;

    FinishClickListener(BonusListActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
