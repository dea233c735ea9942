/*
 * Trims the text-selection action menus of web views and edit texts. It keeps only the first N
 * items, 3 for web views and 4 for edit texts, and then removes at most one share item.
 */
package com.huawei.hwmchat.util;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.List;

public class CustomViewUtils {
    private static final String TAG = CustomViewUtils.class.getSimpleName();
    /**
     * Static and synchronized, so calls from both entry points run one at a time. Any exception
     * while the menu is edited is logged, and the same ActionMode is still returned, possibly only
     * partly trimmed.
     */
    private static synchronized ActionMode resolveActionMode(ActionMode actionMode, int maxCount) {
        int id;
        try {
            if (actionMode == null) {
                return actionMode;
            }

            Menu menu = actionMode.getMenu();
            // Item references are copied first so that removing by id from the live menu does not
            // shift the indexes being walked. For example, with 6 items and maxCount 3, the items
            // at 3, 4 and 5 are removed.
            List<MenuItem> actionItemList = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                actionItemList.add(menu.getItem(i));
            }
            if (menu.size() > maxCount) {
                //默认菜单最多保留maxCount个
                for (int i = maxCount; i < actionItemList.size(); i++) {
                    id = actionItemList.get(i).getItemId();
                    menu.removeItem(id);
                }
            }

            //移除分享菜单项
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                String title = item.getTitle().toString();
                if ("分享".equalsIgnoreCase(title) || "share".equalsIgnoreCase(title)) {
                    id = item.getItemId();
                    menu.removeItem(id);
                    break;
                }
            }
        } catch (Exception e) {
            HCLog.e(TAG, "resolveActionMode error " + e.toString());
        }
        return actionMode;
    }

    public static ActionMode resolveWebViewActionMode(final ActionMode actionMode) {
        return resolveActionMode(actionMode , 3);
    }

    public static ActionMode resolveEditTextActionMode(final ActionMode actionMode) {
        return resolveActionMode(actionMode , 4);
    }

    public CustomViewUtils() {
        HCLog.i(TAG, " CustomViewUtils ");
    }
}
