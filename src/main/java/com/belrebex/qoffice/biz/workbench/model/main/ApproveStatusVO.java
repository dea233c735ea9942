/*
 * Approval state for a meeting-room booking, which WorkbenchDetailVo parses from its extendedData
 * JSON and copies when that item is cloned.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

/**
 * 扩展
 * 用于审批状态
 * 会议室
 *
 */
public class ApproveStatusVO  implements Cloneable{

    //0正在申请，1申请已经通过，2申请已经被拒绝，3撤销，
    public static final int APPROVE_STATUS_ING = 0;
    public static final int APPROVE_STATUS_AGREE = 1;
    public static final int APPROVE_STATUS_REFUSE = 2;
    public static final int APPROVE_STATUS_REVOCATION = 3;
    /**
     * The negative codes sit outside the 0 to 3 range listed above. -1 is also the default of
     * meetRoomApproveStatus and the value WorkbenchDetailVo.getApproveStatus returns when it has
     * no status.
     */
    public static final int APPROVE_STATUS_NOT_ATTACH = -1;

    public static final int APPROVE_STATUS_NOT_COMMIT = -2;


    private int meetRoomApproveStatus=-1;

    private String approveId;

    private long orgId;

    private int subType = 0;

    /**
     * Object.clone gives a field-by-field copy, and every field is a primitive or a String. If
     * cloning throws, null is returned.
     */
    public ApproveStatusVO clone() {
        ApproveStatusVO obj = null;
        try {
            obj = (ApproveStatusVO)super.clone();
        } catch (Exception ex) {
            return null;
        }
        return obj;
    }

    public int getMeetRoomApproveStatus() {
        return meetRoomApproveStatus;
    }

    public void setMeetRoomApproveStatus(int meetRoomApproveStatus) {
        this.meetRoomApproveStatus = meetRoomApproveStatus;
    }

    public String getApproveId() {
        return approveId;
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
