/*
 * Holds one step record of a document flow, made of a step id, step name, user id, name, operation
 * code, opinion text and time, as a PackData struct. packData() writes a count of 7 and then each
 * field's type tag and value. unpackData() expects the same order and tags, and size() must sum
 * the same bytes. The three methods share only the seven fields, which setters and unpackData
 * overwrite.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 公文流程执行记录
 */
public class DocumentRecord implements PackStruct {
    protected int stepId_;
    /**
     * The string fields default to empty, so a record that has not been filled in still packs
     * seven fields.
     */
    protected String stepName_ = "";
    protected String uid_ = "";
    protected String name_ = "";
    protected int oper_;
    protected String opinion_ = "";
    protected long time_;

    /**
     * Returns a new list each call, with names in the same order packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(7);
        fields.add("stepId");
        fields.add("stepName");
        fields.add("uid");
        fields.add("name");
        fields.add("oper");
        fields.add("opinion");
        fields.add("time");
        return fields;
    }

    public int getStepId() {
        return stepId_;
    }

    public void setStepId(int stepId) {
        this.stepId_ = stepId;
    }

    public String getStepName() {
        return stepName_;
    }

    public void setStepName(String stepName) {
        this.stepName_ = stepName;
    }

    public String getUid() {
        return uid_;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public int getOper() {
        return oper_;
    }

    public void setOper(int oper) {
        this.oper_ = oper;
    }

    public String getOpinion() {
        return opinion_;
    }

    public void setOpinion(String opinion) {
        this.opinion_ = opinion;
    }

    public long getTime() {
        return time_;
    }

    public void setTime(long time) {
        this.time_ = time;
    }

    public int size() {
        // 8 covers the field-count byte plus one type byte for each of the seven fields. This
        // struct has no list, so there are no element-type bytes.
        int len = 8;
        len += PackData.getSize(stepId_);
        len += PackData.getSize(stepName_);
        len += PackData.getSize(uid_);
        len += PackData.getSize(name_);
        len += PackData.getSize(oper_);
        len += PackData.getSize(opinion_);
        len += PackData.getSize(time_);
        return len;
    }

    public void packData(PackData data) {
        // Type tag 2 goes before both int and long values (stepId_, oper_, time_) and tag 3 before
        // each string. unpackData checks these same tags.
        data.packByte((byte) 7);
        data.packByte((byte) 2);
        data.packInt(stepId_);
        data.packByte((byte) 3);
        data.packString(stepName_);
        data.packByte((byte) 3);
        data.packString(uid_);
        data.packByte((byte) 3);
        data.packString(name_);
        data.packByte((byte) 2);
        data.packInt(oper_);
        data.packByte((byte) 3);
        data.packString(opinion_);
        data.packByte((byte) 2);
        data.packLong(time_);
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        // A count below 7 fails with code 3 before any field is touched.
        if (fields < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // stepId:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Fields are assigned as soon as each one is read. A type mismatch further on throws code
        // 5 and leaves the earlier fields already replaced.
        stepId_ = data.unpackInt();
        // stepName:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        stepName_ = data.unpackString();
        // uid:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = data.unpackString();
        // name:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = data.unpackString();
        // oper:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        oper_ = data.unpackInt();
        // opinion:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        opinion_ = data.unpackString();
        // time:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        time_ = data.unpackLong();
        // Any fields past the seventh are skipped with peekField, so a record written with extra
        // trailing fields still decodes and the reader ends after it.
        for (int i = 7; i < fields; i++) {
            data.peekField();
        }
    }
}
