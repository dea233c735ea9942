/*
 * Wraps a Label with an int count and converts both to and from the PackData wire format. packData
 * writes a header of 2, a struct type byte of 6, the Label's own encoding, and then the count as
 * an int field. unpackData reads the same order back and checks each type byte, and size() gives
 * the byte count this encoding needs.
 */
package com.belrebex.protocol.userlabelstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ExLabel implements PackStruct
{

    /**
     * Created in the constructor; size() and packData call into it directly, so it must not be set
     * to null before either is used.
     */
    protected Label label_;
    protected int count_;

    public ExLabel()
    {
        label_ = new Label();
    }

    public static ArrayList<String> names()
    {
        ArrayList<String> __fields = new ArrayList<String>( 2 );
        
        __fields.add( "label" );
        __fields.add( "count" );

        return __fields;
    }

    public Label getLabel()
    {
        return label_;
    }

    public void setLabel( Label label_ )
    {
        this.label_ = label_;
    }

    public int getCount()
    {
        return count_;
    }

    public void setCount( int count_ )
    {
        this.count_ = count_;
    }

    public int size() 
    {
        // 3 counts the header byte, the struct type byte before label_, and the type byte before
        // count_.
        int __size = 3;
        __size += label_.size();
        __size += PackData.getSize(this.count_);

        return __size;
    }

    public void packData( PackData __p ) 
    {
        // header
        __p.packByte( (byte) 2 );
    
        // struct type
        __p.packByte( (byte) 6 );
    
        label_.packData( __p );
        // field type
        __p.packByte( (byte) 2 );

        // field value
        __p.packInt( this.count_ );
    
    }

    public void unpackData( PackData __p ) throws PackException 
    {
        int __i = 0;

        // fetch header
        byte __nrfields = __p.unpackByte();
        if( __nrfields < 2 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
    
        // check struct type
        if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 6))
            throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    
        if (null == this.label_) {
            this.label_ = new Label();
        }
        this.label_.unpackData(__p);
        // check field type
        if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
            throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        this.count_ = (int) __p.unpackInt();
        // Each field the header announces beyond the two known ones gets one peekField call.
        for( __i = 2; __i < __nrfields; ++__i ) { __p.peekField(); }

    }

}
