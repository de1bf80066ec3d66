/*
 * Shows the fragment at the activity's current index, then clears the red tip and its
 * MzwApplication flag under the same two checks PageChangeListener makes on page selection.
 */
package com.jaldara.sdk.business.fwindow;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;

class PageSelectTask implements Runnable{
    
    final MzwFloatWindowCenterActivity activity;
    
    PageSelectTask(MzwFloatWindowCenterActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void run()
    {
        // idx is read when the task runs, not when it is built, so the fragment shown and both
        // checks use the same current value.
        activity.showFragment(activity.idx);
        if(activity.idx == AppConfig.floatTabs.indexOf(0) 
                && MzwApplication.debugMode){
            activity.hideTipsRed(AppConfig.floatTabs.indexOf(0));
            MzwApplication.debugMode = false;
        }
        
        if(activity.idx == AppConfig.floatTabs.indexOf(1)
                && MzwApplication.networkConnected){
            activity.hideTipsRed(AppConfig.floatTabs.indexOf(1));
            MzwApplication.networkConnected = false;
        }
    }

}
