/*
 * Renders a department row with a checkbox, a name and an arrow. The checkbox selects the
 * department, and the arrow always opens the next level through a next request. A tap on the row
 * opens the next level in multi-choice or return-users mode, and otherwise selects the department
 * directly. bindValue colors and enables the row from the rule's canSelect and isSelect flags, and
 * may highlight the fragment title inside the name.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.presenter.SelectCommonPresenter;
import com.belrebex.uban.R;

import java.util.List;

/**
 * 部门
 */
public class BranchViewHolder extends BaseViewHolder {

    @BindView(R.id.select_cb)
    CheckBox selectCb;
    @BindView(com.belrebex.hwm.R.id.department_tv)
    TextView departmentTv;
    @BindView(com.belrebex.hwm.R.id.department_layout)
    RelativeLayout departmentLayout;
    @BindView(R.id.arrow_fi)
    FontIcon arrowFi;

    public BranchViewHolder(View itemView, Context context, List<SelectVO> list,
                            SelectFragmentVO selectFragmentVO,
                            SelectRuleVO selectRuleVO, SelectCallback callback,
                            SelectCommonPresenter presenter) {
        super(itemView, context, list, selectFragmentVO, selectRuleVO, callback, presenter);
        CommonUtils.setOnClickListener(selectCb, v -> callback(SelectCallbackVo.selectRequest(itemVO, isSelect)));

        CommonUtils.setOnClickListener(departmentLayout, v -> {
            // Only single-choice mode without returning users treats the row tap as a pick; every
            // other mode drills into the department.
            if (selectRuleVO.isMultipleChoice() || selectRuleVO.shouldBackUsers()) {
                callback(SelectCallbackVo.nextRequest(itemVO.nextFragmentVO()));
            } else {
                callback(SelectCallbackVo.selectRequest(itemVO, isSelect));
            }
        });

        CommonUtils.setOnClickListener(arrowFi, v -> callback(SelectCallbackVo.nextRequest(itemVO.nextFragmentVO())));
    }

    @Override
    public void bindValue(SelectVO item) {
        super.bindValue(item);
        departmentTv.setText(item.getName());

        updateStatusUI(selectCb, (canSelect, isSelect) -> {
            if (canSelect) {
                departmentTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
                // A selected department has its row and arrow disabled, and the arrow dimmed to
                // 0.7. It can then only be changed through the checkbox.
                if (isSelect) {
                    departmentLayout.setEnabled(false);
                    arrowFi.setEnabled(false);
                    arrowFi.setAlpha(0.7f);
                } else {
                    departmentLayout.setEnabled(true);
                    arrowFi.setEnabled(true);
                    arrowFi.setAlpha(1f);
                }
            } else {
                departmentTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                departmentLayout.setEnabled(false);
                arrowFi.setEnabled(false);
                arrowFi.setAlpha(0.7f);
            }

        });

        // For fragment type 12 with a non-empty title, the name is redrawn with the title text
        // highlighted, replacing the plain text set above.
        if (mSelectFragmentVO.getFragmentType() == 12
                && !TextUtils.isEmpty(mSelectFragmentVO.getTitle())) {
            AppCommonUtils.showHighlightText(departmentTv, item.getName(), mSelectFragmentVO.getTitle());
        }
    }
}
