/*
 * Holds five filter values (an int, two longs and two lists of longs) and encodes them to or from
 * a PackData stream. Trailing fields at their defaults are trimmed: the count starts at 5 and
 * drops while the last remaining field is null or zero, stopping at the first one that is set.
 * Only that many fields are then written, in fixed order. size() repeats the same countdown to
 * report the byte length, and unpackData reads as many fields as the count says, leaving the rest
 * untouched. A middle field is still written, even at zero, whenever a later field is set.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingWithRoomFilter implements PackStruct
{
  protected int statusFilterType_ = 0;
  protected long beginTimeBeg_ = 0;
  protected long beginTimeEnd_ = 0;
  /**
   * Null means no list; it is still written, as a single zero byte, when roomTypeIds_ is non-null,
   * because fields are trimmed only from the end.
   */
  protected ArrayList<Long> roomAddrIds_;
  protected ArrayList<Long> roomTypeIds_;
  
  
  public MeetingWithRoomFilter()
  {
  }
  
  public static ArrayList<String> names()
  {
    // Field names in packing order; the field at position n is written only when the count is at
    // least n.
    ArrayList<String> ret = new ArrayList<String>(5);
    ret.add("statusFilterType");
    ret.add("beginTimeBeg");
    ret.add("beginTimeEnd");
    ret.add("roomAddrIds");
    ret.add("roomTypeIds");
    return ret;
  }
  
  /**
   * <p>查询状态过滤</p>
   */
  public int getStatusFilterType() { return statusFilterType_; }

  /**
    * <p>查询状态过滤</p>
    */
  public void setStatusFilterType( int statusFilterType ) { statusFilterType_ = statusFilterType; }

  /**
   * <p>查询开始时间</p>
   */
  public long getBeginTimeBeg() { return beginTimeBeg_; }

  /**
    * <p>查询开始时间</p>
    */
  public void setBeginTimeBeg( long beginTimeBeg ) { beginTimeBeg_ = beginTimeBeg; }

  /**
   * <p>查询结束时间</p>
   */
  public long getBeginTimeEnd() { return beginTimeEnd_; }

  /**
    * <p>查询结束时间</p>
    */
  public void setBeginTimeEnd( long beginTimeEnd ) { beginTimeEnd_ = beginTimeEnd; }

  /**
   * <p>查询会议室列表</p>
   */
  public ArrayList<Long> getRoomAddrIds() { return roomAddrIds_; }

  /**
    * <p>查询会议室列表</p>
    */
  public void setRoomAddrIds( ArrayList<Long> roomAddrIds ) { roomAddrIds_ = roomAddrIds; }

  /**
   * <p>查询会议室类型</p>
   */
  public ArrayList<Long> getRoomTypeIds() { return roomTypeIds_; }

  /**
    * <p>查询会议室类型</p>
    */
  public void setRoomTypeIds( ArrayList<Long> roomTypeIds ) { roomTypeIds_ = roomTypeIds; }


  /**
   * <p>报文大小</p>
   */
  public int size()
  {
    // Example: only beginTimeBeg_ set gives 5, 4, 3, 2 and stops there because beginTimeBeg_ is
    // non-zero, so statusFilterType_ is sized too even if it is 0.
    byte fieldSize = 5;
    if ( null == roomTypeIds_ ) { --fieldSize;
      if ( null == roomAddrIds_ ) { --fieldSize;
        if ( beginTimeEnd_ == 0 ) { --fieldSize;
          if ( beginTimeBeg_ == 0 ) { --fieldSize;
            if ( statusFilterType_ == 0 ) { --fieldSize;
            }
          }
        }
      }
    }
    int nSize = 1;
    if( fieldSize != 0 )
    {
      nSize += ( 1 + PackData.getSize( statusFilterType_ ) );
      if( fieldSize != 1 )
      {
        nSize += ( 1 + PackData.getSize( beginTimeBeg_ ) );
        if( fieldSize != 2 )
        {
          nSize += ( 1 + PackData.getSize( beginTimeEnd_ ) );
          if( fieldSize != 3 )
          {
            // The 1 + 1 covers the list's own tag byte and the element tag byte that packData
            // writes before the count.
            nSize += ( 1 + 1 );
            // A null list is written as one zero byte; otherwise the count and every element's
            // long value are sized.
            if ( null == roomAddrIds_ ) { nSize += 1; }
            else
            {
              nSize += PackData.getSize( roomAddrIds_.size() );
              for ( int k=0; k<roomAddrIds_.size(); ++k )
              {
                  nSize += PackData.getSize( roomAddrIds_.get( k ).longValue() );
              }
            }
            if( fieldSize != 4 )
            {
              nSize += ( 1 + 1 );
              if ( null == roomTypeIds_ ) { nSize += 1; }
              else
              {
                nSize += PackData.getSize( roomTypeIds_.size() );
                for ( int k=0; k<roomTypeIds_.size(); ++k )
                {
                    nSize += PackData.getSize( roomTypeIds_.get( k ).longValue() );
                }
              }
            }
          }
        }
      }
    }

    return nSize;
  }

  /**
   * <p>报文打包</p>
   */
  public void packData( PackData packer )
  {
    // Must apply exactly the countdown used in size(); the written count tells unpackData where to
    // stop.
    byte fieldSize = 5;
    if ( null == roomTypeIds_ ) { --fieldSize;
      if ( null == roomAddrIds_ ) { --fieldSize;
        if ( beginTimeEnd_ == 0 ) { --fieldSize;
          if ( beginTimeBeg_ == 0 ) { --fieldSize;
            if ( statusFilterType_ == 0 ) { --fieldSize;
            }
          }
        }
      }
    }
    packer.packByte( fieldSize );
    // An all-default filter is encoded as just the count byte 0.
    if( fieldSize == 0 ) return;

    packer.packByte( ( byte )2 );
    packer.packInt( statusFilterType_ );

    if( fieldSize == 1 ) return;
    packer.packByte( ( byte )2 );
    packer.packLong( beginTimeBeg_ );

    if( fieldSize == 2 ) return;
    packer.packByte( ( byte )2 );
    packer.packLong( beginTimeEnd_ );

    if( fieldSize == 3 ) return;
    // A list is written as a tag byte for the list, a tag byte for its elements, then the element
    // count and the values.
    packer.packByte( ( byte )4 );
    packer.packByte( ( byte )2 );
    // A null list writes a single zero byte in place of the count.
    if ( null == roomAddrIds_ ) { packer.packByte( ( byte )0 ); }
    else
    {
      packer.packInt( roomAddrIds_.size() );
      for ( int k = 0; k < roomAddrIds_.size(); ++k )
      {
        packer.packLong( roomAddrIds_.get( k ).longValue() );
      }
    }

    if( fieldSize == 4 ) return;
    packer.packByte( ( byte )4 );
    packer.packByte( ( byte )2 );
    if ( null == roomTypeIds_ ) { packer.packByte( ( byte )0 ); }
    else
    {
      packer.packInt( roomTypeIds_.size() );
      for ( int k = 0; k < roomTypeIds_.size(); ++k )
      {
        packer.packLong( roomTypeIds_.get( k ).longValue() );
      }
    }

  }

  /**
   * <p>报文解包</p>
   */
  public void unpackData( PackData packer ) throws PackException
  {
    // Reads fields in fixed order and returns as soon as the count is used up; fields after that
    // keep their current values and are not reset to defaults.
    byte fieldSize = packer.unpackByte();
    if( fieldSize < 1 ) return;

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )2 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    statusFilterType_ = packer.unpackInt();

    if( fieldSize < 2 ) return;

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )2 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    beginTimeBeg_ = packer.unpackLong();

    if( fieldSize < 3 ) return;

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )2 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    beginTimeEnd_ = packer.unpackLong();

    if( fieldSize < 4 ) return;

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )4 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    int nVecSize = packer.unpackInt();
    // Counts below zero or above 10240 * 1024 (10,485,760) are rejected before any list is
    // allocated, so a corrupt count cannot request a huge ArrayList.
    if ( nVecSize > 10240 * 1024 || nVecSize < 0 ) { throw new PackException( 3, "PACK_LENGTH_ERROR" ); }
    // A count of zero leaves roomAddrIds_ as it was (null on a fresh object), and the loop below
    // then runs no times.
    if ( nVecSize > 0 ) { roomAddrIds_ = new ArrayList<Long>( nVecSize ); }
    for ( int k = 0; k< nVecSize; ++k )
    {
      Long value = new Long( packer.unpackLong() );
      roomAddrIds_.add( value );
    }

    if( fieldSize < 5 ) return;

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )4 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    int nTypeVecSize = packer.unpackInt();
    if ( nTypeVecSize > 10240 * 1024 || nTypeVecSize < 0 ) { throw new PackException( 3, "PACK_LENGTH_ERROR" ); }
    // Same bound and zero-count rule as for roomAddrIds_.
    if ( nTypeVecSize > 0 ) { roomTypeIds_ = new ArrayList<Long>( nTypeVecSize ); }
    for ( int k = 0; k< nTypeVecSize; ++k )
    {
      Long value = new Long( packer.unpackLong() );
      roomTypeIds_.add( value );
    }

    // Any count above 5 means trailing fields from a longer encoding; peekField is called once for
    // each of them.
    for ( int k=5; k<fieldSize; ++k )
    {
      packer.peekField();
    }

  }
}
