/*
 * A two-wheel picker: one wheel lists the dates of a year, the other a caller-supplied list of
 * strings. initViews inflates the layout, binds the views with ButterKnife, copies the list,
 * chooses a default string and loads both wheels. The year, month and day fields follow the date
 * wheel through onSelect, which also refreshes the title texts. When the selection wraps between
 * December and January, onSelect steps the year and reloads the wheel. confirm passes the stored
 * date with hour and minute zero, plus the selected string, to the OnConfirmListener.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.R;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateAndCustomPicker extends FrameLayout implements PickerView.onSelectListener {
    /**
     * The annotated fields are filled by ButterKnife.bind in initViews, after inflation.
     */
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.title_date_tv)
    TextView titleDateTv;
    @BindView(R.id.title_weekday_tv)
    TextView titleWeekdayTv;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.date_pickview)
    PickerView datePickview;
    @BindView(R.id.custom_pickview)
    PickerView customPickview;
    @BindView(R.id.dialog_content)
    LinearLayout dialogContent;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.layout)
    RelativeLayout layout_2;

    /**
     * Null until setPickerListener is called; confirm does nothing while it is null.
     */
    private OnConfirmListener mOnTimeSelectedListener;
    /**
     * year, month and day mirror the date wheel; month uses Calendar numbering, 0 for January to
     * 11 for December.
     */
    private int year;
    private int month;
    private int day;
    private Context mContext;
    /**
     * A private copy, so later changes to the caller's list do not reach the wheel.
     */
    private List<String> customList = new ArrayList<>();
    /**
     * Null when no string is given and the list is empty.
     */
    private String customSelected;

    public DateAndCustomPicker(Context context) {
        super(context);
        this.mContext = context;
        // Constructors without a calendar start at today's date with an empty custom list.
        initViews(null, null, null);
    }

    public DateAndCustomPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews(null, null, null);
    }

    public DateAndCustomPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews(null, null, null);
    }

    public DateAndCustomPicker(Context context, Calendar calendar, List<String> customList, String customSelected) {
        super(context);
        this.mContext = context;
        initViews(calendar, customList, customSelected);
    }

    private void initViews(Calendar calendar, List<String> customList, String customSelected) {
        // Inflation must come before binding, since bind looks the ids up in the inflated
        // children.
        inflate(mContext, R.layout.flex_custom_date_picker, this);
        ButterKnife.bind(this);
        if(calendar == null) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        if (!CollectionsUtil.isEmpty(customList)) {
            this.customList.addAll(customList);
        }
        this.customSelected = customSelected;
        // With no preselection the first string becomes the default, e.g. list [A, B] with null
        // selects A; a given string is kept even when it is not in the list.
        if (TextUtils.isEmpty(this.customSelected) && !CollectionsUtil.isEmpty(this.customList)) {
            this.customSelected = this.customList.get(0);
        }
        datePickview.setOnSelectListener(this);
        customPickview.setOnSelectListener(this);
        initPickView(calendar);
    }

    private void initPickView(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // The date list depends on the year, so it is rebuilt whenever the year changes.
        List<String> dateList = PickUtil.getDateList(year);
        datePickview.setData(dateList);
        datePickview.setSelected(PickUtil.getSelectDate(month, day));
        customPickview.setData(customList);
        customPickview.setSelected(customSelected);
    }

    @Override
    public void onSelect(PickerView view, int index, String text) {
        int id = view.getId();
        if (id == R.id.date_pickview) {
            if (!TextUtils.isEmpty(text)) {
                // Index 0 holds the 0-based month and index 1 the day of the selected row.
                int[] monDay = PickUtil.getMonDay(text);
                int tmpMon = month;
                month = monDay[0];
                day = monDay[1];
                // crossing the year boundary reloads the date list for the new year
                if (tmpMon == 11 && month == 0) {
                    // E.g. month goes from 11 to 0, so a year of N becomes N + 1 and the wheel
                    // reloads with that year's dates, reselecting the same month and day.
                    year = year + 1;
                    List<String> dateList = PickUtil.getDateList(year);
                    datePickview.setData(dateList);
                    datePickview.setSelected(PickUtil.getSelectDate(month, day));
                } else if (tmpMon == 0 && month == 11) {
                    // The reverse wrap, month 0 to 11, moves back one year.
                    year = year - 1;
                    List<String> dateList = PickUtil.getDateList(year);
                    datePickview.setData(dateList);
                    datePickview.setSelected(PickUtil.getSelectDate(month, day));
                }
                // The title texts change only here, so they stay as the layout set them until the
                // first date selection.
                titleDateTv.setText(PickUtil.getTimeTextWithChinese(year, month, day));
                titleWeekdayTv.setText(PickUtil.getWeekDay(year, month, day));
            }
        } else if (id == R.id.custom_pickview) {
            // Only records the string; nothing is reported until confirm.
            customSelected = text;
        }
    }

    @OnClick(R.id.confirm_tv)
    public void confirm(){
        if (mOnTimeSelectedListener != null) {
            // Hour and minute are passed as zero; only the date part comes from the wheel.
            long time = TimeUtils.getTimeInMillis(year, month, day, 0, 0);
            mOnTimeSelectedListener.onConfirm(time, customSelected);
        }
    }

    @OnClick(R.id.btnCancel)
    public void cancel(){
        // Only hides this view; DateAndCustomDialog replaces this listener so that its cancel
        // dismisses instead.
        setVisibility(GONE);
    }

    public void setPickerListener(OnConfirmListener onTimeSelectedListener) {
        this.mOnTimeSelectedListener = onTimeSelectedListener;
    }

    public void setCustomSelected(String customSelected) {
        this.customSelected = customSelected;
        // The string is not checked against the list.
        customPickview.setSelected(this.customSelected);
    }

    /**
     * The wheel is given the field's own copy of the list; a null or empty list clears the copy,
     * and a selection missing from the new list falls back to its first item.
     */
    public void setCustomList(List<String> list) {
        this.customList.clear();
        if (!CollectionsUtil.isEmpty(list)) {
            this.customList.addAll(list);
        }
        if (!this.customList.contains(customSelected)) {
            customSelected = this.customList.isEmpty() ? null : this.customList.get(0);
        }
        customPickview.setData(this.customList);
        customPickview.setSelected(customSelected);
    }

    /**
     * Reloads the date wheel only; the title texts and the custom wheel are left as they are.
     */
    public void setTime(Calendar calendar){
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        List<String> dateList = PickUtil.getDateList(year);
        datePickview.setData(dateList);
        datePickview.setSelected(PickUtil.getSelectDate(month, day));
    }

    /**
     * Same as the Calendar overload, with the millis read in the default time zone.
     */
    public void setTime(long timeMillis){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        List<String> dateList = PickUtil.getDateList(year);
        datePickview.setData(dateList);
        datePickview.setSelected(PickUtil.getSelectDate(month, day));
    }

    /**
     * The custom wheel's line color is not changed.
     */
    public void setMainColor(@ColorInt int color) {
        titleDateTv.setTextColor(color);
        titleWeekdayTv.setTextColor(color);
        datePickview.setLineColor(color);
        confirmTv.setTextColor(color);
    }

    /**
     * Package-private; DateAndCustomDialog implements it.
     */
    interface OnConfirmListener {
        void onConfirm(long time, String customSelected);
    }
}
