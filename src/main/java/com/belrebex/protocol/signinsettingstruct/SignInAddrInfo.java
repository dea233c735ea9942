/*
 * Bundles a sign-in type, a valid range and two optional lists, of SignInAddr and WifiInfo
 * entries, and encodes them for the packer. The field count on the wire depends on which lists are
 * null. size(), packData and unpackData all follow the same rule, so a trailing null list can be
 * dropped from the stream. Each list is written as a tag, an element tag, a count and then each
 * element's own encoding. Decoding builds each list from that count.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class SignInAddrInfo implements PackStruct {
	
	/**
	 * Field names in wire order; the two lists come last, so they can be left off the end.
	 */
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(4);
		names.add("signinType");
		names.add("validRange");
		names.add("signAddrList");
		names.add("signWifiList");
		return names;
	}
	
	protected int signinType_;
	public int getSigninType() {
		return signinType_;
	}
	public void setSigninType(int signinType) {
		this.signinType_=signinType;
	}

	protected int validRange_;
	public int getValidRange() {
		return validRange_;
	}
	public void setValidRange(int validRange) {
		this.validRange_=validRange;
	}

	protected java.util.ArrayList<SignInAddr> signAddrList_;
	public java.util.ArrayList<SignInAddr> getSignAddrList() {
		return signAddrList_;
	}
	public void setSignAddrList(java.util.ArrayList<SignInAddr> signAddrList) {
		this.signAddrList_=signAddrList;
	}

	protected java.util.ArrayList<WifiInfo> signWifiList_;
	public java.util.ArrayList<WifiInfo> getSignWifiList() {
		return signWifiList_;
	}
	public void setSignWifiList(java.util.ArrayList<WifiInfo> signWifiList) {
		this.signWifiList_=signWifiList;
	}


	public SignInAddrInfo()  {
	}	


	//计算序列化数据占用的字节数量
	public int size() {
		
		byte sub_field=0;
		
		// 1 count byte + 2 tag bytes for the two ints = 3; each list present adds its own 2 tag
		// bytes below.
		int _SIZE_ = 3;
		
		_SIZE_ += PackData.getSize(signinType_); 
		_SIZE_ += PackData.getSize(validRange_); 
		
		// Chooses how many fields to send. Both lists null gives 2; only the wifi list null gives
		// 3; a non-null wifi list gives 4, even when the address list is null.
		if( signWifiList_==null )
		{
			sub_field=3; 
			if ( signAddrList_==null )
				sub_field--; 
		}
		else
			sub_field=4;
		// The address list is counted whenever the count is 3 or 4.
		if(sub_field!=2)	
		{
		_SIZE_ += 2;
		
		// A null list that still has to be written costs one byte, the 0 that packData writes for
		// it.
		if(signAddrList_==null)
			_SIZE_ += 1;
		
		else
		{
			// Adds the size of the element count and the size of every element.
			_SIZE_ += PackData.getSize(signAddrList_.size());
		
			for(int _i_=0; _i_<signAddrList_.size(); _i_++)
				_SIZE_ += signAddrList_.get(_i_).size();
		}
		}
		// The wifi list is counted only when the count is 4.
		if(sub_field!=2 && sub_field!=3)	
		{
		_SIZE_ += 2;
		
		if(signWifiList_==null)
			_SIZE_ += 1;
		
		else
		{
			_SIZE_ += PackData.getSize(signWifiList_.size());
		
			for(int _i_=0; _i_<signWifiList_.size(); _i_++)
				_SIZE_ += signWifiList_.get(_i_).size();
		}
		}
		return _SIZE_;
	}
	//将本结构体转换到字节序列
	public void packData(PackData _outpack) {
		
		byte sub_field=0;
		
		if( signWifiList_==null )
		{
			sub_field=3; 
			if ( signAddrList_==null )
				sub_field--; 
		}
		else
			sub_field=4;
		
		// This count must match the one size() derives, or the predicted length would be wrong.
		_outpack.packByte((byte)(sub_field));
		
		_outpack.packByte((byte)2);
		
		_outpack.packInt(signinType_); 
		
		_outpack.packByte((byte)(2));
		
		_outpack.packInt(validRange_); 
		
		if(sub_field!=2)	
			{
			// Tag 4 marks a list and tag 6 its elements; unpackData checks only the 4.
			_outpack.packByte((byte)4);
		
			_outpack.packByte((byte)(6));
		
			// A null address list is still written when the wifi list follows, so the wifi list
			// keeps its position as the fourth field.
			if(signAddrList_==null)
				_outpack.packByte((byte)0);
			
			else
			{
				// Element count, then each SignInAddr packs itself in list order.
				_outpack.packInt(signAddrList_.size());
		
				for(int _i_=0; _i_<signAddrList_.size(); _i_++)
					signAddrList_.get(_i_).packData(_outpack);
			}
			}
		if(sub_field!=2 && sub_field!=3)	
			{
			_outpack.packByte((byte)4);
		
			_outpack.packByte((byte)(6));
		
			if(signWifiList_==null)
				_outpack.packByte((byte)0);
			
			else
			{
				_outpack.packInt(signWifiList_.size());
		
				for(int _i_=0; _i_<signWifiList_.size(); _i_++)
					signWifiList_.get(_i_).packData(_outpack);
			}
			}
		
	}
	//从字节序列输出到本结构体
	public void unpackData(PackData _inpack) throws PackException {
		
		int i;
		
		byte _type_;
		
		byte bElements;
		
		_type_ = _inpack.unpackByte();
		
		// Only the two ints are required; the lists are optional.
		if (_type_ < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		bElements = _type_;
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)2) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		signinType_ = _inpack.unpackInt(); 
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)2) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		validRange_ = _inpack.unpackInt(); 
		
		// With a count of 2, decoding ends after the two ints and both list fields stay as they
		// were.
		if ( bElements < 3 ) { return; }
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)4) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		int	signAddrList_area_num = _inpack.unpackInt(); 
		
		// A negative count, or one above this bound, is rejected with code 3 before any list is
		// allocated.
		if ( signAddrList_area_num > 10485760 || signAddrList_area_num < 0 )
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		// A count of 0 allocates nothing, so the list field keeps its earlier value, which is null
		// on a new object.
		if ( signAddrList_area_num > 0 )
			signAddrList_ = new java.util.ArrayList<SignInAddr>(signAddrList_area_num);
		
		for(i=0; i<signAddrList_area_num; i++)
		{
			SignInAddr _signAddrList_alloc_ = new SignInAddr();
			_signAddrList_alloc_.unpackData(_inpack);
			// Each element decodes itself from the same stream, so elements must arrive back to
			// back.
			signAddrList_.add(_signAddrList_alloc_);
		}
		
		// A count of 3 ends decoding after the address list.
		if ( bElements < 4 ) { return; }
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)4) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		int	signWifiList_area_num = _inpack.unpackInt(); 
		
		if ( signWifiList_area_num > 10485760 || signWifiList_area_num < 0 )
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		if ( signWifiList_area_num > 0 )
			signWifiList_ = new java.util.ArrayList<WifiInfo>(signWifiList_area_num);
		
		for(i=0; i<signWifiList_area_num; i++)
		{
			WifiInfo _signWifiList_alloc_ = new WifiInfo();
			_signWifiList_alloc_.unpackData(_inpack);
			signWifiList_.add(_signWifiList_alloc_);
		}
		
		// Skips any fields beyond the four known ones.
		for (i=4;i<bElements;++i) { 	_inpack.peekField(); }
		
	}
}
