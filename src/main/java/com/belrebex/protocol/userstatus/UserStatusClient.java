/*
 * Client stub for the "UserStatus" service's checkOrgUserStatus and getUserStatus calls. For each
 * call, a static __pack method builds the request bytes and invoke or asyncCall from AaceCaller
 * sends them. A static __unpack method then turns the ResponseNode into a return code plus output
 * values, and the async callbacks reuse the same __unpack methods. A single shared instance is
 * reached through get().
 */
package com.belrebex.protocol.userstatus;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class UserStatusClient extends AaceCaller
{
    /**
     * Lock and volatile field for lazy creation of the one instance in get(); volatile lets the
     * unlocked first check see a fully published instance.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile UserStatusClient uniqInstance = null;

    public static UserStatusClient get()
    {
        if (null != uniqInstance)
        {
            return uniqInstance;
        }

        uniqLock_.lock();
        // Checked again under the lock, because another thread may have created the instance
        // between the first check and lock().
        if (null != uniqInstance)
        {
            uniqLock_.unlock();
            return uniqInstance;
        }

        uniqInstance = new UserStatusClient();
        uniqLock_.unlock();

        return uniqInstance;
    }

    public static byte[] __packCheckOrgUserStatus(long org, long seq)
    {
        PackData __p = new PackData();
        // 3 bytes are the header and the two field type bytes; PackData writes into this array,
        // which is then returned as the request.
        byte[] __data = new byte[3 + PackData.getSize(org) + PackData.getSize(seq)];
        __p.resetOutBuff(__data);

        // header
        __p.packByte( (byte) 2 );

        // field type
        __p.packByte( (byte) 2 );

        // field value
        __p.packLong( org );

        // field type
        __p.packByte( (byte) 2 );

        // field value
        __p.packLong( seq );

        return __data;
    }

    public static int __unpackCheckOrgUserStatus(ResponseNode rsp, ArrayList<USInfo> uinfo, MutableLong now)
    {
        // A nonzero transport return code is passed back at once, and the outputs are left
        // untouched.
        int retcode = rsp.getRetcode();
        if (retcode != 0) return retcode;

        PackData __p = new PackData();

        __p.resetInBuff(rsp.getRspdata());

        try {
            // The body starts with the service's own return code; if even that int cannot be read,
            // the result is -90006.
            retcode = __p.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // fetch header
            if (__p.unpackByte() < 2)
                throw new PackException( 3, "PACK_LENGTH_ERROR" );
    
            // check field type
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 4))
                throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
            int uinfo_sz_ = __p.unpackInt();
            // List counts outside 0 to 10485760 are rejected before any capacity is reserved.
            if ((uinfo_sz_ > 10485760) || (uinfo_sz_ < 0))
                throw new PackException( 3, "PACK_LENGTH_ERROR" );
            // Entries are appended to the caller's list, which is not cleared first; on a decode
            // error the entries read so far remain in it.
            uinfo.ensureCapacity(uinfo_sz_);
            for (int uinfo_sz__i = 0; uinfo_sz__i < uinfo_sz_; ++uinfo_sz__i) {
                USInfo uinfo_unit_ = new USInfo();
                uinfo_unit_.unpackData(__p);
                uinfo.add(uinfo_unit_);
            }
    
            // check field type
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
                throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
            now.set(__p.unpackLong());
    
        } catch (PackException e) {
            // A decode error overrides only a zero service code: a body with retcode 5 and a
            // broken list still returns 5, while retcode 0 with a broken list returns -90006.
            if (retcode == 0) {
                retcode = -90006;
            }
        }

        return retcode;
    }

    public int checkOrgUserStatus(long org, long seq, ArrayList<USInfo> uinfo, MutableLong now)
    {
        // Defaults to a timeout of 10000 and a blocking call.
        return checkOrgUserStatus(org, seq, uinfo, now, 10000, true);
    }

    public int checkOrgUserStatus(long org, long seq, ArrayList<USInfo> uinfo, MutableLong now, int timeout, boolean blocking)
    {
        return __unpackCheckOrgUserStatus(invoke("UserStatus", "checkOrgUserStatus", __packCheckOrgUserStatus(org, seq), timeout, blocking), uinfo, now);
    }

    /**
     * Uses the same defaults as the blocking form and returns whatever asyncCall returns; the
     * callback decodes the response with __unpackCheckOrgUserStatus.
     */
    public boolean async_checkOrgUserStatus(long org, long seq, CheckOrgUserStatusCallback callback)
    {
        return async_checkOrgUserStatus(org, seq, callback, 10000, true);
    }

    public boolean async_checkOrgUserStatus(long org, long seq, CheckOrgUserStatusCallback callback, int timeout, boolean asyn)
    {
        return asyncCall("UserStatus", "checkOrgUserStatus", __packCheckOrgUserStatus(org, seq), callback, timeout, asyn);
    }

    public static byte[] __packGetUserStatus(long seq, String uid)
    {
        PackData __p = new PackData();
        // As in __packCheckOrgUserStatus, 3 covers the header and the two type bytes; here the
        // second field is the uid string, type 3.
        byte[] __data = new byte[3 + PackData.getSize(seq) + PackData.getSize(uid)];
        __p.resetOutBuff(__data);

        // header
        __p.packByte( (byte) 2 );

        // field type
        __p.packByte( (byte) 2 );

        // field value
        __p.packLong( seq );

        // field type
        __p.packByte( (byte) 3 );

        // field value
        __p.packString( uid );

        return __data;
    }

    public static int __unpackGetUserStatus(ResponseNode rsp, USInfo uinfo)
    {
        int retcode = rsp.getRetcode();
        if (retcode != 0) return retcode;

        PackData __p = new PackData();

        __p.resetInBuff(rsp.getRspdata());

        try {
            retcode = __p.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // fetch header
            if (__p.unpackByte() < 1)
                throw new PackException( 3, "PACK_LENGTH_ERROR" );
    
            // The response carries one struct field of type 6, whose content USInfo.unpackData
            // reads into the given record.
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 6))
                throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
            if (null == uinfo) {
                uinfo = new USInfo();
            }
            uinfo.unpackData(__p);
    
        } catch (PackException e) {
            // Same rule as in the list call: a decode error turns only a zero service code into
            // -90006.
            if (retcode == 0) {
                retcode = -90006;
            }
        }

        return retcode;
    }

    public int getUserStatus(long seq, String uid, USInfo uinfo)
    {
        return getUserStatus(seq, uid, uinfo, 10000, true);
    }

    public int getUserStatus(long seq, String uid, USInfo uinfo, int timeout, boolean blocking)
    {
        return __unpackGetUserStatus(invoke("UserStatus", "getUserStatus", __packGetUserStatus(seq, uid), timeout, blocking), uinfo);
    }

    public boolean async_getUserStatus(long seq, String uid, GetUserStatusCallback callback)
    {
        return async_getUserStatus(seq, uid, callback, 10000, true);
    }

    public boolean async_getUserStatus(long seq, String uid, GetUserStatusCallback callback, int timeout, boolean asyn)
    {
        return asyncCall("UserStatus", "getUserStatus", __packGetUserStatus(seq, uid), callback, timeout, asyn);
    }

}
