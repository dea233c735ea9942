/*
 * Plain holder for a sign-open flag, a sign URL and a fill-reason flag.
 */
package com.belrebex.qoffice.biz.backlog.model;

public class ButtonExtra {

    private boolean isOpenSign;

    private String signUrl;

    private boolean isFillReason;

    /**
     * getIsOpenSign/setIsOpenSign and isOpenSign/setOpenSign read and write the same field, so a
     * value set through either pair can be read through the other.
     */
    public boolean getIsOpenSign() {
        return isOpenSign;
    }

    public void setIsOpenSign(boolean openSign) {
        isOpenSign = openSign;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public boolean isOpenSign() {
        return isOpenSign;
    }

    public void setOpenSign(boolean openSign) {
        isOpenSign = openSign;
    }

    public boolean isFillReason() {
        return isFillReason;
    }

    public void setFillReason(boolean fillReason) {
        isFillReason = fillReason;
    }
}
