/*
 * Client for the remote getUserFileSecret call. The request holds one int org id, and the reply
 * carries a return code, an int position and a list of FileSecret records. A lazily created shared
 * instance sends requests through the inherited invoke, and the static __pack and __unpack methods
 * do the byte encoding and decoding around that call.
 */
package com.belrebex.protocal.filesecretsrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * FileSecretSrvClient:文件密钥服务的代理类
 * interface FileSecretSrv
 */
public class FileSecretSrvClient extends AaceCaller {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile FileSecretSrvClient uniqInstance = null;

    /**
     * Double-checked locking: the volatile field allows a lock-free fast path, and the second null
     * check under the lock stops two racing threads from both building an instance.
     */
    public static FileSecretSrvClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance == null) {
            uniqInstance = new FileSecretSrvClient();
        }
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packGetUserFileSecret(int orgId) {
        PackData data = new PackData();
        // The 2 counts the field-count byte and the type byte written before orgId.
        int len = 2;
        len += PackData.getSize(orgId);
        byte[] pack = new byte[len];
        data.resetOutBuff(pack);
        data.packByte((byte) 1);
        data.packByte((byte) 2);
        data.packInt(orgId);
        return pack;
    }

    public static int __unpackGetUserFileSecret(ResponseNode rsp, MutableInteger pos, ArrayList<FileSecret> secrets) {
        // A nonzero transport code is returned as it is, and pos and secrets are left untouched.
        int retcode = rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            // The first int of the reply body is the service return code. A body that cannot be
            // read yields -90006.
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        // Fields are still parsed when the service code is nonzero. If parsing then fails, that
        // code is returned instead of -90006.
        try {
            int fields = data.unpackByte();
            if (fields < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // pos:MutableInteger
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // pos is set before the list is read, so it can change even when the call later
            // returns an error.
            pos.set(data.unpackInt());
            // secrets:ArrayList<FileSecret>
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int count1 = data.unpackInt();
            // Negative counts and counts above 10485760 are rejected before any item is read.
            if (count1 > 1024 * 1024 * 10 || count1 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Items go into a local list and are appended to secrets only after all of them parse,
            // so a failure leaves the caller's list unchanged. Existing entries are kept, not
            // cleared.
            ArrayList<FileSecret> list2 = new ArrayList<FileSecret>();
            for (int i3 = 0; i3 < count1; i3++) {
                FileSecret item4 = new FileSecret();
                item4.unpackData(data);
                list2.add(item4);
            }
            secrets.addAll(list2);
        } catch (PackException e) {
            return retcode != 0 ? retcode : -90006;
        }
        return retcode;
    }

    public int getUserFileSecret(int orgId, MutableInteger pos, ArrayList<FileSecret> secrets) {
        // Default overload with a timeout of 10000 and signin set to true.
        return getUserFileSecret(orgId, pos, secrets, 10000, true);
    }

    public int getUserFileSecret(int orgId, MutableInteger pos, ArrayList<FileSecret> secrets, int timeout, boolean signin) {
        byte[] reqdata = __packGetUserFileSecret(orgId);
        ResponseNode rsp = invoke("FileSecretSrv", "getUserFileSecret", reqdata, timeout, signin);
        return __unpackGetUserFileSecret(rsp, pos, secrets);
    }
}
