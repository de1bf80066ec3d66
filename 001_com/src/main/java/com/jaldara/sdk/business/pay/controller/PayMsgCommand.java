package com.jaldara.sdk.business.pay.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.views.SDKDiloagManager;
import com.jaldara.sdk.general.views.SDKLoadingDialog;

// 显示通知模块
public class PayMsgCommand implements Runnable {

  public enum Command {
    ERROR, LOADING, SUCCESS, VERIFYCODE;
  }

  private Command command;

  private Activity activity;
  private SDKLoadingDialog loadingDialog;
  private PayProgressHandler progressHandler;

  public PayMsgCommand(Activity act) {
    this.activity = act;

  }

  private void showLoading() {
    this.loadingDialog = SDKDiloagManager.showLoadingDialog(activity, R.string.olsdk_paying);
  }

  private void dismissDialogs() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }

    if (progressHandler != null) {
      progressHandler.stop();
    }
  }

  public void showError() {
    command = Command.ERROR;
    activity.runOnUiThread(this);
  }

  public void showSuccess() {
    command = Command.SUCCESS;
    activity.runOnUiThread(this);
  }

  @Override
  public void run() {
    switch (command) {

    case ERROR:
      dismissDialogs();

      LayoutInflater inflater =
          (LayoutInflater) activity.getLayoutInflater();
      View layout =
          inflater.inflate(R.layout.mzw_toast_pay_failed, null);

      Toast toast = new Toast(activity.getApplicationContext());
      toast.setView(layout);
      toast.setDuration(Toast.LENGTH_LONG);
      toast.show();
      break;
    case LOADING:
      showLoading();
      break;
    case SUCCESS:
      dismissDialogs();

      break;
    case VERIFYCODE:
      dismissDialogs();

      break;
    }
  }
}
