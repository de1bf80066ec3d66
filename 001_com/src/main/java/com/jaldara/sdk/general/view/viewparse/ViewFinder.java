package com.jaldara.sdk.general.view.viewparse;

import android.content.Context;
import android.view.View;

/**
 * Lets injection find views and the context without depending on whether the source is an
 * Activity, a View or a dialog.
 */
public interface ViewFinder {
	/**
	 * 查找View
	 * 
	 * @param id
	 * @return
	 */
	View findView(int id);

	/**
	 * 获取上下文
	 * 
	 * @return
	 */
	Context getContext();
}
