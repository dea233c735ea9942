/*
 * Supplies one pager page per report type of a single department. The page title is the type name,
 * and each page is a TopicFragment built from the department id and that page's type id. A null
 * type list gives zero pages and a blank title. FragmentStatePagerAdapter drops and rebuilds
 * fragments as pages move out of and back into range.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.reportform.model.ReportTypeVo;
import com.belrebex.qoffice.biz.reportform.ui.TopicFragment;

import java.util.List;

public class TopicTypeAdapter extends FragmentStatePagerAdapter {
    private List<ReportTypeVo> mTypeVoList;
    private long mDeptId;

    public TopicTypeAdapter(FragmentManager fm, long deptId, List<ReportTypeVo> reportTypeVos) {
        super(fm);
        mDeptId = deptId;
        mTypeVoList = reportTypeVos;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTypeVoList == null) {
            return "";
        }
        return mTypeVoList.get(position).getTypeName();
    }

    @Override
    public Fragment getItem(int position) {
        // If the list is null, the type id stays 0. The list from ReportManagerImp.getReportDept
        // holds id 0 at index 0, an entry that it inserts itself.
        int typeId = 0;
        if (mTypeVoList != null) {
            typeId = mTypeVoList.get(position).getTypeId();
        }
        return TopicFragment.newInstance(mDeptId, typeId);
    }

    @Override
    public int getCount() {
        return mTypeVoList == null ? 0 : mTypeVoList.size();
    }
}
