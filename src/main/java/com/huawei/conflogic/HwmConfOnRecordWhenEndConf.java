package com.huawei.conflogic;

public class HwmConfOnRecordWhenEndConf {
    public static Object Param = null;

}
