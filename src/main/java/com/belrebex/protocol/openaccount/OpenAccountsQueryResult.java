/*
 * Bundles a list of id strings, a list of OpenAccount records and a long, and packs them into
 * PackData as three fields. Each list goes out as tag 4 and an element-type byte, then a single
 * zero byte for null or an int count followed by the elements. Strings are written directly, and
 * accounts are written through their own packData. unpackData reverses this, rebuilding each
 * account with OpenAccount.unpackData in turn, and size mirrors the same layout, so the three
 * methods must change together.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

@SuppressWarnings("all")
public class OpenAccountsQueryResult implements PackStruct{

	protected ArrayList<String> openIdList_;
	protected ArrayList<OpenAccount> openAccountList_;
	protected long lastTime_;

	public static ArrayList<String> names(){
		ArrayList<String> fieldNames = new ArrayList<String>(3);
		fieldNames.add("openIdList");
		fieldNames.add("openAccountList");
		fieldNames.add("lastTime");
		return fieldNames;
	}

	public ArrayList<String> getOpenIdList(){
		return openIdList_;
	}

	public void setOpenIdList(ArrayList<String> openIdList){
		this.openIdList_ = openIdList;
	}

	public ArrayList<OpenAccount> getOpenAccountList(){
		return openAccountList_;
	}

	public void setOpenAccountList(ArrayList<OpenAccount> openAccountList){
		this.openAccountList_ = openAccountList;
	}

	public long getLastTime(){
		return lastTime_;
	}

	public void setLastTime(long lastTime) {
		this.lastTime_ = lastTime;
	}

	/**
	 * Starts at 2 for the count byte and the lastTime tag. A null list adds 3 (tag, element type,
	 * zero byte). Otherwise a list adds 2 for tag and element type, plus the packed count and
	 * every element; for example, two ids add 2 + getSize(2) + each string's size.
	 */
	public int size(){
		int __size = 2;
		if( openIdList_ == null){
			__size += 3;
		}else{
			__size += 2 + PackData.getSize(openIdList_.size());
			for(int __i = 0; __i < openIdList_.size(); ++__i){
				__size += PackData.getSize(openIdList_.get(__i));
			}
		}
		if( openAccountList_ == null){
			__size += 3;
		}else{
			__size += 2 + PackData.getSize(openAccountList_.size());
			for(int __i = 0; __i < openAccountList_.size(); ++__i){
				// Each account reports its own packed size, which includes its own count and tag
				// bytes.
				__size += (openAccountList_.get(__i)).size();
			}
		}
		__size += PackData.getSize(lastTime_);
		return __size;
	}

	public void packData(PackData __p) {
		__p.packByte((byte) 3);

		__p.packByte((byte) 4);
		__p.packByte((byte) 3);
		// Null is written as a single zero byte in place of the int count; an empty list goes
		// through packInt(0) instead.
		if( openIdList_ == null)
			__p.packByte((byte) 0);
		else {
			__p.packInt(openIdList_.size());
			for (int i = 0; i < openIdList_.size(); ++i) {
				__p.packString(openIdList_.get(i));
			}
		}

		__p.packByte((byte) 4);
		// 6 is the element-type byte written before nested OpenAccount records, where the string
		// list above uses 3.
		__p.packByte((byte) 6);
		if( openAccountList_ == null)
			__p.packByte((byte) 0);
		else {
			__p.packInt(openAccountList_.size());
			for (int i = 0; i < openAccountList_.size(); ++i) {
				(openAccountList_.get(i)).packData(__p);
			}
		}

		__p.packByte((byte) 2);
		__p.packLong(lastTime_);
	}

	public void unpackData(PackData __p) throws PackException {
		byte __fieldNum = __p.unpackByte();
		if (__fieldNum < 3) throw new PackException(3,
			"PACK_LENGTH_ERROR");

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		{
			int __size = __p.unpackInt();
			// Rejects negative counts and counts above 10485760 with code 3 before allocating, so
			// a corrupt count cannot size a huge list.
			if( __size > 10485760 || __size < 0 )
				throw new PackException(3,
					"PACK_LENGTH_ERROR");
			// Nothing is allocated for a count of zero, so on a fresh object a zero count leaves
			// the field null rather than an empty list.
			if (__size > 0) openIdList_ = new ArrayList<String>(__size);
			for (int __i = 0; __i < __size; ++__i) {
				String __u = __p.unpackString();
				openIdList_.add(__u);
			}
		}

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		{
			int __size = __p.unpackInt();
			if( __size > 10485760 || __size < 0 )
				throw new PackException(3,
					"PACK_LENGTH_ERROR");
			if (__size > 0) openAccountList_ = new ArrayList<OpenAccount>(__size);
			for (int __i = 0; __i < __size; ++__i) {
				OpenAccount __u = new OpenAccount();
				// Each nested record consumes its own count, tags and any extra trailing fields
				// from the same stream, so the next element starts right after it.
				__u.unpackData(__p);
				openAccountList_.add(__u);
			}
		}

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		lastTime_ = (long) __p.unpackLong();

		// skip any fields beyond the known ones
		for(int __i = 0; __i < __fieldNum - 3; __i++){
			__p.peekField();
		}
	}

}
