/*
 * Serializes a group of applications to and from the packer's tagged format, and reports its exact
 * packed size. Five scalar fields are always written, followed by two optional lists: appIds of
 * longs and groupList of nested BaasGroupApp objects. Because groupList holds nested groups, size,
 * packData and unpackData each recurse into every child. A trailing null list is left out by
 * lowering the field-count byte. unpackData requires the five scalar fields, reads the lists only
 * when the count includes them, and passes over fields beyond the seventh.
 */
package com.belrebex.protocol.baasappclient;

import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 应用分组
 */
public class BaasGroupApp implements PackStruct {
	/**
	 * The five fields from here through parentGroupId_ are mandatory on the wire.
	 */
	protected long groupId_;
	protected String groupName_;
	protected int type_;
	protected int sequence_;
	protected long parentGroupId_;
	/**
	 * Both lists start as null; a trailing null list is omitted, and a null list that must still
	 * be written is packed as an empty one.
	 */
	protected ArrayList<Long> appIds_;
	protected ArrayList<BaasGroupApp> groupList_;
	
	/**
	 * Returns the names in the order the fields are packed and unpacked, in a new list each call.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> _names_= new ArrayList<String>(7);
		_names_.add("groupId"); 
		_names_.add("groupName"); 
		_names_.add("type"); 
		_names_.add("sequence"); 
		_names_.add("parentGroupId"); 
		_names_.add("appIds"); 
		_names_.add("groupList"); 
		return _names_;
	}

	public long getGroupId() {
		return groupId_;
	}
	

	public void setGroupId(long groupId_) {
		this.groupId_ = groupId_;
	}
	

	public String getGroupName() {
		return groupName_;
	}
	

	public void setGroupName(String groupName_) {
		this.groupName_ = groupName_;
	}
	

	public int getType() {
		return type_;
	}
	

	public void setType(int type_) {
		this.type_ = type_;
	}
	

	public int getSequence() {
		return sequence_;
	}
	

	public void setSequence(int sequence_) {
		this.sequence_ = sequence_;
	}
	

	public long getParentGroupId() {
		return parentGroupId_;
	}
	

	public void setParentGroupId(long parentGroupId_) {
		this.parentGroupId_ = parentGroupId_;
	}
	

	public ArrayList<Long> getAppIds() {
		return appIds_;
	}
	

	public void setAppIds(ArrayList<Long> appIds_) {
		this.appIds_ = appIds_;
	}
	

	public ArrayList<BaasGroupApp> getGroupList() {
		return groupList_;
	}
	

	public void setGroupList(ArrayList<BaasGroupApp> groupList_) {
		this.groupList_ = groupList_;
	}
	

	@Override
	public int size() {
		// The count is 7, drops to 6 if groupList_ is null, and to 5 if appIds_ is null as well. A
		// null appIds_ with a non-null groupList_ keeps 7, so appIds is still written.
		byte _fields_ = 7;
		if (null == groupList_) {
			_fields_--;
			if (null == appIds_) {
				_fields_--;
			}
		}
		// One count byte plus one tag byte for each of the five mandatory fields.
		int _size_ = 6;
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(groupId_);
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(groupName_);
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(type_);
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(sequence_);
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(parentGroupId_);
		
		if (_fields_ != 5) {
		// Two bytes for the list tag and its element-type byte.
		_size_ += 2;
		// A null list is counted as the single zero byte packData writes in place of the element
		// count.
		if (null == appIds_) {
		++_size_;
		
		} else {
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(appIds_.size());
		
		for(int i=0; i < appIds_.size(); i++){
			_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(appIds_.get(i).longValue());
		}
		}
		if (_fields_ != 6) {
		_size_ += 2;
		if (null == groupList_) {
			++_size_;
		
		} else {
			_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(groupList_.size());
			
			for(int i=0; i < groupList_.size(); i++){
				// Each nested group contributes its full recursively computed size, including its
				// own count and tag bytes.
				_size_ += groupList_.get(i).size();
			}
		}
		}
		}
		return _size_;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackData packer_) {
		byte _fields_ = 7;
		if (null == groupList_) {
			_fields_--;
			if (null == appIds_) {
				_fields_--;
			}
		}
		packer_.packByte(_fields_);
		
		packer_.packByte((byte) 2);
		packer_.packLong(groupId_);
		
		packer_.packByte((byte) 3);
		packer_.packString(groupName_);
		
		packer_.packByte((byte) 2);
		packer_.packInt(type_);
		
		packer_.packByte((byte) 2);
		packer_.packInt(sequence_);
		
		packer_.packByte((byte) 2);
		packer_.packLong(parentGroupId_);
		
		// Both list blocks sit inside this check, and the groupList block is nested inside the
		// appIds block, so the lists are always written in order.
		if (_fields_ != 5) {
		// vector marker followed by the element type
		packer_.packByte((byte) 4);
		packer_.packByte((byte) 2);
		// The zero byte stands in for the element count, so a reader sees an empty list.
		if (null == appIds_) {
			packer_.packByte((byte)0);
		} else {
		packer_.packInt(appIds_.size());
		for(int i = 0; i < appIds_.size(); i++) {
			packer_.packLong(appIds_.get(i).longValue());
		}
		}
		if (_fields_ != 6) {
		packer_.packByte((byte) 4);
		packer_.packByte((byte) 6);
		if (null == groupList_) {
			packer_.packByte((byte)0);
		} else {
			// Each child group writes its own field count and tags recursively.
			packer_.packInt(groupList_.size());
			for(int i = 0; i < groupList_.size(); i++) {
				groupList_.get(i).packData(packer_);
			}
		}
		}
		}
	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackData packer_) throws com.belrebex.base.component.aace.packer.PackException {
		byte _fields_ = packer_.unpackByte();
		// A count below 5 means a mandatory field is missing and throws code 3; tag mismatches
		// throw code 5.
		if (_fields_ < 5) {
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupId_ = packer_.unpackLong();
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupName_ = packer_.unpackString();
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = packer_.unpackInt();
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sequence_ = packer_.unpackInt();
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		parentGroupId_ = packer_.unpackLong();
		// Seven is the number of fields this class knows; only a larger count leaves fields for
		// the final loop.
		int _i_ = 7;
		if (_fields_ < 6) {
			while (_i_ < _fields_) {
				packer_.peekField();
				_i_++;
			}
			 return;
		}
		// Only the base type of the field is compared; the element type that follows the list tag
		// is not checked.
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 4)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int _aSize1_ = packer_.unpackInt();
		// Negative counts or counts above 10485760 throw code 3 before any list is allocated.
		if (_aSize1_ > 10485760 || _aSize1_ < 0) {
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		// For a count of 0 no list is created, so the field keeps its previous value, which is
		// null on a new object.
		if (_aSize1_ > 0) {
			appIds_ = new ArrayList<Long>(_aSize1_);
		}
		for (int i1 = 0; i1 < _aSize1_; i1++) {
			Long _value_ = new Long(packer_.unpackLong());
			appIds_.add(_value_);
		}
		if (_fields_ < 7) {
			while (_i_ < _fields_) {
				packer_.peekField();
				_i_++;
			}
			 return;
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 4)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_aSize1_ = packer_.unpackInt();
		if (_aSize1_ > 10485760 || _aSize1_ < 0) {
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		if (_aSize1_ > 0) {
			groupList_ = new ArrayList<BaasGroupApp>(_aSize1_);
		}
		for (int i1 = 0; i1 < _aSize1_; i1++) {
			// Each child is read recursively into a new BaasGroupApp before being added.
			BaasGroupApp _value_ = new BaasGroupApp();
			_value_.unpackData(packer_);
			groupList_.add(_value_);
		}
		// peekField is called once for each field beyond the seventh so that extra fields from a
		// longer sender layout are passed over.
		while (_i_ < _fields_) {
			packer_.peekField();
			_i_++;
		}
	}

}
