/*
 * Holds a meeting's service needs: a device set with a remark inside a DevicesVO, and the list of
 * staff serving the meeting. The remark and device setters create the DevicesVO on demand, so they
 * work even before one is set. Both staff lookups scan staffList for AccountManager's current user
 * id. The updated flag is transient and is not carried through serialization.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.Device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetNeedVO implements Cloneable, Serializable {
    /** 设备集合 */
    private DevicesVO devicesVO;

    /** 服务人员列表 */
    private List<MeetInviteMemberVo> staffList;

    /** 是否已更新，不参与序列化 */
    private transient boolean updated;

    /**
     * Creates the DevicesVO on first use, so setting a remark on a fresh object works. getRemark
     * returns null until then.
     */
    public void setRemark(String remark) {
        if (devicesVO == null) {
            devicesVO = new DevicesVO();
        }
        devicesVO.setRemark(remark);
    }

    public String getRemark() {
        return devicesVO != null ? devicesVO.getRemark() : null;
    }

    /**
     * Returns null while no DevicesVO exists, not an empty list.
     */
    public List<Device> getDevices() {
        return devicesVO != null ? devicesVO.getDevices() : null;
    }

    public void setDevices(List<Device> devices) {
        if (devicesVO == null) {
            devicesVO = new DevicesVO();
        }
        devicesVO.setDevices(devices);
    }

    /**
     * Returns true on the first staff entry whose uid matches the current user, and false for a
     * null or empty list.
     */
    public boolean isStaff() {
        boolean isContainsUser = false;
        if (CollectionsUtil.isNotEmpty(staffList)) {
            for (MeetInviteMemberVo memberVo : staffList) {
                if (AccountManager.getInstance().getUserId()
                        .equals(memberVo.getUid())) {
                    isContainsUser = true;
                    break;
                }
            }
        }
        return isContainsUser;
    }

    /**
     * Same scan as isStaff, but returns the matching entry itself, or null.
     */
    public MeetInviteMemberVo isStaffWithInfo() {
        if (CollectionsUtil.isNotEmpty(staffList)) {
            for (MeetInviteMemberVo memberVo : staffList) {
                if (AccountManager.getInstance().getUserId().equals(memberVo.getUid())) {
                    return memberVo;
                }
            }
        }
        return null;
    }

    @Override
    public MeetNeedVO clone() {
        MeetNeedVO meetNeedVO = null;
        try {
            // Copies the staff list and devicesVO. Staff entries stay shared, and an empty list
            // stays the same instance.
            // updated is copied as well, since it is a plain field.
            meetNeedVO = (MeetNeedVO) super.clone();
            if (!CollectionsUtil.isEmpty(staffList)) {
                meetNeedVO.staffList = new ArrayList<>(staffList);
            }
            if (devicesVO != null) {
                meetNeedVO.devicesVO = devicesVO.clone();
            }
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable. If it did, null would be
            // returned.
            e.printStackTrace();
        }
        return meetNeedVO;
    }

    public List<MeetInviteMemberVo> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<MeetInviteMemberVo> staffList) {
        this.staffList = staffList;
    }

    public DevicesVO getDevicesVO() {
        return devicesVO;
    }

    public void setDevicesVO(DevicesVO devicesVO) {
        this.devicesVO = devicesVO;
    }

    public boolean isUpdated() {
        return updated;
    }

    /**
     * Because the field is transient, an object read back from serialization reports false.
     */
    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
