/*
 * Client for the remote WebShortcutService. Each of its three operations has three parts: a static
 * pack method that builds the request bytes, a blocking method that sends them through invoke and
 * decodes the reply, and an async variant that hands the same bytes to asyncCall with a typed
 * callback. Static unpack methods turn a ResponseNode into an int result, and for the two query
 * operations they also fill a list supplied by the caller. The short overloads use a 10000 timeout
 * and sendflag true. get() returns one shared instance.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Web快捷方式服务WebShortcutService客户端
 */
public class WebShortcutServiceClient extends AaceCaller
{
	/**
	 * Guards creation of the shared instance in get(). Marking uniqInstance volatile lets the
	 * unlocked fast-path read see a fully constructed object.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();

	private static volatile WebShortcutServiceClient uniqInstance = null;

	/**
	 * Double-checked lazy creation. The first check skips locking once the instance exists; the
	 * second, made under the lock, stops two threads that both saw null from each building one.
	 */
	public static WebShortcutServiceClient get()
	{
		if (uniqInstance != null)
			return uniqInstance;

		WebShortcutServiceClient.uniqLock_.lock();

		if (uniqInstance != null)
		{
			WebShortcutServiceClient.uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new WebShortcutServiceClient();

		WebShortcutServiceClient.uniqLock_.unlock();

		return uniqInstance;
	}

	/**
	 * Request layout: a field-count byte of 3, then companyId and uid each tagged 2, and
	 * deviceInfo tagged 3. The +4 in __size covers that count byte plus the three tags, since
	 * getSize measures values only.
	 */
	public static byte[] __packGetShowWebShortcutByUid(long companyId,long uid, String deviceInfo)
	{
		PackData __p = new PackData();
		int __size = __p.getSize(companyId)+4
				+ __p.getSize(uid)
				+ __p.getSize(deviceInfo);
		byte[] __b = new byte[__size];
		__p.resetOutBuff(__b);

		 __p.packByte((byte)3);

		 __p.packByte((byte)2);
		 __p.packLong(companyId);

		 __p.packByte((byte)2);
		 __p.packLong(uid);

		 __p.packByte((byte)3);
		 __p.packString(deviceInfo);
		return __b;
	}

	public int getShowWebShortcutByUid(long companyId,long uid, String deviceInfo,ArrayList<WebAppShortcutATO> webShortcutList) 
	{
		return this.getShowWebShortcutByUid(companyId,uid, deviceInfo,webShortcutList,10000 ,true);
	}

	public int getShowWebShortcutByUid(long companyId,long uid, String deviceInfo,ArrayList<WebAppShortcutATO> webShortcutList, int timeout ,boolean sendflag)
	{
		// Packs the request, sends it synchronously through invoke, then decodes the reply into
		// webShortcutList. The result is the transport code if the call failed, otherwise the
		// service's own code.
		return __unpackGetShowWebShortcutByUid(invoke("WebShortcutService", "getShowWebShortcutByUid", __packGetShowWebShortcutByUid(companyId,uid, deviceInfo) , timeout , sendflag),webShortcutList);
	}
	
	/**
	 * A nonzero transport retcode is returned as is, leaving the list untouched. Otherwise the
	 * body holds the service's int result, a field-count byte of at least 1, a list tag of 4 and
	 * an element count. After those come that many WebAppShortcutATO records, each appended to the
	 * caller's list.
	 */
	public static int __unpackGetShowWebShortcutByUid(ResponseNode __rn, ArrayList<WebAppShortcutATO> webShortcutList)
    {
        if (__rn.getRetcode() != 0)
            return __rn.getRetcode() ;
        PackData __p = new PackData();
        __p.resetInBuff(__rn.getRspdata());
        int __retcode=0;

        try
        {
            __retcode = __p.unpackInt();
            int __len = __p.unpackByte();
            if (__len < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if(!PackData.matchType(__p.unpackFieldType().baseType_ ,(byte) 4))
            {
            	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int __len_list_webAppShortcutATO = __p.unpackInt();
            // Rejects negative counts and counts above 10485760 before ensureCapacity, so a
            // corrupt count cannot trigger a huge allocation.
            if (__len_list_webAppShortcutATO > 10485760 || __len_list_webAppShortcutATO < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            webShortcutList.ensureCapacity(__len_list_webAppShortcutATO);
            for(int i = 0; i < __len_list_webAppShortcutATO; ++i)
            {
            	WebAppShortcutATO webAppShortcutATO = new WebAppShortcutATO();
            	webAppShortcutATO.unpackData(__p);
                webShortcutList.add(webAppShortcutATO);
            }

            return __retcode;
        }
        catch (PackException __pe)
        {
            // On a decode failure, the service's result is kept if it was already read as nonzero;
            // otherwise -90006 is returned. For example, a result of 0 followed by a bad tag
            // yields -90006. Records appended before the failure remain in the list.
            return (__retcode!=0) ? __retcode : -90006 ;
        }
    }
	
	public boolean async_getShowWebShortcutByUid(long companyId,long uid, String deviceInfo,GetShowWebShortcutByUidCallback callback)
	{
		return this.async_getShowWebShortcutByUid(companyId,uid,deviceInfo,callback,10000,true);
	}
	
	/**
	 * Sends the same request bytes as the blocking call but returns at once with asyncCall's
	 * boolean; the outcome arrives later through the callback.
	 */
	public boolean async_getShowWebShortcutByUid(long companyId,long uid, String deviceInfo,GetShowWebShortcutByUidCallback callback , int timeout , boolean sendflag)
	{
	    return asyncCall("WebShortcutService", "getShowWebShortcutByUid", __packGetShowWebShortcutByUid(companyId,uid,deviceInfo), callback, timeout , sendflag);
	}
	
	/**
	 * Same layout and sizing as __packGetShowWebShortcutByUid; only the method name passed to
	 * invoke differs.
	 */
	public static byte[] __packGetAllWebShortcutByUid(long companyId,long uid, String deviceInfo)
	{
		PackData __p = new PackData();
		int __size = __p.getSize(companyId)+4
				+ __p.getSize(uid)
				+ __p.getSize(deviceInfo);
		byte[] __b = new byte[__size];
		__p.resetOutBuff(__b);

		 __p.packByte((byte)3);

		 __p.packByte((byte)2);
		 __p.packLong(companyId);

		 __p.packByte((byte)2);
		 __p.packLong(uid);

		 __p.packByte((byte)3);
		 __p.packString(deviceInfo);
		return __b;
	}

	public int getAllWebShortcutByUid(long companyId,long uid, String deviceInfo,ArrayList<WebAppShortcutATO> webShortcutList)
	{
		return this.getAllWebShortcutByUid(companyId,uid,deviceInfo,webShortcutList,10000,true);
	}
	
	public int getAllWebShortcutByUid(long companyId,long uid, String deviceInfo,ArrayList<WebAppShortcutATO> webShortcutList , int timeout ,boolean sendflag) 
	{
		return __unpackGetAllWebShortcutByUid(invoke("WebShortcutService", "getAllWebShortcutByUid", __packGetAllWebShortcutByUid(companyId,uid, deviceInfo) , timeout , sendflag),webShortcutList);
	}


	/**
	 * Same reply layout, length limit and error handling as __unpackGetShowWebShortcutByUid.
	 */
	public static int __unpackGetAllWebShortcutByUid(ResponseNode __rn, ArrayList<WebAppShortcutATO> webShortcutList)
    {
        if (__rn.getRetcode() != 0)
            return __rn.getRetcode() ;
        PackData __p = new PackData();
        __p.resetInBuff(__rn.getRspdata());
        int __retcode=0;

        try
        {
            __retcode = __p.unpackInt();
            int __len = __p.unpackByte();
            if (__len < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if(!PackData.matchType(__p.unpackFieldType().baseType_ ,(byte) 4))
            {
            	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int __len_list_webAppShortcutATO = __p.unpackInt();
            if (__len_list_webAppShortcutATO > 10485760 || __len_list_webAppShortcutATO < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            webShortcutList.ensureCapacity(__len_list_webAppShortcutATO);
            for(int i = 0; i < __len_list_webAppShortcutATO; ++i)
            {
            	WebAppShortcutATO webAppShortcutATO = new WebAppShortcutATO();
            	webAppShortcutATO.unpackData(__p);
                webShortcutList.add(webAppShortcutATO);
            }

            return __retcode;
        }
        catch (PackException __pe)
        {
            return (__retcode!=0) ? __retcode : -90006 ;
        }
    }
	
	public boolean async_getAllWebShortcutByUid(long companyId,long uid, String deviceInfo,GetAllWebShortcutByUidCallback callback)
	{
		return this.async_getAllWebShortcutByUid(companyId,uid, deviceInfo,callback,10000,true);
	}

	public boolean async_getAllWebShortcutByUid(long companyId,long uid, String deviceInfo,GetAllWebShortcutByUidCallback callback , int timeout , boolean sendflag)
	{
		return asyncCall("WebShortcutService", "getAllWebShortcutByUid", __packGetAllWebShortcutByUid(companyId,uid, deviceInfo), callback , timeout , sendflag);
	}
	
	/**
	 * Four fields, so the count byte is 4: companyId and uid tagged 2, deviceInfo tagged 3, then
	 * shortcutIds as a list tag 4 followed by an element tag 2. The +6 covers the count byte, the
	 * four field tags and the element tag.
	 */
	public static byte[] __packSaveWebShortcutByUid(long companyId,long uid, String deviceInfo,ArrayList<Long> shortcutIds)
	{
		PackData __p = new PackData();
		int __size = __p.getSize(companyId)+6
				+ __p.getSize(uid)
				+ __p.getSize(deviceInfo);
        // A null list is sent as a single zero byte, counted here as 1. Otherwise the list adds
        // its int length plus each long; e.g. two ids add getSize(2) plus two getSize(long) terms.
        if (null == shortcutIds)
        {
            __size += 1;
        }
        else
        {
            __size += __p.getSize(shortcutIds.size());
			for(int i = 0; i < shortcutIds.size(); ++i)
			{
				 __size += __p.getSize(shortcutIds.get(i));
			}
        }
		byte[] __b = new byte[__size];
		__p.resetOutBuff(__b);

		 __p.packByte((byte)4);

		 __p.packByte((byte)2);
		 __p.packLong(companyId);

		 __p.packByte((byte)2);
		 __p.packLong(uid);

		 __p.packByte((byte)3);
		 __p.packString(deviceInfo);

		 __p.packByte((byte)4);
		 __p.packByte((byte)2);
         // Null writes the zero byte reserved above, whereas an empty non-null list writes an int
         // length of 0.
         if (null == shortcutIds)
         {
             __p.packByte((byte)0);
         }
         else
         {
             __p.packInt(shortcutIds.size());
             for(int i = 0; i < shortcutIds.size(); ++i)
             {
                 __p.packLong(shortcutIds.get(i));
             }
         }
		return __b;
	}

	public int saveWebShortcutByUid(long companyId,long uid, String deviceInfo,ArrayList<Long> shortcutIds)
	{
		return this.saveWebShortcutByUid(companyId,uid,deviceInfo,shortcutIds,10000,true);
	}
	
	public int saveWebShortcutByUid(long companyId,long uid, String deviceInfo,ArrayList<Long> shortcutIds , int timeout ,boolean sendflag) 
	{
		return __unpackSaveWebShortcutByUid(invoke("WebShortcutService", "saveWebShortcutByUid", __packSaveWebShortcutByUid(companyId,uid, deviceInfo,shortcutIds) , timeout , sendflag));
	}


	/**
	 * The reply to save carries only the service's int result. A transport error is returned
	 * unchanged, and a PackException while reading the int maps to -90006.
	 */
	public static int __unpackSaveWebShortcutByUid(ResponseNode __rn)
    {
        if (__rn.getRetcode() != 0)
            return __rn.getRetcode() ;
        PackData __p = new PackData();
        __p.resetInBuff(__rn.getRspdata());
        try
        {
            return __p.unpackInt();
        }
        catch (PackException __pe)
        {
            return -90006 ;
        }
    }
	
	public boolean async_saveWebShortcutByUid(long companyId,long uid, String deviceInfo,ArrayList<Long> shortcutIds,SaveWebShortcutByUidCallback callback)
	{
		return this.async_saveWebShortcutByUid(companyId,uid, deviceInfo,shortcutIds,callback,10000,true);
	}

	public boolean async_saveWebShortcutByUid(long companyId,long uid, String deviceInfo,ArrayList<Long> shortcutIds,SaveWebShortcutByUidCallback callback , int timeout , boolean sendflag)
	{
		return asyncCall("WebShortcutService", "saveWebShortcutByUid", __packSaveWebShortcutByUid(companyId,uid, deviceInfo,shortcutIds), callback , timeout , sendflag);
	}
}
