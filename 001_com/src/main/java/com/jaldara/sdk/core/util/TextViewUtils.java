/*
 * Turns on underlining and anti-aliasing for the paint that draws a TextView's text.
 */
package com.jaldara.sdk.core.util;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * TextView的工具类，用于对TextView进行操作。
 */
public class TextViewUtils {

	/**
	 * TextView底部增加下换线
	 * @param textView
	 */
	public static void underlineText(TextView textView){
		// setFlags replaces every existing paint flag with the underline flag alone, which is why
		// anti-aliasing is switched back on next.
		textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		textView.getPaint().setAntiAlias(true);//抗锯齿
	}
}
