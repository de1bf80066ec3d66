/*
 * Shows one gift package and lets the current user claim its code. initBeforeView reads the gift
 * and icon URL from the launching intent and the user from AccountManager. initView fills the
 * views, picks the claimed or unclaimed layout and wires both buttons. Claiming calls
 * GiftManager.gainGift with this activity as the HttpCallback.
 */
package com.jaldara.sdk.business.gift;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.gift.GiftManager;
import com.jaldara.sdk.manager.gift.domain.GiftInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 描述：礼包详情
 */
public class GiftDetailActivity extends TitleDialogActivity implements HttpCallback {

	/**
	 * Each ViewInject field names the layout id it maps to; initView uses these fields with no
	 * lookup of its own, so it relies on that binding being done first.
	 */
	@ViewInject(id = R.id.mzw_sdk_id_giftdetail_appicon)
	private ImageView mzw_sdk_id_giftdetail_appicon;
	
	@ViewInject(id = R.id.mzw_sdk_id_giftdetail_giftname)
	private TextView mzw_sdk_id_giftdetail_giftname;
	
	@ViewInject(id = R.id.mzw_sdk_id_giftdetail_blance)
	private TextView mzw_sdk_id_giftdetail_blance;
	
	@ViewInject(id = R.id.mzw_sdk_id_giftdetail_gainbtn)
	private Button mzw_sdk_id_giftdetail_gainbtn;
	
	@ViewInject(id = R.id.mzw_sdk_id_giftdetail_gotgiftcode)
	private LinearLayout mzw_sdk_id_giftdetail_gotgiftcode;
	
	@ViewInject(id = R.id.mzw_sdk_id_giftdetail_giftcode)
	private TextView mzw_sdk_id_giftdetail_giftcode;
	
	@ViewInject(id = R.id.mzw_sdk_id_giftdetail_copybtn)
	private Button mzw_sdk_id_giftdetail_copybtn;
	
	@ViewInject(id = R.id.mzw_sdk_id_giftdetail_tips1)
	private TextView mzw_sdk_id_giftdetail_tips1;
	
	@ViewInject(id = R.id.mzw_sdk_id_giftdetail_tips2)
	private TextView mzw_sdk_id_giftdetail_tips2;
	
	@ViewInject(id = R.id.mzw_sdk_id_giftdetail_date)
	private TextView mzw_sdk_id_giftdetail_date;
	
	@ViewInject(id = R.id.mzw_sdk_id_giftdetail_desc)
	private TextView mzw_sdk_id_giftdetail_desc;
	
	@ViewInject(id = R.id.mzw_sdk_id_giftdetail_usemethod)
	private TextView mzw_sdk_id_giftdetail_usemethod;

 
	/**
	 * Gift shown on this screen, read from the intent's bundle; its userget flag decides which
	 * layout variant initView shows.
	 */
	GiftInfo giftInfo;

	/**
	 * 当前用户
	 */
	User user;

	@Override
	public void initBeforeView() {
		
		// The extras sit inside a nested Bundle under the key "bundle", not directly on the
		// intent.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		
		giftInfo = (GiftInfo) bundle.getSerializable("giftInfo");
		
		iconUrl = bundle.getString("iconurl");
		
		user = AccountManager.getCurrentUser();

	}


	private String iconUrl;
	
	@Override
	public void initView() {

	 
		setTitle("礼包详情");
		
		// With no icon URL, the host app's own icon is shown instead.
		if (!StringUtils.isEmpty(iconUrl)) {
			
			ImageLoader.getInstance().displayImage(iconUrl,
					mzw_sdk_id_giftdetail_appicon);
			
		} else {
			
			mzw_sdk_id_giftdetail_appicon.setImageDrawable(AppInfoUtils
					.getAppIcon(this));
		}
		
		mzw_sdk_id_giftdetail_giftname.setText("["
				+ AppInfoUtils.getAppName(this) + "]"
				+ giftInfo.getTitle());

		// Remaining share as a whole percent, rounded down by integer division: total 200 with 50
		// taken gives 150*100/200 = 75%, and total 3 with 1 taken gives 66%. A total of zero
		// yields 0% instead of dividing by zero.
		String percent = giftInfo.getTotalcount() == 0 ? "0%"
				: ((giftInfo.getTotalcount() - giftInfo
				.getGetcount())
				* 100 / giftInfo.getTotalcount()
				+ "%");

		mzw_sdk_id_giftdetail_blance.setText(Html.fromHtml(getString(
				R.string.mzw_sdk_gift_tips_blance, percent)));
   
		mzw_sdk_id_giftdetail_giftcode.setText(giftInfo.getCode());
		 
		String dataRange = giftInfo.getStime() + " 至 " + giftInfo.getEtime();
		 
		mzw_sdk_id_giftdetail_date.setText(dataRange);

		mzw_sdk_id_giftdetail_tips1.setText(Html.fromHtml(getString(R.string.mzw_sdk_gift_gainhowtip_1)));
		
		mzw_sdk_id_giftdetail_tips2.setText(Html.fromHtml(getString(R.string.mzw_sdk_gift_gainhowtip_2)));

		mzw_sdk_id_giftdetail_desc.setText(giftInfo.getDesc());
		
		mzw_sdk_id_giftdetail_usemethod.setText(giftInfo.getUsemethod());
		
		// A nonzero userget means the user already holds a code, so the code panel replaces the
		// claim button.
		if (giftInfo.getUserget() != 0) {
			
			// 已领取礼包
			mzw_sdk_id_giftdetail_gotgiftcode.setVisibility(View.VISIBLE);
			mzw_sdk_id_giftdetail_gainbtn.setVisibility(View.GONE);
			
		}else{
			
			// 未领取礼包
			mzw_sdk_id_giftdetail_gotgiftcode.setVisibility(View.GONE);
			mzw_sdk_id_giftdetail_gainbtn.setVisibility(View.VISIBLE);
		}

		mzw_sdk_id_giftdetail_copybtn.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				
				// android.content.ClipboardManager exists only from API 11 on, so on older devices
				// this tap does nothing.
				if (Build.VERSION.SDK_INT >= 11) {
					
					ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					
					cmb.setText(mzw_sdk_id_giftdetail_giftcode.getText());
					
					showToast(R.string.mzw_sdk_gift_copy_suc);
					
				}
			}
		});

		
		mzw_sdk_id_giftdetail_gainbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

					// Results come back through this activity's HttpCallback methods; the gift id
					// is sent as a string.
					GiftManager.gainGift(GiftDetailActivity.this,
							user.getUserid(), user.getUsername(),
					 		String.valueOf(giftInfo.getId()),
							GiftDetailActivity.this);
			}
		});

	}

	 

	@Override
	public void setView() {

		// TAG and the content layout are assigned before super.setView(), so they are already set
		// when it runs.
		TAG = GiftDetailActivity.class.getSimpleName();
		
		setContentLayout(R.layout.mzw_sdk_view_gift_detail);
	 
		super.setView();
	}

	
	@Override
	public void titleClose() {
		super.titleClose();
	}
	
	@Override
	public void titleBack() {
		finish();
	}

 

	@Override
	public void onStart(String tag) {

		showLoadingDialog();

	}

	@SuppressLint("NewApi")
	@Override
	public void onSuccess(String tag, Bundle data) {

		// Only the claim request's tag is handled here and in onFailure; other tags are ignored.
		if (tag.equals("GIFT_GAINCODE")) {
 
			final String giftcode = data.getString("gift_code");

				// On API 11 and above, the new code is copied straight to the clipboard.
				if (Build.VERSION.SDK_INT >= 11) {
					
					ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText(giftcode);
					
					showToast(R.string.mzw_sdk_gift_copy_suc);
					
				}
 

			// Switches to the claimed layout and shows the new code, with the copy button hidden
			// in this state.
			mzw_sdk_id_giftdetail_gainbtn.setVisibility(View.GONE);

			mzw_sdk_id_giftdetail_gotgiftcode.setVisibility(View.VISIBLE);
			
			mzw_sdk_id_giftdetail_giftcode.setText(giftcode);
			
			mzw_sdk_id_giftdetail_copybtn.setVisibility(View.GONE);
			
		}
	}

	@Override
	public void onFailure(String tag, String error_code, String msg) {
		if (tag.equals("GIFT_GAINCODE")) {
			showToast(msg);
		}

	}

	@Override
	public void onCancel(String tag) {

	}

	@Override
	public void onFinish(String tag) {
		hidenLoadingDialog();
	}

  @Override
public void onBackPressed() {
	  // Back closes the screen directly, the same as the title bar's back action.
	  finish();
}
  
 
}
