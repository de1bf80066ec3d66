/*
 * Rebuilds fragment.bounds when the switch changes: checked gives unOutedBounds followed by
 * outedBounds, unchecked only unOutedBounds. It then shows the empty or content layout, passes the
 * new count to the activity's titles and rebinds the adapter.
 */
package com.jaldara.sdk.business.ucenter;

import android.widget.CompoundButton;

class BoundsCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final UcenterBoundsFragment fragment;
	BoundsCheckedListener(UcenterBoundsFragment frag){
		fragment=frag;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			fragment.bounds.clear();
			fragment.bounds.addAll(fragment.unOutedBounds);
			fragment.bounds.addAll(fragment.outedBounds);
		} else {
			fragment.bounds.clear();
			fragment.bounds.addAll(fragment.unOutedBounds);
		}
		if (fragment.bounds.size()==0) {
			fragment.showNoDataLayout();
		} else {
			fragment.showContentLayout();
		}
		fragment.act.modifyTitles(fragment.bounds.size());
		fragment.mAdapter.setBounds(fragment.bounds);
		fragment.mAdapter.notifyDataSetChanged();
	}

}
