/*
 * Packs a news search result of twelve fields, all of them always written, in a fixed order. size
 * predicts the byte count of packData. unpackData reads the same sequence back, checks each
 * field's tag and rejects records declaring fewer than twelve fields. The string list moreImg_ is
 * the only field encoded as a count followed by elements, and the only one with special handling
 * for null.
 */
package com.belrebex.protocol.search;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class NewsSearchVO implements PackStruct {
	protected long id_;
	protected String coverImg_;
	protected String title_;
	protected String categoryNames_;
	protected String publisher_;
	protected long publishDate_;
	protected String digest_;
	protected String content_;
	protected String url_;
	protected String attachmentUrl_;
	/**
	 * This may be null, in which case packData writes a single zero byte in place of a count.
	 */
	protected ArrayList<String> moreImg_;
	protected int baasNewsType_;

	/**
	 * Returns the field names in the same order packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(12);
		names.add("id");
		names.add("coverImg");
		names.add("title");
		names.add("categoryNames");
		names.add("publisher");
		names.add("publishDate");
		names.add("digest");
		names.add("content");
		names.add("url");
		names.add("attachmentUrl");
		names.add("moreImg");
		names.add("baasNewsType");
		return names;
	}

	public long getId() {
		return id_;
	}

	public void setId(long id) {
		id_ = id;
	}

	public String getCoverImg() {
		return coverImg_;
	}

	public void setCoverImg(String coverImg) {
		coverImg_ = coverImg;
	}

	public String getTitle() {
		return title_;
	}

	public void setTitle(String title) {
		title_ = title;
	}

	public String getCategoryNames() {
		return categoryNames_;
	}

	public void setCategoryNames(String categoryNames) {
		categoryNames_ = categoryNames;
	}

	public String getPublisher() {
		return publisher_;
	}

	public void setPublisher(String publisher) {
		publisher_ = publisher;
	}

	public long getPublishDate() {
		return publishDate_;
	}

	public void setPublishDate(long publishDate) {
		publishDate_ = publishDate;
	}

	public String getDigest() {
		return digest_;
	}

	public void setDigest(String digest) {
		digest_ = digest;
	}

	public String getContent() {
		return content_;
	}

	public void setContent(String content) {
		content_ = content;
	}

	public String getUrl() {
		return url_;
	}

	public void setUrl(String url) {
		url_ = url;
	}

	public String getAttachmentUrl() {
		return attachmentUrl_;
	}

	public void setAttachmentUrl(String attachmentUrl) {
		attachmentUrl_ = attachmentUrl;
	}

	public ArrayList<String> getMoreImg() {
		return moreImg_;
	}

	public void setMoreImg(ArrayList<String> moreImg) {
		moreImg_ = moreImg;
	}

	public int getBaasNewsType() {
		return baasNewsType_;
	}

	public void setBaasNewsType(int baasNewsType) {
		baasNewsType_ = baasNewsType;
	}

	public int size() {
		// Fourteen bytes cover one field count, one tag byte for each of the twelve fields, and
		// one element tag for the moreImg_ list.
		int size = 14;
		size += PackData.getSize(id_);
		size += PackData.getSize(coverImg_);
		size += PackData.getSize(title_);
		size += PackData.getSize(categoryNames_);
		size += PackData.getSize(publisher_);
		size += PackData.getSize(publishDate_);
		size += PackData.getSize(digest_);
		size += PackData.getSize(content_);
		size += PackData.getSize(url_);
		size += PackData.getSize(attachmentUrl_);
		// A null list counts one byte, matching the zero packData writes. Otherwise it counts the
		// element count plus every element, so two images add getSize(2) and both strings.
		if (moreImg_ == null)
			size++;
		else {
			size += PackData.getSize(moreImg_.size());
			for (int i = 0; i < moreImg_.size(); i++) {
				size += PackData.getSize(moreImg_.get(i));
			}
		}
		size += PackData.getSize(baasNewsType_);
		return size;
	}

	public void packData(PackData _os_) {
		// The count is fixed at 12, so every field is sent whatever its value, and the byte count
		// depends only on the values themselves.
		_os_.packByte((byte) 12);
		_os_.packByte((byte) 2);
		_os_.packLong(id_);
		_os_.packByte((byte) 3);
		_os_.packString(coverImg_);
		_os_.packByte((byte) 3);
		_os_.packString(title_);
		_os_.packByte((byte) 3);
		_os_.packString(categoryNames_);
		_os_.packByte((byte) 3);
		_os_.packString(publisher_);
		_os_.packByte((byte) 2);
		_os_.packLong(publishDate_);
		_os_.packByte((byte) 3);
		_os_.packString(digest_);
		_os_.packByte((byte) 3);
		_os_.packString(content_);
		_os_.packByte((byte) 3);
		_os_.packString(url_);
		_os_.packByte((byte) 3);
		_os_.packString(attachmentUrl_);
		// The list field carries its own tag followed by the tag shared by its elements.
		_os_.packByte((byte) 4);
		_os_.packByte((byte) 3);
		// A null list becomes one zero byte, which the reader takes as an element count of zero.
		if (moreImg_ == null)
			_os_.packByte((byte) 0);
		else {
			_os_.packInt(moreImg_.size());
			for (int i = 0; i < moreImg_.size(); i++) {
				_os_.packString(moreImg_.get(i));
			}
		}
		_os_.packByte((byte) 2);
		_os_.packInt(baasNewsType_);
	}

	public void unpackData(PackData _os_) throws PackException {
		byte _num_ = _os_.unpackByte();
		// A sender declaring fewer than twelve fields is rejected outright, since no field here is
		// optional.
		if (_num_ < 12)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Each field is read only after its tag passes matchType. A mismatch throws
		// PACK_TYPEMATCH_ERROR, leaving the fields already read assigned.
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = _os_.unpackLong();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		coverImg_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		categoryNames_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		publisher_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		publishDate_ = _os_.unpackLong();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		digest_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		url_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		attachmentUrl_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The element count must lie between 0 and 10485760, or the record is rejected before any
		// list is allocated.
		int _moreImg_size_ = _os_.unpackInt();
		if (_moreImg_size_ > 10485760 || _moreImg_size_ < 0) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		// A count of zero creates no list, so moreImg_ keeps its previous value, which is null on
		// a new object.
		if (_moreImg_size_ > 0)
			moreImg_ = new ArrayList<String>(_moreImg_size_);
		for (int i = 0; i < _moreImg_size_; i++) {
			String _value_;
			_value_ = _os_.unpackString();
			moreImg_.add(_value_);
		}
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		baasNewsType_ = _os_.unpackInt();
		// Fields beyond the twelve known here are each handed to peekField in turn.
		for (int i = 12; i < _num_; i++)
			_os_.peekField();
	}
}
