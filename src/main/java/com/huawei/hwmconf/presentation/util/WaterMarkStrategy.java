package com.huawei.hwmconf.presentation.util;

public class WaterMarkStrategy {
    public static void setWaterMark(Object obj, android.widget.ImageView imageView) {
    }

}
