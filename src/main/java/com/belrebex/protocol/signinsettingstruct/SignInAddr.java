/*
 * Describes one location by longitude, latitude, a name and an address, and encodes it for the
 * packer. It is the element type of the address list in SignInAddrInfo, which calls these methods
 * for each entry. On the wire it is a count of 4, then two doubles under tag 7 and two strings
 * under tag 3. Decoding checks the count and each tag in that same order. It throws on a mismatch
 * and skips any extra fields.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class SignInAddr implements PackStruct {
	
	/**
	 * Field names in the order they are encoded.
	 */
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(4);
		names.add("longitude");
		names.add("latitude");
		names.add("name");
		names.add("addr");
		return names;
	}
	
	protected double longitude_;
	public double getLongitude() {
		return longitude_;
	}
	public void setLongitude(double longitude) {
		this.longitude_=longitude;
	}

	protected double latitude_;
	public double getLatitude() {
		return latitude_;
	}
	public void setLatitude(double latitude) {
		this.latitude_=latitude;
	}

	protected String name_;
	public String getName() {
		return name_;
	}
	public void setName(String name) {
		this.name_=name;
	}

	protected String addr_;
	public String getAddr() {
		return addr_;
	}
	public void setAddr(String addr) {
		this.addr_=addr;
	}


	public SignInAddr()  {
	}	


	//计算序列化数据占用的字节数量
	public int size() {
		
		// One count byte plus four tag bytes gives 5, before each value's own size.
		int _SIZE_ = 5;
		
		_SIZE_ += PackData.getSize(longitude_); 
		_SIZE_ += PackData.getSize(latitude_); 
		_SIZE_ += PackData.getSize(name_); 
		_SIZE_ += PackData.getSize(addr_); 
		return _SIZE_;
	}
	//将本结构体转换到字节序列
	public void packData(PackData _outpack) {
		
		byte compositElements = 4;
		
		// The field count comes first, then a tag before each value; unpackData reads them in this
		// order.
		_outpack.packByte((byte)(compositElements));
		
		// Tag 7 goes before each double; unpackData requires 7 for both coordinates.
		_outpack.packByte((byte)7);
		
		_outpack.packDouble(longitude_); 
		
		_outpack.packByte((byte)(7));
		
		_outpack.packDouble(latitude_); 
		
		_outpack.packByte((byte)(3));
		
		_outpack.packString(name_); 
		
		_outpack.packByte((byte)(3));
		
		_outpack.packString(addr_); 
		
	}
	//从字节序列输出到本结构体
	public void unpackData(PackData _inpack) throws PackException {
		
		int i;
		
		byte _type_;
		
		byte bElements;
		
		_type_ = _inpack.unpackByte();
		
		// All four fields are required, so a count of 3 or less is rejected with code 3.
		if (_type_ < 4) throw new PackException(3, "PACK_LENGTH_ERROR");
		bElements = _type_;
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)7) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		longitude_ = _inpack.unpackDouble(); 
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)7) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		latitude_ = _inpack.unpackDouble(); 
		
		// The name and address both need tag 3; a non-string field here fails with code 5.
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)3) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		name_ = _inpack.unpackString(); 
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)3) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		addr_ = _inpack.unpackString(); 
		
		// Skips any fields after the fourth, e.g. a count of 6 skips two.
		for (i=4;i<bElements;++i) { 	_inpack.peekField(); }
		
	}
}
