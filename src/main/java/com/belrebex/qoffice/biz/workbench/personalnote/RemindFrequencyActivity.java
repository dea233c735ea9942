/*
 * Lets the user pick one of seven repeat types from radio buttons built at runtime, plus a day
 * count for the custom type, and hands the choice back through setResult. The caller starts it
 * with startActivityForResult and passes the current values, which preselect a button and fill the
 * interval field. TYPES and NAMES are parallel arrays, and a button's id is its index plus one, so
 * the checked id maps straight back to a type.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.uban.R;

/**
 * Picks how a remind repeats. The result carries "frequencyType" (MemoVO.FREQUENCY_TYPE_*) and,
 * for the custom type, "dayInterval".
 */
public class RemindFrequencyActivity extends SwipeBackActivity {
    /**
     * Must stay in step with NAMES entry for entry: index i gives both the type and the label of
     * the button whose id is i + 1.
     */
    private static final int[] TYPES = {MemoVO.FREQUENCY_TYPE_ONCE, MemoVO.FREQUENCY_TYPE_EVERYDAY,
            MemoVO.FREQUENCY_TYPE_EVERYWEEK, MemoVO.FREQUENCY_TYPE_EVERYMONTH, MemoVO.FREQUENCY_TYPE_WEEKDAY,
            MemoVO.FREQUENCY_TYPE_EVERYYEAR, MemoVO.FREQUENCY_TYPE_CUSTOM};
    private static final int[] NAMES = {R.string.memo_never_repeat, R.string.memo_repeat_everyday,
            R.string.memo_repeat_everyweek, R.string.memo_repeat_everymonth, R.string.memo_each_weekday,
            R.string.memo_repeat_everyyear, R.string.memo_repeat};

    private RadioGroup mGroup;
    private EditText mIntervalEt;

    public static void startActivityForResult(Activity activity, int frequencyType, int dayInterval, int requestCode) {
        Intent intent = new Intent(activity, RemindFrequencyActivity.class);
        intent.putExtra("frequencyType", frequencyType);
        intent.putExtra("dayInterval", dayInterval);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_frequency);
        int type = getIntent().getIntExtra("frequencyType", MemoVO.FREQUENCY_TYPE_ONCE);
        int dayInterval = getIntent().getIntExtra("dayInterval", 0);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(R.string.memo_repeat);
        mGroup = findViewById(R.id.frequency_group);
        mIntervalEt = findViewById(R.id.day_interval_et);
        for (int i = 0; i < TYPES.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids start at 1 because getCheckedRadioButtonId returns -1 when nothing is checked.
            // For example, the fourth button (index 3) gets id 4, and on save TYPES[4 - 1] gives
            // the monthly type.
            button.setId(i + 1);
            button.setText(NAMES[i]);
            mGroup.addView(button);
            if (TYPES[i] == type) {
                button.setChecked(true);
            }
        }
        // An interval of 0, the default when the extra is absent, leaves the field empty rather
        // than showing "0".
        if (dayInterval > 0) {
            mIntervalEt.setText(String.valueOf(dayInterval));
        }
        TextView rightTv = findViewById(R.id.right_tv);
        rightTv.setText(R.string.save);
        rightTv.setOnClickListener(v -> finishWithResult());
    }

    private void finishWithResult() {
        int checked = mGroup.getCheckedRadioButtonId();
        // With no button checked (id -1), the once type is used.
        int type = checked > 0 ? TYPES[checked - 1] : MemoVO.FREQUENCY_TYPE_ONCE;
        int dayInterval = 0;
        // Only the custom type reads the field. An empty, non-numeric or non-positive entry shows
        // an error toast and keeps the screen open. Every other type returns an interval of 0,
        // whatever the field holds.
        if (type == MemoVO.FREQUENCY_TYPE_CUSTOM) {
            try {
                dayInterval = Integer.parseInt(mIntervalEt.getText().toString().trim());
            } catch (NumberFormatException e) {
                dayInterval = 0;
            }
            if (dayInterval <= 0) {
                showToast(getString(R.string.remind_time_error));
                return;
            }
        }
        Intent data = new Intent();
        data.putExtra("frequencyType", type);
        data.putExtra("dayInterval", dayInterval);
        setResult(RESULT_OK, data);
        finish();
    }
}
