/*
 * Shows one list of selectable entries. The presenter loads SelectVO items for the descriptor and
 * rules, onGetList copies them into the list the SelectAdapter reads, and the adapter is notified.
 * On each view creation initData chooses between fetching again and only redrawing, based on the
 * init flag and, for type 9, a changed show-all-users setting. Type 9 lists can draw an
 * organization watermark, and the search fragment hides the keyboard when the list is touched.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.viewpagerheader.ScrollableHelper;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonUtils;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.SelectAdapter;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.presenter.SelectCommonPresenter;
import com.belrebex.qoffice.biz.contacts.selectperson.presenter.SelectCommonView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用联系人fragment
 *
 */
public class SelectCommonFragment extends SelectBaseFragment<SelectCommonPresenter> implements
        ScrollableHelper.ScrollableContainer, SelectCommonView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.water_view)
    ChatBgView waterView;

    /**
     * The adapter holds this same list, so here it is only cleared and refilled in place, never
     * replaced.
     */
    protected List<SelectVO> mList = new ArrayList<>();
    protected SelectAdapter mAdapter;

    /**
     * Set when the first fetch is requested, not when it returns. As a fragment field it outlives
     * the view, so a recreated view just redraws the loaded list.
     */
    protected boolean init = false;

    public static SelectCommonFragment newInstance(SelectFragmentVO mSelectFragmentVO, SelectRuleVO
            mSelectRuleVO, SelectCallback mCallback) {
        SelectCommonFragment selectCommonFragment = new SelectCommonFragment();
        selectCommonFragment.init(mSelectFragmentVO, mSelectRuleVO, mCallback);
        return selectCommonFragment;
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.fragment_select_common;
    }

    @Override
    public SelectCommonPresenter createPresenter() {
        return new SelectCommonPresenter();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectAdapter(getActivity(), mList, mSelectFragmentVO, mSelectRuleVO, mCallback,
                getPresenter());
        recyclerView.setAdapter(mAdapter);
        if (isSearchFragment()) {
            // Returning false leaves the touch unconsumed, so the list still scrolls and rows
            // still take taps.
            recyclerView.setOnTouchListener((View v, MotionEvent event) -> {
                if (getActivity() != null) {
                    ((AppBaseActivity) getActivity()).hideKeyBoard();
                }
                return false;
            });

        }

        // Runs after the adapter exists, because both the fetch result and refreshUI notify
        // mAdapter.
        initData();
        BranchVo branchVo = mSelectFragmentVO.getRealData(BranchVo.class);

        if (showWater() && branchVo != null && !AccountUtils.getInstance().isSystemShowWater("businessList")) {
            AppCommonUtils.addWaterPrint(waterView, branchVo.orgId);
        } else {
            waterView.setVisibility(View.GONE);
        }

        return view;
    }

    private boolean showWater() {
        return mSelectFragmentVO.getFragmentType() == 9;
    }

    protected void initData() {
        if (needRefreshData()) {
            getPresenter().getList(mSelectFragmentVO, mSelectRuleVO);
            init = true;
        } else {
            refreshUI();
        }
    }

    protected boolean needRefreshData() {
        // A type 9 list whose payload has viewType 4 refetches when the global show-all-users
        // setting differs from the descriptor's copy; the flag is flipped to match first. For
        // example, with the descriptor false and the setting true, the flag becomes true and a
        // fetch runs; the next check finds them equal and falls back to !init.
        if (mSelectFragmentVO.getFragmentType() == 9 &&
                SelectPersonUtils.showAllUser() != mSelectFragmentVO.getShowAllUser() &&
                mSelectFragmentVO.getData() != null && mSelectFragmentVO.getData().getViewType() == 4) {
            mSelectFragmentVO.setShowAllUser(!mSelectFragmentVO.getShowAllUser());
            return true;
        }
        return !init;
    }

    @Override
    public void onGetList(List<SelectVO> selectVOS) {
        mList.clear();
        // A null or empty result leaves the list empty instead of failing.
        if (CollectionsUtil.isNotEmpty(selectVOS)) {
            mList.addAll(selectVOS);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshUI() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData() {
        // Fetches unconditionally and leaves init unchanged.
        getPresenter().getList(mSelectFragmentVO, mSelectRuleVO);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

}
