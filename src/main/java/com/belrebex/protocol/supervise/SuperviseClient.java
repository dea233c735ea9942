/*
 * Client for the Supervise service's myCount call, shared through the single lazily created
 * instance that get returns. The blocking myCount packs uid and the client-type list with
 * __packMyCount, sends the bytes through the inherited invoke, and decodes the reply into the
 * caller's output objects with __unpackMyCount. async_myCount packs the same bytes and hands them
 * to asyncCall with a MyCountCallback, whose __process runs __unpackMyCount itself. Packing and
 * unpacking are static, so the callback can use them without an instance.
 */
package com.belrebex.protocol.supervise;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SuperviseClient extends AaceCaller
{
	private static  ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile SuperviseClient uniqInstance = null;

	/**
	 * Double-checked lazy singleton; the field is volatile, and the early return at the second
	 * check releases the lock.
	 */
	public static SuperviseClient get(){
		if( uniqInstance != null )
			return uniqInstance;

		uniqLock_.lock();

		if( uniqInstance != null )
		{
			uniqLock_.unlock();
			return uniqInstance;
		}

		// Runs at most once, with the lock held and the field seen as null under that lock.
		uniqInstance = new SuperviseClient();
		uniqLock_.unlock();

		return uniqInstance;
	}
	
	/**
	 * 获取我的督办中各类别的数量
	 *
	 */
	public static byte[] __packMyCount(
			long uid,
			ArrayList<String> clientTypes)
  {
		// compute buffer size
		int __s = 4;

		// The starting value 4 counts the bytes written outside the values: the field-count byte,
		// uid's type byte, and the two type bytes before the list.
		__s += PackData.getSize(uid);
		// A null list costs one byte, matching the single zero byte written for it below. An empty
		// list pays for its encoded size of zero instead.
		if (clientTypes == null)
			__s += 1;
		else
		{
			__s += PackData.getSize(clientTypes.size());
			for (int i=0; i<clientTypes.size(); i++)
				__s += PackData.getSize(clientTypes.get(i));
		}

		PackData outPak = new PackData();
		byte[] __b = new byte[__s];
		outPak.resetOutBuff(__b);

		// The first byte says two fields follow. The second is the type byte that precedes every
		// long in this package, here uid.
		outPak.packByte((byte)2);
		outPak.packByte((byte)2);
		
		// pack uid
		outPak.packLong(uid);

		// pack client_types
		outPak.packByte((byte)4);
		// List header: the array type byte, then the element type byte that precedes strings
		// elsewhere in this package.
		outPak.packByte((byte)3);
		if (clientTypes == null)
			outPak.packByte((byte)0);
		else
		{
			outPak.packInt(clientTypes.size());
			for (int i=0; i<clientTypes.size(); i++)
				outPak.packString(clientTypes.get(i));
		}

    // The buffer has exactly the size summed above, so any change to the writes must be matched in
    // that sum.
    return __b;
  }
	
	public static int __unpackMyCount(ResponseNode rspNode,
          SuperviseMyCountVo rspdata_value /* out */,
          MutableString errmsg_monitor /* out */)
  {
		final byte __tag_length = (byte)2;
    
    int retcode;
    // A nonzero code already on the response node is returned unchanged, and neither output is
    // touched.
    if ((retcode= rspNode.getRetcode())!= 0)
      return retcode;

    PackData inPack = new PackData();
    inPack.resetInBuff(rspNode.getRspdata());

    // From here retcode holds the code read from the payload, replacing the zero taken from the
    // node.
    try {
      // unpack error code
      retcode = inPack.unpackInt();

      // protocol tag length
      if (inPack.unpackByte() < __tag_length)
        throw new PackException(3, "PACK_LENGTH_ERROR");

      // unpack rspdata
      if (PackData.matchType(inPack.unpackFieldType().baseType_, (byte)6))
      {
      	// With a null rspdata_value the struct is still decoded into a throwaway object. This
      	// leaves the reader at the right position for errmsg_monitor, but the counts are lost.
      	SuperviseMyCountVo rspdata_rec = rspdata_value;
      	if (rspdata_rec == null)
      		rspdata_rec = new SuperviseMyCountVo();
        
        rspdata_rec.unpackData(inPack);
      }
      else
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");

      // unpack errmsg_monitor
      if (PackData.matchType(inPack.unpackFieldType().baseType_, (byte)3))
        errmsg_monitor.set(inPack.unpackString());
      else
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
      // A decoding failure becomes -90006 only when the payload code was zero or never read. For
      // example, a payload code of 1204 followed by a bad struct type byte still returns 1204.
      if (retcode == 0)
        retcode = -90006;
    }

    return retcode;
  }
	/**
	 * Uses a timeout of 10000 with retry enabled and returns whatever __unpackMyCount yields.
	 */
	public int myCount(long uid,
          ArrayList<String> clientTypes,
          SuperviseMyCountVo rspdata_value /* out */,
          MutableString errmsg_monitor /* out */)
  {
		return myCount(uid, clientTypes, rspdata_value, errmsg_monitor, 10000, true);
  }
	
	public int myCount(long uid,
          ArrayList<String> clientTypes,
          SuperviseMyCountVo rspdata_value /* out */,
          MutableString errmsg_monitor /* out */,
          int timeout, boolean needretry)
  {
		byte[] __data__ = __packMyCount(uid, clientTypes);
		ResponseNode __rsp__ = invoke("Supervise", "myCount", __data__, timeout, needretry);
		return __unpackMyCount(__rsp__, rspdata_value, errmsg_monitor);
  }
	
	/**
	 * Returns asyncCall's boolean directly. The decoded code and counts reach callback.process
	 * through the callback's __process.
	 */
	public boolean async_myCount(long uid,
            ArrayList<String> clientTypes,
            MyCountCallback callback)
  {
		return async_myCount(uid, clientTypes, callback, 10000, true);
  }
	
	public boolean async_myCount(long uid,
            ArrayList<String> clientTypes,
            MyCountCallback callback,
            int timeout, boolean needretry)
  {
		return asyncCall("Supervise", "myCount", __packMyCount(uid, clientTypes), callback, timeout, needretry);
  }
}
