/*
 * Holds the request sent by getConfig and encodes it as a counted run of tagged fields. size()
 * predicts the byte length, and packData() writes os and appVer always and orgId only when it is
 * non-zero. unpackData() reads the fields back in that same order.
 */
package com.belrebex.protocol.splashscreen;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ClientReq implements PackStruct{
	protected int os_ = 0;
	protected String appVer_;
	/**
	 * Zero means absent: size() and packData() leave orgId out of the encoding when it is 0.
	 */
	protected long orgId_ = 0;
	
	public ClientReq() {
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(3);
		fieldNames.add("os");
		fieldNames.add("appVer");
		fieldNames.add("orgId");
		return fieldNames;
	}
	
	public int getOs() {
		return os_;
	}
	
	public void setOs(int _os) {	
		os_ = _os;
	}
	
	public String getAppVer() {
		return appVer_;
	}
	
	public void setAppVer(String _appVer) {	
		appVer_ = _appVer;
	}
	
	public long getOrgId() {
		return orgId_;
	}
	
	public void setOrgId(long _orgId) {	
		orgId_ = _orgId;
	}
	
	@Override
	public int size() 
	{
		// The header count is 2, or 3 when orgId_ is non-zero. It must agree with packData,
		// because the request buffer is sized from this result.
		byte nfs = 2;
		if (orgId_ != 0)
			nfs += (byte) 1;
	
		int len = 0;
	
		// One byte for the count header, then one tag byte before each field's payload.
		len += 1;
	
		len += 1;
		len += PackData.getSize(os_);
	
		len += 1;
		len += PackData.getSize(appVer_);
	
		// put orgId_
		if (nfs != 2){
			len += 1;
			len += PackData.getSize(orgId_);
		}
		return len;
	}
	
	@Override
	public void packData(PackData pak)	{
		byte nfs = 2;
		if (orgId_ != 0)
			nfs += (byte) 1;
	
		pak.packByte(nfs);
	
		// put os
		pak.packByte((byte) 2);
		pak.packInt(os_);
	
		// put appVer
		pak.packByte((byte) 3);
		pak.packString(appVer_);
	
		// put orgId
		if (nfs != 2){
			pak.packByte((byte) 2);
			pak.packLong(orgId_);
		}
	}
	
	@Override
	public void unpackData(PackData pak) throws PackException {
		byte nfs = pak.unpackByte();
		// A count below 2 cannot hold os and appVer. A count of exactly 2 leaves orgId_ at its
		// previous value, which is 0 on a new instance.
		if(nfs < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		int unpack_field_count = 3;
	
		//unpack os
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		os_ = pak.unpackInt();
	
		//unpack appVer
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		appVer_ = pak.unpackString();
	
	
		//unpack orgId
		if(nfs >= 3){
			if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			orgId_ = pak.unpackLong();
		}
	
		// peekField is called once for each field the sender counted beyond the three read above.
		// With a count of 3 or less, the loop does not run.
		for(int i = unpack_field_count; i < nfs; i++){
			pak.peekField();
		}
	}
}
