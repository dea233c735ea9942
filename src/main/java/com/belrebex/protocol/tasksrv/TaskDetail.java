/*
 * Packs a task's full detail (base info, creator, charger, member and subtask lists, status,
 * parent content and notifiers) to and from a PackData stream as a field count followed by
 * type-tagged fields. size() predicts the byte length that packData() writes, so the two must
 * derive the same field count and add the same bytes in the same order. unpackData() reads the
 * fields back in that order and checks each type byte. Only the last two fields are optional: they
 * are dropped from the end when they hold their defaults, and unpackData() accepts six or more
 * fields, skipping any beyond the eighth.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TaskDetail implements PackStruct {

    /**
     * Starts non-null so size() and packData() can call into it directly; unpackData() allocates a
     * new one only if a setter left it null.
     */
    protected TaskBasicInfo baseInfo_ = new TaskBasicInfo(); //基本信息
    protected TaskUser creator_ = new TaskUser(); //任务的creator
    protected TaskUser charger_ = new TaskUser(); //任务负责人
    /**
     * May be null; a null list packs the same as an empty one, as a single zero byte.
     */
    protected ArrayList<TaskUser> members_; //任务参与人
    protected ArrayList<SubTaskSimpleInfo> subtasks_; //子任务
    protected int status_; //任务状态
    /**
     * Defaults to empty; an empty value lets this field be left out, but only when notifiers_ is
     * also null.
     */
    protected String ptaskContent_ = ""; //父任务内容
    /**
     * Null lets this last field be left out of the packed form.
     */
    protected ArrayList<TaskUser> notifiers_; //通知人

    /**
     * Field names in the same order that packData() writes the fields.
     */
    public static ArrayList<String> names(){
        ArrayList<String> fields = new ArrayList<String>(8);
        fields.add("baseInfo");
        fields.add("creator");
        fields.add("charger");
        fields.add("members");
        fields.add("subtasks");
        fields.add("status");
        fields.add("ptaskContent");
        fields.add("notifiers");
        return fields;
    }

    public TaskBasicInfo getBaseInfo(){
        return this.baseInfo_;
    }

    public void setBaseInfo(TaskBasicInfo baseInfo){
        this.baseInfo_ = baseInfo;
    }

    public TaskUser getCreator(){
        return this.creator_;
    }

    public void setCreator(TaskUser creator){
        this.creator_ = creator;
    }

    public TaskUser getCharger(){
        return this.charger_;
    }

    public void setCharger(TaskUser charger){
        this.charger_ = charger;
    }

    public ArrayList<TaskUser> getMembers(){
        return this.members_;
    }

    public void setMembers(ArrayList<TaskUser> members){
        this.members_ = members;
    }

    public ArrayList<SubTaskSimpleInfo> getSubtasks(){
        return this.subtasks_;
    }

    public void setSubtasks(ArrayList<SubTaskSimpleInfo> subtasks){
        this.subtasks_ = subtasks;
    }

    public int getStatus(){
        return this.status_;
    }

    public void setStatus(int status){
        this.status_ = status;
    }

    public String getPtaskContent(){
        return this.ptaskContent_;
    }

    public void setPtaskContent(String ptaskContent){
        this.ptaskContent_ = ptaskContent;
    }

    public ArrayList<TaskUser> getNotifiers(){
        return this.notifiers_;
    }

    public void setNotifiers(ArrayList<TaskUser> notifiers){
        this.notifiers_ = notifiers;
    }

    /**
     * Must stay in step with packData(): it repeats the same trailing-field trimming so the length
     * matches what is written.
     */
    public int size(){
        byte fieldCount = 8;
        // Trimming gives 7 when notifiers_ is null, and 6 when ptaskContent_ is also empty; a
        // non-null notifiers_ keeps all 8 fields even when ptaskContent_ is empty.
        if(this.notifiers_ == null){
            --fieldCount;
            if("".equals(this.ptaskContent_)){
                --fieldCount;
            }
        }

        int packSize = 0;
        // One byte for the field count, then a type byte before each field's value.
        packSize += 1;
        packSize += 1;
        packSize += this.baseInfo_.size();
        packSize += 1;
        packSize += this.creator_.size();
        packSize += 1;
        packSize += this.charger_.size();
        // Two type bytes precede each list, matching the pair that packData() writes.
        packSize += 1;
        packSize += 1;
        // A null list counts as one byte, the zero that packData() writes in its place.
        if(this.members_ == null){
            packSize += 1;
        }
        else{
            // Otherwise the list costs the encoded length of its element count plus each element's
            // own size().
            packSize += PackData.getSize(this.members_.size());
            for (int i = 0; i < this.members_.size(); ++i) {
                packSize += this.members_.get(i).size();
            }
        }
        packSize += 1;
        packSize += 1;
        if(this.subtasks_ == null){
            packSize += 1;
        }
        else{
            packSize += PackData.getSize(this.subtasks_.size());
            for (int i = 0; i < this.subtasks_.size(); ++i) {
                packSize += this.subtasks_.get(i).size();
            }
        }
        packSize += 1;
        packSize += PackData.getSize(this.status_);

        if(fieldCount != 6){
            packSize += 1;
            packSize += PackData.getSize(this.ptaskContent_);
            if(fieldCount != 7){
                // The notifiers list also carries two type bytes.
                packSize += 2;
                if(this.notifiers_ == null){
                    packSize += 1;
                }
                else{
                    packSize += PackData.getSize(this.notifiers_.size());
                    for (int i = 0; i < this.notifiers_.size(); ++i) {
                        packSize += this.notifiers_.get(i).size();
                    }
                }
            }
        }
        return packSize;
    }

    public void packData(PackData packData){
        byte fieldCount = 8;
        // Same trimming as size(); for example, a null notifiers_ with ptaskContent_ set to "x"
        // gives a count of 7, so ptaskContent_ is written and notifiers_ is not.
        if(this.notifiers_ == null){
            --fieldCount;
            if("".equals(this.ptaskContent_)){
                --fieldCount;
            }
        }

        // The count leads the struct so that a reader knows how many fields follow.
        packData.packByte(fieldCount);
        packData.packByte((byte)6);
        this.baseInfo_.packData(packData);
        packData.packByte((byte)6);
        this.creator_.packData(packData);
        packData.packByte((byte)6);
        this.charger_.packData(packData);

        // Each list is written as two type bytes, then its element count and its elements.
        packData.packByte((byte)4);
        packData.packByte((byte)6);
        if(this.members_ == null){
            // A null list is written as a single zero byte instead of a packInt count.
            packData.packByte((byte)0);
        }
        else{
            packData.packInt(this.members_.size());
            for (int i = 0; i < this.members_.size(); ++i) {
                this.members_.get(i).packData(packData);
            }
        }

        packData.packByte((byte)4);
        packData.packByte((byte)6);
        if(this.subtasks_ == null){
            packData.packByte((byte)0);
        }
        else{
            packData.packInt(this.subtasks_.size());
            for (int i = 0; i < this.subtasks_.size(); ++i) {
                this.subtasks_.get(i).packData(packData);
            }
        }

        packData.packByte((byte)2);
        packData.packInt(this.status_);

        // Fields are written only up to the trimmed count: 6 stops after status, 7 adds
        // ptaskContent, and 8 adds notifiers.
        if(fieldCount != 6){
            packData.packByte((byte)3);
            packData.packString(this.ptaskContent_);
            if(fieldCount != 7){
                packData.packByte((byte)4);
                packData.packByte((byte)6);
                if(this.notifiers_ == null){
                    packData.packByte((byte)0);
                }
                else{
                    packData.packInt(this.notifiers_.size());
                    for (int i = 0; i < this.notifiers_.size(); ++i) {
                        this.notifiers_.get(i).packData(packData);
                    }
                }
            }
        }
    }

    public void unpackData(PackData packData) throws PackException{
        byte fieldCount = packData.unpackByte();
        int uplimit = 0;

        // Fewer than six fields means a required field is missing, so the data is rejected.
        if(fieldCount < 6){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // An existing nested object is reused; one is allocated only when a setter left it null.
        if(this.baseInfo_ == null){
            this.baseInfo_ = new TaskBasicInfo();
        }
        this.baseInfo_.unpackData(packData);
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if(this.creator_ == null){
            this.creator_ = new TaskUser();
        }
        this.creator_.unpackData(packData);
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if(this.charger_ == null){
            this.charger_ = new TaskUser();
        }
        this.charger_.unpackData(packData);

        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uplimit = packData.unpackInt();
        // Element counts outside the range 0 to 10485760 are rejected before any list is
        // allocated.
        if(uplimit > 10485760 || uplimit < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With a count of zero the list is not replaced, so members_ keeps whatever it held
        // before, possibly null.
        if(uplimit > 0){
            this.members_ = new ArrayList<TaskUser>(uplimit);
        }
        for (int i = 0; i < uplimit; i++){
            TaskUser entry = new TaskUser();
            entry.unpackData(packData);
            this.members_.add(entry);
        }

        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uplimit = packData.unpackInt();
        if(uplimit > 10485760 || uplimit < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(uplimit > 0){
            this.subtasks_ = new ArrayList<SubTaskSimpleInfo>(uplimit);
        }
        for (int i = 0; i < uplimit; i++){
            SubTaskSimpleInfo entry = new SubTaskSimpleInfo();
            entry.unpackData(packData);
            this.subtasks_.add(entry);
        }

        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.status_ = packData.unpackInt();

        // This method reads at most eight fields; the loop at the end skips any beyond that.
        byte cur = 8;
        // Optional fields are read only if the sender included them; when they are absent,
        // ptaskContent_ and notifiers_ keep their current values.
        if(fieldCount >= 7) {
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.ptaskContent_ = packData.unpackString();
            if(fieldCount >= 8) {
                if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                uplimit = packData.unpackInt();
                if (uplimit > 10485760 || uplimit < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (uplimit > 0) {
                    this.notifiers_ = new ArrayList<TaskUser>(uplimit);
                }
                for (int i = 0; i < uplimit; i++) {
                    TaskUser entry = new TaskUser();
                    entry.unpackData(packData);
                    this.notifiers_.add(entry);
                }
            }
        }
        // peekField() steps over each field past the eighth, so data with more fields can still be
        // read; with a count of 6, 7 or 8 the loop does not run.
        for (int i = cur; i < fieldCount; ++i) {
            packData.peekField();
        }
    }
}
