/*
 * Base for the rows of the person-selection list. It keeps the list, fragment, rule, callback and
 * presenter from the adapter, and tracks the bound item and its selected flag. It also shows a
 * divider or a trailing space depending on position. Subclasses call bindValue first and then
 * updateStatusUI to sync a checkbox with the rule. Their click handlers read itemVO and isSelect,
 * so a bind must happen before any tap.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.function.BiConsumer;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.presenter.SelectCommonPresenter;

import java.util.List;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.bottom_line)
    View bottomLine;
    /**
     * Both bottom views are optional in the layout; the divider rule below runs only when both are
     * present.
     */
    @Nullable
    @BindView(com.belrebex.uban.R.id.bottom_space)
    View bottomSpace;

    protected Context mContext;
    protected List<SelectVO> mList;
    protected SelectFragmentVO mSelectFragmentVO;
    protected SelectRuleVO mSelectRuleVO;
    protected SelectCallback mCallback;
    protected SelectCommonPresenter mPresenter;
    protected SelectVO itemVO;

    /**
     * Selected state last computed for the bound item; click handlers send it along with their
     * select request.
     */
    protected boolean isSelect;

    public BaseViewHolder(View itemView, Context context, List<SelectVO> list, SelectFragmentVO selectFragmentVO,
                          SelectRuleVO mSelectRuleVO, SelectCallback callback, SelectCommonPresenter mPresenter) {
        super(itemView);
        // ButterKnife picks the binding by the runtime class, so subclass view fields are already
        // set when a subclass constructor body runs after super.
        ButterKnife.bind(this, itemView);
        mContext = context;
        mList = list;
        mSelectFragmentVO = selectFragmentVO;
        this.mSelectRuleVO = mSelectRuleVO;
        mCallback = callback;
        this.mPresenter = mPresenter;
    }

    public void bindValue(SelectVO item) {
        itemVO = item;
        if (bottomLine != null && bottomSpace != null) {
            int size = CollectionsUtil.isEmpty(mList) ? 0 : mList.size();
            // Every row but the last shows the line, and the last shows the space. With 5 items,
            // positions 0 to 3 get the line and position 4 gets the space.
            if (getAdapterPosition() < size - 1) {
                bottomLine.setVisibility(View.VISIBLE);
                bottomSpace.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.GONE);
                bottomSpace.setVisibility(View.VISIBLE);
            }
        }

    }

    protected void callback(SelectCallbackVo vo) {
        if (mCallback != null) {
            mCallback.onCallback(vo);
        }
    }

    void updateStatusUI(CheckBox cb, BiConsumer<Boolean, Boolean> canAndIsSelected) {
        isSelect = mSelectRuleVO.isSelect(itemVO);
        boolean canSelect = mSelectRuleVO.canSelect(itemVO, mSelectFragmentVO);
        // Unselectable rows are dimmed to half opacity. The consumer runs after the checkbox is
        // set, so subclasses style the rest of the row from the same two flags.
        cb.setAlpha(canSelect ? 1f : 0.5f);
        cb.setChecked(isSelect);
        cb.setEnabled(canSelect);
        canAndIsSelected.accept(canSelect, isSelect);
        // Single-choice mode hides the checkbox entirely.
        if (mSelectRuleVO.isMultipleChoice()) {
            cb.setVisibility(View.VISIBLE);
        } else {
            cb.setVisibility(View.GONE);
        }
    }
}
