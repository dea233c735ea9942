/*
 * Carries a template's id, name, logo, industry and use names, a type number and an open flag,
 * encoded as a field count and then a tag and value per field. The flag is optional on the wire:
 * size and packData send it only when it is true, which raises the count from 6 to 7, and
 * unpackData reads it only when the count reaches 7. size must compute the same bytes that
 * packData writes.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TemplateBasic implements PackStruct
{


	protected long templateId_;
	protected String templateName_;
	protected String logo_;
	protected String industryName_;
	protected String useName_;
	protected int type_;
	/**
	 * Defaults to false so that a fresh object read from a 6-field message, which carries no flag,
	 * reports false.
	 */
	protected boolean isOpen_=false;

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(7);
		fieldNames.add("templateId");
		fieldNames.add("templateName");
		fieldNames.add("logo");
		fieldNames.add("industryName");
		fieldNames.add("useName");
		fieldNames.add("type");
		fieldNames.add("isOpen");
		return fieldNames;
	}

	public long getTemplateId()
	{
		return templateId_;
	}

	public void setTemplateId(long templateId_)
	{
		this.templateId_=templateId_;
	}

	public String getTemplateName()
	{
		return templateName_;
	}

	public void setTemplateName(String templateName_)
	{
		this.templateName_=templateName_;
	}

	public String getLogo()
	{
		return logo_;
	}

	public void setLogo(String logo_)
	{
		this.logo_=logo_;
	}

	public String getIndustryName()
	{
		return industryName_;
	}

	public void setIndustryName(String industryName_)
	{
		this.industryName_=industryName_;
	}

	public String getUseName()
	{
		return useName_;
	}

	public void setUseName(String useName_)
	{
		this.useName_=useName_;
	}

	public int getType()
	{
		return type_;
	}

	public void setType(int type_)
	{
		this.type_=type_;
	}

	public boolean getIsOpen()
	{
		return isOpen_;
	}

	public void setIsOpen(boolean isOpen_)
	{
		this.isOpen_=isOpen_;
	}

	public int size()
	{
		// Mirrors the count choice in packData; the two must agree or the computed size will not
		// match what is written.
		byte _NUM_=6;
		if(isOpen_)
		{
			_NUM_=7;
		}
		// 7 is one count byte plus a tag byte for each of the six always-present fields.
		int _SIZE_=7;
		_SIZE_+=PackData.getSize(templateId_);
		_SIZE_+=PackData.getSize(templateName_);
		_SIZE_+=PackData.getSize(logo_);
		_SIZE_+=PackData.getSize(industryName_);
		_SIZE_+=PackData.getSize(useName_);
		_SIZE_+=PackData.getSize(type_);
		// When the flag is sent, adds its tag byte and its value byte, so the fixed overhead
		// becomes 9 instead of 7.
		if(_NUM_!=6)
		{
			_SIZE_+=2;
		}
		return _SIZE_;
	}

	public void packData(PackData _os_)
	{
		byte _NUM_=6;
		if(isOpen_)
		{
			_NUM_=7;
		}
		_os_.packByte(_NUM_);
		_os_.packByte((byte)2);
		_os_.packLong(templateId_);
		_os_.packByte((byte)3);
		_os_.packString(templateName_);
		_os_.packByte((byte)3);
		_os_.packString(logo_);
		_os_.packByte((byte)3);
		_os_.packString(industryName_);
		_os_.packByte((byte)3);
		_os_.packString(useName_);
		_os_.packByte((byte)2);
		_os_.packInt(type_);
		// A false flag is left off entirely, and the reader then keeps its own current value.
		if(_NUM_!=6)
		{
			_os_.packByte((byte)1);
			_os_.packBool(isOpen_);
		}
	}

	public void unpackData(PackData _os_) throws PackException
	{
		byte _NUM_=_os_.unpackByte();
		// Six fields are required; fewer ends the read with a length error.
		if(_NUM_<6)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)2))
		{
			templateId_=_os_.unpackLong();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)3))
		{
			templateName_=_os_.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)3))
		{
			logo_=_os_.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)3))
		{
			industryName_=_os_.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)3))
		{
			useName_=_os_.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)2))
		{
			type_=_os_.unpackInt();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// The flag is read only if the sender counted it; otherwise isOpen_ is left unchanged.
		if(_NUM_>=7)
		{
			if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)1))
			{
				isOpen_=_os_.unpackBool();
			}
			else
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
		}
		// Starts at 7 so only fields beyond the known seven reach peekField; with a count of 6 or
		// 7 the loop does not run.
		for(int i=7;i<_NUM_;i++)
		{
			_os_.peekField();
		}
	}
}
