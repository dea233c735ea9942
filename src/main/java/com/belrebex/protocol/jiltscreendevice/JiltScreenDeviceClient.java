/*
 * Calls the getUserDeviceOnline method of the JiltScreenDevice service through the AaceCaller
 * base, either blocking or with a callback. A shared instance comes from get(). Both call paths
 * build the request with __packGetUserDeviceOnline, and responses are decoded by
 * __unpackGetUserDeviceOnline, which GetUserDeviceOnlineCallback also uses.
 */
package com.belrebex.protocol.jiltscreendevice;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 服务端调用声明
 */
public class JiltScreenDeviceClient extends AaceCaller
{
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile JiltScreenDeviceClient uniqInstance = null;

	/**
	 * Creates the shared instance lazily with double-checked locking; the volatile field lets
	 * threads that skip the lock see a fully constructed object.
	 */
	public static JiltScreenDeviceClient get()
	{
		if (uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();

		if (uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new JiltScreenDeviceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public static byte[] __packGetUserDeviceOnline()
	{
		// The call carries no arguments, so the request body is the single byte 0.
		return new byte[]{0};
	}

	/**
	 * 获取该用户在线的设备
	 * @return 错误代码，成功返回0
	 * @param[out] devices 设备列表
	 */
	public static int __unpackGetUserDeviceOnline(ResponseNode rspnode, ArrayList<DeviceInfo> devices)
	{
		// A nonzero transport code is returned unchanged, without reading the body.
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData pspk = new PackData();
		pspk.resetInBuff(rspnode.getRspdata());
		try {
			retcode = pspk.unpackInt();
			if (pspk.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pspk.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int devices_size_ = pspk.unpackInt();
			// The element count must lie between 0 and 10485760 (10 * 1024 * 1024).
			if ((devices_size_ > 10 * 1024 * 1024) || (devices_size_ < 0))
                throw new PackException(3, "PACK_LENGTH_ERROR");
			devices.ensureCapacity(devices_size_);
			for (int i = 0; i < devices_size_; i++)
			{
				DeviceInfo devices_obj_ = new DeviceInfo();
				devices_obj_.unpackData(pspk);
				devices.add(devices_obj_);
			}
		} catch (PackException e) {
			// A decode failure becomes -90006 only if the body's own code was 0. For example, a
			// body code of 5 followed by a bad tag still returns 5.
			if (retcode == 0)
				retcode = -90006;
		}
		return retcode;
	}

	public int getUserDeviceOnline(ArrayList<DeviceInfo> devices)
	{
		return getUserDeviceOnline(devices, 10000, true);
	}
	public int getUserDeviceOnline(ArrayList<DeviceInfo> devices, int timeout, boolean scoped)
	{
		ResponseNode rspnode = invoke("JiltScreenDevice", "getUserDeviceOnline", __packGetUserDeviceOnline(), timeout, scoped);
		return __unpackGetUserDeviceOnline(rspnode , devices);
	}
	public boolean async_getUserDeviceOnline(GetUserDeviceOnlineCallback callback)
	{
		return async_getUserDeviceOnline(callback, 10000, true);
	}
	public boolean async_getUserDeviceOnline(GetUserDeviceOnlineCallback callback, int timeout, boolean scoped)
	{
		return asyncCall("JiltScreenDevice", "getUserDeviceOnline", __packGetUserDeviceOnline(), callback, timeout, scoped);
	}
}
