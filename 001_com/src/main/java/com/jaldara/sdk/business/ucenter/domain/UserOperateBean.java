/*
 * Pairs an int image value with a display name for one user-center operation; the constructor sets
 * both, and setters can change either later.
 */
package com.jaldara.sdk.business.ucenter.domain;

public class UserOperateBean {

    private int operateImage;
    private String operateName;

    public UserOperateBean(int operateImage, String operateName) {
        super();
        this.operateImage = operateImage;
        this.operateName = operateName;
    }

    public int getOperateImage() {
        return operateImage;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateImage(int operateImage) {
        this.operateImage = operateImage;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

}
