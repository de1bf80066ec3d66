/*
 * Reruns a BaseFragment's setup hooks when its error panel is clicked.
 */
package com.jaldara.sdk.general;

import android.view.View;

class RetryClickListener implements View.OnClickListener { 
	
	final BaseFragment fragment;

	
	RetryClickListener(BaseFragment vf) {
		fragment = vf;
	}

	@Override
	public void onClick(View v) {
		fragment.initBeforeView();
		fragment.initView();
		fragment.initBusiness();
	}
}
