/*
 * Pairs a user id with a user name and serialises them as a fixed two-field PackStruct: a count
 * byte, then each string behind type code 3. unpackData expects the same order and tolerates extra
 * trailing fields from longer messages.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserIdName implements PackStruct  {
	
	protected String uid_;
	protected String userName_;

	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("uid");
		names.add("userName");
		return names;
	}


	/**用户id
	  * @return String
	  */
	public String getUid(){
		return uid_;
	}

	/**用户id
	  * @param uid String
	  */
	public void setUid(String uid ){
		this.uid_ = uid;
	}
	/**名称
	  * @return String
	  */
	public String getUserName(){
		return userName_;
	}

	/**名称
	  * @param userName String
	  */
	public void setUserName(String userName ){
		this.userName_ = userName;
	}

	@Override
	public int size(){
		// 3 is the count byte plus the two tag bytes; the strings' own sizes come from
		// PackData.getSize.
		int size = 3;
		size += PackData.getSize(uid_);
		size += PackData.getSize(userName_);
		return size;
	}

	@Override
	public void packData(PackData outputData_){
		byte len = 2;

		outputData_.packByte(len );

		outputData_.packByte((byte)3);
		outputData_.packString( uid_ );

		outputData_.packByte((byte)3);
		outputData_.packString( userName_ );

	}

	@Override
	public void unpackData(PackData outputData_) throws PackException{
		byte len = outputData_.unpackByte();
		// A count below 2 cannot hold both fields and fails with code 3.
		if( len < 2){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		{
			// A non-string type code fails with code 5; if that happens at the second field, uid_
			// has already been replaced.
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)3)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				uid_ = outputData_.unpackString();
			}
		}

		{
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)3)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				userName_ = outputData_.unpackString();
			}
		}
		// Any fields beyond the two read here are passed over with one peekField call each.
		for (byte i = 2; i < len; i++) {
			outputData_.peekField();
		}
	}

}
