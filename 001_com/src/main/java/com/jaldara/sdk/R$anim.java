package com.jaldara.sdk;

/**
 * 动画资源
 *
 * @variable mzw_sdk_anim_rotate_paytype_tips 支付类型提示动画
 * @variable  mzw_sdk_anim_rotate_progress 进度条动画
 * 
 */
public final class R$anim {
  /** 支付类型提示动画 */
  public static final int mzw_sdk_anim_rotate_paytype_tips = 0x7f040000;
  /** 进度条动画 */
  public static final int mzw_sdk_anim_rotate_progress = 0x7f040001;
} // end class
