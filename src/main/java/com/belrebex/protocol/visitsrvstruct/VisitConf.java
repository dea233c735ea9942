/*
 * Serializable visit configuration holding three flags, three lists of nested records
 * (receptionists, addresses, purposes), a verify mode and a list of equipment records. The last
 * two fields are optional on the wire. packData and size compute the same trimmed field count:
 * equinfoList is dropped when it is null, and visitVerifyMode is also dropped when it is zero as
 * well. The two methods must stay in step so the bytes written equal the predicted length. Each
 * list is written as two tag bytes, then either a zero byte for null or an int count followed by
 * each element's own packData. unpackData mirrors this and accepts 6, 7, 8 or more fields.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VisitConf implements PackStruct {
	protected boolean needApprove_;
	protected boolean needIdentifyCard_;
	protected boolean isReceptionist_;
	protected ArrayList<VisitUserIdName> receptionistList_;
	protected ArrayList<VisitAddress> addressList_;
	protected ArrayList<VisitPurpose> purposeList_;
	/**
	 * Written only when the field count is 7 or 8. It is left off when it is zero and equinfoList_
	 * is null.
	 */
	protected int visitVerifyMode_;
	/**
	 * A non-null list, even an empty one, forces the full 8-field form.
	 */
	protected ArrayList<VisitEquInfo> equinfoList_;

	/**
	 * Field names in wire order; the last two are the optional trailing fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> _ns = new ArrayList<String>(8);
		_ns.add("needApprove");
		_ns.add("needIdentifyCard");
		_ns.add("isReceptionist");
		_ns.add("receptionistList");
		_ns.add("addressList");
		_ns.add("purposeList");
		_ns.add("visitVerifyMode");
		_ns.add("equinfoList");
		return _ns;
	}

	public boolean getNeedApprove() {
		return needApprove_;
	}
	public void setNeedApprove(boolean needApprove) {
		this.needApprove_ = needApprove;
	}

	public boolean getNeedIdentifyCard() {
		return needIdentifyCard_;
	}
	public void setNeedIdentifyCard(boolean needIdentifyCard) {
		this.needIdentifyCard_ = needIdentifyCard;
	}

	public boolean getIsReceptionist() {
		return isReceptionist_;
	}
	public void setIsReceptionist(boolean isReceptionist) {
		this.isReceptionist_ = isReceptionist;
	}

	public ArrayList<VisitUserIdName> getReceptionistList() {
		return receptionistList_;
	}
	public void setReceptionistList(ArrayList<VisitUserIdName> receptionistList) {
		this.receptionistList_ = receptionistList;
	}

	public ArrayList<VisitAddress> getAddressList() {
		return addressList_;
	}
	public void setAddressList(ArrayList<VisitAddress> addressList) {
		this.addressList_ = addressList;
	}

	public ArrayList<VisitPurpose> getPurposeList() {
		return purposeList_;
	}
	public void setPurposeList(ArrayList<VisitPurpose> purposeList) {
		this.purposeList_ = purposeList;
	}

	public int getVisitVerifyMode() {
		return visitVerifyMode_;
	}
	public void setVisitVerifyMode(int visitVerifyMode) {
		this.visitVerifyMode_ = visitVerifyMode;
	}

	public ArrayList<VisitEquInfo> getEquinfoList() {
		return equinfoList_;
	}
	public void setEquinfoList(ArrayList<VisitEquInfo> equinfoList) {
		this.equinfoList_ = equinfoList;
	}

	public int size()
	{
		int _size = 0;
		// Same trimming as packData. For example, a null equinfoList_ with visitVerifyMode_ 3
		// gives 7, and null with 0 gives 6. A non-null equinfoList_ keeps 8 even when the mode is
		// 0.
		byte _fieldNum = 8;
		if (equinfoList_ == null) {
			_fieldNum--;
			if (visitVerifyMode_ == 0) {
				_fieldNum--;
			}
		}
		// field count byte, then three bool fields of a type byte and a value byte each
		_size = _size + 1 + 2 * 3;
		// A null list costs 3 bytes: the two tag bytes and one zero byte. Otherwise it costs the
		// two tag bytes, the encoded count and each element's own size.
		if (receptionistList_ == null) {
			_size += 3;
		} else {
			_size += 2 + PackData.getSize(receptionistList_.size());
			for (int i = 0; i < receptionistList_.size(); i++) {
				_size += receptionistList_.get(i).size();
			}
		}
		if (addressList_ == null) {
			_size += 3;
		} else {
			_size += 2 + PackData.getSize(addressList_.size());
			for (int i = 0; i < addressList_.size(); i++) {
				_size += addressList_.get(i).size();
			}
		}
		if (purposeList_ == null) {
			_size += 3;
		} else {
			_size += 2 + PackData.getSize(purposeList_.size());
			for (int i = 0; i < purposeList_.size(); i++) {
				_size += purposeList_.get(i).size();
			}
		}
		// At 6 nothing more is counted, 7 adds the mode's tag byte and value, and only 8 adds the
		// equipment list too.
		if (_fieldNum != 6) {
			_size = _size + 1;
			_size = _size + PackData.getSize(visitVerifyMode_);
			if (_fieldNum != 7) {
				if (equinfoList_ == null) {
					_size += 3;
				} else {
					_size += 2 + PackData.getSize(equinfoList_.size());
					for (int i = 0; i < equinfoList_.size(); i++) {
						_size += equinfoList_.get(i).size();
					}
				}
			}
		}

		return _size;
	}
	public void packData(PackData outdat)
	{
		// Must stay identical to the count in size, since the buffer is sized from that
		// prediction.
		byte _fieldNum = 8;
		if (equinfoList_ == null) {
			_fieldNum--;
			if (visitVerifyMode_ == 0) {
				_fieldNum--;
			}
		}
		outdat.packByte((byte)_fieldNum);

		//-----------------needApprove-----------------
		outdat.packByte((byte)1);
		// The three flags are always written, each as a tag byte and a value, which is what the 2
		// * 3 in size accounts for.
		outdat.packBool(needApprove_);

		//-----------------needIdentifyCard-----------------
		outdat.packByte((byte)1);
		outdat.packBool(needIdentifyCard_);

		//-----------------isReceptionist-----------------
		outdat.packByte((byte)1);
		outdat.packBool(isReceptionist_);

		//-----------------receptionistList-----------------
		outdat.packByte((byte)4);
		outdat.packByte((byte)6);
		// Null writes a single zero byte in place of the count. A non-null list writes its count
		// through packInt, then each element in order.
		if (receptionistList_ == null) {
			outdat.packByte((byte)0);
		} else {
			outdat.packInt(receptionistList_.size());
			for (int i = 0; i < receptionistList_.size(); i++) {
				receptionistList_.get(i).packData(outdat);
			}
		}

		//-----------------addressList-----------------
		outdat.packByte((byte)4);
		outdat.packByte((byte)6);
		if (addressList_ == null) {
			outdat.packByte((byte)0);
		} else {
			outdat.packInt(addressList_.size());
			for (int i = 0; i < addressList_.size(); i++) {
				addressList_.get(i).packData(outdat);
			}
		}

		//-----------------purposeList-----------------
		outdat.packByte((byte)4);
		outdat.packByte((byte)6);
		if (purposeList_ == null) {
			outdat.packByte((byte)0);
		} else {
			outdat.packInt(purposeList_.size());
			for (int i = 0; i < purposeList_.size(); i++) {
				purposeList_.get(i).packData(outdat);
			}
		}

		// The early returns leave the trailing optional fields off the wire, matching the count
		// byte already written.
		if (_fieldNum == 6) {
			return;
		}
		//-----------------visitVerifyMode-----------------
		outdat.packByte((byte)2);
		outdat.packInt(visitVerifyMode_);

		if (_fieldNum == 7) {
			return;
		}
		//-----------------equinfoList-----------------
		outdat.packByte((byte)4);
		outdat.packByte((byte)6);
		if (equinfoList_ == null) {
			outdat.packByte((byte)0);
		} else {
			outdat.packInt(equinfoList_.size());
			for (int i = 0; i < equinfoList_.size(); i++) {
				equinfoList_.get(i).packData(outdat);
			}
		}

	}

	/**
	 * Reads in exactly the order packData writes, checking each tag with matchType before reading
	 * the value. A mismatch throws PACK_TYPEMATCH_ERROR, and fields read before it keep their new
	 * values.
	 */
	public void unpackData(PackData indat) throws PackException
	{
		byte _fieldNum;
		_fieldNum = indat.unpackByte();
		// Six is the smallest form packData produces, so fewer fields are rejected.
		if(_fieldNum < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		int _pl = 0;	//packs length

		//-----------------needApprove-----------------
		if(!PackData.matchType(indat.unpackFieldType().baseType_, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_pl += 1;
		needApprove_ = indat.unpackBool();

		//-----------------needIdentifyCard-----------------
		if(!PackData.matchType(indat.unpackFieldType().baseType_, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_pl += 1;
		needIdentifyCard_ = indat.unpackBool();

		//-----------------isReceptionist-----------------
		if(!PackData.matchType(indat.unpackFieldType().baseType_, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_pl += 1;
		isReceptionist_ = indat.unpackBool();

		//-----------------receptionistList-----------------
		if(!PackData.matchType(indat.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_pl += 1;
		{
			// The count is checked against 0..10485760 before it is used as the ArrayList
			// capacity.
			int _len = indat.unpackInt();
			if (_len > 10 * 1024 * 1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (_len > 0) {
				receptionistList_ = new ArrayList<VisitUserIdName>(_len);
			}
			// Each element reads its own field count and fields from the shared stream, so the
			// elements must be decoded strictly in sequence.
			for (int i = 0; i < _len; ++i) {
				VisitUserIdName user = new VisitUserIdName();
				user.unpackData(indat);
				receptionistList_.add(user);
			}
		}

		//-----------------addressList-----------------
		if(!PackData.matchType(indat.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_pl += 1;
		{
			int _len = indat.unpackInt();
			if (_len > 10 * 1024 * 1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (_len > 0) {
				addressList_ = new ArrayList<VisitAddress>(_len);
			}
			for (int i = 0; i < _len; ++i) {
				VisitAddress address = new VisitAddress();
				address.unpackData(indat);
				addressList_.add(address);
			}
		}

		//-----------------purposeList-----------------
		if(!PackData.matchType(indat.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_pl += 1;
		{
			int _len = indat.unpackInt();
			if (_len > 10 * 1024 * 1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (_len > 0) {
				purposeList_ = new ArrayList<VisitPurpose>(_len);
			}
			for (int i = 0; i < _len; ++i) {
				VisitPurpose purpose = new VisitPurpose();
				purpose.unpackData(indat);
				purposeList_.add(purpose);
			}
		}

		// A 6-field message ends here, and visitVerifyMode_ and equinfoList_ are not assigned.
		if(_fieldNum < 7) {
			for(int i = _pl; i < _fieldNum; ++i) {
				indat.peekField();
			}
			return;
		}

		//-----------------visitVerifyMode-----------------
		if(!PackData.matchType(indat.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_pl += 1;
		visitVerifyMode_ = indat.unpackInt();

		// A 7-field message stops after the mode, and equinfoList_ is not assigned.
		if(_fieldNum < 8) {
			for(int i = _pl; i < _fieldNum; ++i) {
				indat.peekField();
			}
			return;
		}

		//-----------------equinfoList-----------------
		if(!PackData.matchType(indat.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_pl += 1;
		{
			int _len = indat.unpackInt();
			if (_len > 10 * 1024 * 1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (_len > 0) {
				equinfoList_ = new ArrayList<VisitEquInfo>(_len);
			}
			for (int i = 0; i < _len; ++i) {
				VisitEquInfo info = new VisitEquInfo();
				info.unpackData(indat);
				equinfoList_.add(info);
			}
		}

		// Each field beyond the 8 known ones gets one peekField call.
		for(int i = _pl; i < _fieldNum; ++i) {
			indat.peekField();
		}

		return;
	}
}
