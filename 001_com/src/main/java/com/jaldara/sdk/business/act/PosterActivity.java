package com.jaldara.sdk.business.act;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jaldara.libs.base.datainterface.impl.DigestUtils;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.SharedPrefs;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;

public class PosterActivity extends TitleDialogActivity implements
		android.view.View.OnClickListener {

	@ViewInject(id = R.id.olsdk_poster_text)
	private TextView olsdk_poster_text;
	@ViewInject(id = R.id.olsdk_poster_ignore)
	private CheckBox olsdk_poster_ignore;
	@ViewInject(id = R.id.olsdk_poster_check_tv, clickMethod = "onClick")
	private TextView olsdk_poster_check_tv;

	private String title;

	private String msg;

	@Override
	public void initBeforeView() {
		title = getIntent().getStringExtra("title");
		msg = getIntent().getStringExtra("msg");
		// If StringUtils.isEmpty rejects either extra, the activity finishes before any view is built, so initView
		// never shows an empty poster.
		if (StringUtils.isEmpty(title) || StringUtils.isEmpty(msg))
			finish();
	}

	@Override
	public void initView() {
		setTitle(title);
		hidenTitleBack();
		olsdk_poster_text.setText(msg);
		// Stores the encoded message under poster_msg. AutoLoginActivity compares its own digest of (msg,
		// "UTF-8") against this value to tell whether this poster was shown before.
		SharedPrefs.putPref("SETTING_SHARE", "poster_msg",
				DigestUtils.digestWithCharset(msg, "UTF-8"));
		olsdk_poster_text.setMovementMethod(new ScrollingMovementMethod());
		olsdk_poster_ignore
				.setOnCheckedChangeListener(new PosterCheckedListener(
						this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.olsdk_poster_check_tv:
			// Tapping the label flips the checkbox, so the text acts like part of the box.
			olsdk_poster_ignore.setChecked(!olsdk_poster_ignore.isChecked());
			break;
		default:
			break;
		}

	}

	@Override
	public void setView() {
		TAG = PosterActivity.class.getSimpleName();
		setContentLayout(R.layout.olsdk_activity_poster);
		super.setView();
	}
}
