/*
 * Serializes small-program details to and from the packer's tagged format and computes the exact
 * packed size. The first three fields are always written. The last three are optional and are
 * dropped from the end while they hold their defaults (empty strings, then false), and size and
 * packData share this trimming so their lengths agree. unpackData reads the count byte, requires
 * the three mandatory fields, stops when the count runs out, and passes over any fields beyond the
 * sixth.
 */
package com.belrebex.protocol.baasappclient;

import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 小程序信息类型
 */
public class BaasSmallApp implements PackStruct {
	/**
	 * downloadUrl_, version_ and fileMd5_ are mandatory on the wire; the two strings start as
	 * null.
	 */
	protected String downloadUrl_;
	protected int version_;
	protected String fileMd5_;
	/**
	 * These three initial values are the defaults that size and packData treat as omittable when
	 * they are trailing.
	 */
	protected String secret_ = "";
	protected String outVersion_ = "";
	protected boolean autoDown_ = false;
	
	/**
	 * Returns the field names in packing order, building a new list on every call.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> _names_= new ArrayList<String>(6);
		_names_.add("downloadUrl"); 
		_names_.add("version"); 
		_names_.add("fileMd5"); 
		_names_.add("secret"); 
		_names_.add("outVersion"); 
		_names_.add("autoDown"); 
		return _names_;
	}

	public String getDownloadUrl() {
		return downloadUrl_;
	}
	

	public void setDownloadUrl(String downloadUrl_) {
		this.downloadUrl_ = downloadUrl_;
	}
	

	public int getVersion() {
		return version_;
	}
	

	public void setVersion(int version_) {
		this.version_ = version_;
	}
	

	public String getFileMd5() {
		return fileMd5_;
	}
	

	public void setFileMd5(String fileMd5_) {
		this.fileMd5_ = fileMd5_;
	}
	

	public String getSecret() {
		return secret_;
	}
	

	public void setSecret(String secret_) {
		this.secret_ = secret_;
	}
	

	public String getOutVersion() {
		return outVersion_;
	}
	

	public void setOutVersion(String outVersion_) {
		this.outVersion_ = outVersion_;
	}
	

	public boolean getAutoDown() {
		return autoDown_;
	}
	

	public void setAutoDown(boolean autoDown_) {
		this.autoDown_ = autoDown_;
	}
	

	@Override
	public int size() {
		// Trims trailing defaults from autoDown_ backwards and stops at the first non-default
		// field. For example, autoDown_ false, outVersion_ "2" and an empty secret_ give 5, so the
		// empty secret is still written because a later field needs it.
		byte _fields_ = 6;
		if (false == autoDown_) {
			_fields_--;
			if ("".equals(outVersion_)) {
				_fields_--;
				if ("".equals(secret_)) {
					_fields_--;
				}
			}
		}
		// One count byte plus one tag byte for each of the three mandatory fields.
		int _size_ = 4;
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(downloadUrl_);
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(version_);
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(fileMd5_);
		
		if (_fields_ != 3) {
		++_size_;
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(secret_);
		if (_fields_ != 4) {
		++_size_;
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(outVersion_);
		if (_fields_ != 5) {
		// A fixed two bytes are counted for the tag and the boolean value.
		_size_ += 2;
		}
		}
		}
		return _size_;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackData packer_) {
		// Same trimming as size, so the count byte written next matches the fields that follow.
		byte _fields_ = 6;
		if (false == autoDown_) {
			_fields_--;
			if ("".equals(outVersion_)) {
				_fields_--;
				if ("".equals(secret_)) {
					_fields_--;
				}
			}
		}
		packer_.packByte(_fields_);
		
		packer_.packByte((byte) 3);
		packer_.packString(downloadUrl_);
		
		packer_.packByte((byte) 2);
		packer_.packInt(version_);
		
		packer_.packByte((byte) 3);
		packer_.packString(fileMd5_);
		
		// Optional fields are written in order and only while the count goes beyond them, leaving
		// no gaps.
		if (_fields_ != 3) {
		packer_.packByte((byte) 3);
		packer_.packString(secret_);
		if (_fields_ != 4) {
		packer_.packByte((byte) 3);
		packer_.packString(outVersion_);
		if (_fields_ != 5) {
		packer_.packByte((byte) 1);
		packer_.packBool(autoDown_);
		}
		}
		}
	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackData packer_) throws com.belrebex.base.component.aace.packer.PackException {
		// A count below 3 throws code 3; each tag is checked with matchType before its value is
		// read, and a mismatch throws code 5.
		byte _fields_ = packer_.unpackByte();
		if (_fields_ < 3) {
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		downloadUrl_ = packer_.unpackString();
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		version_ = packer_.unpackInt();
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileMd5_ = packer_.unpackString();
		// Six is the number of fields this class knows; only a count above it leaves fields for
		// the final loop.
		int _i_ = 6;
		// When the count ends here, secret_, outVersion_ and autoDown_ are not assigned and keep
		// the values they held before the call.
		if (_fields_ < 4) {
			while (_i_ < _fields_) {
				packer_.peekField();
				_i_++;
			}
			 return;
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		secret_ = packer_.unpackString();
		if (_fields_ < 5) {
			while (_i_ < _fields_) {
				packer_.peekField();
				_i_++;
			}
			 return;
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		outVersion_ = packer_.unpackString();
		if (_fields_ < 6) {
			while (_i_ < _fields_) {
				packer_.peekField();
				_i_++;
			}
			 return;
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 1)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		autoDown_ = packer_.unpackBool();
		// peekField is called once for each field beyond the sixth so that a longer sender layout
		// is passed over.
		while (_i_ < _fields_) {
			packer_.peekField();
			_i_++;
		}
	}

}
