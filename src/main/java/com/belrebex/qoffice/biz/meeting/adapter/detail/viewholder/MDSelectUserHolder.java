/*
 * Shows a participant row whose value is the number of chosen users, and opens a user screen on
 * tap. bind reads the chosen users from the create data and the display type from the init data.
 * The click listener captures both: for type 0 it opens the user selection screen with the current
 * list, and otherwise the members-status screen for the meeting.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.hwm.R;
import com.belrebex.protocol.meetinginvite.UserCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlInit;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.qoffice.biz.meeting.selectuser.SelectUserActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetMembersStatusActivity;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;

import java.util.ArrayList;

public class MDSelectUserHolder extends MDBaseHolder {

    @BindView(R.id.tv_title)
    TextView tvTile;

    @BindView(com.belrebex.uban.R.id.tv_value)
    TextView tvValue;

    public MDSelectUserHolder(@NonNull View itemView, Activity activity) {
        super(itemView, activity);
    }

    public void bind(final CreateMeetingListVo<UserCtrlInit, UserCtrlData> data, final MeetInviteVo meetInviteVo) {
        tvTile.setText(data.getName());

        final UserCtrlData userCtrlData = data.getCreateData();
        final UserCtrlInit userCtrlInit = data.getData();

        // Without chosen-user data, the count is cleared and the click listener is removed, so a
        // recycled row does not keep its previous ones.
        if (null != userCtrlData) {
            final ArrayList meetingCommonUsers = userCtrlData.getValues();
            int currentSize = 0;
            if (meetingCommonUsers != null) {
                currentSize = meetingCommonUsers.size();
            }

            // The count is shown as a string; a null user list counts as 0, so the row reads "0"
            // rather than blank.
            tvValue.setText(currentSize + "");

            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // userCtrlInit is read only when the row is tapped, so it must be non-null by
                    // then for any row that has user data.
                    if (userCtrlInit.getType() == 0) {
                        SelectUserActivity.startActivity(mContext, data.getName(), meetingCommonUsers);
                    } else {
                        MeetMembersStatusActivity.startActivityFromMeet(mContext, meetInviteVo);
                    }
                }
            });
        } else {
            tvValue.setText("");
            itemView.setOnClickListener(null);
        }
    }
}
