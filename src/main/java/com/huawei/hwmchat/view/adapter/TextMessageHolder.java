/*
 * Message row holder that also keeps the text view of the message body.
 */
package com.huawei.hwmchat.view.adapter;

import android.widget.TextView;

/**
 * 文本消息条目的ViewHolder
 */
public class TextMessageHolder extends MessageHolder {
    TextView contentTv;

    public TextMessageHolder() {
    }
}
