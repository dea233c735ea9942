/*
 * Represents one message tied to an account and a user, and packs it to and from PackData as seven
 * fields in declaration order. Each field is preceded by tag 3 for strings or tag 2 for longs.
 * size adds the count byte and seven tag bytes to the encoded values, and packData writes them in
 * that order. unpackData checks each tag and reads the fields back, failing on fewer than seven
 * fields and skipping any extras. direction is stored and sent as a long but exposed as an int
 * through its accessors.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

@SuppressWarnings("all")
public class OpenMessage implements PackStruct{

	protected String openId_;
	protected String uid_;
	protected long msgId_;
	protected String msgType_;
	/**
	 * Kept as a long so it travels with packLong and unpackLong; the accessors only move its low
	 * 32 bits.
	 */
	protected long direction_;
	protected String msgBody_;
	protected String notice_;

	public static ArrayList<String> names(){
		ArrayList<String> fieldNames = new ArrayList<String>(7);
		fieldNames.add("openId");
		fieldNames.add("uid");
		fieldNames.add("msgId");
		fieldNames.add("msgType");
		fieldNames.add("direction");
		fieldNames.add("msgBody");
		fieldNames.add("notice");
		return fieldNames;
	}

	public String getOpenId(){
		return openId_;
	}

	public void setOpenId(String openId) {
		this.openId_ = openId;
	}

	public String getUid(){
		return uid_;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	public long getMsgId(){
		return msgId_;
	}

	public void setMsgId(long msgId) {
		this.msgId_ = msgId;
	}

	public String getMsgType(){
		return msgType_;
	}

	public void setMsgType(String msgType) {
		this.msgType_ = msgType;
	}

	/**
	 * Masks to the low 32 bits and narrows, which returns exactly what setDirection stored. For
	 * example, setDirection(-1) keeps -1L, the mask gives 0xFFFFFFFFL, and the cast yields -1
	 * again. A value read off the wire that uses more than 32 bits loses its high half here.
	 */
	public int getDirection(){
		return (int)(direction_ & 0xFFFFFFFFL);
	}

	public void setDirection(int direction) {
		// The int widens with sign extension, so negative values are stored as negative longs.
		this.direction_ = direction;
	}

	public String getMsgBody(){
		return msgBody_;
	}

	public void setMsgBody(String msgBody) {
		this.msgBody_ = msgBody;
	}

	public String getNotice(){
		return notice_;
	}

	public void setNotice(String notice) {
		this.notice_ = notice;
	}

	public int size(){
		// 8 is the count byte plus one tag byte for each of the seven fields; direction_ is sized
		// as a long, matching packLong in packData.
		int __size = 8;
		__size += PackData.getSize(openId_);
		__size += PackData.getSize(uid_);
		__size += PackData.getSize(msgId_);
		__size += PackData.getSize(msgType_);
		__size += PackData.getSize(direction_);
		__size += PackData.getSize(msgBody_);
		__size += PackData.getSize(notice_);
		return __size;
	}

	public void packData(PackData __p) {
		__p.packByte((byte) 7);

		__p.packByte((byte) 3);
		__p.packString(openId_);

		__p.packByte((byte) 3);
		__p.packString(uid_);

		__p.packByte((byte) 2);
		__p.packLong(msgId_);

		__p.packByte((byte) 3);
		__p.packString(msgType_);

		__p.packByte((byte) 2);
		__p.packLong(direction_);

		__p.packByte((byte) 3);
		__p.packString(msgBody_);

		__p.packByte((byte) 3);
		__p.packString(notice_);
	}

	public void unpackData(PackData __p) throws PackException {
		byte __fieldNum = __p.unpackByte();
		// Fewer than 7 fields throws code 3 before anything is read; fields read before a later
		// tag mismatch keep their new values.
		if (__fieldNum < 7) throw new PackException(3,
			"PACK_LENGTH_ERROR");

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		openId_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		uid_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		msgId_ = (long) __p.unpackLong();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		msgType_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		// Read as a long even though callers see it as an int; the getter masks it back down.
		direction_ = (long) __p.unpackLong();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		msgBody_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		notice_ = __p.unpackString();

		// skip any fields beyond the known ones
		for(int __i = 0; __i < __fieldNum - 7; __i++){
			// One pass per appended field beyond the seven; for example, a count of 9 skips two.
			__p.peekField();
		}
	}

}
