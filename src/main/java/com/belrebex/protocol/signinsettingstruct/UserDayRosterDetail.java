/*
 * Holds a user's uid, name, a day-to-duty-id map and a dismissed flag, and converts them to and
 * from the PackData wire form. The first three fields are always written. isDimission is an
 * optional fourth field that packData adds only when it is true, so the leading count byte is 3 or
 * 4. unpackData reads the three fixed fields and reads the fourth only if the sender counted it.
 * size() follows the same rule so its total matches packData.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 用户排班状态
 */
public class UserDayRosterDetail implements PackStruct {
	protected String uid_;
	protected String userName_;
	protected TreeMap<Integer,Integer> dayDutyIds_;
	protected boolean isDimission_;

	/**
	 * false is the value that makes packData omit the field, so a freshly constructed receiver
	 * given only 3 fields ends with the same false the sender held.
	 */
	public UserDayRosterDetail(){
		isDimission_ = false;

	}
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fields = new java.util.ArrayList<String>(4);
		fields.add("uid");
		fields.add("userName");
		fields.add("dayDutyIds");
		fields.add("isDimission");
		return fields;
	}

    // 用户uid
	public String getUid() {
		return this.uid_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}
    
    // 用户名称
	public String getUserName() {
		return this.userName_;
	}

	public void setUserName(String userName_) {
		this.userName_ = userName_;
	}
    
    // 周期排班用户排班id key:出勤日;value:dutyId
	public TreeMap<Integer,Integer> getDayDutyIds() {
		return this.dayDutyIds_;
	}

	public void setDayDutyIds(TreeMap<Integer,Integer> dayDutyIds_) {
		this.dayDutyIds_ = dayDutyIds_;
	}
    
    // 是否已离职
	public boolean getIsDimission() {
		return this.isDimission_;
	}

	public void setIsDimission(boolean isDimission_) {
		this.isDimission_ = isDimission_;
	}
    
    public int size() {
        int __len = 0 ;
        byte __nfields = 3;

        if( !( isDimission_ == false ) )
        	__nfields++;
        // 6 is the count byte, the two string type bytes, and the map's type, key-type and
        // value-type bytes.
        __len += 6 ;
        __len += PackData.getSize(uid_);
        __len += PackData.getSize(userName_);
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

        // When isDimission is true (4 fields), 2 more bytes are added for its type byte and the
        // bool.
        if(__nfields > 3) {
            __len += 2 ;
        }
        return __len ;
    } 

	public void packData(PackData __pk_data) {
		byte __nfields = 3;
		if( ! (isDimission_ == false ) )
			__nfields ++;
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
		// Example: isDimission_ true gives a count of 4 and appends type byte 1 and the bool.
		// false writes nothing more, and the count stays 3.
		if(__nfields > 3) {
			// isDimission
			__pk_data.packByte((byte)1);
			__pk_data.packBool(isDimission_);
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
		if(size0_map > (10 * 1024 * 1024) || size0_map < 0)
        		throw new PackException(3, "PACK_LENGTH_ERROR");
		dayDutyIds_ = new TreeMap<Integer,Integer>();
		for(int map_i0 = 0; map_i0 < size0_map; ++ map_i0) {
			Integer key_map = new Integer(__pk_data.unpackInt());
			Integer value_map = new Integer(__pk_data.unpackInt());
			dayDutyIds_.put(key_map, value_map);
		}
		// A 3-field sender skips this block, leaving isDimission_ at its current value.
		if(__nfields_rmt >= 4) {
			// isDimission
			__ntype = __pk_data.unpackFieldType().baseType_;
			if(!PackData.matchType(__ntype, (byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			isDimission_ = __pk_data.unpackBool();
		}
		// Advances the local count to 4 first to cover isDimission, then calls peekField once per
		// extra remote field. With 6 remote fields that is two calls; with 3 or 4 there are none.
		for(__nfields_loc ++ ; __nfields_loc < __nfields_rmt; ++ __nfields_loc)
			__pk_data.peekField();
	}

}
