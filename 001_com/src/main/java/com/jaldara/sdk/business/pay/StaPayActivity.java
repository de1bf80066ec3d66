/*
 * Offers a reward for watching a video ad. initBeforeView reads the ad ids and product text from
 * the intent and initialises the ad SDK with an event listener. initView fills in the app icon,
 * app name and product, and hides the done button. The show button plays a video when the SDK
 * reports one ready and otherwise asks it to load. The done button reports result 1 with the
 * product text to AppConfig.staPayCallback and then closes. Pause, resume and destroy are passed
 * on to the SDK, which is released on destroy.
 */
package com.jaldara.sdk.business.pay;

import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatra.client.ads.ADSDK;
import com.veltatra.client.ads.AYAdParams;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;

public class StaPayActivity extends TitleDialogActivity implements View.OnClickListener {

    @ViewInject(id = R.id.mzw_sdk_id_stapay_appicon)
    private ImageView mzw_sdk_id_stapay_appicon;
    @ViewInject(id = R.id.mzw_sdk_id_stapay_gamename)
    private TextView mzw_sdk_id_stapay_gamename;
    @ViewInject(id = R.id.mzw_sdk_id_stapay_product)
    private TextView mzw_sdk_id_stapay_product;
    @ViewInject(id = R.id.mzw_sdk_id_stapay_showvideo)
    Button mzw_sdk_id_stapay_showvideo;

    @ViewInject(id = R.id.mzw_sdk_id_stapay_donebtn)
    Button mzw_sdk_id_stapay_donebtn;

    /**
     * Product text that is shown on screen and handed back to the callback. It starts empty and is
     * replaced in initBeforeView, with a fixed reward text when the extra is empty.
     */
    private String staProductInfo = "";

    @Override
    public void initBeforeView() {
        super.initBeforeView();

        String videoAppId = getIntent().getStringExtra("videoappid");
        String videoId = getIntent().getStringExtra("videoid");
        staProductInfo = getIntent().getStringExtra("staproductinfo");

        // Empty or missing extras fall back to fixed values, so init never receives an empty id or
        // product text.
        if (StringUtils.isEmpty(videoAppId)) {
            videoAppId = "YOUR_AD_APP_ID";
        }
        if (StringUtils.isEmpty(videoId)) {
            videoId = "YOUR_AD_SLOT_ID";
        }
        if (StringUtils.isEmpty(staProductInfo)) {
            staProductInfo = "随机奖励";
        }

        // 初始化视频广告
        AYAdParams adParams = new AYAdParams();
        // Logging is on and debug is off. The event listener is handed this activity so ad events
        // can act on the screen.
        adParams.setLogSwitch(true).setmDebug(false).setmAdSlotId(videoId).setmAppId(videoAppId)
                .setAdEventListener(new StaPayAdEventListener(this));
        ADSDK.getInstance().init(this, adParams);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mzw_sdk_stapay_title));
        hidenTitleBack();

        mzw_sdk_id_stapay_showvideo.setOnClickListener(this);
        mzw_sdk_id_stapay_donebtn.setOnClickListener(this);
        // Done starts hidden; nothing in this class makes it visible again.
        mzw_sdk_id_stapay_donebtn.setVisibility(View.GONE);

        mzw_sdk_id_stapay_appicon.setImageDrawable(AppInfoUtils.getAppIcon(this));

        mzw_sdk_id_stapay_gamename.setText(Html.fromHtml(getResources().getString(R.string.mzw_sdk_stapay_gamename, AppInfoUtils.getAppName(this))));

        mzw_sdk_id_stapay_product.setText(Html.fromHtml(getString(R.string.mzw_sdk_stapay_product, staProductInfo)));
    }

    @Override
    public void setView() {
        TAG = StaPayActivity.class.getSimpleName();
        setContentLayout(R.layout.mzw_sdk_activity_stapay);
        super.setView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mzw_sdk_id_stapay_showvideo:
                Log.e("MZW_SDK_LOG_TAG", "判断是否有广告信息");
                // A status of 0 is treated as no ad ready. In that case the tap only loads an ad,
                // and a later tap can play it.
                if (ADSDK.getInstance().getAdStatus(this) != 0) {
                    Log.e("MZW_SDK_LOG_TAG", "showAdVideo广告信息");
                    ADSDK.getInstance().showAdVideo(StaPayActivity.this);

                } else {
                    Log.e("MZW_SDK_LOG_TAG", "load广告信息");
                    ADSDK.getInstance().load(StaPayActivity.this);
                }
                break;
            case R.id.mzw_sdk_id_stapay_donebtn:
                // Any exception from the callback, including a null callback, is swallowed, so the
                // screen still closes.
                try {
                    AppConfig.staPayCallback.onResult(1, staProductInfo);
                } catch (Exception e) {
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is released only after the base onDestroy has run.
        ADSDK.getInstance().release(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        ADSDK.getInstance().onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ADSDK.getInstance().onResume(this);

    }

    Handler handler = new StaPayHandler(this);
}
