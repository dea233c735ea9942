/*
 * Shows a list of strings in a vertical RecyclerView inside a bottom dialog, with a title line and
 * a cancel action. The constructors only store the data, and onCreate builds the views and the
 * adapter. Because of that, showTitle and showContentTextColor work only after the dialog has been
 * created, and a listener must be set before creation to be attached.
 */
package com.belrebex.qoffice.biz.setting.handlock;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.dialog.BottomDialog;
import com.belrebex.base.core.widget.dialog.DialogItem;
import com.belrebex.hwm.R;

import java.util.Arrays;
import java.util.List;

/**
 * 底部展示列表Dialog
 */
public class BottomListDialog extends BottomDialog {
    private TextView            title_text;
    private List                mList;
    private RecyclerView        lvDialog;
    private BottomListDialogAdapter mAdapter;
    private Context             mContext;
    private CommonAdapter.OnItemClickListener mListener;

    private List<DialogItem> itemlist;
    private boolean isSubTitle= false;

    public BottomListDialog(Context context, String[] showList) {
        super(context, R.style.share_dialog);
        mContext = context;
        // Arrays.asList wraps the array in a fixed-size list backed by it, so the adapter sees the
        // caller's array entries.
        mList = Arrays.asList(showList);
    }

    public BottomListDialog(Context context, String[] showList, boolean isSubTitle) {
        super(context, R.style.share_dialog);
        mContext = context;
        mList = Arrays.asList(showList);
        // When true, the adapter draws row 0 as a small grey subtitle instead of a normal item.
        this.isSubTitle=isSubTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus();
        initView();
    }

    private void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上
            Window window = getWindow();
            // These flags let the content lay out behind the status bar, and the transparent
            // colour below then shows the dialog through it.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Below Lollipop, setStatusBarColor is not available, so the translucent-status flag
            // is used instead.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initView() {
        setContentView(R.layout.bottom_list_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        lvDialog = (RecyclerView) findViewById(R.id.dialog_list);
        title_text = (TextView) findViewById(R.id.title_text);
        lvDialog.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is reused if initView runs again, which keeps any colour already set with
        // setColor.
        if(mAdapter ==null){
            mAdapter = new BottomListDialogAdapter(mContext, R.layout.item_dialog_list_bottom, mList,isSubTitle);
        }

        lvDialog.setAdapter(mAdapter);
        // The listener is read only here, so one set after creation is never attached.
        if (mListener != null) {
            mAdapter.setOnItemClickListener(mListener);
        }
        findViewById(com.belrebex.mail.R.id.cancel_tv).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
        // A tap on the root layout dismisses the dialog, just as a tap outside it does.
        findViewById(R.id.layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnItemListener(CommonAdapter.OnItemClickListener listener) {
        // Null is ignored, so an earlier listener stays in place.
        if (listener != null) {
            mListener = listener;
        }
    }

    /**
     * title_text is assigned in initView, so this must run after onCreate.
     */
    public void showTitle(String title) {
        title_text.setVisibility(View.VISIBLE);
        title_text.setText(title);
    }

    //设置内容文字颜色
    public void showContentTextColor(int color) {
        // The new colour only shows after the rows are rebound, which is why notifyDataSetChanged
        // is called.
        mAdapter.setColor(color).notifyDataSetChanged();
    }
}
