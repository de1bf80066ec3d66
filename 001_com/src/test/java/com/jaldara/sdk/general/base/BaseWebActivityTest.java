package com.jaldara.sdk.general.base;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jaldara.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page screen: its title comes from the intent, the page's gift code goes to the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {

	@Test
	public void giftCodeFromThePageIsCopied() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
				.putExtra("title", "礼包").putExtra("url", "about:blank");
		BaseWebActivity page = Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
		assertEquals("礼包", ((TextView) page.findViewById(R.id.olsdk_titleview_title_tv)).getText().toString());

		page.sendGiftCode("GIFT-42");
		ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("GIFT-42", clipboard.getText().toString());
	}
}
