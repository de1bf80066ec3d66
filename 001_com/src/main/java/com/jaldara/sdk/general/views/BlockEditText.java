/*
 * Builds a rounded-background input row from three children created in code: a label pinned to the
 * left, an image pinned to the right, and a single-line edit box stretched between them. The
 * public methods mostly forward to those children, so callers set text, hint, input type and
 * listeners without touching the inner views. The margins live in two LayoutParams objects kept as
 * fields, so setWidgetMargin can change them after construction.
 */
package com.jaldara.sdk.general.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;

/**
 * 块状输入文字 图文并茂
 */
public class BlockEditText extends RelativeLayout {
    private EditText mEditText;
    private ImageView mImage;
    private TextView  mLabelView;
    private RelativeLayout.LayoutParams mImageParams;
    private RelativeLayout.LayoutParams mTextParams;

    /**
     * Each shorter constructor delegates here, so initLayout runs once per instance.
     */
    public BlockEditText(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context, attrs, defStyle);
    }

    public BlockEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlockEditText(Context context) {
        this(context, null);
    }

    private void initLayout(Context context, AttributeSet attrs, int defStyle) {
        // layout设置
        Resources r = context.getResources();
        mLabelView = new TextView(context);
        mLabelView.setTextColor(r.getColor(R.color.olsdk_edittext_lable_text_color));
        mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mLabelView.setId(R.id.olsdk_block_label_id);

        // 编辑框
        mEditText = new EditText(context);
        mEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Removing the edit box background leaves only the container's rounded shape visible, and
        // the zero padding below lets the text sit flush against the label.
        mEditText.setBackgroundDrawable(null);
        mEditText.setHintTextColor(r.getColor(R.color.olsdk_edittext_hint_text_color));
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mEditText.setSingleLine();
        mEditText.clearFocus();
        mEditText.setPadding(0, 0, 0, 0);

        // imageview
        mImage = new ImageView(context);
        mImage.setId(R.id.olsdk_block_image_id);

        // lays

        mTextParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // -1 is RelativeLayout.TRUE, the value addRule expects for rules that take no anchor view.
        mTextParams.addRule(ALIGN_PARENT_LEFT, -1);
        mTextParams.addRule(CENTER_VERTICAL, -1);

        mImageParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mImageParams.addRule(ALIGN_PARENT_RIGHT, -1);
        mImageParams.addRule(CENTER_VERTICAL, -1);

        // The edit box fills the space between the label and the image; its MATCH_PARENT width is
        // bounded by the RIGHT_OF and LEFT_OF anchors.
        RelativeLayout.LayoutParams editTextParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        editTextParams.addRule(CENTER_VERTICAL, -1);
        // getId() returns the ids assigned above, so those setId calls must stay before these
        // rules.
        editTextParams.addRule(LEFT_OF, mImage.getId());
        editTextParams.addRule(RIGHT_OF, mLabelView.getId());
        setBackgroundResource(R.drawable.olsdk_radius_shape);
        // Children are added with the field LayoutParams objects, which setWidgetMargin later
        // edits and reapplies.
        addView(mLabelView, mTextParams);
        addView(mImage, mImageParams);
        addView(mEditText, editTextParams);

        // The edit box had its focus cleared, so the container asks for focus itself;
        // requestEditFocus hands focus to the field.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    /**
     * Adds rather than replaces: each call registers another watcher, and earlier ones keep
     * firing.
     */
    public void setTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public void setInputType(int type) {
        mEditText.setInputType(type);
    }

    /**
     * Attaches to the right-hand image, not to the whole row.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        mImage.setOnClickListener(clickListener);
    }

    public void setHint(int strId) {
        this.setHint(getContext().getResources().getString(strId));
    }

    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    public void setText(int strId) {
        this.setText(getContext().getResources().getString(strId));
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public void setDrawable(Drawable db) {
        mImage.setImageDrawable(db);
    }

    public void setDrawable(int resId) {
        mImage.setImageResource(resId);
    }

    public void setLabel(int strId) {
        this.setLabel(getContext().getResources().getString(strId));
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setLabel(String text) {
        mLabelView.setText(text);
    }

    /**
     * Example: setWidgetMargin(12) gives the label 12 px on both sides and the image 12 px on its
     * right, so the edit box starts 12 px after the label.
     */
    public void setWidgetMargin(int widgetMargin) {
        mTextParams.setMargins(widgetMargin, 0, widgetMargin, 0);
        mImageParams.setMargins(0, 0, widgetMargin, 0);
        // setLayoutParams is called again so the changed margins trigger a new layout pass.
        mLabelView.setLayoutParams(mTextParams);
        mImage.setLayoutParams(mImageParams);
    }

    public void requestEditFocus() {
        mEditText.requestFocus();
    }

}
