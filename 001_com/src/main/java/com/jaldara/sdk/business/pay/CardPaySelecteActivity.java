/*
 * Card-payment selection step: shows one grid of card issuers and one of face values, and the next
 * button's listener continues the flow. The int extra "type" picks the mode: 4 uses the three
 * mobile issuers with normal and selected icons and sets id, any other value uses the six
 * game-card issuers without icons and sets idfrp. The item click listeners and
 * PayNextClickListener receive this activity, whose selection fields such as finalSelectedFrp and
 * finalSelectedMoney are package-private. Back and title back mark the order cancelled, while
 * title close shows PayExitHandler.
 */
package com.jaldara.sdk.business.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.adapter.CardPayGridAdapter;
import com.jaldara.sdk.business.pay.domain.AdapterItemCardPay;
import com.jaldara.sdk.business.pay.util.PayCancelHandler;
import com.jaldara.sdk.business.pay.util.PayExitHandler;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.ScrollViewChildGridView;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.service.Order;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class CardPaySelecteActivity extends TitleDialogActivity {

    @ViewInject(id = R.id.mzw_sdk_id_cardpay_nextbtn)
    private Button mzw_sdk_id_cardpay_nextbtn;
    @ViewInject(id = R.id.mzw_sdk_id_cardpay_frpgridview)
    ScrollViewChildGridView mzw_sdk_id_cardpay_frpgridview;
    @ViewInject(id = R.id.mzw_sdk_id_cardpay_valuegridview)
    ScrollViewChildGridView mzw_sdk_id_cardpay_valuegridview;
    @ViewInject(id = R.id.mzw_sdk_id_cardpay_tips)
    TextView mzw_sdk_id_cardpay_tips;

    /**
     * Parallel to chargeFrpIconsSelected and chargeFrpStrs: index i of each describes the same
     * issuer, and the loop in initBusiness runs over this array's length, so all three need the
     * same size.
     */
    private int[] chargeFrpIcons = new int[] {
            R.drawable.mzw_sdk_drawable_chargecard_wcdma_normal,
            R.drawable.mzw_sdk_drawable_chargecard_unicom_normal,
            R.drawable.mzw_sdk_drawable_chargecard_telcom_normal };
    private int[] chargeFrpIconsSelected = new int[] {
            R.drawable.mzw_sdk_drawable_chargecard_wcdma_selected,
            R.drawable.mzw_sdk_drawable_chargecard_unicom_selected,
            R.drawable.mzw_sdk_drawable_chargecard_telcom_selected };
    private List<String> chargeFrpStrs = new ArrayList<String>();
    private List<String> petFrpStrs = new ArrayList<String>();

    /**
     * Face values for the value grid, one cell per entry including the two empty strings; the
     * non-empty ones end with the one-character unit that CardPayInputActivity strips before
     * parsing.
     */
    private String[] moneyValues = new String[] { "10元", "30元", "50元", "100元",
            "", "" };

    List<AdapterItemCardPay> frpItems = null;
    List<AdapterItemCardPay> moneyValueItems = null;
    AdapterItemCardPay currentSelectedFrpItem = null;
    AdapterItemCardPay currentSelectedMoneyItem = null;
    CardPayGridAdapter frpTypeGridAdapter;
    CardPayGridAdapter moneyGridAdapter;
    String finalSelectedFrp;
    /**
     * Starts as the first face value; initBusiness formats the tip text with it before reassigning
     * it to moneyValues[0].
     */
    String finalSelectedMoney = "10元";
    String id;
    String idfrp;
    Intent intent = null;
    Bundle datas = null;
    private Order mOrder;
    int payType = 4;
    String tempTip2 = "";

    @Override
    public void setView() {
        TAG = CardPaySelecteActivity.class.getSimpleName();
        setContentLayout(R.layout.mzw_sdk_activity_cardpay_select);
        super.setView();
    }

    @Override
    public void initView() {
    }

    /**
     * Runs the default back handling, then marks the order cancelled, shows the cancel toast and
     * finishes, as titleBack does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PayCancelHandler.markCancelled(mOrder);
        showCustomToast(R.layout.mzw_sdk_toast_paycancel);
        finish();
    }

    @Override
    public void titleBack() {
        PayCancelHandler.markCancelled(mOrder);
        showCustomToast(R.layout.mzw_sdk_toast_paycancel);
        finish();
    }

    @Override
    public void titleClose() {
        PayExitHandler.show(this, mOrder);
    }

    @Override
    public void initBusiness() {
        // Display names come from string resources, and CardPayInputActivity maps the chosen one
        // back to a channel code through the same resources, so these must stay in step.
        String junnet = getString(R.string.mzw_sdk_cardpay_frp_junnet)
                .toString();// 骏网
        String sndacard = getString(R.string.mzw_sdk_cardpay_frp_sndacard)
                .toString();// 盛大
        String wanmei = getString(R.string.mzw_sdk_cardpay_frp_wanmei).toString();// 完美
        String zhengtu = getString(R.string.mzw_sdk_cardpay_frp_zhengtu)
                .toString();// 征途
        String qqcard = getString(R.string.mzw_sdk_cardpay_frp_qqcard).toString();// Q点卡
        String netease = getString(R.string.mzw_sdk_cardpay_frp_netease)
                .toString();// 网易一卡通

        String szx = getString(R.string.mzw_sdk_cardpay_frp_szx).toString(); // 神州行
        String unicom = getString(R.string.mzw_sdk_cardpay_frp_unicom).toString(); // 联通
        String telecom = getString(R.string.mzw_sdk_cardpay_frp_telecom).toString(); // 电信

        // Appended to field lists that are not cleared here; the insertion order sets each
        // issuer's grid position and its index id.
        petFrpStrs.add(junnet);
        petFrpStrs.add(sndacard);
        petFrpStrs.add(wanmei);
        petFrpStrs.add(zhengtu);
        petFrpStrs.add(qqcard);
        petFrpStrs.add(netease);

        chargeFrpStrs.add(szx);
        chargeFrpStrs.add(unicom);
        chargeFrpStrs.add(telecom);

        datas = getIntent().getExtras();
        mOrder = OrderConverter.fromBundle(datas);
        // getInt returns 0 when "type" is absent, which selects the game-card branch below.
        payType = datas.getInt("type");
        // Both selected items begin as the first entry of their grid and are handed to the
        // adapters as the current selection.
        currentSelectedFrpItem = new AdapterItemCardPay();
        currentSelectedMoneyItem = new AdapterItemCardPay();
        currentSelectedMoneyItem.setName(moneyValues[0]);
        frpItems = new ArrayList<AdapterItemCardPay>();
        moneyValueItems = new ArrayList<AdapterItemCardPay>();
        setTitle(getString(payType == 4 ? R.string.mzw_sdk_cardpay_title_mobile
                : R.string.mzw_sdk_cardpay_title_game));
        // The tip resource differs by mode and takes the selected face value as its argument,
        // rendered as HTML.
        if (payType == 4) {
            tempTip2 = getResources().getString(R.string.mzw_sdk_cardpay_tips_mobile, finalSelectedMoney);
            mzw_sdk_id_cardpay_tips.setText(Html.fromHtml(tempTip2));
        } else {
            tempTip2 = getResources().getString(R.string.mzw_sdk_cardpay_tips_game, finalSelectedMoney);
            mzw_sdk_id_cardpay_tips.setText(Html.fromHtml(tempTip2));
        }

        if (payType == 4) { // 充值卡支付
            currentSelectedFrpItem.setName(chargeFrpStrs.get(0));
            finalSelectedFrp = chargeFrpStrs.get(0);
            // Mobile mode records the selection in id and the items' setId; game mode uses idfrp
            // and setIdfrp instead, leaving the other unset.
            id = "0";
            for (int i = 0; i < chargeFrpIcons.length; i++) {
                AdapterItemCardPay chargeFrpItem = new AdapterItemCardPay();
                chargeFrpItem.setIcon(chargeFrpIcons[i]);
                chargeFrpItem.setSelectIcon(chargeFrpIconsSelected[i]);
                chargeFrpItem.setName(chargeFrpStrs.get(i));
                chargeFrpItem.setId(String.valueOf(i));
                frpItems.add(chargeFrpItem);
            }
            frpTypeGridAdapter = new CardPayGridAdapter(frpItems, this, true,
                    currentSelectedFrpItem);

        } else {// 点卡支付
            currentSelectedFrpItem.setName(petFrpStrs.get(0));
            finalSelectedFrp = petFrpStrs.get(0);
            idfrp = "0";
            for (int i = 0; i < petFrpStrs.size(); i++) {
                AdapterItemCardPay chargeFrpItem = new AdapterItemCardPay();
                chargeFrpItem.setName(petFrpStrs.get(i));
                chargeFrpItem.setIdfrp(String.valueOf(i));
                frpItems.add(chargeFrpItem);
            }
            frpTypeGridAdapter = new CardPayGridAdapter(frpItems, this, false,
                    currentSelectedFrpItem);
        }

        for (int i = 0; i < moneyValues.length; i++) {
            AdapterItemCardPay cardPayValueItem = new AdapterItemCardPay();
            cardPayValueItem.setName(moneyValues[i]);
            moneyValueItems.add(cardPayValueItem);
        }
        // Reset to the first face value, matching currentSelectedMoneyItem's name.
        finalSelectedMoney = moneyValues[0];// 默认支付10元
        mzw_sdk_id_cardpay_frpgridview.setAdapter(frpTypeGridAdapter);
        moneyGridAdapter = new CardPayGridAdapter(moneyValueItems, this, false,
                currentSelectedMoneyItem);
        mzw_sdk_id_cardpay_valuegridview.setAdapter(moneyGridAdapter);
        // Listeners are attached last, after both adapters and the default selections exist.
        mzw_sdk_id_cardpay_nextbtn.setOnClickListener(new PayNextClickListener(this));
        mzw_sdk_id_cardpay_frpgridview.setOnItemClickListener(new FrpItemClickListener(this));
        mzw_sdk_id_cardpay_valuegridview.setOnItemClickListener(new MoneyItemClickListener(this));
    }
}
