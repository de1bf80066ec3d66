/*
 * Applies a tapped dropdown row to the question slot named by owner.selectedIndex. The slot's text
 * shows the question, the same entry is written into selectedQuestions at index selectedIndex
 * minus one (slot 2 writes index 1), and the popup is then closed.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.R;

class BindPqItemClickListener implements AdapterView.OnItemClickListener {

	final BindSecurityFragment owner;

	BindPqItemClickListener(final BindSecurityFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// selectedQuestions.set needs the three slots to exist already; they are filled when the
		// question list arrives.
		switch (owner.selectedIndex) {
		case 1:
			owner.question1Text
					.setText(BindSecurityFragment.allQuestions.get(position)
							.getValue());
			owner.question1Arrow
					.setImageResource(R.drawable.mzw_sdk_arrow_up);
			BindSecurityFragment.selectedQuestions.set(0,
					BindSecurityFragment.allQuestions.get(position));
			break;
		case 2:
			owner.question2Text
					.setText(BindSecurityFragment.allQuestions.get(position)
							.getValue());
			owner.question2Arrow
					.setImageResource(R.drawable.mzw_sdk_arrow_up);
			BindSecurityFragment.selectedQuestions.set(1,
					BindSecurityFragment.allQuestions.get(position));
			break;
		case 3:
			owner.question3Text
					.setText(BindSecurityFragment.allQuestions.get(position)
							.getValue());
			owner.question3Arrow
					.setImageResource(R.drawable.mzw_sdk_arrow_up);
			BindSecurityFragment.selectedQuestions.set(2,
					BindSecurityFragment.allQuestions.get(position));
			break;
		}

		// Dismissing fires BindPqDismissListener, which turns the arrow set just above back to
		// pointing down.
		if (owner.popupWindow.isShowing()) {
			owner.popupWindow.dismiss();
		}
	}
}
