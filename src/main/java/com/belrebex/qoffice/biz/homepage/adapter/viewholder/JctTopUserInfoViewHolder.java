/*
 * Fills the portal user header: background image, a greeting with the signed-in user's name, their
 * department from the local contact store, and four counters. setPortalComponent sets the image
 * and calls setUserInfo right away. It then requests the component's content through the presenter
 * and writes each returned item's count into the counter chosen by its status. When nobody is
 * signed in, tapping the name opens login, which calls setUserInfo again when it reports back.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.rollviewpager.hintview.ShapeHintView;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.uban.R;

import java.util.List;

public class JctTopUserInfoViewHolder extends BasePortalViewHolder {

    @BindView(R.id.sdv_bg)
    SimpleDraweeView sdvBg;
    @BindView(R.id.image_avatar)
    AvatarImageView mAivHeader;
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grid)
    TextView tvGrid;
    @BindView(R.id.tv_count1)
    TextView tvCount1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_count3)
    TextView tvCount3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_count4)
    TextView tvCount4;
    @BindView(R.id.tv_name4)
    TextView tvName4;

    private ShapeHintView mHintView;

    private Context mContext;
    /**
     * Starts true and becomes false once the first avatar load finishes, whether or not it
     * succeeded, so setAvaster receives true only if that first load succeeds.
     */
    private boolean isCheckAvatar = true;

    public JctTopUserInfoViewHolder(Activity activity, View rootView) {
        super(rootView);
        mContext = activity;
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void setPortalComponent(boolean isCopy) {
        CommonUtils.setImgUrl(sdvBg, mComponent.getBgImage());
        setUserInfo();

        // The result arrives in a callback; a null result leaves the counters as they were.
        mPresenter.getPortalContent(mComponent.toAppRequest(), appVo -> {
            if (appVo == null) {
                return;
            }
            List<ItemDTOVo> items = appVo.getItems();
            if (CollectionsUtil.isNotEmpty(items)) {
                for (ItemDTOVo itemDTOVo : items) {
                    // Status 1 to 4 selects the counter with the same number, and other statuses
                    // are ignored. If two items share a status, the later item's count is shown.
                    if (itemDTOVo.getStatus() == 1) {
                        tvCount1.setText(itemDTOVo.getCount() + "");
                    } else if (itemDTOVo.getStatus() == 2) {
                        tvCount2.setText(itemDTOVo.getCount() + "");
                    } else if (itemDTOVo.getStatus() == 3) {
                        tvCount3.setText(itemDTOVo.getCount() + "");
                    } else if (itemDTOVo.getStatus() == 4) {
                        tvCount4.setText(itemDTOVo.getCount() + "");
                    }
                }
            }
        });
    }

    protected void setUserInfo() {
        // The corner radius is set whether or not a user is signed in.
        mAivHeader.setRadius(CommonUtils.dp2px(6));
        if (AccountManager.getInstance().isLogin()) {
            final String userId = AccountManager.getInstance().getUserId();
            final long orgId = AccountManager.getInstance().getCurrentOrgId();
            final String name = AccountManager.getInstance().getName();
            // The id, org and name are read once and captured, so the listener uses the values
            // current at this call.
            mAivHeader.setOnImgLoadListener(isSuccess -> {
                if (isSuccess) {
                    PersonDetailUtils.setAvaster(mContext, mAivHeader, isCheckAvatar, orgId, name, Long.valueOf(userId));
                }
                isCheckAvatar = false;
            });
            tvName.setText("你好，" + AccountManager.getInstance().getName());
            // Removes the login click handler set while signed out.
            tvName.setOnClickListener(null);
            try {
                // Any exception during the lookup, such as a user id that is not a number, falls
                // back to the same placeholder text used when no department is found.
                UserVo userInfo = DatabaseManager.getInstance().getContactManager().getUserInfo(AccountManager.getInstance().getCurrentOrgId(), Long.parseLong(AccountManager.getInstance().getUserId()));
                if (userInfo != null && !TextUtils.isEmpty(userInfo.departName)) {
                    tvGrid.setText(userInfo.departName);
                } else {
                    tvGrid.setText("暂无网格信息");
                }
            } catch (Exception e) {
                tvGrid.setText("暂无网格信息");
            }
        } else {
            tvName.setText("未登录");
            tvName.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The callback runs this method again so the header switches to the signed-in
                    // state.
                    LoginActivity.startActivity(mContext, JctTopUserInfoViewHolder.this::setUserInfo);
                }
            });
            // The avatar's click listener is also cleared while signed out.
            mAivHeader.setImageResource(R.drawable.default_avatar);
            mAivHeader.setOnClickListener(null);
        }
    }


}
