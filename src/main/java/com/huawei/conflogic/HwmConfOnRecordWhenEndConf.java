package com.huawei.conflogic;

public class HwmConfOnRecordWhenEndConf {

    /**
     * Posted when the meeting ends while it was being recorded; isCreator is 1 when this side
     * scheduled the meeting.
     */
    public static class Param {
        public int isCreator;
    }
}
