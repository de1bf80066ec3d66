package com.jaldara.sdk.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jaldara.sdk.common.util.StorageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {

	@Test
	public void systemChannelFileUnderTheRootGivesThisPackagesChannel() {
		Application app = RuntimeEnvironment.getApplication();
		String root = StorageHelper.getRootDir(app);
		assertTrue(root, root.endsWith("/jaldara/"));
		String file = DeviceStore.getRootPath(app) + "data/.systemchannel";
		DeviceStore.writeStore(file, "com.other.game:ch1|" + app.getPackageName() + ":ch2|broken\n");

		Map<String, String> channels = StringUtils.splitToMap(DeviceStore.readFile(file), new String[] { "\\|", ":" });
		assertEquals("ch2", channels.get(app.getPackageName()));
		assertEquals("ch1", channels.get("com.other.game"));
		assertFalse(channels.containsKey("broken"));
		assertTrue(StringUtils.splitToMap(DeviceStore.readFile(root + "data/.missing"), new String[] { "\\|", ":" }).isEmpty());
	}

	@Test
	public void macAddressKeptInTheStoreIsUsedBeforeAskingWifi() {
		Application app = RuntimeEnvironment.getApplication();
		DeviceStore.writeStore(DeviceStore.getMacKey(app), "02:00:00:00:00:01");
		assertEquals("02:00:00:00:00:01", SystemInfoUtils.getMacAddress(app));
	}
}
