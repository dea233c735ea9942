/*
 * Shows issue applications in tabs backed by a pager, choosing which list fragments appear from
 * role ids passed in the launching intent. startActivity stores the role list under the "roles"
 * extra, and onCreate reads it back. onCreate then builds two list fragments, keeps one or both,
 * and hands titles and fragments, in matching order, to the adapter.
 */
package com.belrebex.qoffice.biz.issue.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.issue.apply.fragment.IssueApplyListFragment;
import com.belrebex.qoffice.widget.TabLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class IssueApplyListActivity extends AppBaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(com.belrebex.uban.R.id.vp_container)
    ViewPager vpContainer;

    public static void startActivity(Context context) {
        // An empty role list matches none of the role checks, so this entry point shows both tabs.
        startActivity(context, new ArrayList<Integer>());
    }

    public static void startActivity(Context context, ArrayList<Integer> roleList) {
        Intent intent = new Intent(context, IssueApplyListActivity.class);
        intent.putExtra("roles", roleList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();

        List<String> titleList = new ArrayList<>();
        ArrayList<Integer> roleList = getIntent().getIntegerArrayListExtra("roles");

        // Both fragments are created up front, differing only in the argument 1 or 2; only those
        // added to fragmentList are shown.
        IssueApplyListFragment sentApplyFragment = IssueApplyListFragment.newInstance(1);
        IssueApplyListFragment approveListFragment = IssueApplyListFragment.newInstance(2);
        List<Fragment> fragmentList = new ArrayList<>();

        // Titles and fragments are appended in the same order, so index i of each list belongs
        // together. When only one fragment is kept, the tab strip is hidden since there is nothing
        // to switch between.
        if (roleList.contains(11) && roleList.contains(1)) {
            titleList.add("我发起的");
            titleList.add("我核准的");
            fragmentList.add(sentApplyFragment);
            fragmentList.add(approveListFragment);

        } else if (roleList.contains(11)) {
            titleList.add("我发起的");
            fragmentList.add(sentApplyFragment);
            tabLayout.setVisibility(View.GONE);

        } else if (roleList.contains(1)) {
            titleList.add("我核准的");
            fragmentList.add(approveListFragment);
            tabLayout.setVisibility(View.GONE);

        } else {
            // 默认显示TAB
            titleList.add("我发起的");
            titleList.add("我核准的");
            fragmentList.add(sentApplyFragment);
            fragmentList.add(approveListFragment);
        }

        tabLayout.setupWithViewPager(vpContainer);
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), titleList, fragmentList);
        vpContainer.setAdapter(adapter);
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_issue_apply_list;
    }
}
