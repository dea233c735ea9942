/*
 * Decides whether a list of attendees may be called, given the corporation's PSTN setting. Numbers
 * starting with 99 or +99 do not count as PSTN.
 */
package com.huawei.hwmbiz.util;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.List;

public class ConfInfoUtil {
    /**
     * Returns true when no attendee has a PSTN number. Otherwise it returns the corp enable-PSTN
     * flag, or false when no corp config is available.
     */
    public static boolean checkPstnAccess(List<AttendeeBaseInfo> ePortalAttendeeBaseInfoList) {
        boolean isEnablePstn;
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigParam != null) {
            isEnablePstn = corpConfigParam.getEnablePstn();
        } else {
            isEnablePstn = false;
        }
        return containPstnNumber(ePortalAttendeeBaseInfoList) ? isEnablePstn : true;
    }

    /**
     * A null list, or attendees with null numbers only, give false. For example, "+8612345" makes
     * it return true, while "99123" or "+99123" do not.
     */
    public static boolean containPstnNumber(List<AttendeeBaseInfo> ePortalAttendeeBaseInfoList) {
        if (ePortalAttendeeBaseInfoList != null) {
            for (AttendeeBaseInfo attendeeBaseInfo : ePortalAttendeeBaseInfoList) {
                // 以99或+99开头的号码不视为PSTN号码
                if (attendeeBaseInfo.getNumber() != null && !attendeeBaseInfo.getNumber()
                        .matches("^\\+?99.*$")) {
                    return true;
                }
            }
        }
        return false;
    }
}
