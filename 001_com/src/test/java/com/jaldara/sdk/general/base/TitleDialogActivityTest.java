package com.jaldara.sdk.general.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jaldara.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The titled dialog screen: a tap on the error layer runs the screen's hooks again; the close button closes. */
@RunWith(RobolectricTestRunner.class)
public class TitleDialogActivityTest {

	public static class Screen extends TitleDialogActivity {
		int runs;

		@Override
		public void setView() {
			setContentLayout(R.layout.olsdk_general_dialog_text);
			super.setView();
		}

		@Override
		public void initBusiness() {
			runs++;
			showErrorLayout();
		}

		@Override
		public void titleClose() {
			finish();
		}
	}

	@Test
	public void errorTapRerunsHooksAndCloseFinishes() {
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		View error = screen.findViewById(R.id.olsdk_loadingerror_relativelayout);
		assertEquals(View.VISIBLE, error.getVisibility());

		error.performClick();
		assertEquals(2, screen.runs);

		screen.findViewById(R.id.olsdk_titleview_titleclose_image).performClick();
		assertTrue(screen.isFinishing());
	}
}
