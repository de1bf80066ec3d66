/*
 * A clickable text span that forwards each click to the listener it wraps, so a plain click
 * listener can act as a link inside spanned text.
 */
package com.jaldara.sdk.business.notice;

import android.text.style.ClickableSpan;
import android.view.View;

class BonusLinkSpan extends ClickableSpan implements View.OnClickListener{
    final NoticeBonusActivity activity;
    private final View.OnClickListener clickListener;
    
    public BonusLinkSpan(NoticeBonusActivity activity,View.OnClickListener clickListener) {
        super();
        this.activity=activity;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View widget) {
        clickListener.onClick(widget);
    }
}
