/*
 * Packs a name string and a list of DocumentOrg records in a fixed two-field layout. The layout is
 * a count byte that is always 2, a tagged string, then the list as two tag bytes, an element count
 * and each element packed by DocumentOrg.packData. size adds up the same bytes. unpackData reads
 * them back, failing on a short count or a wrong tag and passing any fields past the second to
 * peekField.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 多机构列表信息
 */
public class DispatchOrgInfo implements PackStruct {

	protected String name_;

	protected ArrayList<DocumentOrg> orgs_;

	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(2);
		fieldList.add("name");
		fieldList.add("orgs");
		return fieldList;
	}

	
	/**
	 * get 名称
	 * 
	 * @return String
	 */
	public String getName() {
		return this.name_;
	}

	/**
	 * set 名称
	 * 
	 * @param name_
	 *            名称
	 */
	public void setName(String name_) {
		this.name_ = name_;
	}

	
	/**
	 * get 机构列表
	 * 
	 * @return ArrayList<DocumentOrg>
	 */
	public ArrayList<DocumentOrg> getOrgs() {
		return this.orgs_;
	}

	/**
	 * set 机构列表
	 * 
	 * @param orgs_
	 *            机构列表
	 */
	public void setOrgs(ArrayList<DocumentOrg> orgs_) {
		this.orgs_ = orgs_;
	}


	/**
	 * Counts 1 byte for the count and 1 tag byte plus the name. It then adds 2 list tag bytes and
	 * either 1 byte for a null list or the encoded element count plus each element's size().
	 */
	public int size() {
		int totalSize = 0;

		// variable count
		++totalSize;

		++totalSize;
		totalSize += PackData.getSize(name_);
		totalSize +=2;
		if (orgs_ == null) {
			++totalSize;
		} else {
			totalSize += PackData.getSize(orgs_.size());
			for (int i = 0; i < orgs_.size(); i++) {
				totalSize += orgs_.get(i).size();
			}
		}

		return totalSize;
	}

	/**
	 * Nothing is optional here, so the count is fixed and no trimming happens.
	 */
	public void packData(PackData packData) {
		byte variableCount = 2;
		packData.packByte(variableCount);

		packData.packByte((byte) 3);
		packData.packString(name_);

		packData.packByte((byte) 4);
		packData.packByte((byte) 6);
		if (orgs_ == null) {
			packData.packByte((byte) 0);
		} else {
			packData.packInt(orgs_.size());
			for (int i = 0; i < orgs_.size(); i++) {
				orgs_.get(i).packData(packData);
			}
		}

	}

	public void unpackData(PackData packData) throws PackException {
		byte variableCount = packData.unpackByte();
		// Both fields are required, so a count below 2 fails with code 3.
		if (variableCount < 2) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		// 名称
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		name_ = packData.unpackString();
		// 机构列表
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte) 4))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		int length = packData.unpackInt();
		// The element count must lie between 0 and 10485760, checked before the list is built.
		if (length > 10485760 || length < 0) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		// A length of 0 leaves orgs_ as it was, so a fresh object keeps null.
		if (length > 0) {
			orgs_ = new ArrayList<DocumentOrg>(length);
		}
		for (int i = 0; i < length; ++i) {
			DocumentOrg orgs_item = new DocumentOrg();
			orgs_item.unpackData(packData);
			orgs_.add(orgs_item);
		}

		for (byte i = 2; i < variableCount; ++i) {
			packData.peekField();
		}
	}

}
