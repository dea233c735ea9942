package com.huawei.hwmbiz.login.model;

public class UpgradeInfoModel {

}
