/*
 * Carries one outgoing-document record of nine fields and converts it to and from the PackData
 * byte stream. packData writes a count byte of 9, then for each field a tag byte followed by the
 * value, with tag 2 before the longs and the int and tag 3 before the strings. size predicts the
 * byte total from the same fields, and unpackData reads the layout back in the same order. names
 * lists the fields in that order, so names, size, packData and unpackData must change together
 * when a field is added or moved.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentOutToBasic implements PackStruct{


	protected long id_;//标识
	protected String title_;//标题
	protected String refNo_;//发文编号
	protected int status_;//状态
	protected long fromOrgId_;//发文机构ID
	protected String fromOrgName_;//发文机构名称
	protected long sendTime_;//发文时间
	protected long signTime_;//签收时间
	protected long backTime_;//回退时间

	/**
	 * Builds a new list on each call, so a caller may modify it; the order matches the wire order
	 * used by packData and unpackData.
	 */
	public static ArrayList<String> names(){
	ArrayList<String>  _fieldsList = new ArrayList<String>(9);
	_fieldsList.add("id");
	_fieldsList.add("title");
	_fieldsList.add("refNo");
	_fieldsList.add("status");
	_fieldsList.add("fromOrgId");
	_fieldsList.add("fromOrgName");
	_fieldsList.add("sendTime");
	_fieldsList.add("signTime");
	_fieldsList.add("backTime");
		return _fieldsList;
		}
	
	public void setId(long id){
		this.id_=id;
	} 
	
	public long getId(){
		return this.id_;
	} 
	public void setTitle(String title){
		this.title_=title;
	} 
	
	public String getTitle(){
		return this.title_;
	} 
	public void setRefNo(String refNo){
		this.refNo_=refNo;
	} 
	
	public String getRefNo(){
		return this.refNo_;
	} 
	public void setStatus(int status){
		this.status_=status;
	} 
	
	public int getStatus(){
		return this.status_;
	} 
	public void setFromOrgId(long fromOrgId){
		this.fromOrgId_=fromOrgId;
	} 
	
	public long getFromOrgId(){
		return this.fromOrgId_;
	} 
	public void setFromOrgName(String fromOrgName){
		this.fromOrgName_=fromOrgName;
	} 
	
	public String getFromOrgName(){
		return this.fromOrgName_;
	} 
	public void setSendTime(long sendTime){
		this.sendTime_=sendTime;
	} 
	
	public long getSendTime(){
		return this.sendTime_;
	} 
	public void setSignTime(long signTime){
		this.signTime_=signTime;
	} 
	
	public long getSignTime(){
		return this.signTime_;
	} 
	public void setBackTime(long backTime){
		this.backTime_=backTime;
	} 
	
	public long getBackTime(){
		return this.backTime_;
	} 


	/**
	 * Starts at 10 bytes, one for the field count and one tag for each of the nine fields, then
	 * adds the value size PackData reports for each field.
	 */
	public int size() {
		int _len = 10;
		_len += PackData.getSize(id_);_len += PackData.getSize(title_);_len += PackData.getSize(refNo_);_len += PackData.getSize(status_);_len += PackData.getSize(fromOrgId_);_len += PackData.getSize(fromOrgName_);_len += PackData.getSize(sendTime_);_len += PackData.getSize(signTime_);_len += PackData.getSize(backTime_); 
		return _len;
	}
	
	/**
	 * The count byte comes first and every value follows its tag; unpackData checks those tags in
	 * exactly this order, so reordering here breaks reading.
	 */
	public void packData(PackData _packBuf) {
		_packBuf.packByte((byte)9);
	_packBuf.packByte((byte)2);
	_packBuf.packLong(id_);
	_packBuf.packByte((byte)3);
	_packBuf.packString(title_);
	_packBuf.packByte((byte)3);
	_packBuf.packString(refNo_);
	_packBuf.packByte((byte)2);
	_packBuf.packInt(status_);
	_packBuf.packByte((byte)2);
	_packBuf.packLong(fromOrgId_);
	_packBuf.packByte((byte)3);
	_packBuf.packString(fromOrgName_);
	_packBuf.packByte((byte)2);
	_packBuf.packLong(sendTime_);
	_packBuf.packByte((byte)2);
	_packBuf.packLong(signTime_);
	_packBuf.packByte((byte)2);
	_packBuf.packLong(backTime_);
	}

	/**
	 * Fails with PackException code 3 when the count is below nine and code 5 when a field's tag
	 * does not match the expected type. Fields read before a failure keep their new values.
	 */
	public void unpackData(PackData _packBuf) throws PackException {
		byte _rdFldNum = _packBuf.unpackByte();

		if (_rdFldNum < (byte)9)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			id_=_packBuf.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)3))
			title_=_packBuf.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)3))
			refNo_=_packBuf.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			status_=_packBuf.unpackInt();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			fromOrgId_=_packBuf.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)3))
			fromOrgName_=_packBuf.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			sendTime_=_packBuf.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			signTime_=_packBuf.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			backTime_=_packBuf.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// A count above nine means extra fields were written; peekField runs once for each of them
		// after the nine known ones, so the record is not rejected.
		for (byte i=(byte)9; i<_rdFldNum; i++)
			_packBuf.peekField();
	}
}
