/*
 * Renders a tag row in the person picker with a checkbox, a name and a drill-down control, and
 * turns taps into callback requests. The checkbox always asks to toggle selection and the
 * drill-down always asks for the next level. A tap on the row does one or the other, depending on
 * the selection rule. bindValue sets the name and lets updateStatusUI report whether the item is
 * selected and limited, which decides the text color and which controls stay enabled.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.presenter.SelectCommonPresenter;
import com.belrebex.uban.R;

import java.util.List;

public class TagViewHolder extends BaseViewHolder {

    @BindView(R.id.select_cb)
    CheckBox selectCb;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.tag_layout)
    RelativeLayout tagLayout;
    @BindView(R.id.next_fi)
    FontIcon nextFi;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.next_layout)
    LinearLayout nextLayout;


    public TagViewHolder(View itemView, Context context, List<SelectVO> itemVOs, SelectFragmentVO fragmentVO,
                         SelectRuleVO rule, SelectCallback callback, SelectCommonPresenter presenter) {
        super(itemView, context, itemVOs, fragmentVO, rule, callback, presenter);

        TagViewHolder holder = this;
        // The listeners read holder.itemVO and holder.isSelect at tap time, so they follow
        // whichever item was bound last.
        CommonUtils.setOnClickListener(selectCb, v -> holder.callback(SelectCallbackVo.selectRequest(holder.itemVO, holder.isSelect)));
        CommonUtils.setOnClickListener(tagLayout, v -> {
            // With multiple choice, or with a rule that returns users, a row tap drills down. In
            // single-choice mode without that rule, it sends a select request instead.
            if (rule.isMultipleChoice() || rule.shouldBackUsers()) {
                //返回userIdList或者多选时，点击直接进入下一级
                holder.callback(SelectCallbackVo.nextRequest(holder.itemVO.nextFragmentVO()));
            } else {
                holder.callback(SelectCallbackVo.selectRequest(holder.itemVO, holder.isSelect));
            }

        });
        CommonUtils.setOnClickListener(nextLayout, v -> holder.callback(SelectCallbackVo.nextRequest(holder.itemVO.nextFragmentVO())));
    }

    @Override
    public void bindValue(SelectVO vo) {
        super.bindValue(vo);
        tagTv.setText(vo.getName());
        TagViewHolder holder = this;
        // There are three outcomes. Selected and not limited enables the row and the drill-down at
        // full opacity. Selected and limited, or not selected, disables both and dims the
        // drill-down to 0.7 alpha. Unselected text is also greyed.
        updateStatusUI(selectCb, (isSelected, isLimited) -> {
            if (isSelected) {
                holder.tagTv.setTextColor(holder.mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
                if (isLimited) {
                    holder.tagLayout.setEnabled(false);
                    holder.nextLayout.setEnabled(false);
                    holder.nextLayout.setAlpha(0.7f);
                } else {
                    holder.tagLayout.setEnabled(true);
                    holder.nextLayout.setEnabled(true);
                    holder.nextLayout.setAlpha(1f);
                }
            } else {
                holder.tagTv.setTextColor(holder.mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                holder.tagLayout.setEnabled(false);
                holder.nextLayout.setEnabled(false);
                holder.nextLayout.setAlpha(0.7f);
            }
        });
    }
}
