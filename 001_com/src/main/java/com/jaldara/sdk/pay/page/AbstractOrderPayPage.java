/*
 * Base for order-confirmation pages that show who pays, for what and how much before payment
 * starts. onCreate first runs the parent setup, which reads the order and user from the launching
 * intent. It then loads the subclass layout, hides the user-center entry, sets the subclass title
 * and fills the order views. Subclasses supply the layout id, the title string id and onPay, which
 * the pay button calls through its ViewInject clickMethod.
 */
package com.jaldara.sdk.pay.page;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.utils.MzwSDKUtils;
import com.jaldara.sdk.utils.viewparse.ViewInject;

/**
 * 支付宝支付、银联支付页面ActivityPage
 */
public abstract class AbstractOrderPayPage extends AbstractPayPage {

	/**   用户头像. */
	@ViewInject(id=R.id.olsdk_pay_usericon)
	protected ImageView mIconView ;
	
	/**   用户名称. */
	@ViewInject(id=R.id.olsdk_pay_username)
	protected TextView mNameView ;
	
	/**   商品信息. */
	@ViewInject(id=R.id.olsdk_pay_orderinfo_product)
	protected TextView mProductView ;
	
	/**   付款金额. */
	@ViewInject(id=R.id.olsdk_pay_orderinfo_money)
	protected TextView mMoneyView ;

	/**   商品描述. */
	@ViewInject(id=R.id.olsdk_pay_orderinfo_desc)
	protected TextView mDescView ;
	
	/**  确认支付按钮.*/
	@ViewInject(id=R.id.olsdk_pay_btn,clickMethod="onPay")
	protected Button mPayButton ;
	
	public AbstractOrderPayPage(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle data) {
		super.onCreate(data);
		initContentView(getLayoutId()) ;
		setShowUCenter(false);
		setTitleText(getTitleTextId()) ;
		// Must run after super.onCreate, since it reads mOrder and mUser, which the parent sets.
		initOrderView();
	}
	/**
	 *  初始化订单信息内容
	 */
	private void initOrderView() {
		int userNameId = R.string.olsdk_pay_alixpay_userName_text ;
		int productId = R.string.olsdk_pay_alixpay_product_text ;
		int descId = R.string.olsdk_pay_alixpay_productDesc_text ;
		String desc = mOrder.getProductdesc() ;
		
		// The amount is parsed with Html.fromHtml so that any markup in its string resource is
		// shown styled, unlike the plain-text lines below.
		mMoneyView.setText(Html.fromHtml(getResources().getString(R.string.olsdk_pay_alixpay_amount_text, mOrder.getMoney())));
		mNameView.setText(getResources().getString(userNameId, mUser.getUsername()));
		mProductView.setText(getResources().getString(productId, mOrder.getProductname())) ;
		// A description that is empty, null or the literal text "null" shows the shared "none"
		// string instead.
		if(TextUtils.isEmpty(desc) || desc.equals("null")){
			mDescView.setText(getResources().getString(descId, getResources().getString(R.string.olsdk_general_none))) ;
		}else{
			mDescView.setText(getResources().getString(descId, desc)) ;
		}
		mIconView.setImageDrawable(MzwSDKUtils.getAppIcon(activity));
	}
   
	/**
	 *    进行支付
	 * @param view
	 */
	protected abstract void onPay(View view);
	
	/**
	 *   得到布局文件Id
	 * @return 布局文件Id
	 */
	protected abstract int getLayoutId() ;

	/**
	 *   得到标题字符串Id
	 * @return  标题字符串Id
	 */
	protected abstract int getTitleTextId() ;
}
