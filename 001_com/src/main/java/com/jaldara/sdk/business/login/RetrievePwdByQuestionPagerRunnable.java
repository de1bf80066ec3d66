/*
 * Switches the activity's pager to the page index in idx, reading it when run executes rather than
 * when constructed.
 */
package com.jaldara.sdk.business.login;

class RetrievePwdByQuestionPagerRunnable implements Runnable {
	
	final LoginRetrievePwdByQuestionActivity activity;

	
	
	RetrievePwdByQuestionPagerRunnable(
			LoginRetrievePwdByQuestionActivity activity) {
		this.activity = activity;
	}


	@Override
	public void run() {
		activity.olsdk_base_pager_pager.setCurrentItem(activity.idx);
	}

}
