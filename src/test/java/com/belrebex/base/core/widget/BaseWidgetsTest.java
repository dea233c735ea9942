/*
 * Exercises two base widgets on Robolectric. The date picker is built on a day at 16:45 and placed
 * in a started activity, and its confirm button must report local midnight of that day. The common
 * dialog's buttons are found by their text in the window's view tree. Clicking confirm runs the
 * action and closes the dialog, unless dismissal has been disabled.
 */
package com.belrebex.base.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.timepicker.yyyyMMddPicker;
import com.belrebex.component.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Jobs of the base widgets: picking a date and confirming a dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseWidgetsTest {

    @Test
    public void confirmReportsTheStartOfTheChosenDay() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.setInstance(app);
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 15, 16, 45);
        yyyyMMddPicker picker = new yyyyMMddPicker(app, day);
        // The picker becomes an activity's content view, so it sits in a window as it would on
        // screen when its button is clicked.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(picker);
        long[] picked = new long[1];
        picker.setPickerListener(time -> picked[0] = time);

        picker.findViewById(R.id.confirm_tv).performClick();
        // Idling the main looper runs anything the click posted before the reported value is read.
        shadowOf(Looper.getMainLooper()).idle();

        Calendar expected = Calendar.getInstance();
        // clear also zeroes seconds and milliseconds, so expected is exactly 00:00:00.000 on 15
        // March.
        expected.clear();
        expected.set(2024, Calendar.MARCH, 15, 0, 0);
        assertEquals(expected.getTimeInMillis(), picked[0]);
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the given string, or
     * null. contentEquals compares any CharSequence, such as a styled text, with the String.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void confirmRunsTheActionAndClosesUnlessDismissIsDisabled() {
        Application app = RuntimeEnvironment.getApplication();
        int[] confirmed = new int[1];
        CommonDialog dialog = new CommonDialog(app, () -> confirmed[0]++);
        dialog.setTitle("", "确定删除?");
        dialog.show();
        // The button is found by its label "确定", so the dialog must be showing and its views built
        // before the search.
        findText(dialog.getWindow().getDecorView(), "确定").performClick();
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.isShowing());

        CommonDialog keep = new CommonDialog(app, () -> confirmed[0]++);
        keep.setConfirmText("提交");
        // With dismissal disabled, the click still runs the action, which brings the count to 2,
        // and the dialog stays showing.
        keep.setDismissDisable(true);
        keep.show();
        findText(keep.getWindow().getDecorView(), "提交").performClick();
        assertEquals(2, confirmed[0]);
        assertTrue(keep.isShowing());
    }
}
