/*
 * Lays out payment channels as rows of three cells for a list view. The constructor builds every
 * row up front: channels are added to a row until it holds three, then a new row starts. A short
 * last row is padded with invisible placeholders, so each row has three equally weighted cells.
 * getCount and getView serve those prebuilt rows directly; getItem and getItemId carry no data.
 * Each real cell carries its PayChannel as its tag, and every cell shares the given click
 * listener.
 */
package com.jaldara.sdk.pay.page.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.domain.PayChannel;

import java.util.ArrayList;
import java.util.List;

public class PayMainAdapter extends BaseAdapter {

    private List<PayChannel> mChannels;
    private Context mContext;
    private View.OnClickListener mClickListener;
    private List<View> mViews;


    public PayMainAdapter(List<PayChannel> channels, Context context, View.OnClickListener clickListener) {
        mChannels = channels;
        mContext = context;
        mClickListener = clickListener;
        inflateChannelView();
    }

    private void inflateChannelView() {
        // The list is created before the empty check, so getCount returns 0 rather than failing
        // when the channels are null or empty.
        mViews = new ArrayList<View>();
        if(mChannels ==null || mChannels.size()<=0)
            return;


        LayoutInflater inflater = LayoutInflater.from(mContext);
        LinearLayout rootView = null;

        // childsize keeps the last row's count after the loop. For example, 7 channels give rows
        // of 3, 3 and 1, so childsize ends at 1 and two placeholders are added.
        int childsize = 0;
        for (PayChannel channel : mChannels) {

            if (rootView == null) {
                rootView = (LinearLayout) inflater.inflate(R.layout.olsdk_pay_main_item, null);
                mViews.add(rootView);

            }

            addItemView(inflater, channel, rootView);

            childsize = rootView.getChildCount();
            // Dropping the reference makes the next channel inflate a fresh row.
            if (childsize == 3) {
                rootView = null;
            }
        }

        // pad the last row with invisible placeholders
        if (childsize != 3 && rootView != null) {
            // rootView is non-null here only when the last row holds 1 or 2 cells, so fillSize is
            // 2 or 1; when the count is a multiple of three, no padding happens.
            int fillSize = 3 - childsize;
            for (int i = 0; i < fillSize; i++) {
                addItemView(inflater, null, rootView);
            }
        }
    }

    private void addItemView(LayoutInflater inflater, PayChannel channel, ViewGroup rootView) {
        View itemView = inflater.inflate(R.layout.olsdk_pay_main_channel, null);

        ImageView iconView = (ImageView) itemView.findViewById(R.id.olsdk_pay_icon);
        TextView txtView = (TextView) itemView.findViewById(R.id.olsdk_pay_text);

        // Placeholders get no tag but still receive the click listener, so a listener reading the
        // tag sees null for them.
        if (channel != null) {
            txtView.setText(channel.getName());
            iconView.setImageResource(channel.getIcon());
            itemView.setTag(channel);
        } else {
            iconView.setVisibility(View.INVISIBLE);
            txtView.setVisibility(View.INVISIBLE);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // A weight of 1 on every cell, placeholders included, splits each row equally three ways.
        params.weight = 1f;
        itemView.setOnClickListener(mClickListener);
        rootView.addView(itemView, params);
    }


    @Override
    public int getCount() {
        // The count is rows, not channels: 7 channels give 3.
        return mViews.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // convertView is ignored because each position always maps to its own prebuilt row.
        return mViews.get(position);
    }
}
