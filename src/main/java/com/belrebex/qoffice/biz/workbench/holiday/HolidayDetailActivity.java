/*
 * Shows one holiday's detail screen: the launcher passes a holiday id in the intent, onCreate
 * hands it to HolidayDetailPresenter, and the presenter calls back onGetDetailSuccess, which
 * stores the HolidayVo and redraws through updateUI. The body stays hidden until a holiday with a
 * name arrives. Tapping the new-reminder text opens CreateOrEditNewRemindActivity with a time
 * derived from the holiday date; onDestroy tears down the presenter before releasing the view
 * bindings.
 */
package com.belrebex.qoffice.biz.workbench.holiday;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;

import java.util.Calendar;

public class HolidayDetailActivity extends SwipeBackActivity implements HolidayDetailView {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.date_month_tv)
    TextView dateMonthTv;
    @BindView(R.id.date_day_tv)
    TextView dateDayTv;
    @BindView(com.belrebex.base.R.id.weekday_tv)
    TextView weekdayTv;
    @BindView(com.belrebex.uban.R.id.holiday_name_tv)
    TextView holidayNameTv;
    @BindView(com.belrebex.uban.R.id.holiday_desc_tv)
    TextView holidayDescTv;
    @BindView(com.belrebex.uban.R.id.new_memo_tv)
    TextView newMemoTv;
    @BindView(com.belrebex.uban.R.id.body_scroll_view)
    CustomScrollView bodyScrollView;

    private HolidayDetailPresenter mPresenter;
    private Unbinder bind;
    private HolidayVo mHolidayVo;


    /**
     * The id travels under the "holidayId" extra, which onCreate reads back with -1 as its
     * default.
     */
    public static void startActivity(Context mContext, long holidayId) {
        Intent intent = new Intent(mContext, HolidayDetailActivity.class);
        intent.putExtra("holidayId", holidayId);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_holiday_detail);
        bind = ButterKnife.bind(this);
        mPresenter = new HolidayDetailPresenter(this);

        long holidayId = getIntent().getLongExtra("holidayId", -1);
        // A missing or negative id closes the screen without making any request.
        if (holidayId < 0) {
            finish();
        } else {
            titleTv.setText(R.string.holiday_title);
            // Hidden so empty views are not shown while the request is in flight.
            bodyScrollView.setVisibility(View.GONE);
            mPresenter.getHolidayDetail(holidayId);
        }
    }

    private void updateUI() {
        // A null result or one with an empty name keeps the body hidden, so only a named holiday
        // is ever displayed.
        if (mHolidayVo == null || TextUtils.isEmpty(mHolidayVo.getHolidayName())) {
            bodyScrollView.setVisibility(View.GONE);
        } else {
            bodyScrollView.setVisibility(View.VISIBLE);
            dateMonthTv.setText(TimeUtil2.getMonthWithToday(mHolidayVo.getHolidayTime()));
            dateDayTv.setText(TimeUtil2.getDayOfMonth(mHolidayVo.getHolidayTime()));
            weekdayTv.setText(TimeUtil2.getWeekDay(mHolidayVo.getHolidayTime()));
            if (!TextUtils.isEmpty(mHolidayVo.getHolidayName())) {
                holidayNameTv.setText(mHolidayVo.getHolidayName());
            }
            // The description row shows SmileUtils-processed text only when a description exists,
            // and is hidden otherwise so no blank row remains.
            if (!TextUtils.isEmpty(mHolidayVo.getHolidayDesc())) {
                holidayDescTv.setText(SmileUtils.getSmiledText(this, mHolidayVo.getHolidayDesc()));
                holidayDescTv.setVisibility(View.VISIBLE);
            } else {
                holidayDescTv.setVisibility(View.GONE);
            }
            // A new reminder is offered only until the holiday's day has ended; once the end of
            // that day is past, the entry point is hidden.
            if (TimeUtil2.isOverdueRealTime(TimeUtils.getDayEndTime(mHolidayVo.getHolidayTime()))) {
                newMemoTv.setVisibility(View.GONE);
            } else {
                newMemoTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter cleanup runs before unbinding so its subscription is disposed and its view
        // reference dropped before the bound views are cleared.
        mPresenter.onDestroy();
        bind.unbind();
    }

    @Override
    public void onGetDetailSuccess(HolidayVo holidayVo) {
        mHolidayVo = holidayVo;
        updateUI();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @OnClick(R.id.back)
    public void back() {
        hideKeyBoard();
        finish();
    }

    @OnClick(com.belrebex.uban.R.id.new_memo_tv)
    public void newMemo() {
        DataClick.onEvent(EventConstant.workbench_holidayreminder_detailpage_createreminder_click);
        long time = -1;
        // If the holiday falls today by the account's clock, time stays -1; otherwise it becomes
        // 09:00 on the holiday's date in the default time zone, keeping holidayTime's seconds and
        // milliseconds, e.g. a later holiday stamped 00:00:00.000 gives 09:00:00.000 that day.
        if (!TimeUtils.isInSameDay(AccountManager.getInstance().getNowTime(), mHolidayVo.getHolidayTime())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mHolidayVo.getHolidayTime());
            calendar.set(Calendar.HOUR_OF_DAY, 9);
            calendar.set(Calendar.MINUTE, 0);
            time = calendar.getTimeInMillis();
        }
        TeamRemindVo teamRemindVo = new TeamRemindVo();
        teamRemindVo.setRemindTime(time);
        CreateOrEditNewRemindActivity.startCreateActivity(this, teamRemindVo);
    }
}
