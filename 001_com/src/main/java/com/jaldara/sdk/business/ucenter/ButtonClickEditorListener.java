/*
 * Lets the Next key on a ModifyPasswordFragment field act as its submit button: the button is
 * clicked, and its click result decides whether the action is consumed.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// 监听输入框"Next"，触发提交按钮点击
class ButtonClickEditorListener implements TextView.OnEditorActionListener {
	// 最外部类
    final ModifyPasswordFragment owner;
    
            // 构造方法
    ButtonClickEditorListener(ModifyPasswordFragment activiy) {
        owner = activiy;
    }

	@Override
	// 判断用户按下的键值，进行处理
	public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
		// This stays false for any action other than Next, so Done or Go fall through to the
		// default handling.
		boolean handled = false;	
		if(id == EditorInfo.IME_ACTION_NEXT){
			handled = owner.submitButton.performClick();
		}
		return handled;
	}
	
}
