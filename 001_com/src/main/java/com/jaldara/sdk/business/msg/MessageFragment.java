/*
 * Lists the current user's messages and opens a clicked one in BaseWebActivity. initBeforeView
 * caches the activity and the user, and loads the ids of already clicked messages from preferences
 * named after the user id. initBusiness builds the adapter, then request asks MsgManager for the
 * list with this fragment as the HttpCallback. onSuccess fills the adapter, updates the host's red
 * tip and sends a broadcast; onFailure shows the error layout. onResume repeats initBeforeView and
 * request.
 */
package com.jaldara.sdk.business.msg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.fwindow.MzwFloatWindowCenterActivity;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.base.BaseWebActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.msg.MsgManager;
import com.jaldara.sdk.manager.msg.domain.MsgBean;
import com.jaldara.sdk.manager.msg.domain.MsgBeanData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * @ClassName: MessageFragment
 * @Description: 我的消息
 * 
 */
@SuppressLint("SimpleDateFormat")
public class MessageFragment extends BaseFragment implements HttpCallback {
	private MessageAdapter msgAdapter;
	@ViewInject(id = R.id.mzw_sdk_id_msg_listview)
	private ListView listView;
	String uid;
	private User user;
	private Activity relyActivity;

	/**
	 * 查看某个消息
	 * 
	 * @param url
	 */
	final void startDetail(String url) {
		startActivity(new Intent(relyActivity, BaseWebActivity.class).putExtra(
				"title", getString(R.string.mzw_sdk_msg_detail_title)).putExtra(
				"url", url));
	}

	/**
	 * Comma-joined clicked ids, e.g. ",5,7"; loaded in initBeforeView, then grown and saved by
	 * recordId.
	 */
	String clickLs = "";

	/**
	 * 请求数据
	 */
	private void request() {
		user = AccountManager.getCurrentUser();
		MsgManager.fetchMsgList(relyActivity, this);

	}

	@Override
	public void initBusiness() {
		initContentView();
		request();
	}

	@Override
	public void onStart(String tag) {
		if (tag.equals("MSG_GETLIST"))
			showFirstLoading();
	}

	@Override
	public void onCancel(String tag) {
	}

	@Override
	public void onFinish(String tag) {
	}

	private void isShowMsg() {
		MzwFloatWindowCenterActivity activity = (MzwFloatWindowCenterActivity) relyActivity;
		if (activity != null) {
			if (AppConfig.hasNewMsg) {
				// Passes the index of element 0 in floatTabs, not element 0 itself; the list is only
				// updated when the host activity is a MzwFloatWindowCenterActivity, and the cast
				// fails for any other activity.
				activity.showTipsRed(AppConfig.floatTabs.indexOf(0));
			} else
				activity.hideTipsRed(AppConfig.floatTabs.indexOf(0));
			// Once the red tip is set, a broadcast with action "com.jaldara.msg" goes to any
			// registered receivers.
			Intent intent = new Intent();
			intent.setAction("com.jaldara.msg");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			relyActivity.sendBroadcast(intent);
		}
	}

	/**
	 * Read by the click handler. It starts empty in initContentView and is replaced by each
	 * successful fetch.
	 */
	List<MsgBean> msgBeans;

	@Override
	public void onSuccess(String tag, Bundle result) {

		msgBeans = ((MsgBeanData) result
				.getSerializable("msg_list")).getMsgBeans();
		// isShowMsg and the adapter update run only for a non-empty list; otherwise the no-data
		// layout is shown.
		if (msgBeans != null && msgBeans.size() > 0) {
			isShowMsg();
			msgAdapter.setMessages(msgBeans);
			msgAdapter.notifyDataSetChanged();
			showContentLayout();
		} else {
			showNoDataLayout();
		}
	}

	@Override
	public void onFailure(String tag, String errorNo, String strMsg) {
		showErrorLayout();
	}

	/**
	 * 初始化主题布局
	 */
	private void initContentView() {
		msgBeans = new ArrayList<MsgBean>();
		msgAdapter = new MessageAdapter(this);
		listView.setAdapter(msgAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position equal to size gets through this guard (size 3, position 3);
				// clearMessageAlert re-checks with >=, so only 0 to size-1 reach get.
				if (msgBeans == null || msgBeans.size() < position) {
					return;
				}
				clearMessageAlert(position);
			}

			/**
			 * 记录点击的消息并打开详情
			 * 
			 * @param position
			 */
			private void clearMessageAlert(final int position) {

					if (msgBeans == null || position >= msgBeans.size())
					{
						return;
					}

					// The clicked item is checked: when it has no message center, the click on
					// that row is ignored.
					if (msgBeans.get(position).getMsgCenter() == null) // 过滤掉公告栏消息
					{
						return;

					}

					recordId(msgBeans.get(position).getId() + "");
					startDetail(msgBeans.get(position).getUrl());

			}

		});
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater
				.inflate(R.layout.mzw_sdk_fragment_message, container, false);
	}

	/**
	 * 记录点击过点击了消息
	 * 
	 * @param id
	 */
	final void recordId(String id) {
		// An id is appended only when clickLs does not already contain it as text. For example, ""
		// then 5 then 7 gives ",5,7", and a second 5 leaves it unchanged.
		if (!clickLs.contains(id))
			clickLs = clickLs + "," + id;
		// Saved under preference name "msg_" plus the user id and key "msg_click", where
		// initBeforeView reads it; a current user is required.
		PrefsHelper.savePrefString(relyActivity, "msg_" + user.getUserid(), "msg_click", clickLs);
	}

	/**
	 * 子类获取Activity的替代方案
	 */
	@Override
	public void initBeforeView() {
		relyActivity = getActivity();
		getIntentData();
		clickLs = PrefsHelper.getPrefString(relyActivity, "msg_" + user.getUserid(),
				"msg_click", "");
	}

	/**
	 * 获取当前用户
	 */
	private void getIntentData() {
		user = AccountManager.getCurrentUser();
	}

	public static String convert2String(long time) {
		// A new formatter per call means none is shared, as SimpleDateFormat is not thread-safe.
		// It uses the default time zone, so 0 in UTC gives "1970-01-01".
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date d = new Date(time);
		return format.format(d);
	}

	@Override
	public void onResume() {
		super.onResume();
		initBeforeView();
		request();
		// Refreshes the adapter with its current items; the fetched list is applied later in
		// onSuccess.
		msgAdapter.notifyDataSetChanged();
	}

	public static MessageFragment newInstance() {
		return new MessageFragment();
	}

}
