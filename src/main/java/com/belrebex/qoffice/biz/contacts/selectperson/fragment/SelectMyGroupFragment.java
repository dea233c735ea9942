/*
 * Fragment with two tabs, titled public group and private group, each page being a
 * SelectCommonFragment. The two child pages are built once with SelectFragmentVO types 4 and 5.
 * Both receive this fragment's rule object and callback, so a selection made on either page
 * changes the same shared selection state. Each onCreateView attaches a fresh pager adapter and
 * links the tab layout to it. refreshUI passes the refresh down to both child pages.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;

import java.util.ArrayList;
import java.util.List;

public class SelectMyGroupFragment extends SelectBaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_divider)
    View viewDivider;

    /**
     * mFragment and titles are parallel lists: the adapter reads the page and its title by the
     * same position, so both must be filled in the same order.
     */
    private List<SelectCommonFragment> mFragment = new ArrayList<>(2);
    private List<String> titles = new ArrayList<>(2);

    private SelectCommonFragment mainCompanyFragment;
    private SelectCommonFragment branchOrgFragment;

    /**
     * onCreateView runs again each time the view is recreated. Without this flag, initData would
     * append a second pair of titles and fragments, giving four tabs.
     */
    private boolean init = false;

    /**
     * The arguments are passed to the inherited init before any view exists; initData later reads
     * mSelectRuleVO and mCallback when it builds the child pages.
     */
    public static SelectMyGroupFragment newInstance(SelectFragmentVO vo, SelectRuleVO ruleVO, SelectCallback callback) {
        SelectMyGroupFragment fragment = new SelectMyGroupFragment();
        fragment.init(vo, ruleVO, callback);
        return fragment;
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.fragment_select_my_group;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initListener uses the bound tabLayout and viewPager, so it must run after the super call
        // that produces the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initData();
        initListener();
        updateUI();
        return view;
    }

    protected void initData() {
        if(init){
            return;
        }
        titles.add(getString(R.string.public_group));
        titles.add(getString(R.string.private_group));

        // Both pages get the same mSelectRuleVO and mCallback, so they read and update one shared
        // selection.
        mainCompanyFragment = SelectCommonFragment.newInstance(new SelectFragmentVO(4), mSelectRuleVO, mCallback);
        branchOrgFragment = SelectCommonFragment.newInstance(new SelectFragmentVO(5), mSelectRuleVO, mCallback);
        mFragment.add(mainCompanyFragment);
        mFragment.add(branchOrgFragment);
        init = true;
    }


    private void initListener() {
        // The child fragment manager makes the pages belong to this fragment. A new adapter is set
        // on every view creation, but it serves the same cached fragment list.
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * The null checks cover a call made before initData has created the child fragments.
     */
    @Override
    public void refreshUI() {
        updateUI();
        if (mainCompanyFragment != null) {
            mainCompanyFragment.refreshUI();
        }
        if (branchOrgFragment != null) {
            branchOrgFragment.refreshUI();
        }
    }

    private void updateUI() {

    }

    /**
     * getCount follows mFragment, so titles must hold at least as many entries for getPageTitle to
     * stay in range.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }
    }
}
