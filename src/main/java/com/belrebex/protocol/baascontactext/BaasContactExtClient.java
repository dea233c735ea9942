/*
 * Calls the remote BaasContactExt service. Each operation packs its arguments into a byte array,
 * sends it under the service and operation name, and decodes the reply into holders the caller
 * supplies. Every operation has the same four parts: a static __pack method, a static __unpack
 * method, a blocking method that runs both around invoke, and an async_ method that packs the same
 * bytes and hands them with a callback to asyncCall. The short overloads fill in a default overall
 * timeout and cancelable true. get() gives a shared instance guarded by a static lock.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.concurrent.locks.ReentrantLock;

public class BaasContactExtClient extends AaceCaller {
    /**
     * Guards only the creation step in get(); once the instance exists, callers return before
     * touching the lock.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile BaasContactExtClient uniqInstance = null;

    public BaasContactExtClient() {
    }

    /**
     * Lazily creates one shared instance with double-checked locking; the first check skips the
     * lock once the instance exists. The field is volatile, so other threads see a fully built
     * instance.
     */
    public static BaasContactExtClient get() {
        if (uniqInstance != null)
            return uniqInstance;

        uniqLock_.lock();
        // Checked again under the lock because another thread may have built the instance while
        // this one waited; without this second check, two instances could be created.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        uniqInstance = new BaasContactExtClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Builds the getUserDetail request: a field-count byte of 3, then three longs, each preceded
     * by type tag 2. The array is sized up front as 4 fixed bytes (the count plus three tags) plus
     * the encoded size of each long. Adding or removing a field means changing the constant, the
     * count byte and the pack calls together.
     */
    public static byte[] __packGetUserDetail(long version, long orgId, long uid) {
        PackData packData = new PackData();
        byte[] $bytes= new byte[4 + PackData.getSize(version) + PackData.getSize(orgId) + PackData.getSize(uid)];
        packData.resetOutBuff($bytes);
        packData.packByte((byte)3);
        packData.packByte((byte)2);
        packData.packLong(version);
        packData.packByte((byte)2);
        packData.packLong(orgId);
        packData.packByte((byte)2);
        packData.packLong(uid);
        return $bytes;
    }

    /**
     * Decodes a getUserDetail reply. A non-zero retcode is returned unchanged and no output is
     * touched. Otherwise the body starts with the service's own result int, then a field count of
     * at least 3, then exactly this order: a struct (tag 6) read into userDto, an int (tag 2) into
     * orgId, and a string (tag 3) into nickName.
     */
    public static int __unpackGetUserDetail(ResponseNode rspNode, UserDetailDTO userDto, MutableInteger orgId, MutableString nickName) {
        int result = -90006;
        int retcode = rspNode.getRetcode();
        if(retcode != 0) {
            return retcode;
        } else {
            PackData packData = new PackData();
            packData.resetInBuff(rspNode.getRspdata());

            // If even the leading result int cannot be read, the method returns -90006.
            try {
                result = packData.unpackInt();

                try {
                    byte fieldCount = packData.unpackByte();
                    if(fieldCount < 3) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }

                    if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    // A null userDto is replaced by a fresh local object so that decoding can step
                    // past the struct; the decoded data then stays local to this method.
                    if(userDto == null) {
                        userDto = new UserDetailDTO();
                    }
                    userDto.unpackData(packData);

                    if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    orgId.set(packData.unpackInt());

                    if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    nickName.set(packData.unpackString());
                    return result;
                } catch (PackException e) {
                    return result != 0?result:-90006;
                }
            } catch (PackException e) {
                return -90006;
            }
        }
    }

    public int getUserDetail(long version, long orgId, long uid, UserDetailDTO userDto, MutableInteger orgId1, MutableString nickName) {
        return this.getUserDetail(version, orgId, uid, userDto, orgId1, nickName, '\u2710', true);
    }

    /**
     * Returns the retcode, the service result or -90006, as decided by __unpackGetUserDetail.
     * Outputs are written one field at a time, so a reply that fails partway can leave earlier
     * outputs already set.
     */
    public int getUserDetail(long version, long orgId, long uid, UserDetailDTO userDto, MutableInteger orgId1, MutableString nickName, int overallTimeout, boolean cancelable) {
        byte[] $bytes = __packGetUserDetail(version, orgId, uid);
        ResponseNode $responseNode = this.invoke("BaasContactExt", "getUserDetail", $bytes, overallTimeout, cancelable);
        return __unpackGetUserDetail($responseNode, userDto, orgId1, nickName);
    }

    public boolean async_getUserDetail(long version, long orgId, long uid, GetUserDetailCallback callbackObj) {
        return this.async_getUserDetail(version, orgId, uid, callbackObj, '\u2710', true);
    }

    /**
     * Sends the same request bytes as the blocking form and returns asyncCall's boolean; no reply
     * decoding happens in this method.
     */
    public boolean async_getUserDetail(long version, long orgId, long uid, GetUserDetailCallback callbackObj, int overallTimeout, boolean cancelable) {
        byte[] $bytes = __packGetUserDetail(version, orgId, uid);
        return this.asyncCall("BaasContactExt", "getUserDetail", $bytes, callbackObj, overallTimeout, cancelable);
    }

    /**
     * Builds the getOrgInfo request: count byte 2, then two longs, each behind tag 2. The 3 fixed
     * bytes cover the count and both tags.
     */
    public static byte[] __packGetOrgInfo(long login, long uid) {
        PackData packData = new PackData();
        byte[] $bytes = new byte[3 + PackData.getSize(login) + PackData.getSize(uid)];
        packData.resetOutBuff($bytes);
        packData.packByte((byte)2);
        packData.packByte((byte)2);
        packData.packLong(login);
        packData.packByte((byte)2);
        packData.packLong(uid);
        return $bytes;
    }

    /**
     * Uses the same reply scheme as __unpackGetUserDetail, with the fields in this order: int id,
     * string orgCode, then a struct into orgDto. The retcode, result and -90006 rules are
     * identical.
     */
    public static int __unpackGetOrgInfo(ResponseNode rspNode, MutableInteger id, MutableString orgCode, OrgDTO orgDto) {
        int result = -90006;
        int retcode = rspNode.getRetcode();
        if(retcode != 0) {
            return retcode;
        } else {
            PackData packData = new PackData();
            packData.resetInBuff(rspNode.getRspdata());

            try {
                result = packData.unpackInt();

                try {
                    byte fieldCount = packData.unpackByte();
                    if(fieldCount < 3) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }

                    if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    id.set(packData.unpackInt());

                    if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    orgCode.set(packData.unpackString());

                    if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    if(orgDto == null) {
                        orgDto = new OrgDTO();
                    }
                    orgDto.unpackData(packData);
                    return result;
                } catch (PackException e) {
                    return result != 0?result:-90006;
                }
            } catch (PackException e) {
                return -90006;
            }
        }
    }

    public int getOrgInfo(long login, long uid, MutableInteger id, MutableString orgCode, OrgDTO orgDto) {
        return this.getOrgInfo(login, uid, id, orgCode, orgDto, '\u2710', true);
    }

    /**
     * Blocking call: pack, invoke getOrgInfo, then decode into id, orgCode and orgDto.
     */
    public int getOrgInfo(long login, long uid, MutableInteger id, MutableString orgCode, OrgDTO orgDto, int overallTimeout, boolean cancelable) {
        byte[] $bytes = __packGetOrgInfo(login, uid);
        ResponseNode $responseNode = this.invoke("BaasContactExt", "getOrgInfo", $bytes, overallTimeout, cancelable);
        return __unpackGetOrgInfo($responseNode, id, orgCode, orgDto);
    }

    public boolean async_getOrgInfo(long login, long uid, GetOrgInfoCallback callbackObj) {
        return this.async_getOrgInfo(login, uid, callbackObj, '\u2710', true);
    }

    /**
     * Sends the getOrgInfo bytes through asyncCall with the callback; the result is only whether
     * asyncCall accepted the call.
     */
    public boolean async_getOrgInfo(long login, long uid, GetOrgInfoCallback callbackObj, int overallTimeout, boolean cancelable) {
        byte[] $bytes = __packGetOrgInfo(login, uid);
        return this.asyncCall("BaasContactExt", "getOrgInfo", $bytes, callbackObj, overallTimeout, cancelable);
    }

    /**
     * Builds the setOrgExtInfos request: count byte 4, two longs behind tag 2, then two strings
     * behind tag 3. The 5 fixed bytes are the count plus four tags, and each string adds its
     * PackData.getSize length.
     */
    public static byte[] __packSetOrgExtInfos(long orgCode, long orgId, String key, String extInfo) {
        PackData packData = new PackData();
        byte[] $bytes = new byte[5 + PackData.getSize(orgCode) + PackData.getSize(orgId) + PackData.getSize(key) + PackData.getSize(extInfo)];
        packData.resetOutBuff($bytes);
        packData.packByte((byte)4);
        packData.packByte((byte)2);
        packData.packLong(orgCode);
        packData.packByte((byte)2);
        packData.packLong(orgId);
        packData.packByte((byte)3);
        packData.packString(key);
        packData.packByte((byte)3);
        packData.packString(extInfo);
        return $bytes;
    }

    /**
     * The reply has no output fields. It yields the retcode if non-zero, otherwise the leading
     * result int, or -90006 when that int cannot be read.
     */
    public static int __unpackSetOrgExtInfos(ResponseNode rspNode) {
        int retcode = rspNode.getRetcode();
        if(retcode != 0) {
            return retcode;
        } else {
            PackData packData = new PackData();
            packData.resetInBuff(rspNode.getRspdata());

            try {
                return packData.unpackInt();
            } catch (PackException e) {
                return -90006;
            }
        }
    }

    public int setOrgExtInfos(long orgCode, long orgId, String key, String extInfo) {
        return this.setOrgExtInfos(orgCode, orgId, key, extInfo, '\u2710', true);
    }

    /**
     * Blocking call; its only result is the int from __unpackSetOrgExtInfos.
     */
    public int setOrgExtInfos(long orgCode, long orgId, String key, String extInfo, int overallTimeout, boolean cancelable) {
        byte[] $bytes = __packSetOrgExtInfos(orgCode, orgId, key, extInfo);
        ResponseNode $responseNode = this.invoke("BaasContactExt", "setOrgExtInfos", $bytes, overallTimeout, cancelable);
        return __unpackSetOrgExtInfos($responseNode);
    }

    public boolean async_setOrgExtInfos(long orgCode, long orgId, String key, String extInfo, SetOrgExtInfosCallback callbackObj) {
        return this.async_setOrgExtInfos(orgCode, orgId, key, extInfo, callbackObj, '\u2710', true);
    }

    public boolean async_setOrgExtInfos(long orgCode, long orgId, String key, String extInfo, SetOrgExtInfosCallback callbackObj, int overallTimeout, boolean cancelable) {
        byte[] $bytes = __packSetOrgExtInfos(orgCode, orgId, key, extInfo);
        return this.asyncCall("BaasContactExt", "setOrgExtInfos", $bytes, callbackObj, overallTimeout, cancelable);
    }

    /**
     * Builds the getDeptInfo request with the same layout as getUserDetail: count 3, then three
     * longs, each behind tag 2.
     */
    public static byte[] __packGetDeptInfo(long orgId, long orgCode, long orgPath) {
        PackData packData = new PackData();
        byte[] $bytes = new byte[4 + PackData.getSize(orgId) + PackData.getSize(orgCode) + PackData.getSize(orgPath)];
        packData.resetOutBuff($bytes);
        packData.packByte((byte)3);
        packData.packByte((byte)2);
        packData.packLong(orgId);
        packData.packByte((byte)2);
        packData.packLong(orgCode);
        packData.packByte((byte)2);
        packData.packLong(orgPath);
        return $bytes;
    }

    /**
     * Reply fields, in order: int id, string deptPath, then a struct into deptDto. The retcode,
     * result and -90006 handling match the other decoders.
     */
    public static int __unpackGetDeptInfo(ResponseNode rspNode, MutableInteger id, MutableString deptPath, DeptDTO deptDto) {
        int result = -90006;
        int retcode = rspNode.getRetcode();
        if(retcode != 0) {
            return retcode;
        } else {
            PackData packData = new PackData();
            packData.resetInBuff(rspNode.getRspdata());

            try {
                result = packData.unpackInt();

                try {
                    byte fieldCount = packData.unpackByte();
                    if(fieldCount < 3) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }

                    if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    id.set(packData.unpackInt());

                    if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    deptPath.set(packData.unpackString());

                    if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    if(deptDto == null) {
                        deptDto = new DeptDTO();
                    }
                    deptDto.unpackData(packData);
                    return result;
                } catch (PackException e) {
                    return result != 0?result:-90006;
                }
            } catch (PackException e) {
                return -90006;
            }
        }
    }

    public int getDeptInfo(long orgId, long orgCode, long orgPath, MutableInteger id, MutableString deptPath, DeptDTO deptDto) {
        return this.getDeptInfo(orgId, orgCode, orgPath, id, deptPath, deptDto, '\u2710', true);
    }

    /**
     * Blocking call: pack, invoke getDeptInfo, then decode into id, deptPath and deptDto.
     */
    public int getDeptInfo(long orgId, long orgCode, long orgPath, MutableInteger id, MutableString deptPath, DeptDTO deptDto, int overallTimeout, boolean cancelable) {
        byte[] $bytes = __packGetDeptInfo(orgId, orgCode, orgPath);
        ResponseNode $responseNode = this.invoke("BaasContactExt", "getDeptInfo", $bytes, overallTimeout, cancelable);
        return __unpackGetDeptInfo($responseNode, id, deptPath, deptDto);
    }

    public boolean async_getDeptInfo(long orgId, long orgCode, long orgPath, GetDeptInfoCallback callbackObj) {
        return this.async_getDeptInfo(orgId, orgCode, orgPath, callbackObj, '\u2710', true);
    }

    /**
     * Sends the getDeptInfo bytes through asyncCall with the callback and returns its boolean.
     */
    public boolean async_getDeptInfo(long orgId, long orgCode, long orgPath, GetDeptInfoCallback callbackObj, int overallTimeout, boolean cancelable) {
        byte[] $bytes = __packGetDeptInfo(orgId, orgCode, orgPath);
        return this.asyncCall("BaasContactExt", "getDeptInfo", $bytes, callbackObj, overallTimeout, cancelable);
    }
}
