/*
 * Serializes a meeting plan (a numeric id, a title, and lists of users and devices) to and from
 * the PackData wire format as a count byte followed by four tagged fields. size() predicts the
 * byte length that packData() writes, so the two must change together. Both hand each list
 * element's size and encoding to that element's own methods. unpackData() reads the fields in the
 * same fixed order, rejects a short count or a wrong tag, and skips any fields beyond the four it
 * knows.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoMeetingPlan implements PackStruct {

	protected long id_ = 0l;
	protected String title_;
	protected ArrayList<VideoMeetingCommonUser> users_;
	protected ArrayList<VideoMeetingPlanDevice> devices_;
	
	public VideoMeetingPlan()
	{
	}
	
	/**
	 * Names are listed in the same order that packData writes the fields.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String> (4);
		
		ret.add("id");
		ret.add("title");
		ret.add("users");
		ret.add("devices");
		
		return ret;
	}
	
	public long getId()
	{
		return id_;
	}
	
	public void setId( long id_)
	{
		this.id_ = id_;
	}
	public String getTitle()
	{
		return title_;
	}
	
	public void setTitle( String title_)
	{
		this.title_ = title_;
	}
	
	public ArrayList<VideoMeetingCommonUser> getUsers()
	{
		return users_;
	}
	
	public void setUsers( ArrayList<VideoMeetingCommonUser> users_)
	{
		this.users_ = users_;
	}
	
	public ArrayList<VideoMeetingPlanDevice> getDevices()
	{
		return devices_;
	}
	
	public void setDevices( ArrayList<VideoMeetingPlanDevice> devices_)
	{
		this.devices_ = devices_;
	}
	
	public int size()
	{
		
		// field count byte plus the type bytes of all fields
		int ret = 7;
		// The base of 7 counts 1 count byte, one tag byte each for id and title, and two tag bytes
		// each for the two lists.
		ret += PackData.getSize( this.id_);
		ret += PackData.getSize( this.title_);
		// A null list is counted as one byte, matching the single zero byte that packData writes
		// in place of a length.
		if( this.users_ == null)
			ret += 1;
		else
		{
			ret += PackData.getSize( this.users_.size());
			for( int i= 0; i< this.users_.size(); i++)
				ret += this.users_.get(i).size();
		}
		if( this.devices_ == null)
			ret += 1;
		else
		{
			ret += PackData.getSize( this.devices_.size());
			for( int i= 0; i< this.devices_.size(); i++)
				ret += this.devices_.get(i).size();
		}
		
		return ret;
	}
	
	public void packData(PackData data)
	{
		
		byte num = 4;
		
		data.packByte(num);
		data.packByte((byte)2);
		data.packLong( this.id_);
		data.packByte((byte)3);
		data.packString( this.title_);
		// Each list is written as tag bytes 4 and 6, then its length, then its elements in order.
		data.packByte((byte)4);
		data.packByte((byte)6);
		// A null list writes only a zero byte and no elements, so unpackData reads it back as
		// length 0.
		if( this.users_ == null)
			data.packByte((byte)0);
		else
		{
			data.packInt( this.users_.size());
			for( int i= 0; i< this.users_.size(); i++)
				this.users_.get(i).packData(data);
		}
		data.packByte((byte)4);
		data.packByte((byte)6);
		if( this.devices_ == null)
			data.packByte((byte)0);
		else
		{
			data.packInt( this.devices_.size());
			for( int i= 0; i< this.devices_.size(); i++)
				this.devices_.get(i).packData(data);
		}
		
		return;
	}
	
	public void unpackData(PackData data)
		throws PackException
	{
		
		byte num = data.unpackByte();
		
		// A count below 4 is rejected because all four fields are read unconditionally; larger
		// counts are accepted and their extra fields are skipped at the end.
		if( num < 4)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		
		if( !PackData.matchType(data.unpackFieldType().baseType_, (byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		this.id_ = data.unpackLong();
		if( !PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		this.title_ = data.unpackString();
		if( !PackData.matchType(data.unpackFieldType().baseType_, (byte)4))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		int len = data.unpackInt();
		// The length read from the stream is bounded to 0..10485760 before it is used as an
		// ArrayList capacity.
		if( len > 10*1024*1024 || len < 0) {
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		
		// With length 0 no list is created, so on a new object users_ stays null whether the
		// sender had a null list or an empty one.
		if( len > 0) this.users_ = new ArrayList<VideoMeetingCommonUser>(len);
		for( int i= 0; i< len; i++)
		{
			VideoMeetingCommonUser v;
			v = new VideoMeetingCommonUser();
			v.unpackData(data);
			this.users_.add(v);
		}
		if( !PackData.matchType(data.unpackFieldType().baseType_, (byte)4))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		len = data.unpackInt();
		if( len > 10*1024*1024 || len < 0) {
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		
		// The same bounds check and null-on-zero rule apply to the device list as to the user
		// list.
		if( len > 0) this.devices_ = new ArrayList<VideoMeetingPlanDevice>(len);
		for( int i= 0; i< len; i++)
		{
			VideoMeetingPlanDevice v;
			v = new VideoMeetingPlanDevice();
			v.unpackData(data);
			this.devices_.add(v);
		}
		// skip any extra fields beyond the known ones
		for( int i=4; i<num; i++) data.peekField();
		
		return;
	}
}
