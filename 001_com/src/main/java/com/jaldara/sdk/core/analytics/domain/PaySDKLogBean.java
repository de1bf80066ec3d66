/*
 * Payment log record holding order, product, pay channel, amount, currency, status and remark,
 * each tagged with a @LogEvent number. The constructor forwards only sessionId, so every other
 * value comes from the setters.
 */
package com.jaldara.sdk.core.analytics.domain;

import com.jaldara.libs.function.analytics.annotation.LogEvent;

public class PaySDKLogBean extends OnLineSDKLogBean {
    @LogEvent(0)
    private String orderId;
    @LogEvent(1)
    private String productId;
    @LogEvent(2)
    private String payChannel;
    @LogEvent(4)
    private int amount;
    @LogEvent(5)
    private String currency;
    @LogEvent(6)
    private int status;
    @LogEvent(7)
    private String remark;

    public PaySDKLogBean(String sessionId) {
        super(sessionId);
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
    
    

}
