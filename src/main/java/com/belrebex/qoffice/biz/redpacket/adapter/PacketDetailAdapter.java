/*
 * Feeds a `RecyclerView` showing one red packet: position 0 is a header summarising the packet,
 * and any later positions list its sub-packets, one per row. Callers push data through the two
 * `notifyDataSetChanged` overloads, which store either the packet detail or the account info and
 * redraw every row. The header holder chooses one of four layouts from the packet type, then shows
 * the withdraw and binding hints from the picked money, the duplicate/credited flags and whether
 * an account is bound. Both holders read `mDetailVO` at bind and click time, so it must be set
 * before rows appear; `getItemCount` returns 0 until then.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.im.model.ImAddressVo;
import com.belrebex.qoffice.biz.navigation.PositionDetailActivity;
import com.belrebex.qoffice.biz.redpacket.PacketRecordsActivity;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtil;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketLocationVO;
import com.belrebex.qoffice.biz.redpacket.model.RedUserVO;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;
import com.belrebex.uban.R;

import java.util.List;

public class PacketDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, read colours and strings, and start the records and position screens.
     */
    private final Context mContext;
    /**
     * Packet being displayed; null means an empty list.
     */
    private RedPacketDetailVO mDetailVO;
    /**
     * Account info; only its buyer account id is read, by `bindAli`, and null counts as unbound.
     */
    private AliInfoVO mUserInfoVO;

    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    /**
     * Receives taps on the header's withdraw button; when null those taps do nothing.
     */
    private View.OnClickListener onBindClickListener;


    public PacketDetailAdapter(Context context, View.OnClickListener onBindClickListener) {
        mContext = context;
        this.onBindClickListener = onBindClickListener;
    }

    /**
     * Replaces the detail and rebinds every row, so the count and the header layout are recomputed
     * from the new value.
     */
    public void notifyDataSetChanged(RedPacketDetailVO detailVO) {
        mDetailVO = detailVO;
        notifyDataSetChanged();
    }

    /**
     * Stores the account info used by the header's bound-account check and leaves the detail
     * untouched, so the header redraws with the new bound state.
     */
    public void notifyDataSetChanged(AliInfoVO detailVO) {
        mUserInfoVO = detailVO;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Every view type other than the header gets the item layout.
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.header_packet_detail, parent, false));
        } else {
            return new ItemViewHolder(inflater.inflate(R.layout.item_packet_detail, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder)holder).bindValue();
        } else if (holder instanceof ItemViewHolder) {
            // Rows after the header map to sub-packets shifted by one: position 3 binds list index
            // 2. In the single-type case with a count of 2, position 1 reads the first sub-packet.
            List<SubRedPacketDetailVO> list = mDetailVO.getSubRedPackets();
            ((ItemViewHolder)holder).bindValue(list.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // No detail yet means no rows at all, not even the header.
        if (mDetailVO == null) {
            return 0;
        }
        // Single packets show the header plus one row only when `fromMe` is true and `nobodyOpen`
        // is false; every other single case shows the header alone.
        if (mDetailVO.isSingleType()) {
            if (mDetailVO.fromMe() && !mDetailVO.nobodyOpen()) {
                return 2;
            } else {
                return 1;
            }
        } else {
            // Other types show the header plus one row per sub-packet, e.g. 5 sub-packets give 6.
            // When `isNotEmpty` is false only the header shows.
            if (CollectionsUtil.isNotEmpty(mDetailVO.getSubRedPackets())) {
                return mDetailVO.getSubRedPackets().size() + 1;
            } else {
                return 1;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header; all others are item rows.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_ITEM;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_iv)
        ImageView topIv;
        @BindView(com.belrebex.hwm.R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(com.belrebex.hwm.R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.wish_tv)
        TextView wishTv;
        @BindView(R.id.position_layout)
        View positionLayout;
        @BindView(com.belrebex.hwm.R.id.position_tv)
        TextView positionTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.money_unit_tv)
        TextView moneyUnitTv;
        @BindView(R.id.withdraw_tv)
        TextView withdrawTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(com.belrebex.hwm.R.id.divide_line)
        View divideLine;
        @BindView(R.id.no_bind_hint_tv)
        TextView noBindHintTv;
        @BindView(R.id.no_bind_help_fi)
        FontIcon noBindHelpFi;
        @BindView(R.id.has_bind_hint1_tv)
        TextView hasBindHint1Tv;
        @BindView(R.id.has_bind_hint2_tv)
        TextView hasBindHint2Tv;
        @BindView(R.id.hint_layout)
        LinearLayout hintLayout;


        /**
         * Listeners are wired once per holder and read `mDetailVO` only when tapped, so they act
         * on whatever detail is current at that moment.
         */
        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // `setFlags` replaces the paint's whole flag set with the underline flag rather than
            // adding to it.
            positionTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            // Debounced so rapid taps give one callback, forwarded to the listener passed to the
            // adapter's constructor.
            withdrawTv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (onBindClickListener != null) {
                        onBindClickListener.onClick(v);
                    }
                }
            });
            hasBindHint2Tv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    PacketRecordsActivity.startActivity(mContext);
                }
            });
            // A plain listener, not debounced, that shows the not-bound explanation dialog with a
            // single acknowledge button.
            noBindHelpFi.setOnClickListener(view1 -> ShowDialogUtil.showDialogWithCustomButton(
                    mContext, mContext.getString(R.string.red_packet_not_bind_hint),
                    mContext.getString(com.belrebex.hwm.R.string.i_know),
                    null, true));
            positionLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // Without location info the tap is ignored. Otherwise range becomes the scope,
                    // poi the title and address the detail of the address shown on the position
                    // screen.
                    RedPacketLocationVO vo = mDetailVO.getRplInfo();
                    if (vo == null) {
                        return;
                    }
                    ImAddressVo addressVo = new ImAddressVo();
                    addressVo.setLatitude(vo.getLatitude());
                    addressVo.setLongitude(vo.getLongitude());
                    addressVo.setScope(vo.getRange());
                    addressVo.setTitle(vo.getPoi());
                    addressVo.setDetail(vo.getAddress());
                    PositionDetailActivity.startActivity(mContext, addressVo, null);
                }
            });
        }

        /**
         * Type checks run in order: single, then belong, then location; anything else gets the
         * lucky layout. The divider shows only when rows follow the header, i.e. when
         * `getItemCount` is above 1.
         */
        public void bindValue() {
            if (mDetailVO.isSingleType()) {
                singleUI();
            } else if (mDetailVO.isBelongType()) {
                belongUI();
            } else if (mDetailVO.isLocationType()) {
                locationUI();
            } else {
                luckyUI();
            }
            if (getItemCount() <= 1) {
                divideLine.setVisibility(View.GONE);
            } else {
                divideLine.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Bound only when account info is set and its buyer account id is non-empty.
         */
        private boolean bindAli() {
            return mUserInfoVO != null && !TextUtils.isEmpty(mUserInfoVO.getBuyerAccountId());
        }

        /**
         * `leave` is true when `pickMoney` is positive. Belong packets colour the amount `c_vip`
         * and others `c_dark`. With nothing left, both the withdraw button and the hint block
         * hide.
         */
        private void updateWithdrawUI(boolean leave) {
            if (mDetailVO.isBelongType()) {
                moneyTv.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_vip));
                moneyUnitTv.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_vip));
            } else {
                moneyTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
                moneyUnitTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
            }
            if (!leave) {
                withdrawTv.setVisibility(View.GONE);
                hintLayout.setVisibility(View.GONE);
            } else {
                hintLayout.setVisibility(View.VISIBLE);
                // When `getIsDup` is true and `moneyIntoAccount` is false, the amount is greyed
                // and the no-bind hint shows the return message. The bind button appears only if
                // no account is bound.
                if (mDetailVO.getIsDup() && !mDetailVO.moneyIntoAccount()) {
                    hasBindHint1Tv.setVisibility(View.GONE);
                    hasBindHint2Tv.setVisibility(View.GONE);
                    noBindHintTv.setVisibility(View.VISIBLE);
                    noBindHelpFi.setVisibility(View.VISIBLE);
                    moneyTv.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
                    moneyUnitTv.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
                    noBindHintTv.setText(mContext.getString(R.string.packet_unbind_back));
                    if (bindAli()) {
                        withdrawTv.setVisibility(View.GONE);
                    } else {
                        withdrawTv.setVisibility(View.VISIBLE);
                        withdrawTv.setText(mContext.getString(R.string.packet_bind_2));
                    }
                } else {
                    // A bound account or money already in the account shows both has-bind hints
                    // and hides the no-bind hint, help icon and button.
                    if (bindAli() || mDetailVO.moneyIntoAccount() ) {
                        hasBindHint1Tv.setVisibility(View.VISIBLE);
                        hasBindHint2Tv.setVisibility(View.VISIBLE);
                        noBindHintTv.setVisibility(View.GONE);
                        noBindHelpFi.setVisibility(View.GONE);
                        withdrawTv.setVisibility(View.GONE);
                    } else {
                        hasBindHint1Tv.setVisibility(View.GONE);
                        hasBindHint2Tv.setVisibility(View.GONE);
                        noBindHintTv.setVisibility(View.VISIBLE);
                        noBindHelpFi.setVisibility(View.VISIBLE);
                        withdrawTv.setVisibility(View.VISIBLE);
                        // `getDupTime` is split as milliseconds into whole hours and leftover
                        // minutes.
                        long leaveTime = mDetailVO.getDupTime();
                        // remaining time in milliseconds split into hours and minutes
                        long hour = leaveTime / 3600000L;
                        // Example: 5,430,000 ms gives hour 1 and min = 1,830,000 / 60,000 = 30
                        // (the fraction is truncated).
                        long min = (leaveTime % 3600000L) / 60000L;
                        // Under an hour only minutes are shown, raised to at least 1, so 45,000 ms
                        // reads as 1 minute rather than 0.
                        if (hour > 0) {
                            noBindHintTv.setText(mContext.getString(R.string.packet_unbind_left_time, hour, min));
                        } else {
                            noBindHintTv.setText(mContext.getString(R.string.packet_unbind_left_time_2, min <= 0 ? 1L : min));
                        }
                        withdrawTv.setText(mContext.getString(R.string.packet_bind));
                    }
                }
            }
        }

        /**
         * Uses the belong background and a white avatar stroke, and hides the location row. Shows
         * `eachMoney` as the amount with a per-person unit, while the withdraw state still follows
         * `pickMoney`.
         */
        private void belongUI() {
            topIv.setBackgroundResource(R.drawable.redpacket_belong_detail_bg);
            avatarView.setStrokeColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_white));

            RedUserVO vo = mDetailVO.getFromUser();
            // With no sender, the avatar and name are left as they were.
            if (vo != null) {
                avatarView.setAvatar(vo.getName(), vo.getUid());
                nameTv.setText(mContext.getString(R.string.red_packet_belong_who, vo.getName()));
            }
            wishTv.setText(mDetailVO.getContent());

            positionLayout.setVisibility(View.GONE);
            long leave = mDetailVO.pickMoney();
            long totalMoney = mDetailVO.eachMoney();
            moneyTv.setVisibility(View.VISIBLE);
            moneyUnitTv.setVisibility(View.VISIBLE);
            moneyTv.setText(RedPacketUtil.formatMoney(totalMoney));
            moneyUnitTv.setText(mContext.getString(R.string.yuan_for_each));
            updateWithdrawUI(leave > 0);
            statusTv.setVisibility(View.VISIBLE);
            // The status takes only the total count; an overdue packet gets the overdue text
            // prepended.
            String text = mContext.getString(R.string.red_packet_send_belong_status,
                    mDetailVO.getTotalNum());
            // 是否过期
            if (mDetailVO.showOverdue()) {
                text = mContext.getString(R.string.red_packet_single_overdue_1) + text;
            }
            statusTv.setText(text);
        }

        /**
         * Normal background with a `c_vip` stroke. The location row shows the poi only when
         * `getRplInfo` is non-null and is tappable through the constructor's listener.
         */
        private void locationUI() {
            topIv.setBackgroundResource(R.drawable.redpacket_normal_detail_bg);
            avatarView.setStrokeColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_vip));

            RedUserVO vo = mDetailVO.getFromUser();
            if (vo != null) {
                avatarView.setAvatar(vo.getName(), vo.getUid());
                nameTv.setText(mContext.getString(R.string.red_packet_belong_who, vo.getName()));
            }
            wishTv.setText(mDetailVO.getContent());

            RedPacketLocationVO locationVO = mDetailVO.getRplInfo();
            if (locationVO != null) {
                positionTv.setText(locationVO.getPoi());
                positionLayout.setVisibility(View.VISIBLE);
            } else {
                positionLayout.setVisibility(View.GONE);
            }


            long leave = mDetailVO.pickMoney();
            long totalMoney = mDetailVO.eachMoney();
            moneyTv.setVisibility(View.VISIBLE);
            moneyUnitTv.setVisibility(View.VISIBLE);
            moneyTv.setText(RedPacketUtil.formatMoney(totalMoney));
            moneyUnitTv.setText(mContext.getString(R.string.yuan));
            updateWithdrawUI(leave > 0);
            statusTv.setVisibility(View.VISIBLE);
            String text;
            // The sender sees opened and total counts plus the `eachMoney` amount; others see only
            // the two counts.
            if (mDetailVO.fromMe()) {
                text = mContext.getString(R.string.red_packet_send_location_status,
                        mDetailVO.getOpenNum(), mDetailVO.getTotalNum(), RedPacketUtil.formatMoney(totalMoney));
            } else {
                text = mContext.getString(R.string.red_packet_send_status_1,
                        mDetailVO.getOpenNum(), mDetailVO.getTotalNum());
            }
            // 是否过期
            if (mDetailVO.showOverdue()) {
                text = mContext.getString(R.string.red_packet_single_overdue_1) + text;
            }
            statusTv.setText(text);
        }

        /**
         * The amount shown is what this user picked. When that is 0, the amount and button hide
         * here, and `updateWithdrawUI` with false then hides the button and hint block again.
         */
        private void singleUI() {
            topIv.setBackgroundResource(R.drawable.redpacket_normal_detail_bg);

            avatarView.setStrokeColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_vip));

            RedUserVO vo = mDetailVO.getFromUser();
            if (vo != null) {
                avatarView.setAvatar(vo.getName(), vo.getUid());
                nameTv.setText(mContext.getString(R.string.red_packet_belong_who, vo.getName()));
            }
            wishTv.setText(mDetailVO.getContent());

            positionLayout.setVisibility(View.GONE);
            long leave = mDetailVO.pickMoney();
            if (leave > 0) {
                moneyTv.setVisibility(View.VISIBLE);
                moneyUnitTv.setVisibility(View.VISIBLE);
                moneyTv.setText(RedPacketUtil.formatMoney(leave));
                moneyUnitTv.setText(mContext.getString(R.string.yuan));
            } else {
                moneyTv.setVisibility(View.GONE);
                moneyUnitTv.setVisibility(View.GONE);
                withdrawTv.setVisibility(View.GONE);
            }
            updateWithdrawUI(leave > 0);
            // Only the sender gets a status line. The overdue check wins over the unopened check,
            // which wins over the default hint; each shows the total money.
            if (mDetailVO.fromMe()) {
                statusTv.setVisibility(View.VISIBLE);
                if (mDetailVO.showOverdue()) {
                    statusTv.setText(mContext.getString(R.string.red_packet_single_overdue,
                            RedPacketUtil.formatMoney(mDetailVO.getTotalMoney())));
                } else if (mDetailVO.nobodyOpen()) {
                    statusTv.setText(mContext.getString(R.string.red_packet_wait,
                            RedPacketUtil.formatMoney(mDetailVO.getTotalMoney())));
                } else {
                    statusTv.setText(mContext.getString(R.string.red_packet_single_hint,
                            RedPacketUtil.formatMoney(mDetailVO.getTotalMoney())));
                }
            } else {
                statusTv.setVisibility(View.GONE);
            }
        }

        /**
         * Same header setup as single, but every viewer gets a status line, and the amount hides
         * without touching the button here.
         */
        private void luckyUI() {
            topIv.setBackgroundResource(R.drawable.redpacket_normal_detail_bg);
            avatarView.setStrokeColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_vip));

            RedUserVO vo = mDetailVO.getFromUser();
            if (vo != null) {
                avatarView.setAvatar(vo.getName(), vo.getUid());
                nameTv.setText(mContext.getString(R.string.red_packet_belong_who, vo.getName()));
            }
            wishTv.setText(mDetailVO.getContent());

            positionLayout.setVisibility(View.GONE);
            long leave = mDetailVO.pickMoney();
            if (leave > 0) {
                moneyTv.setVisibility(View.VISIBLE);
                moneyUnitTv.setVisibility(View.VISIBLE);
                moneyTv.setText(RedPacketUtil.formatMoney(leave));
                moneyUnitTv.setText(mContext.getString(R.string.yuan));
            } else {
                moneyTv.setVisibility(View.GONE);
                moneyUnitTv.setVisibility(View.GONE);
            }
            updateWithdrawUI(leave > 0);
            statusTv.setVisibility(View.VISIBLE);
            String text;
            // The sender's status carries opened count, total count, opened money and total money
            // in that order; others see only the counts.
            if (mDetailVO.fromMe()) {
                text = mContext.getString(R.string.red_packet_send_status,
                        mDetailVO.getOpenNum(), mDetailVO.getTotalNum(),
                        RedPacketUtil.formatMoney(mDetailVO.getOpenMoney()),
                        RedPacketUtil.formatMoney(mDetailVO.getTotalMoney()));
            } else {
                text = mContext.getString(R.string.red_packet_send_status_1,
                        mDetailVO.getOpenNum(), mDetailVO.getTotalNum());
            }
            // 是否过期
            if (mDetailVO.showOverdue()) {
                text = mContext.getString(R.string.red_packet_single_overdue_1) + text;
            }
            statusTv.setText(text);
        }
    }

    /**
     * One row per sub-packet: who claimed it, when, how much, and a best-luck marker.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;
        @BindView(com.belrebex.hwm.R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.desc_fi)
        FontIcon descFi;
        @BindView(R.id.desc_tv)
        TextView descTv;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fields are only set, never cleared, when the user is null, so a recycled row keeps its
         * previous avatar and name in that case.
         */
        public void bindValue(SubRedPacketDetailVO vo) {
            RedUserVO user = vo.getUser();
            if (user != null) {
                avatarView.setAvatar(user.getName(), user.getUid());
                titleTv.setText(user.getName());
            }
            // A positive open time marks the sub-packet as claimed, showing the time to the second
            // and the amount. Otherwise the time hides and the not-claimed text shows.
            if (vo.getOpenTime() > 0) {
                timeTv.setVisibility(View.VISIBLE);
                timeTv.setText(TimeUtils.formatToSecond(vo.getOpenTime()));
                moneyTv.setText(mContext.getString(R.string.red_packet_money_2,
                        RedPacketUtil.formatMoney(vo.getMoney())));
            } else {
                timeTv.setVisibility(View.GONE);
                moneyTv.setText(mContext.getString(R.string.red_packet_no_pull_down));
            }
            // The marker shows only on the best sub-packet and only once all are opened: with a
            // total of 5 and 4 opened it stays hidden.
            if (vo.getIsBest() && mDetailVO.getTotalNum() == mDetailVO.getOpenNum()) {
                descFi.setVisibility(View.VISIBLE);
                descTv.setVisibility(View.VISIBLE);
            } else {
                descFi.setVisibility(View.GONE);
                descTv.setVisibility(View.GONE);
            }
        }
    }
}
