/*
 * Sample fragment whose only custom behaviour is supplying a content view inflated from one fixed
 * layout, created through a static factory method.
 */
package com.jaldara.sdk.example;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.base.BaseFragment;

/**
 * 样例Fragment实现,继承{@link BaseFragment}
 * 
 * @see BaseFragment
 */
public class DefaultFragment extends BaseFragment {

	public static DefaultFragment newInstance() {
		DefaultFragment fragment = new DefaultFragment();
		return fragment;
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		// The container supplies layout parameters only; false keeps the inflater from attaching
		// the view itself.
		return inflater.inflate(R.layout.olsdk_fragment_default, container, false);
	}

}
