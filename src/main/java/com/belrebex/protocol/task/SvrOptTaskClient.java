/*
 * Calls the remote service named "SvrOptTask" with the operations mobileReceiveSms and
 * mobileReceiveVoice, each of which takes orgId and taskId. For each operation, a static __pack
 * method encodes the two longs into a byte array. invoke (synchronous) or asyncCall from
 * AaceCaller sends that array. The static __unpack method turns a synchronous response into an
 * int. One shared instance is handed out by get().
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

public class SvrOptTaskClient extends AaceCaller {

    private static java.util.concurrent.locks.ReentrantLock uniqLock_ = new java.util.concurrent.locks.ReentrantLock();
    private static volatile SvrOptTaskClient uniqInstance = null;
    /**
     * Double-checked lazy creation: the volatile field lets callers skip the lock once the
     * instance exists. The second check under the lock stops two racing threads from each
     * constructing one.
     */
    public static SvrOptTaskClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new SvrOptTaskClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packMobileReceiveSms(long orgId, long taskId) {
        PackData _nn_out_ = new PackData();
        // The buffer is sized exactly: 3 bytes for the leading byte and one tag byte before each
        // of the two longs, plus the encoded size of each long.
        byte[] _nn_pack_buf_ = new byte[3 + PackData.getSize(orgId) + PackData.getSize(taskId)];
        _nn_out_.resetOutBuff(_nn_pack_buf_);
        _nn_out_.packByte((byte) 2);
        _nn_out_.packByte((byte) 2);
        _nn_out_.packLong( orgId );
        _nn_out_.packByte((byte) 2);
        _nn_out_.packLong( taskId );
        return _nn_pack_buf_;
    }

    public static int __unpackMobileReceiveSms(ResponseNode _nn_rsp_) {
        // A nonzero return code from the call is passed straight through, and the body is read
        // only on success.
        int _nn_ret_code_ = _nn_rsp_.getRetcode();
        if (_nn_ret_code_ != 0) {
            return _nn_ret_code_;
        }
        PackData _nn_in_ = new PackData();
        _nn_in_.resetInBuff( _nn_rsp_.getRspdata() );
        try {
            return _nn_in_.unpackInt();
        }
        catch (PackException e) {
            // A body that cannot be read as an int is reported as -90006, so callers get an int in
            // every case.
            return -90006;
        }
    }

    public int mobileReceiveSms(long orgId, long taskId) {
        // Uses a timeout value of 10000 with connect set to true.
        return mobileReceiveSms(orgId, taskId, 1000*10, true);
    }
    public int mobileReceiveSms(long orgId, long taskId, int _nn_timeout_, boolean _nn_connect_)
    {
        ResponseNode _nn_rsp_ = invoke("SvrOptTask", "mobileReceiveSms", __packMobileReceiveSms(orgId, taskId), _nn_timeout_, _nn_connect_);
        return __unpackMobileReceiveSms(_nn_rsp_);
    }

    public boolean async_mobileReceiveSms(long orgId, long taskId, MobileReceiveSmsCallback _nn_obj_)
    {
        // The boolean is asyncCall's own result for submitting the request; the reply goes to the
        // callback rather than through __unpackMobileReceiveSms.
        return async_mobileReceiveSms(orgId, taskId, _nn_obj_, 1000*10, true);
    }
    public boolean async_mobileReceiveSms(long orgId, long taskId, MobileReceiveSmsCallback _nn_obj_, int _nn_timeout_, boolean _nn_connect_)
    {
        return asyncCall("SvrOptTask", "mobileReceiveSms", __packMobileReceiveSms(orgId, taskId), _nn_obj_, _nn_timeout_, _nn_connect_);
    }
    /**
     * Encodes the same layout as __packMobileReceiveSms; only the remote method name used by the
     * callers differs.
     */
    public static byte[] __packMobileReceiveVoice(long orgId, long taskId) {
        PackData _nn_out_ = new PackData();
        byte[] _nn_pack_buf_ = new byte[3 + PackData.getSize(orgId) + PackData.getSize(taskId)];
        _nn_out_.resetOutBuff(_nn_pack_buf_);
        _nn_out_.packByte((byte) 2);
        _nn_out_.packByte((byte) 2);
        _nn_out_.packLong( orgId );
        _nn_out_.packByte((byte) 2);
        _nn_out_.packLong( taskId );
        return _nn_pack_buf_;
    }

    /**
     * Same rules as __unpackMobileReceiveSms: a nonzero code is returned unchanged, and a read
     * failure becomes -90006.
     */
    public static int __unpackMobileReceiveVoice(ResponseNode _nn_rsp_) {
        int _nn_ret_code_ = _nn_rsp_.getRetcode();
        if (_nn_ret_code_ != 0) {
            return _nn_ret_code_;
        }
        PackData _nn_in_ = new PackData();
        _nn_in_.resetInBuff( _nn_rsp_.getRspdata() );
        try {
            return _nn_in_.unpackInt();
        }
        catch (PackException e) {
            return -90006;
        }
    }

    public int mobileReceiveVoice(long orgId, long taskId) {
        return mobileReceiveVoice(orgId, taskId, 1000*10, true);
    }
    public int mobileReceiveVoice(long orgId, long taskId, int _nn_timeout_, boolean _nn_connect_)
    {
        ResponseNode _nn_rsp_ = invoke("SvrOptTask", "mobileReceiveVoice", __packMobileReceiveVoice(orgId, taskId), _nn_timeout_, _nn_connect_);
        return __unpackMobileReceiveVoice(_nn_rsp_);
    }

    public boolean async_mobileReceiveVoice(long orgId, long taskId, MobileReceiveVoiceCallback _nn_obj_)
    {
        return async_mobileReceiveVoice(orgId, taskId, _nn_obj_, 1000*10, true);
    }
    public boolean async_mobileReceiveVoice(long orgId, long taskId, MobileReceiveVoiceCallback _nn_obj_, int _nn_timeout_, boolean _nn_connect_)
    {
        return asyncCall("SvrOptTask", "mobileReceiveVoice", __packMobileReceiveVoice(orgId, taskId), _nn_obj_, _nn_timeout_, _nn_connect_);
    }
}
