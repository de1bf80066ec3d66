package com.jaldara.sdk.business.ucenter;

class AccountSecurityPageSetter implements Runnable {
	final AccountSecurityActivity activity;
	AccountSecurityPageSetter(AccountSecurityActivity act){
		activity=act;
	}
	@Override
	public void run() { 
		
		// Runs posted, so the tab is switched to activity.idx after layout.
		activity.showFragment(activity.idx);
	}
}
