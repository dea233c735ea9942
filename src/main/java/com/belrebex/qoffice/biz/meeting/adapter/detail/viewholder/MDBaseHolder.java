/*
 * Base for the detail holders. It stores the Activity, binds the annotated view fields to the item
 * view at construction, and offers helpers to show a row's name and to toggle its required mark.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

public abstract class MDBaseHolder extends RecyclerView.ViewHolder {

    Activity mContext;

    public MDBaseHolder(@NonNull View itemView, Activity mContext) {
        super(itemView);
        this.mContext = mContext;
        ButterKnife.bind(this, itemView);
    }


    /**
     * The mark is VISIBLE when the row is required and GONE otherwise, so it takes no space.
     */
    public void setRequired(CreateMeetingListVo vo, View mark) {
        if (vo.isRequired()) {
            mark.setVisibility(View.VISIBLE);
        } else {
            mark.setVisibility(View.GONE);
        }
    }

    public void setTitle(CreateMeetingListVo vo, TextView title) {
        title.setText(vo.getName());
    }

}
