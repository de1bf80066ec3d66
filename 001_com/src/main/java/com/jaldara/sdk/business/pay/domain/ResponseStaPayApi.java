/*
 * Holds top-up settings as one int flag and two strings, each with a plain getter and setter and
 * no validation.
 */
package com.jaldara.sdk.business.pay.domain;

/**
 * 充值配置项
 */
public class ResponseStaPayApi {

    /**
     * Kept as an int rather than a boolean; nothing here fixes which values switch the feature on.
     */
    private int isMandatory;// 是否开启强制视频充值

    private String videoappid;// 云视频appid

    private String videoid;// 云视频视频ID

    public int getIsMandatory() {

        return isMandatory;
    }

    public String getVideoappid() {

        return videoappid;
    }

    public String getVideoid() {

        return videoid;
    }

    public void setIsMandatory(int isMandatory) {

        this.isMandatory = isMandatory;
    }

    public void setVideoappid(String videoappid) {

        this.videoappid = videoappid;
    }

    public void setVideoid(String videoid) {

        this.videoid = videoid;
    }

}
