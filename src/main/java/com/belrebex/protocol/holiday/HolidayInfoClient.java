/*
 * Client stubs for a remote "HolidayInfo" service, reached through one lazily created shared
 * instance from get(). Each operation has three parts: a static pack method that encodes the
 * arguments into an exactly sized byte array, an instance method that passes those bytes to the
 * inherited invoke with the service name, method name, timeout and retry flag, and a static unpack
 * method that turns the ResponseNode into an int result and fills a holder the caller passes in.
 * The short overloads use a 10000 timeout with retry on. Every unpack method returns a nonzero
 * transport retcode unchanged, then reads a leading int as the service result, then reads any
 * typed payload.
 */
package com.belrebex.protocol.holiday;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.protocol.holidaystruct.HolidayBasicInfo;
import com.belrebex.protocol.holidaystruct.HolidayDesc;
import com.belrebex.protocol.holidaystruct.HolidayDetail;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class HolidayInfoClient extends AaceCaller
{
	/**
	 * Guards only the first creation in get(); later calls return without locking.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile, so a thread on the unlocked fast path in get() sees a fully constructed instance,
	 * not just a non-null reference.
	 */
	private static volatile HolidayInfoClient uniqInstance = null;
	public static HolidayInfoClient get()
	{
		if(uniqInstance != null) return uniqInstance;

		uniqLock_.lock();
		// Checked again under the lock because another thread may have created the instance while
		// this one waited, which would otherwise build a second client.
		if(uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new HolidayInfoClient();
		uniqLock_.unlock();

		return uniqInstance;
	}

	/**
	 * The first byte is the field count (1), the second is the type tag before the struct, and the
	 * rest is the struct's own encoding; the array is sized 2 + desc.size() with no spare room.
	 */
	public static byte[] __packAddHolidayDesc(HolidayDesc desc)
	{
		PackData packet = new PackData();
		byte param[] = new byte[2 + desc.size()];
		packet.resetOutBuff(param);
		packet.packByte((byte)1);
		packet.packByte((byte)6);
		desc.packData(packet);
		return param;
	}

	/**
	 * -90006 means the response body could not yield its leading int. A nonzero retcode skips
	 * decoding, so the caller cannot tell transport codes from service codes by value alone.
	 */
	public static int __unpackAddHolidayDesc(ResponseNode answer)
	{
		int ret = answer.getRetcode();
		if(ret != 0) return ret;

		PackData packet = new PackData();
		packet.resetInBuff(answer.getRspdata());
		try{
			ret = packet.unpackInt();
		}catch (PackException e){
			return -90006;
		}
		return ret;
	}

	public int addHolidayDesc(HolidayDesc desc)
	{
		return addHolidayDesc(desc, 10000, true);
	}

	public int addHolidayDesc(HolidayDesc desc, int timeout, boolean retry)
	{
		ResponseNode answer = invoke("HolidayInfo", "addHolidayDesc",
				__packAddHolidayDesc(desc), timeout, retry);
		return __unpackAddHolidayDesc(answer);
	}

	/**
	 * Arguments are written in order as start (long), end (long), then flag. A tag byte precedes
	 * each value, matching the tag 2 that this file writes before every long.
	 */
	public static byte[] __packGetHolidayInfos(long start, long end, boolean flag)
	{
		PackData packet = new PackData();
		// field count; the trailing bool is only packed when it is true
		byte exField = flag ? (byte)3 : (byte)2;
		int param_size = 2 + 1 + PackData.getSize(start) + 1 + PackData.getSize(end);
		// The bool field adds two bytes, one for its tag and one for the value written by
		// packBool.
		if(exField != 2) param_size += 2;

		byte param[] = new byte[param_size];
		packet.resetOutBuff(param);
		packet.packByte(exField);
		packet.packByte((byte)2);
		packet.packLong(start);
		packet.packByte((byte)2);
		packet.packLong(end);
		if(exField != 2){
			packet.packByte((byte)1);
			packet.packBool(flag);
		}
		return param;
	}

	/**
	 * Results are appended to infos, which is never cleared. On a decode error partway through the
	 * loop, the elements already read stay in the list.
	 */
	public static int __unpackGetHolidayInfos(ResponseNode answer,
			ArrayList<HolidayBasicInfo> infos)
	{
		int ret = answer.getRetcode();
		if(ret != 0) return ret;

		PackData packet = new PackData();
		packet.resetInBuff(answer.getRspdata());
		try{
			ret = packet.unpackInt();
		}catch (PackException e){
			return -90006;
		}
		try{
			byte len = packet.unpackByte();
			// A zero or negative value count means the list is absent, so this case is treated
			// like a malformed packet.
			if(len < 1) throw new PackException(3, "PACK_LENGTH_ERROR");

			if(!PackData.matchType(packet.unpackFieldType().baseType_,
					(byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			int param_cnt = packet.unpackInt();
			// The count is bounded to 0..10485760 before ensureCapacity, so a corrupt count cannot
			// make the list allocate a huge backing array.
			if((param_cnt > 10*1024*1024)||(param_cnt < 0)) 
				throw new PackException(3, "PACK_LENGTH_ERROR");

			infos.ensureCapacity(param_cnt);
			for(int param_i = 0; param_i < param_cnt; ++param_i)
			{
				HolidayBasicInfo param_elem = new HolidayBasicInfo();
				param_elem.unpackData(packet);
				infos.add(param_elem);
			}
		}catch (PackException e){
			// A decode failure only becomes -90006 when the service reported success; a nonzero
			// service result takes precedence over the parse error.
			if(ret == 0) return -90006;
			return ret;
		}
		return ret;
	}

	public int getHolidayInfos(long start, long end, boolean flag, ArrayList<HolidayBasicInfo> infos)
	{
		return getHolidayInfos(start,end, flag, infos, 10000, true);
	}

	public int getHolidayInfos(long start, long end, boolean flag, ArrayList<HolidayBasicInfo> infos,
			int timeout, boolean retry)
	{
		ResponseNode answer = invoke("HolidayInfo", "getHolidayInfos",
				__packGetHolidayInfos(start,end, flag), timeout, retry);
		return __unpackGetHolidayInfos(answer,infos);
	}

	/**
	 * Same layout as __packGetHolidayInfos except the second value is an int count written with
	 * packInt, so its size comes from the int overload of getSize.
	 */
	public static byte[] __packGetHolidayInfosWithCount(long start, int count, boolean flag)
	{
		PackData packet = new PackData();
		// field count; the trailing bool is only packed when it is true
		byte exField = flag ? (byte)3 : (byte)2;
		int param_size = 2 + 1 + PackData.getSize(start) + 1 + PackData.getSize(count);
		if(exField != 2) param_size += 2;

		byte param[] = new byte[param_size];
		packet.resetOutBuff(param);
		packet.packByte(exField);
		packet.packByte((byte)2);
		packet.packLong(start);
		packet.packByte((byte)2);
		packet.packInt(count);
		if(exField != 2){
			packet.packByte((byte)1);
			packet.packBool(flag);
		}
		return param;
	}

	/**
	 * Decodes the same list reply as __unpackGetHolidayInfos, with the same append-to-infos and
	 * partial-fill behaviour on error.
	 */
	public static int __unpackGetHolidayInfosWithCount(ResponseNode answer,
			ArrayList<HolidayBasicInfo> infos)
	{
		int ret = answer.getRetcode();
		if(ret != 0) return ret;

		PackData packet = new PackData();
		packet.resetInBuff(answer.getRspdata());
		try{
			ret = packet.unpackInt();
		}catch (PackException e){
			return -90006;
		}
		try{
			byte len = packet.unpackByte();
			if(len < 1) throw new PackException(3, "PACK_LENGTH_ERROR");

			if(!PackData.matchType(packet.unpackFieldType().baseType_,
					(byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			int param_cnt = packet.unpackInt();
			if((param_cnt > 10*1024*1024)||(param_cnt < 0)) 
				throw new PackException(3, "PACK_LENGTH_ERROR");

			infos.ensureCapacity(param_cnt);
			for(int param_i = 0; param_i < param_cnt; ++param_i)
			{
				HolidayBasicInfo param_elem = new HolidayBasicInfo();
				param_elem.unpackData(packet);
				infos.add(param_elem);
			}
		}catch (PackException e){
			if(ret == 0) return -90006;
			return ret;
		}
		return ret;
	}

	public int getHolidayInfosWithCount(long start, int count, boolean flag, ArrayList<HolidayBasicInfo> infos)
	{
		return getHolidayInfosWithCount(start,count, flag, infos, 10000, true);
	}

	public int getHolidayInfosWithCount(long start, int count, boolean flag, ArrayList<HolidayBasicInfo> infos,
			int timeout, boolean retry)
	{
		ResponseNode answer = invoke("HolidayInfo", "getHolidayInfosWithCount",
				__packGetHolidayInfosWithCount(start,count, flag), timeout, retry);
		return __unpackGetHolidayInfosWithCount(answer,infos);
	}

	/**
	 * One field, a tag byte and the id, so the size is 2 + getSize(id).
	 */
	public static byte[] __packGetHolidayDetail(long id)
	{
		PackData packet = new PackData();
		int param_size = 2 + PackData.getSize(id);

		byte param[] = new byte[param_size];
		packet.resetOutBuff(param);
		packet.packByte((byte)1);
		packet.packByte((byte)2);
		packet.packLong(id);
		return param;
	}

	public static int __unpackGetHolidayDetail(ResponseNode answer,
			HolidayDetail detail)
	{
		int ret = answer.getRetcode();
		if(ret != 0) return ret;

		PackData packet = new PackData();
		packet.resetInBuff(answer.getRspdata());
		try{
			ret = packet.unpackInt();
		}catch (PackException e){
			return -90006;
		}
		try{
			byte len = packet.unpackByte();
			if(len < 1) throw new PackException(3, "PACK_LENGTH_ERROR");

			// The payload must carry the same tag that __packAddHolidayDesc writes before its
			// struct.
			if(!PackData.matchType(packet.unpackFieldType().baseType_,
					(byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			// With a null holder the payload is still parsed into a fresh object, but that object
			// is not passed back, so only the return code reaches the caller.
			if(detail == null) detail = new HolidayDetail();
			detail.unpackData(packet);
		}catch (PackException e){
			if(ret == 0) return -90006;
			return ret;
		}
		return ret;
	}

	public int getHolidayDetail(long id, HolidayDetail detail)
	{
		return getHolidayDetail(id, detail, 10000, true);
	}

	public int getHolidayDetail(long id, HolidayDetail detail,
			int timeout, boolean retry)
	{
		ResponseNode answer = invoke("HolidayInfo", "getHolidayDetail",
				__packGetHolidayDetail(id), timeout, retry);
		return __unpackGetHolidayDetail(answer,detail);
	}

	public static byte[] __packCheckWorkDay(long date)
	{
		PackData packet = new PackData();
		int param_size = 2 + PackData.getSize(date);

		byte param[] = new byte[param_size];
		packet.resetOutBuff(param);
		packet.packByte((byte)1);
		packet.packByte((byte)2);
		packet.packLong(date);
		return param;
	}

	/**
	 * isWorkDay is changed only when the bool is read successfully; on any error path it keeps its
	 * previous value.
	 */
	public static int __unpackCheckWorkDay(ResponseNode answer,
			MutableBoolean isWorkDay)
	{
		int ret = answer.getRetcode();
		if(ret != 0) return ret;

		PackData packet = new PackData();
		packet.resetInBuff(answer.getRspdata());
		try{
			ret = packet.unpackInt();
		}catch (PackException e){
			return -90006;
		}
		try{
			byte len = packet.unpackByte();
			if(len < 1) throw new PackException(3, "PACK_LENGTH_ERROR");

			if(!PackData.matchType(packet.unpackFieldType().baseType_,
					(byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			isWorkDay.set(packet.unpackBool());
		}catch (PackException e){
			if(ret == 0) return -90006;
			return ret;
		}
		return ret;
	}

	public int checkWorkDay(long date, MutableBoolean isWorkDay)
	{
		return checkWorkDay(date, isWorkDay, 10000, true);
	}

	public int checkWorkDay(long date, MutableBoolean isWorkDay,
			int timeout, boolean retry)
	{
		ResponseNode answer = invoke("HolidayInfo", "checkWorkDay",
				__packCheckWorkDay(date), timeout, retry);
		return __unpackCheckWorkDay(answer,isWorkDay);
	}

	/**
	 * A null list is written as a single zero byte where the count would go, which is why one byte
	 * is reserved instead of getSize(dates.size()). For two dates the size is 3 + getSize(2) +
	 * getSize(d0) + getSize(d1).
	 */
	public static byte[] __packCheckWorkDays(ArrayList<Long> dates)
	{
		PackData packet = new PackData();
		int param_size = 2 + 1;
		if(dates == null) 
		{
			param_size += 1;
		}
		else
		{
			param_size += PackData.getSize(dates.size());
			for(int param_i = 0; param_i < dates.size(); ++param_i)
			{
				param_size += PackData.getSize(dates.get(param_i));
			}
		}

		byte param[] = new byte[param_size];
		packet.resetOutBuff(param);
		packet.packByte((byte)1);
		// The list tag and then the element tag are written before the count, so these three
		// header bytes make up the fixed 3 in param_size.
		packet.packByte((byte)4);
		packet.packByte((byte)2);
		if(dates == null) packet.packByte((byte)0);
		else
		{
			packet.packInt(dates.size());
			for(int param_i = 0; param_i < dates.size(); ++param_i)
			{
				packet.packLong(dates.get(param_i));
			}
		}
		return param;
	}

	/**
	 * Each decoded pair maps a date to its bool and is put into result, which is not cleared. A
	 * date that repeats in the reply keeps the last value read.
	 */
	public static int __unpackCheckWorkDays(ResponseNode answer,
			java.util.TreeMap<Long, Boolean> result)
	{
		int ret = answer.getRetcode();
		if(ret != 0) return ret;

		PackData packet = new PackData();
		packet.resetInBuff(answer.getRspdata());
		try{
			ret = packet.unpackInt();
		}catch (PackException e){
			return -90006;
		}
		try{
			byte len = packet.unpackByte();
			if(len < 1) throw new PackException(3, "PACK_LENGTH_ERROR");

			if(!PackData.matchType(packet.unpackFieldType().baseType_,
					(byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			int param_cnt = packet.unpackInt();
			// The same entry-count bound as the list replies applies here, but the map needs no
			// capacity call before filling.
			if((param_cnt > 10*1024*1024)||(param_cnt < 0)) 
				throw new PackException(3, "PACK_LENGTH_ERROR");

			for(int param_i = 0; param_i < param_cnt; ++param_i)
			{
				Long param_elem_0 = new Long(packet.unpackLong());
				Boolean param_elem_1 = new Boolean(packet.unpackBool());
				result.put(param_elem_0, param_elem_1);
			}
		}catch (PackException e){
			if(ret == 0) return -90006;
			return ret;
		}
		return ret;
	}

	public int checkWorkDays(ArrayList<Long> dates, java.util.TreeMap<Long, Boolean> result)
	{
		return checkWorkDays(dates, result, 10000, true);
	}

	public int checkWorkDays(ArrayList<Long> dates, java.util.TreeMap<Long, Boolean> result,
			int timeout, boolean retry)
	{
		ResponseNode answer = invoke("HolidayInfo", "checkWorkDays",
				__packCheckWorkDays(dates), timeout, retry);
		return __unpackCheckWorkDays(answer,result);
	}

	/**
	 * Three fields follow the count byte 3: a long and then two strings, each string preceded by
	 * its tag byte, giving 1 + 1 + getSize(number) + 1 + getSize(firstText) + 1 +
	 * getSize(secondText).
	 */
	public static byte[] __packImportHolidays(long number, String firstText, String secondText)
	{
		PackData packet = new PackData();
		int param_size = 1 + 1 + PackData.getSize(number) + 1 + PackData.getSize(firstText) + 1 + PackData.getSize(secondText);

		byte param[] = new byte[param_size];
		packet.resetOutBuff(param);
		packet.packByte((byte)3);
		packet.packByte((byte)2);
		packet.packLong(number);
		packet.packByte((byte)3);
		packet.packString(firstText);
		packet.packByte((byte)3);
		packet.packString(secondText);
		return param;
	}

	/**
	 * As with addHolidayDesc, the reply carries only the leading int result and no payload.
	 */
	public static int __unpackImportHolidays(ResponseNode answer)
	{
		int ret = answer.getRetcode();
		if(ret != 0) return ret;

		PackData packet = new PackData();
		packet.resetInBuff(answer.getRspdata());
		try{
			ret = packet.unpackInt();
		}catch (PackException e){
			return -90006;
		}
		return ret;
	}

	public int importHolidays(long number, String firstText, String secondText)
	{
		return importHolidays(number,firstText, secondText, 10000, true);
	}

	public int importHolidays(long number, String firstText, String secondText, int timeout, boolean retry)
	{
		ResponseNode answer = invoke("HolidayInfo", "importHolidays",
				__packImportHolidays(number,firstText, secondText), timeout, retry);
		return __unpackImportHolidays(answer);
	}
}
