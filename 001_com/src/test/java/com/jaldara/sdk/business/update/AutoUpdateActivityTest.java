package com.jaldara.sdk.business.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.gift.MiscTestSupport;
import com.jaldara.stub.server.MiscActs;
import com.jaldara.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AutoUpdateActivityTest {

	private AutoUpdateActivity open(String version) throws Exception {
		MiscTestSupport.server();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoUpdateActivity.class)
				.putExtra("updateVersion", version).putExtra("downloadUrl", StubServer.shared().baseUrl() + "/update/game.apk");
		return Robolectric.buildActivity(AutoUpdateActivity.class, intent).setup().get();
	}

	private static void write(String path, String body) throws Exception {
		FileOutputStream out = new FileOutputStream(path);
		out.write(body.getBytes("UTF-8"));
		out.close();
	}

	@Test
	public void aFullyDownloadedPackageIsInstalledWithoutDownloadingAgain() throws Exception {
		MiscActs server = MiscTestSupport.server();
		final AutoUpdateActivity activity = open("2.0");
		write(ApkDownloader.getApkPath(activity, "2.0"), server.updateFile);

		activity.mzw_update_id_ok.performClick();
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith("_2.0.apk"));
	}

	/** the download's file mode is a blank literal: writing fails, the part is deleted and "update now" comes back */
	@Test
	public void aPartialPackageCannotBeResumedWithTheBlankFileMode() throws Exception {
		final AutoUpdateActivity activity = open("2.1");
		final File part = new File(ApkDownloader.getApkPath(activity, "2.1"));
		write(part.getPath(), "APK-");

		activity.mzw_update_id_ok.performClick();
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return !part.exists() && activity.getString(R.string.mzw_update_now).equals(activity.mzw_update_id_ok.getText().toString());
			}
		});
		assertFalse(activity.isFinishing());
		assertEquals(0, activity.lastProgress);
	}

	@Test
	public void cancelStopsTheDownloadAndCloses() throws Exception {
		AutoUpdateActivity activity = open("2.2");
		((Button) activity.findViewById(R.id.mzw_update_id_cancel)).performClick();
		assertTrue(activity.isFinishing());
	}
}
