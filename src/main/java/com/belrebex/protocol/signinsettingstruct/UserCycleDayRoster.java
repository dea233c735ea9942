/*
 * Holds a user's uid, name and a map from day number to duty id, and moves them to and from the
 * PackData wire form. packData writes a count byte and then each field as a type byte plus value,
 * in names() order. The map field carries two extra bytes after its type byte, then its entry
 * count and the key/value pairs. unpackData reads the same sequence, and size() mirrors packData's
 * byte count.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 周期排班用户状态
 */
public class UserCycleDayRoster implements PackStruct {
	protected String uid_;
	protected String userName_;
	/**
	 * A TreeMap, so packData emits its entries in ascending day order.
	 */
	protected TreeMap<Integer,Integer> dayDutyIds_;

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fields = new java.util.ArrayList<String>(3);
		fields.add("uid");
		fields.add("userName");
		fields.add("dayDutyIds");
		return fields;
	}

    // 唯一id
	public String getUid() {
		return this.uid_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}
    
    // 姓名
	public String getUserName() {
		return this.userName_;
	}

	public void setUserName(String userName_) {
		this.userName_ = userName_;
	}
    
    // 周期排班每天的排班Id key:天数;value:排班ID
	public TreeMap<Integer,Integer> getDayDutyIds() {
		return this.dayDutyIds_;
	}

	public void setDayDutyIds(TreeMap<Integer,Integer> dayDutyIds_) {
		this.dayDutyIds_ = dayDutyIds_;
	}
    
    public int size() {
        int __len = 0 ;
        // 6 is the count byte, the two string type bytes, and the three bytes written before the
        // map body: its own type byte plus the key and value type bytes.
        __len += 6 ;
        __len += PackData.getSize(uid_);
        __len += PackData.getSize(userName_);
        // A null map counts as 1 byte, matching the single zero byte packData writes in that case.
        if(dayDutyIds_ == null)
            __len += 1;
        else {
			__len += PackData.getSize(dayDutyIds_.size() );
			for (Iterator<Map.Entry<Integer,Integer>> it = dayDutyIds_.entrySet().iterator(); it.hasNext();) {
				Map.Entry<Integer,Integer> entry = it.next();
				__len += PackData.getSize(entry.getKey());
				__len += PackData.getSize(entry.getValue());
			}
        }

        return __len ;
    } 

	public void packData(PackData __pk_data) {
		byte __nfields = 3;
		__pk_data.packByte(__nfields);
		// uid
		__pk_data.packByte((byte)3);
		__pk_data.packString(uid_);
		// userName
		__pk_data.packByte((byte)3);
		__pk_data.packString(userName_);
		// dayDutyIds
		__pk_data.packByte((byte)5);
		__pk_data.packByte((byte)2);
		__pk_data.packByte((byte)2);
		// A null map is written as one zero byte instead of an int count, while a non-null empty
		// map writes a count of 0 and no entries.
		if(dayDutyIds_ == null)
			__pk_data.packByte((byte)0);
		else {
			__pk_data.packInt(dayDutyIds_.size());
			for(Iterator<Map.Entry<Integer,Integer>> it = dayDutyIds_.entrySet().iterator(); it.hasNext();) {
				Map.Entry<Integer,Integer> entry = it.next();
				__pk_data.packInt(entry.getKey());
				__pk_data.packInt(entry.getValue());
			}
		}
	}

	public void unpackData(PackData __pk_data)
        throws PackException
	{
		byte __nfields_rmt;
		__nfields_rmt = __pk_data.unpackByte();
		byte __nfields_loc = 3;
		if( __nfields_rmt < __nfields_loc)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		byte __ntype;
		// uid
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = __pk_data.unpackString();
		// userName
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		userName_ = __pk_data.unpackString();
		// dayDutyIds
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)5))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int size0_map = __pk_data.unpackInt();
		// Caps the entry count at 10 * 1024 * 1024 = 10485760 and rejects negative counts before
		// any entry is read.
		if(size0_map > (10 * 1024 * 1024) || size0_map < 0)
        		throw new PackException(3, "PACK_LENGTH_ERROR");
		// unpackData always replaces the map with a fresh one, so after a successful unpack
		// dayDutyIds_ is never null and holds only the entries read here. A repeated key keeps the
		// last value read.
		dayDutyIds_ = new TreeMap<Integer,Integer>();
		for(int map_i0 = 0; map_i0 < size0_map; ++ map_i0) {
			Integer key_map = new Integer(__pk_data.unpackInt());
			Integer value_map = new Integer(__pk_data.unpackInt());
			dayDutyIds_.put(key_map, value_map);
		}
		for( ; __nfields_loc < __nfields_rmt; ++ __nfields_loc)
			__pk_data.peekField();
	}

}
