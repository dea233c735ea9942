package com.huawei.hwmbiz.eventbus;

public class LanguageChangeEvent {

}
