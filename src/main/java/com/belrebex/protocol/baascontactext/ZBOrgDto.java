/*
 * Packs five values, two longs, two strings and a boolean, in the order that names gives. packData
 * writes count byte 5 and each value behind a tag byte. size returns 7 plus PackData.getSize of
 * the two longs and two strings, and unpackData reads the values back in the same order. A count
 * below 5 raises PackException code 3, a tag that matchType rejects raises code 5, and a count
 * above 5 makes the reader call peekField once for each extra field.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ZBOrgDto implements PackStruct {
	protected long groupId_;
	protected String groupName_;
	protected long orgId_;
	protected String Name_;
	protected boolean lower_;
	
	
	/**
	 * Returns a new list on every call; its order is the order that size, packData and unpackData
	 * follow.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(5);
		names.add("groupId");
		names.add("groupName");
		names.add("orgId");
		names.add("Name");
		names.add("lower");

		return names;
	}

	public long getGroupId(){
		return this.groupId_;
	}

	public void setGroupId(long groupId){
		this.groupId_ = groupId;
	}

	public String getGroupName(){
		return this.groupName_;
	}

	public void setGroupName(String groupName){
		this.groupName_ = groupName;
	}

	public long getOrgId(){
		return this.orgId_;
	}

	public void setOrgId(long orgId){
		this.orgId_ = orgId;
	}

	public String getName(){
		return this.Name_;
	}

	public void setName(String Name){
		this.Name_ = Name;
	}

	public boolean getLower(){
		return this.lower_;
	}

	public void setLower(boolean lower){
		this.lower_ = lower;
	}

	@Override
	public int size() {
               int _size = 0;
               // The seven ones are the count byte, four tags, and the boolean's tag and value;
               // each long and string adds PackData.getSize of its value.
               _size += 1

			+ 1
 
			+ PackData.getSize(groupId_)
			
			+ 1

			+ PackData.getSize(groupName_)
			
			+ 1

			+ PackData.getSize(orgId_)
			
			+ 1

			+ PackData.getSize(Name_)
			
			+ 1

			+ 1
			;

		return _size;
	}

	@Override
	public void packData(PackData _packer_) {
        // The count unpackData requires at minimum; it must change if a field is added or removed.
        _packer_.packByte((byte)5);

           
            _packer_.packByte((byte)2);
            _packer_.packLong(groupId_);
            
            _packer_.packByte((byte)3);
            _packer_.packString(groupName_);
            
            _packer_.packByte((byte)2);
            _packer_.packLong(orgId_);
            
            _packer_.packByte((byte)3);
            _packer_.packString(Name_);
            
            _packer_.packByte((byte)1);
            _packer_.packBool(lower_);

	}

	@Override
	public void unpackData(PackData _unpacker_) throws PackException {
		// Read as a signed byte, so any count above 127 is negative and fails the check against 5.
		byte _length_ = _unpacker_.unpackByte();
		int _end_ = 5;
		if (_length_ < _end_)
			throw new PackException(3, "PACK_LENGTH_ERROR");

           
                // The tags checked here must match those packData writes in the same position: 2
                // for the longs, 3 for the strings, 1 for the boolean.
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)2)) {
                    groupId_ = _unpacker_.unpackLong();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)3)) {
                    groupName_ = _unpacker_.unpackString();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)2)) {
                    orgId_ = _unpacker_.unpackLong();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)3)) {
                    Name_ = _unpacker_.unpackString();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)1)) {
                    lower_ = _unpacker_.unpackBool();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

		// With a count byte of 7, the loop calls peekField twice, once for each field past the
		// known five.
		while(_end_<_length_) {
			//for extend
			_unpacker_.peekField();
			_end_++;
		}
	}

}
