/*
 * Carries three independent boolean flags, canUse, canSpeak and haveNewData. The only constructor
 * takes all three, so there is no default state, and each setter changes one flag afterwards.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

public class CheckUpdateWrapVO {

    private boolean canUse;//是否可用
    private boolean canSpeak;//是否可以发言
    private boolean haveNewData;//是否有新数据可以拉


    public CheckUpdateWrapVO(boolean canUse, boolean canSpeak, boolean haveNewData) {
        this.canUse = canUse;
        this.canSpeak = canSpeak;
        this.haveNewData = haveNewData;
    }

    public boolean getCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public boolean getCanSpeak() {
        return canSpeak;
    }

    public void setCanSpeak(boolean canSpeak) {
        this.canSpeak = canSpeak;
    }

    public boolean getHaveNewData() {
        return haveNewData;
    }

    public void setHaveNewData(boolean haveNewData) {
        this.haveNewData = haveNewData;
    }
}
