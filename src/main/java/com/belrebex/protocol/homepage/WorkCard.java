/*
 * Encodes a card as a type number followed by a nested ShortCutGroup and a nested DataCard. Each
 * nested object is written by its own packData, behind a tag byte of 6. size adds the nested sizes
 * to this record's own four bytes, so it must stay in step with packData. unpackData reads the
 * same order back, recreates either nested object if it is null before delegating to it, and skips
 * any extra trailing fields.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WorkCard implements PackStruct {

	protected int cardType_;
	/**
	 * Both nested objects start non-null, because size and packData call into them without a null
	 * check.
	 */
	protected ShortCutGroup group_ = new ShortCutGroup();
	protected DataCard datacard_ = new DataCard();

	public WorkCard() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> fds = new ArrayList<String>(3);
		fds.add("cardType");
		fds.add("group");
		fds.add("datacard");
		return fds;
	}

	/**
	 * 获取卡片对应的类型
	 */
	public int getCardType() {
		return cardType_;
	}

	/**
	 * 设置卡片对应的类型
	 */
	public void setCardType(int cardType) {
		this.cardType_ = cardType;
	}

	/**
	 * 获取分组快捷方式
	 */
	public ShortCutGroup getGroup() {
		return group_;
	}

	/**
	 * 设置分组快捷方式
	 */
	public void setGroup(ShortCutGroup group) {
		this.group_ = group;
	}

	/**
	 * 获取数据卡片信息
	 */
	public DataCard getDatacard() {
		return datacard_;
	}

	/**
	 * 设置数据卡片信息
	 */
	public void setDatacard(DataCard datacard) {
		this.datacard_ = datacard;
	}

	@Override
	public int size() {
		// One count byte plus three tag bytes; the nested records add their own sizes.
		int len = 3 + 1;
		len += PackData.getSize(cardType_);
		len += group_.size();
		len += datacard_.size();
		return len;
	}

	@Override
	public void packData(PackData td) {
		td.packByte((byte) 3);
		td.packByte((byte) 2);
		td.packInt(cardType_);
		td.packByte((byte) 6);
		group_.packData(td);
		td.packByte((byte) 6);
		datacard_.packData(td);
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
		cardType_ = td.unpackInt();
		if (!PackData.matchType(td.unpackFieldType().baseType_, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A null left here by setGroup is replaced, so the nested read has an object to fill.
		if (group_ == null)
			group_ = new ShortCutGroup();
		group_.unpackData(td);
		if (!PackData.matchType(td.unpackFieldType().baseType_, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (datacard_ == null)
			datacard_ = new DataCard();
		datacard_.unpackData(td);
		// rnum stays 3, so every field after the three known ones is skipped.
		for (int i = rnum; i < packnum; i++) {
			td.peekField();
		}
	}

}
