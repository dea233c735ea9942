/*
 * Header card showing the signed-in user's avatar, name and account over a configurable background
 * image, with a settings button. setPortalComponent loads the background and calls setUserInfo.
 * When logged in, setUserInfo fills the views from AccountManager; otherwise it shows the
 * signed-out label and makes the name start login. A successful login reruns setUserInfo through
 * the callback passed to LoginActivity.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.qoffice.biz.setting.SettingActivity;
import com.belrebex.uban.R;

public class TopMyInfoViewHolder extends BasePortalViewHolder {

    protected Activity mContext;
    @BindView(R.id.image_avatar)
    AvatarImageView mAivHeader;
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.sdv_bg)
    SimpleDraweeView sdvBg;

    public TopMyInfoViewHolder(Activity context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPortalComponent(boolean isLast) {
        CommonUtils.setImgUrl(sdvBg, mComponent.getBgImage());
        setUserInfo();
    }

    protected void setUserInfo() {
        if (AccountManager.getInstance().isLogin()) {
            String uid = AccountManager.getInstance().getUserId();
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            String name = AccountManager.getInstance().getName();
            // This load listener replaces any earlier one. isCheckAvatar is cleared as soon as the
            // first load result arrives, whether or not it succeeded, so setAvaster receives true
            // only if that first load succeeds.
            mAivHeader.setOnImgLoadListener(success -> {
                if(success) {
                    PersonDetailUtils.setAvaster(mContext, mAivHeader, isCheckAvatar, orgId, name, Long.valueOf(uid));
                }
                isCheckAvatar = false;
            });
            mAivHeader.setRadius(0);
            mAivHeader.setAvatar("", uid);
            tvName.setText(name);
            // Removes the login listener left from a signed-out bind, since the same view may be
            // rebound after login.
            tvName.setOnClickListener(null);
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText("账号：" + AccountManager.getInstance().getMainAccount());
        } else {
            tvName.setText("未登录");
            tvName.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    LoginActivity.startActivity(mContext, () -> {
                        setUserInfo();
                    });
                }
            });
            mAivHeader.setImageResource(R.drawable.default_avatar);
            mAivHeader.setOnClickListener(null);
            tvNumber.setVisibility(View.GONE);
            tvNumber.setText("");
        }
    }

    /**
     * Shared with the load listener; it starts true and nothing here sets it back to true.
     */
    private boolean isCheckAvatar = true;

    @OnClick(R.id.fi_setting)
    public void onViewClicked() {
        SettingActivity.startActivity(mContext);
    }
}
