/*
 * Client for the HrSrv service's getEmployeePhotoUrl call, reached through one shared instance. A
 * call packs the corp id and mobile number into a request buffer and sends it with invoke or
 * asyncCall. The reply is decoded into a result code and two URL holders. The asynchronous path
 * does the same decoding later, inside GetEmployeePhotoUrlCallback. Both paths share the static
 * pack and unpack methods, so the request and reply formats are defined in one place.
 */
package com.belrebex.protocol.hremployeeinfo;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.concurrent.locks.ReentrantLock;

/**
 * hr员工信息查询。
 */
public class HrSrvClient extends AaceCaller {

    private static ReentrantLock uniqLock_ = new ReentrantLock();

    private static volatile HrSrvClient uniqInstance = null;

    /**
     * 单例模式，获取唯一的实例
     */
    public static HrSrvClient get() {
        // This fast path reads without the lock. uniqInstance is volatile, so a thread sees it only
        // once construction has finished.
        if (null != uniqInstance) {
            return uniqInstance;
        }

        uniqLock_.lock();
        // Checked again under the lock, because another thread may have created the instance
        // between the unlocked check and taking the lock; without this, two instances could be
        // built.
        if (null != uniqInstance) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        uniqInstance = new HrSrvClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packGetEmployeePhotoUrl(String corpId, String mobile) {
        PackData td = new PackData();
        // One field-count byte and two tag bytes, plus the sizes of the two strings.
        byte[] buf = new byte[3 + PackData.getSize(corpId) + PackData.getSize(mobile)];
        td.resetOutBuff(buf);
        td.packByte((byte) 2);
        td.packByte((byte) 3);
        td.packString(corpId);
        td.packByte((byte) 3);
        td.packString(mobile);
        return buf;
    }

    public static int __unpackGetEmployeePhotoUrl(ResponseNode __response, MutableString photoUrl, MutableString thumbUrl) {
        // A nonzero return code from the response is passed back unchanged, and both holders are
        // left untouched.
        int __ret = __response.getRetcode();
        if (__ret != 0) {
            return __ret;
        }

        PackData td = new PackData();
        td.resetInBuff(__response.getRspdata());
        int __result = 0;
        try {
            // In the reply, the result code comes before the field count.
            __result = td.unpackInt();
            int packnum = td.unpackByte();
            if (packnum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(td.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // photoUrl is set before the second tag is checked, so a failure on thumbUrl still
            // leaves photoUrl filled.
            photoUrl.set(td.unpackString());
            if (!PackData.matchType(td.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            thumbUrl.set(td.unpackString());
            return __result;
        } catch (PackException ex) {
            // On a decode error, a nonzero result that was already read is kept; otherwise -90006
            // is returned. For example, a result of 0 followed by a wrong tag returns -90006.
            if (0 != __result) {
                return __result;
            } else {
                return -90006;
            }
        }
    }

    /**
     * 获取员工头像地址
     */
    public int getEmployeePhotoUrl(String corpId, String mobile, MutableString photoUrl, MutableString thumbUrl) {
        // Uses the defaults: timeout 5000 and withCert true.
        return getEmployeePhotoUrl(corpId, mobile, photoUrl, thumbUrl, 5000, true);
    }

    /**
     * 获取员工头像地址
     */
    public int getEmployeePhotoUrl(String corpId, String mobile, MutableString photoUrl, MutableString thumbUrl, int timeout, boolean withCert) {
        byte[] __buffer = __packGetEmployeePhotoUrl(corpId, mobile);
        ResponseNode __response = invoke("HrSrv", "getEmployeePhotoUrl", __buffer, timeout, withCert);
        return __unpackGetEmployeePhotoUrl(__response, photoUrl, thumbUrl);
    }

    /**
     * 获取员工头像地址
     */
    public boolean async_getEmployeePhotoUrl(String corpId, String mobile, GetEmployeePhotoUrlCallback cb) {
        return async_getEmployeePhotoUrl(corpId, mobile, cb, 5000, true);
    }

    /**
     * 获取员工头像地址
     */
    public boolean async_getEmployeePhotoUrl(String corpId, String mobile, GetEmployeePhotoUrlCallback cb, int timeout, boolean withCert) {
        byte[] __buffer = __packGetEmployeePhotoUrl(corpId, mobile);
        // The boolean returned here comes from asyncCall; the reply is decoded later, when cb
        // runs.
        return asyncCall("HrSrv", "getEmployeePhotoUrl", __buffer, cb, timeout, withCert);
    }

}
