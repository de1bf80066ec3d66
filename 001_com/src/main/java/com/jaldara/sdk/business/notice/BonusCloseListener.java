/*
 * Finishes the bonus notice dialog when its close image is clicked, with no other cleanup.
 */
package com.jaldara.sdk.business.notice;

import android.view.View;

class BonusCloseListener implements View.OnClickListener{
    final NoticeBonusActivity activity;
    
    BonusCloseListener(NoticeBonusActivity activity){
        this.activity=activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
