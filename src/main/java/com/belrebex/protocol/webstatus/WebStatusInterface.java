/*
 * Receiving side of the two one-way WebStatus calls. registerHandler binds notifyWebStatus and
 * confirmWebLogin to the public __ methods. Those methods decode the request bytes field by field
 * and pass the values to abstract methods that a subclass implements.
 */
package com.belrebex.protocol.webstatus;

import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

public abstract class WebStatusInterface extends AaceHandler
{
	@Override
	protected boolean registerHandler()
	{
		// Registration stops at the first failure, so a false return can leave notifyWebStatus
		// bound while confirmWebLogin is not.
		if (!aaceMgr_.registerHandler("WebStatus", "notifyWebStatus", this, "__notifyWebStatus", 0)) return false;
		if (!aaceMgr_.registerHandler("WebStatus", "confirmWebLogin", this, "__confirmWebLogin", 0)) return false;
		return true;
	}


	public int __notifyWebStatus(byte[] requestData)
	{
		PackData __pkg = new PackData();
		__pkg.resetInBuff(requestData);
		boolean online;
		boolean logout;
		try{
			int len = __pkg.unpackByte();
			// Both fields are required; a count below 2 is handled like any other decode error.
			if (len < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
			byte ext1type_1 = __pkg.unpackFieldType().baseType_;
			if (!PackData.matchType(ext1type_1, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			online = __pkg.unpackBool();

			byte ext2type_1 = __pkg.unpackFieldType().baseType_;
			if (!PackData.matchType(ext2type_1, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			logout = __pkg.unpackBool();

		}catch (PackException e){
			// Any decode failure returns 6, and the subclass method is never called.
			return 6;
		}
		notifyWebStatus(online, logout);
		// -90005 is returned only after a full decode and the call to the subclass.
		return -90005;
	}

	protected abstract void notifyWebStatus(boolean online, boolean logout);

	public int __confirmWebLogin(byte[] requestData)
	{
		PackData __pkg = new PackData();
		__pkg.resetInBuff(requestData);
		String key;
		boolean status;
		try{
			int len = __pkg.unpackByte();
			if (len < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
			byte ext1type_1 = __pkg.unpackFieldType().baseType_;
			// The first field must be a string with tag 3, matching what
			// WebStatusClient.__packConfirmWebLogin writes as token.
			if (!PackData.matchType(ext1type_1, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			key = __pkg.unpackString();

			byte ext2type_1 = __pkg.unpackFieldType().baseType_;
			if (!PackData.matchType(ext2type_1, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			status = __pkg.unpackBool();

		}catch (PackException e){
			return 6;
		}
		confirmWebLogin(key, status);
		return -90005;
	}

	protected abstract void confirmWebLogin(String key, boolean status);

}
