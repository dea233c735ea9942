/*
 * Builds a bottom menu entirely in code. The builder adds one row per item, with an optional font
 * icon and a label, then a separate cancel row. They go in a full-width window pinned to the
 * bottom with a transparent background. Item clicks report the row index through a
 * DialogInterface.OnClickListener.
 */
package com.belrebex.base.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;

import java.util.List;

/**
 * 底部弹出的对话框
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, which create does later with
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 底部菜单: 每项为图标和文字, 最后一项为取消
     */
    public static class MenuBaseDialogBuilder {

        public static class IconListItem {
            public String name;
            public String icon;

            public IconListItem(String name, String icon) {
                this.name = name;
                this.icon = icon;
            }
        }

        private final Context mContext;

        public MenuBaseDialogBuilder(Context context) {
            mContext = context;
        }

        /**
         * Converts and truncates; for example, 52 dp at density 2.75 gives 143 pixels.
         */
        private int dp(float v) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                    mContext.getResources().getDisplayMetrics());
        }

        public BaseDialog create(List<IconListItem> items, DialogInterface.OnClickListener listener) {
            final BaseDialog dialog = new BaseDialog(mContext);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < items.size(); i++) {
                // The loop variable changes, so it cannot be captured. A final copy gives each
                // row's lambda its own index.
                final int which = i;
                IconListItem item = items.get(i);
                LinearLayout row = new LinearLayout(mContext);
                row.setGravity(Gravity.CENTER);
                // A null or empty icon string gives a row with only the text label.
                if (!TextUtils.isEmpty(item.icon)) {
                    FontIcon icon = new FontIcon(mContext);
                    icon.setText(item.icon);
                    icon.setTextSize(18);
                    icon.setPadding(0, 0, dp(8), 0);
                    row.addView(icon);
                }
                TextView name = new TextView(mContext);
                name.setText(item.name);
                name.setTextSize(16);
                name.setTextColor(Color.BLACK);
                row.addView(name);
                // Item clicks do not dismiss the dialog; the listener has to do that. With a null
                // listener the rows do nothing.
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                });
                root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
            }
            TextView cancel = new TextView(mContext);
            cancel.setText("取消");
            cancel.setTextSize(16);
            cancel.setGravity(Gravity.CENTER);
            cancel.setTextColor(Color.DKGRAY);
            // Only this row dismisses by itself. With an empty item list it is the only row.
            cancel.setOnClickListener(v -> dialog.dismiss());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
            lp.topMargin = dp(8);
            root.addView(cancel, lp);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                // Full width with wrapped height, so the menu spans the screen and is as tall as
                // its rows.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}
