/*
 * Second step of a bound-card payment. The user types the six-digit SMS code sent to the phone
 * named in the intent, and submitting posts it with the order id. A 60-second countdown starts on
 * entry and restarts on every resend. A PAY_BINDPAY success refreshes user data, marks the order
 * paid, opens PaySuccessActivity with result_state 1 and closes this screen. A PAY_BINDPAY failure
 * stops the countdown and shows the server message.
 */
package com.jaldara.sdk.business.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.util.PayCancelHandler;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.pay.PayManager;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.service.Order;

import java.util.HashMap;

@SuppressLint("ResourceAsColor")
public class VerifycodeCheckActivity extends TitleDialogActivity implements View.OnClickListener, HttpCallback {
    @ViewInject(id = R.id.mzw_sdk_id_bindpay_tips)
    private TextView mzw_sdk_id_bindpay_tips;
    @ViewInject(id = R.id.mzw_sdk_id_bindpay_verifycode_bet)
    private BlockEditText mzw_sdk_id_bindpay_verifycode_bet;
    @ViewInject(id = R.id.mzw_sdk_id_bindpay_submitbtn, clickMethod = "onClick")
    private Button mzw_sdk_id_bindpay_submitbtn;
    @ViewInject(id = R.id.mzw_sdk_id_bindpay_resendbtn, clickMethod = "onClick")
    Button mzw_sdk_id_bindpay_resendbtn;
    /**
     * Intent extras. The order is built from them, and they are forwarded to the success page.
     */
    private Bundle datas;
    private CountDownTimer cdTimer;
    private Order mOrder;
    /**
     * Phone number from the number extra; it is shown in the tips text.
     */
    private String phone;

    @Override
    public void initBeforeView() {
        datas = getIntent().getExtras();
        phone = getIntent().getStringExtra("number");
        mOrder = OrderConverter.fromBundle(datas);
    }

    @Override
    public void initBusiness() {
        // 60000 ms in total with 1000 ms ticks gives 60 one-second ticks. The timer holds this
        // activity.
        cdTimer = new ResendCountDownTimer(this, 60000L, 1000L);
        cdTimer.start();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mzw_sdk_bindpay_title));

        mzw_sdk_id_bindpay_verifycode_bet.setHint(R.string.mzw_sdk_bindpay_verifycode_hint);
        mzw_sdk_id_bindpay_verifycode_bet.setWidgetMargin(25);

        EditText input = mzw_sdk_id_bindpay_verifycode_bet.getEditText();
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A numeric keyboard and a hard cap of 6 characters, matching the length check done before
        // submit.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        // bindpay_tips 文字处理
        String tips = getContext().getResources().getString(R.string.mzw_sdk_bindpay_tips);
        String msgphone = String.format(getContext().getResources().getString(R.string.mzw_sdk_bindpay_sms_sent), phone);
        // The tips and the formatted sent-to line are joined with three spaces and rendered as
        // HTML; String.format prints a null phone as "null".
        mzw_sdk_id_bindpay_tips.setText(Html.fromHtml(tips + "   " + msgphone));
    }

    /**
     * 提交验证码
     */
    private void submitVerifyCodeRequest(String verifycode) {
        HashMap<String, String> map = ParamBuilder.getDeviceInfo();
        // The type value selects the SMS confirm-pay action. The reply arrives in onSuccess or
        // onFailure as PAY_BINDPAY.
        map.put("type", "yeepay_bind_sms_comfirm_pay");
        map.put("orderid", mOrder.getOrderid());
        map.put("verifycode", verifycode);
        PayManager.submitBonusCard(this, map, this);
    }

    /**
     * 校验输入的验证码长度后提交
     */
    private void submitVerifyCode() {
        String verifycode = mzw_sdk_id_bindpay_verifycode_bet.getText().toString();
        // Only exactly 6 characters are sent. For example, 12345 shows the hint toast instead, and
        // the input filter already blocks anything longer.
        if (verifycode.length() == 6) {
            submitVerifyCodeRequest(verifycode);
        } else {
            showToast(R.string.mzw_sdk_bindpay_verifycode_hint);
        }
    }

    /**
     * 重新发送验证码
     */
    void resendVerifyCode() {
        // The old code is cleared and the countdown restarted right after the new SMS is
        // requested, without waiting for that reply.
        PayManager.sendVerifyCode(this, mOrder.getOrderid(), this);
        mzw_sdk_id_bindpay_verifycode_bet.setText("");
        cdTimer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mzw_sdk_id_bindpay_submitbtn:
                submitVerifyCode();
                break;
            case R.id.mzw_sdk_id_bindpay_resendbtn:
                resendVerifyCode();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // cancel stops the ticks, then onFinish is called directly so the timer's finish step
        // still runs once. The field is then set to null.
        if (cdTimer != null) {
            cdTimer.cancel();
            cdTimer.onFinish();
            cdTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart(String type) {
    }

    @Override
    public void onFinish(String type) {
    }

    @Override
    public void onCancel(String type) {
    }

    @Override
    public void onSuccess(String type, Bundle data) {
        if ("PAY_BINDPAY".equals(type)) {

            MzwApplication.getInstance().refreshUserData();
            PayCancelHandler.markPaid(mOrder);

            Intent intent = new Intent(this, PaySuccessActivity.class);
            // result_state 1 is added to the same extras, so the success page gets the order
            // together with the result.
            datas.putInt("result_state", 1);
            intent.putExtras(datas);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onFailure(String type, String errorno, String errormsg) {
        if ("PAY_BINDPAY".equals(type)) {
            // Cancelling and then calling onFinish ends the countdown at once, the same way
            // onDestroy does.
            cdTimer.cancel();
            cdTimer.onFinish();
            showToast(errormsg);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The countdown is cancelled after the base finish has run.
        cdTimer.cancel();
    }

    @Override
    public void setView() {
        TAG = VerifycodeCheckActivity.class.getSimpleName();
        setContentLayout(R.layout.mzw_sdk_activity_bindpay_verifycode);
        super.setView();
    }
}
