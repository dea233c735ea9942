/*
 * Checks two popup kinds. PopupLayout is a bottom-sheet dialog that lists PopWindowItem rows in a
 * RecyclerView. PopupWindowBuilder is a popup window over row views the caller supplies. Each test
 * taps a real row view and expects the popup's callback to get that row's data and zero-based
 * position, and the popup to close. Items are given ids with setId so setItemGroup can refer to
 * them.
 */
package com.huawei.hwmcommonui.ui.popup;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupLayout;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmconf.sdk.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Popup menus: a tap on a row closes the popup and hands that row to the caller's callback; the
 * bottom sheet puts a group divider where the item groups change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupClickRulesTest {
    private Activity activity;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The id given here is what setItemGroup lists.
     */
    private PopWindowItem item(String name, int id) {
        PopWindowItem item = new PopWindowItem(activity, name);
        item.setId(id);
        return item;
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecyclerView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bottomSheetItemTapReachesCallbackAndGroupsAreMarked() {
        // The same list instance goes to the constructor and to setItemList, so the group marks
        // set on it can be read afterwards.
        List<PopWindowItem> items = new ArrayList<>(Arrays.asList(item("静音", 1), item("改名", 2), item("设为主持人", 3)));
        PopWindowItem[] clicked = new PopWindowItem[1];
        int[] position = {-1};
        new PopupLayout(activity, com.mapp.hccommonui.R.style.hwmconf_popupLayout_dialog, items)
            .setPopupDialogItemCallBack((item, pos) -> {
                clicked[0] = item;
                position[0] = pos;
            })
            .setItemGroup(Arrays.asList(1), Arrays.asList(2, 3))
            .setItemList(items)
            .setHasFootLayout(true)
            .show(Gravity.BOTTOM);
        // Traced with groups {1} and {2, 3}: id 1 opens the first group and is not marked, id 2
        // opens the second group and is marked, id 3 continues it.
        assertFalse(items.get(0).isNewGroup());
        assertTrue(items.get(1).isNewGroup());
        assertFalse(items.get(2).isNewGroup());

        // show() presents a Dialog, found through Robolectric's record of the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = findRecyclerView(dialog.getWindow().getDecorView());
        // The list is measured and laid out by hand at 1080 by 1920 so its three row views exist
        // before the tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        list.getChildAt(1).performClick();
        // The main looper is idled before checking the callback and the dismissal.
        ShadowLooper.idleMainLooper();

        // The callback gets the same item instance that was tapped, at position 1.
        assertSame(items.get(1), clicked[0]);
        assertEquals(1, position[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void viewRowTapReportsItsTagAndClosesPopup() {
        // Each row is a LinearLayout whose tag is the string the callback is expected to report.
        List<ViewGroup> rows = new ArrayList<>();
        for (String tag : new String[] {"CONTACT_DETAIL_EDIT", "CONTACT_DETAIL_DELETE"}) {
            LinearLayout row = new LinearLayout(activity);
            TextView text = new TextView(activity);
            text.setText(tag);
            row.addView(text);
            row.setTag(tag);
            rows.add(row);
        }
        String[] tag = new String[1];
        int[] position = {-1};
        PopupWindowBuilder builder = new PopupWindowBuilder(activity)
            .setViewList(rows)
            .setRightMark(true)
            .setPopupWindowViewCallBack((s, pos) -> {
                tag[0] = s;
                position[0] = pos;
            });
        // The popup is anchored to the activity's decor view.
        builder.showAsDropDown(activity.getWindow().getDecorView());
        assertTrue(builder.isShow());

        // Tapping the second row reports its tag and position 1 and closes the popup.
        rows.get(1).performClick();
        assertEquals("CONTACT_DETAIL_DELETE", tag[0]);
        assertEquals(1, position[0]);
        assertFalse(builder.isShow());
    }
}
