/*
 * Handles a pick from the security-question popup list. The fragment's whichClick says which of
 * the three question slots opened the popup. The chosen entry's text goes into that slot's text
 * view, its spinner icon changes, and the entry is stored in the static selected list before the
 * popup closes.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.manager.ucenter.domain.BindPqListItemData;
import com.jaldara.sdk.R;

/**
 * 绑定密保问题界面，点击spinner后，spinner列表项的点击事件监听
 */
class SecretQuestionItemClickListener implements AdapterView.OnItemClickListener {

	final UcenterBindQuestionFragment fragment;
	
	SecretQuestionItemClickListener(UcenterBindQuestionFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// whichClick 1, 2 or 3 maps to selected index 0, 1 or 2; for example, whichClick 2 with
		// position 4 puts mQuestion's fifth entry into slot two. selected must already hold three
		// entries, since set never grows a list.
		switch (fragment.whichClick) {
		case 1:
			fragment.mzw_sdk_id_findpwd_secret_question_1.setText(((BindPqListItemData) UcenterBindQuestionFragment.mQuestion.get(position)).getValue());
			fragment.mzw_sdk_id_findpwd_secret_spinner_1.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
			UcenterBindQuestionFragment.selected.set(0, UcenterBindQuestionFragment.mQuestion.get(position));
			break;
		case 2:
			fragment.mzw_sdk_id_findpwd_secret_question_2.setText(((BindPqListItemData) UcenterBindQuestionFragment.mQuestion.get(position)).getValue());
			fragment.mzw_sdk_id_findpwd_secret_spinner_2.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
			UcenterBindQuestionFragment.selected.set(1, UcenterBindQuestionFragment.mQuestion.get(position));
			break;
		case 3:
			fragment.mzw_sdk_id_findpwd_secret_question_3.setText(((BindPqListItemData) UcenterBindQuestionFragment.mQuestion.get(position)).getValue());
			fragment.mzw_sdk_id_findpwd_secret_spinner_3.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
			UcenterBindQuestionFragment.selected.set(2, UcenterBindQuestionFragment.mQuestion.get(position));
			break;
		default:
			break;
		}
		// Reached for every whichClick value, so an unmatched value changes nothing but still
		// closes the popup.
		if (fragment.spinnerPop.isShowing()) {
			fragment.spinnerPop.dismiss();// 隐藏窗口
		}
	}

}
