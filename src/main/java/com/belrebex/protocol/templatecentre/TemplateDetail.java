/*
 * Carries the full description of a template: id, name, info and description texts, logo, industry
 * and use names, a type number and an open flag. All nine fields are always sent, so the count
 * byte is fixed at 9 and size has no optional parts. unpackData reads the fields in the exact
 * order packData writes them, checks each tag first, and needs at least nine.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TemplateDetail implements PackStruct
{


	protected long templateId_;
	protected String templateName_;
	protected String templateInfo_;
	protected String description_;
	protected String logo_;
	protected String industryName_;
	protected String useName_;
	protected int type_;
	protected boolean isOpen_;

	/**
	 * Field names in wire order, as a new list on each call.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(9);
		fieldNames.add("templateId");
		fieldNames.add("templateName");
		fieldNames.add("templateInfo");
		fieldNames.add("description");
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

	public String getTemplateInfo()
	{
		return templateInfo_;
	}

	public void setTemplateInfo(String templateInfo_)
	{
		this.templateInfo_=templateInfo_;
	}

	public String getDescription()
	{
		return description_;
	}

	public void setDescription(String description_)
	{
		this.description_=description_;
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
		// 11 is one count byte, nine tag bytes and one byte for the boolean value, which is the
		// only field without a getSize term below.
		int _SIZE_=11;
		_SIZE_+=PackData.getSize(templateId_);
		_SIZE_+=PackData.getSize(templateName_);
		_SIZE_+=PackData.getSize(templateInfo_);
		_SIZE_+=PackData.getSize(description_);
		_SIZE_+=PackData.getSize(logo_);
		_SIZE_+=PackData.getSize(industryName_);
		_SIZE_+=PackData.getSize(useName_);
		_SIZE_+=PackData.getSize(type_);
		return _SIZE_;
	}

	public void packData(PackData _os_)
	{
		// The count is always 9, so isOpen_ is sent even when false, unlike in TemplateBasic.
		byte _NUM_=9;
		_os_.packByte(_NUM_);
		_os_.packByte((byte)2);
		_os_.packLong(templateId_);
		_os_.packByte((byte)3);
		_os_.packString(templateName_);
		_os_.packByte((byte)3);
		_os_.packString(templateInfo_);
		_os_.packByte((byte)3);
		_os_.packString(description_);
		_os_.packByte((byte)3);
		_os_.packString(logo_);
		_os_.packByte((byte)3);
		_os_.packString(industryName_);
		_os_.packByte((byte)3);
		_os_.packString(useName_);
		_os_.packByte((byte)2);
		_os_.packInt(type_);
		// Tag 1 precedes the boolean, and the reader checks for this same tag before calling
		// unpackBool.
		_os_.packByte((byte)1);
		_os_.packBool(isOpen_);
	}

	public void unpackData(PackData _os_) throws PackException
	{
		byte _NUM_=_os_.unpackByte();
		// A message with fewer than nine fields is rejected whole with a length error, so a
		// shorter message, such as one with eight fields, cannot be read here.
		if(_NUM_<9)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		// Each field's tag is checked before its value is read; a mismatch throws a type error,
		// leaving earlier fields already assigned and later ones unchanged.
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
			templateInfo_=_os_.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)3))
		{
			description_=_os_.unpackString();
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
		// The type number shares tag 2 with the id, even though one is read as an int and the
		// other as a long.
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)2))
		{
			type_=_os_.unpackInt();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)1))
		{
			isOpen_=_os_.unpackBool();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// Fields past the ninth are passed to peekField one per iteration, e.g. a count of 11
		// makes two calls.
		for(int i=9;i<_NUM_;i++)
		{
			_os_.peekField();
		}
	}
}
