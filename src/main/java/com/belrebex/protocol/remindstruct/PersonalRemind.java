/*
 * Serialises a personal reminder as a field-count byte followed by type-tagged fields in a fixed
 * order: three are always present and up to five more trailing ones are optional. size() predicts
 * the byte length and packData() writes the bytes, and both use the same count logic, so they must
 * stay in step. unpackData() reads the same layout back and fills only the fields the count
 * covers.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class PersonalRemind implements PackStruct {

	protected int remindType_;
	protected long remindTime_;
	protected String content_;
	protected int fromSource_;
	protected String extra_;
	protected RAttachment attachment_;
	protected RFrequency rfrequency_;
	protected boolean isVoiceRemind_;
	
	/**
	 * Most defaults match the values that size() and packData() drop from the wire, but
	 * attachment_ and rfrequency_ start non-null, so a fresh instance still packs seven fields;
	 * remindType_, remindTime_ and content_ keep 0, 0 and null.
	 */
	public PersonalRemind()
	{
		fromSource_ = 0;
		extra_ = "";
		attachment_ = new RAttachment();
		rfrequency_ = new RFrequency();
		isVoiceRemind_ = false;
	}
	
	/**
	 * Names are listed in the order the fields are packed and unpacked.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> fieldList = new ArrayList<String>(8);
		fieldList.add("remindType");
		fieldList.add("remindTime");
		fieldList.add("content");
		fieldList.add("fromSource");
		fieldList.add("extra");
		fieldList.add("attachment");
		fieldList.add("rfrequency");
		fieldList.add("isVoiceRemind");
		return fieldList;
	}

	
	public int getRemindType()
	{
		return remindType_;
	}
	public void setRemindType( int remindType)
	{
		this.remindType_ = remindType;
	}
	
	
	
	public long getRemindTime()
	{
		return remindTime_;
	}
	public void setRemindTime( long remindTime)
	{
		this.remindTime_ = remindTime;
	}
	
	
	
	public String getContent()
	{
		return content_;
	}
	public void setContent( String content)
	{
		this.content_ = content;
	}
	
	
	
	public int getFromSource()
	{
		return fromSource_;
	}
	public void setFromSource( int fromSource)
	{
		this.fromSource_ = fromSource;
	}
	
	
	
	public String getExtra()
	{
		return extra_;
	}
	public void setExtra( String extra)
	{
		this.extra_ = extra;
	}
	
	
	
	public RAttachment getAttachment()
	{
		return attachment_;
	}
	public void setAttachment( RAttachment attachment)
	{
		this.attachment_ = attachment;
	}
	
	
	
	public RFrequency getRfrequency()
	{
		return rfrequency_;
	}
	public void setRfrequency( RFrequency rfrequency)
	{
		this.rfrequency_ = rfrequency;
	}
	
	
	
	public boolean getIsVoiceRemind()
	{
		return isVoiceRemind_;
	}
	public void setIsVoiceRemind( boolean isVoiceRemind)
	{
		this.isVoiceRemind_ = isVoiceRemind;
	}
	
	
	
	
	public int size()
	{
		int size=0;
		byte fieldNum=0;
		
		// With isVoiceRemind_ false the trailing boolean is dropped, and then fields are removed
		// from the end only while each in turn holds its default; only the empty string counts as
		// default for extra_, and a non-null rfrequency_ stops this at 7. Example: voice off,
		// rfrequency_ and attachment_ null, extra_ "x" gives 5.
		if( isVoiceRemind_ == false)
		{
			fieldNum +=  7 ;
			if( rfrequency_ == null)
			{
				fieldNum = (byte)(fieldNum - 1);
				if( attachment_ == null)
				{
					fieldNum = (byte)(fieldNum - 1);
					if( "" .equals(extra_) )
					{
						fieldNum = (byte)(fieldNum - 1);
						if( fromSource_ ==0 )
						{
							fieldNum = (byte)(fieldNum - 1);
						}
					}
				}
			}
		}
		else
		{
			fieldNum +=  8 ;
		}
			
		// The 4 is the count byte plus one type byte for each of the three mandatory fields; each
		// optional field below adds 1 for its own type byte.
		size = size + 4 + PackData.getSize( remindType_ )+  PackData.getSize( remindTime_ )+  PackData.getSize( content_);
		// Each nested check adds one more field, so a count of n covers exactly the first n
		// fields; a count of 5 adds fromSource_ and extra_ and stops there.
		if( fieldNum !=  3  )
		{
			size = size + 1 + PackData.getSize( fromSource_ );
			if( fieldNum !=  4  )
			{
				size = size + 1 + PackData.getSize( extra_);
				if( fieldNum !=  5  )
				{
					size = size + 1 + attachment_.size();
					if( fieldNum !=  6  )
					{
						size = size + 1 + rfrequency_.size();
						if( fieldNum !=  7  )
						{
							// One type byte, plus 1 counted for the boolean value.
							size = size + 1 + 1;
						}
					}
				}
			}
		}
		return size;
	}
	public void packData(PackData packData)
	{
		byte fieldNum=0;
		
		if( isVoiceRemind_ == false)
		{
			fieldNum +=  7 ;
			if( rfrequency_ == null)
			{
				fieldNum = (byte)(fieldNum - 1);
				if( attachment_ == null)
				{
					fieldNum = (byte)(fieldNum - 1);
					if( "" .equals(extra_) )
					{
						fieldNum = (byte)(fieldNum - 1);
						if( fromSource_ ==0 )
						{
							fieldNum = (byte)(fieldNum - 1);
						}
					}
				}
			}
		}
		else
		{
			fieldNum +=  8 ;
		}
		packData.packByte( fieldNum);
			
		// Type bytes written are 2 before int and long values, 3 before strings, 6 before nested
		// structs and 1 before the boolean.
		packData.packByte( (byte)  2  );
		packData.packInt( remindType_ );
		packData.packByte( (byte)  2  );
		packData.packLong( remindTime_ );
		packData.packByte( (byte)  3  );
		packData.packString( content_ );
		if( fieldNum !=  3  )
		{
			packData.packByte( (byte)  2  );
			packData.packInt( fromSource_ );
			if( fieldNum !=  4  )
			{
				packData.packByte( (byte)  3  );
				packData.packString( extra_ );
				if( fieldNum !=  5  )
				{
					packData.packByte( (byte)  6  );
					attachment_.packData( packData );
					if( fieldNum !=  6  )
					{
						packData.packByte( (byte)  6  );
						rfrequency_.packData( packData );
						if( fieldNum !=  7  )
						{
							packData.packByte( (byte)  1  );
							packData.packBool( isVoiceRemind_ );
						}
					}
				}
			}
		}
	}
	
	/**
	 * Fields past the received count are not touched, so they keep the values this instance
	 * already held.
	 */
	public void unpackData(PackData packData) throws PackException
	{
		byte fieldNum = 0;
		byte type = 0;

		fieldNum = packData.unpackByte();
			
		// A signed byte above 127 reads as negative, so it is rejected here along with counts
		// below the three mandatory fields.
		if( fieldNum <  3 )
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
			
		// Each type byte is checked with matchType before its value is read, and a mismatch aborts
		// with code 5.
		type = packData.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)  2 ))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		remindType_ = packData.unpackInt();
		type = packData.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)  2 ))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		remindTime_ = packData.unpackLong();
		type = packData.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)  3 ))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		content_ = packData.unpackString();
		if( fieldNum >=  4  )
		{
			type = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)  2 ))
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			fromSource_ = packData.unpackInt();
			if( fieldNum >=  5  )
			{
				type = packData.unpackFieldType().baseType_;
				if (!PackData.matchType(type, (byte)  3 ))
				{
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				}
				extra_ = packData.unpackString();
				if( fieldNum >=  6  )
				{
					type = packData.unpackFieldType().baseType_;
					if (!PackData.matchType(type, (byte)  6 ))
					{
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
					}
					// An existing nested object is filled in place; a new one is created only when
					// the field is null.
					if( attachment_ == null)
					{
						attachment_ = new RAttachment();
					}
					attachment_.unpackData( packData );
					if( fieldNum >=  7  )
					{
						type = packData.unpackFieldType().baseType_;
						if (!PackData.matchType(type, (byte)  6 ))
						{
							throw new PackException(5,"PACK_TYPEMATCH_ERROR");
						}
						if( rfrequency_ == null)
						{
							rfrequency_ = new RFrequency();
						}
						rfrequency_.unpackData( packData );
						if( fieldNum >=  8  )
						{
							type = packData.unpackFieldType().baseType_;
							if (!PackData.matchType(type, (byte)  1 ))
							{
								throw new PackException(5,"PACK_TYPEMATCH_ERROR");
							}
							isVoiceRemind_ = packData.unpackBool();
						}
					}
				}
			}
		}
		// For counts up to 8 this is zero or negative and the loop does nothing; each field beyond
		// the eight known ones is passed to peekField.
		int fieldRemain = fieldNum - 8;
		for(int i=0; i < fieldRemain; i++)
		{
			packData.peekField();
		}
	}
}
