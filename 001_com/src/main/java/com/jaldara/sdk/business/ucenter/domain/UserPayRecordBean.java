/*
 * Holds one pay record with every value kept as a String, numbers included; callers parse them,
 * for example price and game_total_fee as doubles, paytype as an int and time as a long.
 */
package com.jaldara.sdk.business.ucenter.domain;

public class UserPayRecordBean {
    /**
     * Compared with price to derive the amount shown for a record.
     */
    private String game_total_fee;
    private String order_no;
    private String userid;
    private String time;
    private String productname;
    private String productdesc;
    /**
     * status and status_msg are separate fields, and the item click listener displays status_msg
     * rather than status.
     */
    private String status;
    private String paytype;
    private String price;

    /**
     * Status text that callers pass through unicode unescaping before display.
     */
    private String status_msg;

    /** 点卡支付的卡状态 (旧的用户中心充值记录页读取) */
    private String p8_cardStatus;

    /**
     * Has a getter but no setter in this class.
     */
    public String getP8_cardStatus() {
        return p8_cardStatus;
    }

    public String getGame_total_fee() {
        return game_total_fee;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getPrice() {
        return price;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public String getProductname() {
        return productname;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public String getTime() {
        return time;
    }

    public String getUserid() {
        return userid;
    }

    public void setGame_total_fee(String game_total_fee) {
        this.game_total_fee = game_total_fee;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Lists userid, time, product name, description, status, pay type and price; order number,
     * total fee, status message and card status are left out.
     */
    @Override
    public String toString() {
        return "UserPayRecordBean [userid=" + userid + ", time=" + time
                + ", productname=" + productname + ", productdesc="
                + productdesc + ", status=" + status + ", paytype=" + paytype
                + ", price=" + price + "]";
    }

}
