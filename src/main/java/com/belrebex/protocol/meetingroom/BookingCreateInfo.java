/*
 * Converts a meeting-room booking record to and from the PackData binary format. The first six
 * fields are always written. approveStatus_, roomWorkId_ and roomWorkType_ form an optional tail
 * that is cut short after the last value that differs from its default. size() and packData() work
 * out the same field count, so the size reported matches the bytes written. unpackData() reads
 * that count and fills in only the fields it announces.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BookingCreateInfo implements PackStruct {

	protected long bid_;
	protected long roomId_;
	protected String userName_;
	protected long beginTime_;
	protected long endTime_;
	protected String approveId_;

	/**
	 * These three fields are the optional tail. Their constructor values (-1, 0, 0) are the
	 * defaults that the count logic tests against.
	 */
	protected int approveStatus_;
	protected long roomWorkId_;
	protected int roomWorkType_;

	/**
	 * The order of the names matches the order of the fields on the wire.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(9);
		fields.add("bid");
		fields.add("roomId");
		fields.add("userName");
		fields.add("beginTime");
		fields.add("endTime");
		fields.add("approveId");
		fields.add("approveStatus");
		fields.add("roomWorkId");
		fields.add("roomWorkType");
		return fields;
	}

	public BookingCreateInfo() {
		bid_ = 0;
		roomId_ = 0;
		beginTime_ = 0;
		endTime_ = 0;
		approveStatus_ = -1;
		roomWorkId_ = 0;
		roomWorkType_ = 0;
	}

	public long getBid() {
		return bid_;
	}

	public void setBid(long bid) {
		bid_ = bid;
	}

	public long getRoomId() {
		return roomId_;
	}

	public void setRoomId(long roomId) {
		roomId_ = roomId;
	}

	public String getUserName() {
		return userName_;
	}

	public void setUserName(String userName) {
		this.userName_ = userName;
	}

	public long getBeginTime() {
		return beginTime_;
	}

	public void setBeginTime(long beginTime) {
		beginTime_ = beginTime;
	}

	public long getEndTime() {
		return endTime_;
	}

	public void setEndTime(long endTime) {
		endTime_ = endTime;
	}

	public String getApproveId() {
		return approveId_;
	}

	public void setApproveId(String approveId) {
		this.approveId_ = approveId;
	}

	public int getApproveStatus() {
		return approveStatus_;
	}

	public void setApproveStatus(int approveStatus) {
		approveStatus_ = approveStatus;
	}

	public long getRoomWorkId() {
		return roomWorkId_;
	}

	public void setRoomWorkId(long roomWorkId) {
		roomWorkId_ = roomWorkId;
	}

	public int getRoomWorkType() {
		return roomWorkType_;
	}

	public void setRoomWorkType(int roomWorkType) {
		roomWorkType_ = roomWorkType;
	}

	@Override
	public int size() { //compute packet size
		// The 7 is one count byte plus one type byte for each of the six fixed fields.
		int sz = 7 + PackData.getSize(bid_) + PackData.getSize(roomId_) + PackData.getSize(userName_) + PackData.getSize(beginTime_) + PackData.getSize(endTime_) + PackData.getSize(approveId_);

		// trailing optional fields left at their defaults are not sent
		byte recvCount = (byte) 8;
		// The count is 6, 7, 8 or 9 fields. For example, roomWorkType_=0, roomWorkId_=5 and
		// approveStatus_=-1 skips both decrements and leaves 8. All three at their defaults gives
		// 6.
		if (roomWorkType_ == 0) {
			if (roomWorkId_ == 0) {
				if (approveStatus_ == -1) {
					recvCount--;
				}
				recvCount--;
			}
		} else {
			recvCount++;
		}

		// Each nested level adds one type byte plus the value's size. A count of 8 stops before
		// roomWorkType_.
		if (recvCount != 6) {
			sz++;
			sz += PackData.getSize(approveStatus_);
			if (recvCount != 7) {
				sz++;
				sz += PackData.getSize(roomWorkId_);
				if (recvCount != 8) {
					sz++;
					sz += PackData.getSize(roomWorkType_);
				}
			}
		}

		return sz;
	}

	@Override
	public void packData(PackData binary) { //pack struct into packet
		// This must match the count in size(). If only one of them changes, the reported size no
		// longer agrees with the bytes written.
		byte sendCount = (byte) 8;
		if (roomWorkType_ == 0) {
			if (roomWorkId_ == 0) {
				if (approveStatus_ == -1) {
					sendCount--;
				}
				sendCount--;
			}
		} else {
			sendCount++;
		}

		binary.packByte(sendCount);

		binary.packByte((byte) 2);
		binary.packLong(bid_);
		binary.packByte((byte) 2);
		binary.packLong(roomId_);
		binary.packByte((byte) 3);
		binary.packString(userName_);
		binary.packByte((byte) 2);
		binary.packLong(beginTime_);
		binary.packByte((byte) 2);
		binary.packLong(endTime_);
		binary.packByte((byte) 3);
		binary.packString(approveId_);
		// Fields are written in order up to the count. A default value is still sent when a later
		// field is sent, as with approveStatus_=-1 when roomWorkId_=5.
		if (sendCount != 6) {
			binary.packByte((byte) 2);
			binary.packInt(approveStatus_);
			if (sendCount != 7) {
				binary.packByte((byte) 2);
				binary.packLong(roomWorkId_);
				if (sendCount != 8) {
					binary.packByte((byte) 2);
					binary.packInt(roomWorkType_);
				}
			}
		}
	}

	@Override
	public void unpackData(PackData binary) throws PackException { //unpack struct from packet
		byte recvCount = binary.unpackByte();
		// A count below 6 means the fixed fields cannot all be present, so the input is rejected
		// before any field is read.
		if (recvCount < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		bid_ = binary.unpackLong();
		if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		roomId_ = binary.unpackLong();
		if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userName_ = binary.unpackString();
		if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		beginTime_ = binary.unpackLong();
		if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = binary.unpackLong();
		if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		approveId_ = binary.unpackString();
		// Tail fields beyond the received count are not assigned. They keep their current values:
		// the constructor defaults on a new object, or earlier values on a reused one.
		if (recvCount >= 7) {
			if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			approveStatus_ = binary.unpackInt();
			if (recvCount >= 8) {
				if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				roomWorkId_ = binary.unpackLong();
				if (recvCount >= 9) {
					if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 2)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					roomWorkType_ = binary.unpackInt();
				}
			}
		}

		// This runs once for each field past the nine this class knows, so a larger count from the
		// sender is not treated as an error.
		for (int i = 9; i < recvCount; ++i) {
			binary.peekField();
		}
	}

}
