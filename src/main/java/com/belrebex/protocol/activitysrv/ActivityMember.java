/*
 * Holds one participant's identity plus registration and sign-in state, packed with the same
 * scheme as ActivityInfo: a field-count byte, then a type byte and value per field in names()
 * order. uid_ and userName_ are always written, and the five later fields are dropped from the end
 * while they equal their initial values. size() predicts the packed length, packData writes the
 * bytes, and unpackData reads them back while leaving omitted fields untouched.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ActivityMember implements PackStruct
{
	protected String uid_;
	protected String userName_;
	protected boolean isRegistered_ = false;
	/**
	 * This -1 and the other initial values around it are the values packData treats as omittable.
	 * A fresh member unpacked from a shortened record therefore ends up with them.
	 */
	protected long regTime_ = -1;
	protected boolean isSignIn_ = false;
	protected long signTime_ = -1;
	/**
	 * Initial 1. Any other source value forces all seven fields to be written.
	 */
	protected int source_ = 1;
	
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(7);
		ret.add("uid");
		ret.add("userName");
		ret.add("isRegistered");
		ret.add("regTime");
		ret.add("isSignIn");
		ret.add("signTime");
		ret.add("source");
		
		return ret;
	}
	
	public String getUid()
	{
		return this.uid_;
	}
	public void setUid(String uid_)
	{
		this.uid_ = uid_;
	}
	
	public String getUserName()
	{
		return this.userName_;
	}
	public void setUserName(String username_)
	{
		this.userName_ = username_;
	}
	
	public boolean getIsRegistered()
	{
		return this.isRegistered_;
	}
	public void setIsRegistered(boolean isregistered_)
	{
		this.isRegistered_ = isregistered_;
	}
	
	public long getRegTime()
	{
		return this.regTime_;
	}
	public void setRegTime(long regtime_)
	{
		this.regTime_ = regtime_;
	}
	
	public boolean getIsSignIn()
	{
		return this.isSignIn_;
	}
	public void setIsSignIn(boolean issignin_)
	{
		this.isSignIn_ = issignin_;
	}
	
	public long getSignTime()
	{
		return this.signTime_;
	}
	public void setSignTime(long signtime_)
	{
		this.signTime_ = signtime_;
	}
	
	public int getSource()
	{
		return this.source_;
	}
	public void setSource(int source_)
	{
		this.source_ = source_;
	}
	
	
	/**
	 * Mirrors packData byte for byte: one count byte, then a type byte plus the value size for
	 * each written field. Each boolean is counted as one byte after its type byte.
	 */
	public int size()
	{
		byte fnum;
		// Example: source_ 1, signTime_ -1 and isSignIn_ true give 6, then 5, and stop. Five
		// fields are counted and written, ending with isSignIn_.
		if(source_ == 1)
		{
			fnum = 6;
			if(signTime_ == -1)
			{
				--fnum;
				if(isSignIn_ == false)
				{
					--fnum;
					if(regTime_ == -1)
					{
						--fnum;
						// With every trailing field at its initial value, fnum is 2, the minimum
						// unpackData accepts.
						if(isRegistered_ == false)
						{
							--fnum;
						}
					}
				}
			}
		}else
		{
			fnum = 7;
		}
		int ret = 1+1+PackData.getSize(uid_)+1+PackData.getSize(userName_);
		if(fnum == 2)
		{
			return ret;
		}
		
		ret += 1+1;
		
		if(fnum == 3)
		{
			return ret;
		}
		
		ret += 1+PackData.getSize(regTime_);
		
		if(fnum == 4)
		{
			return ret;
		}
		
		ret += 1+1;
		
		if(fnum == 5)
		{
			return ret;
		}
		
		ret += 1+PackData.getSize(signTime_);
		
		if(fnum == 6)
		{
			return ret;
		}
		
		ret += 1+PackData.getSize(source_);
		
		return ret;
	}
	
	/**
	 * Computes the same fnum as size(), so the two chains must change together or the predicted
	 * size will be wrong.
	 */
	public void packData(PackData packdata)
	{
		byte fnum;
		if(source_ == 1)
		{
			fnum = 6;
			if(signTime_ == -1)
			{
				--fnum;
				if(isSignIn_ == false)
				{
					--fnum;
					if(regTime_ == -1)
					{
						--fnum;
						if(isRegistered_ == false)
						{
							--fnum;
						}
					}
				}
			}
		}else
		{
			fnum = 7;
		}
		packdata.packByte(fnum);
		
		packdata.packByte((byte)3);
		packdata.packString(uid_);
		
		packdata.packByte((byte)3);
		packdata.packString(userName_);
		
		if(fnum == 2)
		{
			return;
		}
		
		packdata.packByte((byte)1);
		packdata.packBool(isRegistered_);
		
		if(fnum == 3)
		{
			return;
		}
		
		packdata.packByte((byte)2);
		packdata.packLong(regTime_);
		
		if(fnum == 4)
		{
			return;
		}
		
		packdata.packByte((byte)1);
		packdata.packBool(isSignIn_);
		
		if(fnum == 5)
		{
			return;
		}
		
		packdata.packByte((byte)2);
		packdata.packLong(signTime_);
		
		if(fnum == 6)
		{
			return;
		}
		
		packdata.packByte((byte)2);
		packdata.packInt(source_);
		
		
		return;
	}
	
	/**
	 * Rejects counts below 2 because uid_ and userName_ are mandatory. Later fields are read only
	 * up to fnum, and any not sent keep their current values, so unpacking into a fresh member
	 * yields the defaults.
	 */
	public void unpackData(PackData packdata) throws PackException
	{
		byte fnum = packdata.unpackByte();
		
		if(fnum < 2)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = packdata.unpackString();
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userName_ = packdata.unpackString();
		
		if(fnum < 3)
		{
			for(int i = 2; i < fnum; ++i)
			{
				packdata.peekField();
			}
			return;
		}
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)1))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isRegistered_ = packdata.unpackBool();
		
		if(fnum < 4)
		{
			for(int i = 3; i < fnum; ++i)
			{
				packdata.peekField();
			}
			return;
		}
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		regTime_ = packdata.unpackLong();
		
		if(fnum < 5)
		{
			for(int i = 4; i < fnum; ++i)
			{
				packdata.peekField();
			}
			return;
		}
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)1))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isSignIn_ = packdata.unpackBool();
		
		if(fnum < 6)
		{
			for(int i = 5; i < fnum; ++i)
			{
				packdata.peekField();
			}
			return;
		}
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		signTime_ = packdata.unpackLong();
		
		if(fnum < 7)
		{
			for(int i = 6; i < fnum; ++i)
			{
				packdata.peekField();
			}
			return;
		}
			
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		source_ = packdata.unpackInt();
		
		// Each field beyond the seven known here is passed to peekField, one at a time.
		for(int i = 7; i < fnum; ++i)
		{
			packdata.peekField();
		}
		
		return;
	}

}
