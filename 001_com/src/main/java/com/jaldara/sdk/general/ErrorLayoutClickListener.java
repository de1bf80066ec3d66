package com.jaldara.sdk.general;

import android.view.View;

/**
 * 点击错误布局重新加载
 */
class ErrorLayoutClickListener implements View.OnClickListener {

	final LayoutStateFragment fragment;

	ErrorLayoutClickListener(LayoutStateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.initBeforeView();
		fragment.initView();
		fragment.initBusiness();
	}
}
