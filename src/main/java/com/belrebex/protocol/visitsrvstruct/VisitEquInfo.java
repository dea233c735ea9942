/*
 * Describes one piece of equipment (id, name, serial, status, numeric type and type text) and
 * packs it to or unpacks it from PackData. The leading tag byte counts the fields present. size()
 * and packData() derive it the same way, trimming from the tail any fields that still hold their
 * initial values. unpackData() reads as many optional fields as the tag announces.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class VisitEquInfo implements PackStruct
{
	protected long nEquId_ = 0l;
	protected String strEquName_;
	protected String strEquSn_;
	protected int nEquStatus_ = 0;
	/**
	 * The initial values 0, 1 and "" are exactly the values that let a trailing field be omitted,
	 * so a new instance that unpacks a trimmed message ends with the same values the sender had.
	 */
	protected int nEquType_ = 1;
	protected String strEquType_ = "";

	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> container = new java.util.ArrayList<String>(6);
		container.add("nEquId");
		container.add("strEquName");
		container.add("strEquSn");
		container.add("nEquStatus");
		container.add("nEquType");
		container.add("strEquType");
		return container;
	}
	
	public VisitEquInfo(){
	}
	
	public long getNEquId(){
		return this.nEquId_;
	}
	public void setNEquId(long _x)
	{
		this.nEquId_ = _x;
	}
	public String getStrEquName(){
		return this.strEquName_;
	}
	public void setStrEquName(String _x)
	{
		this.strEquName_ = _x;
	}
	public String getStrEquSn(){
		return this.strEquSn_;
	}
	public void setStrEquSn(String _x)
	{
		this.strEquSn_ = _x;
	}
	public int getNEquStatus(){
		return this.nEquStatus_;
	}
	public void setNEquStatus(int _x)
	{
		this.nEquStatus_ = _x;
	}
	public int getNEquType(){
		return this.nEquType_;
	}
	public void setNEquType(int _x)
	{
		this.nEquType_ = _x;
	}
	public String getStrEquType(){
		return this.strEquType_;
	}
	public void setStrEquType(String _x)
	{
		this.strEquType_ = _x;
	}

	public int size()
	{
		// Same tag rules as packData(); tag 3 means only the first three fields are counted.
		byte Tag_ = 6;
		if("".equals(strEquType_)){
	        Tag_ = 5;
		    if(nEquType_==1){
		        Tag_ = 4;
			    if(nEquStatus_==0){
				    -- Tag_;
			    }
		    }
		}
		int Size_ = (int)1;
		++ Size_;
		Size_ = Size_ + PackData.getSize(nEquId_);
		++ Size_;
		Size_ = Size_ + PackData.getSize(strEquName_);
		++ Size_;
		Size_ = Size_ + PackData.getSize(strEquSn_);
		if (Tag_ != 3)
		{
		  ++ Size_;
		  Size_ = Size_ + PackData.getSize(nEquStatus_);
		  if(Tag_ != 4){
		    ++ Size_;
		    Size_ = Size_ + PackData.getSize(nEquType_);
		    if(Tag_ != 5){
		    	++ Size_;
		        Size_ = Size_ + PackData.getSize(strEquType_);
		    }
		  }
		}
		return Size_;
	}
	public void packData(PackData Pack_)
	{
		byte Tag_ = 6;
		// Trimming stops at the first field not at its initial value: with strEquType_ "",
		// nEquType_ 2 and nEquStatus_ 0 the tag is 5, so status and type are still written. A null
		// strEquType_ is not equal to "", so it keeps tag 6.
		if("".equals(strEquType_)){
			Tag_ = 5;
			if(nEquType_==1){
				Tag_ = 4;
				if(nEquStatus_==0){
					Tag_ = 3;
				}
			}
		}
		Pack_.packByte(Tag_);
		Pack_.packByte((byte)0x02);
		Pack_.packLong(nEquId_);
		Pack_.packByte((byte)0x03);
		Pack_.packString(strEquName_);
		Pack_.packByte((byte)0x03);
		Pack_.packString(strEquSn_);
		if (Tag_ != 3)
		{
			Pack_.packByte((byte)0x02);
			Pack_.packInt(nEquStatus_);
			if(Tag_ != 4){
				Pack_.packByte((byte)0x02);
				Pack_.packInt(nEquType_);
				if(Tag_ != 5){
					Pack_.packByte((byte)0x03);
					Pack_.packString(strEquType_);
				}
			}
		}
	}

	public void unpackData(
		PackData Pack_
	) throws PackException
	{
		byte Tag_ = Pack_.unpackByte();

		// Three fields are required; fewer is a length error.
		if (Tag_ < 3)
		  throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x02))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		nEquId_ = Pack_.unpackLong();
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x03))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		strEquName_ = Pack_.unpackString();
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x03))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		strEquSn_ = Pack_.unpackString();
		// Each nested check reads one more field only if the tag covers it; absent fields keep the
		// object's current values.
		if(Tag_ >= 4) {
			if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte) 0x02))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			nEquStatus_ = Pack_.unpackInt();
			if(Tag_ >= 5) {
				if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte) 0x02))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				nEquType_ = Pack_.unpackInt();
			if(Tag_ >= 6){
				if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x03))
				  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				strEquType_ = Pack_.unpackString();
		    }
			}
		}
		// Fields beyond the six known ones get one peekField() call each.
		while(Tag_ > 6)
		{
		  -- Tag_;
		  Pack_.peekField();
		}
	}


}
