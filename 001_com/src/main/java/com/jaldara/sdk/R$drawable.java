/*
 * Holds int identifiers for drawable resources as compile-time constants; the class has no methods
 * or state. The 243 fields run from 0x7f020000 to 0x7f0200f2 in declaration order, each one more
 * than the one before. That order is also alphabetical by name, so a field's place in the sorted
 * list decides its number. Each value is a static final int from a constant expression, so Java
 * inlines it into any class that reads it, and a changed number reaches those classes only when
 * they are recompiled.
 */
package com.jaldara.sdk;

/**
 * 图片资源
 */
public final class R$drawable {
  /**
   * Lowest value in the class, 0x7f020000, because corners sorts ahead of every other name here.
   */
  public static final int corners = 0x7f020000;
  /**
   * Sorts between corners and the mzw_ names, so it takes the second value, 0x7f020001.
   */
  public static final int ic_launcher = 0x7f020001;
  /**
   * mzw_home_ sorts before mzw_sdk_ because h precedes s, which puts this field at 0x7f020002,
   * ahead of every mzw_sdk_ entry.
   */
  public static final int mzw_home_quit = 0x7f020002;
  /** 用于支付时的按钮选择 */
  public static final int mzw_sdk_darwable_cardpay_normal = 0x7f020003;
  /** 用于添加图片时的背景默认布局 */
  public static final int mzw_sdk_drawable_addimage = 0x7f020004;
  /**
   * This name and its _close, _item and _two variants take four consecutive values, 0x7f020005 to
   * 0x7f020008, because a name sorts before any longer name that starts with it.
   */
  public static final int mzw_sdk_drawable_background_bonus = 0x7f020005;
  public static final int mzw_sdk_drawable_background_bonus_close = 0x7f020006;
  public static final int mzw_sdk_drawable_background_bonus_item = 0x7f020007;
  public static final int mzw_sdk_drawable_background_bonus_two = 0x7f020008;
  /** 首冲活动背景 */
  public static final int mzw_sdk_drawable_background_firstrecharge = 0x7f020009;
  /**
   * Opens a run of four update backgrounds: this one at 0x7f02000a, then _btn, _progressbar and
   * _progressbar_progress at 0x7f02000b, 0x7f02000c and 0x7f02000d.
   */
  public static final int mzw_sdk_drawable_background_update = 0x7f02000a;
  /** 更新按钮背景 */
  public static final int mzw_sdk_drawable_background_update_btn = 0x7f02000b;
  /** 更新进度条背景 */
  public static final int mzw_sdk_drawable_background_update_progressbar = 0x7f02000c;
  /** 更新进度条 */
  public static final int mzw_sdk_drawable_background_update_progressbar_progress = 0x7f02000d;
  /** 农业银行 */
  public static final int mzw_sdk_drawable_bank_abc = 0x7f02000e;
  /** 北京银行 */
  public static final int mzw_sdk_drawable_bank_bob = 0x7f02000f;
  /** 中国银行 */
  public static final int mzw_sdk_drawable_bank_boc = 0x7f020010;
  /** 上海银行 */
  public static final int mzw_sdk_drawable_bank_bos = 0x7f020011;
  /** 中国建设银行 */
  public static final int mzw_sdk_drawable_bank_ccb = 0x7f020012;
  /** 中国光大银行 */
  public static final int mzw_sdk_drawable_bank_ceb = 0x7f020013;
  /** 兴业银行 */
  public static final int mzw_sdk_drawable_bank_cib = 0x7f020014;
  /** 招商银行 */
  public static final int mzw_sdk_drawable_bank_cmb = 0x7f020015;
  /**
   * Comes right after bank_cmb (0x7f020015) because the shorter name sorts first, giving
   * 0x7f020016.
   */
  public static final int mzw_sdk_drawable_bank_cmbc = 0x7f020016;
  /**
   * bank_ecitic sorts after bank_cmbc and before bank_gdb, so it takes 0x7f020017.
   */
  public static final int mzw_sdk_drawable_bank_ecitic = 0x7f020017;
  /** 广发银行 */
  public static final int mzw_sdk_drawable_bank_gdb = 0x7f020018;
  /** 广州银行 */
  public static final int mzw_sdk_drawable_bank_gzcb = 0x7f020019;
  /** 华夏银行 */
  public static final int mzw_sdk_drawable_bank_hxb = 0x7f02001a;
  /** 中国工商银行 */
  public static final int mzw_sdk_drawable_bank_icbc = 0x7f02001b;
  /** 平安银行 */
  public static final int mzw_sdk_drawable_bank_pingan = 0x7f02001c;
  /**
   * Falls between bank_pingan (0x7f02001c) and bank_sdb (0x7f02001e) in name order, so it takes
   * 0x7f02001d.
   */
  public static final int mzw_sdk_drawable_bank_psbc = 0x7f02001d;
  /** 深圳发展银行 */
  public static final int mzw_sdk_drawable_bank_sdb = 0x7f02001e;
  /** 浦发银行 */
  public static final int mzw_sdk_drawable_bank_spdb = 0x7f02001f;
  /** 银行卡添加 */
  public static final int mzw_sdk_drawable_bankcard_add = 0x7f020020;
  /** 可用奖券 */
  public static final int mzw_sdk_drawable_bonus_canuse = 0x7f020021;
  /** 可用奖券日期 */
  public static final int mzw_sdk_drawable_bonus_canuse_date = 0x7f020022;
  /**
   * The _old variant follows bonus_canuse_date because canuse_d sorts before canuse_o, giving
   * 0x7f020023.
   */
  public static final int mzw_sdk_drawable_bonus_canuse_old = 0x7f020023;
  /**
   * The three bonus_ecard_ states take 0x7f020024 to 0x7f020026 in the order canuse, expire, used,
   * which is their alphabetical order.
   */
  public static final int mzw_sdk_drawable_bonus_ecard_canuse = 0x7f020024;
  public static final int mzw_sdk_drawable_bonus_ecard_expire = 0x7f020025;
  public static final int mzw_sdk_drawable_bonus_ecard_used = 0x7f020026;
  /** 过期奖券 */
  public static final int mzw_sdk_drawable_bonus_expire = 0x7f020027;
  /** 过期奖券日期 */
  public static final int mzw_sdk_drawable_bonus_expire_date = 0x7f020028;
  /**
   * Placed after bonus_expire_date for the same reason as bonus_canuse_old, at 0x7f020029.
   */
  public static final int mzw_sdk_drawable_bonus_expire_old = 0x7f020029;
  /** 奖券无数据 */
  public static final int mzw_sdk_drawable_bonus_nodata = 0x7f02002a;
  /**
   * bonus_point sorts after bonus_nodata, so it takes 0x7f02002b.
   */
  public static final int mzw_sdk_drawable_bonus_point = 0x7f02002b;
  /**
   * bonus_selected (0x7f02002c) comes directly before bonus_selected_old (0x7f02002d), the longer
   * name sorting second.
   */
  public static final int mzw_sdk_drawable_bonus_selected = 0x7f02002c;
  /** 可用奖已选 */
  public static final int mzw_sdk_drawable_bonus_selected_old = 0x7f02002d;
  /** 关闭按钮点击 */
  public static final int mzw_sdk_drawable_button_close_pressed = 0x7f02002e;
  /** 关闭按钮正常 */
  public static final int mzw_sdk_drawable_button_colse_normal = 0x7f02002f;
  /**
   * Sits at 0x7f020030, far from mzw_sdk_darwable_cardpay_normal at 0x7f020003, because the
   * darwable spelling of that name sorts ahead of every drawable name.
   */
  public static final int mzw_sdk_drawable_cardpay_selected = 0x7f020030;
  /**
   * charge_gold sorts before the chargecard_ names because the underscore after charge has a lower
   * character code than c, giving 0x7f020031 and 0x7f020032.
   */
  public static final int mzw_sdk_drawable_charge_gold_normal = 0x7f020031;
  public static final int mzw_sdk_drawable_charge_gold_selected = 0x7f020032;
  /**
   * Each chargecard kind is a _normal entry followed by its _selected entry, since normal sorts
   * before selected: telcom takes 0x7f020033 and 0x7f020034, unicom and wcdma the next four
   * values.
   */
  public static final int mzw_sdk_drawable_chargecard_telcom_normal = 0x7f020033;
  public static final int mzw_sdk_drawable_chargecard_telcom_selected = 0x7f020034;
  public static final int mzw_sdk_drawable_chargecard_unicom_normal = 0x7f020035;
  public static final int mzw_sdk_drawable_chargecard_unicom_selected = 0x7f020036;
  public static final int mzw_sdk_drawable_chargecard_wcdma_normal = 0x7f020037;
  public static final int mzw_sdk_drawable_chargecard_wcdma_selected = 0x7f020038;
  /** 勾选框已勾选 */
  public static final int mzw_sdk_drawable_checkbox_checked = 0x7f020039;
  /** 勾选框未勾选 */
  public static final int mzw_sdk_drawable_checkbox_normal = 0x7f02003a;
  /** 详情 */
  public static final int mzw_sdk_drawable_detail = 0x7f02003b;
  /**
   * The two feedback_ names sort deleimage then qq, taking 0x7f02003c and 0x7f02003d.
   */
  public static final int mzw_sdk_drawable_feedback_deleimage = 0x7f02003c;
  public static final int mzw_sdk_drawable_feedback_qq = 0x7f02003d;
  /** 找回密码-》邮箱找回 */
  public static final int mzw_sdk_drawable_findpwd_email = 0x7f02003e;
  /** 找回密码-》手机找回 */
  public static final int mzw_sdk_drawable_findpwd_phone = 0x7f02003f;
  /**
   * findpwd_question follows findpwd_phone (0x7f02003f) in name order, so it takes 0x7f020040.
   */
  public static final int mzw_sdk_drawable_findpwd_question = 0x7f020040;
  /**
   * float_menu_background_left and _right take 0x7f020041 and 0x7f020042, before float_nomal
   * because m precedes n.
   */
  public static final int mzw_sdk_drawable_float_menu_background_left = 0x7f020041;
  public static final int mzw_sdk_drawable_float_menu_background_right = 0x7f020042;
  public static final int mzw_sdk_drawable_float_nomal = 0x7f020043;
  /**
   * float_pure sorts after float_nomal since p follows n, giving 0x7f020044.
   */
  public static final int mzw_sdk_drawable_float_pure = 0x7f020044;
  /**
   * The giftdetail_ names run btn, gain, tips at 0x7f020045 to 0x7f020047.
   */
  public static final int mzw_sdk_drawable_giftdetail_btn = 0x7f020045;
  public static final int mzw_sdk_drawable_giftdetail_gain = 0x7f020046;
  public static final int mzw_sdk_drawable_giftdetail_tips = 0x7f020047;
  /** 帮助中心入口图标 */
  public static final int mzw_sdk_drawable_help = 0x7f020048;
  /**
   * icon_default sorts after help, so it takes 0x7f020049.
   */
  public static final int mzw_sdk_drawable_icon_default = 0x7f020049;
  /**
   * Menu icons come in normal and pressed pairs with the pressed value one higher; account takes
   * 0x7f02004a and 0x7f02004b and sorts before act because c precedes t.
   */
  public static final int mzw_sdk_drawable_menu_account_normal = 0x7f02004a;
  public static final int mzw_sdk_drawable_menu_account_pressed = 0x7f02004b;
  public static final int mzw_sdk_drawable_menu_act_normal = 0x7f02004c;
  public static final int mzw_sdk_drawable_menu_act_pressed = 0x7f02004d;
  /** 支付浮点按钮中用于认证信息菜单 */
  public static final int mzw_sdk_drawable_menu_auth_normal = 0x7f02004e;
  /** 支付浮点按钮中用于认证信息菜单（选中） */
  public static final int mzw_sdk_drawable_menu_auth_pressed = 0x7f02004f;
  /**
   * The bonus, gift and help menu pairs follow the same normal-then-pressed pattern, running from
   * 0x7f020050 to 0x7f020055.
   */
  public static final int mzw_sdk_drawable_menu_bonus_normal = 0x7f020050;
  public static final int mzw_sdk_drawable_menu_bonus_pressed = 0x7f020051;
  public static final int mzw_sdk_drawable_menu_gift_normal = 0x7f020052;
  public static final int mzw_sdk_drawable_menu_gift_pressed = 0x7f020053;
  public static final int mzw_sdk_drawable_menu_help_normal = 0x7f020054;
  public static final int mzw_sdk_drawable_menu_help_pressed = 0x7f020055;
  /** 消息中心未选中 */
  public static final int mzw_sdk_drawable_menu_message_normal = 0x7f020056;
  /** 消息中心选中 */
  public static final int mzw_sdk_drawable_menu_message_pressed = 0x7f020057;
  /** 红包 */
  public static final int mzw_sdk_drawable_menu_redgift = 0x7f020058;
  /** 优惠活动 */
  public static final int mzw_sdk_drawable_msg_type_act = 0x7f020059;
  /**
   * msg_type_system sorts between act and update, so it takes 0x7f02005a.
   */
  public static final int mzw_sdk_drawable_msg_type_system = 0x7f02005a;
  /** 更新 */
  public static final int mzw_sdk_drawable_msg_type_update = 0x7f02005b;
  /** 无数据图片 */
  public static final int mzw_sdk_drawable_nodata = 0x7f02005c;
  /** 密码按钮显示 */
  public static final int mzw_sdk_drawable_password_checked = 0x7f02005d;
  /** 密码按钮隐藏 */
  public static final int mzw_sdk_drawable_password_normal = 0x7f02005e;
  /**
   * paydialog_ sorts after password_ because y follows s, so this name takes 0x7f02005f right
   * after password_normal.
   */
  public static final int mzw_sdk_drawable_paydialog_background = 0x7f02005f;
  /** 点击退出按钮 */
  public static final int mzw_sdk_drawable_paydialog_exit = 0x7f020060;
  /** 支付公告的关闭按钮 */
  public static final int mzw_sdk_drawable_paynotice_close = 0x7f020061;
  /** 支付公告-喇叭 */
  public static final int mzw_sdk_drawable_paynotice_horn = 0x7f020062;
  /** 支付记录列表凸点 */
  public static final int mzw_sdk_drawable_payrecord_point = 0x7f020063;
  /**
   * The three payresult_ names run backgame, processbar, success at 0x7f020064 to 0x7f020066, just
   * before the paytype_ block.
   */
  public static final int mzw_sdk_drawable_payresult_backgame = 0x7f020064;
  public static final int mzw_sdk_drawable_payresult_processbar = 0x7f020065;
  public static final int mzw_sdk_drawable_payresult_success = 0x7f020066;
  public static final int mzw_sdk_drawable_paytype_alipay = 0x7f020067;
  /** 显示的支付方式标题 */
  public static final int mzw_sdk_drawable_paytype_alipay_title = 0x7f020068;
  /**
   * paytype_bank_default sorts after the alipay pair, so it takes 0x7f020069.
   */
  public static final int mzw_sdk_drawable_paytype_bank_default = 0x7f020069;
  /**
   * Each paytype icon is followed directly by its _title entry because the shorter name sorts
   * first: chargecard at 0x7f02006a, its title at 0x7f02006b.
   */
  public static final int mzw_sdk_drawable_paytype_chargecard = 0x7f02006a;
  public static final int mzw_sdk_drawable_paytype_chargecard_title = 0x7f02006b;
  /** 支付方式勾选 */
  public static final int mzw_sdk_drawable_paytype_checkbox_checked = 0x7f02006c;
  /** 支付方式描述点击弹出 */
  public static final int mzw_sdk_drawable_paytype_deploy = 0x7f02006d;
  /** 支付方式描述点击收回 */
  public static final int mzw_sdk_drawable_paytype_retract = 0x7f02006e;
  public static final int mzw_sdk_drawable_paytype_tenpay = 0x7f02006f;
  public static final int mzw_sdk_drawable_paytype_tenpay_title = 0x7f020070;
  /**
   * The two tips_ entries take 0x7f020071 and 0x7f020072, between tenpay_title and unipay.
   */
  public static final int mzw_sdk_drawable_paytype_tips_normal = 0x7f020071;
  public static final int mzw_sdk_drawable_paytype_tips_unicon = 0x7f020072;
  public static final int mzw_sdk_drawable_paytype_unipay = 0x7f020073;
  /** 显示的支付方式标题 */
  public static final int mzw_sdk_drawable_paytype_unipay_title = 0x7f020074;
  public static final int mzw_sdk_drawable_paytype_uppay = 0x7f020075;
  public static final int mzw_sdk_drawable_paytype_uppay_title = 0x7f020076;
  public static final int mzw_sdk_drawable_paytype_visa = 0x7f020077;
  public static final int mzw_sdk_drawable_paytype_visa_title = 0x7f020078;
  public static final int mzw_sdk_drawable_paytype_wxpay = 0x7f020079;
  public static final int mzw_sdk_drawable_paytype_wxpay_title = 0x7f02007a;
  public static final int mzw_sdk_drawable_paytype_yeepaycard = 0x7f02007b;
  public static final int mzw_sdk_drawable_paytype_yeepaycard_title = 0x7f02007c;
  /**
   * png_ sorts after every paytype_ name because n follows a, so it takes 0x7f02007d.
   */
  public static final int mzw_sdk_drawable_png_charge_gold = 0x7f02007d;
  /**
   * poster_checked and poster_normal take 0x7f02007e and 0x7f02007f.
   */
  public static final int mzw_sdk_drawable_poster_checked = 0x7f02007e;
  public static final int mzw_sdk_drawable_poster_normal = 0x7f02007f;
  /** 红包抽奖中奖 */
  public static final int mzw_sdk_drawable_redgift_cj = 0x7f020080;
  /** 红包盖上 */
  public static final int mzw_sdk_drawable_redgift_normal = 0x7f020081;
  /** 红包盖上关闭按钮 */
  public static final int mzw_sdk_drawable_redgift_normal_close = 0x7f020082;
  /** 红包打开中奖狀態顯示 */
  public static final int mzw_sdk_drawable_redgift_open = 0x7f020083;
  /** 打開的紅包關閉按鈕 */
  public static final int mzw_sdk_drawable_redgift_open_close = 0x7f020084;
  /**
   * redgift_pt and redgift_sd follow redgift_open_close in name order, at 0x7f020085 and
   * 0x7f020086.
   */
  public static final int mzw_sdk_drawable_redgift_pt = 0x7f020085;
  public static final int mzw_sdk_drawable_redgift_sd = 0x7f020086;
  /** 红包之间的间隔 */
  public static final int mzw_sdk_drawable_redgift_split = 0x7f020087;
  /**
   * redgift_yd is the last redgift_ name, at 0x7f020088.
   */
  public static final int mzw_sdk_drawable_redgift_yd = 0x7f020088;
  /**
   * regift_ sorts after every redgift_ name because g follows d as the fourth letter, which places
   * it at 0x7f020089.
   */
  public static final int mzw_sdk_drawable_regift_button = 0x7f020089;
  /**
   * register_ follows regift_ because s follows f after the shared regi, giving 0x7f02008a.
   */
  public static final int mzw_sdk_drawable_register_phone_binded = 0x7f02008a;
  /** 验证码正在发送中 */
  public static final int mzw_sdk_drawable_sencode_sending = 0x7f02008b;
  /** 切换帐号 */
  public static final int mzw_sdk_drawable_switch_user = 0x7f02008c;
  /** 第三方登录信息 */
  public static final int mzw_sdk_drawable_thirdlogin_message_normal = 0x7f02008d;
  /** 第三方登录信息 */
  public static final int mzw_sdk_drawable_thirdlogin_message_pressed = 0x7f02008e;
  /**
   * Each of qq and sina appears as a base name followed by _normal and _pressed, three consecutive
   * values: qq spans 0x7f02008f to 0x7f020091 and sina 0x7f020092 to 0x7f020094.
   */
  public static final int mzw_sdk_drawable_thirdlogin_qq = 0x7f02008f;
  public static final int mzw_sdk_drawable_thirdlogin_qq_normal = 0x7f020090;
  public static final int mzw_sdk_drawable_thirdlogin_qq_pressed = 0x7f020091;
  public static final int mzw_sdk_drawable_thirdlogin_sina = 0x7f020092;
  public static final int mzw_sdk_drawable_thirdlogin_sina_normal = 0x7f020093;
  public static final int mzw_sdk_drawable_thirdlogin_sina_pressed = 0x7f020094;
  /** 游客正常 */
  public static final int mzw_sdk_drawable_thirdlogin_visitor_normal = 0x7f020095;
  /** 游客按下 */
  public static final int mzw_sdk_drawable_thirdlogin_visitor_pressed = 0x7f020096;
  /** 标题栏的返回按钮 */
  public static final int mzw_sdk_drawable_title_back_normal = 0x7f020097;
  /** 标题栏的返回按钮 */
  public static final int mzw_sdk_drawable_title_back_pressed = 0x7f020098;
  /** toas的背景 */
  public static final int mzw_sdk_drawable_toast_background = 0x7f020099;
  /** toas的大警告 */
  public static final int mzw_sdk_drawable_toast_warn_big = 0x7f02009a;
  /** toas的小警告 */
  public static final int mzw_sdk_drawable_toast_warn_little = 0x7f02009b;
  /** toas的警告 */
  public static final int mzw_sdk_drawable_toast_warn_normal = 0x7f02009c;
  /** 奖券 */
  public static final int mzw_sdk_drawable_ucenter_bonus = 0x7f02009d;
  /** 帮助 */
  public static final int mzw_sdk_drawable_ucenter_help = 0x7f02009e;
  /** 修改密码 */
  public static final int mzw_sdk_drawable_ucenter_modifypwd = 0x7f02009f;
  /** 支付记录 */
  public static final int mzw_sdk_drawable_ucenter_payrecord = 0x7f0200a0;
  /** qq */
  public static final int mzw_sdk_drawable_ucenter_qq = 0x7f0200a1;
  /** 安全中心 */
  public static final int mzw_sdk_drawable_ucenter_safe = 0x7f0200a2;
  /**
   * ucenter_versioncode is the last ucenter_ name, at 0x7f0200a3, just before the update_ entries.
   */
  public static final int mzw_sdk_drawable_ucenter_versioncode = 0x7f0200a3;
  /** 关闭按钮 */
  public static final int mzw_sdk_drawable_update_button_close_normal = 0x7f0200a4;
  /** 关闭按钮点击 */
  public static final int mzw_sdk_drawable_update_button_close_pressed = 0x7f0200a5;
  /** WiFi不可用 */
  public static final int mzw_sdk_drawable_update_wifi_disable = 0x7f0200a6;
  /**
   * usericon_ sorts after update_ because s follows p, so it takes 0x7f0200a7.
   */
  public static final int mzw_sdk_drawable_usericon_default = 0x7f0200a7;
  /** 游戏帐号输入状态 */
  public static final int mzw_sdk_drawable_username_normal = 0x7f0200a8;
  /**
   * username_pressed follows username_normal at 0x7f0200a9, before view_remove.
   */
  public static final int mzw_sdk_drawable_username_pressed = 0x7f0200a9;
  /** 移除视图 */
  public static final int mzw_sdk_drawable_view_remove = 0x7f0200aa;
  /** 福利 */
  public static final int mzw_sdk_drawable_weal = 0x7f0200ab;
  /** 当前选中的福利 */
  public static final int mzw_sdk_drawable_weal_current = 0x7f0200ac;
  /** wifi图标 */
  public static final int mzw_sdk_drawable_wifi = 0x7f0200ad;
  /** 充值金额显示 */
  public static final int mzw_sdk_drawable_wincenter_charge_gold = 0x7f0200ae;
  /** 反馈 */
  public static final int mzw_sdk_drawable_wincenter_feedback = 0x7f0200af;
  /** 用户认证 */
  public static final int mzw_sdk_home_certification = 0x7f0200b0;
  /** 进度条背景 */
  public static final int mzw_sdk_xml_background_processbar = 0x7f0200b1;
  /** 支付记录线 */
  public static final int mzw_sdk_xml_payrecord_recycler_driver = 0x7f0200b2;
  /** 列表项背景选择 */
  public static final int mzw_sdk_xml_selector_background_adapter_item = 0x7f0200b3;
  /** 通用的普通按钮 */
  public static final int mzw_sdk_xml_selector_background_button = 0x7f0200b4;
  /**
   * The _binded variant follows the plain button selector (0x7f0200b4) because the shorter name
   * sorts first, giving 0x7f0200b5.
   */
  public static final int mzw_sdk_xml_selector_background_button_binded = 0x7f0200b5;
  /** updatebutton关闭按钮 */
  public static final int mzw_sdk_xml_selector_background_button_update_close = 0x7f0200b6;
  /** updatabutton取消 */
  public static final int mzw_sdk_xml_selector_background_update_button_cancel = 0x7f0200b7;
  /** updatabutton继续 */
  public static final int mzw_sdk_xml_selector_background_update_button_ok = 0x7f0200b8;
  /** 用于标题栏的关闭和返回按钮选择 */
  public static final int mzw_sdk_xml_selector_button_title_back = 0x7f0200b9;
  /** 用于标题栏的关闭和返回按钮选择 */
  public static final int mzw_sdk_xml_selector_button_title_close = 0x7f0200ba;
  /** 勾选框勾选 */
  public static final int mzw_sdk_xml_selector_checkbox = 0x7f0200bb;
  /** 账户菜单 */
  public static final int mzw_sdk_xml_selector_menu_account = 0x7f0200bc;
  /** 活动菜单 */
  public static final int mzw_sdk_xml_selector_menu_active = 0x7f0200bd;
  /** 支付浮点按钮中用于认证菜单信息按钮selector */
  public static final int mzw_sdk_xml_selector_menu_auth = 0x7f0200be;
  /** 图片选择器用于奖券workcenter */
  public static final int mzw_sdk_xml_selector_menu_bonus = 0x7f0200bf;
  /** 礼包菜单 */
  public static final int mzw_sdk_xml_selector_menu_gift = 0x7f0200c0;
  /** 帮助菜单 */
  public static final int mzw_sdk_xml_selector_menu_help = 0x7f0200c1;
  /** 消息菜单 */
  public static final int mzw_sdk_xml_selector_menu_message = 0x7f0200c2;
  /** 菜单文字Selector */
  public static final int mzw_sdk_xml_selector_menu_text = 0x7f0200c3;
  /** 滑动导航菜单 */
  public static final int mzw_sdk_xml_selector_pagertab = 0x7f0200c4;
  /** 密码隐藏 */
  public static final int mzw_sdk_xml_selector_password_hidden = 0x7f0200c5;
  /** 密码显示 */
  public static final int mzw_sdk_xml_selector_password_show = 0x7f0200c6;
  /**
   * selector_poster sorts between password_show and thirdlogin_message, so it takes 0x7f0200c7.
   */
  public static final int mzw_sdk_xml_selector_poster = 0x7f0200c7;
  /** 第三方登录信息 */
  public static final int mzw_sdk_xml_selector_thirdlogin_message = 0x7f0200c8;
  /** 新浪微博登录 */
  public static final int mzw_sdk_xml_selector_thirdlogin_sina = 0x7f0200c9;
  /** 腾讯登录 */
  public static final int mzw_sdk_xml_selector_thirdlogin_tencent = 0x7f0200ca;
  /** 第三方登录文字信息 */
  public static final int mzw_sdk_xml_selector_thirdlogin_text = 0x7f0200cb;
  /** 游客登录 */
  public static final int mzw_sdk_xml_selector_thirdlogin_visitor = 0x7f0200cc;
  /** 用户切换隐藏 */
  public static final int mzw_sdk_xml_selector_user_hidden = 0x7f0200cd;
  /** 用户切换显示 */
  public static final int mzw_sdk_xml_selector_user_show = 0x7f0200ce;
  /** 活动页面的背景shape */
  public static final int mzw_sdk_xml_shape_background_activity_content = 0x7f0200cf;
  /** 自动登录 */
  public static final int mzw_sdk_xml_shape_background_autologin = 0x7f0200d0;
  /** 自动登录左边 */
  public static final int mzw_sdk_xml_shape_background_autologin_left = 0x7f0200d1;
  /** 和title一样的样式 */
  public static final int mzw_sdk_xml_shape_background_base_title = 0x7f0200d2;
  /**
   * bottom_content follows base_title because o follows a, giving 0x7f0200d3.
   */
  public static final int mzw_sdk_xml_shape_background_bottom_content = 0x7f0200d3;
  /** 红包-已领取 */
  public static final int mzw_sdk_xml_shape_background_button_giftgeted = 0x7f0200d4;
  /** 背景shape */
  public static final int mzw_sdk_xml_shape_background_content = 0x7f0200d5;
  /** fragment背景shape */
  public static final int mzw_sdk_xml_shape_background_fragment_content = 0x7f0200d6;
  /** 礼包详情背景shape */
  public static final int mzw_sdk_xml_shape_background_giftdetail_activity_content = 0x7f0200d7;
  /** 右下按钮背景 */
  public static final int mzw_sdk_xml_shape_background_right_bottom_btn = 0x7f0200d8;
  /** toast的背景 */
  public static final int mzw_sdk_xml_shape_background_toast = 0x7f0200d9;
  /** view移除的shape */
  public static final int mzw_sdk_xml_shape_background_view_remove = 0x7f0200da;
  /**
   * shape_blockedit sorts after every shape_background_ name because l follows a, so it takes
   * 0x7f0200db.
   */
  public static final int mzw_sdk_xml_shape_blockedit = 0x7f0200db;
  /** 普通按钮 */
  public static final int mzw_sdk_xml_shape_button_normal = 0x7f0200dc;
  /**
   * The _binded variant sits between button_normal and button_normal_gray because b precedes g, at
   * 0x7f0200dd.
   */
  public static final int mzw_sdk_xml_shape_button_normal_binded = 0x7f0200dd;
  /** 灰色普通按钮 */
  public static final int mzw_sdk_xml_shape_button_normal_gray = 0x7f0200de;
  /** 按钮选中 */
  public static final int mzw_sdk_xml_shape_button_pressed = 0x7f0200df;
  /** 按钮选中 */
  public static final int mzw_sdk_xml_shape_button_pressed_binded = 0x7f0200e0;
  /** 提示文字显示红色边框 */
  public static final int mzw_sdk_xml_shape_tips_red = 0x7f0200e1;
  /** 普通按钮 */
  public static final int mzw_sdk_xml_shape_update_button_cancel_normal = 0x7f0200e2;
  /** 选中按钮 */
  public static final int mzw_sdk_xml_shape_update_button_cancel_pressed = 0x7f0200e3;
  /** 普通按钮 */
  public static final int mzw_sdk_xml_shape_update_button_ok_normal = 0x7f0200e4;
  /** 选中按钮 */
  public static final int mzw_sdk_xml_shape_update_button_ok_pressed = 0x7f0200e5;
  /**
   * progressbar sorts after every mzw_ name, so it takes 0x7f0200e6.
   */
  public static final int progressbar = 0x7f0200e6;
  /**
   * updata_bg1 falls between progressbar and the weibosdk_ names, at 0x7f0200e7.
   */
  public static final int updata_bg1 = 0x7f0200e7;
  /** 用于微博登录按钮 */
  public static final int weibosdk_bg_btn = 0x7f0200e8;
  /**
   * The remaining weibosdk_ names follow weibosdk_bg_btn in alphabetical order, one value apart,
   * from 0x7f0200e9.
   */
  public static final int weibosdk_bg_content = 0x7f0200e9;
  public static final int weibosdk_bg_delwords_nor = 0x7f0200ea;
  public static final int weibosdk_bg_delwords_sel = 0x7f0200eb;
  public static final int weibosdk_bg_title = 0x7f0200ec;
  public static final int weibosdk_close_normal = 0x7f0200ed;
  public static final int weibosdk_close_press = 0x7f0200ee;
  public static final int weibosdk_del_pic = 0x7f0200ef;
  public static final int weibosdk_dialog_bg = 0x7f0200f0;
  public static final int weibosdk_icon_delwords = 0x7f0200f1;
  /**
   * Highest identifier in the class, 0x7f0200f2, the 243rd value counting up from 0x7f020000.
   */
  public static final int weibosdk_title_logo = 0x7f0200f2;
} // end class
