/*
 * Holds the parameters for a publish request and converts them to and from the PackData binary
 * format. The parameters are a date range, type, title, file id, URL, count and a nested
 * TemplateParam. packData writes a field-count byte of 8 and then a type tag and value per field,
 * ending with the nested struct, which packs itself. size mirrors that layout, and unpackData
 * reads it back in order, handing the last field to TemplateParam.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class PublishParam implements PackStruct {
	protected String beginDate_; 
	protected String endDate_; 
	protected int type_; 
	protected String title_; 
	protected long fileId_; 
	protected String excelUrl_; 
	protected int count_; 
	/**
	 * Created in the constructor so size() and packData can call into it directly; unpackData also
	 * recreates it if it is null.
	 */
	protected TemplateParam params_; 
	
	public PublishParam () {
		params_ = new TemplateParam();
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(8);
		names.add("beginDate");
		names.add("endDate");
		names.add("type");
		names.add("title");
		names.add("fileId");
		names.add("excelUrl");
		names.add("count");
		names.add("params");
		return names;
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

	public int getType() {
		return type_;
	}
	
	public void setType(int type_) {
		this.type_ = type_;
	}

	public String getTitle() {
		return title_;
	}
	
	public void setTitle(String title_) {
		this.title_ = title_;
	}

	public long getFileId() {
		return fileId_;
	}
	
	public void setFileId(long fileId_) {
		this.fileId_ = fileId_;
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

	public TemplateParam getParams() {
		return params_;
	}
	
	public void setParams(TemplateParam params_) {
		this.params_ = params_;
	}	
			
	@Override
	public int size() {
		// field count byte plus one type byte per field
		int packSize = 9;
		packSize += PackData.getSize(beginDate_);
		packSize += PackData.getSize(endDate_);
		packSize += PackData.getSize(type_);
		packSize += PackData.getSize(title_);
		// Sized as a long, matching packLong in packData.
		packSize += PackData.getSize(fileId_);
		packSize += PackData.getSize(excelUrl_);
		packSize += PackData.getSize(count_);
		// The nested struct sizes its own contents; its struct tag is already among the 9 base
		// bytes.
		packSize += params_.size();
		return packSize;
	}

	@Override
	public void packData(PackData packData_) {
		byte fieldNum = 0;
		// Fixed at 8 because each field is always written, matching the 8 tags assumed in size().
		fieldNum = 8;
		packData_.packByte(fieldNum);
		
		packData_.packByte( (byte)3 );
		packData_.packString(beginDate_);
		packData_.packByte( (byte)3 );
		packData_.packString(endDate_);
		packData_.packByte( (byte)2 );
		packData_.packInt(type_);
		packData_.packByte( (byte)3 );
		packData_.packString(title_);
		packData_.packByte( (byte)2 );
		packData_.packLong(fileId_);
		packData_.packByte( (byte)3 );
		packData_.packString(excelUrl_);
		packData_.packByte( (byte)2 );
		packData_.packInt(count_);
		// This tag marks a nested struct, whose own field count and fields follow directly.
		packData_.packByte( (byte)6 );
		params_.packData(packData_);
	}

	@Override
	public void unpackData(PackData packData_) throws PackException {
		byte fieldNum = 0;
		fieldNum = packData_.unpackByte();
		// Fewer than 8 fields is rejected before reading, since each field below is required.
		if( fieldNum < 8 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
		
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
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)2 ) ) {
			type_ = packData_.unpackInt();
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
			// Read as a long though tagged the same as the int fields above, so field order fixes
			// the width.
			fileId_ = packData_.unpackLong();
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
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)6 ) ) {
			// Reuses an existing TemplateParam and fills it in place, creating one only when the
			// field is null.
			if( params_ == null ) params_ = new TemplateParam();
			params_.unpackData(packData_);
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		// Skips fields beyond the eighth so the stream lands after this record.
		for(int i = 8; i < fieldNum; ++i) packData_.peekField();
	}

}
