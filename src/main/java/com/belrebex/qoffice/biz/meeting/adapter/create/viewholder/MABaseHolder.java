/*
 * Shared base of the meeting-creation row holders. It stores the Context and binds the subclass's
 * annotated views in the constructor, so subclass fields are ready once super returns. It also
 * provides helpers for the title and the required marker.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

public abstract class MABaseHolder extends RecyclerView.ViewHolder {
    Context mContext;

    public MABaseHolder(@NonNull View itemView, Context context) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The marker is shown for required items and set to GONE, taking no space, otherwise.
     */
    public void setRequired(CreateMeetingListVo vo, View tvMust) {
        if (vo.isRequired())
            tvMust.setVisibility(View.VISIBLE);
        else
            tvMust.setVisibility(View.GONE);
    }

    public void setTitle(CreateMeetingListVo vo, TextView tvName) {
        tvName.setText(vo.getName());
    }
}
