/*
 * Holds one page of contrail results (page index, page size, total count and a list of
 * ContrailInfo entries) and converts it to and from the packer's tagged binary form. All four
 * fields are always written. The list is written as tags 4 and 6, then a length, then each
 * ContrailInfo packing itself in turn. size sums the same bytes, asking each entry for its own
 * size.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TrackInfoList implements PackStruct{

	protected int pageIndex_;
	protected int pageSize_;
	protected int totalCount_;
	protected ArrayList<ContrailInfo> contrailInfos_;

	public static ArrayList<String> names(){
		ArrayList<String> fields = new ArrayList<String>(4);
		fields.add("pageIndex");
		fields.add("pageSize");
		fields.add("totalCount");
		fields.add("contrailInfos");
		return fields;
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
	 * this method to get total_count
	 */
	public int getTotalCount(){
		return totalCount_;
	}
	/**
	 * this method to set total_count
	 */
	public void setTotalCount( int totalCount_ ){
		this.totalCount_ = totalCount_;
	}
	/**
	 * this method to get contrail_infos
	 */
	public ArrayList<ContrailInfo> getContrailInfos(){
		return contrailInfos_;
	}
	/**
	 * this method to set contrail_infos
	 */
	public void setContrailInfos( ArrayList<ContrailInfo> contrailInfos_ ){
		this.contrailInfos_ = contrailInfos_;
	}
	@Override
	public int size(){
		int packSize = 0;
		packSize += 1 + 1 + PackData.getSize(pageIndex_);
		packSize += 1 + PackData.getSize(pageSize_);
		packSize += 1 + PackData.getSize(totalCount_);
		// The 2 covers the two tag bytes written before the list, 4 then 6.
		packSize += 2;
		// A null list counts as one byte, matching the single zero byte that packData writes in
		// place of a length.
		if(contrailInfos_ == null){
			packSize += 1;
		}else{
			packSize += PackData.getSize(contrailInfos_.size());
			for( int i=0; i<contrailInfos_.size(); i++ ){
				packSize += contrailInfos_.get(i).size();
			}
		}
		return packSize;
	}
	@Override
	public void packData(PackData packer){
		byte fieldNum = 4;
		packer.packByte(fieldNum);
		packer.packByte((byte) 2);
		packer.packInt(pageIndex_);
		packer.packByte((byte) 2);
		packer.packInt(pageSize_);
		packer.packByte((byte) 2);
		packer.packInt(totalCount_);
		packer.packByte((byte) 4);
		packer.packByte((byte) 6);
		// A null list is written as one zero byte with no entries after it.
		if(contrailInfos_ == null){
			packer.packByte((byte) 0);
		}else{
			packer.packInt(contrailInfos_.size());
			for( int i=0; i<contrailInfos_.size(); i++ ){
				contrailInfos_.get(i).packData(packer);
			}
		}
	}
	@Override
	public void unpackData(PackData unpacker)throws PackException{
		byte fieldNum = unpacker.unpackByte();
		// 4 is the number of fields this class reads; any further fields are skipped at the end.
		int i = 4;
		if(fieldNum < 4){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		pageIndex_ = unpacker.unpackInt();
		if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		pageSize_ = unpacker.unpackInt();
		if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		totalCount_ = unpacker.unpackInt();
		// The list field must carry base tag 4; otherwise the reply is rejected with
		// PACK_TYPEMATCH_ERROR.
		if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 4)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int contrailInfosLength = unpacker.unpackInt();
		// A negative length, or one above 10*1024*1024 (10,485,760), is rejected before anything
		// is allocated, so a bad length cannot size a huge ArrayList.
		if(contrailInfosLength > 10*1024*1024 || contrailInfosLength < 0){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With length zero no list is made, so contrailInfos_ keeps its earlier value, which is
		// null on a new object; readers of getContrailInfos must allow for null.
		if(contrailInfosLength > 0){
			contrailInfos_ = new ArrayList<ContrailInfo>(contrailInfosLength);
		}
		// Each entry unpacks itself from the same stream, in order, after the length.
		for( int j=0; j<contrailInfosLength; j++ ){
			ContrailInfo param=new ContrailInfo();
			param.unpackData(unpacker);
			contrailInfos_.add(param);
		}
		// Fields past the fourth are passed over with one peekField call each.
		for( ; i<fieldNum; i++ ){
			unpacker.peekField();
		}
	}
}
