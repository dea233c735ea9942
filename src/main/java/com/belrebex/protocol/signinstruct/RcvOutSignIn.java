/*
 * Converts a sign-in record of seven fields to and from the PackData wire format. packData writes
 * a field-count byte, then for each field a type byte and its value: 2 before the long, 3 before
 * each string, and 4 followed by 3 before the string list. unpackData reads the same sequence back
 * in the same order and checks every type byte as it goes. size() predicts how many bytes packData
 * will write, so these three methods must stay in step with each other and with the order given by
 * names().
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RcvOutSignIn	implements PackStruct {

	protected long signId_;
	protected String senderUid_;
	protected String senderName_;
	protected String signTime_;
	protected String address_;
	protected String remark_;
	/**
	 * May be null; a null list is written as a single zero byte where the item count would
	 * otherwise go.
	 */
	protected ArrayList<String> urls_;
	

	/**
	 * Field names in the same order the fields are packed and unpacked.
	 */
	static public java.util.ArrayList<String> names() {
		java.util.ArrayList<String>  list = new java.util.ArrayList<String>(7);
		list.add("signId");
		list.add("senderUid");
		list.add("senderName");
		list.add("signTime");
		list.add("address");
		list.add("remark");
		list.add("urls");
		return list;
		
	}
	
	public long getSignId(){
		return signId_;
	}
	
	public void setSignId(long value){
		signId_ = value;
	}
	
	public String getSenderUid(){
		return senderUid_;
	}
	
	public void setSenderUid(String value){
		senderUid_ = value;
	}
	
	public String getSenderName(){
		return senderName_;
	}
	
	public void setSenderName(String value){
		senderName_ = value;
	}
	
	public String getSignTime(){
		return signTime_;
	}
	
	public void setSignTime(String value){
		signTime_ = value;
	}
	
	public String getAddress(){
		return address_;
	}
	
	public void setAddress(String value){
		address_ = value;
	}
	
	public String getRemark(){
		return remark_;
	}
	
	public void setRemark(String value){
		remark_ = value;
	}
	
	public ArrayList<String> getUrls(){
		return urls_;
	}
	
	public void setUrls(ArrayList<String> value){
		urls_ = value;
	}
	

	/**
	 * Adds one byte for the count, one type byte per field and PackData.getSize of each value; for
	 * example, two urls add 2 type bytes, getSize(2) for the count and getSize of each string.
	 */
	public int size() {
		int _totalSize_ = 0;
		_totalSize_ += 1;
		_totalSize_ += 1;
		_totalSize_ += PackData.getSize(signId_);
		_totalSize_ += 1;
		_totalSize_ += PackData.getSize(senderUid_);
		_totalSize_ += 1;
		_totalSize_ += PackData.getSize(senderName_);
		_totalSize_ += 1;
		_totalSize_ += PackData.getSize(signTime_);
		_totalSize_ += 1;
		_totalSize_ += PackData.getSize(address_);
		_totalSize_ += 1;
		_totalSize_ += PackData.getSize(remark_);
		_totalSize_ += 1;
		_totalSize_ += 1;
		// One byte, matching the zero byte packData writes for a null list.
		if (urls_ == null){
			_totalSize_ ++;
		}
		else{
			_totalSize_ += PackData.getSize(urls_.size());
			for (int i=0;i<urls_.size();i++){
				_totalSize_ += PackData.getSize(urls_.get(i));
			}
		}

		
		return _totalSize_;
	}
	
	/**
	 * Any field added or reordered here must change size() and unpackData the same way, or the
	 * computed length and the bytes written will differ.
	 */
	public void packData(PackData _data_) {
		// Field count; unpackData rejects a count below seven and does not fail on a larger one.
		_data_.packByte((byte)7);
		_data_.packByte((byte)2);
		_data_.packLong(signId_);
		_data_.packByte((byte)3);
		_data_.packString(senderUid_);
		_data_.packByte((byte)3);
		_data_.packString(senderName_);
		_data_.packByte((byte)3);
		_data_.packString(signTime_);
		_data_.packByte((byte)3);
		_data_.packString(address_);
		_data_.packByte((byte)3);
		_data_.packString(remark_);
		_data_.packByte((byte)4);
		_data_.packByte((byte)3);
	if (urls_ == null){
		_data_.packByte((byte)0);
	}
	else{
		_data_.packInt(urls_.size());
		for (int i=0;i<urls_.size();i++){
			_data_.packString(urls_.get(i));
		}
	}

	}
	
	/**
	 * Fills this object in wire order, throwing PackException code 3 for a short count or a bad
	 * list length and code 5 for any type byte that does not match.
	 */
	public void unpackData(PackData _data_) throws PackException {
		int _sturctLen_ =  _data_.unpackByte();
		int _controlLen_ = 7;
		if (_sturctLen_ < _controlLen_){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)2)){
			signId_ = _data_.unpackLong();
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)3)){
			senderUid_ = _data_.unpackString();
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)3)){
			senderName_ = _data_.unpackString();
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)3)){
			signTime_ = _data_.unpackString();
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)3)){
			address_ = _data_.unpackString();
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)3)){
			remark_ = _data_.unpackString();
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)4)){
		{
			int _len_ = _data_.unpackInt();
			// The length is checked before anything is allocated, so a negative count or one above
			// 10485760 fails here instead of sizing a list.
			if (_len_ > 10485760 || _len_ < 0){
				throw new PackException(3, "PACK_LENGTH_ERROR");
			} 
			// A new list is created only for a positive length; for zero items urls_ keeps
			// whatever it held before.
			if (_len_ > 0){
				urls_ = new ArrayList<String>(_len_);
			}
			for (int i=0;i<_len_;i++){
				String _item_;				
				_item_ = _data_.unpackString();
				urls_.add(_item_);
			}
		}
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Calls peekField once for each field the sender counted beyond the seven read above.
		for (int i =_controlLen_ ;i<_sturctLen_;i++){
			 _data_.peekField();
		}
	
	}
}
