/*
 * Handles a pick in the question popup list. fragment.whichClick, 1 to 3, chooses which spinner
 * shows the picked question's text and an up arrow, and which slot of the shared selected list,
 * whichClick minus one, stores the picked entry. The popup is then dismissed if it is showing.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.manager.ucenter.domain.BindPqListItemData;

class BindQuestionItemClickListener implements AdapterView.OnItemClickListener {
	final UcenterBindQuestionActivity fragment;
	BindQuestionItemClickListener(UcenterBindQuestionActivity frag){
		fragment=frag;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
		switch (fragment.whichClick) {
		case 1:
				fragment.olsdk_bind_q_1_spinner_tx.setText(((BindPqListItemData) UcenterBindQuestionActivity.mQuestion.get(position)).getValue());
				fragment.olsdk_bind_q_1_spinner_img.setImageResource(R.drawable.mzw_sdk_arrow_up);
				// selected must already hold at least three entries, since List.set throws for an
				// index at or past its size; whichClick 1 writes slot 0.
				UcenterBindQuestionActivity.selected.set(0, (BindPqListItemData) UcenterBindQuestionActivity.mQuestion.get(position));
			break;
		case 2:
				fragment.olsdk_bind_q_2_spinner_tx.setText(((BindPqListItemData) UcenterBindQuestionActivity.mQuestion.get(position)).getValue());
				fragment.olsdk_bind_q_2_spinner_img.setImageResource(R.drawable.mzw_sdk_arrow_up);
				UcenterBindQuestionActivity.selected.set(1, (BindPqListItemData) UcenterBindQuestionActivity.mQuestion.get(position));
			break;
		case 3:
				fragment.olsdk_bind_q_3_spinner_tx.setText(((BindPqListItemData) UcenterBindQuestionActivity.mQuestion.get(position)).getValue());
				fragment.olsdk_bind_q_3_spinner_img.setImageResource(R.drawable.mzw_sdk_arrow_up);
				UcenterBindQuestionActivity.selected.set(2, (BindPqListItemData) UcenterBindQuestionActivity.mQuestion.get(position));
		break;
		default:
			break;
		}
		
		// The popup closes after any click, even when whichClick matched no case and nothing was
		// stored.
		if (fragment.spinnerPop.isShowing()) {
			fragment.spinnerPop.dismiss();
		}
		
	}

}
