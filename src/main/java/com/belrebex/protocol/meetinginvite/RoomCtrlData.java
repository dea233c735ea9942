/*
 * Holds a room id, a room name and the room's org id and encodes them to or from a PackData
 * stream. Trailing fields at their defaults are trimmed: the count drops from 3 while roomOrgId_
 * is 0, then while roomName_ is empty, then while roomId_ is 0, stopping at the first field that
 * is set. size() and packData share that rule, and unpackData reads only as many fields as the
 * count says.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RoomCtrlData implements PackStruct
{
  protected long roomId_ = 0;
  protected String roomName_ = "";
  protected long roomOrgId_ = 0;
  
  
  public RoomCtrlData()
  {
  }
  
  public static ArrayList<String> names()
  {
    ArrayList<String> ret = new ArrayList<String>(3);
    ret.add("roomId");
    ret.add("roomName");
    ret.add("roomOrgId");
    return ret;
  }
  
  /**
   * <p>会议室ID</p>
   */
  public long getRoomId() { return roomId_; }

  /**
    * <p>会议室ID</p>
    */
  public void setRoomId( long roomId ) { roomId_ = roomId; }

  /**
   * <p>会议室名称</p>
   */
  public String getRoomName() { return roomName_; }

  /**
    * <p>会议室名称</p>
    */
  public void setRoomName( String roomName ) { roomName_ = roomName; }

  /**
   * <p>会议室所在组织</p>
   */
  public long getRoomOrgId() { return roomOrgId_; }

  /**
    * <p>会议室所在组织</p>
    */
  public void setRoomOrgId( long roomOrgId ) { roomOrgId_ = roomOrgId; }


  /**
   * <p>报文大小</p>
   */
  public int size()
  {
    // Example: roomId_ 7, an empty name and roomOrgId_ 0 give 3, 2, 1, so only roomId_ is sized. A
    // null name does not equal the empty string, so its field is kept.
    byte fieldSize = 3;
    if ( roomOrgId_ == 0 ) { --fieldSize;
      if ( "".equals( roomName_ ) ) { --fieldSize;
        if ( roomId_ == 0 ) { --fieldSize;
        }
      }
    }
    int nSize = 1;
    if( fieldSize != 0 )
    {
      nSize += ( 1 + PackData.getSize( roomId_ ) );
      if( fieldSize != 1 )
      {
        nSize += ( 1 + PackData.getSize( roomName_ ) );
        if( fieldSize != 2 )
        {
          nSize += ( 1 + PackData.getSize( roomOrgId_ ) );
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
    byte fieldSize = 3;
    if ( roomOrgId_ == 0 ) { --fieldSize;
      if ( "".equals( roomName_ ) ) { --fieldSize;
        if ( roomId_ == 0 ) { --fieldSize;
        }
      }
    }
    packer.packByte( fieldSize );
    // All three fields at their defaults write just the count byte 0.
    if( fieldSize == 0 ) return;

    packer.packByte( ( byte )2 );
    packer.packLong( roomId_ );

    if( fieldSize == 1 ) return;
    packer.packByte( ( byte )3 );
    packer.packString( roomName_ );

    if( fieldSize == 2 ) return;
    packer.packByte( ( byte )2 );
    packer.packLong( roomOrgId_ );

  }

  /**
   * <p>报文解包</p>
   */
  public void unpackData( PackData packer ) throws PackException
  {
    byte fieldSize = packer.unpackByte();
    // Each early return leaves the remaining fields at their current values rather than resetting
    // them.
    if( fieldSize < 1 ) return;

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )2 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    roomId_ = packer.unpackLong();

    if( fieldSize < 2 ) return;

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )3 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    roomName_ = packer.unpackString();

    if( fieldSize < 3 ) return;

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )2 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    roomOrgId_ = packer.unpackLong();

    // peekField runs once for each field beyond the three known ones.
    for ( int k=3; k<fieldSize; ++k )
    {
      packer.peekField();
    }

  }
}
