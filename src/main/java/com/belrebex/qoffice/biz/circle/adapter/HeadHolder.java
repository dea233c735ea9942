/*
 * Header row of the circle list. It shows the current organisation name and the user's avatar and
 * name, all read from AccountManager, and, for managers only, an entry into the admin screen. The
 * constructor records the manager flag and binds the views. bind fills them only on its first
 * call, so later calls on the same holder change nothing, even if the account has changed.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.qoffice.biz.circle.ui.admin.CircleAdminActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

public class HeadHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.aiv_header)
    AvatarImageView mAivHeader;
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_manager_container)
    LinearLayout mManagerContainer;

    /**
     * Set after the first fill and never reset here, so the header keeps its first values for the
     * holder's lifetime.
     */
    private boolean hasBind;
    /**
     * Fixed at construction. bind reads it to decide whether to show the manager entry.
     */
    private boolean isManager;

    public void bind() {
        if (!hasBind) {

            mTvCompanyName.setText(AccountManager.getInstance().getCurrentOrgName());

            String name = AccountManager.getInstance().getName();
            String uid = AccountManager.getInstance().getUserId();
            mAivHeader.setRadius(CommonUtils.dp2px(5));
            mAivHeader.setAvatar(name, uid);
            mTvName.setText(name);

            hasBind = true;

            // Only the manager case touches visibility. Otherwise the container keeps the
            // visibility the layout gives it.
            if (isManager){
                mManagerContainer.setVisibility(View.VISIBLE);
                mManagerContainer.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        CircleAdminActivity.start(view.getContext());
                        // The click is logged after the admin screen has been started.
                        DataClick.onEvent(EventConstant.workmate_manage_click);
                    }
                });
            }
        }
    }

    public HeadHolder(View itemView, boolean isManager) {
        super(itemView);
        this.isManager = isManager;
        // bind must not run before this call, because until then every view field is null.
        ButterKnife.bind(this, itemView);
    }
}
