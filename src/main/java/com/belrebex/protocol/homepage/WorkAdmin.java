/*
 * Encodes one admin menu entry to and from the PackData field format: an id, a click action, a
 * name and an optional icon. size must agree with the bytes packData writes, field for field.
 * unpackData reads the same order back and checks each field's type tag before reading its value.
 * The icon is written only when it is non-empty, and the leading field count tells the reader
 * whether it is present.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WorkAdmin implements PackStruct {

	protected int workAdminId_;
	protected String clickAction_; /* 点击动作 */
	protected String name_; /* 菜单名称 */
	/**
	 * Defaults to "" so that an entry with no icon packs as three fields instead of four.
	 */
	protected String icon_ = ""; /* 图标 */

	public WorkAdmin() {
	}

	/**
	 * Field names, in the same order that packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fds = new ArrayList<String>(4);
		fds.add("workAdminId");
		fds.add("clickAction");
		fds.add("name");
		fds.add("icon");
		return fds;
	}

	/**
	 * 获取管理员id
	 */
	public int getWorkAdminId() {
		return workAdminId_;
	}

	/**
	 * 设置管理员id
	 */
	public void setWorkAdminId(int workAdminId) {
		this.workAdminId_ = workAdminId;
	}

	/**
	 * 获取点击动作
	 */
	public String getClickAction() {
		return clickAction_;
	}

	/**
	 * 设置点击动作
	 */
	public void setClickAction(String clickAction) {
		this.clickAction_ = clickAction;
	}

	/**
	 * 获取菜单名称
	 */
	public String getName() {
		return name_;
	}

	/**
	 * 设置菜单名称
	 */
	public void setName(String name) {
		this.name_ = name;
	}

	/**
	 * 获取图标
	 */
	public String getIcon() {
		return icon_;
	}

	/**
	 * 设置图标
	 */
	public void setIcon(String icon) {
		this.icon_ = icon;
	}

	@Override
	public int size() {
		boolean opticon;
		// One byte for the field count plus one type-tag byte for each of the three required
		// fields.
		int len = 3 + 1;
		len += PackData.getSize(workAdminId_);
		len += PackData.getSize(clickAction_);
		len += PackData.getSize(name_);
		// Example: icon "" adds nothing here, while a non-empty icon adds one tag byte plus its
		// string size.
		opticon = "".equals(icon_);
		if (!opticon) {
			len += 1;
			len += PackData.getSize(icon_);
		}
		return len;
	}

	@Override
	public void packData(PackData td) {
		boolean opticon;
		opticon = "".equals(icon_);
		// The field count is 3 when the icon is empty and 4 otherwise; unpackData uses it to
		// decide whether to read an icon.
		td.packByte((opticon) ? ((byte) 3) : ((byte) 4));
		td.packByte((byte) 2);
		td.packInt(workAdminId_);
		td.packByte((byte) 3);
		td.packString(clickAction_);
		td.packByte((byte) 3);
		td.packString(name_);
		if (!opticon) {
			td.packByte((byte) 3);
			td.packString(icon_);
		}
	}

	@Override
	public void unpackData(PackData td) throws PackException {
		int rnum = 3;
		int packnum = td.unpackByte();
		if (packnum < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(td.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		workAdminId_ = td.unpackInt();
		if (!PackData.matchType(td.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		clickAction_ = td.unpackString();
		if (!PackData.matchType(td.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = td.unpackString();
		// With a count of 3, icon_ is not touched and keeps its current value, which is "" on a
		// new object.
		if (packnum >= 4) {
			if (!PackData.matchType(td.unpackFieldType().baseType_, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			icon_ = td.unpackString();
			rnum = 4;
		}
		// Any fields beyond the ones known here are skipped one by one, so the stream ends up past
		// the whole record.
		for (int i = rnum; i < packnum; i++) {
			td.peekField();
		}
	}

}
