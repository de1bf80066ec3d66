/*
 * Confirms payment for the selected channel. It shows a loading dialog, gives the order a fresh
 * id, saves the channel as the last used pay type and then branches on the channel id. Alipay,
 * uppay and wx go to payRequest, tenpay and the yeepay credit and debit channels go to wapPay, and
 * the two yeepay card types open CardPaySelecteActivity.
 */
package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.request.bind.BindCardPayParams;
import com.jaldara.sdk.business.pay.response.domain.BindCardBean;
import com.jaldara.sdk.manager.pay.util.OrderConverter;

import java.util.UUID;

class PayMainConfirmClickListener implements View.OnClickListener {

	final PayMainActivity activity;
	PayMainConfirmClickListener(PayMainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showLoadingDialog(R.string.olsdk_pay_dialog_payderect_loading);
		activity.mOrder.setOrderId(UUID.randomUUID().toString().replace("-", ""));

		// Falls back to the remembered lastChannel when the user never tapped a channel.
		if (activity.selectedChannel==null) {
			activity.selectedChannel=activity.lastChannel;
		}
		final int titleIcon = activity.selectedChannel.getTitleIcon();
		final int icon = activity.selectedChannel.getIcon();
		final String name= activity.selectedChannel.getName();
		final String typeId = activity.selectedChannel.getId();
		
		// 保存最近一次使用的支付方式
		activity.editor = activity.spf.edit();
		// commit writes the four last_paytype values synchronously, before any payment branch
		// starts.
		activity.editor.putString("last_paytype_id", typeId);
		activity.editor.putInt("last_paytype_title_icon", titleIcon);
		activity.editor.putInt("last_paytype_icon", icon);
		activity.editor.putString("last_paytype_name", name);
		activity.editor.commit();
		
		if ("alipay".equals(typeId)||"uppay".equals(typeId)
				||"wx".equals(typeId)) {
			activity.payRequest();
		}else if ("yeepay_credit".equals(typeId)
				||"yeepay_debit".equals(typeId)) {
			// With no bound cards the plain wap payment is used. Otherwise the checked card view,
			// or the default card view if none was checked, supplies the BindCardBean from its
			// tag, with kind 2 for yeepay_credit and 1 for yeepay_debit.
			if (activity.bindCards==null||activity.bindCards.size()==0) {
				activity.wapPay(activity.getPayParams(activity.selectedChannel.getId()));
			}else {
				if (activity.mCheckCardView==null) {
					activity.mCheckCardView=activity.mBindCardDefault;
				}
				BindCardBean tag = (BindCardBean) activity.mCheckCardView.getTag();
				
				final int type = typeId.equals("yeepay_credit")?2:1;
				BindCardPayParams bindParams = new BindCardPayParams(type, tag);
				activity.wapPay(activity.getBindPayParams(bindParams));
			}
		}else if ("tenpay".equals(typeId)){
			activity.wapPay(activity.getPayParams(activity.selectedChannel.getId()));
		}else if ("yeepay_card_mobile".equals(typeId)||"yeepay_card_game".equals(typeId)) {
			// Card-type code passed on is 4 for yeepay_card_mobile and 5 for yeepay_card_game. Of
			// all the branches, only this one hides the loading dialog itself.
			int type = "yeepay_card_mobile".equals(typeId)?4:5;
			Bundle bundle = new Bundle();
			bundle.putInt("type",type);
			OrderConverter.fillBundle(activity.mOrder, bundle);
			activity.intent = new Intent(activity,CardPaySelecteActivity.class);
			activity.intent.putExtras(bundle);
			activity.startActivity(activity.intent);
			activity.hidenLoadingDialog();
		}
		
	}

}
