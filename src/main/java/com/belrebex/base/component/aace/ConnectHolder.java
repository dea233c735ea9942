/*
 * Keeps one process-wide socket connection to an allot server, plus the session key used to
 * encrypt traffic on it. connect() opens a blocking SocketChannel through connectSrv().
 * exchangeKey() then gets an RSA public key via IMCoreClient, sends a random 16-byte key encrypted
 * with it, and decrypts the returned work key into the shared AES cypher. The Event lock guards
 * the channel, work key, host, callbacks and activity time. Callers get the channel through
 * check() or getSocket() and report traffic through updateActTime(), which drives the staleness
 * tests in reConnect() and checkConnect(); connect() fails until a host is set.
 */
package com.belrebex.base.component.aace;

import com.belrebex.base.component.aace.callback.ShutdownCallback;
import com.belrebex.base.component.aace.imcore.IMCoreClient;
import com.belrebex.base.component.aace.model.Event;
import com.belrebex.base.component.aace.security.AESCypher;
import com.belrebex.base.component.aace.security.RSACypher;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableByteArray;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.uban.Constants;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.locks.ReentrantLock;

public class ConnectHolder {
    /**
     * In milliseconds; activity older than three times this value makes reConnect() drop the
     * channel and checkConnect() report CONN_NEEDRECONN.
     */
    public static final int    CONNECTION_TIMEOUT = 10000;
    /**
     * Results of checkConnect(); CONN_NONE means there is no channel and reconnecting has been
     * disabled.
     */
    public static final int    CONN_NONE          = -1;
    public static final int    CONN_ALIVE         = 0;
    public static final int    CONN_NEEDCHECK     = 1;
    public static final int    CONN_NEEDRECONN    = 2;
    public static final int    CONN_CHECKCONNECT  = 3;

    protected String               allotHost_;
    protected int                  allotPort_;
    protected SocketChannel        channel_;
    protected Event                event_       = new Event();
    protected boolean              connected_;
    protected byte[]               workKey_;
    protected RSACypher            rsa_         = new RSACypher();
    protected AESCypher            aes_         = new AESCypher();
    protected String               mobile_;
    /**
     * Listeners that shutdown() runs when the current channel is closed; addCallback() keeps at
     * most one entry per object.
     */
    protected ArrayList<ShutdownCallback> callbacks_   = new ArrayList<ShutdownCallback>();
    /**
     * Reset to false after connect() and reConnect(); while it is true, reConnect() returns false
     * without trying.
     */
    protected boolean inConnectProcess_;
    protected boolean              reconnectable_;
    /**
     * Time in milliseconds of the last reported traffic, compared against the timeout in
     * reConnect() and checkConnect().
     */
    protected long                 lastAct_;
    protected Random               random_;

    private static  ReentrantLock   uniqLock_ = new ReentrantLock();
    private static volatile ConnectHolder uniqInstance = null;

    /**
     * The volatile read skips the lock once the instance exists, and the second null test under
     * the lock stops two threads from each creating one.
     */
    public static ConnectHolder get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }

        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        uniqInstance = new ConnectHolder();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public ConnectHolder() {
        connected_ = false;
        reconnectable_ = true;
        lastAct_ = System.currentTimeMillis();
        random_ = new SecureRandom();
        inConnectProcess_ = false;
    }

    /**
     * Closes and forgets the current channel and clears the work key, so getAesCypher() returns
     * null until the next key exchange; unlike shutdown(channel), it never notifies callbacks.
     */
    public void shutdownConnect() {
        LogUtil.login("ConnectHolder.shutdownConnect", "user shutdownConnect");
        if (channel_ == null) {
            connected_ = false;
            workKey_ = null;
            return;
        }

        event_.lock();
        // The reference is detached under the lock before the close, so other threads reading
        // channel_ see null rather than a closing socket.
        SocketChannel channel = channel_;
        channel_ = null;
        try {
            if (channel != null) {
                channel.close();
            }
        } catch (IOException ignored) {
        }
        connected_ = false;
        workKey_ = null;
        event_.unlock();
    }

    /**
     * True only while the flag set by a successful key exchange holds and the channel is still
     * connected at the socket level.
     */
    public boolean isConnected() {
        if (connected_) {
            if (channel_ != null && channel_.isConnected()) {
                return true;
            }
        }
        return false;
    }

    public void setAllotCustom(String ip, int allotPort, int offlineFilePort){
        if(ip.startsWith("http")){
            Constants.URL_FILE = ip + ":" + offlineFilePort + "/";
        }else{
            Constants.URL_FILE = "http://"+ ip + ":" + offlineFilePort + "/";
        }
        Constants.ALLOT_PORT = allotPort;
        setAllotSrv(ip, Constants.ALLOT_PORT);
        initH5Url(ip);
    }

    public void setAllotSrv(String allotHost){
        // Hosts containing the test domain get HTTPS on port 21008 and all others HTTP on 21006,
        // and the allot port is fixed at 13000.
        if (allotHost.contains("test.allot-server.example")) {
            Constants.URL_FILE = "https://"+ allotHost + ":21008/";
        } else {
            Constants.URL_FILE = "http://"+ allotHost + ":21006/";
        }
        Constants.ALLOT_PORT = 13000;
        setAllotSrv(allotHost, Constants.ALLOT_PORT);
        initH5Url(allotHost);
    }

    /**
     * Every page URL except URL_SERVICE is built from URL_FILE, so URL_FILE must be set before
     * this runs; both callers set it first.
     */
    private void initH5Url(String allotHost){
        Constants.DOWNLOAD_URL = Constants.URL_FILE + "d";
        Constants.CODE_HOST = allotHost;
        //审批详情页
        Constants.URL_APPROVE = Constants.URL_FILE +"api/approve/1/index.html?orgId=%s#/detail/%s";
        Constants.URL_MEET_APPROVE = Constants.URL_FILE + "api/approve/1/index.html#/create/%E4%BC%9A%E8%AE%AE%E5%AE%A4%E5%AE%A1%E6%89%B9";
        Constants.URL_MEET_LEAVE = Constants.URL_FILE + "api/approve/1/index.html#/create/%E4%BC%9A%E8%AE%AE%E8%AF%B7%E5%81%87%E5%AE%A1%E6%89%B9";
        Constants.URL_APPROVE_DETAIL = Constants.URL_FILE +"api/approve/1/index.html#/detail/";

        //隐私政策界面
        Constants.URL_PRIVACY = Constants.URL_FILE + "statics/cdn/htmls/privacy-policy/ZhenwutongPrivacyPolicy.html";
        Constants.PRIVACY_URL = Constants.URL_FILE + "statics/cdn/htmls/privacy-policy/ZhenwutongUserAgreement.html";

        Constants.URL_SERVICE = "https://statics.vendor-cdn.example/information/service_contract/index.html";

        Constants.URL_VISITOR_APPROVE = Constants.URL_FILE + "api/approve/1/index.html#/create/%E8%AE%BF%E5%AE%A2%E7%AE%A1%E7%90%86";

        //系统消息默认图标
        Constants.URL_FILE_SYSTEM = Constants.URL_FILE + "statics/cdn/images/message-icon/";
        Constants.CODE_PRE = Constants.DOWNLOAD_URL +"?uid=";
        Constants.GROUP_CODE_PRE = Constants.DOWNLOAD_URL + "?groupId=";

        Constants.URL_FUNCTION_INTRODUCTION = Constants.URL_FILE + "h5-common/zhenjiang_intro.html";
    }

    /**
     * Closes any live connection first so the next connect() uses the new host and port; the close
     * goes through get(), so it acts on the shared instance.
     */
    public void setAllotSrv(String host, int port) {
        ConnectHolder.get().shutdown(null);
        event_.lock();
        allotHost_ = host;
        allotPort_ = port;
        event_.unlock();
    }

    public void setMobile(String mobile) {
        event_.lock();
        mobile_ = mobile;
        event_.unlock();
    }

    /**
     * The public key must be in rsa_ before the random key is encrypted. The server answers with
     * the work key encrypted under that random key; it is decrypted with a temporary cypher and
     * then loaded into aes_. Any failure closes the channel, so no half-set-up connection remains.
     */
    protected boolean exchangeKey() {
        if (channel_ == null) {
            return false;
        }

        if (!getPublicKey()) {
            shutdownConnect();
            return false;
        }

        byte[] src = new byte[16];
        random_.nextBytes(src);

        byte[] encrypt = rsa_.encrypt(src);
        MutableByteArray dst = new MutableByteArray();
        int iRet = IMCoreClient.get().exchangeKey(encrypt, 1, dst, 10000, false);
        if (iRet != 0) {
            LogUtil.login("ConnectHolder.exchangeKey", "iRet=" + iRet);
            shutdownConnect();
            return false;
        }

        LogUtil.login("ConnectHolder.reConnect", "exchangeKey success");
        event_.lock();
        AESCypher aes = new AESCypher();
        aes.setKey(src);
        workKey_ = aes.decrypt(dst.get());

        if (aes_ == null) {
            aes_ = new AESCypher();
        }
        aes_.setKey(workKey_);
        // connected_ becomes true only here, once the work key is in place.
        connected_ = true;
        event_.unlock();
        return true;
    }

    /**
     * Connects in non-blocking mode so it can poll finishConnect() every 100 ms and give up after
     * about one second, then switches back to blocking mode for normal use. Returns null on an
     * empty host, a timeout or any error, and any earlier channel is closed first.
     */
    protected SocketChannel connectSrv(String host, int port) {
        shutdownConnect();
        LogUtil.login("ConnectHolder.connectSrv", "host=" + host + "--port=" + port);
        if (host == null || host.isEmpty()) {
            return null;
        }

        SocketChannel socket = null;
        event_.lock();
        try {
            socket = SocketChannel.open();
            socket.configureBlocking(false);
            if (!socket.connect(new InetSocketAddress(host, port))) {
                long millis = System.currentTimeMillis();
                for (; ; ) {
                    if (socket.finishConnect()) {
                        break;
                    } else {
                        if (System.currentTimeMillis() - millis >= 1000) {
                            socket.close();
                            event_.unlock();
                            return null;
                        }

                        Thread.sleep(100);
                    }
                }
            }

            socket.configureBlocking(true);
            channel_ = socket;
            LogUtil.login("ConnectHolder.connectSrv", "host=" + host + "---链接");
            // Wakes threads in getSocket() that are waiting for a channel.
            event_.broadcast();
        } catch (Throwable connectEx) {
            // The new socket is closed on failure unless it was already stored as channel_.
            if (socket != null && channel_ != socket) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            event_.unlock();
            return null;
        }
        event_.unlock();
        LogUtil.login("ConnectHolder.connectSrv", "connectSrv success");
        return socket;
    }

    protected boolean getPublicKey() {
        MutableString publicKey = new MutableString();
        int iRet = IMCoreClient.get().getPublicKey(publicKey, 10000, false);

        LogUtil.login("ConnectHolder.getPublicKey", "iRet:" + iRet);
        if (iRet != 0) {
            return false;
        }

        rsa_.setKey(publicKey.get());
        LogUtil.login("ConnectHolder.getPublicKey", "getPublicKey success");
        return true;
    }

    /**
     * True only when both the socket and the key exchange succeed; success also re-enables
     * reconnecting.
     */
    public boolean connect() {
        LogUtil.login("ConnectHolder.connect", "allotHost_=" + allotHost_ + " start connect");
        SocketChannel channel = connectSrv(allotHost_, allotPort_);
        if (channel == null) {
            return false;
        }

        LogUtil.login("ConnectHolder.connect", "channel allotHost_=" + allotHost_ + " success");
        if (!exchangeKey()) {
            return false;
        }

        inConnectProcess_ = false;
        reconnectable_ = true;
        return true;
    }

    /**
     * Waits up to 500 ms for connectSrv() to publish a channel, so the result can still be null.
     */
    public SocketChannel getSocket() {
        event_.lock();
        if (channel_ == null) {
            event_.timeWait(500);
        }
        SocketChannel channel = channel_;
        event_.unlock();
        return channel;
    }

    /**
     * Returns the shared cypher only while a work key of at least 16 bytes is held, otherwise
     * null.
     */
    public AESCypher getAesCypher() {
        event_.lock();
        AESCypher out = null;
        if (workKey_ != null && workKey_.length >= 16) {
            out = aes_;
        }
        event_.unlock();
        return out;
    }

    /**
     * Duplicates are found by reference; returns false if this object is already registered.
     */
    public boolean addCallback(ShutdownCallback callback) {
        boolean addRet = true;
        event_.lock();
        for (ShutdownCallback item : callbacks_) {
            if (item == callback) {
                addRet = false;
                break;
            }
        }

        if (addRet) {
            callbacks_.add(callback);
        }

        event_.unlock();
        return addRet;
    }

    /**
     * Makes checkConnect() report CONN_NONE instead of CONN_CHECKCONNECT when there is no channel,
     * until the next successful connect().
     */
    public void disableReconnect() {
        reconnectable_ = false;
    }

    /**
     * When not forced, a connected channel is kept if traffic was seen within three timeouts (30
     * s). For example, 25 s since the last activity returns true at once, while 31 s closes the
     * socket and reconnects. relevel is set to true whenever a new connection is attempted.
     */
    public boolean reConnect(boolean force, MutableBoolean relevel) {
        //如果已经建立链接，且无需强制重连
        if (isConnected() && !force) {
            if (System.currentTimeMillis() - lastAct_ <= getConnectTimeout() * 3) {
                return true;
            } else {
                LogUtil.login("ConnectHolder.reConnect", "force shutdown socket");
                shutdownConnect();
            }
        }

        if (inConnectProcess_) {
            return false;
        }
        relevel.set(true);
        shutdownConnect();
        boolean reConnRet = connect();
        inConnectProcess_ = false;
        return reConnRet;
    }

    /**
     * With a channel, state is cleared and callbacks run only if it is still the current one; a
     * stale channel is just closed. With null, the current connection closes without notifying
     * callbacks.
     */
    public void shutdown(SocketChannel channel) {
        ArrayList<ShutdownCallback> callbacks = null;
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
            }

            event_.lock();
            if (channel_ == channel) {
                connected_ = false;
                workKey_ = null;
                channel_ = null;
                callbacks = callbacks_;
            }
            event_.unlock();
        } else {
            shutdownConnect();
        }

        if (callbacks == null) {
            return;
        }

        // Callbacks run after the lock has been released.
        for (ShutdownCallback cb : callbacks) {
            cb.onShutdown();
        }
    }

    public void updateActTime() {
        event_.lock();
        lastAct_ = System.currentTimeMillis();
        event_.unlock();
    }

    //检查现在链接状态
    public int checkConnect() {
        // With the 10 s timeout: 4 s since the last activity gives CONN_ALIVE, 20 s gives
        // CONN_NEEDCHECK and 35 s gives CONN_NEEDRECONN; exactly 30 s still counts as
        // CONN_NEEDCHECK.
        int connStatus = CONN_ALIVE;
        long checkTimeOut = getConnectTimeout();

        event_.lock();
        if (channel_ == null) {
            if (reconnectable_) {
                connStatus = CONN_CHECKCONNECT;
            } else {
                connStatus = CONN_NONE;
            }
        } else {
            long now = System.currentTimeMillis();
            now -= lastAct_;
            if (now < checkTimeOut) {
                connStatus = CONN_ALIVE;
            } else if (now > 3 * checkTimeOut) {
                connStatus = CONN_NEEDRECONN;
            } else {
                connStatus = CONN_NEEDCHECK;
            }
        }
        event_.unlock();

        return connStatus;
    }

    /**
     * Returns the channel only when reConnect() succeeds and null otherwise; relevel tells the
     * caller whether a new connection was made.
     */
    public SocketChannel check(boolean force, MutableBoolean relevel) {
        SocketChannel channel = null;
        if (reConnect(force, relevel)) {
            channel = getSocket();
        }
        return channel;
    }

    public String getAllotHost() {
        return allotHost_;
    }

    public static int getConnectTimeout() {
        return CONNECTION_TIMEOUT;
    }
}
