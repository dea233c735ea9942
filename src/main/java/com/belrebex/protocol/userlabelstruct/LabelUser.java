/*
 * Carries a uid, a name and a labelTime and maps them to a three-field PackData record. packData
 * writes a header of 3, then each field's type byte and value in a fixed order: the two strings
 * with type 3, then the long with type 2. unpackData reads in that same order and checks each type
 * byte before reading the value. size() counts the bytes that packData will write.
 */
package com.belrebex.protocol.userlabelstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class LabelUser implements PackStruct
{

    protected String uid_;
    protected String name_;
    protected long labelTime_;

    public LabelUser()
    {
    }

    public static ArrayList<String> names()
    {
        ArrayList<String> __fields = new ArrayList<String>( 3 );
        
        __fields.add( "uid" );
        __fields.add( "name" );
        __fields.add( "labelTime" );

        return __fields;
    }

    public String getUid()
    {
        return uid_;
    }

    public void setUid( String uid_ )
    {
        this.uid_ = uid_;
    }

    public String getName()
    {
        return name_;
    }

    public void setName( String name_ )
    {
        this.name_ = name_;
    }

    public long getLabelTime()
    {
        return labelTime_;
    }

    public void setLabelTime( long labelTime_ )
    {
        this.labelTime_ = labelTime_;
    }

    public int size() 
    {
        // 4 is the header byte plus one type byte for each of the three fields.
        int __size = 4;
        __size += PackData.getSize(this.uid_);
        __size += PackData.getSize(this.name_);
        __size += PackData.getSize(this.labelTime_);

        return __size;
    }

    public void packData( PackData __p ) 
    {
        // header
        __p.packByte( (byte) 3 );
    
        // field type
        __p.packByte( (byte) 3 );

        // field value
        __p.packString( this.uid_ );
    
        // field type
        __p.packByte( (byte) 3 );

        // field value
        __p.packString( this.name_ );
    
        // field type
        __p.packByte( (byte) 2 );

        // field value
        __p.packLong( this.labelTime_ );
    
    }

    public void unpackData( PackData __p ) throws PackException 
    {
        int __i = 0;

        // fetch header
        byte __nrfields = __p.unpackByte();
        // A record with fewer than three fields fails here before any member changes; if a later
        // type check fails, the fields already read stay assigned.
        if( __nrfields < 3 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
    
        // check field type
        if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
            throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        this.uid_ = (String) __p.unpackString();
        // check field type
        if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
            throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        this.name_ = (String) __p.unpackString();
        // check field type
        if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
            throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        this.labelTime_ = (long) __p.unpackLong();
        // For a header count above 3, peekField is called once per extra field, for example four
        // times for a count of 7.
        for( __i = 3; __i < __nrfields; ++__i ) { __p.peekField(); }

    }

}
