/*
 * View for one tab that inflates its layout into itself and copies the text view's layout width
 * and height into static fields.
 */
package com.jaldara.sdk.business.fwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;

public class TabItemView extends LinearLayout {

	private TextView textView;
    /**
     * Static, so each new instance overwrites both sizes for every reader; they are 0 before the
     * first instance exists.
     */
    public static int itemWidth ;
    public static int itemHeight ;

	public TabItemView(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.mzw_sdk_window_center_tab_item_view, this);
		
		textView = (TextView) findViewById(R.id.text);
		itemWidth = textView.getLayoutParams().width;
		itemHeight = textView.getLayoutParams().height;

		
	}

	public TextView getTextView() {
		return textView;
	}
}
