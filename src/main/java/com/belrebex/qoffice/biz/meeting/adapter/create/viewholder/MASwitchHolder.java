/*
 * Toggle row that shows the row name and sets the switch from isShow. On a toggle, the row and
 * each of its child rows take the new show state. The CreateOptListener then receives the adapter
 * position, and the MeetingCtrlData switch value is updated.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.protocol.meetinginvite.MeetingCtrlData;
import com.belrebex.qoffice.biz.meeting.CreateOptListener;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.uban.R;

public class MASwitchHolder extends MABaseHolder {
    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.sb_switch)
    SwitchButton mSwitchButton;

    private CreateOptListener mOptListener;

    public MASwitchHolder(@NonNull View itemView, Context context, CreateOptListener mOptListener) {
        super(itemView, context);
        this.mOptListener = mOptListener;
    }

    public void bind(CreateMeetingListVo<String, Void> vo) {
        mTvTitle.setText(vo.getName());
        mSwitchButton.setCheckedImmediatelyNoEvent(vo.isShow());
        // Read once at bind time. The lambda below captures it, so a toggle writes to the object
        // the row held when it was bound.
        MeetingCtrlData meetingCtrlData = vo.getMeetingCtrlData();
        mSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            vo.setShow(isChecked);
            // Children follow the parent switch, so turning it off sets every child row's show
            // flag to false too.
            for (CreateMeetingListVo child : vo.getChildren()) {
                child.setShow(isChecked);
            }
            if (mOptListener != null) {
                mOptListener.checkedChange(getAdapterPosition());
            }
            meetingCtrlData.setSwitchValue(isChecked);
        });
    }
}
