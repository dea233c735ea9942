/*
 * Bundles an app id with a nested AppDescInfo and DeveloperInfo and serializes them through
 * PackData. The id is tagged as a string, and each nested object is tagged as a struct whose own
 * packData and unpackData write and read its count byte and fields inline. The constructor creates
 * both nested objects, so size() and packData() can call into them right away; unpackData()
 * recreates either one if a setter replaced it with null.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AppExtraInfo implements PackStruct {
	protected String appId_;
	protected AppDescInfo appDesc_;
	protected DeveloperInfo developer_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("appId");
		fields.add("appDesc");
		fields.add("developer");
		return fields;
	}
	public String getAppId() {
		return appId_;
	}
	public void setAppId(String appId) {
		this.appId_ = appId;
	}
	public AppDescInfo getAppDesc() {
		return appDesc_;
	}
	public void setAppDesc(AppDescInfo appDesc) {
		this.appDesc_ = appDesc;
	}
	public DeveloperInfo getDeveloper() {
		return developer_;
	}
	public void setDeveloper(DeveloperInfo developer) {
		this.developer_ = developer;
	}

	public AppExtraInfo() {
		appDesc_ = new AppDescInfo();
		developer_ = new DeveloperInfo();
	}
	public int size() {
		// one byte for the field count, one type byte per field
		int _SIZE_=1;
		_SIZE_ += 1;
		_SIZE_+=PackData.getSize(appId_);
		_SIZE_ += 1;
		// A nested size already includes its own count byte, so only the tag byte is added here.
		// For example, an AppDescInfo contributes 1 for the tag, its own 4-byte overhead, and its
		// three string sizes.
		_SIZE_+=appDesc_.size();
		_SIZE_ += 1;
		_SIZE_+=developer_.size();

		return _SIZE_;
	}
	public void packData(PackData packos) {
		int length = 3;
		packos.packByte((byte)length);

		// type tags: 3 = string, 6 = nested struct
		packos.packByte((byte) 3);
		packos.packString(appId_);
		packos.packByte((byte) 6);
		// The nested struct writes its own field count after this tag, which is why unpackData
		// hands the stream straight to the nested reader once the tag matches.
		appDesc_.packData(packos);
		packos.packByte((byte) 6);
		developer_.packData(packos);

	}
	public void unpackData(PackData pos) throws PackException {
		int length = 0;
		length = pos.unpackByte();
		if(length < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if( ! PackData.matchType( pos.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appId_ = pos.unpackString();

		if( ! PackData.matchType( pos.unpackFieldType().baseType_, (byte) 6) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// An existing nested object is reused and filled in place; a new one is created only when
		// a setter left null here.
		if(appDesc_ == null)
			appDesc_ = new AppDescInfo();
		// The nested reader consumes its whole struct, including any extra fields it skips, so the
		// stream ends up positioned at the developer tag.
		appDesc_.unpackData(pos);

		if( ! PackData.matchType( pos.unpackFieldType().baseType_, (byte) 6) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(developer_ == null)
			developer_ = new DeveloperInfo();
		developer_.unpackData(pos);

		// skip fields added by newer versions
		for( int i = 3; i < length; i++ ) { pos.peekField(); }
	}
}
