/*
 * Copies the first order number it was given to the system clipboard when the view is
 * long-pressed, then shows a long toast in the owning activity.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * 订单号复制控制器
 */
class OrderNoCopyListener implements View.OnLongClickListener {
    /**
     * Only index 0 is ever read.
     */
    private final String[] orderNos;
    final UcenterPayRecordInfoActivity activity;

    OrderNoCopyListener(UcenterPayRecordInfoActivity activity, String[] args) {
        this.activity = activity;
        this.orderNos = args;
    }

    @Override
    public boolean onLongClick(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(orderNos[0]);
        Toast.makeText(activity, "订单编号已复制！", Toast.LENGTH_LONG).show();
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
