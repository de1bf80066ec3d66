/*
 * Makes a GridView that measures every row instead of a scrolling window, so it can sit inside a
 * ScrollView. The outer view then does the scrolling.
 */
package com.jaldara.sdk.general.view.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 *
 * 该Gridview用于ScrollView中,强制不滚动
 *
 */
public class ScrollViewChildGridView extends GridView {

    public ScrollViewChildGridView(Context context) {
        super(context);
    }

    public ScrollViewChildGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewChildGridView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replacing the height spec with AT_MOST and a huge size makes GridView measure all of its
        // rows at full height. Shifting MAX_VALUE right by 2 gives 536870911, which fits the
        // 30-bit size field of a MeasureSpec, leaving the top two bits for the mode.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
