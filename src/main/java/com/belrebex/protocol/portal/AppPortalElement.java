/*
 * Serializes one portal element of six scalar fields through PackData and reads it back. It is the
 * entry type of AppPortal's element list, whose size() and packData call this type's size() and
 * packData for every entry. Output is a count byte, then a tag byte and a value for each field in
 * a fixed order; trailing fields still at 0 or the empty string are omitted. size() must mirror
 * packData's trimming and field order exactly, since AppPortal adds this result into its own
 * length.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AppPortalElement implements PackStruct{

	protected long eleId_;

	protected String elementId_;

	protected int elementType_;

	protected String elementName_;

	protected String settings_;

	protected String config_;

	public AppPortalElement(){
		eleId_ = 0;
		elementId_ = "";
		elementType_ = 0;
		elementName_ = "";
		settings_ = "";
		config_ = "";

	}

	public static ArrayList<String> names() {
		ArrayList<String> __fields = new ArrayList<String>(6);

			__fields.add("eleId");
			__fields.add("elementId");
			__fields.add("elementType");
			__fields.add("elementName");
			__fields.add("settings");
			__fields.add("config");

		return __fields;
	}


	public long getEleId(){
		return eleId_ ;
	}

	public void setEleId(long eleId){
		this.eleId_ = eleId;
	}

	public String getElementId(){
		return elementId_ ;
	}

	public void setElementId(String elementId){
		this.elementId_ = elementId;
	}

	public int getElementType(){
		return elementType_ ;
	}

	public void setElementType(int elementType){
		this.elementType_ = elementType;
	}

	public String getElementName(){
		return elementName_ ;
	}

	public void setElementName(String elementName){
		this.elementName_ = elementName;
	}

	public String getSettings(){
		return settings_ ;
	}

	public void setSettings(String settings){
		this.settings_ = settings;
	}

	public String getConfig(){
		return config_ ;
	}

	public void setConfig(String config){
		this.config_ = config;
	}

	public int size() {
		// number of fields written: trailing fields left at their defaults are dropped
		byte __maxSeq = 6;
		// For example, with only eleId_ = 7 set the count is 1, so just the count byte, tag 2 and
		// the long are written.
		if("".equals(config_)){
			__maxSeq--;
			if("".equals(settings_)){
				__maxSeq--;
				if("".equals(elementName_)){
					__maxSeq--;
					if(elementType_ == 0){
						__maxSeq--;
						if("".equals(elementId_)){
							__maxSeq--;
							if(eleId_ == 0){
								__maxSeq--;
							}
						}
					}
				}
			}
		}
		// One byte for the count, plus one tag byte and PackData's size of the value for each
		// written field; with every field at its default this returns 1.
		int __size = 1;
		if(__maxSeq < 1) return __size;

		__size += 1 + PackData.getSize(eleId_);

		if(__maxSeq < 2) return __size;

		__size += 1 + PackData.getSize(elementId_);

		if(__maxSeq < 3) return __size;

		__size += 1 + PackData.getSize(elementType_);

		if(__maxSeq < 4) return __size;

		__size += 1 + PackData.getSize(elementName_);

		if(__maxSeq < 5) return __size;

		__size += 1 + PackData.getSize(settings_);

		if(__maxSeq < 6) return __size;

		__size += 1 + PackData.getSize(config_);

		return __size; 
	}

	public void packData(PackData __p) {
		// number of fields written: trailing fields left at their defaults are dropped
		byte __maxSeq = 6;
		if("".equals(config_)){
			__maxSeq--;
			if("".equals(settings_)){
				__maxSeq--;
				if("".equals(elementName_)){
					__maxSeq--;
					if(elementType_ == 0){
						__maxSeq--;
						if("".equals(elementId_)){
							__maxSeq--;
							if(eleId_ == 0){
								__maxSeq--;
							}
						}
					}
				}
			}
		}
		__p.packByte(__maxSeq);
		if(__maxSeq < 1) return;

		// Tag 2 marks the numeric fields (eleId_ as a long, elementType_ as an int) and tag 3
		// marks strings; unpackData checks these same positions.
		__p.packByte((byte) 2);
		__p.packLong(eleId_);

		if(__maxSeq < 2) return;

		__p.packByte((byte) 3);
		__p.packString(elementId_);

		if(__maxSeq < 3) return;

		__p.packByte((byte) 2);
		__p.packInt(elementType_);

		if(__maxSeq < 4) return;

		__p.packByte((byte) 3);
		__p.packString(elementName_);

		if(__maxSeq < 5) return;

		__p.packByte((byte) 3);
		__p.packString(settings_);

		if(__maxSeq < 6) return;

		__p.packByte((byte) 3);
		__p.packString(config_);

	}

	public void unpackData(PackData __p) throws PackException {
		// Fields beyond the received count are not touched, so values from the constructor or from
		// earlier use remain.
		byte __maxSeq = __p.unpackByte();  
		if(__maxSeq < 1) return;

		PackException __e = null;  
		// A mismatched tag throws PackException code 5. AppPortal.unpackData does not catch it, so
		// decoding of the enclosing portal fails as well.
		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 2)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		eleId_ = __p.unpackLong();

		if(__maxSeq < 2) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 3)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		elementId_ = __p.unpackString();

		if(__maxSeq < 3) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 2)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		elementType_ = __p.unpackInt();

		if(__maxSeq < 4) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 3)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		elementName_ = __p.unpackString();

		if(__maxSeq < 5) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 3)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		settings_ = __p.unpackString();

		if(__maxSeq < 6) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 3)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		config_ = __p.unpackString();

		// peekField is called once for each announced field beyond the sixth, after config_ has
		// been read.
		while(__maxSeq > 6){
			__p.peekField();
			__maxSeq--;
		}
	}
}
