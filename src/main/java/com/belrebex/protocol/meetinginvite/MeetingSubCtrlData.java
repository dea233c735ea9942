/*
 * Holds seven values (two strings, a flag, an int, two byte arrays and an extension string) and
 * moves them through a PackData stream. size() predicts the encoded byte count, packData writes a
 * field-count byte followed by each value as a tag byte plus the value, and unpackData reads the
 * same layout back, checking every tag. Only extData_ is optional: it is left out when it equals
 * the empty string, giving a count of 6 instead of 7. size() and packData must keep the same order
 * and the same skip rule, or a length taken from size() will not match what packData writes.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingSubCtrlData implements PackStruct
{
  protected String key_;
  protected String name_;
  protected boolean isRequired_ = false;
  protected int type_ = 0;
  protected byte[] data_;
  protected byte[] inputValue_;
  /**
   * Starts as the empty string, so a fresh object packs only six fields; null does not count as
   * empty here, because the check is "".equals(extData_).
   */
  protected String extData_ = "";
  
  
  public MeetingSubCtrlData()
  {
  }
  
  public static ArrayList<String> names()
  {
    // Field names in the order packData writes them; the seven entries match the full field count.
    ArrayList<String> ret = new ArrayList<String>(7);
    ret.add("key");
    ret.add("name");
    ret.add("isRequired");
    ret.add("type");
    ret.add("data");
    ret.add("inputValue");
    ret.add("extData");
    return ret;
  }
  
  /**
   * <p>key</p>
   */
  public String getKey() { return key_; }

  /**
    * <p>key</p>
    */
  public void setKey( String key ) { key_ = key; }

  /**
   * <p>name</p>
   */
  public String getName() { return name_; }

  /**
    * <p>name</p>
    */
  public void setName( String name ) { name_ = name; }

  /**
   * <p>isRequired</p>
   */
  public boolean getIsRequired() { return isRequired_; }

  /**
    * <p>isRequired</p>
    */
  public void setIsRequired( boolean isRequired ) { isRequired_ = isRequired; }

  /**
   * <p>type</p>
   */
  public int getType() { return type_; }

  /**
    * <p>type</p>
    */
  public void setType( int type ) { type_ = type; }

  /**
   * <p>data</p>
   */
  public byte[] getData() { return data_; }

  /**
    * <p>data</p>
    */
  public void setData( byte[] data ) { data_ = data; }

  /**
   * <p>inputValue</p>
   */
  public byte[] getInputValue() { return inputValue_; }

  /**
    * <p>inputValue</p>
    */
  public void setInputValue( byte[] inputValue ) { inputValue_ = inputValue; }

  /**
   * <p>扩展数据</p>
   */
  public String getExtData() { return extData_; }

  /**
    * <p>扩展数据</p>
    */
  public void setExtData( String extData ) { extData_ = extData; }


  /**
   * <p>报文大小</p>
   */
  public int size()
  {
    // Starts at 1 for the field-count byte, then adds one tag byte plus the encoded value size for
    // each field that packData writes.
    byte fieldSize = 7;
    if( "".equals( extData_ ) ) 
    {
      --fieldSize;
    }
    int nSize = 1;
    nSize += ( 1 + PackData.getSize( key_ ) );
    nSize += ( 1 + PackData.getSize( name_ ) );
    // type byte plus one byte for the bool value
    nSize += ( 1 + 1 );
    nSize += ( 1 + PackData.getSize( type_ ) );
    nSize += ( 1 + PackData.getSize( data_ ) );

    nSize += ( 1 + PackData.getSize( inputValue_ ) );
    // Mirrors packData: extData_ adds bytes only when the count stayed at 7.
    if( fieldSize != 6 )
    {
      nSize += ( 1 + PackData.getSize( extData_ ) );
    }

    return nSize;
  }

  /**
   * <p>报文打包</p>
   */
  public void packData( PackData packer )
  {
    // The count byte must follow the same rule as size(), since unpackData uses it to decide
    // whether extData_ follows.
    byte fieldSize = 7;
    if( "".equals( extData_ ) )
    {
      --fieldSize;
    }
    packer.packByte( fieldSize );

    // Each tag byte here is the one unpackData checks before reading the matching value, so the
    // tags and their order must match unpackData exactly.
    packer.packByte( ( byte )3 );
    packer.packString( key_ );

    packer.packByte( ( byte )3 );
    packer.packString( name_ );

    packer.packByte( ( byte )1 );
    packer.packBool( isRequired_ );

    packer.packByte( ( byte )2 );
    packer.packInt( type_ );

    packer.packByte( ( byte )8 );
    packer.packBytes( data_ );

    packer.packByte( ( byte )8 );
    packer.packBytes( inputValue_ );

    if( fieldSize != 6 )
    {
      packer.packByte( ( byte )3 );
      packer.packString( extData_ );
    }

  }

  /**
   * <p>报文解包</p>
   */
  public void unpackData( PackData packer ) throws PackException
  {
    // Six is the smallest count accepted, because the first six fields are always read; a smaller
    // count fails with a length error right after the count byte.
    byte fieldSize = packer.unpackByte();
    if ( fieldSize < 6 )
    {
      throw new PackException( 3, "PACK_LENGTH_ERROR" );
    }
    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )3 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    key_ = packer.unpackString();

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )3 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    name_ = packer.unpackString();

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )1 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    isRequired_ = packer.unpackBool();

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )2 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    type_ = packer.unpackInt();

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )8 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    data_ = packer.unpackBytes();

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )8 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    inputValue_ = packer.unpackBytes();

    // A six-field encoding ends here and leaves extData_ at its previous value, which is the empty
    // string on a fresh object.
    if( fieldSize < 7 ) return;

    if ( !PackData.matchType( packer.unpackFieldType().baseType_, ( byte )3 ) )
    {
      throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
    }
    extData_ = packer.unpackString();

    // Counts above 7 mean the encoding carries fields this class does not know; peekField is
    // called once for each of them after the known fields are read.
    for ( int k=7; k<fieldSize; ++k )
    {
      packer.peekField();
    }

  }
}
