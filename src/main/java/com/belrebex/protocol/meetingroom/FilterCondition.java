/*
 * Holds the filter for a room query and converts it to and from the PackData byte format. The
 * filter has a begin time, an end time, a list of PersonRegion entries, and seven ID sets. size()
 * predicts the byte length, packData() writes the fields, and unpackData() reads them back. All
 * three walk the fields in the same fixed order and use the same rules for dropping trailing
 * fields, so a change to one must be made in all three. The first five fields are always written.
 * The four room ID sets are written only up to the last one that is non-null.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Setters store the caller's collection itself, so later changes the caller makes to that list or
 * set show up in what is packed.
 */
public class FilterCondition implements PackStruct {

    /**
     * Both times start at -1 and are always packed, even when left at -1. No check keeps endTime_
     * at or after beginTime_.
     */
    protected long beginTime_ = -1;
    protected long endTime_ = -1;
    /**
     * A null list and an empty list produce different bytes when packed, but both decode as a zero
     * count. A zero count leaves the field unassigned.
     */
    protected ArrayList<PersonRegion> personRegions_;
    protected TreeSet<Integer> equipmentIds_;
    protected TreeSet<Integer> approvalRequirements_;
    /**
     * These four sets are the optional trailing fields: a run of nulls at the end of this group is
     * left off the stream entirely.
     */
    protected TreeSet<Long> roomDeviceIds_;
    protected TreeSet<Long> roomTypeIds_;
    protected TreeSet<Long> roomSubordinateIds_;
    protected TreeSet<Long> roomDeptIds_;

    /**
     * The names are in the same order as the fields on the wire, so index k names the k-th packed
     * field.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(9);
        ret.add("beginTime");
        ret.add("endTime");
        ret.add("personRegions");
        ret.add("equipmentIds");
        ret.add("approvalRequirements");
        ret.add("roomDeviceIds");
        ret.add("roomTypeIds");
        ret.add("roomSubordinateIds");
        ret.add("roomDeptIds");
        return ret;
    }

    public long getBeginTime() {
        return beginTime_;
    }

    public void setBeginTime(long value) {
        beginTime_ = value;
    }

    public long getEndTime() {
        return endTime_;
    }

    public void setEndTime(long value) {
        endTime_ = value;
    }

    public ArrayList<PersonRegion> getPersonRegions() {
        return personRegions_;
    }

    public void setPersonRegions(ArrayList<PersonRegion> value) {
        personRegions_ = value;
    }

    public TreeSet<Integer> getEquipmentIds() {
        return equipmentIds_;
    }

    public void setEquipmentIds(TreeSet<Integer> value) {
        equipmentIds_ = value;
    }

    public TreeSet<Integer> getApprovalRequirements() {
        return approvalRequirements_;
    }

    public void setApprovalRequirements(TreeSet<Integer> value) {
        approvalRequirements_ = value;
    }

    public TreeSet<Long> getRoomDeviceIds() {
        return roomDeviceIds_;
    }

    public void setRoomDeviceIds(TreeSet<Long> value) {
        roomDeviceIds_ = value;
    }

    public TreeSet<Long> getRoomTypeIds() {
        return roomTypeIds_;
    }

    public void setRoomTypeIds(TreeSet<Long> value) {
        roomTypeIds_ = value;
    }

    public TreeSet<Long> getRoomSubordinateIds() {
        return roomSubordinateIds_;
    }

    public void setRoomSubordinateIds(TreeSet<Long> value) {
        roomSubordinateIds_ = value;
    }

    public TreeSet<Long> getRoomDeptIds() {
        return roomDeptIds_;
    }

    public void setRoomDeptIds(TreeSet<Long> value) {
        roomDeptIds_ = value;
    }


    /**
     * Mirrors packData() step by step and adds up the byte count it will write. Each branch here
     * must stay in step with the matching branch there.
     */
    public int size() {

        // Preprocessing fields
        byte fieldNum = 9;
        
        // Counts down from 9 only while the sets are null from the end backward, so only trailing
        // nulls are dropped. For example, if only roomDeviceIds_ is set, the result is 6. If
        // roomDeptIds_ is set, the result is 9 even when the other three are null, and those three
        // are then written as empty.
        if (roomDeptIds_ == null) {
            fieldNum--;
            if (roomSubordinateIds_ == null) {
                fieldNum--;
                if (roomTypeIds_ == null) {
                    fieldNum--;
                    if (roomDeviceIds_ == null) {
                        fieldNum--;
                    }
                }
            }
        }


        // The 9 counts fixed bytes: one for the field count, one type byte for each of the two
        // longs, and two type bytes for each of the three mandatory collections (1 + 2 + 6).
        int result = 9
            + PackData.getSize(beginTime_)
            + PackData.getSize(endTime_);
        
        // A null collection is written as the single byte 0. A non-null collection costs the size
        // of its int count plus the size of each element.
        if (personRegions_ == null) {
            result += 1;
        } else {
            result += PackData.getSize(personRegions_.size());
            for (int i = 0; i < personRegions_.size(); ++i) {
                // Each PersonRegion reports its own packed size, which includes that struct's own
                // field count and type bytes.
                result += personRegions_.get(i).size();
            }
        }
        
        if (equipmentIds_ == null) {
            result += 1;
        } else {
            result += PackData.getSize(equipmentIds_.size());
            for (Iterator<Integer> it = equipmentIds_.iterator(); it.hasNext();) {
                Integer tempVar = it.next();
                result += PackData.getSize(tempVar);
            }
        }
        
        if (approvalRequirements_ == null) {
            result += 1;
        } else {
            result += PackData.getSize(approvalRequirements_.size());
            for (Iterator<Integer> it = approvalRequirements_.iterator(); it.hasNext();) {
                Integer tempVar = it.next();
                result += PackData.getSize(tempVar);
            }
        }

        // From here on, the nesting follows packData(). Every optional set that is written costs 2
        // type bytes plus its body, and the nesting stops at the trimmed count. Example: with
        // fieldNum 7, roomDeviceIds_ and roomTypeIds_ are counted and the last two sets are
        // skipped.
        if (fieldNum != (byte) 5) {
            result += 2;
            if (roomDeviceIds_ == null) {
                result += 1;
            } else {
                result += PackData.getSize(roomDeviceIds_.size());
                for (Iterator<Long> it = roomDeviceIds_.iterator(); it.hasNext();) {
                    Long tempVar = it.next();
                    result += PackData.getSize(tempVar);
                }
            }

            if (fieldNum != (byte) 6) {
                result += 2;
                if (roomTypeIds_ == null) {
                    result += 1;
                } else {
                    result += PackData.getSize(roomTypeIds_.size());
                    for (Iterator<Long> it = roomTypeIds_.iterator(); it.hasNext();) {
                        Long tempVar = it.next();
                        result += PackData.getSize(tempVar);
                    }
                }

                if (fieldNum != (byte) 7) {
                    result += 2;
                    if (roomSubordinateIds_ == null) {
                        result += 1;
                    } else {
                        result += PackData.getSize(roomSubordinateIds_.size());
                        for (Iterator<Long> it = roomSubordinateIds_.iterator(); it.hasNext();) {
                            Long tempVar = it.next();
                            result += PackData.getSize(tempVar);
                        }
                    }

                    if (fieldNum != (byte) 8) {
                        result += 2;
                        if (roomDeptIds_ == null) {
                            result += 1;
                        } else {
                            result += PackData.getSize(roomDeptIds_.size());
                            for (Iterator<Long> it = roomDeptIds_.iterator(); it.hasNext();) {
                                Long tempVar = it.next();
                                result += PackData.getSize(tempVar);
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Writes the field count first, then each field as type bytes followed by its value. The count
     * is trimmed the same way as in size(), so unpackData() knows how many of the optional sets
     * follow.
     */
    public void packData(PackData packer) {

        // Preprocessing fields
        byte fieldNum = 9;
        
        if (roomDeptIds_ == null) {
            fieldNum--;
            if (roomSubordinateIds_ == null) {
                fieldNum--;
                if (roomTypeIds_ == null) {
                    fieldNum--;
                    if (roomDeviceIds_ == null) {
                        fieldNum--;
                    }
                }
            }
        }


        // packing fields
        packer.packByte(fieldNum);
        // Type code 2 comes before each long. unpackData() checks this code before it reads the
        // value.
        packer.packByte((byte) 2);
        packer.packLong(beginTime_);
        packer.packByte((byte) 2);
        packer.packLong(endTime_);
        // Each collection gets two bytes: 4 as the container code, then the element code. The
        // element code is 6 for PersonRegion structs and 2 for the numeric sets. On read, only the
        // first of the two is compared, against 4.
        packer.packByte((byte) 4);
        packer.packByte((byte) 6);
        // A null list is sent as a lone 0 byte in place of an int count.
        if (personRegions_ == null) {
            packer.packByte((byte) 0);
        } else {
            packer.packInt(personRegions_.size());
            for (int i = 0; i < personRegions_.size(); ++i) {
                // Each element packs itself as a nested struct with its own field count, which
                // unpackData() reads back through PersonRegion.unpackData().
                personRegions_.get(i).packData(packer);
            }
        }
        packer.packByte((byte) 4);
        packer.packByte((byte) 2);
        if (equipmentIds_ == null) {
            packer.packByte((byte) 0);
        } else {
            packer.packInt(equipmentIds_.size());
            // A TreeSet iterates in ascending order, so the IDs always go out sorted no matter the
            // order in which they were added.
            for (Iterator<Integer> it = equipmentIds_.iterator(); it.hasNext();) {
                Integer tempVar = it.next();
                packer.packInt(tempVar);
            }
        }
        packer.packByte((byte) 4);
        packer.packByte((byte) 2);
        if (approvalRequirements_ == null) {
            packer.packByte((byte) 0);
        } else {
            packer.packInt(approvalRequirements_.size());
            for (Iterator<Integer> it = approvalRequirements_.iterator(); it.hasNext();) {
                Integer tempVar = it.next();
                packer.packInt(tempVar);
            }
        }

        // The nested checks stop at the trimmed count. Example: with fieldNum 6, only
        // roomDeviceIds_ is written here and the check at the next level ends the output.
        if (fieldNum != (byte) 5) {
            packer.packByte((byte) 4);
            packer.packByte((byte) 2);
            if (roomDeviceIds_ == null) {
                packer.packByte((byte) 0);
            } else {
                packer.packInt(roomDeviceIds_.size());
                for (Iterator<Long> it = roomDeviceIds_.iterator(); it.hasNext();) {
                    Long tempVar = it.next();
                    packer.packLong(tempVar);
                }
            }

            if (fieldNum != (byte) 6) {
                packer.packByte((byte) 4);
                packer.packByte((byte) 2);
                if (roomTypeIds_ == null) {
                    packer.packByte((byte) 0);
                } else {
                    packer.packInt(roomTypeIds_.size());
                    for (Iterator<Long> it = roomTypeIds_.iterator(); it.hasNext();) {
                        Long tempVar = it.next();
                        packer.packLong(tempVar);
                    }
                }

                if (fieldNum != (byte) 7) {
                    packer.packByte((byte) 4);
                    packer.packByte((byte) 2);
                    if (roomSubordinateIds_ == null) {
                        packer.packByte((byte) 0);
                    } else {
                        packer.packInt(roomSubordinateIds_.size());
                        for (Iterator<Long> it = roomSubordinateIds_.iterator(); it.hasNext();) {
                            Long tempVar = it.next();
                            packer.packLong(tempVar);
                        }
                    }

                    if (fieldNum != (byte) 8) {
                        packer.packByte((byte) 4);
                        packer.packByte((byte) 2);
                        if (roomDeptIds_ == null) {
                            packer.packByte((byte) 0);
                        } else {
                            packer.packInt(roomDeptIds_.size());
                            for (Iterator<Long> it = roomDeptIds_.iterator(); it.hasNext();) {
                                Long tempVar = it.next();
                                packer.packLong(tempVar);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Reads fields in the order packData() writes them. Each value is read only after its type
     * code passes matchType(). A wrong code throws PackException 5, and a bad count throws
     * PackException 3. The object is filled in place, so fields read before a failure keep their
     * new values.
     */
    public void unpackData(PackData packer) throws PackException {

        // Unpacking fields
        byte _size_ = packer.unpackByte();
        // Fewer than 5 fields means a mandatory field is missing. Counts of 5 to 8 are accepted,
        // and the optional sets that are not sent keep their current values.
        if (_size_ < (byte) 5)
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        
        {
            // Only baseType_ of the field type just read is compared. For a long the expected code
            // is 2.
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
                throw new PackException(5,
                        "PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = packer.unpackLong();
        
        {
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
                throw new PackException(5,
                        "PACK_TYPEMATCH_ERROR");
        }
        endTime_ = packer.unpackLong();
        
        {
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5,
                        "PACK_TYPEMATCH_ERROR");
        }
        {
            // The count must lie from 0 to 10485760 inclusive. A negative or larger count is
            // rejected before anything is allocated.
            int _sz0 = packer.unpackInt();
            if (_sz0 > 10485760 || _sz0 < 0)
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            // The list is created only for a positive count. A zero count leaves personRegions_ as
            // it was, which is null on a new object. A null sent by packData() therefore decodes
            // the same way.
            if (_sz0 > 0) {
                personRegions_ = new ArrayList<PersonRegion>(_sz0);
            }
            for (int i = 0; i < _sz0; ++i) {
                PersonRegion tempVar = new PersonRegion();
                tempVar.unpackData(packer);
                // A nested read failure propagates and leaves a partly filled list in
                // personRegions_.
                personRegions_.add(tempVar);
            }
        }
        
        {
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5,
                        "PACK_TYPEMATCH_ERROR");
        }
        {
            int _sz0 = packer.unpackInt();
            if (_sz0 > 10485760 || _sz0 < 0)
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            if (_sz0 > 0) {
                // Values go into a TreeSet, so duplicates in the stream collapse. The set can end
                // up smaller than the count that was read.
                equipmentIds_ = new TreeSet<Integer>();
            }
            for (int i = 0; i < _sz0; ++i) {
                Integer tempVar = new Integer(packer.unpackInt());
                equipmentIds_.add(tempVar);
            }
        }
        
        {
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5,
                        "PACK_TYPEMATCH_ERROR");
        }
        {
            int _sz0 = packer.unpackInt();

            if (_sz0 > 10485760 || _sz0 < 0)
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            if (_sz0 > 0) {
                approvalRequirements_ = new TreeSet<Integer>();
            }
            for (int i = 0; i < _sz0; ++i) {
                Integer tempVar = new Integer(packer.unpackInt());
                approvalRequirements_.add(tempVar);
            }
        }

        // Starts the skip loop at 9, the number of fields this class knows how to read.
        byte i = (byte) 9;

        // Each deeper set is read only when the sender's count reaches it: 6 covers
        // roomDeviceIds_, 7 covers roomTypeIds_, 8 covers roomSubordinateIds_, and 9 covers
        // roomDeptIds_.
        if (_size_ >= (byte) 6) {
            
            {
                if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4))
                    throw new PackException(5,
                            "PACK_TYPEMATCH_ERROR");
            }
            {
                int _sz0 = packer.unpackInt();
    
                if (_sz0 > 10485760 || _sz0 < 0)
                    throw new PackException(3,
                            "PACK_LENGTH_ERROR");
                if (_sz0 > 0) {
                    roomDeviceIds_ = new TreeSet<Long>();
                }
                // The loop uses j because i already holds the skip counter declared above.
                for (int j = 0; j < _sz0; ++j) {
                    Long tempVar = new Long(packer.unpackLong());
                    roomDeviceIds_.add(tempVar);
                }
            }

            if (_size_ >= (byte) 7) {
                
                {
                    if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4))
                        throw new PackException(5,
                                "PACK_TYPEMATCH_ERROR");
                }
                {
                    int _sz0 = packer.unpackInt();
        
                    if (_sz0 > 10485760 || _sz0 < 0)
                        throw new PackException(3,
                                "PACK_LENGTH_ERROR");
                    if (_sz0 > 0) {
                        roomTypeIds_ = new TreeSet<Long>();
                    }
                    for (int j = 0; j < _sz0; ++j) {
                        Long tempVar = new Long(packer.unpackLong());
                        roomTypeIds_.add(tempVar);
                    }
                }
    
                if (_size_ >= (byte) 8) {
                    
                    {
                        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4))
                            throw new PackException(5,
                                    "PACK_TYPEMATCH_ERROR");
                    }
                    {
                        int _sz0 = packer.unpackInt();
            
                        if (_sz0 > 10485760 || _sz0 < 0)
                            throw new PackException(3,
                                    "PACK_LENGTH_ERROR");
                        if (_sz0 > 0) {
                            roomSubordinateIds_ = new TreeSet<Long>();
                        }
                        for (int j = 0; j < _sz0; ++j) {
                            Long tempVar = new Long(packer.unpackLong());
                            roomSubordinateIds_.add(tempVar);
                        }
                    }
        
                    if (_size_ >= (byte) 9) {
                        
                        {
                            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4))
                                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
                        }
                        {
                            int _sz0 = packer.unpackInt();
                
                            if (_sz0 > 10485760 || _sz0 < 0)
                                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
                            if (_sz0 > 0) {
                                roomDeptIds_ = new TreeSet<Long>();
                            }
                            for (int j = 0; j < _sz0; ++j) {
                                Long tempVar = new Long(packer.unpackLong());
                                roomDeptIds_.add(tempVar);
                    
                            }
                        }
                    }
                }
            }
        }

        // For each field beyond the nine known ones, peekField() is called once, so a newer
        // sender's extra fields are passed over instead of rejected. With a count of 9 or less,
        // this loop does nothing.
        while (i < _size_) {
            packer.peekField();
            ++i;
        }
    }
}
