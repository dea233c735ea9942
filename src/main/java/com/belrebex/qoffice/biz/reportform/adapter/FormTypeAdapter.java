/*
 * Pages through report types with one FormListFragment per ReportTypeVo. Each fragment is built
 * from the department id, the current date and the type id, and tab titles come from the type
 * names.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.reportform.model.ReportTypeVo;
import com.belrebex.qoffice.biz.reportform.ui.FormListFragment;

import java.util.List;

public class FormTypeAdapter extends FragmentStatePagerAdapter {

    private long mDate;
    private long mDeptId;
    private List<ReportTypeVo> mTypeVoList;

    public FormTypeAdapter(FragmentManager fm, long deptId, List<ReportTypeVo> typeVoList, long date) {
        super(fm);
        this.mDeptId = deptId;
        this.mTypeVoList = typeVoList;
        this.mDate = date;
    }

    /**
     * Only fragments created by getItem after this call see the new date. Fragments the pager
     * already holds keep the old date, because nothing here triggers a refresh.
     */
    public void setDate(long mDate) {
        this.mDate = mDate;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mTypeVoList.get(position).getTypeName();
    }

    @Override
    public Fragment getItem(int position) {
        return FormListFragment.newInstance(mDeptId, mDate, mTypeVoList.get(position).getTypeId());
    }

    @Override
    public int getCount() {
        // A null type list yields zero pages.
        return mTypeVoList == null ? 0 : mTypeVoList.size();
    }
}
