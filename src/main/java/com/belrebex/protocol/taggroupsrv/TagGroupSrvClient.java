/*
 * Builds request payloads for the TagGroupSrv service's tag group calls and decodes the replies
 * into status codes and output arguments. Each call has a static pack method that sizes a byte
 * array and writes a leading byte plus tagged arguments through PackData, and a static unpack
 * method that reads the reply. A synchronous pair sends the request with invoke and decodes at
 * once; an asynchronous pair passes the same bytes and a callback to asyncCall. The two shorter
 * overloads fill in a 10000 timeout and order true. All callers share one client, created lazily
 * by get.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each remote method follows the same layout: pack, send, unpack. The service and method names
 * passed to invoke and asyncCall must match the remote side exactly.
 */
public class TagGroupSrvClient extends AaceCaller {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile, so a thread that sees a non-null reference on the unlocked fast path also sees a
     * fully built client.
     */
    private static volatile TagGroupSrvClient uniqInstance = null;

    /**
     * Double-checked locking: only the first calls take the lock, and the check under the lock
     * stops two racing threads from each building a client.
     */
    public static TagGroupSrvClient get(){
        if (uniqInstance != null) {
            return uniqInstance;
        }

        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new TagGroupSrvClient();
        uniqLock_.unlock();

        return uniqInstance;
    }

    public static byte[] __packAddTagGroup(long appId, TagGroupDetail detail) {
        PackData data = new PackData();
        // One byte for the leading count, one tag byte before each of the two arguments, plus the
        // packed sizes of appId and the detail.
        final byte[] buff = new byte[data.getSize(appId)
                + 1 + 1
                + 1 + detail.size()];
        data.resetOutBuff(buff);
        // This leading byte matches the number of arguments that follow in every request here: 2
        // for appId and detail, and 1 in __packGetTagGroupList.
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packLong(appId);
        data.packByte((byte) 6);
        detail.packData(data);
        return buff;
    }

    /**
     * Returns the transport retcode if it is nonzero. Otherwise the body's first int is the
     * service retcode, and the new group id is written into groupId only if the output field
     * decodes fully.
     */
    public static int __unpackAddTagGroup(ResponseNode rsp, MutableLong groupId) {
        if (rsp.getRetcode() != 0) return rsp.getRetcode();
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        int retcode;
        try {
            retcode = data.unpackInt();
        } catch (PackException e) {
            // -90006 is returned whenever the body cannot be decoded and no nonzero service
            // retcode has been read yet.
            return -90006;
        }
        try {
            // The field count byte must be at least 1, and the tag must be the same one that
            // precedes a long in the requests.
            if (data.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            groupId.set(data.unpackLong());
        } catch (PackException e) {
            // A failed service call may send no output field, so its nonzero retcode wins over the
            // decode error. A zero retcode with a broken body is reported as -90006.
            if(retcode != 0){return retcode;}
            else {return -90006;}
        }
        return retcode;
    }

    /**
     * Blocks until invoke returns and gives back the service or decode retcode; groupId is left
     * unchanged unless the decode succeeds.
     */
    public int addTagGroup(long appId, TagGroupDetail detail, MutableLong groupId) {
        return addTagGroup( appId,  detail,  groupId,  10000,  true);
    }

    public int addTagGroup(long appId, TagGroupDetail detail, MutableLong groupId, int time_out, boolean order) {
        ResponseNode rsp = invoke("TagGroupSrv", "addTagGroup", __packAddTagGroup(appId, detail), time_out, order);
        return __unpackAddTagGroup(rsp, groupId);
    }

    /**
     * Returns only whether asyncCall accepted the request. The reply is not decoded here.
     */
    public boolean async_addTagGroup(long appId, TagGroupDetail detail, AddTagGroupCallback cb) {
        return async_addTagGroup( appId,  detail,  cb,  10000,  true);
    }

    public boolean async_addTagGroup(long appId, TagGroupDetail detail, AddTagGroupCallback cb, int time_out, boolean order) {
        return asyncCall("TagGroupSrv", "addTagGroup", __packAddTagGroup(appId, detail), cb, time_out, order);
    }

    /**
     * Uses exactly the same byte layout as __packAddTagGroup; only the method name passed to
     * invoke differs.
     */
    public static byte[] __packModTagGroup(long appId, TagGroupDetail detail) {
        PackData data = new PackData();
        final byte[] buff = new byte[data.getSize(appId)
                + 1 + 1
                + 1 + detail.size()];
        data.resetOutBuff(buff);
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packLong(appId);
        data.packByte((byte) 6);
        detail.packData(data);
        return buff;
    }

    /**
     * Returns the first int of the body, which is the service retcode, or -90006 if it cannot be
     * read. There is no output field to decode.
     */
    public static int __unpackModTagGroup(ResponseNode rsp) {
        if (rsp.getRetcode() != 0) return rsp.getRetcode();
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            return data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    public int modTagGroup(long appId, TagGroupDetail detail) {
        return modTagGroup( appId,  detail,  10000,  true);
    }

    public int modTagGroup(long appId, TagGroupDetail detail, int time_out, boolean order) {
        ResponseNode rsp = invoke("TagGroupSrv", "modTagGroup", __packModTagGroup(appId, detail), time_out, order);
        return __unpackModTagGroup(rsp);
    }

    public boolean async_modTagGroup(long appId, TagGroupDetail detail, ModTagGroupCallback cb) {
        return async_modTagGroup( appId,  detail,  cb,  10000,  true);
    }

    public boolean async_modTagGroup(long appId, TagGroupDetail detail, ModTagGroupCallback cb, int time_out, boolean order) {
        return asyncCall("TagGroupSrv", "modTagGroup", __packModTagGroup(appId, detail), cb, time_out, order);
    }

    /**
     * Same layout as the add request, but the second argument is a long behind tag byte 2 instead
     * of a detail behind tag byte 6.
     */
    public static byte[] __packDelTagGroup(long appId, long groupId) {
        PackData data = new PackData();
        final byte[] buff = new byte[data.getSize(appId)
                + 1 + 1
                + 1 + data.getSize(groupId)];
        data.resetOutBuff(buff);
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packLong(appId);
        data.packByte((byte) 2);
        data.packLong(groupId);
        return buff;
    }

    public static int __unpackDelTagGroup(ResponseNode rsp) {
        if (rsp.getRetcode() != 0) return rsp.getRetcode();
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            return data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    public int delTagGroup(long appId, long groupId) {
        return delTagGroup( appId,  groupId,  10000,  true);
    }

    public int delTagGroup(long appId, long groupId, int time_out, boolean order) {
        ResponseNode rsp = invoke("TagGroupSrv", "delTagGroup", __packDelTagGroup(appId, groupId), time_out, order);
        return __unpackDelTagGroup(rsp);
    }

    public boolean async_delTagGroup(long appId, long groupId, DelTagGroupCallback cb) {
        return async_delTagGroup( appId,  groupId,  cb,  10000,  true);
    }

    public boolean async_delTagGroup(long appId, long groupId, DelTagGroupCallback cb, int time_out, boolean order) {
        return asyncCall("TagGroupSrv", "delTagGroup", __packDelTagGroup(appId, groupId), cb, time_out, order);
    }

    public static byte[] __packDelTagGroups(long appId, ArrayList<Long> groupId) {
        PackData data = new PackData();
        // Example for two ids: 1+1+getSize(appId)+1+1, then getSize(2), then getSize of each id.
        int max_len = 1 + 1 + data.getSize(appId) + 1 + 1;
        // A null list counts one byte, for the single zero written below, so null and an empty
        // list are both sent as zero elements.
        if (groupId == null) {
            max_len += 1;
        } else {
            max_len += data.getSize(groupId.size());
            for (int i = 0; i < groupId.size(); ++i) {
                max_len += data.getSize(groupId.get(i));
            }
        }
        final byte[] buff = new byte[max_len];
        data.resetOutBuff(buff);
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packLong(appId);
        // A list argument carries two tag bytes, 4 and then 2, before its count and elements.
        data.packByte((byte) 4);
        data.packByte((byte) 2);
        if (groupId == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(groupId.size());
            for (int i = 0; i < groupId.size(); ++i) {
                data.packLong(groupId.get(i));
            }
        }
        return buff;
    }

    public static int __unpackDelTagGroups(ResponseNode rsp) {
        if (rsp.getRetcode() != 0) return rsp.getRetcode();
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            return data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    public int delTagGroups(long appId, ArrayList<Long> groupId) {
        return delTagGroups( appId,  groupId,  10000,  true);
    }

    public int delTagGroups(long appId, ArrayList<Long> groupId, int time_out, boolean order) {
        ResponseNode rsp = invoke("TagGroupSrv", "delTagGroups", __packDelTagGroups(appId, groupId), time_out, order);
        return __unpackDelTagGroups(rsp);
    }

    public boolean async_delTagGroups(long appId, ArrayList<Long> groupId, DelTagGroupsCallback cb) {
        return async_delTagGroups( appId,  groupId,  cb,  10000,  true);
    }

    public boolean async_delTagGroups(long appId, ArrayList<Long> groupId, DelTagGroupsCallback cb, int time_out, boolean order) {
        return asyncCall("TagGroupSrv", "delTagGroups", __packDelTagGroups(appId, groupId), cb, time_out, order);
    }

    public static byte[] __packGetTagGroupDetail(long appId, long groupId) {
        PackData data = new PackData();
        final byte[] buff = new byte[data.getSize(appId)
                + 1 + 1
                + 1 + data.getSize(groupId)];
        data.resetOutBuff(buff);
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packLong(appId);
        data.packByte((byte) 2);
        data.packLong(groupId);
        return buff;
    }

    /**
     * Works like __unpackAddTagGroup, but decodes a TagGroupDetail in place through
     * detail.unpackData.
     */
    public static int __unpackGetTagGroupDetail(ResponseNode rsp, TagGroupDetail detail) {
        if (rsp.getRetcode() != 0) return rsp.getRetcode();
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        int retcode;
        try {
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            if (data.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (detail == null) detail = new TagGroupDetail();
            detail.unpackData(data);
        } catch (PackException e) {
            if(retcode != 0){return retcode;}
            else {return -90006;}
        }
        return retcode;
    }

    public int getTagGroupDetail(long appId, long groupId, TagGroupDetail detail) {
        return getTagGroupDetail( appId,  groupId,  detail,  10000,  true);
    }

    public int getTagGroupDetail(long appId, long groupId, TagGroupDetail detail, int time_out, boolean order) {
        ResponseNode rsp = invoke("TagGroupSrv", "getTagGroupDetail", __packGetTagGroupDetail(appId, groupId), time_out, order);
        return __unpackGetTagGroupDetail(rsp, detail);
    }

    public boolean async_getTagGroupDetail(long appId, long groupId, GetTagGroupDetailCallback cb) {
        return async_getTagGroupDetail( appId,  groupId,  cb,  10000,  true);
    }

    public boolean async_getTagGroupDetail(long appId, long groupId, GetTagGroupDetailCallback cb, int time_out, boolean order) {
        return asyncCall("TagGroupSrv", "getTagGroupDetail", __packGetTagGroupDetail(appId, groupId), cb, time_out, order);
    }

    /**
     * The only single-argument request here, so the buffer is one count byte, one tag byte and
     * appId.
     */
    public static byte[] __packGetTagGroupList(long appId) {
        PackData data = new PackData();
        final byte[] buff = new byte[data.getSize(appId)
                + 1 + 1];
        data.resetOutBuff(buff);
        data.packByte((byte) 1);
        data.packByte((byte) 2);
        data.packLong(appId);
        return buff;
    }

    /**
     * Appends decoded entries to the caller's list without clearing it first, so detail must be
     * non-null. If decoding fails partway, the entries already decoded stay in the list.
     */
    public static int __unpackGetTagGroupList(ResponseNode rsp, ArrayList<TagGroupDetail> detail) {
        if (rsp.getRetcode() != 0) return rsp.getRetcode();
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        int retcode;
        try {
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            if (data.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int detailSize = data.unpackInt();
            // Rejects a negative count or one above 10<<20 (10,485,760) before ensureCapacity, so
            // a corrupt count cannot force a huge allocation.
            if (detailSize > (10<<20) || detailSize < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            detail.ensureCapacity(detailSize);
            for (int i = 0; i < detailSize; ++i) {
                // A fresh object per element, because each list entry must be its own instance.
                TagGroupDetail tmp = new TagGroupDetail();
                tmp.unpackData(data);
                detail.add(tmp);
            }
        } catch (PackException e) {
            if(retcode != 0){return retcode;}
            else {return -90006;}
        }
        return retcode;
    }

    public int getTagGroupList(long appId, ArrayList<TagGroupDetail> detail) {
        return getTagGroupList( appId,  detail,  10000,  true);
    }

    /**
     * invoke blocks for up to time_out, then the reply is decoded straight into the caller's list.
     */
    public int getTagGroupList(long appId, ArrayList<TagGroupDetail> detail, int time_out, boolean order) {
        ResponseNode rsp = invoke("TagGroupSrv", "getTagGroupList", __packGetTagGroupList(appId), time_out, order);
        return __unpackGetTagGroupList(rsp, detail);
    }

    public boolean async_getTagGroupList(long appId, GetTagGroupListCallback cb) {
        return async_getTagGroupList( appId,  cb,  10000,  true);
    }

    public boolean async_getTagGroupList(long appId, GetTagGroupListCallback cb, int time_out, boolean order) {
        return asyncCall("TagGroupSrv", "getTagGroupList", __packGetTagGroupList(appId), cb, time_out, order);
    }

}
