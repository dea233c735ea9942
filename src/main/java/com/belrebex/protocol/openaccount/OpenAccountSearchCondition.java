/*
 * Carries a search request's type, keyword and paging window and packs it to and from PackData
 * with the same layout as the other records here. That layout is a count of 4, then tag 2 or 3
 * before each value in field order. size, packData and unpackData must list the fields in the same
 * order, or packed data will be misread.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

//搜索条件
@SuppressWarnings("all")
public class OpenAccountSearchCondition implements PackStruct{

	protected int appType_; //类型
	protected String keyword_; //关键字
	protected int start_; //分页开始
	protected int limit_; //分页次数

	public static ArrayList<String> names(){
		ArrayList<String> fieldNames = new ArrayList<String>(4);
		fieldNames.add("appType");
		fieldNames.add("keyword");
		fieldNames.add("start");
		fieldNames.add("limit");
		return fieldNames;
	}

	public int getAppType(){
		return appType_;
	}

	public void setAppType(int appType) {
		this.appType_ = appType;
	}

	public String getKeyword(){
		return keyword_;
	}

	public void setKeyword(String keyword) {
		this.keyword_ = keyword;
	}

	public int getStart(){
		return start_;
	}

	public void setStart(int start) {
		this.start_ = start;
	}

	public int getLimit(){
		return limit_;
	}

	public void setLimit(int limit) {
		this.limit_ = limit;
	}

	/**
	 * 5 is the count byte plus four tag bytes; the rest is each value's encoded size.
	 */
	public int size(){
		int __size = 5;
		__size += PackData.getSize(appType_);
		__size += PackData.getSize(keyword_);
		__size += PackData.getSize(start_);
		__size += PackData.getSize(limit_);
		return __size;
	}

	public void packData(PackData __p) {
		__p.packByte((byte) 4);

		__p.packByte((byte) 2);
		__p.packInt(appType_);

		__p.packByte((byte) 3);
		__p.packString(keyword_);

		__p.packByte((byte) 2);
		__p.packInt(start_);

		__p.packByte((byte) 2);
		__p.packInt(limit_);
	}

	public void unpackData(PackData __p) throws PackException {
		// Fewer than 4 fields fails with code 3. More fields are accepted and the extras are
		// skipped by the loop at the end, so data from a writer that appends fields can still be
		// read.
		byte __fieldNum = __p.unpackByte();
		if (__fieldNum < 4) throw new PackException(3,
			"PACK_LENGTH_ERROR");

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		appType_ = (int) __p.unpackInt();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		keyword_ = __p.unpackString();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		start_ = (int) __p.unpackInt();

		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,
				"PACK_TYPEMATCH_ERROR");
		limit_ = (int) __p.unpackInt();

		// skip any fields beyond the known ones
		for(int __i = 0; __i < __fieldNum - 4; __i++){
			// Each pass skips one unknown trailing field; for example, a count of 6 runs twice.
			__p.peekField();
		}
	}

}
