/*
 * Lists the user's usable bonus cards in a dialog. onCreate binds the views, builds the money
 * format and calls requestBonus, which asks PayManager for the list with this activity as the
 * HttpCallback. For the "PAY_GETBONUS" tag, onStart shows the loading layout. On success the
 * activity keeps only cards that have a balance and an unexpired end time, broadcasts for each
 * kept card, and fills the list with a BonusListAdapter and a footer view. onFinish hides the
 * loading layout for any tag.
 */
package com.jaldara.sdk.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.login.adapter.BonusListAdapter;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.general.base.DialogActivity;
import com.jaldara.sdk.manager.pay.PayManager;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;
import com.jaldara.sdk.manager.pay.domain.VipBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BonusListActivity extends DialogActivity
    implements HttpCallback {
    private BonusListAdapter bonusListviewAdapter;
    private RelativeLayout loadingLayout;
    private ListView mzw_sdk_id_login_listview_bonuslist;
    private ImageView mzw_sdk_id_login_listview_bonuslist_close;
    /**
     * Number format read from a string resource in onCreate and passed to the adapter for the card
     * amounts.
     */
    private DecimalFormat df = null;
    /*
     * 请求bonus列表
     */
    public void requestBonus() {
        PayManager.getBonusList(this, "32", this);
    }

    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * 发送有可用bonus的广播
     * */
    public void sendBonusBroadcast() {
        Intent i = new Intent();
        i.setAction("com.jaldara.bonus");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The action string "com.jaldara.bonus" is what a receiver must register for to hear that
        // a usable bonus exists.
        sendBroadcast(i);
    }

    public void onCancel(String paramString) {

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mzw_sdk_id_dialog_activity_bonus_list);
        mzw_sdk_id_login_listview_bonuslist = (ListView) findViewById(R.id.mzw_sdk_id_login_listview_bonuslist);
        mzw_sdk_id_login_listview_bonuslist_close = (ImageView) findViewById(R.id.mzw_sdk_id_login_listview_bonuslist_close);
        loadingLayout = ((RelativeLayout) findViewById(R.id.mzw_sdk_id_loading));
        // Must be set before requestBonus, since onSuccess hands df to the adapter.
        df = AppInfoUtils.getDecimalFormat(this, this.getString(R.string.mzw_sdk_money_number_format));
        mzw_sdk_id_login_listview_bonuslist_close.setOnClickListener(new FinishClickListener(this));
        requestBonus();
    }

    public void onFailure(String tag, String errCode, String errMessage) {

    }

    public void onFinish(String tag) {
        hideLoading();
    }

    public void onStart(String tag) {
        // Only "PAY_GETBONUS" shows the loading layout, while onFinish hides it for every tag.
        if (tag.equals("PAY_GETBONUS"))
            showLoading();
    }

    public void onSuccess(String tag, Bundle paramBundle) {
        if ("PAY_GETBONUS".equals(tag)) {
            List acards = new ArrayList();
            // The bundle must hold a PayBonusData under "bonus". When its vip is null, the list
            // gets no adapter or footer.
            VipBean vip = ((PayBonusData) paramBundle.get("bonus")).getVip();
            if (vip != null) {
                List itemBonuses = vip.getCard();
                if ((itemBonuses != null) && (itemBonuses.size() > 0)) {
                    for (int i = 0; i < itemBonuses.size(); i++) {
                        // A card is skipped when its balance is exactly 0 or its etime, a string
                        // of epoch seconds, is earlier than now. With the clock at 1000 seconds,
                        // etime "999" is dropped and "1000" is kept. etime must parse as a long,
                        // or Long.valueOf throws.
                        if ((((AdapterItemBonus) itemBonuses.get(i)).getAmount_blance() == 0.0D) ||
                                (Long.valueOf(((AdapterItemBonus) itemBonuses.get(i)).getEtime()).longValue() <
                                        System.currentTimeMillis() / 1000L))
                            continue;
                        acards.add(itemBonuses.get(i));
                        // Sent inside the loop, so one broadcast goes out per kept card, and none
                        // when no card qualifies.
                        sendBonusBroadcast();
                    }
                }
                // The adapter is built even when acards is empty, as long as vip was present.
                this.bonusListviewAdapter = new BonusListAdapter(this, acards, this.df);
                // Inflated with a null parent, then attached as the list's footer before the
                // adapter is set.
                View footerView = LayoutInflater.from(this).inflate(R.layout.mzw_sdk_id_adapter_item_bonus_none, null);
                this.mzw_sdk_id_login_listview_bonuslist.addFooterView(footerView);
                this.mzw_sdk_id_login_listview_bonuslist.setAdapter(this.bonusListviewAdapter);
                this.mzw_sdk_id_login_listview_bonuslist.setOnItemClickListener(new BonusItemClickListener(this));
            }
        }
    }
}
