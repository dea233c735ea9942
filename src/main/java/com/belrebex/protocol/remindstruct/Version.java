/*
 * Packs a version number and a needClear flag into PackData and reads them back, with size
 * matching the bytes that packData writes.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Version implements PackStruct {
	protected int newVersion_;
	protected boolean needClear_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("newVersion");
		names.add("needClear");
		return names;
	}
	/**
	 * get 新版本号<br>
	 * @return 新版本号
	 */
	public int getNewVersion() {
		return newVersion_;
	}
	/**
	 * set 新版本号<br>
	 * @param newVersion 新版本号
	 */
	public void setNewVersion(int newVersion) {
		newVersion_ = newVersion;
	}
	/**
	 * get 是否需要删除原来的工作台数据<br>
	 * @return 是否需要删除原来的工作台数据
	 */
	public boolean getNeedClear() {
		return needClear_;
	}
	/**
	 * set 是否需要删除原来的工作台数据<br>
	 * @param needClear 是否需要删除原来的工作台数据
	 */
	public void setNeedClear(boolean needClear) {
		needClear_ = needClear;
	}
	
	@Override
	public int size() {
		// The first 2 is the count byte plus newVersion's tag. The later 2 counts needClear's tag
		// and its value as one byte each, since no PackData size call is made for the boolean.
		int _len = 2;
		_len += PackData.getSize(newVersion_);
		_len += 2;
		return _len;
	}
	
	@Override
	public void packData(PackData packData) {
		packData.packByte((byte)2);
		packData.packByte((byte)2);
		packData.packInt(newVersion_);
		// needClear is tagged 1, and unpackData expects that tag before it calls unpackBool.
		packData.packByte((byte)1);
		packData.packBool(needClear_);
	}
	
	@Override
	public void unpackData(PackData packData) throws PackException {
		int _proplen = packData.unpackByte();
		// Fewer than two fields gives code 3, and each tag mismatch below gives code 5.
		if (_proplen < 2) {
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		newVersion_ = packData.unpackInt();
		if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)1))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		needClear_ = packData.unpackBool();

		// Each field beyond the two known ones gets one peekField call.
		for(int i = 2; i < _proplen; i++) {
			packData.peekField();
		}
	}
}
