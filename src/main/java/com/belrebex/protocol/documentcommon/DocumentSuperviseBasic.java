/*
 * Holds four long, two int and six String fields and converts them to and from a PackData stream.
 * packData writes the count 12, then each field as a tag byte and its value. size() counts those
 * bytes without writing them, and unpackData reads them back in the same fixed order, checking
 * each tag against the expected one. No field is optional, so a message with fewer than twelve
 * fields is rejected, and peekField is called once for each field past the twelfth.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentSuperviseBasic implements PackStruct{
	/**
	 * Order here matches packData and unpackData; a field is identified by its position, not its
	 * name.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(12);
		names.add("id");
		names.add("title");
		names.add("refNo");
		names.add("type");
		names.add("createUid");
		names.add("createName");
		names.add("createTime");
		names.add("status");
		names.add("doingUid");
		names.add("doingName");
		names.add("dealDuration");
		names.add("superviseTime");
		return names;
	}
	
	/**
	 * Long fields carry tag 2 just like the int fields, so the tag does not tell int from long;
	 * unpackData relies on position to choose unpackLong or unpackInt.
	 */
	protected long id_;
	protected String title_;
	protected String refNo_;
	protected int type_;
	protected String createUid_;
	protected String createName_;
	protected long createTime_;
	protected int status_;
	protected String doingUid_;
	protected String doingName_;
	protected long dealDuration_;
	protected long superviseTime_;
	
	public long getId() {
		return this.id_;
	}
	
	public void setId(long id) {
		this.id_ = id;
	}
	
	public String getTitle() {
		return this.title_;
	}
	
	public void setTitle(String title) {
		this.title_ = title;
	}
	
	public String getRefNo() {
		return this.refNo_;
	}
	
	public void setRefNo(String refNo) {
		this.refNo_ = refNo;
	}
	
	public int getType() {
		return this.type_;
	}
	
	public void setType(int type) {
		this.type_ = type;
	}
	
	public String getCreateUid() {
		return this.createUid_;
	}
	
	public void setCreateUid(String createUid) {
		this.createUid_ = createUid;
	}
	
	public String getCreateName() {
		return this.createName_;
	}
	
	public void setCreateName(String createName) {
		this.createName_ = createName;
	}
	
	public long getCreateTime() {
		return this.createTime_;
	}
	
	public void setCreateTime(long createTime) {
		this.createTime_ = createTime;
	}
	
	public int getStatus() {
		return this.status_;
	}
	
	public void setStatus(int status) {
		this.status_ = status;
	}
	
	public String getDoingUid() {
		return this.doingUid_;
	}
	
	public void setDoingUid(String doingUid) {
		this.doingUid_ = doingUid;
	}
	
	public String getDoingName() {
		return this.doingName_;
	}
	
	public void setDoingName(String doingName) {
		this.doingName_ = doingName;
	}
	
	public long getDealDuration() {
		return this.dealDuration_;
	}
	
	public void setDealDuration(long dealDuration) {
		this.dealDuration_ = dealDuration;
	}
	
	public long getSuperviseTime() {
		return this.superviseTime_;
	}
	
	public void setSuperviseTime(long superviseTime) {
		this.superviseTime_ = superviseTime;
	}
	
	/**
	 * Base 13 is the count byte plus one tag byte for each of the twelve fields. Each value's size
	 * comes from the PackData.getSize overload chosen by the field's declared type: int, long or
	 * String.
	 */
	public int size() {
		int length = 13
			+ PackData.getSize(this.id_)
			+ PackData.getSize(this.title_)
			+ PackData.getSize(this.refNo_)
			+ PackData.getSize(this.type_)
			+ PackData.getSize(this.createUid_)
			+ PackData.getSize(this.createName_)
			+ PackData.getSize(this.createTime_)
			+ PackData.getSize(this.status_)
			+ PackData.getSize(this.doingUid_)
			+ PackData.getSize(this.doingName_)
			+ PackData.getSize(this.dealDuration_)
			+ PackData.getSize(this.superviseTime_);
		
		return length;
	}
	
	/**
	 * Keep this order in step with names(), size() and unpackData, since no field names are
	 * written.
	 */
	public void packData(PackData pack) {
		byte fieldNum = 12;
		
		// Always 12, the minimum that unpackData accepts.
		pack.packByte(fieldNum);

		pack.packByte((byte) 2);
		pack.packLong(this.id_);
		pack.packByte((byte) 3);
		pack.packString(this.title_);
		pack.packByte((byte) 3);
		pack.packString(this.refNo_);
		pack.packByte((byte) 2);
		pack.packInt(this.type_);
		pack.packByte((byte) 3);
		pack.packString(this.createUid_);
		pack.packByte((byte) 3);
		pack.packString(this.createName_);
		pack.packByte((byte) 2);
		pack.packLong(this.createTime_);
		pack.packByte((byte) 2);
		pack.packInt(this.status_);
		pack.packByte((byte) 3);
		pack.packString(this.doingUid_);
		pack.packByte((byte) 3);
		pack.packString(this.doingName_);
		pack.packByte((byte) 2);
		pack.packLong(this.dealDuration_);
		pack.packByte((byte) 2);
		pack.packLong(this.superviseTime_);
	}
	
	/**
	 * Fields are read strictly in order; a tag mismatch throws PackException code 5, and the
	 * fields read before it keep their new values.
	 */
	public void unpackData(PackData pack) throws PackException {
		byte fieldNum = pack.unpackByte();
		// Checking the count first makes a short message fail before any field is overwritten.
		if (fieldNum < 12) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		byte type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Tag 2 is checked, but the value is read with unpackLong to match packData's packLong for
		// this position.
		this.id_ = pack.unpackLong();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.title_ = pack.unpackString();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.refNo_ = pack.unpackString();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.type_ = pack.unpackInt();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.createUid_ = pack.unpackString();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.createName_ = pack.unpackString();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.createTime_ = pack.unpackLong();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.status_ = pack.unpackInt();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.doingUid_ = pack.unpackString();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.doingName_ = pack.unpackString();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.dealDuration_ = pack.unpackLong();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.superviseTime_ = pack.unpackLong();
		
		// With fieldNum 14, peekField is called twice, once for each field past the twelfth.
		for (int i=12; i<fieldNum; i++) {
			pack.peekField();
		}
	}
}
