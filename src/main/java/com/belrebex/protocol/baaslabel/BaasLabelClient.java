/*
 * Client for the remote "BaasLabel" service. It covers three calls: labels for a uid, users for a
 * node code, and a permission check for a uid and node code. Each call has a static packer for the
 * request, a static unpacker for the reply, a blocking pair built on invoke and an async pair
 * built on asyncCall. The unpackers are shared with the matching callback classes, so sync and
 * async callers see the same result codes. Callers share one instance obtained from get().
 */
package com.belrebex.protocol.baaslabel;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * aace客户端。
 */
public class BaasLabelClient extends AaceCaller
{

    /**
     * Backs the double-checked creation in get(). The volatile field lets threads that skip the
     * lock see a fully built client.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile BaasLabelClient uniqInstance = null;

    /**
     * 获取单例实例。
     */
    public static BaasLabelClient get(){
        // Fast path: once the instance exists, no lock is taken.
        if (uniqInstance != null) {
            
            return uniqInstance;
            
        }
        
        uniqLock_.lock();
        // Checked again under the lock because another thread may have created the instance while
        // this one waited.
        if (uniqInstance != null) {
            
            uniqLock_.unlock();
            return uniqInstance;
            
        }
        
        uniqInstance = new BaasLabelClient();
        uniqLock_.unlock();
        
        return uniqInstance;
        
    }

    /**
     * getLabelListByUid请求包装
     * @param uid
     * @return
     * 请求数据。
     */
    public static byte[] __packGetLabelListByUid(long uid){
        
        PackData packer = new PackData();
        // 1 field-count byte + 1 type tag + the encoded size of uid.
        byte [] reqdata = new byte[2 + PackData.getSize(uid)];
        packer.resetOutBuff(reqdata);
        
        packer.packByte((byte)1);
        packer.packByte((byte)2); packer.packLong(uid);
        
        return reqdata;
    }

    /**
     * The reply holds two lists in fixed order: groups, then nodes. A transport failure code is
     * returned as-is. A reply too short to hold the int code gives -90006. If the payload fails to
     * parse, the server code is returned unless it is 0, in which case -90006 is returned.
     */
    public static int __unpackGetLabelListByUid(ResponseNode node, ArrayList<LabelGroupDto> labelGroupDto, ArrayList<LabelNodeDto> labelNode){
        
        if (node.getRetcode() != 0) {
            
            return node.getRetcode();
            
        }
        
        PackData packer = new PackData();
        byte [] rspdata = node.getRspdata();
        
        packer.resetInBuff(rspdata);
        int retcode = -90006;
        try {
            
            retcode = packer.unpackInt();
            
        } catch (PackException ex) {
            
            return -90006;
            
        }
        
        try {
            
            byte fcnt = packer.unpackByte();
            // Both lists must be present; fewer than 2 fields raises PACK_LENGTH_ERROR.
            if (fcnt < 2) {
                
                throw new PackException(3, "PACK_LENGTH_ERROR");
                
            }
            
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)4)) {
                
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                
            }
            
            int cnt = packer.unpackInt();
            // Negative counts and counts above 10485760 are rejected before ensureCapacity, so a
            // corrupt count cannot force a huge allocation.
            if ((cnt > 10485760) || (cnt < 0)) {
                
                throw new PackException(3, "PACK_LENGTH_ERROR");
                
            }
            
            // Items are appended and the list is never cleared. Entries already in the list stay
            // ahead of the new ones, and after a parse error the items decoded so far remain.
            labelGroupDto.ensureCapacity(cnt);
            for (int i = 0; i < cnt; ++i) {
                
                LabelGroupDto t = new LabelGroupDto();
                t.unpackData(packer);
                labelGroupDto.add(t);
                
            }
            
            // The node list follows the group list and must carry the same list type tag.
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)4)) {
                
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                
            }
            
            cnt = packer.unpackInt();
            if ((cnt > 10485760) || (cnt < 0)) {
                
                throw new PackException(3, "PACK_LENGTH_ERROR");
                
            }
            
            labelNode.ensureCapacity(cnt);
            for (int i = 0; i < cnt; ++i) {
                
                LabelNodeDto t = new LabelNodeDto();
                t.unpackData(packer);
                labelNode.add(t);
                
            }
            
        } catch (PackException ex) {
            
            // Items already appended to either list are not removed when this error path is taken.
            return (retcode != 0 ? retcode : -90006);
            
        }
        
        return retcode;
        
    }

    /**
     * 根据用户id获取用户标签列表
     * @param uid
     * @param labelGroupDto
     * @param labelNode
     * @return
     * 同步请求。
     * 参数:uid。
     * 返回:BaasLabelClient.__unpackGetLabelListByUid。
     * 参数labelGroupDto,labelNode用于接收返回值。
     */
    public int getLabelListByUid(long uid, ArrayList<LabelGroupDto> labelGroupDto, ArrayList<LabelNodeDto> labelNode){
        
        return getLabelListByUid(uid, labelGroupDto, labelNode, 10000, true);
        
    }

    /**
     * Blocking variant. The three-argument overload uses timeout 10000 and resend true. Results
     * are appended to the caller's lists.
     */
    public int getLabelListByUid(long uid, ArrayList<LabelGroupDto> labelGroupDto, ArrayList<LabelNodeDto> labelNode, int timeout, boolean resend){
        
        ResponseNode node = invoke("BaasLabel", "getLabelListByUid", __packGetLabelListByUid(uid), timeout, resend);
        
        return __unpackGetLabelListByUid(node, labelGroupDto, labelNode);
    }

    /**
     * 根据用户id获取用户标签列表
     * @param uid
     * @param cb
     * @return
     * 异步请求。
     */
    public boolean async_getLabelListByUid(long uid, GetLabelListByUidCallback cb){
        
        return async_getLabelListByUid(uid, cb, 10000, true);
        
    }

    /**
     * Returns asyncCall's boolean unchanged. cb receives fresh lists when the reply is decoded.
     */
    public boolean async_getLabelListByUid(long uid, GetLabelListByUidCallback cb, int timeout, boolean resend){
        
        return asyncCall("BaasLabel", "getLabelListByUid", __packGetLabelListByUid(uid), cb, timeout, resend);
        
    }

    /**
     * getAllUserByNodeCode请求包装
     * @param nodeCode
     * @return
     * 请求数据。
     */
    public static byte[] __packGetAllUserByNodeCode(String nodeCode){
        
        PackData packer = new PackData();
        // 1 field-count byte + 1 tag + the encoded size of the string as PackData.getSize reports
        // it.
        byte [] reqdata = new byte[2 + PackData.getSize(nodeCode)];
        packer.resetOutBuff(reqdata);
        
        packer.packByte((byte)1);
        packer.packByte((byte)3); packer.packString(nodeCode);
        
        return reqdata;
    }

    /**
     * Decodes one list of users into userInfoDto by appending. It uses the same code rules as the
     * other unpackers: a transport code is returned as-is, a missing server code gives -90006, and
     * a parse error keeps a nonzero server code or else gives -90006.
     */
    public static int __unpackGetAllUserByNodeCode(ResponseNode node, ArrayList<UserInfoDto> userInfoDto){
        
        if (node.getRetcode() != 0) {
            
            return node.getRetcode();
            
        }
        
        PackData packer = new PackData();
        byte [] rspdata = node.getRspdata();
        
        packer.resetInBuff(rspdata);
        int retcode = -90006;
        try {
            
            retcode = packer.unpackInt();
            
        } catch (PackException ex) {
            
            return -90006;
            
        }
        
        try {
            
            byte fcnt = packer.unpackByte();
            // At least one field, the user list, is required.
            if (fcnt < 1) {
                
                throw new PackException(3, "PACK_LENGTH_ERROR");
                
            }
            
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)4)) {
                
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                
            }
            
            int cnt = packer.unpackInt();
            // Same 0..10485760 bound as the label lists, checked before any allocation.
            if ((cnt > 10485760) || (cnt < 0)) {
                
                throw new PackException(3, "PACK_LENGTH_ERROR");
                
            }
            
            // Appends without clearing, so entries decoded before a failure stay in the list.
            userInfoDto.ensureCapacity(cnt);
            for (int i = 0; i < cnt; ++i) {
                
                UserInfoDto t = new UserInfoDto();
                t.unpackData(packer);
                userInfoDto.add(t);
                
            }
            
        } catch (PackException ex) {
            
            return (retcode != 0 ? retcode : -90006);
            
        }
        
        return retcode;
        
    }

    /**
     * 根据节点编码查询对应标签用户列表
     * @param nodeCode
     * @param userInfoDto
     * @return
     * 同步请求。
     * 参数:nodeCode。
     * 返回:BaasLabelClient.__unpackGetAllUserByNodeCode。
     * 参数userInfoDto用于接收返回值。
     */
    public int getAllUserByNodeCode(String nodeCode, ArrayList<UserInfoDto> userInfoDto){
        
        return getAllUserByNodeCode(nodeCode, userInfoDto, 10000, true);
        
    }

    /**
     * Blocking variant. The two-argument overload uses timeout 10000 and resend true.
     */
    public int getAllUserByNodeCode(String nodeCode, ArrayList<UserInfoDto> userInfoDto, int timeout, boolean resend){
        
        ResponseNode node = invoke("BaasLabel", "getAllUserByNodeCode", __packGetAllUserByNodeCode(nodeCode), timeout, resend);
        
        return __unpackGetAllUserByNodeCode(node, userInfoDto);
    }

    /**
     * 根据节点编码查询对应标签用户列表
     * @param nodeCode
     * @param cb
     * @return
     * 异步请求。
     */
    public boolean async_getAllUserByNodeCode(String nodeCode, GetAllUserByNodeCodeCallback cb){
        
        return async_getAllUserByNodeCode(nodeCode, cb, 10000, true);
        
    }

    /**
     * Returns asyncCall's result; cb decodes the reply into a new list.
     */
    public boolean async_getAllUserByNodeCode(String nodeCode, GetAllUserByNodeCodeCallback cb, int timeout, boolean resend){
        
        return asyncCall("BaasLabel", "getAllUserByNodeCode", __packGetAllUserByNodeCode(nodeCode), cb, timeout, resend);
        
    }

    /**
     * getPermission请求包装
     * @param uid
     * @param nodeCode
     * @return
     * 请求数据。
     */
    public static byte[] __packGetPermission(long uid, String nodeCode){
        
        PackData packer = new PackData();
        // 1 field-count byte + 2 tags + the sizes of uid and nodeCode.
        byte [] reqdata = new byte[3 + PackData.getSize(uid) + PackData.getSize(nodeCode)];
        packer.resetOutBuff(reqdata);
        
        // Field count 2, then uid before nodeCode; the server reads them in this order.
        packer.packByte((byte)2);
        packer.packByte((byte)2); packer.packLong(uid);
        packer.packByte((byte)3); packer.packString(nodeCode);
        
        return reqdata;
    }

    /**
     * Decodes a single bool into result via result.set. It uses the same code rules as the other
     * unpackers. On a transport error or a parse error, result is not set by this method.
     */
    public static int __unpackGetPermission(ResponseNode node, MutableBoolean result){
        
        if (node.getRetcode() != 0) {
            
            return node.getRetcode();
            
        }
        
        PackData packer = new PackData();
        byte [] rspdata = node.getRspdata();
        
        packer.resetInBuff(rspdata);
        int retcode = -90006;
        try {
            
            retcode = packer.unpackInt();
            
        } catch (PackException ex) {
            
            return -90006;
            
        }
        
        try {
            
            byte fcnt = packer.unpackByte();
            if (fcnt < 1) {
                
                throw new PackException(3, "PACK_LENGTH_ERROR");
                
            }
            
            // The field must match tag 1 before unpackBool is called.
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)1)) {
                
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                
            }
            
            result.set(packer.unpackBool());
            
        } catch (PackException ex) {
            
            return (retcode != 0 ? retcode : -90006);
            
        }
        
        return retcode;
        
    }

    /**
     * 判断用户是否有权限
     * @param uid
     * @param nodeCode
     * @param result
     * @return
     * 同步请求。
     * 参数:uid, nodeCode。
     * 返回:BaasLabelClient.__unpackGetPermission。
     * 参数result用于接收返回值。
     */
    public int getPermission(long uid, String nodeCode, MutableBoolean result){
        
        return getPermission(uid, nodeCode, result, 10000, true);
        
    }

    /**
     * Blocking variant. The three-argument overload uses timeout 10000 and resend true.
     */
    public int getPermission(long uid, String nodeCode, MutableBoolean result, int timeout, boolean resend){
        
        ResponseNode node = invoke("BaasLabel", "getPermission", __packGetPermission(uid, nodeCode), timeout, resend);
        
        return __unpackGetPermission(node, result);
    }

    /**
     * 判断用户是否有权限
     * @param uid
     * @param nodeCode
     * @param cb
     * @return
     * 异步请求。
     */
    public boolean async_getPermission(long uid, String nodeCode, GetPermissionCallback cb){
        
        return async_getPermission(uid, nodeCode, cb, 10000, true);
        
    }

    /**
     * Returns asyncCall's result; GetPermissionCallback unwraps the bool before calling process.
     */
    public boolean async_getPermission(long uid, String nodeCode, GetPermissionCallback cb, int timeout, boolean resend){
        
        return asyncCall("BaasLabel", "getPermission", __packGetPermission(uid, nodeCode), cb, timeout, resend);
        
    }


};
