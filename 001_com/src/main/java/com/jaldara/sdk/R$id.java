/*
 * Defines a flat table of named int constants and nothing else: there are no methods, no mutable
 * state and no call order to respect. Each field is static, final and set from a hex literal,
 * which makes it a compile-time constant. The compiler therefore copies the number into every
 * class that reads it, so after a value changes here, every class that uses it must be recompiled
 * or it keeps the old number. Every value has the same high half, 0x7f09, and the fields differ
 * only in their low 16 bits. Related names tend to sit in runs of consecutive values even where
 * their declarations are far apart.
 */
package com.jaldara.sdk;

/**
 * The class is final and holds only static fields, so it works purely as a namespace, reached as
 * R$id.someName, and nothing here needs an instance. Because each field is a constant expression,
 * any of them may serve as a case label in an int switch. The compiler rejects a single switch
 * that lists two constants of equal value, so a duplicated number would show up there.
 */
public final class R$id {

	/** 图标点击 **/
	public static final int add_icon = 0x7f0901fa;
	/** 金额 **/
	public static final int amountText = 0x7f0901b0;
	/** 代金券数量 **/
	public static final int bonus_count_tv = 0x7f090023;
	/** 代金券帮助界面 **/
	public static final int bonus_help = 0x7f090024;
	/**
	 * 0x7f090137 here and 0x7f090138 in the next field happen to be neighbours, but neighbouring
	 * declarations usually are not: the field after them holds 0x7f09002a. Declarations are
	 * ordered roughly by name, so where a new constant is placed says nothing about the number it
	 * should get.
	 */
	public static final int bottom_split = 0x7f090137;
	public static final int botton_qq_llcontent = 0x7f090138;
	public static final int bounds_listview = 0x7f09002a;
	/**
	 * This field is separate from mzw_sdk_id_titledialog_contentLayout, which holds 0x7f09001d
	 * rather than 0x7f09010e. A comparison against one of these values never matches the other,
	 * despite the shared name part.
	 */
	public static final int contentLayout = 0x7f09010e;
	/** 删除渠道文件 **/
	public static final int deleteChannelFile = 0x7f09010c;
	public static final int delete_textview = 0x7f0901c1;
	/**
	 * errorLayout (0x7f09001f) sits between loadingLayout (0x7f09001e) and noDataLayout
	 * (0x7f090020), so these three share a run of consecutive values although their declarations
	 * are spread through the class. mzw_sdk_id_baseweb_webview and title_content take the next
	 * values, 0x7f090021 and 0x7f090022.
	 */
	public static final int errorLayout = 0x7f09001f;
	public static final int findpwd_btn = 0x7f0901dc;
	/** 页脚 **/
	public static final int foot_view_item_tv = 0x7f0900c7;
	/**
	 * has_bonus (0x7f090029) and no_bonus (0x7f090025) bracket olsdk_pay_no_bonus, its _sorry
	 * field and its _desc field at 0x7f090026 to 0x7f090028. bonus_count_tv and bonus_help sit
	 * just below at 0x7f090023 and 0x7f090024, and bounds_listview sits just above at 0x7f09002a.
	 */
	public static final int has_bonus = 0x7f090029;
	/**
	 * The digit in a name does not track the value: imageView1 is 0x7f090205 while imageView2 is
	 * 0x7f090203, with textView1 between them at 0x7f090204. Refer to these by name and do not
	 * assume the 1 is numbered below the 2.
	 */
	public static final int imageView1 = 0x7f090205;
	public static final int imageView2 = 0x7f090203;
	/**
	 * ll_below, tv_line1, progressbar, foot_view_item_tv and tv_line2 occupy the five consecutive
	 * values 0x7f0900c4 to 0x7f0900c8, in that order, with mzw_sdk_id_wappay_webview just before
	 * them at 0x7f0900c3.
	 */
	public static final int ll_below = 0x7f0900c4;
	public static final int loadingLayout = 0x7f09001e;
	/** 登录 **/
	public static final int login = 0x7f090106;
	/** 退出登录 **/
	public static final int login_out = 0x7f090107;
	/**
	 * This field is distinct from mzw_sdk_id_modifypwd_modifybutton, which is 0x7f0900d8. This one
	 * is 0x7f0900e6 and lies next to mzw_sdk_id_findpwd_resetpwd (0x7f0900e5), not next to the
	 * other modifypwd fields at 0x7f0900d5 to 0x7f0900d8.
	 */
	public static final int modifyButton = 0x7f0900e6;
	/** 更多按钮 **/
	public static final int moreText = 0x7f0901be;
	public static final int mzw_current_version = 0x7f09015f;
	/**
	 * accountsecurity_fl and active_fullwebview take 0x7f09001b and 0x7f09001c, while
	 * mzw_sdk_id_active_webview holds 0x7f09010d. The two active webview names are therefore not
	 * interchangeable values.
	 */
	public static final int mzw_sdk_id_accountsecurity_fl = 0x7f09001b;
	public static final int mzw_sdk_id_active_fullwebview = 0x7f09001c;
	public static final int mzw_sdk_id_active_webview = 0x7f09010d;
	/** 认证 **/
	public static final int mzw_sdk_id_auth_card = 0x7f090177;
	/** 认证换一个游戏 **/
	public static final int mzw_sdk_id_auth_change = 0x7f090179;
	/** 认证游戏名 **/
	public static final int mzw_sdk_id_auth_names = 0x7f090176;
	/**
	 * The three autologin fields are numbered switch 0x7f090046, progress 0x7f090047 and username
	 * 0x7f090048, an order unlike their declarations. The two login_listview_bonuslist fields
	 * continue the run at 0x7f090049 (close) and 0x7f09004a.
	 */
	public static final int mzw_sdk_id_autologin_progress = 0x7f090047;
	public static final int mzw_sdk_id_autologin_switch = 0x7f090046;
	public static final int mzw_sdk_id_autologin_username = 0x7f090048;
	public static final int mzw_sdk_id_baseweb_webview = 0x7f090021;
	/** 绑定邮箱：邮箱输入 **/
	public static final int mzw_sdk_id_bindemail_bet = 0x7f09017b;
	/** 绑定邮箱：重发验证码按钮 **/
	public static final int mzw_sdk_id_bindemail_resendbtn = 0x7f09017e;
	/** 绑定邮箱：提交按钮 **/
	public static final int mzw_sdk_id_bindemail_submit = 0x7f09017f;
	/** 绑定邮箱：收到的验证码 **/
	public static final int mzw_sdk_id_bindemail_veritycod_bet = 0x7f09017d;
	/** 绑定邮箱：验证码输入根目录 **/
	public static final int mzw_sdk_id_bindemail_veritycod_root = 0x7f09017c;
	/** 充值页面：重发验证码按钮 **/
	public static final int mzw_sdk_id_bindpay_resendbtn = 0x7f090069;
	/** 充值页面：充值提交按钮 **/
	public static final int mzw_sdk_id_bindpay_submitbtn = 0x7f09006a;
	/** 充值页面：验证码:充值提示 **/
	public static final int mzw_sdk_id_bindpay_tips = 0x7f090067;
	/** 充值页面：验证码:收到的验证码编辑框 **/
	public static final int mzw_sdk_id_bindpay_verifycode_bet = 0x7f090068;
	/** 绑定手机 **/
	public static final int mzw_sdk_id_bindphone = 0x7f090175;
	/** 绑定手机：手机号码输入 **/
	public static final int mzw_sdk_id_bindphone_bet = 0x7f090180;
	/** 绑定手机：重发验证码按钮 **/
	public static final int mzw_sdk_id_bindphone_resendbtn = 0x7f090183;
	/** 绑定手机：确定 **/
	public static final int mzw_sdk_id_bindphone_submit = 0x7f090184;
	/** 绑定手机：收到的验证码 **/
	public static final int mzw_sdk_id_bindphone_verifycode_bet = 0x7f090182;
	/** 绑定手机：验证码输入根目录 **/
	public static final int mzw_sdk_id_bindphone_verifycode_root = 0x7f090181;
	/** 我的代金券 **/
	public static final int mzw_sdk_id_bonus = 0x7f0901b9;
	/** 帮助:可用代金券 **/
	public static final int mzw_sdk_id_bonus_canuse_help = 0x7f090115;
	/** 可用代金券列表 **/
	public static final int mzw_sdk_id_bonus_canuse_listview = 0x7f090116;
	/** 总额 **/
	public static final int mzw_sdk_id_bonus_ecard_amount = 0x7f090189;
	/** 总值浮动余额 **/
	public static final int mzw_sdk_id_bonus_ecard_blance_float = 0x7f090187;
	/** 总额余额 **/
	public static final int mzw_sdk_id_bonus_ecard_blance_int = 0x7f090186;
	public static final int mzw_sdk_id_bonus_ecard_desc = 0x7f090188;
	/** 帮助:游币 **/
	public static final int mzw_sdk_id_bonus_ecard_help = 0x7f09011b;
	/**
	 * ecard_item_root through ecard_setime form the run 0x7f090185 to 0x7f09018a, ordered
	 * item_root, blance_int, blance_float, desc, amount, setime. The feedback_item_image field
	 * continues straight after at 0x7f09018b.
	 */
	public static final int mzw_sdk_id_bonus_ecard_item_root = 0x7f090185;
	/** 游币列表 **/
	public static final int mzw_sdk_id_bonus_ecard_listview = 0x7f09011c;
	public static final int mzw_sdk_id_bonus_ecard_setime = 0x7f09018a;
	/** 帮助:过期代金券 **/
	public static final int mzw_sdk_id_bonus_expire_help = 0x7f090121;
	/** 过期列表 **/
	public static final int mzw_sdk_id_bonus_expire_listview = 0x7f090122;
	public static final int mzw_sdk_id_bonus_fl = 0x7f0901bd;
	/** 帮助:现金代金券 **/
	public static final int mzw_sdk_id_bonus_help = 0x7f09010f;
	/**
	 * The seven bonus_item_ fields fill 0x7f090009 to 0x7f09000f, ordered root, desc, condition,
	 * setime, checked, amount, yuan. That numeric order differs from the alphabetical order of the
	 * declarations, so neither order can be read off the other.
	 */
	public static final int mzw_sdk_id_bonus_item_amount = 0x7f09000e;
	/** 选中 **/
	public static final int mzw_sdk_id_bonus_item_checked = 0x7f09000d;
	/** 使用限制 **/
	public static final int mzw_sdk_id_bonus_item_condition = 0x7f09000b;
	public static final int mzw_sdk_id_bonus_item_desc = 0x7f09000a;
	/** 代金券选项根目录 **/
	public static final int mzw_sdk_id_bonus_item_root = 0x7f090009;
	public static final int mzw_sdk_id_bonus_item_setime = 0x7f09000c;
	public static final int mzw_sdk_id_bonus_item_yuan = 0x7f09000f;
	/** 现金代金券列表 **/
	public static final int mzw_sdk_id_bonus_listview = 0x7f090110;
	/**
	 * Five list groups (plain bonus, canuse, ecard, expire and used) each take six consecutive
	 * values in the same order: _help, _listview, then the matching nodata, nodata_icon,
	 * nodata_sorry and nodata_desc. Starting at 0x7f09010f, each group begins six above the one
	 * before, so the used group starts at 0x7f09010f + 4 × 6 = 0x7f090127, which is this field.
	 * The pattern lives only in the literals; nothing computes one value from another.
	 */
	public static final int mzw_sdk_id_bonus_used_help = 0x7f090127;
	public static final int mzw_sdk_id_bonus_used_listview = 0x7f090128;
	/** 可用代金券无数据 **/
	public static final int mzw_sdk_id_canuse_nodata = 0x7f090117;
	/**
	 * These fields are declared in name order desc, icon, sorry, but numbered icon 0x7f090118,
	 * sorry 0x7f090119 and desc 0x7f09011a, after canuse_nodata at 0x7f090117. The other nodata
	 * groups keep the same icon, sorry, desc numbering.
	 */
	public static final int mzw_sdk_id_canuse_nodata_desc = 0x7f09011a;
	public static final int mzw_sdk_id_canuse_nodata_icon = 0x7f090118;
	public static final int mzw_sdk_id_canuse_nodata_sorry = 0x7f090119;
	/**
	 * The eight cardpay_ fields fill 0x7f09006b to 0x7f090072 in the order cardinfo, cardno,
	 * cardpwd, paybtn, frpgridview, valuegridview, nextbtn, tips. They follow directly after the
	 * bindpay_ fields, which end at 0x7f09006a.
	 */
	public static final int mzw_sdk_id_cardpay_cardinfo = 0x7f09006b;
	public static final int mzw_sdk_id_cardpay_cardno = 0x7f09006c;
	public static final int mzw_sdk_id_cardpay_cardpwd = 0x7f09006d;
	public static final int mzw_sdk_id_cardpay_frpgridview = 0x7f09006f;
	public static final int mzw_sdk_id_cardpay_nextbtn = 0x7f090071;
	public static final int mzw_sdk_id_cardpay_paybtn = 0x7f09006e;
	public static final int mzw_sdk_id_cardpay_tips = 0x7f090072;
	public static final int mzw_sdk_id_cardpay_valuegridview = 0x7f090070;
	/** 退出提示框：内容 **/
	public static final int mzw_sdk_id_dialog_btn_content = 0x7f0901fc;
	/** 继续游戏按钮 **/
	public static final int mzw_sdk_id_dialog_continue_btn = 0x7f090200;
	/**
	 * The five dialog_ fields run from 0x7f0901fc to 0x7f090200 as btn_content, icon, msg,
	 * quit_btn, continue_btn. continue_btn is numbered last even though it is declared first.
	 */
	public static final int mzw_sdk_id_dialog_icon = 0x7f0901fd;
	/** 退出提示框：msg提示信息 **/
	public static final int mzw_sdk_id_dialog_msg = 0x7f0901fe;
	/** 退出提示框：退出 **/
	public static final int mzw_sdk_id_dialog_quit_btn = 0x7f0901ff;
	public static final int mzw_sdk_id_ecard_nodata = 0x7f09011d;
	public static final int mzw_sdk_id_ecard_nodata_desc = 0x7f090120;
	public static final int mzw_sdk_id_ecard_nodata_icon = 0x7f09011e;
	public static final int mzw_sdk_id_ecard_nodata_sorry = 0x7f09011f;
	/** 兑换码 **/
	public static final int mzw_sdk_id_ek = 0x7f0901bb;
	/** 过期代金券无数据 **/
	public static final int mzw_sdk_id_expire_nodata = 0x7f090123;
	public static final int mzw_sdk_id_expire_nodata_desc = 0x7f090126;
	public static final int mzw_sdk_id_expire_nodata_icon = 0x7f090124;
	public static final int mzw_sdk_id_expire_nodata_sorry = 0x7f090125;
	/** 快速注册 **/
	public static final int mzw_sdk_id_fast_regist = 0x7f0901dd;
	/** 反馈帮助 **/
	public static final int mzw_sdk_id_feedback = 0x7f0901c6;
	/**
	 * top_btn_llcontent (0x7f09012d) and the feedback_ fields account, pay, other, desc, userinfo,
	 * img_gridview and upbtn form the run 0x7f09012d to 0x7f090134. The other feedback_ fields use
	 * different ranges.
	 */
	public static final int mzw_sdk_id_feedback_account = 0x7f09012e;
	public static final int mzw_sdk_id_feedback_clickswitch = 0x7f090190;
	/** 反馈text描述 **/
	public static final int mzw_sdk_id_feedback_desc = 0x7f090131;
	public static final int mzw_sdk_id_feedback_img_gridview = 0x7f090133;
	/**
	 * The feedback fields item_image, item_delete, tv_date, tv_state, tv_question, clickswitch,
	 * reply_content, iv_kf, tv_answer, reply_btn and reply_splite fill 0x7f09018b to 0x7f090195 in
	 * that order.
	 */
	public static final int mzw_sdk_id_feedback_item_delete = 0x7f09018c;
	public static final int mzw_sdk_id_feedback_item_image = 0x7f09018b;
	/** 在线客服 **/
	public static final int mzw_sdk_id_feedback_iv_kf = 0x7f090192;
	/** 我的问题：反馈帮助 **/
	public static final int mzw_sdk_id_feedback_my = 0x7f0901c8;
	/** 常规问题：反馈问题 **/
	public static final int mzw_sdk_id_feedback_normal = 0x7f0901c4;
	public static final int mzw_sdk_id_feedback_other = 0x7f090130;
	public static final int mzw_sdk_id_feedback_pay = 0x7f09012f;
	/** 回复 **/
	public static final int mzw_sdk_id_feedback_reply_btn = 0x7f090194;
	public static final int mzw_sdk_id_feedback_reply_content = 0x7f090191;
	/**
	 * The reply_replycontent trio (0x7f09013b, then content at 0x7f09013c and btn at 0x7f09013d)
	 * is separate from feedback_reply_content at 0x7f090191. Their shared words do not make the
	 * values related.
	 */
	public static final int mzw_sdk_id_feedback_reply_replycontent = 0x7f09013b;
	public static final int mzw_sdk_id_feedback_reply_replycontent_btn = 0x7f09013d;
	public static final int mzw_sdk_id_feedback_reply_replycontent_content = 0x7f09013c;
	public static final int mzw_sdk_id_feedback_reply_splite = 0x7f090195;
	/** 反馈按钮小红点 **/
	public static final int mzw_sdk_id_feedback_tips_red = 0x7f0900f3;
	/** 客服回复 **/
	public static final int mzw_sdk_id_feedback_tv_answer = 0x7f090193;
	public static final int mzw_sdk_id_feedback_tv_date = 0x7f09018d;
	/** 问题内容 **/
	public static final int mzw_sdk_id_feedback_tv_question = 0x7f09018f;
	public static final int mzw_sdk_id_feedback_tv_state = 0x7f09018e;
	public static final int mzw_sdk_id_feedback_upbtn = 0x7f090134;
	public static final int mzw_sdk_id_feedback_userinfo = 0x7f090132;
	public static final int mzw_sdk_id_feedback_wap_webview = 0x7f09002c;
	/** 建议帮助 **/
	public static final int mzw_sdk_id_feedbackproblem_fl = 0x7f0901cd;
	/**
	 * findpwd_question, findpwd_email and findpwd_phone are 0x7f0901d2, 0x7f0901d3 and 0x7f0901d4.
	 * The tv_login_findpwd_account, login_bindphone and tv_login_findpwd_bindphone fields follow,
	 * up to findpwd_fl at 0x7f0901d8.
	 */
	public static final int mzw_sdk_id_findpwd_email = 0x7f0901d3;
	/** 找回密码 **/
	public static final int mzw_sdk_id_findpwd_fl = 0x7f0901d8;
	/** 安全找回：密保手机 **/
	public static final int mzw_sdk_id_findpwd_phone = 0x7f0901d4;
	/** 安全找回：安全问题 **/
	public static final int mzw_sdk_id_findpwd_question = 0x7f0901d2;
	/**
	 * Three reset-related names hold three unrelated values: this one is 0x7f090152,
	 * mzw_sdk_id_findpwd_resetpwd is 0x7f0900e5 and mzw_sdk_id_findpwd_resetpwd_button_reset is
	 * 0x7f090031. Use the one whose value the consuming code actually compares against.
	 */
	public static final int mzw_sdk_id_findpwd_reset_password_btn = 0x7f090152;
	/** 重置密码button **/
	public static final int mzw_sdk_id_findpwd_resetpwd = 0x7f0900e5;
	/** 密码重置：验证码布局 **/
	public static final int mzw_sdk_id_findpwd_resetpwd_blockedit_code = 0x7f09002f;
	/**
	 * The resetpwd blockedit and button fields occupy 0x7f09002d to 0x7f090031, ordered pwd,
	 * code_content, code, sendcode, reset. code_content is therefore numbered before the code
	 * field it is named after.
	 */
	public static final int mzw_sdk_id_findpwd_resetpwd_blockedit_code_content = 0x7f09002e;
	/** 密码重置：新密码 **/
	public static final int mzw_sdk_id_findpwd_resetpwd_blockedit_pwd = 0x7f09002d;
	/** 密码重置：重置button **/
	public static final int mzw_sdk_id_findpwd_resetpwd_button_reset = 0x7f090031;
	public static final int mzw_sdk_id_findpwd_resetpwd_button_sendcode = 0x7f090030;
	public static final int mzw_sdk_id_findpwd_scrollview = 0x7f090145;
	public static final int mzw_sdk_id_findpwd_secret_answer_1 = 0x7f090149;
	/** 第2题：答案页 **/
	public static final int mzw_sdk_id_findpwd_secret_answer_2 = 0x7f09014d;
	/** 第3题：答案页 **/
	public static final int mzw_sdk_id_findpwd_secret_answer_3 = 0x7f090151;
	public static final int mzw_sdk_id_findpwd_secret_phone = 0x7f090153;
	public static final int mzw_sdk_id_findpwd_secret_phone_confirm_btn = 0x7f090154;
	/**
	 * Each numbered question n in this group uses four consecutive values starting at 0x7f090146 +
	 * 4 × (n − 1), ordered relativelayout, spinner, question, answer. For n = 2 that gives
	 * 0x7f09014a, 0x7f09014b, 0x7f09014c and 0x7f09014d, matching the _2 fields. The run from
	 * scrollview (0x7f090145) to secret_username_confirm_btn (0x7f090156) holds these fields
	 * together with the reset button and the secret phone fields.
	 */
	public static final int mzw_sdk_id_findpwd_secret_question_1 = 0x7f090148;
	/** 第2题 **/
	public static final int mzw_sdk_id_findpwd_secret_question_2 = 0x7f09014c;
	/** 第3题 **/
	public static final int mzw_sdk_id_findpwd_secret_question_3 = 0x7f090150;
	/** 第1题：问题页 **/
	public static final int mzw_sdk_id_findpwd_secret_relativelayout_1 = 0x7f090146;
	public static final int mzw_sdk_id_findpwd_secret_relativelayout_2 = 0x7f09014a;
	public static final int mzw_sdk_id_findpwd_secret_relativelayout_3 = 0x7f09014e;
	/** 第1题：选项 **/
	public static final int mzw_sdk_id_findpwd_secret_spinner_1 = 0x7f090147;
	/** 第2题：选项 **/
	public static final int mzw_sdk_id_findpwd_secret_spinner_2 = 0x7f09014b;
	/** 第3题：选项 **/
	public static final int mzw_sdk_id_findpwd_secret_spinner_3 = 0x7f09014f;
	/** 密码重置：账号 **/
	public static final int mzw_sdk_id_findpwd_secret_username = 0x7f090155;
	/** 密码重置：确定按钮 **/
	public static final int mzw_sdk_id_findpwd_secret_username_confirm_btn = 0x7f090156;
	public static final int mzw_sdk_id_float_flcontent = 0x7f090105;
	public static final int mzw_sdk_id_float_ll = 0x7f0900f4;
	/**
	 * Within the float_ group, each ll field is followed by its tv field: message
	 * 0x7f0900f5/0x7f0900f6, gift f8/f9, act fb/fc, auth fe/ff, account 0x7f090100/0x7f090101 and
	 * help 0x7f090103/0x7f090104. The gaps 0x7f0900f7, 0x7f0900fa, 0x7f0900fd and 0x7f090102
	 * belong to shapemessage_tips_red, shapegift_tips_red, vact and vhelp.
	 */
	public static final int mzw_sdk_id_float_llaccount = 0x7f090100;
	public static final int mzw_sdk_id_float_llact = 0x7f0900fb;
	public static final int mzw_sdk_id_float_llauth = 0x7f0900fe;
	public static final int mzw_sdk_id_float_llgift = 0x7f0900f8;
	public static final int mzw_sdk_id_float_llhelp = 0x7f090103;
	public static final int mzw_sdk_id_float_llmessage = 0x7f0900f5;
	public static final int mzw_sdk_id_float_tvaccount = 0x7f090101;
	public static final int mzw_sdk_id_float_tvact = 0x7f0900fc;
	public static final int mzw_sdk_id_float_tvauth = 0x7f0900ff;
	public static final int mzw_sdk_id_float_tvgift = 0x7f0900f9;
	public static final int mzw_sdk_id_float_tvhelp = 0x7f090104;
	public static final int mzw_sdk_id_float_tvmessage = 0x7f0900f6;
	/** 礼包列表 **/
	public static final int mzw_sdk_id_gift_listview = 0x7f090157;
	/**
	 * The thirteen giftdetail_ fields fill 0x7f090032 to 0x7f09003e in the order appicon,
	 * giftname, blance, gainbtn, gotgiftcode, giftcode, copybtn, split, desc, usemethod, date,
	 * tips1, tips2. The goldcharge fields continue from 0x7f09003f.
	 */
	public static final int mzw_sdk_id_giftdetail_appicon = 0x7f090032;
	/** 该礼包已入库：礼包状态 **/
	public static final int mzw_sdk_id_giftdetail_blance = 0x7f090034;
	public static final int mzw_sdk_id_giftdetail_copybtn = 0x7f090038;
	/** 礼包时间 **/
	public static final int mzw_sdk_id_giftdetail_date = 0x7f09003c;
	public static final int mzw_sdk_id_giftdetail_desc = 0x7f09003a;
	public static final int mzw_sdk_id_giftdetail_gainbtn = 0x7f090035;
	/** 礼包码 **/
	public static final int mzw_sdk_id_giftdetail_giftcode = 0x7f090037;
	/** 礼包名称 **/
	public static final int mzw_sdk_id_giftdetail_giftname = 0x7f090033;
	/** 领取到的礼包码 **/
	public static final int mzw_sdk_id_giftdetail_gotgiftcode = 0x7f090036;
	public static final int mzw_sdk_id_giftdetail_split = 0x7f090039;
	public static final int mzw_sdk_id_giftdetail_tips1 = 0x7f09003d;
	/** 礼包进程提示 **/
	public static final int mzw_sdk_id_giftdetail_tips2 = 0x7f09003e;
	public static final int mzw_sdk_id_giftdetail_usemethod = 0x7f09003b;
	public static final int mzw_sdk_id_goldcharge_chargebutton = 0x7f090045;
	public static final int mzw_sdk_id_goldcharge_fifty = 0x7f090042;
	public static final int mzw_sdk_id_goldcharge_help = 0x7f090040;
	/**
	 * goldcharge_money (0x7f09003f) is declared after help and before hundred, out of name order,
	 * yet it is numbered first in its group. help, ten, fifty, hundred, other and chargebutton
	 * follow at 0x7f090040 to 0x7f090045. Declaration order has no effect on the values.
	 */
	public static final int mzw_sdk_id_goldcharge_money = 0x7f09003f;
	public static final int mzw_sdk_id_goldcharge_hundred = 0x7f090043;
	/** 手动输入金额 **/
	public static final int mzw_sdk_id_goldcharge_other = 0x7f090044;
	public static final int mzw_sdk_id_goldcharge_ten = 0x7f090041;
	public static final int mzw_sdk_id_goldpay_appicon = 0x7f0900a3;
	public static final int mzw_sdk_id_goldpay_feedback = 0x7f0900af;
	/** 页面顶部通知具体内容 **/
	public static final int mzw_sdk_id_goldpay_notice_content = 0x7f09009e;
	public static final int mzw_sdk_id_goldpay_notice_inform = 0x7f09009f;
	/** 页面顶部的通知的关闭按钮 **/
	public static final int mzw_sdk_id_goldpay_notice_inform_close = 0x7f0900a0;
	/** 页面顶部通知内容 **/
	public static final int mzw_sdk_id_goldpay_notice_text = 0x7f0900a1;
	/** 充值信息面板 **/
	public static final int mzw_sdk_id_goldpay_opt_content = 0x7f0900a2;
	/** 金币页的订单金额 **/
	public static final int mzw_sdk_id_goldpay_opt_ordermoney = 0x7f0900b0;
	public static final int mzw_sdk_id_goldpay_opt_paybtn = 0x7f0900b1;
	/** 金币页的默认付款方式 **/
	public static final int mzw_sdk_id_goldpay_paytype_bankcard_default = 0x7f0900ab;
	/** 金币页更多付款方式布局 **/
	public static final int mzw_sdk_id_goldpay_paytype_bindcards = 0x7f0900ad;
	/** 金币页的绑定银行卡添加网络 **/
	public static final int mzw_sdk_id_goldpay_paytype_bindcards_add = 0x7f0900ae;
	/** 金币页的默认付款方式布局 **/
	public static final int mzw_sdk_id_goldpay_paytype_bindcontent = 0x7f0900ac;
	/**
	 * Each of the nine goldpay_paytype_ fields equals its paymain_paytype_ namesake plus 0x1a; for
	 * clickswitch, 0x7f09008f + 0x1a = 0x7f0900a9. The notice fields of the two groups differ by
	 * 0x2b instead (0x7f090073 against 0x7f09009e). The offset is only a property of the current
	 * literals and must not be used to compute one value from the other.
	 */
	public static final int mzw_sdk_id_goldpay_paytype_clickswitch = 0x7f0900a9;
	/** 点击选择付款方式的选项 **/
	public static final int mzw_sdk_id_goldpay_paytype_content = 0x7f0900a6;
	/** 金币页的所有的付款方式 **/
	public static final int mzw_sdk_id_goldpay_paytype_gridview = 0x7f0900aa;
	/** 当前选择付款方式图标 **/
	public static final int mzw_sdk_id_goldpay_paytype_typeicon = 0x7f0900a8;
	/** 当前选择的付款方式名称 **/
	public static final int mzw_sdk_id_goldpay_paytype_typename = 0x7f0900a7;
	/** 金币页面的商品名称 **/
	public static final int mzw_sdk_id_goldpay_productname = 0x7f0900a4;
	/** 金币页面的商品的价格 **/
	public static final int mzw_sdk_id_goldpay_productprice = 0x7f0900a5;
	/** 帮助 **/
	public static final int mzw_sdk_id_help_webview = 0x7f090158;
	/**
	 * The hidefloat_ fields run title_tv, bottom_content, bottom_ok, bottom_no over 0x7f0901ce to
	 * 0x7f0901d1, right after mzw_sdk_id_feedbackproblem_fl at 0x7f0901cd.
	 */
	public static final int mzw_sdk_id_hidefloat_bottom_content = 0x7f0901cf;
	public static final int mzw_sdk_id_hidefloat_bottom_no = 0x7f0901d1;
	public static final int mzw_sdk_id_hidefloat_bottom_ok = 0x7f0901d0;
	public static final int mzw_sdk_id_hidefloat_title_tv = 0x7f0901ce;
	/**
	 * icon, image and label hold 0x7f090000 to 0x7f090002, the lowest values possible under the
	 * shared 0x7f09 prefix. As a decimal int, 0x7f090000 is 127 × 2^24 + 9 × 2^16 = 2131296256,
	 * which is how it appears when printed. Values 0x7f090003 to 0x7f090008 continue with
	 * mzw_sdk_id_pay, rightBottom, rightCenter, rightTop, tv_content and
	 * mzw_sdk_id_payfirstrecharge_close.
	 */
	public static final int mzw_sdk_id_icon = 0x7f090000;
	public static final int mzw_sdk_id_image = 0x7f090001;
	public static final int mzw_sdk_id_label = 0x7f090002;
	/** 绑定邮箱：链接->账号中心帐号币信息 **/
	public static final int mzw_sdk_id_link_content = 0x7f09017a;
	/**
	 * These rows pair an ll_ field with a tv_ field on consecutive values: bind_phone
	 * 0x7f090013/0x7f090014, bind_email 0x7f090015/0x7f090016, bind_secret 0x7f090017/0x7f090018
	 * and modifypwd 0x7f090019/0x7f09001a.
	 */
	public static final int mzw_sdk_id_ll_bind_email = 0x7f090015;
	/** 绑定手机 **/
	public static final int mzw_sdk_id_ll_bind_phone = 0x7f090013;
	/** 密保问题 **/
	public static final int mzw_sdk_id_ll_bind_secret = 0x7f090017;
	/** 修改密码 **/
	public static final int mzw_sdk_id_ll_modifypwd = 0x7f090019;
	/** 本地记录-登录列表项：头像 **/
	public static final int mzw_sdk_id_localuser_item_avatar = 0x7f09019d;
	/** 本地记录-登录列表项：删除按钮 **/
	public static final int mzw_sdk_id_localuser_item_delete = 0x7f09019e;
	/** 本地记录-登录列表项：登录信息 **/
	public static final int mzw_sdk_id_localuser_item_logininfo = 0x7f09019f;
	/** 登录 **/
	public static final int mzw_sdk_id_login = 0x7f0901df;
	/** 绑定手机 **/
	public static final int mzw_sdk_id_login_bindphone = 0x7f0901d6;
	/** 反馈帮助 **/
	public static final int mzw_sdk_id_login_feedback = 0x7f09015c;
	/** 找回密码 **/
	public static final int mzw_sdk_id_login_findpwd = 0x7f09015e;
	/** 登录:列表: 滑入关闭,列表内容:本地记录 **/
	public static final int mzw_sdk_id_login_listview_bonuslist = 0x7f09004a;
	/** 关闭 **/
	public static final int mzw_sdk_id_login_listview_bonuslist_close = 0x7f090049;
	/** 登录按钮 **/
	public static final int mzw_sdk_id_login_loginbtn = 0x7f09015b;
	/** 登录:密码 **/
	public static final int mzw_sdk_id_login_password = 0x7f09015a;
	/** 隐私政策 **/
	public static final int mzw_sdk_id_login_privacy_policy = 0x7f09015d;
	/** 登录:账号 **/
	public static final int mzw_sdk_id_login_username = 0x7f090159;
	/** 展开部 **/
	public static final int mzw_sdk_id_menu_deploy_account = 0x7f0901ef;
	/** 展开部帐号tips **/
	public static final int mzw_sdk_id_menu_deploy_account_tips = 0x7f0901f0;
	/** 展开部活动 **/
	public static final int mzw_sdk_id_menu_deploy_active = 0x7f0901eb;
	/** 展开部活动tips **/
	public static final int mzw_sdk_id_menu_deploy_active_tips = 0x7f0901ec;
	/** 展开部实名 **/
	public static final int mzw_sdk_id_menu_deploy_auth = 0x7f0901ed;
	/** 展开部实名tips **/
	public static final int mzw_sdk_id_menu_deploy_auth_tips = 0x7f0901ee;
	/** 展开部现金代金券 **/
	public static final int mzw_sdk_id_menu_deploy_bonus = 0x7f0901f1;
	/** 展开部现金代金券tips **/
	public static final int mzw_sdk_id_menu_deploy_bonus_tips = 0x7f0901f2;
	/** 展开部帮助 **/
	public static final int mzw_sdk_id_menu_deploy_help = 0x7f0901f3;
	/** 展开部帮助tips **/
	public static final int mzw_sdk_id_menu_deploy_help_tips = 0x7f0901f4;
	/** 展开部消息 **/
	public static final int mzw_sdk_id_menu_deploy_message = 0x7f0901e7;
	/** 展开部消息tips **/
	public static final int mzw_sdk_id_menu_deploy_message_tips = 0x7f0901e8;
	/** 展开部登录后 **/
	public static final int mzw_sdk_id_menu_deploy_root = 0x7f0901e2;
	/** 展开部礼包 **/
	public static final int mzw_sdk_id_menu_deploy_gift = 0x7f0901e9;
	/** 展开部礼包tips **/
	public static final int mzw_sdk_id_menu_deploy_gift_tips = 0x7f0901ea;
	/** 展开部红包 **/
	public static final int mzw_sdk_id_menu_deploy_redgift = 0x7f0901e3;
	/** 展开部红包图标 **/
	public static final int mzw_sdk_id_menu_deploy_redgift_icon = 0x7f0901e4;
	/** 展开部红包tips **/
	public static final int mzw_sdk_id_menu_deploy_redgift_tips = 0x7f0901e5;
	/** 展开部红包区 **/
	public static final int mzw_sdk_id_menu_deploy_redgift_text = 0x7f0901e6;
	/** tips向右按钮 **/
	public static final int mzw_sdk_id_menu_retract_icon = 0x7f0901f7;
	/** 收缩部 **/
	public static final int mzw_sdk_id_menu_retract_root = 0x7f0901f5;
	/** 收缩部tips **/
	public static final int mzw_sdk_id_menu_retract_tips = 0x7f0901f8;
	/** 修改密码按钮 **/
	public static final int mzw_sdk_id_modifypwd_modifybutton = 0x7f0900d8;
	/** 输入新密码编辑框 **/
	public static final int mzw_sdk_id_modifypwd_newpwd = 0x7f0900d6;
	/** 账号中心:输入旧密码编辑框 **/
	public static final int mzw_sdk_id_modifypwd_oldpwd = 0x7f0900d5;
	/** 确认新密码编辑框 **/
	public static final int mzw_sdk_id_modifypwd_renewpwd = 0x7f0900d7;
	/** 消息中心 **/
	public static final int mzw_sdk_id_msg_listview = 0x7f090173;
	/** 反馈问题：我的问题 **/
	public static final int mzw_sdk_id_myquestion_listview = 0x7f090136;
	/** 反馈问题：我的问题：QQ1 **/
	public static final int mzw_sdk_id_myquestion_qq_01 = 0x7f090139;
	/** 反馈问题：我的问题：QQ2 **/
	public static final int mzw_sdk_id_myquestion_qq_02 = 0x7f09013a;
	/** 我的问题根布局：需要包含顶部的按钮一起滑动 **/
	public static final int mzw_sdk_id_myquestion_root = 0x7f090135;
	/**
	 * This unprefixed nodata group follows mzw_sdk_id_bonus_help and mzw_sdk_id_bonus_listview in
	 * the numbering, at 0x7f090111 to 0x7f090114. It is not shared by every list: canuse, ecard,
	 * expire and used each have their own nodata constants.
	 */
	public static final int mzw_sdk_id_nodata = 0x7f090111;
	public static final int mzw_sdk_id_nodata_desc = 0x7f090114;
	public static final int mzw_sdk_id_nodata_icon = 0x7f090112;
	public static final int mzw_sdk_id_nodata_sorry = 0x7f090113;
	/** 反馈问题：常规问题：账号问题 **/
	public static final int mzw_sdk_id_normalquestion_account = 0x7f09013e;
	/**
	 * normalquestion_account, pay and other (0x7f09013e to 0x7f090140), top_split (0x7f090141),
	 * this listview (0x7f090142) and the two qq fields (0x7f090143 and 0x7f090144) form one
	 * unbroken run.
	 */
	public static final int mzw_sdk_id_normalquestion_listview = 0x7f090142;
	/** 反馈问题：常规问题：其他 **/
	public static final int mzw_sdk_id_normalquestion_other = 0x7f090140;
	/** 反馈问题：常规问题：充值问题 **/
	public static final int mzw_sdk_id_normalquestion_pay = 0x7f09013f;
	/** 反馈问题：常规问题：QQ1 **/
	public static final int mzw_sdk_id_normalquestion_qq_01 = 0x7f090143;
	/** 反馈问题：常规问题：QQ2 **/
	public static final int mzw_sdk_id_normalquestion_qq_02 = 0x7f090144;
	/**
	 * notice_check_parent, notice_checkbox and notice_webview take 0x7f090062 to 0x7f090064. The
	 * two noticebonus fields follow at 0x7f090065 (titleclose_image) and 0x7f090066 (msg).
	 */
	public static final int mzw_sdk_id_notice_check_parent = 0x7f090062;
	public static final int mzw_sdk_id_notice_checkbox = 0x7f090063;
	public static final int mzw_sdk_id_notice_webview = 0x7f090064;
	public static final int mzw_sdk_id_noticebonus_msg = 0x7f090066;
	public static final int mzw_sdk_id_noticebonus_titleclose_image = 0x7f090065;
	/**
	 * The orderinfo_ fields fill 0x7f0900da to 0x7f0900e4 in the order price, productname,
	 * productdesc, status, paytype, gold, bonus, ecard, productprice, orderno, date.
	 */
	public static final int mzw_sdk_id_orderinfo_bonus = 0x7f0900e0;
	/** 订单信息：订单时间 **/
	public static final int mzw_sdk_id_orderinfo_date = 0x7f0900e4;
	/** 订单信息：游币或代充卡号 **/
	public static final int mzw_sdk_id_orderinfo_ecard = 0x7f0900e1;
	/** 订单信息：游币支付 **/
	public static final int mzw_sdk_id_orderinfo_gold = 0x7f0900df;
	/** 订单信息：订单号 **/
	public static final int mzw_sdk_id_orderinfo_orderno = 0x7f0900e3;
	/** 订单信息：应付金额 **/
	public static final int mzw_sdk_id_orderinfo_price = 0x7f0900da;
	/** 订单详情：游戏描述 **/
	public static final int mzw_sdk_id_orderinfo_productdesc = 0x7f0900dc;
	/** 游戏名称 **/
	public static final int mzw_sdk_id_orderinfo_productname = 0x7f0900db;
	/**
	 * orderinfo_productprice (0x7f0900e2) and orderinfo_price (0x7f0900da) are two separate
	 * values; code that checks for one does not match the other.
	 */
	public static final int mzw_sdk_id_orderinfo_productprice = 0x7f0900e2;
	/** 订单信息：付款方式 **/
	public static final int mzw_sdk_id_orderinfo_paytype = 0x7f0900de;
	/** 订单状态 **/
	public static final int mzw_sdk_id_orderinfo_status = 0x7f0900dd;
	/** 用户协议：选择框 **/
	public static final int mzw_sdk_id_ordreg_agree_rules = 0x7f090051;
	/** 用户协议：文字 **/
	public static final int mzw_sdk_id_ordreg_agree_rules_tv = 0x7f090052;
	/** 用户协议：协议文字内容 **/
	public static final int mzw_sdk_id_ordreg_agree_text = 0x7f090053;
	/** 完成：注册登录 **/
	public static final int mzw_sdk_id_ordreg_btn = 0x7f090054;
	/**
	 * ordreg_username_bet, ordreg_pwd_bet, ordreg_rule_parent, agree_rules, agree_rules_tv,
	 * agree_text and btn run from 0x7f09004e to 0x7f090054. They follow directly after the three
	 * phonelogin fields at 0x7f09004b to 0x7f09004d.
	 */
	public static final int mzw_sdk_id_ordreg_pwd_bet = 0x7f09004f;
	/** 用户协议：根框 **/
	public static final int mzw_sdk_id_ordreg_rule_parent = 0x7f090050;
	public static final int mzw_sdk_id_ordreg_username_bet = 0x7f09004e;
	/** 支付页顶部选择框 **/
	public static final int mzw_sdk_id_pager_pager = 0x7f0901c0;
	/** 选中当前tab状态 **/
	public static final int mzw_sdk_id_pager_pstab = 0x7f0901bf;
	/** 在线充值 **/
	public static final int mzw_sdk_id_pay = 0x7f090003;
	/** 首充界面：关闭 **/
	public static final int mzw_sdk_id_payfirstrecharge_close = 0x7f090008;
	/** 充值页面 **/
	public static final int mzw_sdk_id_paymain_appicon = 0x7f090078;
	/** 代金券内容 **/
	public static final int mzw_sdk_id_paymain_bonus_content = 0x7f09007c;
	public static final int mzw_sdk_id_paymain_bonus_count = 0x7f09007f;
	public static final int mzw_sdk_id_paymain_bonus_desc = 0x7f090080;
	public static final int mzw_sdk_id_paymain_bonus_lefttv = 0x7f09007d;
	public static final int mzw_sdk_id_paymain_bonus_rightimg = 0x7f09007e;
	/**
	 * The bonus and ecards rows of the paymain group each use six consecutive values in the order
	 * split, content, lefttv, rightimg, count, desc. The ecards row sits six higher: bonus_split
	 * is 0x7f09007b and ecards_split is 0x7f090081.
	 */
	public static final int mzw_sdk_id_paymain_bonus_split = 0x7f09007b;
	/** 游币内容 **/
	public static final int mzw_sdk_id_paymain_ecards_content = 0x7f090082;
	public static final int mzw_sdk_id_paymain_ecards_count = 0x7f090085;
	public static final int mzw_sdk_id_paymain_ecards_desc = 0x7f090086;
	/** 游币 **/
	public static final int mzw_sdk_id_paymain_ecards_lefttv = 0x7f090083;
	public static final int mzw_sdk_id_paymain_ecards_rightimg = 0x7f090084;
	public static final int mzw_sdk_id_paymain_ecards_split = 0x7f090081;
	/** 问题反馈 **/
	public static final int mzw_sdk_id_paymain_feedback = 0x7f09009a;
	/** 游币内容 **/
	public static final int mzw_sdk_id_paymain_gold_content = 0x7f090088;
	/** 游币内容描述 **/
	public static final int mzw_sdk_id_paymain_gold_desc = 0x7f09008b;
	public static final int mzw_sdk_id_paymain_gold_lefttv = 0x7f090089;
	/** 游币圆点右 **/
	public static final int mzw_sdk_id_paymain_gold_rightimg = 0x7f09008a;
	/**
	 * The gold row follows the same order from gold_split at 0x7f090087 but has no _count field.
	 * It therefore ends one value sooner, with gold_desc at 0x7f09008b, and the paytype fields
	 * start at 0x7f09008c.
	 */
	public static final int mzw_sdk_id_paymain_gold_split = 0x7f090087;
	/** 页面顶部通知布局 **/
	public static final int mzw_sdk_id_paymain_notice_content = 0x7f090073;
	/** 页面顶部通知的标识 **/
	public static final int mzw_sdk_id_paymain_notice_inform = 0x7f090074;
	/** 页面顶部通知关闭按钮 **/
	public static final int mzw_sdk_id_paymain_notice_inform_close = 0x7f090075;
	/** 页面顶部通知具体内容 **/
	public static final int mzw_sdk_id_paymain_notice_text = 0x7f090076;
	/** 充值信息面板 **/
	public static final int mzw_sdk_id_paymain_opt_content = 0x7f090077;
	/** 当前奖励 **/
	public static final int mzw_sdk_id_paymain_opt_currentweal = 0x7f09009c;
	/** 订单金额 **/
	public static final int mzw_sdk_id_paymain_opt_ordermoney = 0x7f09009b;
	/** 充值按钮 **/
	public static final int mzw_sdk_id_paymain_paybtn = 0x7f09009d;
	/** 默认付款方式 **/
	public static final int mzw_sdk_id_paymain_paytype_bankcard_default = 0x7f090091;
	/** 更多付款方式布局 **/
	public static final int mzw_sdk_id_paymain_paytype_bindcards = 0x7f090093;
	/** 点击添加,进入_webview **/
	public static final int mzw_sdk_id_paymain_paytype_bindcards_add = 0x7f090094;
	/** 绑定的银行卡 **/
	public static final int mzw_sdk_id_paymain_paytype_bindcontent = 0x7f090092;
	public static final int mzw_sdk_id_paymain_paytype_clickswitch = 0x7f09008f;
	/** 点击选择付款方式的选项 **/
	public static final int mzw_sdk_id_paymain_paytype_content = 0x7f09008c;
	/** 所有的付款方式 **/
	public static final int mzw_sdk_id_paymain_paytype_gridview = 0x7f090090;
	/** 当前选择付款方式图标 **/
	public static final int mzw_sdk_id_paymain_paytype_typeicon = 0x7f09008e;
	/** 当前选择的付款方式 **/
	public static final int mzw_sdk_id_paymain_paytype_typename = 0x7f09008d;
	/** 游戏名称 **/
	public static final int mzw_sdk_id_paymain_productname = 0x7f090079;
	/** 游戏价格 **/
	public static final int mzw_sdk_id_paymain_productprice = 0x7f09007a;
	/** 低调的勾勾 **/
	public static final int mzw_sdk_id_paymain_weal_checkbox = 0x7f090097;
	/** 根布局 **/
	public static final int mzw_sdk_id_paymain_weal_content = 0x7f090096;
	/** 点击出现溢出说明 **/
	public static final int mzw_sdk_id_paymain_weal_desc = 0x7f090099;
	/**
	 * weal_split, weal_content, weal_checkbox, weal_icon and weal_desc occupy 0x7f090095 to
	 * 0x7f090099. feedback, opt_ordermoney, opt_currentweal and paybtn then finish the paymain
	 * group at 0x7f09009a to 0x7f09009d.
	 */
	public static final int mzw_sdk_id_paymain_weal_icon = 0x7f090098;
	/** 分割线 **/
	public static final int mzw_sdk_id_paymain_weal_split = 0x7f090095;
	/** 查看充值记录 **/
	public static final int mzw_sdk_id_payrecord_listview = 0x7f0900d9;
	/** 页面部分：支付结果活动item根目录 **/
	public static final int mzw_sdk_id_payresult_active_root = 0x7f0900b7;
	/** 页面section：活动miiContent:活动目标层级容器 **/
	public static final int mzw_sdk_id_payresult_active_target = 0x7f0900b9;
	/** 页面section：活动miiContent:活动内容 **/
	public static final int mzw_sdk_id_payresult_active_text = 0x7f0900b8;
	/** 页面部分：支付结果按钮容器 **/
	public static final int mzw_sdk_id_payresult_buttons_root = 0x7f0900bb;
	/**
	 * payresult_onlybackgame (0x7f0900ba) and payresult_buttons_backgame (0x7f0900bc) are
	 * different values. buttons_root at 0x7f0900bb sits between them, and buttons_bindphone
	 * follows at 0x7f0900bd.
	 */
	public static final int mzw_sdk_id_payresult_buttons_backgame = 0x7f0900bc;
	public static final int mzw_sdk_id_payresult_buttons_bindphone = 0x7f0900bd;
	public static final int mzw_sdk_id_payresult_etime = 0x7f0900b5;
	/** 页面部分：支付结果游客提示根目录 **/
	public static final int mzw_sdk_id_payresult_guest_tips_root = 0x7f0900b6;
	public static final int mzw_sdk_id_payresult_onlybackgame = 0x7f0900ba;
	public static final int mzw_sdk_id_payresult_stime = 0x7f0900b4;
	/** 页面section：游戏提示miiContent：交易记录 **/
	public static final int mzw_sdk_id_payresult_target_record = 0x7f0900b2;
	/** 页面section：游戏提示miiContent:交易数值 **/
	public static final int mzw_sdk_id_payresult_value = 0x7f0900b3;
	/** 手机快捷登录：提交验证按钮 **/
	public static final int mzw_sdk_id_phonelogin_loginbtn = 0x7f09004d;
	/** 手机快捷登录login：phone **/
	public static final int mzw_sdk_id_phonelogin_phonetext = 0x7f09004b;
	/** 手机快捷登录：发送验证码 **/
	public static final int mzw_sdk_id_phonelogin_sendcode = 0x7f09004c;
	/**
	 * The redgift_ fields run bg, open, bonus_value, split, targetbonus_tips, targetbonus_btn,
	 * cancel_btn, colse_icon across 0x7f0900c9 to 0x7f0900d0.
	 */
	public static final int mzw_sdk_id_redgift_bg = 0x7f0900c9;
	public static final int mzw_sdk_id_redgift_bonus_value = 0x7f0900cb;
	/** 放弃现金按钮 **/
	public static final int mzw_sdk_id_redgift_cancel_btn = 0x7f0900cf;
	public static final int mzw_sdk_id_redgift_colse_icon = 0x7f0900d0;
	public static final int mzw_sdk_id_redgift_open = 0x7f0900ca;
	public static final int mzw_sdk_id_redgift_split = 0x7f0900cc;
	public static final int mzw_sdk_id_redgift_targetbonus_btn = 0x7f0900ce;
	public static final int mzw_sdk_id_redgift_targetbonus_tips = 0x7f0900cd;
	/** 注册登陆总和 **/
	public static final int mzw_sdk_id_registandlogin_fl = 0x7f0901e1;
	/** 注册登录:协议文字 **/
	public static final int mzw_sdk_id_register_aggree_text = 0x7f090171;
	/**
	 * register_agree_rules (0x7f09016f) and ordreg_agree_rules (0x7f090051) share a suffix but
	 * hold unrelated values. The same holds for the two agree_rules_tv fields (0x7f090170 and
	 * 0x7f090052).
	 */
	public static final int mzw_sdk_id_register_agree_rules = 0x7f09016f;
	/** 用户协议：文字 **/
	public static final int mzw_sdk_id_register_agree_rules_tv = 0x7f090170;
	/** 注册登录:完成button **/
	public static final int mzw_sdk_id_register_btn = 0x7f090172;
	/** 注册登陆：更换新手机 **/
	public static final int mzw_sdk_id_register_change_phone = 0x7f09016a;
	/** 注册登陆:验证码输入 **/
	public static final int mzw_sdk_id_register_code_bet = 0x7f09016c;
	/** 注册登录:快速入口：一级界面：电话号码 **/
	public static final int mzw_sdk_id_register_first = 0x7f090160;
	/**
	 * register_first, phonebet, guest, sendcode_btn and ordinary take 0x7f090160 to 0x7f090164.
	 * Two more fields, then msg and second, carry the run to 0x7f090168. show_phone, change_phone
	 * and the rest of the register group continue from 0x7f090169 to 0x7f090172.
	 */
	public static final int mzw_sdk_id_register_guest = 0x7f090162;
	public static final int mzw_sdk_id_register_msg = 0x7f090167;
	/** 注册登录:完整注册 **/
	public static final int mzw_sdk_id_register_ordinary = 0x7f090164;
	/** 注册登陆：电话位数以及显示提阿门 **/
	public static final int mzw_sdk_id_register_phonebet = 0x7f090161;
	public static final int mzw_sdk_id_register_pwd_bet = 0x7f09016b;
	/** 注册登录:重新获取验证码布局 **/
	public static final int mzw_sdk_id_register_resend_code_btn = 0x7f09016d;
	/** 注册登录:用户协议 **/
	public static final int mzw_sdk_id_register_rules_parent = 0x7f09016e;
	/** 注册登录:快速注册 **/
	public static final int mzw_sdk_id_register_second = 0x7f090168;
	public static final int mzw_sdk_id_register_sendcode_btn = 0x7f090163;
	/** 注册登陆：临时手机注册根布局 **/
	public static final int mzw_sdk_id_register_show_phone = 0x7f090169;
	public static final int mzw_sdk_id_register_sina = 0x7f090166;
	public static final int mzw_sdk_id_register_tencent = 0x7f090165;
	/** 改名按钮 **/
	public static final int mzw_sdk_id_rename_btn = 0x7f09005d;
	/** 改名msg提示 **/
	public static final int mzw_sdk_id_rename_msg = 0x7f09005c;
	/** 改名msg提示根目录 **/
	public static final int mzw_sdk_id_rename_msg_parent = 0x7f09005b;
	/** 改名新名字输入框 **/
	public static final int mzw_sdk_id_rename_newname_bet = 0x7f090059;
	/**
	 * rename_newname_bet, rename_tips, rename_msg_parent, rename_msg and rename_btn run from
	 * 0x7f090059 to 0x7f09005d. The four rephone_ fields follow at 0x7f09005e to 0x7f090061.
	 */
	public static final int mzw_sdk_id_rename_tips = 0x7f09005a;
	/** 绑定手机：提交验证button **/
	public static final int mzw_sdk_id_rephone_btn = 0x7f090061;
	/** 绑定手机：验证码输入 **/
	public static final int mzw_sdk_id_rephone_code_bet = 0x7f09005f;
	/** 绑定手机：手机号码输入 **/
	public static final int mzw_sdk_id_rephone_phone_bet = 0x7f09005e;
	/** 绑定手机：重发验证码 **/
	public static final int mzw_sdk_id_rephone_resend_btn = 0x7f090060;
	/**
	 * mzw_sdk_id_right is 0x7f0901f9 and mzw_sdk_id_rl is 0x7f0901f6. Together with
	 * menu_retract_root (0x7f0901f5), menu_retract_icon (0x7f0901f7), menu_retract_tips
	 * (0x7f0901f8), add_icon (0x7f0901fa) and olsdk_bankcard_switch (0x7f0901fb), they form one
	 * run.
	 */
	public static final int mzw_sdk_id_right = 0x7f0901f9;
	public static final int mzw_sdk_id_rl = 0x7f0901f6;
	/** 认证提交 **/
	public static final int mzw_sdk_id_setauth_submit = 0x7f090178;
	/**
	 * Four red-tip names hold four separate values: shapegift 0x7f0900fa, shapemessage 0x7f0900f7,
	 * feedback_tips_red 0x7f0900f3 and tv_feedback_my_tips_red 0x7f0901cb. None of these values is
	 * shared.
	 */
	public static final int mzw_sdk_id_shapegift_tips_red = 0x7f0900fa;
	public static final int mzw_sdk_id_shapemessage_tips_red = 0x7f0900f7;
	/** 独立订单页 **/
	public static final int mzw_sdk_id_stapay_appicon = 0x7f0900be;
	/** 游戏名字 **/
	public static final int mzw_sdk_id_stapay_gamename = 0x7f0900bf;
	/** 产品名称 **/
	public static final int mzw_sdk_id_stapay_product = 0x7f0900c0;
	/** 显示更多视频 **/
	public static final int mzw_sdk_id_stapay_showvideo = 0x7f0900c1;
	/** 完成按钮 **/
	public static final int mzw_sdk_id_stapay_donebtn = 0x7f0900c2;
	/** 第三方登录：绑定游戏名 **/
	public static final int mzw_sdk_id_thirdlogin_bindname = 0x7f0900d1;
	/** 第三方登录：输入账号 **/
	public static final int mzw_sdk_id_thirdlogin_username_bet = 0x7f0900d2;
	/** 第三方登录：输入密码 **/
	public static final int mzw_sdk_id_thirdlogin_pwd_bet = 0x7f0900d3;
	/** 第三方登录：绑定 **/
	public static final int mzw_sdk_id_thirdlogin_bindbtn = 0x7f0900d4;
	/**
	 * The tipdialog_ fields are numbered title 0x7f090055, msg 0x7f090056, target_rename
	 * 0x7f090057 and qq 0x7f090058, an order different from their declarations.
	 */
	public static final int mzw_sdk_id_tipdialog_msg = 0x7f090056;
	public static final int mzw_sdk_id_tipdialog_qq = 0x7f090058;
	/** 提示框：重命名标题 **/
	public static final int mzw_sdk_id_tipdialog_target_rename = 0x7f090057;
	public static final int mzw_sdk_id_tipdialog_title = 0x7f090055;
	public static final int mzw_sdk_id_titledialog_contentLayout = 0x7f09001d;
	/** 标题框：标题背景 **/
	public static final int mzw_sdk_id_titledialog_titleback_image = 0x7f090010;
	/** 标题框：标题关闭 **/
	public static final int mzw_sdk_id_titledialog_titleclose_image = 0x7f090011;
	public static final int mzw_sdk_id_tv_bind_email = 0x7f090016;
	public static final int mzw_sdk_id_tv_bind_phone = 0x7f090014;
	public static final int mzw_sdk_id_tv_bind_secret = 0x7f090018;
	public static final int mzw_sdk_id_tv_bonus = 0x7f0901ba;
	public static final int mzw_sdk_id_tv_ek = 0x7f0901bc;
	public static final int mzw_sdk_id_tv_fast_regist = 0x7f0901de;
	/** 反馈帮助 **/
	public static final int mzw_sdk_id_tv_feedback = 0x7f0901c7;
	public static final int mzw_sdk_id_tv_feedback_ll_redtips = 0x7f0901ca;
	public static final int mzw_sdk_id_tv_feedback_my = 0x7f0901c9;
	public static final int mzw_sdk_id_tv_feedback_my_tips_red = 0x7f0901cb;
	/**
	 * The extra space before this name and the next one has no effect, since Java ignores
	 * whitespace between tokens.
	 */
	public static final int  mzw_sdk_id_tv_feedback_mynumber = 0x7f0901cc;
	public static final int  mzw_sdk_id_tv_feedback_normal = 0x7f0901c5;
	public static final int mzw_sdk_id_tv_login = 0x7f0901e0;
	public static final int mzw_sdk_id_tv_login_findpwd_account = 0x7f0901d5;
	public static final int mzw_sdk_id_tv_login_findpwd_bindphone = 0x7f0901d7;
	/** 修改密码 **/
	public static final int mzw_sdk_id_tv_modifypwd = 0x7f09001a;
	/**
	 * The four ucenter item fields fill 0x7f0901b5 to 0x7f0901b8 as lefticon, righticon,
	 * item_text, item_msg, while ucenter_listview stands apart at 0x7f090174.
	 */
	public static final int mzw_sdk_id_ucenter_item_msg = 0x7f0901b8;
	public static final int mzw_sdk_id_ucenter_item_text = 0x7f0901b7;
	public static final int mzw_sdk_id_ucenter_lefticon = 0x7f0901b5;
	public static final int mzw_sdk_id_ucenter_righticon = 0x7f0901b6;
	public static final int mzw_sdk_id_ucenter_listview = 0x7f090174;
	/**
	 * The update_ fields run toast_content 0x7f0900e7, progress_content 0x7f0900e8, filesize
	 * 0x7f0900e9, quickbutton 0x7f0900ea, progress_bar 0x7f0900eb and progress_toast 0x7f0900ec.
	 */
	public static final int mzw_sdk_id_update_filesize = 0x7f0900e9;
	public static final int mzw_sdk_id_update_progress_bar = 0x7f0900eb;
	public static final int mzw_sdk_id_update_progress_content = 0x7f0900e8;
	/** 更新进度 **/
	public static final int mzw_sdk_id_update_progress_toast = 0x7f0900ec;
	/** 升级框：快速升级button **/
	public static final int mzw_sdk_id_update_quickbutton = 0x7f0900ea;
	/** 升级框：升级信息 **/
	public static final int mzw_sdk_id_update_toast_content = 0x7f0900e7;
	public static final int mzw_sdk_id_used_nodata = 0x7f090129;
	public static final int mzw_sdk_id_used_nodata_desc = 0x7f09012c;
	public static final int mzw_sdk_id_used_nodata_icon = 0x7f09012a;
	public static final int mzw_sdk_id_used_nodata_sorry = 0x7f09012b;
	public static final int mzw_sdk_id_vact = 0x7f0900fd;
	public static final int mzw_sdk_id_vhelp = 0x7f090102;
	/**
	 * wappay_webview (0x7f0900c3) is one of several separate webview constants. The others are
	 * baseweb_webview 0x7f090021, active_fullwebview 0x7f09001c, feedback_wap_webview 0x7f09002c,
	 * notice_webview 0x7f090064, active_webview 0x7f09010d and help_webview 0x7f090158.
	 */
	public static final int mzw_sdk_id_wappay_webview = 0x7f0900c3;
	/** 筹码中心:余额 **/
	public static final int mzw_sdk_id_wincenter_balance = 0x7f0900f0;
	/** 筹码中心:充值游币 **/
	public static final int mzw_sdk_id_wincenter_chargegold = 0x7f0900f1;
	/** 返回按钮 **/
	public static final int mzw_sdk_id_wincenter_close = 0x7f0900ee;
	/** 筹码中心:问题反馈 **/
	public static final int mzw_sdk_id_wincenter_feedback = 0x7f0900f2;
	/**
	 * The wincenter_ fields run usericon, close, username, balance, chargegold, feedback over
	 * 0x7f0900ed to 0x7f0900f2, just before mzw_sdk_id_feedback_tips_red at 0x7f0900f3.
	 */
	public static final int mzw_sdk_id_wincenter_usericon = 0x7f0900ed;
	public static final int mzw_sdk_id_wincenter_username = 0x7f0900ef;
	/** 内容列表 **/
	public static final int mzw_sdk_item_gift_listview_detail = 0x7f09019b;
	/** 列表项：左边的图标 **/
	public static final int mzw_sdk_item_gift_listview_left_icon = 0x7f090197;
	/** 列表项：左边图标内容 **/
	public static final int mzw_sdk_item_gift_listview_left_icon_content = 0x7f090196;
	/** 列表项：右侧的图标 **/
	public static final int mzw_sdk_item_gift_listview_right_icon = 0x7f090199;
	/**
	 * In the gift list item, left_icon_content (0x7f090196) and left_icon (0x7f090197) come first,
	 * then olsdk_menu_gift_msg at 0x7f090198. right_icon, title, detail and time follow, up to
	 * 0x7f09019c.
	 */
	public static final int mzw_sdk_item_gift_listview_time = 0x7f09019c;
	/** 列表项:标题 **/
	public static final int mzw_sdk_item_gift_listview_title = 0x7f09019a;
	/** 列表项：左边的图标 **/
	public static final int mzw_sdk_item_message_listview_left_icon = 0x7f0901a1;
	/** 列表项：左边图标内容 **/
	public static final int mzw_sdk_item_message_listview_left_icon_content = 0x7f0901a0;
	/** 列表项：左边图标提示 **/
	public static final int mzw_sdk_item_message_listview_left_icon_tips = 0x7f0901a2;
	/** 列表项：右侧的图标 **/
	public static final int mzw_sdk_item_message_listview_right_icon = 0x7f0901a3;
	/** 子标题 **/
	public static final int mzw_sdk_item_message_listview_subtitle = 0x7f0901a6;
	/**
	 * The message list item runs left_icon_content 0x7f0901a0, then left_icon, left_icon_tips,
	 * right_icon, title, time and subtitle up to 0x7f0901a6, so time is numbered before subtitle.
	 */
	public static final int mzw_sdk_item_message_listview_time = 0x7f0901a5;
	/** 列表项：标题 **/
	public static final int mzw_sdk_item_message_listview_title = 0x7f0901a4;
	public static final int noDataLayout = 0x7f090020;
	public static final int no_bonus = 0x7f090025;
	/**
	 * olsdk_bankcard_switch (0x7f0901fb) sits in the run that ends at add_icon, not near the
	 * olsdk_pay_ fields at 0x7f0901a7 to 0x7f0901ad.
	 */
	public static final int olsdk_bankcard_switch = 0x7f0901fb;
	public static final int olsdk_general_dialog_content = 0x7f0901c2;
	public static final int olsdk_general_dialog_loading_text = 0x7f0901c3;
	public static final int olsdk_login_pop_listview = 0x7f0901d9;
	public static final int olsdk_menu_gift_msg = 0x7f090198;
	/** 点击选中层 **/
	public static final int olsdk_pay_card_check = 0x7f0901aa;
	/** 付款方式图标 **/
	public static final int olsdk_pay_card_icon = 0x7f0901a9;
	/** 支付选项：银行名称 **/
	public static final int olsdk_pay_card_name = 0x7f0901ab;
	/** 支付选项：银行卡末尾数字 **/
	public static final int olsdk_pay_card_number = 0x7f0901ac;
	/** 支付层 **/
	public static final int olsdk_pay_icon = 0x7f0901a7;
	public static final int olsdk_pay_no_bonus = 0x7f090026;
	public static final int olsdk_pay_no_bonus_desc = 0x7f090028;
	public static final int olsdk_pay_no_bonus_sorry = 0x7f090027;
	public static final int olsdk_pay_selected = 0x7f0901ad;
	/** 支付层 **/
	public static final int olsdk_pay_text = 0x7f0901a8;
	/**
	 * olsdk_tip_icon and olsdk_tip_text (0x7f0901ae and 0x7f0901af) close the olsdk_pay_ run that
	 * starts at olsdk_pay_icon, 0x7f0901a7. olsdk_titleview_title_tv, by contrast, is one of the
	 * low values at 0x7f090012.
	 */
	public static final int olsdk_tip_icon = 0x7f0901ae;
	public static final int olsdk_tip_text = 0x7f0901af;
	public static final int olsdk_titleview_title_tv = 0x7f090012;
	/**
	 * amountText, productName, payType, payDate and payResult occupy 0x7f0901b0 to 0x7f0901b4.
	 * payRecordLoadingBar is not part of that run; it holds 0x7f090201.
	 */
	public static final int payDate = 0x7f0901b3;
	public static final int payRecordLoadingBar = 0x7f090201;
	public static final int payResult = 0x7f0901b4;
	public static final int payType = 0x7f0901b2;
	/**
	 * product_value, paybtn, stapaybtn, postGiftCode and deleteChannelFile are 0x7f090108 to
	 * 0x7f09010c, just after login and login_out at 0x7f090106 and 0x7f090107. paybtn and
	 * stapaybtn differ by exactly one.
	 */
	public static final int paybtn = 0x7f090109;

	public static final int postGiftCode = 0x7f09010b;
	public static final int productName = 0x7f0901b1;
	public static final int product_value = 0x7f090108;
	public static final int progressbar = 0x7f0900c6;
	public static final int pup_spinner_lv = 0x7f090202;
	public static final int rightBottom = 0x7f090004;
	public static final int rightCenter = 0x7f090005;
	public static final int rightTop = 0x7f090006;

	public static final int stapaybtn = 0x7f09010a;

	/**
	 * switch_show_btn is 0x7f09002b, between bounds_listview (0x7f09002a) and
	 * mzw_sdk_id_feedback_wap_webview (0x7f09002c).
	 */
	public static final int switch_show_btn = 0x7f09002b;
	public static final int textView1 = 0x7f090204;
	public static final int title_content = 0x7f090022;
	/**
	 * toast_content and tologin_btn (0x7f0901da and 0x7f0901db) lead a run that continues with
	 * findpwd_btn, fast_regist, tv_fast_regist, mzw_sdk_id_login and tv_login. It ends at
	 * registandlogin_fl, 0x7f0901e1.
	 */
	public static final int toast_content = 0x7f0901da;
	public static final int tologin_btn = 0x7f0901db;
	public static final int top_btn_llcontent = 0x7f09012d;
	public static final int top_split = 0x7f090141;
	public static final int tv_content = 0x7f090007;
	public static final int tv_line1 = 0x7f0900c5;
	public static final int tv_line2 = 0x7f0900c8;
}
