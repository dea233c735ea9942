/*
 * Hosts a MeetingListFragment for the time range and type passed to startActivity. onCreate reads
 * the three extras, falling back to 0 for any that are missing, and places the fragment in
 * content_layout.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.main.MeetingListFragment;

public class MeetingListActivity extends SwipeBackActivity {

    @BindView(com.belrebex.uban.R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.content_layout)
    FrameLayout contentLayout;

    /**
     * Kept only to build the fragment; the activity itself never reads these values again.
     */
    private int mType;
    private long startTime;
    private long endTime;

    public static void startActivity(Context context, long startTime, long endTime, int type) {
        Intent intent = new Intent(context, MeetingListActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_meet_list);
        ButterKnife.bind(this);
        initBack();
        mType = getIntent().getIntExtra("type", 0);
        // Missing extras fall back to 0, and the fragment receives those zeros as they are.
        startTime = getIntent().getLongExtra("startTime", 0l);
        endTime = getIntent().getLongExtra("endTime", 0l);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = MeetingListFragment.newInstance(startTime,endTime,mType);
        // replace, not add, removes any fragment already in the container, so a fragment restored
        // after recreation is swapped out rather than stacked.
        transaction.replace(R.id.content_layout,fragment);
        // commit is asynchronous, so the fragment is attached after this method returns, not
        // during it.
        transaction.commit();
    }
}
