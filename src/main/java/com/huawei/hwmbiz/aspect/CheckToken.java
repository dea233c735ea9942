package com.huawei.hwmbiz.aspect;

public class CheckToken {

}
