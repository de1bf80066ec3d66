/*
 * Runs a payment page in a WebView. The URL comes from the url extra, JavaScript is switched on,
 * and this activity is exposed to the page as wapPayCallBack, with its own WebViewClient and
 * long-click listener. onPayComplete closes all activities, reports the order as paid and opens
 * PaySuccessActivity with result_state 1. Back and title back mark the order cancelled and show a
 * cancel toast; title close hands off to the exit handler.
 */
package com.jaldara.sdk.business.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.report.OrderReporter;
import com.jaldara.sdk.business.pay.util.PayCancelHandler;
import com.jaldara.sdk.business.pay.util.PayExitHandler;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.service.Order;

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class WapPayActivity extends TitleDialogActivity {


    @ViewInject(id = R.id.mzw_sdk_id_wappay_webview)
    private WebView mzw_sdk_id_wappay_webview;

    Order mOrder;
    Bundle datas;
    // Starts true and is set false only by onPayComplete, after the page has finished on a
    // completed payment.
    boolean finishFlag = true;

    /** 支付成功：上报结果，打开支付成功页 */
    void onPayComplete() {
        hidenLoadingDialog();
        // Every activity is finished first, then the success page is started from this one.
        MzwApplication.getInstance().finishAllActivities();

        // 上报支付结果
        OrderReporter.reportSuccess(mOrder);

        Intent intent = new Intent(this, PaySuccessActivity.class);
        datas.putInt("result_state", 1);
        intent.putExtras(datas);
        startActivity(intent);
        finish();
        finishFlag = false;
    }

    @Override
    @SuppressLint("NewApi")
    public void initBusiness() {
        showLoadingDialog();
        datas = getIntent().getExtras();
        mOrder = OrderConverter.fromBundle(datas);
        String wapurl = datas.getString("url");

        // A URL containing type=mzw_pay gets its own title text.
        if (wapurl.contains("type=mzw_pay")) {
            setTitle("金豆支付");
        }

        mzw_sdk_id_wappay_webview.loadUrl(wapurl);
        mzw_sdk_id_wappay_webview.getSettings().setJavaScriptEnabled(true);

        mzw_sdk_id_wappay_webview.addJavascriptInterface(this, "wapPayCallBack");

        // Software layer rendering is used from API level 11.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            mzw_sdk_id_wappay_webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // From API level 21, mixed HTTP and HTTPS content is allowed in compatibility mode.
        if (Build.VERSION.SDK_INT >= 21) {
            mzw_sdk_id_wappay_webview.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mzw_sdk_id_wappay_webview
                .setOnLongClickListener(new WapPayLongClickListener(this));
        mzw_sdk_id_wappay_webview
                .setWebViewClient(new WapPayWebViewClient(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mzw_sdk_wappay_title));
    }

    @Override
    public void setView() {
        TAG = WapPayActivity.class.getSimpleName();
        setContentLayout(R.layout.mzw_sdk_activity_wappay);
        super.setView();
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first; after it, the order is marked cancelled and a cancel
        // toast is shown.
        super.onBackPressed();
        PayCancelHandler.markCancelled(mOrder);
        showCustomToast(R.layout.mzw_sdk_toast_paycancel);
    }

    @Override
    public void titleBack() {
        // Title back marks the order cancelled and shows the toast before it finishes the
        // activity.
        PayCancelHandler.markCancelled(mOrder);
        showCustomToast(R.layout.mzw_sdk_toast_paycancel);
        finish();
    }

    @Override
    public void titleClose() {
        // Close opens the exit handler with the order instead of finishing directly.
        PayExitHandler.show(this, mOrder);
    }

}
