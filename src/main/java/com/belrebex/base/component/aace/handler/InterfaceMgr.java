package com.belrebex.base.component.aace.handler;

import com.belrebex.base.component.aace.model.MethodInfo;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * AACE消息处理类注册管理类
 * 
 *
 */
public class InterfaceMgr {
	
	/**
	 * 函数手柄
	 * 
	 *
	 */
	private static class MethodNode {
		
		// 函数
		private String func_;
		
		// 处理模式
		private int mode_;
		
		/**
		 * 构造函数
		 * 
		 * @param func 函数
		 * @param mode 处理模式
		 */
		public MethodNode(String func, int mode) {
			func_ = func;
			mode_ = mode;
		}
	}
	
	/**
	 * 函数集
	 * 
	 *
	 */
	private static class InterfaceNode {
		
		// 处理类
		private AaceHandler handler_;
		
		// 函数列表
		HashMap<String, MethodNode> methodMap_;

		/**
		 * 构造函数
		 * 
		 * @param handler 接口的处理类
		 */
		public InterfaceNode(AaceHandler handler) {
			handler_ = handler;
			methodMap_ = new HashMap<String, InterfaceMgr.MethodNode>();
		}
		
		/**
		 * 注册入接口表里面
		 * 
		 * @param method 接口方法
		 * @param func 实际的处理函数
		 * @param mode 处理模式
		 */
		public void addMethod(String method, String func, int mode) {
			MethodNode mnode = new MethodNode(func, mode);
			methodMap_.put(method, mnode);
		}
		
		/**
		 * 根据函数查找接口
		 * 
		 * @param method 待查找的函数名称
		 * @return 返回找到的接口
		 */
		public MethodNode getMethod(String method) {
			return methodMap_.get(method);
		}

		public AaceHandler getHandler() {
			return handler_;
		}

		public void setHandler(AaceHandler handler) {
			handler_ = handler;
		}
	}
	
	/**
	 * 接口注册互斥锁
	 */
	private ReentrantReadWriteLock lock_ = new ReentrantReadWriteLock();

	/**
	 * 接口HashMap
	 */
	protected HashMap<String, InterfaceNode> interfaceMap_;

	/**
	 * 构造函数
	 */
	public InterfaceMgr() {
		interfaceMap_ = new HashMap<String, InterfaceMgr.InterfaceNode>();
	}

	/**
	 * 注册消息处理类
	 * 
	 * @param ifname 接口名称
	 * @param method 接口处理方法
	 * @param handler 注册的处理类
	 * @param func 实际的执行方法
	 * @param mode 处理模式
	 * @return 返回true表示注册成功，返回false表示注册失败
	 */
	public boolean registerHandler(String ifname, String method, AaceHandler handler, String func, int mode) {
		lock_.writeLock().lock();
	
		boolean ret = false;
		InterfaceNode inode = interfaceMap_.get(ifname);
		
		if( inode == null ) {
			// 没有注册过
			inode = new InterfaceNode(handler);
			inode.addMethod(method, func, mode);
			
			interfaceMap_.put(ifname, inode);
			
			ret = true;
		} else if( !inode.methodMap_.containsKey(method) ){
			// 还没有此接口，增加此接口
			inode.addMethod(method, func, mode);
			ret = true;
		}
		
		lock_.writeLock().unlock();
		
		return ret;
	}

	/**
	 * 获取接口的处理类
	 * 
	 * @param ifname 接口名称
	 * @param method 接口处理方法
	 * @param info 找到的接口相关信息
	 * @return 返回0表示获取成功，返回非0表示失败
	 * @see com.belrebex.base.component.aace.model.MethodInfo
	 */
	public int getHandler(String ifname, String method, MethodInfo info) {
		
		lock_.readLock().lock();
		
		int ret = 0;
		InterfaceNode inode = interfaceMap_.get(ifname);
		if( inode == null ) {
			// 找不到接口
			ret = -90003;
		} else {
			MethodNode mnode = inode.getMethod(method);
			if( mnode == null ) {
				// 找不到方法
				ret = -90004;
			} else {
				info.setHandler(inode.getHandler());
				info.setMethod(mnode.func_);
				info.setMode(mnode.mode_);
			}
		}
		
		lock_.readLock().unlock();
		
		return ret;
	}
}
