package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * Serializable struct whose last field is a list of nested TimeSection structs; all four fields
 * are always written.
 */
public class ApproveData implements PackStruct {
	protected int approveType_;
	protected String reason_;
	protected String leaveType_;
	protected ArrayList<TimeSection> timeSections_;
	
	public ApproveData () {
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> container = new ArrayList<String>(4);
		container.add("approveType");
		container.add("reason");
		container.add("leaveType");
		container.add("timeSections");
		return container;
	}
	
	public int getApproveType() {
		return approveType_;
	}
	
	public void setApproveType(int approveType) {
		this.approveType_ = approveType;
	}
	
	public String getReason() {
		return reason_;
	}
	
	public void setReason(String reason) {
		this.reason_ = reason;
	}
	
	public String getLeaveType() {
		return leaveType_;
	}
	
	public void setLeaveType(String leaveType) {
		this.leaveType_ = leaveType;
	}
	
	public ArrayList<TimeSection> getTimeSections() {
		return timeSections_;
	}
	
	public void setTimeSections(ArrayList<TimeSection> timeSections) {
		this.timeSections_ = timeSections;
	}
	
	@Override
	public int size() {
		int _ps_ = 0;
		
		// pack the length of the struct
		_ps_ += 1;
		
		// pack the field: approveType
		_ps_ += 1;
		_ps_ += PackData.getSize(approveType_);
		
		// pack the field: reason
		_ps_ += 1;
		_ps_ += PackData.getSize(reason_);
		
		// pack the field: leaveType
		_ps_ += 1;
		_ps_ += PackData.getSize(leaveType_);
		
		// pack the field: timeSections
		_ps_ += 2;
		// A null list is encoded as a single zero byte, so it costs one byte instead of a count
		// plus elements.
		if (timeSections_ == null)
			_ps_ += 1;
		else {
			_ps_ += PackData.getSize(timeSections_.size());
			for (int i = 0; i < timeSections_.size(); ++i)
				_ps_ += timeSections_.get(i).size();
		}
		
		return _ps_;
	}
	
	@Override
	public void packData(PackData _p) {
		// pack the length of the struct
		byte _l = (byte)4;
		_p.packByte(_l);
		
		// pack the field: approveType
		_p.packByte((byte)2);
		_p.packInt(approveType_);
		
		// pack the field: reason
		_p.packByte((byte)3);
		_p.packString(reason_);
		
		// pack the field: leaveType
		_p.packByte((byte)3);
		_p.packString(leaveType_);
		
		// pack the field: timeSections
		_p.packByte((byte)4);
		// Element type byte for the list; each element carries its own field count and types.
		_p.packByte((byte)6);
		if (timeSections_ == null)
			_p.packByte((byte)0);
		else {
			_p.packInt(timeSections_.size());
			for (int i = 0; i < timeSections_.size(); ++i)
				timeSections_.get(i).packData(_p);
		}
	}
	
	@Override
	public void unpackData(PackData _p) throws PackException {
		// unpack the length of the struct
		byte _l = _p.unpackByte();
		if (_l < 4)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// unpack the flag of the field: approveType
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: approveType
		approveType_ = _p.unpackInt();
		
		// unpack the flag of the field: reason
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: reason
		reason_ = _p.unpackString();
		
		// unpack the flag of the field: leaveType
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: leaveType
		leaveType_ = _p.unpackString();
		
		// unpack the flag of the field: timeSections
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: timeSections
		int _length1_ = _p.unpackInt();
		// Rejects negative counts and counts above 0x00a00000 before allocating, so a corrupt
		// count cannot force a huge allocation.
		if (_length1_ > 0x00a00000 || _length1_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// With a count of zero the list is never created, and timeSections_ keeps its previous
		// value, which is null on a fresh object.
		if (_length1_ > 0)
			timeSections_ = new ArrayList<TimeSection>(_length1_);
		for (int i = 0; i < _length1_; ++i) {
			TimeSection v = new TimeSection();
			v.unpackData(_p);
			timeSections_.add(v);
		}
		// Skips any fields past the four known ones so that trailing data from a newer sender is
		// consumed.
		for (int i = 4; i < _l; ++i) {
			_p.peekField();
		}
	}
}
