package com.huawei.hwmchat.view.adapter;

public class TextMessageHolder {
    private Object clickArea;

    private String chatNameTv;

    private Object chatNameArea;

    private Object contentTv;

    private Object failTipIv;

    private Object sendProgressbar;

    private Object tvDesc;

    private boolean root;

    public TextMessageHolder() {
    }

}
