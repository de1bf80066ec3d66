/*
 * Base page that wraps subclass content in a shared title bar with a back button, title text and a
 * user-center icon carrying a pay-record badge. onCreate inflates the title layout and wires the
 * listeners. Subclasses then call initContentView to place their layout in the content container,
 * which also runs the annotation view parser on the page, so it must follow super.onCreate.
 * onResume recounts the pay-record entries and shows the badge only when there is at least one and
 * the icon is visible.
 */
package com.jaldara.sdk.ucenter.title;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.page.AbstractActivityPage;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.ucenter.activity.OlsdkUserCenterAcitivity;
import com.jaldara.sdk.utils.viewparse.AnnotationViewParser;

public class AbstractTitleActivityPage extends AbstractActivityPage {

	private ImageView mBackImage;

	private TextView mTitle;

	private ImageView mUserCenterImage;

	private View v;

	private TextView userCenterRecordNum;

	/** the new pay-record entries that the badge counts */
	protected static final String PAY_RECORD_PREFS = "olsdk_payrecord";

	private SharedPreferences spf;

	private int recordNum = 0;

	public AbstractTitleActivityPage(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This replaces any earlier content. A subclass's own layout goes inside contentLayout
		// through initContentView.
		View mView = View.inflate(activity, R.layout.mzw_title_layout, null);
		setContentView(mView);
		TitleIconClickListener listener = new TitleIconClickListener();
		mBackImage = (ImageView) findViewById(R.id.backImage);
		mBackImage.setOnClickListener(listener);
		mUserCenterImage = (ImageView) findViewById(R.id.userCenterIcon);
		mUserCenterImage.setOnClickListener(listener);
		mTitle = (TextView) findViewById(R.id.titleTextView);
		userCenterRecordNum = (TextView) findViewById(R.id.userCenterRecordNum);
		// The title text acts as a second back target, so it shares the listener.
		mTitle.setOnClickListener(listener);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		spf = activity.getSharedPreferences(PAY_RECORD_PREFS, 0);
		recordNum = spf.getAll().size();
		// After setShowUCenter(false) the icon is not VISIBLE, so the badge stays hidden even with
		// entries.
		if (recordNum != 0 && mUserCenterImage.getVisibility() == View.VISIBLE) {
			// With 12 entries the badge reads "9+", and with 4 it reads "4".
			userCenterRecordNum.setText(recordNum > 9 ? "9+" : new StringBuilder().append(recordNum).toString());
			userCenterRecordNum.setVisibility(View.VISIBLE);
		} else {
			userCenterRecordNum.setVisibility(View.GONE);
		}

	}

	/**
	 * 定义标题点击和返回点击监听.
	 */
	private class TitleIconClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Any view other than the user-center icon, such as the back image or the title,
			// closes this page.
			if (v.getId() == R.id.userCenterIcon)
				PageUtils.startPage(getContext(), OlsdkUserCenterAcitivity.class);
			else
				finish();
		}
	}

	public void initContentView(int layoutId) {
		LinearLayout llContent = (LinearLayout) findViewById(R.id.contentLayout);
		// The inflated view is stored for getContentView. The View overload below leaves it
		// unchanged.
		v = LayoutInflater.from(getContext()).inflate(layoutId, null);
		llContent.addView(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Parsing runs after the content is attached, so it can find the subclass's views.
		new AnnotationViewParser().parse(this);
	}

	public void initContentView(View v) {
		LinearLayout llContent = (LinearLayout) findViewById(R.id.contentLayout);
		llContent.addView(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		new AnnotationViewParser().parse(this);
	}

	/**
	 * 设置图标.
	 * 
	 * @param resId
	 */
	public void setIcon(int resId) {
		mBackImage.setImageResource(resId);
	}

	/**
	 * 设置返回是否可用.
	 */
	public void setBack(boolean visible) {
		// Disabling also covers the title, since both act as back targets.
		mBackImage.setEnabled(visible);
		mTitle.setEnabled(visible);
	}

	/**
	 * 设置点击事件
	 * 
	 * @param listener
	 */
	public void setClickListener(OnClickListener listener) {
		// A null listener is ignored, and the existing back behaviour stays in place.
		if (listener != null) {
			mBackImage.setOnClickListener(listener);
			mTitle.setOnClickListener(listener);
		}
	}

	/**
	 * 设置标题文本.
	 * 
	 * @param text
	 */
	public void setTitleText(String text) {
		// Null or empty text leaves the current title as it is.
		if (!"".equals(text) && text != null) {
			mTitle.setText(text);
		}
	}

	/**
	 * 设置标题文本.
	 * 
	 * @param textId
	 */
	public void setTitleText(int textId) {
		mTitle.setText(textId);
	}

	public View getContentView() {
		return v;
	}

	/**
	 * 设置用户中心是否可见
	 * 
	 * @param isShow
	 */
	public void setShowUCenter(boolean isShow) {
		// Hiding the icon also hides the badge. Showing it again does not bring the badge back
		// until the next onResume.
		if (!isShow) {
			mUserCenterImage.setVisibility(View.INVISIBLE);
			userCenterRecordNum.setVisibility(View.INVISIBLE);
		} else {
			mUserCenterImage.setVisibility(View.VISIBLE);
		}
	}
}
