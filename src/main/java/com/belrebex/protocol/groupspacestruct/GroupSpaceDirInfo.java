/*
 * Holds one directory record and converts it to and from PackData's tagged binary form. packData
 * writes a field count, then a type tag and a value for each field; unpackData reads them back in
 * the same fixed order and checks every tag. size predicts the encoded length, and names() lists
 * the fields in wire order, so reordering a field means changing all four members together.
 */
package com.belrebex.protocol.groupspacestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class GroupSpaceDirInfo implements PackStruct {
    
	/**
	 * Declared in wire order; the three longs are tagged 2 on the wire and the two strings 3.
	 */
	protected long id_;
	protected long parentId_;
	protected long time_;
	protected String name_;
	protected String uid_;
    
    public GroupSpaceDirInfo() {
    }
    
    public static ArrayList<String> names(){
          ArrayList<String> out = new ArrayList(5);
          out.add("id");
          out.add("parentId");
          out.add("time");
          out.add("name");
          out.add("uid");  
          return out;
    }
    
    public long getId() {
    	return id_;
    }
    public void setId(long id_) {
    	this.id_ = id_;
    }
    public long getParentId() {
    	return parentId_;
    }
    public void setParentId(long parentId_) {
    	this.parentId_ = parentId_;
    }
    public long getTime() {
    	return time_;
    }
    public void setTime(long time_) {
    	this.time_ = time_;
    }
    public String getName() {
    	return name_;
    }
    public void setName(String name_) {
    	this.name_ = name_;
    }
    public String getUid() {
    	return uid_;
    }
    public void setUid(String uid_) {
    	this.uid_ = uid_;
    }
    
    /**
     * Starts at 6 for the header bytes, one count byte plus one tag byte per field (1 + 5), then
     * adds each value's size as PackData reports it.
     */
    public int size() {
        int len = 6;
		len += PackData.getSize(id_);
		len += PackData.getSize(parentId_);
		len += PackData.getSize(time_);
		len += PackData.getSize(name_);
		len += PackData.getSize(uid_);
        return len;
    }

    public void packData(PackData _binPacker) {
        _binPacker.packByte((byte)5);
        _binPacker.packByte((byte)2);
        _binPacker.packLong(id_);
        _binPacker.packByte((byte)2);
        _binPacker.packLong(parentId_);
        _binPacker.packByte((byte)2);
        _binPacker.packLong(time_);
        _binPacker.packByte((byte)3);
        _binPacker.packString(name_);
        _binPacker.packByte((byte)3);
        _binPacker.packString(uid_);
    }
    
    /**
     * Throws PackException code 3 when the count is below 5 and code 5 when a tag is not the
     * expected long (2) or string (3).
     */
    public void unpackData(PackData _binPacker) throws PackException {
        int fSize = 5;
        byte field = _binPacker.unpackByte();
        if(field < fSize)
           throw new PackException(3, "PACK_LENGTH_ERROR");
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)2))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        id_ = _binPacker.unpackLong();
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)2))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        parentId_ = _binPacker.unpackLong();
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)2))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        time_ = _binPacker.unpackLong();
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)3))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        name_ = _binPacker.unpackString();
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)3))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        uid_ = _binPacker.unpackString();
        // With a count above 5, e.g. 7, the loop runs for i = 5 and 6, calling peekField once for
        // each field beyond the five known ones.
        if(field == fSize) return;
        for(int i = fSize; i < field; i++)
            _binPacker.peekField();
    }

}
