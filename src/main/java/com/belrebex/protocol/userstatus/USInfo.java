/*
 * Holds one user's status record (uid, int status, description, begin and end times) and encodes
 * it as a PackData record whose trailing fields may be left out. packData and size() both work out
 * how many fields to send by dropping trailing defaults, so the header count and the byte size
 * agree. unpackData reads the two required fields and then as many optional ones as the header
 * says, in the same order.
 */
package com.belrebex.protocol.userstatus;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class USInfo implements PackStruct
{

    protected String uid_;
    protected int status_;
    /**
     * These are the defaults for the three optional fields. A field still at its default at the
     * end of the record is not packed, and a field the incoming record omits keeps whatever value
     * the object already holds.
     */
    protected String desc_ = "";
    protected long beginTime_ = 0;
    protected long endTime_ = 0;

    public USInfo()
    {
    }

    public static ArrayList<String> names()
    {
        ArrayList<String> __fields = new ArrayList<String>( 5 );
        
        __fields.add( "uid" );
        __fields.add( "status" );
        __fields.add( "desc" );
        __fields.add( "beginTime" );
        __fields.add( "endTime" );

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

    public int getStatus()
    {
        return status_;
    }

    public void setStatus( int status_ )
    {
        this.status_ = status_;
    }

    public String getDesc()
    {
        return desc_;
    }

    public void setDesc( String desc_ )
    {
        this.desc_ = desc_;
    }

    public long getBeginTime()
    {
        return beginTime_;
    }

    public void setBeginTime( long beginTime_ )
    {
        this.beginTime_ = beginTime_;
    }

    public long getEndTime()
    {
        return endTime_;
    }

    public void setEndTime( long endTime_ )
    {
        this.endTime_ = endTime_;
    }

    @Override
    public int size() 
    {
        // Counts the fields to send by trimming only from the end. Example: desc "x", beginTime 0
        // and endTime 0 give 3; desc "", beginTime 5 and endTime 0 give 4, so the empty desc is
        // still sent. A null desc_ does not equal "", so it stops the trimming.
        byte  __hasset = 5;
        if ( endTime_ == 0 ) { __hasset = 4; 
        if ( beginTime_ == 0 ) { __hasset = 3; 
        if ("".equals(desc_)) { __hasset = 2; } } }
        // 3 is the header byte plus the type bytes of uid_ and status_; each optional field adds 1
        // for its own type byte.
        int __size = 3;
        __size += PackData.getSize(this.uid_);
        __size += PackData.getSize(this.status_);
        if ( __hasset == 2  ) { return __size; }
        __size += 1;
        __size += PackData.getSize(this.desc_);
        if ( __hasset == 3  ) { return __size; }
        __size += 1;
        __size += PackData.getSize(this.beginTime_);
        if ( __hasset == 4  ) { return __size; }
        __size += 1;
        __size += PackData.getSize(this.endTime_);

        return __size;
    }

    @Override
    public void packData( PackData __p ) 
    {
        // Same rule as in size(). The two must stay identical, or the header and the computed size
        // will not match the bytes written.
        byte  __hasset = 5;
        if ( endTime_ == 0 ) { __hasset = 4; 
        if ( beginTime_ == 0 ) { __hasset = 3; 
        if ("".equals(desc_)) { __hasset = 2; } } }
        // header
        __p.packByte( (byte) __hasset );
    
        // field type
        __p.packByte( (byte) 3 );

        // field value
        __p.packString( this.uid_ );
    
        // field type
        __p.packByte( (byte) 2 );

        // field value
        __p.packInt( this.status_ );
    
        // Ends the record after the last field counted in the header.
        if( __hasset == 2 ) { return; }
        // field type
        __p.packByte( (byte) 3 );

        // field value
        __p.packString( this.desc_ );
    
        if( __hasset == 3 ) { return; }
        // field type
        __p.packByte( (byte) 2 );

        // field value
        __p.packLong( this.beginTime_ );
    
        if( __hasset == 4 ) { return; }
        // field type
        __p.packByte( (byte) 2 );

        // field value
        __p.packLong( this.endTime_ );
    
    }

    @Override
    public void unpackData( PackData __p ) throws PackException 
    {
        int __i = 0;

        // fetch header
        byte __nrfields = __p.unpackByte();
        // Only uid and status are required; a header of 3 or 4 reads just the optional fields up
        // to that count.
        if( __nrfields < 2 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
    
        // check field type
        if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
            throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        this.uid_ = (String) __p.unpackString();
        // check field type
        if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
            throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        this.status_ = (int) __p.unpackInt();
        if (__nrfields >= 3)
        {
            // check field type
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
                throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
            this.desc_ = (String) __p.unpackString();
            if (__nrfields >= 4)
            {
                // check field type
                if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
                    throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
                this.beginTime_ = (long) __p.unpackLong();
                if (__nrfields >= 5)
                {
                    // check field type
                    if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
                        throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
                    this.endTime_ = (long) __p.unpackLong();
                }
            }
        }
        // Fields beyond the five known ones each get one peekField call; for counts of 5 or less
        // the loop does not run.
        for( __i = 5; __i < __nrfields; ++__i ) { __p.peekField(); }

    }

}
