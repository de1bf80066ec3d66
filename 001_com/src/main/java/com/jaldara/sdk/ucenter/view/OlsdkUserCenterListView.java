package com.jaldara.sdk.ucenter.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jaldara.sdk.pay.module.cardpay.MzwPayListView;

/**
 * 用户中心的操作列表: 按全部行的高度展开
 */
public class OlsdkUserCenterListView extends MzwPayListView {

	public OlsdkUserCenterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
