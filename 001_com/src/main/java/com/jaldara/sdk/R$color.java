/*
 * Holds int identifiers for color resources as compile-time constants; there are no methods or
 * state beyond them. The 37 fields use each value from 0x7f070000 to 0x7f070024 exactly once, and
 * the numbers follow the alphabetical order of the field names, not the order of declaration:
 * mzw_sdk_color_0d9203 is 0x7f070000 and mzw_sdk_color_white_text is 0x7f070024. Each field is a
 * static final int set from a constant expression, so Java copies the value into every class that
 * reads it, and a changed number reaches those classes only after they are recompiled.
 */
package com.jaldara.sdk;

/**
 * 颜色资源
 */
public final class R$color {
  /**
   * Declared first but not lowest: 0x7f07001a sits between mzw_sdk_color_f89e00 (0x7f070019) and
   * mzw_sdk_color_fac000 (0x7f07001b), which matches its alphabetical place.
   */
  public static final int mzw_sdk_color_f8f8f8 = 0x7f07001a;
  /** 标题背景色 */
  public static final int mzw_sdk_color_title_background = 0x7f070020;
  /** 标题文字颜色 */
  public static final int mzw_sdk_color_title_text = 0x7f070021;
  public static final int mzw_sdk_color_333333 = 0x7f070002;
  public static final int mzw_sdk_color_3aa790 = 0x7f070003;
  public static final int mzw_sdk_color_4fc6b3 = 0x7f070004;
  /** 按钮上文字颜色 */
  public static final int mzw_sdk_color_white_text = 0x7f070024;
  public static final int mzw_sdk_color_d1d1d1 = 0x7f070012;
  public static final int mzw_sdk_color_dbdbdb = 0x7f070014;
  public static final int mzw_sdk_color_0fad03 = 0x7f070001;
  public static final int mzw_sdk_color_0d9203 = 0x7f070000;
  public static final int mzw_sdk_color_585858 = 0x7f070005;
  public static final int mzw_sdk_color_aeaeae = 0x7f070007;
  public static final int mzw_sdk_color_999999 = 0x7f070006;
  public static final int mzw_sdk_color_fac000 = 0x7f07001b;
  public static final int mzw_sdk_color_ff0000 = 0x7f07001d;
  /** 分割线 */
  public static final int mzw_sdk_color_splite_line = 0x7f07001f;
  /** 提示 */
  public static final int mzw_sdk_color_warning = 0x7f070023;
  public static final int mzw_sdk_color_e8e8e8 = 0x7f070016;
  public static final int mzw_sdk_color_cbcbcb = 0x7f070011;
  public static final int mzw_sdk_color_f89e00 = 0x7f070019;
  public static final int mzw_sdk_color_efeff0 = 0x7f070017;
  /**
   * Base normal and pressed are adjacent, 0x7f07000f and 0x7f070010, because their names sort next
   * to each other.
   */
  public static final int mzw_sdk_color_base_normal = 0x7f07000f;
  public static final int mzw_sdk_color_base_pressed = 0x7f070010;
  /** 按钮不可用 */
  public static final int mzw_sdk_color_disable_button = 0x7f070015;
  public static final int mzw_sdk_color_f6f6f6 = 0x7f070018;
  public static final int mzw_sdk_color_dadada = 0x7f070013;
  public static final int mzw_sdk_color_giftdetail_content_background = 0x7f07001e;
  /** 辅助色（正常） */
  public static final int mzw_sdk_color_assis_normal = 0x7f07000a;
  /** 辅助色（按下） */
  public static final int mzw_sdk_color_assis_btn_pressed = 0x7f070009;
  /** 辅助色（正常） */
  public static final int mzw_sdk_color_assis_btn_normal = 0x7f070008;
  /** 辅助色（文字） */
  public static final int mzw_sdk_color_assis_text = 0x7f07000b;
  /** 辅助色（标题） */
  public static final int mzw_sdk_color_assis_title_text = 0x7f07000c;
  /** 反馈按钮 */
  public static final int mzw_sdk_color_feedback_btn_background = 0x7f07001c;
  /** 基色内容背景 */
  public static final int mzw_sdk_color_base_content_background = 0x7f07000e;
  /** 背景颜色（基色按下） */
  public static final int mzw_sdk_color_background_pressed = 0x7f07000d;
  /** Toast背景色 */
  public static final int mzw_sdk_color_toast_backgroung = 0x7f070022;
} // end class
