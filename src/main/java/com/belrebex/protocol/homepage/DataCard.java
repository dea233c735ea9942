/*
 * Converts a card record to and from the PackData byte stream, and computes its encoded size. The
 * record holds an id, a name, two action strings, a click flag and an optional image URL. size and
 * packData pick the field count the same way: five when imgUrl_ equals the empty string, six
 * otherwise, so an empty URL never reaches the stream. unpackData requires the first five fields,
 * reads the URL only when the count is at least six, and passes over any fields past the sixth.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DataCard implements PackStruct{
	protected long cardId_;
	protected String cardName_;
	protected String moreAction_;
	protected String clickAction_;
	protected int clicked_;
	/**是否需要在dataCard上放一张图片*/
	protected String imgUrl_ = "";
	
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(6);
		fields.add("cardId");
		fields.add("cardName");
		fields.add("moreAction");
		fields.add("clickAction");
		fields.add("clicked");
		fields.add("imgUrl");
		return fields;
	}
	
	public long getCardId() {
		return cardId_;
	}
	
	public void setCardId(long cardId_) {
		this.cardId_ = cardId_;
	}
	
	public String getCardName() {
		return cardName_;
	}
	
	public void setCardName(String cardName_) {
		this.cardName_ = cardName_;
	}
	
	public String getMoreAction() {
		return moreAction_;
	}
	
	public void setMoreAction(String moreAction_) {
		this.moreAction_ = moreAction_;
	}
	
	public String getClickAction() {
		return clickAction_;
	}
	
	public void setClickAction(String clickAction_) {
		this.clickAction_ = clickAction_;
	}
	
	public int getClicked() {
		return clicked_;
	}
	
	public void setClicked(int clicked_) {
		this.clicked_ = clicked_;
	}
	
	public String getImgUrl() {
		return imgUrl_;
	}

	public void setImgUrl(String imgUrl_) {
		this.imgUrl_ = imgUrl_;
	}

	@Override
	public int size() {
		int _size = 0;
		// The count is chosen exactly as in packData; the two must stay in step or size will not
		// match the bytes written.
		byte _num = 5;
		
		if("".equals(imgUrl_))
		{
			_num = 5;
		}
		else
		{
			_num = 6;
		}
		
		// 1 Bytes _num and 5 Bytes Type
		_size += 6;
		_size += PackData.getSize(cardId_);
		_size += PackData.getSize(cardName_);
		_size += PackData.getSize(moreAction_);
		_size += PackData.getSize(clickAction_);
		_size += PackData.getSize(clicked_);
		
		// Only a six-field card adds the URL's type byte and string length.
		if(_num != 5)
		{
			_size += 1;
			_size += PackData.getSize(imgUrl_);
		}
		
		return _size;
	}
	
	@Override
	public void packData(PackData _packData) {
		byte _num = 5;
		if("".equals(imgUrl_))
		{
			_num = 5;
		}
		else
		{
			_num = 6;
		}
		// Example: with imgUrl_ "" the card starts with count 5 and ends after clicked_; with "x"
		// it starts with 6 and ends with a type-3 string field.
		_packData.packByte(_num);
		_packData.packByte((byte) 2);
		_packData.packLong(cardId_);
		_packData.packByte((byte) 3);
		_packData.packString(cardName_);
		_packData.packByte((byte) 3);
		_packData.packString(moreAction_);
		_packData.packByte((byte) 3);
		_packData.packString(clickAction_);
		_packData.packByte((byte) 2);
		_packData.packInt(clicked_);
		if(_num != 5)
		{
			_packData.packByte((byte) 3);
			_packData.packString(imgUrl_);
		}
		
	}
	
	@Override
	public void unpackData(PackData _packData) throws PackException {
		byte num = _packData.unpackByte();
		
		// A count below five means a required field is missing.
		if (num < 5) {
			PackException ex = new PackException(3, "PACK_LENGTH_ERROR");
			throw ex;
		}
		
		do {
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 2)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			cardId_ = _packData.unpackLong();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			cardName_ = _packData.unpackString();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			
			moreAction_ = _packData.unpackString();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			clickAction_ = _packData.unpackString();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 2)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			clicked_ = _packData.unpackInt();
			
			// When only five fields were sent, imgUrl_ keeps its current value, which is "" on a
			// new DataCard.
			if (6 <= num) {
				if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
					PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
					throw ex;
				}
				imgUrl_ = _packData.unpackString();
				
			}
		} while (false);
		
		// Passes over each field past the sixth, so the stream ends up after this card even when
		// the sender wrote more fields.
		for (int i = 6; i < num; i++) {
			_packData.peekField();
		}
	}
}
