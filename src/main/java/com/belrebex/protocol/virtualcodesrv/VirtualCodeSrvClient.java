/*
 * Client for the remote isVirtualCodeValidBatch call, reached through one lazily created shared
 * instance. Code strings are packed into an exactly sized byte array and sent synchronously
 * through invoke or asynchronously through asyncCall with a callback. Replies are decoded by the
 * static unpacker, which IsVirtualCodeValidBatchCallback also uses, into a TreeMap from code to
 * validity flag.
 */
package com.belrebex.protocol.virtualcodesrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class VirtualCodeSrvClient extends AaceCaller {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile VirtualCodeSrvClient uniqInstance = null;

	/**
	 * Double-checked creation: the volatile read skips the lock once the instance exists, and the
	 * second check under the lock stops two racing threads from each building one.
	 */
	public static VirtualCodeSrvClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}

		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new VirtualCodeSrvClient();

		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * The exact buffer length is computed first. A null list costs 4 bytes: three header bytes
	 * plus one zero byte. Otherwise it is the three header bytes, the encoded count and each
	 * encoded string.
	 */
	public static byte[] __packIsVirtualCodeValidBatch(ArrayList<String> codes) {
		PackData outdat = new PackData();
		int _size = 0;
		if (codes == null) {
			_size += 4;
		} else {
			_size += PackData.getSize(codes.size()) + 3;
			for (int i = 0; i < codes.size(); i++) {
				_size += PackData.getSize(codes.get(i));
			}
		}
		byte[] r = new byte[_size];
		outdat.resetOutBuff(r);
		outdat.packByte((byte)1);
		outdat.packByte((byte)4);
		outdat.packByte((byte)3);
		if (codes == null) {
			outdat.packByte((byte)0);
		} else {
			outdat.packInt(codes.size());
			for (int i = 0; i < codes.size(); i++) {
				outdat.packString(codes.get(i));
			}
		}
		return r;
	}
	/**
	 * A nonzero transport return code is returned before the body is read, and states is left
	 * untouched. Pairs decoded before a later failure stay in states, and a repeated code keeps
	 * the later flag.
	 */
	public static int __unpackIsVirtualCodeValidBatch(ResponseNode response, TreeMap<String,Boolean> states) {
		int _r = response.getRetcode();
		if (_r != 0) {
			return _r;
		}
		PackData indat = new PackData();
		indat.resetInBuff(response.getRspdata());
		// If the first unpackInt throws, this preset makes the catch return -90006. A zero result
		// followed by a failed read also ends in -90006.
		_r = -90006;
		int _pl = 0;	//packs length
		try {
			_r = indat.unpackInt();
			_pl = indat.unpackByte();
			if (_pl < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(indat.unpackFieldType().baseType_, (byte)5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
				int _len = indat.unpackInt();
				if (_len > 10 * 1024 * 1024 || _len < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				for (int i = 0; i < _len; ++i) {
					String code;
					code = indat.unpackString();
					Boolean valid = new Boolean(indat.unpackBool());
					states.put(code, valid);
				}
		} catch(PackException e) {
			if (_r != 0) {
				return _r;
			}
			return -90006;
		}
		return _r;
	}

	public int isVirtualCodeValidBatch(ArrayList<String> codes, TreeMap<String,Boolean> states) {
		return isVirtualCodeValidBatch(codes, states, 10000, true);
	}
	public int isVirtualCodeValidBatch(ArrayList<String> codes, TreeMap<String,Boolean> states, int timeout, boolean useProxy) {
		return __unpackIsVirtualCodeValidBatch(invoke("VirtualCodeSrv", "isVirtualCodeValidBatch", __packIsVirtualCodeValidBatch(codes), timeout, useProxy), states);
	}

	public boolean async_isVirtualCodeValidBatch(ArrayList<String> codes, IsVirtualCodeValidBatchCallback cbobj) {
		return async_isVirtualCodeValidBatch(codes, cbobj, 10000, true);
	}
	public boolean async_isVirtualCodeValidBatch(ArrayList<String> codes, IsVirtualCodeValidBatchCallback cbobj, int timeout, boolean useProxy) {
		return asyncCall("VirtualCodeSrv", "isVirtualCodeValidBatch", __packIsVirtualCodeValidBatch(codes), cbobj, timeout, useProxy);
	}

}
