/*
 * Carries the basic record of a document passed to a reader, with nine required fields followed by
 * the optional type_ and operTime_, and converts it to and from PackData. size and packData
 * compute the same field count. They leave operTime_ off when it is 0, and type_ as well when it
 * is also 1. unpackData restores whatever was sent, in the same order, and keeps the existing
 * values for fields not sent. Every value follows a tag byte, 2 before longs and ints and 3 before
 * strings, in the order of names.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentPassBasic implements PackStruct{


	protected long id_;//标识
	protected String title_;//标题
	protected String refNo_;//发文编号
	protected String createUid_;//创建人ID
	protected String createName_;//创建人名字
	protected long createTime_;//创建时间
	protected int status_;//状态
	protected long passTime_;//呈送时间
	protected long readTime_;//阅读时间
	/**
	 * The defaults 1 and 0 are the values size and packData treat as absent; reading a nine-field
	 * record leaves type_ as the object held it, which is 1 for a new one.
	 */
	protected int type_=1;//类型
	protected long operTime_=0;//操作时间

	public static ArrayList<String> names(){
	ArrayList<String>  _fieldsList = new ArrayList<String>(11);
	_fieldsList.add("id");
	_fieldsList.add("title");
	_fieldsList.add("refNo");
	_fieldsList.add("createUid");
	_fieldsList.add("createName");
	_fieldsList.add("createTime");
	_fieldsList.add("status");
	_fieldsList.add("passTime");
	_fieldsList.add("readTime");
	_fieldsList.add("type");
	_fieldsList.add("operTime");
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
	public void setCreateUid(String createUid){
		this.createUid_=createUid;
	} 
	
	public String getCreateUid(){
		return this.createUid_;
	} 
	public void setCreateName(String createName){
		this.createName_=createName;
	} 
	
	public String getCreateName(){
		return this.createName_;
	} 
	public void setCreateTime(long createTime){
		this.createTime_=createTime;
	} 
	
	public long getCreateTime(){
		return this.createTime_;
	} 
	public void setStatus(int status){
		this.status_=status;
	} 
	
	public int getStatus(){
		return this.status_;
	} 
	public void setPassTime(long passTime){
		this.passTime_=passTime;
	} 
	
	public long getPassTime(){
		return this.passTime_;
	} 
	public void setReadTime(long readTime){
		this.readTime_=readTime;
	} 
	
	public long getReadTime(){
		return this.readTime_;
	} 
	public void setType(int type){
		this.type_=type;
	} 
	
	public int getType(){
		return this.type_;
	} 
	public void setOperTime(long operTime){
		this.operTime_=operTime;
	} 
	
	public long getOperTime(){
		return this.operTime_;
	} 


	/**
	 * Yields 9, 10 or 11. A non-zero operTime_ forces 11 even when type_ is 1, while type_ 2 with
	 * operTime_ 0 gives 10, so type_ is sent and operTime_ omitted.
	 */
	public int size() {
		// trailing optional fields holding default values are left out
		byte _flds=11;if(operTime_==0L){_flds=10;if(type_==1)_flds=9;}
		
		// The 10 bytes cover the count byte and the nine tags of the required fields; each
		// optional field sent adds its own tag byte and value size.
		int _len = 10;
		_len += PackData.getSize(id_);_len += PackData.getSize(title_);_len += PackData.getSize(refNo_);_len += PackData.getSize(createUid_);_len += PackData.getSize(createName_);_len += PackData.getSize(createTime_);_len += PackData.getSize(status_);_len += PackData.getSize(passTime_);_len += PackData.getSize(readTime_);
		if (_flds!=(byte)9){_len+=1+PackData.getSize(type_);
		if (_flds!=(byte)10)_len+=1+PackData.getSize(operTime_);
		}
		return _len;
	}
	
	/**
	 * Computes the count exactly as size does, so both agree on which fields are included; type_
	 * is written whenever operTime_ is, since a middle field cannot be skipped.
	 */
	public void packData(PackData _packBuf) {
		byte _flds=11;if(operTime_==0L){_flds=10;if(type_==1)_flds=9;}
		
		_packBuf.packByte((byte)_flds);
	_packBuf.packByte((byte)2);
	_packBuf.packLong(id_);
	_packBuf.packByte((byte)3);
	_packBuf.packString(title_);
	_packBuf.packByte((byte)3);
	_packBuf.packString(refNo_);
	_packBuf.packByte((byte)3);
	_packBuf.packString(createUid_);
	_packBuf.packByte((byte)3);
	_packBuf.packString(createName_);
	_packBuf.packByte((byte)2);
	_packBuf.packLong(createTime_);
	_packBuf.packByte((byte)2);
	_packBuf.packInt(status_);
	_packBuf.packByte((byte)2);
	_packBuf.packLong(passTime_);
	_packBuf.packByte((byte)2);
	_packBuf.packLong(readTime_);
	if (_flds!=(byte)9){
	_packBuf.packByte((byte)2);
	_packBuf.packInt(type_);
		if (_flds!=(byte)10){
	_packBuf.packByte((byte)2);
	_packBuf.packLong(operTime_);
		}
	}
	}

	/**
	 * Requires at least nine fields, failing with code 3 below that and code 5 on any tag
	 * mismatch; type_ is read only when the count is 10 or more, and operTime_ only at 11 or more.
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
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)3))
			createUid_=_packBuf.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)3))
			createName_=_packBuf.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			createTime_=_packBuf.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			status_=_packBuf.unpackInt();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			passTime_=_packBuf.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			readTime_=_packBuf.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (_rdFldNum >= (byte)10){
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			type_=_packBuf.unpackInt();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (_rdFldNum >= (byte)11){
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			operTime_=_packBuf.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		}
		// Any fields past the eleventh are passed to peekField, so a longer record still loads.
		for (byte i=(byte)11; i<_rdFldNum; i++)
			_packBuf.peekField();
	}
}
