/*
 * Holds one share of a red packet, opened or not, as filled by RedPacketMapperImpl.subAce2Vo.
 * RedPacketDetailVO uses belongMe to pick out the signed-in user's share.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;

public class SubRedPacketDetailVO {
    private long money;
    private RedUserVO user;
    private long openTime;
    private boolean isBest;
    private boolean isAddAccount;

    /**
     * True only when a user is present and its uid equals AccountManager's current user id, so a
     * share with no user belongs to nobody.
     */
    public boolean belongMe(){
        return user != null && StringUtils.equals(user.getUid(),AccountManager.getInstance().getUserId());
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public RedUserVO getUser() {
        return user;
    }

    public void setUser(RedUserVO user) {
        this.user = user;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public boolean getIsBest() {
        return isBest;
    }

    public void setIsBest(boolean best) {
        isBest = best;
    }

    public boolean getIsAddAccount() {
        return isAddAccount;
    }

    public void setIsAddAccount(boolean addAccount) {
        isAddAccount = addAccount;
    }
}
