/*
 * Converts a team record (ids, name, creation time, creator, member and secretary lists, and
 * department info) to and from the PackData binary form, and works out its packed length in
 * advance. The wire form is a field-count byte of 7, then each field as a type tag byte followed
 * by its value, in the order names() gives. size() must add up exactly the bytes packData()
 * writes, and unpackData() reads them back in that same order. The creator, every list element and
 * the department info are each packed, sized and read by their own packData, size and unpackData
 * calls.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;

import java.util.ArrayList;

public class TeamDataDetail implements PackStruct {

    protected long teamId_;
    protected String teamName_;
    protected long createTime_;
    /**
     * creator_ and departments_ start as empty objects because size() and packData() call methods
     * on them directly, so a setter that stores null makes those calls throw NullPointerException;
     * unpackData() recreates them if they are null.
     */
    protected TeamScheduleUser creator_ = new TeamScheduleUser();
    /**
     * The two lists may be null: packData() writes a lone 0 byte in place of the count, and size()
     * counts that as 1 byte.
     */
    protected ArrayList<TeamScheduleUser> members_;
    protected ArrayList<TeamScheduleUser> secretarys_;
    protected DepartmentInfos departments_ = new DepartmentInfos();

    /**
     * Builds a new list on each call, with the names in the same order the fields are packed and
     * read.
     */
    public static ArrayList<String> names() {
        ArrayList<String> v = new ArrayList<String>(7);
        v.add("teamId");
        v.add("teamName");
        v.add("createTime");
        v.add("creator");
        v.add("members");
        v.add("secretarys");
        v.add("departments");
        return v;
    }

    /**
     * get the value of teamId
     *
     * @return
     */
    public long getTeamId() {
        return teamId_;
    }

    /**
     * set the value of teamId
     *
     * @param teamId_
     */
    public void setTeamId(long teamId_) {
        this.teamId_ = teamId_;
    }

    /**
     * get the value of teamName
     *
     * @return
     */
    public String getTeamName() {
        return teamName_;
    }

    /**
     * set the value of teamName
     *
     * @param teamName_
     */
    public void setTeamName(String teamName_) {
        this.teamName_ = teamName_;
    }

    /**
     * get the value of createTime
     *
     * @return
     */
    public long getCreateTime() {
        return createTime_;
    }

    /**
     * set the value of createTime
     *
     * @param createTime_
     */
    public void setCreateTime(long createTime_) {
        this.createTime_ = createTime_;
    }

    /**
     * get the value of creator
     *
     * @return
     */
    public TeamScheduleUser getCreator() {
        return creator_;
    }

    /**
     * set the value of creator
     *
     * @param creator_
     */
    public void setCreator(TeamScheduleUser creator_) {
        this.creator_ = creator_;
    }

    /**
     * get the value of members
     *
     * @return
     */
    public ArrayList<TeamScheduleUser> getMembers() {
        return members_;
    }

    /**
     * set the value of members
     *
     * @param members_
     */
    public void setMembers(ArrayList<TeamScheduleUser> members_) {
        this.members_ = members_;
    }

    /**
     * get the value of secretarys
     *
     * @return
     */
    public ArrayList<TeamScheduleUser> getSecretarys() {
        return secretarys_;
    }

    /**
     * set the value of secretarys
     *
     * @param secretarys_
     */
    public void setSecretarys(ArrayList<TeamScheduleUser> secretarys_) {
        this.secretarys_ = secretarys_;
    }

    /**
     * get the value of departments
     *
     * @return
     */
    public DepartmentInfos getDepartments() {
        return departments_;
    }

    /**
     * set the value of departments
     *
     * @param departments_
     */
    public void setDepartments(DepartmentInfos departments_) {
        this.departments_ = departments_;
    }

    /**
     * get the pack size of the struct
     *
     */
    public int size() {
        // The base of 10 is 1 header count byte, 7 field tag bytes and 1 extra element-tag byte
        // for each of the two lists. For example, with both lists null and creator and department
        // sizes c and d, the result is 10 plus the sizes of teamId_, teamName_ and createTime_,
        // plus c + 1 + 1 + d.
        int size = 10;
        size += PackData.getSize(teamId_);
        size += PackData.getSize(teamName_);
        size += PackData.getSize(createTime_);
        size += creator_.size();;
        // A null list costs only the 0 byte that packData() writes for it; otherwise it costs the
        // encoded count plus each element's own size.
        if (members_ == null) {
            size += 1;
        } else {
            size += PackData.getSize(members_.size());
            for (int i = 0; i < members_.size(); i++) {
                size += members_.get(i).size();
            }
        }
        if (secretarys_ == null) {
            size += 1;
        } else {
            size += PackData.getSize(secretarys_.size());
            for (int i = 0; i < secretarys_.size(); i++) {
                size += secretarys_.get(i).size();
            }
        }
        size += departments_.size();
        return size;
    }

    /**
     * pack the data to the PackData
     */
    public void packData(PackData packData) {
        // The count 7 is what unpackData() checks against, and what it uses to find how many
        // trailing fields to pass over.
        packData.packByte((byte) 7);
        packData.packByte((byte) 2);
        packData.packLong(teamId_);
        packData.packByte((byte) 3);
        packData.packString(teamName_);
        packData.packByte((byte) 2);
        packData.packLong(createTime_);
        packData.packByte((byte) 6);
        creator_.packData(packData);
        // A list field is written as tag 4 and element tag 6, then the count, then each element's
        // packed form.
        packData.packByte((byte) 4);
        packData.packByte((byte) 6);
        if (members_ == null) {
            packData.packByte((byte) 0);
        } else {
            packData.packInt(members_.size());
            for (int i = 0; i < members_.size(); i++) {
                members_.get(i).packData(packData);
            }
        }
        packData.packByte((byte) 4);
        packData.packByte((byte) 6);
        if (secretarys_ == null) {
            packData.packByte((byte) 0);
        } else {
            packData.packInt(secretarys_.size());
            for (int i = 0; i < secretarys_.size(); i++) {
                secretarys_.get(i).packData(packData);
            }
        }
        packData.packByte((byte) 6);
        departments_.packData(packData);
    }

    /**
     * unpack the data from the PackData
     *
     */
    public void unpackData(PackData packData) throws PackException {
        // A header count below 7 means some field this class needs is absent, so reading stops
        // with code 3. Each tag check after this one fails with code 5 when the tag does not
        // match.
        byte headerSize = packData.unpackByte();
        if (headerSize < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        teamId_ = packData.unpackLong();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        teamName_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        createTime_ = packData.unpackLong();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The existing creator object is filled in place; a new one is made only when a setter has
        // left it null.
        if (creator_ == null) {
            creator_ = new TeamScheduleUser();
        }
        creator_.unpackData(packData);
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int __members_size = packData.unpackInt();
        // Counts below 0 or above 10485760 are rejected with code 3 before any list is made, so
        // the capacity passed to ArrayList stays within that bound.
        if (__members_size > 10485760 || __members_size < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // When the count is 0, no list is built and members_ keeps whatever it held before, which
        // is null on a fresh object.
        if (__members_size > 0) {
            members_ = new ArrayList<TeamScheduleUser>(__members_size);
        }
        for (int i = 0; i < __members_size; i++) {
            TeamScheduleUser __members_element = new TeamScheduleUser();
            __members_element.unpackData(packData);
            members_.add(__members_element);
        }
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int __secretarys_size = packData.unpackInt();
        if (__secretarys_size > 10485760 || __secretarys_size < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // As with members_, a count of 0 leaves secretarys_ holding its earlier value.
        if (__secretarys_size > 0) {
            secretarys_ = new ArrayList<TeamScheduleUser>(__secretarys_size);
        }
        for (int i = 0; i < __secretarys_size; i++) {
            TeamScheduleUser __secretarys_element = new TeamScheduleUser();
            __secretarys_element.unpackData(packData);
            secretarys_.add(__secretarys_element);
        }
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (departments_ == null) {
            departments_ = new DepartmentInfos();
        }
        departments_.unpackData(packData);
        // Each field the header counts beyond the seventh gets one peekField call. For example, a
        // header of 9 makes two calls, for fields 8 and 9.
        for (int i = 7; i < headerSize; i++) {
            packData.peekField();
        }
    }
}
