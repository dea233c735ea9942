/*
 * Describes one announcement and serializes it through PackData. The first six fields are always
 * written. The seventh, annexCount_, is written only when it is nonzero, and the field-count byte
 * at the start tells the reader which case applies. size() and packData() make that choice the
 * same way. unpackData() accepts six or more fields, reads the seventh only if present and skips
 * anything beyond it.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Announcement implements PackStruct
{
	protected long id_; //公告唯一标识
	protected long orgId_; //组织标识
	protected String gmtCreate_; //创建时间
	protected String title_; //标题
	protected boolean hasRead_; //是否已读
	protected String contentIntro_; //公告内容摘要
	/**
	 * Defaults to 0, which is also the value a fresh reader keeps when the field was left off the
	 * wire.
	 */
	protected int annexCount_ = 0; //附件数量

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("id");
		fields.add("org_id");
		fields.add("gmt_create");
		fields.add("title");
		fields.add("has_read");
		fields.add("contentIntro");
		fields.add("annex_count");
		return fields;
	}

	public Announcement() {
	}

	public long getId() {
		return id_;
	}

	public void setId(long id__) {
		this.id_ = id__;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId__) {
		this.orgId_ = orgId__;
	}

	public String getGmtCreate() {
		return gmtCreate_;
	}

	public void setGmtCreate(String gmtCreate__) {
		this.gmtCreate_ = gmtCreate__;
	}

	public String getTitle() {
		return title_;
	}

	public void setTitle(String title__) {
		this.title_ = title__;
	}

	public boolean getHasRead() {
		return hasRead_;
	}

	public void setHasRead(boolean hasRead__) {
		this.hasRead_ = hasRead__;
	}

	public String getContentIntro() {
		return contentIntro_;
	}

	public void setContentIntro(String contentIntro__) {
		this.contentIntro_ = contentIntro__;
	}

	public int getAnnexCount() {
		return annexCount_;
	}

	public void setAnnexCount(int annexCount__) {
		this.annexCount_ = annexCount__;
	}

	@Override
	public int size() {
		// Example: annexCount_ 3 gives nf 7, so one tag byte plus getSize(3) are added;
		// annexCount_ 0 keeps nf at 6 and adds nothing.
		byte nf = 6;
		if (annexCount_ != 0)
			nf = 7;
		// The fixed 8 covers the field-count byte and six type tags, plus one byte for hasRead_,
		// whose value gets no getSize call of its own.
		int _size = 8;
		_size += PackData.getSize(id_);
		_size += PackData.getSize(orgId_);
		_size += PackData.getSize(gmtCreate_);
		_size += PackData.getSize(title_);
		_size += PackData.getSize(contentIntro_);
		if (nf != 6) {
			_size += 1;
			_size += PackData.getSize(annexCount_);
		}
		return _size;
	}

	@Override
	public void packData(PackData __p) {
		// Must match the choice in size(), or the predicted and written lengths differ.
		byte nf = 6;
		if (annexCount_ != 0)
			nf = 7;
		__p.packByte((nf));
		__p.packByte(((byte)2));
		__p.packLong(id_);
		__p.packByte(((byte)2));
		__p.packLong(orgId_);
		__p.packByte(((byte)3));
		__p.packString(gmtCreate_);
		__p.packByte(((byte)3));
		__p.packString(title_);
		__p.packByte(((byte)1));
		__p.packBool(hasRead_);
		__p.packByte(((byte)3));
		__p.packString(contentIntro_);
		if (nf != 6) {
			__p.packByte(((byte)2));
			__p.packInt(annexCount_);
		}
	}

	@Override
	public void unpackData(PackData __p) throws PackException {
		byte _nf = __p.unpackByte();
		// Six fields are the minimum any writer produces, so fewer is a length error.
		if (_nf < 6) {
			PackException __e = new PackException(3, "PACK_LENGTH_ERROR");
			throw __e;
		}
		// A tag mismatch throws before the value is read; fields decoded before that point keep
		// their new values.
		if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)2))) {
			PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		id_ = __p.unpackLong();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)2))) {
			PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		orgId_ = __p.unpackLong();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)3))) {
			PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		gmtCreate_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)3))) {
			PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		title_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)1))) {
			PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		hasRead_ = __p.unpackBool();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)3))) {
			PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		contentIntro_ = __p.unpackString();
		// When only six fields arrive, annexCount_ is left untouched and keeps whatever it held, 0
		// for a fresh object.
		if (_nf >= 7) {
			if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)2))) {
				PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw __e;
			}
			annexCount_ = __p.unpackInt();
		}
		// skip fields added by newer versions
		for (int i = 7; i < _nf; i++) {
			__p.peekField();
		}
	}
}
