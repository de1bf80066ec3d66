package com.jaldara.sdk.business.act;

import com.jaldara.sdk.general.base.BaseWebActivity;

/**
 * 浮窗菜单“活动”：全屏打开带签名参数的活动页（extra "url"）
 */
public class PosterFullScreenActivity extends BaseWebActivity {
}
