/*
 * Tracks in-flight requests by seq and fails the ones that timeQueue_ hands back from get.
 * addRequest stores a RequestNode in requestMap_, then queues the seq in timeQueue_; removeRequest
 * undoes both. process runs as a TimerTask and reads seqs from timeQueue_. For each seq still in
 * the map, it sets -90001 on the response before signalling the Event or running the callback.
 * Both paths take the node out under the same write lock, so each node reaches only one of them.
 */
package com.belrebex.base.component.aace.handler;

import com.belrebex.base.component.aace.AaceMgr;
import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.Event;
import com.belrebex.base.component.aace.model.RequestNode;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.model.TimerQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** 请求处理管理类 */
public class RequestMgr implements TimerTask{
	public RequestMgr(AaceMgr mgr){
		aaceMgr_ = mgr;
	}

	/** 添加阻塞回调请求 */
	public boolean addRequest(long seq, String anInterface, String method, Event event,
			ResponseNode rspNode, int timeout) {
		// A duplicate seq is refused before anything is queued, so the first request's timeout
		// entry is left untouched.
		if (!AddRequest(seq, new RequestNode(anInterface, method, event, rspNode))){
			return false;
		}
		SetTimeoutQueue(seq, timeout);
		return true;
	}

	/** 添加非阻塞回调请求 */
	public boolean addRequest(long seq, String anInterface, String method, AaceCallback callback, int timeout) {
		if (!AddRequest(seq, new RequestNode(anInterface, method, callback))){
			return false;
		}
		SetTimeoutQueue(seq, timeout);
		return true;
	}

	/** 移除请求 */
	public RequestNode removeRequest(long seq, String anInterface, String method) {
		// On an unknown seq or a mismatch, null is returned and the timeout entry stays queued.
		RequestNode requestNode = RemoveRequest(seq, anInterface, method);
		if (requestNode == null) {
			return null;
		}
		ResetTimeoutQueue(seq);
		return requestNode;
	}

	protected boolean AddRequest(long seq, RequestNode req) {
		reqLock_.writeLock().lock();
		if (requestMap_.containsKey(seq)) {
			reqLock_.writeLock().unlock();
			return false;
		}

		requestMap_.put(seq, req);
		reqLock_.writeLock().unlock();
		return true;
	}

	protected RequestNode RemoveRequest(long seq, String anInterface, String method) {
		reqLock_.writeLock().lock();
		RequestNode requestNode = requestMap_.get(seq);

		if (requestNode == null) {
			reqLock_.writeLock().unlock();
			return null;
		}

		// && binds tighter than ||, so either mismatch rejects; a null argument skips its check,
		// which lets RemoveRequest(seq) match any node.
		if (anInterface != null && !requestNode.interface_.equals(anInterface) 
				|| method != null && !requestNode.method_.equals(method)) {
			reqLock_.writeLock().unlock();
			return null;
		}

		requestMap_.remove(seq);
		reqLock_.writeLock().unlock();
		return requestNode;
	}

	protected RequestNode RemoveRequest(long seq) {
		return RemoveRequest(seq, null, null);
	}

    protected void SetTimeoutQueue(long seq, int timeout) {
        queLock_.lock();
        timeQueue_.insert(seq, timeout);
        queLock_.unlock();
    }

    protected void ResetTimeoutQueue(long seq) {
        queLock_.lock();
        timeQueue_.remove(seq);
        queLock_.unlock();
    }

	@Override
    public void process(Object param) {
		queLock_.lock();
        // Only the queue read holds queLock_; requests are finished after its release, so
        // callbacks never run under it.
        ArrayList<Long> result = timeQueue_.get(10000);
        queLock_.unlock();
        if (result == null) {
            return;
        }
        
        Iterator<Long> itor = result.iterator();
        while (itor.hasNext()) {
        	long seq = itor.next();
            RequestNode requestNode = RemoveRequest(seq);
            // 响应可能已先于超时到达并被移除
            if (requestNode == null) {
            	continue;
            }
            requestNode.response_.setRetcode(-90001);
            // Mode 0 nodes are woken through their Event; other modes run the callback, if set, on
            // this timer thread.
            if (requestNode.getMode() == 0) {
            	requestNode.event_.lock();
            	requestNode.event_.signal();
            	requestNode.event_.unlock();
            } else {
            	if (requestNode.getCallback() != null) {
					// Swallowed so one failing callback does not stop the rest of the batch from
					// being finished.
					try {
						requestNode.getCallback().__process(requestNode.response_);
					} catch (Throwable e) {
					}
            	}
            }
        }
    }
	
	protected HashMap<Long, RequestNode> requestMap_ = new HashMap<Long, RequestNode>();
	protected ReentrantReadWriteLock reqLock_ = new ReentrantReadWriteLock();
	
    protected TimerQueue<Long> timeQueue_ = new TimerQueue<Long>();
    protected ReentrantLock queLock_ = new ReentrantLock();

	protected AaceMgr aaceMgr_;
}
