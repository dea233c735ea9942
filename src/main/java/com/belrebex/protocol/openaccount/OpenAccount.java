/*
 * Holds one account record of fourteen fields and converts it to and from the PackData wire form.
 * packData writes a field count, then for each field in declaration order a one-byte type tag
 * followed by the value. unpackData reads the fields back in the same order and checks each tag,
 * and size predicts the packed length. The order shared by names, the fields, size, packData and
 * unpackData is the wire contract. A new field therefore belongs at the end of all of them, with
 * the count of 14 raised to match.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

@SuppressWarnings("all")
public class OpenAccount implements PackStruct{

	protected String openId_;
	protected String name_;
	protected String logoUrl_;
	protected int function_;
	protected String menus_;
	protected String config_;
	protected int type_;
	/**
	 * The only long field: it travels under tag 2, the same tag as the int fields, but is written
	 * with packLong and must be read with unpackLong.
	 */
	protected long updateTime_;
	protected String introduce_;
	protected String owner_;
	protected String serviceTelephone_;
	protected String pinyin_;
	protected int isMute_;
	protected String address_;

	/**
	 * Builds a new list on each call, so callers may change it. Its order follows the declared
	 * fields and the packed order, and the capacity of 14 matches the field count.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> fieldNames = new ArrayList<String>(14);
		fieldNames.add("openId");
		fieldNames.add("name");
		fieldNames.add("logoUrl");
		fieldNames.add("function");
		fieldNames.add("menus");
		fieldNames.add("config");
		fieldNames.add("type");
		fieldNames.add("updateTime");
		fieldNames.add("introduce");
		fieldNames.add("owner");
		fieldNames.add("serviceTelephone");
		fieldNames.add("pinyin");
		fieldNames.add("isMute");
		fieldNames.add("address");
		return fieldNames;
	}

	public String getOpenId(){
		return openId_;
	}

	public void setOpenId(String openId) {
		this.openId_ = openId;
	}

	public String getName(){
		return name_;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public String getLogoUrl(){
		return logoUrl_;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl_ = logoUrl;
	}

	public int getFunction(){
		return function_;
	}

	public void setFunction(int function) {
		this.function_ = function;
	}

	public String getMenus(){
		return menus_;
	}

	public void setMenus(String menus) {
		this.menus_ = menus;
	}

	public String getConfig(){
		return config_;
	}

	public void setConfig(String config) {
		this.config_ = config;
	}

	public int getType(){
		return type_;
	}

	public void setType(int type) {
		this.type_ = type;
	}

	public long getUpdateTime(){
		return updateTime_;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime_ = updateTime;
	}

	public String getIntroduce(){
		return introduce_;
	}

	public void setIntroduce(String introduce) {
		this.introduce_ = introduce;
	}

	public String getOwner(){
		return owner_;
	}

	public void setOwner(String owner) {
		this.owner_ = owner;
	}

	public String getServiceTelephone(){
		return serviceTelephone_;
	}

	public void setServiceTelephone(String serviceTelephone) {
		this.serviceTelephone_ = serviceTelephone;
	}

	public String getPinyin(){
		return pinyin_;
	}

	public void setPinyin(String pinyin) {
		this.pinyin_ = pinyin;
	}

	public int getIsMute(){
		return isMute_;
	}

	public void setIsMute(int isMute) {
		this.isMute_ = isMute;
	}

	public String getAddress(){
		return address_;
	}

	public void setAddress(String address) {
		this.address_ = address;
	}

	/**
	 * Starts at 15, which is one byte for the field count plus one tag byte for each of the 14
	 * fields. It then adds each value's encoded size, so the total must track packData step for
	 * step.
	 */
	public int size(){
		int __size = 15;
		__size += PackData.getSize(openId_);
		__size += PackData.getSize(name_);
		__size += PackData.getSize(logoUrl_);
		__size += PackData.getSize(function_);
		__size += PackData.getSize(menus_);
		__size += PackData.getSize(config_);
		__size += PackData.getSize(type_);
		__size += PackData.getSize(updateTime_);
		__size += PackData.getSize(introduce_);
		__size += PackData.getSize(owner_);
		__size += PackData.getSize(serviceTelephone_);
		__size += PackData.getSize(pinyin_);
		__size += PackData.getSize(isMute_);
		__size += PackData.getSize(address_);
		return __size;
	}

	public void packData(PackData __p) {
		// The leading count tells a reader how many fields follow, which lets a reader that knows
		// fewer fields skip the extras.
		__p.packByte((byte) 14);

		__p.packByte((byte) 3);
		__p.packString(openId_);

		__p.packByte((byte) 3);
		__p.packString(name_);

		__p.packByte((byte) 3);
		__p.packString(logoUrl_);

		__p.packByte((byte) 2);
		__p.packInt(function_);

		__p.packByte((byte) 3);
		__p.packString(menus_);

		__p.packByte((byte) 3);
		__p.packString(config_);

		__p.packByte((byte) 2);
		__p.packInt(type_);

		__p.packByte((byte) 2);
		__p.packLong(updateTime_);

		__p.packByte((byte) 3);
		__p.packString(introduce_);

		__p.packByte((byte) 3);
		__p.packString(owner_);

		__p.packByte((byte) 3);
		__p.packString(serviceTelephone_);

		__p.packByte((byte) 3);
		__p.packString(pinyin_);

		__p.packByte((byte) 2);
		__p.packInt(isMute_);

		__p.packByte((byte) 3);
		__p.packString(address_);
	}

	public void unpackData(PackData __p) throws PackException {
		// A count below 14 means a field this class needs is absent, so reading fails with code 3
		// before any field is touched. On a later failure, the fields already read keep their new
		// values and the rest keep their old ones.
		byte __fieldNum = __p.unpackByte();
		if (__fieldNum < 14) throw new PackException(3,
			"PACK_LENGTH_ERROR");

		// Each field first has its tag checked against the tag packData writes for it: 3 before
		// strings, 2 before ints and longs. A mismatch throws code 5 and stops reading at that
		// field.
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		openId_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		name_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		logoUrl_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		function_ = (int) __p.unpackInt();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		menus_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		config_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		type_ = (int) __p.unpackInt();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		updateTime_ = (long) __p.unpackLong();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		introduce_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		owner_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		serviceTelephone_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		pinyin_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		isMute_ = (int) __p.unpackInt();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		address_ = __p.unpackString();

		// skip any fields beyond the known ones
		for(int __i = 0; __i < __fieldNum - 14; __i++){
			// Runs once per field that a newer writer appended; for example, a count of 16 skips
			// two. Each call is expected to pass over one whole field, so the stream ends just
			// after this record.
			__p.peekField();
		}
	}

}
