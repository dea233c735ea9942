/*
 * Carries one salary user's uid and name as a two-field struct: a count byte, then a tag byte and
 * a string for each field. unpackData reads them back in the same order, and size gives the
 * matching byte count.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 工资条用户
 */
public class SalaryUser implements PackStruct {
	
	/**
	 * 用户uid
	 */
	protected String uid_;
	/**
	 * 用户名称
	 */
	protected String name_;
	
	/**
	 * 获取字段名称列表
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("uid");
		names.add("name");
		return names;
	}
	
	/**
	 * 获取 用户uid
	 * @return 用户uid
	 */
	public String getUid() {
		return uid_;
	}
	/**
	 * 设置 用户uid
	 * @param value 用户uid
	 */
	public void setUid(String value) {
		uid_ = value;
	}
	
	/**
	 * 获取 用户名称
	 * @return 用户名称
	 */
	public String getName() {
		return name_;
	}
	/**
	 * 设置 用户名称
	 * @param value 用户名称
	 */
	public void setName(String value) {
		name_ = value;
	}
	
	@Override
	public int size() {
		// One field-count byte plus a tag byte for each of the two string fields; the string sizes
		// are added below.
		int size = 3;
		// uid
		size += PackData.getSize(uid_);
		// name
		size += PackData.getSize(name_);
		return size;
	}
	
	@Override
	public void packData(PackData packData) {
		
		// 字段个数
		packData.packByte((byte)2);
		// uid
		packData.packByte((byte)3);
		packData.packString(uid_);
		// name
		packData.packByte((byte)3);
		packData.packString(name_);
	}
	
	@Override
	public void unpackData(PackData packData) throws PackException {
		byte packLen = packData.unpackByte();
		// Fewer than two fields cannot fill both uid and name, so the read stops with an
		// exception.
		if (packLen < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		// uid
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = packData.unpackString();
		// name
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = packData.unpackString();
		
		// Any fields the sender declared beyond uid and name get one peekField call each.
		for (int i = 2; i < packLen; i++) {
			packData.peekField();
		}
	}
}
