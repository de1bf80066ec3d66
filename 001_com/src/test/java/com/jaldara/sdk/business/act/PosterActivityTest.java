package com.jaldara.sdk.business.act;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PosterActivityTest {

	@Test
	public void posterShowsTheActivityTextAndKeepsDontShowAgain() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterActivity.class)
				.putExtra("title", "活动").putExtra("msg", "充值送礼，三天有效");
		PosterActivity activity = Robolectric.buildActivity(PosterActivity.class, intent).setup().get();
		assertEquals("充值送礼，三天有效", ((TextView) activity.findViewById(R.id.olsdk_poster_text)).getText().toString());

		activity.findViewById(R.id.olsdk_poster_check_tv).performClick();
		assertEquals("1", SharedPrefs.getPref("SETTING_SHARE", "show_poster"));
		activity.findViewById(R.id.olsdk_poster_check_tv).performClick();
		assertEquals("0", SharedPrefs.getPref("SETTING_SHARE", "show_poster"));
	}
}
