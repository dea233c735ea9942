/*
 * A bottom list chooser with two modes: string items with an AdapterView listener and an optional
 * title, or DialogItem objects that supply their own text and click action. Rows come from an
 * ArrayAdapter over mTexts, whose order matches mItems, so a clicked position indexes either mode
 * directly. The view tree is built in onCreate.
 */
package com.belrebex.base.core.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部列表选择框, 最后一行为取消
 */
public class CommonListDialog extends BottomDialog {

    private final String mTitle;
    private final List<String> mTexts = new ArrayList<>();
    private List<DialogItem> mItems;
    private AdapterView.OnItemClickListener mListener;
    private final boolean mShowCancel;

    public CommonListDialog(Context context, String[] items, AdapterView.OnItemClickListener listener) {
        this(context, null, items, listener);
    }

    public CommonListDialog(Context context, String title, String[] items, AdapterView.OnItemClickListener listener) {
        super(context);
        mTitle = title;
        mTexts.addAll(Arrays.asList(items));
        mListener = listener;
        // The string-array constructors always show the cancel row.
        mShowCancel = true;
    }

    /**
     * @param showCancel 是否显示取消按钮
     */
    public CommonListDialog(Context context, List<DialogItem> items, boolean showCancel) {
        super(context);
        // This mode has no title and no AdapterView listener; each row's DialogItem handles its
        // own click.
        mTitle = null;
        mItems = items;
        for (DialogItem item : items) {
            mTexts.add(item.getShowText());
        }
        mShowCancel = showCancel;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = new TextView(context);
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.GRAY);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        }
        ListView listView = new ListView(context);
        // simple_list_item_1 is the platform's one-line text row layout.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mTexts));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismisses before running the callback. When mItems is set, the AdapterView listener
            // is never called.
            dismiss();
            if (mItems != null) {
                mItems.get(position).onClick();
            } else if (mListener != null) {
                mListener.onItemClick(parent, view, position, id);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mShowCancel) {
            TextView cancel = new TextView(context);
            cancel.setText("取消");
            cancel.setGravity(Gravity.CENTER);
            cancel.setTextColor(Color.DKGRAY);
            // The cancel row only dismisses; no callback is told.
            cancel.setOnClickListener(v -> dismiss());
            root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }
        // Content is set before super.onCreate, so the window gravity and size from
        // BottomDialog.onCreate are applied afterwards.
        setContentView(root);
        super.onCreate(savedInstanceState);
    }
}
