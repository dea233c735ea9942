package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;

import java.util.ArrayList;

public class CloudDiskClient extends AaceCaller
{
    /**
     * Decodes the reply to modifyUserFileName: a nonzero transport code is returned as is,
     * otherwise the int in the body is the result, or -90006 if it cannot be read.
     */
    public static int __unpackModifyUserFileName(ResponseNode responseNode)
    {
        int ret = responseNode.getRetcode();

        if (ret != 0)
        {
            return ret;
        }

        PackData dec = new PackData();
        dec.resetInBuff(responseNode.getRspdata());

        try
        {
            return dec.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
    }

    /**
     * Uses a 10000 timeout and needpoint true.
     */
    public int modifyUserFileName(long id, String name)
    {
        return modifyUserFileName(id, name, 10000, true);
    }

    public int modifyUserFileName(long id, String name, int timeout, boolean needpoint)
    {
        return __unpackModifyUserFileName(invoke("CloudDisk", "modifyUserFileName", __packModifyUserFileName(id, name), timeout, needpoint));
    }

    /**
     * Returns whether the call was queued; the result reaches cb later.
     */
    public boolean async_modifyUserFileName(long id, String name, final ModifyUserFileNameCallback cb)
    {
        return async_modifyUserFileName(id, name, cb, 10000, true);
    }

    public boolean async_modifyUserFileName(long id, String name, final ModifyUserFileNameCallback cb, int timeout, boolean needpoint)
    {
        return asyncCall("CloudDisk", "modifyUserFileName", __packModifyUserFileName(id, name), cb, timeout, needpoint);
    }

    /**
     * Packs a two-field message: the field count, then a tag and value for id, then a tag and
     * value for name.
     */
    public static byte[] __packModifyUserDirName(long id, String name)
    {
        PackData enc = new PackData();
        // The 3 extra bytes are the field-count byte plus one tag byte per field; the buffer must
        // match the packed bytes exactly.
        byte[] data = new byte[3 + PackData.getSize(id) + PackData.getSize(name)];
        enc.resetOutBuff(data);

        enc.packByte((byte)2);
        enc.packByte((byte)2);
        enc.packLong(id);

        enc.packByte((byte)3);
        enc.packString(name);
        
        return data;
    }

    /**
     * Same decoding as __unpackModifyUserFileName: the single int in the body is the result.
     */
    public static int __unpackModifyUserDirName(ResponseNode responseNode)
    {
        int ret = responseNode.getRetcode();

        if (ret != 0)
        {
            return ret;
        }

        PackData dec = new PackData();
        dec.resetInBuff(responseNode.getRspdata());

        try
        {
            return dec.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
    }

    public int modifyUserDirName(long id, String name)
    {
        return modifyUserDirName(id, name, 10000, true);
    }

    public int modifyUserDirName(long id, String name, int timeout, boolean needpoint)
    {
        return __unpackModifyUserDirName(invoke("CloudDisk", "modifyUserDirName", __packModifyUserDirName(id, name), timeout, needpoint));
    }

    public boolean async_modifyUserDirName(long id, String name, final ModifyUserDirNameCallback cb)
    {
        return async_modifyUserDirName(id, name, cb, 10000, true);
    }

    public boolean async_modifyUserDirName(long id, String name, final ModifyUserDirNameCallback cb, int timeout, boolean needpoint)
    {
        return asyncCall("CloudDisk", "modifyUserDirName", __packModifyUserDirName(id, name), cb, timeout, needpoint);
    }

    public static byte[] __packGetOrgPublicData(long orgId)
    {
        PackData enc = new PackData();
        // 2 = one field-count byte plus one tag byte for orgId.
        byte[] data = new byte[2 + PackData.getSize(orgId)];
        enc.resetOutBuff(data);

        enc.packByte((byte)1);

        enc.packByte((byte)2);
        enc.packLong(orgId);
        
        return data;
    }

    /**
     * Reads spaceId and maxUseSpace, which must be present; isUse and isAdmin follow only when the
     * field count allows it.
     */
    public static int __unpackGetOrgPublicData(ResponseNode responseNode, MutableLong spaceId, MutableInteger maxUseSpace, MutableBoolean isUse, MutableBoolean isAdmin)
    {
        int ret = responseNode.getRetcode();

        if (ret != 0)
        {
            return ret;
        }

        PackData dec = new PackData();
        dec.resetInBuff(responseNode.getRspdata());
        
        // The optional booleans are reset before decoding, so a reply without the trailing fields
        // leaves them false rather than holding values from an earlier call.
        isUse.set(false);
        isAdmin.set(false);

        try
        {
            int _ret_ = dec.unpackInt();
            try
            {
                byte length = dec.unpackByte();
                // Fewer than two fields means a required output would go unset, so it counts as a
                // decode failure.
                if (length < 2)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Each field's tag is checked before its value is read, so a reply with fields in
                // the wrong order fails rather than being read as the wrong type.
                if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)2))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                spaceId.set(dec.unpackLong());
                if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)2))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                maxUseSpace.set(dec.unpackInt());
                // trailing fields are optional and only read when the response holds them
                if (length >= 3)
                {
                    if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)1))
                    {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    isUse.set(dec.unpackBool());
                    if (length >= 4)
                    {
                        if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)1))
                        {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        isAdmin.set(dec.unpackBool());
                    }
                }
            }
            catch (PackException e)
            {
                // When the body fails to decode, a nonzero server code still wins; only a zero
                // code becomes -90006, so callers never see 0 with half-filled outputs.
                return _ret_ != 0 ? _ret_ : -90006;
            }
            
            return _ret_;
        }
        catch (PackException e)
        {
        }
        
        // Reached only when even the leading int cannot be read.
        return -90006;
    }

    public int getOrgPublicData(long orgId, MutableLong spaceId, MutableInteger maxUseSpace, MutableBoolean isUse, MutableBoolean isAdmin)
    {
        return getOrgPublicData(orgId, spaceId, maxUseSpace, isUse, isAdmin, 10000, true);
    }

    public int getOrgPublicData(long orgId, MutableLong spaceId, MutableInteger maxUseSpace, MutableBoolean isUse, MutableBoolean isAdmin, int timeout, boolean needpoint)
    {
        return __unpackGetOrgPublicData(invoke("CloudDisk", "getOrgPublicData", __packGetOrgPublicData(orgId), timeout, needpoint), spaceId, maxUseSpace, isUse, isAdmin);
    }

    public boolean async_getOrgPublicData(long orgId, final GetOrgPublicDataCallback cb)
    {
        return async_getOrgPublicData(orgId, cb, 10000, true);
    }

    public boolean async_getOrgPublicData(long orgId, final GetOrgPublicDataCallback cb, int timeout, boolean needpoint)
    {
        return asyncCall("CloudDisk", "getOrgPublicData", __packGetOrgPublicData(orgId), cb, timeout, needpoint);
    }

    /**
     * A sort of 4 is never written, so it and an absent sort look the same on the wire.
     */
    public static byte[] __packGetOrgShareData(long orgId, byte sort)
    {
        PackData enc = new PackData();
        byte type;
        // The base length covers the count byte, the orgId tag and orgId; the sort field adds one
        // tag byte and one value byte below.
        int length = 2 + PackData.getSize(orgId);
        // sort value 4 is not sent; the field count drops to 1
        if (sort == 4) {
            type = 1;
        }
        else {
            type = 2;
            // One byte for the tag and one for the sort value itself.
            length += 1 + 1;
        }
        byte[] data = new byte[length];
        enc.resetOutBuff(data);
        // The first byte is the field count, 1 or 2, and it must agree with the fields written
        // after it.
        enc.packByte(type);

        enc.packByte((byte)2);
        enc.packLong(orgId);
        // The sort field is written only when the count says two fields, keeping buffer size and
        // content in step.
        if (type == 2) {
            enc.packByte((byte)1);
            enc.packByte(sort);
        }
        
        return data;
    }

    /**
     * Items are appended to shareGroupGroups; anything already in the list stays, and on a decode
     * failure the items read so far remain.
     */
    public static int __unpackGetOrgShareData(ResponseNode responseNode, ArrayList<CloudDiskOrgShareGroupInfo> shareGroupGroups)
    {
        int ret = responseNode.getRetcode();

        if (ret != 0)
        {
            return ret;
        }

        PackData dec = new PackData();
        dec.resetInBuff(responseNode.getRspdata());

        try
        {
            int _ret_ = dec.unpackInt();
            try
            {
                byte length = dec.unpackByte();
                // One list field is required; any more fields are ignored.
                if (length < 1)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)4))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int _i_0 = dec.unpackInt();
                // A negative count or one above 0x00A00000 (10,485,760) is rejected before
                // ensureCapacity, so a bad count cannot force a huge allocation.
                if (_i_0 > 0x00A00000 || _i_0 < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }

                // The count is bounded above, so reserving capacity up front cannot exceed that
                // limit.
                shareGroupGroups.ensureCapacity(_i_0);
                for (int _j_0 = 0; _j_0 < _i_0; ++_j_0) {
                    {
                        CloudDiskOrgShareGroupInfo shareGroup = new CloudDiskOrgShareGroupInfo();
                        shareGroup.unpackData(dec);
                        shareGroupGroups.add(shareGroup);
                    }
                }
            }
            catch (PackException e)
            {
                return _ret_ != 0 ? _ret_ : -90006;
            }
            
            return _ret_;
        }
        catch (PackException e)
        {
        }
        
        return -90006;
    }

    public int getOrgShareData(long orgId, byte sort, ArrayList<CloudDiskOrgShareGroupInfo> shareGroupGroups)
    {
        return getOrgShareData(orgId, sort, shareGroupGroups, 10000, true);
    }

    public int getOrgShareData(long orgId, byte sort, ArrayList<CloudDiskOrgShareGroupInfo> shareGroupGroups, int timeout, boolean needpoint)
    {
        return __unpackGetOrgShareData(invoke("CloudDisk", "getOrgShareData", __packGetOrgShareData(orgId, sort), timeout, needpoint), shareGroupGroups);
    }

    public boolean async_getOrgShareData(long orgId, byte sort, final GetOrgShareDataCallback cb)
    {
        return async_getOrgShareData(orgId, sort, cb, 10000, true);
    }

    public boolean async_getOrgShareData(long orgId, byte sort, final GetOrgShareDataCallback cb, int timeout, boolean needpoint)
    {
        return asyncCall("CloudDisk", "getOrgShareData", __packGetOrgShareData(orgId, sort), cb, timeout, needpoint);
    }

    public static byte[] __packGetOrgShareOptType(long orgId, byte typ, long targetId)
    {
        PackData enc = new PackData();
        // 5 = count byte + three tag bytes + the one-byte typ value.
        byte[] data = new byte[5 + PackData.getSize(orgId) + PackData.getSize(targetId)];
        enc.resetOutBuff(data);

        enc.packByte((byte)3);

        enc.packByte((byte)2);
        enc.packLong(orgId);

        enc.packByte((byte)1);
        enc.packByte(typ);

        enc.packByte((byte)2);
        enc.packLong(targetId);
        
        return data;
    }

    /**
     * authority is required; isCreator is read only when a second field exists.
     */
    public static int __unpackGetOrgShareOptType(ResponseNode responseNode, MutableInteger authority, MutableBoolean isCreator)
    {
        int ret = responseNode.getRetcode();

        if (ret != 0)
        {
            return ret;
        }

        PackData dec = new PackData();
        dec.resetInBuff(responseNode.getRspdata());
        
        // isCreator is reset here because the reply may carry only the authority field.
        isCreator.set(false);

        try
        {
            int _ret_ = dec.unpackInt();
            try
            {
                byte length = dec.unpackByte();
                if (length < 1)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)2))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                authority.set(dec.unpackInt());
                if (length >= 2)
                {
                    if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)1))
                    {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    isCreator.set(dec.unpackBool());
                }
            }
            catch (PackException e)
            {
                return _ret_ != 0 ? _ret_ : -90006;
            }
            
            return _ret_;
        }
        catch (PackException e)
        {
        }
        
        return -90006;
    }

    public int getOrgShareOptType(long orgId, byte typ, long targetId, MutableInteger authority, MutableBoolean isCreator)
    {
        return getOrgShareOptType(orgId, typ, targetId, authority, isCreator, 10000, true);
    }

    public int getOrgShareOptType(long orgId, byte typ, long targetId, MutableInteger authority, MutableBoolean isCreator, int timeout, boolean needpoint)
    {
        return __unpackGetOrgShareOptType(invoke("CloudDisk", "getOrgShareOptType", __packGetOrgShareOptType(orgId, typ, targetId), timeout, needpoint), authority, isCreator);
    }

    public boolean async_getOrgShareOptType(long orgId, byte typ, long targetId, final GetOrgShareOptTypeCallback cb)
    {
        return async_getOrgShareOptType(orgId, typ, targetId, cb, 10000, true);
    }

    public boolean async_getOrgShareOptType(long orgId, byte typ, long targetId, final GetOrgShareOptTypeCallback cb, int timeout, boolean needpoint)
    {
        return asyncCall("CloudDisk", "getOrgShareOptType", __packGetOrgShareOptType(orgId, typ, targetId), cb, timeout, needpoint);
    }

    public static byte[] __packGetOrgData(long orgId, byte flag, long id, long size)
    {
        PackData enc = new PackData();
        // 6 = count byte + four tag bytes + the one-byte flag value.
        byte[] data = new byte[6 + PackData.getSize(orgId) + PackData.getSize(id) + PackData.getSize(size)];
        enc.resetOutBuff(data);

        enc.packByte((byte)4);
        
        enc.packByte((byte)2);
        enc.packLong(orgId);
        
        enc.packByte((byte)1);
        enc.packByte(flag);

        enc.packByte((byte)2);
        enc.packLong(id);

        enc.packByte((byte)2);
        enc.packLong(size);
        
        return data;
    }

    /**
     * Both lists are required and are read in order, dirs then files; items are appended to the
     * lists given.
     */
    public static int __unpackGetOrgData(ResponseNode responseNode, ArrayList<CloudDiskDirInfo> dir, ArrayList<CloudDiskFileInfo> file, MutableInteger maxSize, MutableBoolean isOrgCreator)
    {
        int ret = responseNode.getRetcode();

        if (ret != 0)
        {
            return ret;
        }

        PackData dec = new PackData();
        dec.resetInBuff(responseNode.getRspdata());
        
        // maxSize and isOrgCreator are reset up front because they are read only when the reply
        // holds three or four fields.
        maxSize.set(0);
        isOrgCreator.set(false);

        try
        {
            int _ret_ = dec.unpackInt();
            try
            {
                byte length = dec.unpackByte();
                // Both list fields must be present; maxSize and isOrgCreator are optional extras.
                if (length < 2)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)4))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int _i_0 = dec.unpackInt();
                if (_i_0 > 0x00A00000 || _i_0 < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                dir.ensureCapacity(_i_0);
                for (int _j_0 = 0; _j_0 < _i_0; ++_j_0)
                {
                    {
                        CloudDiskDirInfo dir_item = new CloudDiskDirInfo();
                        dir_item.unpackData(dec);
                        dir.add(dir_item);
                    }
                }
                // The file list follows right after the last dir item, so a dir item that reads
                // the wrong number of bytes breaks this tag check.
                if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)4))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int _i_1 = dec.unpackInt();
                // Same bound as the dir count, checked before any capacity is reserved.
                if (_i_1 > 0x00A00000 || _i_1 < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                file.ensureCapacity(_i_1);
                for (int _j_1 = 0; _j_1 < _i_1; ++_j_1)
                {
                    {
                        CloudDiskFileInfo file_item = new CloudDiskFileInfo();
                        file_item.unpackData(dec);
                        file.add(file_item);
                    }
                }
                // Fields three and four are read only in order; a reply cannot carry isOrgCreator
                // without maxSize.
                if (length >= 3)
                {
                    if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)2))
                    {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    maxSize.set(dec.unpackInt());
                    if (length >= 4)
                    {
                        if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)1))
                        {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        isOrgCreator.set(dec.unpackBool());
                    }
                }
            }
            catch (PackException e)
            {
                return _ret_ != 0 ? _ret_ : -90006;
            }
            
            return _ret_;
        }
        catch (PackException e)
        {
        }
        
        return -90006;
    }

    public int getOrgData(long orgId, byte flag, long id, long size, ArrayList<CloudDiskDirInfo> dir, ArrayList<CloudDiskFileInfo> file, MutableInteger maxSize, MutableBoolean isOrgCreator)
    {
        return getOrgData(orgId, flag, id, size, dir, file, maxSize, isOrgCreator, 10000, true);
    }

    public int getOrgData(long orgId, byte flag, long id, long size, ArrayList<CloudDiskDirInfo> dir, ArrayList<CloudDiskFileInfo> file, MutableInteger maxSize, MutableBoolean isOrgCreator, int timeout, boolean needpoint)
    {
        return __unpackGetOrgData(invoke("CloudDisk", "getOrgData", __packGetOrgData(orgId, flag, id, size), timeout, needpoint), dir, file, maxSize, isOrgCreator);
    }

    public boolean async_getOrgData(long orgId, byte flag, long id, long size, final GetOrgDataCallback cb)
    {
        return async_getOrgData(orgId, flag, id, size, cb, 10000, true);
    }

    public boolean async_getOrgData(long orgId, byte flag, long id, long size, final GetOrgDataCallback cb, int timeout, boolean needpoint)
    {
        return asyncCall("CloudDisk", "getOrgData", __packGetOrgData(orgId, flag, id, size), cb, timeout, needpoint);
    }

    public static byte[] __packGetOrgDir(long orgId, byte flag, long id, long size)
    {
        PackData enc = new PackData();
        // Same layout and size as __packGetOrgData: 6 = count byte + four tags + one flag byte.
        byte[] data = new byte[6 + PackData.getSize(orgId) + PackData.getSize(id) + PackData.getSize(size)];
        enc.resetOutBuff(data);

        enc.packByte((byte)4);
        
        enc.packByte((byte)2);
        enc.packLong(orgId);
        
        enc.packByte((byte)1);
        enc.packByte(flag);

        enc.packByte((byte)2);
        enc.packLong(id);

        enc.packByte((byte)2);
        enc.packLong(size);
        
        return data;
    }

    /**
     * Reads only the dir list; items are appended to dir and stay there even when a later item
     * fails to decode.
     */
    public static int __unpackGetOrgDir(ResponseNode responseNode, ArrayList<CloudDiskDirInfo> dir)
    {
        int ret = responseNode.getRetcode();

        if (ret != 0)
        {
            return ret;
        }

        PackData dec = new PackData();
        dec.resetInBuff(responseNode.getRspdata());

        try
        {
            int _ret_ = dec.unpackInt();
            try
            {
                byte length = dec.unpackByte();
                if (length < 1)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)4))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int _i_0 = dec.unpackInt();
                if (_i_0 > 0x00A00000 || _i_0 < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                dir.ensureCapacity(_i_0);
                for (int _j_0 = 0; _j_0 < _i_0; ++_j_0)
                {
                    {
                        CloudDiskDirInfo dir_item = new CloudDiskDirInfo();
                        dir_item.unpackData(dec);
                        dir.add(dir_item);
                    }
                }
            }
            catch (PackException e)
            {
                return _ret_ != 0 ? _ret_ : -90006;
            }
            
            return _ret_;
        }
        catch (PackException e)
        {
        }
        
        return -90006;
    }

    public int getOrgDir(long orgId, byte flag, long id, long size, ArrayList<CloudDiskDirInfo> dir)
    {
        return getOrgDir(orgId, flag, id, size, dir, 10000, true);
    }

    public int getOrgDir(long orgId, byte flag, long id, long size, ArrayList<CloudDiskDirInfo> dir, int timeout, boolean needpoint)
    {
        return __unpackGetOrgDir(invoke("CloudDisk", "getOrgDir", __packGetOrgDir(orgId, flag, id, size), timeout, needpoint), dir);
    }

    public boolean async_getOrgDir(long orgId, byte flag, long id, long size, final GetOrgDirCallback cb)
    {
        return async_getOrgDir(orgId, flag, id, size, cb, 10000, true);
    }

    public boolean async_getOrgDir(long orgId, byte flag, long id, long size, final GetOrgDirCallback cb, int timeout, boolean needpoint)
    {
        return asyncCall("CloudDisk", "getOrgDir", __packGetOrgDir(orgId, flag, id, size), cb, timeout, needpoint);
    }

    /**
     * Packs the folder request; isNew is written only when it is true.
     */
    public static byte[] __packAddOrgDir(long orgId, byte flag, long id, long size, String dirName, boolean isNew)
    {
        PackData enc = new PackData();
        byte type;
        // 7 = count byte + five tag bytes + the one-byte flag; isNew adds a tag and a value byte
        // only when it is sent.
        int length = 7 + PackData.getSize(orgId) + PackData.getSize(id) + PackData.getSize(size) + PackData.getSize(dirName);
        // the trailing boolean is only sent when it is true
        if (!isNew) {
            type = 5;
        }
        else {
            type = 6;
            length += 1 + 1;
        }
        byte[] data = new byte[length];
        enc.resetOutBuff(data);
        // The count is 5 or 6 and must match whether isNew is written at the end.
        enc.packByte(type);

        enc.packByte((byte)2);
        enc.packLong(orgId);
        
        enc.packByte((byte)1);
        enc.packByte(flag);

        enc.packByte((byte)2);
        enc.packLong(id);

        enc.packByte((byte)2);
        enc.packLong(size);
        
        enc.packByte((byte)3);
        enc.packString(dirName);
        // Written only in the six-field form, so isNew is sent only when it is true.
        if (type == 6) {
            enc.packByte((byte)1);
            enc.packBool(isNew);
        }
        
        return data;
    }

    /**
     * Both id and name are required; a reply with fewer than two fields is a decode failure.
     */
    public static int __unpackAddOrgDir(ResponseNode responseNode, MutableLong id, MutableString name)
    {
        int ret = responseNode.getRetcode();

        if (ret != 0)
        {
            return ret;
        }

        PackData dec = new PackData();
        dec.resetInBuff(responseNode.getRspdata());

        try
        {
            int _ret_ = dec.unpackInt();
            try
            {
                byte length = dec.unpackByte();
                if (length < 2)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)2))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                id.set(dec.unpackLong());
                // The name tag is checked after id is set, so on a failure here id may already
                // hold the new value while name does not.
                if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)3))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                name.set(dec.unpackString());
            }
            catch (PackException e)
            {
                // id may already be set even though this path reports a failure.
                return _ret_ != 0 ? _ret_ : -90006;
            }
            
            return _ret_;
        }
        catch (PackException e)
        {
        }
        
        return -90006;
    }

}
