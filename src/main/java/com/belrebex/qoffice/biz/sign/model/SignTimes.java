/*
 * Holds a day's duty windows as start/end values plus a sign-in type, and derives deadlines from
 * them with a 30-minute margin. An empty or missing window list counts as a holiday, for which
 * both deadline methods return Long.MAX_VALUE. toNextDay and toBeforeDay shift every window in
 * place by one day; yesterdayLatestTime shifts back, reads the deadline and shifts forward again,
 * so the list is briefly altered during that call.
 */
package com.belrebex.qoffice.biz.sign.model;

import com.belrebex.component.util.CollectionsUtil;

import java.util.List;

public class SignTimes {
    /**
     * 86400 seconds, the amount each day shift adds or subtracts.
     */
    public static final long DAY_SECOND = 24 * 3600;
    /**
     * 1800 seconds, the margin added after an end time or around a start time.
     */
    public static final int TIME_REDUNDANCY = 60 * 30;

    /**
     * Order matters: the last entry is taken as the day's final window.
     */
    private List<SignTime> mSignTimes;
    private int type;

    public SignTimes(){

    }

    public SignTimes(List<SignTime> signTimes) {
        this.mSignTimes = signTimes;
    }

    public List<SignTime> getSignTimes() {
        return mSignTimes;
    }

    public void setSignTimes(List<SignTime> signTimes) {
        this.mSignTimes = signTimes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (mSignTimes != null) {
            for (SignTime signTime : mSignTimes) {
                builder.append(signTime.toString());
            }
        }
        return "SignTimes{" +
                "mSignTimes=" + builder.toString() +
                ", type=" + type +
                '}';
    }
    /**
     * 最晚打卡时间
     */
    public long latestTime(){
        if(isHoliday()) {
            return Long.MAX_VALUE;
        }

        // E.g. a last endTime of 64800 gives 66600.
        return mSignTimes.get(mSignTimes.size() - 1).endTime + TIME_REDUNDANCY;
    }

    /**
     * 最晚下班时间
     */
    public long latestEndTime(){
        if(isHoliday()) {
            return Long.MAX_VALUE;
        }

        // Same as latestTime but without the margin, e.g. 64800 stays 64800.
        return mSignTimes.get(mSignTimes.size() - 1).endTime;
    }

    /**
     * E.g. a last endTime of 64800 gives 64800 - 86400 + 1800 = -19800; the forward shift
     * afterwards restores the original values.
     */
    public long yesterdayLatestTime(){
        toBeforeDay();
        long l = latestTime();
        toNextDay();
        return l;
    }

    public void toNextDay(){
        for(SignTime signTime : mSignTimes){
            signTime.startTime += DAY_SECOND;
            signTime.endTime += DAY_SECOND;
        }
    }

    public void toBeforeDay(){
        for(SignTime signTime : mSignTimes){
            signTime.startTime -= DAY_SECOND;
            signTime.endTime -= DAY_SECOND;
        }
    }

    /**
     * 没有打卡时间段时视为节假日
     * @return true 为节假日, false 非节假日
     */
    public boolean isHoliday(){
        return CollectionsUtil.isEmpty(mSignTimes);
    }

    /**
     * Fields are public and mutated directly by SignMapper and by the day shifts of the enclosing
     * SignTimes.
     */
    public class SignTime{
        public long startTime;
        public long endTime;


        /**
         * The parameter, not the enclosing SignTimes type field, picks the margin: 0 allows 1800
         * seconds early, any other value 300, e.g. startTime 32400 gives 30600 or 32100.
         */
        public long getLowStartTime(int type){
            if (type == 0) {
                return startTime - TIME_REDUNDANCY;
            } else {
                // 提前5分钟
                return startTime - 5 * 60;
            }
        }

        public long getHighStartTime(){
            return startTime + TIME_REDUNDANCY;
        }

        /**
         * The end window runs from endTime up to getHighEndTime, with no early allowance.
         */
        public long getLowEndTime(){
            return endTime;
        }

        public long getHighEndTime(){
            return endTime + TIME_REDUNDANCY;
        }

        @Override
        public String toString() {
            return "SignTime{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    '}';
        }
    }
}
