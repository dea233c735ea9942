package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * Serializable struct of three string fields, written in the fixed order platform, model,
 * appVersion; pack and unpack must keep that order.
 */
public class AppModelInfo implements PackStruct {
	protected String platform_;
	protected String model_;
	protected String appVersion_;
	
	public AppModelInfo () {
	}
	
	/**
	 * Field names in wire order; the list position of each name matches its position in the packed
	 * data.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> container = new ArrayList<String>(3);
		container.add("platform");
		container.add("model");
		container.add("appVersion");
		return container;
	}
	
	public String getPlatform() {
		return platform_;
	}
	
	public void setPlatform(String platform) {
		this.platform_ = platform;
	}
	
	public String getModel() {
		return model_;
	}
	
	public void setModel(String model) {
		this.model_ = model;
	}
	
	public String getAppVersion() {
		return appVersion_;
	}
	
	public void setAppVersion(String appVersion) {
		this.appVersion_ = appVersion;
	}
	
	@Override
	public int size() {
		// Byte count must match what packData writes: one count byte, then a type byte plus the
		// encoded value per field.
		int _ps_ = 0;
		
		// pack the length of the struct
		_ps_ += 1;
		
		// pack the field: platform
		_ps_ += 1;
		_ps_ += PackData.getSize(platform_);
		
		// pack the field: model
		_ps_ += 1;
		_ps_ += PackData.getSize(model_);
		
		// pack the field: appVersion
		_ps_ += 1;
		_ps_ += PackData.getSize(appVersion_);
		
		return _ps_;
	}
	
	@Override
	public void packData(PackData _p) {
		// pack the length of the struct
		byte _l = (byte)3;
		_p.packByte(_l);
		
		// pack the field: platform
		_p.packByte((byte)3);
		_p.packString(platform_);
		
		// pack the field: model
		_p.packByte((byte)3);
		_p.packString(model_);
		
		// pack the field: appVersion
		_p.packByte((byte)3);
		_p.packString(appVersion_);
	}
	
	@Override
	public void unpackData(PackData _p) throws PackException {
		// unpack the length of the struct
		byte _l = _p.unpackByte();
		// A sender with fewer than three fields is rejected; a count above three is accepted and
		// the extra fields are skipped below.
		if (_l < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// unpack the flag of the field: platform
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: platform
		platform_ = _p.unpackString();
		
		// unpack the flag of the field: model
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: model
		model_ = _p.unpackString();
		
		// unpack the flag of the field: appVersion
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: appVersion
		appVersion_ = _p.unpackString();
		// Skips fields appended by a newer sender so the read position lands after this struct.
		for (int i = 3; i < _l; ++i) {
			_p.peekField();
		}
	}
}
