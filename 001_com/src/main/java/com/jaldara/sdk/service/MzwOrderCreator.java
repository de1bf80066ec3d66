package com.jaldara.sdk.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a MzwOrder from a parcel, in the order MzwOrder.writeToParcel writes it.
 */
class MzwOrderCreator implements Parcelable.Creator<MzwOrder> {

	@Override
	public MzwOrder createFromParcel(Parcel in) {
		return new MzwOrder(in);
	}

	@Override
	public MzwOrder[] newArray(int size) {
		return new MzwOrder[size];
	}
}
