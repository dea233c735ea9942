/*
 * Renders the create-meeting form as one RecyclerView list of CreateMeetingListVo rows. Each row's
 * type code is returned as its view type, onCreateViewHolder turns that code into a layout and a
 * holder class, and onBindViewHolder then chooses the bind call by the holder's class and passes
 * it the row. The context inflates every row, and the shared CreateOptListener goes only to the
 * holders whose constructors take it. The list is held by reference, so the caller must notify the
 * adapter after changing it.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrebex.qoffice.biz.meeting.CreateOptListener;
import com.belrebex.qoffice.biz.meeting.adapter.MeetItemType;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MAAttachmentHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MACheckBoxHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MAExplainNoTitleHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MAExplainTitleHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MAMultiTextHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MARoomHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MASelectDeptHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MASelectExtDeptHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MASelectNormalHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MASelectUserHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MASingleTextHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MASingleTextNoTitleHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MASwitchHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MATimeBeginEndHolder;
import com.belrebex.qoffice.biz.meeting.adapter.create.viewholder.MATopicHolder;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.uban.R;

import java.util.List;

public class CreateMeetAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Rows in display order; getItemCount treats a null list as empty.
     */
    private List<CreateMeetingListVo> mCreateMeetingListVos;

    /**
     * Passed to the switch, checkbox, time, room, user, department, attachment and topic holders.
     * The text, explain, normal-select and external-department holders are built without it.
     */
    private CreateOptListener mOptListener;


    /**
     * Nothing is checked here; a null list is fine until a row is requested.
     */
    public CreateMeetAdapter(List<CreateMeetingListVo> createMeetingListVos, Context context, CreateOptListener optListener) {
        mCreateMeetingListVos = createMeetingListVos;
        mContext = context;
        mOptListener = optListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The codes are non-final static fields rather than compile-time constants, so a switch
        // statement cannot use them and an if-chain does the mapping.
        if (viewType == MeetItemType.TYPE_SINGLE_TEXT) {
            return new MASingleTextHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_single_text, parent, false), mContext);
        } else if (viewType == MeetItemType.TYPE_SINGLE_TEXT_NO_TITLE) {
            return new MASingleTextNoTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_single_text_no_title, parent, false), mContext);
        } else if (viewType == MeetItemType.TYPE_MULTI_TEXT) {
            return new MAMultiTextHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_multi_text, parent, false), mContext);
        } else if (viewType == MeetItemType.TYPE_DIVIDER_LINE) {
            // RecyclerView.ViewHolder is abstract, so each divider uses an empty anonymous
            // subclass. It carries no data and matches no branch in onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_divider_line, parent, false)) {
            };
        } else if (viewType == MeetItemType.TYPE_DIVIDER_WIDE) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_divider_wide, parent, false)) {
            };
        } else if (viewType == MeetItemType.TYPE_SELECT_NORMAL) {
            return new MASelectNormalHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_select_normal, parent, false), mContext);
        } else if (viewType == MeetItemType.TYPE_EXPLAIN_TITLE) {
            return new MAExplainTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_explain_title, parent, false), mContext);
        } else if (viewType == MeetItemType.TYPE_EXPLAIN_NO_TITLE) {
            return new MAExplainNoTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_explain, parent, false), mContext);
        } else if (viewType == MeetItemType.TYPE_SWITCH) {
            return new MASwitchHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_switch, parent, false), mContext, mOptListener);
        } else if (viewType == MeetItemType.TYPE_CHECK_BOX) {
            return new MACheckBoxHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_checkbox, parent, false), mContext, mOptListener);
        } else if (viewType == MeetItemType.TYPE_TIME_BEGIN_END) {
            return new MATimeBeginEndHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_time, parent, false), mContext, mOptListener);
        } else if (viewType == MeetItemType.TYPE_ROOM) {
            // Room, department, external-department and normal-select rows all inflate
            // item_meeting_select_normal. Only the holder class differs, and that class is what
            // onBindViewHolder keys on.
            return new MARoomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_select_normal, parent, false), mContext, mOptListener);
        } else if (viewType == MeetItemType.TYPE_SELECT_USER) {
            return new MASelectUserHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_select_person, parent, false), mContext, mOptListener);
        } else if (viewType == MeetItemType.TYPE_SELECT_DEPT) {
            return new MASelectDeptHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_select_normal, parent, false), mContext, mOptListener);
        } else if (viewType == MeetItemType.TYPE_SELECT_EXT_DEPT) {
            return new MASelectExtDeptHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_select_normal, parent, false), mContext);
        } else if (viewType == MeetItemType.TYPE_ATTACHMENT) {
            return new MAAttachmentHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_attachment, parent, false), mContext, mOptListener);
        } else if (viewType == MeetItemType.TYPE_TOPIC) {
            return new MATopicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_topic, parent, false), mContext, mOptListener);
        }
        // Any code without a branch, such as TYPE_TEXT, TYPE_SIGN or TYPE_UNKNOWN, falls back to a
        // thin divider line, so an unrecognised row shows as a separator.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_divider_line, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row is fetched before the class test, so divider holders also trigger a lookup but
        // use nothing from it.
        CreateMeetingListVo meetingListVo = mCreateMeetingListVos.get(position);
        // The branches test holder classes, not the view type, and the first instanceof that
        // matches wins, so a holder class that extends another listed class must come before its
        // parent. Divider holders match no branch and stay as inflated. Only the multi-text branch
        // logs each bind, with its position and row.
        if (holder instanceof MASingleTextHolder) {
            //单行文本框
            ((MASingleTextHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MASingleTextNoTitleHolder) {
            //单行文本框 无标题
            ((MASingleTextNoTitleHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MAMultiTextHolder) {
            // 多行文本框
            Log.d("tag", "!!!! position:" + position + " meetingListVo:" + meetingListVo);
            ((MAMultiTextHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MAExplainTitleHolder) {
            // 描述 有标题
            ((MAExplainTitleHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MAExplainNoTitleHolder) {
            // 描述 无标题
            ((MAExplainNoTitleHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MASwitchHolder) {
            // 开关
            ((MASwitchHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MACheckBoxHolder) {
            ((MACheckBoxHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MATimeBeginEndHolder) {
            ((MATimeBeginEndHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MARoomHolder) {
            ((MARoomHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MASelectUserHolder) {
            ((MASelectUserHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MASelectDeptHolder) {
            ((MASelectDeptHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MASelectExtDeptHolder) {
            ((MASelectExtDeptHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MAAttachmentHolder) {
            ((MAAttachmentHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MASelectNormalHolder) {
            ((MASelectNormalHolder) holder).bind(meetingListVo);
        } else if (holder instanceof MATopicHolder) {
            ((MATopicHolder) holder).bind(meetingListVo);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The row's own code becomes the view type, so the RecyclerView reuses a holder only for
        // rows with the same code. For example, a row of type 32 always gets an MATopicHolder.
        CreateMeetingListVo meetingListVo = mCreateMeetingListVos.get(position);
        return meetingListVo.getType();
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getItemViewType and onBindViewHolder, which index the
        // list without a check, are never reached in that case.
        return mCreateMeetingListVos == null ? 0 : mCreateMeetingListVos.size();
    }
}
