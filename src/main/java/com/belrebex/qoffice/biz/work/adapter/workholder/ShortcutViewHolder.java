/*
 * Shows a card of shortcut tools with a title and an edit button, from which the user opens the
 * tool editor or toggles automatic ordering. The boolean preference app_order_switch_is_open joins
 * both paths: bind reads it to decide whether to swap in an auto-ordered list, and the edit dialog
 * reads it to label and flip the toggle. Flipping it posts EventUpdateTools on the default
 * EventBus.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventUpdateTools;
import com.belrebex.qoffice.biz.work.EditToolActivity;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ShortcutViewHolder extends BaseShortcutHolder {
    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;

    public ShortcutViewHolder(View itemView, Activity mContext, RecyclerView.Adapter mAdapter) {
        super(itemView, mContext, mAdapter);

        // Relies on the parent constructor having bound the views, since mLlEdit is used right
        // after it returns; the debouncing listener drops rapid repeat taps.
        mLlEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                showEditDialog();

            }
        });
    }


    public void bind(HomeCardVo homeCardVo) {
        //status true 自动排序 false 是常用应用
        boolean status = SharePrefsManager.getInstance().getBoolean("app_order_switch_is_open", false);
        // When the switch is on, the card's own shortcut list is replaced in place, so later reads
        // of homeCardVo see the auto-ordered tools.
        if (status) {
            homeCardVo.setShortCuts((ArrayList) WorkManagerImp.getInstance().getAutoOrderCommonTools(true));
        }

        // Opens the tool editor with request code 1004, the same code the edit dialog uses.
        bindShortcut(homeCardVo.getShortCuts(), () -> EditToolActivity.startActivity(mContext, 1004));
        mTvTitle.setText(homeCardVo.getName());

    }

    /**
     * The switch is read once, and both the second option's label and its action follow that
     * value. Example: with the switch off, tapping index 1 asks for confirmation before turning it
     * on; with it on, index 1 turns it off at once. Other indexes do nothing.
     */
    private void showEditDialog() {
        boolean status = SharePrefsManager.getInstance().getBoolean("app_order_switch_is_open", false);
        int toolsAutoOrder;
        if (status) {
            toolsAutoOrder = R.string.tools_auto_order_close;
        } else {
            toolsAutoOrder = R.string.tools_auto_order;
        }
        com.belrebex.qoffice.biz.persondetail.utils.DialogUtils.showOptDialog(mContext, (view, droppedView, index, id) -> {
            if (index == 0) {
                EditToolActivity.startActivity(mContext, 1004);
            } else if (index == 1) {
                if (status) {
                    SharePrefsManager.getInstance().putBoolean("app_order_switch_is_open", false);
                    ToastUtil.show(mContext, R.string.work_auto_order_close);
                    EventBus.getDefault().post(new EventUpdateTools());
                } else {
                    String title = mContext.getString(R.string.work_common_tools_auto_order) + "?";
                    String content = mContext.getString(R.string.work_common_tools_auto_order_tips);
                    DialogUtils.showTitleContentDialog(mContext, title, content, () -> {
                                SharePrefsManager.getInstance().putBoolean("app_order_switch_is_open", true);
                                ToastUtil.show(mContext, R.string.work_auto_order_open);
                                EventBus.getDefault().post(new EventUpdateTools());
                            }
                    );
                }
            }
        }, R.string.edit_tools, toolsAutoOrder);
    }
}
