/*
 * Styleable attribute tables for two custom views: each int[] lists attribute ids, and each
 * companion int is an index into that array. View code reads a styled attribute at that index, for
 * example BGABadgeView_badge_textColor = 1 selects BGABadgeView[1], which is 2130771969.
 */
package com.jaldara.sdk;

public final class R$styleable {
    /**
     * Twelve attribute ids. The twelve BGABadgeView_ indices below cover 0 to 11 once each, so
     * every slot has exactly one named index.
     */
    public static final int[] BGABadgeView = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979};
    public static final int BGABadgeView_badge_bgColor = 0;
    /**
     * Indices are not in name order: borderColor is 10, but borderWidth is 9.
     */
    public static final int BGABadgeView_badge_borderColor = 10;
    public static final int BGABadgeView_badge_borderWidth = 9;
    public static final int BGABadgeView_badge_dragExtra = 11;
    public static final int BGABadgeView_badge_dragable = 7;
    public static final int BGABadgeView_badge_gravity = 6;
    public static final int BGABadgeView_badge_horizontalMargin = 4;
    public static final int BGABadgeView_badge_isResumeTravel = 8;
    public static final int BGABadgeView_badge_padding = 5;
    public static final int BGABadgeView_badge_textColor = 1;
    public static final int BGABadgeView_badge_textSize = 2;
    public static final int BGABadgeView_badge_verticalMargin = 3;
    /**
     * Eleven ids, continuing on from the last BGABadgeView id. The PagerSlidingTabStrip_ indices
     * cover 0 to 10 once each.
     */
    public static final int[] PagerSlidingTabStrip = new int[]{2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990};
    public static final int PagerSlidingTabStrip_dividerColor = 2;
    /**
     * The trailing 1 on this name and on textAllCaps1 is part of the field name and must be kept
     * in references.
     */
    public static final int PagerSlidingTabStrip_dividerPadding1 = 5;
    public static final int PagerSlidingTabStrip_indicatorColor = 0;
    public static final int PagerSlidingTabStrip_indicatorHeight = 3;
    public static final int PagerSlidingTabStrip_scrollOffset = 7;
    public static final int PagerSlidingTabStrip_shouldExpand = 9;
    public static final int PagerSlidingTabStrip_tabBackground = 8;
    public static final int PagerSlidingTabStrip_tabPaddingLeftRight = 6;
    public static final int PagerSlidingTabStrip_textAllCaps1 = 10;
    public static final int PagerSlidingTabStrip_underlineColor = 1;
    public static final int PagerSlidingTabStrip_underlineHeight = 4;
}
