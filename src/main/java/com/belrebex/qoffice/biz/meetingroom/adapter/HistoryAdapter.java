/*
 * Shows a list of meeting-room entries that may mix ApproveElem and BookRoomVo items. Each row
 * shows time, purpose, room name and a status badge, and a tap opens a detail screen chosen by
 * item kind and status. The isHistory flag given at construction decides which kind of item gets a
 * badge and whether the badge is greyed. The adapter reads but never changes the list it was
 * given, so the caller must notify it after changing the list; getLastId exposes the bid of the
 * last entry.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.protocol.meetingroom.ApproveElem;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.RoomOrderDetailActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomUtils;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import java.util.ArrayList;

/**
 * T is unconstrained. An item that is neither ApproveElem nor BookRoomVo is bound with empty text
 * and no badge.
 */
public class HistoryAdapter<T> extends RecyclerView.Adapter<HistoryAdapter.MViewHolder> {

    private Context mContext;
    private ArrayList<T> mList;
    private long orgId;
    private boolean isHistory;

    public HistoryAdapter(Context context, ArrayList<T> list, long orgId, boolean isHistory) {
        this.mContext = context;
        this.mList = list;
        this.orgId = orgId;
        this.isHistory = isHistory;
    }

    /**
     * Returns the bid of the last entry, or 0 when the list is null or empty or the last entry is
     * of neither supported type.
     */
    public long getLastId() {
        if (CollectionsUtil.isEmpty(mList)) {
            return 0;
        }
        T t = mList.get(mList.size() - 1);
        if (t instanceof ApproveElem) {
            return ((ApproveElem) t).getBid();
        } else if (t instanceof BookRoomVo) {
            return ((BookRoomVo) t).getBid();
        }
        return 0;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_my_meeting, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // These defaults describe an entry of unknown type: empty text, type 0, and status -1,
        // which keeps the badge hidden.
        String purpose = "";
        String name = "";
        String time = "";
        String approveId = "";
        int approveStatus = -1;
        int type = 0;
        boolean isCancel = false;
        T object = mList.get(position);
        if (object instanceof ApproveElem) {
            type = 1;
            ApproveElem approveElem = (ApproveElem) object;
            purpose = approveElem.getPurpose();
            name = approveElem.getRoomName();
            time = RoomUtils.getTime(approveElem.getBeginTime(), approveElem.getEndTime());
            isCancel = false;
            approveStatus = approveElem.getApproveStatus();
            approveId = approveElem.getApproveId();
        } else if (object instanceof BookRoomVo) {
            BookRoomVo roomVo = (BookRoomVo) object;
            type = 0;
            purpose = roomVo.getPurpose();
            name = roomVo.getRoomName();
            time = RoomUtils.getTime(roomVo.getBeginTime(), roomVo.getEndTime());
            // Only bookings carry a cancelled flag; approval entries are never treated as
            // cancelled.
            isCancel = roomVo.getIsCanceled();
            approveStatus = roomVo.getApproveStatus();
            approveId = roomVo.getApproveId();
        }
        holder.timeTv.setText(time);
        // A null or empty purpose hides the line. Otherwise the text passes through
        // SmileUtils.getSmiledText with a size equal to the view's text size plus 2dp.
        if (TextUtils.isEmpty(purpose)) {
            holder.purposeTv.setVisibility(View.GONE);
        } else {
            holder.purposeTv.setVisibility(View.VISIBLE);
            holder.purposeTv.setText(SmileUtils.getSmiledText(mContext, purpose, (int) holder
                    .purposeTv.getTextSize() + CommonUtils.dp2px(2)));
        }

        holder.textIcon.setText(com.belrebex.hwm.R.string.icon_font_weizhi);
        holder.textTv.setText(name);
        int colorRes;
        // Badges appear on approval entries in the history list and on bookings in the other list.
        // Example: isHistory true with a BookRoomVo gives type 0, so showStatus is false and the
        // badge is hidden.
        boolean showStatus = (isHistory && type != 0) || (!isHistory && type == 0);
        if (!showStatus) {
            holder.statusView.setVisibility(View.GONE);
        } else {
            // A cancelled booking shows the cancel label in grey, whatever its approval status.
            if (isCancel) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText(R.string.status_cancel);
                colorRes = ContextCompat.getColor(mContext, com.belrebex.push.R.color.c_gray4);
                holder.statusView.build(colorRes, colorRes);
            } else if (approveStatus == -1) {
                holder.statusView.setVisibility(View.GONE);
            } else {
                holder.statusView.setVisibility(View.VISIBLE);
                // The returned pair holds the colour resource at index 0 and the label string
                // resource at index 1.
                int[] ids = RoomUtils.getColorByStatus(approveStatus);
                holder.statusView.setText(ids[1]);
                colorRes = ContextCompat.getColor(mContext, ids[0]);
                // History rows keep the status label but always use the grey colour.
                if (isHistory) {
                    colorRes = ContextCompat.getColor(mContext, com.belrebex.push.R.color.c_gray4);
                }
                holder.statusView.build(colorRes, colorRes);
            }
        }
        // These copies are effectively final locals, so the anonymous click listener can capture
        // them.
        int finalStatus = approveStatus;
        String finalApproveId = approveId;
        // Each bind sets a new listener, replacing the one left by the recycled holder's previous
        // item.
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (object instanceof BookRoomVo) {
                    BookRoomVo roomVo = (BookRoomVo) object;
                    // For bookings the target depends on the status. -2 opens the room approval
                    // flow, -1 and 1 open a meeting or order detail, and any other value opens the
                    // web detail page with the approve id appended to the URL.
                    if (finalStatus == -2) {
                        MeetRemindUtil.startRoomApprove(mContext, roomVo.getMeetingInviteId(), orgId);
                    } else if (finalStatus == -1) {
                        // With an invite id of -1, the room order detail opens instead, using the
                        // current account's org id rather than the adapter's orgId.
                        if (roomVo.getMeetingInviteId() != -1) {
                            MeetRemindDetailActivity.startActivity(mContext, roomVo.getMeetingInviteId(), roomVo.getBid());
                        } else {
                            RoomOrderDetailActivity.startActivity(mContext, AccountManager.getInstance().getCurrentOrgId(), roomVo.getBid(), roomVo.getRoomName());
                        }
                    } else if (finalStatus == 1) {
                        MeetRemindDetailActivity.startActivity(mContext, roomVo.getMeetingInviteId(), roomVo.getBid());
                    } else {
                        CommonWebViewActivity.startActivity(mContext, Constants.URL_APPROVE_DETAIL + finalApproveId, orgId);
                    }
                } else {
                    // Approval entries always open the web detail page.
                    CommonWebViewActivity.startActivity(mContext, Constants.URL_APPROVE_DETAIL + finalApproveId, orgId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives 0, so the adapter can be built before data
        // arrives.
        if (CollectionsUtil.isEmpty(mList)) {
            return 0;
        }
        return mList.size();
    }

    /**
     * ButterKnife.bind fills these fields through HistoryAdapter$MViewHolder_ViewBinding, which
     * looks up the same ids.
     */
    static class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.hwm.R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.purpose_tv)
        TextView purposeTv;
        @BindView(R.id.status_view)
        CustomizedButton statusView;
        @BindView(R.id.text_icon)
        FontIcon textIcon;
        @BindView(R.id.text_tv)
        TextView textTv;


        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
