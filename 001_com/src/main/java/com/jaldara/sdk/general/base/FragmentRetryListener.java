/*
 * Click listener that retries a fragment by rerunning its three setup steps, before-view, view and
 * business, in that order.
 */
package com.jaldara.sdk.general.base;

import android.view.View;

class FragmentRetryListener implements View.OnClickListener{  
    
    final BaseFragment fragment;  
    
    FragmentRetryListener(BaseFragment fragment) {  
        this.fragment = fragment;  
    }  
  
    public void onClick(View v) {  
       fragment.initBeforeView();
       fragment.initView();
       fragment.initBusiness();
    }  
}
