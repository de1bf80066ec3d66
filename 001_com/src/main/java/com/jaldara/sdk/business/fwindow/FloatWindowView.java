/*
 * Draws a draggable floating ball in its own window, with a menu beside it. handleAction picks, by
 * device model and API level, whether that menu is a PopupWindow or an inline panel. Touch events
 * move the window through refreshLayout, which turns posX/posY minus the grab offset into
 * windowParams. On release, a tap opens the menu, a drop over the close area removes the ball, and
 * a drag snaps the ball to the nearer edge and saves its position. HideAlphaTask and
 * FloatWindowHandler share these fields to fade and tuck the idle ball, and onSuccess updates the
 * badges and menu header.
 */
package com.jaldara.sdk.business.fwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.act.PosterFullScreenActivity;
import com.jaldara.sdk.business.ucenter.UcenterBonusActivity;
import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.ModelUtils;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.SystemInfoUtils;
import com.jaldara.sdk.core.util.ToastUtils;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 小悬浮球控件.
 */
@SuppressLint("NewApi")
public class FloatWindowView extends LinearLayout implements View.OnClickListener, HttpCallback {

	/**
	 * 窗体根布局的控件
	 */
	RelativeLayout rootLayout;
	/**
	 * 悬浮球Icon的布局控件
	 */
	RelativeLayout iconLayout;
	/**
	 * 悬浮球Icon
	 */
	ImageView iconImage;
	/**
	 * PopupWindow菜单的宿主布局
	 */
	private RelativeLayout menuPanel;
	/**
	 * PopupWindow菜单的窗体控件
	 */
	private PopupWindow popupWindow;
	/**
	 * PopupWindow菜单的根布局控件
	 */
	RelativeLayout menuRoot;
	/**
	 * PopupWindow菜单的内容根布局控件
	 */
	private LinearLayout menuContainer;
	/**
	 * PopupWindow菜单的头标题控件
	 */
	TextView titleText;
	/**
	 * PopupWindow菜单的活动Item控件
	 */
	private LinearLayout menuItemRequest;
	/**
	 * PopupWindow菜单的消息Item控件
	 */
	private LinearLayout menuItemMessage;
	/**
	 * PopupWindow菜单的收藏Item控件
	 */
	private LinearLayout menuItemFavorite;
	/**
	 * PopupWindow菜单的下载控件
	 */
	private LinearLayout menuItemDownload;
	/**
	 * PopupWindow菜单的主题ITEM的扩展Item控件
	 */
	private LinearLayout menuItemExtra;
	/**
	 * PopupWindow菜单的主题ITEM的扩展Item控件
	 */
	private LinearLayout menuItemThird;
	/**
	 * PopupWindow菜单的主题ITEM的扩展Item控件
	 */
	private LinearLayout menuItemFourth;
	/**
	 * PopupWindow菜单的优惠券Item控件
	 */
	private LinearLayout menuItemBonus;

	/**
	 * 横竖屏下的配置
	 */
	Configuration currentConfig;
	/**
	 * 悬浮球顶点与按下点的X坐标差值
	 */
	float touchOffsetX;
	/**
	 * 悬浮球顶点与按下点的Y坐标差值
	 */
	float touchOffsetY;
	/**
	 * 触屏按下时的原始X坐标
	 */
	private float downRawX;
	/**
	 * 触屏按下时的原始Y坐标
	 */
	private float downRawY;
	/**
	 * 触屏拖动中的X坐标
	 */
	float posX;
	/**
	 * 触屏拖动中的Y坐标
	 */
	float posY;
	/**
	 * 屏幕宽度
	 */
	int screenWidth;
	/**
	 * 屏幕高度
	 */
	int screenHeight;
	/**
	 * 悬浮球控件的宽度
	 */
	public static int viewWidth;
	/**
	 * 悬浮球控件的高度
	 */
	public static int viewHeight;
	/**
	 * 状态栏高度
	 */
	private static int statusBarHeight = 0;
	/**
	 * 程序窗体管理器类
	 */
	private WindowManager windowManager;
	/**
	 * 程序窗体参数类
	 */
	private WindowManager.LayoutParams windowParams;
	/**
	 * 循环处理类
	 */
	Handler handler = new FloatWindowHandler(this);
	/**
	 * 程序窗体的锚点控件
	 */
	private View anchorView;
	/**
	 * 淡化处理的时间
	 */
	private static int HIDE_ALPHA_DELAY = 2000;
	/**
	 * 消息通知的角标
	 */
	private ImageView badgeImageC;
	/**
	 * 消息通知的角标
	 */
	private ImageView badgeImageB;
	private ImageView badgeImageD;

	/**
	 * Fetched again each time the request item opens; its user id goes into the signed page query.
	 */
	private User user;

	/**
	 * Read once in the constructor; when empty, handleAction ignores every action, so no menu is
	 * ever built.
	 */
	private String deviceModel;

	/**
	 * 悬浮球构造方法
	 *
	 * @param context 上下文
	 */
	public FloatWindowView(Context context) {
		super(context);
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = SystemInfoUtils.getScreenWidth(context);
		screenHeight = SystemInfoUtils.getScreenHeight(context);
		// With a non-null root, inflate attaches the layout to this view and returns that root, so
		// anchorView is this view itself, which showPopupWindow positions the popup against.
		anchorView = LayoutInflater.from(context).inflate(
                R.layout.layout_anchor, this);
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
		// These static sizes come from the root layout's declared params, so every instance shares
		// them and the latest one built wins.
		viewWidth = lp.width;
		viewHeight = lp.height;
		iconLayout = (RelativeLayout) findViewById(R.id.icon_layout);
		iconImage = (ImageView) findViewById(R.id.iv_icon);

		// Chooses between two icon drawables by whether AppInfoUtils.getCps returns the fixed
		// string compared here.
		if(!("mzw".equals(AppInfoUtils.getCps(context)))){
			iconImage.setImageResource(R.drawable.muzhiwanhelper_guild_2_mzw);
		}else{
			iconImage.setImageResource(R.drawable.muzhiwanhelper_guild_2);
		}

		badgeContainer = (RelativeLayout) findViewById(R.id.layout_hotdot);
		deviceModel = ModelUtils.getModel();
		// deviceModel has to be set before this call; action 1 then builds either the popup or the
		// inline menu.
		handleAction(1);
		// Starts the idle timer: in two seconds HideAlphaTask fades the ball, which later leads to
		// the tuck in FloatWindowHandler.
		scheduleHide();
	}

	private RelativeLayout badgeContainer;

    /**
     * Takes a position in AppConfig.menuItems, not an item id. The positions of ids 6 and 5 open
     * the request page and the bonus page, and every other position goes to the center activity.
     * With the default list 0 to 7, position equals id, so the message item (id 0) reaches
     * openCenterPage(0).
     */
    private void openMenuItem(int index) {

        if(index == AppConfig.menuItems.indexOf(6))
        {
            user = AccountManager.getCurrentUser();
            getContext().startActivity(
                    new Intent(getContext(),
                            PosterFullScreenActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(
                                    "url",
                                    "http://topic.gameportal.example/requestactive"
                                            + ParamBuilder.buildSignedParams(
                                            user.getUserid(),
                                            AppInfoUtils.getAppKey(getContext()),
                                            String.valueOf(AppInfoUtils.getSdkVersion(getContext())))));
        }else if(index == AppConfig.menuItems.indexOf(5)){
            getContext().startActivity(
                    new Intent(getContext(),
                            UcenterBonusActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("bonustitle", "优惠券"));

        }else{
            openCenterPage(index);
        }

	}
    //判断坐标是否在关闭按钮之上
    private boolean isOverCloseArea(float x, float y){
        // Tests a box centered horizontally at the screen bottom with the close view's size.
        // Example: screen 1080x1920 and close view 200x150 need x strictly between 440 and 640 and
        // y above 1770.
        boolean isX = x > (screenWidth - FloatCloseView.viewWidth) / 2
                && x < screenWidth/ 2 + FloatCloseView.viewWidth / 2;
        boolean isY = y > screenHeight - FloatCloseView.viewHeight;
        return isY && isX;
    }

	private void openCenterPage(int index) {
		// Maps the position back to its id with menuItems.get(index) and sends that id's place in
		// the center activity's tab list as pageIndex; an id absent from the tabs gives -1.
		Intent intent = new Intent(getContext(),
				MzwFloatWindowCenterActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 菜单位置换成该图标编号在个人中心标签中的位置
		intent.putExtra("pageIndex", MzwFloatWindowCenterActivity.getFloatTabs().indexOf(AppConfig.menuItems.get(index)));
		getContext().startActivity(intent);
	}

	/**
	 * 加载LAYOUT子布局并执行跟所有控件的绑定事件和相关的初始化
	 */
	private void inflateMenuLayout() {
		// Inline path: the menu is part of this view's own layout. initPopupWindow fills these
		// same fields from a separate popup view, so the rest of the class works with either.
		menuPanel = (RelativeLayout) findViewById(R.id.menu_panel);
		menuRoot = (RelativeLayout) findViewById(R.id.menu_root);
		menuContainer = (LinearLayout) findViewById(R.id.menu_container);
		menuItemRequest = (LinearLayout) findViewById(R.id.menu_item_request);
		menuItemMessage = (LinearLayout) findViewById(R.id.menu_item_message);
		menuItemFavorite = (LinearLayout) findViewById(R.id.menu_item_favorite);
		menuItemDownload = (LinearLayout) findViewById(R.id.menu_item_download);
		menuItemExtra = (LinearLayout) findViewById(R.id.menu_item_extra);
		menuItemThird = (LinearLayout) findViewById(R.id.menu_item_third);
		menuItemFourth = (LinearLayout) findViewById(R.id.menu_item_fourth);
		menuItemBonus = (LinearLayout) findViewById(R.id.menu_item_bonus);

		menuItemRequest.setOnClickListener(this);
        menuItemMessage.setOnClickListener(this);
        menuItemFavorite.setOnClickListener(this);
        menuItemDownload.setOnClickListener(this);
        menuItemExtra.setOnClickListener(this);
        menuItemThird.setOnClickListener(this);
        menuItemFourth.setOnClickListener(this);
        menuItemBonus.setOnClickListener(this);

		// Must follow the lookups above, since it changes visibility on the item fields just
		// assigned.
		applyMenuVisibility();

		badgeImageC = (ImageView) findViewById(R.id.menu_hotdot_c);//C
		badgeImageB = (ImageView) findViewById(R.id.menu_hotdot_b);//B
		badgeImageD = (ImageView) findViewById(R.id.menu_hotdot_d);//D

		titleText = (TextView) findViewById(R.id.menu_title);
		Parmers p = new Parmers();
		p.addAll(ParamBuilder.getDeviceInfo());
		// Hands this view to UcenterFacade as its HttpCallback, so results delivered to it land in
		// onSuccess.
		UcenterFacade.logout(getContext(), this);
	}

	/**
	 * 悬浮球进入时加入一个淡化的延迟线程
	 */
	private void scheduleHide() {
		// onTouchEvent later cancels and reposts this same instance by reference.
		hideRunnable = new HideAlphaTask(this);
		handler.postDelayed(hideRunnable, HIDE_ALPHA_DELAY);
	}

	/**
	 * 获取状态栏的高度.
	 *
	 * @return 高度值
	 */
	private int getStatusBarHeight() {
		// Cached in a static field where zero means not read yet, so a failed reflective lookup
		// leaves zero and is retried on the next call.
		if (statusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(o);
				statusBarHeight = getResources()
						.getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}
	/**
	 * 延迟执行的淡化任务
	 */
	private Runnable hideRunnable;

	/**
	 * 是否屏蔽移动到边缘后的点击事件.
	 */
	boolean suppressNextClick = false;

	/**
	 * 手指松开后执行移动至屏幕边界的方法
	 */
	private void snapToEdge() {
		// x goes to 0 or screenWidth by which half holds posX (screen 1080: posX 700 becomes 1080,
		// posX 540 becomes 0); in landscape y snaps to top or bottom the same way.
		if (posX > screenWidth / 2) {
			posX = screenWidth;

		} else {
			posX = 0;
		}
		if (getScreenOri() == Configuration.ORIENTATION_LANDSCAPE) {
			if (posY > screenHeight / 2) {
				posY = screenHeight;
			} else {
				posY = 0;
			}
		}
		// Refreshing first puts the snapped coordinates into windowParams before they are saved as
		// "x,y", the string refreshLayout restores from.
		refreshLayout();
		// 将窗体位置记录一下
		PrefsHelper.savePrefString(getContext(), "mzw_spf",
				"mzw_float_point", windowParams.x + "," + windowParams.y);
	}

	/**
     * 悬浮球点击事件，与OnClickListener无关
     *
     * */
    private void onIconClicked() {
        // Sends an InitRequest, then action 4 shows the popup or toggles the inline panel.
        HttpHelper.send(getContext(), new InitRequest(), false);

        handleAction(4);
    }

	/**
	 * 初始化PopupWindow菜单
	 */
    private void initPopupWindow() {
        // Popup path: builds a separate content view and binds the same fields that
        // inflateMenuLayout binds on the inline path.
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.layout_popupwindow_menu, null);
        popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        menuRoot = (RelativeLayout) contentView.findViewById(R.id.menu_root);
        menuContainer = (LinearLayout) contentView.findViewById(R.id.menu_container);
        menuItemRequest = (LinearLayout) contentView.findViewById(R.id.menu_item_request);
        menuItemMessage = (LinearLayout) contentView.findViewById(R.id.menu_item_message);
        menuItemFavorite = (LinearLayout) contentView.findViewById(R.id.menu_item_favorite);
        menuItemDownload = (LinearLayout) contentView.findViewById(R.id.menu_item_download);
        menuItemExtra = (LinearLayout) contentView.findViewById(R.id.menu_item_extra);
        menuItemThird = (LinearLayout) contentView.findViewById(R.id.menu_item_third);
        menuItemFourth = (LinearLayout) contentView.findViewById(R.id.menu_item_fourth);
        menuItemBonus = (LinearLayout) contentView.findViewById(R.id.menu_item_bonus);//优惠卷

        menuItemRequest.setOnClickListener(this);
        menuItemMessage.setOnClickListener(this);
        menuItemFavorite.setOnClickListener(this);
        menuItemDownload.setOnClickListener(this);
        menuItemExtra.setOnClickListener(this);
        menuItemThird.setOnClickListener(this);
        menuItemFourth.setOnClickListener(this);
        menuItemBonus.setOnClickListener(this);

        applyMenuVisibility();

        badgeImageC = (ImageView) contentView.findViewById(R.id.menu_hotdot_c);
        badgeImageB = (ImageView) contentView.findViewById(R.id.menu_hotdot_b);
        badgeImageD = (ImageView) contentView.findViewById(R.id.menu_hotdot_d);

        titleText = (TextView) contentView.findViewById(R.id.menu_title);
        Parmers p = new Parmers();
        p.addAll(ParamBuilder.getDeviceInfo());
        UcenterFacade.logout(getContext(), this);

    }

	private void applyMenuVisibility() {
		Log.e("--szx--", "----hidenMenu-----");
		// With no configured list, ids 0 to 7 are all added, so all eight items show; list order
		// defines the positions openMenuItem and onClick use.
		if (AppConfig.menuItems == null) {
			AppConfig.menuItems = new ArrayList<>();
			AppConfig.menuItems.add(0);
			AppConfig.menuItems.add(1);
			AppConfig.menuItems.add(2);
			AppConfig.menuItems.add(3);
			AppConfig.menuItems.add(4);
			AppConfig.menuItems.add(5);
			AppConfig.menuItems.add(6);
			AppConfig.menuItems.add(7);
		}
		
		// Only ever sets VISIBLE, so an item whose id is absent keeps its layout visibility. Ids
		// map 0 message, 1 favorite, 2 download, 3 third, 4 fourth, 5 bonus, 6 request, 7 extra,
		// the same mapping onClick uses.
		for (Integer id : AppConfig.menuItems) {
			switch (id) {
			case 0:
				menuItemMessage.setVisibility(View.VISIBLE);
				break;
			case 1:
				menuItemFavorite.setVisibility(View.VISIBLE);
				break;
			case 2:
				menuItemDownload.setVisibility(View.VISIBLE);
				break;
			case 3:
				menuItemThird.setVisibility(View.VISIBLE);
				break;
			case 4:
				menuItemFourth.setVisibility(View.VISIBLE);
				break;
			case 5:
				menuItemBonus.setVisibility(View.VISIBLE);
				break;
			case 6:
				menuItemRequest.setVisibility(View.VISIBLE);
				break;
			case 7:
				menuItemExtra.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	/**
	 * Grows the menu horizontally from a tenth to full width over 300 ms about the given pivot
	 * fractions: 1,1 for a menu left of the ball, 0,0 for one to its right.
	 */
	public void animateScale(float pivotX, float pivotY) {
		Animation anim = new android.view.animation.ScaleAnimation(0.1f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);
		anim.setDuration(300);
		menuContainer.startAnimation(anim);
	}

	/**
	 * 处理菜单动作：1 初始化菜单，2 隐藏菜单，3 拖动悬浮球，4 点击悬浮球显示菜单
	 */
	public void handleAction(int action) {
		// Three listed device models, or any API above 27, use the inline panel; all others use
		// the PopupWindow. Action 3 only acts on the inline path.
		if (!TextUtils.isEmpty(deviceModel)) {
			if (!deviceModel.equals("vivo X21A") && !deviceModel.equals("vivo NEX") && !deviceModel.equals("vivo Y85A") && Build.VERSION.SDK_INT <= 27) {
				switch (action) {
				case 1:
					initPopupWindow();
					Log.e("MZW_SDK_LOG_TAG", "showpop");
					break;
				case 2:
					// popupWindow exists only after action 1 on this path, so action 1 must come
					// before 2 and 4.
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
					break;
				case 4:
					showPopupWindow();
					break;
				default:
					break;
				}
			} else {
				switch (action) {
				case 1:
					inflateMenuLayout();
					Log.e("MZW_SDK_LOG_TAG", "showlayout");
					break;
				case 2:
					if (menuPanel.getVisibility() == View.VISIBLE) {
						menuPanel.setVisibility(View.GONE);
					}
					break;
				case 3:
					// Dragging hides the inline panel only on API 27 and below; on newer APIs it
					// stays open while the ball moves.
					if (Build.VERSION.SDK_INT <= 27) {
						if (menuPanel.getVisibility() == View.VISIBLE) {
							menuPanel.setVisibility(View.GONE);
						}
					}
					// Pins the icon to the side the ball is in, using posX from before this move
					// event updates it.
					if (posX > screenWidth / 2) {
						setIconLeft(RelativeLayout.ALIGN_PARENT_RIGHT);
					} else {
						setIconLeft(RelativeLayout.ALIGN_PARENT_LEFT);
					}
					break;
				case 4:
					togglePopMenu();
					break;
				default:
					break;
				}
			}
		}
	}


	public boolean isIconShown() {
		return rootLayout != null ? rootLayout.isShown() : false;
	}

	/**
	 * Reply totals reloaded by refreshCounts before each badge decision.
	 */
	int messageCount;
	int feedbackReplyCount;

	public void refreshCounts() {
		MzwApplication app = MzwApplication.getInstance();
		messageCount = app.getReplyTotal();
		feedbackReplyCount = PrefsHelper.getPrefInt(getContext(), "mzw_spf", "feedback_replytotal", 0);
	}

	/**
	 * 刷新悬浮球.
	 */
	public void refreshLayout() {
		refreshCounts();

		// Since && binds tighter than ||, the ball badge shows when any pair holds. The pairs are:
		// message item visible with debug state above zero, favorite visible with network state
		// above zero, third item visible with display mode above zero, or messages pending while
		// the stored feedback total is zero.
		if (menuItemMessage.getVisibility() == View.VISIBLE && MzwApplication.getDebugState() > 0 || (menuItemFavorite.getVisibility() == View.VISIBLE && MzwApplication.getNetworkState() > 0) || (menuItemThird.getVisibility() == View.VISIBLE) && (MzwApplication.getDisplayMode() > 0)
				|| messageCount > 0 && feedbackReplyCount == 0 ) {
			badgeContainer.setVisibility(View.VISIBLE);
		} else {
			badgeContainer.setVisibility(View.GONE);
		}

		//显示C角标
		if (badgeImageC != null) {
			// The three menu badges mirror AppConfig flags; onClick clears C and B when their
			// items are tapped.
			if (AppConfig.showBadgeC) {
				badgeImageC.setVisibility(View.VISIBLE);
			} else {
				badgeImageC.setVisibility(View.GONE);
			}
		}

		//显示B角标
		if (badgeImageB != null) {
			if (AppConfig.showBadgeB) {
				badgeImageB.setVisibility(View.VISIBLE);
			} else {
				badgeImageB.setVisibility(View.GONE);
			}
		}
		//显示D角标
		if (badgeImageD != null) {
			if (AppConfig.showBadgeD) {
				badgeImageD.setVisibility(View.VISIBLE);
			} else {
				badgeImageD.setVisibility(View.GONE);
			}
		}

		// 限制在屏幕宽度以内
		if (posX > screenWidth) {
			posX = screenWidth;
		}
		// The window origin is the finger position minus the grab offset, so the touched point
		// stays under the finger: rawX 500 with offset 60 gives x 440. Only the right edge is
		// clamped.
		windowParams.x = (int) (posX - touchOffsetX);
		windowParams.y = (int) (posY - touchOffsetY);

		// x<=0 with y exactly 0 counts as unset. With nothing saved, the window goes to (0, 50); a
		// saved "1020,300" restores posX 1020, posY 300 and window (1020, 350).
		if (windowParams.x <= 0 && windowParams.y == 0) {
			String str = PrefsHelper.getPrefString(getContext(),
					"mzw_spf", "mzw_float_point", "");
			if (StringUtils.isEmpty(str)) {
				windowParams.x = 0;
				windowParams.y = 50;
			} else if (str.contains(",")) {
				String[] xy = str.split(",");
				if (xy.length > 1) {
					posX = Integer.valueOf(xy[0]);
					posY = Integer.valueOf(xy[1]);
					windowParams.x = Integer.valueOf(xy[0]);
					windowParams.y = Integer.valueOf(xy[1]) + 50;
				}
			}
		}
		// Requires setParams to have been called and this view to be attached to the
		// WindowManager.
		windowManager.updateViewLayout(this, windowParams);
	}

	/**
	 * Inline counterpart of showPopupWindow: a visible panel is hidden; otherwise, with the ball
	 * in the right half, the icon is right-aligned and the panel placed LEFT_OF it, growing from
	 * its right edge, and the left half is the mirror image.
	 */
	public void togglePopMenu() {
		if (menuPanel.getVisibility() == View.VISIBLE) {
			menuPanel.setVisibility(GONE);
		} else {
			if (posX > screenWidth / 2) {
				menuContainer
						.setBackgroundResource(R.drawable.muzhiwanhelper_popup_bg_2);
				menuPanel.setVisibility(View.VISIBLE);
				setIconLeft(RelativeLayout.ALIGN_PARENT_RIGHT);
				setPopShowLocation(RelativeLayout.LEFT_OF);
				animateScale(1f, 1f);
			} else {
				menuContainer
				.setBackgroundResource(R.drawable.muzhiwanhelper_popup_bg_1);
				menuPanel.setVisibility(View.VISIBLE);
				setIconLeft(RelativeLayout.ALIGN_PARENT_LEFT);
				setPopShowLocation(RelativeLayout.RIGHT_OF);
				animateScale(0f, 0f);
			}
		}
	}

	@SuppressLint("NewApi")
	public void showPopupWindow() {
		// Dismissing first lets the popup be shown again at the side matching the current
		// position.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// On API 22 and above the popup is detached from the decor before showing.
		if (Build.VERSION.SDK_INT > 21) {
			popupWindow.setAttachedInDecor(false);
		}
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		if (posX > screenWidth / 2) {
			menuContainer
					.setBackgroundResource(R.drawable.muzhiwanhelper_popup_bg_2);
			int w = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			// Measured unconstrained to get its natural width; the negated width as x offset makes
			// the menu extend left of the anchor.
			menuContainer.measure(w, h);
			int xPos = -menuContainer.getMeasuredWidth();

			// Only API 24 also shifts the popup down by half the icon height.
			if (Build.VERSION.SDK_INT == 24) {
				popupWindow.showAtLocation(anchorView, Gravity.LEFT, xPos, iconImage.getHeight()/2);
			} else {
				popupWindow.showAtLocation(anchorView, Gravity.LEFT, xPos, 0);
			}
			Animation anim = new android.view.animation.ScaleAnimation(0.1f,
					1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1f,
					Animation.RELATIVE_TO_SELF, 1f);
			anim.setDuration(300);
			menuContainer.startAnimation(anim);
		} else {
			menuContainer
					.setBackgroundResource(R.drawable.muzhiwanhelper_popup_bg_1);
			int currentApi = Build.VERSION.SDK_INT;
				if (currentApi == 24) {
					// On the left side the x offset is the anchor's own width, placing the menu
					// just past the ball.
					popupWindow.showAtLocation(anchorView, Gravity.LEFT,
							anchorView.getWidth(), iconImage.getHeight()/2);
				} else {
					popupWindow.showAtLocation(anchorView, Gravity.LEFT,
							anchorView.getWidth(), 0);
				}

			Animation anim = new android.view.animation.ScaleAnimation(0.1f,
					1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f);
			anim.setDuration(300);
			menuContainer.startAnimation(anim);

		}
		// These flags are set after showing, so update applies them to the visible popup.
		popupWindow.setFocusable(true);// 使得后退有效
		popupWindow.setOutsideTouchable(false);
		popupWindow.update();
	}

	public int getScreenOri() {
		currentConfig = getResources().getConfiguration();
		return currentConfig.orientation;
	}

	@Override
	public void onCancel(String key) {
	}

	/**
	 * Each item resolves to its position in AppConfig.menuItems through the id mapping, and every
	 * click ends with action 2 so the menu closes.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_item_request:
			openMenuItem(AppConfig.menuItems.indexOf(6));
			break;
		case R.id.menu_item_message:
			AnalyticsHelper.getInstance().clickLog("204005");
			AppConfig.showBadgeC = false;
			openMenuItem(AppConfig.menuItems.indexOf(0));
			break;
		case R.id.menu_item_favorite:
			AnalyticsHelper.getInstance().clickLog("204006");
			AppConfig.showBadgeB = false;
			openMenuItem(AppConfig.menuItems.indexOf(1));
			break;
		case R.id.menu_item_download:
			openMenuItem(AppConfig.menuItems.indexOf(2));
			break;
		case R.id.menu_item_third:
			openMenuItem(AppConfig.menuItems.indexOf(3));
			break;
		case R.id.menu_item_fourth:
			openMenuItem(AppConfig.menuItems.indexOf(4));
			break;
		case R.id.menu_item_bonus: //优惠券点击
			AnalyticsHelper.getInstance().clickLog("204007");
			// Stores a marker in the bonusfile preferences before opening the bonus page.
			PrefsHelper.savePrefString(getContext(), "bonusfile", "bonus", "1");
			openMenuItem(AppConfig.menuItems.indexOf(5));
			break;
		case R.id.menu_item_extra:
			openMenuItem(AppConfig.menuItems.indexOf(7));
			break;
		default:
			break;
		}
		handleAction(2);
	}

	@Override
	public void onFailure(String key, String code, String msg) {
	}

	@Override
	public void onFinish(String key) {
	}

	@Override
	public void onStart(String key) {
	}

	@Override
	public void onSuccess(String key, Bundle data) {
		// Icon info is passed to the handler as message 2, where the title and image are set; any
		// other successful key only refreshes the ball while it is shown.
		if ("UCENTER_ICONINFO".equals(key)) {
			Message msg = new Message();
			msg.what = 2;
			msg.obj = data;
			handler.sendMessage(msg);

		} else {
			if (isShown()) {
				refreshLayout();
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// getX/getY give the touch point inside this view, later the grab offset; the raw
			// values anchor the 50-pixel tap test.
			touchOffsetX = event.getX();
			touchOffsetY = event.getY();
			downRawX = event.getRawX();
			downRawY = event.getRawY();
			posX = event.getRawX();
			posY = event.getRawY();
			// Touching cancels the pending fade and tuck, and the alpha and padding reset undo
			// both.
			handler.removeCallbacks(hideRunnable);
			handler.removeMessages(1);
			if (Build.VERSION.SDK_INT >= 11) {
				rootLayout.setAlpha(1f);
				iconImage.setPadding(0, 0, 0, 0);
			}
		}
			break;
		case MotionEvent.ACTION_UP: {
			// Release restarts the two-second idle timer; UP reads no coordinates, so posX/posY
			// are those of the last DOWN or MOVE.
			handler.removeCallbacks(hideRunnable);
			handler.removeMessages(1);
			handler.postDelayed(hideRunnable, HIDE_ALPHA_DELAY);
			FloatWindowHelper.removeCloseView();
			// Dropping over the close area removes the ball, turns floatWindowEnabled off and
			// clears the saved position.
			if (isOverCloseArea(posX, posY)) {
				FloatWindowHelper.removeFloatWindow();
				AppConfig.floatWindowEnabled = false;
				PrefsHelper.savePrefString(getContext(),
						"mzw_spf", "mzw_float_point",
						"");
				ToastUtils.showToastResource(getContext(),
						R.string.mzw_msg_float_window_hiden);

			} else {
				// Under 50 pixels on both axes is a tap: down at (300, 400) and last position
				// (320, 430) moves 20 and 30. A larger move snaps to the edge.
				if (Math.abs(downRawX - posX) < 50
						&& Math.abs(downRawY - posY) < 50) {
					int[] location = new int[2];
					getLocationOnScreen(location);
					int xError = location[0];

					// iconLayout bounds are relative to this view, so the view's screen x is added
					// before comparing with the raw down x.
					if (downRawX >= iconLayout.getLeft() + xError
							&& downRawX <= iconLayout.getRight() + xError) {
						if (suppressNextClick) {
							suppressNextClick = false;
						} else {
							onIconClicked();
						}
					}
				} else {
					snapToEdge();
				}
			}
		}
			break;
		case MotionEvent.ACTION_MOVE: {
			handleAction(3);
			posX = event.getRawX();
			posY = event.getRawY();
			// The window stays put until the finger leaves the 50-pixel box around the down point.
			if (!(Math.abs(downRawX - posX) < 50 && Math.abs(downRawY - posY) < 50)) {
				refreshLayout();
			}
            if(!FloatWindowHelper.isCloseViewShowing()){
            	FloatWindowHelper.showCloseView();
            }
            // The close view turns black while over its area and grey otherwise, matching the
            // removal test on release.
            if(isOverCloseArea(posX, posY) ){
            	FloatWindowHelper.setCloseViewColor(0xFF000000);
            }
            else{
            	FloatWindowHelper.setCloseViewColor(0xFF888888);
            }
		}
			break;
		}
		return false;
	}

	/**
	 * 控制悬浮球的绝对位置
	 */
	public void setIconLeft(int verb) {
		// Built through the ViewGroup.LayoutParams constructor, so only width and height carry
		// over and an earlier alignment rule does not remain beside the new one.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				iconLayout.getLayoutParams());
		lp.addRule(verb);
		iconLayout.setLayoutParams(lp);
	}

	/**
	 * 屏幕窗体管理参数
	 */
	public void setParams(WindowManager.LayoutParams windowParams) {
		// The view must already be added with these parameters, since refreshLayout writes
		// position into them and hands them back.
		this.windowParams = windowParams;
	}

	/**
	 * PopupWindow菜单的附属位置
	 */
	public void setPopShowLocation(int verb) {
		// Fresh params each call give exactly one rule against icon_layout; the 10-pixel right
		// margin keeps a left-side panel off the icon.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				menuPanel.getLayoutParams());
		if (verb == RelativeLayout.LEFT_OF) {
			lp.setMargins(0, 0, 10, 0);
		}
		lp.addRule(verb, R.id.icon_layout);
		menuPanel.setLayoutParams(lp);
	}

}
