package com.jaldara.sdk.business.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.UcenterBonusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoticeBonusActivityTest {

	@Test
	public void bonusNoticeLinksToTheBonusList() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeBonusActivity.class).putExtra("notice", "您有2个红包即将过期");
		NoticeBonusActivity activity = Robolectric.buildActivity(NoticeBonusActivity.class, intent).setup().get();
		TextView text = (TextView) activity.findViewById(R.id.mzw_sdk_id_noticebonus_msg);
		assertEquals("您有2个红包即将过期！立即查看", text.getText().toString());

		ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
		assertEquals("立即查看", text.getText().toString().substring(((Spanned) text.getText()).getSpanStart(links[0])));
		links[0].onClick(text);
		assertEquals(UcenterBonusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
