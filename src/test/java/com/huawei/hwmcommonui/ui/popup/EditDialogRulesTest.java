/*
 * Checks EditDialog as built by EditDialogBuilder, with a fresh activity as host and Utils
 * initialized with the application. The dialog does not hand out its input field, so input() walks
 * the dialog window's view tree and takes the first EditText it meets. getButtons() returns the
 * buttons in the order addAction added them. Tests type into that EditText and read the confirm
 * button's enabled state after each change.
 */
package com.huawei.hwmcommonui.ui.popup;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialogBuilder;
import com.huawei.hwmconf.sdk.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The input dialog's rules: the confirm button (the last one added) follows the input length and
 * the empty-input setting, the other buttons stay usable, and the confirm click gets the dialog
 * with the typed text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditDialogRulesTest {
    private Activity activity;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static EditText input(EditDialog dialog) {
        return findEditText(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search; returns the first EditText found, or null if the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void passwordDialogConfirmWaitsForMinimumLengthAndReportsInput() {
        // A one-element array lets the click lambda record the input.
        String[] confirmed = new String[1];
        EditDialog dialog = new EditDialogBuilder(activity)
            .setTitle("会议密码")
            .setMaxLength(16)
            .setMinLength(4)
            .addAction("取消", (d, button, index) -> d.dismiss())
            .addAction("确定", (d, button, index) -> confirmed[0] = ((EditDialog) d).getInput())
            .show();
        List<Button> buttons = dialog.getButtons();
        Button cancel = buttons.get(0);
        Button confirm = buttons.get(1);
        assertTrue(cancel.isEnabled());
        // With a minimum length of 4 and nothing typed, confirm starts disabled while cancel is
        // enabled.
        assertFalse(confirm.isEnabled());

        EditText input = input(dialog);
        // "123" is one short of the minimum, so confirm stays off; "1234" meets it, so a length
        // equal to the minimum is enough.
        input.setText("123");
        assertFalse(confirm.isEnabled());
        input.setText("1234");
        assertTrue(confirm.isEnabled());
        assertTrue(cancel.isEnabled());

        // The confirm action gets the dialog, and getInput() on it returns the typed text.
        confirm.performClick();
        assertEquals("1234", confirmed[0]);
    }

    @Test
    public void emptyInputAllowedOrPrefilledKeepsConfirmUsable() {
        EditDialog nullable = new EditDialogBuilder(activity)
            .setAllowInputNullable(true)
            .addAction("确定", (d, button, index) -> d.dismiss())
            .show();
        // With empty input allowed, the only button, the confirm one, is enabled with nothing
        // typed.
        assertTrue(nullable.getButtons().get(0).isEnabled());

        EditDialog prefilled = new EditDialogBuilder(activity)
            .setDefaultValue("张三")
            .setDefaultValue("")
            .addCheckboxBelow("保存昵称", true)
            .addAction("确定", (d, button, index) -> d.dismiss())
            .show();
        // The later setDefaultValue("") leaves the first default in place, so the dialog opens
        // prefilled and confirm is usable.
        assertEquals("张三", prefilled.getInput());
        assertTrue(prefilled.getButtons().get(0).isEnabled());
        // addCheckboxBelow with true starts the box checked.
        assertTrue(prefilled.isChecked());

        // Clearing the prefilled text disables confirm, since empty input is not allowed here.
        input(prefilled).setText("");
        assertFalse(prefilled.getButtons().get(0).isEnabled());
    }
}
