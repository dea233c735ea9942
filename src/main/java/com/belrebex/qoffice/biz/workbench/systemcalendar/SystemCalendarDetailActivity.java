/*
 * Loads a calendar event asynchronously by the id carried in the intent, then fills the title,
 * time, location and description views from the result. A failed load only shows a toast, so the
 * views keep whatever the layout gives them. The subscription sits in a CompositeDisposable that
 * onDestroy clears, which stops a late result from reaching a destroyed activity.
 */
package com.belrebex.qoffice.biz.workbench.systemcalendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.workbench.data.SystemCalendarManager;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.systemcalendar.SystemCalendarVo;
import com.belrebex.uban.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows an event of the device calendar, read again by its event id (the bid of the workbench
 * item).
 */
public class SystemCalendarDetailActivity extends SwipeBackActivity {
    private final CompositeDisposable mSubscription = new CompositeDisposable();

    public static void startActivity(Context context, WorkbenchDetailVo vo) {
        Intent intent = new Intent(context, SystemCalendarDetailActivity.class);
        intent.putExtra("eventId", vo.getBid());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_calendar_detail);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(R.string.remind_system_calendar);
        // A missing extra yields 0, which is passed to the lookup like any other id.
        long eventId = getIntent().getLongExtra("eventId", 0);
        mSubscription.add(SystemCalendarManager.getInstance().getDetail(eventId)
                .compose(TransformUtils.schedule())
                .subscribe(this::show, e -> showToast(getString(R.string.calendar_no))));
    }

    private void show(SystemCalendarVo vo) {
        ((TextView) findViewById(R.id.content_tv)).setText(vo.getTitle());
        String time;
        // All-day events show only the start date followed by a full-day label. Timed events show
        // "start - end", or just the start when the end time is zero or negative.
        if (vo.getAllDay()) {
            time = TimeUtils.formatSimpleDateDay2(vo.getStartTime()) + " " + getString(R.string.workbench_full_day);
        } else if (vo.getEndTime() > 0) {
            time = TimeUtils.formatSimpleDate2(vo.getStartTime()) + " - " + TimeUtils.formatSimpleDate2(vo.getEndTime());
        } else {
            time = TimeUtils.formatSimpleDate2(vo.getStartTime());
        }
        ((TextView) findViewById(R.id.time_tv)).setText(time);
        TextView addressTv = findViewById(R.id.address_tv);
        // A null or empty location, and likewise a null or empty description, hides its row
        // instead of showing a label with nothing after it.
        if (TextUtils.isEmpty(vo.getLocation())) {
            addressTv.setVisibility(View.GONE);
        } else {
            addressTv.setText(getString(R.string.calendar_address_title, vo.getLocation()));
        }
        TextView descTv = findViewById(R.id.desc_tv);
        if (TextUtils.isEmpty(vo.getDescription())) {
            descTv.setVisibility(View.GONE);
        } else {
            descTv.setText(getString(R.string.calendar_desc_content, vo.getDescription()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSubscription.clear();
    }
}
