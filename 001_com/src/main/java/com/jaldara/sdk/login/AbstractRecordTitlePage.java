/*
 * Base for title-bar activity pages that always answers true from isRecord, so every subclass
 * inherits that flag.
 */
package com.jaldara.sdk.login;

import android.app.Activity;

import com.jaldara.sdk.ucenter.title.AbstractTitleActivityPage;

public abstract class AbstractRecordTitlePage extends AbstractTitleActivityPage {
	public AbstractRecordTitlePage(Activity activity) {
		super(activity);
	}

	@Override
	public boolean isRecord() {
		return true;
	}
	
}
