/*
 * Copies the same eight order fields between the public Order, the internal MzwOrder and an
 * Android Bundle. toBundle and fromBundle round-trip only because they use the same key strings,
 * so a key renamed in one must be renamed in the other. Each method copies field by field, so a
 * field added to Order is dropped unless every method here is updated too.
 */
package com.jaldara.sdk.manager.pay.order;

import android.os.Bundle;

import com.jaldara.sdk.service.MzwOrder;
import com.jaldara.sdk.service.Order;

public class OrderConverter {

    /** 将用户对外的Order转换成内部MzwOrder */
    public static MzwOrder toMzwOrder(Order order) {
        MzwOrder mzOrder = new MzwOrder();
        mzOrder.setAccount(order.getAccount());
        mzOrder.setMoney(order.getMoney());
        mzOrder.setAccountname(order.getAccountname());
        mzOrder.setExtern(order.getExtern());
        mzOrder.setOrderid(order.getOrderid());
        mzOrder.setProductdesc(order.getProductdesc());
        mzOrder.setProductid(order.getProductid());
        mzOrder.setProductname(order.getProductname());
        return mzOrder;
    }

    /** 从Bundle中读取信息，封装成对外的Order信息 */
    public static Order fromBundle(Bundle bundle) {
        Order order = new Order();
        order.setAccount(bundle.getDouble("account"));
        order.setMoney(bundle.getDouble("money"));
        order.setAccountname(bundle.getString("accountname"));
        order.setExtern(bundle.getString("extern"));
        order.setOrderid(bundle.getString("orderid"));
        order.setProductdesc(bundle.getString("productdesc"));
        order.setProductid(bundle.getString("productid"));
        order.setProductname(bundle.getString("productname"));
        return order;
    }

    /** 从内部Mzw中转换成统一对外的API */
    public static Order fromMzwOrder(MzwOrder mzwOrder) {
        Order order = new Order();
        order.setAccount(mzwOrder.getAccount());
        order.setMoney(mzwOrder.getMoney());
        order.setAccountname(mzwOrder.getAccountname());
        order.setExtern(mzwOrder.getExtern());
        order.setOrderid(mzwOrder.getOrderid());
        order.setProductdesc(mzwOrder.getProductdesc());
        order.setProductid(mzwOrder.getProductid());
        order.setProductname(mzwOrder.getProductname());
        return order;
    }

    /** 封装到Bundle中 */
    public static void toBundle(Order order, Bundle bundle) {
        bundle.putString("accountname", order.getAccountname()); // 充值手游账号名称
        bundle.putString("extern", order.getExtern()); // 游戏方自定义参数
        bundle.putString("orderid", order.getOrderid()); // 游戏方订单号
        bundle.putString("productdesc", order.getProductdesc()); // 产品描述
        bundle.putString("productid", order.getProductid());// 游戏方传递产品标识ID
        bundle.putString("productname", order.getProductname()); // 游戏方的产品名称
        bundle.putDouble("account", order.getAccount()); // 游戏方的产品价格
        bundle.putDouble("money", order.getMoney()); // 游戏币额度
    }
}
