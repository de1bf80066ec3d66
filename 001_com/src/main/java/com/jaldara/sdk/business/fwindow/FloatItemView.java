/*
 * Inflates one floating-menu item layout into this LinearLayout and keeps its TextView. Each
 * construction overwrites the static itemWidth and itemHeight with that TextView's layout-param
 * size, so they hold the values from the most recently built item.
 */
package com.jaldara.sdk.business.fwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;

public class FloatItemView extends LinearLayout {

	public static int itemHeight;
	public static int itemWidth;
	private TextView textView;

	public FloatItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.mzw_sdk_menu_float_view_item,
				this);
		this.textView = ((TextView) findViewById(R.id.item));
		itemWidth = this.textView.getLayoutParams().width;
		itemHeight = this.textView.getLayoutParams().height;
	}

	public TextView getTextView() {
		return this.textView;
	}
}
