package com.belrebex.base.component.aace.handler;

import com.belrebex.base.component.aace.AaceMgr;
import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 异步调用操作类
 * 
 *
 */
public class AaceCaller {

	/**
	 * 调用的默认超时时间为10000毫秒
	 */
	public static final int DEFAULT_TIMEOUT = 10000;

	/**
	 * AaceMgr实例引用
	 */
	protected AaceMgr aaceMgr_;
	
	/**
	 * 构造函数
	 */
	public AaceCaller() {
		aaceMgr_ = AaceMgr.get();
	}
	
	/**
	 * 同步调用
	 * 
	 * @param ifname 调用的接口名称
	 * @param method 调用的接口方法
	 * @param reqdata 请求的业务数据
	 * @param timeout 接口调用的超时时间
	 * @param ensure true：保证投递到接收端，false：尽量投递到接收端
	 * @return 返回调用结果{@link com.belrebex.base.component.aace.model.ResponseNode ResponseNode}
	 * @see com.belrebex.base.component.aace.model.ResponseNode
	 */
	public ResponseNode invoke(String ifname, String method, byte[] reqdata, int timeout, boolean ensure) {
		ResponseNode rsp = aaceMgr_.syncRequest(ifname, method, reqdata, timeout, ensure);
		if( rsp.getRetcode()!=0 ) {
			return rsp;
		}

		return rsp;
	}

	/**
	 * 异步调用
	 * 
	 * @param ifname 调用的接口名称
	 * @param method 调用的接口方法
	 * @param reqdata 请求的业务数据
	 * @param callback 异步调用回调接口{@link com.belrebex.base.component.aace.callback.AaceCallback AaceCallback}
	 * @param timeout 接口调用的超时时间
	 * @param ensure true：保证投递到接收端，false：尽量投递到接收端
	 * @return 返回true表示调用成功，返回false表示调用失败
	 * @see com.belrebex.base.component.aace.callback.AaceCallback
	 */
	public boolean asyncCall(String ifname, String method, byte[] reqdata, AaceCallback callback, int timeout, boolean ensure) {
		if( aaceMgr_.asyncRequest(ifname, method, reqdata, callback, timeout, ensure) == 0 ) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 单子调用（无返回信息）
	 * 
	 * @param ifname 调用的接口名称
	 * @param method 调用的接口方法
	 * @param reqdata 请求的业务数据
	 * @param ensure true：保证投递到接收端，false：尽量投递到接收端
	 * @return 返回true表示调用成功，返回false表示调用失败
	 */
	public boolean notify(String ifname, String method, byte[] reqdata, boolean ensure) {
		if( aaceMgr_.notify(ifname, method, reqdata, ensure) == 0 ) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 同步调用（可靠性传输）
	 * 
	 * @param ifname 调用的接口名称
	 * @param method 调用的接口方法
	 * @param reqdata 请求的业务数据
	 * @param timeout 接口调用的超时时间
	 * @return 返回调用结果{@link com.belrebex.base.component.aace.model.ResponseNode ResponseNode}
	 * @see com.belrebex.base.component.aace.model.ResponseNode
	 */
	public ResponseNode invoke(String ifname, String method, byte[] reqdata, int timeout) {
		return invoke(ifname, method, reqdata, timeout, true);
	}
	
	/**
	 * 异步调用（可靠性传输）
	 * 
	 * @param ifname 调用的接口名称
	 * @param method 调用的接口方法
	 * @param reqdata 请求的业务数据
	 * @param callback 异步调用回调接口{@link com.belrebex.base.component.aace.callback.AaceCallback AaceCallback}
	 * @param timeout 接口调用的超时时间
	 * @return 返回true表示调用成功，返回false表示调用失败
	 * @see com.belrebex.base.component.aace.callback.AaceCallback
	 */
	public boolean asyncCall(String ifname, String method, byte[] reqdata, AaceCallback callback, int timeout) {
		return asyncCall(ifname, method, reqdata, callback, timeout, true);
	}

	/**
	 * 单子调用（无返回信息, 可靠性传输）
	 * 
	 * @param ifname 调用的接口名称
	 * @param method 调用的接口方法
	 * @param reqdata 请求的业务数据
	 * @return 返回true表示调用成功，返回false表示调用失败
	 */
	public boolean notify(String ifname, String method, byte[] reqdata) {
		return notify(ifname, method, reqdata, true);
	}
}
