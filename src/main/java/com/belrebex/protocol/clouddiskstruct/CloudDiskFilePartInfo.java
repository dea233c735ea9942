/*
 * Describes one shared file (share type, share id, file id, share name, a list of
 * CloudDiskPathInfo entries and an optional thumbnail URL) and serialises it through PackData.
 * packData writes five fixed members and adds the URL as a sixth only when it differs from "", and
 * size() mirrors that choice byte for byte. unpackData reads the fixed five, reads the URL only
 * when the declared count exceeds five, and skips anything after the sixth.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**文件操作部分信息*/
public class CloudDiskFilePartInfo implements PackStruct
{
	/**文件分享类型*/
	protected byte shareType_ ;
	/**分享id*/
	protected long shareId_ ;
	/**文件id*/
	protected long fileId_ ;
	/**分享名称*/
	protected String shareName_ ;
	/**文件所在路径*/
	protected ArrayList<CloudDiskPathInfo> paths_ ;
	/**
	 * Defaults to "" so that a fresh instance packs only five members; a null value is not equal
	 * to "" and is therefore treated as present.
	 */
	protected String thumbnailUrl_ = "";


	/**
	 * Returns the member names in the same order that packData writes them.
	 */
	static public ArrayList<String>  names()
	{
		ArrayList<String> ret = new ArrayList<String> ( 6 );
		ret.add("shareType");
		ret.add("shareId");
		ret.add("fileId");
		ret.add("shareName");
		ret.add("paths");
		ret.add("thumbnailUrl");
		return ret ;
	}

	public byte getShareType()
	{
		return shareType_ ;
	}
	public void setShareType( byte value )
	{
		this.shareType_ = value ;
	}
	public long getShareId()
	{
		return shareId_ ;
	}
	public void setShareId( long value )
	{
		this.shareId_ = value ;
	}
	public long getFileId()
	{
		return fileId_ ;
	}
	public void setFileId( long value )
	{
		this.fileId_ = value ;
	}
	public String getShareName()
	{
		return shareName_ ;
	}
	public void setShareName( String value )
	{
		this.shareName_ = value ;
	}
	public ArrayList<CloudDiskPathInfo> getPaths()
	{
		return paths_ ;
	}
	public void setPaths( ArrayList<CloudDiskPathInfo> value )
	{
		this.paths_ = value ;
	}
	public String getThumbnailUrl()
	{
		return thumbnailUrl_ ;
	}
	public void setThumbnailUrl( String value )
	{
		this.thumbnailUrl_ = value ;
	}


	/**
	 * Base 8 counts the member-count byte, five tag bytes, the single shareType value byte and the
	 * list's element-type byte. For example, an empty non-null list then adds getSize(0), where a
	 * null list adds 1.
	 */
	public  int size()
	{

		// 1 基本长度（含shareType与list元素类型）
		int l = 8;

		// 2 所有成员
		l += PackData.getSize( shareId_ ) ;
		l += PackData.getSize( fileId_ ) ;
		l += PackData.getSize( shareName_ ) ;
		// 3 list尺寸长度

		if ( paths_ == null )
		{
			// A null list is written as a single zero byte, so it costs exactly 1.
			l += 1;
		}
		else
		{
			l += PackData.getSize( paths_.size() ) ;
			for ( int i = 0; i < paths_.size(); i++ )
			{
				l += paths_.get(i).size();
			}
		}

		// 4 可选成员
		if( !"".equals( thumbnailUrl_) )
		{
			l++;
			l += PackData.getSize( thumbnailUrl_ ) ;
		}

		return l;
	}


	/**
	 * For the list, tag 4 is followed by element tag 6, then the element count and each
	 * CloudDiskPathInfo in order.
	 */
	public  void packData(PackData pack_data)
	{
		// 0 成员个数
		byte nMemberSize = 5;
		if( !"".equals( thumbnailUrl_) )
		{
			nMemberSize++;
		}
		pack_data.packByte( (byte)nMemberSize );

		// 1 成员操作
		pack_data.packByte( (byte)1 );
		pack_data.packByte( (byte)shareType_ );
		pack_data.packByte( (byte)2 );
		pack_data.packLong( shareId_ );
		pack_data.packByte( (byte)2 );
		pack_data.packLong( fileId_ );
		pack_data.packByte( (byte)3 );
		pack_data.packString( shareName_ );
		pack_data.packByte( (byte)4 );
		pack_data.packByte( (byte)6 );
		if ( paths_ == null )
		{
			pack_data.packByte( (byte)0 );
		}
		else
		{
			pack_data.packInt( paths_.size() );
			for ( int i = 0; i < paths_.size(); i++ )
			{
				paths_.get(i).packData( pack_data);
			}
		}

		// 2 可选成员
		if( !"".equals( thumbnailUrl_) )
		{
			pack_data.packByte( (byte)3 );
			pack_data.packString( thumbnailUrl_ );
		}
	}


	public  void unpackData(PackData pack_data) throws PackException
	{
		// 0 成员个数
		int nMemberSize = pack_data.unpackByte();

		if ( nMemberSize < 5 )
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// 1 成员操作
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)1) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		shareType_ = pack_data.unpackByte();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		shareId_ = pack_data.unpackLong();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileId_ = pack_data.unpackLong();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		shareName_ = pack_data.unpackString();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)4) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Counts above 10 * 1024 * 1024 (10485760) or below zero are rejected with code 3 before
		// any list is allocated.
		int listsize = pack_data.unpackInt();
		if ( listsize > 10 * 1024 * 1024 || listsize < 0 )
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A list is allocated only for a positive count; with zero, paths_ keeps whatever it held
		// before this call.
		if ( listsize > 0 )
		{
			paths_ = new ArrayList<CloudDiskPathInfo>( listsize ) ;
		}
		for ( int i = 0; i < listsize; i++ )
		{
			CloudDiskPathInfo v = new CloudDiskPathInfo();
			v.unpackData( pack_data );
			paths_.add( v );
		}

		// 2 可选成员
		if ( nMemberSize > 5 )
		{
			// With exactly five members the URL is not read, and thumbnailUrl_ keeps its previous
			// value, which is "" on a fresh object.
			if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3) )
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			thumbnailUrl_ = pack_data.unpackString();
		}

		// 3 跳过后续扩展字段
		for( int i = 6 ; i < nMemberSize ; i++ )
		{
			// Skipping starts at 6 because the URL, when present, is member six.
			pack_data.peekField();
		}
	}
};
