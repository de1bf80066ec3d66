/*
 * Retry handler set on the error panel of TitleDialogFragmentActivity; it reruns the activity's
 * before-view, view and business setup in that order.
 */
package com.jaldara.sdk.general.base;

import android.view.View;

class TitleFragmentRetryListener implements View.OnClickListener{  
    
    final TitleDialogFragmentActivity activity;  
    
    TitleFragmentRetryListener(TitleDialogFragmentActivity activity) {  
        this.activity = activity;  
    }  
  
    public void onClick(View v) {  
       activity.initBeforeView();
       activity.initView();
       activity.initBusiness();
    }  
}
