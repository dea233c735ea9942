/*
 * Groups a list of control entries under a key and a name, and packs them to and from the PackData
 * format. All three fields are always written with no trimming, so the count byte is always 3.
 * size() must add up exactly what packData() emits, and unpackData() refuses streams that announce
 * fewer than three fields.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingGroupData implements PackStruct {
    /**
     * May be null; a null list is still written, as a zero count.
     */
    protected ArrayList<MeetingCtrlData> controls_; // 控件信息列表
    protected String groupKey_; // 组key
    protected String groupName_; // 组名

    public MeetingGroupData() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList<String>(3);
        fieldList.add("controls");
        fieldList.add("groupKey");
        fieldList.add("groupName");
        return fieldList;
    }

    public ArrayList<MeetingCtrlData> getControls() {
        return controls_;
    }

    public void setControls(ArrayList<MeetingCtrlData> value) {
        controls_ = value;
    }

    public String getGroupKey() {
        return groupKey_;
    }

    public void setGroupKey(String value) {
        groupKey_ = value;
    }

    public String getGroupName() {
        return groupName_;
    }

    public void setGroupName(String value) {
        groupName_ = value;
    }

    public int size() {
        // 5 covers the count byte, the list tag, its element-type byte and the two string tags.
        // Then come the list count and each control's size(), or one byte for a null list. For
        // example, a null list adds 1, giving 6 plus the sizes of both strings.
        int len = 5;
        if (controls_ == null) {
            len++;
        } else {
            len += PackData.getSize(controls_.size());
            for (int i = 0; i < controls_.size(); i++) {
                len += controls_.get(i).size();
            }
        }
        len += PackData.getSize(groupKey_);
        len += PackData.getSize(groupName_);
        return len;
    }

    public void packData(PackData pack) {
        // The field count is fixed at 3, followed by the list (tag 4, element type 6) and the two
        // strings tagged 3.
        pack.packByte((byte) 3);
        pack.packByte((byte) 4);
        pack.packByte((byte) 6);
        if (controls_ == null) {
            pack.packByte((byte) 0);
        } else {
            pack.packInt(controls_.size());
            for (int i = 0; i < controls_.size(); i++) {
                controls_.get(i).packData(pack);
            }
        }
        pack.packByte((byte) 3);
        pack.packString(groupKey_);
        pack.packByte((byte) 3);
        pack.packString(groupName_);
    }

    /**
     * Reads the list, key and name in order, checking each tag and throwing code 5 on a mismatch.
     */
    public void unpackData(PackData pack) throws PackException {
        byte fieldCount = pack.unpackByte();
        if (fieldCount < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The count must be 0 to 10485760 or code 3 is thrown; zero leaves controls_ unchanged,
        // null on a fresh object.
        int listSize1 = pack.unpackInt();
        if (listSize1 > 10485760 || listSize1 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (listSize1 > 0) {
            controls_ = new ArrayList<MeetingCtrlData>(listSize1);
        }
        for (int i = 0; i < listSize1; i++) {
            MeetingCtrlData newItem = new MeetingCtrlData();
            newItem.unpackData(pack);
            controls_.add(newItem);
        }
        // After the list, both strings must follow with tag 3.
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        groupKey_ = pack.unpackString();
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        groupName_ = pack.unpackString();
        // Each field past the third gets one peekField call and is not stored.
        for (int i = 3; i < fieldCount; i++) {
            pack.peekField();
        }
    }
}
