/*
 * Holds the title, reference number and file list of an outgoing document and packs them as a
 * count byte of 3 followed by three tag-3 string fields, which unpackData reads back in the same
 * order.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentOutToInfo implements PackStruct{


	protected String title_;//标题
	protected String refNo_;//发文编号
	protected String files_;//文件列表

	public static ArrayList<String> names(){
	ArrayList<String>  _fieldsList = new ArrayList<String>(3);
	_fieldsList.add("title");
	_fieldsList.add("refNo");
	_fieldsList.add("files");
		return _fieldsList;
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
	public void setFiles(String files){
		this.files_=files;
	} 
	
	public String getFiles(){
		return this.files_;
	} 


	/**
	 * The 4 bytes cover the count byte and the three tag bytes; each string then adds the size
	 * PackData reports for it.
	 */
	public int size() {
		int _len = 4;
		_len += PackData.getSize(title_);_len += PackData.getSize(refNo_);_len += PackData.getSize(files_); 
		return _len;
	}
	
	public void packData(PackData _packBuf) {
		_packBuf.packByte((byte)3);
	_packBuf.packByte((byte)3);
	_packBuf.packString(title_);
	_packBuf.packByte((byte)3);
	_packBuf.packString(refNo_);
	_packBuf.packByte((byte)3);
	_packBuf.packString(files_);
	}

	/**
	 * Rejects a count below three with code 3 and a wrong tag with code 5; with a count of 5, the
	 * two trailing fields go to peekField after files_ is read.
	 */
	public void unpackData(PackData _packBuf) throws PackException {
		byte _rdFldNum = _packBuf.unpackByte();

		if (_rdFldNum < (byte)3)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)3))
			title_=_packBuf.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)3))
			refNo_=_packBuf.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)3))
			files_=_packBuf.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		for (byte i=(byte)3; i<_rdFldNum; i++)
			_packBuf.peekField();
	}
}
