/*
 * Base for the picker fragments. It keeps the descriptor, rules and callback given to init, and
 * derives from the descriptor's fragment type whether the fragment is the search fragment,
 * supports search or waits for a search. Subclasses implement refreshUI and report user actions
 * through callback.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.Presenter;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;

public abstract class SelectBaseFragment<P extends Presenter> extends BaseFragment<P> {

    protected SelectFragmentVO mSelectFragmentVO;
    protected SelectRuleVO mSelectRuleVO;
    protected SelectCallback mCallback;

    public void init(SelectFragmentVO mSelectFragmentVO, SelectRuleVO mSelectRuleVO, SelectCallback mCallback) {
        this.mSelectFragmentVO = mSelectFragmentVO;
        this.mSelectRuleVO = mSelectRuleVO;
        this.mCallback = mCallback;
    }

    public abstract void refreshUI();

    public void callback(SelectCallbackVo vo) {
        if (mCallback != null) {
            mCallback.onCallback(vo);
        }
    }

    public int getFragmentType() {
        // Before init, or with a null descriptor, the type falls back to 0, so every type check
        // below is false.
        return mSelectFragmentVO != null ? mSelectFragmentVO.getFragmentType() : 0;
    }

    public boolean isSearchFragment() {
        return getFragmentType() == 12;
    }

    public boolean supportSearch() {
        return getFragmentType() == 1
                || getFragmentType() == 9;
    }

    public String getTitle() {
        return mSelectFragmentVO != null ? mSelectFragmentVO.getTitle() : "";
    }

    public boolean waitSearch() {
        // The search fragment never waits. The flag lives on the shared descriptor, so
        // setWaitSearch is seen by every holder of that SelectFragmentVO.
        return !isSearchFragment() && mSelectFragmentVO != null && mSelectFragmentVO.getWaitSearch();
    }

    public void setWaitSearch(boolean waitSearch) {
        if (mSelectFragmentVO != null) {
            mSelectFragmentVO.setWaitSearch(waitSearch);
        }
    }

    public SelectFragmentVO getSelectFragmentVO() {
        return mSelectFragmentVO;
    }

    public void refreshData() {

    }

}
