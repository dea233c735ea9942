/*
 * Renders the navigation header row of the person picker and its switch control, which flips the
 * list between two views of users and reloads it. The tap handler toggles the flag on the shared
 * SelectFragmentVO, stores it through SelectPersonUtils, then asks the presenter to fetch the list
 * again with the same rule. bindValue later reads that same flag to choose the switch icon and
 * label. When the bound item carries an OrganizationVo, the switch is disabled and greyed instead.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonUtils;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.presenter.SelectCommonPresenter;
import com.belrebex.qoffice.biz.contacts.view.DepartmentNavigation;
import com.belrebex.uban.R;

import java.util.List;

public class NavigationViewHolder extends BaseViewHolder {

    @BindView(R.id.navigation_view)
    DepartmentNavigation navigationView;
    @BindView(R.id.switch_fi)
    FontIcon switchFi;
    @BindView(R.id.switch_tv)
    TextView switchTv;
    @BindView(R.id.switch_layout)
    LinearLayout switchLayout;
    @BindView(R.id.navigation_layout)
    LinearLayout navigationLayout;


    public NavigationViewHolder(View itemView, Context context, List<SelectVO> itemVOs, SelectFragmentVO fragmentVO, SelectRuleVO rule, SelectCallback callback, SelectCommonPresenter presenter) {
        super(itemView, context, itemVOs, fragmentVO, rule, callback, presenter);
        ButterKnife.bind(this, itemView);
        // Order matters here. The fragment flag is flipped before it is stored and before getList
        // runs, so the reload and the stored value both see the new state. Tapping twice returns
        // to the original state.
        CommonUtils.setOnClickListener(switchLayout, v-> {
            fragmentVO.setShowAllUser(!fragmentVO.getShowAllUser());
            SelectPersonUtils.setShowAllUser(fragmentVO.getShowAllUser());
            presenter.getList(fragmentVO, rule);
            //按钮切换
        });
    }

    @Override
    public void bindValue(SelectVO vo) {
        super.bindValue(vo);
        // Organization data disables the switch and returns early, so the icon and text keep
        // whatever label they had from an earlier bind.
        if (vo.getData() instanceof OrganizationVo) {
            switchLayout.setEnabled(false);
            switchFi.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            switchTv.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            OrganizationVo organizationVo = (OrganizationVo) vo.getData();
            return;
        } else {
            // Any other data re-enables the switch, undoing a disabled state left on a recycled
            // holder.
            switchLayout.setEnabled(true);
            switchFi.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
            switchTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
        }

        if (vo.getData() instanceof BranchVo) {
            BranchVo branchVo = (BranchVo)vo.getData();
        }

        // With showAllUser true the switch shows the department icon and label. Otherwise it shows
        // the other icon and the search-tab label.
        if (mSelectFragmentVO.getShowAllUser()) {
            switchFi.setText(com.belrebex.hwm.R.string.icon_font_bumen1);
            switchTv.setText(com.belrebex.hwm.R.string.department);
        } else {
            switchFi.setText(com.belrebex.hwm.R.string.icon_font_haoyou);
            switchTv.setText(com.belrebex.hwm.R.string.contact_search_tab);
        }

    }
}
