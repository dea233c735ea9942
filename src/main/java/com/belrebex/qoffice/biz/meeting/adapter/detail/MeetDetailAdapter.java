/*
 * Renders the read-only meeting detail form as a RecyclerView whose rows are CreateMeetingListVo
 * entries. getItemViewType returns each row's own type code, and onCreateViewHolder maps that code
 * to a layout and a holder class. onBindViewHolder then picks the bind call by the holder's
 * runtime class, passing the row, the shared MeetInviteVo or both. The list and the invite are
 * held by reference and replaced together through setData, which redraws everything, while
 * deleteByPosition shrinks that same list in place. The listener is handed only to the sign and
 * comment holders, so their actions reach the hosting screen.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.qoffice.biz.meeting.adapter.MeetItemType;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDAttachmentHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDCheckBoxHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDExplainNoTitleHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDExplainTitleHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDMinutesHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDMultiTextHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDRoomHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDSelectDeptHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDSelectExtDeptHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDSelectNormalHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDSelectUserHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDSignHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDSingleTextHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDSingleTextNoTitleHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDSwitchHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDTimeBeginEndHolder;
import com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder.MDTopicHolder;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.qoffice.biz.workbench.meetremind.adapter.CommentViewHolder;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.uban.R;

import java.util.List;

public class MeetDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used as the inflater's context and passed to every holder constructor.
     */
    private Activity mContext;

    /**
     * Null until setData runs, so the select-user, minutes, sign and comment holders receive null
     * if they are bound or built before then.
     */
    private MeetInviteVo mMeetInviteVo;
    /**
     * Kept by reference, not copied, so deleteByPosition also removes from the list the caller
     * handed in.
     */
    private List<CreateMeetingListVo> mCreateMeetingListVos;

    /**
     * Reaches only MDSignHolder and CommentViewHolder; the other holders get no callback.
     */
    private MeetDetailListener mListener;


    /**
     * The invite is not set here; setData is the only place that assigns it.
     */
    public MeetDetailAdapter(List<CreateMeetingListVo> createMeetingListVos,
                             Activity activity, MeetDetailListener listener) {
        mCreateMeetingListVos = createMeetingListVos;
        mContext = activity;
        mListener = listener;
    }

    /**
     * The invite is stored before notifyDataSetChanged so the full rebind that follows already
     * sees it. A CommentViewHolder built earlier still holds the invite it was constructed with.
     */
    public void setData(List<CreateMeetingListVo> vos, MeetInviteVo meetInviteVo) {
        mMeetInviteVo = meetInviteVo;
        mCreateMeetingListVos = vos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == MeetItemType.TYPE_SINGLE_TEXT) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_single_text_d, viewGroup, false);
            return new MDSingleTextHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_SINGLE_TEXT_NO_TITLE) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_single_text_no_title_d, viewGroup, false);
            return new MDSingleTextNoTitleHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_MULTI_TEXT) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_multi_text_d, viewGroup, false);
            return new MDMultiTextHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_DIVIDER_LINE) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_divider_line, viewGroup, false);
            // Divider rows carry no data, so an anonymous plain holder is enough, and
            // onBindViewHolder has no branch for it.
            return new RecyclerView.ViewHolder(inflate) {};
        } else if (viewType == MeetItemType.TYPE_DIVIDER_WIDE) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_divider_wide, viewGroup, false);
            return new RecyclerView.ViewHolder(inflate) {};
        } else if (viewType == MeetItemType.TYPE_SELECT_NORMAL) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_select_normal_d, viewGroup, false);
            return new MDSelectNormalHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_EXPLAIN_TITLE) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_explain_title, viewGroup, false);
            return new MDExplainTitleHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_EXPLAIN_NO_TITLE) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_explain, viewGroup, false);
            return new MDExplainNoTitleHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_SWITCH) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_switch_d, viewGroup, false);
            return new MDSwitchHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_CHECK_BOX) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_checkbox_d, viewGroup, false);
            return new MDCheckBoxHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_TIME_BEGIN_END) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_time, viewGroup, false);
            return new MDTimeBeginEndHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_ROOM) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_select_normal_d, viewGroup, false);
            return new MDRoomHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_SELECT_USER) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_select_person_d, viewGroup, false);
            return new MDSelectUserHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_SELECT_DEPT) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_select_normal, viewGroup, false);
            return new MDSelectDeptHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_SELECT_EXT_DEPT) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_select_normal, viewGroup, false);
            return new MDSelectExtDeptHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_ATTACHMENT) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_attachment_d, viewGroup, false);
            return new MDAttachmentHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_MINUTES) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_minutes, viewGroup, false);
            return new MDMinutesHolder(inflate, mContext);
        } else if (viewType == MeetItemType.TYPE_SIGN) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_sign, viewGroup, false);
            // Sign rows get the listener so the holder can call back into the hosting screen.
            return new MDSignHolder(inflate, mContext, mListener);
        } else if (viewType == MeetItemType.TYPE_COMMENT) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_comment_detail, viewGroup, false);
            // Unlike the other holders, which receive the invite on bind, this one gets it at
            // creation and keeps whatever value was set when it was built.
            return new CommentViewHolder(inflate, mContext, mMeetInviteVo, mListener);
        } else if (viewType == MeetItemType.TYPE_TOPIC) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_topic_d, viewGroup, false);
            return new MDTopicHolder(inflate, mContext);
        } else {
            // Any unknown type code is logged and shown as a thin divider instead of failing, so a
            // new row type with no branch here renders as a line.
            Log.d("tag","@@@@ viewType:"+viewType);

            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_divider_line, viewGroup, false);
            return new RecyclerView.ViewHolder(inflate) {};
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Fetched for every row, although the minutes and sign holders ignore it and bind from the
        // shared invite alone.
        CreateMeetingListVo createMeetingListVo = mCreateMeetingListVos.get(position);
        // Dispatch is on the holder's class, not on the viewType. A holder class with no branch,
        // such as the anonymous divider holders, is left unbound.
        if (viewHolder instanceof MDSingleTextHolder) {
            ((MDSingleTextHolder) viewHolder).bind(createMeetingListVo);
        } else if (viewHolder instanceof MDSingleTextNoTitleHolder) {
            ((MDSingleTextNoTitleHolder) viewHolder).bind(createMeetingListVo);
        } else if (viewHolder instanceof MDMultiTextHolder) {
            ((MDMultiTextHolder) viewHolder).bind(createMeetingListVo);
        } else if (viewHolder instanceof MDExplainTitleHolder) {
            ((MDExplainTitleHolder) viewHolder).bind(createMeetingListVo);
        } else if (viewHolder instanceof MDExplainNoTitleHolder) {
            ((MDExplainNoTitleHolder) viewHolder).bind(createMeetingListVo);
        } else if (viewHolder instanceof MDSwitchHolder) {
            ((MDSwitchHolder) viewHolder).bind(createMeetingListVo);
        } else if (viewHolder instanceof MDCheckBoxHolder) {
            ((MDCheckBoxHolder) viewHolder).bind(createMeetingListVo);
        } else if (viewHolder instanceof MDTimeBeginEndHolder) {
            ((MDTimeBeginEndHolder) viewHolder).bind(createMeetingListVo);
        } else if (viewHolder instanceof MDRoomHolder) {
            ((MDRoomHolder) viewHolder).bind(createMeetingListVo);
        } else if (viewHolder instanceof MDSelectUserHolder) {
            ((MDSelectUserHolder) viewHolder).bind(createMeetingListVo, mMeetInviteVo);
        } else if (viewHolder instanceof MDSelectDeptHolder) {
            ((MDSelectDeptHolder) viewHolder).bind(createMeetingListVo);
        } else if (viewHolder instanceof MDSelectExtDeptHolder) {
            ((MDSelectExtDeptHolder) viewHolder).bind(createMeetingListVo);
        } else if (viewHolder instanceof MDAttachmentHolder) {
            ((MDAttachmentHolder) viewHolder).bind(createMeetingListVo);
        } else if (viewHolder instanceof MDSelectNormalHolder) {
            ((MDSelectNormalHolder) viewHolder).bind(createMeetingListVo);
        } else if (viewHolder instanceof MDMinutesHolder) {
            ((MDMinutesHolder) viewHolder).bind(mMeetInviteVo);
        } else if (viewHolder instanceof MDSignHolder) {
            ((MDSignHolder) viewHolder).bind(mMeetInviteVo);
        } else if (viewHolder instanceof CommentViewHolder) {
            ((CommentViewHolder) viewHolder).bindValue(createMeetingListVo.getComment());
        } else if (viewHolder instanceof MDTopicHolder) {
            ((MDTopicHolder) viewHolder).bindValue(createMeetingListVo);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the raw type stored on the row. Every code a row can carry needs a branch in
        // onCreateViewHolder, or it falls back to a divider.
        CreateMeetingListVo createMeetingListVo = mCreateMeetingListVos.get(position);
        return createMeetingListVo.getType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder are never asked for
        // a position in it.
        return mCreateMeetingListVos == null ? 0 : mCreateMeetingListVos.size();
    }


    /**
     * Removes the row from the shared list and animates only that slot; later rows move up by one.
     * For example, deleting position 3 of 6 leaves 5 rows, and the former positions 4 and 5 become
     * 3 and 4. An index outside 0..size-1 throws IndexOutOfBoundsException from List.remove before
     * any notify.
     */
    public void deleteByPosition(int position) {
        mCreateMeetingListVos.remove(position);
        notifyItemRemoved(position);
    }
}
