/*
 * Carries an authentication record, an integer type, a user name and an id, plus optional mobile
 * and bank id strings, and packs it in the PackData format. The count byte is 5, 4 or 3 depending
 * on which optional strings are empty. size and packData compute that count the same way and
 * branch the same way, so the predicted and written lengths agree. unpackData reads as many fields
 * as the count announces.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SigUserAuthInfo implements PackStruct {
																			/**认证类型                      			*/
	protected int 		type_;
																			/** 用户姓名						   		 */
	protected String 	userName_;	
																			/** 证件ID										*/
	protected String 	creditId_;	
																			/** 手机号码                        			*/
	protected String 	mobile_ = "";			
																			/** 银行验证ID                       			*/
	protected String 	bankId_ = "";		

	/**
	 * 获取所有属性的名称
	 * @return ArrayList
	 */
	public static ArrayList<String> names(){
		ArrayList<String> aceNames = new ArrayList<String>(5);
		aceNames.add("type");
		aceNames.add("userName");
		aceNames.add("creditId");
		aceNames.add("mobile");
		aceNames.add("bankId");
		return aceNames;
	}
	
	/** type变量Getter */
	public int getType() {
		return type_;
	}
	/** type变量Setter */
	public void setType(int type_) {
		this.type_ = type_;
	}
	/** userName变量Getter */
	public String getUserName() {
		return userName_;
	}
	/** userName变量Setter */
	public void setUserName(String userName_) {
		this.userName_ = userName_;
	}
	/** creditId变量Getter */
	public String getCreditId() {
		return creditId_;
	}
	/** creditId变量Setter */
	public void setCreditId(String creditId_) {
		this.creditId_ = creditId_;
	}
	/** mobile变量Getter */
	public String getMobile() {
		return mobile_;
	}
	/** mobile变量Setter */
	public void setMobile(String mobile_) {
		this.mobile_ = mobile_;
	}
	/** bankId变量Getter */
	public String getBankId() {
		return bankId_;
	}
	/** bankId变量Setter */
	public void setBankId(String bankId_) {
		this.bankId_ = bankId_;
	}

	/**
	 * 获取打包包的长度
	 * @return int
	 */
	@Override
	public int size() {
		// Only trailing fields are dropped: bankId_ equal to "" gives 4, and mobile_ also equal to
		// "" gives 3. With mobile_ "" but bankId_ "123", both are still written and the count
		// stays 5. null is not equal to "", so it is not dropped.
		byte num = 5;
		if("".equals(bankId_)) {
			num--;
			if("".equals(mobile_)) {
				num--;
			}
		}
		int len = 0;
		// The 4 is the count byte plus the tags of the three required fields; each optional string
		// adds 1 for its own tag.
		len += 4+PackData.getSize(type_)
			+PackData.getSize(userName_)
			+PackData.getSize(creditId_);
		if(num != 3) {
			len += 1 + PackData.getSize(mobile_);
			if(num != 4) {
				len += 1 + PackData.getSize(bankId_);
			}
		}
		return len;
	}

	/**
	 * 进行打包
	 * @param packet PackData
	 */
	@Override
	public void packData(PackData packet) {
		byte num = 5;
		if("".equals(bankId_)) {
			num--;
			if("".equals(mobile_)) {
				num--;
			}
		}
		packet.packByte((byte)num);
		packet.packByte((byte)2);
		packet.packInt(type_);
		packet.packByte((byte)3);
		packet.packString(userName_);
		packet.packByte((byte)3);
		packet.packString(creditId_);
		if(num != 3) {
			packet.packByte((byte)3);
			packet.packString(mobile_);
			if(num != 4) {
				packet.packByte((byte)3);
				packet.packString(bankId_);
			}
		}
		return ;
	}

	/**
	 * 解包
	 * @param packet PackData
	 * @throws PackException
	 */
	@Override
	public void unpackData(PackData packet) throws PackException {
		byte length = packet.unpackByte();
		// Fewer than 3 fields is rejected. A count of 3 or 4 leaves the missing optional strings
		// at their current values, which are "" on a new object.
		if(length < 3){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} else if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = packet.unpackInt();
		if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userName_ = packet.unpackString();
		if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creditId_ = packet.unpackString();
		if(length >= 4) {
			if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			mobile_ = packet.unpackString();
			if(length >= 5) {
				if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				bankId_ = packet.unpackString();
			}
		}
		// peekField is called once for each field past the fifth, so a longer struct still
		// decodes.
		for(int i = 5; i < length; i++) {
			packet.peekField();
		}
		return ;
	}

}
