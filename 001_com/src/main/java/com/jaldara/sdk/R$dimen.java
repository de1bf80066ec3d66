/*
 * Holds eight dimension resource identifiers, 0x7f080000 to 0x7f080007 once each, numbered by
 * alphabetical name, so mzw_sdk_dimen_fifth is 0x7f080000.
 */
package com.jaldara.sdk;

/**
 * 尺寸资源
 */
public final class R$dimen {
  public static final int mzw_sdk_dimen_radius = 0x7f080003;
  public static final int mzw_sdk_dimen_first = 0x7f080001;
  public static final int mzw_sdk_dimen_second = 0x7f080004;
  public static final int mzw_sdk_dimen_third = 0x7f080007;
  public static final int mzw_sdk_dimen_forth = 0x7f080002;
  public static final int mzw_sdk_dimen_fifth = 0x7f080000;
  public static final int mzw_sdk_dimen_sixth = 0x7f080006;
  public static final int mzw_sdk_dimen_seventh = 0x7f080005;
} // end class
