/*
 * Shows a full-screen bottom popup with an info entry and a cancel entry. The constructor inflates
 * the layout, configures the window and then wires the views. setData must be called before the
 * info entry is tapped, because that entry's click handler calls the listener that setData stores.
 * Tapping either entry dismisses the popup.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrebex.base.core.utils.NavigationBarHeightUtil;
import com.belrebex.uban.R;

public class ContactsBottomPopWin extends PopupWindow {

    private View view;
    private TextView txtContactsBottomPopwinInfo;
    private TextView txtContactsBottomPopwinCancel;

    private Context mContext;
    private OnInfoListener infoListener;

    public ContactsBottomPopWin(Context context) {
        mContext = context;

        view = LayoutInflater.from(mContext).inflate(R.layout.contacts_bottom_popwin, null);
        setContentView(view);

        // 设置弹出窗体的高
        setHeight(ConstraintLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获得焦点
        setFocusable(true);
        setOutsideTouchable(true);
        // The window gets a ColorDrawable background, and clipping is disabled so the window may
        // extend past the screen edges.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setClippingEnabled(false);

        //设置动画
        setAnimationStyle(R.style.contacts_bottom_popwin);

        init();
    }

    private void init() {
        initView();
        initEvent();
    }

    private void initView() {
        txtContactsBottomPopwinInfo = view.findViewById(R.id.txt_contacts_bottom_popwin_info);
        txtContactsBottomPopwinCancel = view.findViewById(R.id.txt_contacts_bottom_popwin_cancel);

        // The context must be an Activity, because it is cast for the two virtual-key height
        // queries below.
        int statusBarheight = NavigationBarHeightUtil.getStatusBarHeight(mContext);
        // When the difference between the two heights reported by NavigationBarHeightUtil exceeds
        // the status bar height, the cancel entry's bottom margin is set to the status bar height.
        // The params object is edited in place while the popup is being built.
        if (NavigationBarHeightUtil.getHasVirtualKey((Activity) mContext) -
                NavigationBarHeightUtil.getNoHasVirtualKey((Activity) mContext) > statusBarheight) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) txtContactsBottomPopwinCancel.getLayoutParams();
            layoutParams.bottomMargin = statusBarheight;
        }
    }

    private void initEvent() {
        txtContactsBottomPopwinCancel.setOnClickListener(view -> ContactsBottomPopWin.this.dismiss());

        txtContactsBottomPopwinInfo.setOnClickListener(view -> {
            dismiss();
            infoListener.onInfoClick();
        });
    }

    public void setData(boolean isUnit, OnInfoListener listener) {
        // The label reads unit details when isUnit is true and internal-body details otherwise.
        if (isUnit) {
            txtContactsBottomPopwinInfo.setText("单位详情");
        } else {
            txtContactsBottomPopwinInfo.setText("内设机构详情");
        }

        this.infoListener = listener;
    }

    public interface OnInfoListener {
        void onInfoClick();
    }
}
