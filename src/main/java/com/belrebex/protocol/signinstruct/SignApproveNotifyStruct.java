/*
 * Converts an approval notice made of an org id, a user id and a list of day strings to and from
 * PackData. packData writes the count 3, then type byte 2 and the long, type byte 3 and the
 * string, and type bytes 4 and 3 ahead of the list. unpackData requires at least three fields and
 * checks each type byte in the same order, and size() must add up exactly what packData writes.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SignApproveNotifyStruct	implements PackStruct {

	protected long orgId_;
	protected String uid_;
	/**
	 * May be null; a null list is written as a single zero byte in place of the item count.
	 */
	protected ArrayList<String> approveDays_;
	

	static public java.util.ArrayList<String> names() {
		java.util.ArrayList<String>  list = new java.util.ArrayList<String>(3);
		list.add("orgId");
		list.add("uid");
		list.add("approveDays");
		return list;
		
	}
	
	public long getOrgId(){
		return orgId_;
	}
	
	public void setOrgId(long value){
		orgId_ = value;
	}
	
	public String getUid(){
		return uid_;
	}
	
	public void setUid(String value){
		uid_ = value;
	}
	
	public ArrayList<String> getApproveDays(){
		return approveDays_;
	}
	
	public void setApproveDays(ArrayList<String> value){
		approveDays_ = value;
	}
	

	/**
	 * For example, two days in approveDays_ add two type bytes, getSize(2) and the size of each
	 * string to the count byte, the org id and the uid with their type bytes.
	 */
	public int size() {
		int _totalSize_ = 0;
		_totalSize_ += 1;
		_totalSize_ += 1;
		_totalSize_ += PackData.getSize(orgId_);
		_totalSize_ += 1;
		_totalSize_ += PackData.getSize(uid_);
		_totalSize_ += 1;
		_totalSize_ += 1;
		// Counts the single zero byte packData writes for a null list.
		if (approveDays_ == null){
			_totalSize_ ++;
		}
		else{
			_totalSize_ += PackData.getSize(approveDays_.size());
			for (int i=0;i<approveDays_.size();i++){
				_totalSize_ += PackData.getSize(approveDays_.get(i));
			}
		}

		
		return _totalSize_;
	}
	
	public void packData(PackData _data_) {
		_data_.packByte((byte)3);
		_data_.packByte((byte)2);
		_data_.packLong(orgId_);
		_data_.packByte((byte)3);
		_data_.packString(uid_);
		_data_.packByte((byte)4);
		_data_.packByte((byte)3);
	if (approveDays_ == null){
		_data_.packByte((byte)0);
	}
	else{
		_data_.packInt(approveDays_.size());
		for (int i=0;i<approveDays_.size();i++){
			_data_.packString(approveDays_.get(i));
		}
	}

	}
	
	/**
	 * Throws PackException code 3 when the count is below three or the list length is negative or
	 * above 10485760, and code 5 when a type byte does not match.
	 */
	public void unpackData(PackData _data_) throws PackException {
		int _sturctLen_ =  _data_.unpackByte();
		int _controlLen_ = 3;
		if (_sturctLen_ < _controlLen_){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)2)){
			orgId_ = _data_.unpackLong();
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)3)){
			uid_ = _data_.unpackString();
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)4)){
		{
			int _len_ = _data_.unpackInt();
			if (_len_ > 10485760 || _len_ < 0){
				throw new PackException(3, "PACK_LENGTH_ERROR");
			} 
			// Only a positive length creates a new list; for zero, approveDays_ keeps its previous
			// value.
			if (_len_ > 0){
				approveDays_ = new ArrayList<String>(_len_);
			}
			for (int i=0;i<_len_;i++){
				String _item_;				
				_item_ = _data_.unpackString();
				approveDays_.add(_item_);
			}
		}
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Calls peekField once for each field the sender counted beyond the three read above.
		for (int i =_controlLen_ ;i<_sturctLen_;i++){
			 _data_.peekField();
		}
	
	}
}
