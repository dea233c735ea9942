/*
 * Pairs a numeric equipment type with its text name and packs them as a fixed two-field message: a
 * tag byte of 2, then an integer and a string, each preceded by its type marker. size() returns
 * the byte count packData() writes. unpackData() accepts tags of 2 or more and calls peekField()
 * once per extra field.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class VisitEquTypeInfo implements PackStruct
{
	protected int nEquType_ = 0;
	protected String strEquType_;

	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> container = new java.util.ArrayList<String>(2);
		container.add("nEquType");
		container.add("strEquType");
		return container;
	}
	
	public VisitEquTypeInfo(){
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
		// Starts at 1 for the tag byte; the tag is always 2 here, so no trimming logic is needed.
		int Size_ = (int)1;
		++ Size_;
		Size_ = Size_ + PackData.getSize(nEquType_);
		++ Size_;
		Size_ = Size_ + PackData.getSize(strEquType_);
		return Size_;
	}
	public void packData(PackData Pack_)
	{
		byte Tag_ = 2;
		Pack_.packByte(Tag_);
		Pack_.packByte((byte)0x02);
		Pack_.packInt(nEquType_);
		Pack_.packByte((byte)0x03);
		Pack_.packString(strEquType_);
	}

	public void unpackData(
		PackData Pack_
	) throws PackException
	{
		byte Tag_ = Pack_.unpackByte();

		// Both fields are required, so a tag under 2 is a length error.
		if (Tag_ < 2)
		  throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x02))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		nEquType_ = Pack_.unpackInt();
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x03))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		strEquType_ = Pack_.unpackString();
		while(Tag_ > 2)
		{
		  -- Tag_;
		  Pack_.peekField();
		}
	}


}
