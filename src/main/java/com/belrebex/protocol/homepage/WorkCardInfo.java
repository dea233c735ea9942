/*
 * Encodes a card made of a name, a group id and a list of AppInfoSchema sub-cards. The list is
 * written as a count followed by each element's own packed record. size mirrors packData byte for
 * byte, including the single byte written for a null list. unpackData checks each tag, rejects
 * list counts outside 0 to 10485760, and builds the list element by element.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WorkCardInfo implements PackStruct {

	protected String name_; /* 卡片名 */
	protected String groupId_; /* 组标签 */
	protected ArrayList<AppInfoSchema> subCards_; /* 包含的子卡片信息 */

	public WorkCardInfo() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> fds = new ArrayList<String>(3);
		fds.add("name");
		fds.add("groupId");
		fds.add("subCards");
		return fds;
	}

	/**
	 * 获取卡片名
	 */
	public String getName() {
		return name_;
	}

	/**
	 * 设置卡片名
	 */
	public void setName(String name) {
		this.name_ = name;
	}

	/**
	 * 获取组标签
	 */
	public String getGroupId() {
		return groupId_;
	}

	/**
	 * 设置组标签
	 */
	public void setGroupId(String groupId) {
		this.groupId_ = groupId;
	}

	/**
	 * 获取包含的子卡片信息
	 */
	public ArrayList<AppInfoSchema> getSubCards() {
		return subCards_;
	}

	/**
	 * 设置包含的子卡片信息
	 */
	public void setSubCards(ArrayList<AppInfoSchema> subCards) {
		this.subCards_ = subCards;
	}

	@Override
	public int size() {
		// One count byte, three field tags, and the extra tag byte written after the list tag.
		int len = 3 + 2;
		len += PackData.getSize(name_);
		len += PackData.getSize(groupId_);
		// A null list is written as a single zero byte, so it costs exactly one byte.
		if (subCards_ == null) {
			len += 1;
		} else {
			len += PackData.getSize(subCards_.size());
			for (int i = 0; i < subCards_.size(); i++) {
				len += subCards_.get(i).size();
			}
		}
		return len;
	}

	@Override
	public void packData(PackData td) {
		td.packByte((byte) 3);
		td.packByte((byte) 3);
		td.packString(name_);
		td.packByte((byte) 3);
		td.packString(groupId_);
		// The list tag is followed by one more tag byte, 6, that comes before the elements.
		td.packByte((byte) 4);
		td.packByte((byte) 6);
		if (subCards_ == null) {
			td.packByte((byte) 0);
		} else {
			td.packInt(subCards_.size());
			for (int i = 0; i < subCards_.size(); i++) {
				subCards_.get(i).packData(td);
			}
		}
	}

	@Override
	public void unpackData(PackData td) throws PackException {
		int rnum = 3;
		int packnum = td.unpackByte();
		if (packnum < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(td.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = td.unpackString();
		if (!PackData.matchType(td.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupId_ = td.unpackString();
		if (!PackData.matchType(td.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int subCards_size = td.unpackInt();
		// This bound stops a corrupt count from forcing a huge allocation or a negative capacity.
		if (subCards_size > 10485760 || subCards_size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a count of 0, subCards_ is left as it was: a fresh object keeps null and a reused
		// one keeps its old list.
		if (subCards_size > 0) {
			subCards_ = new ArrayList<AppInfoSchema>(subCards_size);
		}
		for (int i = 0; i < subCards_size; i++) {
			AppInfoSchema val_subCards;
			val_subCards = new AppInfoSchema();
			val_subCards.unpackData(td);
			// Appending relies on subCards_ being non-null, which the allocation above ensures
			// whenever the count is positive.
			subCards_.add(val_subCards);
		}
		for (int i = rnum; i < packnum; i++) {
			td.peekField();
		}
	}

}
