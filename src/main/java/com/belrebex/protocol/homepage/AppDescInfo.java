/*
 * Carries three text fields describing an app and moves them through PackData as a count byte
 * followed by three string-tagged values. size(), packData() and unpackData() share one fixed
 * order (appAbstract, textIntroduction, imgIntroduction), which names() matches. AppExtraInfo
 * nests this struct, so its size and its position in the stream depend on this class reading back
 * exactly what it wrote.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AppDescInfo implements PackStruct {
	protected String appAbstract_;
	protected String textIntroduction_;
	protected String imgIntroduction_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("appAbstract");
		fields.add("textIntroduction");
		fields.add("imgIntroduction");
		return fields;
	}
	public String getAppAbstract() {
		return appAbstract_;
	}
	public void setAppAbstract(String appAbstract) {
		this.appAbstract_ = appAbstract;
	}
	public String getTextIntroduction() {
		return textIntroduction_;
	}
	public void setTextIntroduction(String textIntroduction) {
		this.textIntroduction_ = textIntroduction;
	}
	public String getImgIntroduction() {
		return imgIntroduction_;
	}
	public void setImgIntroduction(String imgIntroduction) {
		this.imgIntroduction_ = imgIntroduction;
	}

	/**
	 * Worked: the overhead is 4 bytes (the count plus three tags), so the result is 4 plus
	 * PackData.getSize of each of the three strings.
	 */
	public int size() {
		// one byte for the field count, one type byte per field
		int _SIZE_=1;
		_SIZE_ += 1;
		_SIZE_+=PackData.getSize(appAbstract_);
		_SIZE_ += 1;
		_SIZE_+=PackData.getSize(textIntroduction_);
		_SIZE_ += 1;
		_SIZE_+=PackData.getSize(imgIntroduction_);

		return _SIZE_;
	}
	public void packData(PackData packos) {
		int length = 3;
		// The leading count lets a reader that knows fewer fields skip the rest, and one that
		// knows more reject a short record.
		packos.packByte((byte)length);

		// type tag 3 = string
		packos.packByte((byte) 3);
		packos.packString(appAbstract_);
		packos.packByte((byte) 3);
		packos.packString(textIntroduction_);
		packos.packByte((byte) 3);
		packos.packString(imgIntroduction_);

	}
	public void unpackData(PackData pos) throws PackException {
		int length = 0;
		length = pos.unpackByte();
		// Nothing has been assigned when this check fails, so a rejected short record leaves the
		// previous values in place.
		if(length < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if( ! PackData.matchType( pos.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Each field is assigned right after its tag check, so a mismatch on a later field leaves
		// the earlier ones already replaced.
		appAbstract_ = pos.unpackString();

		if( ! PackData.matchType( pos.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		textIntroduction_ = pos.unpackString();

		if( ! PackData.matchType( pos.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		imgIntroduction_ = pos.unpackString();

		// skip fields added by newer versions
		for( int i = 3; i < length; i++ ) { pos.peekField(); }
	}
}
