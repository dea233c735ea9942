package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class CloudDiskClient extends AaceCaller
{
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static CloudDiskClient uniqInstance = null;

    /**
     * Returns the single shared client. The first check skips the lock once the instance exists,
     * and the second check under the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static CloudDiskClient get()
    {
        if ( uniqInstance != null )
        {
            return uniqInstance;
        }
        uniqLock_.lock();
        if ( uniqInstance != null )
        {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new CloudDiskClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    //获取用户存储空间数据
    public static byte[] __packGetAllStorageInfo(ArrayList<java.lang.Long> userId_arr)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // The base of 3 counts the field-count byte, the list marker and the element-type byte.
        // Each length and element adds its own encoded size, so the buffer is sized exactly before
        // packing.
        int __size = 3;
        do
        {
            // A null list is sent as a single zero length byte, which accounts for the extra 1
            // here. It packs the same as an empty list, and the receiver cannot tell them apart.
            if (userId_arr == null)
            {
                __size += 1;
                break;
            }

            // The length prefix is measured with getSize on the count and then written with
            // packInt at 79. The sizing and the packing must stay in step, or the exact-size
            // buffer overflows or ends with unused bytes.
            __size += PackData.getSize(userId_arr.size());
            for (int _i0 = 0; _i0 < userId_arr.size(); ++_i0)
            {
                __size += PackData.getSize(userId_arr.get(_i0));
            }
        }
        while (false);

        __data = new byte[__size];
        __ostream.resetOutBuff(__data);

        __ostream.packByte((byte)0x1); //field count number

        /*pack userId_arr*/
        __ostream.packByte((byte)0x4);/*start list*/
        /*pack field type*/
        __ostream.packByte((byte)0x2);
        do
        {
            if (userId_arr == null)
            {
                __ostream.packByte((byte)0x0);
                break;
            }

            __ostream.packInt(userId_arr.size()); /*input array length*/
            for (int _i0 = 0; _i0 < userId_arr.size(); ++_i0)
            {
                /*pack element*/
                __ostream.packLong(userId_arr.get(_i0));
                /*end pack element*/
            }
        }
        while (false);
        /*end pack userId_arr*/

        return __data;
    }

    /**
     * Decodes the getAllStorageInfo reply into spaceInfo and the users map. A nonzero transport
     * return code is returned as it is, with nothing decoded. Otherwise the first int in the
     * payload becomes the result.
     */
    public static int __unpackGetAllStorageInfo(ResponseNode __node, CloudDiskStatInfo spaceInfo, TreeMap<java.lang.Long, CloudDiskStatInfo> users)
    {
        int __fields, _i0;
        int __ret = __node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }

        PackData __istream = new PackData();
        __istream.resetInBuff(__node.getRspdata());

        try
        {
            // The first int in the payload is the service's own result code. If it cannot be read,
            // nothing else is decoded and -90006 is returned.
            __ret = __istream.unpackInt(); //outdata int
        }
        catch (PackException e)
        {
            return -90006;
        }

        try
        {
            __fields = __istream.unpackByte();
            // The reply must declare at least two fields, the stat struct and the map. Extra
            // trailing fields are tolerated and left unread.
            if (__fields < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x6))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // A null spaceInfo gets a local object so decoding can still advance the stream, but
            // the caller never sees that object. Pass a non-null instance to receive the totals.
            if (spaceInfo == null)
            {
                spaceInfo = new CloudDiskStatInfo();
            }
            spaceInfo.unpackData(__istream);

            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x5))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            {
                int __size = __istream.unpackInt();
                // The declared count is checked before any entries are read. This rejects negative
                // counts and anything above 10485760, so a corrupt length cannot cause a huge loop
                // or allocation.
                if (__size > 10485760 || __size < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Entries are added to the caller's map without clearing it first. A key repeated
                // in the reply, or already present, is overwritten by the later value. users must
                // not be null.
                for (_i0 = 0; _i0 < __size; ++_i0)
                {
                    java.lang.Long _k0;

                    {
                        _k0 = new java.lang.Long(__istream.unpackLong());
                    }

                    CloudDiskStatInfo _v0;

                    {
                        _v0 = new CloudDiskStatInfo();
                        _v0.unpackData(__istream);
                    }
                    users.put(_k0, _v0);
                }
            }
        }
        catch (PackException __ex)
        {
            // A decode failure only changes the result when the service reported success, so a
            // nonzero service code is never masked. Entries decoded before the failure remain in
            // the outputs.
            if (__ret == 0)
            {
                __ret = -90006;
            }
        }

        return __ret;
    }

    public int getAllStorageInfo(ArrayList<java.lang.Long> userId_arr, CloudDiskStatInfo spaceInfo, TreeMap<java.lang.Long, CloudDiskStatInfo> users)
    {
        // The default is a 10000 timeout with compression on. Every convenience overload in this
        // class uses the same values.
        return getAllStorageInfo(userId_arr, spaceInfo, users, 10000, true);
    }

    public int getAllStorageInfo(ArrayList<java.lang.Long> userId_arr, CloudDiskStatInfo spaceInfo, TreeMap<java.lang.Long, CloudDiskStatInfo> users, int timeout, boolean isCompress)
    {
        byte[] __data = __packGetAllStorageInfo(userId_arr);
        // The method name string must match the service side exactly. It is shared with the async
        // variant below.
        ResponseNode __node = invoke("CloudDisk", "getAllStorageInfo", __data, timeout, isCompress);
        return __unpackGetAllStorageInfo(__node, spaceInfo, users);
    }

    /**
     * Returns only whether the asynchronous call was sent. The decoded result is delivered through
     * the callback.
     */
    public boolean async_getAllStorageInfo( ArrayList<java.lang.Long> userId_arr, GetAllStorageInfoCallback callback)
    {
        return  async_getAllStorageInfo(  userId_arr, callback, 10000, true);
    }

    public boolean async_getAllStorageInfo( ArrayList<java.lang.Long> userId_arr, GetAllStorageInfoCallback callback, int timeout, boolean isCompress)
    {
        byte[] __data = __packGetAllStorageInfo(userId_arr);
        return asyncCall("CloudDisk", "getAllStorageInfo", __data, callback, timeout, isCompress);
    }

    //获取用户的目录和文件
    public static byte[] __packGetUserData(long userId)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // The base of 2 is the field-count byte plus the type byte in front of userId.
        int __size = 2;
        do
        {
            __size += PackData.getSize(userId);
        }
        while (false);
        __data = new byte[__size + 0];
        __ostream.resetOutBuff(__data);

        __ostream.packByte((byte)0x1); //field count number

        /*pack userId*/
        __ostream.packByte((byte)0x2);
        __ostream.packLong(userId);
        /*end pack userId*/

        return __data;
    }

    /**
     * Decodes two lists in a fixed order, directories first and then files. Both lists are
     * appended to, not replaced, and must be non-null.
     */
    public static int __unpackGetUserData(ResponseNode __node, ArrayList<CloudDiskDirInfo> dirList, ArrayList<CloudDiskFileInfo> fileList)
    {
        int __fields, _i0;
        int __ret = __node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }

        PackData __istream = new PackData();
        __istream.resetInBuff(__node.getRspdata());

        try
        {
            __ret = __istream.unpackInt(); //outdata int
        }
        catch (PackException e)
        {
            return -90006;
        }

        try
        {
            __fields = __istream.unpackByte();
            // Both lists are required, so fewer than two declared fields is treated as a length
            // error.
            if (__fields < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            {
                int __size = __istream.unpackInt();
                if (__size > 10485760 || __size < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Capacity is reserved only after the bounds check, so a rejected count never
                // triggers an allocation.
                dirList.ensureCapacity(__size);
                for (_i0 = 0; _i0 < __size; ++_i0)
                {
                    CloudDiskDirInfo _v0;

                    {
                        _v0 = new CloudDiskDirInfo();
                        _v0.unpackData(__istream);
                    }
                    dirList.add(_v0);
                }
            }

            // The file list is read only after the whole directory list. A short or mismatched
            // directory entry therefore also fails the file list, and only directories decoded so
            // far remain.
            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            {
                int __size = __istream.unpackInt();
                if (__size > 10485760 || __size < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                fileList.ensureCapacity(__size);
                for (_i0 = 0; _i0 < __size; ++_i0)
                {
                    CloudDiskFileInfo _v0;

                    {
                        _v0 = new CloudDiskFileInfo();
                        _v0.unpackData(__istream);
                    }
                    fileList.add(_v0);
                }
            }
        }
        catch (PackException __ex)
        {
            // On a decode error, a successful service code is turned into -90006. Partially filled
            // lists are not rolled back.
            if (__ret == 0)
            {
                __ret = -90006;
            }
        }

        return __ret;
    }
    public int getUserData(long userId, ArrayList<CloudDiskDirInfo> dirList, ArrayList<CloudDiskFileInfo> fileList)
    {
        return getUserData(userId, dirList, fileList, 10000, true);
    }

    public int getUserData(long userId, ArrayList<CloudDiskDirInfo> dirList, ArrayList<CloudDiskFileInfo> fileList, int timeout, boolean isCompress)
    {
        byte[] __data = __packGetUserData(userId);
        ResponseNode __node = invoke("CloudDisk", "getUserData", __data, timeout, isCompress);
        return __unpackGetUserData(__node, dirList, fileList);
    }

    public boolean async_getUserData( long userId, GetUserDataCallback callback)
    {
        return  async_getUserData( userId, callback, 10000, true);
    }

    public boolean async_getUserData( long userId, GetUserDataCallback callback, int timeout, boolean isCompress)
    {
        byte[] __data = __packGetUserData(userId);
        return asyncCall("CloudDisk", "getUserData", __data, callback, timeout, isCompress);
    }

    //获取用户的目录
    public static byte[] __packGetUserDir(long userId)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        int __size = 2;
        do
        {
            __size += PackData.getSize(userId);
        }
        while (false);
        __data = new byte[__size + 0];
        __ostream.resetOutBuff(__data);

        __ostream.packByte((byte)0x1); //field count number

        /*pack userId*/
        __ostream.packByte((byte)0x2);
        __ostream.packLong(userId);
        /*end pack userId*/

        return __data;
    }

    /**
     * Decodes a single directory list, so one declared field is enough. Entries are appended to
     * dirList.
     */
    public static int __unpackGetUserDir(ResponseNode __node, ArrayList<CloudDiskDirInfo> dirList)
    {
        int __fields, _i0;
        int __ret = __node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }

        PackData __istream = new PackData();
        __istream.resetInBuff(__node.getRspdata());

        try
        {
            __ret = __istream.unpackInt(); //outdata int
        }
        catch (PackException e)
        {
            return -90006;
        }

        try
        {
            __fields = __istream.unpackByte();
            // Only one field is required here, unlike getUserData, which needs two.
            if (__fields < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            {
                int __size = __istream.unpackInt();
                if (__size > 10485760 || __size < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                dirList.ensureCapacity(__size);
                for (_i0 = 0; _i0 < __size; ++_i0)
                {
                    CloudDiskDirInfo _v0;

                    {
                        _v0 = new CloudDiskDirInfo();
                        _v0.unpackData(__istream);
                    }
                    dirList.add(_v0);
                }
            }
        }
        catch (PackException __ex)
        {
            if (__ret == 0)
            {
                __ret = -90006;
            }
        }

        return __ret;
    }
    public int getUserDir(long userId, ArrayList<CloudDiskDirInfo> dirList)
    {
        return getUserDir(userId, dirList, 10000, true);
    }

    public int getUserDir(long userId, ArrayList<CloudDiskDirInfo> dirList, int timeout, boolean isCompress)
    {
        byte[] __data = __packGetUserDir(userId);
        ResponseNode __node = invoke("CloudDisk", "getUserDir", __data, timeout, isCompress);
        return __unpackGetUserDir(__node, dirList);
    }

    public boolean async_getUserDir( long userId, GetUserDirCallback callback)
    {
        return  async_getUserDir( userId, callback, 10000, true);
    }

    public boolean async_getUserDir( long userId, GetUserDirCallback callback, int timeout, boolean isCompress)
    {
        byte[] __data = __packGetUserDir(userId);
        return asyncCall("CloudDisk", "getUserDir", __data, callback, timeout, isCompress);
    }

    //添加用户目录
    public static byte[] __packAddUserDir(long userId, String dirName)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // The base of 3 is the field-count byte plus one type byte each for userId and dirName.
        int __size = 3;
        do
        {
            __size += PackData.getSize(userId);
            __size += PackData.getSize(dirName);
        }
        while (false);
        __data = new byte[__size + 0];
        __ostream.resetOutBuff(__data);

        __ostream.packByte((byte)0x2); //field count number

        /*pack userId*/
        __ostream.packByte((byte)0x2);
        __ostream.packLong(userId);
        /*end pack userId*/

        /*pack dirName*/
        __ostream.packByte((byte)0x3);
        __ostream.packString(dirName);
        /*end pack dirName*/

        return __data;
    }

    /**
     * The service returns the id and name of the created directory. The name is written to the
     * separate MutableString, which addUserDir takes as dirName2, so the caller's input string is
     * left untouched.
     */
    public static int __unpackAddUserDir(ResponseNode __node, MutableLong dirId, MutableString dirName)
    {
        int __fields;
        int __ret = __node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }

        PackData __istream = new PackData();
        __istream.resetInBuff(__node.getRspdata());

        try
        {
            __ret = __istream.unpackInt(); //outdata int
        }
        catch (PackException e)
        {
            return -90006;
        }

        try
        {
            __fields = __istream.unpackByte();
            if (__fields < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // dirId is set before the name is checked. If the name field then fails, the caller
            // still sees the new id, and the result becomes -90006 unless the service already
            // reported an error.
            dirId.set(__istream.unpackLong());

            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            dirName.set(__istream.unpackString());
        }
        catch (PackException __ex)
        {
            if (__ret == 0)
            {
                __ret = -90006;
            }
        }

        return __ret;
    }

    public int addUserDir(long userId, String dirName, MutableLong dirId, MutableString dirName2)
    {
        return addUserDir(userId, dirName, dirId, dirName2, 10000, true);
    }

    public int addUserDir(long userId, String dirName, MutableLong dirId, MutableString dirName2, int timeout, boolean isCompress)
    {
        byte[] __data = __packAddUserDir(userId, dirName);
        ResponseNode __node = invoke("CloudDisk", "addUserDir", __data, timeout, isCompress);
        return __unpackAddUserDir(__node, dirId, dirName2);
    }

    public boolean async_addUserDir( long userId, String dirName, AddUserDirCallback callback)
    {
        return  async_addUserDir( userId, dirName, callback, 10000, true);
    }

    public boolean async_addUserDir( long userId, String dirName, AddUserDirCallback callback, int timeout, boolean isCompress)
    {
        byte[] __data = __packAddUserDir(userId, dirName);
        return asyncCall("CloudDisk", "addUserDir", __data, callback, timeout, isCompress);
    }

    //添加多个用户目录
    public static byte[] __packAddUserDirs(long userId, ArrayList<String> dirNames)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // The base of 4 is the field-count byte, the userId type byte, the list marker and the
        // string element-type byte.
        int __size = 4;
        do
        {
            __size += PackData.getSize(userId);
            // userId is sized before the null check, so the break skips only the list elements. A
            // null dirNames is sent as an empty list.
            if (dirNames == null)
            {
                __size += 1;
                break;
            }

            __size += PackData.getSize(dirNames.size());
            for (int _i0 = 0; _i0 < dirNames.size(); ++_i0)
            {
                __size += PackData.getSize(dirNames.get(_i0));
            }
        }
        while (false);

        __data = new byte[__size + 0];
        __ostream.resetOutBuff(__data);

        __ostream.packByte((byte)0x2); //field count number

        /*pack userId*/
        __ostream.packByte((byte)0x2);
        __ostream.packLong(userId);
        /*end pack userId*/

        /*pack dirNames*/
        __ostream.packByte((byte)0x4);/*start list*/
        /*pack field type*/
        __ostream.packByte((byte)0x3);
        do
        {
            if (dirNames == null)
            {
                __ostream.packByte((byte)0x0);
                break;
            }

            __ostream.packInt(dirNames.size()); /*input array length*/
            for (int _i0 = 0; _i0 < dirNames.size(); ++_i0)
            {
                /*pack element*/
                __ostream.packString(dirNames.get(_i0));
                /*end pack element*/
            }
        }
        while (false);
        /*end pack dirNames*/

        return __data;
    }

    /**
     * The reply carries a list of strings that is appended to the second list. The two lists are
     * separate, so the request list is not modified.
     */
    public static int __unpackAddUserDirs(ResponseNode __node, ArrayList<String> dirNames)
    {
        int __fields, _i0;
        int __ret = __node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }

        PackData __istream = new PackData();
        __istream.resetInBuff(__node.getRspdata());

        try
        {
            __ret = __istream.unpackInt(); //outdata int
        }
        catch (PackException e)
        {
            return -90006;
        }

        try
        {
            __fields = __istream.unpackByte();
            // A single list field is the minimum accepted.
            if (__fields < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            {
                int __size = __istream.unpackInt();
                if (__size > 10485760 || __size < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                dirNames.ensureCapacity(__size);
                for (_i0 = 0; _i0 < __size; ++_i0)
                {
                    String _v0;

                    {
                        _v0 = __istream.unpackString();
                    }
                    dirNames.add(_v0);
                }
            }
        }
        catch (PackException __ex)
        {
            if (__ret == 0)
            {
                __ret = -90006;
            }
        }

        return __ret;
    }

    public int addUserDirs(long userId, ArrayList<String> dirNames, ArrayList<String> dirNames2)
    {
        return addUserDirs(userId, dirNames, dirNames2, 10000, true);
    }

    public int addUserDirs(long userId, ArrayList<String> dirNames, ArrayList<String> dirNames2, int timeout, boolean isCompress)
    {
        byte[] __data = __packAddUserDirs(userId, dirNames);
        ResponseNode __node = invoke("CloudDisk", "addUserDirs", __data, timeout, isCompress);
        return __unpackAddUserDirs(__node, dirNames2);
    }

    public boolean async_addUserDirs( long userId, ArrayList<String> dirNames, AddUserDirsCallback callback)
    {
        return  async_addUserDirs( userId, dirNames, callback, 10000, true);
    }

    public boolean async_addUserDirs( long userId, ArrayList<String> dirNames, AddUserDirsCallback callback, int timeout, boolean isCompress)
    {
        byte[] __data = __packAddUserDirs(userId, dirNames);
        return asyncCall("CloudDisk", "addUserDirs", __data, callback, timeout, isCompress);
    }

    //移动目录或文件
    public static byte[] __packMoveUserData(long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList, long dest)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // The base of 7 is the field-count byte, the userId type byte, a marker and element-type
        // byte for each of the two lists, and the dest type byte.
        int __size = 7;
        do
        {
            __size += PackData.getSize(userId);
            if (dirList == null)
            {
                __size += 1;
                break;
            }

            __size += PackData.getSize(dirList.size());
            for (int _i0 = 0; _i0 < dirList.size(); ++_i0)
            {
                __size += PackData.getSize(dirList.get(_i0));
            }
        }
        while (false);

        // The file list is sized in its own block, so a null dirList does not skip counting
        // fileList or dest.
        do
        {
            if (fileList == null)
            {
                __size += 1;
                break;
            }

            __size += PackData.getSize(fileList.size());
            for (int _i0 = 0; _i0 < fileList.size(); ++_i0)
            {
                __size += PackData.getSize(fileList.get(_i0));
            }
        }
        while (false);
        __size += PackData.getSize(dest);

        __data = new byte[__size + 0];
        __ostream.resetOutBuff(__data);

        // The order must match the sizing above: userId, dirList, fileList, then dest.
        __ostream.packByte((byte)0x4); //field count number

        /*pack userId*/
        __ostream.packByte((byte)0x2);
        __ostream.packLong(userId);
        /*end pack userId*/

        /*pack dirList*/
        __ostream.packByte((byte)0x4);/*start list*/
        /*pack field type*/
        __ostream.packByte((byte)0x2);
        do
        {
            if (dirList == null)
            {
                __ostream.packByte((byte)0x0);
                break;
            }

            __ostream.packInt(dirList.size()); /*input array length*/
            for (int _i0 = 0; _i0 < dirList.size(); ++_i0)
            {
                /*pack element*/
                __ostream.packLong(dirList.get(_i0));
                /*end pack element*/
            }
        }
        while (false);
        /*end pack dirList*/

        /*pack fileList*/
        __ostream.packByte((byte)0x4);/*start list*/
        /*pack field type*/
        __ostream.packByte((byte)0x2);
        do
        {
            if (fileList == null)
            {
                __ostream.packByte((byte)0x0);
                break;
            }

            __ostream.packInt(fileList.size()); /*input array length*/
            for (int _i0 = 0; _i0 < fileList.size(); ++_i0)
            {
                /*pack element*/
                __ostream.packLong(fileList.get(_i0));
                /*end pack element*/
            }
        }
        while (false);
        /*end pack fileList*/

        /*pack dest*/
        __ostream.packByte((byte)0x2);
        __ostream.packLong(dest);
        /*end pack dest*/

        return __data;
    }

    /**
     * This call returns no data. The result is the transport code if nonzero, otherwise the first
     * payload int, or -90006 when that int is missing.
     */
    public static int __unpackMoveUserData(ResponseNode __node)
    {
        int __ret = __node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }

        PackData __istream = new PackData();
        __istream.resetInBuff(__node.getRspdata());

        try
        {
            __ret = __istream.unpackInt(); //outdata int
        }
        catch (PackException e)
        {
            return -90006;
        }

        return __ret;
    }

    public int moveUserData(long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList, long dest)
    {
        return moveUserData(userId, dirList, fileList, dest, 10000, true);
    }

    public int moveUserData(long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList, long dest, int timeout, boolean isCompress)
    {
        byte[] __data = __packMoveUserData(userId, dirList, fileList, dest);
        ResponseNode __node = invoke("CloudDisk", "moveUserData", __data, timeout, isCompress);
        return __unpackMoveUserData(__node);
    }

    public boolean async_moveUserData( long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList, long dest, MoveUserDataCallback callback)
    {
        return  async_moveUserData( userId, dirList, fileList, dest, callback, 10000, true);
    }

    public boolean async_moveUserData( long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList, long dest, MoveUserDataCallback callback, int timeout, boolean isCompress)
    {
        byte[] __data = __packMoveUserData(userId, dirList, fileList, dest);
        return asyncCall("CloudDisk", "moveUserData", __data, callback, timeout, isCompress);
    }

    //删除目录或文件
    public static byte[] __packDelUserData(long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // The base of 6 matches moveUserData without the dest type byte: the count byte, the
        // userId type byte, and two bytes for each list.
        int __size = 6;
        do
        {
            __size += PackData.getSize(userId);
            if (dirList == null)
            {
                __size += 1;
                break;
            }

            __size += PackData.getSize(dirList.size());
            for (int _i0 = 0; _i0 < dirList.size(); ++_i0)
            {
                __size += PackData.getSize(dirList.get(_i0));
            }
        }
        while (false);

        // Sized separately so a null dirList still counts the file list. A null fileList is sent
        // as a zero length byte.
        do
        {
            if (fileList == null)
            {
                __size += 1;
                break;
            }

            __size += PackData.getSize(fileList.size());
            for (int _i0 = 0; _i0 < fileList.size(); ++_i0)
            {
                __size += PackData.getSize(fileList.get(_i0));
            }
        }
        while (false);

        __data = new byte[__size + 0];
        __ostream.resetOutBuff(__data);

        __ostream.packByte((byte)0x3); //field count number

        /*pack userId*/
        __ostream.packByte((byte)0x2);
        __ostream.packLong(userId);
        /*end pack userId*/

        /*pack dirList*/
        __ostream.packByte((byte)0x4);/*start list*/
        /*pack field type*/
        __ostream.packByte((byte)0x2);
        do
        {
            if (dirList == null)
            {
                __ostream.packByte((byte)0x0);
                break;
            }

            __ostream.packInt(dirList.size()); /*input array length*/
            for (int _i0 = 0; _i0 < dirList.size(); ++_i0)
            {
                /*pack element*/
                __ostream.packLong(dirList.get(_i0));
                /*end pack element*/
            }
        }
        while (false);
        /*end pack dirList*/

        /*pack fileList*/
        __ostream.packByte((byte)0x4);/*start list*/
        /*pack field type*/
        __ostream.packByte((byte)0x2);
        do
        {
            if (fileList == null)
            {
                __ostream.packByte((byte)0x0);
                break;
            }

            __ostream.packInt(fileList.size()); /*input array length*/
            for (int _i0 = 0; _i0 < fileList.size(); ++_i0)
            {
                /*pack element*/
                __ostream.packLong(fileList.get(_i0));
                /*end pack element*/
            }
        }
        while (false);
        /*end pack fileList*/

        return __data;
    }

    /**
     * Like moveUserData, only the result code is read, and any later payload is ignored.
     */
    public static int __unpackDelUserData(ResponseNode __node)
    {
        int __ret = __node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }

        PackData __istream = new PackData();
        __istream.resetInBuff(__node.getRspdata());

        try
        {
            __ret = __istream.unpackInt(); //outdata int
        }
        catch (PackException e)
        {
            return -90006;
        }

        return __ret;
    }

    public int delUserData(long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList)
    {
        return delUserData(userId, dirList, fileList, 10000, true);
    }

    public int delUserData(long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList, int timeout, boolean isCompress)
    {
        byte[] __data = __packDelUserData(userId, dirList, fileList);
        ResponseNode __node = invoke("CloudDisk", "delUserData", __data, timeout, isCompress);
        return __unpackDelUserData(__node);
    }

    public boolean async_delUserData( long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList, DelUserDataCallback callback)
    {
        return  async_delUserData( userId, dirList, fileList, callback, 10000, true);
    }

    public boolean async_delUserData( long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList, DelUserDataCallback callback, int timeout, boolean isCompress)
    {
        byte[] __data = __packDelUserData(userId, dirList, fileList);
        return asyncCall("CloudDisk", "delUserData", __data, callback, timeout, isCompress);
    }

    //修改文件名称
    public static byte[] __packModifyUserFileName(long fileId, String fileName)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // The base of 3 is the field-count byte plus the type bytes for fileId and fileName.
        int __size = 3;
        do
        {
            __size += PackData.getSize(fileId);
            __size += PackData.getSize(fileName);
        }
        while (false);
        __data = new byte[__size + 0];
        __ostream.resetOutBuff(__data);

        __ostream.packByte((byte)0x2); //field count number

        /*pack fileId*/
        __ostream.packByte((byte)0x2);
        __ostream.packLong(fileId);
        /*end pack fileId*/

        /*pack fileName*/
        __ostream.packByte((byte)0x3);
        __ostream.packString(fileName);
        /*end pack fileName*/

        return __data;
    }

}
