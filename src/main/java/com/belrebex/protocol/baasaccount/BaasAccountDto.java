/*
 * Account record of two strings around a long id, plus two int fields that default to 1. Packing
 * omits trailing fields still at their default, so size and packData compute the same field count.
 * unpackData reads three required fields and only as many optional ones as the sender declared.
 */
package com.belrebex.protocol.baasaccount;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class  BaasAccountDto implements PackStruct {

	public static ArrayList<String> names(){
		ArrayList<String> __dtoNames = new ArrayList<String>(5);
		__dtoNames.add("username");
		__dtoNames.add("uid");
		__dtoNames.add("password");
		__dtoNames.add("type");
		__dtoNames.add("useStatus");
		return __dtoNames;
	}

	protected String username_;
	protected long uid_;
	protected String password_;
	/**
	 * Both default to 1; a new object that receives no type or useStatus on the wire keeps these
	 * values.
	 */
	protected int type_ = 1;
	protected int useStatus_ = 1;

	public String getUsername(){
		return username_;
	}

	public void setUsername(String username){
		this.username_ = username;
	}

	public long getUid(){
		return uid_;
	}

	public void setUid(long uid){
		this.uid_ = uid;
	}

	public String getPassword(){
		return password_;
	}

	public void setPassword(String password){
		this.password_ = password;
	}

	public int getType(){
		return type_;
	}

	public void setType(int type){
		this.type_ = type;
	}

	public int getUseStatus(){
		return useStatus_;
	}

	public void setUseStatus(int useStatus){
		this.useStatus_ = useStatus;
	}
	
	@Override
	public int size() {
		// trailing fields that still hold their default value are not sent
		byte __field_cnt = 4+1;
		// useStatus_ is the last field, so type_ can be dropped only when useStatus_ is dropped
		// too. For example, type 2 with useStatus 1 gives 4 fields, and type 1 with useStatus 2
		// gives 5, sending both.
		if(useStatus_ == 1){
			if(type_ == 1){
				__field_cnt--;
			}
			__field_cnt--;
		}
		// 4 is the count byte plus the tags of the three required fields; each optional field sent
		// adds its tag byte and its value.
		int len = 4;
		len += PackData.getSize(username_);
		len += PackData.getSize(uid_);
		len += PackData.getSize(password_);
		if(__field_cnt != 3){
			len += 1;
			len += PackData.getSize(type_);
			if(__field_cnt != 4){
				len += 1;
				len += PackData.getSize(useStatus_);
			}
		}
		return len;
	}

	@Override
	public void packData(PackData data) {
		byte __field_cnt = 5;
		if(useStatus_ == 1){
			if(type_ == 1){
				__field_cnt--;
			}
			__field_cnt--;
		}
		data.packByte(__field_cnt);
		data.packByte((byte) 3);
		data.packString(username_);

		data.packByte((byte) 2);
		data.packLong(uid_);

		data.packByte((byte) 3);
		data.packString(password_);

		if(__field_cnt != 3){
			data.packByte((byte) 2);
			data.packInt(type_);

			if(__field_cnt != 4){
				data.packByte((byte) 2);
				data.packInt(useStatus_);

			}
		}
	}

	@Override
	public void unpackData(PackData data) throws PackException {
		byte __field_cnt = 5;
		int __length = data.unpackByte();
		if(__length<3){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		username_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = data.unpackLong();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		password_ = data.unpackString();

		// Optional fields are read only when the declared count reaches them; otherwise the
		// current values are kept.
		if(__length>=4){
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			type_ = data.unpackInt();

			if(__length>=5){
				if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				useStatus_ = data.unpackInt();

			}
		}

		// Starts at 5, the full field count, so only fields beyond useStatus are passed over.
		for(int __i=(int)__field_cnt;__i<__length;__i++){
			data.peekField();
		}
	}

}
