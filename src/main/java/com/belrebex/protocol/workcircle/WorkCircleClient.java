/*
 * Acts as a client for a remote "WorkCircle" service. Each remote operation is built from up to
 * four parts. A static __packX method turns the arguments into a request byte array. A static
 * __unpackX method decodes a ResponseNode into caller-supplied output holders. A blocking pair
 * calls invoke from AaceCaller, and an async pair hands the same bytes and a callback to
 * asyncCall. Every request is one field-count byte followed by fields, each preceded by a type tag
 * byte, written in the exact order the server reads them. Every decoder reads the transport code,
 * then the server's int result, then a field-count byte, then the fields in order. The only shared
 * state is the lazily created singleton returned by get().
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;
import com.belrebex.protocol.workcirclestruct.WQTypeInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleComment;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 工作圈
 */
public class WorkCircleClient extends AaceCaller
{
	/**
	 * Guards only the creation of the singleton. Once uniqInstance is set, get() returns without
	 * touching the lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Must stay volatile so that a thread taking the unlocked fast path in get() sees a fully
	 * constructed client, not a reference published before construction has finished.
	 */
	private static volatile WorkCircleClient uniqInstance = null;

	/**
	 * Returns the one shared client, creating it on first use with double-checked locking.
	 * Concurrent first calls still produce a single instance: the losers block on the lock and
	 * then find the field already set.
	 */
	public static WorkCircleClient get()
	{
		// This unlocked read is the fast path for every call after the first.
		if (uniqInstance != null)
		{
			return uniqInstance;
		}
		
		uniqLock_.lock();
		try
		{
			// Checked again under the lock because another thread may have created the instance
			// between the first check and lock().
			if (uniqInstance != null)
			{
				return uniqInstance;
			}

			// Reached by at most one thread; later callers see a non-null field and return early.
			WorkCircleClient.uniqInstance = new WorkCircleClient();
		}
		finally
		{
			// Unlocking in finally keeps the lock from being held forever if the constructor
			// throws.
			uniqLock_.unlock();
		}

		return uniqInstance;
	}


	/**
	 * Builds the getOrgSensitive request, which carries one long field.
	 */
	public static byte[] __packGetOrgSensitive(long orgId)
	{
		PackData _data = new PackData();
		// The size is 2 bytes of framing plus the encoded long. One byte is the field count and
		// one is the type tag written before the long.
		byte _sendbuff[] = new byte[2 + _data.getSize(orgId)];
		_data.resetOutBuff(_sendbuff);
		// Field count: the server reads one field from this request.
		_data.packByte((byte)1);
		// Tag 2 is the one this file writes before every packLong and packInt value.
		_data.packByte((byte)2);
		_data.packLong(orgId);

		return _sendbuff;
	}

	/**
	 * Decodes a getOrgSensitive reply by appending each string of the returned list to words,
	 * which must not be null. Existing entries are kept, so pass an empty list to get exactly the
	 * server's words.
	 */
	public static int __unpackGetOrgSensitive(ResponseNode _res, ArrayList<String> words)
	{
		int _ret;
		// A non-zero transport code is returned as is, and the reply body is not read.
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		// Placeholder result: if even the server's int result cannot be read, the method ends up
		// returning -90006.
		_ret = -90006;

		try
		{
			// The server's own result code. It is kept and returned even when it is non-zero.
			_ret = _data.unpackInt();
			//返回数据字段

				int _loop_len;
				// The reply must declare at least as many fields as this client reads. A reply
				// with more fields is accepted, and the extra trailing fields are never read.
				if (_data.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// Tag 4 marks a list. Unlike the request side, no element tag is checked here;
				// unpackFieldType consumes the whole type description.
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// Rejects a negative count or one above 10485760 before anything is allocated, so
				// a corrupt length cannot trigger a huge ensureCapacity.
				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				// Presizes for the incoming elements. If decoding fails midway, the strings
				// already added stay in the list.
				words.ensureCapacity(_loop_len);
				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					words.add(_data.unpackString());
				}


			// Reaching here means every field decoded. The output list is filled even when the
			// server code is non-zero.
			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		// Maps decode failures to a result. For example, server code 0 followed by a missing list
		// gives -90006, while server code 7 followed by a truncated body still returns 7.
		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking call with the file's defaults: timeout 10 * 1000 and _pickup true.
	 */
	public int getOrgSensitive(long orgId, ArrayList<String> words)
	{
	    return getOrgSensitive(orgId, words, 10 * 1000, true);
	}
	
	/**
	 * Sends the packed request through invoke and decodes the reply on the calling thread. The
	 * return value follows the __unpack rules above.
	 */
	public int getOrgSensitive(long orgId, ArrayList<String> words, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "getOrgSensitive", __packGetOrgSensitive(orgId), _timeout, _pickup);
		return __unpackGetOrgSensitive(_res, words);
	}

	/**
	 * Async form with the same defaults as the blocking overload.
	 */
	public boolean async_getOrgSensitive(long orgId, GetOrgSensitiveCallback _callback)
	{
		return async_getOrgSensitive(orgId, _callback, 10 * 1000, true);
		
	}

	/**
	 * Packs the request now but leaves the reply to the callback via asyncCall. The boolean is
	 * whatever asyncCall reports about dispatching the call.
	 */
	public boolean async_getOrgSensitive(long orgId, GetOrgSensitiveCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "getOrgSensitive", __packGetOrgSensitive(orgId), _callback, _timeout, _pickup);
	}


	/**
	 * Builds the addOrgSensitive request: the org id plus a list of strings. The size is summed
	 * first because the buffer is allocated exactly once.
	 */
	public static byte[] __packAddOrgSensitive(long orgId, ArrayList<String> words)
	{
		int _size = 0;
		PackData _data = new PackData();
		// The 4 fixed bytes are the count byte, the long's tag, and the list's two tags (4 and
		// element tag 3).
		_size += 4 + _data.getSize(orgId);
		if (words == null)
		{
			// A null list costs one byte, matching the single zero byte written in its place
			// below.
			_size += 1;
		}
		else
		{
			// For a non-null list, the count is encoded as an int and each string adds its own
			// encoded size. For example, ["x","y"] adds getSize(2) + getSize("x") + getSize("y").
			_size += _data.getSize(words.size());
			for (int i = 0; i < words.size(); i ++)
			{
				_size += _data.getSize(words.get(i));
			}
		}
		byte _sendbuff[] = new byte[_size];
		_data.resetOutBuff(_sendbuff);
		// Two fields follow: the org id and the word list.
		_data.packByte((byte)2);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		// A list field is written as tag 4 followed by the element tag, here 3 for strings.
		_data.packByte((byte)4);
		_data.packByte((byte)3);
		if (words == null)
		{
			// A null list is sent as a single zero byte instead of a packed int count.
			_data.packByte((byte)0);
		}
		else
		{
			_data.packInt(words.size());
			for (int i = 0; i < words.size(); i ++)
			{
				_data.packString(words.get(i));
			}
		}

		return _sendbuff;
	}

	/**
	 * The addOrgSensitive reply carries no data fields, so only the transport code and server code
	 * are read. A reply too short to hold the server code yields -90006.
	 */
	public static int __unpackAddOrgSensitive(ResponseNode _res)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Default timeout and _pickup. The result is the server's code or a decode error.
	 */
	public int addOrgSensitive(long orgId, ArrayList<String> words)
	{
	    return addOrgSensitive(orgId, words, 10 * 1000, true);
	}
	
	/**
	 * Sends words as given; a null list is encoded rather than rejected.
	 */
	public int addOrgSensitive(long orgId, ArrayList<String> words, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "addOrgSensitive", __packAddOrgSensitive(orgId, words), _timeout, _pickup);
		return __unpackAddOrgSensitive(_res);
	}

	/**
	 * Async add with the default timeout and _pickup.
	 */
	public boolean async_addOrgSensitive(long orgId, ArrayList<String> words, AddOrgSensitiveCallback _callback)
	{
		return async_addOrgSensitive(orgId, words, _callback, 10 * 1000, true);
		
	}

	/**
	 * The request is built before dispatch, so later changes to words do not affect this call.
	 */
	public boolean async_addOrgSensitive(long orgId, ArrayList<String> words, AddOrgSensitiveCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "addOrgSensitive", __packAddOrgSensitive(orgId, words), _callback, _timeout, _pickup);
	}


	/**
	 * Builds the delOrgSensitive request: the org id and a single word.
	 */
	public static byte[] __packDelOrgSensitive(long orgId, String word)
	{
		PackData _data = new PackData();
		// 3 = the count byte plus the tags for the long and the string.
		byte _sendbuff[] = new byte[3 + _data.getSize(orgId) + _data.getSize(word)];
		_data.resetOutBuff(_sendbuff);
		// Field count 2, followed by tag 2 with the long and tag 3 with the string.
		_data.packByte((byte)2);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)3);
		_data.packString(word);

		return _sendbuff;
	}

	/**
	 * Result-only decoder: transport code first, then the server's int. There is no data section
	 * to check.
	 */
	public static int __unpackDelOrgSensitive(ResponseNode _res)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking delete of one word with the default timeout and _pickup.
	 */
	public int delOrgSensitive(long orgId, String word)
	{
	    return delOrgSensitive(orgId, word, 10 * 1000, true);
	}
	
	/**
	 * The returned int is the transport code, the server code, or -90006 when the server code
	 * cannot be read.
	 */
	public int delOrgSensitive(long orgId, String word, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "delOrgSensitive", __packDelOrgSensitive(orgId, word), _timeout, _pickup);
		return __unpackDelOrgSensitive(_res);
	}

	/**
	 * Async delete with defaults.
	 */
	public boolean async_delOrgSensitive(long orgId, String word, DelOrgSensitiveCallback _callback)
	{
		return async_delOrgSensitive(orgId, word, _callback, 10 * 1000, true);
		
	}

	/**
	 * Packs orgId and word immediately, then defers the reply to the callback.
	 */
	public boolean async_delOrgSensitive(long orgId, String word, DelOrgSensitiveCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "delOrgSensitive", __packDelOrgSensitive(orgId, word), _callback, _timeout, _pickup);
	}


	/**
	 * Same one-long layout as the other org-id-only requests: the count byte 1, tag 2, then the
	 * long.
	 */
	public static byte[] __packGetOrgInterestTypeInfos(long orgId)
	{
		PackData _data = new PackData();
		byte _sendbuff[] = new byte[2 + _data.getSize(orgId)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)1);
		_data.packByte((byte)2);
		_data.packLong(orgId);

		return _sendbuff;
	}

	/**
	 * Decodes one list of structs into typeInfos by appending. Each element is a fresh WQTypeInfo.
	 */
	public static int __unpackGetOrgInterestTypeInfos(ResponseNode _res, ArrayList<WQTypeInfo> typeInfos)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				int _loop_len;
				if (_data.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				typeInfos.ensureCapacity(_loop_len);
				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					// Each element decodes itself from the shared stream, so the cursor after one
					// element is where the next begins. A short or malformed element throws and
					// stops the loop.
					WQTypeInfo _loop_ = new WQTypeInfo();
					_loop_.unpackData(_data);
					typeInfos.add(_loop_);
				}


			// typeInfos now holds all decoded elements, whatever the server code was.
			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking fetch with the default timeout and _pickup.
	 */
	public int getOrgInterestTypeInfos(long orgId, ArrayList<WQTypeInfo> typeInfos)
	{
	    return getOrgInterestTypeInfos(orgId, typeInfos, 10 * 1000, true);
	}
	
	/**
	 * typeInfos must be non-null; the decoder calls ensureCapacity on it.
	 */
	public int getOrgInterestTypeInfos(long orgId, ArrayList<WQTypeInfo> typeInfos, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "getOrgInterestTypeInfos", __packGetOrgInterestTypeInfos(orgId), _timeout, _pickup);
		return __unpackGetOrgInterestTypeInfos(_res, typeInfos);
	}

	/**
	 * Async fetch with defaults.
	 */
	public boolean async_getOrgInterestTypeInfos(long orgId, GetOrgInterestTypeInfosCallback _callback)
	{
		return async_getOrgInterestTypeInfos(orgId, _callback, 10 * 1000, true);
		
	}

	/**
	 * The callback receives the reply instead of an output list.
	 */
	public boolean async_getOrgInterestTypeInfos(long orgId, GetOrgInterestTypeInfosCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "getOrgInterestTypeInfos", __packGetOrgInterestTypeInfos(orgId), _callback, _timeout, _pickup);
	}


	/**
	 * Request for getOrgShieldList: the single org id field.
	 */
	public static byte[] __packGetOrgShieldList(long orgId)
	{
		PackData _data = new PackData();
		byte _sendbuff[] = new byte[2 + _data.getSize(orgId)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)1);
		_data.packByte((byte)2);
		_data.packLong(orgId);

		return _sendbuff;
	}

	/**
	 * Decodes two consecutive lists: users first, then departments. Both are appended to, and
	 * neither may be null.
	 */
	public static int __unpackGetOrgShieldList(ResponseNode _res, ArrayList<WQShieldUserInfo> shieldUsers, ArrayList<WQShieldDeptInfo> shieldDepts)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				int _loop_len;
				// Two fields are required here, one for each list.
				if (_data.unpackByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				// If the second list later fails to decode, shieldUsers stays filled while
				// shieldDepts may be empty or partial.
				shieldUsers.ensureCapacity(_loop_len);
				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					WQShieldUserInfo _loop_ = new WQShieldUserInfo();
					_loop_.unpackData(_data);
					shieldUsers.add(_loop_);
				}

				// The second list header follows directly after the last user element; the order
				// is fixed by the server.
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// Same bounds check as the first list: a negative count or one above 10485760
				// fails.
				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				shieldDepts.ensureCapacity(_loop_len);
				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					// Each department element decodes itself from the shared stream, like the user
					// elements above.
					WQShieldDeptInfo _loop_ = new WQShieldDeptInfo();
					_loop_.unpackData(_data);
					shieldDepts.add(_loop_);
				}


			// Both lists are complete when control reaches here.
			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking fetch of both lists with the default timeout and _pickup.
	 */
	public int getOrgShieldList(long orgId, ArrayList<WQShieldUserInfo> shieldUsers, ArrayList<WQShieldDeptInfo> shieldDepts)
	{
	    return getOrgShieldList(orgId, shieldUsers, shieldDepts, 10 * 1000, true);
	}
	
	/**
	 * Pass fresh lists; results are added after any existing entries.
	 */
	public int getOrgShieldList(long orgId, ArrayList<WQShieldUserInfo> shieldUsers, ArrayList<WQShieldDeptInfo> shieldDepts, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "getOrgShieldList", __packGetOrgShieldList(orgId), _timeout, _pickup);
		return __unpackGetOrgShieldList(_res, shieldUsers, shieldDepts);
	}

	/**
	 * Async fetch with defaults.
	 */
	public boolean async_getOrgShieldList(long orgId, GetOrgShieldListCallback _callback)
	{
		return async_getOrgShieldList(orgId, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_getOrgShieldList(long orgId, GetOrgShieldListCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "getOrgShieldList", __packGetOrgShieldList(orgId), _callback, _timeout, _pickup);
	}


	/**
	 * Builds the setOrgShield request: the org id, a list of longs and a list of strings. Either
	 * list may be null and is then sent as a zero byte.
	 */
	public static byte[] __packSetOrgShield(long orgId, ArrayList<Long> userIds, ArrayList<String> deptIds)
	{
		int _size = 0;
		PackData _data = new PackData();
		// 4 here and 2 more later: the count byte, the long's tag, and two tags for each of the
		// two lists.
		_size += 4 + _data.getSize(orgId);
		if (userIds == null)
		{
			// A null userIds list is one zero byte on the wire.
			_size += 1;
		}
		else
		{
			_size += _data.getSize(userIds.size());
			for (int i = 0; i < userIds.size(); i ++)
			{
				// Each element is unboxed, so a null element inside userIds throws
				// NullPointerException before anything is sent.
				_size += _data.getSize(userIds.get(i).longValue());
			}
		}
		if (deptIds == null)
		{
			// A null deptIds list is one zero byte, like userIds.
			_size += 1;
		}
		else
		{
			_size += _data.getSize(deptIds.size());
			for (int i = 0; i < deptIds.size(); i ++)
			{
				_size += _data.getSize(deptIds.get(i));
			}
		}
		// Covers the two tag bytes of the second list, which are not counted in the 4 above.
		_size += 2;

		byte _sendbuff[] = new byte[_size];
		_data.resetOutBuff(_sendbuff);
		// Three fields: the org id, the user id list and the department id list.
		_data.packByte((byte)3);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)4);
		// Element tag 2 marks the user id list as a list of longs.
		_data.packByte((byte)2);
		if (userIds == null)
		{
			_data.packByte((byte)0);
		}
		else
		{
			_data.packInt(userIds.size());
			for (int i = 0; i < userIds.size(); i ++)
			{
				_data.packLong(userIds.get(i).longValue());
			}
		}
		_data.packByte((byte)4);
		// Element tag 3 marks the department id list as a list of strings.
		_data.packByte((byte)3);
		if (deptIds == null)
		{
			_data.packByte((byte)0);
		}
		else
		{
			_data.packInt(deptIds.size());
			for (int i = 0; i < deptIds.size(); i ++)
			{
				_data.packString(deptIds.get(i));
			}
		}

		return _sendbuff;
	}

	/**
	 * Result-only decoder for setOrgShield.
	 */
	public static int __unpackSetOrgShield(ResponseNode _res)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking call with the default timeout and _pickup.
	 */
	public int setOrgShield(long orgId, ArrayList<Long> userIds, ArrayList<String> deptIds)
	{
	    return setOrgShield(orgId, userIds, deptIds, 10 * 1000, true);
	}
	
	/**
	 * Replaces nothing locally; the lists are only serialized into the request.
	 */
	public int setOrgShield(long orgId, ArrayList<Long> userIds, ArrayList<String> deptIds, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "setOrgShield", __packSetOrgShield(orgId, userIds, deptIds), _timeout, _pickup);
		return __unpackSetOrgShield(_res);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_setOrgShield(long orgId, ArrayList<Long> userIds, ArrayList<String> deptIds, SetOrgShieldCallback _callback)
	{
		return async_setOrgShield(orgId, userIds, deptIds, _callback, 10 * 1000, true);
		
	}

	/**
	 * Packs both lists up front, so the caller may reuse them after this returns.
	 */
	public boolean async_setOrgShield(long orgId, ArrayList<Long> userIds, ArrayList<String> deptIds, SetOrgShieldCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "setOrgShield", __packSetOrgShield(orgId, userIds, deptIds), _callback, _timeout, _pickup);
	}


	/**
	 * Org-id-only request, laid out as 1 count byte + tag 2 + long.
	 */
	public static byte[] __packGetOrgGagList(long orgId)
	{
		PackData _data = new PackData();
		byte _sendbuff[] = new byte[2 + _data.getSize(orgId)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)1);
		_data.packByte((byte)2);
		_data.packLong(orgId);

		return _sendbuff;
	}

	/**
	 * Decodes one list of WQGagUserInfo structs, appending to gagUsers, which must be non-null.
	 */
	public static int __unpackGetOrgGagList(ResponseNode _res, ArrayList<WQGagUserInfo> gagUsers)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				int _loop_len;
				if (_data.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// The reply's only field must be a list (tag 4).
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				gagUsers.ensureCapacity(_loop_len);
				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					// Each element is built fresh and decodes itself in stream order.
					WQGagUserInfo _loop_ = new WQGagUserInfo();
					_loop_.unpackData(_data);
					gagUsers.add(_loop_);
				}


			// gagUsers is complete when control reaches here.
			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking fetch with defaults.
	 */
	public int getOrgGagList(long orgId, ArrayList<WQGagUserInfo> gagUsers)
	{
	    return getOrgGagList(orgId, gagUsers, 10 * 1000, true);
	}
	
	/**
	 * Returns the server's code or a transport or decode error; on error, gagUsers may hold a
	 * partial list.
	 */
	public int getOrgGagList(long orgId, ArrayList<WQGagUserInfo> gagUsers, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "getOrgGagList", __packGetOrgGagList(orgId), _timeout, _pickup);
		return __unpackGetOrgGagList(_res, gagUsers);
	}

	/**
	 * Async fetch with defaults.
	 */
	public boolean async_getOrgGagList(long orgId, GetOrgGagListCallback _callback)
	{
		return async_getOrgGagList(orgId, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same packed request as the blocking call.
	 */
	public boolean async_getOrgGagList(long orgId, GetOrgGagListCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "getOrgGagList", __packGetOrgGagList(orgId), _callback, _timeout, _pickup);
	}


	/**
	 * Builds setOrgUserGag with four fields in order: the org id (long), userId, reason (strings),
	 * and endTime (long).
	 */
	public static byte[] __packSetOrgUserGag(long orgId, String userId, String reason, long endTime)
	{
		PackData _data = new PackData();
		// 5 = the count byte plus four type tags.
		byte _sendbuff[] = new byte[5 + _data.getSize(orgId) + _data.getSize(userId) + _data.getSize(reason) + _data.getSize(endTime)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)4);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)3);
		_data.packString(userId);
		_data.packByte((byte)3);
		_data.packString(reason);
		// endTime goes out with tag 2, like the org id.
		_data.packByte((byte)2);
		_data.packLong(endTime);

		return _sendbuff;
	}

	/**
	 * Result-only decoder for setOrgUserGag.
	 */
	public static int __unpackSetOrgUserGag(ResponseNode _res)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking call with the default timeout and _pickup.
	 */
	public int setOrgUserGag(long orgId, String userId, String reason, long endTime)
	{
	    return setOrgUserGag(orgId, userId, reason, endTime, 10 * 1000, true);
	}
	
	/**
	 * The strings are encoded as given by packString.
	 */
	public int setOrgUserGag(long orgId, String userId, String reason, long endTime, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "setOrgUserGag", __packSetOrgUserGag(orgId, userId, reason, endTime), _timeout, _pickup);
		return __unpackSetOrgUserGag(_res);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_setOrgUserGag(long orgId, String userId, String reason, long endTime, SetOrgUserGagCallback _callback)
	{
		return async_setOrgUserGag(orgId, userId, reason, endTime, _callback, 10 * 1000, true);
		
	}

	/**
	 * Packs all four arguments before dispatching.
	 */
	public boolean async_setOrgUserGag(long orgId, String userId, String reason, long endTime, SetOrgUserGagCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "setOrgUserGag", __packSetOrgUserGag(orgId, userId, reason, endTime), _callback, _timeout, _pickup);
	}


	/**
	 * Two fields: the org id and a string userId.
	 */
	public static byte[] __packDelOrgUserGag(long orgId, String userId)
	{
		PackData _data = new PackData();
		// 3 = the count byte plus two tags.
		byte _sendbuff[] = new byte[3 + _data.getSize(orgId) + _data.getSize(userId)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)2);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)3);
		_data.packString(userId);

		return _sendbuff;
	}

	/**
	 * Result-only decoder for delOrgUserGag.
	 */
	public static int __unpackDelOrgUserGag(ResponseNode _res)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking call with defaults.
	 */
	public int delOrgUserGag(long orgId, String userId)
	{
	    return delOrgUserGag(orgId, userId, 10 * 1000, true);
	}
	
	/**
	 * Returns the transport code, the server code, or -90006.
	 */
	public int delOrgUserGag(long orgId, String userId, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "delOrgUserGag", __packDelOrgUserGag(orgId, userId), _timeout, _pickup);
		return __unpackDelOrgUserGag(_res);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_delOrgUserGag(long orgId, String userId, DelOrgUserGagCallback _callback)
	{
		return async_delOrgUserGag(orgId, userId, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_delOrgUserGag(long orgId, String userId, DelOrgUserGagCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "delOrgUserGag", __packDelOrgUserGag(orgId, userId), _callback, _timeout, _pickup);
	}


	/**
	 * Org-id-only request for getOrgUserStatus.
	 */
	public static byte[] __packGetOrgUserStatus(long orgId)
	{
		PackData _data = new PackData();
		byte _sendbuff[] = new byte[2 + _data.getSize(orgId)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)1);
		_data.packByte((byte)2);
		_data.packLong(orgId);

		return _sendbuff;
	}

	/**
	 * Reads two booleans, gag then shield, into the caller's holders. Both holders must be
	 * non-null.
	 */
	public static int __unpackGetOrgUserStatus(ResponseNode _res, MutableBoolean gag, MutableBoolean shield)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				if (_data.unpackByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				// Tag 1 is the tag checked before each unpackBool in this file.
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// gag is set before shield is checked. If the second field fails, gag holds the
				// new value while shield keeps its old one.
				gag.set(_data.unpackBool());
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// Second boolean. Its position, not a name, identifies it as shield.
				shield.set(_data.unpackBool());

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking fetch with defaults. The results arrive in gag and shield.
	 */
	public int getOrgUserStatus(long orgId, MutableBoolean gag, MutableBoolean shield)
	{
	    return getOrgUserStatus(orgId, gag, shield, 10 * 1000, true);
	}
	
	/**
	 * If the returned code is a transport error, gag and shield are not touched.
	 */
	public int getOrgUserStatus(long orgId, MutableBoolean gag, MutableBoolean shield, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "getOrgUserStatus", __packGetOrgUserStatus(orgId), _timeout, _pickup);
		return __unpackGetOrgUserStatus(_res, gag, shield);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_getOrgUserStatus(long orgId, GetOrgUserStatusCallback _callback)
	{
		return async_getOrgUserStatus(orgId, _callback, 10 * 1000, true);
		
	}

	/**
	 * The callback replaces the two MutableBoolean outputs.
	 */
	public boolean async_getOrgUserStatus(long orgId, GetOrgUserStatusCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "getOrgUserStatus", __packGetOrgUserStatus(orgId), _callback, _timeout, _pickup);
	}


	/**
	 * Org-id-only request for checkOrgUserGag.
	 */
	public static byte[] __packCheckOrgUserGag(long orgId)
	{
		PackData _data = new PackData();
		byte _sendbuff[] = new byte[2 + _data.getSize(orgId)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)1);
		_data.packByte((byte)2);
		_data.packLong(orgId);

		return _sendbuff;
	}

	/**
	 * Reads a single boolean into gag. A missing or mistyped field leaves gag unchanged and yields
	 * an error code.
	 */
	public static int __unpackCheckOrgUserGag(ResponseNode _res, MutableBoolean gag)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				if (_data.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				gag.set(_data.unpackBool());

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking check with defaults.
	 */
	public int checkOrgUserGag(long orgId, MutableBoolean gag)
	{
	    return checkOrgUserGag(orgId, gag, 10 * 1000, true);
	}
	
	/**
	 * gag is written only after the transport and server codes have been read.
	 */
	public int checkOrgUserGag(long orgId, MutableBoolean gag, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "checkOrgUserGag", __packCheckOrgUserGag(orgId), _timeout, _pickup);
		return __unpackCheckOrgUserGag(_res, gag);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_checkOrgUserGag(long orgId, CheckOrgUserGagCallback _callback)
	{
		return async_checkOrgUserGag(orgId, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_checkOrgUserGag(long orgId, CheckOrgUserGagCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "checkOrgUserGag", __packCheckOrgUserGag(orgId), _callback, _timeout, _pickup);
	}


	/**
	 * Two longs: the org id and time, each preceded by tag 2.
	 */
	public static byte[] __packCheckOrgUpdate(long orgId, long time)
	{
		PackData _data = new PackData();
		// 3 = the count byte plus two tags.
		byte _sendbuff[] = new byte[3 + _data.getSize(orgId) + _data.getSize(time)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)2);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)2);
		_data.packLong(time);

		return _sendbuff;
	}

	/**
	 * Reads three booleans in the fixed order update, msg, own. A failure partway leaves the
	 * earlier holders set and the later ones untouched.
	 */
	public static int __unpackCheckOrgUpdate(ResponseNode _res, MutableBoolean update, MutableBoolean msg, MutableBoolean own)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				if (_data.unpackByte() < 3)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// First boolean goes to update.
				update.set(_data.unpackBool());
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// Second boolean goes to msg.
				msg.set(_data.unpackBool());
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// Third boolean goes to own.
				own.set(_data.unpackBool());

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking check with defaults. All three holders must be non-null.
	 */
	public int checkOrgUpdate(long orgId, long time, MutableBoolean update, MutableBoolean msg, MutableBoolean own)
	{
	    return checkOrgUpdate(orgId, time, update, msg, own, 10 * 1000, true);
	}
	
	/**
	 * time is sent unchanged as the second request field.
	 */
	public int checkOrgUpdate(long orgId, long time, MutableBoolean update, MutableBoolean msg, MutableBoolean own, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "checkOrgUpdate", __packCheckOrgUpdate(orgId, time), _timeout, _pickup);
		return __unpackCheckOrgUpdate(_res, update, msg, own);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_checkOrgUpdate(long orgId, long time, CheckOrgUpdateCallback _callback)
	{
		return async_checkOrgUpdate(orgId, time, _callback, 10 * 1000, true);
		
	}

	/**
	 * Packs orgId and time before dispatch.
	 */
	public boolean async_checkOrgUpdate(long orgId, long time, CheckOrgUpdateCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "checkOrgUpdate", __packCheckOrgUpdate(orgId, time), _callback, _timeout, _pickup);
	}


	/**
	 * Three fields: the org id, time (both longs) and count (an int), each with tag 2.
	 */
	public static byte[] __packGetOrgUpdate(long orgId, long time, int count)
	{
		PackData _data = new PackData();
		// 4 = the count byte plus three tags.
		byte _sendbuff[] = new byte[4 + _data.getSize(orgId) + _data.getSize(time) + _data.getSize(count)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)3);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)2);
		_data.packLong(time);
		_data.packByte((byte)2);
		_data.packInt(count);

		return _sendbuff;
	}

	/**
	 * Decodes five fields in order: a long, a list of longs, a list of WorkCircleInfo, an int, and
	 * one WorkCircleNewMessage struct. Earlier outputs stay set if a later field fails.
	 */
	public static int __unpackGetOrgUpdate(ResponseNode _res, MutableLong nextTime, ArrayList<Long> topIds, ArrayList<WorkCircleInfo> infos, MutableInteger newCount, WorkCircleNewMessage lastMsg)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				int _loop_len;
				// All five fields must be declared.
				if (_data.unpackByte() < 5)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// nextTime is set first; if anything after it fails, it still holds the server
				// value.
				nextTime.set(_data.unpackLong());
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				topIds.ensureCapacity(_loop_len);
				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					// Each long is boxed and appended to topIds, after any existing entries.
					topIds.add(_data.unpackLong());
				}

				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				// infos is appended to, like topIds.
				infos.ensureCapacity(_loop_len);
				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					WorkCircleInfo _loop_ = new WorkCircleInfo();
					_loop_.unpackData(_data);
					infos.add(_loop_);
				}

				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// newCount comes after both lists.
				newCount.set(_data.unpackInt());
				// Tag 6 marks a nested struct.
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 6))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// A null lastMsg lets the caller skip this value. The struct is still decoded into
				// a fresh local object, which the caller never sees.
				if (lastMsg == null)
					lastMsg = new WorkCircleNewMessage();
				// Fills the caller's object in place; this is how the message reaches the caller.
				lastMsg.unpackData(_data);

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking fetch with defaults. The list holders and the number holders must be non-null;
	 * lastMsg may be null.
	 */
	public int getOrgUpdate(long orgId, long time, int count, MutableLong nextTime, ArrayList<Long> topIds, ArrayList<WorkCircleInfo> infos, MutableInteger newCount, WorkCircleNewMessage lastMsg)
	{
	    return getOrgUpdate(orgId, time, count, nextTime, topIds, infos, newCount, lastMsg, 10 * 1000, true);
	}
	
	/**
	 * count is sent as the third request field; the server decides how many entries it returns.
	 */
	public int getOrgUpdate(long orgId, long time, int count, MutableLong nextTime, ArrayList<Long> topIds, ArrayList<WorkCircleInfo> infos, MutableInteger newCount, WorkCircleNewMessage lastMsg, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "getOrgUpdate", __packGetOrgUpdate(orgId, time, count), _timeout, _pickup);
		return __unpackGetOrgUpdate(_res, nextTime, topIds, infos, newCount, lastMsg);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_getOrgUpdate(long orgId, long time, int count, GetOrgUpdateCallback _callback)
	{
		return async_getOrgUpdate(orgId, time, count, _callback, 10 * 1000, true);
		
	}

	/**
	 * Packs orgId, time and count before dispatch.
	 */
	public boolean async_getOrgUpdate(long orgId, long time, int count, GetOrgUpdateCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "getOrgUpdate", __packGetOrgUpdate(orgId, time, count), _callback, _timeout, _pickup);
	}


	/**
	 * Org-id-only request for checkOrgUserNewMsg.
	 */
	public static byte[] __packCheckOrgUserNewMsg(long orgId)
	{
		PackData _data = new PackData();
		byte _sendbuff[] = new byte[2 + _data.getSize(orgId)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)1);
		_data.packByte((byte)2);
		_data.packLong(orgId);

		return _sendbuff;
	}

	/**
	 * Reads an int into count and then one struct into lastMsg. lastMsg may be null, in which case
	 * the struct is read and dropped.
	 */
	public static int __unpackCheckOrgUserNewMsg(ResponseNode _res, MutableInteger count, WorkCircleNewMessage lastMsg)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				if (_data.unpackByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// count is set before the struct is checked, so it survives a failure in lastMsg.
				count.set(_data.unpackInt());
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 6))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// The null case still needs a target object so the struct can be read.
				if (lastMsg == null)
					lastMsg = new WorkCircleNewMessage();
				lastMsg.unpackData(_data);

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking check with defaults.
	 */
	public int checkOrgUserNewMsg(long orgId, MutableInteger count, WorkCircleNewMessage lastMsg)
	{
	    return checkOrgUserNewMsg(orgId, count, lastMsg, 10 * 1000, true);
	}
	
	/**
	 * count must be non-null because the decoder calls set on it.
	 */
	public int checkOrgUserNewMsg(long orgId, MutableInteger count, WorkCircleNewMessage lastMsg, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "checkOrgUserNewMsg", __packCheckOrgUserNewMsg(orgId), _timeout, _pickup);
		return __unpackCheckOrgUserNewMsg(_res, count, lastMsg);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_checkOrgUserNewMsg(long orgId, CheckOrgUserNewMsgCallback _callback)
	{
		return async_checkOrgUserNewMsg(orgId, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_checkOrgUserNewMsg(long orgId, CheckOrgUserNewMsgCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "checkOrgUserNewMsg", __packCheckOrgUserNewMsg(orgId), _callback, _timeout, _pickup);
	}


	/**
	 * Org-id-only request for getOrgUserNewMsg.
	 */
	public static byte[] __packGetOrgUserNewMsg(long orgId)
	{
		PackData _data = new PackData();
		byte _sendbuff[] = new byte[2 + _data.getSize(orgId)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)1);
		_data.packByte((byte)2);
		_data.packLong(orgId);

		return _sendbuff;
	}

	/**
	 * Decodes two lists in order: messages, then content items, appending to both.
	 */
	public static int __unpackGetOrgUserNewMsg(ResponseNode _res, ArrayList<WorkCircleNewMessage> newMsgs, ArrayList<WorkCircleContent> images)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				int _loop_len;
				// Both list fields are required.
				if (_data.unpackByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				newMsgs.ensureCapacity(_loop_len);
				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					// Each message decodes itself from the stream before the next element is read.
					WorkCircleNewMessage _loop_ = new WorkCircleNewMessage();
					_loop_.unpackData(_data);
					newMsgs.add(_loop_);
				}

				// The second list starts right after the last message.
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				images.ensureCapacity(_loop_len);
				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					// The second list holds WorkCircleContent elements.
					WorkCircleContent _loop_ = new WorkCircleContent();
					_loop_.unpackData(_data);
					images.add(_loop_);
				}


			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking fetch with defaults. Both lists must be non-null.
	 */
	public int getOrgUserNewMsg(long orgId, ArrayList<WorkCircleNewMessage> newMsgs, ArrayList<WorkCircleContent> images)
	{
	    return getOrgUserNewMsg(orgId, newMsgs, images, 10 * 1000, true);
	}
	
	/**
	 * On a decode error, newMsgs may be complete while images is partial.
	 */
	public int getOrgUserNewMsg(long orgId, ArrayList<WorkCircleNewMessage> newMsgs, ArrayList<WorkCircleContent> images, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "getOrgUserNewMsg", __packGetOrgUserNewMsg(orgId), _timeout, _pickup);
		return __unpackGetOrgUserNewMsg(_res, newMsgs, images);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_getOrgUserNewMsg(long orgId, GetOrgUserNewMsgCallback _callback)
	{
		return async_getOrgUserNewMsg(orgId, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_getOrgUserNewMsg(long orgId, GetOrgUserNewMsgCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "getOrgUserNewMsg", __packGetOrgUserNewMsg(orgId), _callback, _timeout, _pickup);
	}


	/**
	 * Four fields in order: orgId and time (longs), then start and size (ints), each with tag 2.
	 */
	public static byte[] __packGetOrg(long orgId, long time, int start, int size)
	{
		PackData _data = new PackData();
		// 5 = the count byte plus four tags.
		byte _sendbuff[] = new byte[5 + _data.getSize(orgId) + _data.getSize(time) + _data.getSize(start) + _data.getSize(size)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)4);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)2);
		_data.packLong(time);
		_data.packByte((byte)2);
		_data.packInt(start);
		_data.packByte((byte)2);
		_data.packInt(size);

		return _sendbuff;
	}

	/**
	 * Reads a boolean and then a list of WorkCircleInfo. hasMore is set before the list is parsed.
	 */
	public static int __unpackGetOrg(ResponseNode _res, MutableBoolean hasMore, ArrayList<WorkCircleInfo> infos)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				int _loop_len;
				if (_data.unpackByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// hasMore holds the reply's flag even if the following list fails to decode.
				hasMore.set(_data.unpackBool());
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				// infos is appended to.
				infos.ensureCapacity(_loop_len);
				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					WorkCircleInfo _loop_ = new WorkCircleInfo();
					_loop_.unpackData(_data);
					infos.add(_loop_);
				}


			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking fetch with defaults. start and size are sent exactly as given.
	 */
	public int getOrg(long orgId, long time, int start, int size, MutableBoolean hasMore, ArrayList<WorkCircleInfo> infos)
	{
	    return getOrg(orgId, time, start, size, hasMore, infos, 10 * 1000, true);
	}
	
	/**
	 * The results arrive in hasMore and infos; the return value is the status.
	 */
	public int getOrg(long orgId, long time, int start, int size, MutableBoolean hasMore, ArrayList<WorkCircleInfo> infos, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "getOrg", __packGetOrg(orgId, time, start, size), _timeout, _pickup);
		return __unpackGetOrg(_res, hasMore, infos);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_getOrg(long orgId, long time, int start, int size, GetOrgCallback _callback)
	{
		return async_getOrg(orgId, time, start, size, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_getOrg(long orgId, long time, int start, int size, GetOrgCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "getOrg", __packGetOrg(orgId, time, start, size), _callback, _timeout, _pickup);
	}


	/**
	 * Four fields: orgId (long), userId (string), time (long) and size (int).
	 */
	public static byte[] __packGetOrgUser(long orgId, String userId, long time, int size)
	{
		PackData _data = new PackData();
		// 5 = the count byte plus four tags.
		byte _sendbuff[] = new byte[5 + _data.getSize(orgId) + _data.getSize(userId) + _data.getSize(time) + _data.getSize(size)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)4);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)3);
		_data.packString(userId);
		_data.packByte((byte)2);
		_data.packLong(time);
		_data.packByte((byte)2);
		_data.packInt(size);

		return _sendbuff;
	}

	/**
	 * Same reply layout as getOrg: a boolean, then a list of WorkCircleInfo.
	 */
	public static int __unpackGetOrgUser(ResponseNode _res, MutableBoolean hasMore, ArrayList<WorkCircleInfo> infos)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				int _loop_len;
				if (_data.unpackByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// Written before the list so that it is kept if list parsing fails.
				hasMore.set(_data.unpackBool());
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				// infos is appended to and must be non-null.
				infos.ensureCapacity(_loop_len);
				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					WorkCircleInfo _loop_ = new WorkCircleInfo();
					_loop_.unpackData(_data);
					infos.add(_loop_);
				}


			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking fetch with defaults.
	 */
	public int getOrgUser(long orgId, String userId, long time, int size, MutableBoolean hasMore, ArrayList<WorkCircleInfo> infos)
	{
	    return getOrgUser(orgId, userId, time, size, hasMore, infos, 10 * 1000, true);
	}
	
	/**
	 * userId is packed as a string field between orgId and time.
	 */
	public int getOrgUser(long orgId, String userId, long time, int size, MutableBoolean hasMore, ArrayList<WorkCircleInfo> infos, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "getOrgUser", __packGetOrgUser(orgId, userId, time, size), _timeout, _pickup);
		return __unpackGetOrgUser(_res, hasMore, infos);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_getOrgUser(long orgId, String userId, long time, int size, GetOrgUserCallback _callback)
	{
		return async_getOrgUser(orgId, userId, time, size, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_getOrgUser(long orgId, String userId, long time, int size, GetOrgUserCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "getOrgUser", __packGetOrgUser(orgId, userId, time, size), _callback, _timeout, _pickup);
	}


	/**
	 * Builds a request whose field count depends on type. For example, type 3 gives a 2-field
	 * request (orgId, userId), while type 5 gives 3 fields with the int appended.
	 */
	public static byte[] __packGetOrgUserLastPics(long orgId, String userId, int type)
	{
		int _size = 0;
		PackData _data = new PackData();
		// type is only sent when it differs from 3
		byte _ptype = (type == 3) ? (byte) 2 : 3;
		// 3 = the count byte plus the two tags of the fields that are always sent.
		_size += 3 + _data.getSize(orgId) + _data.getSize(userId);
		if (_ptype != 2)
			_size += 1 + _data.getSize(type);

		byte _sendbuff[] = new byte[_size];
		_data.resetOutBuff(_sendbuff);
		// The field count comes from _ptype, so the server sees 2 or 3 fields to match what
		// follows.
		_data.packByte(_ptype);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)3);
		_data.packString(userId);
		// Must test the same condition as the size step, or the buffer would be one field too
		// small or too large.
		if (_ptype != 2)
		{
			_data.packByte((byte)2);
			_data.packInt(type);
		}

		return _sendbuff;
	}

	/**
	 * Decodes one list of WorkCircleContent into images, appending.
	 */
	public static int __unpackGetOrgUserLastPics(ResponseNode _res, ArrayList<WorkCircleContent> images)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				int _loop_len;
				if (_data.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// The reply's only field must be a list.
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				images.ensureCapacity(_loop_len);
				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					// Each element decodes itself in stream order.
					WorkCircleContent _loop_ = new WorkCircleContent();
					_loop_.unpackData(_data);
					images.add(_loop_);
				}


			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking fetch with defaults. type is sent only when it is not 3.
	 */
	public int getOrgUserLastPics(long orgId, String userId, int type, ArrayList<WorkCircleContent> images)
	{
	    return getOrgUserLastPics(orgId, userId, type, images, 10 * 1000, true);
	}
	
	/**
	 * images must be non-null; results are added after existing entries.
	 */
	public int getOrgUserLastPics(long orgId, String userId, int type, ArrayList<WorkCircleContent> images, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "getOrgUserLastPics", __packGetOrgUserLastPics(orgId, userId, type), _timeout, _pickup);
		return __unpackGetOrgUserLastPics(_res, images);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_getOrgUserLastPics(long orgId, String userId, int type, GetOrgUserLastPicsCallback _callback)
	{
		return async_getOrgUserLastPics(orgId, userId, type, _callback, 10 * 1000, true);
		
	}

	/**
	 * Packing happens here, so the optional type field is decided before dispatch.
	 */
	public boolean async_getOrgUserLastPics(long orgId, String userId, int type, GetOrgUserLastPicsCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "getOrgUserLastPics", __packGetOrgUserLastPics(orgId, userId, type), _callback, _timeout, _pickup);
	}


	/**
	 * Four fields: orgId, talkId (longs), pageNum and pageSize (ints).
	 */
	public static byte[] __packGetOrgTalkData(long orgId, long talkId, int pageNum, int pageSize)
	{
		PackData _data = new PackData();
		// 5 = the count byte plus four tags.
		byte _sendbuff[] = new byte[5 + _data.getSize(orgId) + _data.getSize(talkId) + _data.getSize(pageNum) + _data.getSize(pageSize)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)4);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)2);
		_data.packLong(talkId);
		_data.packByte((byte)2);
		_data.packInt(pageNum);
		_data.packByte((byte)2);
		_data.packInt(pageSize);

		return _sendbuff;
	}

	/**
	 * Reads one WorkCircleInfo struct into info. A null info means the struct is decoded into a
	 * discarded instance.
	 */
	public static int __unpackGetOrgTalkData(ResponseNode _res, WorkCircleInfo info)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				if (_data.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				// The single field must be a struct (tag 6).
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 6))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				if (info == null)
					info = new WorkCircleInfo();
				// Fills the caller's object in place. On failure partway, info may be partly
				// overwritten.
				info.unpackData(_data);

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking fetch with defaults. Pass a non-null info to receive the data.
	 */
	public int getOrgTalkData(long orgId, long talkId, int pageNum, int pageSize, WorkCircleInfo info)
	{
	    return getOrgTalkData(orgId, talkId, pageNum, pageSize, info, 10 * 1000, true);
	}
	
	/**
	 * pageNum and pageSize are sent unchanged.
	 */
	public int getOrgTalkData(long orgId, long talkId, int pageNum, int pageSize, WorkCircleInfo info, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "getOrgTalkData", __packGetOrgTalkData(orgId, talkId, pageNum, pageSize), _timeout, _pickup);
		return __unpackGetOrgTalkData(_res, info);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_getOrgTalkData(long orgId, long talkId, int pageNum, int pageSize, GetOrgTalkDataCallback _callback)
	{
		return async_getOrgTalkData(orgId, talkId, pageNum, pageSize, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_getOrgTalkData(long orgId, long talkId, int pageNum, int pageSize, GetOrgTalkDataCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "getOrgTalkData", __packGetOrgTalkData(orgId, talkId, pageNum, pageSize), _callback, _timeout, _pickup);
	}


	/**
	 * Same four-field layout as getOrgTalkData: orgId, talkId, pageNum and pageSize.
	 */
	public static byte[] __packGetOrgTalkComment(long orgId, long talkId, int pageNum, int pageSize)
	{
		PackData _data = new PackData();
		byte _sendbuff[] = new byte[5 + _data.getSize(orgId) + _data.getSize(talkId) + _data.getSize(pageNum) + _data.getSize(pageSize)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)4);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)2);
		_data.packLong(talkId);
		_data.packByte((byte)2);
		_data.packInt(pageNum);
		_data.packByte((byte)2);
		_data.packInt(pageSize);

		return _sendbuff;
	}

	/**
	 * Decodes a list of WorkCircleComment into commentDatas, appending.
	 */
	public static int __unpackGetOrgTalkComment(ResponseNode _res, ArrayList<WorkCircleComment> commentDatas)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				int _loop_len;
				if (_data.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// The reply's only field must be a list.
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				commentDatas.ensureCapacity(_loop_len);
				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					// Each comment decodes itself from the shared stream.
					WorkCircleComment _loop_ = new WorkCircleComment();
					_loop_.unpackData(_data);
					commentDatas.add(_loop_);
				}


			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking fetch with defaults.
	 */
	public int getOrgTalkComment(long orgId, long talkId, int pageNum, int pageSize, ArrayList<WorkCircleComment> commentDatas)
	{
	    return getOrgTalkComment(orgId, talkId, pageNum, pageSize, commentDatas, 10 * 1000, true);
	}
	
	/**
	 * commentDatas must be non-null; on error it may hold a partial page.
	 */
	public int getOrgTalkComment(long orgId, long talkId, int pageNum, int pageSize, ArrayList<WorkCircleComment> commentDatas, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "getOrgTalkComment", __packGetOrgTalkComment(orgId, talkId, pageNum, pageSize), _timeout, _pickup);
		return __unpackGetOrgTalkComment(_res, commentDatas);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_getOrgTalkComment(long orgId, long talkId, int pageNum, int pageSize, GetOrgTalkCommentCallback _callback)
	{
		return async_getOrgTalkComment(orgId, talkId, pageNum, pageSize, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_getOrgTalkComment(long orgId, long talkId, int pageNum, int pageSize, GetOrgTalkCommentCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "getOrgTalkComment", __packGetOrgTalkComment(orgId, talkId, pageNum, pageSize), _callback, _timeout, _pickup);
	}


	/**
	 * Two long fields: orgId and talkId.
	 */
	public static byte[] __packGetTalkRelationUsers(long orgId, long talkId)
	{
		PackData _data = new PackData();
		byte _sendbuff[] = new byte[3 + _data.getSize(orgId) + _data.getSize(talkId)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)2);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)2);
		_data.packLong(talkId);

		return _sendbuff;
	}

	/**
	 * Decodes a string-to-string map and puts each pair into map. Existing entries are kept unless
	 * the reply has the same key.
	 */
	public static int __unpackGetTalkRelationUsers(ResponseNode _res, TreeMap<String, String> map)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				int _loop_len;
				if (_data.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// Tag 5 marks a map field.
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// The entry count has the same bounds as a list count; no presizing follows, since
				// TreeMap has no capacity.
				if ((_loop_len = _data.unpackInt()) > 10485760 || _loop_len < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				for (int _loop_i = 0; _loop_i < _loop_len; _loop_i ++)
				{
					// Java evaluates the arguments left to right, so the first string read is the
					// key and the second the value. A repeated key replaces the earlier value, so
					// the later pair wins.
					map.put(_data.unpackString(), _data.unpackString());
				}


			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking fetch with defaults. map must be non-null.
	 */
	public int getTalkRelationUsers(long orgId, long talkId, TreeMap<String, String> map)
	{
	    return getTalkRelationUsers(orgId, talkId, map, 10 * 1000, true);
	}
	
	/**
	 * Pairs are put into map only as far as decoding succeeds.
	 */
	public int getTalkRelationUsers(long orgId, long talkId, TreeMap<String, String> map, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "getTalkRelationUsers", __packGetTalkRelationUsers(orgId, talkId), _timeout, _pickup);
		return __unpackGetTalkRelationUsers(_res, map);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_getTalkRelationUsers(long orgId, long talkId, GetTalkRelationUsersCallback _callback)
	{
		return async_getTalkRelationUsers(orgId, talkId, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_getTalkRelationUsers(long orgId, long talkId, GetTalkRelationUsersCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "getTalkRelationUsers", __packGetTalkRelationUsers(orgId, talkId), _callback, _timeout, _pickup);
	}


	/**
	 * Builds addTalk. tc must be non-null, since its size() and packData() are called. talkUserIds
	 * decides whether the request has 2 or 3 fields.
	 */
	public static byte[] __packAddTalk(long orgId, WorkCircleContent tc, ArrayList<String> talkUserIds)
	{
		int _size = 0;
		PackData _data = new PackData();
		// talkUserIds is only sent when present
		byte _ptype = (talkUserIds == null) ? (byte) 2 : 3;
		// 3 = the count byte plus the tags for the long and the struct. The struct's body length
		// comes from tc.size(), which must match what tc.packData writes.
		_size += 3 + _data.getSize(orgId) + tc.size();
		if (_ptype != 2)
		{
			// The two list tag bytes (4 and element tag 3) are counted only when the list field is
			// sent.
			_size += 2;
			if (talkUserIds == null)
			{
				_size += 1;
			}
			else
			{
				// For example, ["a"] adds getSize(1) + getSize("a") to the list's two tag bytes.
				_size += _data.getSize(talkUserIds.size());
				for (int i = 0; i < talkUserIds.size(); i ++)
				{
					_size += _data.getSize(talkUserIds.get(i));
				}
			}
		}
		byte _sendbuff[] = new byte[_size];
		_data.resetOutBuff(_sendbuff);
		// Field count 2 or 3, matching whether the list follows.
		_data.packByte(_ptype);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		// Tag 6 precedes the nested struct.
		_data.packByte((byte)6);
		// tc writes its own encoding into the same buffer, right after the struct tag.
		tc.packData(_data);
		if (_ptype != 2)
		{
			// The optional list is written last, so a 2-field reader simply stops before it.
			_data.packByte((byte)4);
			_data.packByte((byte)3);
			if (talkUserIds == null)
			{
				_data.packByte((byte)0);
			}
			else
			{
				_data.packInt(talkUserIds.size());
				for (int i = 0; i < talkUserIds.size(); i ++)
				{
					_data.packString(talkUserIds.get(i));
				}
			}
		}

		return _sendbuff;
	}

	/**
	 * Reads the new talk's id, a long, into talkId.
	 */
	public static int __unpackAddTalk(ResponseNode _res, MutableLong talkId)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				if (_data.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				// The long field is checked against tag 2, the tag used for ints and longs.
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// talkId is touched only when the field decodes; otherwise it keeps its prior
				// value.
				talkId.set(_data.unpackLong());

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking call with defaults. The new id arrives in talkId.
	 */
	public int addTalk(long orgId, WorkCircleContent tc, ArrayList<String> talkUserIds, MutableLong talkId)
	{
	    return addTalk(orgId, tc, talkUserIds, talkId, 10 * 1000, true);
	}
	
	/**
	 * The request is packed before the call; passing null for talkUserIds sends the shorter
	 * 2-field form.
	 */
	public int addTalk(long orgId, WorkCircleContent tc, ArrayList<String> talkUserIds, MutableLong talkId, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "addTalk", __packAddTalk(orgId, tc, talkUserIds), _timeout, _pickup);
		return __unpackAddTalk(_res, talkId);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_addTalk(long orgId, WorkCircleContent tc, ArrayList<String> talkUserIds, AddTalkCallback _callback)
	{
		return async_addTalk(orgId, tc, talkUserIds, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_addTalk(long orgId, WorkCircleContent tc, ArrayList<String> talkUserIds, AddTalkCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "addTalk", __packAddTalk(orgId, tc, talkUserIds), _callback, _timeout, _pickup);
	}


	/**
	 * Two long fields: orgId and talkId.
	 */
	public static byte[] __packDelTalk(long orgId, long talkId)
	{
		PackData _data = new PackData();
		// 3 = the count byte plus two tags.
		byte _sendbuff[] = new byte[3 + _data.getSize(orgId) + _data.getSize(talkId)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)2);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)2);
		_data.packLong(talkId);

		return _sendbuff;
	}

	/**
	 * Result-only decoder for delTalk.
	 */
	public static int __unpackDelTalk(ResponseNode _res)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking call with defaults.
	 */
	public int delTalk(long orgId, long talkId)
	{
	    return delTalk(orgId, talkId, 10 * 1000, true);
	}
	
	/**
	 * Returns the transport code, the server code, or -90006.
	 */
	public int delTalk(long orgId, long talkId, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "delTalk", __packDelTalk(orgId, talkId), _timeout, _pickup);
		return __unpackDelTalk(_res);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_delTalk(long orgId, long talkId, DelTalkCallback _callback)
	{
		return async_delTalk(orgId, talkId, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_delTalk(long orgId, long talkId, DelTalkCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "delTalk", __packDelTalk(orgId, talkId), _callback, _timeout, _pickup);
	}


	/**
	 * Four fields: orgId, talkId (longs), set (boolean) and dest (string).
	 */
	public static byte[] __packSetTalkThumbup(long orgId, long talkId, boolean set, String dest)
	{
		PackData _data = new PackData();
		// 6 = the count byte, four tags, and one more byte for the boolean value, which is not
		// sized through getSize.
		byte _sendbuff[] = new byte[6 + _data.getSize(orgId) + _data.getSize(talkId) + _data.getSize(dest)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)4);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)2);
		_data.packLong(talkId);
		_data.packByte((byte)1);
		// Tag 1 precedes the boolean, mirroring the tag the decoders check before unpackBool.
		_data.packBool(set);
		_data.packByte((byte)3);
		_data.packString(dest);

		return _sendbuff;
	}

	/**
	 * Result-only decoder for setTalkThumbup.
	 */
	public static int __unpackSetTalkThumbup(ResponseNode _res)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking call with defaults.
	 */
	public int setTalkThumbup(long orgId, long talkId, boolean set, String dest)
	{
	    return setTalkThumbup(orgId, talkId, set, dest, 10 * 1000, true);
	}
	
	/**
	 * set and dest are sent unchanged; the server applies them.
	 */
	public int setTalkThumbup(long orgId, long talkId, boolean set, String dest, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "setTalkThumbup", __packSetTalkThumbup(orgId, talkId, set, dest), _timeout, _pickup);
		return __unpackSetTalkThumbup(_res);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_setTalkThumbup(long orgId, long talkId, boolean set, String dest, SetTalkThumbupCallback _callback)
	{
		return async_setTalkThumbup(orgId, talkId, set, dest, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_setTalkThumbup(long orgId, long talkId, boolean set, String dest, SetTalkThumbupCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "setTalkThumbup", __packSetTalkThumbup(orgId, talkId, set, dest), _callback, _timeout, _pickup);
	}


	/**
	 * Six fields in order: orgId, talkId (longs), then content, replyToName, replyToId and
	 * reference (strings).
	 */
	public static byte[] __packAddTalkComment(long orgId, long talkId, String content, String replyToName, String replyToId, String reference)
	{
		PackData _data = new PackData();
		// 7 = the count byte plus six tags.
		byte _sendbuff[] = new byte[7 + _data.getSize(orgId) + _data.getSize(talkId) + _data.getSize(content) + _data.getSize(replyToName) + _data.getSize(replyToId) + _data.getSize(reference)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)6);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)2);
		_data.packLong(talkId);
		_data.packByte((byte)3);
		_data.packString(content);
		_data.packByte((byte)3);
		_data.packString(replyToName);
		_data.packByte((byte)3);
		_data.packString(replyToId);
		_data.packByte((byte)3);
		_data.packString(reference);

		return _sendbuff;
	}

	/**
	 * Reads the new comment's id into commentId. Note that it is an int here, unlike talkId.
	 */
	public static int __unpackAddTalkComment(ResponseNode _res, MutableInteger commentId)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();
			//返回数据字段

				if (_data.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");

				// The int field is checked against tag 2.
				if (! PackData.matchType(_data.unpackFieldType().baseType_,(byte) 2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				// commentId changes only after the transport code, the server code and the type
				// check have all been read.
				commentId.set(_data.unpackInt());

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking call with defaults; commentId must be non-null.
	 */
	public int addTalkComment(long orgId, long talkId, String content, String replyToName, String replyToId, String reference, MutableInteger commentId)
	{
	    return addTalkComment(orgId, talkId, content, replyToName, replyToId, reference, commentId, 10 * 1000, true);
	}
	
	/**
	 * The four strings are packed in declaration order; reordering them would change what the
	 * server reads.
	 */
	public int addTalkComment(long orgId, long talkId, String content, String replyToName, String replyToId, String reference, MutableInteger commentId, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "addTalkComment", __packAddTalkComment(orgId, talkId, content, replyToName, replyToId, reference), _timeout, _pickup);
		return __unpackAddTalkComment(_res, commentId);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_addTalkComment(long orgId, long talkId, String content, String replyToName, String replyToId, String reference, AddTalkCommentCallback _callback)
	{
		return async_addTalkComment(orgId, talkId, content, replyToName, replyToId, reference, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_addTalkComment(long orgId, long talkId, String content, String replyToName, String replyToId, String reference, AddTalkCommentCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "addTalkComment", __packAddTalkComment(orgId, talkId, content, replyToName, replyToId, reference), _callback, _timeout, _pickup);
	}


	/**
	 * Three fields: orgId and talkId (longs), then commentId (an int).
	 */
	public static byte[] __packDelTalkComment(long orgId, long talkId, int commentId)
	{
		PackData _data = new PackData();
		// 4 = the count byte plus three tags.
		byte _sendbuff[] = new byte[4 + _data.getSize(orgId) + _data.getSize(talkId) + _data.getSize(commentId)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)3);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)2);
		_data.packLong(talkId);
		_data.packByte((byte)2);
		_data.packInt(commentId);

		return _sendbuff;
	}

	/**
	 * Result-only decoder for delTalkComment.
	 */
	public static int __unpackDelTalkComment(ResponseNode _res)
	{
		int _ret;
		if ((_ret = _res.getRetcode()) != 0)
			return _ret;

		PackData _data = new PackData();
		_data.resetInBuff(_res.getRspdata());
		_ret = -90006;

		try
		{
			_ret = _data.unpackInt();

			return _ret;
		}
		catch (PackException e)
		{
			/* do nothing */
		}

		return (_ret != 0) ? _ret : -90006;
	}

	/**
	 * Blocking call with defaults.
	 */
	public int delTalkComment(long orgId, long talkId, int commentId)
	{
	    return delTalkComment(orgId, talkId, commentId, 10 * 1000, true);
	}
	
	/**
	 * commentId is sent as an int, matching the type addTalkComment returns.
	 */
	public int delTalkComment(long orgId, long talkId, int commentId, int _timeout, boolean _pickup)
	{
		ResponseNode _res = invoke("WorkCircle", "delTalkComment", __packDelTalkComment(orgId, talkId, commentId), _timeout, _pickup);
		return __unpackDelTalkComment(_res);
	}

	/**
	 * Async form with defaults.
	 */
	public boolean async_delTalkComment(long orgId, long talkId, int commentId, DelTalkCommentCallback _callback)
	{
		return async_delTalkComment(orgId, talkId, commentId, _callback, 10 * 1000, true);
		
	}

	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_delTalkComment(long orgId, long talkId, int commentId, DelTalkCommentCallback _callback, int _timeout, boolean _pickup)
	{
		return asyncCall("WorkCircle", "delTalkComment", __packDelTalkComment(orgId, talkId, commentId), _callback, _timeout, _pickup);
	}


	/**
	 * Three fields: orgId and userId (longs), then op (an int).
	 */
	public static byte[] __packNotifyMsg(long orgId, long userId, int op)
	{
		PackData _data = new PackData();
		// 4 = the count byte plus three tags.
		byte _sendbuff[] = new byte[4 + _data.getSize(orgId) + _data.getSize(userId) + _data.getSize(op)];
		_data.resetOutBuff(_sendbuff);
		_data.packByte((byte)3);
		_data.packByte((byte)2);
		_data.packLong(orgId);
		_data.packByte((byte)2);
		_data.packLong(userId);
		_data.packByte((byte)2);
		_data.packInt(op);

		return _sendbuff;
	}

	/**
	 * One-way message with _wait true. No reply is decoded, so only the boolean from notify comes
	 * back.
	 */
	public boolean notifyMsg(long orgId, long userId, int op)
	{
		return notifyMsg(orgId, userId, op, true);
	}
	
	/**
	 * Unlike the other operations, there is no timeout and no __unpack step. _wait is passed
	 * straight to notify.
	 */
	public boolean notifyMsg(long orgId, long userId, int op, boolean _wait)
	{
		return notify("WorkCircle", "notifyMsg", __packNotifyMsg(orgId, userId, op), _wait);
	}
}
