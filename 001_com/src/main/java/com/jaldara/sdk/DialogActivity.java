/*
 * Empty subclass that runs MzwActivity's page hosting under its own Activity class.
 */
package com.jaldara.sdk;

import com.jaldara.libs.core.config.Config;

@Config(globalBasePath = "$sdcard/jaldara/", publicBasePath = "$global/$pkgname/", sign = 0)

public class DialogActivity extends MzwActivity {
	
}
