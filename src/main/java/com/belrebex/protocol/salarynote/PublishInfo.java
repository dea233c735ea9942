/*
 * Carries one publish record and moves it to and from the PackData binary format. The record holds
 * an id, dates, publisher, title, type, file name and URL, counts, status and two flags. packData
 * writes a field-count byte of 15 and then each field as a type tag and value. size adds up those
 * same bytes in advance, and unpackData reads them back in the same fixed order. Reading requires
 * at least 15 fields, checks each tag and skips any fields beyond the fifteenth.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class PublishInfo implements PackStruct {
	/**
	 * Packed as a long under the same tag as the int fields, so only its position tells a reader
	 * to read it as a long.
	 */
	protected long publishId_; 
	protected String publishDate_; 
	protected String publisher_; 
	protected String beginDate_; 
	protected String endDate_; 
	protected String title_; 
	protected int type_; 
	protected String fileName_; 
	protected String excelUrl_; 
	protected int count_; 
	protected int status_; 
	protected boolean ifSendSms_; 
	protected int readCount_; 
	protected int unreadCount_; 
	protected boolean isOwner_; 
	
	public PublishInfo () {
	}
	
	/**
	 * Names follow pack order; the eighth, file_name, is spelled differently from its getter and
	 * setter.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(15);
		names.add("publishId");
		names.add("publishDate");
		names.add("publisher");
		names.add("beginDate");
		names.add("endDate");
		names.add("title");
		names.add("type");
		names.add("file_name");
		names.add("excelUrl");
		names.add("count");
		names.add("status");
		names.add("ifSendSms");
		names.add("readCount");
		names.add("unreadCount");
		names.add("isOwner");
		return names;
	}
	
	public long getPublishId() {
		return publishId_;
	}
	
	public void setPublishId(long publishId_) {
		this.publishId_ = publishId_;
	}

	public String getPublishDate() {
		return publishDate_;
	}
	
	public void setPublishDate(String publishDate_) {
		this.publishDate_ = publishDate_;
	}

	public String getPublisher() {
		return publisher_;
	}
	
	public void setPublisher(String publisher_) {
		this.publisher_ = publisher_;
	}

	public String getBeginDate() {
		return beginDate_;
	}
	
	public void setBeginDate(String beginDate_) {
		this.beginDate_ = beginDate_;
	}

	public String getEndDate() {
		return endDate_;
	}
	
	public void setEndDate(String endDate_) {
		this.endDate_ = endDate_;
	}

	public String getTitle() {
		return title_;
	}
	
	public void setTitle(String title_) {
		this.title_ = title_;
	}

	public int getType() {
		return type_;
	}
	
	public void setType(int type_) {
		this.type_ = type_;
	}

	public String getFileName() {
		return fileName_;
	}
	
	public void setFileName(String fileName_) {
		this.fileName_ = fileName_;
	}

	public String getExcelUrl() {
		return excelUrl_;
	}
	
	public void setExcelUrl(String excelUrl_) {
		this.excelUrl_ = excelUrl_;
	}

	public int getCount() {
		return count_;
	}
	
	public void setCount(int count_) {
		this.count_ = count_;
	}

	public int getStatus() {
		return status_;
	}
	
	public void setStatus(int status_) {
		this.status_ = status_;
	}

	public boolean getIfSendSms() {
		return ifSendSms_;
	}
	
	public void setIfSendSms(boolean ifSendSms_) {
		this.ifSendSms_ = ifSendSms_;
	}

	public int getReadCount() {
		return readCount_;
	}
	
	public void setReadCount(int readCount_) {
		this.readCount_ = readCount_;
	}

	public int getUnreadCount() {
		return unreadCount_;
	}
	
	public void setUnreadCount(int unreadCount_) {
		this.unreadCount_ = unreadCount_;
	}

	public boolean getIsOwner() {
		return isOwner_;
	}
	
	public void setIsOwner(boolean isOwner_) {
		this.isOwner_ = isOwner_;
	}	
			
	@Override
	public int size() {
		// field count byte, one type byte per field, and the two boolean values
		int packSize = 18;
		// Worked base: 1 count byte plus 15 tags plus 2 bool value bytes gives 18, which is why
		// neither boolean gets a getSize call here; adding a field means raising that base as well
		// as packing it.
		packSize += PackData.getSize(publishId_);
		packSize += PackData.getSize(publishDate_);
		packSize += PackData.getSize(publisher_);
		packSize += PackData.getSize(beginDate_);
		packSize += PackData.getSize(endDate_);
		packSize += PackData.getSize(title_);
		packSize += PackData.getSize(type_);
		packSize += PackData.getSize(fileName_);
		packSize += PackData.getSize(excelUrl_);
		packSize += PackData.getSize(count_);
		packSize += PackData.getSize(status_);
		packSize += PackData.getSize(readCount_);
		packSize += PackData.getSize(unreadCount_);
		return packSize;
	}

	@Override
	public void packData(PackData packData_) {
		byte fieldNum = 0;
		// Fixed at 15 because each field is always written; it must equal the number of tag and
		// value pairs below and the tag count built into size().
		fieldNum = 15;
		packData_.packByte(fieldNum);
		
		// This order is the wire layout: unpackData reads the fields back in exactly this sequence
		// and names() lists them the same way.
		packData_.packByte( (byte)2 );
		packData_.packLong(publishId_);
		packData_.packByte( (byte)3 );
		packData_.packString(publishDate_);
		packData_.packByte( (byte)3 );
		packData_.packString(publisher_);
		packData_.packByte( (byte)3 );
		packData_.packString(beginDate_);
		packData_.packByte( (byte)3 );
		packData_.packString(endDate_);
		packData_.packByte( (byte)3 );
		packData_.packString(title_);
		packData_.packByte( (byte)2 );
		packData_.packInt(type_);
		packData_.packByte( (byte)3 );
		packData_.packString(fileName_);
		packData_.packByte( (byte)3 );
		packData_.packString(excelUrl_);
		packData_.packByte( (byte)2 );
		packData_.packInt(count_);
		packData_.packByte( (byte)2 );
		packData_.packInt(status_);
		// Booleans go under their own tag with one value byte each, the two bytes already counted
		// in size()'s base.
		packData_.packByte( (byte)1 );
		packData_.packBool(ifSendSms_);
		packData_.packByte( (byte)2 );
		packData_.packInt(readCount_);
		packData_.packByte( (byte)2 );
		packData_.packInt(unreadCount_);
		packData_.packByte( (byte)1 );
		packData_.packBool(isOwner_);
	}

	@Override
	public void unpackData(PackData packData_) throws PackException {
		byte fieldNum = 0;
		fieldNum = packData_.unpackByte();
		// A writer that sent fewer than 15 fields is rejected outright, since all 15 are read
		// unconditionally below.
		if( fieldNum < 15 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
		
		// Each field checks its tag before reading; any mismatch throws partway through, so fields
		// read earlier have already been replaced.
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)2 ) ) {
			// Read as a long here, while the other fields with the same tag below are read as
			// ints, so position alone decides the width.
			publishId_ = packData_.unpackLong();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)3 ) ) {
			publishDate_ = packData_.unpackString();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)3 ) ) {
			publisher_ = packData_.unpackString();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)3 ) ) {
			beginDate_ = packData_.unpackString();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)3 ) ) {
			endDate_ = packData_.unpackString();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)3 ) ) {
			title_ = packData_.unpackString();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)2 ) ) {
			// An int read in the slot packData fills with packInt; swapping the order of these
			// blocks would shift every later field.
			type_ = packData_.unpackInt();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)3 ) ) {
			fileName_ = packData_.unpackString();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)3 ) ) {
			excelUrl_ = packData_.unpackString();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)2 ) ) {
			count_ = packData_.unpackInt();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)2 ) ) {
			status_ = packData_.unpackInt();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)1 ) ) {
			ifSendSms_ = packData_.unpackBool();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)2 ) ) {
			readCount_ = packData_.unpackInt();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)2 ) ) {
			unreadCount_ = packData_.unpackInt();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		// The last known field; after it the reader is at the end of what packData writes.
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)1 ) ) {
			isOwner_ = packData_.unpackBool();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		// Any extra fields past the fifteenth are stepped over with peekField so the stream ends
		// up after this record.
		for(int i = 15; i < fieldNum; ++i) packData_.peekField();
	}

}
