/*
 * Shows booking approvals as cards, one per BookingApproval, each with the room name, its device
 * tags and one inflated row per booking element. Each row shows the booking's time, purpose and
 * user, and opens the approval detail page in a web view for the org id given to the constructor.
 * The approval list is held by reference, and the card count follows its current size on each
 * query.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.protocol.meetingroom.BookingElem;
import com.belrebex.qoffice.biz.meetingroom.RoomUtils;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class RoomApproveAdapter extends RecyclerView.Adapter<RoomApproveAdapter.MViewHolder> {


    private Context mContext;
    private ArrayList<BookingApproval> mList;
    private long orgId;

    public RoomApproveAdapter(Context context, long orgId, ArrayList<BookingApproval> list) {
        mContext = context;
        mList = list;
        this.orgId = orgId;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and attachToRoot false, leaving RecyclerView to
        // attach the card.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_approve, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        final BookingApproval bookingApproval = mList.get(position);
        holder.roomNameTv.setText(bookingApproval.getRoomName());
        // Devices are built from the approval's hold counts and equipment; with none, the tag view
        // is hidden.
        List<Device> deviceList =
                RoomUtils.getDeviceList(mContext, bookingApproval.getHoldCounts(), bookingApproval.getEquipments());
        if (CollectionsUtil.isNotEmpty(deviceList)) {
            holder.deviceList.setVisibility(View.VISIBLE);
            holder.deviceList.setEnabled(false);
            holder.deviceList.setData(deviceList);
        } else {
            holder.deviceList.setVisibility(View.GONE);
        }
        // Child rows are cleared first, so a recycled card bound to an approval with no elements
        // keeps none of the previous card's rows.
        holder.approveLayout.removeAllViews();
        if (CollectionsUtil.isNotEmpty(bookingApproval.getElems())) {
            // Rows are inflated anew on every bind, one per element in list order and with no
            // parent; each shows its separator line and hides its status view.
            for (final BookingElem bookingElem : bookingApproval.getElems()) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_approve, null);
                View line = itemView.findViewById(R.id.line);
                line.setVisibility(View.VISIBLE);
                TextView time = itemView.findViewById(R.id.time_tv);
                TextView purpose = itemView.findViewById(R.id.purpose_tv);
                TextView name = itemView.findViewById(R.id.text_tv);
                TextView icon = itemView.findViewById(R.id.text_icon);
                TextView statusTv = itemView.findViewById(R.id.status_view);
                time.setText(RoomUtils.getTime(bookingElem.getBeginTime(), bookingElem.getEndTime()));
                purpose.setText(bookingElem.getPurpose());
                name.setText(bookingElem.getUserName());
                icon.setText(R.string.icon_font_wo68);
                statusTv.setVisibility(View.GONE);
                // Each listener captures its own element, so a tap opens the detail page whose URL
                // is URL_APPROVE_DETAIL followed by that element's approve id, passing orgId.
                itemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        CommonWebViewActivity.startActivity(mContext,
                                Constants.URL_APPROVE_DETAIL + bookingElem.getApproveId(), orgId);
                    }
                });
                holder.approveLayout.addView(itemView);
            }
        }

    }

    @Override
    public int getItemCount() {
        // An empty approval list gives no cards.
        return CollectionsUtil.isEmpty(mList)?0:mList.size();
    }

    /**
     * Card holder; ButterKnife.bind fills its three fields in the constructor.
     */
    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.room_name_tv)
        TextView roomNameTv;
        @BindView(R.id.device_list)
        FlowLayoutTagView deviceList;
        @BindView(R.id.approve_layout)
        LinearLayout approveLayout;

        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
