/*
 * Makes the Done key on IdAuthFragment's ID number field click its submit button. The click result
 * becomes the return value, and any other action returns false.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// 监听第二次输入框"Done"
class IdAuthButtonEditorListener implements TextView.OnEditorActionListener {
	// 最外部类
    final IdAuthFragment owner;
    
            // 构造方法
    IdAuthButtonEditorListener(IdAuthFragment activiy) {
        owner = activiy;
    }

	@Override
	// 判断用户按下的键值，进行处理
	public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
		boolean handled = false;	
		if(id == EditorInfo.IME_ACTION_DONE){
			handled = owner.submitButton.performClick();
		}
		return handled;
	}
	
}
