/*
 * Wraps one list of TeamScheduleUser records for the PackData format. The layout is a count byte
 * of 1, then an array type byte and an element type byte, then the element count, then each
 * element packed by its own packData. size follows that same layout element by element. unpackData
 * rebuilds the list and hands each element to TeamScheduleUser.unpackData.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ConflictInfo implements PackStruct {

	public ConflictInfo() {
	}

	static public ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>();
		fieldNames.add("userList");
		return fieldNames;
	}

	//(0)冲突的用户
	public ArrayList<TeamScheduleUser> getUserList()
	{
		return this.userList_;
	}

	public void setUserList(ArrayList<TeamScheduleUser> userList)
	{
		 this.userList_=userList;
	}


	@Override
	public int size() {
		// field count byte plus the array and element type bytes
		int _size = 1 + 2;
		if (userList_ == null) {
			// A null list is written as a single 0 byte in place of the element count, so it takes
			// one byte here.
			_size+=1;
		} else {
			_size+=PackData.getSize(userList_.size());
			for (int i=0;i<userList_.size();i++) {
				_size+=(userList_.get(i)).size();
			}
		}
		return _size;
	}

	@Override
	public void packData(PackData output) {
		byte packSize=1; 
		output.packByte(packSize);

        output.packByte((byte) 4);
        output.packByte((byte) 6);
        if( userList_ == null )
            output.packByte((byte) 0);
        else {
        	output.packInt(userList_.size());
            for(int i=0; i< userList_.size(); i++) {
            	userList_.get(i).packData(output);
            }
        }
	}

	@Override
	public void unpackData(PackData input) throws PackException {
		byte packageSize = input.unpackByte(); 
		//看下用户包中的字段有没有和程序包长度一致
		if (packageSize < 1) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(input.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
        int arrayLen = input.unpackInt();
        // Negative counts and counts above 10*1024*1024 are rejected before any list is allocated,
        // so a corrupt length cannot request a huge list.
        if( arrayLen > 10*1024*1024 || arrayLen < 0 ) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }
        // With a length of 0 no list is created, and userList_ keeps whatever value it held before
        // the call.
        if( arrayLen > 0 ) {
            userList_ = new ArrayList<TeamScheduleUser>(arrayLen);
        }
        for(int index=0; index< arrayLen; index++) {
            TeamScheduleUser element = new TeamScheduleUser();
            element.unpackData(input);
            userList_.add(element);
        }
		//删除用户程序包多余的数据
		for (int index = 1; index < packageSize; index++) {
			// Makes one call for each extra field announced by a sender that packs more than one
			// field.
			input.peekField();
		}
	}


	//(0)冲突的用户
	protected ArrayList<TeamScheduleUser> userList_; 

}
