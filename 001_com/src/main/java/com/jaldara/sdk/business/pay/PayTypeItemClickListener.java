/*
 * Applies a tap in the pay-type grid. It collapses the grid, stores the tapped channel as
 * selectedChannel and rebuilds the grid adapter so it marks that channel. It then shows the
 * channel's name and icon in the header, and bank-card channels also start a bound-card request.
 */
package com.jaldara.sdk.business.pay;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.business.pay.adapter.PayTypeAdapter;
import com.jaldara.sdk.business.pay.domain.AdapterItemPayType;

import java.util.List;
import com.jaldara.sdk.R;

class PayTypeItemClickListener implements AdapterView.OnItemClickListener {
    final PayForGlodActivity activity;
    /**
     * Grid positions index straight into this list, so it must keep the same order as the grid's
     * items.
     */
    final List payChannels;

    PayTypeItemClickListener(PayForGlodActivity activity, List list) {
        this.activity = activity;
        this.payChannels = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.mzw_sdk_id_goldpay_paytype_gridview.setVisibility(View.GONE);
        this.activity.mzw_sdk_id_goldpay_paytype_clickswitch.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
        this.activity.selectedChannel = (AdapterItemPayType) this.payChannels.get(position);
        this.activity.adapter = new PayTypeAdapter(this.payChannels, this.activity, this.activity.selectedChannel);
        this.activity.mzw_sdk_id_goldpay_paytype_gridview.setAdapter(this.activity.adapter);
        // The channel name is formatted into an HTML string resource, which lets the resource
        // style it.
        this.activity.mzw_sdk_id_goldpay_paytype_typename.setText(Html.fromHtml(this.activity.getResources().getString(R.string.mzw_sdk_paytype_fragment_payinfo_typename, new Object[]{this.activity.selectedChannel.getName()})));
        this.activity.mzw_sdk_id_goldpay_paytype_typeicon.setImageResource(this.activity.selectedChannel.getTitleIcon());
        // "yeepay_credit" and "yeepay_debit" show the loading dialog, call requestYeepay and hide
        // the default card and bind views. Other channels hide the same views without making a
        // request.
        if ("yeepay_credit".equals(this.activity.selectedChannel.getId()) || "yeepay_debit".equals(this.activity.selectedChannel.getId())) {
            this.activity.showLoadingDialog();
            this.activity.requestYeepay(this.activity.selectedChannel.getId());
            this.activity.mzw_sdk_id_goldpay_paytype_bankcard_default.setVisibility(View.GONE);
            this.activity.mzw_sdk_id_goldpay_paytype_bindcontent.setVisibility(View.GONE);
            return;
        }
        this.activity.mzw_sdk_id_goldpay_paytype_gridview.setVisibility(View.GONE);
        this.activity.mzw_sdk_id_goldpay_paytype_bankcard_default.setVisibility(View.GONE);
        this.activity.mzw_sdk_id_goldpay_paytype_bindcontent.setVisibility(View.GONE);
    }
}
