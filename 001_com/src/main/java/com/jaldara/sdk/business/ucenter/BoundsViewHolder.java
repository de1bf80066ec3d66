/*
 * Holds the views of one bounds row so BoundsAdapter looks them up once at inflation and then
 * reuses them from the row's tag.
 */
package com.jaldara.sdk.business.ucenter;

import android.widget.LinearLayout;
import android.widget.TextView;

class BoundsViewHolder {
	final BoundsAdapter adapter;
	BoundsViewHolder(BoundsAdapter adap){
		adapter=adap;
	}
	LinearLayout contentLayout;
	//金额
	TextView amountText;
	//余额金额
	TextView amountBalanceText;
	//描述
	TextView descText;
	//限制
	TextView conditionText;
	//设置时间
	TextView setimeText;
}
