/*
 * Static helpers for the pay screen: choosing a bank card icon from the card name, filtering and
 * sorting the pay type list, decoding backslash escapes, and remembering the last chosen pay type.
 * There are two parallel tracks, one for ordinary orders and one for coin orders. savePayType and
 * pickDefaultPayType go through one set of AppInfoUtils accessors, and cachePayType and
 * pickFallbackPayType go through the Gold set. Both list getters sort through sortByLevel so that
 * higher levels come first. The pickers expect every list entry to have a non-null id and name.
 */
package com.jaldara.sdk.business.pay.util;

import android.content.Context;
import android.text.TextUtils;

import com.jaldara.sdk.business.pay.domain.AdapterItemBindCard;
import com.jaldara.sdk.business.pay.domain.AdapterItemPayType;
import com.jaldara.sdk.core.util.AppInfoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.jaldara.sdk.R;

/**
 * 支付方式工具类
 */
public class PayTypeHelper {

    /**
     * 根据银行卡名称取得对应的银行图标资源
     */
    public static int getCardIcon(AdapterItemBindCard card) {
        // Keywords are tested in a fixed order and the first hit wins, so a name holding two
        // keywords gets the earlier one's icon. The name must be non-null, because contains is
        // called on it directly.
        String name = card.getCard_name();
        if(name.contains("农业")) {
            return R.drawable.mzw_sdk_drawable_bank_abc;
        }
        if(name.contains("北京银行")) {
            return R.drawable.mzw_sdk_drawable_bank_bob;
        }
        if(name.contains("中国银行")) {
            return R.drawable.mzw_sdk_drawable_bank_boc;
        }
        if(name.contains("上海银行")) {
            return R.drawable.mzw_sdk_drawable_bank_bos;
        }
        if(name.contains("建设银行")) {
            return R.drawable.mzw_sdk_drawable_bank_ccb;
        }
        if(name.contains("光大")) {
            return R.drawable.mzw_sdk_drawable_bank_ceb;
        }
        if(name.contains("兴业")) {
            return R.drawable.mzw_sdk_drawable_bank_cib;
        }
        if(name.contains("招商")) {
            return R.drawable.mzw_sdk_drawable_bank_cmb;
        }
        if(name.contains("民生")) {
            return R.drawable.mzw_sdk_drawable_bank_cmbc;
        }
        if(name.contains("中信")) {
            return R.drawable.mzw_sdk_drawable_bank_ecitic;
        }
        if(name.contains("广发")) {
            return R.drawable.mzw_sdk_drawable_bank_gdb;
        }
        if(name.contains("广州银行")) {
            return R.drawable.mzw_sdk_drawable_bank_gzcb;
        }
        if(name.contains("华夏")) {
            return R.drawable.mzw_sdk_drawable_bank_hxb;
        }
        if(name.contains("工商")) {
            return R.drawable.mzw_sdk_drawable_bank_icbc;
        }
        if(name.contains("平安")) {
            return R.drawable.mzw_sdk_drawable_bank_pingan;
        }
        if(name.contains("邮政")) {
            return R.drawable.mzw_sdk_drawable_bank_psbc;
        }
        if(name.contains("深圳发展")) {
            return R.drawable.mzw_sdk_drawable_bank_sdb;
        } 
        if(name.contains("浦发")) {
            return R.drawable.mzw_sdk_drawable_bank_spdb;
        }

        // 默认银行卡图标
        return R.drawable.mzw_sdk_drawable_paytype_bank_default;
    }
    /**
     * 挑选默认支付方式
     */
    public static AdapterItemPayType pickDefaultPayType(Context context, List<AdapterItemPayType> payments) {
        //所有支持的支付渠道id
        List<String> payNames = new ArrayList<String>();
        //上次使用支付渠道，默认支付宝图标
        String payNameDefault = AppInfoUtils.getLastPayId(context);
        // The two drawable arguments are handed to AppInfoUtils as the defaults for the icon
        // reads.
        int typeDefault = AppInfoUtils.getLastPayIcon(context, R.drawable.mzw_sdk_drawable_paytype_alipay);
        int typeCenterDefault = AppInfoUtils.getLastPayIconTitle(context, R.drawable.mzw_sdk_drawable_paytype_alipay_title);
        String typeNameDefault = AppInfoUtils.getLastPayName(context);
        // This is a fresh object built from the four saved values. It is what gets returned when
        // the saved choice still matches, so callers get this object rather than the list element.
        AdapterItemPayType defaultType = new AdapterItemPayType();
        defaultType.setId(payNameDefault);
        defaultType.setIcon(typeDefault);
        defaultType.setTitleIcon(typeCenterDefault);
        defaultType.setName(typeNameDefault);
        for(AdapterItemPayType type : payments) { //遍历所有支持的支付方式
            payNames.add(type.getId());
            // An exact match needs all four saved values to equal the entry's, and then the
            // rebuilt saved object is returned. Each entry's id and name must be non-null here, or
            // equals throws. payNames ends up complete only when no entry matched.
            if(type.getId().equals(defaultType.getId()) && type.getName().equals(defaultType.getName())
                && type.getIcon() == defaultType.getIcon() && type.getTitleIcon() == defaultType.getTitleIcon()) {
                return defaultType;
            }
        }
        // This loop matches by id alone. After the first mismatch, defaultType becomes
        // payments[0], so later rounds compare against that entry's id. Example: ids [a, b] and a
        // saved id b with a changed icon. Round 0 fails and switches to a; round 1 compares b with
        // a and fails; payments[0] is returned. A saved id equal to payments[0]'s id returns the
        // rebuilt saved object with its stored icon and name.
        for(int i = 0; i < payNames.size(); i++) {
            if(payNames.get(i).equals(defaultType.getId())) {
                return defaultType;
            } else {
                if(payments.size() > 0) {
                    defaultType = payments.get(0);
                } else {
                    //支付方式全部去掉的话，默认支持支付宝
                    defaultType.setId("alipay");
                    defaultType.setIcon(R.drawable.mzw_sdk_drawable_paytype_alipay);
                    defaultType.setTitleIcon(R.drawable.mzw_sdk_drawable_paytype_alipay_title);
                    defaultType.setName("支付宝");
                }
            }
        }
        //如果没有配置，使用第一个支付方式，没有则默认使用支付宝
        if(TextUtils.isEmpty(defaultType.getId()) && TextUtils.isEmpty(defaultType.getName())) {
            // TextUtils.isEmpty counts both null and "" as empty. Both being empty here means, for
            // example, that nothing was saved and the list was empty, since the loops above do
            // nothing for an empty list; the alipay values are then written into the fresh object.
            // With a saved id but an empty list, the saved object is returned as it is.
            if(payments.size() > 0) {
                defaultType = payments.get(0);
            } else {
                //支付方式全部去掉的话，默认支持支付宝
                defaultType.setId("alipay");
                defaultType.setIcon(R.drawable.mzw_sdk_drawable_paytype_alipay);
                defaultType.setTitleIcon(R.drawable.mzw_sdk_drawable_paytype_alipay_title);
                defaultType.setName("支付宝");
            }
        }
        return defaultType;
    }
    /**
     * Turns backslash escapes into characters: a backslash, the letter u and four hex digits of
     * either case give one char; a backslash followed by t, r, n or f gives that control
     * character. A null string throws. So does a backslash, or a backslash-u, with too few
     * characters after it, because charAt runs past the end.
     */
    public static String unescapeUnicode(String str) {
        int len = str.length();
        StringBuffer sb = new StringBuffer(len);
        for(int i = 0; i < len;) {
            char ch = str.charAt(i++);
            if(ch == '\\') {
                ch = str.charAt(i++);
                if(ch == 'u') {
                    int code = 0;
                    for(int j = 0; j < 4; j++) {
                        ch = str.charAt(i++);
                        switch(ch) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Each hex digit shifts the running code left four bits and adds
                                // the digit's value. For the digits 0, 0, 4, 1 the code goes 0, 0,
                                // 4, 65, so the char 'A' is appended.
                                code = (code << 4) + ch - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                code = (code << 4) + 10 + ch - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                code = (code << 4) + 10 + ch - 'A';
                                break;
                            default:
                                // Any character outside 0-9, a-f and A-F among the four digits
                                // aborts the whole call, with no partial result.
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    sb = sb.append((char) code);
                } else {
                    if(ch == 't') {
                        ch = '\t';
                    } else {
                        if(ch == 'r') {
                            ch = '\r';
                        } else {
                            if(ch == 'n') {
                                ch = '\n';
                            } else {
                                if(ch == 'f') {
                                    ch = '\f';
                                }
                            }
                        }
                    }
                    // Any other escaped character is kept without its backslash, so backslash-q
                    // appends q and a doubled backslash appends one backslash.
                    sb = sb.append(ch);
                }
            } else {
                sb.append(ch);
            }

        }
        return sb.toString();
    }
    /**
     * 取得可用的支付方式 如，支付宝，充值卡等 ...
     */
    public static List<AdapterItemPayType> getVisiblePayTypes(List<AdapterItemPayType> payments) {
        // Returns a new list holding only entries whose show flag is exactly 1, ordered from the
        // highest level to the lowest. The input list is not reordered. Collections.sort is
        // stable, so entries with equal levels keep their input order.
        List<AdapterItemPayType> visiblePayTypes = new ArrayList<AdapterItemPayType>();
        for(AdapterItemPayType it : payments) {
            if(!(it.getShow() == 1))
                continue;
            visiblePayTypes.add(it);
        }
        sortByLevel(visiblePayTypes);
        return visiblePayTypes;
    }
    /**
     * 默认价格订单固化支付方式:保存默认订单支付方式
     */
    public static void savePayType(Context context, AdapterItemPayType typeAll) {
        // A null argument saves nothing. The four values written are the same four that
        // pickDefaultPayType reads back and compares all of.
        if(typeAll != null) {
            int typeCenterDefault = typeAll.getTitleIcon();
            int typeDefault = typeAll.getIcon();
            String typeNameDefault = typeAll.getName();
            AppInfoUtils.setLastPayId(context, typeAll.getId());
            AppInfoUtils.setLastPayIcon(context, typeDefault);
            AppInfoUtils.setLastPayIconTitle(context, typeCenterDefault);
            AppInfoUtils.setLastPayName(context, typeNameDefault);
        }

    }
    /**
     * 挑选默认币支付方式
     */
    public static AdapterItemPayType pickFallbackPayType(Context context, List<AdapterItemPayType> payments) {
        // 所有支持的支付渠道id
        List<String> payNames = new ArrayList<String>(); 
        // 上次使用支付渠道，默认支付宝图标
        String payNameDefault = AppInfoUtils.getLastPayIdGold(context);
        // Same steps as pickDefaultPayType, but this reads through the Gold getters that
        // cachePayType writes.
        int typeDefault = AppInfoUtils.getLastPayIconGold(context, R.drawable.mzw_sdk_drawable_paytype_alipay);
        int typeCenterDefault = AppInfoUtils.getLastPayIconTitleGold(context,
                R.drawable.mzw_sdk_drawable_paytype_alipay_title);
        String typeNameDefault = AppInfoUtils.getLastPayNameGold(context);
        AdapterItemPayType defaultType = new AdapterItemPayType();
        defaultType.setId(payNameDefault);
        defaultType.setIcon(typeDefault);
        defaultType.setTitleIcon(typeCenterDefault);
        defaultType.setName(typeNameDefault);
        for(AdapterItemPayType type : payments) { // 遍历所有支持的支付方式
            payNames.add(type.getId());
            if (type.getId().equals(defaultType.getId())
                    && type.getName().equals(defaultType.getName())
                    && type.getIcon() == defaultType.getIcon()
                    && type.getTitleIcon() == defaultType.getTitleIcon()) {
                return defaultType;
            }
        }
        // As in pickDefaultPayType, an id-only match returns the saved object only when the saved
        // id equals payments[0]'s id; otherwise payments[0] ends up as the result.
        for (int i = 0; i < payNames.size(); i++) {
            if (payNames.get(i).equals(defaultType.getId())) { 
                return defaultType;
            } else {
                if (payments.size() > 0) {
                    defaultType = payments.get(0);
                } else {
                    // 支付方式全部去掉的话，默认支持支付宝
                    defaultType.setId("alipay");
                    defaultType.setIcon(R.drawable.mzw_sdk_drawable_paytype_alipay);
                    defaultType.setTitleIcon(R.drawable.mzw_sdk_drawable_paytype_alipay_title);
                    defaultType.setName("支付宝");
                }
            }
        }
        
        // 如果没有配置，使用第一个支付方式，没有则默认使用支付宝
        if(TextUtils.isEmpty(defaultType.getId()) && TextUtils.isEmpty(defaultType.getName())) {
            if(payments.size() > 0) {
                defaultType = payments.get(0);
            } else {
                // 支付方式全部去掉的话，默认支持支付宝
                defaultType.setId("alipay");
                defaultType.setIcon(R.drawable.mzw_sdk_drawable_paytype_alipay);
                defaultType.setTitleIcon(R.drawable.mzw_sdk_drawable_paytype_alipay_title);
                defaultType.setName("支付宝");
            }
        }
        
        return defaultType;
    }
    /**
     * 取得可用的币支付方式
     */
    public static List<AdapterItemPayType> getGoldPayTypes(List<AdapterItemPayType> payments) {
        
        // Keeps only entries where both show and gold are 1, so show 1 with gold 0 is dropped; the
        // rest are then sorted by level, as in getVisiblePayTypes.
        List<AdapterItemPayType> visiblePayTypes = new ArrayList<AdapterItemPayType>();
        for(AdapterItemPayType it : payments) {
            if(!(it.getShow() == 1 && it.getGold()==1))
                continue;
            visiblePayTypes.add(it);
        }
        sortByLevel(visiblePayTypes);
        return visiblePayTypes;
    }
    /**
     * 保存默认币支付方式
     */
    public static void cachePayType(Context context, AdapterItemPayType typeAll) {
        // Null is ignored. Otherwise the four values that pickFallbackPayType reads back are
        // written through the Gold setters.
        if (typeAll != null) {
            int typeCenterDefault = typeAll.getTitleIcon();
            int typeDefault = typeAll.getIcon();
            String typeNameDefault = typeAll.getName();
            AppInfoUtils.setLastPayIdGold(context, typeAll.getId());
            AppInfoUtils.setLastPayIconGold(context, typeDefault);
            AppInfoUtils.setLastPayIconTitleGold(context, typeCenterDefault);
            AppInfoUtils.setLastPayNameGold(context, typeNameDefault);
        }
    }
    /**
     * 按照level排序，数字越大的排在前面
     */
    private static void sortByLevel(List<AdapterItemPayType> data) {

        // Sorts in place, so callers pass the new list they have just built, not the caller's
        // input.
        Collections.sort(data, new PayTypeLevelComparator());
    }
}
