/*
 * Sends outgoing packets over one socket from a single worker thread. Other threads enqueue
 * SndPkgNode items into a queue of 128. run takes each node, gets a channel from the manager's
 * PrecallCheck and acts on its action code: 0 closes, 1 sends the framed message, 2 sends a
 * one-byte check, 3 reconnects and 4 re-checks the connection. A call to put made on the worker
 * thread itself is handled inline instead of being queued. formMsg frames each payload with
 * optional compression, a check code, optional AES encryption and then a header.
 */
package com.belrebex.base.component.aace.comm;

import com.belrebex.base.component.aace.AaceMgr;
import com.belrebex.base.component.aace.ConnectHolder;
import com.belrebex.base.component.aace.callback.PrecallCheck;
import com.belrebex.base.component.aace.model.SndPkgNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.SccommHead;
import com.belrebex.base.component.aace.security.AESCypher;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 消息发送线程
 * 
 *
 */
public class MsgSender extends Thread {

	/**
	 * 发送队列
	 */
	protected ArrayBlockingQueue<SndPkgNode> queue_ = new ArrayBlockingQueue<SndPkgNode>(128);

	/**
	 * AaceMgr实例引用
	 */
	protected AaceMgr aaceMgr_;

	/**
	 * 链接
	 */
	protected SocketChannel channel_;
	
	/**
	 * 线程ID
	 */
	protected long threadId_;

	/**
	 * 构造函数
	 * 
	 * @param aaceMgr aaceMgr
	 */
	public MsgSender(AaceMgr aaceMgr) {
		aaceMgr_ = aaceMgr;
		channel_ = null;
		// Stays -1 until run records the worker's id, which put uses to spot calls made from the
		// worker thread.
		threadId_ = -1;
		setName("AACE-MsgSender");
	}

	/**
	 * 向发送队列中放置一个待发送数据
	 * 
	 * @param node 待发送数据
	 * @return 返回true表示成功，返回false表示没有成功
	 */
	public boolean put(SndPkgNode node) {
		if (Thread.currentThread().getId() == threadId_) {
			if (node.getAction() == 0) {
				if (channel_ != null) {
					try {
						channel_.close();
					} catch (IOException e) {
					}
				}
				channel_ = null;
				return true;
			} else {
				channel_ = ConnectHolder.get().getSocket();
				if (channel_ == null) {
					return false;
				} else {
					return writeMsg(formMsg(node.getMessage()));
				}
			}
		} else {
			try {
				// A full queue makes put return false rather than wait.
				if( queue_.remainingCapacity() > 0 ) {
					queue_.put(node);
					return true;
				} else {
					return false;
				}
			} catch (Exception e) {
				return false;
			}
		}
	}
	
	/**
	 * 向链接中写数据
	 * 
	 * @param data 写入的数据
	 * @return 返回true表示成功，返回false表示没有成功
	 */
	protected boolean writeMsg(byte[] data) {
		if (channel_ == null) {
			return false;
		}

		ByteBuffer buffer = ByteBuffer.wrap(data);
		
		// A channel write may send only part of the buffer, so it is repeated until nothing
		// remains.
		while (buffer.hasRemaining()) {
			try {
				channel_.write(buffer);
			} catch (IOException e) {
	            // 释放失败的socket
	            ConnectHolder.get().shutdown(channel_);
				channel_ = null;
				return false;
			}
		}

		return true;
	}
	
	/**
	 * 对传输的数据进行处理（压缩、加密等）
	 * 
	 * @param data 待处理的数据
	 * @return 返回实际待发送数据
	 */
	protected byte[] formMsg(byte[] data) {
		if (data == null || data.length == 0) {
			// A null or empty payload becomes one zero byte, which PkgHandler on the receiving
			// side reads as a zero length, i.e. a check packet.
			return new byte[]{0};
		}

		SccommHead head = new SccommHead();
		
		// 压缩数据
		if( data.length >= 10*1024) {
			// Payloads of 10240 bytes or more are compressed. The result is kept, with flag 2,
			// only if it is shorter, and a compression error leaves the data unchanged.
			try {
				byte[] buffer = PackData.compressData(data, 0);
				if( buffer!=null && buffer.length < data.length ) {
					data = buffer;
					head.setFlag((byte)2);
				}
			} catch(Exception e ) {}
		}
		
		// 填充校验码
		head.setCc(PackData.calcCheckCode(data, 0));
		
		// 加密数据
		AESCypher cypher = ConnectHolder.get().getAesCypher();
		// Encryption comes after the check code, so the code covers unencrypted data and
		// MsgDispatcher.preProcess verifies it after decrypting.
		if( cypher != null ) {
			byte[] encrypt = cypher.encrypt(data);
			if( encrypt != null ) {
				// The OR keeps the compression bit: flag 2 becomes 3 when both apply.
				head.setFlag((byte)(head.getFlag() | 0x01));
				data = encrypt;
			}
		}

		// 封装报文头部
		byte[] head_data = head.packData(data.length);

		byte[] buffer = new byte[head_data.length + data.length];
		System.arraycopy(head_data, 0, buffer, 0, head_data.length);
		System.arraycopy(data, 0, buffer, head_data.length, data.length);

		return buffer;
	}

	/**
	 * 清除队列中待发送的消息
	 */
	public void clear() {
		queue_.clear();
	}

	/**
	 * 线程运行程序
	 */
	@Override
	public void run() {
		SndPkgNode sndPkgNode;
		threadId_ = Thread.currentThread().getId();
		byte[] buffer;
		boolean success;
		PrecallCheck precall;
		while (true) {
			sndPkgNode = null;
			try {
				sndPkgNode = queue_.take();
			} catch (InterruptedException e) {
			}
			
			if (sndPkgNode == null) {
				continue;
			}
			
			// 仅在写入失败时重试
			success = true;
			// The loop repeats only after a failed write, and a node whose send time is more than
			// 10000 ms ago is dropped.
			do {
				if ((System.currentTimeMillis() - sndPkgNode.getSendTime()) <= 10000 ) {
					
					precall = aaceMgr_.getPrecallCheck();

					// With no PrecallCheck or a null channel, the thread sleeps 1 s and tries the
					// same node again.
					if (precall != null && (channel_ = precall.check(false, sndPkgNode.getCheckLogin())) != null) {
						int action = sndPkgNode.getAction();

						// Actions 0, 3 and 4 only manage the connection and leave buffer null, so
						// nothing is written.
						buffer = null;
						switch (action) {

						case 1:				// 发送消息
							buffer = formMsg(sndPkgNode.getMessage());
							break;

						case 2:				// 检查
							buffer = new byte[]{0};
							break;

						case 0:				// 关闭链接
							if (sndPkgNode.getChannel() != null) {
								ConnectHolder.get().shutdown(sndPkgNode.getChannel());
							} else {
								if (channel_ != null) {
									try {
										channel_.close();
									} catch (IOException e) {
									}
								}
								channel_ = null;
							}
							break;

						case 3:				// 重连
							if (channel_ != null) {
								ConnectHolder.get().shutdown(channel_);
							}
							channel_ = precall.check(true, sndPkgNode.getCheckLogin());
							break;

						case 4:				// 检查连接
							channel_ = precall.check(false, sndPkgNode.getCheckLogin());
							break;
						}
						
						if (buffer != null) {
							success = writeMsg(buffer);
						}
					} else {
				        try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
						}
					}
				} else {
					break;
				}

			} while (!success); 
		}
	}

}
