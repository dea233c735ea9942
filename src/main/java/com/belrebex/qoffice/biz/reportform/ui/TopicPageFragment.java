/*
 * Hosts the topic pages for the user's departments. initView links the tabs to the pager and
 * fetches the department list. The first department is shown, or the empty state if the list is
 * empty. showDept rebuilds the pager adapter from one department's types. The switch click lets
 * the user choose another department from mReportDeptVoList, which is set in onNext and read by
 * onBtnClick.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.reportform.TopicSearchActivity;
import com.belrebex.qoffice.biz.reportform.adapter.TopicTypeAdapter;
import com.belrebex.qoffice.biz.reportform.data.ReportManagerImp;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;
import com.belrebex.qoffice.biz.reportform.model.ReportTypeVo;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class TopicPageFragment extends BaseFragment {

    @BindView(com.belrebex.hwm.R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(com.belrebex.hwm.R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_dept_name)
    TextView mTvDeptName;
    @BindView(R.id.rl_top_container)
    View mRlTopContainer;
    @BindView(R.id.ll_dept_switch)
    LinearLayout mDeptSwitch;
    @BindView(R.id.search)
    TextView mSearchView;
    @BindView(R.id.sev_empty)
    View mEmptyView;
    @BindView(R.id.fi_arrow)
    FontIcon mFiArrow;
    /**
     * Null until the fetch delivers a non-empty list; the switch click checks this before building
     * the dialog.
     */
    List<ReportDeptVo> mReportDeptVoList;
    private TopicTypeAdapter mAdapter;

    public TopicPageFragment() {
        // Required empty public constructor
    }


    public static TopicPageFragment newInstance() {
        return new TopicPageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_page, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView() {
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt when swiping.
        mViewPager.setOffscreenPageLimit(3);

        // The subscription is added to mCompositeSubscription together with the others held there.
        mCompositeSubscription.add(ReportManagerImp.getInstance().getReportDept(2)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<ReportDeptVo>>() {
                    @Override
                    public void onNext(List<ReportDeptVo> reportDeptVoList) {
                        if (reportDeptVoList != null && reportDeptVoList.size() > 0) {
                            // showView runs before showDept because it makes the tabs visible;
                            // showDept then hides them again for departments with at most one
                            // type.
                            showView(2);
                            mReportDeptVoList = reportDeptVoList;
                            showDept(reportDeptVoList.get(0));
                            // With a single department there is nothing to switch to, so the arrow
                            // is hidden and the switch row stops taking clicks.
                            if (mReportDeptVoList.size() == 1) {
                                mFiArrow.setVisibility(View.GONE);
                                mDeptSwitch.setClickable(false);
                            } else {
                                mFiArrow.setVisibility(View.VISIBLE);
                                mDeptSwitch.setClickable(true);
                            }
                        } else {
                            // A null or empty list shows only the empty view.
                            showView(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast; the layout keeps whatever it showed before.
                        ErrorCodeUtil.handleCommon(e, (errorCode, errorMsg) -> ToastUtil.show(getActivity(), errorMsg));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    @OnClick({R.id.ll_dept_switch, R.id.search})
    void onBtnClick(final View view) {
        switch (view.getId()) {
            case R.id.search:
                TopicSearchActivity.startActivity(getActivity());
                break;
            case R.id.ll_dept_switch:
                // Clicks before the list has loaded do nothing.
                if (!CollectionsUtil.isEmpty(mReportDeptVoList)) {
                    List<String> items = new ArrayList<>();
                    // Names are added in list order, so the dialog's position indexes
                    // mReportDeptVoList directly.
                    for (ReportDeptVo vo : mReportDeptVoList) {
                        items.add(vo.getDeptName());
                    }
                    ListDialog dialog = new ListDialog(getActivity(), items);
                    dialog.setOnItemListener((parent, view1, position, id) -> {
                        dialog.dismiss();

                        ReportDeptVo deptVo = mReportDeptVoList.get(position);
                        mTvDeptName.setText(deptVo.getDeptName());
                        showDept(deptVo);
                    });
                    dialog.show();
                }
                break;
        }
    }

    public void showDept(ReportDeptVo deptVo) {
        mTvDeptName.setText(deptVo.getDeptName());
        List<ReportTypeVo> typeVoList = deptVo.getTypeList();

        // Tabs appear only with two or more types; with one type or a null list they are hidden.
        if (typeVoList != null && typeVoList.size() > 1) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }

        // A new adapter is built on every call, so switching department replaces all pages with
        // that department's types.
        mAdapter = new TopicTypeAdapter(getFragmentManager(), deptVo.getDeptId(), typeVoList);

        mViewPager.setAdapter(mAdapter);
    }


    /**
     * State 1 shows only the empty view; any other value shows the header, tabs and pager.
     */
    final void  showView(int state){
        if(state == 1){
            mRlTopContainer.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }else {
            mEmptyView.setVisibility(View.GONE);
            mRlTopContainer.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        }
    }
}
