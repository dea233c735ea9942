/*
 * Holds a work post's numeric id and its name and serialises them as a fixed two-field PackStruct:
 * count byte 2, then the id behind type code 2 and the name behind type code 3. unpackData
 * requires that order and those codes.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WorkPost implements PackStruct  {
	
	protected long postId_;
	protected String postName_;

	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("postId");
		names.add("postName");
		return names;
	}


	/**工作岗位id
	  * @return long
	  */
	public long getPostId(){
		return postId_;
	}

	/**工作岗位id
	  * @param postId long
	  */
	public void setPostId(long postId ){
		this.postId_ = postId;
	}
	/**工作岗位名称
	  * @return String
	  */
	public String getPostName(){
		return postName_;
	}

	/**工作岗位名称
	  * @param postName String
	  */
	public void setPostName(String postName ){
		this.postName_ = postName;
	}

	@Override
	public int size(){
		// 3 is the count byte plus two tag bytes; getSize adds the encoded widths of the long and
		// the string.
		int size = 3;
		size += PackData.getSize(postId_);
		size += PackData.getSize(postName_);
		return size;
	}

	@Override
	public void packData(PackData outputData_){
		byte len = 2;

		outputData_.packByte(len );

		outputData_.packByte((byte)2);
		outputData_.packLong( postId_ );

		outputData_.packByte((byte)3);
		outputData_.packString( postName_ );

	}

	@Override
	public void unpackData(PackData outputData_) throws PackException{
		byte len = outputData_.unpackByte();
		// A count under 2 fails with code 3.
		if( len < 2){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		{
			// postId_ is set before the name's type code is checked, so a failure at the name
			// leaves the object half updated.
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)2)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				postId_ = outputData_.unpackLong();
			}
		}

		{
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)3)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				postName_ = outputData_.unpackString();
			}
		}
		// Trailing fields beyond the two known here are skipped one peekField call at a time.
		for (byte i = 2; i < len; i++) {
			outputData_.peekField();
		}
	}

}
