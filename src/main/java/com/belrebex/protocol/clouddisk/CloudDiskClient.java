/*
 * Client for the remote "CloudDisk" service. Each operation has four parts: a static __pack method
 * that sizes a byte array exactly and writes the request into it, a static __unpack method that
 * turns the ResponseNode into an int result plus filled output holders, and blocking and async_
 * wrappers that join the two through invoke or asyncCall. A request is a field-count byte, then
 * for each field a tag byte (1 byte/boolean, 2 long/int, 3 string, 4 list plus element tag, 6
 * struct) and the value. Decode failures become -90006 unless the body already held a nonzero
 * code. One shared instance comes from get().
 */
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

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryFile;
import com.belrebex.protocol.clouddiskstruct.CloudDiskExtInfo;
import java.util.Iterator;
import java.util.TreeSet;
/**
 * Keeps no per-call state apart from the two static singleton fields. Every request and response
 * buffer is created inside the call that uses it, and invoke and asyncCall come from AaceCaller.
 */
public class CloudDiskClient extends AaceCaller
{
    /**
     * Guards only the creation step in get(); callers that find the instance already set never
     * take it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Declared volatile so that a thread seeing a non-null value on get()'s unlocked check also
     * sees a fully constructed instance, which the double-checked pattern depends on.
     */
    private static volatile CloudDiskClient uniqInstance = null;

    /**
     * Double-checked lazy creation. After the first call the unlocked check returns at once. The
     * second check, made under the lock, keeps two racing threads from each building an instance,
     * because the thread that loses the race finds the field already set.
     */
    public static CloudDiskClient get()
    {
        if ( uniqInstance != null )
        {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Re-read under the lock because another thread may have created the instance between the
        // first check and acquiring the lock.
        if ( uniqInstance != null )
        {
            // The lock is released on this early path as well, so callers that miss the fast path
            // later are not left waiting on it.
            uniqLock_.unlock();
            return uniqInstance;
        }
        // Written only while the lock is held, so at most one assignment ever happens.
        uniqInstance = new CloudDiskClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    //获取用户存储空间数据
    public static byte[] __packGetAllStorageInfo(ArrayList<java.lang.Long> userId_arr)
    {
        // Builds the request in two passes over the same data. The do-while(false) blocks first
        // add up the exact byte count, then matching branches write into an array of that length.
        // Both passes must take the same null and non-null paths, or the writes will not line up
        // with the buffer.
        PackData __ostream = new PackData();
        byte[] __data;
        // Starts at 3 for the field-count byte, the list tag and the element tag. A null list then
        // adds 1 for the single zero byte written in its place; otherwise the encoded length and
        // each element's size are added.
        int __size = 3;
        // do { } while (false) is just a block that break can leave; here it skips the element
        // sizes when the list is null.
        do
        {
            if (userId_arr == null)
            {
                __size += 1;
                break;
            }

            // The size of the length prefix comes from getSize, the same helper the values use, so
            // its width is whatever packInt writes for that count.
            __size += PackData.getSize(userId_arr.size());
            for (int _i0 = 0; _i0 < userId_arr.size(); ++_i0)
            {
                __size += PackData.getSize(userId_arr.get(_i0));
            }
        }
        while (false);

        // Allocated to the computed size and handed to the stream, so the returned array is the
        // whole request with no unused tail.
        __data = new byte[__size];
        __ostream.resetOutBuff(__data);

        // Declares one field; the receiver reads exactly this many tagged values.
        __ostream.packByte((byte)0x1); //field count number

        /*pack userId_arr*/
        __ostream.packByte((byte)0x4);/*start list*/
        /*pack field type*/
        __ostream.packByte((byte)0x2);
        do
        {
            if (userId_arr == null)
            {
                // A null list goes out as one zero byte instead of a length, matching the 1 byte
                // counted for it above. An empty list instead takes the packInt(0) path.
                __ostream.packByte((byte)0x0);
                break;
            }

            // The length goes first so the reader knows how many longs follow.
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
     * Decodes the reply into spaceInfo and the users map and returns the service's int result. The
     * map is only added to: entries already in it stay, and a user id seen again replaces the
     * earlier value.
     */
    public static int __unpackGetAllStorageInfo(ResponseNode __node, CloudDiskStatInfo spaceInfo, TreeMap<java.lang.Long, CloudDiskStatInfo> users)
    {
        int __fields, _i0;
        // A nonzero transport retcode is returned as it is, before the body is touched, so the
        // outputs stay unchanged on that path.
        int __ret = __node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }

        PackData __istream = new PackData();
        // The stream reads the response body from the start; every read below advances it, so the
        // order of reads must match the order of fields in the reply.
        __istream.resetInBuff(__node.getRspdata());

        try
        {
            // The first int of every body is the service's own result code. It is kept in __ret so
            // that later decode errors can still report it.
            __ret = __istream.unpackInt(); //outdata int
        }
        catch (PackException e)
        {
            // Without even the result int the body cannot be used, so the fixed code -90006 is
            // returned.
            return -90006;
        }

        try
        {
            // The reply's declared field count. Fewer than the two expected fields is treated as a
            // length error.
            __fields = __istream.unpackByte();
            if (__fields < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Each value is preceded by a type tag, and matchType must accept 6 here before the
            // struct is read. A reply whose fields come in another order therefore fails instead
            // of being misread.
            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x6))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // When the caller passes null, a local instance still consumes the struct, so the
            // stream ends up positioned at the map that follows; the caller simply never sees that
            // data.
            if (spaceInfo == null)
            {
                spaceInfo = new CloudDiskStatInfo();
            }
            spaceInfo.unpackData(__istream);

            // Tag 5 marks the map field; it is checked only after the whole struct has been
            // consumed.
            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x5))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            {
                // Map entry count. Values above 10485760 (10 x 1024 x 1024) or below zero are
                // rejected before the loop, so a corrupt length cannot drive millions of reads.
                int __size = __istream.unpackInt();
                if (__size > 10485760 || __size < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                for (_i0 = 0; _i0 < __size; ++_i0)
                {
                    java.lang.Long _k0;

                    {
                        // The key is read before the value, matching the order of each entry on
                        // the wire.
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
            // A decode error keeps a nonzero server code. Only when the server reported success is
            // the error turned into -90006. Entries added before the error stay in users.
            if (__ret == 0)
            {
                __ret = -90006;
            }
        }

        return __ret;
    }

    public int getAllStorageInfo(ArrayList<java.lang.Long> userId_arr, CloudDiskStatInfo spaceInfo, TreeMap<java.lang.Long, CloudDiskStatInfo> users)
    {
        // Uses a timeout of 10000 and true for the final flag; the longer overload passes both to
        // invoke unchanged.
        return getAllStorageInfo(userId_arr, spaceInfo, users, 10000, true);
    }

    public int getAllStorageInfo(ArrayList<java.lang.Long> userId_arr, CloudDiskStatInfo spaceInfo, TreeMap<java.lang.Long, CloudDiskStatInfo> users, int timeout, boolean isCompress)
    {
        // The request is built before the call. invoke blocks until it returns a ResponseNode,
        // which is decoded straight into the caller's holders.
        byte[] __data = __packGetAllStorageInfo(userId_arr);
        ResponseNode __node = invoke("CloudDisk", "getAllStorageInfo", __data, timeout, isCompress);
        return __unpackGetAllStorageInfo(__node, spaceInfo, users);
    }

    public boolean async_getAllStorageInfo( ArrayList<java.lang.Long> userId_arr, GetAllStorageInfoCallback callback)
    {
        // Same defaults as the blocking overload: 10000 and true.
        return  async_getAllStorageInfo(  userId_arr, callback, 10000, true);
    }

    public boolean async_getAllStorageInfo( ArrayList<java.lang.Long> userId_arr, GetAllStorageInfoCallback callback, int timeout, boolean isCompress)
    {
        // Sends the same request bytes as the blocking path. The boolean result is whatever
        // asyncCall reports; the response goes to the callback, and nothing here decodes it.
        byte[] __data = __packGetAllStorageInfo(userId_arr);
        return asyncCall("CloudDisk", "getAllStorageInfo", __data, callback, timeout, isCompress);
    }

    //获取用户的目录和文件
    public static byte[] __packGetUserData(long userId)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // 2 covers the field-count byte and the tag before the userId value; getSize adds the
        // value's own length.
        int __size = 2;
        do
        {
            __size += PackData.getSize(userId);
        }
        while (false);
        // The + 0 adds nothing; the array is exactly the counted size.
        __data = new byte[__size + 0];
        __ostream.resetOutBuff(__data);

        // One field, the user id, tagged 2 as a long.
        __ostream.packByte((byte)0x1); //field count number

        /*pack userId*/
        __ostream.packByte((byte)0x2);
        __ostream.packLong(userId);
        /*end pack userId*/

        return __data;
    }

    /**
     * Reads two lists from the reply, directories and then files, appending to the caller's lists
     * rather than replacing what they hold.
     */
    public static int __unpackGetUserData(ResponseNode __node, ArrayList<CloudDiskDirInfo> dirList, ArrayList<CloudDiskFileInfo> fileList)
    {
        int __fields, _i0;
        // A nonzero transport code returns before any list is touched.
        int __ret = __node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }

        PackData __istream = new PackData();
        __istream.resetInBuff(__node.getRspdata());

        try
        {
            // The service result is kept so that a later decode failure can still report a nonzero
            // server code.
            __ret = __istream.unpackInt(); //outdata int
        }
        catch (PackException e)
        {
            return -90006;
        }

        try
        {
            __fields = __istream.unpackByte();
            // Both lists are required, so a reply declaring fewer than two fields fails here.
            if (__fields < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            {
                // Same 10485760 bound as the other decoders. The check comes before ensureCapacity
                // so that a bogus size never reserves space.
                int __size = __istream.unpackInt();
                if (__size > 10485760 || __size < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Reserves room once for the whole list instead of letting it grow element by
                // element.
                dirList.ensureCapacity(__size);
                for (_i0 = 0; _i0 < __size; ++_i0)
                {
                    CloudDiskDirInfo _v0;

                    {
                        _v0 = new CloudDiskDirInfo();
                        // Each directory struct reads its own fields from the shared stream,
                        // leaving it at the next element or field.
                        _v0.unpackData(__istream);
                    }
                    dirList.add(_v0);
                }
            }

            // The file list starts only after every directory entry has been consumed, so a
            // directory struct that reads too many or too few bytes breaks this tag check.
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
            // On a decode error both lists keep whatever items were appended before the failure,
            // and the return value tells the caller the data is incomplete.
            if (__ret == 0)
            {
                __ret = -90006;
            }
        }

        return __ret;
    }
    public int getUserData(long userId, ArrayList<CloudDiskDirInfo> dirList, ArrayList<CloudDiskFileInfo> fileList)
    {
        // Defaults of 10000 and true, passed through unchanged.
        return getUserData(userId, dirList, fileList, 10000, true);
    }

    public int getUserData(long userId, ArrayList<CloudDiskDirInfo> dirList, ArrayList<CloudDiskFileInfo> fileList, int timeout, boolean isCompress)
    {
        // Pack, blocking invoke, then decode into dirList and fileList.
        byte[] __data = __packGetUserData(userId);
        ResponseNode __node = invoke("CloudDisk", "getUserData", __data, timeout, isCompress);
        return __unpackGetUserData(__node, dirList, fileList);
    }

    public boolean async_getUserData( long userId, GetUserDataCallback callback)
    {
        // Async form with the same defaults.
        return  async_getUserData( userId, callback, 10000, true);
    }

    public boolean async_getUserData( long userId, GetUserDataCallback callback, int timeout, boolean isCompress)
    {
        // The request is identical to the blocking path; the callback receives the reply.
        byte[] __data = __packGetUserData(userId);
        return asyncCall("CloudDisk", "getUserData", __data, callback, timeout, isCompress);
    }

    //获取用户的目录
    public static byte[] __packGetUserDir(long userId)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // Same layout as the getUserData request: the field count, one tag and the user id.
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
     * The getUserData decoder with one list only, so a single declared field is enough.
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
            // A failure here means no usable body, hence the fixed -90006 below.
            __ret = __istream.unpackInt(); //outdata int
        }
        catch (PackException e)
        {
            return -90006;
        }

        try
        {
            __fields = __istream.unpackByte();
            // Only one field is required here, unlike the two-list variant.
            if (__fields < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            {
                // The list length is bounded to 0..10485760 before any space is reserved.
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
            // A nonzero service code wins over the decode error; otherwise the result is -90006.
            if (__ret == 0)
            {
                __ret = -90006;
            }
        }

        return __ret;
    }
    public int getUserDir(long userId, ArrayList<CloudDiskDirInfo> dirList)
    {
        // Defaults to a timeout of 10000 and true for the flag.
        return getUserDir(userId, dirList, 10000, true);
    }

    public int getUserDir(long userId, ArrayList<CloudDiskDirInfo> dirList, int timeout, boolean isCompress)
    {
        // The decoded directories are appended to dirList.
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
        // Same request bytes as the blocking call.
        byte[] __data = __packGetUserDir(userId);
        return asyncCall("CloudDisk", "getUserDir", __data, callback, timeout, isCompress);
    }

    //添加用户目录
    public static byte[] __packAddUserDir(long userId, String dirName)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // 3 = field count + tag for userId + tag for dirName; getSize supplies the lengths of the
        // two values.
        int __size = 3;
        do
        {
            __size += PackData.getSize(userId);
            __size += PackData.getSize(dirName);
        }
        while (false);
        __data = new byte[__size + 0];
        __ostream.resetOutBuff(__data);

        // Two fields in the order userId then dirName; the receiver reads them in that order.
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
     * Returns the created directory's id and name through the two mutable holders. If decoding
     * stops after the id, dirId is already set but dirName is not.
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
            // Both the id and the name are required fields.
            if (__fields < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // Written into the holder as soon as it is read, so a later failure still leaves it
            // set.
            dirId.set(__istream.unpackLong());

            if (!PackData.matchType(__istream.unpackFieldType().baseType_, (byte)0x3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // Tag 3 was checked just above, so a string is read here.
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
        // dirName is only sent; dirName2 only receives the name field from the reply.
        return addUserDir(userId, dirName, dirId, dirName2, 10000, true);
    }

    public int addUserDir(long userId, String dirName, MutableLong dirId, MutableString dirName2, int timeout, boolean isCompress)
    {
        // Builds the request from userId and dirName; the reply fields go to dirId and dirName2.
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
        // The async form sends the same request; the callback gets the created id and name.
        byte[] __data = __packAddUserDir(userId, dirName);
        return asyncCall("CloudDisk", "addUserDir", __data, callback, timeout, isCompress);
    }

    //添加多个用户目录
    public static byte[] __packAddUserDirs(long userId, ArrayList<String> dirNames)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // 4 = field count + userId tag + list tag + element tag.
        int __size = 4;
        do
        {
            // The userId size is added before the null check, so a null list still counts it.
            __size += PackData.getSize(userId);
            if (dirNames == null)
            {
                // A null list is counted as the single zero byte written for it below.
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

        // Two fields: userId, then the list of names.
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
                // A null list becomes one zero byte, matching the 1 counted for it.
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
     * Fills the caller's dirNames from a string list in the reply, appending to what is already
     * there.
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
            // The list is the only required field.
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
                // Counts outside 0..10485760 are rejected before any allocation.
                if (__size > 10485760 || __size < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                dirNames.ensureCapacity(__size);
                for (_i0 = 0; _i0 < __size; ++_i0)
                {
                    String _v0;

                    {
                        // Each entry is a bare string; the tag was given once for the whole list.
                        _v0 = __istream.unpackString();
                    }
                    dirNames.add(_v0);
                }
            }
        }
        catch (PackException __ex)
        {
            // Names appended before a failure stay in the list.
            if (__ret == 0)
            {
                __ret = -90006;
            }
        }

        return __ret;
    }

    public int addUserDirs(long userId, ArrayList<String> dirNames, ArrayList<String> dirNames2)
    {
        // dirNames is what goes out; dirNames2 receives the list from the reply.
        return addUserDirs(userId, dirNames, dirNames2, 10000, true);
    }

    public int addUserDirs(long userId, ArrayList<String> dirNames, ArrayList<String> dirNames2, int timeout, boolean isCompress)
    {
        // The request carries userId and dirNames; the decoder fills dirNames2.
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
        // Async form; the reply's list goes to the callback, not to dirNames.
        byte[] __data = __packAddUserDirs(userId, dirNames);
        return asyncCall("CloudDisk", "addUserDirs", __data, callback, timeout, isCompress);
    }

    //移动目录或文件
    public static byte[] __packMoveUserData(long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList, long dest)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // 7 = field count (1) + userId tag (1) + two tags for each of the two lists (4) + dest tag
        // (1). For example, two dirs and a null file list come to 7 + getSize(userId) + getSize(2)
        // + two element sizes + 1 + getSize(dest).
        int __size = 7;
        do
        {
            __size += PackData.getSize(userId);
            // This break leaves only the first block; the fileList block below still runs.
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

        // The second sizing block, mirroring the fileList writes below.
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
        // Counted after both lists because dest is the last value written.
        __size += PackData.getSize(dest);

        __data = new byte[__size + 0];
        __ostream.resetOutBuff(__data);

        // Four fields, in order: userId, dirList, fileList, dest.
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
                // A null list is written as a lone zero byte, matching the 1 counted for it.
                __ostream.packByte((byte)0x0);
                break;
            }

            // The length prefix precedes the ids so the reader knows when the list ends and dest
            // begins.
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
        // dest is written last, after both lists.
        __ostream.packLong(dest);
        /*end pack dest*/

        return __data;
    }

    /**
     * Reads only the leading result int. This call's reply carries no outputs, so no field count
     * is checked.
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
            // The service result is the method's return value, unless it cannot be read.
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
        // Passes a timeout of 10000 and true to the full overload.
        return moveUserData(userId, dirList, fileList, dest, 10000, true);
    }

    public int moveUserData(long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList, long dest, int timeout, boolean isCompress)
    {
        // The two id lists and dest are packed, sent, and only the result code is decoded.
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
        // Async form with the same request bytes.
        byte[] __data = __packMoveUserData(userId, dirList, fileList, dest);
        return asyncCall("CloudDisk", "moveUserData", __data, callback, timeout, isCompress);
    }

    //删除目录或文件
    public static byte[] __packDelUserData(long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // 6 = field count + userId tag + two tags per list for two lists; the move request's
        // layout without dest.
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

        // Three fields: userId, dirList, fileList.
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
                // Null lists become a single zero byte, as in the sizing pass.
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
     * Only the result int is read, as with the move reply.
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
        // Defaults of 10000 and true.
        return delUserData(userId, dirList, fileList, 10000, true);
    }

    public int delUserData(long userId, ArrayList<java.lang.Long> dirList, ArrayList<java.lang.Long> fileList, int timeout, boolean isCompress)
    {
        // Pack, blocking invoke and decode of the result code.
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
        // Same request; the callback gets the reply.
        byte[] __data = __packDelUserData(userId, dirList, fileList);
        return asyncCall("CloudDisk", "delUserData", __data, callback, timeout, isCompress);
    }

    //修改文件名称
    public static byte[] __packModifyUserFileName(long fileId, String fileName)
    {
        PackData __ostream = new PackData();
        byte[] __data;
        // 3 = field count + one tag per field.
        int __size = 3;
        do
        {
            __size += PackData.getSize(fileId);
            __size += PackData.getSize(fileName);
        }
        while (false);
        __data = new byte[__size + 0];
        __ostream.resetOutBuff(__data);

        // Two fields: fileId, then the new name.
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

    /**
     * Returns the transport code if it is nonzero, otherwise the body's result int, or -90006 when
     * that int cannot be read.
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
            // The body is not checked for further fields; only the result int matters for this
            // call.
            return dec.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
    }

    public int modifyUserFileName(long id, String name)
    {
        // Defaults of 10000 and true for the timeout and the final flag.
        return modifyUserFileName(id, name, 10000, true);
    }

    public int modifyUserFileName(long id, String name, int timeout, boolean needpoint)
    {
        // The whole call is one expression: pack, invoke, then unpack.
        return __unpackModifyUserFileName(invoke("CloudDisk", "modifyUserFileName", __packModifyUserFileName(id, name), timeout, needpoint));
    }

    public boolean async_modifyUserFileName(long id, String name, final ModifyUserFileNameCallback cb)
    {
        return async_modifyUserFileName(id, name, cb, 10000, true);
    }

    public boolean async_modifyUserFileName(long id, String name, final ModifyUserFileNameCallback cb, int timeout, boolean needpoint)
    {
        // Async form; the request bytes come from the same pack helper.
        return asyncCall("CloudDisk", "modifyUserFileName", __packModifyUserFileName(id, name), cb, timeout, needpoint);
    }

    /**
     * Same byte layout as the file rename request: count 2, tag 2 and the id, tag 3 and the name.
     */
    public static byte[] __packModifyUserDirName(long id, String name)
    {
        PackData enc = new PackData();
        // 3 fixed bytes: the count and two tags; getSize supplies the id and name lengths.
        byte[] data = new byte[3 + PackData.getSize(id) + PackData.getSize(name)];
        enc.resetOutBuff(data);

        // Field count.
        enc.packByte((byte)2);
        // Tag for the long id.
        enc.packByte((byte)2);
        enc.packLong(id);

        // Tag for the name string.
        enc.packByte((byte)3);
        enc.packString(name);
        
        return data;
    }

    /**
     * Reads only the result int, like the file rename decoder.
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
        // Defaults passed to the full overload.
        return modifyUserDirName(id, name, 10000, true);
    }

    public int modifyUserDirName(long id, String name, int timeout, boolean needpoint)
    {
        // Pack, blocking invoke and result decode in one expression.
        return __unpackModifyUserDirName(invoke("CloudDisk", "modifyUserDirName", __packModifyUserDirName(id, name), timeout, needpoint));
    }

    public boolean async_modifyUserDirName(long id, String name, final ModifyUserDirNameCallback cb)
    {
        return async_modifyUserDirName(id, name, cb, 10000, true);
    }

    public boolean async_modifyUserDirName(long id, String name, final ModifyUserDirNameCallback cb, int timeout, boolean needpoint)
    {
        // Async form of the directory rename.
        return asyncCall("CloudDisk", "modifyUserDirName", __packModifyUserDirName(id, name), cb, timeout, needpoint);
    }

    public static byte[] __packGetOrgPublicData(long orgId)
    {
        PackData enc = new PackData();
        // 2 = field count + tag; getSize(orgId) adds the value.
        byte[] data = new byte[2 + PackData.getSize(orgId)];
        enc.resetOutBuff(data);

        enc.packByte((byte)1);

        enc.packByte((byte)2);
        enc.packLong(orgId);
        
        return data;
    }

    /**
     * Reads spaceId and maxUseSpace, which are required, then isUse and isAdmin only when the
     * reply declares a third and fourth field.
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
        
        // Set to false only after the transport check passed. A nonzero retcode therefore leaves
        // the flags untouched, while an omitted optional field leaves them false.
        isUse.set(false);
        isAdmin.set(false);

        try
        {
            // The service result. A failure reading it falls through to the outer catch and the
            // -90006 at the end.
            int _ret_ = dec.unpackInt();
            try
            {
                byte length = dec.unpackByte();
                // At least the two required fields must be declared.
                if (length < 2)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)2))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                spaceId.set(dec.unpackLong());
                // Tag 2 is checked here and the value is read with unpackInt, so the same tag
                // stands before an int as before the long above.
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
                    // Nested so that the fourth field is read only after the third.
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
                // Decode errors keep a nonzero service code; a successful code with a bad body
                // becomes -90006.
                return _ret_ != 0 ? _ret_ : -90006;
            }
            
            return _ret_;
        }
        catch (PackException e)
        {
        }
        
        // Reached only when the leading result int could not be read.
        return -90006;
    }

    public int getOrgPublicData(long orgId, MutableLong spaceId, MutableInteger maxUseSpace, MutableBoolean isUse, MutableBoolean isAdmin)
    {
        // Defaults of 10000 and true.
        return getOrgPublicData(orgId, spaceId, maxUseSpace, isUse, isAdmin, 10000, true);
    }

    public int getOrgPublicData(long orgId, MutableLong spaceId, MutableInteger maxUseSpace, MutableBoolean isUse, MutableBoolean isAdmin, int timeout, boolean needpoint)
    {
        // The four holders are filled by the decoder after the blocking invoke returns.
        return __unpackGetOrgPublicData(invoke("CloudDisk", "getOrgPublicData", __packGetOrgPublicData(orgId), timeout, needpoint), spaceId, maxUseSpace, isUse, isAdmin);
    }

    public boolean async_getOrgPublicData(long orgId, final GetOrgPublicDataCallback cb)
    {
        return async_getOrgPublicData(orgId, cb, 10000, true);
    }

    public boolean async_getOrgPublicData(long orgId, final GetOrgPublicDataCallback cb, int timeout, boolean needpoint)
    {
        // Async form; the same single-field request.
        return asyncCall("CloudDisk", "getOrgPublicData", __packGetOrgPublicData(orgId), cb, timeout, needpoint);
    }

    public static byte[] __packGetOrgShareData(long orgId, byte sort)
    {
        PackData enc = new PackData();
        byte type;
        // Base length: field-count byte, orgId tag and the orgId value. For example, sort 3 adds 2
        // bytes for tag 1 and the sort byte, giving 4 + getSize(orgId), while sort 4 stops at 2 +
        // getSize(orgId).
        int length = 2 + PackData.getSize(orgId);
        // sort value 4 is not sent; the field count drops to 1
        if (sort == 4) {
            type = 1;
        }
        else {
            type = 2;
            length += 1 + 1;
        }
        byte[] data = new byte[length];
        enc.resetOutBuff(data);
        // type holds the field count, 1 or 2, not a tag.
        enc.packByte(type);

        enc.packByte((byte)2);
        enc.packLong(orgId);
        // Same condition as the sizing step, so the two extra bytes are written only when they
        // were counted.
        if (type == 2) {
            enc.packByte((byte)1);
            enc.packByte(sort);
        }
        
        return data;
    }

    /**
     * Appends the reply's group list to shareGroupGroups; only that one field is required.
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
            // Result code kept for the inner catch, which prefers it over -90006 when it is
            // nonzero.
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
                // 0x00A00000 is 10485760, the same bound other decoders write in decimal.
                if (_i_0 > 0x00A00000 || _i_0 < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }

                shareGroupGroups.ensureCapacity(_i_0);
                for (int _j_0 = 0; _j_0 < _i_0; ++_j_0) {
                    {
                        CloudDiskOrgShareGroupInfo shareGroup = new CloudDiskOrgShareGroupInfo();
                        // Each group struct reads itself from the shared stream, so the next one
                        // starts where it stopped.
                        shareGroup.unpackData(dec);
                        shareGroupGroups.add(shareGroup);
                    }
                }
            }
            catch (PackException e)
            {
                // Groups decoded before the failure remain in the caller's list.
                return _ret_ != 0 ? _ret_ : -90006;
            }
            
            return _ret_;
        }
        catch (PackException e)
        {
        }
        
        // Only a missing or unreadable result int gets here.
        return -90006;
    }

    public int getOrgShareData(long orgId, byte sort, ArrayList<CloudDiskOrgShareGroupInfo> shareGroupGroups)
    {
        // Defaults of 10000 and true.
        return getOrgShareData(orgId, sort, shareGroupGroups, 10000, true);
    }

    public int getOrgShareData(long orgId, byte sort, ArrayList<CloudDiskOrgShareGroupInfo> shareGroupGroups, int timeout, boolean needpoint)
    {
        // The sort byte decides whether the request has one field or two.
        return __unpackGetOrgShareData(invoke("CloudDisk", "getOrgShareData", __packGetOrgShareData(orgId, sort), timeout, needpoint), shareGroupGroups);
    }

    public boolean async_getOrgShareData(long orgId, byte sort, final GetOrgShareDataCallback cb)
    {
        return async_getOrgShareData(orgId, sort, cb, 10000, true);
    }

    public boolean async_getOrgShareData(long orgId, byte sort, final GetOrgShareDataCallback cb, int timeout, boolean needpoint)
    {
        // Async form; same request bytes.
        return asyncCall("CloudDisk", "getOrgShareData", __packGetOrgShareData(orgId, sort), cb, timeout, needpoint);
    }

    public static byte[] __packGetOrgShareOptType(long orgId, byte typ, long targetId)
    {
        PackData enc = new PackData();
        // 5 = field count + orgId tag + typ tag + the typ byte + targetId tag.
        byte[] data = new byte[5 + PackData.getSize(orgId) + PackData.getSize(targetId)];
        enc.resetOutBuff(data);

        // Three fields: orgId, typ, targetId.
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
     * authority is required; isCreator is read only when a second field is declared, and otherwise
     * stays false.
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
        
        // Reset after the transport check, so its false value means the reply omitted the field or
        // decoding failed early.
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
                // An int read under tag 2, as with other int fields in this protocol.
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
                // A nonzero service code is returned even when the body is malformed.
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
        // Defaults of 10000 and true.
        return getOrgShareOptType(orgId, typ, targetId, authority, isCreator, 10000, true);
    }

    public int getOrgShareOptType(long orgId, byte typ, long targetId, MutableInteger authority, MutableBoolean isCreator, int timeout, boolean needpoint)
    {
        // The decoder fills authority and isCreator from the reply.
        return __unpackGetOrgShareOptType(invoke("CloudDisk", "getOrgShareOptType", __packGetOrgShareOptType(orgId, typ, targetId), timeout, needpoint), authority, isCreator);
    }

    public boolean async_getOrgShareOptType(long orgId, byte typ, long targetId, final GetOrgShareOptTypeCallback cb)
    {
        return async_getOrgShareOptType(orgId, typ, targetId, cb, 10000, true);
    }

    public boolean async_getOrgShareOptType(long orgId, byte typ, long targetId, final GetOrgShareOptTypeCallback cb, int timeout, boolean needpoint)
    {
        // Async form with the same request.
        return asyncCall("CloudDisk", "getOrgShareOptType", __packGetOrgShareOptType(orgId, typ, targetId), cb, timeout, needpoint);
    }

    public static byte[] __packGetOrgData(long orgId, byte flag, long id, long size)
    {
        PackData enc = new PackData();
        // 6 = field count + orgId tag + flag tag + flag byte + id tag + size tag; the three longs
        // add their getSize values.
        byte[] data = new byte[6 + PackData.getSize(orgId) + PackData.getSize(id) + PackData.getSize(size)];
        enc.resetOutBuff(data);

        // Four fields in order: orgId, flag, id, size.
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
     * Directories then files are required; maxSize and isOrgCreator are optional third and fourth
     * fields.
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
        
        // Defaults for the optional fields: 0 and false remain when the reply declares only two
        // fields.
        maxSize.set(0);
        isOrgCreator.set(false);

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
                if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)4))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // Directory count, bounded to 0..0x00A00000 before any space is reserved.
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
                // The file list's tag is checked only after every directory entry has been read.
                if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)4))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int _i_1 = dec.unpackInt();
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
                // Only replies with three or more fields carry maxSize.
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
                // Lists may hold partial results when this path is taken.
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
        // Defaults of 10000 and true.
        return getOrgData(orgId, flag, id, size, dir, file, maxSize, isOrgCreator, 10000, true);
    }

    public int getOrgData(long orgId, byte flag, long id, long size, ArrayList<CloudDiskDirInfo> dir, ArrayList<CloudDiskFileInfo> file, MutableInteger maxSize, MutableBoolean isOrgCreator, int timeout, boolean needpoint)
    {
        // The two lists and two holders are filled from the reply.
        return __unpackGetOrgData(invoke("CloudDisk", "getOrgData", __packGetOrgData(orgId, flag, id, size), timeout, needpoint), dir, file, maxSize, isOrgCreator);
    }

    public boolean async_getOrgData(long orgId, byte flag, long id, long size, final GetOrgDataCallback cb)
    {
        return async_getOrgData(orgId, flag, id, size, cb, 10000, true);
    }

    public boolean async_getOrgData(long orgId, byte flag, long id, long size, final GetOrgDataCallback cb, int timeout, boolean needpoint)
    {
        // Async form; same request bytes.
        return asyncCall("CloudDisk", "getOrgData", __packGetOrgData(orgId, flag, id, size), cb, timeout, needpoint);
    }

    /**
     * Same request layout as getOrgData; only the method name given to invoke differs.
     */
    public static byte[] __packGetOrgDir(long orgId, byte flag, long id, long size)
    {
        PackData enc = new PackData();
        // Same 6 fixed bytes as the getOrgData request: count, three long tags, and the flag's tag
        // and byte.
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
     * Reads one directory list, appending to dir; one field is enough.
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
                // Length bounded before ensureCapacity so that a bad value cannot reserve huge
                // capacity.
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
        // Defaults of 10000 and true.
        return getOrgDir(orgId, flag, id, size, dir, 10000, true);
    }

    public int getOrgDir(long orgId, byte flag, long id, long size, ArrayList<CloudDiskDirInfo> dir, int timeout, boolean needpoint)
    {
        // Directories from the reply are appended to dir.
        return __unpackGetOrgDir(invoke("CloudDisk", "getOrgDir", __packGetOrgDir(orgId, flag, id, size), timeout, needpoint), dir);
    }

    public boolean async_getOrgDir(long orgId, byte flag, long id, long size, final GetOrgDirCallback cb)
    {
        return async_getOrgDir(orgId, flag, id, size, cb, 10000, true);
    }

    public boolean async_getOrgDir(long orgId, byte flag, long id, long size, final GetOrgDirCallback cb, int timeout, boolean needpoint)
    {
        // Async form of the directory listing.
        return asyncCall("CloudDisk", "getOrgDir", __packGetOrgDir(orgId, flag, id, size), cb, timeout, needpoint);
    }

    public static byte[] __packAddOrgDir(long orgId, byte flag, long id, long size, String dirName, boolean isNew)
    {
        PackData enc = new PackData();
        byte type;
        // 7 = field count + orgId tag + flag tag + flag byte + id tag + size tag + dirName tag.
        // Passing true for isNew adds 2 more bytes, for the bool tag and its value, and raises the
        // count to 6.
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
        // type here is the field count, 5 or 6.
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
        // The boolean is written only when it was counted, that is when isNew is true.
        if (type == 6) {
            enc.packByte((byte)1);
            enc.packBool(isNew);
        }
        
        return data;
    }

    /**
     * Reads the new entry's id and name; both fields are required.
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
                // The id is stored before the name is read, so a failure on the name leaves the id
                // set.
                id.set(dec.unpackLong());
                if (!PackData.matchType(dec.unpackFieldType().baseType_, (byte)3))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                name.set(dec.unpackString());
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

	public int addOrgDir(long ownerId, byte orgType, long parentId, long orgId, String orgFileName, boolean isFileName, MutableLong inodeId, MutableString inodeName)
	{
		// Parameter names differ from the pack helper's, but values go in the same positions:
		// ownerId as orgId, orgType as flag, parentId as id, orgId as size, orgFileName as
		// dirName, isFileName as isNew.
		return this.addOrgDir(ownerId, orgType, parentId, orgId, orgFileName, isFileName, inodeId, inodeName, 10000, true);
	}
	
	public int addOrgDir(long ownerId, byte orgType, long parentId, long orgId, String orgFileName, boolean isFileName, MutableLong inodeId, MutableString inodeName, int timeout, boolean needAck)
	{
		// A false isFileName yields the five-field request; true adds the boolean field.
		byte [] outBuff = __packAddOrgDir(ownerId, orgType, parentId, orgId, orgFileName, isFileName);
		ResponseNode rspNode = invoke("CloudDisk","addOrgDir",outBuff, timeout, needAck);
		return __unpackAddOrgDir(rspNode, inodeId, inodeName);
	}
	
	public boolean async_addOrgDir(long ownerId, byte orgType, long parentId, long orgId, String orgFileName, boolean isFileName, AddOrgDirCallback callback)
	{
		// Async form with defaults of 10000 and true.
		return this.async_addOrgDir(ownerId, orgType, parentId, orgId, orgFileName, isFileName, callback, 10000, true);
	}

	public boolean async_addOrgDir(long ownerId, byte orgType, long parentId, long orgId, String orgFileName, boolean isFileName, AddOrgDirCallback callback, int timeout, boolean needAck)
	{
		// Same request bytes as the blocking call; the callback gets the reply.
		byte [] outBuff = __packAddOrgDir(ownerId, orgType, parentId, orgId, orgFileName, isFileName);
		return asyncCall("CloudDisk","addOrgDir",outBuff, callback, timeout, needAck);
	}

	public static byte[] __packAddOrgDirs(long ownerId, byte orgType, long parentId, long orgId, ArrayList<String> orgFileNames, boolean isFileName)
	{
		PackData packData = new PackData();
		// the trailing bool field is only sent when it is true
		byte fieldNum;
		// The boolean field is included only when it is true, which raises the count from 5 to 6.
		if (!isFileName)
		{
			fieldNum = 5;
		}
		else
		{
			fieldNum = 6;
		}
		// 8 = field count + ownerId tag + orgType tag + orgType byte + parentId tag + orgId tag +
		// list tag + element tag; a null list then adds 1.
		int packSize = PackData.getSize(ownerId) + 8 + PackData.getSize(parentId) + PackData.getSize(orgId);
		if (orgFileNames == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(orgFileNames.size());
			for (int i = 0; i < orgFileNames.size(); i++)
			{
				packSize += PackData.getSize(orgFileNames.get(i));
			}
		}
		// When the boolean is sent (count 6), 2 more bytes hold its tag and value.
		byte [] outBuff = new byte[fieldNum != 5 ? packSize + 2 : packSize];
		packData.resetOutBuff(outBuff);
		packData.packByte(fieldNum);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 1);
		packData.packByte(orgType);
		packData.packByte((byte) 2);
		packData.packLong(parentId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		// List tag, then element tag 3 for strings.
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (orgFileNames == null)
		{
			// A null name list goes out as a single zero byte.
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(orgFileNames.size());
			for (int i = 0; i < orgFileNames.size(); i++)
			{
				packData.packString(orgFileNames.get(i));
			}
		}
		// Written only for the six-field form, matching the extra 2 bytes.
		if (fieldNum != 5)
		{
			packData.packByte((byte) 1);
			packData.packBool(isFileName);
		}
		return outBuff;
	}

	/**
	 * Returns the service code and appends the names listed in the reply to failedInodeNames.
	 */
	public static int __unpackAddOrgDirs(ResponseNode rspNode, ArrayList<String> failedInodeNames)
	{
		int retcode = rspNode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		int ret;
		try
		{
			ret = packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
		try
		{
			// At least one field, the name list, must be declared.
			if (packData.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int size = packData.unpackInt();
			// Counts outside 0..10485760 are rejected before any space is reserved.
			if (size > 10485760 || size < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			failedInodeNames.ensureCapacity(size);
			for (int i = 0; i < size; i++)
			{
				failedInodeNames.add(packData.unpackString());
			}
			// Returning inside the try means a fully read list yields the service code even when
			// that code is nonzero.
			return ret;
		}
		catch (PackException e)
		{
			// Names decoded before a failure stay in failedInodeNames.
			return ret != 0 ? ret : -90006;
		}
	}

	public int addOrgDirs(long ownerId, byte orgType, long parentId, long orgId, ArrayList<String> orgFileNames, boolean isFileName, ArrayList<String> failedInodeNames)
	{
		// Defaults of 10000 and true.
		return this.addOrgDirs(ownerId, orgType, parentId, orgId, orgFileNames, isFileName, failedInodeNames, 10000, true);
	}
	
	public int addOrgDirs(long ownerId, byte orgType, long parentId, long orgId, ArrayList<String> orgFileNames, boolean isFileName, ArrayList<String> failedInodeNames, int timeout, boolean needAck)
	{
		// Builds the request with the names to create; failed names come back in the reply.
		byte [] outBuff = __packAddOrgDirs(ownerId, orgType, parentId, orgId, orgFileNames, isFileName);
		ResponseNode rspNode = invoke("CloudDisk","addOrgDirs",outBuff, timeout, needAck);
		return __unpackAddOrgDirs(rspNode, failedInodeNames);
	}
	
	public boolean async_addOrgDirs(long ownerId, byte orgType, long parentId, long orgId, ArrayList<String> orgFileNames, boolean isFileName, AddOrgDirsCallback callback)
	{
		return this.async_addOrgDirs(ownerId, orgType, parentId, orgId, orgFileNames, isFileName, callback, 10000, true);
	}

	public boolean async_addOrgDirs(long ownerId, byte orgType, long parentId, long orgId, ArrayList<String> orgFileNames, boolean isFileName, AddOrgDirsCallback callback, int timeout, boolean needAck)
	{
		// Async form; same request bytes.
		byte [] outBuff = __packAddOrgDirs(ownerId, orgType, parentId, orgId, orgFileNames, isFileName);
		return asyncCall("CloudDisk","addOrgDirs",outBuff, callback, timeout, needAck);
	}

	public static byte[] __packMoveOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, long dstResId)
	{
		PackData packData = new PackData();
		// 11 = count + ownerId tag + orgType tag and byte + parentId tag + orgId tag + two tags
		// per list for two lists + dstResId tag. dstResId's own size is added when the buffer is
		// allocated.
		int packSize = PackData.getSize(ownerId) + 11 + PackData.getSize(parentId) + PackData.getSize(orgId);
		if (srcResTypes == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(srcResTypes.size());
			for (int i = 0; i < srcResTypes.size(); i++)
			{
				// Elements must be non-null, since unboxing a null Long with longValue throws
				// NullPointerException.
				packSize += PackData.getSize(srcResTypes.get(i).longValue());
			}
		}
		if (srcResIds == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(srcResIds.size());
			for (int i = 0; i < srcResIds.size(); i++)
			{
				packSize += PackData.getSize(srcResIds.get(i).longValue());
			}
		}
		// The destination's value size completes the count.
		byte [] outBuff = new byte[packSize + PackData.getSize(dstResId)];
		packData.resetOutBuff(outBuff);
		// Seven fields, in the order they are written below.
		packData.packByte((byte) 7);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 1);
		packData.packByte(orgType);
		packData.packByte((byte) 2);
		packData.packLong(parentId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		// Each null list is one zero byte, as counted above.
		if (srcResTypes == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(srcResTypes.size());
			for (int i = 0; i < srcResTypes.size(); i++)
			{
				packData.packLong(srcResTypes.get(i).longValue());
			}
		}
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (srcResIds == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(srcResIds.size());
			for (int i = 0; i < srcResIds.size(); i++)
			{
				packData.packLong(srcResIds.get(i).longValue());
			}
		}
		// The destination id is written last.
		packData.packByte((byte) 2);
		packData.packLong(dstResId);
		return outBuff;
	}

	/**
	 * Only the result int is decoded for a move.
	 */
	public static int __unpackMoveOrgData(ResponseNode rspNode)
	{
		int retcode = rspNode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		try
		{
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int moveOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, long dstResId)
	{
		// Defaults of 10000 and true.
		return this.moveOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds, dstResId, 10000, true);
	}
	
	public int moveOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, long dstResId, int timeout, boolean needAck)
	{
		// The two source lists and the destination are packed; only the result code comes back.
		byte [] outBuff = __packMoveOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds, dstResId);
		ResponseNode rspNode = invoke("CloudDisk","moveOrgData",outBuff, timeout, needAck);
		return __unpackMoveOrgData(rspNode);
	}
	
	public boolean async_moveOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, long dstResId, MoveOrgDataCallback callback)
	{
		return this.async_moveOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds, dstResId, callback, 10000, true);
	}

	public boolean async_moveOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, long dstResId, MoveOrgDataCallback callback, int timeout, boolean needAck)
	{
		// Async form of the move.
		byte [] outBuff = __packMoveOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds, dstResId);
		return asyncCall("CloudDisk","moveOrgData",outBuff, callback, timeout, needAck);
	}

	public static byte[] __packDelOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds)
	{
		PackData packData = new PackData();
		// 10 = the move request's 11 without the dstResId tag.
		int packSize = PackData.getSize(ownerId) + 10 + PackData.getSize(parentId) + PackData.getSize(orgId);
		if (srcResTypes == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(srcResTypes.size());
			for (int i = 0; i < srcResTypes.size(); i++)
			{
				packSize += PackData.getSize(srcResTypes.get(i).longValue());
			}
		}
		if (srcResIds == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(srcResIds.size());
			for (int i = 0; i < srcResIds.size(); i++)
			{
				packSize += PackData.getSize(srcResIds.get(i).longValue());
			}
		}
		byte [] outBuff = new byte[packSize];
		packData.resetOutBuff(outBuff);
		// Six fields: the move layout without the destination.
		packData.packByte((byte) 6);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 1);
		packData.packByte(orgType);
		packData.packByte((byte) 2);
		packData.packLong(parentId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (srcResTypes == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(srcResTypes.size());
			for (int i = 0; i < srcResTypes.size(); i++)
			{
				packData.packLong(srcResTypes.get(i).longValue());
			}
		}
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (srcResIds == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(srcResIds.size());
			for (int i = 0; i < srcResIds.size(); i++)
			{
				packData.packLong(srcResIds.get(i).longValue());
			}
		}
		return outBuff;
	}

	/**
	 * Reads only the result int.
	 */
	public static int __unpackDelOrgData(ResponseNode rspNode)
	{
		int retcode = rspNode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		try
		{
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int delOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds)
	{
		// Defaults of 10000 and true.
		return this.delOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds, 10000, true);
	}
	
	public int delOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, int timeout, boolean needAck)
	{
		// Pack, blocking invoke, then result decode.
		byte [] outBuff = __packDelOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds);
		ResponseNode rspNode = invoke("CloudDisk","delOrgData",outBuff, timeout, needAck);
		return __unpackDelOrgData(rspNode);
	}
	
	public boolean async_delOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, DelOrgDataCallback callback)
	{
		return this.async_delOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds, callback, 10000, true);
	}

	public boolean async_delOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, DelOrgDataCallback callback, int timeout, boolean needAck)
	{
		// Async form of the delete.
		byte [] outBuff = __packDelOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds);
		return asyncCall("CloudDisk","delOrgData",outBuff, callback, timeout, needAck);
	}

	public static byte[] __packModifyOrgFileName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName)
	{
		PackData packData = new PackData();
		// 7 = count + ownerId tag + orgType tag + orgType byte + parentId tag + orgId tag + name
		// tag.
		byte [] outBuff = new byte[PackData.getSize(ownerId) + 7 + PackData.getSize(parentId) + PackData.getSize(orgId) + PackData.getSize(newInodeName)];
		packData.resetOutBuff(outBuff);
		// Five fields, the last being the new name string.
		packData.packByte((byte) 5);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 1);
		packData.packByte(orgType);
		packData.packByte((byte) 2);
		packData.packLong(parentId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 3);
		packData.packString(newInodeName);
		return outBuff;
	}

	/**
	 * Only the result int is decoded.
	 */
	public static int __unpackModifyOrgFileName(ResponseNode rspNode)
	{
		int retcode = rspNode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		try
		{
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int modifyOrgFileName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName)
	{
		// Defaults of 10000 and true.
		return this.modifyOrgFileName(ownerId, orgType, parentId, orgId, newInodeName, 10000, true);
	}
	
	public int modifyOrgFileName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName, int timeout, boolean needAck)
	{
		// Pack, invoke and decode for the file rename.
		byte [] outBuff = __packModifyOrgFileName(ownerId, orgType, parentId, orgId, newInodeName);
		ResponseNode rspNode = invoke("CloudDisk","modifyOrgFileName",outBuff, timeout, needAck);
		return __unpackModifyOrgFileName(rspNode);
	}
	
	public boolean async_modifyOrgFileName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName, ModifyOrgFileNameCallback callback)
	{
		return this.async_modifyOrgFileName(ownerId, orgType, parentId, orgId, newInodeName, callback, 10000, true);
	}

	public boolean async_modifyOrgFileName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName, ModifyOrgFileNameCallback callback, int timeout, boolean needAck)
	{
		byte [] outBuff = __packModifyOrgFileName(ownerId, orgType, parentId, orgId, newInodeName);
		return asyncCall("CloudDisk","modifyOrgFileName",outBuff, callback, timeout, needAck);
	}

	/**
	 * Byte-for-byte the same layout as the file rename request; only the method name passed to
	 * invoke tells them apart.
	 */
	public static byte[] __packModifyOrgDirName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName)
	{
		PackData packData = new PackData();
		// Same size rule as the file rename: 7 fixed bytes plus the four value sizes.
		byte [] outBuff = new byte[PackData.getSize(ownerId) + 7 + PackData.getSize(parentId) + PackData.getSize(orgId) + PackData.getSize(newInodeName)];
		packData.resetOutBuff(outBuff);
		packData.packByte((byte) 5);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 1);
		packData.packByte(orgType);
		packData.packByte((byte) 2);
		packData.packLong(parentId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 3);
		packData.packString(newInodeName);
		return outBuff;
	}

	public static int __unpackModifyOrgDirName(ResponseNode rspNode)
	{
		int retcode = rspNode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		try
		{
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int modifyOrgDirName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName)
	{
		// Defaults of 10000 and true.
		return this.modifyOrgDirName(ownerId, orgType, parentId, orgId, newInodeName, 10000, true);
	}
	
	public int modifyOrgDirName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName, int timeout, boolean needAck)
	{
		// Pack, invoke and decode for the directory rename.
		byte [] outBuff = __packModifyOrgDirName(ownerId, orgType, parentId, orgId, newInodeName);
		ResponseNode rspNode = invoke("CloudDisk","modifyOrgDirName",outBuff, timeout, needAck);
		return __unpackModifyOrgDirName(rspNode);
	}
	
	public boolean async_modifyOrgDirName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName, ModifyOrgDirNameCallback callback)
	{
		return this.async_modifyOrgDirName(ownerId, orgType, parentId, orgId, newInodeName, callback, 10000, true);
	}

	public boolean async_modifyOrgDirName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName, ModifyOrgDirNameCallback callback, int timeout, boolean needAck)
	{
		byte [] outBuff = __packModifyOrgDirName(ownerId, orgType, parentId, orgId, newInodeName);
		return asyncCall("CloudDisk","modifyOrgDirName",outBuff, callback, timeout, needAck);
	}

	public static byte[] __packCollectFile(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> fileList, byte shareType, long shareId, long targetId)
	{
		PackData packData = new PackData();
		// 12 = count (1) + ownerId tag (1) + orgType tag and byte (2) + parentId tag (1) + orgId
		// tag (1) + list tags (2) + shareType tag and byte (2) + shareId tag (1) + targetId tag
		// (1).
		int packSize = PackData.getSize(ownerId) + 12 + PackData.getSize(parentId) + PackData.getSize(orgId);
		if (fileList == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(fileList.size());
			for (int i = 0; i < fileList.size(); i++)
			{
				// Each id is unboxed, so none may be null.
				packSize += PackData.getSize(fileList.get(i).longValue());
			}
		}
		// The two trailing longs are added when the buffer is allocated.
		byte [] outBuff = new byte[packSize + PackData.getSize(shareId) + PackData.getSize(targetId)];
		packData.resetOutBuff(outBuff);
		// Eight fields; the file list sits fifth, between orgId and shareType.
		packData.packByte((byte) 8);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 1);
		packData.packByte(orgType);
		packData.packByte((byte) 2);
		packData.packLong(parentId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (fileList == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(fileList.size());
			for (int i = 0; i < fileList.size(); i++)
			{
				packData.packLong(fileList.get(i).longValue());
			}
		}
		// shareType is a byte, so it takes tag 1 and one value byte.
		packData.packByte((byte) 1);
		packData.packByte(shareType);
		packData.packByte((byte) 2);
		packData.packLong(shareId);
		packData.packByte((byte) 2);
		packData.packLong(targetId);
		return outBuff;
	}

	/**
	 * Only the result int is decoded.
	 */
	public static int __unpackCollectFile(ResponseNode rspNode)
	{
		int retcode = rspNode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		try
		{
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int collectFile(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> fileList, byte shareType, long shareId, long targetId)
	{
		// Defaults of 10000 and true.
		return this.collectFile(ownerId, orgType, parentId, orgId, fileList, shareType, shareId, targetId, 10000, true);
	}
	
	public int collectFile(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> fileList, byte shareType, long shareId, long targetId, int timeout, boolean needAck)
	{
		// The file ids and share target are packed; only the result code comes back.
		byte [] outBuff = __packCollectFile(ownerId, orgType, parentId, orgId, fileList, shareType, shareId, targetId);
		ResponseNode rspNode = invoke("CloudDisk","collectFile",outBuff, timeout, needAck);
		return __unpackCollectFile(rspNode);
	}
	
	public boolean async_collectFile(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> fileList, byte shareType, long shareId, long targetId, CollectFileCallback callback)
	{
		return this.async_collectFile(ownerId, orgType, parentId, orgId, fileList, shareType, shareId, targetId, callback, 10000, true);
	}

	public boolean async_collectFile(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> fileList, byte shareType, long shareId, long targetId, CollectFileCallback callback, int timeout, boolean needAck)
	{
		// Async form; same request bytes.
		byte [] outBuff = __packCollectFile(ownerId, orgType, parentId, orgId, fileList, shareType, shareId, targetId);
		return asyncCall("CloudDisk","collectFile",outBuff, callback, timeout, needAck);
	}

	public static byte[] __packGetOrgShareNum(long ownerId, long orgId)
	{
		PackData packData = new PackData();
		// 3 = count + two tags.
		byte [] outBuff = new byte[PackData.getSize(ownerId) + 3 + PackData.getSize(orgId)];
		packData.resetOutBuff(outBuff);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return outBuff;
	}

	/**
	 * Three int fields are required and a fourth is optional; they are written to the four holders
	 * in order.
	 */
	public static int __unpackGetOrgShareNum(ResponseNode rspNode, MutableInteger totalNum, MutableInteger openNum, MutableInteger closeNum, MutableInteger accessNum)
	{
		int retcode = rspNode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		// the fourth field is optional in the response
		accessNum.set(0);
		int ret;
		try
		{
			ret = packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			// Fewer than three declared fields is a length error.
			if (fieldNum < 3)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// Each holder is set as soon as its value is read, so an error on a later field leaves
			// earlier holders set.
			totalNum.set(packData.unpackInt());
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			openNum.set(packData.unpackInt());
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			closeNum.set(packData.unpackInt());
			// The fourth count is read only when the reply declares it.
			if (fieldNum >= 4)
			{
				if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				accessNum.set(packData.unpackInt());
			}
			return ret;
		}
		catch (PackException e)
		{
			// A nonzero service code is returned even when decoding failed.
			return ret != 0 ? ret : -90006;
		}
	}

    public int getOrgShareNum(long orgId, long shareId, com.belrebex.base.component.aace.wrapper.MutableInteger shareNum, com.belrebex.base.component.aace.wrapper.MutableInteger memberNum, com.belrebex.base.component.aace.wrapper.MutableInteger deptNum, com.belrebex.base.component.aace.wrapper.MutableInteger userNum) {
        // Defaults of 10000 and true.
        return getOrgShareNum(orgId, shareId, shareNum, memberNum, deptNum, userNum, 10000, true);
    };

    public int getOrgShareNum(long orgId, long shareId, com.belrebex.base.component.aace.wrapper.MutableInteger shareNum, com.belrebex.base.component.aace.wrapper.MutableInteger memberNum, com.belrebex.base.component.aace.wrapper.MutableInteger deptNum, com.belrebex.base.component.aace.wrapper.MutableInteger userNum, int timeout, boolean useCompress) {
        // orgId and shareId go out as the request's two longs; shareNum, memberNum, deptNum and
        // userNum receive the reply's first to fourth ints, and userNum is 0 when only three come
        // back.
        return __unpackGetOrgShareNum(invoke("CloudDisk", "getOrgShareNum", __packGetOrgShareNum(orgId, shareId), timeout, useCompress), shareNum, memberNum, deptNum, userNum);
    };

    public boolean async_getOrgShareNum(long orgId, long shareId, GetOrgShareNumCallback callback) {
        return async_getOrgShareNum(orgId, shareId, callback, 10000, true);
    };

    public boolean async_getOrgShareNum(long orgId, long shareId, GetOrgShareNumCallback callback, int timeout, boolean useCompress) {
        // Async form with the same two-long request.
        return asyncCall("CloudDisk", "getOrgShareNum", __packGetOrgShareNum(orgId, shareId), callback, timeout, useCompress);
    };

    public int getOrgShareInfo(long orgId, long shareId, java.util.ArrayList<com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser> userList, java.util.ArrayList<com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept> deptList) {
        // Defaults of 10000 and true.
        return getOrgShareInfo(orgId, shareId, userList, deptList, 10000, true);
    };

    public int getOrgShareInfo(long orgId, long shareId, java.util.ArrayList<com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser> userList, java.util.ArrayList<com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept> deptList, int timeout, boolean useCompress) {
        // userList is always decoded; deptList only when the reply declares a second field.
        return __unpackGetOrgShareInfo(invoke("CloudDisk", "getOrgShareInfo", __packGetOrgShareInfo(orgId, shareId), timeout, useCompress), userList, deptList);
    };

    public boolean async_getOrgShareInfo(long orgId, long shareId, GetOrgShareInfoCallback callback) {
        return async_getOrgShareInfo(orgId, shareId, callback, 10000, true);
    };

    public boolean async_getOrgShareInfo(long orgId, long shareId, GetOrgShareInfoCallback callback, int timeout, boolean useCompress) {
        // Async form; same request bytes.
        return asyncCall("CloudDisk", "getOrgShareInfo", __packGetOrgShareInfo(orgId, shareId), callback, timeout, useCompress);
    };

    public static byte[] __packGetOrgShareInfo(long orgId, long shareId) {
        PackData pack = new PackData();
        int packSize = 0;
        // field count byte, then a type byte before each value
        packSize += 2 + PackData.getSize(orgId);
        // 1 for shareId's tag plus its value size.
        packSize += 1 + PackData.getSize(shareId);
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        // Two fields, both longs under tag 2.
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        return outBuff;
    };

    /**
     * userList is required; deptList is read only when a second field is declared, and is
     * otherwise left as given.
     */
    public static int __unpackGetOrgShareInfo(ResponseNode responseNode, java.util.ArrayList<com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser> userList, java.util.ArrayList<com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept> deptList) {
        // The fixed fallback code for any decode failure with a zero service code.
        int exceptionRetcode = -90006;
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            // retcode is reused: from here on it holds the service's own result.
            retcode = unpack.unpackInt();
        } catch (PackException pe) {
            return exceptionRetcode;
        }
        try {
            byte count = unpack.unpackByte();
            if (count < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte fieldType;
            fieldType = unpack.unpackFieldType().baseType_;
            if (!PackData.matchType(fieldType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int vectorUserListSize = unpack.unpackInt();
            // 10*1024*1024 is 10485760, the usual bound.
            if (vectorUserListSize > 10*1024*1024 || vectorUserListSize < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            userList.ensureCapacity(vectorUserListSize);
            for (int i = 0, e = vectorUserListSize; i < e; ++i) {
                // Each user entry decodes itself from the shared stream.
                com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser e$ = new com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser();
                e$.unpackData(unpack);
                userList.add(e$);
            }
            // Early success return when the reply holds only the user list.
            if (count < 2) {
                return retcode;
            }
            fieldType = unpack.unpackFieldType().baseType_;
            if (!PackData.matchType(fieldType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Department count, bounded like the user count.
            int vectorDeptListSize = unpack.unpackInt();
            if (vectorDeptListSize > 10*1024*1024 || vectorDeptListSize < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            deptList.ensureCapacity(vectorDeptListSize);
            for (int i = 0, e = vectorDeptListSize; i < e; ++i) {
                com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept e$ = new com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept();
                e$.unpackData(unpack);
                deptList.add(e$);
            }
        } catch (PackException pe ) {
            // A nonzero service code is kept; otherwise the decode error becomes -90006.
            if (retcode != 0) {
                return retcode;
            }
            retcode = exceptionRetcode;
        }
        return retcode;
    };

    public int addOrgShare(long orgId, String name, com.belrebex.base.component.aace.wrapper.MutableLong shareId) {
        // Defaults of 10000 and true.
        return addOrgShare(orgId, name, shareId, 10000, true);
    };

    public int addOrgShare(long orgId, String name, com.belrebex.base.component.aace.wrapper.MutableLong shareId, int timeout, boolean useCompress) {
        // The new share's id is written to shareId by the decoder.
        return __unpackAddOrgShare(invoke("CloudDisk", "addOrgShare", __packAddOrgShare(orgId, name), timeout, useCompress), shareId);
    };

    public boolean async_addOrgShare(long orgId, String name, AddOrgShareCallback callback) {
        return async_addOrgShare(orgId, name, callback, 10000, true);
    };

    public boolean async_addOrgShare(long orgId, String name, AddOrgShareCallback callback, int timeout, boolean useCompress) {
        // Async form; same request.
        return asyncCall("CloudDisk", "addOrgShare", __packAddOrgShare(orgId, name), callback, timeout, useCompress);
    };

    public static byte[] __packAddOrgShare(long orgId, String name) {
        PackData pack = new PackData();
        int packSize = 0;
        // 2 for the count and orgId's tag, plus the value size.
        packSize += 2 + PackData.getSize(orgId);
        // 1 for the name's tag plus the string's size.
        packSize += 1 + PackData.getSize(name);
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)3);
        pack.packString(name);
        return outBuff;
    };

    /**
     * Reads the new share id; shareId is set only after the tag check succeeds.
     */
    public static int __unpackAddOrgShare(ResponseNode responseNode, com.belrebex.base.component.aace.wrapper.MutableLong shareId) {
        int exceptionRetcode = -90006;
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            retcode = unpack.unpackInt();
        } catch (PackException pe) {
            return exceptionRetcode;
        }
        try {
            byte count = unpack.unpackByte();
            if (count < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte fieldType;
            fieldType = unpack.unpackFieldType().baseType_;
            if (!PackData.matchType(fieldType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Read into a local first, then copied into the holder.
            long ret$ = unpack.unpackLong();
            shareId.set(ret$);
        } catch (PackException pe ) {
            // A nonzero service code takes precedence over the decode error.
            if (retcode != 0) {
                return retcode;
            }
            retcode = exceptionRetcode;
        }
        return retcode;
    };

    public int delOrgShare(long orgId, long shareId) {
        // Defaults of 10000 and true.
        return delOrgShare(orgId, shareId, 10000, true);
    };

    public int delOrgShare(long orgId, long shareId, int timeout, boolean useCompress) {
        // Only the result code is decoded for a delete.
        return __unpackDelOrgShare(invoke("CloudDisk", "delOrgShare", __packDelOrgShare(orgId, shareId), timeout, useCompress));
    };

    public boolean async_delOrgShare(long orgId, long shareId, DelOrgShareCallback callback) {
        return async_delOrgShare(orgId, shareId, callback, 10000, true);
    };

    public boolean async_delOrgShare(long orgId, long shareId, DelOrgShareCallback callback, int timeout, boolean useCompress) {
        // Async form of the delete.
        return asyncCall("CloudDisk", "delOrgShare", __packDelOrgShare(orgId, shareId), callback, timeout, useCompress);
    };

    public static byte[] __packDelOrgShare(long orgId, long shareId) {
        PackData pack = new PackData();
        int packSize = 0;
        // Count byte, orgId tag and the orgId value.
        packSize += 2 + PackData.getSize(orgId);
        packSize += 1 + PackData.getSize(shareId);
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        return outBuff;
    };

    /**
     * Reads only the result int.
     */
    public static int __unpackDelOrgShare(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            return unpack.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
    };

    public int setOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds) {
        // Defaults of 10000 and true.
        return setOrgShareMember(orgId, shareId, memberType, memberNames, memberIds, 10000, true);
    };

    public int setOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, int timeout, boolean useCompress) {
        // Whether the ids list is sent depends on memberIds being null.
        return __unpackSetOrgShareMember(invoke("CloudDisk", "setOrgShareMember", __packSetOrgShareMember(orgId, shareId, memberType, memberNames, memberIds), timeout, useCompress));
    };

    public boolean async_setOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, SetOrgShareMemberCallback callback) {
        return async_setOrgShareMember(orgId, shareId, memberType, memberNames, memberIds, callback, 10000, true);
    };

    public boolean async_setOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, SetOrgShareMemberCallback callback, int timeout, boolean useCompress) {
        // Async form; same request bytes.
        return asyncCall("CloudDisk", "setOrgShareMember", __packSetOrgShareMember(orgId, shareId, memberType, memberNames, memberIds), callback, timeout, useCompress);
    };

    public static byte[] __packSetOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds) {
        PackData pack = new PackData();
        int packSize = 0;
        // the id list is only sent as a fifth field when it is given
        byte fieldCount;
        if (memberIds == null) {
            fieldCount = 4;
        } else {
            fieldCount = 5;
        }
        // 4 = count + tags for orgId, shareId and memberType; memberType is an int, sized with
        // getSize(int).
        packSize +=  4 + PackData.getSize(orgId) + PackData.getSize(shareId) + PackData.getSize(memberType);
        // Tag and element tag of the names list.
        packSize += 2;
        // A null names list still goes out as a field, as a single zero byte.
        if (memberNames == null) {
            packSize += 1;
        } else {
            int memberNamesSize = memberNames.size();
            packSize += PackData.getSize(memberNamesSize);
            for (int i = 0, e = memberNamesSize; i < e; ++i) {
                String e$ = memberNames.get(i);
                packSize += PackData.getSize(e$);
            }
        }
        // Only when ids were given: their two list tags plus the length and elements.
        if (fieldCount != 4) {
            packSize += 2;
            if (memberIds == null) {
                packSize += 1;
            } else {
                int memberIdsSize = memberIds.size();
                packSize += PackData.getSize(memberIdsSize);
                for (int i = 0, e = memberIdsSize; i < e; ++i) {
                    long e$ = memberIds.get(i);
                    packSize += PackData.getSize(e$);
                }
            }
        }
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        // The field count chosen above, 4 or 5.
        pack.packByte(fieldCount);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        pack.packByte((byte)2);
        // memberType goes out under tag 2 even though it is an int; packInt writes it.
        pack.packInt(memberType);
        pack.packByte((byte)4);
        pack.packByte((byte)3);
        if (memberNames == null) {
            pack.packByte((byte)0);
        } else {
            pack.packInt(memberNames.size());
            for (int i = 0, e = memberNames.size(); i < e; ++i) {
                pack.packString(memberNames.get(i));
            }
        }
        // Written only in the five-field form, matching the size added above.
        if (fieldCount != 4) {
            pack.packByte((byte)4);
            pack.packByte((byte)2);
            if (memberIds == null) {
                pack.packByte((byte)0);
            } else {
                pack.packInt(memberIds.size());
                for (int i = 0, e = memberIds.size(); i < e; ++i) {
                    // Each Long is unboxed by packLong's long parameter, so entries must be
                    // non-null.
                    pack.packLong(memberIds.get(i));
                }
            }
        }
        return outBuff;
    };

    /**
     * Only the result int is decoded.
     */
    public static int __unpackSetOrgShareMember(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            return unpack.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
    };

    public int addOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds) {
        // Defaults of 10000 and true.
        return addOrgShareMember(orgId, shareId, memberType, memberNames, memberIds, 10000, true);
    };

    public int addOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, int timeout, boolean useCompress) {
        // Same request shape as setOrgShareMember, under a different method name.
        return __unpackAddOrgShareMember(invoke("CloudDisk", "addOrgShareMember", __packAddOrgShareMember(orgId, shareId, memberType, memberNames, memberIds), timeout, useCompress));
    };

    public boolean async_addOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, AddOrgShareMemberCallback callback) {
        return async_addOrgShareMember(orgId, shareId, memberType, memberNames, memberIds, callback, 10000, true);
    };

    public boolean async_addOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, AddOrgShareMemberCallback callback, int timeout, boolean useCompress) {
        return asyncCall("CloudDisk", "addOrgShareMember", __packAddOrgShareMember(orgId, shareId, memberType, memberNames, memberIds), callback, timeout, useCompress);
    };

    /**
     * Same layout as setOrgShareMember's request, including dropping the ids list when memberIds
     * is null.
     */
    public static byte[] __packAddOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds) {
        PackData pack = new PackData();
        int packSize = 0;
        byte fieldCount;
        if (memberIds == null) {
            fieldCount = 4;
        } else {
            fieldCount = 5;
        }
        // Same 4 fixed bytes as the set variant: count and three tags.
        packSize +=  4 + PackData.getSize(orgId) + PackData.getSize(shareId) + PackData.getSize(memberType);
        packSize += 2;
        if (memberNames == null) {
            packSize += 1;
        } else {
            int memberNamesSize = memberNames.size();
            packSize += PackData.getSize(memberNamesSize);
            for (int i = 0, e = memberNamesSize; i < e; ++i) {
                String e$ = memberNames.get(i);
                packSize += PackData.getSize(e$);
            }
        }
        if (fieldCount != 4) {
            packSize += 2;
            if (memberIds == null) {
                packSize += 1;
            } else {
                int memberIdsSize = memberIds.size();
                packSize += PackData.getSize(memberIdsSize);
                for (int i = 0, e = memberIdsSize; i < e; ++i) {
                    long e$ = memberIds.get(i);
                    packSize += PackData.getSize(e$);
                }
            }
        }
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        // Field count 4 or 5, as chosen above.
        pack.packByte(fieldCount);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        pack.packByte((byte)2);
        pack.packInt(memberType);
        pack.packByte((byte)4);
        pack.packByte((byte)3);
        if (memberNames == null) {
            pack.packByte((byte)0);
        } else {
            pack.packInt(memberNames.size());
            for (int i = 0, e = memberNames.size(); i < e; ++i) {
                pack.packString(memberNames.get(i));
            }
        }
        if (fieldCount != 4) {
            pack.packByte((byte)4);
            pack.packByte((byte)2);
            if (memberIds == null) {
                pack.packByte((byte)0);
            } else {
                pack.packInt(memberIds.size());
                for (int i = 0, e = memberIds.size(); i < e; ++i) {
                    pack.packLong(memberIds.get(i));
                }
            }
        }
        return outBuff;
    };

    /**
     * Only the result int is decoded.
     */
    public static int __unpackAddOrgShareMember(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            return unpack.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
    };

    public int delOrgShareMember(long orgId, long shareId, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds) {
        // Defaults of 10000 and true.
        return delOrgShareMember(orgId, shareId, memberNames, memberIds, 10000, true);
    };

    public int delOrgShareMember(long orgId, long shareId, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, int timeout, boolean useCompress) {
        // Only the result code is decoded.
        return __unpackDelOrgShareMember(invoke("CloudDisk", "delOrgShareMember", __packDelOrgShareMember(orgId, shareId, memberNames, memberIds), timeout, useCompress));
    };

    public boolean async_delOrgShareMember(long orgId, long shareId, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, DelOrgShareMemberCallback callback) {
        return async_delOrgShareMember(orgId, shareId, memberNames, memberIds, callback, 10000, true);
    };

    public boolean async_delOrgShareMember(long orgId, long shareId, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, DelOrgShareMemberCallback callback, int timeout, boolean useCompress) {
        return asyncCall("CloudDisk", "delOrgShareMember", __packDelOrgShareMember(orgId, shareId, memberNames, memberIds), callback, timeout, useCompress);
    };

    /**
     * Like the add and set requests minus memberType: 3 or 4 fields depending on memberIds.
     */
    public static byte[] __packDelOrgShareMember(long orgId, long shareId, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds) {
        PackData pack = new PackData();
        int packSize = 0;
        byte fieldCount;
        if (memberIds == null) {
            fieldCount = 3;
        } else {
            fieldCount = 4;
        }
        // 3 = count + orgId tag + shareId tag.
        packSize +=  3 + PackData.getSize(orgId) + PackData.getSize(shareId);
        packSize += 2;
        if (memberNames == null) {
            packSize += 1;
        } else {
            int memberNamesSize = memberNames.size();
            packSize += PackData.getSize(memberNamesSize);
            for (int i = 0, e = memberNamesSize; i < e; ++i) {
                String e$ = memberNames.get(i);
                packSize += PackData.getSize(e$);
            }
        }
        // The ids list adds bytes only when it is being sent.
        if (fieldCount != 3) {
            packSize += 2;
            if (memberIds == null) {
                packSize += 1;
            } else {
                int memberIdsSize = memberIds.size();
                packSize += PackData.getSize(memberIdsSize);
                for (int i = 0, e = memberIdsSize; i < e; ++i) {
                    long e$ = memberIds.get(i);
                    packSize += PackData.getSize(e$);
                }
            }
        }
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        // Count 3 without ids, 4 with them.
        pack.packByte(fieldCount);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        pack.packByte((byte)4);
        pack.packByte((byte)3);
        if (memberNames == null) {
            pack.packByte((byte)0);
        } else {
            pack.packInt(memberNames.size());
            for (int i = 0, e = memberNames.size(); i < e; ++i) {
                pack.packString(memberNames.get(i));
            }
        }
        if (fieldCount != 3) {
            pack.packByte((byte)4);
            pack.packByte((byte)2);
            if (memberIds == null) {
                pack.packByte((byte)0);
            } else {
                pack.packInt(memberIds.size());
                for (int i = 0, e = memberIds.size(); i < e; ++i) {
                    pack.packLong(memberIds.get(i));
                }
            }
        }
        return outBuff;
    };

    public static int __unpackDelOrgShareMember(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            return unpack.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
    };

    public int transfOrgShareCreator(long orgId, long shareId, String name) {
        // Defaults of 10000 and true.
        return transfOrgShareCreator(orgId, shareId, name, 10000, true);
    };

    public int transfOrgShareCreator(long orgId, long shareId, String name, int timeout, boolean useCompress) {
        // Sends orgId, shareId and name; only the result code is decoded.
        return __unpackTransfOrgShareCreator(invoke("CloudDisk", "transfOrgShareCreator", __packTransfOrgShareCreator(orgId, shareId, name), timeout, useCompress));
    };

    public boolean async_transfOrgShareCreator(long orgId, long shareId, String name, TransfOrgShareCreatorCallback callback) {
        return async_transfOrgShareCreator(orgId, shareId, name, callback, 10000, true);
    };

    public boolean async_transfOrgShareCreator(long orgId, long shareId, String name, TransfOrgShareCreatorCallback callback, int timeout, boolean useCompress) {
        return asyncCall("CloudDisk", "transfOrgShareCreator", __packTransfOrgShareCreator(orgId, shareId, name), callback, timeout, useCompress);
    };

    public static byte[] __packTransfOrgShareCreator(long orgId, long shareId, String name) {
        PackData pack = new PackData();
        int packSize = 0;
        // 2 for the count and the first tag, then one tag per further field.
        packSize += 2 + PackData.getSize(orgId);
        packSize += 1 + PackData.getSize(shareId);
        packSize += 1 + PackData.getSize(name);
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        // Three fields: two longs and a string.
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        pack.packByte((byte)3);
        pack.packString(name);
        return outBuff;
    };

    public static int __unpackTransfOrgShareCreator(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            return unpack.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
    };

    /**
     * Same two-long layout as the delete-share request.
     */
    public static byte[] __packQuitOrgShareMember(long orgId, long shareId) {
        PackData pack = new PackData();
        int packSize = 0;
        // Count, orgId tag and value.
        packSize += 2 + PackData.getSize(orgId);
        packSize += 1 + PackData.getSize(shareId);
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        return outBuff;
    };

    /**
     * Only the result int is decoded.
     */
    public static int __unpackQuitOrgShareMember(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            return unpack.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
    };

    public int quitOrgShareMember(long orgId, long shareId) {
        // Defaults of 10000 and true.
        return quitOrgShareMember(orgId, shareId, 10000, true);
    };

    public int quitOrgShareMember(long orgId,long userId,int timeout,boolean nonblock) 
    {
        // The parameter named userId is passed as the pack helper's second long, its shareId.
        byte[] pack = __packQuitOrgShareMember(orgId,userId);
        ResponseNode rsp = this.invoke("CloudDisk","quitOrgShareMember",pack,timeout,nonblock);
        return __unpackQuitOrgShareMember(rsp);
    }
    public boolean async_quitOrgShareMember(long orgId,long userId,QuitOrgShareMemberCallback cb)
    {
        // Async form with defaults.
        return async_quitOrgShareMember(orgId,userId,cb,10000,true);
    }
    public boolean async_quitOrgShareMember(long orgId,long userId,QuitOrgShareMemberCallback cb,int timeout,boolean nonblock) 
    {
        // Same request bytes; the callback gets the reply.
        byte[] pack = __packQuitOrgShareMember(orgId,userId);
        return this.asyncCall("CloudDisk","quitOrgShareMember",pack,cb,timeout,nonblock);
    }

    public int modifyOrgShareName(long orgId, long userId, String dirName){
        // Defaults of 10000 and true.
        return modifyOrgShareName(orgId, userId, dirName, 10000, true);
    }
    public int modifyOrgShareName(long orgId, long userId, String dirName, int timeout, boolean nonblock){
        // Packs two longs and the new name; only the result code is decoded.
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

        // 4 = count + three tags.
        int sz = 4+PackData.getSize(orgId)+PackData.getSize(userId)+PackData.getSize(dirName);
        byte pb[] = new byte[sz];

        packdata.resetOutBuff(pb);
        // Three fields: orgId, userId, dirName.
        packdata.packByte((byte)3);
        packdata.packByte((byte)2);
        packdata.packLong(orgId);

        packdata.packByte((byte)2);
        packdata.packLong(userId);

        packdata.packByte((byte)3);
        packdata.packString(dirName);

        return pb;
    }

    /**
     * Only the result int is decoded.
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

    public int readyUploadUser(long userId, ArrayList<FileUploadBaseInfo> files, ArrayList<FileUploadInfo> oss)
    {
        // Defaults of 10000 and true.
        return readyUploadUser(userId, files, oss, 10000, true);
    }
    public int readyUploadUser(long userId, ArrayList<FileUploadBaseInfo> files, ArrayList<FileUploadInfo> oss, int timeout, boolean nonblock)
    {
        // files are sent; oss receives the per-file FileUploadInfo list from the reply.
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
        // Async form; same request bytes.
        return asyncCall("CloudDisk", "readyUploadUser", pack, cb, timeout, nonblock);
    }

    public static byte[] __packReadyUploadUser(long userId, ArrayList<FileUploadBaseInfo> files)
    {
        // Tag bytes for the two fields, in write order.
        byte types[] = new byte[2];
        types[0] = 2;
        types[1] = 4;

        PackData packdata = new PackData();

        // 4 = count + userId tag + list tag + element tag.
        int sz = 4 + PackData.getSize(userId);
        if (files == null)
            sz += 1;
        else
        {
            sz += PackData.getSize(files.size());
            // Each element reports its own encoded size, which must equal what its packData
            // writes, or the buffer will be too small or leave slack.
            for(int i_1 = 0; i_1 < files.size(); ++i_1)

                sz += files.get(i_1).size();
        }
        byte[] pb = new byte[sz];
        packdata.resetOutBuff(pb);
        packdata.packByte((byte) 2);
        packdata.packByte(types[0]); // userId
        packdata.packLong(userId);
        packdata.packByte(types[1]); // files
        // Element tag 6: each list entry is a struct that writes itself.
        packdata.packByte((byte) 6); // element type
        if (files == null)
            packdata.packByte((byte) 0);
        else
        {
            // Length first, then each struct in list order.
            packdata.packInt(files.size());
            for(int i_2 = 0; i_2 < files.size(); ++i_2)

                files.get(i_2).packData(packdata);

        }
        return pb;
    }

    /**
     * Appends FileUploadInfo entries from the reply's single list to oss.
     */
    public static int __unpackReadyUploadUser(ResponseNode rsp, ArrayList<FileUploadInfo> oss)
    {
        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData packdata = new PackData();
        packdata.resetInBuff(rsp.getRspdata());
        // Placeholder until the real result int is read.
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
            // The field count is read as a byte and widened; the same variable then holds the list
            // length below.
            arraysize = (int)((PackData)packdata).unpackByte();
            if(arraysize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(PackData.matchType((byte)((PackData)packdata).unpackFieldType().baseType_, (byte)4)  == false)
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            arraysize = packdata.unpackInt();
            // 1024 * 1024 * 10 is the same 10485760 bound.
            if((arraysize > 1024 * 1024 * 10)||(arraysize < 0))
                throw new PackException(3, "PACK_LENGTH_ERROR");
            oss.ensureCapacity(arraysize);
            for(int i_2 = 0; i_2 < arraysize; ++i_2)
            {
                FileUploadInfo oprm = new FileUploadInfo();
                oprm.unpackData(packdata);

                oss.add(oprm);
            }

            // Return inside the try: a fully read list yields the service code.
            return responceInt;
        }
        catch(PackException e)
        {
            // Entries appended before a failure stay in oss.
            return responceInt != 0 ? responceInt : -90006;
        }
    }

    public int readyUploadOrg(long orgId, byte shareType, long rootNodeId, long parentId, ArrayList<FileUploadBaseInfo> files, boolean isSecret, ArrayList<FileUploadInfo> oss)
    {
        // Defaults of 10000 and true.
        return readyUploadOrg(orgId, shareType, rootNodeId, parentId, files, isSecret, oss, 10000, true);
    }
    public int readyUploadOrg(long orgId, byte shareType, long rootNodeId, long parentId, ArrayList<FileUploadBaseInfo> files, boolean isSecret, ArrayList<FileUploadInfo> oss, int timeout, boolean nonblock)
    {
        // Whether isSecret is sent depends on its value.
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
        // Async form; same request bytes.
        byte[] pack = __packReadyUploadOrg(orgId, shareType, rootNodeId, parentId, files,isSecret);
        return asyncCall("CloudDisk", "readyUploadOrg", pack, cb, timeout, nonblock);
    }

    public static byte[] __packReadyUploadOrg(long orgId, byte shareType, long rootNodeId, long parentId, ArrayList<FileUploadBaseInfo> files,boolean isSecret)
    {
        // Tag bytes in field order: orgId, shareType, rootNodeId, parentId, the list, and the
        // list's struct element tag.
        byte types[] = new byte[6];
        types[0] = 2;
        types[1] = 1;
        types[2] = 2;
        types[3] = 2;
        types[4] = 4;
        types[5] = 6;

        PackData packdata = new PackData();
        byte pb[];
        // A field count of 6 includes the trailing boolean; 5 leaves it out.
        byte cmd = isSecret ? (byte)6 : (byte)5;
        // the isSecret field is only sent when it is set
        int sz = 8 + PackData.getSize(orgId) + PackData.getSize(rootNodeId) + PackData.getSize(parentId);
        if (files == null)
            sz += 1;
        else
        {
            sz += PackData.getSize(files.size());
            // Each FileUploadBaseInfo reports its own size, which must match what it writes.
            for(int i_1 = 0; i_1 < files.size(); ++i_1)

                sz += files.get(i_1).size();
        }
        // 2 more bytes for the boolean's tag and value.
        if(cmd != (byte)5){
            sz += 2;
        }
        pb = new byte[sz];
        packdata.resetOutBuff(pb);
        // Writes 5 or 6 as the field count.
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
        // Same condition as the sizing step, so the boolean is written only when counted.
        if(cmd != (byte)5){
            packdata.packByte((byte) 1);
            packdata.packBool(isSecret);
        }
        return pb;
    }

    /**
     * Same decoding as the user variant: one required list of FileUploadInfo appended to oss.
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
            // The field count byte, widened to int.
            arraysize = (int)((PackData)packdata).unpackByte();
            if(arraysize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(PackData.matchType((byte)((PackData)packdata).unpackFieldType().baseType_, (byte)4)  == false)
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            arraysize = packdata.unpackInt();
            if((arraysize > 1024 * 1024 * 10)||(arraysize < 0))
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Capacity is reserved only after the bound check.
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
            // A nonzero service code is kept even when the list is malformed.
            return responceInt != 0 ? responceInt : -90006;
        }
    }

    public int uploadUserEnd(long userId, boolean isSecret, MutableString fid, MutableString key)
    {
        // Defaults of 10000 and true.
        return uploadUserEnd(userId,isSecret, fid, key, 10000, true);
    }
    public int uploadUserEnd(long userId, boolean isSecret, MutableString fid, MutableString key, int timeout, boolean nonblock)
    {
        // fid and key are reset and then filled from the reply.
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
        // Async form; same request bytes.
        byte[] pack = __packUploadUserEnd(userId,isSecret);
        return asyncCall("CloudDisk", "uploadUserEnd", pack, cb, timeout, nonblock);
    }

    public static byte[] __packUploadUserEnd(long userId, boolean isSecret)
    {
        byte types[] = new byte[2];
        types[0] = 2;
        types[1] = 1;

        PackData packdata = new PackData();

        // 4 = count + userId tag + bool tag + the boolean's byte. Unlike the org upload-prepare
        // request, the boolean is always sent here.
        int sz = 4 + PackData.getSize(userId);
        byte[] pb = new byte[sz];
        packdata.resetOutBuff(pb);
        // Two fields: userId and isSecret.
        packdata.packByte((byte) 2);
        packdata.packByte(types[0]); // userId
        packdata.packLong(userId);
        packdata.packByte(types[1]);
        packdata.packBool(isSecret);
        return pb;
    }

    /**
     * Both strings are optional in the reply; missing ones stay empty.
     */
    public static int __unpackUploadUserEnd(ResponseNode rsp, MutableString fid, MutableString key)
    {
        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData packdata = new PackData();
        packdata.resetInBuff(rsp.getRspdata());
        // Cleared first, so omitted fields read as empty strings.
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
            // A reply with no fields still counts as decoded: the service code is returned and
            // both strings stay empty.
            if(flags < 1)
                return responceInt;
            if(PackData.matchType((byte)((PackData)packdata).unpackFieldType().baseType_, (byte)3)  == false)
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            fid.set(packdata.unpackString());
            // With only one field declared, key keeps its empty value.
            if(flags < 2)
                return responceInt;
            if(PackData.matchType((byte)((PackData)packdata).unpackFieldType().baseType_, (byte)3)  == false)
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            key.set(packdata.unpackString());
            return responceInt;
        }
        catch(PackException e)
        {
            // fid may already be set when a later failure lands here.
            return responceInt != 0 ? responceInt : -90006;
        }
    }

    public int getOrgDownUrl(long orgId, byte shareType, long rootId, long parentId, int clientType, MutableString url)
    {
        // Defaults of 10000 and true.
        return getOrgDownUrl(orgId, shareType, rootId, parentId, clientType, url, 10000, true);
    }
    public int getOrgDownUrl(long orgId, byte shareType, long rootId, long parentId, int clientType, MutableString url, int timeout, boolean nonblock)
    {
        // A clientType of 2 leaves that field out of the request.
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
        // Async form; same request bytes.
        byte[] pack = __packGetOrgDownUrl(orgId, shareType, rootId, parentId, clientType);
        return asyncCall("CloudDisk", "getOrgDownUrl", pack, cb, timeout, nonblock);
    }

    public static byte[] __packGetOrgDownUrl(long orgId, byte shareType, long rootId, long parentId, int clientType)
    {
        PackData packdata = new PackData();
        // clientType 2 is left out of the packet
        byte cmd = (clientType == 2) ? (byte)4 : (byte)5;
        // 6 = count + orgId tag + shareType tag and byte + rootId tag + parentId tag. For example,
        // clientType 1 adds a tag and getSize(1), while clientType 2 adds nothing.
        int sz = 6 + PackData.getSize(orgId) + PackData.getSize(rootId) + PackData.getSize(parentId);
        if(cmd != (byte)4){
            sz += 1;
            sz += PackData.getSize(clientType);
        }
        byte pb[] = new byte[sz];
        packdata.resetOutBuff(pb);
        // 4 or 5, as chosen above.
        packdata.packByte(cmd);
        packdata.packByte((byte)2);
        packdata.packLong(orgId);

        packdata.packByte((byte)1);
        packdata.packByte(shareType);

        packdata.packByte((byte)2);
        packdata.packLong(rootId);

        packdata.packByte((byte)2);
        packdata.packLong(parentId);

        // The int is written only in the five-field form.
        if(cmd != (byte)4){
            packdata.packByte((byte)2);
            packdata.packInt(clientType);
        }
        return pb;
    }
    /**
     * One string field is required; url is set only after its tag matches.
     */
    public static int __unpackGetOrgDownUrl(ResponseNode rsp, MutableString url)
    {
        int retcode = rsp.getRetcode();
        if(retcode != 0) return retcode;
        PackData packdata = new PackData();
        packdata.resetInBuff(rsp.getRspdata());
        int responceInt = -90006;
        try{
            // The service result is kept so that a later failure can still report it.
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
        // Defaults of 10000 and true.
        return getSelfDownUrl(userId,clientType,url,10000,true);
    }
    public int getSelfDownUrl(long userId,int clientType,MutableString url,int timeout,boolean nonblock) 
    {
        // Packs userId and, unless it is 2, clientType.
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
        // 2 = count + userId tag.
        int sz = 2 + PackData.getSize(userId);
        // A clientType other than 2 adds its tag and value.
        if(cmd != (byte)1){
            sz += 1;
            sz += PackData.getSize(clientType);
        }
        byte pb[] = new byte[sz];
        packdata.resetOutBuff(pb);
        // Field count 1 or 2.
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
     * Reads one required string field into url.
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
            // A reply with no fields is a length error here, unlike the upload-end decoders.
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
        // Defaults of 10000 and true.
        return uploadOrgEnd(orgId, shareType, rootNodeId,parentId, isSecret, fid, key, 10000, true);
    }
    public int uploadOrgEnd(long orgId, byte shareType, long rootNodeId, long parentId, boolean isSecret, MutableString fid, MutableString key, int timeout, boolean nonblock)
    {
        // fid and key are reset, then filled from the reply.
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
        // Async form; same request bytes.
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

        // 8 = count + orgId tag + shareType tag and byte + rootNodeId tag + parentId tag + bool
        // tag and byte.
        int sz = 8 + PackData.getSize(orgId) + PackData.getSize(rootNodeId) + PackData.getSize(parentId);
        byte[] pb = new byte[sz];
        packdata.resetOutBuff(pb);
        // Five fields; isSecret is always included here, unlike in the readyUploadOrg request.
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
     * Same optional two-string reply as uploadUserEnd.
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
            // Zero declared fields is treated as success with empty strings.
            if(flags < 1)
                return responceInt;
            if(PackData.matchType((byte)((PackData)packdata).unpackFieldType().baseType_, (byte)3)  == false)
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            fid.set(packdata.unpackString());
            // fid is already set; key stays empty when only one field is declared.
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

    public static byte[] __packGetBatchFilePartInfo(long uid, ArrayList<CloudDiskQueryFile> files) {
        PackData pack = new PackData();
        int len = 0;

        // getSize is reached through the instance here but is the same static helper used
        // elsewhere.
        len += pack.getSize(uid);
        // 4 = count + uid tag + list tag + element tag.
        len += 4;
        if (null == files)
            len += 1;
        else {
            len += pack.getSize(files.size());
            for (int i = 0; i < files.size(); i++)
                len += files.get(i).size();
        }
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        // Two fields: uid, then the struct list.
        pack.packByte((byte) 2);
        pack.packByte((byte) 2);
        pack.packLong(uid);
        pack.packByte((byte) 4);
        // Element tag 6: struct entries.
        pack.packByte((byte) 6);
        if (null == files)
            pack.packByte((byte) 0);
        else {
            pack.packInt(files.size());
            for (int i = 0; i < files.size(); i++)
                files.get(i).packData(pack);
        }

        return __buf;
    }

    /**
     * Appends CloudDiskFilePartInfo entries from one required list to info.
     */
    public static int __unpackGetBatchFilePartInfo(ResponseNode ret, ArrayList<CloudDiskFilePartInfo> info) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        // Preset so that a failure on the very first read still leaves -90006 for the catch to
        // return.
        errno = -90006;

        // One try covers both the result int and the fields, so the single catch handles both
        // failures.
        try {
            errno = pack.unpackInt();

            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，数组( info )
            // 字段类型
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // 数组大小
            int __size_info = pack.unpackInt();
            if (__size_info > 10 * 1024 * 1024 || __size_info < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Capacity is reserved only after the bound check.
            info.ensureCapacity(__size_info);
            // 数组内容
            for (int __index_info = 0; __index_info < __size_info; ++__index_info) {

                CloudDiskFilePartInfo __tmp_info = new CloudDiskFilePartInfo();
                __tmp_info.unpackData(pack);
                info.add(__tmp_info);
            }
        } catch (PackException e) {
            // A nonzero service code takes precedence over -90006.
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    public int getBatchFilePartInfo(long uid, ArrayList<CloudDiskQueryFile> files, ArrayList<CloudDiskFilePartInfo> info) {
        // Defaults of 10000 and true.
        return getBatchFilePartInfo(uid, files, info, 10000, true);
    }

    public int getBatchFilePartInfo(long uid, ArrayList<CloudDiskQueryFile> files, ArrayList<CloudDiskFilePartInfo> info, int timeout, boolean needSortQueue) {
        // Pack, invoke, then decode into info.
        ResponseNode ret = invoke("CloudDisk", "getBatchFilePartInfo", __packGetBatchFilePartInfo(uid, files), timeout, needSortQueue);
        return __unpackGetBatchFilePartInfo(ret, info);
    }

    public boolean async_getBatchFilePartInfo(long uid, ArrayList<CloudDiskQueryFile> files, GetBatchFilePartInfoCallback callback) {
        return async_getBatchFilePartInfo(uid, files, callback, 10000, true);
    }

    public boolean async_getBatchFilePartInfo(long uid, ArrayList<CloudDiskQueryFile> files, GetBatchFilePartInfoCallback callback, int timeout, boolean needSortQueue) {
        // Async form; same request bytes.
        return asyncCall("CloudDisk", "getBatchFilePartInfo", __packGetBatchFilePartInfo(uid, files), callback, timeout, needSortQueue);
    }

    public static byte[] __packGetDirPath(long folderId, byte orgOrPersonal, long orgId, long uid) {
        PackData pack = new PackData();
        int len = 0;

        len += pack.getSize(folderId);
        // 6 = count + folderId tag + orgOrPersonal tag and byte + orgId tag + uid tag.
        len += 6;
        len += pack.getSize(orgId);
        len += pack.getSize(uid);
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        // Four fields: folderId, orgOrPersonal, orgId, uid.
        pack.packByte((byte) 4);
        pack.packByte((byte) 2);
        pack.packLong(folderId);
        pack.packByte((byte) 1);
        pack.packByte(orgOrPersonal);
        pack.packByte((byte) 2);
        pack.packLong(orgId);
        pack.packByte((byte) 2);
        pack.packLong(uid);

        return __buf;
    }

    /**
     * Two required fields: the path list, then a string stored in userId.
     */
    public static int __unpackGetDirPath(ResponseNode ret, ArrayList<CloudDiskPathInfo> pathInfo, MutableString userId) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        // Stays -90006 if the result int cannot be read.
        errno = -90006;

        try {
            errno = pack.unpackInt();

            // Both the list and the string must be declared.
            if (pack.unpackByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~2个字段值，数组( pathInfo )
            // 字段类型
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // 数组大小
            int __size_pathInfo = pack.unpackInt();
            if (__size_pathInfo > 10 * 1024 * 1024 || __size_pathInfo < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Capacity is reserved only after the bound check.
            pathInfo.ensureCapacity(__size_pathInfo);
            // 数组内容
            for (int __index_pathInfo = 0; __index_pathInfo < __size_pathInfo; ++__index_pathInfo) {

                CloudDiskPathInfo __tmp_pathInfo = new CloudDiskPathInfo();
                __tmp_pathInfo.unpackData(pack);
                pathInfo.add(__tmp_pathInfo);
            }

            // 解析第2~2个字段值，字段( userId )
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // Set last; a failure on the list leaves userId unchanged.
            userId.set(pack.unpackString());
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    public int getDirPath(long folderId, byte orgOrPersonal, long orgId, long uid, ArrayList<CloudDiskPathInfo> pathInfo, MutableString userId) {
        // Defaults of 10000 and true.
        return getDirPath(folderId, orgOrPersonal, orgId, uid, pathInfo, userId, 10000, true);
    }

    public int getDirPath(long folderId, byte orgOrPersonal, long orgId, long uid, ArrayList<CloudDiskPathInfo> pathInfo, MutableString userId, int timeout, boolean needSortQueue) {
        // Pack, invoke, and decode into pathInfo and userId.
        ResponseNode ret = invoke("CloudDisk", "getDirPath", __packGetDirPath(folderId, orgOrPersonal, orgId, uid), timeout, needSortQueue);
        return __unpackGetDirPath(ret, pathInfo, userId);
    }

    public boolean async_getDirPath(long folderId, byte orgOrPersonal, long orgId, long uid, GetDirPathCallback callback) {
        return async_getDirPath(folderId, orgOrPersonal, orgId, uid, callback, 10000, true);
    }

    public boolean async_getDirPath(long folderId, byte orgOrPersonal, long orgId, long uid, GetDirPathCallback callback, int timeout, boolean needSortQueue) {
        // Async form; same request bytes.
        return asyncCall("CloudDisk", "getDirPath", __packGetDirPath(folderId, orgOrPersonal, orgId, uid), callback, timeout, needSortQueue);
    }

    public static byte[] __packShareSelfFile(long id) {
        PackData pack = new PackData();
        int len = 0;

        len += pack.getSize(id);
        // 2 = count + id tag.
        len += 2;
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        pack.packByte((byte) 1);
        pack.packByte((byte) 2);
        pack.packLong(id);

        return __buf;
    }

    /**
     * Reads one required string into userShareCode.
     */
    public static int __unpackShareSelfFile(ResponseNode ret, MutableString userShareCode) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        errno = -90006;

        try {
            // Inside the same try as the fields, so a missing int is reported as -90006 through
            // the preset value.
            errno = pack.unpackInt();

            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，字段( userShareCode )
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            userShareCode.set(pack.unpackString());
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    public int shareSelfFile(long id, MutableString userShareCode) {
        // Defaults of 10000 and true.
        return shareSelfFile(id, userShareCode, 10000, true);
    }

    public int shareSelfFile(long id, MutableString userShareCode, int timeout, boolean needSortQueue) {
        // Pack, invoke and decode of the share code.
        ResponseNode ret = invoke("CloudDisk", "shareSelfFile", __packShareSelfFile(id), timeout, needSortQueue);
        return __unpackShareSelfFile(ret, userShareCode);
    }

    public boolean async_shareSelfFile(long id, ShareSelfFileCallback callback) {
        return async_shareSelfFile(id, callback, 10000, true);
    }

    public boolean async_shareSelfFile(long id, ShareSelfFileCallback callback, int timeout, boolean needSortQueue) {
        // Async form; same request bytes.
        return asyncCall("CloudDisk", "shareSelfFile", __packShareSelfFile(id), callback, timeout, needSortQueue);
    }

    /**
     * Same layout as the getDirPath request: a long, a byte field and two more longs.
     */
    public static byte[] __packShareOrgFile(long id, byte orgOrPersonal, long orgId, long uid) {
        PackData pack = new PackData();
        int len = 0;

        len += pack.getSize(id);
        // 6 = count + id tag + orgOrPersonal tag and byte + orgId tag + uid tag.
        len += 6;
        len += pack.getSize(orgId);
        len += pack.getSize(uid);
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        pack.packByte((byte) 4);
        pack.packByte((byte) 2);
        pack.packLong(id);
        pack.packByte((byte) 1);
        pack.packByte(orgOrPersonal);
        pack.packByte((byte) 2);
        pack.packLong(orgId);
        pack.packByte((byte) 2);
        pack.packLong(uid);

        return __buf;
    }

    /**
     * Same single-string decoding as __unpackShareSelfFile.
     */
    public static int __unpackShareOrgFile(ResponseNode ret, MutableString userShareCode) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        errno = -90006;

        try {
            errno = pack.unpackInt();

            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，字段( userShareCode )
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            userShareCode.set(pack.unpackString());
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    public int shareOrgFile(long id, byte orgOrPersonal, long orgId, long uid, MutableString userShareCode) {
        // Defaults of 10000 and true.
        return shareOrgFile(id, orgOrPersonal, orgId, uid, userShareCode, 10000, true);
    }

    public int shareOrgFile(long id, byte orgOrPersonal, long orgId, long uid, MutableString userShareCode, int timeout, boolean needSortQueue) {
        // Pack, invoke, and decode into userShareCode.
        ResponseNode ret = invoke("CloudDisk", "shareOrgFile", __packShareOrgFile(id, orgOrPersonal, orgId, uid), timeout, needSortQueue);
        return __unpackShareOrgFile(ret, userShareCode);
    }

    public boolean async_shareOrgFile(long id, byte orgOrPersonal, long orgId, long uid, ShareOrgFileCallback callback) {
        return async_shareOrgFile(id, orgOrPersonal, orgId, uid, callback, 10000, true);
    }

    public boolean async_shareOrgFile(long id, byte orgOrPersonal, long orgId, long uid, ShareOrgFileCallback callback, int timeout, boolean needSortQueue) {
        // Async form; same request bytes.
        return asyncCall("CloudDisk", "shareOrgFile", __packShareOrgFile(id, orgOrPersonal, orgId, uid), callback, timeout, needSortQueue);
    }

    public static byte[] __packGetOtherUserDownUrl(String ownerId, long id, String fileName, int openFile) {
        PackData pack = new PackData();
        // field count; openFile is left out when it is 2
        byte uri;
        uri = openFile == 2 ? (byte) 3 : (byte) 4;
        int len = 0;

        len += pack.getSize(ownerId);
        // 4 = count + ownerId tag + id tag + fileName tag. An openFile other than 2 adds its tag
        // and getSize value.
        len += 4;
        len += pack.getSize(id);
        len += pack.getSize(fileName);
        if (uri != 3) {
            len += 1;
            len += pack.getSize(openFile);
        }
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        // Field count 3 or 4.
        pack.packByte(uri);
        pack.packByte((byte) 3);
        pack.packString(ownerId);
        pack.packByte((byte) 2);
        pack.packLong(id);
        pack.packByte((byte) 3);
        pack.packString(fileName);
        // openFile is written only in the four-field form.
        if (uri != 3) {
            pack.packByte((byte) 2);
            pack.packInt(openFile);
        }

        return __buf;
    }

    /**
     * Reads one required string into downUrl.
     */
    public static int __unpackGetOtherUserDownUrl(ResponseNode ret, MutableString downUrl) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        errno = -90006;

        try {
            errno = pack.unpackInt();

            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，字段( downUrl )
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            downUrl.set(pack.unpackString());
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    public int getOtherUserDownUrl(String ownerId, long id, String fileName, int openFile, MutableString downUrl) {
        // Defaults of 10000 and true.
        return getOtherUserDownUrl(ownerId, id, fileName, openFile, downUrl, 10000, true);
    }

    public int getOtherUserDownUrl(String ownerId, long id, String fileName, int openFile, MutableString downUrl, int timeout, boolean needSortQueue) {
        // An openFile of 2 leaves that field out of the request.
        ResponseNode ret = invoke("CloudDisk", "getOtherUserDownUrl", __packGetOtherUserDownUrl(ownerId, id, fileName, openFile), timeout, needSortQueue);
        return __unpackGetOtherUserDownUrl(ret, downUrl);
    }

    public boolean async_getOtherUserDownUrl(String ownerId, long id, String fileName, int openFile, GetOtherUserDownUrlCallback callback) {
        return async_getOtherUserDownUrl(ownerId, id, fileName, openFile, callback, 10000, true);
    }

    public boolean async_getOtherUserDownUrl(String ownerId, long id, String fileName, int openFile, GetOtherUserDownUrlCallback callback, int timeout, boolean needSortQueue) {
        // Async form; same request bytes.
        return asyncCall("CloudDisk", "getOtherUserDownUrl", __packGetOtherUserDownUrl(ownerId, id, fileName, openFile), callback, timeout, needSortQueue);
    }

    public static byte[] __packGetOtherOrgDownUrl(String uid, long orgId, long id, String fileName, int openFile) {
        PackData pack = new PackData();
        // field count; openFile is left out when it is 2
        byte uri;
        uri = openFile == 2 ? (byte) 4 : (byte) 5;
        int len = 0;

        len += pack.getSize(uid);
        // 5 = count + four tags.
        len += 5;
        len += pack.getSize(orgId);
        len += pack.getSize(id);
        len += pack.getSize(fileName);
        // An openFile other than 2 adds its tag and value.
        if (uri != 4) {
            len += 1;
            len += pack.getSize(openFile);
        }
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        // Field count 4 or 5.
        pack.packByte(uri);
        pack.packByte((byte) 3);
        pack.packString(uid);
        pack.packByte((byte) 2);
        pack.packLong(orgId);
        pack.packByte((byte) 2);
        pack.packLong(id);
        pack.packByte((byte) 3);
        pack.packString(fileName);
        if (uri != 4) {
            pack.packByte((byte) 2);
            pack.packInt(openFile);
        }

        return __buf;
    }

    /**
     * Reads one required string into downUrl.
     */
    public static int __unpackGetOtherOrgDownUrl(ResponseNode ret, MutableString downUrl) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        errno = -90006;

        try {
            errno = pack.unpackInt();

            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，字段( downUrl )
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            downUrl.set(pack.unpackString());
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    public int getOtherOrgDownUrl(String uid, long orgId, long id, String fileName, int openFile,
                                  MutableString downUrl) {
        // Defaults of 10000 and true.
        return getOtherOrgDownUrl(uid, orgId, id, fileName, openFile, downUrl, 10000, true);
    }

    public int getOtherOrgDownUrl(String uid, long orgId, long id, String fileName, int openFile,
                                  MutableString downUrl, int timeout, boolean needSortQueue) {
        // Pack, invoke, and decode into downUrl.
        ResponseNode ret = invoke("CloudDisk", "getOtherOrgDownUrl",
                __packGetOtherOrgDownUrl(uid, orgId, id, fileName, openFile), timeout, needSortQueue);
        return __unpackGetOtherOrgDownUrl(ret, downUrl);
    }

    public boolean async_getOtherOrgDownUrl(String uid, long orgId, long id, String fileName, int openFile,
                                            GetOtherOrgDownUrlCallback callback) {
        return async_getOtherOrgDownUrl(uid, orgId, id, fileName, openFile, callback, 10000, true);
    }

    public boolean async_getOtherOrgDownUrl(String uid, long orgId, long id, String fileName, int openFile,
                                            GetOtherOrgDownUrlCallback callback, int timeout, boolean needSortQueue) {
        // Async form; same request bytes.
        return asyncCall("CloudDisk", "getOtherOrgDownUrl",
                __packGetOtherOrgDownUrl(uid, orgId, id, fileName, openFile), callback, timeout, needSortQueue);
    }

    public static byte[] __packGetApprovalDownUrl(long appId, long orgId, long id, String shareUid, String fileName) {
        PackData pack = new PackData();
        int len = 0;

        len += pack.getSize(appId);
        // 6 = count + five tags.
        len += 6;
        len += pack.getSize(orgId);
        len += pack.getSize(id);
        len += pack.getSize(shareUid);
        len += pack.getSize(fileName);
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        // Five fields: three longs, then two strings.
        pack.packByte((byte) 5);
        pack.packByte((byte) 2);
        pack.packLong(appId);
        pack.packByte((byte) 2);
        pack.packLong(orgId);
        pack.packByte((byte) 2);
        pack.packLong(id);
        pack.packByte((byte) 3);
        pack.packString(shareUid);
        pack.packByte((byte) 3);
        pack.packString(fileName);

        return __buf;
    }

    /**
     * Reads one required string into downUrl.
     */
    public static int __unpackGetApprovalDownUrl(ResponseNode ret, MutableString downUrl) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        errno = -90006;

        try {
            errno = pack.unpackInt();

            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，字段( downUrl )
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            downUrl.set(pack.unpackString());
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    public int getApprovalDownUrl(long appId, long orgId, long id, String shareUid, String fileName,
                                  MutableString downUrl) {
        // Defaults of 10000 and true.
        return getApprovalDownUrl(appId, orgId, id, shareUid, fileName, downUrl, 10000, true);
    }

    public int getApprovalDownUrl(long appId, long orgId, long id, String shareUid, String fileName,
                                  MutableString downUrl, int timeout, boolean needSortQueue) {
        // Pack, invoke, and decode into downUrl.
        ResponseNode ret = invoke("CloudDisk", "getApprovalDownUrl",
                __packGetApprovalDownUrl(appId, orgId, id, shareUid, fileName), timeout, needSortQueue);
        return __unpackGetApprovalDownUrl(ret, downUrl);
    }

    public boolean async_getApprovalDownUrl(long appId, long orgId, long id, String shareUid, String fileName,
                                            GetApprovalDownUrlCallback callback) {
        return async_getApprovalDownUrl(appId, orgId, id, shareUid, fileName, callback, 10000, true);
    }

    public boolean async_getApprovalDownUrl(long appId, long orgId, long id, String shareUid, String fileName,
                                            GetApprovalDownUrlCallback callback, int timeout, boolean needSortQueue) {
        // Async form; same request bytes.
        return asyncCall("CloudDisk", "getApprovalDownUrl",
                __packGetApprovalDownUrl(appId, orgId, id, shareUid, fileName), callback, timeout, needSortQueue);
    }

    public static byte[] __packGetOrgDirAdmin(long orgId, long folderId) {
        PackData pack = new PackData();
        int len = 0;

        len += pack.getSize(orgId);
        // 3 = count + two tags.
        len += 3;
        len += pack.getSize(folderId);
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        pack.packByte((byte) 2);
        pack.packByte((byte) 2);
        pack.packLong(orgId);
        pack.packByte((byte) 2);
        pack.packLong(folderId);

        return __buf;
    }

    /**
     * Map entries are a key string then a value string. put means a repeated key keeps its last
     * value, and entries already in adminList stay.
     */
    public static int __unpackGetOrgDirAdmin(ResponseNode ret, TreeMap<String, String> adminList) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        // Stays -90006 if the result int cannot be read.
        errno = -90006;

        try {
            errno = pack.unpackInt();

            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，字典( adminList )
            // 字段类型
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 5))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // 字典大小
            int __size_adminList = pack.unpackInt();
            // The entry count is bounded before the loop starts.
            if (__size_adminList > 10 * 1024 * 1024 || __size_adminList < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 字典内容
            for (int __index_adminList = 0; __index_adminList < __size_adminList; ++__index_adminList) {

                // The key is read before the value, following the wire order of each entry.
                String __key_adminList = pack.unpackString();
                String __val_adminList = pack.unpackString();
                adminList.put(__key_adminList, __val_adminList);
            }
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

	public int getOrgDirAdmin(long orgId, long dirId, TreeMap<String, String> adminId)
	{
		// Defaults of 10000 and true.
		return getOrgDirAdmin(orgId, dirId, adminId, 10000, true);
	}


	// 同步调用CloudDiskClient::getOrgDirAdmin
	public int getOrgDirAdmin(long orgId, long dirId, TreeMap<String, String> adminId, int timeout, boolean isThrowException)
	{
		// dirId is sent as the request's second long.
		ResponseNode response = invoke("CloudDisk", "getOrgDirAdmin", __packGetOrgDirAdmin(orgId, dirId), timeout, isThrowException);
		return __unpackGetOrgDirAdmin(response, adminId);
	}

	public boolean async_getOrgDirAdmin(long orgId, long dirId, GetOrgDirAdminCallback callback)
	{
		return async_getOrgDirAdmin(orgId, dirId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::getOrgDirAdmin
	public boolean async_getOrgDirAdmin(long orgId, long dirId, GetOrgDirAdminCallback callback, int timeout, boolean inOrder)
	{
		// Async form; same request bytes.
		return asyncCall("CloudDisk", "getOrgDirAdmin", __packGetOrgDirAdmin(orgId, dirId), callback, timeout, inOrder);
	}

	public static byte[] __packAddOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId)
	{
		PackData packData = new PackData();
		// 5 = count + orgId tag + dirId tag + list tag + element tag.
		int packSize = PackData.getSize(orgId) + 5 + PackData.getSize(dirId);
		if (adminId == null)
		{
			// A null list is counted as its single zero byte.
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(adminId.size());
			for (int i = 0; i < adminId.size(); i++)
			{
				packSize += PackData.getSize(adminId.get(i));
			}
		}

		// Exactly sized; the writes below fill it completely.
		byte[] buff = new byte[packSize];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 3);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		// 编入参数adminId
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (adminId == null)
		{
			// A null list is written as a single zero byte, as counted above.
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(adminId.size());
			for (int i = 0; i < adminId.size(); i++)
			{
				packData.packString(adminId.get(i));
			}
		}

		return buff;
	}

	/**
	 * Reads only the result int.
	 */
	public static int __unpackAddOrgDirAdmin(ResponseNode response)
	{
		// A nonzero transport code is returned before the body is read.
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		try
		{
			// 解包返回值
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int addOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId)
	{
		// Defaults of 10000 and true.
		return addOrgDirAdmin(orgId, dirId, adminId, 10000, true);
	}

	// 同步调用CloudDiskClient::addOrgDirAdmin
	public int addOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, int timeout, boolean isThrowException)
	{
		// Pack, invoke, and decode of the result code.
		ResponseNode response = invoke("CloudDisk", "addOrgDirAdmin", __packAddOrgDirAdmin(orgId, dirId, adminId), timeout, isThrowException);
		return __unpackAddOrgDirAdmin(response);
	}

	public boolean async_addOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, AddOrgDirAdminCallback callback)
	{
		return async_addOrgDirAdmin(orgId, dirId, adminId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::addOrgDirAdmin
	public boolean async_addOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, AddOrgDirAdminCallback callback, int timeout, boolean inOrder)
	{
		// Async form; same request bytes.
		return asyncCall("CloudDisk", "addOrgDirAdmin", __packAddOrgDirAdmin(orgId, dirId, adminId), callback, timeout, inOrder);
	}

	/**
	 * Identical bytes to the add request; the method name given to invoke selects the action.
	 */
	public static byte[] __packDelOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId)
	{
		PackData packData = new PackData();
		// Same 5 fixed bytes as the add variant.
		int packSize = PackData.getSize(orgId) + 5 + PackData.getSize(dirId);
		if (adminId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(adminId.size());
			for (int i = 0; i < adminId.size(); i++)
			{
				packSize += PackData.getSize(adminId.get(i));
			}
		}

		byte[] buff = new byte[packSize];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 3);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		// 编入参数adminId
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (adminId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(adminId.size());
			for (int i = 0; i < adminId.size(); i++)
			{
				packData.packString(adminId.get(i));
			}
		}

		return buff;
	}

	/**
	 * Reads only the result int.
	 */
	public static int __unpackDelOrgDirAdmin(ResponseNode response)
	{
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		try
		{
			// 解包返回值
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int delOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId)
	{
		// Defaults of 10000 and true.
		return delOrgDirAdmin(orgId, dirId, adminId, 10000, true);
	}

	// 同步调用CloudDiskClient::delOrgDirAdmin
	public int delOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, int timeout, boolean isThrowException)
	{
		// Pack, invoke, and decode of the result code.
		ResponseNode response = invoke("CloudDisk", "delOrgDirAdmin", __packDelOrgDirAdmin(orgId, dirId, adminId), timeout, isThrowException);
		return __unpackDelOrgDirAdmin(response);
	}

	public boolean async_delOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, DelOrgDirAdminCallback callback)
	{
		return async_delOrgDirAdmin(orgId, dirId, adminId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::delOrgDirAdmin
	public boolean async_delOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, DelOrgDirAdminCallback callback, int timeout, boolean inOrder)
	{
		// Async form; same request bytes.
		return asyncCall("CloudDisk", "delOrgDirAdmin", __packDelOrgDirAdmin(orgId, dirId, adminId), callback, timeout, inOrder);
	}

	/**
	 * Identical layout to the add and delete admin requests.
	 */
	public static byte[] __packSetOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId)
	{
		PackData packData = new PackData();
		// Same 5 fixed bytes: count, two long tags and the list's two tags.
		int packSize = PackData.getSize(orgId) + 5 + PackData.getSize(dirId);
		if (adminId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(adminId.size());
			for (int i = 0; i < adminId.size(); i++)
			{
				packSize += PackData.getSize(adminId.get(i));
			}
		}

		byte[] buff = new byte[packSize];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 3);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		// 编入参数adminId
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (adminId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(adminId.size());
			for (int i = 0; i < adminId.size(); i++)
			{
				packData.packString(adminId.get(i));
			}
		}

		return buff;
	}

	/**
	 * Reads only the result int.
	 */
	public static int __unpackSetOrgDirAdmin(ResponseNode response)
	{
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		try
		{
			// 解包返回值
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int setOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId)
	{
		// Defaults of 10000 and true.
		return setOrgDirAdmin(orgId, dirId, adminId, 10000, true);
	}

	// 同步调用CloudDiskClient::setOrgDirAdmin
	public int setOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, int timeout, boolean isThrowException)
	{
		// Pack, invoke, and decode of the result code.
		ResponseNode response = invoke("CloudDisk", "setOrgDirAdmin", __packSetOrgDirAdmin(orgId, dirId, adminId), timeout, isThrowException);
		return __unpackSetOrgDirAdmin(response);
	}

	public boolean async_setOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, SetOrgDirAdminCallback callback)
	{
		return async_setOrgDirAdmin(orgId, dirId, adminId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::setOrgDirAdmin
	public boolean async_setOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, SetOrgDirAdminCallback callback, int timeout, boolean inOrder)
	{
		// Async form; same request bytes.
		return asyncCall("CloudDisk", "setOrgDirAdmin", __packSetOrgDirAdmin(orgId, dirId, adminId), callback, timeout, inOrder);
	}

	public static byte[] __packGetOrgDirVisible(long orgId, long dirId)
	{
		PackData packData = new PackData();

		// 3 = count + two tags.
		byte[] buff = new byte[PackData.getSize(orgId) + 3 + PackData.getSize(dirId)];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 2);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		return buff;
	}

	/**
	 * Fills two maps from two required map fields: department strings and user ids, each mapped to
	 * a string.
	 */
	public static int __unpackGetOrgDirVisible(ResponseNode response, TreeMap<String, String> departmentId, TreeMap<Long, String> userId)
	{
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		int unpackReturn;
		try
		{
			// 解包返回值
			unpackReturn = packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}

		try
		{
			// Both maps must be declared.
			if (packData.unpackByte() < 2) { throw new PackException(3, "PACK_LENGTH_ERROR"); }

			// 解包出参departmentId
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
			int departmentId_size = packData.unpackInt();
			// The count is bounded before any entries are read.
			if (departmentId_size > 10485760 || departmentId_size < 0) { throw new PackException(3, "PACK_LENGTH_ERROR"); }
			for (int i = 0; i < departmentId_size; i++)
			{
				// Java evaluates arguments left to right, so the first string read is the key and
				// the second the value.
				departmentId.put(packData.unpackString(), packData.unpackString());
			}

			// 解包出参userId
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
			int userId_size = packData.unpackInt();
			if (userId_size > 10485760 || userId_size < 0) { throw new PackException(3, "PACK_LENGTH_ERROR"); }
			for (int i = 0; i < userId_size; i++)
			{
				// Same order rule: the long key is read before its string value.
				userId.put(packData.unpackLong(), packData.unpackString());
			}

			return unpackReturn;
		}
		catch (PackException e)
		{
			// Entries put before a failure stay in the maps.
			return unpackReturn != 0 ? unpackReturn : -90006;
		}
	}

	public int getOrgDirVisible(long orgId, long dirId, TreeMap<String, String> departmentId, TreeMap<Long, String> userId)
	{
		// Defaults of 10000 and true.
		return getOrgDirVisible(orgId, dirId, departmentId, userId, 10000, true);
	}


	// 同步调用CloudDiskClient::getOrgDirVisible
	public int getOrgDirVisible(long orgId, long dirId, TreeMap<String, String> departmentId, TreeMap<Long, String> userId, int timeout, boolean isThrowException)
	{
		// Pack, invoke, and decode into both maps.
		ResponseNode response = invoke("CloudDisk", "getOrgDirVisible", __packGetOrgDirVisible(orgId, dirId), timeout, isThrowException);
		return __unpackGetOrgDirVisible(response, departmentId, userId);
	}

	public boolean async_getOrgDirVisible(long orgId, long dirId, GetOrgDirVisibleCallback callback)
	{
		return async_getOrgDirVisible(orgId, dirId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::getOrgDirVisible
	public boolean async_getOrgDirVisible(long orgId, long dirId, GetOrgDirVisibleCallback callback, int timeout, boolean inOrder)
	{
		// Async form; same request bytes.
		return asyncCall("CloudDisk", "getOrgDirVisible", __packGetOrgDirVisible(orgId, dirId), callback, timeout, inOrder);
	}

	public static byte[] __packAddOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId)
	{
		PackData packData = new PackData();
		// 7 = count + orgId tag + dirId tag + two tags per list for two lists.
		int packSize = PackData.getSize(orgId) + 7 + PackData.getSize(dirId);
		if (departmentId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(departmentId.size());
			for (int i = 0; i < departmentId.size(); i++)
			{
				packSize += PackData.getSize(departmentId.get(i));
			}
		}
		if (userId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(userId.size());
			for (int i = 0; i < userId.size(); i++)
			{
				// Each Long is unboxed, so entries must be non-null.
				packSize += PackData.getSize(userId.get(i).longValue());
			}
		}

		// Exactly sized; both lists are written below in the same order as counted.
		byte[] buff = new byte[packSize];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 4);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		// 编入参数departmentId
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (departmentId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(departmentId.size());
			for (int i = 0; i < departmentId.size(); i++)
			{
				packData.packString(departmentId.get(i));
			}
		}

		// 编入参数userId
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (userId == null)
		{
			// A null list is written as a single zero byte.
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(userId.size());
			for (int i = 0; i < userId.size(); i++)
			{
				packData.packLong(userId.get(i).longValue());
			}
		}

		return buff;
	}

	/**
	 * Reads only the result int.
	 */
	public static int __unpackAddOrgDirVisible(ResponseNode response)
	{
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		try
		{
			// 解包返回值
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int addOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId)
	{
		// Defaults of 10000 and true.
		return addOrgDirVisible(orgId, dirId, departmentId, userId, 10000, true);
	}

	// 同步调用CloudDiskClient::addOrgDirVisible
	public int addOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, int timeout, boolean isThrowException)
	{
		// Pack, invoke, and decode of the result code.
		ResponseNode response = invoke("CloudDisk", "addOrgDirVisible", __packAddOrgDirVisible(orgId, dirId, departmentId, userId), timeout, isThrowException);
		return __unpackAddOrgDirVisible(response);
	}

	public boolean async_addOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, AddOrgDirVisibleCallback callback)
	{
		return async_addOrgDirVisible(orgId, dirId, departmentId, userId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::addOrgDirVisible
	public boolean async_addOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, AddOrgDirVisibleCallback callback, int timeout, boolean inOrder)
	{
		// Async form; same request bytes.
		return asyncCall("CloudDisk", "addOrgDirVisible", __packAddOrgDirVisible(orgId, dirId, departmentId, userId), callback, timeout, inOrder);
	}

	/**
	 * Same bytes as the add-visible request; only the method name differs.
	 */
	public static byte[] __packDelOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId)
	{
		PackData packData = new PackData();
		// Same 7 fixed bytes as the add variant.
		int packSize = PackData.getSize(orgId) + 7 + PackData.getSize(dirId);
		if (departmentId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(departmentId.size());
			for (int i = 0; i < departmentId.size(); i++)
			{
				packSize += PackData.getSize(departmentId.get(i));
			}
		}
		if (userId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(userId.size());
			for (int i = 0; i < userId.size(); i++)
			{
				packSize += PackData.getSize(userId.get(i).longValue());
			}
		}

		byte[] buff = new byte[packSize];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 4);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		// 编入参数departmentId
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (departmentId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(departmentId.size());
			for (int i = 0; i < departmentId.size(); i++)
			{
				packData.packString(departmentId.get(i));
			}
		}

		// 编入参数userId
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (userId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(userId.size());
			for (int i = 0; i < userId.size(); i++)
			{
				packData.packLong(userId.get(i).longValue());
			}
		}

		return buff;
	}

	/**
	 * Reads only the result int.
	 */
	public static int __unpackDelOrgDirVisible(ResponseNode response)
	{
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		try
		{
			// 解包返回值
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int delOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId)
	{
		// Defaults of 10000 and true.
		return delOrgDirVisible(orgId, dirId, departmentId, userId, 10000, true);
	}

	// 同步调用CloudDiskClient::delOrgDirVisible
	public int delOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, int timeout, boolean isThrowException)
	{
		// Pack, invoke, and decode of the result code.
		ResponseNode response = invoke("CloudDisk", "delOrgDirVisible", __packDelOrgDirVisible(orgId, dirId, departmentId, userId), timeout, isThrowException);
		return __unpackDelOrgDirVisible(response);
	}

	public boolean async_delOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, DelOrgDirVisibleCallback callback)
	{
		return async_delOrgDirVisible(orgId, dirId, departmentId, userId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::delOrgDirVisible
	public boolean async_delOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, DelOrgDirVisibleCallback callback, int timeout, boolean inOrder)
	{
		// Async form; same request bytes.
		return asyncCall("CloudDisk", "delOrgDirVisible", __packDelOrgDirVisible(orgId, dirId, departmentId, userId), callback, timeout, inOrder);
	}

	/**
	 * Same layout as the add and delete visible requests.
	 */
	public static byte[] __packSetOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId)
	{
		PackData packData = new PackData();
		// Same 7 fixed bytes: count, two long tags and two tags per list.
		int packSize = PackData.getSize(orgId) + 7 + PackData.getSize(dirId);
		if (departmentId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(departmentId.size());
			for (int i = 0; i < departmentId.size(); i++)
			{
				packSize += PackData.getSize(departmentId.get(i));
			}
		}
		if (userId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(userId.size());
			for (int i = 0; i < userId.size(); i++)
			{
				packSize += PackData.getSize(userId.get(i).longValue());
			}
		}

		byte[] buff = new byte[packSize];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 4);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		// 编入参数departmentId
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (departmentId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(departmentId.size());
			for (int i = 0; i < departmentId.size(); i++)
			{
				packData.packString(departmentId.get(i));
			}
		}

		// 编入参数userId
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (userId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(userId.size());
			for (int i = 0; i < userId.size(); i++)
			{
				packData.packLong(userId.get(i).longValue());
			}
		}

		return buff;
	}

	/**
	 * Reads only the result int.
	 */
	public static int __unpackSetOrgDirVisible(ResponseNode response)
	{
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		try
		{
			// 解包返回值
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int setOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId)
	{
		// Defaults of 10000 and true.
		return setOrgDirVisible(orgId, dirId, departmentId, userId, 10000, true);
	}

	// 同步调用CloudDiskClient::setOrgDirVisible
	public int setOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, int timeout, boolean isThrowException)
	{
		// Pack, invoke, and decode of the result code.
		ResponseNode response = invoke("CloudDisk", "setOrgDirVisible", __packSetOrgDirVisible(orgId, dirId, departmentId, userId), timeout, isThrowException);
		return __unpackSetOrgDirVisible(response);
	}

	public boolean async_setOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, SetOrgDirVisibleCallback callback)
	{
		return async_setOrgDirVisible(orgId, dirId, departmentId, userId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::setOrgDirVisible
	public boolean async_setOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, SetOrgDirVisibleCallback callback, int timeout, boolean inOrder)
	{
		// Async form; same request bytes.
		return asyncCall("CloudDisk", "setOrgDirVisible", __packSetOrgDirVisible(orgId, dirId, departmentId, userId), callback, timeout, inOrder);
	}

	public static byte[] __packSetSafe(long orgId, byte dirIndex, long dirId, boolean isShowVisibleSet, long departmentId) {
		PackData packData = new PackData();
		// 最后一个参数为0时不编入
		int fieldNum = 5;
		if (departmentId == 0L) {
			fieldNum = 4;
		}
		// 7 = count + orgId tag + dirIndex tag and byte + dirId tag + bool tag and byte. For
		// example, departmentId 0 gives 7 + getSize(orgId) + getSize(dirId); any other value adds
		// 1 + getSize(departmentId).
		int packSize = PackData.getSize(orgId) + 7 + PackData.getSize(dirId);
		if (fieldNum != 4) {
			packSize += 1;
			packSize += PackData.getSize(departmentId);
		}

		byte[] data = new byte[packSize];
		packData.resetOutBuff(data);

		// 键值对个数
		packData.packByte((byte) fieldNum);

		packData.packByte((byte) 2);
		packData.packLong(orgId);

		packData.packByte((byte) 1);
		packData.packByte(dirIndex);

		packData.packByte((byte) 2);
		packData.packLong(dirId);

		packData.packByte((byte) 1);
		packData.packBool(isShowVisibleSet);

		// Same condition as the sizing step, so the fifth field is written only when counted.
		if (fieldNum != 4) {
			packData.packByte((byte) 2);
			packData.packLong(departmentId);
		}

		return data;
	}

	
	/**
	 * Reads only the result int.
	 */
	public static int __unpackSetSafe(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try {
			return packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * 设置安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param id_num 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param target_id 目标ID(企业ID/档案ID)
	 * @return 0表示成功，非0表示失败
	 */
	public int setSafe(long org_id, byte type, long id_num, boolean is_safe, long target_id) {
		// Parameter names differ from the pack helper's: type goes as dirIndex, id_num as dirId,
		// is_safe as the boolean and target_id as departmentId, so a target_id of 0 drops the
		// fifth field.
		return setSafe(org_id, type, id_num, is_safe, target_id, 10000, true);
	}
	
	/**
	 * 设置安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param id_num 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param target_id 目标ID(企业ID/档案ID)
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int setSafe(long org_id, byte type, long id_num, boolean is_safe, long target_id, int timeout, boolean session) {
		// Pack, invoke, and decode of the result code.
		ResponseNode responseNode = invoke("CloudDisk", "setSafe", __packSetSafe(org_id, type, id_num, is_safe, target_id), timeout, session);
		return __unpackSetSafe(responseNode);
	}

	/**
	 * 设置安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param id_num 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param target_id 目标ID(企业ID/档案ID)
	 * @param setSafeCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_setSafe(long org_id, byte type, long id_num, boolean is_safe, long target_id, SetSafeCallback setSafeCallback) {
		return async_setSafe(org_id, type, id_num, is_safe, target_id, setSafeCallback, 10000, true);
	}

	/**
	 * 设置安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param id_num 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param target_id 目标ID(企业ID/档案ID)
	 * @param setSafeCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_setSafe(long org_id, byte type, long id_num, boolean is_safe, long target_id, SetSafeCallback setSafeCallback, int timeout, boolean session) {
		// Same request bytes as the blocking form.
		return asyncCall("CloudDisk", "setSafe", __packSetSafe(org_id, type, id_num, is_safe, target_id), setSafeCallback, timeout, session);
	}
	
	public static byte[] __packSetFileSafe(long org_id, byte type, long user_id, boolean is_safe, long file_id, long org_id_2) {
		PackData packData = new PackData();
		// 9 = count + org_id tag + type tag and byte + user_id tag + is_safe tag and byte +
		// file_id tag + org_id_2 tag.
		byte[] b = new byte[PackData.getSize(org_id) + 9 + PackData.getSize(user_id) + PackData.getSize(file_id) + PackData.getSize(org_id_2)];
		packData.resetOutBuff(b);
		// Six fields, always all sent.
		packData.packByte((byte)6);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		packData.packByte((byte)1);
		packData.packByte(type);
		packData.packByte((byte)2);
		packData.packLong(user_id);
		packData.packByte((byte)1);
		packData.packBool(is_safe);
		packData.packByte((byte)2);
		packData.packLong(file_id);
		packData.packByte((byte)2);
		packData.packLong(org_id_2);
		return b;
	}

	/**
	 * Reads only the result int.
	 */
	public static int __unpackSetFileSafe(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try {
			return packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * 设置文件/文件夹安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param user_id 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param file_id 文件ID/文件夹ID
	 * @param org_id_2 文件所在组织ID
	 * @return 0表示成功，非0表示失败
	 */
	public int setFileSafe(long org_id, byte type, long user_id, boolean is_safe, long file_id, long org_id_2) {
		return setFileSafe(org_id, type, user_id, is_safe, file_id, org_id_2, 10000, true);
	}
	
	/**
	 * 设置文件/文件夹安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param user_id 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param file_id 文件ID/文件夹ID
	 * @param org_id_2 文件所在组织ID
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int setFileSafe(long org_id, byte type, long user_id, boolean is_safe, long file_id, long org_id_2, int timeout, boolean session) {
		// Pack, invoke, and decode of the result code.
		ResponseNode responseNode = invoke("CloudDisk", "setFileSafe", __packSetFileSafe(org_id, type, user_id, is_safe, file_id, org_id_2), timeout, session);
		return __unpackSetFileSafe(responseNode);
	}

	/**
	 * 设置文件/文件夹安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param user_id 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param file_id 文件ID/文件夹ID
	 * @param org_id_2 文件所在组织ID
	 * @param setFileSafeCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_setFileSafe(long org_id, byte type, long user_id, boolean is_safe, long file_id, long org_id_2, SetFileSafeCallback setFileSafeCallback) {
		return async_setFileSafe(org_id, type, user_id, is_safe, file_id, org_id_2, setFileSafeCallback, 10000, true);
	}

	/**
	 * 设置文件/文件夹安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param user_id 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param file_id 文件ID/文件夹ID
	 * @param org_id_2 文件所在组织ID
	 * @param setFileSafeCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_setFileSafe(long org_id, byte type, long user_id, boolean is_safe, long file_id, long org_id_2, SetFileSafeCallback setFileSafeCallback, int timeout, boolean session) {
		// Same request bytes as the blocking form.
		return asyncCall("CloudDisk", "setFileSafe", __packSetFileSafe(org_id, type, user_id, is_safe, file_id, org_id_2), setFileSafeCallback, timeout, session);
	}
	
	public static byte[] __packGetOrgShareFileOptType(long org_id, byte org_type, long id_num, long file_id) {
		PackData packData = new PackData();
		// 6 = count + org_id tag + org_type tag and byte + id_num tag + file_id tag.
		byte[] b = new byte[PackData.getSize(org_id) + 6 + PackData.getSize(id_num) + PackData.getSize(file_id)];
		packData.resetOutBuff(b);
		packData.packByte((byte)4);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		packData.packByte((byte)1);
		packData.packByte(org_type);
		packData.packByte((byte)2);
		packData.packLong(id_num);
		packData.packByte((byte)2);
		packData.packLong(file_id);
		return b;
	}

	/**
	 * Two required int fields go to optType and then optMask; optType is already set if the second
	 * one fails.
	 */
	public static int __unpackGetOrgShareFileOptType(ResponseNode responseNode, MutableInteger optType, MutableInteger optMask) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		// Preset fallback, replaced by the service code once it is read.
		int ackcode = -90006;
		try {
			ackcode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte numOfField = packData.unpackByte();
			// Both values must be declared.
			if (numOfField < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			optType.set(packData.unpackInt());
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			optMask.set(packData.unpackInt());
		} catch (PackException e) {
			// A nonzero service code takes precedence over the decode error.
			if (ackcode != 0) {
				return ackcode;
			}
			return -90006;
		}
		return ackcode;
	}

	/**
	 * 获取企业共享文件操作类型(enum BackupPrivValue)
	 * @param org_id 企业ID
	 * @param org_type 接收对象类型(org/dept)
	 * @param id_num 企业管理员ID/部门ID
	 * @param file_id 文件ID/文件夹ID
	 * @param optType 文件操作类型(enum BackupPrivValue)
	 * @param optMask 文件操作类型掩码(enum BackupPriv)
	 * @return 0表示成功，非0表示失败
	 */
	public int getOrgShareFileOptType(long org_id, byte org_type, long id_num, long file_id, MutableInteger optType, MutableInteger optMask) {
		return getOrgShareFileOptType(org_id, org_type, id_num, file_id, optType, optMask, 10000, true);
	}
	
	/**
	 * 获取企业共享文件操作类型(enum BackupPrivValue)
	 * @param org_id 企业ID
	 * @param org_type 接收对象类型(org/dept)
	 * @param id_num 企业管理员ID/部门ID
	 * @param file_id 文件ID/文件夹ID
	 * @param optType 文件操作类型(enum BackupPrivValue)
	 * @param optMask 文件操作类型掩码(enum BackupPriv)
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int getOrgShareFileOptType(long org_id, byte org_type, long id_num, long file_id, MutableInteger optType, MutableInteger optMask, int timeout, boolean session) {
		// Pack, invoke, and decode into optType and optMask.
		ResponseNode responseNode = invoke("CloudDisk", "getOrgShareFileOptType", __packGetOrgShareFileOptType(org_id, org_type, id_num, file_id), timeout, session);
		return __unpackGetOrgShareFileOptType(responseNode, optType, optMask);
	}

	/**
	 * 获取企业共享文件操作类型(enum BackupPrivValue)
	 * @param org_id 企业ID
	 * @param org_type 接收对象类型(org/dept)
	 * @param id_num 企业管理员ID/部门ID
	 * @param file_id 文件ID/文件夹ID
	 * @param getOrgShareFileOptTypeCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_getOrgShareFileOptType(long org_id, byte org_type, long id_num, long file_id, GetOrgShareFileOptTypeCallback getOrgShareFileOptTypeCallback) {
		return async_getOrgShareFileOptType(org_id, org_type, id_num, file_id, getOrgShareFileOptTypeCallback, 10000, true);
	}

	/**
	 * 获取企业共享文件操作类型(enum BackupPrivValue)
	 * @param org_id 企业ID
	 * @param org_type 接收对象类型(org/dept)
	 * @param id_num 企业管理员ID/部门ID
	 * @param file_id 文件ID/文件夹ID
	 * @param getOrgShareFileOptTypeCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_getOrgShareFileOptType(long org_id, byte org_type, long id_num, long file_id, GetOrgShareFileOptTypeCallback getOrgShareFileOptTypeCallback, int timeout, boolean session) {
		// Same request bytes as the blocking form.
		return asyncCall("CloudDisk", "getOrgShareFileOptType", __packGetOrgShareFileOptType(org_id, org_type, id_num, file_id), getOrgShareFileOptTypeCallback, timeout, session);
	}
	
	public static byte[] __packDoRemind(long org_id, int type, byte org_type, long id_num_1, long id_num_2, TreeSet<Integer> rece_uids, String msg_1, ArrayList<String> evil_mobs) {
		PackData packData = new PackData();
		// 12 = count (1) + org_id tag (1) + type tag (1) + org_type tag and byte (2) + id_num_1
		// tag (1) + id_num_2 tag (1) + rece_uids list tags (2) + msg_1 tag (1) + evil_mobs list
		// tags (2).
		int length = PackData.getSize(org_id) + 12 + PackData.getSize(type) + PackData.getSize(id_num_1) + PackData.getSize(id_num_2);
		if (rece_uids == null) {
			length += 1;
		} else {
			length += PackData.getSize(rece_uids.size());
			// TreeSet iterates in ascending order, so the ids are sized and sent sorted and
			// without duplicates, whatever order they were added in.
			Iterator<Integer> it = rece_uids.iterator();
			while (it.hasNext()) {
				Integer tmp = it.next();
				length += PackData.getSize(tmp.intValue());
			}
		}
		length += PackData.getSize(msg_1);
		if (evil_mobs == null) {
			length += 1;
		} else {
			length += PackData.getSize(evil_mobs.size());
			for (int i=0; i<evil_mobs.size(); ++i) {
				String tmp = evil_mobs.get(i);
				length += PackData.getSize(tmp);
			}
		}
		byte[] b = new byte[length];
		packData.resetOutBuff(b);
		// Eight fields, in the order written below.
		packData.packByte((byte)8);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		packData.packByte((byte)2);
		// type is an int under tag 2.
		packData.packInt(type);
		packData.packByte((byte)1);
		packData.packByte(org_type);
		packData.packByte((byte)2);
		packData.packLong(id_num_1);
		packData.packByte((byte)2);
		packData.packLong(id_num_2);
		packData.packByte((byte)4);
		packData.packByte((byte)2);
		// A null set is written as a single zero byte, matching the 1 counted.
		if (rece_uids == null) {
			packData.packByte((byte)0);
		} else {
			packData.packInt(rece_uids.size());
			Iterator<Integer> it = rece_uids.iterator();
			while (it.hasNext()) {
				Integer tmp = it.next();
				// Auto-unboxed; the sizing pass above counted the same values with intValue().
				packData.packInt(tmp);
			}
		}
		packData.packByte((byte)3);
		packData.packString(msg_1);
		packData.packByte((byte)4);
		packData.packByte((byte)3);
		// A null list is written as a single zero byte.
		if (evil_mobs == null) {
			packData.packByte((byte)0);
		} else {
			packData.packInt(evil_mobs.size());
			for (int i=0; i<evil_mobs.size(); ++i) {
				String tmp = evil_mobs.get(i);
				packData.packString(tmp);
			}
		}
		return b;
	}

	/**
	 * Reads only the result int.
	 */
	public static int __unpackDoRemind(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try {
			return packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * 提醒
	 * @param org_id 企业ID
	 * @param type 企业类型(enum OrgType)
	 * @param org_type 文件接收对象类型
	 * @param id_num_1 企业管理员ID/档案管理员ID/部门ID
	 * @param id_num_2 文件ID/文件夹ID
	 * @param rece_uids 接收提醒用户
	 * @param msg_1 凌空短信提醒消息
	 * @param evil_mobs 凌空不允许发送的手机列表
	 * @return 0表示成功，非0表示失败
	 */
	public int doRemind(long org_id, int type, byte org_type, long id_num_1, long id_num_2, TreeSet<Integer> rece_uids, String msg_1, ArrayList<String> evil_mobs) {
		return doRemind(org_id, type, org_type, id_num_1, id_num_2, rece_uids, msg_1, evil_mobs, 10000, true);
	}
	
	/**
	 * 提醒
	 * @param org_id 企业ID
	 * @param type 企业类型(enum OrgType)
	 * @param org_type 文件接收对象类型
	 * @param id_num_1 企业管理员ID/档案管理员ID/部门ID
	 * @param id_num_2 文件ID/文件夹ID
	 * @param rece_uids 接收提醒用户
	 * @param msg_1 凌空短信提醒消息
	 * @param evil_mobs 凌空不允许发送的手机列表
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int doRemind(long org_id, int type, byte org_type, long id_num_1, long id_num_2, TreeSet<Integer> rece_uids, String msg_1, ArrayList<String> evil_mobs, int timeout, boolean session) {
		// Pack, invoke, and decode of the result code.
		ResponseNode responseNode = invoke("CloudDisk", "doRemind", __packDoRemind(org_id, type, org_type, id_num_1, id_num_2, rece_uids, msg_1, evil_mobs), timeout, session);
		return __unpackDoRemind(responseNode);
	}

	/**
	 * 提醒
	 * @param org_id 企业ID
	 * @param type 企业类型(enum OrgType)
	 * @param org_type 文件接收对象类型
	 * @param id_num_1 企业管理员ID/档案管理员ID/部门ID
	 * @param id_num_2 文件ID/文件夹ID
	 * @param rece_uids 接收提醒用户
	 * @param msg_1 凌空短信提醒消息
	 * @param evil_mobs 凌空不允许发送的手机列表
	 * @param doRemindCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_doRemind(long org_id, int type, byte org_type, long id_num_1, long id_num_2, TreeSet<Integer> rece_uids, String msg_1, ArrayList<String> evil_mobs, DoRemindCallback doRemindCallback) {
		return async_doRemind(org_id, type, org_type, id_num_1, id_num_2, rece_uids, msg_1, evil_mobs, doRemindCallback, 10000, true);
	}

	/**
	 * 提醒
	 * @param org_id 企业ID
	 * @param type 企业类型(enum OrgType)
	 * @param org_type 文件接收对象类型
	 * @param id_num_1 企业管理员ID/档案管理员ID/部门ID
	 * @param id_num_2 文件ID/文件夹ID
	 * @param rece_uids 接收提醒用户
	 * @param msg_1 凌空短信提醒消息
	 * @param evil_mobs 凌空不允许发送的手机列表
	 * @param doRemindCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_doRemind(long org_id, int type, byte org_type, long id_num_1, long id_num_2, TreeSet<Integer> rece_uids, String msg_1, ArrayList<String> evil_mobs, DoRemindCallback doRemindCallback, int timeout, boolean session) {
		// Same request bytes as the blocking form.
		return asyncCall("CloudDisk", "doRemind", __packDoRemind(org_id, type, org_type, id_num_1, id_num_2, rece_uids, msg_1, evil_mobs), doRemindCallback, timeout, session);
	}
	
	public static byte[] __packGetTypeUseSize(long org_id) {
		PackData packData = new PackData();
		// The value's size plus one byte for the count and one for the tag.
		byte[] b = new byte[PackData.getSize(org_id) + 1 + 1];
		packData.resetOutBuff(b);
		packData.packByte((byte)1);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		return b;
	}

	/**
	 * Fills size with byte keys and long values from one required map field, adding to existing
	 * entries.
	 */
	public static int __unpackGetTypeUseSize(ResponseNode responseNode, TreeMap<Byte, Long> size) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		int ackcode = -90006;
		try {
			ackcode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte numOfField = packData.unpackByte();
			// The map is the only required field.
			if (numOfField < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int length = packData.unpackInt();
			// The entry count is bounded before the loop.
			if (length > 10485760 || length < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i=0; i<length; ++i) {
				// Arguments are evaluated left to right, so each entry's byte key is read before
				// its long value; new Byte and new Long box them, and a repeated key replaces the
				// earlier value.
				size.put(new Byte(packData.unpackByte()), new Long(packData.unpackLong()));
			}
		} catch (PackException e) {
			// Entries put before a failure remain in size.
			if (ackcode != 0) {
				return ackcode;
			}
			return -90006;
		}
		return ackcode;
	}

	/**
	 * 企业文件类型空间占用
	 * @param org_id 企业ID
	 * @param size 企业不同类型文件占用空间
	 * @return 0表示成功，非0表示失败
	 */
	public int getTypeUseSize(long org_id, TreeMap<Byte, Long> size) {
		return getTypeUseSize(org_id, size, 10000, true);
	}
	
	/**
	 * 企业文件类型空间占用
	 * @param org_id 企业ID
	 * @param size 企业不同类型文件占用空间
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int getTypeUseSize(long org_id, TreeMap<Byte, Long> size, int timeout, boolean session) {
		// Pack, invoke, and decode into size.
		ResponseNode responseNode = invoke("CloudDisk", "getTypeUseSize", __packGetTypeUseSize(org_id), timeout, session);
		return __unpackGetTypeUseSize(responseNode, size);
	}

	/**
	 * 企业文件类型空间占用
	 * @param org_id 企业ID
	 * @param getTypeUseSizeCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_getTypeUseSize(long org_id, GetTypeUseSizeCallback getTypeUseSizeCallback) {
		return async_getTypeUseSize(org_id, getTypeUseSizeCallback, 10000, true);
	}

	/**
	 * 企业文件类型空间占用
	 * @param org_id 企业ID
	 * @param getTypeUseSizeCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_getTypeUseSize(long org_id, GetTypeUseSizeCallback getTypeUseSizeCallback, int timeout, boolean session) {
		// Same request bytes as the blocking form.
		return asyncCall("CloudDisk", "getTypeUseSize", __packGetTypeUseSize(org_id), getTypeUseSizeCallback, timeout, session);
	}
	
	public static byte[] __packGetOrgAllShareData(long org_id) {
		PackData packData = new PackData();
		// The value's size plus the count and tag bytes.
		byte[] b = new byte[PackData.getSize(org_id) + 1 + 1];
		packData.resetOutBuff(b);
		packData.packByte((byte)1);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		return b;
	}

	/**
	 * Appends CloudDiskOrgShareGroupInfo entries from one required list to group_infos.
	 */
	public static int __unpackGetOrgAllShareData(ResponseNode responseNode, ArrayList<CloudDiskOrgShareGroupInfo> group_infos) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		int ackcode = -90006;
		try {
			ackcode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte numOfField = packData.unpackByte();
			if (numOfField < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int length = packData.unpackInt();
			// The count is bounded before capacity is reserved.
			if (length > 10485760 || length < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			group_infos.ensureCapacity(length);
			for (int i=0; i<length; ++i) {
				CloudDiskOrgShareGroupInfo temp = new CloudDiskOrgShareGroupInfo();
				// Each entry decodes itself from the shared stream.
				temp.unpackData(packData);
				group_infos.add(temp);
			}
		} catch (PackException e) {
			// Entries appended before a failure remain in group_infos.
			if (ackcode != 0) {
				return ackcode;
			}
			return -90006;
		}
		return ackcode;
	}

	/**
	 * 获取企业所有共享数据
	 * @param org_id 企业ID
	 * @param group_infos 共享分组列表
	 * @return 0表示成功，非0表示失败
	 */
	public int getOrgAllShareData(long org_id, ArrayList<CloudDiskOrgShareGroupInfo> group_infos) {
		return getOrgAllShareData(org_id, group_infos, 10000, true);
	}
	
	/**
	 * 获取企业所有共享数据
	 * @param org_id 企业ID
	 * @param group_infos 共享分组列表
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int getOrgAllShareData(long org_id, ArrayList<CloudDiskOrgShareGroupInfo> group_infos, int timeout, boolean session) {
		// Pack, invoke, and decode into group_infos.
		ResponseNode responseNode = invoke("CloudDisk", "getOrgAllShareData", __packGetOrgAllShareData(org_id), timeout, session);
		return __unpackGetOrgAllShareData(responseNode, group_infos);
	}

	/**
	 * 获取企业所有共享数据
	 * @param org_id 企业ID
	 * @param getOrgAllShareDataCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_getOrgAllShareData(long org_id, GetOrgAllShareDataCallback getOrgAllShareDataCallback) {
		return async_getOrgAllShareData(org_id, getOrgAllShareDataCallback, 10000, true);
	}

	/**
	 * 获取企业所有共享数据
	 * @param org_id 企业ID
	 * @param getOrgAllShareDataCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_getOrgAllShareData(long org_id, GetOrgAllShareDataCallback getOrgAllShareDataCallback, int timeout, boolean session) {
		// Same request bytes as the blocking form.
		return asyncCall("CloudDisk", "getOrgAllShareData", __packGetOrgAllShareData(org_id), getOrgAllShareDataCallback, timeout, session);
	}
	
	public static byte[] __packModifyOrgShareCreator(long org_id, long old_id, String new_id) {
		PackData packData = new PackData();
		// Each 1 + 1 is a count or tag byte next to a value: count and org_id tag, old_id tag,
		// new_id tag; getSize supplies the values.
		byte[] b = new byte[PackData.getSize(org_id) + 1 + 1 + PackData.getSize(old_id) + 1 + 1 + PackData.getSize(new_id)];
		packData.resetOutBuff(b);
		// Three fields: two longs and a string.
		packData.packByte((byte)3);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		packData.packByte((byte)2);
		packData.packLong(old_id);
		packData.packByte((byte)3);
		packData.packString(new_id);
		return b;
	}

	/**
	 * Reads only the result int.
	 */
	public static int __unpackModifyOrgShareCreator(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try {
			return packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * 修改共享文件创建者
	 * @param org_id 企业ID
	 * @param old_id 老员工ID
	 * @param new_id 新员工ID
	 * @return 0表示成功，非0表示失败
	 */
	public int modifyOrgShareCreator(long org_id, long old_id, String new_id) {
		return modifyOrgShareCreator(org_id, old_id, new_id, 10000, true);
	}
	
	/**
	 * 修改共享文件创建者
	 * @param org_id 企业ID
	 * @param old_id 老员工ID
	 * @param new_id 新员工ID
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int modifyOrgShareCreator(long org_id, long old_id, String new_id, int timeout, boolean session) {
		// Pack, invoke, and decode of the result code.
		ResponseNode responseNode = invoke("CloudDisk", "modifyOrgShareCreator", __packModifyOrgShareCreator(org_id, old_id, new_id), timeout, session);
		return __unpackModifyOrgShareCreator(responseNode);
	}

	/**
	 * 修改共享文件创建者
	 * @param org_id 企业ID
	 * @param old_id 老员工ID
	 * @param new_id 新员工ID
	 * @param modifyOrgShareCreatorCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_modifyOrgShareCreator(long org_id, long old_id, String new_id, ModifyOrgShareCreatorCallback modifyOrgShareCreatorCallback) {
		return async_modifyOrgShareCreator(org_id, old_id, new_id, modifyOrgShareCreatorCallback, 10000, true);
	}

	/**
	 * 修改共享文件创建者
	 * @param org_id 企业ID
	 * @param old_id 老员工ID
	 * @param new_id 新员工ID
	 * @param modifyOrgShareCreatorCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_modifyOrgShareCreator(long org_id, long old_id, String new_id, ModifyOrgShareCreatorCallback modifyOrgShareCreatorCallback, int timeout, boolean session) {
		// Same request bytes as the blocking form.
		return asyncCall("CloudDisk", "modifyOrgShareCreator", __packModifyOrgShareCreator(org_id, old_id, new_id), modifyOrgShareCreatorCallback, timeout, session);
	}
	
	public static byte[] __packGetOrgExtInfos(long org_id) {
		PackData packData = new PackData();
		// The value's size plus the count and tag bytes.
		byte[] b = new byte[PackData.getSize(org_id) + 1 + 1];
		packData.resetOutBuff(b);
		packData.packByte((byte)1);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		return b;
	}

	/**
	 * total is a required long and is set before the list is read, so it keeps its value if the
	 * list then fails.
	 */
	public static int __unpackGetOrgExtInfos(ResponseNode responseNode, MutableLong total, ArrayList<CloudDiskExtInfo> extInfos) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		int ackcode = -90006;
		try {
			ackcode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte numOfField = packData.unpackByte();
			// Both total and the list must be declared.
			if (numOfField < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			total.set(packData.unpackLong());
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int length = packData.unpackInt();
			// The list length is bounded before capacity is reserved.
			if (length > 10485760 || length < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			extInfos.ensureCapacity(length);
			for (int i=0; i<length; ++i) {
				CloudDiskExtInfo temp = new CloudDiskExtInfo();
				// Each CloudDiskExtInfo decodes itself from the shared stream.
				temp.unpackData(packData);
				extInfos.add(temp);
			}
		} catch (PackException e) {
			// A nonzero service code takes precedence over the decode error.
			if (ackcode != 0) {
				return ackcode;
			}
			return -90006;
		}
		return ackcode;
	}

	/**
	 * 组织所有档案额外信息
	 * @param org_id 机构ID
	 * @param total 总共多少个
	 * @param extInfos 档案额外信息列表
	 * @return 0表示成功，非0表示失败
	 */
	public int getOrgExtInfos(long org_id, MutableLong total, ArrayList<CloudDiskExtInfo> extInfos) {
		return getOrgExtInfos(org_id, total, extInfos, 10000, true);
	}
	
	/**
	 * 组织所有档案额外信息
	 * @param org_id 机构ID
	 * @param total 总共多少个
	 * @param extInfos 档案额外信息列表
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int getOrgExtInfos(long org_id, MutableLong total, ArrayList<CloudDiskExtInfo> extInfos, int timeout, boolean session) {
		// Pack, invoke, and decode into total and extInfos.
		ResponseNode responseNode = invoke("CloudDisk", "getOrgExtInfos", __packGetOrgExtInfos(org_id), timeout, session);
		return __unpackGetOrgExtInfos(responseNode, total, extInfos);
	}

	/**
	 * 组织所有档案额外信息
	 * @param org_id 机构ID
	 * @param getOrgExtInfosCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_getOrgExtInfos(long org_id, GetOrgExtInfosCallback getOrgExtInfosCallback) {
		return async_getOrgExtInfos(org_id, getOrgExtInfosCallback, 10000, true);
	}

	/**
	 * 组织所有档案额外信息
	 * @param org_id 机构ID
	 * @param getOrgExtInfosCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_getOrgExtInfos(long org_id, GetOrgExtInfosCallback getOrgExtInfosCallback, int timeout, boolean session) {
		// Same request bytes as the blocking form; the callback gets the reply.
		return asyncCall("CloudDisk", "getOrgExtInfos", __packGetOrgExtInfos(org_id), getOrgExtInfosCallback, timeout, session);
	}
}
