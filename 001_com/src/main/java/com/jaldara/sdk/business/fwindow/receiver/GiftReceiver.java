/*
 * Listens for one broadcast action and, when it arrives, calls FloatWindowHelper.refreshTipsRed().
 * register stores the action and registers this instance with the context given to the
 * constructor. onReceive reacts only to an intent whose action equals the stored one, so register
 * must run first.
 */
package com.jaldara.sdk.business.fwindow.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jaldara.sdk.business.fwindow.FloatWindowHelper;

/**
 * 注册查询是否存在新礼包的广播
 */
public class GiftReceiver extends BroadcastReceiver {

	/**
	 * 上下文
	 */
	private Context context = null;
	/**
	 * 广播接收
	 */
	private GiftReceiver receiver;
	/**
	 * 广播的动作
	 */
	private String action;

	/**
	 * 构建器
	 * 
	 * @param context 上下文
	 */
	public GiftReceiver(Context context) {
		this.context = context;
		this.receiver = this;

	}

	/**
	 * 注册方法
	 * 
	 * @param action
	 *           动作字符串
	 */
	public void register(String action) {
		// Stored so onReceive can check that an incoming intent carries this exact action.
		this.action = action;
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		context.registerReceiver(receiver, filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		String action = intent.getAction();
		if (action.equals(this.action)) {
			FloatWindowHelper.refreshTipsRed();

		}

	}
}
