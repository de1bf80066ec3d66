/*
 * Sends user-center requests to data-access objects, using one shared controller and one shared
 * callback. getInstance creates the controller on its first call. It replaces the stored callback
 * only when given a non-null one, so a later call with null keeps the earlier callback.
 * controller() starts a PayRecordDao with the current page number for "payrecord" requests, and a
 * UserCenterDao for every other type.
 */
package com.jaldara.sdk.ucenter;

import android.app.Activity;

import com.jaldara.sdk.ucenter.activity.IUserCenterImpl;
import com.jaldara.sdk.ucenter.bean.Parmers;
import com.jaldara.sdk.ucenter.dao.PayRecordDao;
import com.jaldara.sdk.ucenter.dao.UserCenterDao;

public class UcenterNetworkController {
    public static final String CONTROLLER_MODIFY = "modify";
    public static final String CONTROLLER_BINDPHONE ="bindphone";
    public static final String CONTROLLER_CHECKCEODE ="getcheckcode";
    public static final String CONTROLLER_BINDEMAIL = "bindemail";
    public static final String CONTROLLER_PAYRECORD = "payrecord";
    /**
     * This field is static, so every request uses the last non-null callback that was passed in.
     */
    private static IUserCenterImpl IMPL;
    private static UcenterNetworkController controller;
    /**
     * Only pay-record requests read this value. It starts at 0 and keeps the last value set.
     */
    private int pageNum = 0;
    public void setPageNum(int page){
        pageNum = page;
    }
    public static UcenterNetworkController getInstance(IUserCenterImpl impl){
        if(null == controller){
            controller = new UcenterNetworkController();
        }
        if(null != impl){
            IMPL = impl;
        }
        return controller;
    }
    
    public void controller(String controllType,Parmers parsm,Activity activity){
        // controllType must not be null. Any other type, such as "bindphone", goes to
        // UserCenterDao, which gets no page number.
        if(controllType.equals(CONTROLLER_PAYRECORD)){
            PayRecordDao dao = new PayRecordDao(IMPL,controllType,parsm,activity);
            dao.setPageNum(pageNum);
            dao.start();
        } else {
            UserCenterDao dao = new UserCenterDao(IMPL,controllType,parsm,activity);
            dao.start();
        }
    }
    
    
   
    
}
