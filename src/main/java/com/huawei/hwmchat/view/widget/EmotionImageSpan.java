package com.huawei.hwmchat.view.widget;

public class EmotionImageSpan {

}
