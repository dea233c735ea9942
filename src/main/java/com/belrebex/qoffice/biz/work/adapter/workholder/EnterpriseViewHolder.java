/*
 * Card holder for an enterprise shortcut section that the user can hide or show again. The choice
 * is saved per org in SharePrefsManager under enterprise_custom_is_show plus the current org id,
 * with true as the default. bind reads that flag and shows either the shortcut grid from
 * BaseShortcutHolder or only the tv_show view. Each handler writes the flag and calls
 * notifyItemChanged, so the adapter rebinds and bind picks up the new value.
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
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.utils.DialogUtils;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.uban.R;

public class EnterpriseViewHolder extends BaseShortcutHolder {
    @BindView(R.id.tv_show)
    TextView mTvShow;
    @BindView(R.id.fi_opt)
    FontIcon mFiOpt;
    @BindView(com.belrebex.hwm.R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(com.belrebex.hwm.R.id.view_divider)
    View mViewDivider;

    public EnterpriseViewHolder(View itemView, Activity context, RecyclerView.Adapter adapter) {
        super(itemView, context, adapter);
        // A long press on the card root offers the hide option, as do the fi_opt icon and a long
        // press on any shortcut cell.
        mLlRoot.setOnLongClickListener(v -> {
            showHideDialog();
            return false;
        });

        mTvShow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same key as in bind and showHideDialog; all three must match or the show and
                // hide state will not round-trip.
                SharePrefsManager.getInstance().putBoolean("enterprise_custom_is_show" +
                        AccountManager.getInstance().getCurrentOrgId(), true);
                mAdapter.notifyItemChanged(getAdapterPosition());
            }
        });

        mFiOpt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                showHideDialog();
            }
        });
    }

    public void bind(HomeCardVo card) {
        boolean show = SharePrefsManager.getInstance().getBoolean("enterprise_custom_is_show" +
                AccountManager.getInstance().getCurrentOrgId(), true);

        if (show) {
            mTvShow.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.VISIBLE);
            mFiOpt.setVisibility(View.VISIBLE);
            mLlShortcutContainer.setVisibility(View.VISIBLE);
            // A long press on a shortcut cell opens the hide dialog through the
            // ShortcutOnLongClick callback.
            bindShortcut(card.getShortCuts(), () -> showHideDialog());
        } else {
            mTvShow.setVisibility(View.VISIBLE);
            mViewDivider.setVisibility(View.GONE);
            mFiOpt.setVisibility(View.GONE);
            mLlShortcutContainer.setVisibility(View.GONE);
        }
    }

    private void showHideDialog() {
        // The listener ignores which item was picked: any choice stores false and rebinds the
        // card.
        DialogUtils.showOptDialog(mContext, (parent, view, position, id) -> {
            SharePrefsManager.getInstance().putBoolean("enterprise_custom_is_show" +
                    AccountManager.getInstance().getCurrentOrgId(), false);
            mAdapter.notifyItemChanged(getAdapterPosition());
        }, R.string.hide_enterprise_custom);
    }

    public interface ShortcutOnLongClick {
        void onLongClick();
    }
}
