/*
 * Holds a signature position (a key, a page string, X and Y as doubles and an integer position
 * type) and converts it to and from the PackData binary format. packData writes a leading field
 * count of 5, then each field preceded by a one-byte type tag. size predicts that byte total, and
 * unpackData reads the same sequence back, checking each tag with PackData.matchType before
 * reading the value.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
* <p>Title: 电子签章position的bean</p>
*/
public class SigPositionBean implements PackStruct {
	protected String 	key_;
	protected String 	page_;
	protected double 	posX_;              // posX
	protected double 	posY_;              // posY
	protected int 	    posType_;           // 位置方式

	/**
	 * get the names of properties
	 * @return ArrayList
	 */
	public static ArrayList<String> names(){
		// The list order matches the order packData and unpackData use, which puts posType first
		// even though it is declared last.
		ArrayList<String> aceNames = new ArrayList<String>(5);
		aceNames.add("posType");
		aceNames.add("page");
		aceNames.add("posX");
		aceNames.add("posY");
		aceNames.add("key");
		return aceNames;
	}
	/** posType变量Getter */
	public int getPosType() {
		return posType_;
	}
	/** posType变量Setter */
	public void setPosType(int posType_) {
		this.posType_ = posType_;
	}
	/** page变量Getter */
	public String getPage() {
		return page_;
	}
	/** page变量Setter */
	public void setPage(String page_) {
		this.page_ = page_;
	}
	/** posX变量Getter */
	public double getPosX() {
		return posX_;
	}
	/** posX变量Setter */
	public void setPosX(double posX_) {
		this.posX_ = posX_;
	}
	/** posY变量Getter */
	public double getPosY() {
		return posY_;
	}
	/** posY变量Setter */
	public void setPosY(double posY_) {
		this.posY_ = posY_;
	}
	/** key变量Getter */
	public String getKey() {
		return key_;
	}
	/** key变量Setter */
	public void setKey(String key_) {
		this.key_ = key_;
	}

	/**
	 * get the size of struct.
	 * @return int
	 */
	@Override
	public int size() {
		// The constant 6 is the leading count byte plus one type tag for each of the five fields;
		// each value's own packed size is added on top.
		return 6
			+PackData.getSize(posType_)
			+PackData.getSize(page_)
			+PackData.getSize(posX_)
			+PackData.getSize(posY_)
			+PackData.getSize(key_);
	}

	/**
	 * pack self data to struct.
	 * @param packet PackData
	 */
	@Override
	public void packData(PackData packet) {
		// The first byte is the field count, which a reader compares against its own minimum of 5.
		packet.packByte((byte)5);
		packet.packByte((byte)2);
		packet.packInt(posType_);
		packet.packByte((byte)3);
		packet.packString(page_);
		packet.packByte((byte)7);
		packet.packDouble(posX_);
		packet.packByte((byte)7);
		packet.packDouble(posY_);
		packet.packByte((byte)3);
		packet.packString(key_);
		return ;
	}

	/**
	 * unpack data from struct to self.
	 * @param packet PackData
	 * @throws PackException
	 */
	@Override
	public void unpackData(PackData packet) throws PackException {
		byte length = packet.unpackByte();
		// A count below 5 means a required field is missing. A count byte over 127 reads as
		// negative in Java and is also rejected here.
		if(length < 5){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} else if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		posType_ = packet.unpackInt();
		if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		page_ = packet.unpackString();
		if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)7)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		posX_ = packet.unpackDouble();
		if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)7)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		posY_ = packet.unpackDouble();
		if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		key_ = packet.unpackString();
		// peekField is called once for each field beyond the five known ones, so a struct with
		// extra trailing fields is still accepted.
		for(int i = 5; i < length; i++) {
			packet.peekField();
		}
		return ;
	}

}
