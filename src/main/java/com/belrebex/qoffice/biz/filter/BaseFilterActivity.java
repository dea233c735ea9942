/*
 * Shows a list of filter sections in a panel docked to the right edge of the screen and returns
 * the user's choices to the caller. The static starters put the FilterData list into the intent
 * under "filter". onCreate clones each entry, builds the adapter over the clones and looks up a
 * time-check listener for them. Reset clears selections through the adapter. Confirm validates the
 * times with that listener before returning the same list under "result" with RESULT_OK.
 */
package com.belrebex.qoffice.biz.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.filter.adapter.BaseFilterAdapter;
import com.belrebex.qoffice.biz.filter.model.FilterData;
import com.belrebex.qoffice.biz.meetingroom.RoomUtils;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class BaseFilterActivity extends AppBaseActivity {
    @BindView(R.id.recycler_view_filter)
    RecyclerView recyclerViewFilter;
    @BindView(R.id.cb_filter_reset)
    CustomizedButton cbFilterReset;
    @BindView(R.id.cb_filter_confirm)
    CustomizedButton cbFilterConfirm;
    private BaseFilterAdapter mAdapter;
    private List<FilterData> mFilterDataList;
    private FilterData.CheckTimeListener mListener;

    /**
     * Launches the screen with eight sample sections. Indices 1 and 5 are date rows: 1 uses
     * yyyy-MM-dd with start and end hints, and 5 uses HH:mm. The rest hold five cells each with 4
     * - i % 3 columns, so index 0 has 4, index 2 has 2 and index 4 has 3. Index 6 makes its first
     * cell exclusive.
     */
    public static void startActivityTest(Activity activity) {
        List<FilterData> filterDataList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            if (i % 4 == 1) {
                FilterData filterData = new FilterData(1, "选择日期" + i);
                if (i < 4) {
                    filterData.setTimeStyle("yyyy-MM-dd");
                    filterData.setTimeHintTexts(new String[]{"开始日期", "结束日期"});
                } else {
                    filterData.setTimeStyle("HH:mm");
                }
                filterDataList.add(filterData);
            } else {
                List<FilterData.FilterCell> items = new ArrayList<>();
                items.add(new FilterData.FilterCell("选择1" + i, "选择1" + i));
                items.add(new FilterData.FilterCell("选择2" + i, "选择2" + i));
                items.add(new FilterData.FilterCell("选择3" + i, "选择3" + i));
                items.add(new FilterData.FilterCell("选择4" + i, "选择4" + i));
                items.add(new FilterData.FilterCell("选择5" + i, "选择5" + i));

                FilterData filterData = new FilterData(0, "选择内容" + i, items);
                filterData.setGridCount(4 - i % 3);
                if (i == 6) {
                    filterData.setTitle("第一项互斥");
                    filterData.setExclusiveIndex(0);
                }
                filterDataList.add(filterData);
            }
        }

        BaseFilterActivity.startActivityForResult(activity, filterDataList, 0);
    }

    /**
     * Does nothing for a null or empty list, so no activity starts and the caller gets no result
     * for requestCode.
     */
    public static void startActivityForResult(Activity activity, List<FilterData> filterDataList, int requestCode) {
        if (CollectionsUtil.isEmpty(filterDataList)) {
            return;
        }
        Intent intent = new Intent(activity, BaseFilterActivity.class);
        IntentWrapper.putExtra(intent, "filter", filterDataList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startActivityForResult, but the result goes to the fragment's onActivityResult. An
     * empty list likewise starts nothing.
     */
    public static void startActivityFromFragment(Fragment fragment, List<FilterData> filterDataList, int requestCode) {
        if (CollectionsUtil.isEmpty(filterDataList)) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), BaseFilterActivity.class);
        IntentWrapper.putExtra(intent, "filter", filterDataList);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getAttributes().gravity = Gravity.RIGHT;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide screen gives a 864 px panel; the height is MATCH_PARENT.
        int dstWidth = (int) (screenWidth * 0.8);
        getWindow().setLayout(dstWidth, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        // Edits act on the entries returned by each FilterData.clone() rather than on the objects
        // in the intent. A missing or empty list closes the screen at once.
        mFilterDataList = clone((List<FilterData>) IntentWrapper.getExtra(getIntent(), "filter"));
        if (CollectionsUtil.isEmpty(mFilterDataList)) {
            finish();
            return;
        }
        mListener = RoomUtils.getCheckListener(mFilterDataList);

        mAdapter = new BaseFilterAdapter(mFilterDataList, this);
        recyclerViewFilter.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewFilter.setAdapter(mAdapter);
    }

    /**
     * Builds a new list from each entry's clone(). For null or empty input it returns null rather
     * than an empty list, and onCreate treats that as a reason to finish.
     */
    public List<FilterData> clone(List<FilterData> filterDatas) {
        if (CollectionsUtil.isEmpty(filterDatas)) {
            return null;
        }
        List<FilterData> tmps = new ArrayList<>();
        for (FilterData filterData : filterDatas) {
            tmps.add(filterData.clone());
        }
        return tmps;
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_base_filter;
    }


    @OnClick({R.id.back, R.id.cb_filter_reset, R.id.cb_filter_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cb_filter_reset://重置
                mAdapter.resetFilter();
                break;
            case R.id.cb_filter_confirm://确认
                // A failed time check keeps the screen open with the current choices. Without a
                // listener no check runs.
                if (mListener != null && !mListener.checkTimeLegal(mFilterDataList)) {
                    return;
                }

                Intent intent = new Intent();
                // The result list holds the same objects the adapter edited, since the adapter
                // copies only the list and not its entries.
                IntentWrapper.putExtra(intent, "result", mFilterDataList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
