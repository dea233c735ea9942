/*
 * Shows a single year wheel that keeps the chosen year in mYear and, on confirm, reports the start
 * of January 1 of that year to an ITimePicker listener. Construction inflates the layout, finds
 * the views by id, attaches debounced click listeners for confirm and cancel, seeds mYear from a
 * Calendar or the current time, and fills the wheel. Setters and setTime change mYear and rebuild
 * the year list around it.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.component.util.time.TimeUtils;

import java.util.Calendar;
import java.util.List;

public class yyyyPicker extends RelativeLayout implements PickerView.onSelectListener {

    private int mYear;

    private List<String> mYearList;

    private Context mContext;

    private ITimePicker mPickerListener;

    View bgView;
    PickerView yearPickview;
    LinearLayout dialogContent;
    TextView confirmTv;
    TextView btnCancel;

    RelativeLayout layout_2;

    public yyyyPicker(Context context) {
        super(context);
        this.mContext = context;
        initViews(null);
    }

    public yyyyPicker(Context context, Calendar calendar) {
        super(context);
        this.mContext = context;
        initViews(calendar);
    }

    public yyyyPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews(null);
    }

    public yyyyPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews(null);
    }

    /**
     * Views are looked up by hand here, so the confirm and cancel listeners can be attached only
     * after these finds have run.
     */
    private void initViews(Calendar calendar) {
        View view = inflate(mContext, R.layout.year_picker, this);
        bgView = view.findViewById(R.id.bg_view);
        yearPickview = view.findViewById(R.id.year_pickview);
        dialogContent = view.findViewById(R.id.dialog_content);
        confirmTv = view.findViewById(R.id.confirm_tv);
        btnCancel = view.findViewById(R.id.btnCancel);
        layout_2 = view.findViewById(R.id.layout);

        confirmTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(mPickerListener != null) {
                    // Month 0 and day 1 with hour and minute 0 give the first moment of the chosen
                    // year; nothing is sent when no listener is set.
                    mPickerListener.onTimeSelectChanged(TimeUtils.getTimeInMillis(mYear, 0, 1, 0, 0));
                }
            }
        });

        btnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only hides the view; the listener is not called.
                setVisibility(GONE);
            }
        });

        if(calendar == null) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        mYear = calendar.get(Calendar.YEAR);

        yearPickview.setOnSelectListener(this);

        initPickView();
    }

    /**
     * Unlike the date picker there are no year bounds: the list is always built from mYear, and
     * then that year is selected.
     */
    private void initPickView() {
        mYearList = PickUtil.getYearList(mYear);

        yearPickview.setData(mYearList);
        yearPickview.setSelected(PickUtil.getSelectYear(mYear));
    }


    public void setPickerListener(ITimePicker mPickerListener) {
        this.mPickerListener = mPickerListener;
    }

    /**
     * A negative result from PickUtil.getYear leaves mYear unchanged; no title is refreshed here.
     */
    @Override
    public void onSelect(PickerView view, int id, String selectedString) {
        if (view.getId() == R.id.year_pickview) {
            int year = PickUtil.getYear(selectedString);
            if (year >= 0) {
                mYear = year;
            }
        }
    }

    /**
     * Only the year of the given milliseconds is kept; month and day are dropped.
     */
    public void setTime(long time) {
        Calendar calendar  = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        mYear = calendar.get(Calendar.YEAR);

        initPickView();
    }

    public void setTime(Calendar calendar) {
        mYear = calendar.get(Calendar.YEAR);
        initPickView();
    }

    public int getYear() {
        return mYear;
    }

    public void setYear(int year) {
        this.mYear = year;
        initPickView();
    }

    /**
     * Colors only the wheel line and the confirm text; an empty or unparseable string leaves both
     * unchanged, since the exception is caught before any color is set.
     */
    public void setMainColor(String colorString) {
        if (!TextUtils.isEmpty(colorString)) {
            try {
                int color = Color.parseColor(colorString);
                yearPickview.setLineColor(color);
                confirmTv.setTextColor(color);
            } catch (Exception e) {

            }
        }
    }
}
