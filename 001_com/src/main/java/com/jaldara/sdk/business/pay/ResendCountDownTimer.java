/*
 * Runs the countdown on the verification screen's resend button. Each tick disables the button and
 * shows the seconds left; finishing restores its text, clickability and background.
 */
package com.jaldara.sdk.business.pay;

import android.os.CountDownTimer;

import com.jaldara.sdk.R;

/**
 * <p>
 * 重新发送验证码计时器
 * </p>
 * 
 */
class ResendCountDownTimer extends CountDownTimer {

	/**
	 * 验证码记时控件的原始文本信息
	 */
	String originalText;
	
	final VerifycodeCheckActivity activity;
	
    ResendCountDownTimer(VerifycodeCheckActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        this.activity = activity;
        // Read once at construction so onFinish can restore the label after the ticks overwrite
        // it.
        originalText = activity.getResources().getString(R.string.olsdk_login_quickRegister_reSendCode_button_text);
    }

    @Override
    public void onTick(long millisUntilFinished){
    	// Integer division truncates, so 59500 ms left shows as the original text followed by
    	// (59).
    	String displayText = originalText + "(" + millisUntilFinished / 1000 + ")";
    	activity.mzw_sdk_id_bindpay_resendbtn.setText(displayText);
    	activity.mzw_sdk_id_bindpay_resendbtn.setClickable(false);
    	activity.mzw_sdk_id_bindpay_resendbtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
    }

    @Override
    public void onFinish() {
    	activity.mzw_sdk_id_bindpay_resendbtn.setText(originalText);
    	activity.mzw_sdk_id_bindpay_resendbtn.setClickable(true);
    	activity.mzw_sdk_id_bindpay_resendbtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);
    }
	
}
