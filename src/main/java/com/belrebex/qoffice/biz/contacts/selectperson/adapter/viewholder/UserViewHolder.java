/*
 * Fills one selectable person row from a SelectVO and reports taps on it. bindValue sets avatar
 * and name, then fills the title, badge and status views from a UserVo payload, a FrequentUserVo
 * payload or neither. It then hands enabled or dimmed styling to the inherited updateStatusUI, and
 * last highlights the search keyword when the list belongs to the search fragment.
 * UserViewHolder_ViewBinding fills the annotated view fields.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.presenter.SelectCommonPresenter;
import com.belrebex.router.model.IUserVo;

import java.util.List;

public class UserViewHolder extends BaseViewHolder {

    @BindView(com.belrebex.uban.R.id.select_cb)
    CheckBox selectCb;
    @BindView(R.id.avatar_view)
    AvatarImageView avatarView;
    @BindView(com.belrebex.uban.R.id.badge_img)
    ImageView badgeImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(com.belrebex.mail.R.id.title_tv)
    TextView titleTv;
    @BindView(com.belrebex.uban.R.id.status_tv)
    TextView statusTv;
    @BindView(com.belrebex.uban.R.id.user_layout)
    RelativeLayout userLayout;

    public UserViewHolder(View itemView, Context context, List<SelectVO> mList, SelectFragmentVO mSelectFragmentVO,
                          SelectRuleVO mSelectRuleVO, SelectCallback mCallback, SelectCommonPresenter mPresenter) {
        super(itemView, context, mList, mSelectFragmentVO, mSelectRuleVO, mCallback, mPresenter);

        // The row layout and the checkbox send the same select request. The lambda reads the
        // inherited itemVO and isSelect when the tap happens, not when the holder is built, so it
        // reports the item and state left by the latest bind.
        CommonUtils.setOnClickListener(userLayout, selectCb, v -> callback(SelectCallbackVo.selectRequest(itemVO,
                isSelect)));
    }

    @Override
    public void bindValue(SelectVO selectVO) {
        super.bindValue(selectVO);
        avatarView.setAvatar(selectVO.getName(), selectVO.getSelectId());
        nameTv.setText(selectVO.getName());
        UserVo userVo = selectVO.getData(UserVo.class);
        if (userVo != null) {
            // Only a null title counts as missing, so an empty title still shows the line; the
            // FrequentUserVo branch hides it on empty instead.
            if (userVo.title != null) {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(userVo.title);
            } else {
                // Without a title, a uid of zero or less shows the mobile number on the title
                // line, and a positive uid hides the line.
                if (userVo.uid <= 0) {
                    titleTv.setVisibility(View.VISIBLE);
                    titleTv.setText(userVo.mobile);
                } else {
                    titleTv.setVisibility(View.GONE);
                }
            }
            AppCommonUtils.setBadge(badgeImg, userVo.orgId, String.valueOf(userVo.uid));
            AppCommonUtils.setUserStatusForList(avatarView, statusTv, userVo);
        } else {
            FrequentUserVo frequentUserVo = selectVO.getData(FrequentUserVo.class);
            if (frequentUserVo != null) {
                if (!TextUtils.isEmpty(frequentUserVo.title)) {
                    titleTv.setVisibility(View.VISIBLE);
                    titleTv.setText(frequentUserVo.title);
                } else {
                    titleTv.setVisibility(View.GONE);
                }
                // Every branch sets title, badge and status visibility itself, so a holder bound
                // again for another item keeps none of the previous item's state.
                badgeImg.setVisibility(View.GONE);
                if (!frequentUserVo.isLogin) {
                    avatarView.setUserStatus(ApplicationContext.getInstance().getString(R.string
                            .not_activited));
                } else {
                    avatarView.setUserStatus("");
                }
                statusTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.GONE);
                badgeImg.setVisibility(View.GONE);
                statusTv.setVisibility(View.GONE);
            }
        }
        // The lambda only styles the row for the given flag. When disabled, the layout ignores
        // taps, the avatar drops to 70% opacity and the name turns gray; enabling restores all
        // three.
        updateStatusUI(selectCb, (enable, bean) -> {
            if (enable) {
                userLayout.setEnabled(true);
                avatarView.setAlpha(1f);
                nameTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
            } else {
                userLayout.setEnabled(false);
                avatarView.setAlpha(0.7f);
                nameTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
            }
        });
        // fragment type 12 is the search fragment; the title holds the search keyword
        if (mSelectFragmentVO.getFragmentType() == 12 &&
                !TextUtils.isEmpty(mSelectFragmentVO.getTitle())) {
            // matchUnit starts empty and is filled by matchPinyinUnits. When a User-type entry
            // matches through its name's pinyin units, the name is highlighted with the collected
            // text instead of the typed keyword.
            StringBuffer matchUnit = new StringBuffer();
            if (userVo != null && userVo.getSearchType() == IUserVo.SearchType.User &&
                    PinyinSearchUtil.matchPinyinUnits(userVo.getNamePinyinUnits(), userVo.name, mSelectFragmentVO
                            .getTitle(), matchUnit)) {
                AppCommonUtils.showHighlightText(nameTv, userVo.name, matchUnit.toString());
            } else {
                // Other cases highlight the raw keyword inside the text already shown, so this
                // must run after the name is set.
                AppCommonUtils.showHighlightText(nameTv, nameTv.getText().toString(), mSelectFragmentVO.getTitle());
            }
            // The title line is marked with the raw keyword in every search case.
            AppCommonUtils.showHighlightText(titleTv, titleTv.getText().toString(), mSelectFragmentVO
                    .getTitle());
        }
    }
}
