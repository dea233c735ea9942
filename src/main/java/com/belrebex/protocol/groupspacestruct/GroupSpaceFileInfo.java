/*
 * Holds one file record (ids, size, time and four strings) and converts it to and from PackData's
 * tagged binary form. packData writes a field count of 8, then a type tag and a value for each
 * field; unpackData reads them back in that same order and checks every tag before taking a value.
 * size predicts the encoded length, and names() gives the field names in wire order, so adding or
 * reordering a field means changing names, size, packData and unpackData together.
 */
package com.belrebex.protocol.groupspacestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class GroupSpaceFileInfo implements PackStruct {
    
	/**
	 * Declared in wire order: four longs, each tagged 2, then four strings, each tagged 3.
	 */
	protected long id_;
	protected long dirId_;
	protected long fileSize_;
	protected long time_;
	protected String name_;
	protected String mimeType_;
	protected String hashval_;
	protected String uid_;
    
    public GroupSpaceFileInfo() {
    }
    
    /**
     * Capacity 8 matches the eight entries, one per field in pack order.
     */
    public static ArrayList<String> names(){
          ArrayList<String> out = new ArrayList(8);
          out.add("id");
          out.add("dirId");
          out.add("fileSize");
          out.add("time");
          out.add("name");
          out.add("mimeType");
          out.add("hashval");
          out.add("uid");  
          return out;
    }
    
    public long getId() {
    	return id_;
    }
    public void setId(long id_) {
    	this.id_ = id_;
    }
    public long getDirId() {
    	return dirId_;
    }
    public void setDirId(long dirId_) {
    	this.dirId_ = dirId_;
    }
    public long getFileSize() {
    	return fileSize_;
    }
    public void setFileSize(long fileSize_) {
    	this.fileSize_ = fileSize_;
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
    public String getMimeType() {
    	return mimeType_;
    }
    public void setMimeType(String mimeType_) {
    	this.mimeType_ = mimeType_;
    }
    public String getHashval() {
    	return hashval_;
    }
    public void setHashval(String hashval_) {
    	this.hashval_ = hashval_;
    }
    public String getUid() {
    	return uid_;
    }
    public void setUid(String uid_) {
    	this.uid_ = uid_;
    }
    
    /**
     * Starts at 9 for the header bytes, one count byte plus one tag byte per field (1 + 8), then
     * adds each value's size as PackData reports it; this must stay in step with packData.
     */
    public int size() {
        int len = 9;
		len += PackData.getSize(id_);
		len += PackData.getSize(dirId_);
		len += PackData.getSize(fileSize_);
		len += PackData.getSize(time_);
		len += PackData.getSize(name_);
		len += PackData.getSize(mimeType_);
		len += PackData.getSize(hashval_);
		len += PackData.getSize(uid_);
        return len;
    }

    public void packData(PackData _binPacker) {
        // The count goes first so a reader can reject short records and step over extra ones.
        _binPacker.packByte((byte)8);
        _binPacker.packByte((byte)2);
        _binPacker.packLong(id_);
        _binPacker.packByte((byte)2);
        _binPacker.packLong(dirId_);
        _binPacker.packByte((byte)2);
        _binPacker.packLong(fileSize_);
        _binPacker.packByte((byte)2);
        _binPacker.packLong(time_);
        _binPacker.packByte((byte)3);
        _binPacker.packString(name_);
        _binPacker.packByte((byte)3);
        _binPacker.packString(mimeType_);
        _binPacker.packByte((byte)3);
        _binPacker.packString(hashval_);
        _binPacker.packByte((byte)3);
        _binPacker.packString(uid_);
    }
    
    /**
     * Reads the count byte, then each tag and value in pack order, so a value is only read after
     * its tag has matched.
     */
    public void unpackData(PackData _binPacker) throws PackException {
        int fSize = 8;
        byte field = _binPacker.unpackByte();
        // Fewer than eight fields cannot fill this struct, so decoding stops with code 3 before
        // any field is read.
        if(field < fSize)
           throw new PackException(3, "PACK_LENGTH_ERROR");
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)2))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        id_ = _binPacker.unpackLong();
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)2))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        dirId_ = _binPacker.unpackLong();
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)2))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        fileSize_ = _binPacker.unpackLong();
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)2))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        time_ = _binPacker.unpackLong();
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)3))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        name_ = _binPacker.unpackString();
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)3))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        mimeType_ = _binPacker.unpackString();
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)3))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        hashval_ = _binPacker.unpackString();
        if(!PackData.matchType(_binPacker.unpackFieldType().baseType_, (byte)3))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");        
        uid_ = _binPacker.unpackString();
        // An exact count of 8 returns at once; a larger count, e.g. 10, runs the loop for i = 8
        // and 9, calling peekField once for each field beyond the known eight.
        if(field == fSize) return;
        for(int i = fSize; i < field; i++)
            _binPacker.peekField();
    }

}
