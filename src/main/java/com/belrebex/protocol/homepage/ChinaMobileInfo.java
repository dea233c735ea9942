/*
 * Converts a record of two strings and a list of ShortCutVo entries to and from the PackData byte
 * stream, and computes its encoded length. size, packData and unpackData must follow the same
 * field order: a count byte, then each field as a type byte and its value. The list is written as
 * a list type byte, an element type byte, a length and then each element's own encoding.
 * unpackData rejects a stream with fewer than three fields and passes over any extra trailing
 * fields.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ChinaMobileInfo implements PackStruct{
	protected String bill_;
	protected  String flow_;
	/**appInfo 数组*/
	protected ArrayList<ShortCutVo> appInfo_;
	
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("bill");
		fields.add("flow");
		fields.add("appInfo");
		return fields;
	}
	
	public String getBill() {
		return bill_;
	}
	
	public void setBill(String bill_) {
		this.bill_ = bill_;
	}
	
	public String getFlow() {
		return flow_;
	}
	
	public void setFlow(String flow_) {
		this.flow_ = flow_;
	}
	
	public ArrayList<ShortCutVo> getAppInfo() {
		return appInfo_;
	}
	
	public void setAppInfo(ArrayList<ShortCutVo> appInfo_) {
		this.appInfo_ = appInfo_;
	}
	
	@Override
	public int size() {
		int _size = 0;
		
		// 1 Bytes _num and 3 Bytes Type
		_size += 4;
		_size += PackData.getSize(bill_);
		_size += PackData.getSize(flow_);
		// List element type
		_size += 1;
		
		// List size of data.
		if (appInfo_ == null) {
			// A null list costs one byte, matching the single zero byte packData writes in place
			// of a length.
			_size += 1;
		} else {
			_size += PackData.getSize(appInfo_.size());
			
			for (int j = 0; j < appInfo_.size(); j++) {
				_size += appInfo_.get(j).size();
			}
		}
		
		return _size;
	}
	
	@Override
	public void packData(PackData _packData) {
		_packData.packByte((byte) 3);
		_packData.packByte((byte) 3);
		_packData.packString(bill_);
		_packData.packByte((byte) 3);
		_packData.packString(flow_);
		_packData.packByte((byte) 4);
		
		// List field definition.
		_packData.packByte((byte) 6);

		if (appInfo_ == null) {
			// A null list goes out as length zero, and unpackData leaves appInfo_ untouched on
			// zero, so null and empty lists decode alike.
			_packData.packByte((byte) 0);
		} else {
			_packData.packInt(appInfo_.size());
			
			for (int j = 0; j < appInfo_.size(); j++) {
				appInfo_.get(j).packData(_packData);
			}
		}
	}
	
	@Override
	public void unpackData(PackData _packData) throws PackException {
		byte num = _packData.unpackByte();
		
		// A count below three means a required field is missing.
		if (num < 3) {
			PackException ex = new PackException(3, "PACK_LENGTH_ERROR");
			throw ex;
		}
		
		do {
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			bill_ = _packData.unpackString();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			flow_ = _packData.unpackString();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 4)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
		
			int appInfoSize = _packData.unpackInt();
			
			// Rejects negative lengths and lengths above 10485760 before allocating, so a corrupt
			// length cannot size a huge ArrayList.
			if (appInfoSize > 10485760 || appInfoSize < 0) {
				PackException ex = new PackException(3, "PACK_LENGTH_ERROR");
				throw ex;
			}
			
			// With length zero, appInfo_ keeps its previous value, which is null on a new object.
			if (appInfoSize > 0) {
				appInfo_ = new ArrayList<ShortCutVo>(appInfoSize);
			}
			
			for (int i = 0; i < appInfoSize; i++) {
				ShortCutVo appInfoItem;
				
				appInfoItem = new ShortCutVo();
				appInfoItem.unpackData(_packData);
				appInfo_.add(appInfoItem);
			}
		} while (false);
		
		// Passes over each field past the third, so the stream ends up after this struct even when
		// the sender wrote more fields.
		for (int i = 3; i < num; i++) {
			_packData.peekField();
		}
	}
}
