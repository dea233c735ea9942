package com.huawei.hwmbiz.eventbus;

/**
 * 界面语言切换通知
 */
public class LanguageChangeEvent {

}
