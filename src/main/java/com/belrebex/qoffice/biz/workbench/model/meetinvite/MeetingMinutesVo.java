/*
 * Holds a meeting's minutes: text content, attached files, an update time and the member who
 * recorded them. isEmpty treats the minutes as empty only when both the text and the file list are
 * absent. clone copies the file list.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import android.text.TextUtils;

import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetingMinutesVo implements Serializable, Cloneable {

    private String content;
    private List<AttachmentVO> files;
    private long updateTime;
    private MeetInviteMemberVo recorder;

    /**
     * True only when content is null or zero-length and files is null or empty. Minutes with no
     * text but one file give false.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(content) && CollectionsUtil.isEmpty(files);
    }

    @Override
    public MeetingMinutesVo clone() {
        MeetingMinutesVo minutesVo = null;
        try {
            // The files list is copied but the recorder is not, so both minutes objects share one
            // recorder instance. If cloning fails, the method returns null.
            minutesVo = (MeetingMinutesVo) super.clone();
            if (!CollectionsUtil.isEmpty(files)) {
                minutesVo.files = new ArrayList<>(files);
            }
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable.
            e.printStackTrace();
        }
        return minutesVo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AttachmentVO> getFiles() {
        return files;
    }

    public void setFiles(List<AttachmentVO> files) {
        this.files = files;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public MeetInviteMemberVo getRecorder() {
        return recorder;
    }

    public void setRecorder(MeetInviteMemberVo recorder) {
        this.recorder = recorder;
    }
}
