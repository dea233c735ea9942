/*
 * Serializes four ShortCutVo lists and one URL string to and from a PackData stream, and size()
 * predicts how many bytes packData writes. The stream opens with a field count, followed by each
 * field behind its type bytes. The count drops to 4 when the URL is "", and to 3 when the list
 * before it is also null. size() and packData must derive that count the same way. unpackData
 * reads fields back in the same order, stops at the count it read and skips any extra fields.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EntServerInfo implements PackStruct {
	/**
	 * All four lists start null, and packData writes a null list as a single zero byte where the
	 * element count would go.
	 */
	protected ArrayList<ShortCutVo> hotServerInfo_;
	protected ArrayList<ShortCutVo> ctServerInfo_;
	protected ArrayList<ShortCutVo> testServerInfo_;
	protected ArrayList<ShortCutVo> notOpenHotServerInfo_;
	/**
	 * Defaults to "", so a fresh object with every list null packs a count of 3 and leaves out the
	 * last two fields.
	 */
	protected String hotServerUrl_ = "";
	
	public EntServerInfo() {
	}
	
	/**
	 * Returns the field names in the same order packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(5);
		ret.add("hotServerInfo");
		ret.add("ctServerInfo");
		ret.add("testServerInfo");
		ret.add("notOpenHotServerInfo");
		ret.add("hotServerUrl");
		return ret;
	}
	
	public ArrayList<ShortCutVo> getHotServerInfo() {
		return hotServerInfo_;
	}
	
	public void setHotServerInfo(ArrayList<ShortCutVo> value) {
		this.hotServerInfo_ = value;
	}
	
	
	
	
	public ArrayList<ShortCutVo> getCtServerInfo() {
		return ctServerInfo_;
	}
	
	public void setCtServerInfo(ArrayList<ShortCutVo> value) {
		this.ctServerInfo_ = value;
	}
	
	
	
	
	public ArrayList<ShortCutVo> getTestServerInfo() {
		return testServerInfo_;
	}
	
	public void setTestServerInfo(ArrayList<ShortCutVo> value) {
		this.testServerInfo_ = value;
	}
	
	
	
	
	public ArrayList<ShortCutVo> getNotOpenHotServerInfo() {
		return notOpenHotServerInfo_;
	}
	
	public void setNotOpenHotServerInfo(ArrayList<ShortCutVo> value) {
		this.notOpenHotServerInfo_ = value;
	}
	
	
	
	
	public String getHotServerUrl() {
		return hotServerUrl_;
	}
	
	public void setHotServerUrl(String value) {
		this.hotServerUrl_ = value;
	}
	
	
	
	

	@Override
	public int size() {
		// number of fields written; trailing empty optional fields are left out
		byte maxContinuousEmpty = 5;
		int __dataSize = 0;
		
		// Fields can be dropped only from the end. The URL goes when it is "", and the list before
		// it goes only if it is also null. Example: URL "" with notOpenHotServerInfo null gives 5
		// - 1 - 1 = 3. URL "" with the list present gives 4. A non-empty URL keeps 5, so the list
		// is written even when it is null.
		if (("".equals(hotServerUrl_))) {
			if (null == notOpenHotServerInfo_) {
				maxContinuousEmpty -= 1;
			}
			maxContinuousEmpty -= 1;
		}
		
		if (null == hotServerInfo_) {
			// The 7 covers the count byte plus the two type bytes of each of the three lists that
			// are always written. A null list adds its one zero byte, giving 8.
			__dataSize += 8;
		} else {
			// A non-null list adds the encoded size of its element count and then each element's
			// own size() in turn.
			__dataSize += 7 + PackData.getSize(hotServerInfo_.size());
			for (int i = 0; i < hotServerInfo_.size(); i++) {
				__dataSize += hotServerInfo_.get(i).size();
			}
		}
		
		if (null == ctServerInfo_) {
			__dataSize += 1;
		} else {
			__dataSize += PackData.getSize(ctServerInfo_.size());
			for (int i = 0; i < ctServerInfo_.size(); i++) {
				__dataSize += ctServerInfo_.get(i).size();
			}
		}
		
		if (null == testServerInfo_) {
			__dataSize += 1;
		} else {
			__dataSize += PackData.getSize(testServerInfo_.size());
			for (int i = 0; i < testServerInfo_.size(); i++) {
				__dataSize += testServerInfo_.get(i).size();
			}
		}
		
		// Mirrors packData. Unless the count is 3, this adds two type bytes and the fourth list.
		// Only at count 5 does it add one type byte and the URL string.
		if (maxContinuousEmpty != 3) {
			__dataSize += 2;
			if (null == notOpenHotServerInfo_) {
				__dataSize += 1;
			} else {
				__dataSize += PackData.getSize(notOpenHotServerInfo_.size());
				for (int i = 0; i < notOpenHotServerInfo_.size(); i++) {
					__dataSize += notOpenHotServerInfo_.get(i).size();
				}
			}
			if (maxContinuousEmpty != 4) {
				__dataSize += 1;
				__dataSize += PackData.getSize(hotServerUrl_);
			}
		}
		
		return __dataSize;
	}

	@Override
	public void packData(PackData __pack) {
		byte maxContinuousEmpty = 5;
		
		// This must match the computation in size(), or the predicted size and the bytes actually
		// written will differ.
		if (("".equals(hotServerUrl_))) {
			if (null == notOpenHotServerInfo_) {
				maxContinuousEmpty -= 1;
			}
			maxContinuousEmpty -= 1;
		}
		// The count is written first so unpackData knows how many fields follow.
		__pack.packByte(maxContinuousEmpty);
		
		// Each list field is preceded by the type bytes 4 and 6, and unpackData checks the type it
		// reads back against 4.
		__pack.packByte((byte) 4);
		__pack.packByte((byte) 6);
		if (null == hotServerInfo_) {
			__pack.packByte((byte)0);
		} else {
			__pack.packInt(hotServerInfo_.size());
			for (int i = 0; i < hotServerInfo_.size(); i++) {
				hotServerInfo_.get(i).packData(__pack);
			}
		}
		__pack.packByte((byte) 4);
		__pack.packByte((byte) 6);
		if (null == ctServerInfo_) {
			__pack.packByte((byte)0);
		} else {
			__pack.packInt(ctServerInfo_.size());
			for (int i = 0; i < ctServerInfo_.size(); i++) {
				ctServerInfo_.get(i).packData(__pack);
			}
		}
		__pack.packByte((byte) 4);
		__pack.packByte((byte) 6);
		if (null == testServerInfo_) {
			__pack.packByte((byte)0);
		} else {
			__pack.packInt(testServerInfo_.size());
			for (int i = 0; i < testServerInfo_.size(); i++) {
				testServerInfo_.get(i).packData(__pack);
			}
		}
		
		// At count 3 both trailing fields are omitted, and at count 4 only the URL is.
		if (maxContinuousEmpty != 3) {
			__pack.packByte((byte) 4);
			__pack.packByte((byte) 6);
			if (null == notOpenHotServerInfo_) {
				__pack.packByte((byte)0);
			} else {
				__pack.packInt(notOpenHotServerInfo_.size());
				for (int i = 0; i < notOpenHotServerInfo_.size(); i++) {
					notOpenHotServerInfo_.get(i).packData(__pack);
				}
			}
			if (maxContinuousEmpty != 4) {
				__pack.packByte((byte) 3);
				__pack.packString(hotServerUrl_);
			}
		}
	}

	@Override
	public void unpackData(PackData __pack) throws PackException {
		// This starting value is overwritten at once by the count read from the stream.
		byte maxContinuousEmpty = 5;
		
		maxContinuousEmpty = __pack.unpackByte();
		// A count below 3 means the required lists are missing, so the stream is rejected before
		// anything else is read.
		if (maxContinuousEmpty >= 3) {
		} else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int __len = __pack.unpackInt();
		// A length outside 0 to 10485760 is rejected before any list is allocated or any element
		// is read.
		if (__len > 10485760 || __len < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A zero length leaves the field unchanged, so a list that was packed as null or empty
		// stays null on a fresh object.
		if (__len > 0) {
			hotServerInfo_ = new ArrayList<ShortCutVo>(__len);
		}
		for (int i = 0; i < __len; i++) {
			ShortCutVo __pack_struct = new ShortCutVo();
			__pack_struct.unpackData(__pack);
			hotServerInfo_.add(__pack_struct);
		}
		
		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		__len = __pack.unpackInt();
		if (__len > 10485760 || __len < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (__len > 0) {
			ctServerInfo_ = new ArrayList<ShortCutVo>(__len);
		}
		for (int i = 0; i < __len; i++) {
			ShortCutVo __pack_struct = new ShortCutVo();
			__pack_struct.unpackData(__pack);
			ctServerInfo_.add(__pack_struct);
		}
		
		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		__len = __pack.unpackInt();
		if (__len > 10485760 || __len < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (__len > 0) {
			testServerInfo_ = new ArrayList<ShortCutVo>(__len);
		}
		for (int i = 0; i < __len; i++) {
			ShortCutVo __pack_struct = new ShortCutVo();
			__pack_struct.unpackData(__pack);
			testServerInfo_.add(__pack_struct);
		}
		
		// Optional fields are read only when the count covers them. Otherwise they keep their
		// current values, which on a fresh object are null for the list and "" for the URL.
		if (maxContinuousEmpty >= 4) {
			if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__len = __pack.unpackInt();
			if (__len > 10485760 || __len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (__len > 0) {
				notOpenHotServerInfo_ = new ArrayList<ShortCutVo>(__len);
			}
			for (int i = 0; i < __len; i++) {
				ShortCutVo __pack_struct = new ShortCutVo();
				__pack_struct.unpackData(__pack);
				notOpenHotServerInfo_.add(__pack_struct);
			}
			
			if (maxContinuousEmpty >= 5) {
				if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				hotServerUrl_ = __pack.unpackString();
			}
		}
		
		
		// skip fields added by newer protocol versions
		for ( int i=5; i < maxContinuousEmpty; ++i ){
			// Runs once for each field beyond the five known ones; for example, a count of 7 skips
			// two fields.
			__pack.peekField();
		}
	}
	
}
