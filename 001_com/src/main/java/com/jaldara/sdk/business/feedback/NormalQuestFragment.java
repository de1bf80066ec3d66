/*
 * Shows common questions split into three tabs loaded from the server, plus two contact entries
 * read from preferences. initBeforeView creates empty lists, shows a loading dialog and requests
 * the questions from FeedbackManager, and initContentView builds one adapter over the account
 * list. When onSuccess receives "FEEDBACK_NORMAL", the first three response entries set the tab
 * titles and replace the three lists, and the account list is shown. Tab clicks swap which list
 * that single adapter shows. The contact labels open the values from getQQ1 and getQQ2 through
 * AppInfoUtils.openQq.
 */
package com.jaldara.sdk.business.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.feedback.adapter.NormalFeedBackAdapter;
import com.jaldara.sdk.business.feedback.domain.AdapterItemNormalQuest;
import com.jaldara.sdk.business.feedback.domain.AdapterItemNormalQuestType;
import com.jaldara.sdk.business.feedback.domain.ResponseNormalQuest;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.feedback.FeedbackManager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "SimpleDateFormat", "ResourceAsColor" })
public class NormalQuestFragment extends BaseFragment implements OnClickListener,
		HttpCallback {

	private static final int RESPONSE_SUCCESS = 1;

	@ViewInject(id = R.id.mzw_sdk_id_mynormalquestion_account_btn)
	private Button accountButton;
	@ViewInject(id = R.id.mzw_sdk_id_mynormalquestion_pay_btn)
	private Button payButton;
	@ViewInject(id = R.id.mzw_sdk_id_mynormalquestion_other_btn)
	private Button otherButton;
	@ViewInject(id = R.id.mzw_sdk_id_mynormalquestion_listview)
	private ListView listView;
	@ViewInject(id = R.id.mzw_sdk_id_normalquestion_qq_01)
	private TextView mzw_sdk_id_normalquestion_qq_01;
	@ViewInject(id = R.id.mzw_sdk_id_normalquestion_qq_02)
	private TextView mzw_sdk_id_normalquestion_qq_02;

	// A single adapter is reused for all tabs, and its list is swapped with setmNormalQuestBeans.
	private NormalFeedBackAdapter fba = null;

	/**
	 * 底部list的集合
	 */
	private List<AdapterItemNormalQuest> accountFeedBacks = null;
	private List<AdapterItemNormalQuest> payFeedBacks = null;
	private List<AdapterItemNormalQuest> otherFeedBacks = null;

	private Activity relyActivity;

	private Handler mHandler;

	public static NormalQuestFragment newInstance() {
		NormalQuestFragment fragment = new NormalQuestFragment();
		return fragment;
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.mzw_sdk_feedback_pager_02,
				container, false);
		return view;
	}

	@Override
	public void initBeforeView() {
		relyActivity = getActivity();
		// Starting with empty lists means a tab click before the response arrives shows an empty
		// list rather than handing the adapter null.
		accountFeedBacks = new ArrayList<AdapterItemNormalQuest>();
		payFeedBacks = new ArrayList<AdapterItemNormalQuest>();
		otherFeedBacks = new ArrayList<AdapterItemNormalQuest>();
		// 发送常见问题请求
		showLoadingDialog();
		FeedbackManager.getNormalQuestions(relyActivity, this);
	}

	@Override
	public void initBusiness() {
		initContentView();
	}

	@Override
	public void onCancel(String tag) {

	}

	@Override
	public void onStart(String tag) {

	}

	@Override
	public void onFinish(String tag) {
		hidenLoadingDialog();
	}

	@Override
	public void onFailure(String tag, String code, String msg) {
		// The server's message is shown as received.
		showToast(msg);
	}

	@Override
	public void onSuccess(String tag, Bundle extra) {
		hidenLoadingDialog();
		if (tag.equals("FEEDBACK_NORMAL")) {// 常见问题
			try {
				// Expects at least three AdapterItemNormalQuestType entries, in account, pay,
				// other order. Any exception is caught and shown as a parse-error toast, but
				// earlier steps stay applied. For example, with only two entries, get(2) fails
				// after two titles are set, and all three lists stay unchanged.
				ResponseNormalQuest bean = (ResponseNormalQuest) extra.getSerializable("feedback_normal");
				accountButton.setText(((AdapterItemNormalQuestType) bean.getData().get(0)).getTitle());
				payButton.setText(((AdapterItemNormalQuestType) bean.getData().get(1)).getTitle());
				otherButton.setText(((AdapterItemNormalQuestType) bean.getData().get(2)).getTitle());
				accountFeedBacks = ((AdapterItemNormalQuestType) bean.getData().get(0)).getQuestions();
				payFeedBacks = ((AdapterItemNormalQuestType) bean.getData().get(1)).getQuestions();
				otherFeedBacks = ((AdapterItemNormalQuestType) bean.getData().get(2)).getQuestions();
				fba.setmNormalQuestBeans(accountFeedBacks);
				fba.notifyDataSetChanged();
			} catch (Exception e) {
				showToast("数据解析错误");
			}
		}

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mzw_sdk_id_mynormalquestion_account_btn:
			// 点击账号充值类型，修改显示样式
			setButtonStyle(1);
			// Each tab click restyles the tabs, then points the adapter at that tab's list.
			fba.setmNormalQuestBeans(accountFeedBacks);
			fba.notifyDataSetChanged();
			break;

		case R.id.mzw_sdk_id_mynormalquestion_pay_btn:
			// 点击支付类型，修改显示样式
			setButtonStyle(2);
			fba.setmNormalQuestBeans(payFeedBacks);
			fba.notifyDataSetChanged();
			break;

		case R.id.mzw_sdk_id_mynormalquestion_other_btn:
			// 点击其他类型，修改显示样式
			setButtonStyle(3);
			fba.setmNormalQuestBeans(otherFeedBacks);
			fba.notifyDataSetChanged();
			break;
		case R.id.mzw_sdk_id_normalquestion_qq_01:
			// QQ1
			AppInfoUtils.openQq(relyActivity, getQQ1());
			break;
		case R.id.mzw_sdk_id_normalquestion_qq_02:
			// QQ2
			AppInfoUtils.openQq(relyActivity, getQQ2());
			break;

		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	private void initContentView() {
		// Each label is filled in by formatting the string resource with the value from getQQ1 or
		// getQQ2.
		mzw_sdk_id_normalquestion_qq_01.setText(getString(R.string.mzw_sdk_feed_q1_short, getQQ1()));
		mzw_sdk_id_normalquestion_qq_02.setText(getString(R.string.mzw_sdk_feed_q2_short, getQQ2()));
		mzw_sdk_id_normalquestion_qq_01.setOnClickListener(this);
		mzw_sdk_id_normalquestion_qq_02.setOnClickListener(this);
		fba = new NormalFeedBackAdapter(getContext(),accountFeedBacks);
		listView.setAdapter(fba);
		accountButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		otherButton.setOnClickListener(this);

	}

	/**
	 * 设置文字样式
	 */
	@SuppressWarnings("deprecation")
	private void setButtonStyle(int btn) {
		accountButton.setTextColor(getResources().getColor(
				R.color.mzw_sdk_fedback_button_textcolor));
		accountButton
				.setBackgroundResource(R.drawable.mzw_sdk_mypay_top_btn_nor);
		payButton.setTextColor(getResources().getColor(
				R.color.mzw_sdk_fedback_button_textcolor));
		payButton.setBackgroundResource(R.drawable.mzw_sdk_mypay_top_btn_nor);
		otherButton.setTextColor(getResources().getColor(
				R.color.mzw_sdk_fedback_button_textcolor));
		otherButton.setBackgroundResource(R.drawable.mzw_sdk_mypay_top_btn_nor);
		// Only the look changes here, and no type value is recorded.
		switch (btn) {
		case 1:
			accountButton.setTextColor(getResources().getColor(
					R.color.mzw_sdk_mypay_top_text_stressed_color));
			accountButton
					.setBackgroundResource(R.drawable.mzw_sdk_mypay_top_btn_selected);
			break;
		case 2:
			payButton.setTextColor(getResources().getColor(
					R.color.mzw_sdk_mypay_top_text_stressed_color));
			payButton
					.setBackgroundResource(R.drawable.mzw_sdk_mypay_top_btn_selected);
			break;
		case 3:
			otherButton.setTextColor(getResources().getColor(
					R.color.mzw_sdk_mypay_top_text_stressed_color));
			otherButton
					.setBackgroundResource(R.drawable.mzw_sdk_mypay_top_btn_selected);
			break;

		}
	}
	
	
	private String getQQ1(){
		// Reads "mzw_poster_qq" from the "mzw_spf" preferences and keeps the part before the first
		// comma: "111,222" gives "111". "111," stays "111," because split drops the trailing empty
		// part and leaves one element.
		String qq1 = PrefsHelper.getPrefString(relyActivity, "mzw_spf", "mzw_poster_qq", "1234567890");
		if (!StringUtils.isEmpty(qq1) && qq1.contains(",")) {
			String split[] = qq1.split(",");
			if (split.length > 1) {
				qq1 = split[0];
			}
		}
		return qq1;
	}
	
	private String getQQ2(){
		// Takes the second comma part: "111,222" gives "222", and ",222" gives "222". If the
		// second part is empty, as in "111,,333", it falls back to the first, "111". With no comma
		// both labels show the same value.
		String qq2 = PrefsHelper.getPrefString(relyActivity, "mzw_spf", "mzw_poster_qq","1234567890");
		if (!StringUtils.isEmpty(qq2) && qq2.contains(",")) {
			String split[] = qq2.split(",");
			if (split.length > 1) {
				qq2 = split[1];
				if (StringUtils.isEmpty(qq2)) {
					qq2 = split[0];
				}
			}
		}

		return qq2;
	}

}
