/*
 * Moves focus to the ID card field of UcenterAuthNamesActivity when the soft keyboard's Next
 * action fires on the field this listener is attached to. Any other action returns false, so the
 * default editor handling still runs.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// 监听输入框"Next"，如果为"Next"，重置焦点到身份证输入框
class AuthCardFallbackEditorListener implements TextView.OnEditorActionListener {
	// 最外部类
    final UcenterAuthNamesActivity activity;
    
            // 构造方法
    AuthCardFallbackEditorListener(UcenterAuthNamesActivity activiy) {
        this.activity = activiy;
    }
    
	@Override
	// 判断用户按下的键值，进行处理
	public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
		boolean handled = false;	
		if(id == EditorInfo.IME_ACTION_NEXT){
			this.activity.mzw_sdk_id_auth_card.requestEditTextFocus();
			handled = true;			
		}
		return handled;
	}
	
}
