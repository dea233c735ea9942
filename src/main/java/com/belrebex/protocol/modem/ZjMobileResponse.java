/*
 * Carries a data string, a message string and a success flag through PackData. packData always
 * writes a count of 3 followed by the tagged fields. size() gives the matching byte count, and
 * unpackData reads the fields back in the same order.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ZjMobileResponse implements PackStruct
{
    protected String data_;
    protected String message_;
    protected boolean success_;

    /**
     * Names of class members.
     * @return List of class member names
     **/

    public static ArrayList<String> names()
    {
        ArrayList<String> _array = new ArrayList<String>(3);
        _array.add("data");
        _array.add("message");
        _array.add("success");
        return _array;
    }

	public String getData() {
		return data_;
	}

	public void setData(String data) {
		this.data_ = data;
	}

	public String getMessage() {
		return message_;
	}

	public void setMessage(String message) {
		this.message_ = message;
	}

	public boolean getSuccess() {
		return success_;
	}

	public void setSuccess(boolean success) {
		this.success_ = success;
	}

    /**
     * Get packed size.
     **/
    public int size()
    {
        // Count byte, then a tag and a value for each field; the boolean counts as 1 tag byte and
        // 1 value byte. With getSize 4 for data_ and 6 for message_, the total is 1 + 1 + 4 + 1 +
        // 6 + 1 + 1 = 15.
        int _ZjMobileResponse_bytes_ = 1 + 1
            + PackData.getSize(data_)
            + 1
            + PackData.getSize(message_)
            + 1 + 1
        ;
        return _ZjMobileResponse_bytes_;
    }

    public void packData(PackData packData)
    {
        byte _ZjMobileResponse_elements_ = 3;
        packData.packByte((byte)_ZjMobileResponse_elements_);
        packData.packByte((byte)3);
        packData.packString(data_);
        packData.packByte((byte)3);
        packData.packString(message_);
        packData.packByte((byte)1);
        packData.packBool(success_);
    }

    public void unpackData(PackData packData)
        throws PackException
    {
        // Fields are assigned as they are read, so a type mismatch on a later field leaves the
        // earlier ones already overwritten.
        byte _ZjMobileResponse_elements_ = packData.unpackByte();
        if (_ZjMobileResponse_elements_ < 3) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        data_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        message_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        success_ = packData.unpackBool();
        // Passes over any fields after the third, so records with extra trailing fields still
        // decode.
        for(int i=3;i<_ZjMobileResponse_elements_;++i)
            packData.peekField();
    }
    
}
