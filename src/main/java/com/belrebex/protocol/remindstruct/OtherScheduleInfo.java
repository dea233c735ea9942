/*
 * Serializes a schedule entry of five numeric fields and a nested RAttachment to and from a
 * PackData stream. Unlike the other structs here it never trims fields: packData always writes a
 * count of 6 and all six tagged fields, and size adds them all up. The attachment is written and
 * read by handing the same PackData to RAttachment's own packData and unpackData after a tag byte
 * 6.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OtherScheduleInfo implements PackStruct {
	protected long wid_;
	protected int eventType_;
	protected int priority_;
	protected int remindType_;
	protected int benchType_;
	protected RAttachment attachment_;
	/**
	 * Only the attachment gets a value here; the five numbers start at 0. size and packData call
	 * into attachment_ directly, so it must be non-null when they run.
	 */
	public OtherScheduleInfo(){
		attachment_ = new RAttachment();
	}
	public static ArrayList<String> names() {
		ArrayList<String> arrayList = new ArrayList<>(6);
		arrayList.add("wid");
		arrayList.add("eventType");
		arrayList.add("priority");
		arrayList.add("remindType");
		arrayList.add("benchType");
		arrayList.add("attachment");
		return arrayList;
	}

	public long getWid() {
		return wid_;
	}
	
	public void setWid(long Wid) {
		wid_=Wid;
	}
	public int getEventType() {
		return eventType_;
	}
	
	public void setEventType(int EventType) {
		eventType_=EventType;
	}
	public int getPriority() {
		return priority_;
	}
	
	public void setPriority(int Priority) {
		priority_=Priority;
	}
	public int getRemindType() {
		return remindType_;
	}
	
	public void setRemindType(int RemindType) {
		remindType_=RemindType;
	}
	public int getBenchType() {
		return benchType_;
	}
	
	public void setBenchType(int BenchType) {
		benchType_=BenchType;
	}
	public RAttachment getAttachment() {
		return attachment_;
	}
	
	public void setAttachment(RAttachment Attachment) {
		attachment_=Attachment;
	}	
	@Override
	public int size() {
		int size = 0;
		// 2 is the count byte plus the wid tag; every other field adds one tag byte plus its size,
		// and the attachment's size comes from RAttachment itself.
		size += 2;
		size += PackData.getSize(wid_);
		size += 1;
		size += PackData.getSize(eventType_);
		size += 1;
		size += PackData.getSize(priority_);
		size += 1;
		size += PackData.getSize(remindType_);
		size += 1;
		size += PackData.getSize(benchType_);
		size += 1;
		size += attachment_.size();
		return size;
	}

	@Override
	public void packData(PackData data) {
		byte length = 6;
		data.packByte((byte)length);
		data.packByte((byte) 2);
		// wid is a long but shares tag 2 with the int fields, so the reader relies on position to
		// call unpackLong.
		data.packLong(wid_);
		data.packByte((byte) 2);
		data.packInt(eventType_);
		data.packByte((byte) 2);
		data.packInt(priority_);
		data.packByte((byte) 2);
		data.packInt(remindType_);
		data.packByte((byte) 2);
		data.packInt(benchType_);
		data.packByte((byte) 6);
		attachment_.packData(data);
	}

	@Override
	public void unpackData(PackData data) throws PackException {
		byte length = data.unpackByte();
		if (length < 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		wid_ = data.unpackLong();
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		eventType_ = data.unpackInt();
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		priority_ = data.unpackInt();
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		remindType_ = data.unpackInt();
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		benchType_ = data.unpackInt();
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// A null attachment, as left by setAttachment(null), is replaced before reading so
		// unpackData has an object to fill; the tag is checked first, so a mismatched tag throws
		// without creating one.
		if (attachment_ == null)
			attachment_ = new RAttachment();
		attachment_.unpackData(data);

		// skip unknown trailing fields
		while (length > 6){
			// One peekField call per count above 6.
			data.peekField();
			length --;
		}
	}

}
