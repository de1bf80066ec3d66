/*
 * Turns a menu tap into an action chosen by the tapped item's type. Types 0 to 2 broadcast the
 * start-activity intent with startflag 4 and ucenter_flag 1, 2 or 3, type 3 logs out, and any
 * other type does nothing.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jaldara.sdk.general.view.doman.ListViewData;
import com.jaldara.sdk.R;

class UcenterMenuClickListener implements OnItemClickListener {
	final UcenterMenuFragment owner;

	UcenterMenuClickListener(UcenterMenuFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View arg1, int i, long arg3) {
		Intent intent = new Intent();
		intent.putExtra("startflag", "4");
		intent.setAction("com.jaldara.startactivity");

		switch (((ListViewData) owner.items.get(i)).getType()) {
		case 0:
			intent.putExtra("ucenter_flag", "1");
			owner.activity.sendBroadcast(intent);
			break;
		case 1:
			intent.putExtra("ucenter_flag", "2");
			owner.activity.sendBroadcast(intent);
			break;
		case 2:
			intent.putExtra("ucenter_flag", "3");
			// Only this entry adds a help title, which comes from the owner's string resources.
			intent.putExtra("help_title", owner.getString(R.string.mzw_sdk_help_title));
			owner.activity.sendBroadcast(intent);
			break;
		case 3:
			owner.logout();
			break;
		default:
			break;
		}
	}
}
