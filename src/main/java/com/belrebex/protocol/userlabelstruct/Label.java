/*
 * Holds a single string name and encodes it as a one-field PackData record: a header byte of 1,
 * field type byte 3, then the string. unpackData reads and checks that same layout, and size()
 * returns its byte length.
 */
package com.belrebex.protocol.userlabelstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Label implements PackStruct
{

    protected String name_;

    public Label()
    {
    }

    public static ArrayList<String> names()
    {
        ArrayList<String> __fields = new ArrayList<String>( 1 );
        
        __fields.add( "name" );

        return __fields;
    }

    public String getName()
    {
        return name_;
    }

    public void setName( String name_ )
    {
        this.name_ = name_;
    }

    public int size() 
    {
        // 2 covers the header byte and the one field type byte ahead of name_.
        int __size = 2;
        __size += PackData.getSize(this.name_);

        return __size;
    }

    public void packData( PackData __p ) 
    {
        // header
        __p.packByte( (byte) 1 );
    
        // field type
        __p.packByte( (byte) 3 );

        // field value
        __p.packString( this.name_ );
    
    }

    public void unpackData( PackData __p ) throws PackException 
    {
        int __i = 0;

        // fetch header
        byte __nrfields = __p.unpackByte();
        // A header of 0 means the name field is absent, which is rejected; a larger count is
        // accepted and each surplus field gets a peekField call.
        if( __nrfields < 1 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
    
        // check field type
        if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
            throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        this.name_ = (String) __p.unpackString();
        for( __i = 1; __i < __nrfields; ++__i ) { __p.peekField(); }

    }

}
