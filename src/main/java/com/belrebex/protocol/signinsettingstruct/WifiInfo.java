/*
 * Carries a Wi-Fi network's name and MAC address strings and serialises them as a fixed two-field
 * PackStruct, each string behind type code 3. packData and size() agree on this layout, and
 * unpackData reads the two strings back in the same order.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WifiInfo implements PackStruct  {
	
	protected String wifiName_;
	protected String wifiMacAddr_;

	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("wifiName");
		names.add("wifiMacAddr");
		return names;
	}


	/**WIFI名称
	  * @return String
	  */
	public String getWifiName(){
		return wifiName_;
	}

	/**WIFI名称
	  * @param wifiName String
	  */
	public void setWifiName(String wifiName ){
		this.wifiName_ = wifiName;
	}
	/**WIFI MAC地址
	  * @return String
	  */
	public String getWifiMacAddr(){
		return wifiMacAddr_;
	}

	/**WIFI MAC地址
	  * @param wifiMacAddr String
	  */
	public void setWifiMacAddr(String wifiMacAddr ){
		this.wifiMacAddr_ = wifiMacAddr;
	}

	@Override
	public int size(){
		// 3 is the count byte plus the two tag bytes; each string's encoded size comes from
		// PackData.getSize.
		int size = 3;
		size += PackData.getSize(wifiName_);
		size += PackData.getSize(wifiMacAddr_);
		return size;
	}

	@Override
	public void packData(PackData outputData_){
		byte len = 2;

		outputData_.packByte(len );

		outputData_.packByte((byte)3);
		outputData_.packString( wifiName_ );

		outputData_.packByte((byte)3);
		outputData_.packString( wifiMacAddr_ );

	}

	@Override
	public void unpackData(PackData outputData_) throws PackException{
		byte len = outputData_.unpackByte();
		// Fewer than two fields fails with code 3; a wrong type code at either field fails with
		// code 5.
		if( len < 2){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		{
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)3)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				wifiName_ = outputData_.unpackString();
			}
		}

		{
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)3)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				wifiMacAddr_ = outputData_.unpackString();
			}
		}
		// Fields past the second are consumed with one peekField call each; e.g. a count of 4
		// makes two calls.
		for (byte i = 2; i < len; i++) {
			outputData_.peekField();
		}
	}

}
