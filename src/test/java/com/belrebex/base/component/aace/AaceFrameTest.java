/*
 * Runs the AACE message stack on Robolectric, using a sender subclass that keeps outgoing packets
 * in a queue instead of writing them. The first test runs a getLoginServer call on a worker thread
 * and decodes the captured request header. It then builds a matching reply, frames it with the
 * sender's own framing and feeds it to the package handler in two pieces, and checks that the
 * blocked call returns 0 with the decoded address. The second test queues an async request, lets
 * the request manager sweep it without a reply, and expects RET_TIMEOUT at the callback.
 */
package com.belrebex.base.component.aace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.comm.MsgSender;
import com.belrebex.base.component.aace.imallot.IMAllotClient;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.model.SndPkgNode;
import com.belrebex.base.component.aace.packer.AaceHead;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.component.ApplicationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A request frame goes out through the sender; the reply frame is read back and wakes the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AaceFrameTest {

    /** Keeps what the client sends and frames bytes the way the sender writes them. */
    static class CapturingSender extends MsgSender {
        /**
         * The queue is bounded to 8, and offer returns false instead of blocking when it is full,
         * so put then reports failure to the caller.
         */
        final BlockingQueue<SndPkgNode> sent = new ArrayBlockingQueue<SndPkgNode>(8);

        CapturingSender(AaceMgr mgr) {
            super(mgr);
        }

        @Override
        public boolean put(SndPkgNode node) {
            return sent.offer(node);
        }

        /**
         * Exposes the protected formMsg so the test frames a reply exactly as the sender frames
         * what it writes.
         */
        byte[] frame(byte[] packet) {
            return formMsg(packet);
        }
    }

    @Test
    public void replyFrameReachesTheWaitingRequest() throws Exception {
        ApplicationContext.setInstance(RuntimeEnvironment.getApplication());
        AaceMgr mgr = AaceMgr.get();
        CapturingSender sender = new CapturingSender(mgr);
        // With the capturing sender in place, the request lands in the queue where the test can
        // read it.
        mgr.msgSender_ = sender;
        // AaceMgr.get returns a shared manager, so its dispatcher thread may already be running
        // from an earlier test, and starting a Thread twice throws IllegalThreadStateException.
        if (!mgr.dispatcher_.isAlive()) {
            mgr.dispatcher_.start();
        }

        ExecutorService caller = Executors.newSingleThreadExecutor();
        final ArrayList<String> addresses = new ArrayList<String>();
        // The call waits for its reply, so it runs on its own thread while this thread plays the
        // server.
        Future<Integer> call = caller.submit(() -> IMAllotClient.get().getLoginServer("allot.example", addresses));

        SndPkgNode request = sender.sent.poll(5, TimeUnit.SECONDS);
        assertNotNull(request);
        PackData in = new PackData();
        in.resetInBuff(request.getMessage());
        AaceHead head = new AaceHead();
        head.unpackData(in);
        assertEquals("getLoginServer", head.getMethod());

        AaceHead rspHead = new AaceHead();
        rspHead.setCallType(AaceMgr.CALL_RESPONSE);
        // The reply reaches the waiting request through this sequence id, so it must echo the
        // request's.
        rspHead.setSeqId(head.getSeqId());
        rspHead.setInterface(head.getInterface());
        rspHead.setMethod(head.getMethod());
        // The 64 spare bytes past the header hold the small body. Only the bytes up to the out
        // cursor are copied and framed.
        byte[] packet = new byte[rspHead.size() + 64];
        PackData out = new PackData();
        out.resetOutBuff(packet);
        rspHead.packData(out);
        out.packInt(0);
        out.packByte((byte) 1);
        out.packByte((byte) 4);
        out.packByte((byte) 3);
        out.packInt(1);
        // The client decodes this one string into the one element of addresses, as the final
        // assertion checks.
        out.packString("登录服务器");
        byte[] frame = sender.frame(Arrays.copyOf(packet, out.getOutCursor()));

        // the reader may get the frame in pieces
        mgr.getPkgHandler().add(Arrays.copyOf(frame, frame.length - 4));
        // Splitting off the last 4 bytes checks that the handler keeps a partial frame and
        // completes it when the rest arrives.
        mgr.getPkgHandler().add(Arrays.copyOfRange(frame, frame.length - 4, frame.length));

        assertEquals(Integer.valueOf(0), call.get(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("登录服务器"), addresses);
        caller.shutdown();
    }

    @Test
    public void unansweredAsyncRequestTimesOut() throws Exception {
        ApplicationContext.setInstance(RuntimeEnvironment.getApplication());
        AaceMgr mgr = AaceMgr.get();
        mgr.msgSender_ = new CapturingSender(mgr);
        final BlockingQueue<ResponseNode> done = new ArrayBlockingQueue<ResponseNode>(1);
        AaceCallback cb = done::offer;

        assertEquals(0, mgr.asyncRequest("IMAllot", "getLoginNet", new byte[] {0}, cb, 0, true));
        // The short sleep lets the clock pass the request's deadline before process sweeps pending
        // requests, so the sweep answers it with RET_TIMEOUT.
        Thread.sleep(5);
        mgr.getRequestMgr().process(null);
        ResponseNode rsp = done.poll(1, TimeUnit.SECONDS);
        assertNotNull(rsp);
        assertEquals(RetCode.RET_TIMEOUT, rsp.getRetcode());
    }
}
