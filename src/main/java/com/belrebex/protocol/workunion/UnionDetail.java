/*
 * Describes a union's details: a list of FieldInfo entries, three URL strings and a deletion flag,
 * encoded with PackData via PackStruct. The flag is an optional fifth field. packData writes it
 * only when it is true, size() counts its bytes under the same condition, and unpackData reads it
 * only when the count shows it is present. The list is encoded as a vector tag, an element-type
 * tag and a count, followed by each FieldInfo's own encoding, so this class drives the nested
 * FieldInfo packing and unpacking.
 */
package com.belrebex.protocol.workunion;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UnionDetail implements PackStruct{
	protected ArrayList<FieldInfo> fields_;
	protected String webUrl_;
	protected String appUrl_;
	protected String tvUrl_;
	protected boolean isDel_;
	
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>();
		names.add("fields");
		names.add("webUrl");
		names.add("appUrl");
		names.add("tvUrl");
		names.add("isDel");
		return names;
	}
	
	/**
	 * isDel_ starts false, which matches packed data that carries only four fields, since packData
	 * leaves out a false flag.
	 */
	public UnionDetail(){
		isDel_ = false;
	}
	
	public ArrayList<FieldInfo> getFields(){
		return fields_;
	}
	
	public void setFields(ArrayList<FieldInfo> fields){
		fields_ = fields;
	}

	
	public String getWebUrl(){
		return webUrl_;
	}
	
	public void setWebUrl(String webUrl){
		webUrl_ = webUrl;
	}

	
	public String getAppUrl(){
		return appUrl_;
	}
	
	public void setAppUrl(String appUrl){
		appUrl_ = appUrl;
	}

	
	public String getTvUrl(){
		return tvUrl_;
	}
	
	public void setTvUrl(String tvUrl){
		tvUrl_ = tvUrl;
	}

	
	public boolean getIsDel(){
		return isDel_;
	}
	
	public void setIsDel(boolean isDel){
		isDel_ = isDel;
	}

	
	@Override
	public int size() {
		// countbyte mirrors the count that packData will write (4 or 5), so the 2 bytes for the
		// flag's tag and value are added only when the flag is true.
		byte countbyte = 4;
		if (isDel_==true) {
			countbyte += 1;
		}
		// 6 covers the count byte, the vector and element-type tags, and the three string tags.
		int ret = 6;
		if (fields_ != null) {
			ret += PackData.getSize(fields_.size());
			for (int j=0; j<fields_.size(); j++) {
				ret += fields_.get(j).size();
			}
		} else {
			// A null list still costs 1 byte, the single zero count byte that packData writes for
			// it.
			ret += 1;
		}
		ret += PackData.getSize(webUrl_);
		ret += PackData.getSize(appUrl_);
		ret += PackData.getSize(tvUrl_);
		if(countbyte != 4){
			ret += 2;
		}
		return ret;
	}

	@Override
	public void packData(PackData packdata) {
		byte count = 4;
		if (isDel_ == true) {
			count += 1;
		}
		packdata.packByte(count);
		packdata.packByte(PackData.BT_VECTOR);
		packdata.packByte(PackData.BT_STRUCT);
		// A null list is written as one zero byte for the element count, matching the 1 that
		// size() adds.
		if (fields_ == null) {
			packdata.packByte((byte)0);
		} else {
			packdata.packInt(fields_.size());
			for (int j=0; j<fields_.size(); j++) {
				fields_.get(j).packData(packdata);
			}
		}
		packdata.packByte(PackData.BT_STRING);
		packdata.packString(webUrl_);
		packdata.packByte(PackData.BT_STRING);
		packdata.packString(appUrl_);
		packdata.packByte(PackData.BT_STRING);
		packdata.packString(tvUrl_);
		// When isDel_ is false the flag is left out and count stays 4.
		if (count != 4) {
			packdata.packByte(PackData.BT_BOOL);
			packdata.packBool(isDel_);
		}
	}

	@Override
	public void unpackData(PackData packdata) throws PackException {
		byte count = packdata.unpackByte();
		if (count < 4) {
			throw new PackException(PackData.PACK_LENGTH_ERROR, "PACK_LENGTH_ERROR");
		}
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_VECTOR) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		int vectsize = packdata.unpackInt();
		// Counts below 0 or above 10,485,760 (10 * 1024 * 1024) are rejected before any list is
		// allocated.
		if (vectsize > 10 * 1024 * 1024 || vectsize < 0) {
			throw new PackException(PackData.PACK_LENGTH_ERROR,
					"PACK_LENGTH_ERROR");
		}
		if (vectsize > 0) {
			fields_ = new ArrayList<FieldInfo>(vectsize);
		}
		for (int j=0; j<vectsize; j++) {
			FieldInfo structtemp = new FieldInfo();
			structtemp.unpackData(packdata);
			fields_.add(structtemp);
		}
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_STRING) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		webUrl_ = packdata.unpackString();
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_STRING) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		appUrl_ = packdata.unpackString();
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_STRING) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		tvUrl_ = packdata.unpackString();
		// Only a fifth field carries the flag; with a count of 4, isDel_ keeps whatever value it
		// already had.
		if (count >= 5) {
			if (PackData.matchType(packdata.unpackFieldType().baseType_,
					PackData.BT_BOOL) == false) {
				throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
						"PACK_TYPEMATCH_ERROR");
			}
			isDel_ = packdata.unpackBool();
		}
		// The loop starts at 5 because five fields are known; with a count of 7, peekField is
		// called twice.
		for (int i=5; i<count; i++) {
			packdata.peekField();
		}
	}

}
