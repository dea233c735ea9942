/*
 * Plain field holder for a message row; TextMessageHolder extends it with a content text view.
 */
package com.huawei.hwmchat.view.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * 消息条目的ViewHolder：点击区域、发送者名称区域、失败提示、发送进度和身份标签
 */
public class MessageHolder extends SimpleHolder {
    View clickArea;

    View chatNameArea;

    View failTipIv;

    View sendProgressbar;

    TextView tvDesc;
}
