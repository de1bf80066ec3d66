package com.jaldara.libs.function.analytics.domain;

/**
 * 发送策略: REALTIME立即上传(失败存文件), BATCH_LAUNCH_STOP存文件, 启动和结束时上传.
 */
public enum AnalyticsPolicy {
	REALTIME, BATCH_LAUNCH_STOP
}
