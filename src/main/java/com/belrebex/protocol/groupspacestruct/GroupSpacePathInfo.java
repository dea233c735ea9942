/*
 * Holds one path entry, an id and a name, and converts it to and from PackData's tagged binary
 * form, with names(), size, packData and unpackData all using the same two-field order.
 */
package com.belrebex.protocol.groupspacestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class GroupSpacePathInfo implements PackStruct {
    
	protected long id_;
	protected String name_;
    
    public GroupSpacePathInfo() {
    }
    
    public static ArrayList<String> names(){
          ArrayList<String> out = new ArrayList(2);
          out.add("id");
          out.add("name");  
          return out;
    }
    
    public long getId() {
    	return id_;
    }
    public void setId(long id_) {
    	this.id_ = id_;
    }
    public String getName() {
    	return name_;
    }
    public void setName(String name_) {
    	this.name_ = name_;
    }
    
    /**
     * Starts at 3: one count byte plus a tag byte for each of the two fields, then adds each
     * value's size.
     */
    public int size() {
        int len = 3;
		len += PackData.getSize(id_);
		len += PackData.getSize(name_);
        return len;
    }

    public void packData(PackData _binPacker) {
        _binPacker.packByte((byte)2);
        _binPacker.packByte((byte)2);
        _binPacker.packLong(id_);
        _binPacker.packByte((byte)3);
        _binPacker.packString(name_);
    }
    
    /**
     * Throws code 3 when the count is below 2 and code 5 when a tag is not long (2) or string (3).
     */
    public void unpackData(PackData _binPacker) throws PackException {
        int fSize = 2;
        byte field = _binPacker.unpackByte();
        if(field < fSize)
           throw new PackException(3, "PACK_LENGTH_ERROR");
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)2))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        id_ = _binPacker.unpackLong();
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)3))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        name_ = _binPacker.unpackString();
        // A larger count, e.g. 4, calls peekField for i = 2 and 3, once for each field beyond the
        // known two.
        if(field == fSize) return;
        for(int i = fSize; i < field; i++)
            _binPacker.peekField();
    }

}
