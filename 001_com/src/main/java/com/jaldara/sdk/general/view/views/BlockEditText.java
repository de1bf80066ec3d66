/*
 * Provides a rounded input row that places a text label at the left, a clickable icon at the right
 * and a single-line edit field filling the space between them. All three children are created and
 * laid out in code during construction. The remaining methods forward text, hint, input type,
 * filters and listeners to the inner EditText, or change the icon. Margins can be changed after
 * construction because the label and icon layout params are kept in fields.
 */
package com.jaldara.sdk.general.view.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.util.DisplayUtils;

/**
 * 
 * 输入框，多了一个label和右侧的图标
 * 
 */
public class BlockEditText extends RelativeLayout {

	/**
	 * 输入框左侧显示的label
	 */
	private TextView labelView;
	/**
	 * 输入框
	 */
	private EditText editText;

	/**
	 * 最右侧的图片，带有Click事件
	 */
	private ImageView imageView;

	/**
	 * Held as fields so setWidgetMargin can change these same params later and apply them again.
	 */
	private LayoutParams labelParams;
	private LayoutParams imageParams;

	public BlockEditText(Context context) {
		this(context, null);
	}

	public BlockEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BlockEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		Resources resources = context.getResources();
		labelView = new TextView(context);
		labelView.setTextColor(resources.getColor(R.color.c333333));
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		// The label and icon need ids because the edit field's RIGHT_OF and LEFT_OF rules refer to
		// them. Without ids, those rules would have nothing to anchor to.
		labelView.setId(R.id.olsdk_block_label_id);
		// Inflating with a null parent drops any root layout params in the XML. The edit field's
		// size comes only from editParams, which is passed to addView below.
		editText = (EditText) LayoutInflater.from(context).inflate(
				R.layout.olsdk_general_edittext, null);
		editText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		// Removing the field's own background lets the container's rounded shape, set further
		// down, show through as the single border.
		editText.setBackgroundDrawable(null);
		editText.setHintTextColor(resources.getColor(R.color.edit_hint));
		editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		editText.setSingleLine();
		editText.clearFocus();
		editText.setPadding(0, 0, 0, 0);
		imageView = new ImageView(context);
		imageView.setId(R.id.olsdk_block_image_id);

		labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
				RelativeLayout.TRUE);
		labelParams.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);
		// The icon column is a fixed 18dp wide, converted to pixels, and pinned to the right edge.
		imageParams = new LayoutParams(DisplayUtils.dipToPx(
				getContext(), 18f), LayoutParams.WRAP_CONTENT);
		imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.TRUE);
		imageParams.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);

		LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		editParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		// With MATCH_PARENT width, these two rules stretch the field across exactly the gap
		// between the label and the icon.
		editParams.addRule(RelativeLayout.LEFT_OF, imageView.getId());
		editParams.addRule(RelativeLayout.RIGHT_OF, labelView.getId());
		setBackgroundResource(R.drawable.olsdk_radius_shape);
		addView(labelView, labelParams);
		addView(imageView, imageParams);
		addView(editText, editParams);
		// The container takes focus itself, so focus starts on the container rather than on the
		// inner field (after clearFocus above). The field gets focus only when
		// requestEditTextFocus is called.
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	public void requestEditTextFocus() {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
	}

	public EditText getEditText() {
		return editText;
	}

	public Editable getText() {
		return editText.getText();
	}

	public void setClickListener(View.OnClickListener listener) {
		imageView.setOnClickListener(listener);
	}

	public void setDrawable(int res) {
		imageView.setImageResource(res);
	}

	public void setDrawable(Drawable drawable) {
		imageView.setImageDrawable(drawable);
	}

	/**
	 * Only the inner field is enabled or disabled. super is not called, so the container and the
	 * icon keep their own enabled state.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		editText.setEnabled(enabled);
	}

	public void setHint(int res) {
		setHint(getContext().getResources().getString(res));
	}

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	/**
	 * 输入类型
	 * 
	 * @param inputType
	 */
	public void setInputType(int inputType) {
		editText.setInputType(inputType);
	}

	public void setLabel(int res) {
		setLabel(getContext().getResources().getString(res));
	}

	public void setLabel(String label) {
		labelView.setText(label);
	}

	/**
	 * A null listener is ignored, so this method cannot clear a listener that was set earlier.
	 */
	public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
		if (listener != null) {
			editText.setOnEditorActionListener(listener);
		}
	}

	public void setText(int res) {
		setText(getContext().getResources().getString(res));
	}

	public void setText(CharSequence text) {
		editText.setText(text);
	}

	public void setText(String text) {
		editText.setText(text);
	}

	/**
	 * 设置文本监听器
	 * 
	 * @param watcher
	 */
	public void setTextChangedListener(TextWatcher watcher) {
		// Watchers are added, not replaced, so each call attaches one more watcher to the field.
		editText.addTextChangedListener(watcher);
	}

	/**
	 * 输入框最多可输入的字数
	 */
	public void settextlength(int length) {
		// Replaces every existing input filter with a single length limit. For example,
		// settextlength(11) stops input at 11 characters.
		editText.setFilters(new android.text.InputFilter[] { new android.text.InputFilter.LengthFilter(length) });
	}

	/**
	 * 设置提示、边距后重新布局
	 */
	public void refreshWidget() {
		requestLayout();
	}

	/**
	 * 统一设置控件左右边距
	 * 
	 * @param margin
	 */
	public void setWidgetMargin(int margin) {
		// The label gets the margin on both sides and the icon only on its right. For example, a
		// margin of 12 leaves 12px before the label, 12px between the label and the field, and
		// 12px after the icon. Setting the params again makes the views lay out once more.
		labelParams.setMargins(margin, 0, margin, 0);
		imageParams.setMargins(0, 0, margin, 0);
		labelView.setLayoutParams(labelParams);
		imageView.setLayoutParams(imageParams);
	}

}
