/*
 * Serializes a discussion group, made of a numeric id, a title string and a list of
 * VideoMeetingCommonUser entries, to and from the PackData format. The encoding is a leading
 * field-count byte, then a type byte and a value for each field. size() predicts the byte length
 * of what packData() writes, so the two must change together. unpackData() reads the fields back
 * in the same fixed order, hands each user to VideoMeetingCommonUser, and skips any trailing
 * fields beyond the three it knows.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoGroupDiscussion implements PackStruct {
    protected long id_ = 0L;
    //分组id
    protected String title_;
    //分组标题
    protected ArrayList<VideoMeetingCommonUser> users_;
    //组内用户列表

    public static ArrayList<String> names() {
        // Lists the field names in the same order that packData writes them.
        ArrayList<String> __nameList = new ArrayList<String>(3);
        __nameList.add("id");
        __nameList.add("title");
        __nameList.add("users");
        return __nameList;
    }

    public long getId() {
        return id_;
    }

    public void setId(long val) {
        id_ = val;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String val) {
        title_ = val;
    }

    public ArrayList<VideoMeetingCommonUser> getUsers() {
        return users_;
    }

    public void setUsers(ArrayList<VideoMeetingCommonUser> val) {
        users_ = val;

    }

    public int size() {
        // Five fixed bytes: the field-count byte, three field type bytes and the element type byte
        // of the user list.
        int retval = (byte) 5;
        retval += PackData.getSize(id_);
        retval += PackData.getSize(title_);
        // A null list adds one byte, matching the single zero byte that packData writes in its
        // place.
        if (users_ == null)
            retval += 1;
        else {
            retval += PackData.getSize(users_.size());
            for (int i = 0; i < users_.size(); i++)
                retval += users_.get(i).size();
        }
        return retval;
    }

    public void packData(PackData packer) {
        packer.packByte((byte) 3);    //field number

        packer.packByte((byte) 2);    //field type
        packer.packLong(id_);

        packer.packByte((byte) 3);    //field type
        packer.packString(title_);

        packer.packByte((byte) 4);    //field type
        packer.packByte((byte) 6);    //element type
        if (users_ == null)
            packer.packByte((byte) 0);
        else {
            packer.packInt(users_.size());
            for (int i = 0; i < users_.size(); i++)
                users_.get(i).packData(packer);
        }
    }

    public void unpackData(PackData packer) throws PackException {
        byte fieldNum = packer.unpackByte();
        // Fewer than three fields means a required field is absent, so decoding stops with a
        // length error rather than reading past the struct.
        if (fieldNum < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            id_ = packer.unpackLong();
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            title_ = packer.unpackString();
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            int cnt = packer.unpackInt();
            // Counts above 10485760 or below zero are rejected before the list is sized from them.
            if (cnt > 10 * 1024 * 1024 || cnt < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // With a count of zero no list is allocated, so an empty group leaves users_ as it
            // was, which is null on a new object.
            if (cnt > 0)
                users_ = new ArrayList<VideoMeetingCommonUser>(cnt);
            for (int i = 0; i < cnt; i++) {
                VideoMeetingCommonUser s = new VideoMeetingCommonUser();
                s.unpackData(packer);
                users_.add(s);
            }
        }
        // skip fields unknown to this version
        for (int i = 3; i < fieldNum; i++) packer.peekField();
    }
}
