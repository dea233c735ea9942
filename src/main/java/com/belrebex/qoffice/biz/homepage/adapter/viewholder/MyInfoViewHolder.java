/*
 * Shows the current account's avatar and name in the portal. When logged out, it shows a "未登录"
 * label that opens login and reruns setUserInfo afterwards. changeHeader either opens the current
 * avatar in an image viewer or, when there is none, opens a single-picture picker. The two
 * onEventMainThread methods refresh the avatar, and for org loads also the name, from
 * AccountManager.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.eventbus.EventHeadChange;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class MyInfoViewHolder extends BasePortalViewHolder {

    @BindView(R.id.image_avatar)
    AvatarImageView mAivHeader;
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView tvName;

    protected Activity mContext;


    public MyInfoViewHolder(Activity context, View itemView) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void setPortalComponent(boolean needOrder) {
        setUserInfo();
    }

    /**
     * True until the first image-load callback; only a successful first load passes true to
     * PersonDetailUtils.setAvaster, and every later callback passes false.
     */
    private boolean isCheckAvatar = true;

    protected void setUserInfo() {
        if (AccountManager.getInstance().isLogin()) {
            final String name = AccountManager.getInstance().getName();
            final long orgId = AccountManager.getInstance().getCurrentOrgId();
            final String uid = AccountManager.getInstance().getUserId();

            // The listener is set before setAvatar so the result of this load is caught.
            mAivHeader.setOnImgLoadListener((loadSuccess) -> {
                if (loadSuccess) {
                    PersonDetailUtils.setAvaster(mContext, mAivHeader, isCheckAvatar, orgId, name, Long.valueOf(uid));
                }
                isCheckAvatar = false;
            });
            mAivHeader.setRadius(0);
            mAivHeader.setAvatar(orgId, name, uid, false);
            tvName.setText(AccountManager.getInstance().getName());
            // Removes the login click left over from an earlier logged-out bind of this reused
            // holder.
            tvName.setOnClickListener(null);
        } else {
            tvName.setText("未登录");
            tvName.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // Reruns setUserInfo once login finishes, switching the holder to the
                    // logged-in view.
                    LoginActivity.startActivity(mContext, () -> setUserInfo());
                }
            });
            mAivHeader.setImageResource(R.drawable.default_avatar);
        }
    }

    /**
     * Uses the current org's avatar URL. If that is null and the view shows an avatar, it falls
     * back to the sfs/avatar URL for the user id. An empty result opens the picker with request
     * code 123; otherwise a single 600x800 picture opens in the viewer.
     */
    void changeHeader() {
        String url = AccountManager.getInstance().getCurrentOrgAvatar(AccountManager.getInstance().getCurrentOrgIdForEDU());
        if (StringUtils.isNull(url)) {
            if (mAivHeader.hasAvatar()) {
                String uid = AccountManager.getInstance().getUserId();
                url = Constants.URL_FILE + "sfs/avatar?uid=" + uid;
            } else {
                url = "";
            }
        }
        if (!TextUtils.isEmpty(url)) {
            ArrayList<PictureVo> list = new ArrayList<>();
            PictureVo pictureVo = new PictureVo();
            pictureVo.setPath(url);
            pictureVo.setUrl(url);
            pictureVo.setWidth(600);
            pictureVo.setHeight(800);
            list.add(pictureVo);
            ShowImageActivity.startActivity(mContext, list, mAivHeader.hasAvatar());
        } else {
            MultiPictureSelectorActivity.startSingleActivity(mContext, 123);
        }
    }

    /**
     * Redraws the avatar from AccountManager after a head change; the name is left as it is.
     */
    public void onEventMainThread(final EventHeadChange event) {
        mAivHeader.setRadius(0);
        mAivHeader.setAvatar(AccountManager.getInstance().getName(), AccountManager.getInstance().getUserId());
    }

    /**
     * Redraws both the avatar and the name once org data has loaded.
     */
    public void onEventMainThread(EventOrgLoaded event) { //更新名字
        mAivHeader.setRadius(0);
        mAivHeader.setAvatar(AccountManager.getInstance().getName(), AccountManager.getInstance().getUserId());
        tvName.setText(AccountManager.getInstance().getName());
    }
}
