/*
 * Holds one video meeting's details as a flat record and turns it into PackData bytes and back
 * through the PackStruct methods. The first fourteen fields are always written. The ten after
 * hostUid are optional, and they are written only up to the last one that differs from its
 * default. Because of this, size and packData must compute the same field count and the same byte
 * layout. Each field is preceded by a type tag, lists by two tags and an element count, and nested
 * structs delegate to their own packData/unpackData. unpackData reads the count first, accepts any
 * count of fourteen or more, and reads past the twenty-four fields it knows with peekField.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoMeetingDetail implements PackStruct {
    /**
     * 成员声明
     */
    protected long videoMeetingId_ = 0L;
    protected long orgId_ = 0L;
    /**
     * Created eagerly because size and packData call creator_ without a null check, so a null set
     * here makes both throw NullPointerException; unpackData recreates it instead.
     */
    protected VideoMeetingCreator creator_ = new VideoMeetingCreator();
    /**
     * Null by default; a null list is packed as a single 0 byte in the place where a count would
     * otherwise go.
     */
    protected ArrayList<VideoMeetingMemberUser> users_;
    protected String title_;
    protected long beginTime_ = 0L;
    protected long endTime_ = 0L;
    protected long remindTime_ = 0L;
    /**
     * Each element is written with packInt; a null list is handled the same way as users_.
     */
    protected ArrayList<Integer> remindTypes_;
    protected String remark_;
    /**
     * Written with packInt, unlike the time fields, which use packLong.
     */
    protected int status_ = 0;
    protected long realBeginTime_ = 0L;
    protected long realEndTime_ = 0L;
    protected String hostUid_;
    protected boolean isLocked_ = false;
    /**
     * Optional field whose default for the trailing-field count is null, not empty: any non-null
     * list, even an empty one, keeps it and isLocked_ on the wire.
     */
    protected ArrayList<VideoMeetingEditFileInfo> editShareInfos_;
    /**
     * The optional strings start as "" because the trailing-field count treats only "" as their
     * default; a null value is not equal to "", so it counts as set and keeps the field.
     */
    protected String accessNumber_ = "";
    /**
     * Zero is the default value the trailing-field count checks for accessType_ and
     * thirdBusinessCategory_.
     */
    protected int accessType_ = 0;
    protected int thirdBusinessCategory_ = 0;
    protected String thirdBusinessType_ = "";
    protected String thirdBusinessTypeName_ = "";
    protected String thirdBusinessId_ = "";
    protected String hostUsername_ = "";
    /**
     * Last field on the wire, so setting it true forces all 24 fields to be written.
     */
    protected boolean isOpenMultiBroadcast_ = false;

    /**
     * 成员获取方法
     */
    public long getVideoMeetingId() {
        return videoMeetingId_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public VideoMeetingCreator getCreator() {
        return creator_;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in what packData writes
     * next.
     */
    public ArrayList<VideoMeetingMemberUser> getUsers() {
        return users_;
    }

    public String getTitle() {
        return title_;
    }

    public long getBeginTime() {
        return beginTime_;
    }

    public long getEndTime() {
        return endTime_;
    }

    public long getRemindTime() {
        return remindTime_;
    }

    public ArrayList<Integer> getRemindTypes() {
        return remindTypes_;
    }

    public String getRemark() {
        return remark_;
    }

    public int getStatus() {
        return status_;
    }

    public long getRealBeginTime() {
        return realBeginTime_;
    }

    public long getRealEndTime() {
        return realEndTime_;
    }

    public String getHostUid() {
        return hostUid_;
    }

    public boolean getIsLocked() {
        return isLocked_;
    }

    public ArrayList<VideoMeetingEditFileInfo> getEditShareInfos() {
        return editShareInfos_;
    }

    public String getAccessNumber() {
        return accessNumber_;
    }

    public int getAccessType() {
        return accessType_;
    }

    public int getThirdBusinessCategory() {
        return thirdBusinessCategory_;
    }

    public String getThirdBusinessType() {
        return thirdBusinessType_;
    }

    public String getThirdBusinessTypeName() {
        return thirdBusinessTypeName_;
    }

    public String getThirdBusinessId() {
        return thirdBusinessId_;
    }

    public String getHostUsername() {
        return hostUsername_;
    }

    public boolean getIsOpenMultiBroadcast() {
        return isOpenMultiBroadcast_;
    }

    /**
     * 成员设置方法
     */
    public void setVideoMeetingId(long videoMeetingId) {
        this.videoMeetingId_ = videoMeetingId;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public void setCreator(VideoMeetingCreator creator) {
        this.creator_ = creator;
    }

    /**
     * Stores the caller's list reference as given; null is allowed and packs as a lone 0 byte.
     */
    public void setUsers(ArrayList<VideoMeetingMemberUser> users) {
        this.users_ = users;
    }

    public void setTitle(String title) {
        this.title_ = title;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime_ = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime_ = endTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime_ = remindTime;
    }

    public void setRemindTypes(ArrayList<Integer> remindTypes) {
        this.remindTypes_ = remindTypes;
    }

    public void setRemark(String remark) {
        this.remark_ = remark;
    }

    public void setStatus(int status) {
        this.status_ = status;
    }

    public void setRealBeginTime(long realBeginTime) {
        this.realBeginTime_ = realBeginTime;
    }

    public void setRealEndTime(long realEndTime) {
        this.realEndTime_ = realEndTime;
    }

    public void setHostUid(String hostUid) {
        this.hostUid_ = hostUid;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked_ = isLocked;
    }

    public void setEditShareInfos(ArrayList<VideoMeetingEditFileInfo> editShareInfos) {
        this.editShareInfos_ = editShareInfos;
    }

    public void setAccessNumber(String accessNumber) {
        this.accessNumber_ = accessNumber;
    }

    public void setAccessType(int accessType) {
        this.accessType_ = accessType;
    }

    public void setThirdBusinessCategory(int thirdBusinessCategory) {
        this.thirdBusinessCategory_ = thirdBusinessCategory;
    }

    public void setThirdBusinessType(String thirdBusinessType) {
        this.thirdBusinessType_ = thirdBusinessType;
    }

    public void setThirdBusinessTypeName(String thirdBusinessTypeName) {
        this.thirdBusinessTypeName_ = thirdBusinessTypeName;
    }

    public void setThirdBusinessId(String thirdBusinessId) {
        this.thirdBusinessId_ = thirdBusinessId;
    }

    public void setHostUsername(String hostUsername) {
        this.hostUsername_ = hostUsername;
    }

    public void setIsOpenMultiBroadcast(boolean isOpenMultiBroadcast) {
        this.isOpenMultiBroadcast_ = isOpenMultiBroadcast;
    }

    /**
     * Predicts the exact byte count packData writes, using the same trailing-field count, so it
     * must be changed together with packData. With every optional field at default the count is
     * 14, and the result is 17 plus the sizes of the fourteen mandatory values and list elements.
     */
    public int size() {
        // trailing optional fields left at their defaults are not sent
        byte nFieldCount = 24;
        // Walks back from the last field, taking one off the count for each default value and
        // stopping at the first non-default one, so a set field keeps every field before it.
        // Example: accessNumber_ = "x" with every later field at default gives 24 - 7 = 17, and
        // isLocked_ and editShareInfos_ are then sent even if they are at default.
        if (isOpenMultiBroadcast_ == false) {
            nFieldCount--;
            if ("".equals(hostUsername_)) {
                nFieldCount--;
                if ("".equals(thirdBusinessId_)) {
                    nFieldCount--;
                    if ("".equals(thirdBusinessTypeName_)) {
                        nFieldCount--;
                        if ("".equals(thirdBusinessType_)) {
                            nFieldCount--;
                            if (thirdBusinessCategory_ == 0) {
                                nFieldCount--;
                                if (accessType_ == 0) {
                                    nFieldCount--;
                                    if ("".equals(accessNumber_)) {
                                        nFieldCount--;
                                        if (editShareInfos_ == null) {
                                            nFieldCount--;
                                            if (isLocked_ == false) {
                                                nFieldCount--;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        int nSize = 0;
        // 17 = 1 count byte + 12 single type tags + 2 tags each for users_ and remindTypes_ (list
        // tag plus element tag).
        nSize += 17;
        nSize += PackData.getSize(videoMeetingId_);
        nSize += PackData.getSize(orgId_);
        nSize += creator_.size();
        // A null list costs one byte, matching the single 0 byte packData writes in place of a
        // count.
        if (users_ == null)
            nSize += 1;
        else {
            nSize += PackData.getSize(users_.size());
            for (int nIndex = 0; nIndex < users_.size(); nIndex++)
                nSize += users_.get(nIndex).size();
        }
        nSize += PackData.getSize(title_);
        nSize += PackData.getSize(beginTime_);
        nSize += PackData.getSize(endTime_);
        nSize += PackData.getSize(remindTime_);
        if (remindTypes_ == null)
            nSize += 1;
        else {
            nSize += PackData.getSize(remindTypes_.size());
            for (int nIndex = 0; nIndex < remindTypes_.size(); nIndex++)
                nSize += PackData.getSize(remindTypes_.get(nIndex));
        }
        nSize += PackData.getSize(remark_);
        nSize += PackData.getSize(status_);
        nSize += PackData.getSize(realBeginTime_);
        nSize += PackData.getSize(realEndTime_);
        nSize += PackData.getSize(hostUid_);
        // The nesting follows the field count: count 14 adds nothing, count 15 adds only
        // isLocked_, and each higher count adds the next optional field in wire order.
        if (nFieldCount != 14) {
            // 2 covers isLocked_'s tag and its boolean value.
            nSize += 2;
            if (nFieldCount != 15) {
                // Two tag bytes for editShareInfos_, list tag then element tag; its body is sized
                // the same way as users_.
                nSize += 2;
                if (editShareInfos_ == null)
                    nSize += 1;
                else {
                    nSize += PackData.getSize(editShareInfos_.size());
                    for (int nIndex = 0; nIndex < editShareInfos_.size(); nIndex++)
                        nSize += editShareInfos_.get(nIndex).size();
                }
                if (nFieldCount != 16) {
                    // From here on, each optional field adds a one-byte tag plus the size of its
                    // value.
                    nSize += 1;
                    nSize += PackData.getSize(accessNumber_);
                    if (nFieldCount != 17) {
                        nSize += 1;
                        nSize += PackData.getSize(accessType_);
                        if (nFieldCount != 18) {
                            nSize += 1;
                            nSize += PackData.getSize(thirdBusinessCategory_);
                            if (nFieldCount != 19) {
                                nSize += 1;
                                nSize += PackData.getSize(thirdBusinessType_);
                                if (nFieldCount != 20) {
                                    nSize += 1;
                                    nSize += PackData.getSize(thirdBusinessTypeName_);
                                    if (nFieldCount != 21) {
                                        nSize += 1;
                                        nSize += PackData.getSize(thirdBusinessId_);
                                        if (nFieldCount != 22) {
                                            nSize += 1;
                                            nSize += PackData.getSize(hostUsername_);
                                            // Reached only with count 24; the 2 covers
                                            // isOpenMultiBroadcast_'s tag and value.
                                            if (nFieldCount != 23)
                                                nSize += 2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return nSize;
    }

    /**
     * Writes the count byte, then each field as a type tag followed by its value, in the order
     * names() lists them. It must stay byte-for-byte consistent with size() and with the order
     * unpackData reads in.
     */
    public void packData(PackData data)
    {
        // trailing optional fields left at their defaults are not sent
        byte nFieldCount = 24;
        // Same cascade as in size(); if the two copies differ, size() no longer matches the bytes
        // written.
        if (isOpenMultiBroadcast_ == false) {
            nFieldCount--;
            if ("".equals(hostUsername_)) {
                nFieldCount--;
                if ("".equals(thirdBusinessId_)) {
                    nFieldCount--;
                    if ("".equals(thirdBusinessTypeName_)) {
                        nFieldCount--;
                        if ("".equals(thirdBusinessType_)) {
                            nFieldCount--;
                            if (thirdBusinessCategory_ == 0) {
                                nFieldCount--;
                                if (accessType_ == 0) {
                                    nFieldCount--;
                                    if ("".equals(accessNumber_)) {
                                        nFieldCount--;
                                        if (editShareInfos_ == null) {
                                            nFieldCount--;
                                            if (isLocked_ == false) {
                                                nFieldCount--;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The count goes first so the reader knows how many fields follow; here it is always
        // between 14 and 24.
        data.packByte(nFieldCount);

        data.packByte((byte) 2);
        data.packLong(videoMeetingId_);

        data.packByte((byte) 2);
        data.packLong(orgId_);

        data.packByte((byte) 6);
        creator_.packData(data);

        // A list gets two tags: the list tag, then the element tag 6, the same tag written before
        // the nested creator_.
        data.packByte((byte) 4);
        data.packByte((byte) 6);
        // Null writes a lone 0 byte, while a non-null list writes its size with packInt and then
        // each element's own packData output.
        if (users_ == null)
            data.packByte((byte) 0);
        else {
            data.packInt(users_.size());
            for (int nIndex = 0; nIndex < users_.size(); nIndex++)
                users_.get(nIndex).packData(data);
        }

        data.packByte((byte) 3);
        data.packString(title_);

        data.packByte((byte) 2);
        data.packLong(beginTime_);

        data.packByte((byte) 2);
        data.packLong(endTime_);

        data.packByte((byte) 2);
        data.packLong(remindTime_);

        // The element tag here is 2, the same tag written before the int and long fields.
        data.packByte((byte) 4);
        data.packByte((byte) 2);
        if (remindTypes_ == null)
            data.packByte((byte) 0);
        else {
            data.packInt(remindTypes_.size());
            for (int nIndex = 0; nIndex < remindTypes_.size(); nIndex++)
                data.packInt(remindTypes_.get(nIndex));
        }

        data.packByte((byte) 3);
        data.packString(remark_);

        data.packByte((byte) 2);
        data.packInt(status_);

        data.packByte((byte) 2);
        data.packLong(realBeginTime_);

        data.packByte((byte) 2);
        data.packLong(realEndTime_);

        data.packByte((byte) 3);
        data.packString(hostUid_);

        // Optional fields are written in order, and each nested test stops after the last field
        // the count covers, so count 14 ends the struct at hostUid_.
        if (nFieldCount != 14) {
            data.packByte((byte) 1);
            data.packBool(isLocked_);
            if (nFieldCount != 15) {
                // editShareInfos_ is written whenever the count reaches 16. With a higher count
                // caused by a later field, a null list here still writes its two tags and a 0
                // byte.
                data.packByte((byte) 4);
                data.packByte((byte) 6);
                if (editShareInfos_ == null)
                    data.packByte((byte) 0);
                else {
                    data.packInt(editShareInfos_.size());
                    for (int nIndex = 0; nIndex < editShareInfos_.size(); nIndex++)
                        editShareInfos_.get(nIndex).packData(data);
                }

                if (nFieldCount != 16) {
                    data.packByte((byte) 3);
                    data.packString(accessNumber_);

                    if (nFieldCount != 17) {
                        data.packByte((byte) 2);
                        data.packInt(accessType_);

                        if (nFieldCount != 18) {
                            data.packByte((byte) 2);
                            data.packInt(thirdBusinessCategory_);

                            if (nFieldCount != 19) {
                                data.packByte((byte) 3);
                                data.packString(thirdBusinessType_);

                                if (nFieldCount != 20) {
                                    data.packByte((byte) 3);
                                    data.packString(thirdBusinessTypeName_);

                                    if (nFieldCount != 21) {
                                        data.packByte((byte) 3);
                                        data.packString(thirdBusinessId_);

                                        if (nFieldCount != 22) {
                                            data.packByte((byte) 3);
                                            data.packString(hostUsername_);

                                            // Reached only with count 24, which only happens when
                                            // isOpenMultiBroadcast_ is true.
                                            if (nFieldCount != 23) {
                                                data.packByte((byte) 1);
                                                data.packBool(isOpenMultiBroadcast_);

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads fields in exactly the order packData writes them and checks each type tag with
     * PackData.matchType before reading the value. A mismatch throws PackException code 5, and a
     * bad field count or list length throws code 3. Fields are assigned as they are read, so an
     * exception leaves the object partly overwritten.
     */
    public void unpackData(PackData data) throws PackException {
        byte nFieldCount = data.unpackByte();
        // Fewer than 14 means a mandatory field is absent, so the data is rejected before any
        // field is read.
        if (nFieldCount < 14)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 2) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        videoMeetingId_ = data.unpackLong();

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 2) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgId_ = data.unpackLong();

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 6) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // creator_ can be null after setCreator(null), so a fresh one is made before unpacking
        // into it.
        if (creator_ == null)
            creator_ = new VideoMeetingCreator();
        creator_.unpackData(data);

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 4) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int users_Size = data.unpackInt();
        // Counts above 10485760 or below zero are rejected before any list is allocated, so a
        // corrupt count cannot ask for a huge ArrayList.
        if (users_Size > 10485760 || users_Size < 0)
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        // A zero count leaves users_ as it was, so on a new object it stays null rather than
        // becoming an empty list.
        if (users_Size > 0)
            users_ = new ArrayList<VideoMeetingMemberUser>(users_Size);
        // Each element is a new VideoMeetingMemberUser that reads its own fields from the same
        // stream, advancing it for the fields that follow.
        for (int nIndex = 0; nIndex < users_Size; nIndex++) {
            VideoMeetingMemberUser temp_item = new VideoMeetingMemberUser();
            temp_item.unpackData(data);
            users_.add(temp_item);
        }

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 3) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        title_ = data.unpackString();

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 2) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        beginTime_ = data.unpackLong();

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 2) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        endTime_ = data.unpackLong();

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 2) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        remindTime_ = data.unpackLong();

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 4) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int remindTypes_Size = data.unpackInt();
        if (remindTypes_Size > 10485760 || remindTypes_Size < 0)
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        if (remindTypes_Size > 0)
            remindTypes_ = new ArrayList<Integer>(remindTypes_Size);
        for (int nIndex = 0; nIndex < remindTypes_Size; nIndex++) {
            // Each reminder type is read as an int and boxed before being added.
            Integer temp_item = new Integer(data.unpackInt());
            remindTypes_.add(temp_item);
        }

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 3) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        remark_ = data.unpackString();

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 2) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        status_ = data.unpackInt();

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 2) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        realBeginTime_ = data.unpackLong();

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 2) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        realEndTime_ = data.unpackLong();

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 3) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        hostUid_ = data.unpackString();
        // Counts the optional fields actually read, so the final loop knows where the unknown
        // fields begin.
        int nExceptCount = 0;
        // Each optional field is read only if the count says it was sent, and fields past the
        // count keep their current values. For example, count 17 reads isLocked_, editShareInfos_
        // and accessNumber_ and leaves accessType_ onward untouched.
        if (nFieldCount >= 15) {
            nExceptCount++;
            if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 1) == false)
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            isLocked_ = data.unpackBool();

            if (nFieldCount >= 16) {
                nExceptCount++;
                if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 4) == false)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int editShareInfos_Size = data.unpackInt();
                if (editShareInfos_Size > 10485760 || editShareInfos_Size < 0)
                    throw new PackException(3,
                            "PACK_LENGTH_ERROR");
                // As with users_, a zero count leaves editShareInfos_ unchanged instead of
                // assigning an empty list.
                if (editShareInfos_Size > 0)
                    editShareInfos_ = new ArrayList<VideoMeetingEditFileInfo>(editShareInfos_Size);
                for (int nIndex = 0; nIndex < editShareInfos_Size; nIndex++) {
                    VideoMeetingEditFileInfo temp_item = new VideoMeetingEditFileInfo();
                    temp_item.unpackData(data);
                    editShareInfos_.add(temp_item);
                }

                if (nFieldCount >= 17) {
                    nExceptCount++;
                    if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 3) == false)
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    accessNumber_ = data.unpackString();

                    if (nFieldCount >= 18) {
                        nExceptCount++;
                        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 2) == false)
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        accessType_ = data.unpackInt();

                        if (nFieldCount >= 19) {
                            nExceptCount++;
                            if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 2) == false)
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            thirdBusinessCategory_ = data.unpackInt();

                            if (nFieldCount >= 20) {
                                nExceptCount++;
                                if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 3) == false)
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                thirdBusinessType_ = data.unpackString();

                                if (nFieldCount >= 21) {
                                    nExceptCount++;
                                    if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 3) == false)
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    thirdBusinessTypeName_ = data.unpackString();

                                    if (nFieldCount >= 22) {
                                        nExceptCount++;
                                        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 3) == false)
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        thirdBusinessId_ = data.unpackString();

                                        if (nFieldCount >= 23) {
                                            nExceptCount++;
                                            if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 3) == false)
                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                            hostUsername_ = data.unpackString();

                                            if (nFieldCount >= 24) {
                                                nExceptCount++;
                                                if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 1) == false)
                                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                isOpenMultiBroadcast_ = data.unpackBool();

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Calls peekField once for each field past those read. For example, count 26 with all 24
        // known fields read gives nExceptCount 10, so the loop runs for nCur 24 and 25.
        for (int nCur = 14 + nExceptCount; nCur < nFieldCount; nCur++)
            data.peekField();
    }

    /**
     * Returns the 24 field names in the order packData writes the fields, so index i names the
     * field at wire position i; a new list is built on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names  = new ArrayList<String>(24);
        names.add("videoMeetingId");
        names.add("orgId");
        names.add("creator");
        names.add("users");
        names.add("title");
        names.add("beginTime");
        names.add("endTime");
        names.add("remindTime");
        names.add("remindTypes");
        names.add("remark");
        names.add("status");
        names.add("realBeginTime");
        names.add("realEndTime");
        names.add("hostUid");
        names.add("isLocked");
        names.add("editShareInfos");
        names.add("accessNumber");
        names.add("accessType");
        names.add("thirdBusinessCategory");
        names.add("thirdBusinessType");
        names.add("thirdBusinessTypeName");
        names.add("thirdBusinessId");
        names.add("hostUsername");
        names.add("isOpenMultiBroadcast");

        return names;
    }
}
