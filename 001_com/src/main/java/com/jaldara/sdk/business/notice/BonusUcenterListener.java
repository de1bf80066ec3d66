/*
 * Click handler for the bonus notice link: opens the user-center bonus list screen, then finishes
 * the notice so going back does not return to it.
 */
package com.jaldara.sdk.business.notice;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.business.ucenter.UcenterBonusActivity;

class BonusUcenterListener implements View.OnClickListener{ 
    final NoticeBonusActivity activity;
    
    BonusUcenterListener(NoticeBonusActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent toBonusListIntent = new Intent(activity, UcenterBonusActivity.class);
        activity.startActivity(toBonusListIntent);
        activity.finish();
    }
}
