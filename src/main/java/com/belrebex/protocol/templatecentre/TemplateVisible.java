/*
 * Holds three lists of IdName entries, for users, departments and posts, and packs each one as a
 * list header, an element count and the elements' own packed form. Trailing null lists are dropped
 * from the message by lowering the field count, while a null list ahead of a present one is sent
 * as a single zero byte. size repeats the same count and null checks as packData so that both
 * agree on the byte length.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TemplateVisible implements PackStruct
{


	protected ArrayList<IdName> users_;
	protected ArrayList<IdName> depts_;
	protected ArrayList<IdName> posts_;

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(3);
		fieldNames.add("users");
		fieldNames.add("depts");
		fieldNames.add("posts");
		return fieldNames;
	}

	public ArrayList<IdName> getUsers()
	{
		return users_;
	}

	public void setUsers(ArrayList<IdName> users_)
	{
		this.users_=users_;
	}

	public ArrayList<IdName> getDepts()
	{
		return depts_;
	}

	public void setDepts(ArrayList<IdName> depts_)
	{
		this.depts_=depts_;
	}

	public ArrayList<IdName> getPosts()
	{
		return posts_;
	}

	public void setPosts(ArrayList<IdName> posts_)
	{
		this.posts_=posts_;
	}

	public int size()
	{
		// Counts only up to the last non-null list: e.g. users set, depts null and posts null
		// gives 1; users null, depts set and posts null gives 2, and users is still sent, as an
		// empty marker.
		byte _NUM_=3;
		if(posts_==null)
		{
			_NUM_=2;
			if(depts_==null)
			{
				_NUM_--;
				if(users_==null)
				{
					_NUM_--;
				}
			}
		}
		// Starts with the count byte; with all three lists null the total stays at 1.
		int _SIZE_=1;
		if(_NUM_!=0)
		{
			if(users_==null)
			{
				// A null list costs 3 bytes: the two header bytes plus the single zero byte.
				_SIZE_+=3;
			}
			else
			{
				// Two header bytes, the encoded element count, then each element's own size.
				_SIZE_+=2+PackData.getSize(users_.size());
				for(int i=0;i<users_.size();i++)
				{
					_SIZE_+=(users_.get(i)).size();
				}
			}
			if(_NUM_!=1)
			{
				_SIZE_+=2;
				if(depts_==null)
				{
					_SIZE_+=1;
				}
				else
				{
					_SIZE_+=PackData.getSize(depts_.size());
					for(int i=0;i<depts_.size();i++)
					{
						_SIZE_+=(depts_.get(i)).size();
					}
				}
				if(_NUM_!=2)
				{
					_SIZE_+=2;
					if(posts_==null)
					{
						_SIZE_+=1;
					}
					else
					{
						_SIZE_+=PackData.getSize(posts_.size());
						for(int i=0;i<posts_.size();i++)
						{
							_SIZE_+=(posts_.get(i)).size();
						}
					}
				}
			}
		}
		return _SIZE_;
	}

	public void packData(PackData _os_)
	{
		byte _NUM_=3;
		if(posts_==null)
		{
			_NUM_=2;
			if(depts_==null)
			{
				_NUM_--;
				if(users_==null)
				{
					_NUM_--;
				}
			}
		}
		_os_.packByte(_NUM_);
		if(_NUM_!=0)
		{
			// Each list opens with the bytes 4 and 6; the reader matches the list type 4 through
			// unpackFieldType.
			_os_.packByte((byte)4);
			_os_.packByte((byte)6);
			if(users_==null)
			{
				// A null list is written as one zero byte in place of the element count.
				_os_.packByte((byte)0);
			}
			else
			{
				_os_.packInt(users_.size());
				for(int i=0;i<users_.size();i++)
				{
					(users_.get(i)).packData(_os_);
				}
			}
			if(_NUM_!=1)
			{
				_os_.packByte((byte)4);
				_os_.packByte((byte)6);
				if(depts_==null)
				{
					_os_.packByte((byte)0);
				}
				else
				{
					_os_.packInt(depts_.size());
					for(int i=0;i<depts_.size();i++)
					{
						(depts_.get(i)).packData(_os_);
					}
				}
				if(_NUM_!=2)
				{
					_os_.packByte((byte)4);
					_os_.packByte((byte)6);
					if(posts_==null)
					{
						_os_.packByte((byte)0);
					}
					else
					{
						_os_.packInt(posts_.size());
						for(int i=0;i<posts_.size();i++)
						{
							(posts_.get(i)).packData(_os_);
						}
					}
				}
			}
		}
	}

	public void unpackData(PackData _os_) throws PackException
	{
		byte _NUM_=_os_.unpackByte();
		// Lists are read only as far as the count goes; lists that were not sent keep their
		// current values.
		if(_NUM_>=1)
		{
			if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)4))
			{
				int _LEN_=_os_.unpackInt();
				// Lengths above 10485760 or below zero are rejected before any list is allocated.
				if(_LEN_>10485760||_LEN_<0)
				{
					throw new PackException(3,"PACK_LENGTH_ERROR");
				}
				// With a length of 0 nothing is allocated and the loop does not run, so the field
				// keeps its previous value, which is null on a new object.
				if(_LEN_>0)
				{
					users_=new ArrayList<IdName>(_LEN_);
				}
				for(int i=0;i<_LEN_;i++)
				{
					IdName _OBJ_=new IdName();
					_OBJ_.unpackData(_os_);
					users_.add(_OBJ_);
				}
			}
			else
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			if(_NUM_>=2)
			{
				if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)4))
				{
					int _LEN_=_os_.unpackInt();
					if(_LEN_>10485760||_LEN_<0)
					{
						throw new PackException(3,"PACK_LENGTH_ERROR");
					}
					if(_LEN_>0)
					{
						depts_=new ArrayList<IdName>(_LEN_);
					}
					for(int i=0;i<_LEN_;i++)
					{
						IdName _OBJ_=new IdName();
						_OBJ_.unpackData(_os_);
						depts_.add(_OBJ_);
					}
				}
				else
				{
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				}
				if(_NUM_>=3)
				{
					if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)4))
					{
						int _LEN_=_os_.unpackInt();
						if(_LEN_>10485760||_LEN_<0)
						{
							throw new PackException(3,"PACK_LENGTH_ERROR");
						}
						if(_LEN_>0)
						{
							posts_=new ArrayList<IdName>(_LEN_);
						}
						for(int i=0;i<_LEN_;i++)
						{
							IdName _OBJ_=new IdName();
							_OBJ_.unpackData(_os_);
							posts_.add(_OBJ_);
						}
					}
					else
					{
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
					}
				}
			}
		}
		// Lists beyond the third are passed to peekField, one call each; for counts up to 3 the
		// loop is skipped.
		for(int i=3;i<_NUM_;i++)
		{
			_os_.peekField();
		}
	}
}
