/*
 * Opens the detail view for a tapped row by reading the gift at that position from the fragment's
 * datas list, the same list the adapter shows, and skipping a null entry.
 */
package com.jaldara.sdk.business.gift;

import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.manager.gift.domain.GiftInfo;

class GiftItemClickListener implements AdapterView.OnItemClickListener {
	final GiftFragment fragment;

	GiftItemClickListener(GiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GiftInfo info = fragment.datas.get(position);
		if (info != null) {
			// Passes the gift, which startDetail expects.
			fragment.startDetail(info);
		}
	}

}
