/*
 * Takes received packets from a queue of 128 on a daemon thread and routes them. For each packet
 * it strips the SccommHead, then decrypts, verifies the check code and decompresses the body,
 * reversing MsgSender.formMsg, and then parses an AaceHead. A response (call type 1) is matched to
 * a pending RequestNode and either wakes a waiting synchronous caller or runs its callback on this
 * thread. Any other packet goes to the AaceHandler registered in InterfaceMgr.
 */
package com.belrebex.base.component.aace.handler;

import com.belrebex.base.component.aace.AaceMgr;
import com.belrebex.base.component.aace.ConnectHolder;
import com.belrebex.base.component.aace.model.MethodInfo;
import com.belrebex.base.component.aace.model.RequestNode;
import com.belrebex.base.component.aace.packer.AaceHead;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.SccommHead;
import com.belrebex.base.component.aace.security.AESCypher;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * 业务消息线程调度程序
 * 
 *
 */
public class MsgDispatcher extends Thread {

	/**
	 * 接收的消息队列
	 */
	protected ArrayBlockingQueue<byte[]> queue_ = new ArrayBlockingQueue<byte[]>(128);

	/**
	 * AaceMgr实例引用
	 */
	protected AaceMgr aaceMgr_;

	/**
	 * 构造函数
	 */
	public MsgDispatcher(AaceMgr aaceMgr) {
		aaceMgr_ = aaceMgr;
		setName("AACE-MsgDispatcher");
		setDaemon(true);
	}

	/**
	 * 调用消息处理
	 * 
	 * @param msg 接收到的消息
	 * @return 返回true表示成功，返回false表示没有成功
	 */
	public boolean callHandler(byte[] msg, AaceHead head) {
		boolean ret = true;
		MethodInfo info = new MethodInfo();
		// Only a failed lookup returns false; the handler's own process result is ignored.
		if( aaceMgr_.getInterfaceMgr().getHandler(head.getInterface(), head.getMethod(), info) != 0 ) {
			ret = false;
		} else {
			info.getHandler().process(msg, head, info);
		}

		return ret;
	}
	
	/**
	 * 接收数据的预处理，主要做的事情是解压和解密
	 * 
	 * @param msg 接收的数据
	 * @return 返回接收到的数据
	 */
	public byte[] preProcess(byte[] msg) {
		byte[] out = msg;
		SccommHead head = new SccommHead();
		int pos = head.unpackData(msg);
		if( pos != 0 ) {
			return null;
		}
		
		// getInCursor is the offset just past the header, where the body starts.
		pos = head.getInCursor();
		out = new byte[msg.length - pos];
		System.arraycopy(msg, pos, out, 0, out.length);
		
		// 解密操作
		if( (head.getFlag() & 0x01) != 0) {
			AESCypher cypher = ConnectHolder.get().getAesCypher();
			// With no cypher configured, an encrypted body is left as is and goes on to the
			// check-code test.
			if( cypher != null ) {
				out = cypher.decrypt(out);
				if( out == null ) {
					return null;
				}
			}
		}
		
		// 校验码检查
		int code = PackData.calcCheckCode(out, 0);
		// The sender computed the code after compressing and before encrypting, so it is checked
		// between decrypting and decompressing.
		if( head.getCc() != code ) {
			return null;
		}
		
		// 解压操作
		if( (head.getFlag() & 0x02) != 0 ) {
			try {
				out = PackData.decompressData(out, 0);
			} catch( Exception e ) {
				out = null;
			}
			if( out == null ) {
				return null;
			}
		}
		
		return out;
	}
	
	/**
	 * 处理收到的报文
	 * 
	 * @param msg 报文
	 */
	public boolean handlePackage(byte[] msg) {
		boolean ret = false;
		msg = preProcess(msg);
		if( msg == null ) {
			return false;
		}
		
		AaceHead head = new AaceHead();
		
		PackData pd = new PackData();
		pd.resetInBuff(msg);
		try {
			head.unpackData(pd);
		} catch (PackException e) {
			return false;
		}
		
		// 有效数据
		int data_pos = pd.getInCursor();
		byte[] body = new byte[msg.length - data_pos];
		System.arraycopy(msg, data_pos, body, 0, body.length);
		
		if( head.getCallType() == 1 ) {
			// 调用响应
			RequestNode rsp_node = aaceMgr_.getRequestMgr().removeRequest(head.getSeqId(), head.getInterface(), head.getMethod());
			// A response with no pending request matching its sequence id, interface and method is
			// dropped.
			if( rsp_node == null ) {
				ret = false;
			} else {
				// Result fields are filled before signalling, so the woken waiter sees them.
				rsp_node.getResponse().setRetcode(0);
				rsp_node.getResponse().setRspdata(body);
				
				if(rsp_node.getMode() == 0) {
					rsp_node.getEvent().lock();
					rsp_node.getEvent().signal();
					rsp_node.getEvent().unlock();
				} else {
					if( rsp_node.getCallback() != null ) {
						try {
							// Callback errors are swallowed so they cannot stop the dispatcher.
							rsp_node.getCallback().__process(rsp_node.getResponse());
						} catch( Throwable t) {}
					}
				}
				
				ret = true;
			}
			
		} else {
			// 调用
			callHandler(body, head);
			ret = true;
		}
		
		return ret;
	}

	/**
	 * 向接收队列中放置一个接收数据
	 * 
	 * @param node 接收到的数据
	 * @return 返回true表示成功，返回false表示没有成功
	 */
	public boolean put(byte[] node) {
		try {
			// Blocks while the queue is full, which pauses the caller until the dispatcher catches
			// up.
			queue_.put(node);
		} catch (InterruptedException e) {
			return false;
		}
		return true;
	}

	/**
	 * 线程运行程序
	 */
	@Override
	public void run() {
		byte[] rcvPkgNode = null;
		while (true) {
			try {
				rcvPkgNode = queue_.take();
			} catch (InterruptedException e) {
				continue;
			}

			if (rcvPkgNode != null) {
				handlePackage(rcvPkgNode);
			}
		}
	}

}
