/*
 * Renders a company row that only navigates. It shows the item's name, and tapping the row sends a
 * next request built from the item's next fragment; no selection state is involved.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.presenter.SelectCommonPresenter;
import com.belrebex.uban.R;

import java.util.List;

public class CompanyViewHolder extends BaseViewHolder {

    @BindView(R.id.avatar_fi)
    FontIconWidget avatarFi;
    @BindView(com.belrebex.hwm.R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.company_layout)
    RelativeLayout companyLayout;

    public CompanyViewHolder(View itemView, Context context, List<SelectVO> list,
                             SelectFragmentVO selectFragmentVO,
                             SelectRuleVO selectRuleVO,
                             SelectCallback callback,
                             SelectCommonPresenter presenter) {
        super(itemView, context, list, selectFragmentVO, selectRuleVO, callback, presenter);

        // The lambda reads itemVO only when tapped, so the row must be bound before a tap or
        // itemVO is still null.
        CommonUtils.setOnClickListener(companyLayout, v -> callback(SelectCallbackVo.nextRequest(itemVO.nextFragmentVO())));
    }


    @Override
    public void bindValue(SelectVO item) {
        // super.bindValue stores the item for the click handler and picks the bottom line or
        // space. No checkbox state is synced here.
        super.bindValue(item);
        companyTv.setText(item.getName());
    }
}
