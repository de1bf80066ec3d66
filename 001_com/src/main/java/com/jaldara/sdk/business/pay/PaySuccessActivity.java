/*
 * Shows the result page after a successful payment. It rebuilds the order from the intent extras,
 * shows the credited amount and a five-minute arrival window, and swaps the buttons for visitor
 * accounts. Two requests go out from initBusiness, and their replies come back through the
 * HttpCallback methods, told apart by type. The order-money reply can reveal an activity banner.
 * The pay-records reply counts successful payments, and when there is exactly one it fetches the
 * bonus list, whose reply may open PayFirstReChargeActivity.
 */
package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemPayRecord;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.DateFormatter;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.PayManager;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;
import com.jaldara.sdk.manager.pay.domain.PayRecordsData;
import com.jaldara.sdk.service.Order;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaySuccessActivity extends TitleDialogActivity implements HttpCallback {

    // 支付活动
    @ViewInject(id = R.id.mzw_sdk_id_payresult_active_root)
    private LinearLayout mzw_sdk_id_payresult_active_root;
    @ViewInject(id = R.id.mzw_sdk_id_payresult_active_text)
    private TextView mzw_sdk_id_payresult_active_text;
    @ViewInject(id = R.id.mzw_sdk_id_payresult_active_target)
    private TextView mzw_sdk_id_payresult_active_target;
    // 支付结果

    @ViewInject(id = R.id.mzw_sdk_id_payresult_target_record)
    private TextView mzw_sdk_id_payresult_target_record;

    @ViewInject(id = R.id.mzw_sdk_id_payresult_onlybackgame)
    private Button mzw_sdk_id_payresult_onlybackgame;

    @ViewInject(id = R.id.mzw_sdk_id_payresult_guest_tips_root)
    private View mzw_sdk_id_payresult_guest_tips_root;
    @ViewInject(id = R.id.mzw_sdk_id_payresult_buttons_root)
    private View mzw_sdk_id_payresult_buttons_root;
    @ViewInject(id = R.id.mzw_sdk_id_payresult_buttons_backgame)
    private Button mzw_sdk_id_payresult_buttons_backgame;
    @ViewInject(id = R.id.mzw_sdk_id_payresult_buttons_bindphone)
    private Button mzw_sdk_id_payresult_buttons_bindphone;

    @ViewInject(id = R.id.mzw_sdk_id_payresult_stime)
    private TextView mzw_sdk_id_payresult_stime;
    @ViewInject(id = R.id.mzw_sdk_id_payresult_etime)
    private TextView mzw_sdk_id_payresult_etime;
    @ViewInject(id = R.id.mzw_sdk_id_payresult_value)
    private TextView mzw_sdk_id_payresult_value;

    /**
     * Intent extras; the order and actflag are both read from this bundle.
     */
    private Bundle datas;
    User mUser;
    private Order mOrder;
    /**
     * Copied from the actflag extra. When it is 1 the activity banner never shows, whatever the
     * order-money reply says.
     */
    private int actflag = 0;
    /**
     * Amount formatter built in initBusiness from a pattern string resource; it formats both the
     * money and the account values.
     */
    private DecimalFormat df = null;


    @Override
    public void initBusiness() {
        df = AppInfoUtils.getDecimalFormat(this, getString(R.string.mzw_sdk_orderdecimalformat));
        datas = getIntent().getExtras();
        // getInt gives 0 when the extra is absent, and 0 still allows the banner.
        actflag = datas.getInt("actflag");
        mOrder = OrderConverter.fromBundle(datas);
        mUser = AccountManager.getCurrentUser();

        // Both lists are created before the records request goes out, so the PAY_GETRECORDS reply
        // always has lists to add into.
        records = new ArrayList<AdapterItemPayRecord>();
        recordsSuccess = new ArrayList<AdapterItemPayRecord>();

        // Both requests name this activity as the callback; onSuccess tells the replies apart by
        // their type string.
        requestOrderInfo();
        requestPayRecords();

        long stime = System.currentTimeMillis();
        // The window ends 5 minutes after the start: 60 * 5 * 1000 = 300000 ms.
        long etime = stime + 60 * 5 * 1000;
        // substring(5) drops the first five characters of each formatted date-time string before
        // it is shown.
        mzw_sdk_id_payresult_stime.setText(DateFormatter.formatDateTime(stime).substring(5));
        mzw_sdk_id_payresult_etime.setText(DateFormatter.formatDateTime(etime).substring(5));

        // 购买金币时显示到账数量
        String amount = getString(R.string.mzw_sdk_payresult_amount, df.format(mOrder.getMoney()));
        // For a gold purchase the shown amount is replaced by the account value; any other product
        // keeps the money value from the line above.
        if (getString(R.string.mzw_sdk_gold_productname).equals(mOrder.getProductname())) {
            amount = getString(R.string.mzw_sdk_payresult_amount, df.format(mOrder.getAccount()));
        }
        mzw_sdk_id_payresult_value.setText(Html.fromHtml(getString(R.string.mzw_sdk_html_text, amount)));

        // Visitors get the tips and the back-game/bind-phone pair in place of the single back
        // button. For other users, visibility stays as the layout defines it.
        if (mUser.isVisitor()) {
            mzw_sdk_id_payresult_onlybackgame.setVisibility(View.GONE);
            mzw_sdk_id_payresult_guest_tips_root.setVisibility(View.VISIBLE);
            mzw_sdk_id_payresult_buttons_root.setVisibility(View.VISIBLE);
        }

        // 返回游戏
        mzw_sdk_id_payresult_onlybackgame.setOnClickListener(new OnlyBackGameClickListener(this));

        // 绑定手机或者返回游戏
        mzw_sdk_id_payresult_buttons_backgame.setOnClickListener(new BackGameClickListener(this));
        mzw_sdk_id_payresult_buttons_bindphone.setOnClickListener(new BindPhoneClickListener(this));

        // 查看支付记录
        mzw_sdk_id_payresult_target_record.setText(Html.fromHtml("<font color=\"#0fad03\"><u>查看支付详情</u></font>"));
        mzw_sdk_id_payresult_target_record.setOnClickListener(new PayRecordClickListener(this));

        mzw_sdk_id_payresult_active_target.setText(Html.fromHtml("<font color=\"#ff0000\"><u>立即前往>></u></font>"));
        mzw_sdk_id_payresult_active_target.setOnClickListener(new ActiveTargetClickListener(this));

    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mzw_sdk_payresult_title));
        hidenTitleBack();
    }

    private void requestOrderInfo() {
        HashMap<String, String> map = ParamBuilder.getDeviceInfo();
        map.put("type", "getorder");
        map.put("orderid", mOrder.getOrderid());
        PayManager.getOrderMoney(this, map, this);
    }

    private void requestPayRecords() {
        HashMap<String, String> map = ParamBuilder.getDeviceInfo();
        map.put("type", "pay_record");
        map.put("act", "get_payrecord");
        map.put("uid", mUser.getUserid());
        // pageNum is 0 and 32 records are asked per page, so only the first page of at most 32
        // records is counted.
        map.put("pagenum", String.valueOf(pageNum));
        map.put("pagesize", String.valueOf(32));
        map.put("token", mUser.getAccesstoken());
        PayManager.getPayRecords(this, map, this);
    }

    private int pageNum = 0;
    /**
     * records holds every record received. recordsSuccess holds the subset whose status text
     * contains the success marker.
     */
    private List<AdapterItemPayRecord> records;
    private List<AdapterItemPayRecord> recordsSuccess;

    @Override
    public void onStart(String type) {
    }

    @Override
    public void onFinish(String type) {
    }

    @Override
    public void onCancel(String type) {

    }

    @Override
    public void onSuccess(String type, Bundle data) {
        // Order-money reply. ordermoney is parsed as a double, and null, the literal "null" and
        // the empty string all count as 0.
        if ("PAY_GETORDERMONEY".equals(type)) {
            String ordermoney = data.getString("ordermoney");
            Double dordermoney = 0D;
            if (ordermoney != null && !"null".equals(ordermoney) && !"".equals(ordermoney)) {
                dordermoney = Double.parseDouble(ordermoney);
            }

            String showdialog = data.getString("showdialog");
            // ordertext is shown with a full-width comma appended, ready for the link text that
            // follows it.
            mzw_sdk_id_payresult_active_text.setText(data.getString("ordertext") + "，");

            // 确认是否显示活动弹框
            if (actflag != 1) {
                if (AppConfig.activeTypes.contains(6)) {
                    // 活动支付
                    if ("1".equals(showdialog)) {
                        mzw_sdk_id_payresult_active_root.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if ("PAY_GETRECORDS".equals(type)) {
            PayRecordsData payrecords = (PayRecordsData) data.getSerializable("payrecords");
            // Records pile up across replies, because the list is never cleared.
            this.records.addAll(payrecords.getPayRecords());

            // 判断是否是第一次以支付成功的方式 获取信息
            if (records != null && records.size() > 0) {
                for (int i = 0; i < records.size(); i++) {
                    // A record counts as successful only when its status message contains the
                    // success text.
                    if (records.get(i).getStatus_msg().contains("支付成功")) {
                        recordsSuccess.add(records.get(i));
                    }
                }
            }

            // Exactly one successful record is taken as the first successful payment. With zero,
            // or with two or more, the bonus request is skipped.
            if (recordsSuccess != null && recordsSuccess.size() == 1) {
                PayManager.getBonusList(this, "32", this);
            }

        } else if ("PAY_GETBONUS".equals(type)) {
            // Bonus reply. It looks for the first card whose name contains the first-recharge
            // coupon text and whose expiry has not passed. It opens PayFirstReChargeActivity with
            // the whole bonus data and stops at that match.
            PayBonusData bonusData = (PayBonusData) data.get("bonus");

            if (bonusData != null) {
                List<AdapterItemBonus> list = bonusData.getData();
                if (list != null && list.size() > 0) {
                    Intent mIntent = null;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getCard_name().contains("首充返劵")) {

                            // etime is compared with currentTimeMillis / 1000, so it is read as
                            // epoch seconds. An etime equal to the current second still counts,
                            // because the test is >=.
                            if (Long.valueOf(list.get(i).getEtime()) >= System.currentTimeMillis() / 1000) {

                                mIntent = new Intent(this, PayFirstReChargeActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", bonusData);
                                mIntent.putExtras(bundle);
                                startActivity(mIntent);
                                break;
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onFailure(String type, String errorno, String errormsg) {
        // A failure of any request type only shows the server's message as a toast.
        showToast(errormsg);
    }

    @Override
    public void setView() {
        // TAG and the content layout are set first, then super.setView runs.
        TAG = PaySuccessActivity.class.getSimpleName();
        setContentLayout(R.layout.mzw_sdk_activity_payresult);
        super.setView();
    }


}
