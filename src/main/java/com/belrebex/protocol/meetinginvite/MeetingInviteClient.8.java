package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.TreeMap;

/**
* 邀请接口
*/

public class MeetingInviteClient extends AaceCaller
{
	/**
	 * 请假审批完成通知
	 */
	public static byte[] __packSetMeetLeaveApproveStatus(long meetId, long uid, String orgId, String uname, int status, String reason)
	{
		PackData __packer__ = new PackData();
    	// The constant counts the single-byte tags: one leading field-count byte plus one type
    	// byte per field, 1 + 6 = 7 here. Adding a field means raising it and appending a tag, or
    	// the buffer overflows or keeps trailing zeros.
    	int __iBufLen__ = 7 + PackData.getSize(meetId) + PackData.getSize(uid) + PackData.getSize(orgId) + PackData.getSize(uname) + PackData.getSize(status) + PackData.getSize(reason);
    
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	// Field order and type tags form the wire layout the server decodes by position: 2 before
    	// longs and ints, 3 before strings, 6 before nested structs, 4 before lists, 1 before
    	// booleans.
    	__packer__.packByte((byte)6);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(uid);
    	__packer__.packByte((byte)3);
    	__packer__.packString(orgId);
    	__packer__.packByte((byte)3);
    	__packer__.packString(uname);
    	__packer__.packByte((byte)2);
    	__packer__.packInt(status);
    	__packer__.packByte((byte)3);
    	__packer__.packString(reason);
    	
    	return buffer;
	}
	
	/**
	 * 设置请假审批状态
	 * @param meetId 会议id
	 * @param uid 当前请假审批人uid
	 * @param orgId 组织id
	 * @param uname 审批人用户名
	 * @param status 状态
	 * @param reason 原因
	 * @return 是否成功
	 */
	public boolean setMeetLeaveApproveStatus(long meetId, long uid, String orgId, String uname, int status, String reason)
	{
		// The short form blocks by default; the call is a one-way notify, so the result only tells
		// whether the message was sent, not a server result code.
		return setMeetLeaveApproveStatus( meetId, uid, orgId, uname, status, reason, true );
	}
	
	/**
	 * 设置请假审批状态
	 * @param meetId 会议id
	 * @param uid 当前请假审批人uid
	 * @param orgId 组织id
	 * @param uname 审批人用户名
	 * @param status 状态
	 * @param reason 原因
	 * @param blocked 是否阻塞，true为阻塞
	 * @return 是否成功
	 */
	public boolean setMeetLeaveApproveStatus(long meetId, long uid, String orgId, String uname, int status, String reason, boolean blocked )
	{
		return notify( "MeetingInvite", "setMeetLeaveApproveStatus", __packSetMeetLeaveApproveStatus(meetId, uid, orgId, uname, status, reason), blocked );
	}
	
	/**
	 * 由会议室管理员取消会议
	 */
	public static byte[] __packCancelMeetingByRoomAdmin(long meetId, String title, String place, String reason)
	{
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 5 + PackData.getSize(meetId) + PackData.getSize(title) + PackData.getSize(place) + PackData.getSize(reason);
    
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)4);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	__packer__.packByte((byte)3);
    	__packer__.packString(title);
    	__packer__.packByte((byte)3);
    	__packer__.packString(place);
    	__packer__.packByte((byte)3);
    	__packer__.packString(reason);
    	
    	return buffer;
	}
	
	public static int    __unpackCancelMeetingByRoomAdmin(ResponseNode __response__)
	{
		// A non-zero transport retcode is returned as is, and the body is never read.
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		// The first int in the body is the service's own result code; it replaces the
    		// transport retcode, which was 0 to reach this point.
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			// A body too short to hold the result code is reported as -90006 instead of throwing
			// to the caller.
			__ret__ = -90006;
		}
		
		return __ret__;
	}
	
	/**
	 * 由会议室管理员取消会议
	 * @param mid 会议id
	 * @param title 主题
	 * @param place 地址
     * @param reason 取消原因
	 * @return 返回错误码0代表成功
	 */
	public int cancelMeetingByRoomAdmin(long mid, String title, String place, String reason)
	{
		// Defaults are 6000 ms and a blocking call; the query methods below use 10000 ms and
		// addOneMeetingInviteWithConf uses 30000 ms.
		return cancelMeetingByRoomAdmin( mid, title, place, reason, 6000, true );
	}
	
	/**
	 * 由会议室管理员取消会议
	 * @param mid 会议id
	 * @param title 主题
	 * @param place 地址
     * @param reason 取消原因
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int cancelMeetingByRoomAdmin(long mid, String title, String place, String reason, int timeout, boolean blocked )
	{
		return __unpackCancelMeetingByRoomAdmin( invoke( "MeetingInvite", "cancelMeetingByRoomAdmin", __packCancelMeetingByRoomAdmin(mid, title, place, reason), timeout , blocked) );
	}
	
	/**
	 * 由会议室预定人取消会议
	 */
	public static byte[] __packCancelMeetingByRoomBookCreator(long meetId, String title, String place)
	{
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 4 + PackData.getSize(meetId) + PackData.getSize(title) + PackData.getSize(place);
    
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)3);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	__packer__.packByte((byte)3);
    	__packer__.packString(title);
    	__packer__.packByte((byte)3);
    	__packer__.packString(place);
    	
    	return buffer;
	}
	
	public static int    __unpackCancelMeetingByRoomBookCreator(ResponseNode __response__)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			__ret__ = -90006;
		}
		
		return __ret__;
	}
	
	/**
	 * 由会议室预定人取消会议
	 * @param mid 会议id
	 * @param title 主题
	 * @param place 地址
	 * @return 返回错误码0代表成功
	 */
	public int cancelMeetingByRoomBookCreator(long mid, String title, String place)
	{
		return cancelMeetingByRoomBookCreator( mid, title, place, 6000, true );
	}
	
	/**
	 * 由会议室预定人取消会议
	 * @param mid 会议id
	 * @param title 主题
	 * @param place 地址
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int cancelMeetingByRoomBookCreator(long mid, String title, String place, int timeout, boolean blocked )
	{
		return __unpackCancelMeetingByRoomBookCreator( invoke( "MeetingInvite", "cancelMeetingByRoomBookCreator", __packCancelMeetingByRoomBookCreator(mid, title, place), timeout , blocked) );
	}
	
	/**
	 * 获得会议基本信息
	 */
	public static byte[] __packGetMeetingSimpleInfo(long meetId)
	{
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 2 + PackData.getSize(meetId);
    
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)1);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	
    	return buffer;
	}
	
	public static int    __unpackGetMeetingSimpleInfo(ResponseNode __response__, MeetingSimpleInfo __stub__)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			// If even the leading int cannot be read there is no server code to keep, so -90006 is
			// returned at once, before any result fields are tried.
			return -90006;
		}
		
		try
		{
    		// The first byte of the result body is its field count; fewer than one field means no
    		// MeetingSimpleInfo follows, so it is reported as a length error.
    		if( __unpacker__.unpackByte() < 1 ) {
    			throw new PackException(3, "PACK_LENGTH_ERROR");
    		}
			
    		// The single result field must carry type tag 6, the nested-struct tag also written
    		// before meetinginfo in requests; any other tag aborts with a type-match error.
    		if( !PackData.matchType(__unpacker__.unpackFieldType().baseType_, (byte)6) ) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
    		
		    // When the caller passes null a fresh object is filled instead, but that object is
		    // local and is dropped on return, so only a non-null stub gives the data back.
		    if( __stub__ == null ) {
		    	__stub__ = new MeetingSimpleInfo();
		    }
    		__stub__.unpackData(__unpacker__);
    	}
		catch(PackException __ex__)
		{
			// A decode failure overrides the server code only when that code was 0, so a real
			// server error is never hidden behind -90006.
			if( __ret__ == 0 ) {
				__ret__ = -90006;
			}
		}
		
		return __ret__;
	}
	
	/**
	 * 获得会议基本信息
	 * @param mid 会议id
	 * @param info 响应参数，会议信息
	 * @return 返回错误码0代表成功
	 */
	public int getMeetingSimpleInfo(long mid, MeetingSimpleInfo info)
	{
		return getMeetingSimpleInfo( mid, info, 10000, true );
	}
	
	/**
	 * 获得会议基本信息
	 * @param mid 会议id
	 * @param info 响应参数，会议信息
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int getMeetingSimpleInfo(long mid, MeetingSimpleInfo info, int timeout, boolean blocked )
	{
		return __unpackGetMeetingSimpleInfo( invoke( "MeetingInvite", "getMeetingSimpleInfo", __packGetMeetingSimpleInfo(mid), timeout , blocked), info );
	}
	
	/**
	 * 批量获得会议基本信息
	 */
	public static byte[] __packGetMeetingSimpleInfos(ArrayList<Long> meetids)
	{
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 0;
    
    	// A null list is sent as a single zero count byte, the same on the wire as an empty list.
    	// Here the size is 1 + 1 + 1 + 1 = 4 bytes: count, list tag, element tag, zero.
    	if( meetids == null ) {
    		__iBufLen__ = 4;
    	}
    	else {
    		// Three tag bytes (field count, list, element type) plus the encoded size of the
    		// element count and of every id.
    		__iBufLen__ = 3 + PackData.getSize(meetids.size() );
    		for(int ii=0; ii<meetids.size(); ii++) {
    			__iBufLen__ += PackData.getSize(meetids.get(ii));
    		}
    	}
    	
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)1);
    	// A list field is written as tag 4 followed by the element type tag, 2 for long ids here.
    	__packer__.packByte((byte)4);
    	__packer__.packByte((byte)2);
    	// The zero is written as one byte so the length stays the 4 reserved above for null.
    	if( meetids == null ) {
    		__packer__.packByte((byte)0);
    	}
    	else {
    		__packer__.packInt(meetids.size());
    		for(int ii=0; ii<meetids.size(); ii++) {
    			__packer__.packLong(meetids.get(ii));
    		}
    	}
    	
    	return buffer;
	}
	
	public static int    __unpackGetMeetingSimpleInfos(ResponseNode __response__, TreeMap<Long, MeetingSimpleInfo> __stub__)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			return -90006;
		}
		
		try
		{
    		if( __unpacker__.unpackByte() < 1 ) {
    			throw new PackException(3, "PACK_LENGTH_ERROR");
    		}
			
    		if( !PackData.matchType(__unpacker__.unpackFieldType().baseType_, (byte)5) ) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
    		
		    int __iLen__ = __unpacker__.unpackInt();
	        // The element count comes off the wire, so it is bounded before the loop: negative or
	        // above 10485760 (10 MiB) is treated as a length error rather than driving a huge or
	        // negative iteration.
	        if( __iLen__ > 10485760 || __iLen__ < 0 ) {
    		    throw new PackException(3, "PACK_LENGTH_ERROR");
		    }
	        // Entries are put into the caller's map without clearing it first, so existing keys
	        // are overwritten and other keys remain; a map filled before a decode error keeps the
	        // entries read so far.
	        for(int i=0; i<__iLen__; i++) {
	        	Long key = new Long(__unpacker__.unpackLong());
	        	MeetingSimpleInfo value = new MeetingSimpleInfo();
	        	value.unpackData( __unpacker__ );
	        	// The output map must not be null; a null map throws NullPointerException, which
	        	// is not a PackException and is not caught here.
	        	__stub__.put(key, value);
	        }
    	}
		catch(PackException __ex__)
		{
			if( __ret__ == 0 ) {
				__ret__ = -90006;
			}
		}
		
		return __ret__;
	}
	
	/**
	 * 批量获得会议基本信息
	 * @param meetids 会议id列表
	 * @param info 响应参数，会议信息列表
	 * @return 返回错误码0代表成功
	 */
	public int getMeetingSimpleInfos(ArrayList<Long> meetids, TreeMap<Long, MeetingSimpleInfo> info)
	{
		return getMeetingSimpleInfos( meetids, info, 10000, true );
	}
	
	/**
	 * 批量获得会议基本信息
	 * @param meetids 会议id列表
	 * @param info 响应参数，会议信息列表
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int getMeetingSimpleInfos(ArrayList<Long> meetids, TreeMap<Long, MeetingSimpleInfo> info, int timeout, boolean blocked )
	{
		return __unpackGetMeetingSimpleInfos( invoke( "MeetingInvite", "getMeetingSimpleInfos", __packGetMeetingSimpleInfos(meetids), timeout , blocked), info );
	}
	
	/**
	 * 批量获得会议服务器信息
	 */
	public static byte[] __packGetMeetingServerInfos(ArrayList<Long> meetids, String reportIp)
	{
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 0;
    
    	if( meetids == null ) {
    		// Null list: field count, list tag, element tag and zero count make 4; the reportIp
    		// tag makes 5, and its string size is added below.
    		__iBufLen__ = 5;
    	}
    	else {
    		__iBufLen__ = 4 + PackData.getSize(meetids.size() );
    		for(int ii=0; ii<meetids.size(); ii++) {
    			__iBufLen__ += PackData.getSize(meetids.get(ii));
    		}
    	}
    	// reportIp follows the list on the wire, so its size is added whether or not the list is
    	// null.
    	__iBufLen__ += PackData.getSize(reportIp);
    	
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)2);
    	__packer__.packByte((byte)4);
    	__packer__.packByte((byte)2);
    	if( meetids == null ) {
    		__packer__.packByte((byte)0);
    	}
    	else {
    		__packer__.packInt(meetids.size());
    		for(int ii=0; ii<meetids.size(); ii++) {
    			__packer__.packLong(meetids.get(ii));
    		}
    	}
    	__packer__.packByte((byte)3);
    	__packer__.packString(reportIp);
    	
    	return buffer;
	}
	
	public static int    __unpackGetMeetingServerInfos(ResponseNode __response__, TreeMap<Long, MeetingServerInfo> __stub__)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			return -90006;
		}
		
		try
		{
    		if( __unpacker__.unpackByte() < 1 ) {
    			throw new PackException(3, "PACK_LENGTH_ERROR");
    		}
			
    		if( !PackData.matchType(__unpacker__.unpackFieldType().baseType_, (byte)5) ) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
    		
		    int __iLen__ = __unpacker__.unpackInt();
	        if( __iLen__ > 10485760 || __iLen__ < 0 ) {
    		    throw new PackException(3, "PACK_LENGTH_ERROR");
		    }
	        for(int i=0; i<__iLen__; i++) {
	        	Long key = new Long(__unpacker__.unpackLong());
	        	MeetingServerInfo value = new MeetingServerInfo();
	        	value.unpackData( __unpacker__ );
	        	__stub__.put(key, value);
	        }
    	}
		catch(PackException __ex__)
		{
			if( __ret__ == 0 ) {
				__ret__ = -90006;
			}
		}
		
		return __ret__;
	}
	
	/**
	 * 批量获得会议服务器信息
	 * @param meetids 会议id列表
	 * @param reportIp 上报的IP
	 * @param info 响应参数，会议信息列表
	 * @return 返回错误码0代表成功
	 */
	public int getMeetingServerInfos(ArrayList<Long> meetids, String reportIp, TreeMap<Long, MeetingServerInfo> info)
	{
		return getMeetingServerInfos( meetids, reportIp, info, 10000, true );
	}
	
	/**
	 * 批量获得会议服务器信息
	 * @param meetids 会议id列表
	 * @param reportIp 上报的IP
	 * @param info 响应参数，会议信息列表
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int getMeetingServerInfos(ArrayList<Long> meetids, String reportIp, TreeMap<Long, MeetingServerInfo> info, int timeout, boolean blocked )
	{
		return __unpackGetMeetingServerInfos( invoke( "MeetingInvite", "getMeetingServerInfos", __packGetMeetingServerInfos(meetids, reportIp), timeout , blocked), info );
	}
	
	/**
	 * 添加会议通知
	 */
	public static byte[] __packAddOneMeetingInviteWithConf(long uid, long from_uid, String from_name, int form_type, MeetingCreateInfo meetinginfo, boolean push)
	{
		PackData __packer__ = new PackData();
    	// meetinginfo.size() is called directly, so a null meetinginfo throws before anything is
    	// sent; the 8 counts the count byte plus seven field tags (six fields plus the
    	// nested-struct tag).
    	int __iBufLen__ = 8 + PackData.getSize(uid) + PackData.getSize(from_uid) + PackData.getSize(from_name) + PackData.getSize(form_type) + meetinginfo.size();
    
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)6);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(uid);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(from_uid);
    	__packer__.packByte((byte)3);
    	__packer__.packString(from_name);
    	__packer__.packByte((byte)2);
    	__packer__.packInt(form_type);
    	__packer__.packByte((byte)6);
    	meetinginfo.packData(__packer__);
    	__packer__.packByte((byte)1);
    	__packer__.packBool(push);
    	
    	return buffer;
	}
	
	public static int    __unpackAddOneMeetingInviteWithConf(ResponseNode __response__, MutableBoolean html, MutableString err)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			return -90006;
		}
		
		try
		{
    		// Both html and err must be present, so fewer than two result fields is a length
    		// error; html may already be set when err fails to decode.
    		if( __unpacker__.unpackByte() < 2 ) {
    			throw new PackException(3, "PACK_LENGTH_ERROR");
    		}
			
    		if( !PackData.matchType(__unpacker__.unpackFieldType().baseType_, (byte)1) ) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
    		html.set( __unpacker__.unpackBool() );
    		
    		if( !PackData.matchType(__unpacker__.unpackFieldType().baseType_, (byte)3) ) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
    		err.set( __unpacker__.unpackString() );
    	}
		catch(PackException __ex__)
		{
			if( __ret__ == 0 ) {
				__ret__ = -90006;
			}
		}
		
		return __ret__;
	}
	
	/**
	 * 添加会议通知
	 * @param uid 用户id
	 * @param from_uid 来源用户id
	 * @param from_name 来源用户名称
	 * @param form_type 来源类型
	 * @param meetinginfo 会议基本信息
	 * @param push 是否直接push
	 * @param html 响应参数，布尔结果
	 * @param err 响应参数，字符串结果
	 * @return 返回错误码0代表成功
	 */
	public int addOneMeetingInviteWithConf(long uid, long from_uid, String from_name, int form_type, MeetingCreateInfo meetinginfo, boolean push, MutableBoolean html, MutableString err)
	{
		return addOneMeetingInviteWithConf( uid, from_uid, from_name, form_type, meetinginfo, push, html, err, 30000, true );
	}
	
	/**
	 * 添加会议通知
	 * @param uid 用户id
	 * @param from_uid 来源用户id
	 * @param from_name 来源用户名称
	 * @param form_type 来源类型
	 * @param meetinginfo 会议基本信息
	 * @param push 是否直接push
	 * @param html 响应参数，布尔结果
	 * @param err 响应参数，字符串结果
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int addOneMeetingInviteWithConf(long uid, long from_uid, String from_name, int form_type, MeetingCreateInfo meetinginfo, boolean push, MutableBoolean html, MutableString err, int timeout, boolean blocked )
	{
		return __unpackAddOneMeetingInviteWithConf( invoke( "MeetingInvite", "addOneMeetingInviteWithConf", __packAddOneMeetingInviteWithConf(uid, from_uid, from_name, form_type, meetinginfo, push), timeout , blocked), html, err );
	}
	
	/**
	 * 更新会议组织管控权限
	 */
	public static byte[] __packSetMeetingOrgControl(long meetId, ArrayList<MeetingGroupData> groupData)
	{
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 0;
    
    	// The 4 counts the field count, the meetId tag, the list tag and the element tag; a null
    	// list adds one byte for the zero count.
    	__iBufLen__ = 4 + PackData.getSize(meetId);
    	if( groupData == null ) {
    		__iBufLen__ += 1;
    	}
    	else {
    		__iBufLen__ += PackData.getSize(groupData.size() );
    		for(int ii=0; ii<groupData.size(); ii++) {
    			// Each MeetingGroupData reports its own packed size, which must match what its
    			// packData writes, or the buffer ends up too small or padded.
    			__iBufLen__ += groupData.get(ii).size();
    		}
    	}
    	
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)2);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	__packer__.packByte((byte)4);
    	__packer__.packByte((byte)6);
    	if( groupData == null ) {
    		__packer__.packByte((byte)0);
    	}
    	else {
    		__packer__.packInt(groupData.size());
    		for(int ii=0; ii<groupData.size(); ii++) {
    			groupData.get(ii).packData(__packer__);
    		}
    	}
    	
    	return buffer;
	}
	
	public static int    __unpackSetMeetingOrgControl(ResponseNode __response__)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			__ret__ = -90006;
		}
		
		return __ret__;
	}
	
	/**
	 * 更新会议组织管控权限
	 * @param meetId 会议id
	 * @param groupData 会议组织管控权限详情列表
	 * @return 返回错误码0代表成功
	 */
	public int setMeetingOrgControl(long meetId, ArrayList<MeetingGroupData> groupData)
	{
		return setMeetingOrgControl( meetId, groupData, 10000, true );
	}
	
	/**
	 * 更新会议组织管控权限
	 * @param meetId 会议id
	 * @param groupData 会议组织管控权限详情列表
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int setMeetingOrgControl(long meetId, ArrayList<MeetingGroupData> groupData, int timeout, boolean blocked )
	{
		return __unpackSetMeetingOrgControl( invoke( "MeetingInvite", "setMeetingOrgControl", __packSetMeetingOrgControl(meetId, groupData), timeout , blocked) );
	}
	
	/**
	 * 更新调度台用户提醒时间
	 */
	public static byte[] __packSetMeetingDispatcherRemindTime(long meetId, String accountId, long remindTime)
	{
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 4 + PackData.getSize(meetId) + PackData.getSize(accountId) + PackData.getSize(remindTime);
    
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)3);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	__packer__.packByte((byte)3);
    	__packer__.packString(accountId);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(remindTime);
    	
    	return buffer;
	}
	
	/**
	 * 更新调度台用户提醒时间
	 * @param meetId 会议id
	 * @param accountId 调度台用户accountId
	 * @param remindTime 调度台用户提醒时间
	 * @return boolean
	 */
	public boolean setMeetingDispatcherRemindTime(long meetId, String accountId, long remindTime)
	{
		return setMeetingDispatcherRemindTime( meetId, accountId, remindTime, true );
	}
	
	/**
	 * 更新调度台用户提醒时间
	 * @param meetId 会议id
	 * @param accountId 调度台用户accountId
	 * @param remindTime 调度台用户提醒时间
	 * @param blocked 是否在当前线程阻塞
	 * @return boolean
	 */
	public boolean setMeetingDispatcherRemindTime(long meetId, String accountId, long remindTime, boolean blocked )
	{
		// Sent as a one-way notify, so the boolean result reflects sending only; there is no
		// unpack step.
		return notify( "MeetingInvite", "setMeetingDispatcherRemindTime", __packSetMeetingDispatcherRemindTime(meetId, accountId, remindTime), blocked );
	}
	
	/**
	 * 批量获取导出中参会人员数据
	 */
	public static byte[] __packGetExportMeetDataBatch(long meetId, ArrayList<Long> userIds)
	{
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 0;
    
    	__iBufLen__ = 4 + PackData.getSize(meetId);
    	if( userIds == null ) {
    		__iBufLen__ += 1;
    	}
    	else {
    		__iBufLen__ += PackData.getSize(userIds.size() );
    		for(int ii=0; ii<userIds.size(); ii++) {
    			__iBufLen__ += PackData.getSize(userIds.get(ii));
    		}
    	}
    	
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)2);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	__packer__.packByte((byte)4);
    	__packer__.packByte((byte)2);
    	if( userIds == null ) {
    		__packer__.packByte((byte)0);
    	}
    	else {
    		__packer__.packInt(userIds.size());
    		for(int ii=0; ii<userIds.size(); ii++) {
    			__packer__.packLong(userIds.get(ii));
    		}
    	}
    	
    	return buffer;
	}
	
	public static int    __unpackGetExportMeetDataBatch(ResponseNode __response__, TreeMap<Long, String> infos)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			return -90006;
		}
		
		try
		{
    		if( __unpacker__.unpackByte() < 1 ) {
    			throw new PackException(3, "PACK_LENGTH_ERROR");
    		}
			
    		if( !PackData.matchType(__unpacker__.unpackFieldType().baseType_, (byte)5) ) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
    		
		    int __iLen__ = __unpacker__.unpackInt();
	        if( __iLen__ > 10485760 || __iLen__ < 0 ) {
    		    throw new PackException(3, "PACK_LENGTH_ERROR");
		    }
	        for(int i=0; i<__iLen__; i++) {
	        	// Ids repeated in the response overwrite earlier entries in the TreeMap, so the
	        	// last value read wins.
	        	Long key = new Long(__unpacker__.unpackLong());
	        	String value = __unpacker__.unpackString();
	        	infos.put(key, value);
	        }
    	}
		catch(PackException __ex__)
		{
			if( __ret__ == 0 ) {
				__ret__ = -90006;
			}
		}
		
		return __ret__;
	}
	
	/**
	 * 批量获取导出中参会人员数据
	 * @param meetId 会议id
	 * @param userIds 需要获取数据的用户列表
	 * @param infos 获取到的导出的参会人员的各种数据
	 * @return 返回错误码0代表成功
	 */
	public int getExportMeetDataBatch(long meetId, ArrayList<Long> userIds, TreeMap<Long, String> infos)
	{
		return getExportMeetDataBatch( meetId, userIds, infos, 10000, true );
	}
	
	/**
	 * 批量获取导出中参会人员数据
	 * @param meetId 会议id
	 * @param userIds 需要获取数据的用户列表
	 * @param infos 获取到的导出的参会人员的各种数据
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int getExportMeetDataBatch(long meetId, ArrayList<Long> userIds, TreeMap<Long, String> infos, int timeout, boolean blocked )
	{
		return __unpackGetExportMeetDataBatch( invoke( "MeetingInvite", "getExportMeetDataBatch", __packGetExportMeetDataBatch(meetId, userIds), timeout , blocked), infos );
	}
	
}
