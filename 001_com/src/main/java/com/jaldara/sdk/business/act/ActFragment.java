/*
 * Shows a server-built activity page in a WebView. newInstance stores a base URL in the arguments,
 * and initBeforeView reads it back. It then sends a request carrying device info and user fields.
 * On success, the response body is used to sign those fields, and the URL is replaced with a
 * signed one under AppConfig.signUrl. initView then configures the WebView and loads that URL.
 * Links tapped inside the page open in BaseWebActivity, and the fragment's pause, resume and
 * destroy calls are passed on to the WebView.
 */
package com.jaldara.sdk.business.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.config.AppConfig;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.SignUtils;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.base.BaseWebActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;

import java.util.Map;

import org.apache.http.Header;

/**
 * 活动
 */
public class ActFragment extends BaseFragment {


    @SuppressLint("NewApi")
    private void initWebView() {

        mzw_sdk_id_active_webview.getSettings().setJavaScriptEnabled(true);
        mzw_sdk_id_active_webview.getSettings().setPluginState(WebSettings.PluginState.ON);

        mzw_sdk_id_active_webview.setWebChromeClient(new WebChromeClient());

        // setLayerType exists only from Honeycomb on, so older devices skip it; the class-level
        // lint suppression on this method covers that call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mzw_sdk_id_active_webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        mzw_sdk_id_active_webview.loadUrl(url);

        mzw_sdk_id_active_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageStarted resets error to -1, so the content layout appears only when no
                // onReceivedError arrived during this load.
                if (error == -1) {
                    showContentLayout();
                }
                // Runs once, on the first finished page: the fragment's own onPause and onResume
                // are invoked back to back, which also pauses and resumes the WebView, then isInit
                // blocks later repeats.
                if (!isInit) {
                    onPause();
                    onResume();
                    isInit = true;
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showFirstLoading();
                error = -1;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showErrorLayout();
                error = errorCode;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every navigation the page starts is routed to a new BaseWebActivity with the
                // detail title, and returning true keeps this WebView on its current page.
                startActivity(new Intent(relyActivity, BaseWebActivity.class).putExtra("title", getString(R.string.mzw_sdk_act_detail))
                        .putExtra("url", url)
                );
                return true;
            }


        });
    }

    /**
     * -1 means the current load has no error; otherwise it holds the last errorCode reported.
     */
    int error = -1;
    String url;
    @ViewInject(id = R.id.mzw_sdk_id_active_webview)
    private WebView mzw_sdk_id_active_webview;
    /**
     * Captured in initBeforeView and used as the context for the HTTP request and the link
     * intents.
     */
    Activity relyActivity;

    public static ActFragment newInstance(String url) {
        ActFragment fragment = new ActFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBeforeView() {
        relyActivity = getActivity();
        Bundle bundle = getArguments();
        url = bundle.getString("url");
        
        User u= AccountManager.getCurrentUser();
		  // With no signed-in user, the user id is omitted but accesstoken is still added, with a
		  // null value.
		  String accesstoken= u != null ? u.getAccesstoken() : null;
		  
		  final Map<String,String> map=ParamBuilder.getDeviceInfo();
		   if(u!=null){
		   map.put("uesrid", u.getUserid());
		   }
		   map.put("act", "notice");
		   map.put("actfunction", "activity");
		   map.put("accesstoken", accesstoken);

		   HttpHelper.request(relyActivity, new TextHttpResponseHandler(){

		   @Override
		   public void onFailure(int code, Header[] headers,
		     String responseBody, Throwable error) {
		   
		   }
		   @Override
		   public void onSuccess(int code, Header[] headers,
		     String responseBody) {
		   
		   // An empty key entry is present in the map while buildSignature runs, and is then
		   // overwritten with the computed signature.
		   map.put("key","");
		   String key= SignUtils.buildSignature(AppConfig.signUrl, map, responseBody);
		   map.put("key", key);
		   StringBuilder sb=new StringBuilder(AppConfig.signUrl+"?");
		   try {
		   // The "&key=" suffix is appended after the query, which already holds key, so key
		   // appears twice. If buildQueryString throws, the URL is just the base plus "?".
		   sb.append(SignUtils.buildQueryString(map)).append("&key=").append(key);
		   
		   } catch (Exception e) {
		   }
		   if(sb.toString().endsWith("&")){
		   sb.deleteCharAt(sb.length()-1);
		   }
		   // The argument URL is replaced by the signed one, which is what initWebView later
		   // loads.
		   ActFragment.this.url=sb.toString();
		  
		   // WebView setup is only triggered from this success callback, so the page is not
		   // configured until the request returns.
		   initView();
		   
		   }
		  }, false);	
       
    }

    @Override
    public void initView() {
        initWebView();
       
    }

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mzw_sdk_fragment_active, container, false);
    }
    
    /**
     * Set true by the first onPageFinished so the pause/resume cycle there happens only once per
     * fragment instance.
     */
    boolean isInit=false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks guard the injected WebView field in all three lifecycle overrides, since
        // these can run when it was never assigned.
        if(mzw_sdk_id_active_webview!=null){
            mzw_sdk_id_active_webview.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mzw_sdk_id_active_webview!=null){
            mzw_sdk_id_active_webview.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mzw_sdk_id_active_webview!=null){
            mzw_sdk_id_active_webview.onResume();
        }
    }
}
