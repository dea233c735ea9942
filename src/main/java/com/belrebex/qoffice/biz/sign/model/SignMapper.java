/*
 * Converts protocol sign-in structures into this package's models: an address list becomes a
 * SignArea with numbered points, and a duty schedule becomes a SignTimes holding one start/end
 * pair per time frame. The single instance is obtained through getInstance and keeps no other
 * state, so both conversions can be called in any order.
 */
package com.belrebex.qoffice.biz.sign.model;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.signinsettingstruct.SignInAddr;
import com.belrebex.protocol.signinsettingstruct.SignInAddrInfo;
import com.belrebex.protocol.signinsettingstruct.TimeFrame;
import com.belrebex.protocol.signinsettingstruct.UserDutyTime;

import java.util.ArrayList;
import java.util.List;

public class SignMapper {

    private static volatile SignMapper instance;

    private SignMapper(){}

    /**
     * Double-checked lazy init; the field is volatile, and the second null check under the
     * lock is what prevents a duplicate instance.
     */
    public static SignMapper getInstance(){
        // The second null check under the lock, together with the volatile field, keeps two
        // threads racing here from creating two instances.
        if(instance == null){
            synchronized (SignMapper.class){
                if(instance == null){
                    instance = new SignMapper();
                }
            }
        }

        return instance;
    }

    /**
     * The input must be non-null, since it is dereferenced at once. When CollectionsUtil reports
     * the address list empty, the area still gets an empty, non-null point list.
     */
    public SignArea aceToVo(SignInAddrInfo ace){
        SignArea area = new SignArea();

        List<SignInAddr> addrList = ace.getSignAddrList();

        List<SignArea.SignPoint> points = new ArrayList<>();

        if (!CollectionsUtil.isEmpty(addrList)) {
            int i = 0;
            for (SignInAddr addr : addrList) {
                // Incremented before use, so ids start at 1 rather than 0.
                i++;
                // The area.new form is required because SignPoint is an inner class bound to this
                // area.
                points.add(area.new SignPoint(i, addr.getLatitude(), addr.getLongitude(), addr.getName(), addr.getAddr()));
            }
        }

        area.setSignPoints(points);
        area.setValidRange(ace.getValidRange());
        return area;
    }

    /**
     * Returns null for a null input, sign-in type 3, a missing duty time or an empty time list, so
     * callers must check for null before using the result.
     */
    public SignTimes aceToVo(UserDutyTime ace){
        if(ace == null){
            return null;
        }
        // 签到类型为3时不含排班, 没有默认时间, 直接返回null
        if(ace.getSigninType() == 3){
            return null;
        }

        SignTimes signTimes = new SignTimes();
        signTimes.setType(ace.getSigninType());

        List<SignTimes.SignTime> signTimeList = new ArrayList<>();

        if(ace.getDutyTime() == null){
            return null;
        }

        List<TimeFrame> timeFrameList = ace.getDutyTime().getTimeList();
        if(CollectionsUtil.isEmpty(timeFrameList)){
            return null;
        }

        SignTimes.SignTime signTime;
        // Frames keep their source order; SignTimes treats the last entry as the day's final
        // window when computing deadlines.
        for(TimeFrame ace1 : timeFrameList){
            signTime = signTimes.new SignTime();
            // The converted value is divided by 1000 with integer truncation, putting it on the
            // same scale as the second-based DAY_SECOND and TIME_REDUNDANCY in SignTimes.
            signTime.startTime = TimeUtils.timeToSecond2(ace1.getOnDutyTime()) / 1000;
            signTime.endTime = TimeUtils.timeToSecond2(ace1.getOffDutyTime()) / 1000;

            signTimeList.add(signTime);
        }

        signTimes.setSignTimes(signTimeList);
        return signTimes;
    }
}
