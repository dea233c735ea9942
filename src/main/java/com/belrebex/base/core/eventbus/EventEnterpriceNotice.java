/*
 * Holds a notice's title, content and action as public mutable fields, filled by the single
 * constructor.
 */
package com.belrebex.base.core.eventbus;

/**
 * 企业通知: 标题, 内容和点击后的跳转地址
 */
public class EventEnterpriceNotice {

    public String title;
    public String content;
    public String action;

    public EventEnterpriceNotice(String title, String content, String action) {
        this.title = title;
        this.content = content;
        this.action = action;
    }
}
