/*
 * Holds a document's summary fields and converts them to and from the tagged binary format of the
 * PackData packer through the PackStruct methods size, packData and unpackData. On the wire, a
 * leading byte gives the field count, and each field is a one-byte type tag followed by its value.
 * The last three fields are written only when needed. size and packData each work out the same
 * field count from isFile_, nowStepName_ and type_, so the two must stay in step: size gives the
 * buffer length that packData has to fill exactly. names lists the field names in wire order.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentBasic implements PackStruct {

	protected long id_;//文档id
	protected String title_;//文档标题(主题)
	protected String refNo_;//参考号
	protected String createUid_;//创建者
	protected String createName_;
	protected long createTime_;//新增时间
	protected int status_;
	/**
	 * These defaults (type_ 1, nowStepName_ "", isFile_ false) are the values that let packData
	 * leave the trailing fields out. They are also what unpackData leaves in place on a fresh
	 * object when a shorter message omits those fields.
	 */
	protected int type_=1;
	protected String nowStepName_="";// 当前环节名称
	protected boolean isFile_ = false;


	/**
	 * Returns a new list on each call, in the same order the fields are packed.
	 */
	public static ArrayList<String> names(){
			ArrayList<String> container = new ArrayList<String>(10);

		container.add("id");
		container.add("title");
		container.add("refNo");
		container.add("createUid");
		container.add("createName");
		container.add("createTime");
		container.add("status");
		container.add("type");
		container.add("nowStepName");
		container.add("isFile");
		return container;
	}



	/**
	 * 构造函数
	 */
	public DocumentBasic()
	{
	}

	/**
	 * 获取 id_
	 * @return long
	 */
	public long getId()
	{
		return id_;
	}

	/**
	 * 设置 id_
	 */
	public void setId(long id)
	{
		id_ = id;
	}
	/**
	 * 获取 title_
	 * @return String
	 */
	public String getTitle()
	{
		return title_;
	}

	/**
	 * 设置 title_
	 */
	public void setTitle(String title)
	{
		title_ = title;
	}
	/**
	 * 获取 refNo_
	 * @return String
	 */
	public String getRefNo()
	{
		return refNo_;
	}

	/**
	 * 设置 refNo_
	 */
	public void setRefNo(String refNo)
	{
		refNo_ = refNo;
	}
	/**
	 * 获取 createUid_
	 * @return String
	 */
	public String getCreateUid()
	{
		return createUid_;
	}

	/**
	 * 设置 createUid_
	 */
	public void setCreateUid(String createUid)
	{
		createUid_ = createUid;
	}
	/**
	 * 获取 createName_
	 * @return String
	 */
	public String getCreateName()
	{
		return createName_;
	}

	/**
	 * 设置 createName_
	 */
	public void setCreateName(String createName)
	{
		createName_ = createName;
	}
	/**
	 * 获取 createTime_
	 * @return long
	 */
	public long getCreateTime()
	{
		return createTime_;
	}

	/**
	 * 设置 createTime_
	 */
	public void setCreateTime(long createTime)
	{
		createTime_ = createTime;
	}
	/**
	 * 获取 status_
	 * @return int
	 */
	public int getStatus()
	{
		return status_;
	}

	/**
	 * 设置 status_
	 */
	public void setStatus(int status)
	{
		status_ = status;
	}

    /**
     * 获取 type
     *
     * @return int
     */
    public int getType()
    {
        return type_;
    }

    /**
     * 设置 属性 type
     */
    public void setType(int type)
    {
        this.type_= type;
    }

    /**
     * 获取 nowStepName
     *
     * @return String
     */
    public String getNowStepName()
    {
        return nowStepName_;
    }

    /**
     * 设置 属性 nowStepName
     */
    public void setNowStepName(String nowStepName)
    {
        this.nowStepName_= nowStepName;
    }


	public boolean getIsFile()
	{
		return isFile_;
	}

	public void setIsFile(boolean isFile) {
		this.isFile_ = isFile;
	}




	@Override
	public int size()
	{
		// trailing fields still at their defaults are left out
		byte _size = (byte)9;
		// Field count rule: 10 when isFile_ is set, so every field is sent. Otherwise it is 9,
		// drops to 8 if nowStepName_ is empty, and drops to 7 if type_ is also 1. Example: isFile_
		// false, nowStepName_ "" and type_ 2 give 8, so type_ is sent but nowStepName_ and isFile_
		// are not.
		if(!isFile_)
		{
			// Calling equals on the literal means a null nowStepName_ counts as non-empty and
			// keeps the count at 9.
			if("".equals(nowStepName_))
			{
				_size--;
				if(type_ == 1)
				{
					_size--;
				}
			}
		}else
		{
			_size++;
		}


		int total = 0;
		total += PackData.getSize(id_);
		total += PackData.getSize(title_);
		total += PackData.getSize(refNo_);
		total += PackData.getSize(createUid_);
		total += PackData.getSize(createName_);
		total += PackData.getSize(createTime_);
		total += PackData.getSize(status_);
		// struct size byte and the type bytes of the first 7 fields
		total += 8;
		// Each optional field adds its tag byte plus its value size, nested the same way packData
		// nests its writes. The isFile_ field adds 2: one tag byte and one value byte.
		if (_size != 7) {
			total += 1 + PackData.getSize(type_);
			if (_size != 8) {
				total += 1 + PackData.getSize(nowStepName_);
				if (_size != 9) {
					total += 2;
				}
			}
		}
		return total;
	}


	@Override
	public void packData(PackData packer)
	{

		// Repeats the count rule from size; the two must agree, because the buffer for this struct
		// is measured by size.
		byte _size = (byte)9;
		if(!isFile_)
		{
			if("".equals(nowStepName_))
			{
				_size--;
				if(type_ == 1)
				{
					_size--;
				}
			}
		}else
		{
			_size++;
		}



		// struct size
		packer.packByte(_size);

		// id_
		packer.packByte((byte)2);
		packer.packLong(id_);

		// title_
		packer.packByte((byte)3);
		packer.packString(title_);

		// refNo_
		packer.packByte((byte)3);
		packer.packString(refNo_);

		// createUid_
		packer.packByte((byte)3);
		packer.packString(createUid_);

		// createName_
		packer.packByte((byte)3);
		packer.packString(createName_);

		// createTime_
		packer.packByte((byte)2);
		packer.packLong(createTime_);

		// status_
		packer.packByte((byte)2);
		packer.packInt(status_);
		// The nested checks write a prefix of the optional fields: a count of 7 stops after
		// status_, 8 adds type_, 9 adds nowStepName_, and 10 adds isFile_.
		if (_size != 7) {
			packer.packByte((byte)2);
			packer.packInt(type_);
			if (_size != 8) {
				packer.packByte((byte)3);
				packer.packString(nowStepName_);
				if (_size != 9) {
					packer.packByte((byte)1);
					packer.packBool(isFile_);
				}
			}
		}
	}



	@Override
	public void unpackData(PackData unpacker) throws PackException
	{
		// Accepts any count of 7 or more. Fields beyond the count are not read and keep their
		// current values.
		byte _size = unpacker.unpackByte();
		// A count below 7 throws code 3 before any field is changed.
		if (_size < 7)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		// id_
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// A type tag that matchType rejects throws code 5. Fields read before it stay overwritten,
		// so a failed unpack can leave the object partly updated.
		id_ = unpacker.unpackLong();

		// title_
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		title_ = unpacker.unpackString();

		// refNo_
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		refNo_ = unpacker.unpackString();

		// createUid_
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createUid_ = unpacker.unpackString();

		// createName_
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createName_ = unpacker.unpackString();

		// createTime_
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createTime_ = unpacker.unpackLong();

		// status_
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		status_ = unpacker.unpackInt();
		// Each optional field is read only if the count reaches its position, mirroring the prefix
		// written by packData.
		if(_size >= 8) {
			// type_
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			type_ = unpacker.unpackInt();
			if(_size >= 9)
			{
				// nowStepName_
				if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				nowStepName_ = unpacker.unpackString();
				if(_size >= 10)
				{
					if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)1))
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					isFile_ = unpacker.unpackBool();
				}
			}
		}

		// Calls peekField once for each field beyond the ten this class reads, so a count above 10
		// is passed over.
		for (int i = 10; i < _size; ++i)
			unpacker.peekField();
	}

}
