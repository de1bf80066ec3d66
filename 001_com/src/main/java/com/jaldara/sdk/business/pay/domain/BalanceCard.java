/*
 * Mutable holder for one card record, with getters and setters over private fields and no checks
 * on any value. The amount, number and expiry are kept as Strings, so a caller must parse them
 * before any arithmetic or date comparison. The two constructors differ only in which fields start
 * filled, and every field can be changed later through its setter.
 */
package com.jaldara.sdk.business.pay.domain;

public class BalanceCard {

    private String cardamt;
    private String cardno;
    private String cardpwd;
    private String expires;
    private String frpid;
    /**
     * Kept as an int, not a boolean, and no range is enforced here, so any int value can be
     * stored; it stays 0 until setIsbalance runs.
     */
    private int isbalance;
    /**
     * A long with no unit fixed by this class; it stays 0 unless setTime is called.
     */
    private long time;
    private String uid;
    private boolean isSelected;

    /**
     * Independent of isSelected: neither setter touches the other flag, so a card can be current
     * and unselected, or the reverse.
     */
    private boolean isCurrent;

    /**
     * Leaves every String null, isbalance and time at 0, and both flags false until setters fill
     * them.
     */
    public BalanceCard() {
        super();
    }

    /**
     * Fills only four fields; cardpwd, expires and uid stay null, isbalance and time stay 0, and
     * isCurrent stays false.
     */
    public BalanceCard(String cardamt, String cardno,
                        String frpid,  boolean isSelected) {
        this.cardamt = cardamt;
        this.cardno = cardno;
        this.frpid = frpid;
        this.isSelected = isSelected;
    }

    public String getCardamt() {
        return cardamt;
    }

    public String getCardno() {
        return cardno;
    }

    public String getCardpwd() {
        return cardpwd;
    }

    public String getExpires() {
        return expires;
    }

    public String getFrpid() {
        return frpid;
    }

    public int getIsbalance() {
        return isbalance;
    }

    public long getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCardamt(String cardamt) {
        this.cardamt = cardamt;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public void setCardpwd(String cardpwd) {
        this.cardpwd = cardpwd;
    }

    public void setCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setFrpid(String frpid) {
        this.frpid = frpid;
    }

    public void setIsbalance(int isbalance) {
        this.isbalance = isbalance;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
