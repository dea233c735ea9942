/*
 * Shows the workbench travel list, one row per WorkBenchTypeItemVO, choosing each row's layout
 * from the item's getType() value. Types 1–3 are hotel, air and train trips; 0 is the empty state;
 * 4 is a booking entry; 5 is the history header; 6 and 7 are footers; 8 is a month without trips.
 * onCreateViewHolder builds a holder for the type. onBindViewHolder passes the item only to the
 * hotel, air, train and month-no-data holders; the other rows stay static. Each trip holder keeps
 * its last bound travel VO in a field that its click handlers read. The two listeners given to the
 * constructor are called back for the previous-month footer and for the hotel map image.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.model.LatLng;
import com.jakewharton.rxbinding2.view.RxView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.model.main.AirTravelVO;
import com.belrebex.qoffice.biz.workbench.model.main.HotelTravelVO;
import com.belrebex.qoffice.biz.workbench.model.main.TrainTravelVO;
import com.belrebex.qoffice.biz.workbench.model.main.TravelVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;
import com.belrebex.qoffice.biz.workbench.travel.TravelHistoryListActivity;
import com.belrebex.uban.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TravelListAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, resolve strings and colors, and start the activities opened by the
     * click handlers.
     */
    private Activity mContext;
    /**
     * The caller's list is kept as given; it is not copied, so the caller changes it and then
     * notifies the adapter.
     */
    private List<WorkBenchTypeItemVO> mList;
    /**
     * Called only by the previous-month footer, with previousMonthLayout as the view argument; it
     * may be null.
     */
    private View.OnClickListener onClickListener;
    /**
     * Called only from the hotel row's map image, with rightAddressView as the view argument; that
     * view's tag holds the parsed LatLng.
     */
    private View.OnClickListener onAddressListener;

    public TravelListAdapter(Activity context, List<WorkBenchTypeItemVO> meetListVOList, View.OnClickListener onClickListener, View.OnClickListener onAddressListener) {
        this.mContext = context;
        this.mList = meetListVOList;
        this.onClickListener = onClickListener;
        this.onAddressListener = onAddressListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item's getType() must be one of the cases below; the default branch leaves no
        // holder.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case 5:
                viewHolder = new HeaderSeeHistoryViewHolder(layoutInflater.inflate(R.layout.item_meet_header_see_history, parent, false));
                break;
            case 0:
                // The empty state is built in code and fills the whole list area; its button opens
                // the travel order web page.
                StandardEmptyView emptyView = new StandardEmptyView(mContext);
                emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
                emptyView.setImageRes(R.drawable.travel_empty);
                emptyView.setTitle(com.belrebex.hwm.R.string.empty_travel_title);
                emptyView.setSubTitle(com.belrebex.hwm.R.string.empty_travel_subtitle);
                emptyView.setMainButton(com.belrebex.hwm.R.string.empty_travel_btn);
                emptyView.setMainButtonClickListener(v -> {
                    CommonWebViewActivity.startActivity(mContext, WbUtils.genTravelOrderRL());
                });
                viewHolder = new EmptyViewHolder(emptyView);
                break;
            case 1:
                viewHolder = new HotelContentViewHolder(layoutInflater.inflate(R.layout.item_travel_hotel, parent, false));
                break;
            case 2:
                viewHolder = new AirContentViewHolder(layoutInflater.inflate(R.layout.item_travel_air, parent, false));
                break;
            case 3:
                // Train rows reuse the air row layout, which is why TrainContentViewHolder binds
                // the same ids as AirContentViewHolder.
                viewHolder = new TrainContentViewHolder(layoutInflater.inflate(R.layout.item_travel_air, parent, false));
                break;
            case 4:
                viewHolder = new BookContentViewHolder(layoutInflater.inflate(R.layout.item_travel_book, parent, false));
                break;
            case 6:
                viewHolder = new FooterShowHalfYearViewHolder(layoutInflater.inflate(R.layout.item_meet_footer_show_half_year, parent, false));
                break;
            case 7:
                viewHolder = new FooterSeePreviousMonthViewHolder(layoutInflater.inflate(R.layout.item_meet_footer_see_previous_month, parent, false));
                break;
            case 8:
                viewHolder = new MonthNoDataViewHolder(layoutInflater.inflate(R.layout.item_meet_list_month_no_data, parent, false));
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header, footer, booking and empty holders take no data, so they are not listed here.
        WorkBenchTypeItemVO workBenchTypeItemVO = mList.get(position);
        if (holder instanceof HotelContentViewHolder) {
            HotelContentViewHolder contentViewHolder = (HotelContentViewHolder) holder;
            contentViewHolder.bindValue(workBenchTypeItemVO);
        } else if (holder instanceof AirContentViewHolder) {
            AirContentViewHolder contentViewHolder = (AirContentViewHolder) holder;
            contentViewHolder.bindValue(workBenchTypeItemVO);
        } else if (holder instanceof TrainContentViewHolder) {
            TrainContentViewHolder contentViewHolder = (TrainContentViewHolder) holder;
            contentViewHolder.bindValue(workBenchTypeItemVO);
        } else if (holder instanceof MonthNoDataViewHolder) {
            MonthNoDataViewHolder monthNoDataViewHolder = (MonthNoDataViewHolder) holder;
            monthNoDataViewHolder.bindValue(workBenchTypeItemVO);
        }
    }

    /****
     * 返回RecyclerView的Item个数
     */
    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so getItemViewType and onBindViewHolder are never
        // reached for it.
        return CollectionsUtil.isNotEmpty(mList) ? mList.size() : 0;
    }

    /**
     * 根据position返回Item的类型
     */
    @Override
    public int getItemViewType(int position) {
        // The item's type is used directly as the view type that onCreateViewHolder switches on.
        return mList.get(position).getType();
    }

    /**
     * 空Holder
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        private EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 查看历史Holder
     */
    class HeaderSeeHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.see_history_layout)
        LinearLayout seeHistoryLayout;

        private HeaderSeeHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The debouncing listener filters rapid repeat taps, so the history screen opens once
            // per burst.
            seeHistoryLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    TravelHistoryListActivity.startActivity(mContext);
                }
            });
        }
    }

    /**
     * 底部Holder 可查看往前一个月
     */
    class FooterSeePreviousMonthViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.previous_month_layout)
        LinearLayout previousMonthLayout;

        private FooterSeePreviousMonthViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // throttleFirst passes the first tap and drops any others within the next 1000 ms. For
            // example, taps at 0, 400 and 1200 ms deliver only those at 0 and 1200. The listener
            // is read at each tap, so a null listener simply ignores it.
            RxView.clicks(previousMonthLayout)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {
                        if (getOuterAdapter().onClickListener != null) {
                            getOuterAdapter().onClickListener.onClick(previousMonthLayout);
                        }
                    });
        }

        /**
         * Gives the holder the enclosing adapter, whose context and listeners it reads at click
         * time.
         */
        private TravelListAdapter getOuterAdapter() {
            return TravelListAdapter.this;
        }
    }

    /**
     * 底部footerholder
     */
    class FooterShowHalfYearViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;

        FooterShowHalfYearViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The title is set once when the holder is created; this row is never rebound with
            // item data.
            titleTv.setText(R.string.meet_month_show_three_month);
        }
    }

    class BookContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.head_title_tv)
        TextView headTitleTv;
        @BindView(R.id.book_layout)
        RelativeLayout bookLayout;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.book_tv)
        CustomizedButton bookTv;

        private BookContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One handler serves both the whole booking layout and its button; either opens the
            // travel order web page.
            CommonUtils.setOnClickListener(bookLayout, bookTv, v -> {
                CommonWebViewActivity.startActivity(getOuterAdapter().mContext, WbUtils.genTravelOrderRL());
            });
        }

        private TravelListAdapter getOuterAdapter() {
            return TravelListAdapter.this;
        }
    }

    class MonthNoDataViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.hwm.R.id.time_tv)
        TextView timeTv;
        @BindView(com.belrebex.hwm.R.id.content_tv)
        TextView contentTv;

        private MonthNoDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindValue(WorkBenchTypeItemVO itemVO) {
            // Stores the item on the row view; nothing in this adapter reads the tag back.
            itemView.setTag(itemVO);

            // Shows only the month and day of the item's time, beside a fixed "no trips this
            // month" text.
            timeTv.setText(TimeUtils.formatOnlyMonthDay(itemVO.getTime()));
            contentTv.setText(R.string.travel_month_no_history);
        }
    }

    class HotelContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.title_icon_view)
        AvatarImageView titleIconView;
        @BindView(R.id.city_tv)
        TextView cityTv;
        @BindView(com.belrebex.hwm.R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.hotel_layout)
        RelativeLayout hotelLayout;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.call_fi)
        FontIcon callFi;
        @BindView(R.id.call_tv)
        TextView callTv;
        @BindView(R.id.right_address_view)
        AvatarImageView rightAddressView;
        @BindView(com.belrebex.hwm.R.id.line_view)
        View lineView;
        @BindView(R.id.car_icon_view)
        AvatarImageView carIconView;
        @BindView(R.id.car_title_tv)
        TextView carTitleTv;
        @BindView(R.id.car_layout)
        LinearLayout carLayout;

        /**
         * Last bound hotel trip; null when the item has no detail. The click handlers below read
         * it when a tap happens, not when they are registered.
         */
        private HotelTravelVO hotelTravelVO;

        private HotelContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The handlers are registered once per holder. Because they read the field at tap
            // time, a recycled holder acts on whichever item was bound last.
            CommonUtils.setOnClickListener(hotelLayout, v -> {
                getOuterAdapter().jumpTravelDetail(hotelTravelVO);
            });
            CommonUtils.setOnClickListener(callFi, callTv, view -> {
                // With no phone number the tap does nothing. Otherwise a dialog shows the number
                // and the call starts only after the user confirms.
                if (TextUtils.isEmpty(hotelTravelVO.getHotelPhone())) return;
                ShowDialogUtil.showDialogWithCustomButton(getOuterAdapter().mContext, hotelTravelVO.getHotelPhone(), "呼叫", () -> {
                    AppCommonUtils.doAPhoneCall(getOuterAdapter().mContext, hotelTravelVO.getHotelPhone());
                });
            });
            CommonUtils.setOnClickListener(carLayout, v -> {
                CommonRedirectActivity.startActivity(getOuterAdapter().mContext, hotelTravelVO.getCarAction());
            });
            CommonUtils.setOnClickListener(rightAddressView, v -> {
                try {
                    // Either coordinate missing means no map action, and no listener is called.
                    if (TextUtils.isEmpty(hotelTravelVO.getLatitude()) || TextUtils.isEmpty(hotelTravelVO.getLongitude()))
                        return;
                    if (getOuterAdapter().onAddressListener != null) {
                        // The coordinates arrive as strings. Text that does not parse throws, and
                        // the empty catch turns that into a no-op. For example, "31.2" and "121.4"
                        // become LatLng(31.2, 121.4).
                        double lat = Double.valueOf(hotelTravelVO.getLatitude());
                        double log = Double.valueOf(hotelTravelVO.getLongitude());
                        LatLng ll = new LatLng(lat, log);
                        // The LatLng travels to the listener as the view's tag, so the listener
                        // must read it from the view it receives.
                        rightAddressView.setTag(ll);
                        getOuterAdapter().onAddressListener.onClick(rightAddressView);
                    }
                } catch (Exception ex) {

                }
            });
        }

        private TravelListAdapter getOuterAdapter() {
            return TravelListAdapter.this;
        }

        private void bindValue(WorkBenchTypeItemVO itemVO) {
            // A row without detail or travel data stays in the list but is hidden with GONE. Its
            // VO is cleared so that later taps do not act on the previous item.
            if (itemVO.getDetail() == null || itemVO.getDetail().getTravelVO() == null) {
                hotelTravelVO = null;
                itemView.setVisibility(View.GONE);
                return;
            }
            // Visibility is reset on every bind, because a recycled holder may have been hidden
            // for an earlier item.
            itemView.setVisibility(View.VISIBLE);
            // Type 1 items must carry a HotelTravelVO; any other subtype makes this cast throw
            // ClassCastException.
            hotelTravelVO = (HotelTravelVO) itemVO.getDetail().getTravelVO();
            cityTv.setText(hotelTravelVO.getCity());
            // The header date comes from the item detail's start time, while the description below
            // uses the hotel VO's own start and end times.
            startTimeTv.setText(TimeUtil2.getDateAndWeekDay(itemVO.getDetail().getStartTime()));
            titleIconView.setAvatarUrl(hotelTravelVO.getIcon());
            titleTv.setText(hotelTravelVO.getTitle());
            addressTv.setText(hotelTravelVO.getHotelName());
            // Fills a string resource with two dates, the formatted stay start and end, as its
            // arguments.
            descTv.setText(mContext.getString(com.belrebex.hwm.R.string.workbench_travel_hotel_time, TimeUtils.formatSimpleDateDay2(hotelTravelVO.getStartTime()), TimeUtils.formatSimpleDateDay2(hotelTravelVO.getEndTime())));
            rightAddressView.setAvatarUrl(hotelTravelVO.getImage());
            carIconView.setAvatarUrl(hotelTravelVO.getCarIcon());
            carTitleTv.setText(hotelTravelVO.getCarTitle());
        }
    }

    /**
     * Opens the trip's action only when the trip has no creator id or the creator is the logged-in
     * user. For example, creator "A" seen by user "B" does nothing. The air and train rows share
     * this check.
     */
    private void jumpTravelDetail(TravelVO vo) {
        if (TextUtils.isEmpty(vo.getCreatorId()) || StringUtils.equals(vo.getCreatorId(), AccountManager.getInstance().getUserId())) {
            CommonRedirectActivity.startActivity(mContext, vo.getOnclickAction());
        }
    }

    class AirContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.title_icon_view)
        AvatarImageView titleIconView;
        @BindView(R.id.city_tv)
        TextView cityTv;
        @BindView(com.belrebex.hwm.R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.air_layout)
        RelativeLayout airLayout;
        @BindView(R.id.car_icon_view)
        AvatarImageView carIconView;
        @BindView(R.id.car_title_tv)
        TextView carTitleTv;
        @BindView(R.id.car_layout)
        LinearLayout carLayout;
        @BindView(R.id.ticket_layout)
        RelativeLayout ticketLayout;
        @BindView(R.id.from_time_tv)
        TextView fromTimeTv;
        @BindView(R.id.to_time_tv)
        TextView toTimeTv;
        @BindView(R.id.from_station_tv)
        TextView fromStationTv;
        @BindView(R.id.to_station_tv)
        TextView toStationTv;
        @BindView(R.id.during_tv)
        TextView duringTv;
        @BindView(R.id.number_tv)
        TextView numberTv;

        /**
         * Last bound flight, read by the click handlers at tap time and cleared when the item has
         * no detail.
         */
        private AirTravelVO airTravelVO;

        private AirContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            CommonUtils.setOnClickListener(airLayout, v -> {
                getOuterAdapter().jumpTravelDetail(airTravelVO);
            });
            CommonUtils.setOnClickListener(carLayout, v -> {
                // The car action is read from the current VO, so it always follows the most recent
                // bind.
                CommonRedirectActivity.startActivity(getOuterAdapter().mContext, airTravelVO.getCarAction());
            });
        }

        private TravelListAdapter getOuterAdapter() {
            return TravelListAdapter.this;
        }

        private void bindValue(WorkBenchTypeItemVO itemVO) {
            // Same handling as the hotel row: a missing detail hides the row and clears the VO.
            if (itemVO.getDetail() == null || itemVO.getDetail().getTravelVO() == null) {
                airTravelVO = null;
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            // Type 2 items must carry an AirTravelVO for this cast to succeed.
            airTravelVO = (AirTravelVO) itemVO.getDetail().getTravelVO();
            // Joins the two cities with " - ", for example fromCity "Shanghai" and toCity
            // "Beijing" give "Shanghai - Beijing".
            cityTv.setText(String.format("%s - %s", airTravelVO.getFromCity(), airTravelVO.getToCity()));
            // Unlike the hotel row, the header date uses the flight's own start time.
            startTimeTv.setText(TimeUtil2.getDateAndWeekDay(airTravelVO.getStartTime()));
            titleIconView.setAvatarUrl(airTravelVO.getIcon());
            titleTv.setText(airTravelVO.getTitle());
            // Violet marks flights; trains use blue on the same shared layout, so the color tells
            // the two apart.
            ticketLayout.setBackgroundColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_violet));
            // Station and terminal are joined with a single space, for example "Hongqiao T2".
            fromStationTv.setText(String.format("%s %s", airTravelVO.getFromStation(), airTravelVO.getFromTerminal()));
            fromTimeTv.setText(TimeUtils.getHourAndMin(airTravelVO.getStartTime()));
            toStationTv.setText(String.format("%s %s", airTravelVO.getToStation(), airTravelVO.getToTerminal()));
            toTimeTv.setText(TimeUtils.getHourAndMin(airTravelVO.getEndTime()));
            // The duration text is derived from the same start and end times shown on either side
            // of it.
            duringTv.setText(TimeUtils.length(airTravelVO.getStartTime(), airTravelVO.getEndTime()));
            // The flight number is always shown for air rows, and visibility is set explicitly on
            // every bind.
            numberTv.setVisibility(View.VISIBLE);
            numberTv.setText(airTravelVO.getAirNumber());
            carIconView.setAvatarUrl(airTravelVO.getCarIcon());
            carTitleTv.setText(airTravelVO.getCarTitle());
        }
    }

    class TrainContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.title_icon_view)
        AvatarImageView titleIconView;
        @BindView(R.id.city_tv)
        TextView cityTv;
        @BindView(com.belrebex.hwm.R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.air_layout)
        RelativeLayout airLayout;
        @BindView(R.id.car_icon_view)
        AvatarImageView carIconView;
        @BindView(R.id.car_title_tv)
        TextView carTitleTv;
        @BindView(R.id.car_layout)
        LinearLayout carLayout;
        @BindView(R.id.ticket_layout)
        RelativeLayout ticketLayout;
        @BindView(R.id.from_time_tv)
        TextView fromTimeTv;
        @BindView(R.id.to_time_tv)
        TextView toTimeTv;
        @BindView(R.id.from_station_tv)
        TextView fromStationTv;
        @BindView(R.id.to_station_tv)
        TextView toStationTv;
        @BindView(R.id.during_tv)
        TextView duringTv;
        @BindView(R.id.number_tv)
        TextView numberTv;

        /**
         * Last bound train trip, read by the click handlers at tap time and cleared when the item
         * has no detail.
         */
        private TrainTravelVO trainTravelVO;

        private TrainContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            CommonUtils.setOnClickListener(airLayout, v -> {
                getOuterAdapter().jumpTravelDetail(trainTravelVO);
            });
            CommonUtils.setOnClickListener(carLayout, v -> {
                CommonRedirectActivity.startActivity(getOuterAdapter().mContext, trainTravelVO.getCarAction());
            });
        }

        private TravelListAdapter getOuterAdapter() {
            return TravelListAdapter.this;
        }

        private void bindValue(WorkBenchTypeItemVO itemVO) {
            if (itemVO.getDetail() == null || itemVO.getDetail().getTravelVO() == null) {
                trainTravelVO = null;
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            // Type 3 items must carry a TrainTravelVO for this cast to succeed.
            trainTravelVO = (TrainTravelVO) itemVO.getDetail().getTravelVO();
            cityTv.setText(String.format("%s - %s", trainTravelVO.getFromCity(), trainTravelVO.getToCity()));
            startTimeTv.setText(TimeUtil2.getDateAndWeekDay(trainTravelVO.getStartTime()));
            titleIconView.setAvatarUrl(trainTravelVO.getIcon());
            titleTv.setText(trainTravelVO.getTitle());
            // Blue marks trains on the layout shared with flights.
            ticketLayout.setBackgroundColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_blue));
            // Train stations are shown without a terminal, unlike flights.
            fromStationTv.setText(trainTravelVO.getFromStation());
            fromTimeTv.setText(TimeUtils.getHourAndMin(trainTravelVO.getStartTime()));
            toStationTv.setText(trainTravelVO.getToStation());
            toTimeTv.setText(TimeUtils.getHourAndMin(trainTravelVO.getEndTime()));
            duringTv.setText(TimeUtils.length(trainTravelVO.getStartTime(), trainTravelVO.getEndTime()));
            numberTv.setVisibility(View.VISIBLE);
            // Shows the train number in the slot that air rows use for the flight number.
            numberTv.setText(trainTravelVO.getTrainNumber());
            carIconView.setAvatarUrl(trainTravelVO.getCarIcon());
            carTitleTv.setText(trainTravelVO.getCarTitle());
        }
    }
}
