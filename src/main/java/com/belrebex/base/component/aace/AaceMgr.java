/*
 * Singleton messaging core: initialize() starts the sender, reader, dispatcher and timer workers
 * once, and each syncRequest, asyncRequest or notify call becomes one packet (a packed AaceHead
 * followed by the caller's bytes) queued on msgSender_. Sync and async calls first register a
 * fresh sequence id with requestMgr_. If sending fails, that registration is removed and its
 * callback gets -90002. Incoming bytes reach the dispatcher through onMessageRecv, and shutdown
 * and exit close the connection through ConnectHolder.
 */
package com.belrebex.base.component.aace;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.callback.PrecallCheck;
import com.belrebex.base.component.aace.callback.ShutdownCallback;
import com.belrebex.base.component.aace.comm.MsgReader;
import com.belrebex.base.component.aace.comm.MsgSender;
import com.belrebex.base.component.aace.comm.PkgHandler;
import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.handler.HealthCheck;
import com.belrebex.base.component.aace.handler.InterfaceMgr;
import com.belrebex.base.component.aace.handler.MsgDispatcher;
import com.belrebex.base.component.aace.handler.RequestMgr;
import com.belrebex.base.component.aace.handler.TimerHandler;
import com.belrebex.base.component.aace.model.Event;
import com.belrebex.base.component.aace.model.RequestNode;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.model.SndPkgNode;
import com.belrebex.base.component.aace.packer.AaceHead;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.component.ApplicationContext;

import java.nio.channels.SocketChannel;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class AaceMgr
{
	public static final byte CALL_REQUEST = 0;
	public static final byte CALL_RESPONSE = 1;
	public static final byte CALL_NOTIFY = 2;

	public static final int CALL_SYNC = 0;
	public static final int CALL_ASYNC = 1;

	/**
	 * Low part of every sequence id; it is incremented once per id and reset to 0 when it
	 * overflows to a negative value.
	 */
	private static AtomicInteger counter_ = new AtomicInteger(0); 
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile AaceMgr uniqInstance = null;

	protected boolean initialized_ = false;
	private PrecallCheck precallCheck_ = null;

	protected MsgReader msgReader_ = new MsgReader(this);
	protected PkgHandler pkgHandler_ = new PkgHandler(this);
	protected MsgSender msgSender_ = new MsgSender(this);
	protected InterfaceMgr interfaceMgr_ = new InterfaceMgr();
	protected MsgDispatcher dispatcher_ = new MsgDispatcher(this);
	protected RequestMgr requestMgr_ = new RequestMgr(this);
	protected HealthCheck healthCheck_ = new HealthCheck();
	protected TimerHandler timerHandler_ = new TimerHandler();

	public static final int INTER_SERVER = 0;
	public static final int INTER_PROC = 1;
	public static final int INTER_AGENT = 2;

	public static final int CLOSE_FD = 0;
	public static final int MESSAGE_SEND = 1;
	public static final int HEALTH_CHECK = 2;	
	public static final int RECONNECT = 3;
	public static final int CONN_CHECK = 4;

	protected AaceMgr()
	{
	}

	public static AaceMgr get()
	{
		// Lock-free fast path: volatile makes an assigned instance visible to other threads, so
		// the lock is taken only while it is still null.
		if (uniqInstance != null)
				return uniqInstance;

		uniqLock_.lock();
		// This early return releases uniqLock_ itself, because the unlock below is only reached on
		// the creating path.
		if (uniqInstance != null)
		{
				uniqLock_.unlock();
				return uniqInstance;
		}

		uniqInstance = new AaceMgr();
		uniqLock_.unlock();

		return uniqInstance;
	}

	public PkgHandler getPkgHandler() { return pkgHandler_; }
	public InterfaceMgr getInterfaceMgr() { return interfaceMgr_; }
	public RequestMgr getRequestMgr() { return requestMgr_; }

	/**
	 * Synchronized and guarded by initialized_, so repeated or concurrent calls start the workers
	 * and schedule the two timer tasks only once.
	 */
	public synchronized boolean initialize()
	{
		if (initialized_) return true;

		msgSender_.start();
		msgReader_.start();
		dispatcher_.start();
		timerHandler_.addTask(requestMgr_, 1000);
		timerHandler_.addTask(healthCheck_, 5000);
		timerHandler_.start();
		initialized_ = true;

		return true;
	}

	/**
	 * With a channel, a CLOSE_FD package carrying that channel is queued on msgSender_; with null,
	 * ConnectHolder closes the connection itself. pkgHandler_ is cleared in both cases.
	 */
	public void shutdown(SocketChannel ch)
	{
		// clear message channel
		if (ch != null)
		{
			SndPkgNode pkg = new SndPkgNode(CLOSE_FD, null, false);
			pkg.setChannel(ch);
			msgSender_.put(pkg);
		}//if
		else
			ConnectHolder.get().shutdownConnect();

		pkgHandler_.clear();
	}

	// exit by user
	public void exit()
	{
		LogUtil.login("AaceMgr.exit", "user connect exit");

		msgSender_.clear();
		pkgHandler_.clear();

		// Reconnect is turned off before the shutdown call, so the holder is already in
		// no-reconnect state when the connection drops.
		ConnectHolder.get().disableReconnect();
		ConnectHolder.get().shutdown(null);
	}

	// interface management
	public boolean registerHandler(String interfaceName, String method, AaceHandler handler,String handlerName, int interfaceType)
	{
		return interfaceMgr_.registerHandler(interfaceName, method, handler, handlerName,interfaceType);
	}

	// send request
	protected int Request(long seqId, int callType, String interfaceName, String method, byte[] data, boolean forceWrite)
	{
		// CALL_REQUEST and CALL_SYNC are both 0, so asyncRequest calls also fail fast here when
		// offline. Only notify (2) skips this branch. Removing the request first unregisters it,
		// so the callback below is its one error report, and any Throwable it throws is swallowed.
		if (!NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance()) && callType == CALL_SYNC)
		{
			RequestNode rn = requestMgr_.removeRequest(seqId, interfaceName, method);
			if (rn == null) return -90002;

			if (rn.getCallback() != null)
			{
				rn.setResponse(new ResponseNode(-90002));
				try { rn.getCallback().__process(rn.getResponse()); } catch (Throwable e) {}
			}//if

			return -90002;
		}//if

		AaceHead head = new AaceHead();
		head.setCallType((byte)callType);
		head.setSeqId(seqId);
		head.setInterface(interfaceName);
		head.setMethod(method);

		// Head and payload share one array: a 30-byte head and 100-byte data give 130 bytes, with
		// data copied from wherever packing left the cursor. data must be non-null, since its
		// length is read.
		byte[] packet = new byte[head.size() + data.length];
		PackData pkdata = new PackData();
		pkdata.resetOutBuff(packet);
		head.packData(pkdata);

		System.arraycopy(data, 0, packet, pkdata.getOutCursor(), data.length);

		SndPkgNode pkg = new SndPkgNode(MESSAGE_SEND, packet, forceWrite);

		// The network is checked again here; when it is down, put is never called. A false from
		// put also falls through to the failure path.
		if (NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance()) && msgSender_.put(pkg)) return 0;

		if (callType == CALL_SYNC)
		{
			RequestNode rn = requestMgr_.removeRequest(seqId, interfaceName, method);
			if (rn == null) return -90002;

			if (rn.getCallback() != null)
			{
				rn.setResponse(new ResponseNode(-90002));
				try { rn.getCallback().__process(rn.getResponse()); } catch (Throwable e) {}		
			}//if			
		}//if

		return -90002;
	}

	/**
	 * Seconds since the epoch are shifted left 31 bits and the counter is added: at 1000 s with
	 * counter 5 this gives 1000*2^31+5 = 2147483648005. When incrementAndGet wraps past
	 * Integer.MAX_VALUE, the counter restarts at 0.
	 */
	private static long genSeqId()
	{
		int postfix = counter_.incrementAndGet();

		if (postfix < 0)
		{
			counter_.set(0);
			postfix = 0;
		}//if

		return ((System.currentTimeMillis() / 1000) << 31) + postfix;
	}

	public ResponseNode syncRequest(String interfaceName, String method, byte[] data, int timeo, boolean forceWrite)
	{
		int reterr;
		Event event = new Event();
		long seqId = genSeqId();
		ResponseNode response = new ResponseNode(-90001);

		// Whenever addRequest returns false, a new id is drawn until one is accepted.
		while (!requestMgr_.addRequest(seqId, interfaceName, method, event, response, timeo))
			seqId = genSeqId();

		// The event lock is held from before the send until timeWait. The finally releases it on
		// every path, including the early error return.
		event.lock();

		try
		{
			reterr = Request(seqId, CALL_SYNC, interfaceName, method, data, forceWrite);

			if (reterr != 0)
			{
				response.setRetcode(reterr);
				return response;
			}//if

			// The response object registered with requestMgr_ is returned as it is; it still reads
			// -90001 unless a code was set on it before the wait ended.
			event.timeWait(timeo);
		}//try
		finally
		{
			event.unlock();
		}//finally

		return response;
	}

	public int asyncRequest(String interfaceName, String method, byte[] data, AaceCallback cb, int timeo, boolean forceWrite)
	{
		long seqId = genSeqId();

		while (!requestMgr_.addRequest(seqId, interfaceName, method, cb, timeo))
			seqId = genSeqId();

		int reterr;
		reterr = Request(seqId, CALL_REQUEST, interfaceName, method, data, forceWrite);

		if (reterr != 0) return reterr;
		return 0;
	}

	public int notify(String interfaceName, String method, byte[] data, boolean forceWrite)
	{
		// Seq id 0 and nothing is registered, so a failed notify only returns -90002.
		return Request(0, CALL_NOTIFY, interfaceName, method, data, forceWrite);
	}

	public void addShutdownCallback(ShutdownCallback callback)
	{
		ConnectHolder.get().addCallback(callback);
	}

	public void onHealthCheck()
	{
		ConnectHolder.get().updateActTime();
	}

	public void onMessageRecv(byte[] data)
	{
		// If the dispatcher refuses the data, the connection is shut down and the activity time is
		// not refreshed.
		if (!dispatcher_.put(data))
		{
			shutdown(null);
			return;
		}

		ConnectHolder.get().updateActTime();
	}
	
	public boolean send(SndPkgNode pkg)
	{
		return msgSender_.put(pkg);
	}
	
	public PrecallCheck getPrecallCheck() {
		return precallCheck_;
	}

	public void setPrecallCheck(PrecallCheck precallCheck_) {
		this.precallCheck_ = precallCheck_;
	}
}
