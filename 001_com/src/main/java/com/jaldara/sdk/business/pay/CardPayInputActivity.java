/*
 * Card-payment entry step: reads the issuer, face value, card ids and pay type from the intent
 * extras, shows them, and collects card number and password in two BlockEditText fields. The
 * editor-action and pay-button listeners get this activity; submitCardPay sends order, user and
 * card data through PayManager with this activity as the HttpCallback. A "PAY_CARDPAY" success
 * refreshes user data, marks the order paid and opens PaySuccessActivity; a failure shows a toast;
 * onFinish hides the loading dialog and clears isClick.
 */
package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.util.PayCancelHandler;
import com.jaldara.sdk.business.pay.util.PayExitHandler;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.PayManager;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.service.Order;

import java.util.HashMap;

public class CardPayInputActivity extends TitleDialogActivity implements
        HttpCallback {
    @ViewInject(id = R.id.mzw_sdk_id_cardpay_paybtn)
    Button mzw_sdk_id_cardpay_paybtn;
    @ViewInject(id = R.id.mzw_sdk_id_cardpay_cardinfo)
    private TextView mzw_sdk_id_cardpay_cardinfo;
    @ViewInject(id = R.id.mzw_sdk_id_cardpay_cardpwd)
    BlockEditText mzw_sdk_id_cardpay_cardpwd;
    @ViewInject(id = R.id.mzw_sdk_id_cardpay_cardno)
    BlockEditText mzw_sdk_id_cardpay_cardno;

    /**
     * Sent unchanged as cardno and cardpwd by submitCardPay; they start empty and nothing in this
     * class assigns them.
     */
    String chargeCardNo = "";
    String chargeCardPwd = "";
    private String cardId = "0";
    private String ecardId = "0";
    private String type;
    private Order mOrder;
    private User mUser;
    private String frpValue;
    private String frp_id;
    /**
     * 4 picks the mobile-card title and label, any other value the game-card ones.
     */
    private int payType = 4;
    private String firstPayChannel = "mzw";
    private Bundle datas;
    private String moneyValue;
    private double cardMoney;
    private String frp_idfrp;

    @Override
    public void setView() {
        TAG = CardPayInputActivity.class.getSimpleName();
        setContentLayout(R.layout.mzw_sdk_activity_cardpay_input);
        super.setView();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initBusiness() {
        datas = getIntent().getExtras();
        mOrder = OrderConverter.fromBundle(datas);
        mUser = AccountManager.getCurrentUser();
        cardId = datas.getString("card_id");
        ecardId = datas.getString("ecard_id");
        firstPayChannel = datas.getString("firstpay_channel");
        frpValue = datas.getString("frp_value");
        moneyValue = datas.getString("money_value");
        frp_id = datas.getString("frp_id");
        frp_idfrp = datas.getString("frp_idfrp");
        // Reading "type" via get and String.valueOf accepts it stored as an int or a String; if
        // absent it becomes "null" and Integer.valueOf throws NumberFormatException.
        type = String.valueOf(datas.get("type"));
        payType = Integer.valueOf(type);
        // The money value ends with a one-character currency unit
        cardMoney = Double.parseDouble(moneyValue.substring(0,
                moneyValue.length() - 1));
        // Card summary: issuer name, then one of two card labels by payType, then the face value
        // with its unit, wrapped by the mzw_sdk_html_text format.
        String cardinfo = frpValue
                + (payType == 4 ? "充值卡" : "点卡")
                + moneyValue;
        setTitle(getString(payType == 4 ? R.string.mzw_sdk_cardpay_title_mobile
                : R.string.mzw_sdk_cardpay_title_game));
        mzw_sdk_id_cardpay_cardinfo.setText(getString(
                R.string.mzw_sdk_html_text, cardinfo));

        mzw_sdk_id_cardpay_cardno.setHint(R.string.mzw_sdk_cardpay_cardno_hint);
        mzw_sdk_id_cardpay_cardno.setWidgetMargin(25);
        mzw_sdk_id_cardpay_cardpwd
                .setHint(R.string.mzw_sdk_cardpay_cardpwd_hint);
        mzw_sdk_id_cardpay_cardpwd.setWidgetMargin(25);

        mzw_sdk_id_cardpay_cardno.refreshWidget();
        mzw_sdk_id_cardpay_cardpwd.refreshWidget();

        mzw_sdk_id_cardpay_cardno.settextlength(30);
        mzw_sdk_id_cardpay_cardpwd.settextlength(30);

        mzw_sdk_id_cardpay_cardno.setOnEditorActionListener(new CardPayEditorActionListener(this));
        mzw_sdk_id_cardpay_cardpwd.setOnEditorActionListener(new CardPwdEditorActionListener(this));
        mzw_sdk_id_cardpay_paybtn.setOnClickListener(new PayButtonClickListener(this));
    }

    /**
     * Maps the issuer's display name back to the fixed code sent as frpid by comparing it with the
     * same string resources; text equal to mzw_sdk_cardpay_frp_unicom yields "UNICOM", and a name
     * matching none of the nine yields the empty string.
     */
    private String channelCodeOf(String frpValue) {
        String frpId = "";
        if (frpValue.equals(getResources().getString(
                R.string.mzw_sdk_cardpay_frp_szx))) {
            frpId = "SZX";
        } else if (frpValue.equals(getResources().getString(
                R.string.mzw_sdk_cardpay_frp_unicom))) {
            frpId = "UNICOM";
        } else if (frpValue.equals(getResources().getString(
                R.string.mzw_sdk_cardpay_frp_telecom))) {
            frpId = "TELECOM";
        } else if (frpValue.equals(getResources().getString(
                R.string.mzw_sdk_cardpay_frp_junnet))) {
            frpId = "JUNNET";
        } else if (frpValue.equals(getResources().getString(
                R.string.mzw_sdk_cardpay_frp_sndacard))) {
            frpId = "SNDACARD";
        } else if (frpValue.equals(getResources().getString(
                R.string.mzw_sdk_cardpay_frp_wanmei))) {
            frpId = "WANMEI";
        } else if (frpValue.equals(getResources().getString(
                R.string.mzw_sdk_cardpay_frp_zhengtu))) {
            frpId = "ZHENGTU";
        } else if (frpValue.equals(getResources().getString(
                R.string.mzw_sdk_cardpay_frp_qqcard))) {
            frpId = "QQCARD";
        } else if (frpValue.equals(getResources().getString(
                R.string.mzw_sdk_cardpay_frp_netease))) {
            frpId = "NETEASE";
        }
        return frpId;
    }

    @Override
    public void titleClose() {
        // Closing from the title bar hands the order to PayExitHandler instead of finishing
        // directly.
        PayExitHandler.show(this, mOrder);
    }

    /**
     * In this class only onFinish touches it, resetting it to false after a request.
     */
    boolean isClick = false;

    /**
     * Builds the request on top of the device-info map from ParamBuilder, adds order, user and
     * card fields, then submits it; onSuccess and onFailure act only on the "PAY_CARDPAY" key.
     */
    final void submitCardPay() {
        HashMap<String, String> mParams = ParamBuilder.getDeviceInfo();
        mParams.put("type",
                "yeepay_card");
        mParams.put("orderid", mOrder.getOrderid());
        mParams.put("username", mUser.getUsername());
        mParams.put("uid", mUser.getUserid());
        mParams.put("productname",
                mOrder.getProductname());
        mParams.put("productdesc",
                mOrder.getProductdesc());
        mParams.put("productid",
                mOrder.getProductid());
        mParams.put("channel", firstPayChannel);
        // amount and cardamt both carry the card face value, while game_total_fee carries the
        // order's own money.
        mParams.put("amount",
                String.valueOf(cardMoney));

        mParams.put("cardid", cardId);
        mParams.put("ecardid", ecardId);

        mParams.put("game_total_fee",
                String.valueOf(mOrder.getMoney()));
        mParams.put("cardinfo", "");
        mParams.put("cardamt", String.valueOf(cardMoney));
        mParams.put("cardno", chargeCardNo);
        mParams.put("cardpwd", chargeCardPwd);
        String frpId = channelCodeOf(frpValue);
        mParams.put("frpid",
                frpId);

        mParams.put(
                "extern",
                mOrder.getExtern() == null ? "0000" : mOrder.getExtern());
        // Seconds since the epoch as a decimal string; for example 5,250 ms becomes "5".
        mParams.put("time",
                Long.toString((System.currentTimeMillis() / 1000)));

        PayManager.submitCardPayment(this, mParams, this);
    }

    @Override
    public void onStart(String callBackKey) {
    }

    @Override
    public void onSuccess(String callBackKey, Bundle bundle) {
        if ("PAY_CARDPAY".equals(callBackKey)) {
            MzwApplication.getInstance().refreshUserData();
            Intent intent = new Intent(this, PaySuccessActivity.class);
            // The order's money is overwritten with the card face value before being written back
            // into datas, so PaySuccessActivity gets that amount along with the original extras
            // and actflag 1.
            mOrder.setMoney(cardMoney);
            OrderConverter.toBundle(mOrder, datas);
            PayCancelHandler.markPaid(mOrder);
            datas.putInt("actflag",
                    1);
            intent.putExtras(datas);
            startActivity(intent);
            // Finishing removes this screen so back from the success page does not return to card
            // entry.
            finish();
        }
    }

    @Override
    public void onFailure(String callBackKey, String errorCode, String errorDesc) {
        if ("PAY_CARDPAY".equals(callBackKey)) {
            // Two known error codes get dedicated local messages; any other code shows the
            // supplied description as is.
            if ("100031".equals(errorCode)) {
                showToast(R.string.mzw_sdk_cardpay_error_100031);
            } else if ("100037"
                    .equals(errorCode)) {
                showToast(R.string.mzw_sdk_cardpay_error_100037);
            } else {
                showToast(errorDesc);
            }
        }
    }

    @Override
    public void onFinish(String callBackKey) {
        // Resets for any callback key, whether the request succeeded or failed.
        isClick = false;
        hidenLoadingDialog();
    }

    @Override
    public void onCancel(String callBackKey) {
    }
}
