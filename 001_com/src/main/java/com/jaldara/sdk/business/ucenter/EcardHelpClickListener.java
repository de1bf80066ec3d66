/*
 * Opens CommonHelpActivity from the e-card fragment, passing the dialog_help_title_ecard string as
 * help_title and the key "ecard" as help_act.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.help.CommonHelpActivity;

class EcardHelpClickListener implements View.OnClickListener {
    final UcenterEcardFragment fragment;

    EcardHelpClickListener(UcenterEcardFragment ecardFragment) {
        this.fragment = ecardFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), CommonHelpActivity.class);
        intent.putExtra("help_title", fragment.getString(R.string.dialog_help_title_ecard));
        intent.putExtra("help_act", "ecard");
        // The fragment starts the help screen, so it opens over the fragment's host activity.
        fragment.startActivity(intent);
    }
}
