/*
 * Carries one page of ContrailInfo records plus a flag read as whether this is the last page, and
 * moves it through PackData. packData writes a count of 2, the boolean, then a list tag, an
 * element tag and the element count, and each element writes itself through ContrailInfo.packData.
 * unpackData follows the same order and builds a new ContrailInfo for each entry.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ContrailInfoList implements PackStruct {

	/*是否是最后一页*/
	protected boolean isend_;
	/*作业通列表*/
	protected ArrayList<ContrailInfo> contrailInfos_;

	public ContrailInfoList() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(2);
		list.add("isend");
		list.add("contrailInfos");
		return list;
	}

	public boolean getIsend() {
		return isend_;
	}

	public void setIsend(boolean visend) {
		this.isend_ = visend;
	}


	public ArrayList<ContrailInfo> getContrailInfos() {
		return contrailInfos_;
	}

	public void setContrailInfos(ArrayList<ContrailInfo> vcontrailInfos) {
		this.contrailInfos_ = vcontrailInfos;
	}


	@Override
	public int size() {
		// The 5 stands for the five items packData writes before the list length: the count byte,
		// the bool tag, the bool value, the list tag and the element tag.
		int _size = 5;
		if (contrailInfos_ == null) {
			// A null list is written as a single zero byte instead of an int length.
			_size += 1;
		}
		else {
			_size += PackData.getSize((int)contrailInfos_.size());
			for (int i = 0; i < contrailInfos_.size(); ++i) {
				_size += contrailInfos_.get(i).size();
			}
		}
		return _size;
	}

	@Override
	public void packData(PackData __data__) {
		__data__.packByte((byte)2); // record field count
		__data__.packByte((byte)1); //   pack field type
		__data__.packBool(isend_); //   pack field value
		__data__.packByte((byte)4); //   pack field type
		__data__.packByte((byte)6); //   pack element type
		if (contrailInfos_ == null) {
			__data__.packByte((byte)0);
		}
		else {
			__data__.packInt((int)contrailInfos_.size());
			for (int i = 0; i < contrailInfos_.size(); ++i) {
				contrailInfos_.get(i).packData(__data__);
			}
		}
	}

	@Override
	public void unpackData(PackData __data__) throws PackException {
		byte _len = __data__.unpackByte();
		if (_len < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte _filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)1)) { //   match pack field type
			isend_ = __data__.unpackBool(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)4)) { //   match pack field type
			int _len0 = __data__.unpackInt(); //   unpack array length
			// Lengths outside 0 to 10485760 are rejected before anything is allocated, which
			// bounds the capacity taken from the stream.
			if (_len0 > 10485760 || _len0 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// With length 0 no list is created, so on a fresh object contrailInfos_ stays null
			// whether a null or an empty list was sent.
			if (_len0 > 0) {
				contrailInfos_ = new ArrayList<ContrailInfo>(_len0);
			}
			for (int i0 = 0; i0 < _len0; ++i0) {
				ContrailInfo _v0;
				_v0 = new ContrailInfo();
				// Each element consumes its own count byte and fields, including any it skips, so
				// the stream is left at the next element.
				_v0.unpackData(__data__); //   unpack array value
				contrailInfos_.add(_v0);
			}
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		for (int i = 2; i < _len; ++i) {
			__data__.peekField(); // skip unknown field
		}
	}


}
