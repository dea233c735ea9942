/*
 * Carries an int type; TYPE_REFRESH, with value 1, is the only defined constant.
 */
package com.belrebex.core.eventbus;

/**
 * 用于主界面刷新清理数据的辅助类
 */
public class EventClear {

    public final static int TYPE_REFRESH = 1;

    public int type;

    public EventClear(int type) {
        this.type = type;
    }
}
