/*
 * Seven-field record that travels through PackData in a fixed order. packData writes a field-count
 * byte, then for each field a type byte (2 for int, 3 for string) followed by the value.
 * unpackData reads the fields back in the same order, checks each type byte, and rejects records
 * that are too short. size must stay in step with packData, field for field.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UpdateStruct implements PackStruct
{
	/**
	 * Only status_ is explicitly initialized; the three strings stay null until they are set or
	 * unpacked.
	 */
	protected int status_ = 0;
	protected String updateToVersion_;
	protected String appUrl_;
	protected String descript_;
	protected int startUpdate_;
	protected int endUpdate_;
	protected int appSize_;
	
	/**
	 * Returns one name per field, in pack order; a new list is built on every call.
	 */
	public static ArrayList<String> names() {
	    ArrayList<String> fields = new ArrayList<String>(7);
  		fields.add("status");
  		fields.add("updateToVersion");
  		fields.add("appUrl");
  		fields.add("descript");
  		fields.add("startUpdate");
  		fields.add("endUpdate");
  		fields.add("app_size");

	    return fields;
	}

	
	public int getStatus(){
		return status_;
	}

	public void setStatus(int o){
		status_ = o;
	}

	public String getUpdateToVersion(){
		return updateToVersion_;
	}

	public void setUpdateToVersion(String o){
		updateToVersion_ = o;
	}

	public String getAppUrl(){
		return appUrl_;
	}

	public void setAppUrl(String o){
		appUrl_ = o;
	}

	public String getDescript(){
		return descript_;
	}

	public void setDescript(String o){
		descript_ = o;
	}

	public int getStartUpdate(){
		return startUpdate_;
	}

	public void setStartUpdate(int o){
		startUpdate_ = o;
	}

	public int getEndUpdate(){
		return endUpdate_;
	}

	public void setEndUpdate(int o){
		endUpdate_ = o;
	}

	public int getAppSize(){
		return appSize_;
	}

	public void setAppSize(int o){
		appSize_ = o;
	}

	
	@Override
	public int size()
	{
		// field count byte plus one type byte per field
		int __sz__ = 8;
		// Each field adds its encoded length from PackData.getSize; a field added to packData
		// needs a term here and one more in the constant above.
		__sz__ += PackData.getSize(UpdateStruct.this.status_);
		__sz__ += PackData.getSize(UpdateStruct.this.updateToVersion_);
		__sz__ += PackData.getSize(UpdateStruct.this.appUrl_);
		__sz__ += PackData.getSize(UpdateStruct.this.descript_);
		__sz__ += PackData.getSize(UpdateStruct.this.startUpdate_);
		__sz__ += PackData.getSize(UpdateStruct.this.endUpdate_);
		__sz__ += PackData.getSize(UpdateStruct.this.appSize_);
		return __sz__;
	}
	
	@Override
	public void packData(PackData outs){
  		// Field count written first; unpackData rejects anything below 7.
  		outs.packByte((byte)7);
		// Type byte 2 precedes each int and 3 precedes each string, matching the checks in
		// unpackData.
		outs.packByte((byte)2);
		outs.packInt(status_);
  		outs.packByte((byte)3);
 		outs.packString(updateToVersion_);
  		outs.packByte((byte)3);
 		outs.packString(appUrl_);
  		outs.packByte((byte)3);
 		outs.packString(descript_);
		outs.packByte((byte)2);
		outs.packInt(startUpdate_);
		outs.packByte((byte)2);
		outs.packInt(endUpdate_);
		outs.packByte((byte)2);
		outs.packInt(appSize_);
	}

	@Override
	public void unpackData(PackData ins) throws PackException {
		// nFields is a signed byte, so a count byte above 127 reads as negative and fails the
		// length check below.
		byte nFields = ins.unpackByte();
		int index = 0;

		if (nFields < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

        // Each type byte is checked before its value is read; on a mismatch, code 5 is thrown and
        // fields already read stay assigned.
        byte type = ins.unpackFieldType().baseType_;

	    if(!PackData.matchType( type, (byte)2 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		status_ = ins.unpackInt();
	
		type = ins.unpackFieldType().baseType_;
	    if(!PackData.matchType( type, (byte)3 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		updateToVersion_ = ins.unpackString();
	
		type = ins.unpackFieldType().baseType_;
	    if(!PackData.matchType( type, (byte)3 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		appUrl_ = ins.unpackString();
	
		type = ins.unpackFieldType().baseType_;
	    if(!PackData.matchType( type, (byte)3 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		descript_ = ins.unpackString();
	
		type = ins.unpackFieldType().baseType_;
	    if(!PackData.matchType( type, (byte)2 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		startUpdate_ = ins.unpackInt();
	
		type = ins.unpackFieldType().baseType_;
	    if(!PackData.matchType( type, (byte)2 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		endUpdate_ = ins.unpackInt();
	
		type = ins.unpackFieldType().baseType_;
	    if(!PackData.matchType( type, (byte)2 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		appSize_ = ins.unpackInt();
	
		// Fields past the seventh are each handed to peekField, one call per extra field, so
		// nFields 9 gives two calls.
		for(index = 7; index < nFields; index++) {
			ins.peekField();
		}
	}
	
}
