package com.jaldara.sdk.business.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.feedback.adapter.MyFeedBackAdapter;
import com.jaldara.sdk.business.feedback.adapter.MyFeedBackAdapter.ReplyListener;
import com.jaldara.sdk.business.feedback.domain.AdapterItemFeedBack;
import com.jaldara.sdk.business.feedback.domain.AdapterItemFeedBackReply;
import com.jaldara.sdk.business.feedback.domain.ResponseMyFeedBack;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.feedback.FeedbackManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈 详情fragment
 */
@SuppressLint("SimpleDateFormat")
public class MyFeedBackFragment extends BaseFragment implements OnClickListener,
		 OnTouchListener, ReplyListener, HttpCallback{

	/**
	 * Shows the user's own feedback list and replies to it. Unread replies are the server's reply
	 * total minus the total last stored under "feedback_replytotal".
	 */
	private static final int RESPONSE_SUCCESS = 1;
	private static final int FEED_RESPONSE = 2;

	@ViewInject(id = R.id.mzw_sdk_id_myquestion_listview)
	private ListView listView;
	@ViewInject(id = R.id.mzw_sdk_id_myquestion_qq_01)
	private TextView mzw_sdk_id_myquestion_qq_01;
	@ViewInject(id = R.id.mzw_sdk_id_myquestion_qq_02)
	private TextView mzw_sdk_id_myquestion_qq_02;
	@ViewInject(id=R.id.mzw_sdk_id_myquestion_surface)
	private RelativeLayout rootview;
	private List<AdapterItemFeedBack> feedBacks;

	private Activity relyActivity;
	// 回复的popupwindow
	private PopupWindow replyPopupWindow;

	private Handler mHandler;
	private int currentReplyTotal =0 ;
	private int lastReplyTotal = 0;
	MyFeedBackAdapter mfba;

	public static MyFeedBackFragment newInstance() {
		MyFeedBackFragment fragment = new MyFeedBackFragment();
		return fragment;
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.mzw_sdk_feedback_pager_01,
				container, false);
		return view;
	}

	@Override
	public void initBeforeView() {
		relyActivity = getActivity();
		showLoadingDialog();
		// The list is requested here and again in initBusiness. Each response rebinds the adapter.
		FeedbackManager.getMyFeedList(relyActivity, this);
	}

	@Override
	public void initBusiness() {
		initContentView();
		// 我的反馈
		FeedbackManager.getMyFeedList(relyActivity, this);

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
		showToast(msg);
	}

	@Override
	public void onSuccess(String tag, Bundle extra) {
		hidenLoadingDialog();
		if (tag.equals("FEEDBACK_MYFEEDLIST")) {// 获取我的反馈
			try {
				// Any failure while reading the bean, such as a missing or mistyped extra, is only
				// printed and leaves the current view unchanged.
				ResponseMyFeedBack bean = (ResponseMyFeedBack) extra.getSerializable("feedback_mylist");
				feedBacks = bean.getData();
				if (feedBacks == null) {
					feedBacks = new ArrayList<AdapterItemFeedBack>();
				}
				// Worked example: the server reports 7 and 5 is stored, so the title shows 2. The
				// stored value changes only when the list is touched.
				currentReplyTotal = bean.getReplytotal();
				lastReplyTotal  =PrefsHelper.getPrefInt(relyActivity, "mzw_spf", "feedback_replytotal", 0);
				// The list shows only when replytotal is above 0. Feedback with no replies at all
				// leads to the no-data layout.
				if (currentReplyTotal>0) {
					//有数据
					showContentLayout();
					((FeedBackActivity) relyActivity).modifyTitles(currentReplyTotal-lastReplyTotal);
					for (AdapterItemFeedBack adapterItemFeedBack : feedBacks) {
						adapterItemFeedBack
								.setFeedBackQuestion(adapterItemFeedBack
										.getContent());
						if (adapterItemFeedBack.getReply() != null && adapterItemFeedBack.getReply().size()>0) {
							adapterItemFeedBack.setFeedBackState("已回复");
						} else {
							adapterItemFeedBack.setFeedBackState("未回复");
						}
					}
					mfba.setmFeedBackBeans(feedBacks);
					mfba.notifyDataSetChanged();
				} else {
					//没有数据 显示缺省页
					showNoDataLayout();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (tag.equals("FEEDBACK_MYFEEDLIST_REPLY")) {// 回复反馈问题
			// 返回反馈结果
			if ("0".equals(extra.getString("code"))) {
				showToast(R.string.mzw_sdk_feedback_reply_success);
				// The popup closes only on success, so the typed reply survives an error.
				replyPopupWindow.dismiss();
				//刷新数据
				showLoadingDialog();
				FeedbackManager.getMyFeedList(relyActivity, this);
				
			} else {
				showToast(R.string.mzw_sdk_feedback_reply_error);
			}
		}

	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.mzw_sdk_id_myquestion_qq_01:
			// QQ1
			AppInfoUtils.openQq(relyActivity, getQQ1());
			break;
		case R.id.mzw_sdk_id_myquestion_qq_02:
			// QQ2
			AppInfoUtils.openQq(relyActivity, getQQ2());
			break;
		
		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	private void initContentView() {
		mzw_sdk_id_myquestion_qq_01.setText(getString(R.string.mzw_sdk_feed_q1_short, getQQ1()));
		mzw_sdk_id_myquestion_qq_02.setText(getString(R.string.mzw_sdk_feed_q2_short, getQQ2()));
		mzw_sdk_id_myquestion_qq_01.setOnClickListener(this);
		mzw_sdk_id_myquestion_qq_02.setOnClickListener(this);
		// feedBacks is null until the first response arrives. onSuccess supplies the real list via
		// setmFeedBackBeans.
		mfba = new MyFeedBackAdapter(getContext(), feedBacks, this);
		listView.setAdapter(mfba);
		listView.setOnTouchListener(this);

	}

	protected void showReplyPopupWindow(final String questionid) {
		// 设置显示view
		View popupWindowView = LayoutInflater.from(relyActivity).inflate(
				R.layout.mzw_sdk_reply_popup_layout, null);
		final EditText replyEdit = (EditText) popupWindowView.findViewById(R.id.mzw_sdk_id_popupwindow_editText);
		// 回复按钮
		Button popupwindowOk = (Button) popupWindowView
				.findViewById(R.id.mzw_sdk_id_popupwindow_btn);

		popupwindowOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 回复
				String content = replyEdit.getText().toString();
				submitReply(questionid, content);
			}
		});
		// The fourth argument makes the popup focusable, so its EditText receives keyboard input.
		replyPopupWindow = new PopupWindow(popupWindowView, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		replyPopupWindow.setTouchable(true);
		// Returning false means touches are not consumed here and reach the popup's views
		// normally.
		replyPopupWindow.setTouchInterceptor(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		replyPopupWindow.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
			}
		});

		// 设置背景
		Drawable background = getResources().getDrawable(R.drawable.mzw_sdk_popupwindow);
		replyPopupWindow.setBackgroundDrawable(background);

		replyPopupWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		
	}

	/**
	 * Uses the same 10 to 150 character limit as new feedback.
	 */
	final void submitReply (String questionid, String content) {
		if (content.length() < 10) {
			showToast(R.string.mzw_sdk_feedback_10to150);
		} else if (content.length() > 150) {
			showToast(R.string.mzw_sdk_feedback_toolong);
		} else {
			// 发送回复请求
			showLoadingDialog();
			FeedbackManager.replyFeedback(relyActivity, questionid, content, this);
		}
		
	}
	
	/**
	 * The stored value may hold two numbers separated by a comma, and this returns the first.
	 * "111,222" gives "111". "111," splits into one element only, so the whole "111," is returned.
	 */
	private String getQQ1(){
		String qq1 = PrefsHelper.getPrefString(relyActivity, "mzw_spf", "mzw_poster_qq", "1234567890");
		if (!StringUtils.isEmpty(qq1) && qq1.contains(",")) {
			String split[] = qq1.split(",");
			if (split.length > 1) {
				qq1 = split[0];
			}
		}
		return qq1;
	}
	
	/**
	 * "111,222" gives "222". "111,,222" gives an empty second part, so it falls back to "111". A
	 * value without a comma is returned whole.
	 */
	private String getQQ2(){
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

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.mzw_sdk_id_myquestion_listview:
			
			// Touching the list marks all replies as seen. It stores the current total, clears the
			// title count and sends "tips_red".
			PrefsHelper.savePrefInt(relyActivity, "mzw_spf", "feedback_replytotal", currentReplyTotal);
			((FeedBackActivity) relyActivity).modifyTitles(0);
			Intent intent = new Intent();
			intent.setAction("tips_red");
			relyActivity.sendBroadcast(intent);
			break;
		default:
			break;
		}
		// Returns false so the list still scrolls and handles clicks.
		return false;
	}

	@Override
	public void onReplyItemClick(AdapterItemFeedBackReply reply) {
		showReplyPopupWindow(reply.getReplyid());
	}
	
}
