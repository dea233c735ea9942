/*
 * Holds one red packet's full detail, filled from the protocol RedPacketDetail by
 * RedPacketMapper.ace2Vo, and answers view questions about the signed-in user. The user checks
 * compare RedUserVO uids with AccountManager's current user id, so their answers follow whichever
 * account is active when they are called. Several derived answers scan subRedPackets, where an
 * openTime above zero marks a part as opened. A null or empty part list counts as nobody having
 * opened the packet and nothing picked. The type predicates test fixed codes, and eachMoney
 * depends on two of them.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.List;

public class RedPacketDetailVO {
    private long id;
    private int type;
    private long totalMoney;
    private String content;
    private RedUserVO fromUser;
    private int status;
    private long orgId;
    private long groupId;
    private RedPacketLocationVO rplInfo;
    private List<SubRedPacketDetailVO> subRedPackets;
    private long openMoney;
    private long totalNum;
    private long openNum;
    private long sendTime;
    private boolean isDup;
    private long dupTime;

    /**
     * True only when a sender exists and its uid matches the signed-in user's id, meaning the
     * current user sent this packet.
     */
    public boolean fromMe(){
        return fromUser != null && StringUtils.equals(AccountManager.getInstance().getUserId(),fromUser.getUid());
    }

    /**
     * Returns the isAddAccount flag of the first part belonging to the current user, whether or
     * not it was opened. It returns false when the list is null or empty or holds no part of this
     * user.
     */
    public boolean moneyIntoAccount(){
        if(CollectionsUtil.isNotEmpty(subRedPackets)){
            for(SubRedPacketDetailVO vo:subRedPackets){
                if(vo.belongMe()){
                    return vo.getIsAddAccount();
                }
            }
        }
        return false;
    }

    /**
     * Returns the amount of the first part that belongs to the current user and has an openTime
     * above zero. A user part with openTime 0 is skipped, so an unopened share reports 0.
     */
    public long pickMoney(){
        if(CollectionsUtil.isNotEmpty(subRedPackets)){
            for(SubRedPacketDetailVO vo:subRedPackets){
                if(vo.belongMe() && vo.getOpenTime() > 0){
                    return vo.getMoney();
                }
            }
        }
        return 0;
    }

    /**
     * For location and belong types this uses integer division, so totalMoney 1000 over totalNum 3
     * gives 333 and the remainder is dropped. Every other type returns 0 without dividing.
     */
    public long eachMoney(){
        if(isLocationType() || isBelongType()){
            return totalMoney / totalNum;
        }else {
            return 0;
        }
    }

    /**
     * True when the part list is null or empty or no part has an openTime above zero. The first
     * opened part found ends the scan with false.
     */
    public boolean nobodyOpen(){
        if(CollectionsUtil.isEmpty(subRedPackets)){
            return true;
        }
        for(SubRedPacketDetailVO vo:subRedPackets){
            if(vo.getOpenTime() > 0)return false;
        }
        return true;
    }

    /**
     * Needs isDup set and status other than 3, so status 3 hides it even when isDup is true.
     */
    public boolean showOverdue(){
        return isDup && status != 3;
    }

    /**
     * The four type predicates compare type with 3, 2, 1 and 4. At most one can be true, and any
     * other code makes all four false.
     */
    public boolean isBelongType(){
        return type == 3;
    }

    public boolean isLuckType(){
        return type == 2;
    }

    public boolean isSingleType(){
        return type == 1;
    }

    public boolean isLocationType(){
        return type == 4;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(long totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RedUserVO getFromUser() {
        return fromUser;
    }

    public void setFromUser(RedUserVO fromUser) {
        this.fromUser = fromUser;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public RedPacketLocationVO getRplInfo() {
        return rplInfo;
    }

    public void setRplInfo(RedPacketLocationVO rplInfo) {
        this.rplInfo = rplInfo;
    }

    public List<SubRedPacketDetailVO> getSubRedPackets() {
        return subRedPackets;
    }

    public void setSubRedPackets(List<SubRedPacketDetailVO> subRedPackets) {
        this.subRedPackets = subRedPackets;
    }

    public long getOpenMoney() {
        return openMoney;
    }

    public void setOpenMoney(long openMoney) {
        this.openMoney = openMoney;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public long getOpenNum() {
        return openNum;
    }

    public void setOpenNum(long openNum) {
        this.openNum = openNum;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public boolean getIsDup() {
        return isDup;
    }

    public void setIsDup(boolean dup) {
        isDup = dup;
    }

    public long getDupTime() {
        return dupTime;
    }

    public void setDupTime(long dupTime) {
        this.dupTime = dupTime;
    }
}
