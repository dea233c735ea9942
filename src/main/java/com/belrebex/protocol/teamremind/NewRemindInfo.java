/*
 * Holds a reminder's frequency data and content detail and converts them to and from the packed
 * format. packData writes a field-count byte of 2, then each nested struct after type byte 6.
 * unpackData reads them back in the same order, and names lists the fields in that order.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.RFrequency;

import java.util.ArrayList;

/**
 * 创建的提醒信息
 */
public class NewRemindInfo implements PackStruct
{
	protected RFrequency rfrequency_; 	// 频率数据
	protected ContentDetail workBench_;	// 提醒信息

	public NewRemindInfo() {
		rfrequency_ = new RFrequency();
		workBench_ = new ContentDetail();
	}

	/**
	 * struct成员名称列表
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("rfrequency");
		names.add("workBench");
 		return names;
	}

	/** 频率数据 */
	public RFrequency getRfrequency() {
		return rfrequency_;
	}

	/** 频率数据 */
	public void setRfrequency( RFrequency rfrequency ) {
		this.rfrequency_ = rfrequency;
	}

	/** 提醒信息 */
	public ContentDetail getWorkBench() {
		return workBench_;
	}

	/** 提醒信息 */
	public void setWorkBench( ContentDetail workBench ) {
		this.workBench_ = workBench;
	}


	@Override
	public int size() {
		int total_size = 0;

		// Example: nested sizes of 10 and 20 give 33, because the count byte and the two type
		// bytes written by packData are added.
		total_size += rfrequency_.size() + 1 + 2;
		total_size += workBench_.size();
		return total_size;
	}

	@Override
	public void packData( PackData pkd ) {
		pkd.packByte((byte)2);	// pack header

		pkd.packByte((byte)6);	// pack type
		rfrequency_.packData(pkd);
		pkd.packByte((byte)6);	// pack type
		workBench_.packData(pkd);

	}

	@Override
	public void unpackData( PackData pkd ) throws PackException {
		byte pkg_len = (byte)pkd.unpackByte();
		byte pm_type;
		byte len_limit = 2;
		// A field count under 2 cannot hold both fields, so decoding throws error 3 before reading
		// either one.
		if (pkg_len < len_limit) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		pm_type = pkd.unpackFieldType().baseType_;
		if (!PackData.matchType(pm_type, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Recreates a field that a setter left null, so the nested unpackData has an object to
		// fill.
		if (rfrequency_ == null) {
			rfrequency_ = new RFrequency();
		}
		rfrequency_.unpackData(pkd);
		pm_type = pkd.unpackFieldType().baseType_;
		if (!PackData.matchType(pm_type, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (workBench_ == null) {
			workBench_ = new ContentDetail();
		}
		workBench_.unpackData(pkd);

		// skip fields added by newer versions
		for (int i = len_limit; i < pkg_len; i++) {
			// Example: a pkg_len of 4 makes i run over 2 and 3, so peekField runs once for each of
			// the two extra fields.
			pkd.peekField();
		}
	}

}
