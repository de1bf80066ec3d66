/*
 * Shows the signed-in user's account center: avatar, name, app name, security level and a
 * four-entry action list that opens the edit-profile, pay-record, phone-binding and email-binding
 * pages. onCreate reads the current user first; when no one is logged in it starts the auto-login
 * page, finishes, and builds no views. The base class supplies the title bar and content
 * container, so initView must run before initContentView looks up the inflated views. onResume
 * rebuilds the security label, the action list and the pay-record count each time the page comes
 * back to the front.
 */
package com.jaldara.sdk.ucenter.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.libs.base.datainterface.impl.ImageLoader;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.R;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.general.page.ActivityPage;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.login.AutoLoginPage;
import com.jaldara.sdk.ucenter.bean.UserOperateBean;
import com.jaldara.sdk.ucenter.title.AbstractTitleActivityPage;
import com.jaldara.sdk.ucenter.view.OlsdkUserCenterListView;
import com.jaldara.sdk.utils.MzwSDKUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the item listener for the action list and as the click listener for the bind label.
 */
public class OlsdkUserCenterAcitivity extends AbstractTitleActivityPage implements OnItemClickListener, OnClickListener {

	private OlsdkUserCenterListView mOperateListView;

	private ImageView mUserIcon;

	private TextView mUserName;

	private TextView mGameName;

	private TextView mSaftLevel;

	private TextView mIsBind;

	private List<UserOperateBean> mOperateArrayList;

	private User user;

	private SharedPreferences spf;

	/**
	 * Kept apart from the base class's private count of the same name. 0 means the pay-record row
	 * shows no number.
	 */
	private int recordNum = 0;

	public OlsdkUserCenterAcitivity(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getData();
		// getData has already started the login page and called finish, so stop before touching
		// any views.
		if (user == null) {
			return;
		}
		initView();
		initContentView();
		initData();
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		user = AccountManager.getUser();
		if (user == null) {
			PageUtils.startPage(getContext(), AutoLoginPage.class);
			finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		user = AccountManager.getUser();
		// Security levels 0, 1 and 2 show as low, medium and high. The bind prompt is visible for
		// the first two.
		if (user.getSecuritylevel() == 0) {
			mSaftLevel.setText("低");
			mIsBind.setVisibility(View.VISIBLE);
		} else if (user.getSecuritylevel() == 1) {
			mSaftLevel.setText("中");
			mIsBind.setVisibility(View.VISIBLE);
			// The stored email entry is cleared only when its uid matches the current user's id.
			if(user.getUserid().equals(OlsdkEmailPrefenence.getInstance(activity, user).getUid())){
				OlsdkEmailPrefenence.getInstance(activity, user).deletedMail();
			}
		} else if (user.getSecuritylevel() == 2) {
			mSaftLevel.setText("高");
			// INVISIBLE hides the prompt but keeps its space in the layout.
			mIsBind.setVisibility(View.INVISIBLE);
		}
		// Mode 0 is MODE_PRIVATE. The file name comes from the base class, so both badge counts
		// read the same entries.
		spf = activity.getSharedPreferences(PAY_RECORD_PREFS, 0);
		// The badge count is the total number of entries in the pay-record SharedPreferences, re-read
		// on every resume, so the list shows any change made on another page.
		recordNum = spf.getAll().size();
		initOperateData();
		// A new adapter is set on each resume so the phone label and the count reflect the latest
		// data.
		mOperateListView.setAdapter(new OperateAdapter());
		mOperateListView.setOnItemClickListener(this);
	}

	/**
	 * 初始化操作数据
	 */
	private void initOperateData() {
		mOperateArrayList = new ArrayList<UserOperateBean>();
		UserOperateBean bean1 = new UserOperateBean(R.drawable.olsdk_ucenter_modify, "修改个人信息");
		UserOperateBean bean2 = new UserOperateBean(R.drawable.olsdk_ucenter_payrecord, "查看支付记录");
		// Position order here must match the switch in onItemClick: 0 edit, 1 pay record, 2 phone,
		// 3 email.
		UserOperateBean bean3 = new UserOperateBean(R.drawable.olsdk_ucenter_bindphone, isBindPhone());
		UserOperateBean bean4 = new UserOperateBean(R.drawable.olsdk_ucenter_bindemail, "绑定邮箱地址");
		mOperateArrayList.add(bean1);
		mOperateArrayList.add(bean2);
		mOperateArrayList.add(bean3);
		mOperateArrayList.add(bean4);
	}

	/**
	 * Returns a label, not a boolean. A null or empty phone number gives the bind prompt, and any
	 * other value gives the change-binding prompt.
	 */
	private String isBindPhone() {
		if (user.getPhonenumber() == null || user.getPhonenumber().equals("")) {
			return getContext().getString(R.string.olsdk_ucenter_bind_title_text_Phone);
		} else {
			return getContext().getString(R.string.olsdk_ucenter_change_bind_title_text_phone);
		}
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		initContentView(R.layout.olsdk_ucenter_layout);
		setTitleText(getContext().getString(R.string.olsdk_ucenter_title_text));
		// This page is the user center itself, so the title icon and its badge are hidden.
		setShowUCenter(false);
	}

	/**
	 * 初始化内容布局
	 */
	private void initContentView() {
		mOperateListView = (OlsdkUserCenterListView) findViewById(R.id.userOperateListView);
		mUserIcon = (ImageView) findViewById(R.id.userIconImage);
		mUserName = (TextView) findViewById(R.id.userName);
		mGameName = (TextView) findViewById(R.id.gameName);
		mSaftLevel = (TextView) findViewById(R.id.saftLevel);
		mIsBind = (TextView) findViewById(R.id.isBind);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		mIsBind.setOnClickListener(this);
		ImageLoader.display(mUserIcon, user.getIconpath(), true);
		mUserName.setText(user.getUsername());
		mGameName.setText(MzwSDKUtils.getAppName(activity));
		mGameName.setFocusable(true);
		mGameName.setFocusableInTouchMode(true);
		mGameName.requestFocus();
	}

	/**
	 * 操作Item点击事件监听
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Class<? extends ActivityPage> clazz = null;
		String eventId = "";
		// Each list position chooses the page to open and the event id to log.
		switch (position) {
		case 0: // 修改个人信息
			clazz = OlsdkModifyUserInfoAcitivity.class;
			eventId = "204005";
			break;
		case 1: // 查看支付记录
			clazz = OlsdkPayRecordActivity.class;
			eventId = "204006";
			break;
		case 2: // 绑定手机号码
			clazz = OlsdkBindPhonePage.class;
			eventId = "204007";
			break;
		case 3:
			clazz = OlsdkBindEmailPage.class;
			eventId = "204008";
			break;
		default:
			break;
		}
		// The click is logged before the new page starts.
		analytics(eventId);
		PageUtils.startPage(getContext(), clazz, null);
	}

	/**
	 * 操作Item适配器.
	 */
	private class OperateAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Returns 0 if the list has not been built yet.
			return mOperateArrayList != null ? mOperateArrayList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mOperateArrayList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			OperateViewHolder holder;
			// A recycled row reuses its tagged holder, so the view lookups happen only on first
			// inflation.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.olsdk_ucenter_operate_item, null);
				holder = new OperateViewHolder();
				holder.operateIcon = (ImageView) convertView.findViewById(R.id.operateIcon);
				holder.operateName = (TextView) convertView.findViewById(R.id.operateName);
				convertView.setTag(holder);
			} else {
				holder = (OperateViewHolder) convertView.getTag();
			}
			UserOperateBean bean = mOperateArrayList.get(position);
			holder.operateIcon.setImageResource(bean.getOperateImage());
			holder.operateName.setText(bean.getOperateName());
			// Only the pay-record row gets a count, and only when at least one entry exists.
			if (position == 1 && recordNum != 0) {
				Spannable payRecordNum = new SpannableString(new StringBuilder(String.valueOf(bean.getOperateName())).append("(")
						.append(recordNum > 9 ? "9+" : recordNum).append(")").toString());
				// The name has six characters, so "(" sits at index 6. For a count of 3, "(3)"
				// spans 6–9. For 12, the text shows "(9+)", spanning 6–10. Both spans are colored
				// red.
				payRecordNum.setSpan(new ForegroundColorSpan(Color.RED), 6, recordNum > 9 ? 10 : 9,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.operateName.setText(payRecordNum);
			}
			return convertView;
		}

		class OperateViewHolder {
			ImageView operateIcon;

			TextView operateName;
		}
	}

	/**
	 * 跳转至绑定手机页面
	 */
	@Override
	public void onClick(View v) {
		// Within this class, this listener is set only on the bind label, which opens the
		// phone-binding page.
		PageUtils.startPage(getContext(), OlsdkBindPhonePage.class, null);
	}

	/**
	 * Sends a click event with the given id through the analytics helper.
	 */
	public void analytics(String eventId) {
		AnalyticsHelper.getInstance(activity).clickLog(eventId);
	}

}
