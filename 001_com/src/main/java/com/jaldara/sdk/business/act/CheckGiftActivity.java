package com.jaldara.sdk.business.act;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.base.BaseWebActivity;

import java.text.DecimalFormat;

/**
 * 登录后的礼品卡弹框：标题显示礼品卡面值（extra "bonus"），页面来自 extra "gifturl"
 */
public class CheckGiftActivity extends BaseWebActivity {

	@Override
	public void initBeforeView() {
		double bonus = getIntent().getDoubleExtra("bonus", 0);
		getIntent().putExtra("title", getString(R.string.mzw_sdk_checkgift_title, new DecimalFormat("0.##").format(bonus)));
		getIntent().putExtra("url", getIntent().getStringExtra("gifturl"));
		super.initBeforeView();
	}
}
