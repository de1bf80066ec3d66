/*
 * Provides a base fragment that wraps a subclass view in a shared layout with loading, no-data,
 * content and error panels. onCreateView inflates that base layout, places the subclass view in
 * the content panel and wires the error panel to retry. onActivityCreated then injects views and
 * runs initView and initBusiness. The show* methods switch which single panel is visible.
 */
package com.jaldara.sdk.general.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ToastUtil;
import com.jaldara.sdk.general.view.viewparse.ViewInjector;
import com.jaldara.sdk.general.view.viewparse.ViewFinder;
import com.jaldara.sdk.general.view.views.DialogFactory;
import com.jaldara.sdk.general.view.views.ProgressDialogBuilder;

public class BaseFragment extends Fragment implements ViewFinder {

	/**
	 * The four panels are null until onCreateView runs, so calling any show* method before then
	 * throws NullPointerException.
	 */
	private RelativeLayout	loadingLayout;

	private RelativeLayout	noDataLayout;

	private LinearLayout	contentLayout;

	private RelativeLayout	errorLayout;

	private ProgressDialogBuilder	mLoadingDialog;

	@Override
	public View findView(int id) {
		// Looks views up in the whole host activity, not only this fragment's view, and needs the
		// fragment to be attached.
		return getActivity().findViewById(id);
	}

	@Override
	public Context getContext() {
		return getActivity();
	}

	/**
	 * Clearing the field makes a second call do nothing.
	 */
	public void hidenLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

	public void initBeforeView() {
	}

	public void initBusiness() {
	}

	public void initLog() {
	}

	public void initView() {
	}

	/**
	 * Injection waits until here because findView resolves through the activity, whose view
	 * hierarchy is complete only after it is created.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		new ViewInjector().inject(this);
		initView();
		initBusiness();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initLog();
		initBeforeView();
		RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.mzw_sdk_activity_base, container, false);
		View view = setView(inflater, container);
		loadingLayout = (RelativeLayout) root.findViewById(R.id.mzw_sdk_id_baseactivity_layout_loading);
		// The loadz id is the panel that showNoDataLayout toggles.
		noDataLayout = (RelativeLayout) root.findViewById(R.id.mzw_sdk_id_baseactivity_layout_loadz);
		contentLayout = (LinearLayout) root.findViewById(R.id.mzw_sdk_id_baseactivity_layout_content);
		errorLayout = (RelativeLayout) root.findViewById(R.id.mzw_sdk_id_baseactivity_layout_loaderror);
		// Tapping the error panel hands this fragment to FragmentRetryListener.
		errorLayout.setOnClickListener(new FragmentRetryListener(this));
		// If setView returns null, the base root is not returned and Fragment's default view
		// (null) is used instead.
		if (view == null) {
			view = super.onCreateView(inflater, container, savedInstanceState);
		} else {
			// For example, a subclass list view becomes the child of the content LinearLayout, and
			// the RelativeLayout root holding all four panels is returned.
			contentLayout.addView(view);
			view = root;
		}
		return view;
	}

	/**
	 * Hook returning the fragment's own content view; null means no base layout is used.
	 */
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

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

	public void showLoadingDialog() {
		showLoadingDialog(R.string.mzw_sdk_message_process_waiting);
	}

	public void showLoadingDialog(int rid) {
		mLoadingDialog = DialogFactory.showProgressDialog(getActivity(), getString(rid));
	}

	public void showNoDataLayout() {
		loadingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
	}

	public void showToast(int rid) {
		ToastUtil.showToastById(getActivity(), rid);
	}

	public void showToast(String message) {
		ToastUtil.showToast(getActivity(), message);
	}
}
