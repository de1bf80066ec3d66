/*
 * Opens CommonHelpActivity from the expiring-bonus fragment, passing the dialog_help_title_bonus
 * string as help_title and the key "bonus" as help_act.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.help.CommonHelpActivity;

class ExpireBonusHelpClickListener implements View.OnClickListener {
    final UcenterExpireBonusFragment fragment;
    ExpireBonusHelpClickListener(UcenterExpireBonusFragment onGoingExpireBonusFragment) {
        this.fragment = onGoingExpireBonusFragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity is null once the fragment is detached, so this relies on the click arriving
        // while it is attached.
        Intent intent = new Intent(fragment.getActivity(), CommonHelpActivity.class);
        intent.putExtra("help_title", fragment.getString(R.string.dialog_help_title_bonus));
        intent.putExtra("help_act", "bonus");
        fragment.startActivity(intent);
    }
}
