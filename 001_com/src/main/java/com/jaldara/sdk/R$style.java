/*
 * Resource ID constants for the SDK's styles, one public static int per style name, read as
 * R.style.<name> by code that applies a style.
 */
package com.jaldara.sdk;

/**
 * Holds only static constants, so callers read the fields directly and never create an instance.
 */
public final class R$style {
    /**
     * The values rise by exactly one per line down to olsdk_menu_text_style, in name order with
     * capitalised names first. Inserting a style in this order would renumber every later entry,
     * so code should refer to these fields by name rather than copying the numbers.
     */
    public static final int AppNoTitle = 2131427328;
    public static final int AppSplash = 2131427329;
    public static final int Appwelcome = 2131427330;
    public static final int FullHeightDialog = 2131427331;
    /**
     * From here the mzw_sdk_style_ group runs alphabetically. Each name is a layout shortcut such
     * as match_wrap or wrap_wrap, plus _gone, _horizontal or _vertical variants, or the screen
     * element it styles.
     */
    public static final int mzw_sdk_style_bankcard = 2131427332;
    public static final int mzw_sdk_style_base_content = 2131427333;
    public static final int mzw_sdk_style_blockedit = 2131427334;
    public static final int mzw_sdk_style_button = 2131427335;
    public static final int mzw_sdk_style_button_two = 2131427336;
    public static final int mzw_sdk_style_cardnum = 2131427337;
    public static final int mzw_sdk_style_edittext_label = 2131427338;
    public static final int mzw_sdk_style_feedback_button = 2131427339;
    public static final int mzw_sdk_style_feedback_qq = 2131427340;
    public static final int mzw_sdk_style_findpwd = 2131427341;
    public static final int mzw_sdk_style_gifttext_wrap = 2131427342;
    public static final int mzw_sdk_style_left_imageview = 2131427343;
    public static final int mzw_sdk_style_link_text = 2131427344;
    public static final int mzw_sdk_style_loading_progressbar = 2131427345;
    public static final int mzw_sdk_style_login_thirdlogin = 2131427346;
    /**
     * The match_match, match_wrap, wrap_match and wrap_wrap families each have a plain entry plus
     * _gone, _horizontal and _vertical forms, so four consecutive ids form one family.
     */
    public static final int mzw_sdk_style_match_match = 2131427347;
    public static final int mzw_sdk_style_match_match_gone = 2131427348;
    public static final int mzw_sdk_style_match_match_horizontal = 2131427349;
    public static final int mzw_sdk_style_match_match_vertical = 2131427350;
    public static final int mzw_sdk_style_match_wrap = 2131427351;
    public static final int mzw_sdk_style_match_wrap_gone = 2131427352;
    public static final int mzw_sdk_style_match_wrap_horizontal = 2131427353;
    public static final int mzw_sdk_style_match_wrap_vertical = 2131427354;
    public static final int mzw_sdk_style_menu_imageview = 2131427355;
    public static final int mzw_sdk_style_menu_linearlayout = 2131427356;
    public static final int mzw_sdk_style_menu_relativelayout = 2131427357;
    public static final int mzw_sdk_style_middle_linearlayout = 2131427358;
    public static final int mzw_sdk_style_msg_gift_item_parent = 2131427359;
    public static final int mzw_sdk_style_msg_gift_listview = 2131427360;
    public static final int mzw_sdk_style_pagerslidingtabstrip = 2131427361;
    public static final int mzw_sdk_style_pagerslidingtabstrip_pager = 2131427362;
    public static final int mzw_sdk_style_payrecord_info_textview = 2131427363;
    public static final int mzw_sdk_style_paytext_match = 2131427364;
    public static final int mzw_sdk_style_paytext_wrap = 2131427365;
    public static final int mzw_sdk_style_paytype_icon = 2131427366;
    public static final int mzw_sdk_style_process_text = 2131427367;
    public static final int mzw_sdk_style_resend_button = 2131427368;
    public static final int mzw_sdk_style_right_imageview = 2131427369;
    public static final int mzw_sdk_style_security_imageview = 2131427370;
    public static final int mzw_sdk_style_security_relativelayout = 2131427371;
    public static final int mzw_sdk_style_security_spinner = 2131427372;
    public static final int mzw_sdk_style_security_text = 2131427373;
    /**
     * The three split_ entries have no plain or _gone form, unlike the size families around them.
     */
    public static final int mzw_sdk_style_split_wrap_match_horizontal = 2131427374;
    public static final int mzw_sdk_style_split_wrap_match_vertical = 2131427375;
    public static final int mzw_sdk_style_split_wrap_vertical = 2131427376;
    public static final int mzw_sdk_style_thirdlogin_icon = 2131427377;
    public static final int mzw_sdk_style_thirdlogin_text = 2131427378;
    public static final int mzw_sdk_style_title_back_button = 2131427379;
    /**
     * The name is used as spelled: a reference written as title_close_button would not compile,
     * because no such field exists.
     */
    public static final int mzw_sdk_style_title_colse_button = 2131427380;
    public static final int mzw_sdk_style_wealtext = 2131427381;
    public static final int mzw_sdk_style_wrap_match = 2131427382;
    public static final int mzw_sdk_style_wrap_match_gone = 2131427383;
    public static final int mzw_sdk_style_wrap_match_horizontal = 2131427384;
    public static final int mzw_sdk_style_wrap_match_vertical = 2131427385;
    public static final int mzw_sdk_style_wrap_wrap = 2131427386;
    public static final int mzw_sdk_style_wrap_wrap_gone = 2131427387;
    public static final int mzw_sdk_style_wrap_wrap_horizontal = 2131427388;
    public static final int mzw_sdk_style_wrap_wrap_vertical = 2131427389;
    /**
     * The one entry outside the mzw_sdk_ and App prefixes; it comes last because lowercase o sorts
     * after m.
     */
    public static final int olsdk_menu_text_style = 2131427390;
}
