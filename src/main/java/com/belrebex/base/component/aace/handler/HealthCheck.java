/*
 * Timer task that turns the state from ConnectHolder.checkConnect into a queued SndPkgNode. State
 * 1 sends a check packet (action 2), state 2 asks for a reconnect (action 3) and state 3 asks for
 * a connection check (action 4); other states do nothing.
 */
package com.belrebex.base.component.aace.handler;

import com.belrebex.base.component.aace.AaceMgr;
import com.belrebex.base.component.aace.ConnectHolder;
import com.belrebex.base.component.aace.model.SndPkgNode;

/**
 * 健康检查
 * 
 *
 */
public class HealthCheck implements TimerTask {

	protected long lastReconnect_ = 0;
	
	public HealthCheck() {
	}
	
	/**
	 * 发送健康检查消息包
	 */
	protected void doHealthCheck() {
		SndPkgNode sndPkgNode = new SndPkgNode(2, null, false);
		AaceMgr.get().send(sndPkgNode);
	}
	
	/**
	 * 重连前置
	 */
	void doReconnect() {
		long now = System.currentTimeMillis();
		// Reconnect and connection check share lastReconnect_, so at most one of them is queued
		// per connect-timeout interval.
		if( (now - lastReconnect_) < ConnectHolder.getConnectTimeout() ) {
			return;
		}
		
		SndPkgNode sndPkgNode = new SndPkgNode(3);
		AaceMgr.get().send(sndPkgNode);
		
		lastReconnect_ = now;
	}
	
	/**
	 * 进行连接状态检查
	 */
	void doCheckConnect() {
		long now = System.currentTimeMillis();
		if( (now - lastReconnect_) < ConnectHolder.getConnectTimeout() ) {
			return;
		}
		
		SndPkgNode sndPkgNode = new SndPkgNode(4);
		AaceMgr.get().send(sndPkgNode);
		
		lastReconnect_ = now;
	}
	
	@Override
	public void process(Object arg) {
		int state = ConnectHolder.get().checkConnect();
		switch(state) {
		case 1:
			doHealthCheck();
			break;
		case 2:
			doReconnect();
			break;
		case 3:
			doCheckConnect();
			break;
		default:
			break;
		}
	}
}
