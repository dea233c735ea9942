/*
 * Renders a "select all" row. At construction it asks the selection rule for the selectable subset
 * of the row list (pureSet). On each bind it enables, checks and dims the checkbox depending on
 * whether that subset is empty and whether it is fully selected. Tapping the checkbox sends one
 * select request for the whole subset, together with the current all-selected flag.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.presenter.SelectCommonPresenter;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AllCheckViewHolder extends BaseViewHolder {

    @BindView(R.id.all_cb)
    CheckBox allCb;
    @BindView(com.belrebex.hwm.R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.all_check_layout)
    RelativeLayout allCheckLayout;

    /**
     * Computed once in the constructor from the list passed in; bindValue and the click handler
     * both work from this same set.
     */
    private Set<SelectVO> pureSet;

    public AllCheckViewHolder(View itemView, Context context, List<SelectVO> itemDataList,
                              SelectFragmentVO selectFragmentVO,
                              SelectRuleVO selectRuleVO, SelectCallback callback,
                              SelectCommonPresenter presenter) {
        super(itemView, context, itemDataList, selectFragmentVO, selectRuleVO, callback, presenter);
        ButterKnife.bind(this, itemView);
        pureSet = mSelectRuleVO.pureSet(itemDataList);
        // The set is copied into a new list for the request. isSelect is read at tap time, so it
        // carries the value from the last bindValue.
        CommonUtils.setOnClickListener(allCb, v -> callback(SelectCallbackVo.selectRequest(new ArrayList<>(pureSet), isSelect)));
    }

    @Override
    public void bindValue(SelectVO item) {
        super.bindValue(item);
        nameTv.setText(item.getName());
        // With nothing selectable, the checkbox is shown unchecked, disabled and at half opacity,
        // and isSelect is left as it was.
        if (CollectionsUtil.isEmpty(pureSet)) {
            allCb.setEnabled(false);
            allCb.setChecked(false);
            allCb.setAlpha(0.5f);
        } else {
            allCb.setEnabled(true);
            isSelect = mSelectRuleVO.containAll(pureSet);
            allCb.setChecked(isSelect);
            allCb.setAlpha(1f);
        }
    }
}
