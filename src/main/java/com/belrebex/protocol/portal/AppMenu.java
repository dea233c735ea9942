/*
 * Serializes a menu record of seven fields through PackData and reads it back. packData writes a
 * count byte and then, for each field in a fixed order, a type tag byte followed by the value.
 * size() predicts the byte length of that same output, and unpackData reads the stream in the same
 * order, checking each tag. Trailing fields that still hold their default (0 or the empty string)
 * are left out, so size() and packData must keep identical trimming logic and field order, or the
 * computed length will not match the bytes written.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AppMenu implements PackStruct{

	//菜单ID
	protected long menuId_;

	//菜单名称
	protected String menuName_;

	//短名称
	protected String shortName_;

	//默认顺序
	protected int defaultIndex_;

	//相关设置
	protected String settings_;

	//相关配置
	protected String config_;

	protected long pid_;

	public AppMenu(){
		menuId_ = 0;
		menuName_ = "";
		shortName_ = "";
		defaultIndex_ = 0;
		settings_ = "";
		config_ = "";
		pid_ = 0;

	}

	/**
	 * Returns the wire field names in the order packData and unpackData use; a new list is built
	 * on each call.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> __fields = new ArrayList<String>(7);

			__fields.add("menuId");
			__fields.add("menuName");
			__fields.add("shortName");
			__fields.add("defaultIndex");
			__fields.add("settings");
			__fields.add("config");
			__fields.add("pid");

		return __fields;
	}


	public long getMenuId(){
		return menuId_ ;
	}

	public void setMenuId(long menuId){
		this.menuId_ = menuId;
	}

	public String getMenuName(){
		return menuName_ ;
	}

	public void setMenuName(String menuName){
		this.menuName_ = menuName;
	}

	public String getShortName(){
		return shortName_ ;
	}

	public void setShortName(String shortName){
		this.shortName_ = shortName;
	}

	public int getDefaultIndex(){
		return defaultIndex_ ;
	}

	public void setDefaultIndex(int defaultIndex){
		this.defaultIndex_ = defaultIndex;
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

	public long getPid(){
		return pid_ ;
	}

	public void setPid(long pid){
		this.pid_ = pid;
	}

	public int size() {
		// number of fields written: trailing fields left at their defaults are dropped
		byte __maxSeq = 7;
		// Trimming stops at the first non-default field counting from the end, so defaults before
		// it are still written: with pid_ = 0, config_ = "x" and everything else at its default,
		// the count is 6 and all six leading fields go out.
		if(pid_ == 0){
			__maxSeq--;
			if("".equals(config_)){
				__maxSeq--;
				if("".equals(settings_)){
					__maxSeq--;
					if(defaultIndex_ == 0){
						__maxSeq--;
						if("".equals(shortName_)){
							__maxSeq--;
							if("".equals(menuName_)){
								__maxSeq--;
								if(menuId_ == 0){
									__maxSeq--;
								}
							}
						}
					}
				}
			}
		}
		// Starts at 1 for the count byte; each written field then adds 1 for its tag plus
		// PackData's size of the value, so an all-default menu measures 1 byte.
		int __size = 1;
		if(__maxSeq < 1) return __size;

		__size += 1 + PackData.getSize(menuId_);

		if(__maxSeq < 2) return __size;

		__size += 1 + PackData.getSize(menuName_);

		if(__maxSeq < 3) return __size;

		__size += 1 + PackData.getSize(shortName_);

		if(__maxSeq < 4) return __size;

		__size += 1 + PackData.getSize(defaultIndex_);

		if(__maxSeq < 5) return __size;

		__size += 1 + PackData.getSize(settings_);

		if(__maxSeq < 6) return __size;

		__size += 1 + PackData.getSize(config_);

		if(__maxSeq < 7) return __size;

		__size += 1 + PackData.getSize(pid_);

		return __size;
	}

	public void packData(PackData __p) {
		// number of fields written: trailing fields left at their defaults are dropped
		byte __maxSeq = 7;
		if(pid_ == 0){
			__maxSeq--;
			if("".equals(config_)){
				__maxSeq--;
				if("".equals(settings_)){
					__maxSeq--;
					if(defaultIndex_ == 0){
						__maxSeq--;
						if("".equals(shortName_)){
							__maxSeq--;
							if("".equals(menuName_)){
								__maxSeq--;
								if(menuId_ == 0){
									__maxSeq--;
								}
							}
						}
					}
				}
			}
		}
		// A count of 0 ends the output after this single byte.
		__p.packByte(__maxSeq);
		if(__maxSeq < 1) return;

		// Tag 2 comes before both long and int fields here (menuId_, defaultIndex_, pid_) and tag
		// 3 before strings; unpackData expects the same tags in the same positions.
		__p.packByte((byte) 2);
		__p.packLong(menuId_);

		if(__maxSeq < 2) return;

		__p.packByte((byte) 3);
		__p.packString(menuName_);

		if(__maxSeq < 3) return;

		__p.packByte((byte) 3);
		__p.packString(shortName_);

		if(__maxSeq < 4) return;

		__p.packByte((byte) 2);
		__p.packInt(defaultIndex_);

		if(__maxSeq < 5) return;

		__p.packByte((byte) 3);
		__p.packString(settings_);

		if(__maxSeq < 6) return;

		__p.packByte((byte) 3);
		__p.packString(config_);

		if(__maxSeq < 7) return;

		__p.packByte((byte) 2);
		__p.packLong(pid_);

	}

	public void unpackData(PackData __p) throws PackException {
		// The sender's count decides how many fields are read; fields past it keep whatever values
		// this object already held, so a reused instance is not reset to defaults.
		byte __maxSeq = __p.unpackByte();  
		if(__maxSeq < 1) return;

		PackException __e = null;  
		// A tag that PackData.matchType rejects aborts with PackException code 5, and fields read
		// before it stay assigned.
		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 2)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		menuId_ = __p.unpackLong();

		if(__maxSeq < 2) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 3)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		menuName_ = __p.unpackString();

		if(__maxSeq < 3) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 3)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		shortName_ = __p.unpackString();

		if(__maxSeq < 4) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 2)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		defaultIndex_ = __p.unpackInt();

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

		if(__maxSeq < 7) return;

		if(!PackData.matchType(__p.unpackFieldType().baseType_,(byte) 2)){
			__e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		pid_ = __p.unpackLong();

		// When the sender announced more than seven fields, peekField is called once for each
		// extra one after pid_ has been read.
		while(__maxSeq > 7){
			__p.peekField();
			__maxSeq--;
		}
	}
}
