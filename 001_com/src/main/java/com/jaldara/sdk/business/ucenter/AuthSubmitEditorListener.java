/*
 * Turns the keyboard's Done action into a click on the activity's submit button, so finishing the
 * last field submits the form.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// 监听第三次输入框"Done"
class AuthSubmitEditorListener implements TextView.OnEditorActionListener {
	// 最外部类
    final UcenterAuthNamesActivity activity;
    
     // 构造方法
    AuthSubmitEditorListener(UcenterAuthNamesActivity activiy) {
        this.activity = activiy;
    }
    
	@Override
	public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
		boolean handled = false;	
		if(id == EditorInfo.IME_ACTION_DONE){
			// The click result is returned, so the event counts as handled only if the button had
			// a click listener to run.
			handled = activity.mzw_sdk_id_setauth_submit.performClick();
		}
		return handled;
	}
	
}
