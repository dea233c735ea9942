/*
 * Shows a list of strings in a RecyclerView for single or multiple choice and reports the chosen
 * list to a listener. The constructor copies list and selectedList into the dialog's own lists and
 * makes the status bar transparent. onCreate binds the views through ButterKnife, sets up the
 * header for the mode and creates a SelectDialogAdapter whose row click handler edits
 * mSelectedList. In single mode a row tap replaces the selection and confirms at once. In multiple
 * mode taps toggle rows, and the header's confirm button sends the list.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.widget.dialog.adapter.SelectDialogAdapter;
import com.belrebex.hwm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单selector对话框
 */
public class SelectDialog extends Dialog implements View.OnClickListener {

    private onConfirmListener mListener;

    @BindView(R.id.bg_1_view)
    View bg1View;
    @BindView(R.id.bg_2_view)
    View bg2View;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.container_layout)
    LinearLayout containerLayout;

    private String mTitle;
    private List<String> mList = new ArrayList<>();
    /**
     * The dialog's working copy: toggles change this list, not the caller's, and this same object
     * goes to the adapter and the listener.
     */
    private List<String> mSelectedList = new ArrayList<>();
    private SelectDialogAdapter mAdapter;
    /**
     * Compared with TYPE_MULTIPLE when laying out the header and with TYPE_SINGLE when handling
     * row taps.
     */
    private int mType;

    public static final int TYPE_SINGLE = 0; // 只能单选
    public static final int TYPE_MULTIPLE = 1; // 能多选


    public SelectDialog(Context context, String title, List<String> list,
                        List<String> selectedList, int type, onConfirmListener listener) {
        super(context, R.style.dialog_transparent2);
        // The window flags are set here in the constructor, before onCreate calls setContentView.
        setTranslucentStatus();
        mListener = listener;
        mType = type;
        mTitle = title;
        if (CollectionsUtil.isNotEmpty(list)) {
            mList.addAll(list);
        }

        if (CollectionsUtil.isNotEmpty(selectedList)) {
            mSelectedList.addAll(selectedList);
        }
    }

    /**
     * From API 21 the layout extends under a status bar painted transparent; older versions fall
     * back to the translucent-status flag.
     */
    private void setTranslucentStatus() {
        //5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor takes effect only when the window draws its own system bar
            // backgrounds, which this flag turns on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setContentView(R.layout.selector);
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

        bg1View.setOnClickListener(this);
        bg2View.setOnClickListener(this);
        // Multiple mode always shows the header with cancel and confirm, since confirm is the only
        // way to send the toggled list.
        if (mType == TYPE_MULTIPLE) {
            headerLayout.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.VISIBLE);
            confirmTv.setVisibility(View.VISIBLE);
            cancelTv.setOnClickListener(this);
            confirmTv.setOnClickListener(this);
            if (!TextUtils.isEmpty(mTitle)) {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(mTitle);
            } else {
                titleTv.setVisibility(View.GONE);
            }

        } else {
            // Single mode shows the header only when there is a title, and hides the buttons
            // because a row tap confirms on its own.
            if (!TextUtils.isEmpty(mTitle)) {
                headerLayout.setVisibility(View.VISIBLE);
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(mTitle);
                cancelTv.setVisibility(View.GONE);
                confirmTv.setVisibility(View.GONE);
            } else {
                headerLayout.setVisibility(View.GONE);
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // The handler expects each clicked row view to carry its string as the tag.
        mAdapter = new SelectDialogAdapter(getContext(), mList, mSelectedList, mType, v -> {
            String content = (String) v.getTag();
            if (mType == TYPE_SINGLE) { // 单选的话
                // Example: with [A] selected, tapping B makes the list [B] and confirms it
                // immediately.
                mSelectedList.clear();
                mSelectedList.add(content);
                handConfirm();
            } else { // 多选
                // Toggles by equality. For example, tapping A when [A, B] is selected leaves [B],
                // and then every row is redrawn.
                if (mSelectedList.contains(content)) {
                    mSelectedList.remove(content);
                } else {
                    mSelectedList.add(content);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends the dialog's working list object itself, then dismisses.
     */
    private void handConfirm() {
        if (mListener != null) {
            mListener.onConfirm(mSelectedList);
        }
        dismiss();
    }


    @Override
    public void onClick(View v) {
        // Both background views and cancel close the dialog without notifying the listener.
        switch (v.getId()) {
            case R.id.bg_1_view:
            case R.id.bg_2_view:
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                handConfirm();
                break;
        }
    }

    /**
     * Its default onConfirm forwards to OnSelected, so callers implement only that method.
     */
    public interface OnSelected extends onConfirmListener {
        void OnSelected(List<String> selectedString);
        default void onConfirm(List<String> list) { OnSelected(list); }
    }

    public interface onConfirmListener {

        void onConfirm(List<String> list);
    }
}
