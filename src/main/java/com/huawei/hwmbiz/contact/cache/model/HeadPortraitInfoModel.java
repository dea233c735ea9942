/*
 * Pairs an account with the local path of its head portrait file; both are fixed once constructed.
 */
package com.huawei.hwmbiz.contact.cache.model;

/**
 * 头像信息: 账号及其头像文件路径
 */
public class HeadPortraitInfoModel {
    private final String account;

    private final String path;

    public HeadPortraitInfoModel(String account, String path) {
        this.account = account;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
