/*
 * Event with an isFinish flag and an errorMsg, which default to false and null.
 */
package com.belrebex.router.model;

/**
 * Desc: 安全退出事件
 */

public class EventLogout {
    
    public boolean isFinish;
    
    public String errorMsg;
}
