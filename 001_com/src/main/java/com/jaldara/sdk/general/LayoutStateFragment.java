/*
 * Fragment base that wraps a subclass's content view in a layout holding loading, no-data, error
 * and content areas, and switches among them with show methods that each make exactly one area
 * visible. onCreateView runs the logging and pre-view hooks, inflates the wrapper and asks setView
 * for content; onActivityCreated then injects annotated views and calls initView and initBusiness.
 * View lookups go through the host activity.
 */
package com.jaldara.sdk.general;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ToastUtil;
import com.jaldara.sdk.general.view.viewparse.ViewFinder;
import com.jaldara.sdk.general.view.viewparse.ViewInjector;
import com.jaldara.sdk.general.view.views.ProgressDialogBuilder;
import com.jaldara.sdk.general.view.views.DialogFactory;

public class LayoutStateFragment extends Fragment implements ViewFinder {

	private RelativeLayout loadingLayout;
	private RelativeLayout noDataLayout;
	private LinearLayout contentLayout;
	private RelativeLayout errorLayout;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection waits until here because findView searches the activity, which can see this
		// fragment's views only once they are attached.
		new ViewInjector().inject(this);
		initView();
		initBusiness();
	}

	@Override
	public Context getContext() {

		return getActivity();
	}

	@Override
	public View findView(int id) {

		// Searches the whole activity hierarchy, so the first view in it with this id is returned,
		// even one outside this fragment.
		return getActivity().findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initLog();
		initBeforeView();
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.mzw_layout_fragment_layout_state_layout, container, false);
		View contentView = setView(inflater,container);
		loadingLayout = (RelativeLayout) layout.findViewById(R.id.mzw_sdk_loading_layout);
		noDataLayout = (RelativeLayout) layout.findViewById(R.id.mzw_sdk_no_data_layout);
		contentLayout = (LinearLayout) layout.findViewById(R.id.mzw_sdk_layout_state_content_layout);
		errorLayout = (RelativeLayout) layout.findViewById(R.id.mzw_sdk_error_layout);
		errorLayout.setOnClickListener(new ErrorLayoutClickListener(this));
		// With no content from setView, the base Fragment's view (null for android.app.Fragment)
		// is returned and the wrapper is dropped, though the four state fields still refer to it.
		if (contentView == null) {
			return super.onCreateView(inflater, container, savedInstanceState);
		} else {
			contentLayout.addView(contentView);			
			return layout;
		}
	}

	/**
	 * Subclasses return their content here, inflated with attachToRoot false, because it is added
	 * to contentLayout afterwards and a view that already has a parent cannot be added again.
	 */
	public View setView(LayoutInflater inflater,ViewGroup container) {

		return null;
	}

	public void initLog() {

	}

	public void initBeforeView() {

	}

	public void initView() {

	}

	public void initBusiness() {

	}

	public void showToast(int msgId) {
		ToastUtil.showRes(getActivity(), msgId);
	}

	public void showToast(String msg) {
		ToastUtil.show(getActivity(), msg);
	}

	public void showLoadingDialog() {
		showLoadingDialog(R.string.progress_loading);
	}

	private ProgressDialogBuilder mLoadingDialog;

	public void showLoadingDialog(int resId) {

		mLoadingDialog = DialogFactory.showProgressDialog(getActivity(), getString(resId));
	}

	public void hidenLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			// Clearing the reference turns a second call into a no-op.
			mLoadingDialog = null;
		}
	}

	/**
	 * Each show method needs onCreateView to have run first, since the four fields are set only
	 * there.
	 */
	public void showContentLayout() {
		loadingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
	}

	public void showErrorLayout() {
		loadingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
	}

	public void showFirstLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
	}

	public void showNoDataLayout() {
		loadingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
	}
}
