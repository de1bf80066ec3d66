/*
 * Assembles a Dialog from a shared layout made of a top image, a content area, a left and a right
 * button, and two dividers. Setters store their choices in fields. build then inflates the layout,
 * applies those fields and adds the content view, so most setters must run before build to take
 * effect. The visibility and listener setters also update the live views once build has created
 * them. show, dismiss and setOnDismissListener act on the dialog that build created.
 */
package com.jaldara.sdk.general.view.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaldara.sdk.R;

/**
 * 自定义对话框,View代码混合编写
 */
public class DialogBuilder {
	private Dialog dialog;
	/**
	 * Visibility flags default to true. The hide and visible setters record them, and build reads
	 * them to decide which buttons and dividers to show.
	 */
	private boolean showLeft = true, showRight = true;
	private Button leftButton, rightButton;
	private View buttonDivider, divider;
	private int leftTextRes, rightTextRes;
	private View contentView;
	private View.OnClickListener leftListener, rightListener;
	private int height, width;
	private Context context;
	private int layoutRes;
	private ImageView topImage;
	private boolean showTop = true;

	public DialogBuilder setLeftText(int leftTextRes) {
		this.leftTextRes = leftTextRes;
		return this;
	}

	/**
	 * The sizes stored by setWidth and setHeight are applied here when the root layout is set.
	 * Both default to 0 if neither setter was called.
	 */
	public DialogBuilder build(Context context) {
		this.context = context;
		dialog = new Dialog(context, R.style.FullHeightDialog);
		dialog.setCanceledOnTouchOutside(false);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
		View ll = LayoutInflater.from(context).inflate(
				R.layout.olsdk_general_dialog, null);
		dialog.setContentView(ll, params);
		topImage = (ImageView)ll.findViewById(R.id.olsdk_general_dialog_top);
		if (!showTop) {
			topImage.setVisibility(View.GONE);
		}
		LinearLayout contentLayout = (LinearLayout) dialog
				.findViewById(R.id.olsdk_general_dialog_content);
		leftButton = (Button) dialog.findViewById(R.id.olsdk_general_dialog_left);
		rightButton = (Button) dialog.findViewById(R.id.olsdk_general_dialog_right);
		buttonDivider = dialog.findViewById(R.id.olsdk_general_dialog_button_devider);
		divider = dialog.findViewById(R.id.olsdk_general_dialog_devider);

		leftButton.setOnClickListener(leftListener);
		rightButton.setOnClickListener(rightListener);
		// A resource id of 0 means no text was chosen, so the button keeps the text from the
		// layout.
		if (leftTextRes != 0) {
			leftButton.setText(leftTextRes);
		}
		if (rightTextRes != 0) {
			rightButton.setText(rightTextRes);
		}
		// The divider between the buttons disappears if either button is hidden. The divider above
		// the buttons disappears only when both are hidden.
		if (!showLeft) {
			leftButton.setVisibility(View.GONE);
			buttonDivider.setVisibility(View.GONE);
		}
		if (!showRight) {
			rightButton.setVisibility(View.GONE);
			buttonDivider.setVisibility(View.GONE);
		}
		if (!showLeft && !showRight) {
			divider.setVisibility(View.GONE);
		}

		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// A content view given through setContentView takes priority. Otherwise the view is
		// inflated from layoutRes.
		if(contentView==null){
			contentView = LayoutInflater.from(context).inflate(layoutRes, null);
		}
		// A View can have only one parent, so a content view reused from an earlier build is first
		// detached. This removes every child of its old parent, not just this view.
		if(contentView.getParent() != null) {
		    ((ViewGroup)contentView.getParent()).removeAllViews();
		}
		// This overrides the setCanceledOnTouchOutside(false) made at the start of build, so
		// touching outside the dialog does cancel it.
		dialog.setCanceledOnTouchOutside(true);
		contentLayout.addView(contentView, params);
		return this;
	}

	/**
	 * Works before or after build. The listener is stored for build and is also applied straight
	 * away if the button already exists.
	 */
	public DialogBuilder setRightListener(View.OnClickListener rightListener) {
		this.rightListener = rightListener;
		if (rightButton != null) {
			rightButton.setOnClickListener(rightListener);
		}
		return this;
	}

	public DialogBuilder setContentView(View contentView) {
		this.contentView = contentView;
		return this;
	}

	public DialogBuilder setLeftVisible(boolean visible) {
		this.showLeft = visible;
		if(leftButton != null){
			leftButton.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			if(showRight){
				buttonDivider.setVisibility(View.VISIBLE);
			}
		}
		return this;
	}
	
	public void show() {
		// Nothing happens before build has run, while the dialog is already showing, or once the
		// Activity is finishing. The cast means the context given to build must be an Activity.
		if (dialog != null && !dialog.isShowing() && !((Activity)context).isFinishing()) {
			try {
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
	
	/**
	 * Must be called after build, because the dialog field is set only there.
	 */
	public void setOnDismissListener(DialogInterface.OnDismissListener listener){
		dialog.setOnDismissListener(listener);
	}

	public DialogBuilder setRightText(int rightTextRes) {
		this.rightTextRes = rightTextRes;
		return this;
	}

	public DialogBuilder setRightVisible(boolean visible) {
		this.showRight = visible;
		if(rightButton != null){
			rightButton.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			if(showLeft){
				buttonDivider.setVisibility(View.VISIBLE);
			}
		}
		return this;
	}
	
	public void dismiss() {
		if (dialog != null && dialog.isShowing() && !((Activity)context).isFinishing()) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}

	/**
	 * Before build this only records the flag. After build it also hides the button and the
	 * divider between the buttons, and it hides the divider above them when the right button is
	 * hidden as well.
	 */
	public DialogBuilder hideLeft() {
		showLeft = false;
		if(leftButton != null){
			leftButton.setVisibility(View.GONE);
			buttonDivider.setVisibility(View.GONE);
			if(!showRight){
				divider.setVisibility(View.GONE);
			}
		}
		return this;
	}

	/**
	 * Only stored here. It takes effect the next time build runs.
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	public DialogBuilder hideRight() {
		showRight = false;
		if(rightButton != null){
			rightButton.setVisibility(View.GONE);
			buttonDivider.setVisibility(View.GONE);
			if(!showLeft){
				divider.setVisibility(View.GONE);
			}
		}
		return this;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Before build the flag makes build hide the image. After build the image is hidden directly.
	 */
	public void hideTop() {
		showTop = false;
		if (topImage != null) {
			topImage.setVisibility(View.GONE);
		}
	}
}
