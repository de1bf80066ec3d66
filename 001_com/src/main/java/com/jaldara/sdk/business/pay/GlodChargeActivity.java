/*
 * Shows a gold top-up screen with three preset amount views and a free-entry amount field, each
 * wired to its own listener object built with this activity. initBusiness fills the hint text from
 * chargeValue and attaches the help, touch, focus, text-change and charge-button listeners. It
 * then collects the 10, 50 and 100 presets into cardMoneyList and gives them one shared touch
 * listener. The back key and the title close button both open PayExitHandler with no order, while
 * the title back arrow routes by the "pre_act" extra.
 */
package com.jaldara.sdk.business.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.fwindow.MzwFloatWindowCenterActivity;
import com.jaldara.sdk.business.pay.util.PayExitHandler;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class GlodChargeActivity extends TitleDialogActivity {

	/**
	 * Result code handed back to PayMainActivity by titleBack when this screen was opened from
	 * there.
	 */
	private static final int CHARGE_GOLD_RESULTCODE = 152;

	/**
	 * Amount formatted into the hint string in initBusiness; it starts at "10", matching the first
	 * preset.
	 */
	String chargeValue = "10";

	List<TextView> cardMoneyList = new ArrayList<TextView>();

	@ViewInject(id = R.id.mzw_sdk_id_goldcharge_help)
	private TextView mzw_sdk_id_goldcharge_help;

	@ViewInject(id = R.id.mzw_sdk_id_goldcharge_chargebutton)
	private Button mzw_sdk_id_goldcharge_chargebutton;

	@ViewInject(id = R.id.mzw_sdk_id_goldcharge_money)
	TextView mzw_sdk_id_goldcharge_money;//充值提示语

	@ViewInject(id = R.id.mzw_sdk_id_goldcharge_ten)
	TextView mzw_sdk_id_goldcharge_ten;

	@ViewInject(id = R.id.mzw_sdk_id_goldcharge_fifty)
	TextView mzw_sdk_id_goldcharge_fifty;

	@ViewInject(id = R.id.mzw_sdk_id_goldcharge_hundred)
	TextView mzw_sdk_id_goldcharge_hundred;
	
	@ViewInject(id = R.id.mzw_sdk_id_goldcharge_other)
	EditText mzw_sdk_id_goldcharge_other;
	
	private String preActivityName;

	/**
	 * One listener instance is shared by all presets in cardMoneyList, so it sees every preset
	 * touch.
	 */
	private View.OnTouchListener mMoneyBtnCheckedListener = new MoneySelectTouchListener(
			this);

	private void bindMoneyButtonTouch(List<TextView> tvList) {
		for (int i = 0; i < tvList.size(); i++) {
			tvList.get(i).setOnTouchListener(mMoneyBtnCheckedListener);
		}
	}

	@Override
	public void initBeforeView() {
		super.initBeforeView();
	}

	@Override
	public void initBusiness() {

		mzw_sdk_id_goldcharge_money.setText(Html.fromHtml(getResources()
				.getString(R.string.mzw_sdk_goldcharge_money, chargeValue)));

		mzw_sdk_id_goldcharge_help
				.setOnClickListener(new HelpClickListener(this));

		// Of the presets, only the 10 view is made focusable in touch mode here.
		mzw_sdk_id_goldcharge_ten.setFocusable(true);// 获取焦点
		mzw_sdk_id_goldcharge_ten.setFocusableInTouchMode(true);

		mzw_sdk_id_goldcharge_other.setTextColor(Color.BLACK);
		mzw_sdk_id_goldcharge_other
				.setOnTouchListener(new OtherTouchListener(this));

		mzw_sdk_id_goldcharge_other
				.setOnFocusChangeListener(new ChargeFocusListener(this));// 添加焦点监听事件

		mzw_sdk_id_goldcharge_other
				.addTextChangedListener(new ChargeAmountWatcher(this)); // 注册监听事件

		mzw_sdk_id_goldcharge_chargebutton
				.setOnClickListener(new ChargeClickListener(this));
		
		cardMoneyList.add(mzw_sdk_id_goldcharge_ten); // 10元
		cardMoneyList.add(mzw_sdk_id_goldcharge_fifty); // 50元
		cardMoneyList.add(mzw_sdk_id_goldcharge_hundred); // 100元
		bindMoneyButtonTouch(cardMoneyList);
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.mzw_sdk_goldcharge_title));
	}

	@Override
	public void onBackPressed() {
		PayExitHandler.show(this, null);
	}

	@Override
	public void setView() {
		TAG = GlodChargeActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_payment_goldcharge);
		super.setView();
	}

	@Override
	public void titleBack() {
		// Reads the opener's name from the "pre_act" extra on every call; a value other than the
		// two names below leaves the screen open and does nothing.
		Intent data = getIntent();
		preActivityName = data.getStringExtra("pre_act");
		if (preActivityName.equals("MzwFloatWindowCenterActivity")) {
			// Starts the float window center without finishing this screen.
			Intent i = new Intent(this, MzwFloatWindowCenterActivity.class);
			startActivity(i);
		} else if (preActivityName.equals("PayMainActivity")) {
			// Returns the same intent that started this screen, under result code 152, then
			// closes.
			setResult(CHARGE_GOLD_RESULTCODE, data);
			finish();
		}
	}

	@Override
	public void titleClose() {
		PayExitHandler.show(this, null);
	}
}
