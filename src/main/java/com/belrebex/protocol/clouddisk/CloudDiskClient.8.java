package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.clouddiskstruct.CloudDiskExtInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Client stub for the "CloudDisk" service. Each operation has a static __pack method that builds
 * the request bytes and a static __unpack method that reads the reply. It also has two blocking
 * overloads and two async overloads; the shorter ones default to a 10000 ms timeout and session =
 * true.
 */
public class CloudDiskClient extends AaceCaller {
	
	/**
	 * Returns the transport retcode if it is non-zero. Otherwise it returns the int at the start
	 * of the reply, which is the server's result code, or -90006 if that int can't be read.
	 */
	public static int __unpackSetSafe(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try {
			return packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * 设置安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param id_num 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param target_id 目标ID(企业ID/档案ID)
	 * @return 0表示成功，非0表示失败
	 */
	public int setSafe(long org_id, byte type, long id_num, boolean is_safe, long target_id) {
		return setSafe(org_id, type, id_num, is_safe, target_id, 10000, true);
	}
	
	/**
	 * 设置安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param id_num 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param target_id 目标ID(企业ID/档案ID)
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int setSafe(long org_id, byte type, long id_num, boolean is_safe, long target_id, int timeout, boolean session) {
		// Blocking call. The reply is decoded by the matching static __unpack method, so the sync
		// path and the callback path share one wire format.
		ResponseNode responseNode = invoke("CloudDisk", "setSafe", __packSetSafe(org_id, type, id_num, is_safe, target_id), timeout, session);
		return __unpackSetSafe(responseNode);
	}

	/**
	 * 设置安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param id_num 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param target_id 目标ID(企业ID/档案ID)
	 * @param setSafeCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_setSafe(long org_id, byte type, long id_num, boolean is_safe, long target_id, SetSafeCallback setSafeCallback) {
		return async_setSafe(org_id, type, id_num, is_safe, target_id, setSafeCallback, 10000, true);
	}

	/**
	 * 设置安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param id_num 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param target_id 目标ID(企业ID/档案ID)
	 * @param setSafeCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_setSafe(long org_id, byte type, long id_num, boolean is_safe, long target_id, SetSafeCallback setSafeCallback, int timeout, boolean session) {
		// Returns only whether the request was sent. The result arrives later through the
		// callback.
		return asyncCall("CloudDisk", "setSafe", __packSetSafe(org_id, type, id_num, is_safe, target_id), setSafeCallback, timeout, session);
	}
	
	public static byte[] __packSetFileSafe(long org_id, byte type, long user_id, boolean is_safe, long file_id, long org_id_2) {
		PackData packData = new PackData();
		// 9 = 1 field-count byte + 6 type-tag bytes + 1 byte for type + 1 byte for is_safe. The
		// buffer is sized exactly, so adding or removing a field means changing this sum too.
		byte[] b = new byte[PackData.getSize(org_id) + 9 + PackData.getSize(user_id) + PackData.getSize(file_id) + PackData.getSize(org_id_2)];
		packData.resetOutBuff(b);
		// Field count 6, followed by tag/value pairs. The code pairs tag 1 with byte/bool values,
		// tag 2 with int/long values and tag 3 with strings.
		packData.packByte((byte)6);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		packData.packByte((byte)1);
		packData.packByte(type);
		packData.packByte((byte)2);
		packData.packLong(user_id);
		packData.packByte((byte)1);
		packData.packBool(is_safe);
		packData.packByte((byte)2);
		packData.packLong(file_id);
		packData.packByte((byte)2);
		packData.packLong(org_id_2);
		return b;
	}

	public static int __unpackSetFileSafe(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try {
			return packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * 设置文件/文件夹安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param user_id 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param file_id 文件ID/文件夹ID
	 * @param org_id_2 文件所在组织ID
	 * @return 0表示成功，非0表示失败
	 */
	public int setFileSafe(long org_id, byte type, long user_id, boolean is_safe, long file_id, long org_id_2) {
		return setFileSafe(org_id, type, user_id, is_safe, file_id, org_id_2, 10000, true);
	}
	
	/**
	 * 设置文件/文件夹安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param user_id 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param file_id 文件ID/文件夹ID
	 * @param org_id_2 文件所在组织ID
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int setFileSafe(long org_id, byte type, long user_id, boolean is_safe, long file_id, long org_id_2, int timeout, boolean session) {
		ResponseNode responseNode = invoke("CloudDisk", "setFileSafe", __packSetFileSafe(org_id, type, user_id, is_safe, file_id, org_id_2), timeout, session);
		return __unpackSetFileSafe(responseNode);
	}

	/**
	 * 设置文件/文件夹安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param user_id 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param file_id 文件ID/文件夹ID
	 * @param org_id_2 文件所在组织ID
	 * @param setFileSafeCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_setFileSafe(long org_id, byte type, long user_id, boolean is_safe, long file_id, long org_id_2, SetFileSafeCallback setFileSafeCallback) {
		return async_setFileSafe(org_id, type, user_id, is_safe, file_id, org_id_2, setFileSafeCallback, 10000, true);
	}

	/**
	 * 设置文件/文件夹安全模式
	 * @param org_id 企业ID
	 * @param type 安全类型(结合业务传递，表示对哪个业务设置安全模式)
	 * @param user_id 企业管理员ID/档案管理员ID/部门ID
	 * @param is_safe 是否启动安全模式
	 * @param file_id 文件ID/文件夹ID
	 * @param org_id_2 文件所在组织ID
	 * @param setFileSafeCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_setFileSafe(long org_id, byte type, long user_id, boolean is_safe, long file_id, long org_id_2, SetFileSafeCallback setFileSafeCallback, int timeout, boolean session) {
		return asyncCall("CloudDisk", "setFileSafe", __packSetFileSafe(org_id, type, user_id, is_safe, file_id, org_id_2), setFileSafeCallback, timeout, session);
	}
	
	public static byte[] __packGetOrgShareFileOptType(long org_id, byte org_type, long id_num, long file_id) {
		PackData packData = new PackData();
		// 6 = 1 field-count byte + 4 type tags + 1 byte for org_type.
		byte[] b = new byte[PackData.getSize(org_id) + 6 + PackData.getSize(id_num) + PackData.getSize(file_id)];
		packData.resetOutBuff(b);
		packData.packByte((byte)4);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		packData.packByte((byte)1);
		packData.packByte(org_type);
		packData.packByte((byte)2);
		packData.packLong(id_num);
		packData.packByte((byte)2);
		packData.packLong(file_id);
		return b;
	}

	public static int __unpackGetOrgShareFileOptType(ResponseNode responseNode, MutableInteger optType, MutableInteger optMask) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		// -90006 is the client-side code for a reply that can't be decoded. It is also returned
		// when the leading ack int itself is missing.
		int ackcode = -90006;
		try {
			ackcode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte numOfField = packData.unpackByte();
			// Fewer fields than expected is an error. Extra trailing fields are not read, so a
			// reply with more fields is still accepted.
			if (numOfField < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// optType is written before optMask is checked. On a later failure the caller can be
			// left with optType set and optMask unchanged.
			optType.set(packData.unpackInt());
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			optMask.set(packData.unpackInt());
		} catch (PackException e) {
			// A body parse failure returns the server's non-zero ackcode when there is one, and
			// -90006 otherwise.
			if (ackcode != 0) {
				return ackcode;
			}
			return -90006;
		}
		return ackcode;
	}

	/**
	 * 获取企业共享文件操作类型(enum BackupPrivValue)
	 * @param org_id 企业ID
	 * @param org_type 接收对象类型(org/dept)
	 * @param id_num 企业管理员ID/部门ID
	 * @param file_id 文件ID/文件夹ID
	 * @param optType 文件操作类型(enum BackupPrivValue)
	 * @param optMask 文件操作类型掩码(enum BackupPriv)
	 * @return 0表示成功，非0表示失败
	 */
	public int getOrgShareFileOptType(long org_id, byte org_type, long id_num, long file_id, MutableInteger optType, MutableInteger optMask) {
		return getOrgShareFileOptType(org_id, org_type, id_num, file_id, optType, optMask, 10000, true);
	}
	
	/**
	 * 获取企业共享文件操作类型(enum BackupPrivValue)
	 * @param org_id 企业ID
	 * @param org_type 接收对象类型(org/dept)
	 * @param id_num 企业管理员ID/部门ID
	 * @param file_id 文件ID/文件夹ID
	 * @param optType 文件操作类型(enum BackupPrivValue)
	 * @param optMask 文件操作类型掩码(enum BackupPriv)
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int getOrgShareFileOptType(long org_id, byte org_type, long id_num, long file_id, MutableInteger optType, MutableInteger optMask, int timeout, boolean session) {
		ResponseNode responseNode = invoke("CloudDisk", "getOrgShareFileOptType", __packGetOrgShareFileOptType(org_id, org_type, id_num, file_id), timeout, session);
		return __unpackGetOrgShareFileOptType(responseNode, optType, optMask);
	}

	/**
	 * 获取企业共享文件操作类型(enum BackupPrivValue)
	 * @param org_id 企业ID
	 * @param org_type 接收对象类型(org/dept)
	 * @param id_num 企业管理员ID/部门ID
	 * @param file_id 文件ID/文件夹ID
	 * @param getOrgShareFileOptTypeCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_getOrgShareFileOptType(long org_id, byte org_type, long id_num, long file_id, GetOrgShareFileOptTypeCallback getOrgShareFileOptTypeCallback) {
		return async_getOrgShareFileOptType(org_id, org_type, id_num, file_id, getOrgShareFileOptTypeCallback, 10000, true);
	}

	/**
	 * 获取企业共享文件操作类型(enum BackupPrivValue)
	 * @param org_id 企业ID
	 * @param org_type 接收对象类型(org/dept)
	 * @param id_num 企业管理员ID/部门ID
	 * @param file_id 文件ID/文件夹ID
	 * @param getOrgShareFileOptTypeCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_getOrgShareFileOptType(long org_id, byte org_type, long id_num, long file_id, GetOrgShareFileOptTypeCallback getOrgShareFileOptTypeCallback, int timeout, boolean session) {
		return asyncCall("CloudDisk", "getOrgShareFileOptType", __packGetOrgShareFileOptType(org_id, org_type, id_num, file_id), getOrgShareFileOptTypeCallback, timeout, session);
	}
	
	public static byte[] __packDoRemind(long org_id, int type, byte org_type, long id_num_1, long id_num_2, TreeSet<Integer> rece_uids, String msg_1, ArrayList<String> evil_mobs) {
		PackData packData = new PackData();
		// Fixed overhead 12 = 1 field-count byte + 10 type-tag bytes (each list carries an outer
		// tag and an element tag) + 1 byte for org_type. The rest is the variable-width sizes from
		// PackData.getSize.
		int length = PackData.getSize(org_id) + 12 + PackData.getSize(type) + PackData.getSize(id_num_1) + PackData.getSize(id_num_2);
		// A null set is sent as a single zero byte, so the receiver sees it as an empty list. This
		// branch must match the one in the packing code below.
		if (rece_uids == null) {
			length += 1;
		} else {
			length += PackData.getSize(rece_uids.size());
			Iterator<Integer> it = rece_uids.iterator();
			while (it.hasNext()) {
				Integer tmp = it.next();
				length += PackData.getSize(tmp.intValue());
			}
		}
		length += PackData.getSize(msg_1);
		// Same rule as rece_uids: a null list costs one byte and is sent as a zero count.
		if (evil_mobs == null) {
			length += 1;
		} else {
			length += PackData.getSize(evil_mobs.size());
			for (int i=0; i<evil_mobs.size(); ++i) {
				String tmp = evil_mobs.get(i);
				length += PackData.getSize(tmp);
			}
		}
		byte[] b = new byte[length];
		packData.resetOutBuff(b);
		// The first byte is the field count (8). It must be changed together with the fields
		// packed below and the fixed overhead above, or the buffer size and the wire layout will
		// disagree.
		packData.packByte((byte)8);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		packData.packByte((byte)2);
		packData.packInt(type);
		packData.packByte((byte)1);
		packData.packByte(org_type);
		packData.packByte((byte)2);
		packData.packLong(id_num_1);
		packData.packByte((byte)2);
		packData.packLong(id_num_2);
		// List header: tag 4 marks a list, and the next tag gives the element type (2 for the int
		// ids). After the header come the count and the elements.
		packData.packByte((byte)4);
		packData.packByte((byte)2);
		if (rece_uids == null) {
			packData.packByte((byte)0);
		} else {
			packData.packInt(rece_uids.size());
			Iterator<Integer> it = rece_uids.iterator();
			while (it.hasNext()) {
				Integer tmp = it.next();
				// TreeSet iteration gives the ids in ascending order and has no duplicates.
				packData.packInt(tmp);
			}
		}
		packData.packByte((byte)3);
		packData.packString(msg_1);
		packData.packByte((byte)4);
		// Element tag 3: the list holds strings.
		packData.packByte((byte)3);
		if (evil_mobs == null) {
			packData.packByte((byte)0);
		} else {
			packData.packInt(evil_mobs.size());
			for (int i=0; i<evil_mobs.size(); ++i) {
				String tmp = evil_mobs.get(i);
				packData.packString(tmp);
			}
		}
		return b;
	}

	public static int __unpackDoRemind(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try {
			return packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * 提醒
	 * @param org_id 企业ID
	 * @param type 企业类型(enum OrgType)
	 * @param org_type 文件接收对象类型
	 * @param id_num_1 企业管理员ID/档案管理员ID/部门ID
	 * @param id_num_2 文件ID/文件夹ID
	 * @param rece_uids 接收提醒用户
	 * @param msg_1 凌空短信提醒消息
	 * @param evil_mobs 凌空不允许发送的手机列表
	 * @return 0表示成功，非0表示失败
	 */
	public int doRemind(long org_id, int type, byte org_type, long id_num_1, long id_num_2, TreeSet<Integer> rece_uids, String msg_1, ArrayList<String> evil_mobs) {
		return doRemind(org_id, type, org_type, id_num_1, id_num_2, rece_uids, msg_1, evil_mobs, 10000, true);
	}
	
	/**
	 * 提醒
	 * @param org_id 企业ID
	 * @param type 企业类型(enum OrgType)
	 * @param org_type 文件接收对象类型
	 * @param id_num_1 企业管理员ID/档案管理员ID/部门ID
	 * @param id_num_2 文件ID/文件夹ID
	 * @param rece_uids 接收提醒用户
	 * @param msg_1 凌空短信提醒消息
	 * @param evil_mobs 凌空不允许发送的手机列表
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int doRemind(long org_id, int type, byte org_type, long id_num_1, long id_num_2, TreeSet<Integer> rece_uids, String msg_1, ArrayList<String> evil_mobs, int timeout, boolean session) {
		ResponseNode responseNode = invoke("CloudDisk", "doRemind", __packDoRemind(org_id, type, org_type, id_num_1, id_num_2, rece_uids, msg_1, evil_mobs), timeout, session);
		return __unpackDoRemind(responseNode);
	}

	/**
	 * 提醒
	 * @param org_id 企业ID
	 * @param type 企业类型(enum OrgType)
	 * @param org_type 文件接收对象类型
	 * @param id_num_1 企业管理员ID/档案管理员ID/部门ID
	 * @param id_num_2 文件ID/文件夹ID
	 * @param rece_uids 接收提醒用户
	 * @param msg_1 凌空短信提醒消息
	 * @param evil_mobs 凌空不允许发送的手机列表
	 * @param doRemindCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_doRemind(long org_id, int type, byte org_type, long id_num_1, long id_num_2, TreeSet<Integer> rece_uids, String msg_1, ArrayList<String> evil_mobs, DoRemindCallback doRemindCallback) {
		return async_doRemind(org_id, type, org_type, id_num_1, id_num_2, rece_uids, msg_1, evil_mobs, doRemindCallback, 10000, true);
	}

	/**
	 * 提醒
	 * @param org_id 企业ID
	 * @param type 企业类型(enum OrgType)
	 * @param org_type 文件接收对象类型
	 * @param id_num_1 企业管理员ID/档案管理员ID/部门ID
	 * @param id_num_2 文件ID/文件夹ID
	 * @param rece_uids 接收提醒用户
	 * @param msg_1 凌空短信提醒消息
	 * @param evil_mobs 凌空不允许发送的手机列表
	 * @param doRemindCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_doRemind(long org_id, int type, byte org_type, long id_num_1, long id_num_2, TreeSet<Integer> rece_uids, String msg_1, ArrayList<String> evil_mobs, DoRemindCallback doRemindCallback, int timeout, boolean session) {
		return asyncCall("CloudDisk", "doRemind", __packDoRemind(org_id, type, org_type, id_num_1, id_num_2, rece_uids, msg_1, evil_mobs), doRemindCallback, timeout, session);
	}
	
	public static byte[] __packGetTypeUseSize(long org_id) {
		PackData packData = new PackData();
		// 1 field-count byte + 1 type tag + the packed size of org_id.
		byte[] b = new byte[PackData.getSize(org_id) + 1 + 1];
		packData.resetOutBuff(b);
		packData.packByte((byte)1);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		return b;
	}

	public static int __unpackGetTypeUseSize(ResponseNode responseNode, TreeMap<Byte, Long> size) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		int ackcode = -90006;
		try {
			ackcode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte numOfField = packData.unpackByte();
			if (numOfField < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Tag 5 marks a map; each entry is a byte key followed by a long value.
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int length = packData.unpackInt();
			// Rejects negative or oversized entry counts (more than 10485760, i.e. 10*1024*1024)
			// before the loop. A corrupt count therefore raises PACK_LENGTH_ERROR instead of
			// driving a huge or endless read.
			if (length > 10485760 || length < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i=0; i<length; ++i) {
				// Entries are added to the caller's map, which is never cleared first. A key that
				// repeats in the reply keeps only its last value.
				size.put(new Byte(packData.unpackByte()), new Long(packData.unpackLong()));
			}
		} catch (PackException e) {
			// If the body can't be parsed, a non-zero server ackcode is still returned as-is;
			// -90006 is used only when the server reported success. Entries read before the
			// failure stay in the caller's map.
			if (ackcode != 0) {
				return ackcode;
			}
			return -90006;
		}
		return ackcode;
	}

	/**
	 * 企业文件类型空间占用
	 * @param org_id 企业ID
	 * @param size 企业不同类型文件占用空间
	 * @return 0表示成功，非0表示失败
	 */
	public int getTypeUseSize(long org_id, TreeMap<Byte, Long> size) {
		return getTypeUseSize(org_id, size, 10000, true);
	}
	
	/**
	 * 企业文件类型空间占用
	 * @param org_id 企业ID
	 * @param size 企业不同类型文件占用空间
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int getTypeUseSize(long org_id, TreeMap<Byte, Long> size, int timeout, boolean session) {
		ResponseNode responseNode = invoke("CloudDisk", "getTypeUseSize", __packGetTypeUseSize(org_id), timeout, session);
		return __unpackGetTypeUseSize(responseNode, size);
	}

	/**
	 * 企业文件类型空间占用
	 * @param org_id 企业ID
	 * @param getTypeUseSizeCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_getTypeUseSize(long org_id, GetTypeUseSizeCallback getTypeUseSizeCallback) {
		return async_getTypeUseSize(org_id, getTypeUseSizeCallback, 10000, true);
	}

	/**
	 * 企业文件类型空间占用
	 * @param org_id 企业ID
	 * @param getTypeUseSizeCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_getTypeUseSize(long org_id, GetTypeUseSizeCallback getTypeUseSizeCallback, int timeout, boolean session) {
		return asyncCall("CloudDisk", "getTypeUseSize", __packGetTypeUseSize(org_id), getTypeUseSizeCallback, timeout, session);
	}
	
	public static byte[] __packGetOrgAllShareData(long org_id) {
		PackData packData = new PackData();
		byte[] b = new byte[PackData.getSize(org_id) + 1 + 1];
		packData.resetOutBuff(b);
		packData.packByte((byte)1);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		return b;
	}

	public static int __unpackGetOrgAllShareData(ResponseNode responseNode, ArrayList<CloudDiskOrgShareGroupInfo> group_infos) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		int ackcode = -90006;
		try {
			ackcode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte numOfField = packData.unpackByte();
			if (numOfField < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int length = packData.unpackInt();
			// Same count guard as in the other list replies; it runs before ensureCapacity, so no
			// large allocation is made for a bad count.
			if (length > 10485760 || length < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Elements are appended to the caller's list, which is not cleared. Reusing a list
			// across calls adds to its earlier contents.
			group_infos.ensureCapacity(length);
			for (int i=0; i<length; ++i) {
				CloudDiskOrgShareGroupInfo temp = new CloudDiskOrgShareGroupInfo();
				// Each element decodes itself from the shared buffer. A PackException here stops
				// the loop, and the elements already added stay in the list.
				temp.unpackData(packData);
				group_infos.add(temp);
			}
		} catch (PackException e) {
			if (ackcode != 0) {
				return ackcode;
			}
			return -90006;
		}
		return ackcode;
	}

	/**
	 * 获取企业所有共享数据
	 * @param org_id 企业ID
	 * @param group_infos 共享分组列表
	 * @return 0表示成功，非0表示失败
	 */
	public int getOrgAllShareData(long org_id, ArrayList<CloudDiskOrgShareGroupInfo> group_infos) {
		return getOrgAllShareData(org_id, group_infos, 10000, true);
	}
	
	/**
	 * 获取企业所有共享数据
	 * @param org_id 企业ID
	 * @param group_infos 共享分组列表
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int getOrgAllShareData(long org_id, ArrayList<CloudDiskOrgShareGroupInfo> group_infos, int timeout, boolean session) {
		ResponseNode responseNode = invoke("CloudDisk", "getOrgAllShareData", __packGetOrgAllShareData(org_id), timeout, session);
		return __unpackGetOrgAllShareData(responseNode, group_infos);
	}

	/**
	 * 获取企业所有共享数据
	 * @param org_id 企业ID
	 * @param getOrgAllShareDataCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_getOrgAllShareData(long org_id, GetOrgAllShareDataCallback getOrgAllShareDataCallback) {
		return async_getOrgAllShareData(org_id, getOrgAllShareDataCallback, 10000, true);
	}

	/**
	 * 获取企业所有共享数据
	 * @param org_id 企业ID
	 * @param getOrgAllShareDataCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_getOrgAllShareData(long org_id, GetOrgAllShareDataCallback getOrgAllShareDataCallback, int timeout, boolean session) {
		return asyncCall("CloudDisk", "getOrgAllShareData", __packGetOrgAllShareData(org_id), getOrgAllShareDataCallback, timeout, session);
	}
	
	public static byte[] __packModifyOrgShareCreator(long org_id, long old_id, String new_id) {
		PackData packData = new PackData();
		// Four 1s: the field-count byte plus one type tag for each of the three fields (2, 2, 3).
		// new_id is a String even though old_id is a long, so its size comes from the string form
		// of getSize.
		byte[] b = new byte[PackData.getSize(org_id) + 1 + 1 + PackData.getSize(old_id) + 1 + 1 + PackData.getSize(new_id)];
		packData.resetOutBuff(b);
		packData.packByte((byte)3);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		packData.packByte((byte)2);
		packData.packLong(old_id);
		packData.packByte((byte)3);
		packData.packString(new_id);
		return b;
	}

	public static int __unpackModifyOrgShareCreator(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try {
			return packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * 修改共享文件创建者
	 * @param org_id 企业ID
	 * @param old_id 老员工ID
	 * @param new_id 新员工ID
	 * @return 0表示成功，非0表示失败
	 */
	public int modifyOrgShareCreator(long org_id, long old_id, String new_id) {
		return modifyOrgShareCreator(org_id, old_id, new_id, 10000, true);
	}
	
	/**
	 * 修改共享文件创建者
	 * @param org_id 企业ID
	 * @param old_id 老员工ID
	 * @param new_id 新员工ID
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int modifyOrgShareCreator(long org_id, long old_id, String new_id, int timeout, boolean session) {
		ResponseNode responseNode = invoke("CloudDisk", "modifyOrgShareCreator", __packModifyOrgShareCreator(org_id, old_id, new_id), timeout, session);
		return __unpackModifyOrgShareCreator(responseNode);
	}

	/**
	 * 修改共享文件创建者
	 * @param org_id 企业ID
	 * @param old_id 老员工ID
	 * @param new_id 新员工ID
	 * @param modifyOrgShareCreatorCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_modifyOrgShareCreator(long org_id, long old_id, String new_id, ModifyOrgShareCreatorCallback modifyOrgShareCreatorCallback) {
		return async_modifyOrgShareCreator(org_id, old_id, new_id, modifyOrgShareCreatorCallback, 10000, true);
	}

	/**
	 * 修改共享文件创建者
	 * @param org_id 企业ID
	 * @param old_id 老员工ID
	 * @param new_id 新员工ID
	 * @param modifyOrgShareCreatorCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_modifyOrgShareCreator(long org_id, long old_id, String new_id, ModifyOrgShareCreatorCallback modifyOrgShareCreatorCallback, int timeout, boolean session) {
		return asyncCall("CloudDisk", "modifyOrgShareCreator", __packModifyOrgShareCreator(org_id, old_id, new_id), modifyOrgShareCreatorCallback, timeout, session);
	}
	
	public static byte[] __packGetOrgExtInfos(long org_id) {
		PackData packData = new PackData();
		byte[] b = new byte[PackData.getSize(org_id) + 1 + 1];
		packData.resetOutBuff(b);
		packData.packByte((byte)1);
		packData.packByte((byte)2);
		packData.packLong(org_id);
		return b;
	}

	public static int __unpackGetOrgExtInfos(ResponseNode responseNode, MutableLong total, ArrayList<CloudDiskExtInfo> extInfos) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		int ackcode = -90006;
		try {
			ackcode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte numOfField = packData.unpackByte();
			// Two fields are required: total (tag 2, long) and then the list (tag 4).
			if (numOfField < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// total is set before the list is parsed, so it can already hold a value when the list
			// decoding fails.
			total.set(packData.unpackLong());
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int length = packData.unpackInt();
			// Count guard: the count must be between 0 and 10485760 before the list is filled.
			if (length > 10485760 || length < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			extInfos.ensureCapacity(length);
			for (int i=0; i<length; ++i) {
				CloudDiskExtInfo temp = new CloudDiskExtInfo();
				temp.unpackData(packData);
				extInfos.add(temp);
			}
		} catch (PackException e) {
			if (ackcode != 0) {
				return ackcode;
			}
			return -90006;
		}
		return ackcode;
	}

	/**
	 * 组织所有档案额外信息
	 * @param org_id 机构ID
	 * @param total 总共多少个
	 * @param extInfos 档案额外信息列表
	 * @return 0表示成功，非0表示失败
	 */
	public int getOrgExtInfos(long org_id, MutableLong total, ArrayList<CloudDiskExtInfo> extInfos) {
		return getOrgExtInfos(org_id, total, extInfos, 10000, true);
	}
	
	/**
	 * 组织所有档案额外信息
	 * @param org_id 机构ID
	 * @param total 总共多少个
	 * @param extInfos 档案额外信息列表
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return 0表示成功，非0表示失败
	 */
	public int getOrgExtInfos(long org_id, MutableLong total, ArrayList<CloudDiskExtInfo> extInfos, int timeout, boolean session) {
		ResponseNode responseNode = invoke("CloudDisk", "getOrgExtInfos", __packGetOrgExtInfos(org_id), timeout, session);
		return __unpackGetOrgExtInfos(responseNode, total, extInfos);
	}

	/**
	 * 组织所有档案额外信息
	 * @param org_id 机构ID
	 * @param getOrgExtInfosCallback 用于处理响应的回调接口
	 * @return true表示消息发送成功
	 */
	public boolean async_getOrgExtInfos(long org_id, GetOrgExtInfosCallback getOrgExtInfosCallback) {
		return async_getOrgExtInfos(org_id, getOrgExtInfosCallback, 10000, true);
	}

	/**
	 * 组织所有档案额外信息
	 * @param org_id 机构ID
	 * @param getOrgExtInfosCallback 用于处理响应的回调接口
	 * @param timeout 本次调用超时时间，单位毫秒
	 * @param session 标记当前调用的session
	 * @return true表示消息发送成功
	 */
	public boolean async_getOrgExtInfos(long org_id, GetOrgExtInfosCallback getOrgExtInfosCallback, int timeout, boolean session) {
		return asyncCall("CloudDisk", "getOrgExtInfos", __packGetOrgExtInfos(org_id), getOrgExtInfosCallback, timeout, session);
	}
}
