/*
 * Carries seven fields as a packed record: four strings that are always written, then an int and
 * two strings that may be left off the end. size, packData and unpackData must agree on one
 * layout: a count byte, then for each field a tag byte followed by its value, in the order names()
 * lists. size and packData work out the count the same way, dropping trailing fields only while
 * they still hold their defaults. unpackData reads the first seven fields the count covers and
 * passes any extra ones to peekField.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 认证信息
 */
public class AuthInfo implements PackStruct {

	protected String orgName_;

	protected String creditCode_;

	protected String leagalPersonName_;

	protected String leagalPersonCode_;

	/**
	 * The defaults here (1, "" and "") are exactly the values size and packData test for. An
	 * object left at them packs with a count of 4 and only the four leading strings.
	 */
	protected int authStatus_ = 1;

	protected String accountId_ = "";

	protected String seal_ = "";

	/**
	 * Lists the wire field names in the order packData writes them; the capacity 7 matches the
	 * full count.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(7);
		fieldList.add("orgName");
		fieldList.add("creditCode");
		fieldList.add("leagalPersonName");
		fieldList.add("leagalPersonCode");
		fieldList.add("authStatus");
		fieldList.add("accountId");
		fieldList.add("seal");
		return fieldList;
	}

	
	/**
	 * get 机构名称
	 * 
	 * @return String
	 */
	public String getOrgName() {
		return this.orgName_;
	}

	/**
	 * set 机构名称
	 * 
	 * @param orgName_
	 *            机构名称
	 */
	public void setOrgName(String orgName_) {
		this.orgName_ = orgName_;
	}

	
	/**
	 * get 信用代码
	 * 
	 * @return String
	 */
	public String getCreditCode() {
		return this.creditCode_;
	}

	/**
	 * set 信用代码
	 * 
	 * @param creditCode_
	 *            信用代码
	 */
	public void setCreditCode(String creditCode_) {
		this.creditCode_ = creditCode_;
	}

	
	/**
	 * get 法人名称
	 * 
	 * @return String
	 */
	public String getLeagalPersonName() {
		return this.leagalPersonName_;
	}

	/**
	 * set 法人名称
	 * 
	 * @param leagalPersonName_
	 *            法人名称
	 */
	public void setLeagalPersonName(String leagalPersonName_) {
		this.leagalPersonName_ = leagalPersonName_;
	}

	
	/**
	 * get 法人证件号
	 * 
	 * @return String
	 */
	public String getLeagalPersonCode() {
		return this.leagalPersonCode_;
	}

	/**
	 * set 法人证件号
	 * 
	 * @param leagalPersonCode_
	 *            法人证件号
	 */
	public void setLeagalPersonCode(String leagalPersonCode_) {
		this.leagalPersonCode_ = leagalPersonCode_;
	}

	
	/**
	 * get 认证状态
	 * 
	 * @return int
	 */
	public int getAuthStatus() {
		return this.authStatus_;
	}

	/**
	 * set 认证状态
	 * 
	 * @param authStatus_
	 *            认证状态
	 */
	public void setAuthStatus(int authStatus_) {
		this.authStatus_ = authStatus_;
	}

	
	/**
	 * get accountId
	 * 
	 * @return String
	 */
	public String getAccountId() {
		return this.accountId_;
	}

	/**
	 * set accountId
	 * 
	 * @param accountId_
	 *            accountId
	 */
	public void setAccountId(String accountId_) {
		this.accountId_ = accountId_;
	}

	
	/**
	 * get 企业印章
	 * 
	 * @return String
	 */
	public String getSeal() {
		return this.seal_;
	}

	/**
	 * set 企业印章
	 * 
	 * @param seal_
	 *            企业印章
	 */
	public void setSeal(String seal_) {
		this.seal_ = seal_;
	}


	/**
	 * Returns the byte length packData will produce for the current values. It repeats packData's
	 * count logic, so a change to one must be made in the other.
	 */
	public int size() {
		byte variableCount = 7;

		int totalSize = 0;
		// Fields are dropped from the end only: seal must be empty before accountId is checked,
		// and accountId must be empty before authStatus is. For example, seal "" with accountId
		// "x" gives a count of 6, and authStatus stays counted even when it is 1.
		if ("".equals(seal_)) {
			variableCount--;
			if ("".equals(accountId_)) {
				variableCount--;
				if (authStatus_ == 1) {
					variableCount--;
				}
			}
		}

		// variable count
		++totalSize;

		// Each of the four required strings adds one tag byte plus its encoded length.
		++totalSize;
		totalSize += PackData.getSize(orgName_);
		++totalSize;
		totalSize += PackData.getSize(creditCode_);
		++totalSize;
		totalSize += PackData.getSize(leagalPersonName_);
		++totalSize;
		totalSize += PackData.getSize(leagalPersonCode_);
		// Cases have no break, so a count of 7 adds seal, accountId and authStatus, 6 adds the
		// last two, and 5 adds only authStatus. A count of 4 matches no case, leaving just the
		// required fields.
		switch (variableCount) {
		case 7:
			++totalSize;
			totalSize += PackData.getSize(seal_);
		case 6:
			++totalSize;
			totalSize += PackData.getSize(accountId_);
		case 5:
			++totalSize;
			totalSize += PackData.getSize(authStatus_);
		}

		return totalSize;
	}

	/**
	 * Writes the layout size measures, with tag byte 3 before each string and 2 before the int.
	 */
	public void packData(PackData packData) {
		byte variableCount = 7;
		if ("".equals(seal_)) {
			variableCount--;
			if ("".equals(accountId_)) {
				variableCount--;
				if (authStatus_ == 1) {
					variableCount--;
				}
			}
		}
		// The count goes first so a reader knows how many tagged fields follow.
		packData.packByte(variableCount);

		packData.packByte((byte) 3);
		packData.packString(orgName_);

		packData.packByte((byte) 3);
		packData.packString(creditCode_);

		packData.packByte((byte) 3);
		packData.packString(leagalPersonName_);

		packData.packByte((byte) 3);
		packData.packString(leagalPersonCode_);
		// optional fields are written in declaration order
		if (variableCount != 4) {
			// Each nested check adds one more trailing field, so what is written is always a
			// prefix of the declared order with no gaps.
			packData.packByte((byte) 2);
			packData.packInt(authStatus_);
			if (variableCount != 5) {
				packData.packByte((byte) 3);
				packData.packString(accountId_);
				if (variableCount != 6) {
					packData.packByte((byte) 3);
					packData.packString(seal_);
				}
			}
		}

	}

	/**
	 * Fills this object from the stream. Fields the count does not cover keep their current
	 * values, so on a fresh object authStatus stays 1 and accountId and seal stay empty.
	 */
	public void unpackData(PackData packData) throws PackException {
		byte variableCount = packData.unpackByte();
		// Fewer than four would leave a required string unread, so the count is rejected with code
		// 3 before any field is read.
		if (variableCount < 4) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		// 机构名称
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		orgName_ = packData.unpackString();
		// 信用代码
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		creditCode_ = packData.unpackString();
		// 法人名称
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		leagalPersonName_ = packData.unpackString();
		// 法人证件号
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		leagalPersonCode_ = packData.unpackString();
		// 认证状态
		if (variableCount >= 5) {
			// Each optional field is read only when the count reaches its position, matching the
			// nesting packData uses.
			if (!PackData.matchType(packData.unpackFieldType().baseType_,
					(byte) 2))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			authStatus_ = packData.unpackInt();
			// accountId
			if (variableCount >= 6) {
				if (!PackData.matchType(packData.unpackFieldType().baseType_,
						(byte) 3))
					throw new PackException(5,
							"PACK_TYPEMATCH_ERROR");
				accountId_ = packData.unpackString();
				// 企业印章
				if (variableCount >= 7) {
					if (!PackData.matchType(
							packData.unpackFieldType().baseType_,
							(byte) 3))
						throw new PackException(5,
								"PACK_TYPEMATCH_ERROR");
					seal_ = packData.unpackString();
				}
			}
		}

		// Counts above 7 mean more fields follow than this class reads; peekField is called once
		// for each of them, so a count of 9 makes two calls.
		for (byte i = 7; i < variableCount; ++i) {
			packData.peekField();
		}
	}

}
