package com.jaldara.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.jaldara.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherStartsMainActivityWithItsButtons() {
		// the host's part: the user allows the permissions that the example asks for
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS,
				Manifest.permission.READ_SMS);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jaldara.sdk");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup()) {
			MainActivity activity = controller.get();
			int[] ids = { R.id.login, R.id.login_out, R.id.paybtn, R.id.stapaybtn, R.id.t_y, R.id.delete_channel_file };
			String[] words = { "登录", "注销", "付款", "静默支付", "领取礼包码", "删除渠道文件" };
			for (int i = 0; i < ids.length; i++) {
				Button button = (Button) activity.findViewById(ids[i]);
				assertEquals(words[i], button.getText().toString());
				assertEquals(View.VISIBLE, button.getVisibility());
				assertTrue(button.hasOnClickListeners());
			}
		}
	}
}
