/*
 * Serializes a device entry of three strings (id, name and type) with PackData, leaving trailing
 * empty strings off the wire. size() and packData() compute the same field count from deviceType_
 * and deviceName_, and that rule must stay identical in both, since size() predicts what
 * packData() writes. unpackData() reads back as many fields as the count says, so omitted fields
 * keep their "" defaults on a new object.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoMeetingPlanDevice implements PackStruct {

	protected String deviceId_;
	/**
	 * The "" defaults match the omission test, so an unset name and type are left off the wire.
	 */
	protected String deviceName_ = "";
	protected String deviceType_ = "";
	
	public VideoMeetingPlanDevice()
	{
	}
	
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String> (3);
		
		ret.add("deviceId");
		ret.add("deviceName");
		ret.add("deviceType");
		
		return ret;
	}
	
	public String getDeviceId()
	{
		return deviceId_;
	}
	
	public void setDeviceId( String deviceId_)
	{
		this.deviceId_ = deviceId_;
	}
	public String getDeviceName()
	{
		return deviceName_;
	}
	
	public void setDeviceName( String deviceName_)
	{
		this.deviceName_ = deviceName_;
	}
	public String getDeviceType()
	{
		return deviceType_;
	}
	
	public void setDeviceType( String deviceType_)
	{
		this.deviceType_ = deviceType_;
	}
	
	public int size()
	{
		
		// trailing empty optional fields are not written
		byte num = 3;
		// Only a trailing run of empty strings is dropped: type "" with name "x" gives num 2,
		// while name "" with type "t" still gives num 3 and writes the empty name.
		if(("").equals(this.deviceType_)) {
			num = 2;
			if(("").equals(this.deviceName_)) {
				num = 1;
			}
		}
		
		// The 2 covers the count byte and the id's type byte; each further field adds its own type
		// byte plus its string size.
		int ret = 2;
		ret += PackData.getSize( this.deviceId_);
		if( num != 1)
		{
			ret += 1;
			ret += PackData.getSize( this.deviceName_);
			if( num != 2)
			{
				ret += 1;
				ret += PackData.getSize( this.deviceType_);
			}
		}
		
		return ret;
	}
	
	public void packData(PackData data)
	{
		
		// trailing empty optional fields are not written
		byte num = 3;
		if(("").equals(this.deviceType_)) {
			num = 2;
			if(("").equals(this.deviceName_)) {
				num = 1;
			}
		}
		
		data.packByte(num);
		data.packByte((byte)3);
		data.packString( this.deviceId_);
		if( num != 1)
		{
			data.packByte((byte)3);
			data.packString( this.deviceName_);
			if( num != 2)
			{
				data.packByte((byte)3);
				data.packString( this.deviceType_);
			}
		}
		
		return;
	}
	
	public void unpackData(PackData data)
		throws PackException
	{
		
		byte num = data.unpackByte();
		
		// Only the id is required, so a count of 0 is rejected.
		if( num < 1)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		
		if( !PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		this.deviceId_ = data.unpackString();
		// Counts of 1 or 2 stop reading early, leaving the later fields at their current values.
		if( num >= 2)
		{
			if( !PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			this.deviceName_ = data.unpackString();
			if( num >= 3)
			{
				if( !PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
				{
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				}
				this.deviceType_ = data.unpackString();
			}
		}
		// skip any extra fields beyond the known ones
		for( int i=3; i<num; i++) data.peekField();
		
		return;
	}
}
