/*
 * Holds the request fields for a paged track query and converts them to and from the packer's
 * tagged binary form. packData writes a field count byte, then each field as a one-byte type tag
 * (2 for numbers, 3 for uid) followed by its value. size totals the same bytes, and unpackData
 * reads them back in the same order. The first four fields are always sent, while type_,
 * startTime_ and endTime_ can be dropped from the end when they are zero.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TrackParam implements PackStruct{

	protected long orgId_;
	protected String uid_;
	protected int pageIndex_;
	protected int pageSize_;
	/**
	 * The optional fields default to zero, which is what lets packData leave them off.
	 */
	protected int type_ = (int)0;
	protected long startTime_ = (long)0l;
	protected long endTime_ = (long)0l;

	/**
	 * Returns a new list on each call, with names in the order the fields are written.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("orgId");
		fields.add("uid");
		fields.add("pageIndex");
		fields.add("pageSize");
		fields.add("type");
		fields.add("start_time");
		fields.add("end_time");
		return fields;
	}
	/**
	 * this method to get org_id
	 */
	public long getOrgId(){
		return orgId_;
	}
	/**
	 * this method to set org_id
	 */
	public void setOrgId( long orgId_ ){
		this.orgId_ = orgId_;
	}
	/**
	 * this method to get uid
	 */
	public String getUid(){
		return uid_;
	}
	/**
	 * this method to set uid
	 */
	public void setUid( String uid_ ){
		this.uid_ = uid_;
	}
	/**
	 * this method to get page_index
	 */
	public int getPageIndex(){
		return pageIndex_;
	}
	/**
	 * this method to set page_index
	 */
	public void setPageIndex( int pageIndex_ ){
		this.pageIndex_ = pageIndex_;
	}
	/**
	 * this method to get page_size
	 */
	public int getPageSize(){
		return pageSize_;
	}
	/**
	 * this method to set page_size
	 */
	public void setPageSize( int pageSize_ ){
		this.pageSize_ = pageSize_;
	}
	/**
	 * this method to get type
	 */
	public int getType(){
		return type_;
	}
	/**
	 * this method to set type
	 */
	public void setType( int type_ ){
		this.type_ = type_;
	}
	/**
	 * this method to get start_time
	 */
	public long getStartTime(){
		return startTime_;
	}
	/**
	 * this method to set start_time
	 */
	public void setStartTime( long startTime_ ){
		this.startTime_ = startTime_;
	}
	/**
	 * this method to get end_time
	 */
	public long getEndTime(){
		return endTime_;
	}
	/**
	 * this method to set end_time
	 */
	public void setEndTime( long endTime_ ){
		this.endTime_ = endTime_;
	}
	@Override
	public int size(){
		// Must match packData's count. The count starts at 6. When endTime_ is zero, a zero
		// startTime_ lowers it to 5, and a zero type_ as well lowers it to 4; a nonzero endTime_
		// sets it to 7. For example, startTime_=5 with endTime_=0 keeps 6, so type_ is written
		// even when it is zero.
		byte fieldNum = 6;
		if(this.endTime_ == 0){
			if(this.startTime_ == 0){
				fieldNum--;
				if(this.type_ == 0){
					fieldNum--;
				}
			}
		}else{
			fieldNum = 7;
		}
		int packSize = 0;
		// The first 1 is the field count byte; each field adds one tag byte plus the size of its
		// value.
		packSize += 1 + 1 + PackData.getSize(orgId_);
		packSize += 1 + PackData.getSize(uid_);
		packSize += 1 + PackData.getSize(pageIndex_);
		packSize += 1 + PackData.getSize(pageSize_);
		// Each nested level adds one field, so a count of 4 ends at pageSize_ and a count of 7
		// also covers endTime_.
		if(fieldNum != 4){
			packSize += 1 + PackData.getSize(type_);
			if(fieldNum != 5){
				packSize += 1 + PackData.getSize(startTime_);
				if(fieldNum != 6){
					packSize += 1 + PackData.getSize(endTime_);
				}
			}
		}
		return packSize;
	}
	@Override
	public void packData(PackData packer){
		byte fieldNum = 6;
		if(this.endTime_ == 0){
			if(this.startTime_ == 0){
				fieldNum--;
				if(this.type_ == 0){
					fieldNum--;
				}
			}
		}else{
			fieldNum = 7;
		}
		// The count goes first so the reader knows how many optional fields follow.
		packer.packByte(fieldNum);
		packer.packByte((byte) 2);
		packer.packLong(orgId_);
		packer.packByte((byte) 3);
		packer.packString(uid_);
		packer.packByte((byte) 2);
		packer.packInt(pageIndex_);
		packer.packByte((byte) 2);
		packer.packInt(pageSize_);
		if(fieldNum != 4){
			packer.packByte((byte) 2);
			packer.packInt(type_);
			if(fieldNum != 5){
				packer.packByte((byte) 2);
				packer.packLong(startTime_);
				if(fieldNum != 6){
					packer.packByte((byte) 2);
					packer.packLong(endTime_);
				}
			}
		}
	}
	@Override
	public void unpackData(PackData unpacker)throws PackException{
		byte fieldNum = unpacker.unpackByte();
		// Fewer than four fields cannot carry the required ones, so the message is rejected with
		// PACK_LENGTH_ERROR.
		if(fieldNum < 4){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A tag mismatch throws PACK_TYPEMATCH_ERROR, and the fields read before it stay set.
		if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = unpacker.unpackLong();
		if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = unpacker.unpackString();
		if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		pageIndex_ = unpacker.unpackInt();
		if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		pageSize_ = unpacker.unpackInt();
		// 7 is the number of fields this class reads; the skip loop below starts there.
		int i = 7;
		// Each count check breaks out of the do-while(false) once the sender's fields run out, so
		// optional fields that were not sent keep the value this object already held.
		do{
		if(fieldNum < 5){
			break;
		}
		if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = unpacker.unpackInt();
		if(fieldNum < 6){
			break;
		}
		if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		startTime_ = unpacker.unpackLong();
		if(fieldNum < 7){
			break;
		}
		if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = unpacker.unpackLong();
		}while(false);
		// Fields past the seventh, from a peer that knows more fields, are passed over with one
		// peekField call each.
		for( ; i<fieldNum; i++ ){
			unpacker.peekField();
		}
	}
}
