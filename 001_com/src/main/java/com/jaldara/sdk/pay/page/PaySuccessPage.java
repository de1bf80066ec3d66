/*
 * Shows the outcome page after a payment is submitted, with the paid amount and a status message.
 * onCreate reads the order and a status flag from the data bundle. In the processing branch it
 * shows a colored notice with an inline icon and a window from now to five minutes later. Last, it
 * formats the order amount into the money view.
 */
package com.jaldara.sdk.pay.page;

import android.app.Activity;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.ucenter.title.AbstractTitleActivityPage;
import com.jaldara.sdk.utils.viewparse.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 支付成功
 * 
 */
public class PaySuccessPage extends AbstractTitleActivityPage {

	/**
	 * Static and shared across instances, and used only from onCreate here; the hh pattern gives a
	 * 12-hour clock with no AM/PM marker, so 14:05 shows as 02:05.
	 */
	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("MM-dd hh:mm");
	
	@ViewInject(id = R.id.olsdk_pay_time_end)
	private TextView mTimeEndView;
	/** 支付金额 */
	@ViewInject(id = R.id.olsdk_pay_orderinfo_money)
	private TextView mMoneyView;
	@ViewInject(clickMethod = "back", id = R.id.olsdk_back_btn)
	private Button mBackButton;
	@ViewInject(id = R.id.olsdk_pay_success_wait_divider)
	private View mDividerView;
	@ViewInject(id = R.id.olsdk_pay_success_wait_layout)
	private View mWaitLayoutView;
	@ViewInject(id = R.id.olsdk_pay_success_title)
	private TextView mPaySuccessTitleView;
	@ViewInject(id = R.id.olsdk_pay_success_desc)
	private TextView mPaySuccessDescView;
	@ViewInject(id = R.id.olsdk_pay_time_now)
	private TextView mTimeStartView;

	private Activity mActivity;
	private MzwOrder mOrder;

	// 当前是否处于处理中的状态
	private boolean mProcessing;

	public PaySuccessPage(Activity activity) {
		super(activity);
		this.mActivity = activity;
	}

	/**
	 * Bound through mBackButton's ViewInject clickMethod name and closes the page.
	 */
	void back(View view) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.olsdk_pay_success);
		setShowUCenter(true);
		setTitleText(R.string.olsdk_pay_success_title);
		Bundle datas = getIntent().getBundleExtra("data");
		mOrder = (MzwOrder) datas.getSerializable("order");
		mProcessing = datas.getBoolean("status");
		mProcessing = true;
		if (mProcessing) {
			// Reveals the divider and waiting layout that carry the start and end times filled
			// below.
			mDividerView.setVisibility(View.VISIBLE);
			mWaitLayoutView.setVisibility(View.VISIBLE);
			// 设置内部的图片信息
			ImageSpan imageSpan = new ImageSpan(mActivity,R.drawable.olsdk_ucenter_icon);
			Spannable message = new SpannableString("已提交，正在处理中，请注意用户中心充值结果反馈信息");
			// The image span covers the single character at index 16 (end 17 exclusive) and draws
			// the icon in its place; the index counts into the literal text above, so editing that
			// text moves the icon.
			message.setSpan(imageSpan, 16, 17 , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			// Colors the whole message, including the span range, with one fixed color.
			message.setSpan(new ForegroundColorSpan(Color.parseColor("#f19420")), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mPaySuccessTitleView.setText(message);
			
			mPaySuccessDescView.setText(R.string.olsdk_pay_processing_time);
			Calendar calendar = Calendar.getInstance();
			Date now = calendar.getTime();
			// Adds five minutes to the start time, e.g. 10:58 gives 11:03, and the date moves on
			// when the window crosses midnight.
			calendar.add(Calendar.MINUTE, 5);
			Date end = calendar.getTime();
			mTimeStartView.setText(DATEFORMAT.format(now));
			mTimeEndView.setText(DATEFORMAT.format(end));
		} else {
			mDividerView.setVisibility(View.GONE);
			mWaitLayoutView.setVisibility(View.GONE);
			mPaySuccessTitleView.setText(R.string.olsdk_pay_success_info_pay);
			mPaySuccessDescView.setText(R.string.olsdk_pay_success_desc);
		}
		// The string resource is formatted with the order money and parsed as HTML, so markup in
		// the resource styles the amount.
		mMoneyView.setText(Html.fromHtml(getResources().getString(R.string.olsdk_pay_success_money, mOrder.getMoney())));

	}
}
