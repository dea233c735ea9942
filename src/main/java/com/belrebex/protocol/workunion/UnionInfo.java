/*
 * Top-level record for a union: type, id, creator id and name, creation time, and a nested
 * UnionDetail, encoded with PackData through PackStruct. packData writes six tagged fields in a
 * fixed order, and unpackData checks each tag in that order. The detail field is handed to
 * UnionDetail's own count-prefixed encoding. size() sums the same pieces, including
 * detail_.size(), so it needs detail_ to be set, which the constructor does.
 */
package com.belrebex.protocol.workunion;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UnionInfo implements PackStruct{
	protected int unionType_;
	protected String unionId_;
	protected String createUid_;
	protected long createTime_;
	protected UnionDetail detail_;
	protected String createName_;
	
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>();
		names.add("unionType");
		names.add("unionId");
		names.add("createUid");
		names.add("createTime");
		names.add("detail");
		names.add("createName");
		return names;
	}
	
	/**
	 * Creating detail_ here gives size() and packData a nested object to call from the start.
	 */
	public UnionInfo(){
		detail_ = new UnionDetail();
	}
	
	public int getUnionType(){
		return unionType_;
	}
	
	public void setUnionType(int unionType){
		unionType_ = unionType;
	}

	
	public String getUnionId(){
		return unionId_;
	}
	
	public void setUnionId(String unionId){
		unionId_ = unionId;
	}

	
	public String getCreateUid(){
		return createUid_;
	}
	
	public void setCreateUid(String createUid){
		createUid_ = createUid;
	}

	
	public long getCreateTime(){
		return createTime_;
	}
	
	public void setCreateTime(long createTime){
		createTime_ = createTime;
	}

	
	public UnionDetail getDetail(){
		return detail_;
	}
	
	public void setDetail(UnionDetail detail){
		detail_ = detail;
	}

	
	public String getCreateName(){
		return createName_;
	}
	
	public void setCreateName(String createName){
		createName_ = createName;
	}

	
	@Override
	public int size() {
		// 7 is the count byte plus one type tag for each of the six fields; the detail's tag is
		// counted here and its body by detail_.size().
		int ret = 7;
		ret += PackData.getSize(unionType_);
		ret += PackData.getSize(unionId_);
		ret += PackData.getSize(createUid_);
		ret += PackData.getSize(createTime_);
		ret += detail_.size();
		ret += PackData.getSize(createName_);
		return ret;
	}

	@Override
	public void packData(PackData packdata) {
		byte count = 6;
		packdata.packByte(count);
		packdata.packByte(PackData.BT_INT);
		packdata.packInt(unionType_);
		packdata.packByte(PackData.BT_STRING);
		packdata.packString(unionId_);
		packdata.packByte(PackData.BT_STRING);
		packdata.packString(createUid_);
		// createTime_ is a long but is written under the same BT_INT tag as unionType_. unpackData
		// accepts BT_INT here and then reads a long, so writer and reader must agree on the width.
		packdata.packByte(PackData.BT_INT);
		packdata.packLong(createTime_);
		// Only the struct tag is written here; UnionDetail.packData then writes its own field
		// count and fields, which nest inside this record.
		packdata.packByte(PackData.BT_STRUCT);
		detail_.packData(packdata);
		packdata.packByte(PackData.BT_STRING);
		packdata.packString(createName_);
	}

	@Override
	public void unpackData(PackData packdata) throws PackException {
		byte count = packdata.unpackByte();
		if (count < 6) {
			throw new PackException(PackData.PACK_LENGTH_ERROR, "PACK_LENGTH_ERROR");
		}
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_INT) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		unionType_ = packdata.unpackInt();
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_STRING) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		unionId_ = packdata.unpackString();
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_STRING) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		createUid_ = packdata.unpackString();
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_INT) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		createTime_ = packdata.unpackLong();
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_STRUCT) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		// If setDetail(null) has cleared detail_, a new object is created so the nested data has
		// somewhere to go; otherwise the existing one is refilled in place.
		if (detail_ == null) {
			detail_ = new UnionDetail();
		}
		detail_.unpackData(packdata);
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_STRING) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		createName_ = packdata.unpackString();
		// Each field beyond the sixth is passed to peekField, one call per extra count, so a count
		// of 8 makes two calls.
		for (int i=6; i<count; i++) {
			packdata.peekField();
		}
	}

}
