package com.jaldara.sdk.business.fwindow;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.SystemInfoUtils;

/**
 * 拖动悬浮球时屏幕底部居中的关闭区域，把悬浮球拖到这里松手即隐藏悬浮球
 */
public class FloatCloseView extends TextView {

	/**
	 * 关闭区域的宽度
	 */
	public static int viewWidth;
	/**
	 * 关闭区域的高度
	 */
	public static int viewHeight;

	public FloatCloseView(Context context) {
		super(context);
		viewWidth = SystemInfoUtils.getScreenWidth(context) / 3;
		viewHeight = SystemInfoUtils.getScreenHeight(context) / 6;
		setGravity(Gravity.CENTER);
		setTextColor(0xFFFFFFFF);
		setText(R.string.mzw_float_close_hint);
	}
}
