/*
 * Shows the meeting-room row: the title, the required marker and the room name from the create
 * data. When no create data exists, bind creates an empty RoomCtrlData and stores it on the item.
 * This gives the click handler an object to pass, with the current adapter position, to the
 * CreateOptListener's selectRoom, where the choice is made.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.protocol.meetinginvite.RoomCtrlData;
import com.belrebex.qoffice.biz.meeting.CreateOptListener;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.uban.R;

public class MARoomHolder extends MABaseHolder {


    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_must)
    TextView tvMust;
    @BindView(R.id.tv_value)
    TextView tvValue;

    private CreateOptListener mOptListener;

    public MARoomHolder(@NonNull View itemView, Context context, CreateOptListener optListener) {
        super(itemView, context);
        mOptListener = optListener;

    }

    public void bind(final CreateMeetingListVo<Void, RoomCtrlData> listVo) {
        tvTitle.setText(listVo.getName());
        setRequired(listVo, tvMust);

        RoomCtrlData createData = listVo.getCreateData();
        // The new object is both stored on the item and used for the room-name text in this bind.
        if (createData == null) {
            createData = new RoomCtrlData();
            listVo.setCreateData(createData);

        }
        tvValue.setText(createData.getRoomName());

        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mOptListener != null) {
                    // The create data is fetched again at click time rather than captured, so any
                    // replacement set on the item later is what gets passed.
                    mOptListener.selectRoom(listVo.getCreateData(),getAdapterPosition());
                }
            }
        });

    }
}
