/*
 * Shows daily report forms for one department at a time. On view creation it asks a
 * DailyFormPresenter for the department list, and the presenter answers through showReportDept.
 * That method picks the first department, and showDept then fills the ViewPager under the
 * TabLayout with a FormTypeAdapter of per-type pages. The date picker stores the chosen time in
 * currentTime, hands it to the current adapter and posts an EventFormDateChanged on the default
 * EventBus. Picking another department in the list dialog resets the date to 0 and rebuilds the
 * adapter through showDept. The presenter is attached in onCreateView before the first request and
 * detached in onDestroyView.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.eventbus.EventFormDateChanged;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.reportform.adapter.FormTypeAdapter;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;
import com.belrebex.qoffice.biz.reportform.model.ReportTypeVo;
import com.belrebex.qoffice.biz.reportform.presenter.DailyFormPresenter;
import com.belrebex.qoffice.biz.reportform.presenter.DailyFormView;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailyFormFragment extends MBaseFragment implements DailyFormView{

    @BindView(R.id.tab_layout_daily)
    TabLayout        mTabLayout;
    @BindView(R.id.view_pager_daily)
    ViewPager        mViewPager;
    @BindView(R.id.tv_date)
    TextView         mTvDate;
    @BindView(R.id.tv_dept_name)
    TextView         mTvDeptName;
    @BindView(R.id.fi_arrow)
    FontIcon         mFiArrow;
    @BindView(R.id.ll_dept_switch)
    LinearLayout     mDeptSwitch;
    @BindView(R.id.rl_top_container)
    View             mRlTopContainer;
    @BindView(R.id.sev_empty)
    View             mEmptyView;
    @BindView(R.id.fl_container)
    View             mFlContainer;

    private DailyFormPresenter mPresenter;
    /**
     * The chosen day in epoch milliseconds; 0 means no day has been picked, and a department
     * switch sets it back to 0 before a new FormTypeAdapter is built.
     */
    private long currentTime = 0;
    /**
     * Departments from the presenter; this is null until showReportDept runs, and the switch click
     * returns early while it is null or empty.
     */
    private List<ReportDeptVo>    mReportDeptVoList;
    /**
     * Adapter for the current department; it stays null until the first showDept, which is why the
     * date callback checks it before use.
     */
    private FormTypeAdapter       mAdapter;

    public static DailyFormFragment newInstance() {
        return new DailyFormFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_form, container, false);
        // Binding must come before initView and the presenter request, because both use the bound
        // views and the reply fills them.
        ButterKnife.bind(this, view);
        initView();
        mPresenter = new DailyFormPresenter();
        mPresenter.attachView(this);
        // The answer comes back through showReportDept or showError, which fill the department
        // name and the pager.
        mPresenter.getReportDept();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    private void initView() {
        // Keeps up to three pages on each side of the visible one alive, so nearby tabs are not
        // rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.fi_select_date, R.id.ll_dept_switch})
    void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.fi_select_date:
                // The picker reports the chosen time in milliseconds, and the label, the current
                // adapter and the EventBus subscribers all receive that same value.
                TimePickerDialog dialog = new TimePickerDialog(getActivity(), time -> {
                    currentTime = time;
                    String date = TimeUtils.sSimpleDateFormatDay.format(new Date(time));
                    mTvDate.setText(date);
                    if (mAdapter != null) {
                        mAdapter.setDate(time);
                    }
                    EventBus.getDefault().post(new EventFormDateChanged(time));
                }, "yyyy-MM-dd");
                // The picker opens on today, not on currentTime.
                dialog.setSelectedTime(System.currentTimeMillis());
                dialog.show();
                break;
            case R.id.ll_dept_switch:
                // While no departments are loaded, a tap on the switch does nothing.
                if (CollectionsUtil.isEmpty(mReportDeptVoList)) {
                    return;
                }
                List<String> deptList = new ArrayList<>();
                for (ReportDeptVo reportDeptVo : mReportDeptVoList) {
                    deptList.add(reportDeptVo.getDeptName());
                }
                ListDialog listDialog = new ListDialog(getActivity(), deptList);
                // position indexes both deptList and mReportDeptVoList, because deptList was built
                // from the list in the same order.
                listDialog.setOnItemListener((parent, view1, position, id) -> {
                    listDialog.dismiss();
                    // The date is cleared before showDept, so the new adapter is built with
                    // currentTime 0 rather than with the day chosen for the previous department.
                    mTvDate.setText("");
                    currentTime = 0;
                    ReportDeptVo reportDeptVo = mReportDeptVoList.get(position);
                    mTvDeptName.setText(reportDeptVo.getDeptName());
                    showDept(reportDeptVo);
                });
                listDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.show(getContext(), message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    /**
     * Rebuilds the pager for one department and replaces any previous adapter; the tab strip is
     * hidden when the department has no report types.
     */
    public void showDept(ReportDeptVo reportDeptVo) {
        List<ReportTypeVo> reportTypeVos = reportDeptVo.getTypeList();
        if (CollectionsUtil.isEmpty(reportTypeVos)) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }
        mAdapter = new FormTypeAdapter(getFragmentManager(), reportDeptVo.getDeptId(), reportTypeVos, currentTime);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void showReportDept(List<ReportDeptVo> list) {
        mReportDeptVoList = list;
        if (CollectionsUtil.isEmpty(mReportDeptVoList)) {
            showView(1);
            return;
        }
        showView(2);
        ReportDeptVo currentDept = mReportDeptVoList.get(0);
        mTvDeptName.setText(currentDept.getDeptName());
        // With exactly one department there is nothing to switch to, so the arrow is hidden and
        // the row stops taking clicks.
        if (mReportDeptVoList.size() == 1) {
            mFiArrow.setVisibility(View.GONE);
            mDeptSwitch.setClickable(false);
        } else {
            mFiArrow.setVisibility(View.VISIBLE);
            mDeptSwitch.setClickable(true);
        }
        // This must run after showView(2), which makes the tab strip visible, so that showDept can
        // hide it again for a department with no types.
        showDept(currentDept);
    }

    /**
     * A type of 1 shows only the empty view; any other value hides the empty view and shows the
     * header, tabs, pager and container.
     */
    private void showView(int type) {
        if (type == 1) {
            mRlTopContainer.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mFlContainer.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);

            mRlTopContainer.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            mFlContainer.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        }
    }
}
