package com.jaldara.sdk.business.update;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.gift.MiscTestSupport;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

	/** without the market app the page downloads the update itself; the blank file mode stops the write, so the button comes back */
	@Test
	public void downloadPageStartsTheDownloadAndOffersItAgainWhenWritingFails() throws Exception {
		MiscTestSupport.server();
		AppConfig.updatePath = StubServer.shared().baseUrl() + "/update/game.apk";
		AppConfig.updateVid = 9;
		AppConfig.updateFileSize = 12;
		final DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
		assertEquals("新版本大小：12M", ((TextView) activity.findViewById(R.id.mzw_download_dialog_size_tv)).getText().toString());

		activity.findViewById(R.id.mzw_download_dialog_btn).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.mzw_download_dialog_progress_ll).getVisibility());
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(R.id.mzw_download_dialog_btn_ll).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(View.GONE, activity.findViewById(R.id.mzw_download_dialog_progress_ll).getVisibility());
		assertEquals("/update/game.apk", MiscTestSupport.lastRequest("/update/game.apk").get("_path"));
		AppConfig.updatePath = null;
	}
}
