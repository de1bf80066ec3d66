/*
 * Retry listener for TitleDialogActivity that reruns its before-view, view and business setup
 * steps, in that order, on click.
 */
package com.jaldara.sdk.general.base;

import android.view.View;

class TitleRetryListener implements View.OnClickListener{  
    
    final TitleDialogActivity activity;  
    
    TitleRetryListener(TitleDialogActivity activity) {  
        this.activity = activity;  
    }  
  
    public void onClick(View v) {  
       activity.initBeforeView();
       activity.initView();
       activity.initBusiness();
    }  
}
