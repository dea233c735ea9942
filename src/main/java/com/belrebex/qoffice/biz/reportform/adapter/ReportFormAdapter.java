/*
 * Supplies the two fixed pages of the report-form pager. Position 0 is the daily form page and any
 * other position is the topic page, each with a matching hard-coded tab title.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.reportform.ui.DailyFormFragment;
import com.belrebex.qoffice.biz.reportform.ui.TopicPageFragment;

public class ReportFormAdapter extends FragmentStatePagerAdapter {
    public ReportFormAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getCount returns 2, so in practice only positions 0 and 1 reach this method.
        if (position == 0) {
            return DailyFormFragment.newInstance();
        } else {
            return TopicPageFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "日常表单";
        } else {
            return "专题";
        }
    }
}
