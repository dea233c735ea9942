/*
 * An hour-and-minute picker built on the year_month_picker layout, with hours on the year wheel
 * and minutes on the month wheel. It keeps a full date and time. The date comes from the
 * constructor's calendar or setTime, while the wheels, setHour and setMin change only hour and
 * minute. Each wheel selection rewrites the HH:mm title. confirm sends the millis of the stored
 * date at the chosen hour and minute to the ITimePicker, and cancel only hides the view.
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

public class HHmmPicker extends RelativeLayout implements PickerView.onSelectListener {

	/**
	 * Found by id in initViews rather than by annotation.
	 */
	View bgView;
	TextView titleDateTv;
	LinearLayout title;
	PickerView hourPickview;
	PickerView minPickview;
	LinearLayout dialogContent;
	TextView confirmTv;
	TextView btnCancel;
	RelativeLayout layout_2;

    /**
     * The date part is carried unchanged into the confirmed time; no wheel edits it.
     */
    private int mYear;
    private int mMonth;
    private int mDayOfMonth;
    private int mHour;
	private int mMin;
	private Context mContext;

	/**
	 * May be null, in which case confirm does nothing.
	 */
	private ITimePicker mPickerListener;
    private List<String> mHourList;
    private List<String> mMinList;

	public HHmmPicker(Context context) {
		super(context);
		this.mContext = context;
        initViews(null);
	}
	public HHmmPicker(Context context, Calendar calendar) {
		super(context);
		this.mContext = context;
        initViews(calendar);
	}

	public HHmmPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
        initViews(null);
	}

	public HHmmPicker(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
        initViews(null);
	}

	private void initViews(Calendar calendar) {
		// The layout's year and month wheels are reused for hour and minute.
		View view = inflate(mContext, R.layout.year_month_picker, this);
		bgView = view.findViewById(R.id.bg_view);
		titleDateTv = view.findViewById(R.id.title_date_tv);
		title = view.findViewById(R.id.title);
		hourPickview = view.findViewById(R.id.year_pickview);
		minPickview = view.findViewById(R.id.month_pickview);
		dialogContent = view.findViewById(R.id.dialog_content);
		confirmTv = view.findViewById(R.id.confirm_tv);
		btnCancel = view.findViewById(R.id.btnCancel);
		layout_2 = view.findViewById(R.id.layout);

		// Confirm reports the time but leaves the view visible.
		confirmTv.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				if (mPickerListener != null){
					// The date part comes from the initial calendar or the latest setTime call.
					mPickerListener.onTimeSelectChanged(TimeUtils.getTimeInMillis(mYear, mMonth, mDayOfMonth, mHour, mMin));
				}
			}
		});
		// Cancel sends no callback.
		btnCancel.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				setVisibility(GONE);
			}
		});

		if(calendar == null) {
			calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
		}
        // Date, hour and minute are taken from the calendar here; setTime may replace them later.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMin = calendar.get(Calendar.MINUTE);

        hourPickview.setOnSelectListener(this);
        minPickview.setOnSelectListener(this);
        initPickView();
	}

    /**
     * Reloads both wheels from the fields; every setter below goes through here, while the title
     * text is updated only by onSelect.
     */
    private void initPickView() {
        mHourList = PickUtil.getHourList();
        mMinList = PickUtil.getMinuteList();
        hourPickview.setData(mHourList);
        // The selection is made by row text, using PickUtil's conversion of the int.
        hourPickview.setSelected(PickUtil.getSelectHour(mHour));
        minPickview.setData(mMinList);
        minPickview.setSelected(PickUtil.getSelectMinute(mMin));
    }

	/**
	 * 提供给外部的监听器
	 * @param pickerListener the ITimePicker , can be null
	 */
	public void setPickerListener(ITimePicker pickerListener) {
		mPickerListener = pickerListener;
	}

	@Override
	public void onSelect(PickerView view, int index, String text) {
		StringBuffer time = new StringBuffer();
		if(view.getId() == R.id.year_pickview) {
			// Parses the hour wheel's row text; a negative value leaves mHour as it was, and
			// non-numeric text throws NumberFormatException.
			int year = Integer.valueOf(text);
			if(year >= 0) {
				mHour = year;
			}
		} else if(view.getId() == R.id.month_pickview) {
			// Same for the minute wheel and mMin.
			int month = Integer.valueOf(text);
			if(month >= 0) {
				mMin = month;
			}
		}  
		// Both parts are zero-padded, e.g. mHour 7 and mMin 5 give 07:05.
		if (mHour < 10) {
			time.append("0");
		}
		time.append(mHour);
		time.append(":");
		if(mMin < 10) {
			time.append("0");
		}
		time.append(mMin);
		titleDateTv.setText(time.toString());
	}

	/**
     * @param time
     *            时间（毫秒）
     */
    public void setTime(long time) {
		// The millis are read in the default time zone.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH);
		mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        mYear = calendar.get(Calendar.YEAR);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMin = calendar.get(Calendar.MINUTE);
        initPickView();
    }

    /**
     * Reads the calendar's fields without keeping the object.
     */
    public void setTime(Calendar calendar) {
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH);
		mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMin = calendar.get(Calendar.MINUTE);
        initPickView();
    }


	public  int getHour() {
		return mHour;
	}

	/** 设置小时
	 * @param hour
	 */
	public  void setHour(int hour) {
		// No range check; the wheels are rebuilt to select the new hour.
		this.mHour = hour;
		initPickView();
	}

	public  int getMin() {
		return mMin;
	}

	/** 设置分钟
	 * @param min
	 */
	public  void setMin(int min) {
		// Same as setHour, for the minute.
		this.mMin = min;
		initPickView();
	}

	/**
	 * 根据colorHexValue 设置主题色调
	 * 注意colorHexValue是十六进制写法
	 * @param colorHexValue
	 */
	public void setMainColor(String colorHexValue) {
		// An unparsable value makes Color.parseColor throw before any color is set, so nothing
		// changes.
		if (!TextUtils.isEmpty(colorHexValue)) {
			try {
				int color = Color.parseColor(colorHexValue);
				titleDateTv.setTextColor(color);
				hourPickview.setLineColor(color);
				minPickview.setLineColor(color);
				confirmTv.setTextColor(color);
			} catch (Exception e) {
			}
		}
	}

}
