/*
 * Builds a dialog activity with a title bar (title text, close and back images) above a subclass
 * content layout, plus loading, error and no-data panels. A subclass calls setContentLayout with a
 * layout id before setView runs. setView then inflates the title dialog frame, adds the content
 * into it and wires the title buttons and the error panel. The show methods switch which panel is
 * visible, and titleClose and titleBack provide the close and back actions.
 */
package com.jaldara.sdk.general.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.general.view.viewparse.ViewInject;

/**
 * 带头的Activity
 */
public class TitleDialogActivity extends DialogActivity {

	/**
	 * 加载页面
	 */
	@ViewInject(id=R.id.olsdk_loading_relativelayout)
	private RelativeLayout loadingLayout;
	
	/**
	 * 联网成功的内容页面
	 */
	private LinearLayout mzw_sdk_id_titledialog_contentLayout;
	
	/**
	 * 联网失败
	 */
	@ViewInject(id=R.id.olsdk_loadingerror_relativelayout)
	private RelativeLayout errorLayout;
	
	/**
	 * 没有数据
	 */
	@ViewInject(id=R.id.olsdk_loadingfail_relativelayout)
	private RelativeLayout noDataLayout;
	
	/**
	 * 标题
	 */
	@ViewInject(id=R.id.olsdk_titleview_title_tv)
	private TextView olsdk_titleview_title_tv;
	/**
	 * 关闭按钮
	 */
	private ImageView mzw_sdk_id_titledialog_titleclose_image;
	/**
	 * 回退按钮
	 */
	private ImageView mzw_sdk_id_titledialog_titleback_image;
	/**
	 * 内容页面
	 */
	private int contentLayoutId = 0;
	
	/**
	 * 关闭
	 * back点击事件
	 */
	private TitleClickListener titleClick = new TitleClickListener(this); 
	
	
	/**
	 * 隐藏关闭按钮
	 */
	public void hidenTitleClose() {
		// Works only after setView has run with a non-zero content layout id, since the image
		// field is null until then; INVISIBLE keeps the button's space in the title bar.
		mzw_sdk_id_titledialog_titleclose_image.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * 隐藏回退按钮
	 */
	public void hidenTitleBack() {
		mzw_sdk_id_titledialog_titleback_image.setVisibility(View.INVISIBLE);
	}

	/**
	 * 设置内容布局
	 * @param layoutId 待填充布局Id
	 */
	protected void setContentLayout(int layoutId) {
		// Only stored here and read when setView runs, so calling this afterwards changes nothing.
		contentLayoutId = layoutId;
	}
	
	@Override
	public void setTitle(int messageId) {
		setTitle(getString(messageId));
	}
	@Override
	public void setTitle(CharSequence message) {
		// Writes into the title bar TextView instead of the window title, so that view must
		// already be set.
		olsdk_titleview_title_tv.setText(message);
	}
	
	
	@Override
	public void setView() {
		setContentView(R.layout.mzw_sdk_activity_titledialog);
		// With an id of 0, the content container, title images and error listener stay unset, and
		// the show methods and hidenTitle methods cannot be used.
		if (contentLayoutId != 0) {
			mzw_sdk_id_titledialog_contentLayout = (LinearLayout)findViewById(R.id.mzw_sdk_id_titledialog_contentLayout);
			// Inflating with a null parent drops the layout root's own params; addView then
			// supplies MATCH_PARENT for width and height.
			View contentView = LayoutInflater.from(getContext()).inflate(contentLayoutId, null);
			mzw_sdk_id_titledialog_contentLayout.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			mzw_sdk_id_titledialog_titleclose_image = (ImageView)findViewById(R.id.olsdk_titleview_titleclose_image);
			mzw_sdk_id_titledialog_titleback_image = (ImageView)findViewById(R.id.olsdk_titleview_titleback_image);
			// One shared listener instance serves both the close and the back image.
			mzw_sdk_id_titledialog_titleclose_image.setOnClickListener(titleClick);
			mzw_sdk_id_titledialog_titleback_image.setOnClickListener(titleClick);
			// The error panel is looked up here so that the retry listener can be attached to it.
			errorLayout = (RelativeLayout) findView(R.id.olsdk_loadingerror_relativelayout);
			errorLayout.setOnClickListener(new TitleRetryListener(this));
		}
	}
	
	/**
	 * 显示加载布局
	 */
	public void showFirstLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		mzw_sdk_id_titledialog_contentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
	}
	

	/**
	 * 隐藏加载布局
	 */
	public void hiddenFirstLoading() {
		// Unlike the show methods, this only hides the loading panel and leaves the other three as
		// they are.
		loadingLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示内容布局
	 */
	public void showContentLayout() {
		loadingLayout.setVisibility(View.GONE);
		mzw_sdk_id_titledialog_contentLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示联网错误布局
	 */
	public void showErrorLayout() {
		loadingLayout.setVisibility(View.GONE);
		mzw_sdk_id_titledialog_contentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示没有数据布局
	 */
	public void showNoDataLayout() {
		loadingLayout.setVisibility(View.GONE);
		mzw_sdk_id_titledialog_contentLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 关闭按钮
	 */
	public void titleClose(){
		// Delegates to the application singleton instead of calling finish() on this activity
		// alone.
		MzwApplication.getInstance().finishAllActivities();
	}
	
	
	/**
	 * 返回按钮
	 * 默认执行系统back
	 */
	public void titleBack() {
		onBackPressed();
	}
}
