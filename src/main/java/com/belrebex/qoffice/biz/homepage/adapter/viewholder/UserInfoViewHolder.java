/*
 * Personal info card showing avatar, name, phone, a gender label read from the local contacts
 * database, and an edit button that opens MySelfDetailActivity. Every setPortalComponent call
 * reruns setUserInfo, which reads the signed-in account from AccountManager. When signed out, it
 * shows the signed-out label, blanks the text fields and makes the name start login, whose
 * callback reruns setUserInfo.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.rollviewpager.hintview.ShapeHintView;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.MySelfDetailActivity;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.uban.R;

public class UserInfoViewHolder extends BasePortalViewHolder {

    private Context mContext;
    @BindView(R.id.image_avatar)
    AvatarImageView mAivHeader;
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    private ShapeHintView mHintView;

    public UserInfoViewHolder(Activity context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPortalComponent(boolean isLast) {
        setUserInfo();
    }

    protected void setUserInfo() {
        // The 6dp corner radius is set before the login check, so the avatar is drawn with it in
        // both states.
        mAivHeader.setRadius(CommonUtils.dp2px(6));
        if (AccountManager.getInstance().isLogin()) {
            String uid = AccountManager.getInstance().getUserId();
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            String name = AccountManager.getInstance().getName();
            // isCheckAvatar is passed to setAvaster and then cleared after the first load result,
            // so only a first load that succeeds sees true.
            mAivHeader.setOnImgLoadListener(success -> {
                if(success) {
                    PersonDetailUtils.setAvaster(mContext, mAivHeader, isCheckAvatar, orgId, name, Long.valueOf(uid));
                }
                isCheckAvatar = false;
            });
            mAivHeader.setAvatar(orgId, name, uid, false);
            tvName.setText(AccountManager.getInstance().getName());
            // Clears the login listener left from a signed-out bind.
            tvName.setOnClickListener(null);
            tvPhone.setText(AccountManager.getInstance().getPhone());
            tvEdit.setVisibility(View.VISIBLE);
            tvEdit.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    MySelfDetailActivity.startActivity(mContext);
                }
            });

            try {
                // The user is looked up by current org id and numeric user id; a non-numeric id
                // makes parseLong throw, and the catch blanks the gender text.
                UserVo userVo = DatabaseManager.getInstance().getContactManager().getUserInfo(
                        AccountManager.getInstance().getCurrentOrgId(),
                        Long.parseLong(AccountManager.getInstance().getUserId()));
                if (userVo != null) {
                    // A sex of 0 selects "女" and any other value selects "男"; a null record leaves
                    // the label as it was.
                    tvNumber.setText(userVo.sex == 0 ? "女" : "男");
                }
            } catch (Exception e) {
                tvNumber.setText("");
            }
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
            tvPhone.setText("");
            tvNumber.setText("");
            tvEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Starts true and is only ever set to false here, so the first-load behaviour happens once per
     * holder.
     */
    private boolean isCheckAvatar = true;

}
