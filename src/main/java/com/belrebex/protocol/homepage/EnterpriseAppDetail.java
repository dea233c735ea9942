/*
 * Packs an EnterpriseAppInfo and a SubscribeRelations into PackData under a fixed field count of
 * 2. Each is preceded by type byte 6 and packs itself. size() adds the count byte, one type byte
 * per field and the nested sizes. unpackData fills the nested objects in place.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EnterpriseAppDetail implements PackStruct {
	protected EnterpriseAppInfo app_;
	protected SubscribeRelations subscribeRelations_;
	
	/**
	 * Both nested objects are created here because size and packData call them without a null
	 * check. Setting either one to null makes those calls throw NullPointerException.
	 */
	public EnterpriseAppDetail() {
		app_ = new EnterpriseAppInfo();
		subscribeRelations_ = new SubscribeRelations();
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("app");
		ret.add("subscribeRelations");
		return ret;
	}
	
	public EnterpriseAppInfo getApp() {
		return app_;
	}
	
	public void setApp(EnterpriseAppInfo value) {
		this.app_ = value;
	}
	
	
	
	
	public SubscribeRelations getSubscribeRelations() {
		return subscribeRelations_;
	}
	
	public void setSubscribeRelations(SubscribeRelations value) {
		this.subscribeRelations_ = value;
	}
	
	
	
	

	@Override
	public int size() {
		// one byte for the field count
		int __dataSize = 1;
		
		// Example: if each nested struct reports 10 bytes, the total is 1 + (1 + 10) + (1 + 10) =
		// 23.
		__dataSize += 1;
		__dataSize += app_.size();
		
		__dataSize += 1;
		__dataSize += subscribeRelations_.size();
		
		return __dataSize;
	}

	@Override
	public void packData(PackData __pack) {
		// Both fields are always written, so the count never varies.
		byte maxContinuousEmpty = 2;
		
		__pack.packByte(maxContinuousEmpty);
		
		__pack.packByte((byte) 6);
		app_.packData(__pack);
		
		__pack.packByte((byte) 6);
		subscribeRelations_.packData(__pack);
	}

	@Override
	public void unpackData(PackData __pack) throws PackException {
		byte maxContinuousEmpty = 2;
		
		maxContinuousEmpty = __pack.unpackByte();
		// A count below 2 means a nested struct is missing, so the stream is rejected.
		if (maxContinuousEmpty >= 2) {
		} else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A null field is recreated so the nested unpack has a target, while an existing object is
		// reused and overwritten in place.
		if (null == app_){
			app_ = new EnterpriseAppInfo();
		}
		app_.unpackData(__pack);
		
		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (null == subscribeRelations_){
			subscribeRelations_ = new SubscribeRelations();
		}
		subscribeRelations_.unpackData(__pack);
		
		
		// skip fields added by newer protocol versions
		for ( int i=2; i < maxContinuousEmpty; ++i ){
			// Runs once for each field beyond the two known ones.
			__pack.peekField();
		}
	}
	
}
