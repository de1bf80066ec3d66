/*
 * Shows short toasts from plain text, string resources or a custom layout, using the application
 * instance when the caller passes a null context. Text toasts share one static Toast that is
 * created on first use and then updated in place, so a new message replaces the one showing.
 * Layout toasts are built fresh on each call, and the pay-cancel toast is a layout toast with a
 * fixed layout.
 */
package com.jaldara.sdk.core.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.R;

/**
 * Toast相关工具类
 */
public class ToastUtils {

    /** Context */
    private static Context appContext = MzwApplication.getInstance();

    /** Toast */
    private static Toast toast = null;

    /**
     * 显示Toast
     * 
     * @param context 上下文
     * @param resId 资源ID
     */
    public static void showToastResource(Context context , int resId) {
        if(context == null){
            context = appContext;
        }
        // The resource is resolved with the same fallback context before being shown as text.
        showToastText(context, context.getString(resId));
    }

    /**
     * 显示Toast
     * 
     * @param context 上下文
     * @param text 显示的内容
     */
    public static void showToastText(Context context, String text) {
        if(context == null){
            context = appContext;
        }
        // Null or empty text shows nothing and leaves the shared toast untouched.
        if (!TextUtils.isEmpty(text)) {
            if (toast == null) {
                // The first toast keeps makeText's default position; the bottom gravity below is
                // applied only when the shared toast is reused.
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30);//位于底部
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }
    
    /**
     * 显示配置的toast，只配置背景或布局
     * 
     * @param context 上下文
     * @param layoutId 布局文件
     */
    public static void showCustomToast(Context context, int layoutId) {
        if(context == null){
            context = appContext;
        }
        // The layout is inflated without a parent, so its root layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        // This is a separate local Toast, not the shared one, so text toasts never update it
        // through setText.
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30);//位于底部
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /** 支付取消提示（布局 mzw_sdk_toast_paycancel） */
    public static void showPayCancelToast(Context context) {
        showCustomToast(context, R.layout.mzw_sdk_toast_paycancel);
    }
}
