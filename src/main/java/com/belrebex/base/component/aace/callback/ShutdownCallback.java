/*
 * Declares one no-argument listener method for shutdown notification.
 */
package com.belrebex.base.component.aace.callback;

/**
 * 注册关闭监听回调接口
 *
 */
public interface ShutdownCallback
{
	void onShutdown();
}
