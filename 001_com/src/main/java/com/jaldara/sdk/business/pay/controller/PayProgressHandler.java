package com.jaldara.sdk.business.pay.controller;

import android.os.Handler;

/**
 * 支付进度消息处理；stop() 撤下还未处理的进度消息
 */
class PayProgressHandler extends Handler {

  void stop() {
    removeCallbacksAndMessages(null);
  }
}
