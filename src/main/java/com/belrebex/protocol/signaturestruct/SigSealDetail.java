/*
 * Carries a seal's id, data and name, two optional text fields and an optional list of SigUserInfo
 * entries, and packs them in the PackData format. size, packData and unpackData share one rule:
 * the leading count byte says how many of the six fields follow, from 3 to 6, and optional fields
 * can only be dropped from the end. packData derives that count from which fields are null or
 * empty, and size mirrors the same branches to predict the byte total. unpackData reads as many
 * fields as the count announces and decodes one nested SigUserInfo for each list entry.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SigSealDetail implements PackStruct {
																			/**印章Id                              */
	protected long 	   sealId_;					
																			/**印章data信息                             */
	protected String 	   sealData_;
																			/**印章名称                              */
	protected String 	   sealName_;				
																			/** 水平印章名称                           */
	protected String 	   horiContent_ = "";	
																			/** 下印章名称                            */
	protected String 	   botContent_ = "";		
																			/** 关联用户列表                            */
	protected ArrayList<SigUserInfo> users_;		

	/**
	 * 获取属性名
	 * @return ArrayList
	 */
	public static ArrayList<String> names(){
		ArrayList<String> aceNames = new ArrayList<String>(6);
		aceNames.add("sealId");
		aceNames.add("sealData");
		aceNames.add("sealName");
		aceNames.add("horiContent");
		aceNames.add("botContent");
		aceNames.add("users");
		return aceNames;
	}
	/** sealId变量Getter*/
	public long getSealId() {
		return sealId_;
	}
	/** sealId变量Setter */
	public void setSealId(long sealId_) {
		this.sealId_ = sealId_;
	}
	/** sealData变量Getter*/
	public String getSealData() {
		return sealData_;
	}
	/** sealData变量Setter */
	public void setSealData(String sealData_) {
		this.sealData_ = sealData_;
	}
	/** sealName变量Getter*/
	public String getSealName() {
		return sealName_;
	}
	/** sealName变量Setter */
	public void setSealName(String sealName_) {
		this.sealName_ = sealName_;
	}
	/** horiContent变量Getter*/
	public String getHoriContent() {
		return horiContent_;
	}
	/** horiContent变量Setter */
	public void setHoriContent(String horiContent_) {
		this.horiContent_ = horiContent_;
	}
	/** botContent变量Getter*/
	public String getBotContent() {
		return botContent_;
	}
	/** botContent变量Setter */
	public void setBotContent(String botContent_) {
		this.botContent_ = botContent_;
	}
	/** users变量Getter*/
	public ArrayList<SigUserInfo> getUsers() {
		return users_;
	}
	/** users变量Setter */
	public void setUsers(ArrayList<SigUserInfo> users_) {
		this.users_ = users_;
	}

	/**
	 * get the size of struct.
	 * @return int
	 */
	@Override
	public int size() {
		// Fields drop from the end only: users_ must be null to drop the list, then botContent_
		// must equal "" to drop it, then horiContent_. For example, users_ null with botContent_
		// "" and horiContent_ "abc" gives 4, while users_ null with botContent_ "x" gives 5 even
		// if horiContent_ is "". A null string is not equal to "", so it is never dropped.
		byte num = 6;
		if(users_ == null) {
			num--;
			if("".equals(botContent_)) {
				num--;
				if("".equals(horiContent_)) {
					num--;
				}
			}
		}
			
		int len = 0;
		// The 4 is the count byte plus the type tags of the three required fields; each optional
		// field below adds 1 for its own tag.
		len += 4+PackData.getSize(sealId_)
			+PackData.getSize(sealData_)
			+PackData.getSize(sealName_);
		if(num != 3) {
			len += 1 + PackData.getSize(horiContent_);
			if(num != 4) {
				len += 1 + PackData.getSize(botContent_);
				if(num != 5) {
					// Two bytes for the list's tags, 4 and 6, which packData writes before the
					// element count.
					len += 2;
					if(users_ == null) {
						len += 1;
					} else {
						// With a list present, the element count's packed size is added, then each
						// SigUserInfo's own size, which includes its own count byte and tags.
						len += PackData.getSize(users_.size());
						for (int i = 0; i < users_.size(); i++) {
							len += users_.get(i).size();
						}
					}
				}
			}
		}
		return len;
	}

	/**
	 * pack self data to struct.
	 * @param packet PackData
	 */
	@Override
	public void packData(PackData packet) {
		// This must reach the same count as size, or the predicted length and the bytes written
		// would disagree.
		byte num = 6;
		if(users_ == null) {
			num--;
			if("".equals(botContent_)) {
				num--;
				if("".equals(horiContent_)) {
					num--;
				}
			}
		}
		packet.packByte((byte)num);
		packet.packByte((byte)2);
		packet.packLong(sealId_);
		packet.packByte((byte)3);
		packet.packString(sealData_);
		packet.packByte((byte)3);
		packet.packString(sealName_);
		if(num != 3) {
			packet.packByte((byte)3);
			packet.packString(horiContent_);
			if(num != 4) {
				packet.packByte((byte)3);
				packet.packString(botContent_);
				if(num != 5) {
					packet.packByte((byte)4);
					packet.packByte((byte)6);
					if(users_ == null) {
						packet.packByte((byte)0);
					} else {
						packet.packInt(users_.size());
						for (int i = 0; i < users_.size(); i++) {
							users_.get(i).packData(packet);
						}
					}
				}
			}
		}
		return ;
	}

	/**
	 * unpack data from struct to self.
	 * @param packet PackData
	 * @throws PackException
	 */
	@Override
	public void unpackData(PackData packet) throws PackException {
		byte num = packet.unpackByte();
		// Fewer than 3 fields means a required one is missing. Optional fields the count does not
		// announce are left untouched, so a new object keeps "" for the two texts and null for
		// users_.
		if(num < 3){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} else if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sealId_ = packet.unpackLong();
		if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sealData_ = packet.unpackString();
		if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sealName_ = packet.unpackString();
		if(num >= 4) {
			if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			horiContent_ = packet.unpackString();
			if(num >= 5) {
				if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				botContent_ = packet.unpackString();
				if(num >= 6) {
					if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)4)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					int listNum = packet.unpackInt();
					// The element count must lie between 0 and 0xa00000 (10,485,760), or it throws
					// before a list is allocated. A count of 0 leaves users_ as it was, which is
					// null on a new object.
					if(listNum > 0x0000000000a00000 || listNum < 0) {
						throw new PackException(3, "PACK_LENGTH_ERROR");
					} else if(listNum > 0) {
						users_ = new ArrayList<SigUserInfo>(listNum);
					}
					for (int i = 0; i < listNum; i++) {
						SigUserInfo value = new SigUserInfo();
						value.unpackData(packet);
						users_.add(value);
					}
				}
			}
		}
		// peekField is called once for each field beyond the sixth, so longer structs are
		// accepted.
		for(int i = 6; i < num; i++) {
			packet.peekField();
		}
		return ;
	}

}
