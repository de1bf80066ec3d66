/*
 * Broadcast receiver that, once registered for one action on the context given at construction,
 * refreshes the floating window through FloatWindowManager when a broadcast with that action
 * arrives.
 */
package com.jaldara.sdk.business.fwindow.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jaldara.sdk.business.fwindow.FloatWindowManager;

public class BonusReceiver extends BroadcastReceiver {
	 private String action;
	 private Context context = null;
	 private BonusReceiver self;
	 public BonusReceiver(Context context) {
		    this.context = context;
		    this.self = this;
	 }
	 
	 /**
	  * Must run before a broadcast can reach onReceive, because it stores the action that
	  * onReceive compares against.
	  */
	 public void register(String action) {
		 this.action = action;
		  IntentFilter filter = new IntentFilter();
		  filter.addAction(action);
		  this.context.registerReceiver(self, filter);
	 }
	 @Override
	 public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals(action)){
			FloatWindowManager.refresh(context);
		}
	 }
}
