/*
 * Extends the picker dialog with a delete button. After the parent init builds its picker, init
 * looks up btnDelete in that picker, makes it visible and wires it to dismiss the dialog and then
 * notify mDeleteListener. Only the full date-time, HH:mm and yyyy-MM-dd pickers get this wiring.
 * The yyyy, yyyy-MM and MM-dd pickers are left without a wired delete button.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;

import java.util.Calendar;

public class TimePickerDialogWithDelete extends TimePickerDialog {

    private onTimeDeleteInterface mDeleteListener;

    public TimePickerDialogWithDelete(Context context, onTimeSelectedInterface listener, onTimeDeleteInterface deleteListener) {
        super(context, listener);
        mDeleteListener = deleteListener;
    }

    public TimePickerDialogWithDelete(Context context, String format, onTimeSelectedInterface listener, onTimeDeleteInterface deleteListener) {
        super(context, format, listener);
        mDeleteListener = deleteListener;
    }

    /**
     * Has the same parameters as the constructor below in a different order, and both make the
     * same super call.
     */
    public TimePickerDialogWithDelete(Context context, onTimeSelectedInterface2 listener, String format, onTimeDeleteInterface deleteListener) {
        super(context, listener, format);
        mDeleteListener = deleteListener;
    }

    public TimePickerDialogWithDelete(Context context, String format, onTimeSelectedInterface listener,Calendar calendar, onTimeDeleteInterface deleteListener) {
        super(context, format, listener, calendar);
        mDeleteListener = deleteListener;

    }
    public TimePickerDialogWithDelete(Context context, String format, onTimeSelectedInterface listener,Calendar calendar,int minYear,int maxYear, onTimeDeleteInterface deleteListener) {
        super(context, format, listener, calendar,minYear, maxYear);
        mDeleteListener = deleteListener;

    }

    public TimePickerDialogWithDelete(Context context, String format, onTimeSelectedInterface2 listener,onTimeDeleteInterface deleteListener) {
        super(context, listener, format);
        mDeleteListener = deleteListener;
    }

    @Override
    protected void init() {
        super.init();
        // The checks cover three of the six pickers; since init builds only one, at most one
        // branch runs.
        if(timePicker != null){
            addDeleteListener(timePicker.findViewById(R.id.btnDelete));
        } else if(HHmmPicker != null){
            addDeleteListener(HHmmPicker.findViewById(R.id.btnDelete));
        } else if(yyyyMMddPicker != null){
            addDeleteListener(yyyyMMddPicker.findViewById(R.id.btnDelete));
        }
    }

    private void addDeleteListener(View view){
        // A picker layout without a btnDelete view yields null, and then no delete button is
        // added.
        if(view==null){
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Dismisses before the callback, so a null delete listener just closes the dialog.
                dismiss();
                if (mDeleteListener != null){
                    mDeleteListener.onTimeDelete();
                }
            }
        });
    }

    public static interface onTimeDeleteInterface {
        public void onTimeDelete();
    }

}
