/*
 * Holds a reminder's text, a channel code and the members to warn, and converts them into an
 * MIReminder through toAce. The four codes encode two independent flags: REMIND_APP has neither,
 * REMIND_SMS and REMIND_PHONE have one each, and REMIND_SMS_PHONE has both. msgRemind and
 * phoneRemind each read one flag, and the two setters each flip one flag while keeping the other.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.meetinginvite.MIReminder;

import java.util.ArrayList;
import java.util.List;

public class ForceRemindVO {
    public static final int REMIND_APP = 0;
    public static final int REMIND_SMS = 1;
    public static final int REMIND_PHONE = 2;
    public static final int REMIND_SMS_PHONE = 3;

    private String warnContent;
    private int remindType = REMIND_APP;
    private List<PinyinMemberAble> warnMembers;

    public MIReminder toAce() {
        MIReminder miReminder = new MIReminder();
        miReminder.setWarnContent(warnContent);
        miReminder.setRemindtype(remindType);

        // Only uids are sent. When the member list is null or empty, the reminder's member list is
        // not assigned here.
        if(CollectionsUtil.isNotEmpty(warnMembers)) {
            miReminder.setWarnMembers(new ArrayList<>());
            for (PinyinMemberAble pinyin : warnMembers) {
                miReminder.getWarnMembers().add(pinyin.getUid());
            }
        }
        return miReminder;
    }

    public boolean msgRemind() {
        if(remindType == REMIND_SMS || remindType == REMIND_SMS_PHONE) {
            return true;
        }

        return false;
    }

    public boolean phoneRemind() {
        if(remindType == REMIND_PHONE || remindType == REMIND_SMS_PHONE) {
            return true;
        }

        return false;
    }

    /**
     * Example: from REMIND_PHONE, setMsgRemind(true) gives REMIND_SMS_PHONE, and then
     * setPhoneRemind(false) gives REMIND_SMS. Requesting a flag state that already holds leaves
     * the code unchanged.
     */
    public void setMsgRemind(boolean msgRemind) {
        if(msgRemind) {
            switch (remindType) {
                case REMIND_APP:
                    remindType = REMIND_SMS;
                    break;
                case REMIND_PHONE:
                    remindType = REMIND_SMS_PHONE;
                    break;
            }
        } else {
            switch (remindType) {
                case REMIND_SMS:
                    remindType = REMIND_APP;
                    break;
                case REMIND_SMS_PHONE:
                    remindType = REMIND_PHONE;
                    break;
            }
        }
    }

    public void setPhoneRemind(boolean phoneRemind) {
        if(phoneRemind) {
            switch (remindType) {
                case REMIND_APP:
                    remindType = REMIND_PHONE;
                    break;
                case REMIND_SMS:
                    remindType = REMIND_SMS_PHONE;
                    break;
            }
        } else {
            switch (remindType) {
                case REMIND_PHONE:
                    remindType = REMIND_APP;
                    break;
                case REMIND_SMS_PHONE:
                    remindType = REMIND_SMS;
                    break;
            }
        }
    }

    public String getWarnContent() {
        return warnContent;
    }

    public void setWarnContent(String warnContent) {
        this.warnContent = warnContent;
    }

    public int getRemindType() {
        return remindType;
    }

    /**
     * A code outside 0 to 3 is stored as is. msgRemind and phoneRemind then return false, and both
     * setters leave the code unchanged.
     */
    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public List<PinyinMemberAble> getWarnMembers() {
        return warnMembers;
    }

    public void setWarnMembers(List<PinyinMemberAble> warnMembers) {
        this.warnMembers = warnMembers;
    }
}
