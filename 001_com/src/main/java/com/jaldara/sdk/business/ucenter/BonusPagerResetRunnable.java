package com.jaldara.sdk.business.ucenter;

class BonusPagerResetRunnable implements Runnable {

	final UcenterBonusActivity activity;
	
	BonusPagerResetRunnable(UcenterBonusActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Returns to the first page whenever this runs.
		activity.showFragment(0);
	}

}
