package com.huawei.hwmchat.view.adapter;

public class SingleUpdateAdapter {

}
