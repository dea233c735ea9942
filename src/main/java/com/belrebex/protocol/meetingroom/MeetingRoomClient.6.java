package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

public class MeetingRoomClient extends AaceCaller
{



	/**
	 * 添加会议类型
	 * @param typeInfo -- 会议类型信息
	 */
	public static byte[] __packAddMeetingType(long corpId, MeetingTypeInfo typeInfo){

		PackData __packdata = new PackData();
		// The 3 bytes are the parameter count and one tag byte per parameter. The struct's size()
		// must equal exactly what packData writes, or the buffer overflows or leaves trailing
		// zeros.
		byte[] __payload = new byte[3 + PackData.getSize(corpId)
		+ typeInfo.size()];
		__packdata.resetOutBuff(__payload);

		// The count and the tag bytes are written in the same order the sizing above assumes;
		// reordering them breaks the server's reading of the layout.
		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		// Tag 6 goes before a struct written by its own packData.
		__packdata.packByte((byte)0x06);
		typeInfo.packData(__packdata);
		return __payload;
	}

	/**
	 * 添加会议类型
	 * @param typeId -- 新增会议类型ID 
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackAddMeetingType(ResponseNode __rspNode, MutableLong typeId, MutableString message){

		// A transport-level retcode is returned as is, and the out parameters stay untouched.
		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				// The reply must hold at least as many fields as are read below; extra trailing
				// fields are allowed and ignored.
				if(nvnum < 2)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				// Each field has a tag byte that must match before the value is read. Tag 2 goes
				// with long values, 3 with strings, 4 with lists and 6 with structs in this class.
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				// typeId is set before the message is read, so a failure on the message still
				// leaves typeId updated.
				typeId.set(__packdata.unpackLong());
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				// The server code is read first. A parse failure after it keeps a nonzero server
				// code, and only a zero code is turned into -90006, so server errors are not
				// hidden by a bad body.
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			// Failure to read even the server code always maps to -90006.
			return (int)(-90006);
		}
	}

	/**
	 * 添加会议类型
	 * @param typeInfo -- 会议类型信息
	 * @param typeId -- 新增会议类型ID 
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  addMeetingType(long corpId, MeetingTypeInfo typeInfo, MutableLong typeId, MutableString message){
		// The default call waits up to 10000 and blocks, with the timeout in whatever unit invoke
		// takes.
		return addMeetingType(corpId, typeInfo, typeId, message, 10000, true);
	}

	/**
	 * 添加会议类型
	 * @param typeInfo -- 会议类型信息
	 * @param typeId -- 新增会议类型ID 
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  addMeetingType(long corpId, MeetingTypeInfo typeInfo, MutableLong typeId, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packAddMeetingType(corpId, typeInfo);
		// The service and method names are what the server dispatches on, so they must match its
		// registration exactly.
		ResponseNode __rspNode = invoke("MeetingRoom", "addMeetingType", __payload, __timeout, __blocking);
		return __unpackAddMeetingType(__rspNode, typeId, message);
	}

	/**
	 * 修改会议类型
	 * @param typeInfo -- 会议类型信息
	 */
	public static byte[] __packModMeetingType(long corpId, MeetingTypeInfo typeInfo){

		PackData __packdata = new PackData();
		// The layout is the same as the add request; only the method name sent by invoke differs.
		byte[] __payload = new byte[3 + PackData.getSize(corpId)
		+ typeInfo.size()];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x06);
		typeInfo.packData(__packdata);
		return __payload;
	}

	/**
	 * 修改会议类型
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackModMeetingType(ResponseNode __rspNode, MutableString message){

		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				// Only the message string is expected in this reply.
				if(nvnum < 1)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 修改会议类型
	 * @param typeInfo -- 会议类型信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  modMeetingType(long corpId, MeetingTypeInfo typeInfo, MutableString message){
		return modMeetingType(corpId, typeInfo, message, 10000, true);
	}

	/**
	 * 修改会议类型
	 * @param typeInfo -- 会议类型信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  modMeetingType(long corpId, MeetingTypeInfo typeInfo, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packModMeetingType(corpId, typeInfo);
		ResponseNode __rspNode = invoke("MeetingRoom", "modMeetingType", __payload, __timeout, __blocking);
		return __unpackModMeetingType(__rspNode, message);
	}

	/**
	 * 删除会议类型
	 * @param typeId -- 会议类型ID
	 */
	public static byte[] __packDelMeetingType(long corpId, long typeId){

		PackData __packdata = new PackData();
		// Two long parameters: 3 bytes for the count and two tags, plus the variable size of each
		// long.
		byte[] __payload = new byte[3 + PackData.getSize(corpId) + PackData.getSize(typeId)];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		// The second tag again says long, for typeId.
		__packdata.packByte((byte)0x02);
		__packdata.packLong(typeId);
		return __payload;
	}

	/**
	 * 删除会议类型
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackDelMeetingType(ResponseNode __rspNode, MutableString message){

		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 1)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 删除会议类型
	 * @param typeId -- 会议类型ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  delMeetingType(long corpId, long typeId, MutableString message){
		return delMeetingType(corpId, typeId, message, 10000, true);
	}

	/**
	 * 删除会议类型
	 * @param typeId -- 会议类型ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  delMeetingType(long corpId, long typeId, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packDelMeetingType(corpId, typeId);
		ResponseNode __rspNode = invoke("MeetingRoom", "delMeetingType", __payload, __timeout, __blocking);
		return __unpackDelMeetingType(__rspNode, message);
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表（根据客户端排序）
	 */
	public static byte[] __packGetMeetingPriorityListByClient(long corpId){

		PackData __packdata = new PackData();
		// One parameter needs only 2 bytes, the count and a single tag.
		byte[] __payload = new byte[2 + PackData.getSize(corpId)];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x01);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		return __payload;
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表（根据客户端排序）
	 * @param priorityList -- 会议优先级信息列表
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackGetMeetingPriorityListByClient(ResponseNode __rspNode, ArrayList<MeetingPriorityInfo> priorityList, MutableString message){

		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				// Two fields are expected, the list and then the message.
				if(nvnum < 2)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				// The list is sent as an int count followed by that many structs, each decoded by
				// its own unpackData.
				int __priorityList_size = __packdata.unpackInt();
				// A count above 10485760 or below zero is rejected before ensureCapacity, so a
				// corrupt count cannot reserve a huge or negative capacity.
				if(__priorityList_size > 10485760 || __priorityList_size < 0)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				// Items are appended to the caller's list and it is never cleared, so entries
				// already in it stay ahead of the decoded ones. If decoding fails partway, the
				// items decoded so far also remain.
				priorityList.ensureCapacity(__priorityList_size);
				for(int __priorityList_i = 0; __priorityList_i < __priorityList_size; __priorityList_i++)
				{
					MeetingPriorityInfo  __item = new MeetingPriorityInfo();
					__item.unpackData(__packdata);
					priorityList.add(__item);
				}
				// The message follows the last list item, so an item that reads too much or too
				// little shifts this tag check.
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表（根据客户端排序）
	 * @param priorityList -- 会议优先级信息列表
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  getMeetingPriorityListByClient(long corpId, ArrayList<MeetingPriorityInfo> priorityList, MutableString message){
		return getMeetingPriorityListByClient(corpId, priorityList, message, 10000, true);
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表（根据客户端排序）
	 * @param priorityList -- 会议优先级信息列表
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  getMeetingPriorityListByClient(long corpId, ArrayList<MeetingPriorityInfo> priorityList, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packGetMeetingPriorityListByClient(corpId);
		ResponseNode __rspNode = invoke("MeetingRoom", "getMeetingPriorityListByClient", __payload, __timeout, __blocking);
		return __unpackGetMeetingPriorityListByClient(__rspNode, priorityList, message);
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表
	 */
	public static byte[] __packGetMeetingPriorityList(long corpId){

		PackData __packdata = new PackData();
		byte[] __payload = new byte[2 + PackData.getSize(corpId)];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x01);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		return __payload;
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表
	 * @param priorityList -- 会议优先级信息列表
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackGetMeetingPriorityList(ResponseNode __rspNode, ArrayList<MeetingPriorityInfo> priorityList, MutableString message){

		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 2)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				int __priorityList_size = __packdata.unpackInt();
				// Same bound as in the client-sorted variant: the count is checked before any
				// capacity is reserved.
				if(__priorityList_size > 10485760 || __priorityList_size < 0)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				// Appends to the caller's list without clearing it, and keeps partial results if a
				// later item fails to decode.
				priorityList.ensureCapacity(__priorityList_size);
				for(int __priorityList_i = 0; __priorityList_i < __priorityList_size; __priorityList_i++)
				{
					MeetingPriorityInfo  __item = new MeetingPriorityInfo();
					__item.unpackData(__packdata);
					priorityList.add(__item);
				}
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表
	 * @param priorityList -- 会议优先级信息列表
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  getMeetingPriorityList(long corpId, ArrayList<MeetingPriorityInfo> priorityList, MutableString message){
		return getMeetingPriorityList(corpId, priorityList, message, 10000, true);
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表
	 * @param priorityList -- 会议优先级信息列表
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  getMeetingPriorityList(long corpId, ArrayList<MeetingPriorityInfo> priorityList, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packGetMeetingPriorityList(corpId);
		ResponseNode __rspNode = invoke("MeetingRoom", "getMeetingPriorityList", __payload, __timeout, __blocking);
		return __unpackGetMeetingPriorityList(__rspNode, priorityList, message);
	}

	/**
	 * 查询会议优先级信息
	 * @param priorityId -- 会议优先级ID
	 */
	public static byte[] __packGetMeetingPriority(long corpId, long priorityId){

		PackData __packdata = new PackData();
		// The request has the same layout as the delete requests: two long parameters.
		byte[] __payload = new byte[3 + PackData.getSize(corpId) + PackData.getSize(priorityId)];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x02);
		__packdata.packLong(priorityId);
		return __payload;
	}

	/**
	 * 查询会议优先级信息
	 * @param priority -- 会议优先级信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackGetMeetingPriority(ResponseNode __rspNode, MeetingPriorityInfo priority, MutableString message){

		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 2)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				// Tag 6 marks a struct, which MeetingPriorityInfo decodes in place.
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)6))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				// A new object made here is only a local; the caller keeps its null and never sees
				// the decoded data. Pass a non-null instance to receive the result.
				if (priority == null) 
					priority = new MeetingPriorityInfo();
				priority.unpackData(__packdata);
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 查询会议优先级信息
	 * @param priorityId -- 会议优先级ID
	 * @param priority -- 会议优先级信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  getMeetingPriority(long corpId, long priorityId, MeetingPriorityInfo priority, MutableString message){
		return getMeetingPriority(corpId, priorityId, priority, message, 10000, true);
	}

	/**
	 * 查询会议优先级信息
	 * @param priorityId -- 会议优先级ID
	 * @param priority -- 会议优先级信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  getMeetingPriority(long corpId, long priorityId, MeetingPriorityInfo priority, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packGetMeetingPriority(corpId, priorityId);
		ResponseNode __rspNode = invoke("MeetingRoom", "getMeetingPriority", __payload, __timeout, __blocking);
		return __unpackGetMeetingPriority(__rspNode, priority, message);
	}

	/**
	 * 设置会议优先级显示排序信息
	 * @param priorityInfo -- 会议优先级显示信息
	 */
	public static byte[] __packSetMeetingPrioritySortInfo(long corpId, ArrayList<Long> priorityInfo){

		PackData __packdata = new PackData();
		// The fixed 4 counts the parameter count byte, the corpId tag byte, the list tag byte and
		// the element tag byte; a null list adds one more byte for the single zero written in
		// place of a count.
		int __size = 4 + PackData.getSize(corpId);
		if(priorityInfo == null)
		{
			++__size;
		}
		else
		{
			// The count itself is sized from the list length, matching the packInt call below, so
			// this sum must change whenever the packing steps below change.
			__size += PackData.getSize(priorityInfo.size());
			for(int i = 0; i < priorityInfo.size(); i++)
				__size += PackData.getSize(priorityInfo.get(i).longValue());
		}
		byte[] __payload = new byte[__size];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x04);
		// The element tag follows the list tag, so every entry must be packed with packLong to
		// match it.
		__packdata.packByte((byte)0x02);
		// A null list goes out as one zero byte, with the same layout the receiver reads for an
		// empty list. A caller cannot tell null from empty once it is sent.
		if(null == priorityInfo)
			__packdata.packByte((byte)0x00);
		else
		{
			// The count is written with packInt, so lists longer than Integer.MAX_VALUE cannot be
			// sent, and ArrayList cannot hold more anyway.
			__packdata.packInt(priorityInfo.size());
			for(int i = 0; i < priorityInfo.size(); i++)
			__packdata.packLong(priorityInfo.get(i).longValue());
		}
		return __payload;
	}

	/**
	 * 设置会议优先级显示排序信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackSetMeetingPrioritySortInfo(ResponseNode __rspNode, MutableString message){

		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 1)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 设置会议优先级显示排序信息
	 * @param priorityInfo -- 会议优先级显示信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  setMeetingPrioritySortInfo(long corpId, ArrayList<Long> priorityInfo, MutableString message){
		return setMeetingPrioritySortInfo(corpId, priorityInfo, message, 10000, true);
	}

	/**
	 * 设置会议优先级显示排序信息
	 * @param priorityInfo -- 会议优先级显示信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  setMeetingPrioritySortInfo(long corpId, ArrayList<Long> priorityInfo, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packSetMeetingPrioritySortInfo(corpId, priorityInfo);
		ResponseNode __rspNode = invoke("MeetingRoom", "setMeetingPrioritySortInfo", __payload, __timeout, __blocking);
		return __unpackSetMeetingPrioritySortInfo(__rspNode, message);
	}

	/**
	 * 添加会议优先级
	 * @param priority -- 会议优先级信息
	 */
	public static byte[] __packAddMeetingPriority(long corpId, MeetingPriorityInfo priority){

		PackData __packdata = new PackData();
		byte[] __payload = new byte[3 + PackData.getSize(corpId)
		+ priority.size()];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x06);
		priority.packData(__packdata);
		return __payload;
	}

	/**
	 * 添加会议优先级
	 * @param priorityId -- 返回新建成功的优先级ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackAddMeetingPriority(ResponseNode __rspNode, MutableLong priorityId, MutableString message){

		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 2)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				// The new ID is stored before the message is parsed, so it survives a message
				// parse failure that returns an error code.
				priorityId.set(__packdata.unpackLong());
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 添加会议优先级
	 * @param priority -- 会议优先级信息
	 * @param priorityId -- 返回新建成功的优先级ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  addMeetingPriority(long corpId, MeetingPriorityInfo priority, MutableLong priorityId, MutableString message){
		return addMeetingPriority(corpId, priority, priorityId, message, 10000, true);
	}

	/**
	 * 添加会议优先级
	 * @param priority -- 会议优先级信息
	 * @param priorityId -- 返回新建成功的优先级ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  addMeetingPriority(long corpId, MeetingPriorityInfo priority, MutableLong priorityId, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packAddMeetingPriority(corpId, priority);
		ResponseNode __rspNode = invoke("MeetingRoom", "addMeetingPriority", __payload, __timeout, __blocking);
		return __unpackAddMeetingPriority(__rspNode, priorityId, message);
	}

	/**
	 * 修改会议优先级
	 * @param priority -- 会议优先级信息
	 */
	public static byte[] __packModMeetingPriority(long corpId, MeetingPriorityInfo priority){

		PackData __packdata = new PackData();
		byte[] __payload = new byte[3 + PackData.getSize(corpId)
		+ priority.size()];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x06);
		priority.packData(__packdata);
		return __payload;
	}

	/**
	 * 修改会议优先级
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackModMeetingPriority(ResponseNode __rspNode, MutableString message){

		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 1)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 修改会议优先级
	 * @param priority -- 会议优先级信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  modMeetingPriority(long corpId, MeetingPriorityInfo priority, MutableString message){
		return modMeetingPriority(corpId, priority, message, 10000, true);
	}

	/**
	 * 修改会议优先级
	 * @param priority -- 会议优先级信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  modMeetingPriority(long corpId, MeetingPriorityInfo priority, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packModMeetingPriority(corpId, priority);
		ResponseNode __rspNode = invoke("MeetingRoom", "modMeetingPriority", __payload, __timeout, __blocking);
		return __unpackModMeetingPriority(__rspNode, message);
	}

	/**
	 * 删除会议优先级
	 * @param priorityId -- 会议优先级ID
	 */
	public static byte[] __packDelMeetingPriority(long corpId, long priorityId){

		PackData __packdata = new PackData();
		byte[] __payload = new byte[3 + PackData.getSize(corpId) + PackData.getSize(priorityId)];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x02);
		__packdata.packLong(priorityId);
		return __payload;
	}

	/**
	 * 删除会议优先级
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackDelMeetingPriority(ResponseNode __rspNode, MutableString message){

		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 1)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 删除会议优先级
	 * @param priorityId -- 会议优先级ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  delMeetingPriority(long corpId, long priorityId, MutableString message){
		return delMeetingPriority(corpId, priorityId, message, 10000, true);
	}

	/**
	 * 删除会议优先级
	 * @param priorityId -- 会议优先级ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  delMeetingPriority(long corpId, long priorityId, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packDelMeetingPriority(corpId, priorityId);
		ResponseNode __rspNode = invoke("MeetingRoom", "delMeetingPriority", __payload, __timeout, __blocking);
		return __unpackDelMeetingPriority(__rspNode, message);
	}

	/**
	 * 获取管理后台会议室列表
	 */
	public static byte[] __packGetRoomListByMgr(long corpId){

		PackData __packdata = new PackData();
		// Only corpId is sent; this request has no matching unpack or call method in this class.
		byte[] __payload = new byte[2 + PackData.getSize(corpId)];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x01);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		return __payload;
	}

}
