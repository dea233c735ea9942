/*
 * Holds one selected long and encodes it to or from a PackData stream, using -1 as the default
 * that is left out of the encoding. size(), packData and unpackData agree on a count byte of 0 or
 * 1, followed by at most one tagged long.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SelectCtrlData implements PackStruct
{
  /**
   * The default is -1, not 0: a value of 0 is written, while -1 packs as just the count byte 0.
   */
  protected long value_ = -1;
  
  
  public SelectCtrlData()
  {
  }
  
  public static ArrayList<String> names()
  {
    ArrayList<String> ret = new ArrayList<String>(1);
    ret.add("value");
    return ret;
  }
  
  /**
   * <p>选择的某个key值</p>
   */
  public long getValue() { return value_; }

  /**
    * <p>选择的某个key值</p>
    */
  public void setValue( long value ) { value_ = value; }


  /**
   * <p>报文大小</p>
   */
  public int size()
  {
    byte fieldSize = 1;
    if ( value_ == -1 ) { --fieldSize;
    }
    int nSize = 1;
    if( fieldSize != 0 )
    {
      nSize += ( 1 + PackData.getSize( value_ ) );
    }

    return nSize;
  }

  /**
   * <p>报文打包</p>
   */
  public void packData( PackData packer )
  {
    byte fieldSize = 1;
    if ( value_ == -1 ) { --fieldSize;
    }
    packer.packByte( fieldSize );
    if( fieldSize == 0 ) return;

    packer.packByte( ( byte )2 );
    packer.packLong( value_ );

  }

  /**
   * <p>报文解包</p>
   */
  public void unpackData( PackData packer ) throws PackException
  {
    byte fieldSize = packer.unpackByte();
    // A count of 0 leaves value_ unchanged, so a fresh object stays at -1.
    if( fieldSize < 1 ) return;

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )2 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    value_ = packer.unpackLong();

    for ( int k=1; k<fieldSize; ++k )
    {
      packer.peekField();
    }

  }
}
