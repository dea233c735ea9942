/*
 * Serializes a portal record of six fields, one of them a list of AppPortalElement entries, with a
 * count byte followed by tagged fields. packData writes each entry by calling
 * AppPortalElement.packData, and size() adds up each entry's own size(). unpackData rebuilds the
 * list by creating and unpacking one element for each announced entry. Trailing fields at their
 * defaults are dropped; a null list counts as a default but an empty list does not, so size() and
 * packData must apply the same rule in the same order.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AppPortal implements PackStruct{

	protected int portalId_;

	protected String portalName_;

	protected String settings_;

	protected String config_;

	/**
	 * Null by default, and null is the only value treated as unset: a non-null empty list keeps
	 * this field, and every field before it, on the wire.
	 */
	protected ArrayList<AppPortalElement> elements_;

	protected String portalDesc_;

	public AppPortal(){
		portalId_ = 0;
		portalName_ = "";
		settings_ = "";
		config_ = "";
		elements_ = null;
		portalDesc_ = "";

	}

	public static ArrayList<String> names() {
		ArrayList<String> __fields = new ArrayList<String>(6);

			__fields.add("portalId");
			__fields.add("portalName");
			__fields.add("settings");
			__fields.add("config");
			__fields.add("elements");
			__fields.add("portalDesc");

		return __fields;
	}


	public int getPortalId(){
		return portalId_ ;
	}

	public void setPortalId(int portalId){
		this.portalId_ = portalId;
	}

	public String getPortalName(){
		return portalName_ ;
	}

	public void setPortalName(String portalName){
		this.portalName_ = portalName;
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

	public ArrayList<AppPortalElement> getElements(){
		return elements_ ;
	}

	public void setElements(ArrayList<AppPortalElement> elements){
		this.elements_ = elements;
	}

	public String getPortalDesc(){
		return portalDesc_ ;
	}

	public void setPortalDesc(String portalDesc){
		this.portalDesc_ = portalDesc;
	}

	public int size() {
		// number of fields written: trailing fields left at their defaults are dropped
		byte __maxSeq = 6;
		if("".equals(portalDesc_)){
			__maxSeq--;
			// Only a null elements_ lets trimming continue past this field. For example, an empty
			// portalDesc_ with an empty, non-null list gives a count of 5.
			if(elements_ == null){
				__maxSeq--;
				if("".equals(config_)){
					__maxSeq--;
					if("".equals(settings_)){
						__maxSeq--;
						if("".equals(portalName_)){
							__maxSeq--;
							if(portalId_ == 0){
								__maxSeq--;
							}
						}
					}
				}
			}
		}
		int __st = 1;
		if(__maxSeq < 1) return __st;

		__st += 1 + PackData.getSize(portalId_);

		if(__maxSeq < 2) return __st;

		__st += 1 + PackData.getSize(portalName_);

		if(__maxSeq < 3) return __st;

		__st += 1 + PackData.getSize(settings_);

		if(__maxSeq < 4) return __st;

		__st += 1 + PackData.getSize(config_);

		if(__maxSeq < 5) return __st;

		// The 2 covers tag byte 4 and the following byte 6 that packData writes before the list. A
		// null list then adds 1 for the single zero byte; otherwise the size of the int count is
		// added, plus each element's size(). For example, two elements of 10 and 12 bytes add
		// getSize(2) + 22.
		__st += 2;
		if(elements_ == null){
			__st += 1;
		}else{
			__st += PackData.getSize(elements_.size());
			for(int __i=0;__i<elements_.size();__i++){
				__st += elements_.get(__i).size();
			}
		}
		if(__maxSeq < 6) return __st;

		__st += 1 + PackData.getSize(portalDesc_);
		return __st; 
	}

	public void packData(PackData __p) {
		// number of fields written: trailing fields left at their defaults are dropped
		byte __maxSeq = 6;
		if("".equals(portalDesc_)){
			__maxSeq--;
			if(elements_ == null){
				__maxSeq--;
				if("".equals(config_)){
					__maxSeq--;
					if("".equals(settings_)){
						__maxSeq--;
						if("".equals(portalName_)){
							__maxSeq--;
							if(portalId_ == 0){
								__maxSeq--;
							}
						}
					}
				}
			}
		}
		__p.packByte(__maxSeq);
		if(__maxSeq < 1) return;

		__p.packByte((byte) 2);
		__p.packInt(portalId_);

		if(__maxSeq < 2) return;

		__p.packByte((byte) 3);
		__p.packString(portalName_);

		if(__maxSeq < 3) return;

		__p.packByte((byte) 3);
		__p.packString(settings_);

		if(__maxSeq < 4) return;

		__p.packByte((byte) 3);
		__p.packString(config_);

		if(__maxSeq < 5) return;

		__p.packByte((byte) 4);
		__p.packByte((byte) 6);

		// A null list is written as one zero byte in place of the int count, matching the 1 that
		// size() adds for it.
		if (elements_ == null) {
			__p.packByte((byte) 0);
		}else{
			__p.packInt(elements_.size());
			for (int __i=0; __i<elements_.size();__i++) {
				AppPortalElement __v = elements_.get(__i);
				// Each element writes its own count byte and tagged fields, so the list's bytes
				// are the elements' outputs placed back to back.
				__v.packData(__p);
			}
		}
		if(__maxSeq < 6) return;

		__p.packByte((byte) 3);
		__p.packString(portalDesc_);

	}

	public void unpackData(PackData __p) throws PackException {
		byte __maxSeq = __p.unpackByte();  
		if(__maxSeq < 1) return;

		PackException __e = null;  
		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 2)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		portalId_ = __p.unpackInt();

		if(__maxSeq < 2) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 3)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		portalName_ = __p.unpackString();

		if(__maxSeq < 3) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 3)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		settings_ = __p.unpackString();

		if(__maxSeq < 4) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 3)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		config_ = __p.unpackString();

		if(__maxSeq < 5) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 4)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		// A negative count or one above 10485760 is rejected with PackException code 3 before any
		// list is sized from it.
		int __elements_l = __p.unpackInt();
		if(__elements_l > 10485760 || __elements_l < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// The list is replaced only when the count is positive; a count of 0 leaves elements_ as
		// it was, which may be null or a list from earlier use.
		if (__elements_l > 0){
			elements_ = new ArrayList<AppPortalElement>(__elements_l);
		}
		// Elements are decoded in order into new AppPortalElement instances. A PackException from
		// any of them stops decoding and leaves the list partly filled.
		for (int __i=0; __i<__elements_l;__i++) {
			AppPortalElement __v = null;
			__v = new AppPortalElement();
			__v.unpackData(__p);
			elements_.add(__v);
		}
		if(__maxSeq < 6) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 3)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		portalDesc_ = __p.unpackString();

		// peekField is called once for each announced field beyond the sixth, after portalDesc_
		// has been read.
		while(__maxSeq > 6){
			__p.peekField();
			__maxSeq--;
		}
	}
}
