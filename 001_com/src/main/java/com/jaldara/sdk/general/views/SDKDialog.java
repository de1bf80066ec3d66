/*
 * Wraps an Android Dialog in a two-phase builder. The setters record content, button labels,
 * listeners, visibility flags and size in fields, then build(Activity) inflates the shared frame
 * layout, applies everything recorded and inserts the content view. After build, the button,
 * listener and title setters also update the live views, because they check the view fields that
 * build fills. setWidth, setHeight, the text-id setters and setContentView only take effect on a
 * later build. show and dismiss act only when the dialog exists, is in the opposite state and its
 * activity is not finishing.
 */
package com.jaldara.sdk.general.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaldara.sdk.R;

public class SDKDialog {
	private Dialog mDialog;
	private View mContentView;
	private View.OnClickListener mLeftClickListener;
	private View.OnClickListener mRightClickListener;
	private int mContentViewId;
	private int mRightTextId;
	private int mLeftTextId;
	private Button mLeftButton;
	private Button mRightButton;
	private boolean mShowLeftButton =true;
	private boolean mShowRightButton=true;
	private boolean mTitleVisible = true;
	private int mWidth;
	private int mHeight;
	private Activity mActivity;
	private ImageView mTopView;
	/**
	 * Thin line between the two buttons; build hides it whenever either button is hidden.
	 */
	private View olsdk_general_dialog_button_devider;
	/**
	 * Line above the button row; build hides it only when neither button is shown.
	 */
	private View olsdk_general_dialog_devider;
	
	public void show()
	{
		// mDialog is null until build, so show called before build does nothing.
		if(mDialog!=null&&!mDialog.isShowing()&&!mActivity.isFinishing())
		{
			
			// Any exception from Dialog.show is printed and swallowed, so callers get no signal
			// that the dialog did not appear.
			try {
				mDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
	
	public void dismiss()
	{
		if(mDialog!=null&&mDialog.isShowing()&&!mActivity.isFinishing())
		{
			try {
				mDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public SDKDialog setShowLeftButton(boolean flag) {
		this.mShowLeftButton = flag;
		if(mLeftButton!=null)
		{
			mLeftButton.setVisibility(View.VISIBLE);
			olsdk_general_dialog_devider.setVisibility(View.VISIBLE);
			if(mShowRightButton)
			{
				olsdk_general_dialog_button_devider.setVisibility(View.VISIBLE);
			}
		}
		return this;
	}
	
	public SDKDialog setShowRightButton(boolean flag) {
		this.mShowRightButton = flag;
		if(mRightButton!=null)
		{
			mRightButton.setVisibility(View.VISIBLE);
			olsdk_general_dialog_devider.setVisibility(View.VISIBLE);
			if(mShowLeftButton)
			{
				olsdk_general_dialog_button_devider.setVisibility(View.VISIBLE);
			}
		}
		return this;
	}
	
	public SDKDialog setLeftTextId(int mLeftTextId) {
		this.mLeftTextId = mLeftTextId;
		return this;
	}
	public SDKDialog setRightTextId(int mRightTextId) {
		this.mRightTextId = mRightTextId;
		return this;
	}
	public SDKDialog setContentView(int mContentViewId) {
		this.mContentViewId = mContentViewId;
		return this;
	}
	public SDKDialog setContentView(View mContentView) {
		this.mContentView = mContentView;
		return this;
	}
	/**
	 * Before build the listener is only stored and is attached by build; after build it is
	 * attached to the button at once.
	 */
	public SDKDialog setRightClickListener(View.OnClickListener clickListener) {
		this.mRightClickListener = clickListener;
		if(mRightButton!=null)
			mRightButton.setOnClickListener(mRightClickListener);
		return this;
	}
	
	public void setWidth(int width) {
		this.mWidth = width;
	}
	
	public void setHeight(int height) {
		this.mHeight = height;
	}
	
	public SDKDialog setLeftClickListener(View.OnClickListener clickListener) {
		this.mLeftClickListener = clickListener;
		if(mLeftButton!=null)
			mLeftButton.setOnClickListener(mLeftClickListener);
		return this;
	}
	
	
	
	/**
	 * Before build only the flag changes and build applies it; after build the button and the
	 * divider between the buttons go at once, and the outer divider goes too if the right button
	 * is already hidden.
	 */
	public SDKDialog dismissLeftButton()
	{
		mShowLeftButton = false;
		if(mLeftButton!=null)
		{
			mLeftButton.setVisibility(View.GONE);
			olsdk_general_dialog_button_devider.setVisibility(View.GONE);
			if(!mShowRightButton)
			{
				olsdk_general_dialog_devider.setVisibility(View.GONE);
			}
		}
		return this;
	}
	
	public SDKDialog dismissRightButton()
	{
		mShowRightButton = false;
		if(mRightButton!=null)
		{
			mRightButton.setVisibility(View.GONE);
			olsdk_general_dialog_button_devider.setVisibility(View.GONE);
			if(!mShowLeftButton)
			{
				olsdk_general_dialog_devider.setVisibility(View.GONE);
			}
		}
		return this;
	}
	
	public void dismissTitle()
	{
		mTitleVisible = false;
		if(mTopView!=null)
		{
			mTopView.setVisibility(View.GONE);
		}
	}
	
	public void showTitle()
	{
		mTitleVisible = true;
		if(mTopView!=null)
		{
			mTopView.setVisibility(View.VISIBLE);
		}
	}
	
	public SDKDialog build(Activity activity) {
		mActivity = activity;
		// Each build makes a new Dialog and inflates a new frame, so the view fields now point at
		// this frame's views.
		mDialog = new Dialog(activity, R.style.FullHeightDialog);
		// mWidth and mHeight are read here, so setWidth and setHeight must be called before build;
		// both default to 0.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(mWidth,mHeight);
		View container = LayoutInflater.from(activity).inflate(R.layout.olsdk_general_dialog, null); 
		mDialog.setContentView(container, params);
		mTopView = (ImageView)container.findViewById(R.id.olsdk_general_dialog_top);
		if(!mTitleVisible)
		{
			mTopView.setVisibility(View.GONE);
		}
		LinearLayout contentLayer = (LinearLayout)mDialog.findViewById(R.id.olsdk_general_dialog_content);
		mLeftButton = (Button)mDialog.findViewById(R.id.olsdk_general_dialog_left);
		mRightButton = (Button)mDialog.findViewById(R.id.olsdk_general_dialog_right);
		olsdk_general_dialog_button_devider = mDialog.findViewById(R.id.olsdk_general_dialog_button_devider);
		olsdk_general_dialog_devider = mDialog.findViewById(R.id.olsdk_general_dialog_devider);
		// Listeners recorded before build are attached now; a null listener leaves the button with
		// none.
		mLeftButton.setOnClickListener(mLeftClickListener);
		mRightButton.setOnClickListener(mRightClickListener);
		// A text id of 0 keeps the label defined in the layout.
		if(mLeftTextId!=0)
		{
			mLeftButton.setText(mLeftTextId);
		}
		if(mRightTextId!=0)
		{
			mRightButton.setText(mRightTextId);
		}
		
		// Example: left hidden and right shown hides the left button and the divider between the
		// buttons, but keeps the outer divider, which the later check removes only when both
		// buttons are hidden.
		if(!mShowLeftButton)
		{
			mLeftButton.setVisibility(View.GONE);
			olsdk_general_dialog_button_devider.setVisibility(View.GONE);
		}
		if(!mShowRightButton)
		{
			mRightButton.setVisibility(View.GONE);
			olsdk_general_dialog_button_devider.setVisibility(View.GONE);
		}
		if(!mShowLeftButton&&!mShowRightButton)
		{
			olsdk_general_dialog_devider.setVisibility(View.GONE);
		}
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
				  LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// A View given to setContentView wins over a layout id; the id is inflated only when no
		// View was set.
		if(mContentView==null)
		{
			mContentView = LayoutInflater.from(activity).inflate(mContentViewId, null);
		}
		// A content view still attached elsewhere, for example from an earlier build, is detached
		// by clearing its whole parent, which also removes any siblings it had there.
		if(mContentView.getParent()!=null)
		{
			ViewGroup v= (ViewGroup)mContentView.getParent(); 
			v.removeAllViews();
		}
		// Touching outside cancels the dialog, which also runs any dismiss listener.
		mDialog.setCanceledOnTouchOutside(true);
		contentLayer.addView(mContentView, contentParams);
		return this;
	}

	/**
	 * Uses mDialog directly, so it must be called after build.
	 */
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		mDialog.setOnDismissListener(listener);
	}

	public boolean isShowing() {
		return mDialog!=null&&mDialog.isShowing();
	}

}
