/*
 * Base holder with a row's root view and name text; MessageHolder extends it.
 */
package com.huawei.hwmchat.view.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * 聊天条目的基础ViewHolder：根布局和名称（日期提示复用名称控件显示日期）
 */
public class SimpleHolder {
    View root;

    TextView chatNameTv;

    public SimpleHolder() {
    }
}
