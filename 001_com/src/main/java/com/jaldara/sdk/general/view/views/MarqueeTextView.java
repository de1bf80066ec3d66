/*
 * TextView that always reports itself focused and ignores focus changes, so TextView's
 * focus-dependent marquee scrolling keeps running after another view takes focus.
 */
package com.jaldara.sdk.general.view.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.TextView;

/**
 * 用于显示滚动标签
 */
public class MarqueeTextView extends TextView {

	public  MarqueeTextView(Context context) {
		 super(context);
	}

	public  MarqueeTextView(Context context,AttributeSet attrs) {
		 super(context, attrs);
	}

	public  MarqueeTextView(Context context, AttributeSet attrs,int defStyle){
		 super(context, attrs, defStyle);
	}
	/**
	 * Returning true fixes the focus state that the marquee checks; the debug annotation only
	 * exposes this value to view debugging tools.
	 */
	@Override
	@ViewDebug.ExportedProperty(category="focus")
	public boolean isFocused() {
		return true;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		// 忽略焦点变化，保持一直滚动
	}
}
