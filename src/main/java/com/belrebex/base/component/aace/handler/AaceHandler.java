/*
 * Base for message handlers. Its constructor binds the AaceMgr singleton and then calls the
 * subclass's registerHandler, and process invokes the registered method on the registered handler
 * by reflection. Because registerHandler runs inside this constructor, subclass field initializers
 * have not run yet when it is called.
 */
package com.belrebex.base.component.aace.handler;

import com.belrebex.base.component.aace.AaceMgr;
import com.belrebex.base.component.aace.model.MethodInfo;
import com.belrebex.base.component.aace.packer.AaceHead;

import java.lang.reflect.Method;

/**
 * AACE处理类虚基类
 * 
 *
 */
public abstract class AaceHandler {

	/**
	 * AaceMgr实例引用
	 */
	protected AaceMgr aaceMgr_ = null;

	public AaceHandler() {
		aaceMgr_ = AaceMgr.get();
		registerHandler();
	}
	
	/**
	 * 消息处理程序
	 * 
	 * @param msg 需处理的业务数据
	 * @param head 消息头信息
	 * @param info 消息相关的接口信息
	 * @return 返回true表示处理成功，返回false表示处理不成功
	 * @see com.belrebex.base.component.aace.model.MethodInfo
	 */
	public boolean process(byte[] msg, AaceHead head, MethodInfo info) {
		if( info == null ) {
			return false;
		}
		
		Method method = null;
		// Mode 0 calls func(byte[]) and mode 2 calls func(byte[], AaceHead); any other mode
		// invokes nothing but still returns true.
		switch (info.getMode()) {

		case 0:
			// 直接调用
			try {
				// getMethod finds only public methods.
				method = info.getHandler().getClass().getMethod(info.getMethod(), byte[].class);
				method.invoke(info.getHandler(), new Object[] {msg});
			} catch (Throwable e) {
				return false;
			}
			break;
			
		case 2:
			// 带头信息直接调用
			try {
				method = info.getHandler().getClass().getMethod(info.getMethod(), byte[].class, AaceHead.class);
				method.invoke(info.getHandler(), msg, head);
			} catch (Throwable e) {
				return false;
			}
			break;
		}
		
		return true;
	}

	/**
	 * 注册接口
	 * 
	 * @return 返回true表示注册成功，返回false表示注册失败
	 */
	protected abstract boolean registerHandler();

}
