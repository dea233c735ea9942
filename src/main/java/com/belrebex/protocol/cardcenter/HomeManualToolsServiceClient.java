/*
 * Client stubs for the remote HomeManualToolsService, one group per remote method: a static __pack
 * method that encodes the arguments, a static __unpack method that decodes a ResponseNode into a
 * result code and an optional tool list, a blocking overload pair built on invoke, and an async
 * overload pair built on asyncCall. Each blocking call runs pack, then invoke, then unpack in that
 * order. The only state held is the lazily created singleton returned by get. The same request
 * layout is used on both paths, because each async variant calls the same static __pack method as
 * its blocking twin.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class HomeManualToolsServiceClient extends AaceCaller {

	/**
	 * Taken only inside get, and only while the instance is still null, so once the singleton
	 * exists callers never contend on it.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile HomeManualToolsServiceClient uniqInstance = null;

	/**
	 * Lazily creates the single shared instance. The unlocked null check keeps the common path
	 * lock-free. The second check under the lock stops two racing threads from each building an
	 * instance. The field is volatile, so that fast path sees a fully built instance.
	 */
	public static HomeManualToolsServiceClient get() {
			if (uniqInstance != null) {
					return uniqInstance;
			}
			uniqLock_.lock();
			if (uniqInstance != null) {
					uniqLock_.unlock();
					return uniqInstance;
			}
			uniqInstance = new HomeManualToolsServiceClient();
			uniqLock_.unlock();
			return uniqInstance;
	}

	/**
	 * Builds an exactly sized request body for getManualByUidTools: a field-count byte of 1, then
	 * one tagged string. The size starts at 2 for the count byte and the tag byte, and
	 * PackData.getSize adds uid's encoded length, so the three pack calls fill the array returned
	 * by resetOutBuff exactly; getSize and packString must agree on uid's length or the buffer
	 * will not match.
	 */
	public static byte[] __packGetManualByUidTools(String uid) {
		PackData data = new PackData();
		byte[] content = null;
		int size = 2;
		size += PackData.getSize(uid);
		content = new byte[size];
		data.resetOutBuff(content);
		data.packByte((byte) 1);
		data.packByte((byte) 3);
		data.packString(uid);
		return content;
	}

	/**
	 * Returns a nonzero transport code from the node at once, with toolList untouched. Otherwise
	 * it reads the body in this order: an int code, a field-count byte of at least 1, a tag that
	 * must match 4, an element count, and then each element through ManualToolResponse.unpackData.
	 * Decoded elements are appended, so entries already in toolList stay.
	 */
	public static int __unpackGetManualByUidTools(ResponseNode _node_, ArrayList<ManualToolResponse> toolList) {
		int retcode = _node_.getRetcode();
		if (0 != retcode) {
			return retcode;
		}
		PackData data = new PackData();
		data.resetInBuff(_node_.getRspdata());
		try {
			retcode = data.unpackInt();
			byte num = data.unpackByte();
			
			if( num < (byte)1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			
			int _size1 = data.unpackInt();
			// A negative count, or one above 10485760, is rejected before ensureCapacity, so a
			// corrupt length never reaches the preallocation.
			if (_size1 > 10485760 || _size1 < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			toolList.ensureCapacity(_size1);
			for (int _list1 = 0; _list1 < _size1; ++_list1)
			{
				ManualToolResponse _elem2 = null;
				_elem2 = new ManualToolResponse();
				// If one element fails to decode, control jumps to the catch, and the elements
				// decoded before it stay in toolList.
				_elem2.unpackData(data);
				toolList.add(_elem2);
			}
		} catch (PackException e) {
			if (0 != retcode) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	 * The short form passes 10000 as the timeout and true for _bebapi_; every short overload in
	 * this class uses these same two values.
	 */
	public int getManualByUidTools(String uid, ArrayList<ManualToolResponse> toolList) {
		return getManualByUidTools(uid, toolList, 10000, true);
	}

	/**
	 * invoke returns the ResponseNode directly, so the result code and the filled toolList are
	 * ready when this returns; the service and method strings must name the same remote method as
	 * the async variant.
	 */
	public int getManualByUidTools(String uid, ArrayList<ManualToolResponse> toolList, int _timeout_, boolean _bebapi_) {
		byte[] _sendData_ = null;
		ResponseNode _recvData_ = null;
		_sendData_ = __packGetManualByUidTools(uid);
		_recvData_ = invoke("HomeManualToolsService", "getManualByUidTools", _sendData_, _timeout_, _bebapi_);
		return __unpackGetManualByUidTools(_recvData_,toolList);
	}

	public boolean async_getManualByUidTools(String uid, GetManualByUidToolsCallback callback) {
		return async_getManualByUidTools(uid, callback, 10000, true);
	}

	/**
	 * The request is packed before asyncCall, and the boolean comes straight from asyncCall; the
	 * reply goes to the callback, not to toolList or a return value here.
	 */
	public boolean async_getManualByUidTools(String uid, GetManualByUidToolsCallback callback, int _timeout_, boolean _bebapi_) {
		return asyncCall("HomeManualToolsService", "getManualByUidTools", __packGetManualByUidTools(uid), callback, _timeout_, _bebapi_);
	}

	/**
	 * Same layout and sizing as __packGetManualByUidTools, with roleId as the single string field.
	 */
	public static byte[] __packGetManualByRoleIdTools(String roleId) {
		PackData data = new PackData();
		byte[] content = null;
		int size = 2;
		size += PackData.getSize(roleId);
		content = new byte[size];
		data.resetOutBuff(content);
		data.packByte((byte) 1);
		data.packByte((byte) 3);
		data.packString(roleId);
		return content;
	}

	/**
	 * Byte-for-byte the same decode as __unpackGetManualByUidTools, including the 10485760 bound
	 * and the -90006 fallback.
	 */
	public static int __unpackGetManualByRoleIdTools(ResponseNode _node_, ArrayList<ManualToolResponse> toolList) {
		int retcode = _node_.getRetcode();
		if (0 != retcode) {
			return retcode;
		}
		PackData data = new PackData();
		data.resetInBuff(_node_.getRspdata());
		try {
			retcode = data.unpackInt();
			byte num = data.unpackByte();
			
			if( num < (byte)1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			
			int _size1 = data.unpackInt();
			if (_size1 > 10485760 || _size1 < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			toolList.ensureCapacity(_size1);
			for (int _list1 = 0; _list1 < _size1; ++_list1)
			{
				ManualToolResponse _elem2 = null;
				_elem2 = new ManualToolResponse();
				_elem2.unpackData(data);
				toolList.add(_elem2);
			}
		} catch (PackException e) {
			if (0 != retcode) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	public int getManualByRoleIdTools(String roleId, ArrayList<ManualToolResponse> toolList) {
		return getManualByRoleIdTools(roleId, toolList, 10000, true);
	}

	public int getManualByRoleIdTools(String roleId, ArrayList<ManualToolResponse> toolList, int _timeout_, boolean _bebapi_) {
		byte[] _sendData_ = null;
		ResponseNode _recvData_ = null;
		_sendData_ = __packGetManualByRoleIdTools(roleId);
		_recvData_ = invoke("HomeManualToolsService", "getManualByRoleIdTools", _sendData_, _timeout_, _bebapi_);
		return __unpackGetManualByRoleIdTools(_recvData_,toolList);
	}

	public boolean async_getManualByRoleIdTools(String roleId, GetManualByRoleIdToolsCallback callback) {
		return async_getManualByRoleIdTools(roleId, callback, 10000, true);
	}

	public boolean async_getManualByRoleIdTools(String roleId, GetManualByRoleIdToolsCallback callback, int _timeout_, boolean _bebapi_) {
		return asyncCall("HomeManualToolsService", "getManualByRoleIdTools", __packGetManualByRoleIdTools(roleId), callback, _timeout_, _bebapi_);
	}

	/**
	 * Two fields: uid as a tagged string, then toolIds as a list. The size starts at 4: the count
	 * byte, uid's tag, and the two header bytes written before the list. Example: toolIds holding
	 * two ids adds getSize(2) + getSize(id1) + getSize(id2).
	 */
	public static byte[] __packEditManualTools(String uid, ArrayList<String> toolIds) {
		PackData data = new PackData();
		byte[] content = null;
		int size = 4;
		int _size1 = 0;

		size += PackData.getSize(uid);
		_size1 = 0;

		// A null list costs one byte, the lone 0 packed in place of a count; an empty list goes
		// the other way and writes packInt(0), so null and empty produce different bytes.
		if(toolIds == null) size++;
		else
		{
			_size1 = toolIds.size();
			size += PackData.getSize(_size1);
			_size1 = toolIds.size();
			for (int _i1 = 0; _i1 < _size1; ++_i1)
			{
				String _elem2 = toolIds.get(_i1);
				size += PackData.getSize(_elem2);
			}
		}
		content = new byte[size];
		data.resetOutBuff(content);
		data.packByte((byte) 2);
		data.packByte((byte) 3);
		data.packString(uid);
		// The list header is 4, the tag the decoders check before a list, then 3, the tag written
		// before string fields. It appears once for the whole list, and the elements that follow
		// carry no tags of their own.
		data.packByte((byte) 4);
		data.packByte((byte) 3);
		// This branch must take the same null test as the sizing branch above, or the packed bytes
		// will not fill the preallocated array exactly.
		if(toolIds == null) data.packByte((byte) 0);
		else
		{
			_size1 = toolIds.size();
			data.packInt(_size1);
			_size1 = toolIds.size();
			for (int _i1 = 0; _i1 < _size1; ++_i1)
			{
				String _elem2 = toolIds.get(_i1);
				data.packString(_elem2);
			}
		}
		return content;
	}

	/**
	 * The reply body holds only an int code; nothing after it is read. A body too short to hold
	 * that int yields -90006.
	 */
	public static int __unpackEditManualTools(ResponseNode _node_) {
		int retcode = _node_.getRetcode();
		if (0 != retcode) {
			return retcode;
		}
		PackData data = new PackData();
		data.resetInBuff(_node_.getRspdata());
		try {
			retcode = data.unpackInt();
		} catch (PackException e) {
			if (0 != retcode) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	public int editManualTools(String uid, ArrayList<String> toolIds) {
		return editManualTools(uid, toolIds, 10000, true);
	}

	public int editManualTools(String uid, ArrayList<String> toolIds, int _timeout_, boolean _bebapi_) {
		byte[] _sendData_ = null;
		ResponseNode _recvData_ = null;
		_sendData_ = __packEditManualTools(uid, toolIds);
		_recvData_ = invoke("HomeManualToolsService", "editManualTools", _sendData_, _timeout_, _bebapi_);
		return __unpackEditManualTools(_recvData_);
	}

	public boolean async_editManualTools(String uid, ArrayList<String> toolIds, EditManualToolsCallback callback) {
		return async_editManualTools(uid, toolIds, callback, 10000, true);
	}

	public boolean async_editManualTools(String uid, ArrayList<String> toolIds, EditManualToolsCallback callback, int _timeout_, boolean _bebapi_) {
		return asyncCall("HomeManualToolsService", "editManualTools", __packEditManualTools(uid, toolIds), callback, _timeout_, _bebapi_);
	}

	/**
	 * Three fields: uid, then toolIds, then roleIds. The size starts at 6: the count byte, uid's
	 * tag, and two header bytes for each list. Example: a uid with both lists null gives 6 +
	 * getSize(uid) + 2, one 0 byte per null list.
	 */
	public static byte[] __packDeleteManualTools(String uid, ArrayList<String> toolIds, ArrayList<String> roleIds) {
		PackData data = new PackData();
		byte[] content = null;
		int size = 6;
		int _size1 = 0;
		
		size += PackData.getSize(uid);
		_size1 = 0;
		if(toolIds == null) size++;
		else
		{
			_size1 = toolIds.size();
			size += PackData.getSize(_size1);
			_size1 = toolIds.size();
			for (int _i1 = 0; _i1 < _size1; ++_i1)
			{
				String _elem2 = toolIds.get(_i1);
				size += PackData.getSize(_elem2);
			}
		}
		_size1 = 0;
		if(roleIds == null) size++;
		else
		{
			_size1 = roleIds.size();
			size += PackData.getSize(_size1);
			_size1 = roleIds.size();
			for (int _i1 = 0; _i1 < _size1; ++_i1)
			{
				String _elem2 = roleIds.get(_i1);
				size += PackData.getSize(_elem2);
			}
		}
		content = new byte[size];
		data.resetOutBuff(content);
		data.packByte((byte) 3);
		data.packByte((byte) 3);
		data.packString(uid);
		data.packByte((byte) 4);
		data.packByte((byte) 3);
		if(toolIds == null) data.packByte((byte) 0);
		else
		{
			_size1 = toolIds.size();
			data.packInt(_size1);
			_size1 = toolIds.size();
			for (int _i1 = 0; _i1 < _size1; ++_i1)
			{
				String _elem2 = toolIds.get(_i1);
				data.packString(_elem2);
			}
		}
		// roleIds is written after toolIds with the same two-byte header, matching the size pass,
		// which also counts toolIds first.
		data.packByte((byte) 4);
		data.packByte((byte) 3);
		if(roleIds == null) data.packByte((byte) 0);
		else
		{
			_size1 = roleIds.size();
			data.packInt(_size1);
			_size1 = roleIds.size();
			for (int _i1 = 0; _i1 < _size1; ++_i1)
			{
				String _elem2 = roleIds.get(_i1);
				data.packString(_elem2);
			}
		}
		return content;
	}

	/**
	 * Same shape as __unpackEditManualTools: only the int code is read, and -90006 is returned
	 * when it cannot be.
	 */
	public static int __unpackDeleteManualTools(ResponseNode _node_) {
		int retcode = _node_.getRetcode();
		if (0 != retcode) {
			return retcode;
		}
		PackData data = new PackData();
		data.resetInBuff(_node_.getRspdata());
		try {
			retcode = data.unpackInt();
		} catch (PackException e) {
			if (0 != retcode) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	public int deleteManualTools(String uid, ArrayList<String> toolIds, ArrayList<String> roleIds) {
		return deleteManualTools(uid, toolIds, roleIds, 10000, true);
	}

	public int deleteManualTools(String uid, ArrayList<String> toolIds, ArrayList<String> roleIds, int _timeout_, boolean _bebapi_) {
		byte[] _sendData_ = null;
		ResponseNode _recvData_ = null;
		_sendData_ = __packDeleteManualTools(uid, toolIds, roleIds);
		_recvData_ = invoke("HomeManualToolsService", "deleteManualTools", _sendData_, _timeout_, _bebapi_);
		return __unpackDeleteManualTools(_recvData_);
	}

	public boolean async_deleteManualTools(String uid, ArrayList<String> toolIds, ArrayList<String> roleIds, DeleteManualToolsCallback callback) {
		return async_deleteManualTools(uid, toolIds, roleIds, callback, 10000, true);
	}

	public boolean async_deleteManualTools(String uid, ArrayList<String> toolIds, ArrayList<String> roleIds, DeleteManualToolsCallback callback, int _timeout_, boolean _bebapi_) {
		return asyncCall("HomeManualToolsService", "deleteManualTools", __packDeleteManualTools(uid, toolIds, roleIds), callback, _timeout_, _bebapi_);
	}

	/**
	 * Two string fields in argument order, orgId then uid. The size is 3, the count byte plus one
	 * tag per string, and each string's length is added by getSize.
	 */
	public static byte[] __packGetNoManualByUidTools(String orgId, String uid) {
		PackData data = new PackData();
		byte[] content = null;
		int size = 3;
		size += PackData.getSize(orgId);
		size += PackData.getSize(uid);
		content = new byte[size];
		data.resetOutBuff(content);
		data.packByte((byte) 2);
		data.packByte((byte) 3);
		data.packString(orgId);
		data.packByte((byte) 3);
		data.packString(uid);
		return content;
	}

	/**
	 * The same list decode as __unpackGetManualByUidTools; only the request it answers differs.
	 */
	public static int __unpackGetNoManualByUidTools(ResponseNode _node_, ArrayList<ManualToolResponse> toolList) {
		int retcode = _node_.getRetcode();
		if (0 != retcode) {
			return retcode;
		}
		PackData data = new PackData();
		data.resetInBuff(_node_.getRspdata());
		try {
			retcode = data.unpackInt();
			byte num = data.unpackByte();
			
			if( num < (byte)1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			
			int _size1 = data.unpackInt();
			if (_size1 > 10485760 || _size1 < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			toolList.ensureCapacity(_size1);
			for (int _list1 = 0; _list1 < _size1; ++_list1)
			{
				ManualToolResponse _elem2 = null;
				_elem2 = new ManualToolResponse();
				_elem2.unpackData(data);
				toolList.add(_elem2);
			}
		} catch (PackException e) {
			if (0 != retcode) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	public int getNoManualByUidTools(String orgId, String uid, ArrayList<ManualToolResponse> toolList) {
		return getNoManualByUidTools(orgId, uid, toolList, 10000, true);
	}

	public int getNoManualByUidTools(String orgId, String uid, ArrayList<ManualToolResponse> toolList, int _timeout_, boolean _bebapi_) {
		byte[] _sendData_ = null;
		ResponseNode _recvData_ = null;
		_sendData_ = __packGetNoManualByUidTools(orgId, uid);
		_recvData_ = invoke("HomeManualToolsService", "getNoManualByUidTools", _sendData_, _timeout_, _bebapi_);
		return __unpackGetNoManualByUidTools(_recvData_,toolList);
	}

	public boolean async_getNoManualByUidTools(String orgId, String uid, GetNoManualByUidToolsCallback callback) {
		return async_getNoManualByUidTools(orgId, uid, callback, 10000, true);
	}

	public boolean async_getNoManualByUidTools(String orgId, String uid, GetNoManualByUidToolsCallback callback, int _timeout_, boolean _bebapi_) {
		return asyncCall("HomeManualToolsService", "getNoManualByUidTools", __packGetNoManualByUidTools(orgId, uid), callback, _timeout_, _bebapi_);
	}

	/**
	 * Same layout as __packGetNoManualByUidTools, with roleId in the second field.
	 */
	public static byte[] __packGetNoManualByRoleIdTools(String orgId, String roleId) {
		PackData data = new PackData();
		byte[] content = null;
		int size = 3;
		size += PackData.getSize(orgId);
		size += PackData.getSize(roleId);
		content = new byte[size];
		data.resetOutBuff(content);
		data.packByte((byte) 2);
		data.packByte((byte) 3);
		data.packString(orgId);
		data.packByte((byte) 3);
		data.packString(roleId);
		return content;
	}

	/**
	 * The same list decode as the other list methods, with the same handling of partial lists and
	 * the -90006 fallback.
	 */
	public static int __unpackGetNoManualByRoleIdTools(ResponseNode _node_, ArrayList<ManualToolResponse> toolList) {
		int retcode = _node_.getRetcode();
		if (0 != retcode) {
			return retcode;
		}
		PackData data = new PackData();
		data.resetInBuff(_node_.getRspdata());
		try {
			retcode = data.unpackInt();
			byte num = data.unpackByte();
			
			if( num < (byte)1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			
			int _size1 = data.unpackInt();
			if (_size1 > 10485760 || _size1 < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			toolList.ensureCapacity(_size1);
			for (int _list1 = 0; _list1 < _size1; ++_list1)
			{
				ManualToolResponse _elem2 = null;
				_elem2 = new ManualToolResponse();
				_elem2.unpackData(data);
				toolList.add(_elem2);
			}
		} catch (PackException e) {
			if (0 != retcode) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	public int getNoManualByRoleIdTools(String orgId, String roleId, ArrayList<ManualToolResponse> toolList) {
		return getNoManualByRoleIdTools(orgId, roleId, toolList, 10000, true);
	}

	/**
	 * Follows the pack, invoke, unpack order used by the other blocking calls, under the method
	 * name getNoManualByRoleIdTools.
	 */
	public int getNoManualByRoleIdTools(String orgId, String roleId, ArrayList<ManualToolResponse> toolList, int _timeout_, boolean _bebapi_) {
		byte[] _sendData_ = null;
		ResponseNode _recvData_ = null;
		_sendData_ = __packGetNoManualByRoleIdTools(orgId, roleId);
		_recvData_ = invoke("HomeManualToolsService", "getNoManualByRoleIdTools", _sendData_, _timeout_, _bebapi_);
		return __unpackGetNoManualByRoleIdTools(_recvData_,toolList);
	}

	public boolean async_getNoManualByRoleIdTools(String orgId, String roleId, GetNoManualByRoleIdToolsCallback callback) {
		return async_getNoManualByRoleIdTools(orgId, roleId, callback, 10000, true);
	}

	/**
	 * As with the other async variants, packing happens here and the reply goes only to the
	 * callback.
	 */
	public boolean async_getNoManualByRoleIdTools(String orgId, String roleId, GetNoManualByRoleIdToolsCallback callback, int _timeout_, boolean _bebapi_) {
		return asyncCall("HomeManualToolsService", "getNoManualByRoleIdTools", __packGetNoManualByRoleIdTools(orgId, roleId), callback, _timeout_, _bebapi_);
	}


}
