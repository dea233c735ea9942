/*
 * Holds a valid distance range and a list of Coordinate addresses, and packs them as a fixed
 * two-member struct in the PackData stream. size predicts the bytes packData writes, and
 * unpackData reads the same layout back.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SignSettingAddr implements PackStruct
{
	/**  有效距离范围*/
	protected int validRange_;
	/**  多个地址列表*/
	protected ArrayList<Coordinate> addrList_;


	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(2);
		fieldNames.add("validRange");
		fieldNames.add("addrList");
		return fieldNames;
	}


	/**  有效距离范围*/
	public int getValidRange()
	{
		return validRange_;
	}

	/**  有效距离范围*/
	public void setValidRange(int validRange)
	{
		validRange_ = validRange;
	}

	/**  多个地址列表*/
	public ArrayList<Coordinate> getAddrList()
	{
		return addrList_;
	}

	/**  多个地址列表*/
	public void setAddrList(ArrayList<Coordinate> addrList)
	{
		addrList_ = addrList;
	}

	public int size()
	{
		// 4 is one count byte, the validRange_ tag, the list tag and the element-type tag. A null
		// list adds one byte for the zero that packData writes; otherwise it adds the encoded
		// count plus each Coordinate's own size.
		int totalByteNum = 4 + PackData.getSize(validRange_);
		if (null == addrList_) {
			++totalByteNum;
		}
		else {
			totalByteNum += PackData.getSize(addrList_.size());
			for (int i = 0; i < addrList_.size(); ++i) {
				totalByteNum += addrList_.get(i).size();
			}
		}

		return totalByteNum;
	}

	public void packData(PackData packData)
	{
		packData.packByte((byte)2);
		packData.packByte((byte)2);
		packData.packInt(validRange_);
		packData.packByte((byte)4);
		// Elements carry no tag of their own; after the count, each Coordinate writes itself in
		// turn.
		packData.packByte((byte)6);
		if (null == addrList_) {
			packData.packByte((byte)0);
		} else {
			packData.packInt(addrList_.size());
			for (int i = 0; i < addrList_.size(); ++i) {
				addrList_.get(i).packData(packData);
			}
		}
	}

	public void unpackData(PackData packData) throws PackException
	{
		byte realMemberNum = packData.unpackByte();
		if (realMemberNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		validRange_ = packData.unpackInt();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int nSize = packData.unpackInt();
		// The count must lie between 0 and 10485760 or PackException code 3 is thrown.
		if ((nSize > 10485760) || (nSize < 0)) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With zero elements addrList_ is not replaced, so it keeps its previous value (null on a
		// fresh instance).
		if (nSize > 0) {
			addrList_ = new ArrayList<Coordinate>(nSize);
		}
		for (int i = 0; i < nSize; ++i) {
			Coordinate tmp = new Coordinate();
			tmp.unpackData(packData);
			addrList_.add(tmp);
		}

		// Members past the two known fields are skipped with peekField.
		for (int i = 2; i < realMemberNum; ++i)
			packData.peekField();
	}
}
