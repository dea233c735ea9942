/*
 * Worker thread that runs each queued RequestNode's callback with its response, off the thread
 * that queued it. put never blocks and refuses new entries once 128 are waiting.
 */
package com.belrebex.base.component.aace.handler;

import com.belrebex.base.component.aace.model.RequestNode;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * 异步回调处理类
 * 
 *
 */
public class CallbackHandler extends Thread {

	/**
	 * 已接收的异步调用队列
	 */
	protected ArrayBlockingQueue<RequestNode> queue_ = new ArrayBlockingQueue<RequestNode>(128);

	/**
	 * 构造函数
	 */
	public CallbackHandler() {
		setName("AACE-CallbackHandler");
	}
	
	/**
	 * 向处理队列中放入已接收的异步调用
	 * 
	 * @param rspNode 已接收的异步调用
	 * @return 返回true表示是有效异步调用，返回false表示<b>不是</b>有效异步调用
	 */
	public boolean put(RequestNode rspNode) {
		try {
			if( queue_.size() < 128 ) {
				return queue_.add(rspNode);
			} else {
				return false;
			}
		} catch( Throwable t) {
			return false;
		}
	}
	
	/**
	 * 处理异步调用
	 */
	@Override
	public void run() {
		RequestNode rspNode = null;
		while(true) {
			try {
				rspNode = queue_.take();
				if(rspNode != null)rspNode.getCallback().__process(rspNode.getResponse());
			} catch (Exception e) {
				// Errors from a callback are printed and the loop continues, so later callbacks
				// still run.
				e.printStackTrace();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

}
