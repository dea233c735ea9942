/*
 * Unit of work that TimerHandler runs on its own thread with the registered param.
 */
package com.belrebex.base.component.aace.handler;

/**
 * 定时任务接口
 */
public interface TimerTask {
	void process(Object param);
}
