package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;

import java.util.ArrayList;

/**
 * Client stubs for the "CloudDisk" service. Each call has a blocking form that returns a result
 * code and an async form that returns the asyncCall result. Short overloads use timeout 10000 and
 * nonblock true.
 */
public class CloudDiskClient extends AaceCaller 
{
    public int quitOrgShareMember(long orgId,long userId,int timeout,boolean nonblock) 
    {
        byte[] pack = __packQuitOrgShareMember(orgId,userId);
        ResponseNode rsp = this.invoke("CloudDisk","quitOrgShareMember",pack,timeout,nonblock);
        return __unpackQuitOrgShareMember(rsp);
    }
    public boolean async_quitOrgShareMember(long orgId,long userId,QuitOrgShareMemberCallback cb)
    {
        return async_quitOrgShareMember(orgId,userId,cb,10000,true);
    }
    public boolean async_quitOrgShareMember(long orgId,long userId,QuitOrgShareMemberCallback cb,int timeout,boolean nonblock) 
    {
        byte[] pack = __packQuitOrgShareMember(orgId,userId);
        return this.asyncCall("CloudDisk","quitOrgShareMember",pack,cb,timeout,nonblock);
    }

    public int modifyOrgShareName(long orgId, long userId, String dirName){
        return modifyOrgShareName(orgId, userId, dirName, 10000, true);
    }
    public int modifyOrgShareName(long orgId, long userId, String dirName, int timeout, boolean nonblock){
        byte[] pack = __packModifyOrgShareName(orgId, userId, dirName);
        ResponseNode rsp = invoke("CloudDisk", "modifyOrgShareName", pack, timeout, nonblock);
        return __unpackModifyOrgShareName(rsp);
    }

    public boolean async_modifyOrgShareName(long orgId,long userId,String dirName, ModifyOrgShareNameCallback cb)
    {
        return async_modifyOrgShareName(orgId, userId, dirName,cb, 10000, true);
    }
    public boolean async_modifyOrgShareName(long orgId,long userId,String dirName,ModifyOrgShareNameCallback cb,int timeout,boolean nonblock)
    {
        byte[] pack = __packModifyOrgShareName(orgId, userId, dirName);
        return asyncCall("CloudDisk", "modifyOrgShareName", pack, cb, timeout, nonblock);
    }

    public static byte[] __packModifyOrgShareName(long orgId,long userId,String dirName){
        PackData packdata = new PackData();

        // The buffer is sized exactly: 1 field-count byte plus 3 type-tag bytes gives the 4, then
        // the encoded sizes of the values. If a field is added or removed here, the constant and
        // the packed bytes must change together.
        int sz = 4+PackData.getSize(orgId)+PackData.getSize(userId)+PackData.getSize(dirName);
        byte pb[] = new byte[sz];

        packdata.resetOutBuff(pb);
        // Every request starts with the number of fields, then each field as a type tag followed
        // by its value. Tag 2 is used for longs and ints and tag 3 for strings.
        packdata.packByte((byte)3);
        packdata.packByte((byte) 2);

        packdata.packByte((byte)2);
        packdata.packLong(orgId);

        packdata.packByte((byte)2);
        packdata.packLong(userId);

        packdata.packByte((byte)3);
        packdata.packString(dirName);

        return pb;
    }

    /**
     * Returns the transport retcode if it is nonzero. Otherwise returns the int the server sent,
     * or -90006 if that int cannot be read.
     */
    public static int __unpackModifyOrgShareName(ResponseNode rsp){
        int retcode = rsp.getRetcode();
        if (retcode != 0) return retcode;

        PackData packdata = new PackData();
        packdata.resetInBuff(rsp.getRspdata());
        try{
            return packdata.unpackInt();
        }
        catch(PackException e4){
            return -90006;
        }
    }

    /**
     * The oss list is only appended to, never cleared, so pass an empty list if only this call's
     * results are wanted.
     */
    public int readyUploadUser(long userId, ArrayList<FileUploadBaseInfo> files, ArrayList<FileUploadInfo> oss)
    {
        return readyUploadUser(userId, files, oss, 10000, true);
    }
    public int readyUploadUser(long userId, ArrayList<FileUploadBaseInfo> files, ArrayList<FileUploadInfo> oss, int timeout, boolean nonblock)
    {
        byte[] pack = __packReadyUploadUser(userId, files);
        ResponseNode rsp = invoke("CloudDisk", "readyUploadUser", pack, timeout, nonblock);
        return __unpackReadyUploadUser(rsp, oss);
    }

    public boolean async_readyUploadUser(long userId, ArrayList<FileUploadBaseInfo> files, ReadyUploadUserCallback cb)
    {
        return async_readyUploadUser(userId, files, cb, 10000, true);
    }
    public boolean async_readyUploadUser(long userId, ArrayList<FileUploadBaseInfo> files, ReadyUploadUserCallback cb, int timeout, boolean nonblock)
    {
        byte[] pack = __packReadyUploadUser(userId, files);
        return asyncCall("CloudDisk", "readyUploadUser", pack, cb, timeout, nonblock);
    }

    public static byte[] __packReadyUploadUser(long userId, ArrayList<FileUploadBaseInfo> files)
    {
        byte types[] = new byte[2];
        types[0] = 2;
        types[1] = 4;

        PackData packdata = new PackData();

        // 4 = 1 field-count byte, 2 type tags and 1 element-type byte. For example, 2 files add
        // getSize(2) plus each file's own size().
        int sz = 4 + PackData.getSize(userId);
        // A null list is sent as a single zero count byte, so it takes 1 byte here and reads the
        // same as an empty list.
        if (files == null)
            sz += 1;
        else
        {
            sz += PackData.getSize(files.size());
            for(int i_1 = 0; i_1 < files.size(); ++i_1)

                sz += files.get(i_1).size();
        }
        byte[] pb = new byte[sz];
        packdata.resetOutBuff(pb);
        packdata.packByte((byte) 2);
        packdata.packByte(types[0]); // userId
        packdata.packLong(userId);
        packdata.packByte(types[1]); // files
        // Tag 4 marks a list and 6 is the type of its elements. Each element then writes itself
        // with packData, which must produce exactly size() bytes.
        packdata.packByte((byte) 6); // element type
        if (files == null)
            packdata.packByte((byte) 0);
        else
        {
            packdata.packInt(files.size());
            for(int i_2 = 0; i_2 < files.size(); ++i_2)

                files.get(i_2).packData(packdata);

        }
        return pb;
    }

    /**
     * The first int is the server's result. If it cannot be read, -90006 is returned and oss is
     * untouched. If a later step fails, the server's result is kept when nonzero, otherwise -90006
     * is returned. Elements already added to oss stay there.
     */
    public static int __unpackReadyUploadUser(ResponseNode rsp, ArrayList<FileUploadInfo> oss)
    {
        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData packdata = new PackData();
        packdata.resetInBuff(rsp.getRspdata());
        int responceInt = -90006;
        try
        {
            responceInt = packdata.unpackInt();
        }
        catch(PackException e4)
        {
            return -90006;
        }
        try
        {
            int arraysize = 0;
            // The response field count must be at least 1 for the list to be present. A count of 0
            // is treated as a length error, not as an empty result.
            arraysize = (int)((PackData)packdata).unpackByte();
            if(arraysize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(PackData.matchType((byte)((PackData)packdata).unpackFieldType().baseType_, (byte)4)  == false)
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            arraysize = packdata.unpackInt();
            // Counts above 10485760 (10 * 1024 * 1024) or below zero are rejected before any
            // allocation or loop.
            if((arraysize > 1024 * 1024 * 10)||(arraysize < 0))
                throw new PackException(3, "PACK_LENGTH_ERROR");
            oss.ensureCapacity(arraysize);
            // Elements are read in order and appended. A failure partway through leaves the
            // earlier ones in oss.
            for(int i_2 = 0; i_2 < arraysize; ++i_2)
            {
                FileUploadInfo oprm = new FileUploadInfo();
                oprm.unpackData(packdata);

                oss.add(oprm);
            }

            return responceInt;
        }
        catch(PackException e)
        {
            return responceInt != 0 ? responceInt : -90006;
        }
    }

    public int readyUploadOrg(long orgId, byte shareType, long rootNodeId, long parentId, ArrayList<FileUploadBaseInfo> files, boolean isSecret, ArrayList<FileUploadInfo> oss)
    {
        return readyUploadOrg(orgId, shareType, rootNodeId, parentId, files, isSecret, oss, 10000, true);
    }
    public int readyUploadOrg(long orgId, byte shareType, long rootNodeId, long parentId, ArrayList<FileUploadBaseInfo> files, boolean isSecret, ArrayList<FileUploadInfo> oss, int timeout, boolean nonblock)
    {
        byte[] pack = __packReadyUploadOrg(orgId, shareType, rootNodeId, parentId, files, isSecret);
        ResponseNode rsp = invoke("CloudDisk", "readyUploadOrg", pack, timeout, nonblock);
        return __unpackReadyUploadOrg(rsp, oss);
    }

    public boolean async_readyUploadOrg(long orgId, byte shareType, long rootNodeId, long parentId, ArrayList<FileUploadBaseInfo> files, boolean isSecret, ReadyUploadOrgCallback cb)
    {
        return async_readyUploadOrg(orgId, shareType, rootNodeId, parentId, files, isSecret, cb, 10000, true);
    }
    public boolean async_readyUploadOrg(long orgId, byte shareType, long rootNodeId, long parentId, ArrayList<FileUploadBaseInfo> files, boolean isSecret, ReadyUploadOrgCallback cb, int timeout, boolean nonblock)
    {
        byte[] pack = __packReadyUploadOrg(orgId, shareType, rootNodeId, parentId, files,isSecret);
        return asyncCall("CloudDisk", "readyUploadOrg", pack, cb, timeout, nonblock);
    }

    /**
     * Same layout as __packReadyUploadUser with three more leading fields. When isSecret is true a
     * sixth field is added.
     */
    public static byte[] __packReadyUploadOrg(long orgId, byte shareType, long rootNodeId, long parentId, ArrayList<FileUploadBaseInfo> files,boolean isSecret)
    {
        byte types[] = new byte[6];
        types[0] = 2;
        types[1] = 1;
        types[2] = 2;
        types[3] = 2;
        types[4] = 4;
        types[5] = 6;

        PackData packdata = new PackData();
        byte pb[];
        // The first byte is the field count: 5 without isSecret, 6 with it. A false isSecret is
        // never sent, so the receiver sees it as absent.
        byte cmd = isSecret ? (byte)6 : (byte)5;
        // the isSecret field is only sent when it is set
        int sz = 8 + PackData.getSize(orgId) + PackData.getSize(rootNodeId) + PackData.getSize(parentId);
        if (files == null)
            sz += 1;
        else
        {
            sz += PackData.getSize(files.size());
            for(int i_1 = 0; i_1 < files.size(); ++i_1)

                sz += files.get(i_1).size();
        }
        if(cmd != (byte)5){
            // 2 more bytes for the trailing tag and the one-byte bool.
            sz += 2;
        }
        pb = new byte[sz];
        packdata.resetOutBuff(pb);
        packdata.packByte(cmd);
        packdata.packByte(types[0]); // orgId
        packdata.packLong(orgId);
        packdata.packByte(types[1]); // shareType
        packdata.packByte(shareType);
        packdata.packByte(types[2]); // rootNodeId
        packdata.packLong(rootNodeId);
        packdata.packByte(types[3]); // parentId
        packdata.packLong(parentId);
        packdata.packByte(types[4]); // files
        packdata.packByte(types[5]); // element type
        if (files == null)
            packdata.packByte((byte) 0);
        else
        {
            packdata.packInt(files.size());
            for(int i_2 = 0; i_2 < files.size(); ++i_2)

                files.get(i_2).packData(packdata);

        }
        // This must follow the list, and it must use the same condition as the size step above.
        // Otherwise the buffer length and the written bytes differ.
        if(cmd != (byte)5){
            packdata.packByte((byte) 1);
            packdata.packBool(isSecret);
        }
        return pb;
    }

    /**
     * Same decoding rules as __unpackReadyUploadUser: count byte of at least 1, a list tag, a
     * bounded length, then FileUploadInfo elements appended to oss.
     */
    public static int __unpackReadyUploadOrg(ResponseNode rsp, ArrayList<FileUploadInfo> oss)
    {
        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData packdata = new PackData();
        packdata.resetInBuff(rsp.getRspdata());
        int responceInt = -90006;
        try
        {
            responceInt = packdata.unpackInt();
        }
        catch(PackException e4)
        {
            return -90006;
        }
        try
        {
            int arraysize = 0;
            arraysize = (int)((PackData)packdata).unpackByte();
            if(arraysize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(PackData.matchType((byte)((PackData)packdata).unpackFieldType().baseType_, (byte)4)  == false)
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            arraysize = packdata.unpackInt();
            if((arraysize > 1024 * 1024 * 10)||(arraysize < 0))
                throw new PackException(3, "PACK_LENGTH_ERROR");
            oss.ensureCapacity(arraysize);
            for(int i_2 = 0; i_2 < arraysize; ++i_2)
            {
                FileUploadInfo oprm = new FileUploadInfo();
                oprm.unpackData(packdata);

                oss.add(oprm);
            }

            return responceInt;
        }
        catch(PackException e)
        {
            return responceInt != 0 ? responceInt : -90006;
        }
    }

    /**
     * On return, fid and key hold the server's strings, or "" when the server sent fewer fields.
     */
    public int uploadUserEnd(long userId, boolean isSecret, MutableString fid, MutableString key)
    {
        return uploadUserEnd(userId,isSecret, fid, key, 10000, true);
    }
    public int uploadUserEnd(long userId, boolean isSecret, MutableString fid, MutableString key, int timeout, boolean nonblock)
    {
        byte[] pack = __packUploadUserEnd(userId,isSecret);
        ResponseNode rsp = invoke("CloudDisk", "uploadUserEnd", pack, timeout, nonblock);
        return __unpackUploadUserEnd(rsp, fid, key);
    }

    public boolean async_uploadUserEnd(long userId, boolean isSecret,UploadUserEndCallback cb)
    {
        return async_uploadUserEnd(userId, isSecret, cb, 10000, true);
    }
    public boolean async_uploadUserEnd(long userId, boolean isSecret,UploadUserEndCallback cb, int timeout, boolean nonblock)
    {
        byte[] pack = __packUploadUserEnd(userId,isSecret);
        return asyncCall("CloudDisk", "uploadUserEnd", pack, cb, timeout, nonblock);
    }

    public static byte[] __packUploadUserEnd(long userId, boolean isSecret)
    {
        byte types[] = new byte[2];
        types[0] = 2;
        types[1] = 1;

        PackData packdata = new PackData();

        // 4 = 1 count byte, 2 type tags and 1 byte for the bool.
        int sz = 4 + PackData.getSize(userId);
        byte[] pb = new byte[sz];
        packdata.resetOutBuff(pb);
        packdata.packByte((byte) 2);
        packdata.packByte(types[0]); // userId
        packdata.packLong(userId);
        packdata.packByte(types[1]);
        packdata.packBool(isSecret);
        return pb;
    }

    public static int __unpackUploadUserEnd(ResponseNode rsp, MutableString fid, MutableString key)
    {
        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData packdata = new PackData();
        packdata.resetInBuff(rsp.getRspdata());
        // Cleared before decoding so no value from an earlier call survives when the response
        // omits these fields or fails to decode.
        fid.set("");
        key.set("");
        int responceInt = -90006;
        try
        {
            responceInt = packdata.unpackInt();
        }
        catch(PackException e4)
        {
            return -90006;
        }
        try
        {
            // The field count says how many trailing strings follow. 0 means none, 1 means fid
            // only, 2 means fid and key. Fewer fields are still a success, unlike the download-URL
            // responses.
            int flags = (int)((PackData)packdata).unpackByte();
            if(flags < 1)
                return responceInt;
            if(PackData.matchType((byte)((PackData)packdata).unpackFieldType().baseType_, (byte)3)  == false)
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            fid.set(packdata.unpackString());
            if(flags < 2)
                return responceInt;
            if(PackData.matchType((byte)((PackData)packdata).unpackFieldType().baseType_, (byte)3)  == false)
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            key.set(packdata.unpackString());
            return responceInt;
        }
        catch(PackException e)
        {
            return responceInt != 0 ? responceInt : -90006;
        }
    }

    public int getOrgDownUrl(long orgId, byte shareType, long rootId, long parentId, int clientType, MutableString url)
    {
        return getOrgDownUrl(orgId, shareType, rootId, parentId, clientType, url, 10000, true);
    }
    public int getOrgDownUrl(long orgId, byte shareType, long rootId, long parentId, int clientType, MutableString url, int timeout, boolean nonblock)
    {
        byte[] pack = __packGetOrgDownUrl(orgId, shareType, rootId, parentId, clientType);
        ResponseNode rsp = invoke("CloudDisk", "getOrgDownUrl", pack, timeout, nonblock);
        return __unpackGetOrgDownUrl(rsp, url);
    }
    public boolean async_getOrgDownUrl(long orgId, byte shareType, long rootId, long parentId, int clientType, GetOrgDownUrlCallback cb)
    {
        return async_getOrgDownUrl(orgId, shareType, rootId, parentId, clientType, cb, 10000, true);
    }
    public boolean async_getOrgDownUrl(long orgId, byte shareType, long rootId, long parentId, int clientType, GetOrgDownUrlCallback cb, int timeout, boolean nonblock)
    {
        byte[] pack = __packGetOrgDownUrl(orgId, shareType, rootId, parentId, clientType);
        return asyncCall("CloudDisk", "getOrgDownUrl", pack, cb, timeout, nonblock);
    }

    /**
     * A clientType of 2 is not packed, so the request has 4 fields. Any other value is sent as a
     * fifth int field.
     */
    public static byte[] __packGetOrgDownUrl(long orgId, byte shareType, long rootId, long parentId, int clientType)
    {
        PackData packdata = new PackData();
        // clientType 2 is left out of the packet
        byte cmd = (clientType == 2) ? (byte)4 : (byte)5;
        // 6 = 1 count byte, 4 type tags and 1 byte for shareType. The optional clientType adds 1
        // tag byte plus its int size.
        int sz = 6 + PackData.getSize(orgId) + PackData.getSize(rootId) + PackData.getSize(parentId);
        if(cmd != (byte)4){
            sz += 1;
            sz += PackData.getSize(clientType);
        }
        byte pb[] = new byte[sz];
        packdata.resetOutBuff(pb);
        packdata.packByte(cmd);
        packdata.packByte((byte)2);
        packdata.packLong(orgId);

        packdata.packByte((byte)1);
        packdata.packByte(shareType);

        packdata.packByte((byte)2);
        packdata.packLong(rootId);

        packdata.packByte((byte)2);
        packdata.packLong(parentId);

        // This must use the same condition as the size step, or the buffer is not filled exactly.
        if(cmd != (byte)4){
            packdata.packByte((byte)2);
            packdata.packInt(clientType);
        }
        return pb;
    }
    /**
     * The url field is required: a field count below 1 or a non-string tag fails the decode. url
     * is not reset first, so on any failure it keeps whatever it held before the call.
     */
    public static int __unpackGetOrgDownUrl(ResponseNode rsp, MutableString url)
    {
        int retcode = rsp.getRetcode();
        if(retcode != 0) return retcode;
        PackData packdata = new PackData();
        packdata.resetInBuff(rsp.getRspdata());
        int responceInt = -90006;
        try{
            responceInt = packdata.unpackInt();
        }catch(PackException e4){
            return -90006;
        }
        try{
            int flags = (int)((PackData)packdata).unpackByte();
            if(flags < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(PackData.matchType((byte)((PackData)packdata).unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            url.set(packdata.unpackString());
            return responceInt;
        }catch(PackException e){
            return responceInt != 0 ? responceInt : -90006;
        }
    }

    public int getSelfDownUrl(long userId,int clientType,MutableString url)
    {
        return getSelfDownUrl(userId,clientType,url,10000,true);
    }
    public int getSelfDownUrl(long userId,int clientType,MutableString url,int timeout,boolean nonblock) 
    {
        byte[] pack = __packGetSelfDownUrl(userId,clientType);
        ResponseNode rsp = this.invoke("CloudDisk","getSelfDownUrl",pack,timeout,nonblock);
        return __unpackGetSelfDownUrl(rsp,url);
    }
    public boolean async_getSelfDownUrl(long userId,int clientType, GetSelfDownUrlCallback cb)
    {
        return async_getSelfDownUrl(userId,clientType,cb,10000,true);
    }
    public boolean async_getSelfDownUrl(long userId,int clientType, GetSelfDownUrlCallback cb, int timeout,boolean nonblock) 
    {
        byte[] pack = __packGetSelfDownUrl(userId,clientType);
        return this.asyncCall("CloudDisk","getSelfDownUrl",pack,cb,timeout,nonblock);
    }

    public static byte[] __packGetSelfDownUrl(long userId,int clientType)
    {
        PackData packdata = new PackData();
        // clientType 2 is left out of the packet
        byte cmd = (clientType == 2) ? (byte)1 : (byte)2;
        // 2 = 1 count byte and 1 type tag for userId.
        int sz = 2 + PackData.getSize(userId);
        if(cmd != (byte)1){
            sz += 1;
            sz += PackData.getSize(clientType);
        }
        byte pb[] = new byte[sz];
        packdata.resetOutBuff(pb);
        packdata.packByte(cmd);
        packdata.packByte((byte)2);
        packdata.packLong(userId);

        if(cmd != (byte)1){
            packdata.packByte((byte)2);
            packdata.packInt(clientType);
        }
        return pb;
    }
    /**
     * Same rules as __unpackGetOrgDownUrl: a missing url is an error, and url is left unchanged on
     * failure.
     */
    public static int __unpackGetSelfDownUrl(ResponseNode rsp, MutableString url)
    {
        int retcode = rsp.getRetcode();
        if(retcode != 0) return retcode;
        PackData packdata = new PackData();
        packdata.resetInBuff(rsp.getRspdata());
        int responceInt = -90006;
        try{
            responceInt = packdata.unpackInt();
        }catch(PackException e4){
            return -90006;
        }
        try{
            int flags = (int)((PackData)packdata).unpackByte();
            if(flags < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(PackData.matchType((byte)((PackData)packdata).unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            url.set(packdata.unpackString());
            return responceInt;
        }catch(PackException e){
            return responceInt != 0 ? responceInt : -90006;
        }
    }

    public int uploadOrgEnd(long orgId, byte shareType, long rootNodeId, long parentId, boolean isSecret, MutableString fid, MutableString key)
    {
        return uploadOrgEnd(orgId, shareType, rootNodeId,parentId, isSecret, fid, key, 10000, true);
    }
    public int uploadOrgEnd(long orgId, byte shareType, long rootNodeId, long parentId, boolean isSecret, MutableString fid, MutableString key, int timeout, boolean nonblock)
    {
        byte[] pack = __packUploadOrgEnd(orgId, shareType, rootNodeId, parentId, isSecret);
        ResponseNode rsp = invoke("CloudDisk", "uploadOrgEnd", pack, timeout, nonblock);
        return __unpackUploadOrgEnd(rsp, fid, key);
    }

    public boolean async_uploadOrgEnd(long orgId, byte shareType, long rootNodeId, long parentId, boolean isSecret,UploadOrgEndCallback cb)
    {
        return async_uploadOrgEnd(orgId, shareType, rootNodeId,parentId, isSecret,cb, 10000, true);
    }
    public boolean async_uploadOrgEnd(long orgId, byte shareType, long rootNodeId,long parentId, boolean isSecret,UploadOrgEndCallback cb, int timeout, boolean nonblock)
    {
        byte[] pack = __packUploadOrgEnd(orgId, shareType, rootNodeId,parentId,isSecret);
        return asyncCall("CloudDisk", "uploadOrgEnd", pack, cb, timeout, nonblock);
    }

    public static byte[] __packUploadOrgEnd(long orgId, byte shareType, long rootNodeId, long parentId,boolean isSecret)
    {
        byte types[] = new byte[5];
        types[0] = 2;
        types[1] = 1;
        types[2] = 2;
        types[3] = 2;
        types[4] = 1;

        PackData packdata = new PackData();

        // 8 = 1 count byte, 5 type tags, 1 byte for shareType and 1 for the bool. Unlike
        // readyUploadOrg, isSecret is always sent, so the count is always 5.
        int sz = 8 + PackData.getSize(orgId) + PackData.getSize(rootNodeId) + PackData.getSize(parentId);
        byte[] pb = new byte[sz];
        packdata.resetOutBuff(pb);
        packdata.packByte((byte) 5);
        packdata.packByte(types[0]); // orgId
        packdata.packLong(orgId);
        packdata.packByte(types[1]); // shareType
        packdata.packByte(shareType);
        packdata.packByte(types[2]); // rootNodeId
        packdata.packLong(rootNodeId);
        packdata.packByte(types[3]);
        packdata.packLong(parentId);
        packdata.packByte(types[4]);
        packdata.packBool(isSecret);
        return pb;
    }

    /**
     * Same decoding as __unpackUploadUserEnd: fid and key are reset to "", then filled from up to
     * two optional string fields.
     */
    public static int __unpackUploadOrgEnd(ResponseNode rsp, MutableString fid, MutableString key)
    {
        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData packdata = new PackData();
        packdata.resetInBuff(rsp.getRspdata());
        fid.set("");
        key.set("");
        int responceInt = -90006;
        try
        {
            responceInt = packdata.unpackInt();
        }
        catch(PackException e4)
        {
            return -90006;
        }
        try
        {
            int flags = (int)((PackData)packdata).unpackByte();
            if(flags < 1)
                return responceInt;
            if(PackData.matchType((byte)((PackData)packdata).unpackFieldType().baseType_, (byte)3)  == false)
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            fid.set(packdata.unpackString());
            if(flags < 2)
                return responceInt;
            if(PackData.matchType((byte)((PackData)packdata).unpackFieldType().baseType_, (byte)3)  == false)
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            key.set(packdata.unpackString());
            return responceInt;
        }
        catch(PackException e)
        {
            return responceInt != 0 ? responceInt : -90006;
        }
    }
}
