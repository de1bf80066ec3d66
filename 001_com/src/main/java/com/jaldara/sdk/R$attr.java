package com.jaldara.sdk;

/**
 * 属性资源
 */
public final class R$attr {
  /** The background color of the Badge. */
  public static final int badge_bgColor = 0x7f010000;
  /** The text color of the number of Badge. */
  public static final int badge_textColor = 0x7f010001;
  /** The text size of the number of Badge. */
  public static final int badge_textSize = 0x7f010002;
  /** The vertical margin of the badge view. */
  public static final int badge_verticalMargin = 0x7f010003;
  /** The horizontal margin of the badge view. */
  public static final int badge_horizontalMargin = 0x7f010004;
  /** The padding inside the size of the badge view. */
  public static final int badge_padding = 0x7f010005;
  /** badge view gravity. */
  public static final int badge_gravity = 0x7f010006;
  /** Whether dragable or not. */
  public static final int badge_dragable = 0x7f010007;
  /**  Whether turned on dragable after the drag again back to the origin */
  public static final int badge_isResumeTravel = 0x7f010008;
  /** The width of the Badge border. */
  public static final int badge_borderWidth = 0x7f010009;
  /** The color of the Badge border. */
  public static final int badge_borderColor = 0x7f01000a;
  /** dragging extra description */
  public static final int badge_dragExtra = 0x7f01000b;
  /** Defines color of indicator */
  public static final int indicatorColor = 0x7f01000c;
  /** Defines color of tabs's underline */
  public static final int underlineColor = 0x7f01000d;
  /** Defines color of tabs divider */
  public static final int dividerColor = 0x7f01000e;
  /** Defines height of indicator */
  public static final int indicatorHeight = 0x7f01000f;
  /** Defines height of tabs underline */
  public static final int underlineHeight = 0x7f010010;
  /** Defines padding of tabs divider */
  public static final int dividerPadding1 = 0x7f010011;
  /** Defines left/right padding of each tab */
  public static final int tabPaddingLeftRight = 0x7f010012;
  /** Defines offset of each scroll */
  public static final int scrollOffset = 0x7f010013;
  /** Defines background of each tabs */
  public static final int tabBackground = 0x7f010014;
  /**
   * The attribute's meaning is defined in the resource XML, not here. Only the ID is kept in this
   * class.
   */
  public static final int shouldExpand = 0x7f010015;
  /**
   * In the attr table the second byte of every ID is 0x01, and the low bytes count up in
   * declaration order, so this entry is index 0x16 = 22. Values shift whenever the attribute list
   * changes, so never store them outside the build.
   */
  public static final int textAllCaps1 = 0x7f010016;
} // end class
