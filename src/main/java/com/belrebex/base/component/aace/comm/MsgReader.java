/*
 * Runs a daemon loop that reads raw bytes from the socket ConnectHolder supplies and hands each
 * chunk to the manager's PkgHandler, which reassembles it into packets. While no socket is
 * available it keeps asking ConnectHolder. After a failed read it drops its reference, so the next
 * pass fetches a fresh socket.
 */
package com.belrebex.base.component.aace.comm;

import com.belrebex.base.component.aace.AaceMgr;
import com.belrebex.base.component.aace.ConnectHolder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * 消息接收线程
 * 
 *
 */
public class MsgReader extends Thread {

	/**
	 * 读取Socket数据的buffer最大值
	 */
	public static final int READ_BUFF_SIZE = 64*1024;
	
	/**
	 * 主控制类
	 */
	protected AaceMgr aaceMgr_;

	/**
	 * 构造函数
	 * 
	 * @param aaceMgr 主控制类
	 */
	public MsgReader(AaceMgr aaceMgr) {
		aaceMgr_ = aaceMgr;
		setDaemon(true);
		setName("AACE-MsgReader");
	}

	/**
	 * 读取消息并分发处理
	 * 
	 * @param transceiver 传输通道
	 * @param buffer 读取数据缓存
	 * @return 返回true表示成功处理，返回false表示错误
	 */
	private boolean readMsg(SocketChannel transceiver, ByteBuffer buffer) {
		// 接收数据
		byte[] data;
		int len = -1;
		((Buffer) buffer).clear();
		try {
			len = transceiver.read(buffer);
		} catch (IOException e) {
			len = -1;
		}

		// Zero bytes read, end-of-stream and an IOException all count as failure and release the
		// socket through AaceMgr.
		if (len <= 0) {
			// 释放失败的socket
			aaceMgr_.shutdown(transceiver);
			return false;
		}

		data = new byte[len];
		System.arraycopy(buffer.array(), 0, data, 0, len);
		aaceMgr_.getPkgHandler().add(data);

		return true;
	}

	@Override
	public void run() {
		SocketChannel transceiver = null;
		ByteBuffer buffer = ByteBuffer.allocate(READ_BUFF_SIZE);
		while (true) {
			if (transceiver == null) {
				transceiver = ConnectHolder.get().getSocket();
			}

			if (transceiver != null) {
				if (!readMsg(transceiver, buffer)) {
					transceiver = null;
				}
			}
		}
	}

}
