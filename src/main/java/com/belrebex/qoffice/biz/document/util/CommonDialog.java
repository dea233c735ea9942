/*
 * Shows a bottom-anchored dialog with a title, a four-column grid of attachment entries and a
 * cancel button, and reports taps through OnClickBottomListener. Callers chain setTitle,
 * setMessage and setOnClickBottomListener, then call show. On first show, super.show() runs
 * onCreate, which finds the views and calls refreshView. show then calls refreshView again and
 * stretches the window to the full screen width, so each refresh binds a new adapter to the same
 * list.
 */
package com.belrebex.qoffice.biz.document.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.qoffice.biz.document.adapter.CommonRecyclerViewAdapter;
import com.belrebex.qoffice.biz.document.entity.AddAttachment;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class CommonDialog extends Dialog {

    private RecyclerView recyclerView;
    private TextView textView;
    private TextView cancel;
    /**
     * Starts as an empty list, so refreshView skips loading data when setMessage was never called.
     */
    private ArrayList<AddAttachment> message = new ArrayList<>();
    private CommonRecyclerViewAdapter<AddAttachment> msgAdapter;
    /**
     * May stay null; both the cancel path and the item path check it before calling.
     */
    public OnClickBottomListener onClickBottomListener;
    private String title;
    private Context mContext;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        textView = findViewById(com.belrebex.hwm.R.id.title);
        recyclerView = findViewById(R.id.recycle_view);
        cancel = findViewById(R.id.cancel);
        Window dialogWindow = getWindow();
        // Anchors the dialog to the bottom edge; outside taps do not dismiss it.
        dialogWindow.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
        refreshView();
        initEvent();
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    private void initEvent() {
        // Only notifies the listener and does not dismiss the dialog itself, so the listener must
        // call dismiss if the dialog should close.
        cancel.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegtiveClick();
            }
        });
    }

    /**
     * 刷新界面
     */
    private void refreshView() {
        // 如果用户自定set了title和message
        setMsgAdapter();
        // An empty or null title leaves the layout's own title text in place.
        if (!StringUtils.isEmpty(title)) {
            textView.setText(title);
        }
        if (message != null && message.size() > 0) {
            msgAdapter.setData(message);
            msgAdapter.notifyDataSetChanged();
        }
    }

    public interface OnClickBottomListener {

        /**
         * 点击取消按钮事件
         */
        void onNegtiveClick();

        /**
         * 列表项点击
         */
        void onItemClick(int position);
    }

    public CommonDialog setMessage(ArrayList<AddAttachment> addAttachmentList) {
        this.message = addAttachmentList;
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    private void setMsgAdapter() {
        // Each item shows its title (empty string when missing) and uses its icon as the
        // background of the image view.
        msgAdapter = new CommonRecyclerViewAdapter<AddAttachment>(R.layout.common_dialog_item, false, false) {
            @Override
            public void convert(BaseViewHolder helper,  AddAttachment addAttachment) {
                //设置值
                helper.setText(R.id.titl, !StringUtils.isEmpty(addAttachment.getTitl()) ? addAttachment.getTitl() : "");
                helper.setBackgroundResources(com.belrebex.hwm.R.id.image, addAttachment.getIcon());
                helper.setOnClickListener(R.id.common_cl, v -> {
                    //设置监听事件
                    if (CommonDialog.this.onClickBottomListener != null) {
                        // Reports the holder's position at tap time, which indexes into the list
                        // passed to setMessage.
                        CommonDialog.this.onClickBottomListener.onItemClick(helper.getPosition());
                    }
                });
            }
        };
        // Four columns per row, so six entries lay out as one row of 4 and one row of 2.
        msgAdapter.bindRecyclerView(recyclerView, new GridLayoutManager(mContext, 4));
    }

    @Override
    public void show() {
        super.show();
        refreshView();
        // 获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Runs after super.show so the window exists; sets the width to the screen width in pixels
        // and keeps the current height.
        getWindow().setLayout(dm.widthPixels, getWindow().getAttributes().height);
    }

}
