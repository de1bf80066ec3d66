/*
 * Wraps a subclass's content layout in a shared title layout with a title, back and close buttons,
 * and loading, no-data and error panels. Subclasses call setContentLayout before setView; setView
 * inflates that layout and wires the buttons and the retry panel, and the show methods switch
 * which panel is visible.
 */
package com.jaldara.sdk.general.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.viewparse.ViewInject;

public class TitleDialogFragmentActivity extends DialogFragmentActivity {

	@ViewInject(id=R.id.olsdk_titleview_title_tv)
	private TextView olsdk_titleview_title_tv;
	/**
	 * Container the content view is added to; assigned only in setView when a content layout id is
	 * set.
	 */
	private LinearLayout contentLayout;
	
	public void setTitle(CharSequence title) {
		olsdk_titleview_title_tv.setText(title);
	}
	
	public void setTitle(int text) {
		setTitle(getString(text));
	}
	
	/**
	 * Zero means no content layout: setView then loads only the title layout and leaves the
	 * content container, buttons and error listener unset.
	 */
	private int contentLayoutId = 0;
	
	protected void setContentLayout(int layoutId) {
		contentLayoutId = layoutId;
	}
	
	@Override
	public void setView() {
		setContentView(R.layout.olsdk_title_layout);
		if (contentLayoutId!=0) {
			contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
			// Inflated with a null parent, so the addView call below supplies the match-parent
			// size.
			View contentView= LayoutInflater.from(getContext()).inflate(contentLayoutId, null);
			contentLayout.addView(contentView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			olsdk_titleview_close = (ImageView) findViewById(R.id.olsdk_titleview_close);
			olsdk_titleview_back_img = (ImageView) findViewById(R.id.olsdk_titleview_back_img);
			
			olsdk_titleview_close.setOnClickListener(titleClick);
			olsdk_titleview_back_img.setOnClickListener(titleClick);
			errorLayout = (RelativeLayout)findView(R.id.errorLayout);
			// Tapping the error panel reruns the activity's setup steps to retry.
			errorLayout.setOnClickListener(new TitleFragmentRetryListener(this));
		}
	}
	
	private ImageView olsdk_titleview_back_img;
	private ImageView olsdk_titleview_close;
	
	public void showTitleBack() {
		olsdk_titleview_back_img.setVisibility(View.VISIBLE);
	}
	public void hidenTitleBack() {
		olsdk_titleview_back_img.setVisibility(View.INVISIBLE);
	}

	public void showTitleClose() {
		olsdk_titleview_close.setVisibility(View.VISIBLE);
	}
	public void hidenTitleClose() {
		olsdk_titleview_close.setVisibility(View.INVISIBLE);
	}
	/**
	 * Empty hook; the title click listener calls it before finishAllActivities, so subclasses can
	 * override it.
	 */
	public void titleClose(){
	}
	
	/**
	 * Empty hook called before onBackPressed when the back image is tapped.
	 */
	public void titleBack(){
		
	}
	

	private TitleFragmentClickListener titleClick = new TitleFragmentClickListener(this);
	
	@ViewInject(id=R.id.loadingLayout)
	private RelativeLayout loadingLayout;
	@ViewInject(id=R.id.noDataLayout)
	private RelativeLayout noDataLayout;
	@ViewInject(id=R.id.errorLayout)
	private RelativeLayout errorLayout;
	

	public void showFirstLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
	}

	public void hiddenFirstLoading() {
		loadingLayout.setVisibility(View.GONE);
	}

	public void showErrorLayout() {
		errorLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}

	public void showNoDataLayout() {
		noDataLayout.setVisibility(View.VISIBLE);
	}

	public void showContentLayout() {
		contentLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
	}
}
