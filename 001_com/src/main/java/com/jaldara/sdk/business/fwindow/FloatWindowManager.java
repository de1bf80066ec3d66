/*
 * Keeps one floating view in a window added through the system WindowManager. The view, its layout
 * params and the manager are held in static fields, so every caller works on the same objects.
 * show creates the view and params on first use, sets the window type, flags and size, restores a
 * saved position, and then attaches the view again. hide detaches the view and drops it, so the
 * next show builds a new one, while the params and the manager stay cached. isShowing and refresh
 * only act on the current view.
 */
package com.jaldara.sdk.business.fwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.PrefsHelper;

public class FloatWindowManager {


    /**
     * 小悬浮窗View的实例
     */
    private static FloatWindowView instance;

    /**
     * 小悬浮窗View的参数
     */
    private static WindowManager.LayoutParams layoutParams;

    /**
     * 用于控制在屏幕上添加或移除悬浮窗
     */
    private static WindowManager windowManager;

    /**
     * 创建悬浮球。
     *
     * @param context 必须为应用程序的Context.
     */
    public synchronized static void show(Context context) {
        // The local shadows the field but holds the same object, because getWindowManager caches
        // the first manager it obtains.
        WindowManager windowManager = getWindowManager(context);
        if (instance == null) {

            instance = new FloatWindowView(context);

        }
        if (layoutParams == null) {

            layoutParams = new WindowManager.LayoutParams();

        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // These flags let touches outside the small window reach whatever is below it, and keep
        // the window from taking key focus.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 将悬浮窗的宽高初始化为仅漏出 图标
        layoutParams.width = FloatWindowView.viewWidth;
        layoutParams.height = FloatWindowView.viewHeight;

        // 悬浮窗有没有设定位置
        String point = PrefsHelper.getPrefString(context, "mzw_spf", "mzw_float_point", "");
        if (StringUtils.isEmpty(point)) {
            layoutParams.x = 0;
            layoutParams.y = 30;
        } else {
            if (point.contains(",")) {
                String[] xy = point.split(",");
                if (xy.length > 1) {
                    layoutParams.x = Integer.valueOf(xy[0]);
                    layoutParams.y = Integer.valueOf(xy[1]);
                }
            }
        }

        layoutParams.packageName = context.getPackageName();

        instance.setParams(layoutParams);

        // A view still attached from an earlier show is removed first, since the manager will not
        // add a view that is already added.
        if (instance.getParent() != null) {
            windowManager.removeView(instance);
        }
        windowManager.addView(instance, layoutParams);

        Log.e("float init add-----", "***************************");
    }

    /**
     * 判断有没有悬浮球或菜单显示
     *
     * @return 当前有悬浮球或菜单显示返回true，没有的话返回false。
     */
    public static boolean isShowing() {
        // Returns false after hide, because hide clears the instance.
        return instance != null && instance.isIconShown();
    }

    /**
     * 将悬浮窗从屏幕上移除。
     *
     * @param context 必须为应用程序的Context.
     */
    public static void hide(Context context) {
        if (instance != null) {
            WindowManager windowManager = getWindowManager(context);
            // Removal errors are ignored so that the reference is cleared even when the view was
            // not attached.
            try {
                windowManager.removeView(instance);
            } catch (Exception e) {

            }
            instance = null;
        }
    }

    /**
     * 刷新提示
     */
    public static void refresh(Context context) {
        if (instance != null) {
            instance.refreshLayout();
        }
    }

    /**
     * 如果WindowManager还未创建，则创建一个新的WindowManager返回。否则返回当前已创建的WindowManager。
     *
     * @param context 必须为应用程序的Context.
     * @return WindowManager的实例，用于控制在屏幕上添加或移除悬浮窗。
     */
    private static WindowManager getWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

}
