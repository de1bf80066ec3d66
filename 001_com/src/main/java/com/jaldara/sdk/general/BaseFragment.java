/*
 * Provides a fragment base whose view is a wrapper layout with four state panels: loading,
 * content, error and no data. The subclass view goes into the content panel. onCreateView runs the
 * initLog and initBeforeView hooks, inflates the wrapper and asks setView for the content. Later,
 * onActivityCreated runs view injection and then the initView and initBusiness hooks. The show
 * methods switch which panel is visible, and a click on the error panel reruns the setup hooks
 * through RetryClickListener.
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
import com.jaldara.sdk.core.util.ToastUtils;
import com.jaldara.sdk.general.view.viewparse.ViewFinder;
import com.jaldara.sdk.general.view.viewparse.ViewInjector;
import com.jaldara.sdk.general.view.views.ProgressDialogBuilder;
import com.jaldara.sdk.general.view.views.DialogFactory;

/**
 * @Description: (Fragment基类.请勿用于Activity)
 *
 */
public class BaseFragment extends Fragment implements ViewFinder{
	
	/**
	 * 一般Loading框
	 */
	private ProgressDialogBuilder mLoadingDialog;
	
	/**
	 * 第一次加载进行的Loading界面
	 */
	private RelativeLayout loadingLayout;
	
	/**
	 * 联网正常获取的内容view
	 */
	private LinearLayout contentLayout;
	
	/**
	 * 联网错误情况下显示的view
	 */
	private RelativeLayout errorLayout;
	
	/**
	 * 没有数据是的view
	 */
	private RelativeLayout noDataLayout;
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection runs before initView so subclasses can use injected fields there; lookups go
		// through findView, which searches the activity's window rather than only this fragment's
		// root.
		new ViewInjector().inject(this);
		initView();
		initBusiness();
	}

	
	/**
	 * 初始化控件
	 */
	public void initView() {
		
	}

	/**
	 * 初始化业务逻辑
	 * 比如联网,列表加载等
	 */
	public void initBusiness() {
		
	}
	
	
	public void showToast(String message) {
		ToastUtils.showToastText(getActivity(), message);
	}
	
	public void showToast(int messageId) {
		ToastUtils.showToastResource(getActivity(), messageId);
	}

	@Override
	public View findView(int id) {
		// Any view in the activity with this id matches, not only views inside this fragment.
		return getActivity().findViewById(id);
	}

	@Override
	public Context getContext() {
		return getActivity();
	}
	
	/**
	 * 显示Loading对话框
	 * @param messageId Loading对话框文字,String类型id
	 */
	public void showLoadingDialog(int messageId) {
		// Replaces the stored reference, so hidenLoadingDialog dismisses only the most recently
		// shown dialog.
		mLoadingDialog = DialogFactory.showProgressDialog(getActivity(), getString(messageId));
	}
	
	/**
	 * 显示Loading对话框
	 */
	public void showLoadingDialog() {
		showLoadingDialog(R.string.olsdk_loading_text);
	}
	
	/**
	 * 隐藏Loading对话框
	 */
	public void hidenLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			// Clearing the field makes a second hide call a no-op.
			mLoadingDialog = null;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initLog();
		initBeforeView();
		// Inflated with attachToRoot false so the returned root is left for the fragment manager
		// to attach.
		View root = (RelativeLayout) inflater.inflate(R.layout.olsdk_fragmentinflate_layout,container, false);
		View contentView = setView(inflater, container);
		loadingLayout = (RelativeLayout) root.findViewById(R.id.olsdk_loading_relativelayout);
		noDataLayout = (RelativeLayout) root.findViewById(R.id.olsdk_loadingfail_relativelayout);
		contentLayout = (LinearLayout) root.findViewById(R.id.olsdk_fragmentinflate_contentlayout);
		errorLayout = (RelativeLayout) root.findViewById(R.id.olsdk_loadingerror_relativelayout);
		// Retry reruns only initBeforeView, initView and initBusiness; the view is not rebuilt and
		// initLog is not called again.
		errorLayout.setOnClickListener(new RetryClickListener(this));
		if (contentView == null) {
			//没有内容View时使用父类Fragment的View
			root = super.onCreateView(inflater, container, savedInstanceState);
		} else {
			contentLayout.addView(contentView);
		}
		return root;
	}
	
	
	/**
	 * LOG日志
	 * 暂未使用
	 */
	public void initLog() {
		
	}

	/**
	 * 在设置View布局和View初始化前调用
	 * 用于一些数据处理
	 */
	public void initBeforeView() {
		
	}
	
	
	/**
	 * 设置View布局
	 * @param inflater 不为空
	 * @param container 可为空
	 */
	public View setView(LayoutInflater inflater, ViewGroup container) {
		// Returning null selects the branch in onCreateView that uses the platform Fragment's
		// default view instead of the wrapper.
		return null;
	}
	
	/**
	 * 显示加载布局
	 */
	public void showFirstLoading() {
		// Each show method makes exactly one panel VISIBLE and the other three GONE; all of them
		// need onCreateView to have set the fields first.
		loadingLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
	}
	

	/**
	 * 显示内容布局
	 */
	public void showContentLayout() {
		loadingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示联网错误布局
	 */
	public void showErrorLayout() {
		loadingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示没有数据布局
	 */
	public void showNoDataLayout() {
		loadingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
	}
}
