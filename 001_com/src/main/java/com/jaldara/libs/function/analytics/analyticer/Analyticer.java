package com.jaldara.libs.function.analytics.analyticer;

import android.content.Context;

import com.jaldara.libs.function.analytics.domain.AnalyticsPolicy;
import com.jaldara.libs.function.analytics.domain.LogBean;

/**
 * 统计引擎
 */
public interface Analyticer {
	void start(Context context, AnalyticsPolicy policy);

	void end(Context context);

	void onEvent(Context context, LogBean bean, AnalyticsPolicy policy);
}
