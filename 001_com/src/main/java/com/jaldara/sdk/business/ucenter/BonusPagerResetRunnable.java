package com.jaldara.sdk.business.ucenter;

class BonusPagerResetRunnable implements Runnable {

	final UcenterBonusActivity activity;
	
	BonusPagerResetRunnable(UcenterBonusActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Returns the pager to its first page whenever this runs.
		activity.mzw_sdk_id_pager_pager.setCurrentItem(0);
	}

}
