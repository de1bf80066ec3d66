/*
 * Shows the current user's gift list in a ListView and handles the two gift requests, the list
 * fetch and the code claim, through its HttpCallback methods. Each onResume reloads the user and
 * that user's clicked-gift record from preferences, then fetches the list. A successful fetch
 * replaces datas, updates the host window's red tip and sends a broadcast. Tapping a row records
 * the gift id, then opens either the account security screen or the gift detail screen. A
 * successful claim copies the code to the clipboard and reruns onResume to refresh everything.
 */
package com.jaldara.sdk.business.gift;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.fwindow.MzwFloatWindowCenterActivity;
import com.jaldara.sdk.business.ucenter.AccountSecurityActivity;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.gift.GiftManager;
import com.jaldara.sdk.manager.gift.domain.GiftInfo;
import com.jaldara.sdk.manager.gift.domain.GiftItemData;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends BaseFragment implements HttpCallback{

	public static GiftFragment newInstance() {
		return new GiftFragment();
	}
	Activity relyActivity;
	private GiftListAdapter adapter = new GiftListAdapter(this);
	User user;

	/**
	 * Replaced wholesale by the fetched list in onSuccess. Row clicks index into it.
	 */
	List<GiftInfo> datas = new ArrayList<GiftInfo>();
	/**
	 * Comma-prefixed ids of tapped gifts, stored per user under the preference name "gift_" plus
	 * the user id. For example, tapping gift 12 and then gift 30 from an empty record gives
	 * ",12,30".
	 */
	String clickLs = "";
	String iconUrl = "";
	GiftItemData itemData;

	/** 具体礼包listview */
	@ViewInject(id = R.id.mzw_sdk_gift_listview)
	private ListView mzw_sdk_gift_listview;
	private String userid;

	private void getGiftListRequest() {
		GiftManager.fetchGiftList(relyActivity, this);
	}
	/**
	 * Requires relyActivity to be a MzwFloatWindowCenterActivity, because the cast happens before
	 * the null check.
	 */
	private void isShowGiftTips() {
		MzwFloatWindowCenterActivity act=(MzwFloatWindowCenterActivity) relyActivity;
		if(act!=null){
			if (AppConfig.hasNewGift) {
				// The alert index is the position of the value 1 in AppConfig.floatTabs;
				// if 1 is absent, indexOf returns -1 and that is what gets passed.
				act.showTipsRed(AppConfig.floatTabs.indexOf(1));
			} else {
				act.hideTipsRed(AppConfig.floatTabs.indexOf(1));
			}
			// Any receiver listening for the action "com.jaldara.gift" is notified whether the tip
			// was shown or hidden.
			Intent intent =new Intent();
			intent.setAction("com.jaldara.gift");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			relyActivity.sendBroadcast(intent);
		}
		
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		View v = inflater.inflate(R.layout.mzw_sdk_fragment_gift, container, false);
		return v;
	}

	@Override
	public void initBeforeView() {
		relyActivity = getActivity();
	}

	@Override
	public void initView() {
		mzw_sdk_gift_listview.setAdapter(adapter);
		mzw_sdk_gift_listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes datas directly, so it must stay the same list the adapter
				// shows.
				startDetail(datas.get(position));
			}
		});
	}
	
	/**
	 * An id is appended only when its text is not already in clickLs. The record is written back
	 * on every call, even when nothing changed.
	 */
	final void recordId(int id){
		if(!clickLs.contains(String.valueOf(id))){
			clickLs += ","+id;
		}
		PrefsHelper.savePrefString(relyActivity, "gift_"+user.getUserid(), "gift_click", clickLs);
	}

	/**
	 * The tap is recorded before the phone check, so it counts even when the user is sent off to
	 * bind a phone.
	 */
	final void startDetail(GiftInfo info) {
		recordId(info.getId());			
			if (StringUtils.isEmpty(user.getPhonenumber())) {
				showToast(R.string.olsdk_user_has_no_phone);
				// With no phone number, the user is sent to page 0 of the account security screen
				// instead of the detail screen.
				startActivity(new Intent(relyActivity, AccountSecurityActivity.class).putExtra("pageIndex", 0));
			}else {
				Intent intent = new Intent(new Intent(relyActivity, GiftDetailActivity.class));
				// The detail screen receives a nested bundle under "bundle", holding the gift as
				// "giftInfo" and the icon URL as "iconurl".
				Bundle bundle = new Bundle();
				bundle.putSerializable("giftInfo", info);
				bundle.putString("iconurl", iconUrl);
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The user must be non-null here, because getUserid is called on it straight away.
		user = AccountManager.getCurrentUser();
		clickLs = PrefsHelper.getPrefString(relyActivity, "gift_"+user.getUserid(), "gift_click", "");
		getGiftListRequest();
	}

	@Override
	public void onStart(String manager_token) {
		// Only the list fetch shows the first-load view. A code claim shows nothing while it
		// starts.
		if (manager_token.equals("GIFT_GETLIST")) {
			showFirstLoading();
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onSuccess(String manager_token, Bundle bundle) {
		if (manager_token.equals("GIFT_GETLIST")) {
			itemData = (GiftItemData) bundle.getSerializable("gift_list");
			// A null result or a total of 0 or less falls to the no-data layout, and datas keeps
			// its previous contents.
			if (itemData != null && itemData.getTotal() > 0) {
				datas = itemData.getGift();
				isShowGiftTips();
				adapter.notifyDataSetChanged();
				showContentLayout();
			} else {
				showNoDataLayout();
			}
		} else if (manager_token.equals("GIFT_GAINCODE")) {
			String code = bundle.getString("gift_code");
			// The copy and its toast only happen on API 11 and up. The refresh below runs either
			// way.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				ClipboardManager clipboard = (ClipboardManager) relyActivity.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(code);
				showToast(R.string.mzw_sdk_gift_copy_suc);
			}
			// Rerunning onResume rereads the user and click record and fetches the list again, so
			// the claimed gift's state is refreshed.
			onResume();
		}
	}

	@Override
	public void onCancel(String manager_token) {

	}

	@Override
	public void onFailure(String manager_token, String code, String msg) {
		// A failed list fetch swaps in the error layout. A failed claim only toasts the server
		// message.
		if (manager_token.equals("GIFT_GETLIST")) {
			showErrorLayout();
		} else if (manager_token.equals("GIFT_GAINCODE")) {
			showToast(msg);
		}
	}

	@Override
	public void onFinish(String manager_token) {

	}

}
