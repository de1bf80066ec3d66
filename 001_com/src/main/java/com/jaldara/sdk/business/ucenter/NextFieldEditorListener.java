/*
 * Moves focus to ModifyPasswordFragment's newPwdEdit field when the keyboard's Next action fires,
 * and marks the event as consumed. For any other action it returns false, and the default
 * behaviour applies.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// 监听第一次输入框"Next"，如果为"Next"，重置焦点到下一个输入框
class NextFieldEditorListener implements TextView.OnEditorActionListener {
	 // 最外部类
    final ModifyPasswordFragment owner;
    
    // 构造方法
    NextFieldEditorListener(ModifyPasswordFragment activiy) {
        owner = activiy;
    }
    
	// 判断用户按下的键值，进行处理
	@Override
	public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
		boolean handled = false;
		if(id == EditorInfo.IME_ACTION_NEXT){
			this.owner.newPwdEdit.requestEditTextFocus();
			handled = true;
		}
		return handled;
	}

}
