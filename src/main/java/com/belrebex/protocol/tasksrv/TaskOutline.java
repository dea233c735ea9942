/*
 * Packs a task summary (counters, ids, a read flag, creator, charger, basic info, status and role)
 * to and from a PackData stream as a field count followed by type-tagged fields. size() and
 * packData() share one rule for the field count, so the predicted length matches the bytes that
 * are written. unpackData() reads the fields back in the same order and checks each type byte.
 * Only the trailing role field is optional: it is left out when it holds its default value.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TaskOutline implements PackStruct {

    protected int commentCounts_; //评论数
    protected int subTaskCounts_; //子任务数
    protected int finishedSubTaskCounts_; //已完成的子任务数
    protected long taskId_; //任务id
    protected long commentVersion_; //最新评论id
    protected boolean isRead_; //是否已阅
    protected TaskUser creator_ = new TaskUser(); //任务拥有者
    protected TaskUser charger_ = new TaskUser(); //任务负责人
    protected TaskBasicInfo taskInfo_ = new TaskBasicInfo(); //任务基本信息
    protected int status_; //任务状态
    /**
     * 102 is the default; when role_ equals it the field is omitted, and a reader that receives
     * ten fields keeps its own role_.
     */
    protected int role_ = 102; //任务角色(普通成员/负责人/创建人/任务关注人/分享任务)

    /**
     * Eleven names in packing order, with role last.
     */
    public static ArrayList<String> names(){
        ArrayList<String> fields = new ArrayList<String>(11);
        fields.add("commentCounts");
        fields.add("subTaskCounts");
        fields.add("finishedSubTaskCounts");
        fields.add("taskId");
        fields.add("commentVersion");
        fields.add("isRead");
        fields.add("creator");
        fields.add("charger");
        fields.add("taskInfo");
        fields.add("status");
        fields.add("role");
        return fields;
    }

    public int getCommentCounts(){
        return this.commentCounts_;
    }

    public void setCommentCounts(int commentCounts){
        this.commentCounts_ = commentCounts;
    }

    public int getSubTaskCounts(){
        return this.subTaskCounts_;
    }

    public void setSubTaskCounts(int subTaskCounts){
        this.subTaskCounts_ = subTaskCounts;
    }

    public int getFinishedSubTaskCounts(){
        return this.finishedSubTaskCounts_;
    }

    public void setFinishedSubTaskCounts(int finishedSubTaskCounts){
        this.finishedSubTaskCounts_ = finishedSubTaskCounts;
    }

    public long getTaskId(){
        return this.taskId_;
    }

    public void setTaskId(long taskId){
        this.taskId_ = taskId;
    }

    public long getCommentVersion(){
        return this.commentVersion_;
    }

    public void setCommentVersion(long commentVersion){
        this.commentVersion_ = commentVersion;
    }

    public boolean getIsRead(){
        return this.isRead_;
    }

    public void setIsRead(boolean isRead){
        this.isRead_ = isRead;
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

    public TaskBasicInfo getTaskInfo(){
        return this.taskInfo_;
    }

    public void setTaskInfo(TaskBasicInfo taskInfo){
        this.taskInfo_ = taskInfo;
    }

    public int getStatus(){
        return this.status_;
    }

    public void setStatus(int status){
        this.status_ = status;
    }

    public int getRole(){
        return this.role_;
    }

    public void setRole(int role){
        this.role_ = role;
    }

    /**
     * Must agree with packData(): both drop the role field when role_ is 102, which gives a count
     * of 10 instead of 11.
     */
    public int size(){
        byte fieldCount = 11;
        if(this.role_ == 102){
            --fieldCount;
        }

        int packSize = 0;
        // One byte for the field count, then a type byte plus the encoded value for each field.
        packSize += 1;
        packSize += 1;
        packSize += PackData.getSize(this.commentCounts_);
        packSize += 1;
        packSize += PackData.getSize(this.subTaskCounts_);
        packSize += 1;
        packSize += PackData.getSize(this.finishedSubTaskCounts_);
        packSize += 1;
        packSize += PackData.getSize(this.taskId_);
        packSize += 1;
        packSize += PackData.getSize(this.commentVersion_);
        // isRead takes two single bytes: its type byte and the boolean value.
        packSize += 1;
        packSize += 1;
        packSize += 1;
        // creator and charger are TaskUser objects, whose size() already includes their own
        // field-count byte.
        packSize += this.creator_.size();
        packSize += 1;
        packSize += this.charger_.size();
        packSize += 1;
        packSize += this.taskInfo_.size();
        packSize += 1;
        packSize += PackData.getSize(this.status_);

        // Role adds its type byte and value only when it was not trimmed.
        if(fieldCount != 10){
            packSize += 1;
            packSize += PackData.getSize(this.role_);
        }
        return packSize;
    }

    public void packData(PackData packData){
        byte fieldCount = 11;
        if(this.role_ == 102){
            --fieldCount;
        }

        // The count comes first; a reader uses it to know whether role follows.
        packData.packByte(fieldCount);
        packData.packByte((byte)2);
        packData.packInt(this.commentCounts_);
        packData.packByte((byte)2);
        packData.packInt(this.subTaskCounts_);
        packData.packByte((byte)2);
        packData.packInt(this.finishedSubTaskCounts_);
        packData.packByte((byte)2);
        // taskId and commentVersion use packLong but share type byte 2 with the int fields, so
        // unpackData() checks the same tag and reads them with unpackLong().
        packData.packLong(this.taskId_);
        packData.packByte((byte)2);
        packData.packLong(this.commentVersion_);
        packData.packByte((byte)1);
        packData.packBool(this.isRead_);

        packData.packByte((byte)6);
        this.creator_.packData(packData);

        packData.packByte((byte)6);
        this.charger_.packData(packData);

        packData.packByte((byte)6);
        this.taskInfo_.packData(packData);

        packData.packByte((byte)2);
        packData.packInt(this.status_);

        // Role is written only when it differs from 102.
        if(fieldCount != 10){
            packData.packByte((byte)2);
            packData.packInt(this.role_);
        }
    }

    public void unpackData(PackData packData) throws PackException{
        byte fieldCount = packData.unpackByte();

        // Fewer than ten fields means a required field is missing, so the data is rejected.
        if(fieldCount < 10){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.commentCounts_ = packData.unpackInt();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.subTaskCounts_ = packData.unpackInt();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.finishedSubTaskCounts_ = packData.unpackInt();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.taskId_ = packData.unpackLong();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.commentVersion_ = packData.unpackLong();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.isRead_ = packData.unpackBool();

        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // An existing nested object is reused; one is allocated only if a setter left it null.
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
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if(this.taskInfo_ == null){
            this.taskInfo_ = new TaskBasicInfo();
        }
        this.taskInfo_.unpackData(packData);
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.status_ = packData.unpackInt();

        // This method reads at most eleven fields; any further fields are skipped below.
        byte cur = 11;
        // Role is read only if it was sent; with a count of 10, role_ keeps its current value,
        // which is 102 on a fresh object.
        if(fieldCount >= 11) {
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.role_ = packData.unpackInt();
        }
        // peekField() steps over each extra field so that data with more fields can still be
        // parsed; with 10 or 11 fields the loop does not run.
        for (int i = cur; i < fieldCount; ++i) {
            packData.peekField();
        }
    }
}
