/*
 * Pairs a user id with an org id and encodes both to or from a PackData stream. Neither field is
 * trimmed, so packData always writes a count of 2 followed by two tagged longs.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgId implements PackStruct
{
  /**
   * No initializer, so the value is 0 until set or unpacked.
   */
  protected long uid_;
  protected long orgId_;
  
  
  public OrgId()
  {
  }
  
  public static ArrayList<String> names()
  {
    ArrayList<String> ret = new ArrayList<String>(2);
    ret.add("uid");
    ret.add("org_id");
    return ret;
  }
  
  /**
   * <p>用户id</p>
   */
  public long getUid() { return uid_; }

  /**
    * <p>用户id</p>
    */
  public void setUid( long uid ) { uid_ = uid; }

  /**
   * <p>org_id</p>
   */
  public long getOrgId() { return orgId_; }

  /**
    * <p>org_id</p>
    */
  public void setOrgId( long orgId ) { orgId_ = orgId; }


  /**
   * <p>报文大小</p>
   */
  public int size()
  {
    // One count byte plus, for each long, a tag byte and the value's encoded size.
    int nSize = 1;
    nSize += ( 1 + PackData.getSize( uid_ ) );
    nSize += ( 1 + PackData.getSize( orgId_ ) );

    return nSize;
  }

  /**
   * <p>报文打包</p>
   */
  public void packData( PackData packer )
  {
    // The fixed count of 2 is the minimum that unpackData accepts.
    packer.packByte( ( byte )2 );

    packer.packByte( ( byte )2 );
    packer.packLong( uid_ );

    packer.packByte( ( byte )2 );
    packer.packLong( orgId_ );

  }

  /**
   * <p>报文解包</p>
   */
  public void unpackData( PackData packer ) throws PackException
  {
    byte fieldSize = packer.unpackByte();
    if ( fieldSize < 2 )
    {
      throw new PackException( 3, "PACK_LENGTH_ERROR" );
    }
    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )2 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    uid_ = packer.unpackLong();

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )2 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    orgId_ = packer.unpackLong();

    // Counts above 2 come from longer encodings; peekField is called once for each extra field.
    for ( int k=2; k<fieldSize; ++k )
    {
      packer.peekField();
    }

  }
}
