package com.huawei.media.data;

public class ConfExtendAsParamMsg {
}
