/*
 * Holds an authorization check result (two booleans and two ints) and packs it so that trailing
 * fields still at their default are left off the wire. size() and packData derive the same field
 * count by walking back from balance_, dropping each field that is zero or false and stopping at
 * the first that is set. The count byte and a switch then decide how many fields are measured or
 * written. unpackData reads only as many fields as the count says, in fixed order, and leaves the
 * others at their current values.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SignCheckInfo implements PackStruct {

	/**
	 * These initial values are what an unpacked object keeps for any field the sender left off.
	 * They match the zero/false tests that decide which trailing fields to trim.
	 */
	protected boolean isAuth_ = false;
	protected int authType_ = 0;
	protected boolean isUserAuth_ = false;
	protected int balance_ = 0;
	
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(4);
		fields.add("isAuth");
		fields.add("authType");
		fields.add("isUserAuth");
		fields.add("balance");
		return fields;
	}
	
	public boolean getIsAuth() {
		return isAuth_;
	}
	
	public void setIsAuth(boolean v) {
		this.isAuth_ = v;
	}
	
	public int getAuthType() {
		return authType_;
	}
	
	public void setAuthType(int v) {
		this.authType_ = v;
	}
	
	public boolean getIsUserAuth() {
		return isUserAuth_;
	}
	
	public void setIsUserAuth(boolean v) {
		this.isUserAuth_ = v;
	}
	
	public int getBalance() {
		return balance_;
	}
	
	public void setBalance(int v) {
		this.balance_ = v;
	}
	
	@Override
	public int size() {
		// Example: isAuth_ true, authType_ 0, isUserAuth_ true and balance_ 0 give a count of 3,
		// because trimming stops at isUserAuth_. If every field is at its default, the count is 0.
		byte __field_count_SignCheckInfo__ = (byte)4;
		if (balance_ == 0) {
			--__field_count_SignCheckInfo__;
			if (!(isUserAuth_ != false)) {
				--__field_count_SignCheckInfo__;
				if (authType_ == 0) {
					--__field_count_SignCheckInfo__;
					if (!(isAuth_ != false)) {
						--__field_count_SignCheckInfo__;
					}
				}
			}
		}
		int __len = 1;
		
		// Each case adds the sizes for exactly the fields packData writes at that count. This
		// switch must change together with the one in packData, or the computed length and the
		// written bytes disagree.
		switch (__field_count_SignCheckInfo__) {
		case 0:
			__len += 0;
			break;
		case 1:
			__len += 2;
			break;
		case 2:
			__len += 3;
			__len += PackData.getSize(authType_);
			break;
		case 3:
			__len += 5;
			__len += PackData.getSize(authType_);
			break;
		default:
			__len += 6;
			__len += PackData.getSize(authType_);
			__len += PackData.getSize(balance_);
			break;
		}
		
		return __len;
	}
	
	@Override
	public void packData(PackData __pack__) {
		// Must match the count logic in size() step for step.
		byte __field_count_SignCheckInfo__ = (byte)4;
		if (balance_ == 0) {
			--__field_count_SignCheckInfo__;
			if (!(isUserAuth_ != false)) {
				--__field_count_SignCheckInfo__;
				if (authType_ == 0) {
					--__field_count_SignCheckInfo__;
					if (!(isAuth_ != false)) {
						--__field_count_SignCheckInfo__;
					}
				}
			}
		}
		// A count of zero writes only this byte, and the switch below adds nothing.
		__pack__.packByte((byte)__field_count_SignCheckInfo__);
		
		switch (__field_count_SignCheckInfo__) {
			case 0:
				break;
			case 1:
				__pack__.packByte((byte)1);
				__pack__.packBool(isAuth_);
				break;
			case 2:
				__pack__.packByte((byte)1);
				__pack__.packBool(isAuth_);
				__pack__.packByte((byte)2);
				__pack__.packInt(authType_);
				break;
			case 3:
				__pack__.packByte((byte)1);
				__pack__.packBool(isAuth_);
				__pack__.packByte((byte)2);
				__pack__.packInt(authType_);
				__pack__.packByte((byte)1);
				__pack__.packBool(isUserAuth_);
				break;
		default:
				__pack__.packByte((byte)1);
				__pack__.packBool(isAuth_);
				__pack__.packByte((byte)2);
				__pack__.packInt(authType_);
				__pack__.packByte((byte)1);
				__pack__.packBool(isUserAuth_);
				__pack__.packByte((byte)2);
				__pack__.packInt(balance_);
				break;
		}
	}
	
	@Override
	public void unpackData(PackData __pack__) throws PackException {
		byte __len = __pack__.unpackByte();
		// Each field is read only if the count reaches its position. The nesting keeps the reads
		// in wire order, and a count of 0 reads no fields at all.
		if (__len >= 1) {
			if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isAuth_ = __pack__.unpackBool();
			if (__len >= 2) {
				if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				authType_ = __pack__.unpackInt();
				if (__len >= 3) {
					if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)1)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					isUserAuth_ = __pack__.unpackBool();
					if (__len >= 4) {
						if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)2)) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						balance_ = __pack__.unpackInt();
					}
				}
			}
		}
		// Counts above four come from a sender that has more fields; peekField is called once for
		// each extra field so it is stepped past.
		for (int j_ = 4; j_ < __len; ++j_) {
			__pack__.peekField();
		}
	}
	
}
