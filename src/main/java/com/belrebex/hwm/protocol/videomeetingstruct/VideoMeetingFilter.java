/*
 * Holds a list of integer status values and converts it to and from a PackData byte stream as a
 * one-field structure. size predicts the byte count that packData writes, so the two must change
 * together. unpackData reads the same layout back and checks each header before it trusts the
 * data.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoMeetingFilter implements PackStruct{

    protected ArrayList<Integer> statusList_;

	public static ArrayList<String> names() {
			ArrayList<String> fields = new ArrayList<String>(1);
			fields.add("statusList");
			return fields;
	}

	public ArrayList<Integer> getStatusList() {
		return statusList_;
	}

    public void setStatusList(ArrayList<Integer> value) {
		statusList_ = value;
	}

    public int size()
    {
		// Three header bytes: the field count and the two type bytes packData writes before the
		// list. A null list then costs one more byte for its zero marker.
		int len = 3;
	      if(this.statusList_ == null)
	      {
	          len += 1;
	      }
	      else
	      {
	          len += PackData.getSize(statusList_.size());
	          for(int i = 0; i < statusList_.size(); i++)
	              len += PackData.getSize(statusList_.get(i));
	      }
		return len;
    }

    public void packData(PackData packer) {

       // The structure has one field, so the count byte is 1; the type bytes 4 and 2 follow, and
       // unpackData checks the 4 against the field's base type.
       byte n = 1;
       packer.packByte(n);
       packer.packByte((byte) 4);
       packer.packByte((byte) 2);
       if(this.statusList_ == null)
       {
           // A null list is written as a single zero byte in place of a count and elements.
           packer.packByte((byte) 0);
       }
       else
       {
           packer.packInt(statusList_.size());
           for(int i = 0; i < statusList_.size(); i++)
               packer.packInt(statusList_.get(i));
       }

	}

    public void unpackData(PackData packer) throws PackException {

       byte element = packer.unpackByte();
       if( element< 1)
       {
			throw new PackException(3, "PACK_LENGTH_ERROR");
       }
       if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4))
       {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
       }
       int len = packer.unpackInt();
       // Negative counts and counts above 10,485,760 (10 × 1024 × 1024) are rejected before any
       // list is allocated.
       if(len > 1024*1024*10 || len < 0)
       {
			throw new PackException(3, "PACK_LENGTH_ERROR");
       }
       // With a count of zero no list is created, so statusList_ keeps whatever it held before the
       // call.
       if(len > 0)
           this.statusList_ = new ArrayList<Integer>(len);
       for(int i = 0; i < len; i++)
       {
           Integer tmpVal = new Integer(packer.unpackInt());
           this.statusList_.add(tmpVal);
       }
       // Each field past the first is passed to peekField once, so input that has more fields than
       // this class knows does not fail here.
       for(int i = 1; i < element; i++)
       {
           packer.peekField();
       }
	}

}
