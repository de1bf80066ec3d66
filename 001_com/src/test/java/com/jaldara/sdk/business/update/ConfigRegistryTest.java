package com.jaldara.sdk.business.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldara.sdk.business.update.config.ConfigRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigRegistryTest {

	@Test
	public void initRegistersDeviceFactsPathsAndSettingDefaults() {
		Context context = RuntimeEnvironment.getApplication();
		ConfigRegistry registry = ConfigRegistry.getInstance();
		registry.init(context, ConfigRegistry.currentTag);

		assertNotNull(registry.get("cpu"));
		assertEquals(String.valueOf(context.getResources().getDisplayMetrics().densityDpi), registry.get("density"));
		assertTrue(((String) registry.get("path_root")).endsWith("android/data/" + context.getPackageName() + "/"));
		// every Setting of SettingKeys gets its default, in the registry and stored
		assertEquals(Integer.valueOf(0), registry.get("change_language"));
		SharedPreferences stored = context.getSharedPreferences("mzw_settings", Context.MODE_PRIVATE);
		assertTrue(stored.getBoolean("auto_install", false));
		assertEquals(2, stored.getInt("download_limit", 0));
	}
}
