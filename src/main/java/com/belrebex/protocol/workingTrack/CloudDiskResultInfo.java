/*
 * Carries one cloud-disk file result (name, download address and size) and moves it to and from a
 * PackData stream. packData writes a field count of 3, then each field as a type byte followed by
 * its value, in declaration order. unpackData reads back that same order, and size reports the
 * bytes the write will take, so all three must change together when a field is added.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskResultInfo implements PackStruct {

	/*文件名*/
	protected String fileName_;
	/*下载地址*/
	protected String downLoadUrl_;
	/*文件大小*/
	protected double fileSize_;

	public CloudDiskResultInfo() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(3);
		list.add("fileName");
		list.add("downLoadUrl");
		list.add("fileSize");
		return list;
	}

	public String getFileName() {
		return fileName_;
	}

	public void setFileName(String vfileName) {
		this.fileName_ = vfileName;
	}


	public String getDownLoadUrl() {
		return downLoadUrl_;
	}

	public void setDownLoadUrl(String vdownLoadUrl) {
		this.downLoadUrl_ = vdownLoadUrl;
	}


	public double getFileSize() {
		return fileSize_;
	}

	public void setFileSize(double vfileSize) {
		this.fileSize_ = vfileSize;
	}


	@Override
	public int size() {
		// The constant 4 covers the count byte plus one type byte for each of the three fields;
		// the getSize calls add the value sizes.
		int _len = PackData.getSize(fileName_) + 4 
						 + PackData.getSize(downLoadUrl_) + PackData.getSize(fileSize_);
		return _len;
	}

	@Override
	public void packData(PackData __data__) {
		__data__.packByte((byte)3); // record field count
		__data__.packByte((byte)3); //   pack field type
		__data__.packString(fileName_); //   pack field value
		__data__.packByte((byte)3); //   pack field type
		__data__.packString(downLoadUrl_); //   pack field value
		__data__.packByte((byte)7); //   pack field type
		__data__.packDouble(fileSize_); //   pack field value
	}

	@Override
	public void unpackData(PackData __data__) throws PackException {
		byte _len = __data__.unpackByte();
		// A count below 3 means required fields are missing. A larger count comes from a longer
		// record, whose extra fields are skipped at the end.
		if (_len < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte _filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)3)) { //   match pack field type
			fileName_ = __data__.unpackString(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)3)) { //   match pack field type
			downLoadUrl_ = __data__.unpackString(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		// Tag 7 is the one packData writes before the double, so each tag check mirrors the write
		// side in the same position.
		if(PackData.matchType(_filedType, (byte)7)) { //   match pack field type
			fileSize_ = __data__.unpackDouble(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Fields past the third are read and discarded, so the stream ends up at the start of
		// whatever follows this record.
		for (int i = 3; i < _len; ++i) {
			__data__.peekField(); // skip unknown field
		}
	}


}
