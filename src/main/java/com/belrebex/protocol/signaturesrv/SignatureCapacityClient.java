/*
 * Client stubs for a remote "SignatureCapacity" service: each operation packs its arguments into a
 * byte buffer, sends it through the inherited invoke call, and decodes the reply into
 * caller-supplied mutable holders. Every operation has three parts that work together: a static
 * __pack method that writes a field count byte and then a type tag byte before each value, a
 * static __unpack method that reads that layout back, and two public overloads, one of which fixes
 * the timeout and passes true for the final flag. The only shared state is the lazily created
 * singleton returned by get(). Results come back as an int code, with 0 as the success value the
 * unpack methods test for; output holders are filled only on success.
 */
package com.belrebex.protocol.signaturesrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.signaturestruct.BusRecord;
import com.belrebex.protocol.signaturestruct.MobileCertDownInfo;
import com.belrebex.protocol.signaturestruct.SigMultiSignInfo;
import com.belrebex.protocol.signaturestruct.SigSignInfo;
import com.belrebex.protocol.signaturestruct.SigUserAuthInfo;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One shared instance is meant to be used through get(); all per-call state lives in local
 * PackData objects, so the instance methods keep no fields of their own between calls.
 */
public class SignatureCapacityClient extends AaceCaller {
	/**
	 * Guards only the slow path of get(), so that concurrent first callers create a single
	 * instance.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so a thread that sees a non-null value on the unlocked fast path also sees a fully
	 * constructed object.
	 */
	private static volatile SignatureCapacityClient uniqInstance = null;

	/**
	 * Double-checked lazy initialisation: once the instance exists, callers return without
	 * touching the lock.
	 */
	public static SignatureCapacityClient get() {
		if (uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();
		// Checked again under the lock because another thread may have created the instance
		// between the unlocked test and acquiring the lock.
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new SignatureCapacityClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Request layout shared by every __pack method: a byte giving the number of fields, then for
	 * each field a tag byte and its value. Here there is one field, so the buffer is 2 bytes
	 * (count plus one tag) plus the packed size of orgId.
	 */
	public static byte[] __packGetOrgAuthStatus(long orgId) {
		PackData packer = new PackData();
		byte[] buffer = new byte[2
				+ PackData.getSize(orgId)
				];
		packer.resetOutBuff(buffer);

		// Field count; it must match the number of tagged fields written below or the receiver
		// will read the layout wrongly.
		packer.packByte((byte)1);   
		
		// Tag 2 is the one this file writes before long and int values and checks for before
		// unpackInt in replies.
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		return buffer;
	}

	/**
	 * Reply decoding shared by every __unpack method: transport code first, then the service code,
	 * then a field count and each expected field with its tag checked. Holders are written in
	 * order, so a failure partway through can leave earlier holders set and later ones unchanged.
	 */
	public static int __unpackGetOrgAuthStatus(
				ResponseNode node,
				MutableInteger state,
				MutableInteger debugMode,
				MutableString msg
			) {
		// A non-zero code from the response node is returned as is, before the payload is read, so
		// every output holder stays untouched.
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		// The first int of the payload is the service's own result code; if even that cannot be
		// read, the call reports -90006.
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			// Fewer fields than this reply needs is a length error, while extra trailing fields
			// are accepted and simply not read.
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// Each value is read only after its tag byte matches the expected kind; a mismatch
			// stops decoding with a type error.
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			state.set(unpacker.unpackInt());
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			debugMode.set(unpacker.unpackInt());
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			msg.set(unpacker.unpackString());
		} catch (PackException e) {
			// A decode failure keeps a non-zero service code if one was read, so the caller sees
			// the server's error rather than the generic -90006.
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	/**
	 * Convenience overload: timeout 6000 and true for the final invoke flag.
	 */
	public int getOrgAuthStatus(long orgId, MutableInteger state, MutableInteger debugMode, MutableString msg) {
		return getOrgAuthStatus(orgId, state, debugMode, msg, 6000, true);
	}

	/**
	 * Packs the request, calls the "getOrgAuthStatus" method on the remote service, then decodes
	 * the reply into the three holders; the return value is whatever the unpack step returns.
	 */
	public int getOrgAuthStatus(long orgId, MutableInteger state, MutableInteger debugMode, MutableString msg, int timeout, boolean now) {
		byte[] send = __packGetOrgAuthStatus(orgId);
		ResponseNode node = invoke("SignatureCapacity", "getOrgAuthStatus", send, timeout, now);

		return __unpackGetOrgAuthStatus(node, state, debugMode, msg);
	}

	/**
	 * Same single-field layout as __packGetOrgAuthStatus: count byte 1, tag, orgId.
	 */
	public static byte[] __packGetOrgSupplierType(long orgId) {
		PackData packer = new PackData();
		byte[] buffer = new byte[2
				+ PackData.getSize(orgId)
				];
		packer.resetOutBuff(buffer);

		packer.packByte((byte)1);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		return buffer;
	}

	/**
	 * Expects at least two fields: an int tagged 2 written to type, then a string tagged 3 written
	 * to name.
	 */
	public static int __unpackGetOrgSupplierType(
				ResponseNode node,
				MutableInteger type,
				MutableString name
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			type.set(unpacker.unpackInt());
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			name.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	public int getOrgSupplierType(long orgId, MutableInteger type, MutableString name) {
		return getOrgSupplierType(orgId, type, name, 6000, true);
	}

	/**
	 * Same flow as the other operations, against the remote method "getOrgSupplierType".
	 */
	public int getOrgSupplierType(long orgId, MutableInteger type, MutableString name, int timeout, boolean now) {
		byte[] send = __packGetOrgSupplierType(orgId);
		ResponseNode node = invoke("SignatureCapacity", "getOrgSupplierType", send, timeout, now);

		return __unpackGetOrgSupplierType(node, type, name);
	}

	/**
	 * Two fields, so the fixed part is 3 bytes: one count byte plus one tag for orgId and one for
	 * account; tag 3 precedes strings throughout this file.
	 */
	public static byte[] __packGetOrgCertCode(long orgId, String account) {
		PackData packer = new PackData();
		byte[] buffer = new byte[3
				+PackData.getSize(orgId)
				+PackData.getSize(account)
				];
		packer.resetOutBuff(buffer);

		packer.packByte((byte)2);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		packer.packByte((byte)3); 
		packer.packString(account);
		
		return buffer;
	}

	/**
	 * Both reply fields must carry tag 3; certCode is filled before crypted, so a tag error on the
	 * second leaves certCode already set.
	 */
	public static int __unpackGetOrgCertCode(
				ResponseNode node,
				MutableString certCode,
				MutableString crypted
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			certCode.set(unpacker.unpackString());
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			crypted.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	public int getOrgCertCode(long orgId, String account, MutableString certCode, MutableString crypted) {
		return getOrgCertCode(orgId, account, certCode, crypted, 6000, true);
	}

	/**
	 * Default timeout for this query is 6000; the verify, sign and authenticate operations below
	 * use 30000 instead.
	 */
	public int getOrgCertCode(long orgId, String account, MutableString certCode, MutableString crypted, int timeout, boolean now) {
		byte[] send = __packGetOrgCertCode(orgId, account);
		ResponseNode node = invoke("SignatureCapacity", "getOrgCertCode", send, timeout, now);

		return __unpackGetOrgCertCode(node, certCode, crypted);
	}

	/**
	 * Four fields: the fixed 5 bytes are one count byte and four tags, followed by orgId and three
	 * strings in the order the server reads them.
	 */
	public static byte[] __packVerifyOrgCert(long orgId, String signature, String randomKey, String sealCode) {
		PackData packer = new PackData();
		byte[] buffer = new byte[5
				+PackData.getSize(orgId)
				+PackData.getSize(signature)
				+PackData.getSize(randomKey)
				+PackData.getSize(sealCode)
				];
		packer.resetOutBuff(buffer);

		packer.packByte((byte)4);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		packer.packByte((byte)3); 
		packer.packString(signature);
		
		packer.packByte((byte)3); 
		packer.packString(randomKey);
		
		packer.packByte((byte)3); 
		packer.packString(sealCode);
		
		return buffer;
	}

	/**
	 * Needs only one field, a tagged string copied into msg.
	 */
	public static int __unpackVerifyOrgCert(
				ResponseNode node,
				MutableString msg
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			msg.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	/**
	 * Uses the longer default timeout of 30000.
	 */
	public int verifyOrgCert(long orgId, String signature, String randomKey, String sealCode, MutableString msg) {
		return verifyOrgCert(orgId, signature, randomKey, sealCode, msg, 30000, true);
	}

	public int verifyOrgCert(long orgId, String signature, String randomKey, String sealCode, MutableString msg, int timeout, boolean now) {
		byte[] send = __packVerifyOrgCert(orgId, signature, randomKey, sealCode);
		ResponseNode node = invoke("SignatureCapacity", "verifyOrgCert", send, timeout, now);

		return __unpackVerifyOrgCert(node, msg);
	}

	/**
	 * Two fields, orgId and userId, laid out like __packGetOrgCertCode.
	 */
	public static byte[] __packGetOrgSealDataByUser(long orgId, String userId) {
		PackData packer = new PackData();
		byte[] buffer = new byte[3
				+PackData.getSize(orgId)
				+PackData.getSize(userId)
				];
		packer.resetOutBuff(buffer);

		packer.packByte((byte)2);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		packer.packByte((byte)3); 
		packer.packString(userId);
		
		return buffer;
	}

	/**
	 * Fills sealMap with the entries from the reply and then msg. Entries are added to whatever
	 * the map already holds, and a key that repeats overwrites the earlier value.
	 */
	public static int __unpackGetOrgSealDataByUser(
				ResponseNode node,
				TreeMap<Long, String> sealMap,
				MutableString msg
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// Tag 5 introduces the map; it is followed by an int entry count and then the entries
			// themselves with no per-entry tags.
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			int sealMapCount = unpacker.unpackInt();
			// Rejects a negative count or one above 10 * 1024 * 1024 = 10485760 before looping, so
			// a corrupt count ends as a length error instead of a huge or endless read.
			if (sealMapCount > 10 * 1024 * 1024 || sealMapCount < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i = 0; i < sealMapCount; ++i) {
				// Key is read before value because Java evaluates the put arguments left to right;
				// each entry is a long followed by a string.
				sealMap.put(new Long(unpacker.unpackLong()), unpacker.unpackString());
			}
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			msg.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	public int getOrgSealDataByUser(long orgId, String userId, TreeMap<Long, String> sealMap, MutableString msg) {
		return getOrgSealDataByUser(orgId, userId, sealMap, msg, 6000, true);
	}

	/**
	 * Calls the remote method "getOrgSealDataByUser"; after a decode failure sealMap may hold only
	 * the entries read before the error.
	 */
	public int getOrgSealDataByUser(long orgId, String userId, TreeMap<Long, String> sealMap, MutableString msg, int timeout, boolean now) {
		byte[] send = __packGetOrgSealDataByUser(orgId, userId);
		ResponseNode node = invoke("SignatureCapacity", "getOrgSealDataByUser", send, timeout, now);

		return __unpackGetOrgSealDataByUser(node, sealMap, msg);
	}

	/**
	 * busRecord and signInfo are nested structs: their sizes come from their own size() methods
	 * and each is written by its own packData after a tag 6.
	 */
	public static byte[] __packSignByOrg(long orgId, String account, BusRecord busRecord, SigSignInfo signInfo, int sealPos) {
		PackData packer = new PackData();
		// Field count follows sealPos: 5 fields normally, 4 when sealPos is 1 because the last
		// field is dropped.
		byte packType = 5;
		if(sealPos == 1) {
			packType = 4;
		}

		// the trailing sealPos field is sent only when it differs from its default
		byte[] buffer = new byte[5
			+PackData.getSize(orgId)
			+PackData.getSize(account)
			+busRecord.size()
			+signInfo.size()
			+(packType != 4 ? 1 + PackData.getSize(sealPos) : 0)
			];
		packer.resetOutBuff(buffer);
		packer.packByte(packType);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		packer.packByte((byte)3); 
		packer.packString(account);
		
		packer.packByte((byte)6); 
		busRecord.packData(packer);
		
		packer.packByte((byte)6); 
		signInfo.packData(packer);
		
		// Tested on packType rather than sealPos, which gives the same result and keeps the
		// written fields in step with the count byte and the buffer size.
		if(packType != 4) {
			packer.packByte((byte)2);
			packer.packInt(sealPos);
		}
		
		return buffer;
	}

	/**
	 * Reads two tagged strings, signature then sealCode, with the same error handling as the other
	 * unpack methods.
	 */
	public static int __unpackSignByOrg(
				ResponseNode node,
				MutableString signature,
				MutableString sealCode
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			signature.set(unpacker.unpackString());
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			sealCode.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	public int signByOrg(long orgId, String account, BusRecord busRecord, SigSignInfo signInfo, int sealPos, MutableString signature, MutableString sealCode) {
		return signByOrg(orgId, account, busRecord, signInfo, sealPos, signature, sealCode, 30000, true);
	}

	/**
	 * Calls "signByOrg" with a 30000 default timeout from the shorter overload.
	 */
	public int signByOrg(long orgId, String account, BusRecord busRecord, SigSignInfo signInfo, int sealPos, MutableString signature, MutableString sealCode, int timeout, boolean now) {
		byte[] send = __packSignByOrg(orgId, account, busRecord, signInfo, sealPos);
		ResponseNode node = invoke("SignatureCapacity", "signByOrg", send, timeout, now);

		return __unpackSignByOrg(node, signature, sealCode);
	}

	/**
	 * Same two-field layout as __packGetOrgCertCode.
	 */
	public static byte[] __packCheckUserAuthed(long orgId, String account) {
		PackData packer = new PackData();
		byte[] buffer = new byte[3
				+PackData.getSize(orgId)
				+PackData.getSize(account)
				];
		packer.resetOutBuff(buffer);

		packer.packByte((byte)2);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		packer.packByte((byte)3); 
		packer.packString(account);
		
		return buffer;
	}

	/**
	 * Expects a boolean tagged 1 followed by a string message.
	 */
	public static int __unpackCheckUserAuthed(
				ResponseNode node,
				MutableBoolean result,
				MutableString msg
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// Tag 1 is the one checked before unpackBool.
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			result.set(unpacker.unpackBool());
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			msg.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	public int checkUserAuthed(long orgId, String account, MutableBoolean result, MutableString msg) {
		return checkUserAuthed(orgId, account, result, msg, 6000, true);
	}

	/**
	 * Calls "checkUserAuthed"; result and msg change only when the transport and decode steps
	 * succeed.
	 */
	public int checkUserAuthed(long orgId, String account, MutableBoolean result, MutableString msg, int timeout, boolean now) {
		byte[] send = __packCheckUserAuthed(orgId, account);
		ResponseNode node = invoke("SignatureCapacity", "checkUserAuthed", send, timeout, now);

		return __unpackCheckUserAuthed(node, result, msg);
	}

	/**
	 * Three fields, so the fixed part is 4 bytes; the auth struct is sized by authInfo.size() and
	 * written after a tag 6.
	 */
	public static byte[] __packAuthenticateUser(long orgId, String account, SigUserAuthInfo authInfo) {
		PackData packer = new PackData();
		byte[] buffer = new byte[4
				+PackData.getSize(orgId)
				+PackData.getSize(account)
				+authInfo.size()
				];
		packer.resetOutBuff(buffer);

		packer.packByte((byte)3);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		packer.packByte((byte)3); 
		packer.packString(account);
		
		packer.packByte((byte)6); 
		authInfo.packData(packer);
		
		return buffer;
	}

	/**
	 * Decodes in the same way as __unpackCheckUserAuthed: a tagged boolean, then a tagged string.
	 */
	public static int __unpackAuthenticateUser(
				ResponseNode node,
				MutableBoolean result,
				MutableString msg
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			result.set(unpacker.unpackBool());
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			msg.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	public int authenticateUser(long orgId, String account, SigUserAuthInfo authInfo, MutableBoolean result, MutableString msg) {
		return authenticateUser(orgId, account, authInfo, result, msg, 30000, true);
	}

	/**
	 * Calls "authenticateUser" with a 30000 default timeout.
	 */
	public int authenticateUser(long orgId, String account, SigUserAuthInfo authInfo, MutableBoolean result, MutableString msg, int timeout, boolean now) {
		byte[] send = __packAuthenticateUser(orgId, account, authInfo);
		ResponseNode node = invoke("SignatureCapacity", "authenticateUser", send, timeout, now);

		return __unpackAuthenticateUser(node, result, msg);
	}

	/**
	 * Three fields: orgId and two strings, account then title.
	 */
	public static byte[] __packGetCheckCode(long orgId, String account, String title) {
		PackData packer = new PackData();
		byte[] buffer = new byte[4
				+PackData.getSize(orgId)
				+PackData.getSize(account)
				+PackData.getSize(title)
				];
		packer.resetOutBuff(buffer);

		packer.packByte((byte)3);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		packer.packByte((byte)3); 
		packer.packString(account);
		
		packer.packByte((byte)3); 
		packer.packString(title);
		
		return buffer;
	}

	/**
	 * One tagged string, copied into checkCode.
	 */
	public static int __unpackGetCheckCode(
				ResponseNode node,
				MutableString checkCode
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			checkCode.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	public int getCheckCode(long orgId, String account, String title, MutableString checkCode) {
		return getCheckCode(orgId, account, title, checkCode, 6000, true);
	}

	/**
	 * Calls "getCheckCode"; the returned checkCode is a separate input to authUserWithCheckCode,
	 * which the caller must pass along.
	 */
	public int getCheckCode(long orgId, String account, String title, MutableString checkCode, int timeout, boolean now) {
		byte[] send = __packGetCheckCode(orgId, account, title);
		ResponseNode node = invoke("SignatureCapacity", "getCheckCode", send, timeout, now);

		return __unpackGetCheckCode(node, checkCode);
	}

	/**
	 * Four fields: orgId, account, checkCode, then the nested auth struct last.
	 */
	public static byte[] __packAuthUserWithCheckCode(long orgId, String account, String checkCode, SigUserAuthInfo authInfo) {
		PackData packer = new PackData();
		byte[] buffer = new byte[5
				+PackData.getSize(orgId)
				+PackData.getSize(account)
				+PackData.getSize(checkCode)
				+authInfo.size()
				];
		packer.resetOutBuff(buffer);

		packer.packByte((byte)4);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		packer.packByte((byte)3); 
		packer.packString(account);
		
		packer.packByte((byte)3); 
		packer.packString(checkCode);
		
		packer.packByte((byte)6); 
		authInfo.packData(packer);
		
		return buffer;
	}

	/**
	 * Decodes a tagged boolean and a tagged string, like the other authentication replies.
	 */
	public static int __unpackAuthUserWithCheckCode(
				ResponseNode node,
				MutableBoolean result,
				MutableString msg
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			result.set(unpacker.unpackBool());
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			msg.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	public int authUserWithCheckCode(long orgId, String account, String checkCode, SigUserAuthInfo authInfo, MutableBoolean result, MutableString msg) {
		return authUserWithCheckCode(orgId, account, checkCode, authInfo, result, msg, 30000, true);
	}

	/**
	 * Calls "authUserWithCheckCode" with a 30000 default timeout.
	 */
	public int authUserWithCheckCode(long orgId, String account, String checkCode, SigUserAuthInfo authInfo, MutableBoolean result, MutableString msg, int timeout, boolean now) {
		byte[] send = __packAuthUserWithCheckCode(orgId, account, checkCode, authInfo);
		ResponseNode node = invoke("SignatureCapacity", "authUserWithCheckCode", send, timeout, now);

		return __unpackAuthUserWithCheckCode(node, result, msg);
	}

	/**
	 * Same layout and sealPos rule as __packSignByOrg; only the remote method name used by
	 * signByUser differs.
	 */
	public static byte[] __packSignByUser(long orgId, String account, BusRecord busRecord, SigSignInfo signInfo, int sealPos) {
		PackData packer = new PackData();
		byte packType = 5;
		if(sealPos == 1) {
			packType = 4;
		}

		// the trailing sealPos field is sent only when it differs from its default
		byte[] buffer = new byte[5
			+PackData.getSize(orgId)
			+PackData.getSize(account)
			+busRecord.size()
			+signInfo.size()
			+(packType != 4 ? 1 + PackData.getSize(sealPos) : 0)
			];
		packer.resetOutBuff(buffer);
		packer.packByte(packType);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		packer.packByte((byte)3); 
		packer.packString(account);
		
		packer.packByte((byte)6); 
		busRecord.packData(packer);
		
		packer.packByte((byte)6); 
		signInfo.packData(packer);
		
		if(packType != 4) {
			packer.packByte((byte)2);
			packer.packInt(sealPos);
		}
		
		return buffer;
	}

	/**
	 * Decodes signature then sealCode, matching __unpackSignByOrg.
	 */
	public static int __unpackSignByUser(
				ResponseNode node,
				MutableString signature,
				MutableString sealCode
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			signature.set(unpacker.unpackString());
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			sealCode.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	public int signByUser(long orgId, String account, BusRecord busRecord, SigSignInfo signInfo, int sealPos, MutableString signature, MutableString sealCode) {
		return signByUser(orgId, account, busRecord, signInfo, sealPos, signature, sealCode, 30000, true);
	}

	/**
	 * Calls "signByUser" with a 30000 default timeout.
	 */
	public int signByUser(long orgId, String account, BusRecord busRecord, SigSignInfo signInfo, int sealPos, MutableString signature, MutableString sealCode, int timeout, boolean now) {
		byte[] send = __packSignByUser(orgId, account, busRecord, signInfo, sealPos);
		ResponseNode node = invoke("SignatureCapacity", "signByUser", send, timeout, now);

		return __unpackSignByUser(node, signature, sealCode);
	}

	/**
	 * Six fields normally, five when sealPos is 1. The list of sign infos sits between the
	 * business record and signKey.
	 */
	public static byte[] __packBothSign(long orgId, String account, BusRecord busRecord, ArrayList<SigMultiSignInfo> signInfos, String signKey, int sealPos) {
		PackData packer = new PackData();
		byte packType = 6;
		if(sealPos == 1) {
			packType = 5;
		}

		// a null list is sent as a single zero byte
		int signInfosSize = 1;
		if (signInfos != null) {
			signInfosSize = PackData.getSize(signInfos.size());
			for(int idx = 0; idx < signInfos.size(); ++idx) {
				signInfosSize += signInfos.get(idx).size();
			}
		}

		// The fixed 7 bytes are one count byte, single tags for orgId, account, busRecord and
		// signKey, and two bytes for the list's tag pair; sealPos adds its own tag and value only
		// when sent.
		byte[] buffer = new byte[7
			+PackData.getSize(orgId)
			+PackData.getSize(account)
			+busRecord.size()
			+signInfosSize
			+PackData.getSize(signKey)
			+(packType != 5 ? 1 + PackData.getSize(sealPos) : 0)
			];
		packer.resetOutBuff(buffer);
		packer.packByte(packType);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		packer.packByte((byte)3); 
		packer.packString(account);
		
		packer.packByte((byte)6); 
		busRecord.packData(packer);
		
		// A list field carries two tag bytes, 4 and then 6, followed by the element count and each
		// element's own packData output.
		packer.packByte((byte)4);   
		packer.packByte((byte)6);
		if (signInfos == null) {
			packer.packByte((byte)0x00);
		}
		else {
			packer.packInt(signInfos.size());
		for(int idx = 0; idx < signInfos.size(); ++idx) {
		signInfos.get(idx).packData(packer);
		}
		}
		
		packer.packByte((byte)3); 
		packer.packString(signKey);
		
		// Kept in step with the count byte chosen above: 6 fields include this int, 5 do not.
		if(packType != 5) {
			packer.packByte((byte)2);
			packer.packInt(sealPos);
		}
		
		return buffer;
	}

	/**
	 * Writes the server signature and the returned key into two separate holders.
	 */
	public static int __unpackBothSign(
				ResponseNode node,
				MutableString srvSignature,
				MutableString signKey
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			srvSignature.set(unpacker.unpackString());
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			signKey.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	/**
	 * The input signKey and the output holder signKey1 are different parameters; the key sent is
	 * not updated in place.
	 */
	public int bothSign(long orgId, String account, BusRecord busRecord, ArrayList<SigMultiSignInfo> signInfos, String signKey, int sealPos, MutableString srvSignature, MutableString signKey1) {
		return bothSign(orgId, account, busRecord, signInfos, signKey, sealPos, srvSignature, signKey1, 30000, true);
	}

	/**
	 * Calls "bothSign" with a 30000 default timeout.
	 */
	public int bothSign(long orgId, String account, BusRecord busRecord, ArrayList<SigMultiSignInfo> signInfos, String signKey, int sealPos, MutableString srvSignature, MutableString signKey1, int timeout, boolean now) {
		byte[] send = __packBothSign(orgId, account, busRecord, signInfos, signKey, sealPos);
		ResponseNode node = invoke("SignatureCapacity", "bothSign", send, timeout, now);

		return __unpackBothSign(node, srvSignature, signKey1);
	}

	/**
	 * Four fields: orgId, two strings, then the nested auth struct.
	 */
	public static byte[] __packApplyDownMobileCert(long orgId, String userId, String zhCert, SigUserAuthInfo authInfo) {
		PackData packer = new PackData();
		byte[] buffer = new byte[5
				+PackData.getSize(orgId)
				+PackData.getSize(userId)
				+PackData.getSize(zhCert)
				+authInfo.size()
				];
		packer.resetOutBuff(buffer);

		packer.packByte((byte)4);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		packer.packByte((byte)3); 
		packer.packString(userId);
		
		packer.packByte((byte)3); 
		packer.packString(zhCert);
		
		packer.packByte((byte)6); 
		authInfo.packData(packer);
		
		return buffer;
	}

	/**
	 * The first reply field is a struct tagged 6, decoded by MobileCertDownInfo's own unpackData,
	 * followed by a tagged string.
	 */
	public static int __unpackApplyDownMobileCert(
				ResponseNode node,
				MobileCertDownInfo result,
				MutableString userId
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			// A null result is replaced by a local object so the struct bytes are still consumed
			// and the following string field is read from the right position.
			if(result == null) {
				result = new MobileCertDownInfo();
			}
			result.unpackData(unpacker);
			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			userId.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	public int applyDownMobileCert(long orgId, String userId, String zhCert, SigUserAuthInfo authInfo, MobileCertDownInfo result, MutableString userId1) {
		return applyDownMobileCert(orgId, userId, zhCert, authInfo, result, userId1, 30000, true);
	}

	/**
	 * Calls "applyDownMobileCert"; result is filled through its own unpackData and userId1 through
	 * set.
	 */
	public int applyDownMobileCert(long orgId, String userId, String zhCert, SigUserAuthInfo authInfo, MobileCertDownInfo result, MutableString userId1, int timeout, boolean now) {
		byte[] send = __packApplyDownMobileCert(orgId, userId, zhCert, authInfo);
		ResponseNode node = invoke("SignatureCapacity", "applyDownMobileCert", send, timeout, now);

		return __unpackApplyDownMobileCert(node, result, userId1);
	}

	/**
	 * Three fields, so the fixed part is 4 bytes: orgId, then userId and zhCert as strings.
	 */
	public static byte[] __packFinishDownMobileCert(long orgId, String userId, String zhCert) {
		PackData packer = new PackData();
		byte[] buffer = new byte[4
				+PackData.getSize(orgId)
				+PackData.getSize(userId)
				+PackData.getSize(zhCert)
				];
		packer.resetOutBuff(buffer);

		packer.packByte((byte)3);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		packer.packByte((byte)3); 
		packer.packString(userId);
		
		packer.packByte((byte)3); 
		packer.packString(zhCert);
		
		return buffer;
	}

	/**
	 * One tagged string, copied into msg.
	 */
	public static int __unpackFinishDownMobileCert(
				ResponseNode node,
				MutableString msg
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			msg.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	public int finishDownMobileCert(long orgId, String userId, String zhCert, MutableString msg) {
		return finishDownMobileCert(orgId, userId, zhCert, msg, 6000, true);
	}

	/**
	 * Calls "finishDownMobileCert" with the 6000 default timeout.
	 */
	public int finishDownMobileCert(long orgId, String userId, String zhCert, MutableString msg, int timeout, boolean now) {
		byte[] send = __packFinishDownMobileCert(orgId, userId, zhCert);
		ResponseNode node = invoke("SignatureCapacity", "finishDownMobileCert", send, timeout, now);

		return __unpackFinishDownMobileCert(node, msg);
	}

	/**
	 * Three fields with the same layout as __packFinishDownMobileCert, with input in place of
	 * zhCert.
	 */
	public static byte[] __packVerifyMobileCert(long orgId, String userId, String input) {
		PackData packer = new PackData();
		byte[] buffer = new byte[4
				+PackData.getSize(orgId)
				+PackData.getSize(userId)
				+PackData.getSize(input)
				];
		packer.resetOutBuff(buffer);

		packer.packByte((byte)3);   
		
		packer.packByte((byte)2);
		packer.packLong(orgId);
		
		packer.packByte((byte)3); 
		packer.packString(userId);
		
		packer.packByte((byte)3); 
		packer.packString(input);
		
		return buffer;
	}

	/**
	 * One tagged string into msg; any payload decode error gives -90006 unless the service code
	 * was already non-zero.
	 */
	public static int __unpackVerifyMobileCert(
				ResponseNode node,
				MutableString msg
			) {
		int retcode = node.getRetcode();
		if(retcode != 0) {
			return retcode;
		}

		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try { retcode = unpacker.unpackInt(); }
		catch (PackException e) { return -90006; }

		try {
			byte fieldCount = unpacker.unpackByte();
			if (fieldCount < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!unpacker.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} 
			msg.set(unpacker.unpackString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}

		return retcode;
	}

	public int verifyMobileCert(long orgId, String userId, String input, MutableString msg) {
		return verifyMobileCert(orgId, userId, input, msg, 6000, true);
	}

	/**
	 * Calls "verifyMobileCert" with the 6000 default timeout and decodes the one-field reply.
	 */
	public int verifyMobileCert(long orgId, String userId, String input, MutableString msg, int timeout, boolean now) {
		byte[] send = __packVerifyMobileCert(orgId, userId, input);
		ResponseNode node = invoke("SignatureCapacity", "verifyMobileCert", send, timeout, now);

		return __unpackVerifyMobileCert(node, msg);
	}

}
