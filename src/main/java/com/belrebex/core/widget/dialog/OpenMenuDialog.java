/*
 * Pops up a vertical list of account menu entries and places it under one of up to three bottom
 * buttons. The constructor stores the items, the button count and the index of the tapped button.
 * onCreate sets the soft input mode and calls initView, which inflates one row per AccountMenu and
 * positions the list left, centred or right from count and current. Tapping a row opens that entry
 * through AppCommonUtils.startMenu and closes the dialog; tapping the background or outside the
 * dialog just closes it.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.openaccount.model.AccountMenu;

import java.util.List;

/**
 * 帐号底部三个按钮显示的dialog
 *
 */

public class OpenMenuDialog extends Dialog {
    private LinearLayout mAddView;
    private Context mContext;
    private View bgView;
    /**
     * Passed unchanged to AppCommonUtils.startMenu for every item.
     */
    private String openId;
    private List<AccountMenu> itemlist;
    /**
     * Number of bottom buttons. Only the values 1, 2 and 3 add a position rule; any other value
     * leaves the list without an alignment rule.
     */
    private int count;
    /**
     * Zero-based index of the button the menu belongs to, read only when count is 2 or 3.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initView();
    }


    public OpenMenuDialog(Context context, String openId, List<AccountMenu> itemlist, int count, int current) {
        super(context,R.style.dialog_transparent2);
        this.mContext = context;
        this.itemlist = itemlist;
        this.count = count;
        this.current = current;
        this.openId = openId;
    }

    private void initView() {
        setContentView(R.layout.open_menu_dialog);
        setCanceledOnTouchOutside(true);
        bgView = findViewById(R.id.dialog_bg);
        bgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dismiss();
            }
        });


        mAddView = (LinearLayout) findViewById(R.id.content);

        // itemlist must not be null. An empty list adds no rows but the position rule is still
        // applied.
        for (int i = 0; i < itemlist.size(); i++) {
            // Declared final so that each row's click handler keeps its own AccountMenu.
            final AccountMenu menu = itemlist.get(i);
            LinearLayout layoutItem = (LinearLayout) View.inflate(mContext, R.layout.open_menu_item, null);
            TextView item_name = (TextView) layoutItem.findViewById(R.id.pop_item_textView);

            View item_line = layoutItem.findViewById(R.id.pop_item_line);
            // Hides the divider under the last row only, so dividers appear only between rows.
            if (i + 1 == itemlist.size()) {
                item_line.setVisibility(View.GONE);
            }
            item_name.setText(menu.getName());
            layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppCommonUtils.startMenu(getContext(),openId, menu);
                    dismiss();
                }
            });
            mAddView.addView(layoutItem);
        }
        // Example: a count of 3 and current of 1 centres the list horizontally, while a count of 2
        // and current of 1 aligns it to the parent's right edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        switch (count) {
            case 1:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                break;
            case 2:
                handleTwo(params);
                break;
            case 3:
                handleThree(params);
                break;
        }
        mAddView.setLayoutParams(params);
    }

    /**
     * With two buttons, index 0 pins the list to the left edge and index 1 to the right; any other
     * index adds no rule.
     */
    private void handleTwo(RelativeLayout.LayoutParams params) {
        switch (current) {
            case 0:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                break;
            case 1:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                break;
        }
    }

    /**
     * With three buttons, index 0 goes left, 1 centre and 2 right; any other index adds no rule.
     */
    private void handleThree(RelativeLayout.LayoutParams params) {
        switch (current) {
            case 0:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                break;
            case 1:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                break;
            case 2:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                break;
        }
    }

}
