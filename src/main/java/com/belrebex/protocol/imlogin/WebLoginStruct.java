/*
 * Record of three strings, a nested GuardDevice and two trailing optional fields, serialized with
 * PackData so that the trailing fields are left off while they hold defaults. size and packData
 * each compute the same field count, 4, 5 or 6, from encryptPasswd_ and isRemPasswd_, and must
 * change together. unpackData accepts any count of at least 4 and reads only as far as the count
 * says.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WebLoginStruct implements PackStruct
{
	protected String mobile_;
	protected String userId_;
	protected String bisToken_;
	/**
	 * Starts as a new GuardDevice because size and packData call into it without a null check.
	 */
	protected GuardDevice newDev_ = new GuardDevice();
	/**
	 * These two defaults decide how many fields get packed; while both are unchanged, only four
	 * are written.
	 */
	protected boolean isRemPasswd_ = false;
	protected String encryptPasswd_ = "";
	
	public static ArrayList<String> names() {
	    ArrayList<String> fields = new ArrayList<String>(6);
  		fields.add("mobile");
  		fields.add("userId");
  		fields.add("bisToken");
  		fields.add("newDev");
  		fields.add("isRemPasswd");
  		fields.add("encryptPasswd");

	    return fields;
	}

	
	public String getMobile(){
		return mobile_;
	}

	public void setMobile(String o){
		mobile_ = o;
	}

	public String getUserId(){
		return userId_;
	}

	public void setUserId(String o){
		userId_ = o;
	}

	public String getBisToken(){
		return bisToken_;
	}

	public void setBisToken(String o){
		bisToken_ = o;
	}

	public GuardDevice getNewDev(){
		return newDev_;
	}

	public void setNewDev(GuardDevice o){
		newDev_ = o;
	}

	public boolean getIsRemPasswd(){
		return isRemPasswd_;
	}

	public void setIsRemPasswd(boolean o){
		isRemPasswd_ = o;
	}

	public String getEncryptPasswd(){
		return encryptPasswd_;
	}

	public void setEncryptPasswd(String o){
		encryptPasswd_ = o;
	}

	
	@Override
	public int size()
	{
		int __sz__ = 0;
		int __fcount__ = 0;
        int __fieldcount__ ;
		// trailing optional fields are omitted when they hold their defaults
		if("".equals(WebLoginStruct.this.encryptPasswd_)) {
			// Example: encryptPasswd_ "" with isRemPasswd_ false gives 4; with isRemPasswd_ true
			// it gives 5.
			__fcount__ = 4;
			if(WebLoginStruct.this.isRemPasswd_) {
				__fcount__ ++;
			}
		}
		else {
			// A non-empty password, and also null, since "".equals(null) is false, gives 6, so
			// isRemPasswd_ is written even when false.
			__fcount__ = 6;
		}
		__fieldcount__ = (byte)__fcount__;
		__sz__ += PackData.getSize(WebLoginStruct.this.mobile_);
		__sz__ += PackData.getSize(WebLoginStruct.this.userId_);
		__sz__ += PackData.getSize(WebLoginStruct.this.bisToken_);
		// The nested struct reports its own size; a null newDev_ set through setNewDev throws
		// NullPointerException here.
		__sz__ += WebLoginStruct.this.newDev_.size();
		// 5 is the count byte plus the four type bytes of the fields summed above.
		__sz__ += 5;
		if(4==__fieldcount__) return __sz__;
		// Type byte plus one boolean byte for isRemPasswd_.
		__sz__ += 2;
		if(5==__fieldcount__) return __sz__;
		// Type byte for encryptPasswd_; the value's length is added next.
		__sz__ += 1;
		__sz__ += PackData.getSize(WebLoginStruct.this.encryptPasswd_);
		return __sz__;
	}
	
	@Override
	public void packData(PackData outs){
		int __fieldcount__;
		int __fcount__ = 0;
		if("".equals(WebLoginStruct.this.encryptPasswd_)) {
			__fcount__ = 4;
			if(WebLoginStruct.this.isRemPasswd_) {
				__fcount__ ++;
			}
		}
		else {
			__fcount__ = 6;
		}
		__fieldcount__ = (byte)__fcount__;
  		// The count repeats the logic in size, so both methods agree on which fields are written.
  		outs.packByte((byte)__fieldcount__);
  		outs.packByte((byte)3);
 		outs.packString(mobile_);
  		outs.packByte((byte)3);
 		outs.packString(userId_);
  		outs.packByte((byte)3);
 		outs.packString(bisToken_);
  		// Type 6 marks the nested struct, whose bytes come from GuardDevice.packData.
  		outs.packByte((byte)6);
		newDev_.packData(outs);
		// Returning here leaves isRemPasswd_ and encryptPasswd_ off the wire.
		if(4==__fieldcount__) return;
		outs.packByte((byte)1);
		outs.packBool(isRemPasswd_);
		if(5==__fieldcount__) return;
  		outs.packByte((byte)3);
 		outs.packString(encryptPasswd_);
	}

	@Override
	public void unpackData(PackData ins) throws PackException {
		byte nFields = ins.unpackByte();
		int index = 0;

		// Four is the minimum because the last two fields are optional; a count byte above 127
		// reads as negative and also fails.
		if (nFields < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

        byte type = ins.unpackFieldType().baseType_;

	    if(!PackData.matchType( type, (byte)3 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		mobile_ = ins.unpackString();
	
		type = ins.unpackFieldType().baseType_;
	    if(!PackData.matchType( type, (byte)3 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		userId_ = ins.unpackString();
	
		type = ins.unpackFieldType().baseType_;
	    if(!PackData.matchType( type, (byte)3 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		bisToken_ = ins.unpackString();
	
		type = ins.unpackFieldType().baseType_;
	    if(!PackData.matchType( type, (byte)6 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		// Replaces a null newDev_, possible after setNewDev(null), so the nested unpack has an
		// object to read into.
		if( null == newDev_) {
			newDev_ = new GuardDevice();
		}
		newDev_.unpackData(ins);
	

    // With exactly four fields the loop body never runs and the method returns, leaving
    // isRemPasswd_ and encryptPasswd_ as they were; a reused object keeps its earlier values
    // instead of resetting to defaults.
    if(nFields == 4) {
            for(index = 4; index < nFields; index++) {
			    ins.peekField();
            }
            return;
	    }

	
		type = ins.unpackFieldType().baseType_;
	    if(!PackData.matchType( type, (byte)1 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		isRemPasswd_ = ins.unpackBool();
	

    // Same for five fields: encryptPasswd_ is left unchanged.
    if(nFields == 5) {
            for(index = 5; index < nFields; index++) {
			    ins.peekField();
            }
            return;
	    }

	
		type = ins.unpackFieldType().baseType_;
	    if(!PackData.matchType( type, (byte)3 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		encryptPasswd_ = ins.unpackString();
	
		// Only counts above 6 lead to peekField calls, one per extra field; a count of 8 gives
		// two.
		for(index = 6; index < nFields; index++) {
			ins.peekField();
		}
	}
	
}
