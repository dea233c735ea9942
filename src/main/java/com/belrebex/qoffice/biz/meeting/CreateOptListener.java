/*
 * Callback contract through which meeting-creation form controls report choices to their host: the
 * start time, a checked option id, and selections of topic, department, users, room, attachments
 * and multi-choice boxes, each carrying its protocol data object along with the status and
 * position values the control passes.
 */
package com.belrebex.qoffice.biz.meeting;

import com.belrebex.protocol.meetinginvite.AttachmentCtrlData;
import com.belrebex.protocol.meetinginvite.CheckBoxCtrlData;
import com.belrebex.protocol.meetinginvite.CheckBoxCtrlInit;
import com.belrebex.protocol.meetinginvite.DeptCtrlData;
import com.belrebex.protocol.meetinginvite.MeetTopicCtrlData;
import com.belrebex.protocol.meetinginvite.RoomCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlData;

public interface CreateOptListener {

    void setBeginTime(long beginTime);

    void checkedChange(int checkId);

    void selectTopic(MeetTopicCtrlData data, int status);

    void selectDept(DeptCtrlData data, int status);

    void selectUser(UserCtrlData data, int status, int item);

    void selectRoom(RoomCtrlData data, int status);

    void selectAttachment(int status, int index, AttachmentCtrlData attachmentData, int maxCount);

    void selectMulti(String label, CheckBoxCtrlInit init, CheckBoxCtrlData data, int status);

}
