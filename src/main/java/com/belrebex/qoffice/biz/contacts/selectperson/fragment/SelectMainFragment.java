/*
 * Top page of the picker: shortcut rows, a tab bar and a ViewPager with three SelectCommonFragment
 * lists of fragment types 13, 14 and 15, titled from the company, branch_org and sub_company
 * strings. onCreateView builds the children once, then wires pager, tabs and shortcut rows. The
 * shortcut rows send a next request through the callback for a page of type 2, 3 or 7 with its
 * title. refreshUI forwards to the child lists.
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
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.component.widget.viewpagerheader.ScrollableHelper;
import com.belrebex.component.widget.viewpagerheader.ScrollableLayout;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class SelectMainFragment extends SelectBaseFragment {

    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.subordinate_layout)
    LinearLayout subordinateLayout;
    @BindView(R.id.common_contact_layout)
    LinearLayout commonContactLayout;
    @BindView(R.id.my_group_layout)
    LinearLayout myGroupLayout;
    @BindView(R.id.common_group_layout)
    LinearLayout commonGroupLayout;
    @BindView(com.belrebex.hwm.R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(com.belrebex.hwm.R.id.view_divider)
    View viewDivider;
    @BindView(com.belrebex.hwm.R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;

    private SelectCommonFragment mainCompanyFragment;
    private SelectCommonFragment branchOrgFragment;
    private SelectCommonFragment subCompanyFragment;
    /**
     * Holds the same three lists in tab order. titles uses the same indexes, and the pager adapter
     * and tab listener look both up by position.
     */
    private List<SelectCommonFragment> mFragment = new ArrayList<>(3);
    private List<String> titles = new ArrayList<>(3);
    /**
     * Guards initData so a recreated view does not add titles and fragments again; without it a
     * second onCreateView would grow both lists from 3 to 6 entries.
     */
    private boolean init = false;

    public static SelectMainFragment newInstance(SelectFragmentVO mSelectFragmentVO, SelectRuleVO
            mSelectRuleVO, SelectCallback mCallback) {
        SelectMainFragment selectMainFragment = new SelectMainFragment();
        selectMainFragment.init(mSelectFragmentVO, mSelectRuleVO, mCallback);
        return selectMainFragment;
    }


    @Override
    public int provideLayout() {
        return R.layout.fragment_select_main_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        initData();
        initListener();
        updateUI();

        return view;
    }

    protected void initData() {
        if (!init) {
            titles.add(getString(com.belrebex.hwm.R.string.company));
            titles.add(getString(com.belrebex.hwm.R.string.branch_org));
            titles.add(getString(com.belrebex.hwm.R.string.sub_company));
            // Each child gets its own descriptor but shares this fragment's rules and callback, so
            // selections in any tab reach the same listener.
            mainCompanyFragment = SelectCommonFragment.newInstance(new SelectFragmentVO(13), mSelectRuleVO, mCallback);
            branchOrgFragment = SelectCommonFragment.newInstance(new SelectFragmentVO(14), mSelectRuleVO, mCallback);
            subCompanyFragment = SelectCommonFragment.newInstance(new SelectFragmentVO(15), mSelectRuleVO, mCallback);
            mFragment.add(mainCompanyFragment);
            mFragment.add(branchOrgFragment);
            mFragment.add(subCompanyFragment);
            init = true;
        }
    }

    private void initListener() {
        // Pages are managed by the child fragment manager, tying their lifecycle to this fragment.
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // The first list is the scrollable container to start with, matching the first page;
        // selecting a tab switches the container to that tab's list.
        scrollableLayout.getHelper().setCurrentScrollableContainer(mFragment.get(0));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                scrollableLayout.getHelper().setCurrentScrollableContainer(mFragment.get
                        (position));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        setOnClickListener(subordinateLayout, v -> {
        });

        // A fresh descriptor of type 2 carries the localized title; the rows below do the same
        // with types 3 and 7.
        setOnClickListener(commonContactLayout, v -> callback(SelectCallbackVo.nextRequest(new SelectFragmentVO
                (2, getString(com.belrebex.hwm.R.string.frequent_contacts)))));
        setOnClickListener(myGroupLayout, v -> callback(SelectCallbackVo.nextRequest(new SelectFragmentVO
                (3, getString(com.belrebex.hwm.R.string.contacts_tab_my_group)))));
        setOnClickListener(commonGroupLayout, v -> callback(SelectCallbackVo.nextRequest(new SelectFragmentVO
                (7, getString(com.belrebex.hwm.R.string.common_group)))));
    }

    @Override
    public void refreshUI() {
        updateUI();
        // Children exist only after the first initData, so each is null-checked before being
        // refreshed.
        if (mainCompanyFragment != null) {
            mainCompanyFragment.refreshUI();
        }
        if (subCompanyFragment != null) {
            subCompanyFragment.refreshUI();
        }
        if (branchOrgFragment != null) {
            branchOrgFragment.refreshUI();
        }
    }

    private void updateUI() {

    }

    /**
     * Serves pages and titles from the prebuilt lists by index, so titles must hold at least as
     * many entries as getCount reports.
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
            // Returns a prebuilt instance rather than creating one.
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }
    }

}
