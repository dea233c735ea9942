/*
 * Carries a list of items plus a total member count and encodes them to or from a PackData stream.
 * The list is always written first, and each item packs itself after the list header;
 * totalMemberNumber_ is trimmed when it is 0, giving a field count of 1 instead of 2. size()
 * mirrors packData by adding each item's own size(), so the item's size() and packData must agree
 * for the total to be right.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingWithRoomFilterResult implements PackStruct
{
  protected ArrayList<MeetingListWithRoomItem> meetings_;
  protected long totalMemberNumber_ = 0;
  
  
  public MeetingWithRoomFilterResult()
  {
  }
  
  public static ArrayList<String> names()
  {
    ArrayList<String> ret = new ArrayList<String>(2);
    ret.add("meetings");
    ret.add("totalMemberNumber");
    return ret;
  }
  
  /**
   * <p>会议列表</p>
   */
  public ArrayList<MeetingListWithRoomItem> getMeetings() { return meetings_; }

  /**
    * <p>会议列表</p>
    */
  public void setMeetings( ArrayList<MeetingListWithRoomItem> meetings ) { meetings_ = meetings; }

  /**
   * <p>参会人总数</p>
   */
  public long getTotalMemberNumber() { return totalMemberNumber_; }

  /**
    * <p>参会人总数</p>
    */
  public void setTotalMemberNumber( long totalMemberNumber ) { totalMemberNumber_ = totalMemberNumber; }


  /**
   * <p>报文大小</p>
   */
  public int size()
  {
    byte fieldSize = 2;
    if ( totalMemberNumber_ == 0 ) { --fieldSize;
    }
    int nSize = 1;
    // One byte for the list tag and one for the element tag; a null list then adds a single zero
    // byte instead of a count.
    nSize += ( 1 + 1 );
    if ( null == meetings_ ) { nSize += 1; }
    else
    {
      nSize += PackData.getSize( meetings_.size() );
      for ( int k=0; k<meetings_.size(); ++k )
      {
          // Each item's size() is added as it is, with no extra tag byte, matching packData, which
          // lets each item write itself.
          nSize += meetings_.get( k ).size();
      }
    }
    if( fieldSize != 1 )
    {
      nSize += ( 1 + PackData.getSize( totalMemberNumber_ ) );
    }

    return nSize;
  }

  /**
   * <p>报文打包</p>
   */
  public void packData( PackData packer )
  {
    byte fieldSize = 2;
    if ( totalMemberNumber_ == 0 ) { --fieldSize;
    }
    packer.packByte( fieldSize );
    packer.packByte( ( byte )4 );
    packer.packByte( ( byte )6 );
    if ( null == meetings_ )
    {
      packer.packByte( ( byte )0 );
    }
    else
    {
      packer.packInt( meetings_.size() );
      for ( int k = 0; k < meetings_.size(); ++k )
      {
        meetings_.get( k ).packData( packer );
      }
    }

    if( fieldSize == 1 ) return;
    packer.packByte( ( byte )2 );
    packer.packLong( totalMemberNumber_ );

  }

  /**
   * <p>报文解包</p>
   */
  public void unpackData( PackData packer ) throws PackException
  {
    byte fieldSize = packer.unpackByte();
    // Zero fields is rejected because the list is required; a count of 1 ends after the list and
    // leaves totalMemberNumber_ unchanged.
    if ( fieldSize < 1 )
    {
      throw new PackException( 3, "PACK_LENGTH_ERROR" );
    }
    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )4 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    int nVecSize = packer.unpackInt();
    // Negative counts or counts above 10,485,760 fail; a count of zero leaves meetings_ as it was.
    if ( nVecSize > 10240 * 1024 || nVecSize < 0 ) { throw new PackException( 3, "PACK_LENGTH_ERROR" ); }
    if ( nVecSize > 0 ) { meetings_ = new ArrayList<MeetingListWithRoomItem>( nVecSize ); }
    for ( int k = 0; k< nVecSize; ++k )
    {
      // Each element is built fresh and fills itself from the stream; a PackException from the
      // item's unpackData propagates out of this method.
      MeetingListWithRoomItem value = new MeetingListWithRoomItem();
      value.unpackData( packer );
      meetings_.add( value );
    }

    if( fieldSize < 2 ) return;

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )2 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    totalMemberNumber_ = packer.unpackLong();

    for ( int k=2; k<fieldSize; ++k )
    {
      packer.peekField();
    }

  }
}
