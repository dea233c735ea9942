/*
 * Renders a group row with an avatar taken from the item's group data, a name, a checkbox and a
 * "next" area. The checkbox selects the group, and the next area always opens the next level. A
 * tap on the row selects the group in single-choice mode without returning users, and otherwise
 * opens the next level. bindValue styles the avatar, name and both tap targets from the canSelect
 * and isSelect flags passed back through updateStatusUI.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.presenter.SelectCommonPresenter;
import com.belrebex.qoffice.biz.im.model.GroupVo;

import java.util.List;

public class GroupViewHolder extends BaseViewHolder {

    @BindView(com.belrebex.uban.R.id.select_cb)
    CheckBox selectCb;
    @BindView(R.id.group_avatar)
    GroupAvatarItemView groupAvatar;
    @BindView(com.belrebex.uban.R.id.group_layout)
    LinearLayout groupLayout;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(com.belrebex.uban.R.id.next_layout)
    LinearLayout nextLayout;
    @BindView(com.belrebex.uban.R.id.next_fi)
    FontIcon nextFi;
    @BindView(com.belrebex.uban.R.id.next_tv)
    TextView nextTv;

    public GroupViewHolder(View itemView, Context context, List<SelectVO> list,
                           SelectFragmentVO selectFragmentVO,
                           SelectRuleVO selectRuleVO,
                           SelectCallback callback,
                           SelectCommonPresenter presenter) {
        super(itemView, context, list, selectFragmentVO, selectRuleVO, callback, presenter);

        CommonUtils.setOnClickListener(selectCb, v -> callback(SelectCallbackVo.selectRequest(itemVO, isSelect)));

        CommonUtils.setOnClickListener(groupLayout, v -> {
            // Same rule as the department row with the condition inverted: only single-choice mode
            // without returning users makes the row tap a pick.
            if (!selectRuleVO.isMultipleChoice() && !selectRuleVO.shouldBackUsers()) {
                callback(SelectCallbackVo.selectRequest(itemVO, isSelect));
            } else {
                callback(SelectCallbackVo.nextRequest(itemVO.nextFragmentVO()));
            }
        });

        // The next area ignores selection mode, but bindValue disables it while the group is
        // selected or not selectable.
        CommonUtils.setOnClickListener(nextLayout, v -> callback(SelectCallbackVo.nextRequest(itemVO.nextFragmentVO())));
    }

    @Override
    public void bindValue(SelectVO item) {
        super.bindValue(item);
        // Items without GroupVo data leave the avatar view as an earlier bind left it.
        GroupVo groupVo = item.getData(GroupVo.class);
        if (groupVo != null) {
            groupAvatar.setAvatar(groupVo);
        }

        nameTv.setText(item.getName());

        updateStatusUI(selectCb, (canSelect, isSelect) -> {
            if (canSelect) {
                groupAvatar.setAlpha(1f);
                nameTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
                // Once a group is selected, the row and next area are disabled and the next area
                // is dimmed. The pick is then changed only through the checkbox.
                if (isSelect) {
                    groupLayout.setEnabled(false);
                    nextLayout.setEnabled(false);
                    nextLayout.setAlpha(0.7f);
                } else {
                    groupLayout.setEnabled(true);
                    nextLayout.setEnabled(true);
                    nextLayout.setAlpha(1f);
                }
            } else {
                groupAvatar.setAlpha(0.7f);
                nameTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                groupLayout.setEnabled(false);
                nextLayout.setEnabled(false);
                nextLayout.setAlpha(0.7f);
            }

        });
    }
}
