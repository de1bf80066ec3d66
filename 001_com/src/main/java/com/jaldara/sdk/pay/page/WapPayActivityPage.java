/*
 * Shows a payment web page in a WebView and reports the outcome to a static PayListener. The
 * payment URL and the MzwOrder come from the intent's "data" bundle. A progress dialog is shown
 * while each page loads and hidden when it finishes. Each page title received is checked against a
 * stored title and URL fragment and against an Alipay cashier result URL; a match ends the page as
 * a success through goExit. Exactly one listener path is intended: goExit reports success, back
 * reports cancel, and onDestroy reports error -3 only if neither ran, which mProcessed tracks.
 */
package com.jaldara.sdk.pay.page;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.page.AbstractActivityPage;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.module.PayListener;

public class WapPayActivityPage extends AbstractActivityPage {

    /**
     * Static, so it is shared by every instance; setPayListener must be called before the page
     * opens or no outcome is delivered.
     */
    private static PayListener PAYLISTENER;

    private ProgressDialog mWaitDialog;

    private MzwOrder mOrder;

    /**
     * Set by goExit and onBackPressed so that onDestroy can tell an unfinished payment from one
     * that already reported its outcome.
     */
    private boolean mProcessed;

    public static void setPayListener(PayListener listener) {
        PAYLISTENER = listener;
    }

    public WapPayActivityPage(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
        mWaitDialog = new ProgressDialog(activity);
        mWaitDialog.setTitle(R.string.olsdk_pay_dialog_title);
        mWaitDialog.setMessage(getResources().getString(R.string.olsdk_pay_dialog_wap_loading));
        // The intent must carry a "data" bundle with "url" and "order" entries; if the bundle is
        // missing, the next line throws.
        Bundle datas = getIntent().getBundleExtra("data");
        String url = datas.getString("url");
        mOrder = (MzwOrder) datas.getSerializable("order");
        WebView webView = new WebView(activity);
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this page object to scripts in the loaded page under the name "wapPayCallBack".
        webView.addJavascriptInterface(this, "wapPayCallBack");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView and returns true, so navigation stays
                // inside the page instead of leaving the app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissWaitDialog();
                System.out.println("onPageFinished");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showWaitDialog();
                System.out.println("onPageStarted");
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Reads a title and URL fragment saved in the "pay_once" preferences; the current
                // page counts as the final one when its title equals the stored title and its
                // original URL contains the stored fragment.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("pay_once", 0);
                String localTitle = sharedPreferences.getString("title", "");
                String localOriginalurl = sharedPreferences.getString("originalurl", "");
                Log.i("mzw_title", "title:" + title + ",url:" + view.getOriginalUrl());
                // Catches everything, so a null title or null original URL makes the check fail
                // quietly instead of crashing the callback.
                try {
                    if (title.equals(localTitle)
                            && view.getOriginalUrl().contains(localOriginalurl)) {
                        goExit();
                    }
                    if (view.getOriginalUrl().contains(
                            "wapcashier.alipay.com/cashier/asyn_payment_result.htm")) {
                        goExit();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        });
        setContentView(webView);
    }

    private void showWaitDialog() {
        // Skips showing the dialog once the activity is finishing, and avoids showing it twice
        // when loads overlap.
        if (!activity.isFinishing() && mWaitDialog != null && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    private void dismissWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    public void exit(int code) {
    }

    public void goExit() {
        // Sets the flag before finish() so that the onDestroy this triggers does not also report
        // error -3.
        mProcessed = true;
        dismissWaitDialog();
        setResult(Activity.RESULT_OK);
        finish();
        if (PAYLISTENER != null) PAYLISTENER.onPaySuccess(mOrder);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Marks the page as handled so that onDestroy reports a cancel rather than an error.
        mProcessed = true;
        if (PAYLISTENER != null) PAYLISTENER.onPayCanceled(mOrder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reached only when the page is closed without goExit or a back press; the listener then
        // receives code -3.
        if (!mProcessed && PAYLISTENER != null) PAYLISTENER.onPayError(-3, mOrder);
    }

}
