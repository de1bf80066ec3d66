package com.jaldara.sdk.business.fwindow;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.PayCallbackRegistry;

/**
 * Opens the starting tab. If that is the tab for code 0 or 1, it clears that tab's badge and
 * resets the flag that set it.
 */
class PageSelectTask implements Runnable{
    
    final MzwFloatWindowCenterActivity activity;
    
    PageSelectTask(MzwFloatWindowCenterActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void run()
    {
        activity.olsdk_float_center_pager.setCurrentItem(activity.idx);
        // indexOf gives -1 when the code has no tab, so that branch never matches.
        if(activity.idx == PayCallbackRegistry.callbackTypes.indexOf(0) 
                && MzwApplication.debugMode){
            activity.removeAlert(PayCallbackRegistry.callbackTypes.indexOf(0));
            MzwApplication.debugMode = false;
        }
        
        if(activity.idx == PayCallbackRegistry.callbackTypes.indexOf(1)
                && MzwApplication.networkConnected){
            activity.removeAlert(PayCallbackRegistry.callbackTypes.indexOf(1));
            MzwApplication.networkConnected = false;
        }
    }

}
