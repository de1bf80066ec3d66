/*
 * Click handler for the bonus list. Tapping any row, whatever its position, opens the bonus center
 * with a fixed title and closes the list.
 */
package com.jaldara.sdk.business.login;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.business.ucenter.UcenterBonusActivity;

/**
 * Click handler for the bonus list activity.
 */
class BonusItemClickListener implements AdapterView.OnItemClickListener {
    final BonusListActivity activity;

    BonusItemClickListener(BonusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity, UcenterBonusActivity.class).putExtra("bonustitle", "优惠券"));
        // Finishing here means Back from the bonus center does not return to the list.
        activity.finish();
    }
}
