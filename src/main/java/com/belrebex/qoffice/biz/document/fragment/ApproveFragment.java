/*
 * Hosts a ViewPager whose pages come from ApproveAdapter and links it to a TabLayout so tabs and
 * pages stay in step. onCreateView inflates the layout, binds the two views through ButterKnife
 * and then builds the pager. The page-change listener only logs. onDestroyView unbinds once and
 * drops the unbinder, so a repeated call skips the unbind.
 */
package com.belrebex.qoffice.biz.document.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.document.adapter.ApproveAdapter;

public class ApproveFragment extends Fragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vhl_viewpager)
    ViewPager viewPager;

    private ApproveAdapter adapter;
    private Unbinder unbinder;

    public ApproveFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_approve, container, false);
        // Binding must come after inflation, because the ViewBinding looks up tab_layout and
        // vhl_viewpager inside this view.
        unbinder=ButterKnife.bind(this,view);
        initTabLayout();
        return view;
    }

    private void initTabLayout(){
        // The adapter is built on this fragment's child fragment manager,
        // so its pages belong to this fragment.
        adapter=new ApproveAdapter(getActivity(),getChildFragmentManager());

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("alreadApprove","addOnPageChangeListener--onPageSelected:"+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("alreadApprove","onPageScrollStateChanged:"+state);
            }
        });
        // This runs after setAdapter, so the pager already has its pages when the tabs are linked
        // to it.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
