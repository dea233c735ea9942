/*
 * Holds a preview record and converts it to and from the PackData binary format. The record has a
 * title, dates, total and real amounts as strings, two lists of nested money entries, a reminder
 * and a hide flag. packData writes a field-count byte and then, for each field, a type tag
 * followed by its value. size adds up exactly those bytes so a buffer can be sized before packing,
 * and unpackData reads the same order back. The hide flag is only written when true, which makes
 * the field count 9 or 10; readers accept 9 or more fields and skip any past the tenth.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class PreviewInfo implements PackStruct {
	protected String title_; 
	protected String publishDate_; 
	protected String beginDate_; 
	protected String endDate_; 
	protected String total_; 
	protected String real_; 
	/**
	 * Elements are packed as nested structs in list order; a null list goes on the wire as a
	 * single zero count in place of any elements.
	 */
	protected ArrayList<MoneySet> main_; 
	protected ArrayList<MoneyCo> others_; 
	protected String reminder_; 
	/**
	 * Defaults to false, and when false it is left off the wire entirely, so a reader that sees
	 * only 9 fields keeps its own value, which is false on a new instance.
	 */
	protected boolean ifHideReminder_; 
	
	public PreviewInfo () {
		ifHideReminder_ = false;
	}
	
	/**
	 * Field names in the same order packData writes them; a new list is built on each call.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(10);
		names.add("title");
		names.add("publishDate");
		names.add("beginDate");
		names.add("endDate");
		names.add("total");
		names.add("real");
		names.add("main");
		names.add("others");
		names.add("reminder");
		names.add("ifHideReminder");
		return names;
	}
	
	public String getTitle() {
		return title_;
	}
	
	public void setTitle(String title_) {
		this.title_ = title_;
	}

	public String getPublishDate() {
		return publishDate_;
	}
	
	public void setPublishDate(String publishDate_) {
		this.publishDate_ = publishDate_;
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

	public String getTotal() {
		return total_;
	}
	
	public void setTotal(String total_) {
		this.total_ = total_;
	}

	public String getReal() {
		return real_;
	}
	
	public void setReal(String real_) {
		this.real_ = real_;
	}

	public ArrayList<MoneySet> getMain() {
		return main_;
	}
	
	public void setMain(ArrayList<MoneySet> main_) {
		this.main_ = main_;
	}

	public ArrayList<MoneyCo> getOthers() {
		return others_;
	}
	
	public void setOthers(ArrayList<MoneyCo> others_) {
		this.others_ = others_;
	}

	public String getReminder() {
		return reminder_;
	}
	
	public void setReminder(String reminder_) {
		this.reminder_ = reminder_;
	}

	public boolean getIfHideReminder() {
		return ifHideReminder_;
	}
	
	public void setIfHideReminder(boolean ifHideReminder_) {
		this.ifHideReminder_ = ifHideReminder_;
	}	
			
	@Override
	public int size() {
		// Must pick the same count that packData picks, since the two extra bytes added at the end
		// depend on it.
		byte fieldNum = (ifHideReminder_ == false) ? (byte)9 : (byte)10;
		// field count byte, one type byte per field, and the extra element-type bytes of the two lists
		int packSize = 12;
		packSize += PackData.getSize(title_);
		packSize += PackData.getSize(publishDate_);
		packSize += PackData.getSize(beginDate_);
		packSize += PackData.getSize(endDate_);
		packSize += PackData.getSize(total_);
		packSize += PackData.getSize(real_);
		
		// A null list costs one byte, matching the single zero byte packData writes for it; a
		// non-null list costs its count plus each element's own size.
		if(main_ == null) {
			packSize += 1;
		}
		else {
			packSize += PackData.getSize(main_.size());
			for( int i = 0; i < main_.size(); i++ ) {
				packSize += main_.get(i).size();
			}
		}
		
		if(others_ == null) {
			packSize += 1;
		}
		else {
			packSize += PackData.getSize(others_.size());
			for( int i = 0; i < others_.size(); i++ ) {
				packSize += others_.get(i).size();
			}
		}
		
		packSize += PackData.getSize(reminder_);		
		
		// The tenth field adds its type tag and one value byte, so a preview with the flag true is
		// 2 bytes larger than the same preview with it false.
		if(fieldNum != 9) packSize += 2;
		return packSize;
	}

	@Override
	public void packData(PackData packData_) {
		byte fieldNum = 0;
		fieldNum = (ifHideReminder_ == false) ? (byte)9 : (byte)10;
		// The count byte comes first so a reader knows how many tagged fields follow.
		packData_.packByte(fieldNum);
		
		packData_.packByte( (byte)3 );
		packData_.packString(title_);
		packData_.packByte( (byte)3 );
		packData_.packString(publishDate_);
		packData_.packByte( (byte)3 );
		packData_.packString(beginDate_);
		packData_.packByte( (byte)3 );
		packData_.packString(endDate_);
		packData_.packByte( (byte)3 );
		packData_.packString(total_);
		packData_.packByte( (byte)3 );
		packData_.packString(real_);
		// A list field carries the list tag and then the element tag before its count, which is
		// why the base size includes two extra bytes for the two lists.
		packData_.packByte( (byte)4 );
		packData_.packByte( (byte)6 );
		// Null is written as one zero byte rather than through packInt; size() charges exactly one
		// byte for this case.
		if(main_ == null) {
			packData_.packByte((byte)0);
		}
		else {
			packData_.packInt(main_.size());
			for( int i = 0; i < main_.size(); i++ ) {
				main_.get(i).packData(packData_);
			}
		}
		packData_.packByte( (byte)4 );
		packData_.packByte( (byte)6 );
		if(others_ == null) {
			packData_.packByte((byte)0);
		}
		else {
			packData_.packInt(others_.size());
			for( int i = 0; i < others_.size(); i++ ) {
				others_.get(i).packData(packData_);
			}
		}
		packData_.packByte( (byte)3 );
		packData_.packString(reminder_);
		// The flag is written only when true, so the field count alone tells a reader whether it
		// follows.
		if(fieldNum != 9) {
			packData_.packByte( (byte)1 );
			packData_.packBool(ifHideReminder_);
		}
	}

	@Override
	public void unpackData(PackData packData_) throws PackException {
		byte fieldNum = 0;
		fieldNum = packData_.unpackByte();
		// Fewer than 9 fields means a required field is missing, so the record is rejected before
		// anything is read.
		if( fieldNum < 9 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
		int tmpValue = 0;
		
		// Each field's tag is checked against the expected type before its value is read; a
		// mismatch throws, and fields read before it have already been overwritten.
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)3 ) ) {
			title_ = packData_.unpackString();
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
			total_ = packData_.unpackString();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)3 ) ) {
			real_ = packData_.unpackString();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)4 ) ) {
			tmpValue = packData_.unpackInt();
			// Counts above 10485760 or below zero are rejected before any allocation, which bounds
			// the capacity a corrupt count can request.
			if( tmpValue > 10485760 || tmpValue < 0 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
			// A zero count allocates nothing, so main_ keeps its previous value, null on a fresh
			// instance, rather than becoming an empty list.
			if( tmpValue > 0 ) main_ = new ArrayList<MoneySet>(tmpValue);
			MoneySet tmpMoneySet = null;
			for( int i = 0; i < tmpValue; i++ ) {
				tmpMoneySet = new MoneySet();
				tmpMoneySet.unpackData(packData_);
				main_.add(tmpMoneySet);
			}
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)4 ) ) {
			tmpValue = packData_.unpackInt();
			if( tmpValue > 10485760 || tmpValue < 0 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
			// Same bounds and zero-count rule as for main_: with a count of 0, others_ is left as
			// it was.
			if( tmpValue > 0 ) others_ = new ArrayList<MoneyCo>(tmpValue);
			MoneyCo tmpMoneyCo = null;
			for( int i = 0; i < tmpValue; i++ ) {
				tmpMoneyCo = new MoneyCo();
				tmpMoneyCo.unpackData(packData_);
				others_.add(tmpMoneyCo);
			}
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)3 ) ) {
			reminder_ = packData_.unpackString();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		// The flag is present only when the writer sent at least 10 fields; otherwise
		// ifHideReminder_ keeps its current value.
		if(fieldNum >= 10) {
			if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)1 ) ) {
				ifHideReminder_ = packData_.unpackBool();
			}
			else {
				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
			}
		}
		// Steps over any fields past the tenth with peekField so the stream is positioned after
		// this record.
		for(int i = 10; i < fieldNum; ++i) packData_.peekField();
	}

}
