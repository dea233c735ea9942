package com.huawei.media.data;

public class ConfExtendAsSessionMsg {
}
