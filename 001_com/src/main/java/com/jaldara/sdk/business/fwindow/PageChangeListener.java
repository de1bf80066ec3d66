/*
 * Reacts to page selection by hiding the red tip on the tab whose floatTabs position matches the
 * page, for entries 0 and 1, clearing the matching MzwApplication flag.
 */
package com.jaldara.sdk.business.fwindow;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener{
    
    final MzwFloatWindowCenterActivity activity ;
    
    PageChangeListener(MzwFloatWindowCenterActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onPageSelected(int position)
    {
        if(position == AppConfig.floatTabs.indexOf(0)
                && MzwApplication.debugMode){
            activity.hideTipsRed(AppConfig.floatTabs.indexOf(0));
            // Clearing the flag means the tip is hidden once; a later selection of the same page
            // skips this branch.
            MzwApplication.debugMode = false;
        }
        
        if(position == AppConfig.floatTabs.indexOf(1)
                && MzwApplication.networkConnected){
            activity.hideTipsRed(AppConfig.floatTabs.indexOf(1));
            MzwApplication.networkConnected = false;
        }
        
    }

    
}
