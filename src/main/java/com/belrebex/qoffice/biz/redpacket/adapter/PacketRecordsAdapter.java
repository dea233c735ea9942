/*
 * Feeds a RecyclerView that lists red-packet records: position 0 is a summary header, and each
 * later position shows one entry from the detail object's record list. The caller pushes a new
 * RedPacketRecordsDetailVO through notifyDataSetChanged(vo); until then the list is empty. The
 * header kind depends on the business code and the detail's receive flag. Every holder reads
 * mDetailVO at bind time rather than keeping its own copy. Tapping a record row asks the presenter
 * for that record's detail, in some cases only after a dialog is confirmed.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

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

import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtil;
import com.belrebex.qoffice.biz.redpacket.model.RecvRedPacketRecordVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.SendRedPacketRecordVO;
import com.belrebex.qoffice.biz.redpacket.presenter.PacketRecordsPresenter;
import com.belrebex.uban.R;

import java.util.List;

public class PacketRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type keys returned by getItemViewType and switched on in onCreateViewHolder. Any other
     * key falls through to the record layout.
     */
    private static final int ITEM_TYPE_HEADER_RECEIVE = 1;
    private static final int ITEM_TYPE_HEADER_SEND = 2;
    private static final int ITEM_TYPE_HEADER_SHOW_MORE = 3;
    private static final int ITEM_TYPE_RECORD = 4;

    final Context mContext;

    /**
     * Current data set. It stays null until the first notifyDataSetChanged(vo), and all holders
     * read it while binding. Replacing it without notifying leaves rows showing stale values.
     */
    private RedPacketRecordsDetailVO mDetailVO;
    PacketRecordsPresenter mPresenter;
    /**
     * Only the value 2 matters here: it makes position 0 use the three-slot show-more header
     * instead of the receive or send header.
     */
    private int mBizCode;

    public PacketRecordsAdapter(Context context, int bizCode, PacketRecordsPresenter presenter) {
        mContext = context;
        mBizCode = bizCode;
        mPresenter = presenter;
    }

    /**
     * Swaps in the whole data set and redraws every row. There is no partial update, so a single
     * changed record also rebinds the header.
     */
    public void notifyDataSetChanged(RedPacketRecordsDetailVO vo) {
        mDetailVO = vo;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Each header type gets its own layout. ITEM_TYPE_RECORD and any unexpected type both
        // produce a record row.
        switch (viewType) {
            case ITEM_TYPE_HEADER_RECEIVE:
                return new ReceiveHeaderViewHolder(inflater.inflate(R.layout.header_records_detail_receive, parent, false));
            case ITEM_TYPE_HEADER_SEND:
                return new SendHeaderViewHolder(inflater.inflate(R.layout.header_records_detail_send, parent, false));
            case ITEM_TYPE_HEADER_SHOW_MORE:
                return new MoreHeaderViewHolder(inflater.inflate(R.layout.header_records_show_more, parent, false));
            default:
                return new RecordViewHolder(inflater.inflate(R.layout.item_records_detail_record, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by viewType. Header holders take all their
        // numbers from mDetailVO, while record holders take one list element.
        if (holder instanceof ReceiveHeaderViewHolder) {
            ((ReceiveHeaderViewHolder) holder).bindValue();
        } else if (holder instanceof SendHeaderViewHolder) {
            ((SendHeaderViewHolder) holder).bindValue();
        } else if (holder instanceof RecordViewHolder) {
            // The index is shifted by one because position 0 is the header. For example, position
            // 3 binds list.get(2), the third record.
            List<RedPacketRecordVO> list = mDetailVO.getRecordVOS();
            ((RecordViewHolder) holder).bindValue(list.get(position - 1));
        } else if (holder instanceof MoreHeaderViewHolder) {
            ((MoreHeaderViewHolder) holder).bindValue();
        }
    }

    @Override
    public int getItemCount() {
        // Returning zero before data arrives means getItemViewType and the holders never read a
        // null mDetailVO.
        if (mDetailVO == null) {
            return 0;
        }
        // One header plus one row per record: 5 records give 6 items. An empty or null list still
        // shows the header alone.
        if (CollectionsUtil.isNotEmpty(mDetailVO.getRecordVOS())) {
            return mDetailVO.getRecordVOS().size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // The business code is checked before the receive flag, so with code 2 the show-more
            // header is used for both receive and send data.
            if (mBizCode == 2) {
                return ITEM_TYPE_HEADER_SHOW_MORE;
            } else {
                return mDetailVO.isReceive() ? ITEM_TYPE_HEADER_RECEIVE : ITEM_TYPE_HEADER_SEND;
            }
        } else {
            return ITEM_TYPE_RECORD;

        }
    }

    class ReceiveHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.total_tv)
        TextView totalTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.best_num_tv)
        TextView bestNumTv;

        public ReceiveHeaderViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        /**
         * The avatar and name come from the logged-in account, not from mDetailVO. Only the total,
         * count and best count come from the detail object.
         */
        public void bindValue() {
            avatarView.setAvatar(AccountManager.getInstance().getName(), AccountManager.getInstance().getUserId());
            nameTv.setText(mContext.getString(R.string.red_packet_receive_record_name, AccountManager.getInstance().getName()));
            totalTv.setText(RedPacketUtil.formatMoney(mDetailVO.getTotalMoney()));
            numTv.setText(String.valueOf(mDetailVO.getNum()));
            bestNumTv.setText(String.valueOf(mDetailVO.getBestNum()));
        }
    }

    class SendHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.total_tv)
        TextView totalTv;
        @BindView(R.id.num_tv)
        TextView numTv;

        public SendHeaderViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        /**
         * Same pattern as the receive header but with the send name string and no best count.
         */
        public void bindValue() {
            avatarView.setAvatar(AccountManager.getInstance().getName(), AccountManager.getInstance().getUserId());
            nameTv.setText(mContext.getString(R.string.red_packet_send_record_name, AccountManager.getInstance().getName()));
            totalTv.setText(RedPacketUtil.formatMoney(mDetailVO.getTotalMoney()));
            numTv.setText(String.valueOf(mDetailVO.getNum()));
        }
    }

    class MoreHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.num1_tv)
        TextView num1Tv;
        @BindView(R.id.title1_tv)
        TextView title1Tv;
        @BindView(R.id.num1_layout)
        LinearLayout num1Layout;
        @BindView(R.id.num2_tv)
        TextView num2Tv;
        @BindView(R.id.title2_tv)
        TextView title2Tv;
        @BindView(R.id.num2_layout)
        LinearLayout num2Layout;
        @BindView(R.id.num3_tv)
        TextView num3Tv;
        @BindView(R.id.title3_tv)
        TextView title3Tv;
        @BindView(R.id.num3_layout)
        LinearLayout num3Layout;

        public MoreHeaderViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        /**
         * One three-slot layout serves both directions: receive fills all three slots, and send
         * hides the third. Visibility is set explicitly in both branches because a recycled holder
         * may still carry the previous state; for example, after a send bind, slot three would
         * otherwise stay GONE.
         */
        public void bindValue() {
            if (mDetailVO.isReceive()) {
                num1Layout.setVisibility(View.VISIBLE);
                num2Layout.setVisibility(View.VISIBLE);
                num3Layout.setVisibility(View.VISIBLE);

                num1Tv.setText(RedPacketUtil.formatMoney(mDetailVO.getTotalMoney()));
                title1Tv.setText(mContext.getString(R.string.red_packet_receive_money));
                num2Tv.setText(String.valueOf(mDetailVO.getNum()));
                title2Tv.setText(mContext.getString(R.string.packet_count));
                num3Tv.setText(String.valueOf(mDetailVO.getBestNum()));
                title3Tv.setText(mContext.getString(R.string.red_packet_receive_best));
            } else {
                num1Layout.setVisibility(View.VISIBLE);
                num2Layout.setVisibility(View.VISIBLE);
                num3Layout.setVisibility(View.GONE);

                num1Tv.setText(RedPacketUtil.formatMoney(mDetailVO.getTotalMoney()));
                title1Tv.setText(mContext.getString(R.string.red_packet_send_money));
                num2Tv.setText(String.valueOf(mDetailVO.getNum()));
                title2Tv.setText(mContext.getString(R.string.packet_count));
            }
        }
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.bottom_line)
        View bottomLine;

        /**
         * The ButterKnife bind must come before anything else that touches the annotated fields,
         * since those stay null until it runs.
         */
        public RecordViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            // The listener is attached once per holder and ignores taps that follow too quickly.
            // It reads the record from the item view's tag, which bindValue sets on every bind, so
            // a recycled row always acts on its current record.
            inflate.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    RedPacketRecordVO vo = (RedPacketRecordVO) inflate.getTag();
                    // Only a send record that is not a dup and has status 1 needs confirmation.
                    // Its dialog callback calls getDetail with 2, and every other record goes
                    // straight to getDetail with 1.
                    if (vo instanceof SendRedPacketRecordVO
                            && !((SendRedPacketRecordVO) vo).getIsDup() && ((SendRedPacketRecordVO) vo).getStatus() == 1) {

                        // getAdapterPosition is read when the dialog is confirmed, not when it was
                        // opened, so it reflects the row's position at that moment.
                        ShowDialogUtil.showDialog(mContext, "确定发送", "点击确定后，红包会发送给相关人员", () -> mPresenter.getDetail(vo.getId(),
                                getAdapterPosition(), 2));

                    } else {
                        mPresenter.getDetail(vo.getId(), getAdapterPosition(), 1);
                    }

                }
            });
        }

        /**
         * The tag is set before the type checks, so the click listener still gets this record even
         * if it is neither a receive nor a send record.
         */
        public void bindValue(RedPacketRecordVO vo) {
            itemView.setTag(vo);

            if (vo instanceof RecvRedPacketRecordVO) {
                RecvRedPacketRecordVO recv = (RecvRedPacketRecordVO) vo;
                // A missing sender gives an empty title instead of an exception.
                titleTv.setText(recv.getFromUser() != null ? recv.getFromUser().getName() : "");
                timeTv.setText(TimeUtils.formatToSecond(recv.getSendTime()));
                moneyTv.setText(mContext.getString(R.string.red_packet_money_2, RedPacketUtil.formatMoney(recv.getMoney())));
                // Statuses 2 and 3 choose the first two status strings. Any other value falls to
                // the third, combined in each case with the record's type name.
                switch (recv.getGetStatus()) {
                    case 2:
                        descTv.setText(mContext.getString(R.string.red_packet_type_status, RedPacketUtil.getTypeName(vo.getType()), mContext.getString(R.string.red_packet_status_1)));
                        break;
                    case 3:
                        descTv.setText(mContext.getString(R.string.red_packet_type_status, RedPacketUtil.getTypeName(vo.getType()), mContext.getString(R.string.red_packet_status_2)));
                        break;
                    default:
                        descTv.setText(mContext.getString(R.string.red_packet_type_status, RedPacketUtil.getTypeName(vo.getType()), mContext.getString(R.string.red_packet_status_3)));
                        break;
                }
            } else if (vo instanceof SendRedPacketRecordVO) {
                SendRedPacketRecordVO send = (SendRedPacketRecordVO) vo;
                titleTv.setText(RedPacketUtil.getTypeName(send.getType()));
                timeTv.setText(TimeUtils.formatToSecond(send.getSendTime()));
                moneyTv.setText(mContext.getString(R.string.red_packet_money_2, RedPacketUtil.formatMoney(send.getMoney())));
                // The colour is reset to gray on every send bind, because the status-1 branch
                // turns it to the caution colour and this holder may later show another record.
                descTv.setTextColor(mContext.getResources().getColor(R.color.c_gray4));
                // The checks run in order: status 3 wins over the dup flag, and the dup flag wins
                // over status 1. For example, a dup record with status 1 shows the
                // received-of-total count, not the status-4 text.
                if (send.getStatus() == 3) {
                    descTv.setText(mContext.getString(R.string.red_packet_send_status_3, send.getGetCount(), send.getCount()));
                } else {
                    if (send.getIsDup()) {
                        descTv.setText(mContext.getString(R.string.red_packet_send_status_2, send.getGetCount(), send.getCount()));
                    } else {
                        // Status 1 without dup is the only case with the caution colour and a
                        // fixed text without counts. It is also the case that opens the dialog
                        // when tapped.
                        if (send.getStatus() == 1) {
                            descTv.setTextColor(mContext.getResources().getColor(R.color.c_caution));
                            descTv.setText(R.string.red_packet_send_status_4);
                        } else {
                            descTv.setText(mContext.getString(R.string.red_packet_send_status_1, send.getGetCount(), send.getCount()));

                        }
                    }
                }

            }
        }
    }
}
