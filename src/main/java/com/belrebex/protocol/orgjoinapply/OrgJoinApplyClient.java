/*
 * Proxy for the OrgJoinApply service. recommend packs an org id and a JoinOrgApplyInfo, sends them
 * through invoke and reduces the reply to a return code. Static decoders for getData and delData
 * replies fill caller-supplied holders. Each decoder first honours a nonzero transport code, then
 * reads the service's own code from the body, mapping an unreadable body to -90006. Callers use
 * the one shared instance from get().
 */
package com.belrebex.protocol.orgjoinapply;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * OrgJoinApplyClient:组织加入申请的代理类
 * interface OrgJoinApply
 */
public class OrgJoinApplyClient extends AaceCaller {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile OrgJoinApplyClient uniqInstance = null;

    /**
     * Same double-checked pattern as the other proxy: a second null check under the lock keeps
     * racing threads from creating two instances.
     */
    public static OrgJoinApplyClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance == null) {
            uniqInstance = new OrgJoinApplyClient();
        }
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packRecommend(long orgId, JoinOrgApplyInfo info) {
        PackData data = new PackData();
        // Three single bytes beyond the values: the field count and a tag before each field;
        // info.size() already covers the struct's own count and tags.
        int len = 3;
        len += PackData.getSize(orgId);
        len += info.size();
        byte[] pack = new byte[len];
        data.resetOutBuff(pack);
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packLong(orgId);
        // This is the tag written before a nested struct, the same one __unpackGetData expects
        // before info.
        data.packByte((byte) 6);
        info.packData(data);
        return pack;
    }

    public static int __unpackRecommend(ResponseNode rsp) {
        int retcode = rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        // Only the return code is decoded; any bytes after it are ignored.
        return retcode;
    }

    public int recommend(long orgId, JoinOrgApplyInfo info) {
        return recommend(orgId, info, 10000, true);
    }

    public int recommend(long orgId, JoinOrgApplyInfo info, int timeout, boolean signin) {
        byte[] reqdata = __packRecommend(orgId, info);
        ResponseNode rsp = invoke("OrgJoinApply", "recommend", reqdata, timeout, signin);
        return __unpackRecommend(rsp);
    }

    public static int __unpackGetData(ResponseNode rsp, MutableInteger total, JoinOrgApplyInfo info, MutableString errmsg, MutableString logo, MutableString orgName) {
        int retcode = rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        // The five fields are decoded in order, and each holder is set as soon as its value is
        // read. A failure on, say, the logo tag therefore leaves total, info and errmsg already
        // updated.
        try {
            int fields = data.unpackByte();
            if (fields < 5) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // total:MutableInteger
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            total.set(data.unpackInt());
            // info:JoinOrgApplyInfo
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Fills the caller's info object in place rather than replacing it.
            info.unpackData(data);
            // errmsg:MutableString
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            errmsg.set(data.unpackString());
            // logo:MutableString
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            logo.set(data.unpackString());
            // orgName:MutableString
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            orgName.set(data.unpackString());
        } catch (PackException e) {
            // A nonzero service code already read from the body is returned in preference to
            // -90006.
            return retcode != 0 ? retcode : -90006;
        }
        return retcode;
    }

    public static int __unpackDelData(ResponseNode rsp) {
        int retcode = rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        // Like __unpackRecommend, the delData reply is reduced to its return code alone.
        return retcode;
    }
}
