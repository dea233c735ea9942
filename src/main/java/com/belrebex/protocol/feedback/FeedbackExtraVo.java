/*
 * Wraps a list of attachment strings for the PackData format. size must equal exactly what
 * packData writes, and unpackData reads the list back after checking the field count and the tag.
 */
package com.belrebex.protocol.feedback;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FeedbackExtraVo implements PackStruct {
	protected ArrayList<String> imgs_; //附件下载地址

	public static ArrayList<String> names() {
		ArrayList<String> container = new java.util.ArrayList<String>(1);
		container.add("imgs");
		return container;
	}

	public ArrayList<String> getImgs() {
		return imgs_;
	}
	public void setImgs(ArrayList<String> imgs) {
		imgs_ = imgs;
	}

	public int size() {
		// The base of 3 counts the bytes packData writes before the list: the field count 1, then
		// bytes 4 and 3.
		int _ms_size = 3;
		if(imgs_ == null) {
			// A null list is written as a single zero byte instead of a count followed by
			// elements.
			_ms_size += 1;
		} else {
			_ms_size += PackData.getSize(imgs_.size());
			for(int i = 0; i < imgs_.size(); i++) {
				_ms_size += PackData.getSize(((String)imgs_.get(i)));
			}
		}
		return _ms_size;
	}

	public void packData(PackData out) {
		out.packByte((byte)1);
		out.packByte((byte)4);
		out.packByte((byte)3);
		if(imgs_ == null) {
			out.packByte((byte)0);
		} else {
			out.packInt(imgs_.size());
			for(int i = 0; i < imgs_.size(); i++) {
				out.packString(((String)imgs_.get(i)));
			}
		}
	}

	public void unpackData(PackData in) throws PackException {
		byte _ms_nField = in.unpackByte();
		if(_ms_nField < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(in.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		int arraySize = in.unpackInt();
		// Rejects negative counts and counts above 10<<20 (10,485,760) before anything is
		// allocated.
		if(arraySize > 10<<20 || arraySize < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// With a count of 0 no list is created, so imgs_ keeps its earlier value, which is null on
		// a new object.
		if(arraySize > 0) {
			imgs_ = (new java.util.ArrayList<String>(arraySize));
		}

		for(int i = 0; i < arraySize; i++) {
			String array_imgs_i = (in.unpackString());
			imgs_.add(array_imgs_i);
		}
		for(int i = 1; i < _ms_nField; i++) {
			in.peekField();
		}
	}

}
