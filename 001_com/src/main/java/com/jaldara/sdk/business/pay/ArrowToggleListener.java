package com.jaldara.sdk.business.pay;

import android.view.View;
import android.widget.ImageView;

import com.jaldara.sdk.R;

class ArrowToggleListener implements View.OnClickListener {
	final PayMainActivity activity;
	private final ImageView arrowImage;

	ArrowToggleListener(PayMainActivity activity, ImageView arrowImage) {
		this.activity = activity;
		this.arrowImage = arrowImage;

	}

	@Override
	public void onClick(View view) {
		if (activity.mBindedLayout.getVisibility() == View.GONE) {
			arrowImage.setImageResource(R.drawable.mzw_general_clickclose);
			activity.mBindedLayout.setVisibility(View.VISIBLE);
			activity.mSplitView.setVisibility(View.GONE);
		} else {
			activity.mSplitView.setVisibility(View.VISIBLE);
			activity.mBindedLayout.setVisibility(View.GONE);
			arrowImage.setImageResource(R.drawable.mzw_general_clickopen);
		}
	}
}
