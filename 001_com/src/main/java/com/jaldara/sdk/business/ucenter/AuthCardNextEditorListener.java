/*
 * Handles the soft keyboard's Next action by moving focus to the activity's ID card field and
 * reporting the event as consumed. Other actions, such as Done, return false and are left to the
 * system.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// 监听第二次输入框"Next"，如果为"Next"，重置焦点到下一个输入框
class AuthCardNextEditorListener implements TextView.OnEditorActionListener {
	// 最外部类
    final UcenterAuthNamesActivity activity;
    
            // 构造方法
    AuthCardNextEditorListener(UcenterAuthNamesActivity activiy) {
        this.activity = activiy;
    }
    
	// 判断用户按下的键值，进行处理
	@Override
	public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
		boolean handled = false;	
		if(id == EditorInfo.IME_ACTION_NEXT){
			this.activity.mzw_sdk_id_auth_card.requestEditTextFocus();
			handled = true;			
		}
		return handled;
	}

}
