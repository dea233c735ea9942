/*
 * Holds one web shortcut record and converts it to and from the tagged binary form used by the
 * AACE pack layer. packData writes a field-count byte, then each of nine fields preceded by a type
 * tag, in a fixed order that unpackData reads back the same way. size() predicts the byte count so
 * a caller can allocate the buffer before packing. WebShortcutServiceClient builds lists of these
 * from service replies.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WebAppShortcutATO implements PackStruct
{
	protected String name_;
	protected long id_;
	protected String icon_;
	protected String target_;
	protected int targetType_;
	protected String appId_;
	protected String shortcutId_;
	protected boolean isShow_;
	protected int tokenType_;
	
	
	/**
	 * Returns a new list of the nine field names in the order packData writes and unpackData reads
	 * them; each call builds a fresh list, so changing one does not affect later calls.
	 */
	public static ArrayList<String> names()
    {
		ArrayList<String> list = new ArrayList<String>(9);
		       list.add("name");
		       list.add("id");
		       list.add("icon");
		       list.add("target");
		       list.add("targetType");
		       list.add("appId");
		       list.add("shortcutId");
		       list.add("isShow");
		       list.add("tokenType");
		return list;
	}

	public String getName() 
	{
		return name_;
	}

	public void setName(String name_) 
	{
		this.name_ = name_;
	}


	public long getId() 
	{
		return id_;
	}

	public void setId(long id_) 
	{
		this.id_ = id_;
	}


	public String getIcon() 
	{
		return icon_;
	}

	public void setIcon(String icon_) 
	{
		this.icon_ = icon_;
	}


	public String getTarget() 
	{
		return target_;
	}

	public void setTarget(String target_) 
	{
		this.target_ = target_;
	}


	public int getTargetType() 
	{
		return targetType_;
	}

	public void setTargetType(int targetType_) 
	{
		this.targetType_ = targetType_;
	}


	public String getAppId() 
	{
		return appId_;
	}

	public void setAppId(String appId_) 
	{
		this.appId_ = appId_;
	}


	public String getShortcutId() 
	{
		return shortcutId_;
	}

	public void setShortcutId(String shortcutId_) 
	{
		this.shortcutId_ = shortcutId_;
	}


	public boolean getIsShow() 
	{
		return isShow_;
	}

	public void setIsShow(boolean isShow_) 
	{
		this.isShow_ = isShow_;
	}


	public int getTokenType() 
	{
		return tokenType_;
	}

	public void setTokenType(int tokenType_) 
	{
		this.tokenType_ = tokenType_;
	}


    /**
     * Byte length that packData will write, used to size the output buffer first. The constant 11
     * is the field-count byte plus nine type-tag bytes (10), plus 1 for isShow_, which has no
     * getSize term. The other terms measure each value without its tag, so this sum must change
     * whenever a field is added or its type changes.
     */
    public int size() 
    {
		return 11
				 + PackData.getSize(name_)
				 + PackData.getSize(id_)
				 + PackData.getSize(icon_)
				 + PackData.getSize(target_)
				 + PackData.getSize(targetType_)
				 + PackData.getSize(appId_)
				 + PackData.getSize(shortcutId_)
				 + PackData.getSize(tokenType_)
				 ;
    }

	public void packData(PackData __p) 
	{
		 // Field count goes first; unpackData reads it back as __len and rejects anything below 9.
		 __p.packByte((byte)9);

		 // Each value is preceded by a type tag: 3 before strings, 2 before ints and longs, and 1
		 // before the boolean. This order must match unpackData and names() exactly.
		 __p.packByte((byte)3);
		 __p.packString(name_);

		 __p.packByte((byte)2);
		 __p.packLong(id_);

		 __p.packByte((byte)3);
		 __p.packString(icon_);

		 __p.packByte((byte)3);
		 __p.packString(target_);

		 __p.packByte((byte)2);
		 __p.packInt(targetType_);

		 __p.packByte((byte)3);
		 __p.packString(appId_);

		 __p.packByte((byte)3);
		 __p.packString(shortcutId_);

		 __p.packByte((byte)1);
		 __p.packBool(isShow_);

		 __p.packByte((byte)2);
		 __p.packInt(tokenType_);
	}
  
	/**
	 * Reads the record in packData's order and checks each field's type tag before its value. A
	 * wrong tag throws PackException code 5 and a count under 9 throws code 3; fields read before
	 * the failure stay assigned.
	 */
	public void unpackData(PackData __p) throws PackException 
	{
		int __len = __p.unpackByte();
		if (__len < 9)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if(!PackData.matchType(__p.unpackFieldType().baseType_ ,(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_=__p.unpackString();

		if(!PackData.matchType(__p.unpackFieldType().baseType_ ,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		id_=__p.unpackLong();

		if(!PackData.matchType(__p.unpackFieldType().baseType_ ,(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		icon_=__p.unpackString();

		if(!PackData.matchType(__p.unpackFieldType().baseType_ ,(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		target_=__p.unpackString();

		if(!PackData.matchType(__p.unpackFieldType().baseType_ ,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		targetType_=__p.unpackInt();

		if(!PackData.matchType(__p.unpackFieldType().baseType_ ,(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		appId_=__p.unpackString();

		if(!PackData.matchType(__p.unpackFieldType().baseType_ ,(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		shortcutId_=__p.unpackString();

		if(!PackData.matchType(__p.unpackFieldType().baseType_ ,(byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isShow_=__p.unpackBool();

		if(!PackData.matchType(__p.unpackFieldType().baseType_ ,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		tokenType_=__p.unpackInt();

		// Calls peekField once for each field beyond the nine known ones, e.g. __len 11 gives two
		// calls, so a record carrying extra trailing fields is still accepted.
		for (int i = 9; i < __len; ++i)
		{
			__p.peekField();
		}
	}
}
