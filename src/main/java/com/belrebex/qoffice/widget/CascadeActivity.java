/*
 * Shows a multi-level picker in which each tab page lists the options for one level, and returns
 * the chosen path of titles to the caller. mSelected holds the chosen title for each level.
 * transformData rebuilds mList, the option list for each level, by walking from the root list down
 * through each selected title's subdata. A pick on any page goes through operation, which trims
 * deeper choices, rebuilds mList, refreshes the pager and tabs, updates the confirm button and
 * moves to the next page. Confirm returns mSelected under "cascadeSelected" with RESULT_OK.
 */
package com.belrebex.qoffice.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;

import java.util.ArrayList;
import java.util.List;

public class CascadeActivity extends AppBaseActivity {
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Callback that pages use to report that title was picked on the level at position.
     */
    public interface Operation{
        public void onSelect(int position, String title);
    }
    private List<CascadeVo> mCascadeVoList;
    /**
     * Index i holds the title chosen at level i; it is shared with the pager adapter and with the
     * confirm result.
     */
    private List<String> mSelected = new ArrayList<>();

    /**
     * Entry i is the option list shown on page i, and it is rebuilt from scratch by transformData
     * after every change to mSelected.
     */
    private List<List<CascadeVo>> mList = new ArrayList<>();

    private MyViewPagerAdapter mAdapter;

    private Operation operation = new Operation() {
        @Override
        public void onSelect(final int position, final String title) {
            // Picking the title that is already chosen at that level changes nothing.
            if(position < mSelected.size() && StringUtils.equals(title, mSelected.get(position))){
                return;
            }
            // Example: with mSelected [A, B, C], picking X on page 1 removes indices 2 and 1 to
            // leave [A], then adds X to give [A, X]. A pick at or past the end is simply appended.
            if(position < mSelected.size()){
                for(int i = mSelected.size() - 1; i >= position; i--){
                    mSelected.remove(i);
                }
                mSelected.add(title);
            }else {
                mSelected.add(title);
            }
            transformData();
            mAdapter.notifyDataSetChanged();
            updateRightBtn();
            int nextPos = position + 1;
            // The next page is clamped to the last one; with 3 levels, a pick on page 2 gives
            // nextPos 3, so the pager stays on page 2.
            viewPager.setCurrentItem(nextPos >= mList.size() ? mList.size() - 1 : nextPos);
        }
    };
    public static void startActivity(Context context) {
        // Parses a fixed JSON sample with three top-level entries, each holding two children, the
        // first of which has two leaves. It then opens the picker with no preselection and request
        // code 0. Any exception from parsing or from the Activity cast is caught and ignored, so
        // nothing opens.
        try { final List<CascadeVo> list = CommonUtils.parseJson("[\n" +
                "    {\n" +
                "        title: '\u4eca\u5929\u554a\u554a\u554a\u554a\u554a\u554a\u554a\u554a\u554a',\n" +
                "        subdata: [\n" +
                "            {\n" +
                "                title: \"9\u70b9aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaassssssssssssssssssssssssssssssssssssssssssaaa\",\n" +
                "                subdata: [\n" +
                "                    {\n" +
                "                        title: '1fen'\n" +
                "                    },\n" +
                "                    {\n" +
                "                        title: '2fen'\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                title: \"50\u5206\"\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        title: '\u660e\u5929',\n" +
                "        subdata: [\n" +
                "            {\n" +
                "                title: \"9\u70b9\",\n" +
                "                subdata: [\n" +
                "                    {\n" +
                "                        title: '1fen'\n" +
                "                    },\n" +
                "                    {\n" +
                "                        title: '2fen'\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                title: \"50\u5206\"\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        title: '\u540e\u5929',\n" +
                "        subdata: [\n" +
                "            {\n" +
                "                title: \"9\u70b9\",\n" +
                "                subdata: [\n" +
                "                    {\n" +
                "                        title: '1fen'\n" +
                "                    },\n" +
                "                    {\n" +
                "                        title: '2fen'\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                title: \"50\u5206\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "]", new TypeToken<List<CascadeVo>>() {});
            startActivity((Activity)context, list, null, 0);
        }catch (Exception e){

        }

    }

    public static void startActivity(Activity activity, List<CascadeVo> cascadeVoList, List<String>selected, int requestCode){
        // The result arrives in the caller's onActivityResult under requestCode; selected may be
        // null when nothing is preselected.
        Intent intent = new Intent(activity, CascadeActivity.class);
        IntentWrapper.putExtra(intent, "cascadeVoList", cascadeVoList);
        IntentWrapper.putExtra(intent, "selected", selected);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_cascade);
        // Full width and only as tall as the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // Unchecked casts: the extras are assumed to have been put by startActivity with these
        // types.
        mCascadeVoList = (List<CascadeVo>) IntentWrapper.getExtra(getIntent(), "cascadeVoList");
        List<String> selected = (List<String>) IntentWrapper.getExtra(getIntent(), "selected");
        // With a null or empty root list there is nothing to show, so the screen closes at once
        // without setting a result.
        if(CollectionsUtil.isEmpty(mCascadeVoList)){
            finish();
            return;
        }
        if(CollectionsUtil.isNotEmpty(selected)){
            mSelected.addAll(selected);
        }
        // This must run before the adapter exists, because getCount and getItem read mList.
        transformData();
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(1);
        // Tab titles come from getPageTitle: the chosen title, or a fixed prompt for an unchosen
        // level.
        tabLayout.setupWithViewPager(viewPager);
        setOnClickListener(bgView, view -> {
            // Tapping the background behaves like back, which finishes without setting a result,
            // so the caller gets RESULT_CANCELED.
            onBackPressed();
        });
        setOnClickListener(confirmTv, view -> {
            Intent intent = new Intent();
            // The live mSelected list is put in the result.
            IntentWrapper.putExtra(intent, "cascadeSelected", mSelected);
            setResult(RESULT_OK, intent);
            finish();
        });
        updateRightBtn();
    }

    private void updateRightBtn() {
        // Confirm is enabled only when every shown level has a pick and the last pick has no
        // further level.
        if(waitSelect()){
            confirmTv.setEnabled(false);
        }else{
            confirmTv.setEnabled(true);
        }
    }

    /**
     * 是否有不完整的字段
     */
    private boolean waitSelect() {
        // More levels than picks means at least one page still shows no selection.
        if(mList.size() > mSelected.size()){
            return true;
        }
        // The last pick is looked up in the deepest level's list; mList is never empty here,
        // because onCreate finishes on an empty root list.
        CascadeVo cascadeVo = CascadeVo.getCascadeVo(mList.get(mList.size() - 1), mSelected.get(mSelected.size() - 1));
        if(cascadeVo == null){
            // When the last title is not found in the deepest level, it is dropped from mSelected
            // as a side effect, and the selection counts as incomplete.
            mSelected.remove(mSelected.size() - 1);
            return true;
        }
        List<CascadeVo> subdata = cascadeVo.getSubdata();
        boolean isNotEmpty = CollectionsUtil.isNotEmpty(subdata);
        // A match that still has children means a deeper level must be chosen.
        return isNotEmpty;
    }

    /**
     * 变换结构
     */
    private void transformData() {
        // Example with the sample data: mSelected holding the first root title and its first child
        // gives mList = [root, that entry's children, that child's two leaves].
        mList.clear();
        List<CascadeVo> list = mCascadeVoList;
        if(CollectionsUtil.isNotEmpty(list)){
            mList.add(list);
        }
        for (String select: mSelected){
            CascadeVo cascadeVo = CascadeVo.getCascadeVo(list, select);
            // A title that is not found leaves list unchanged, so the next title is searched in
            // the same level.
            if(cascadeVo != null){
                List<CascadeVo> subdata = cascadeVo.getSubdata();
                list = subdata;
                // A leaf's missing or empty subdata adds no page, and list becomes that empty
                // value for any later titles.
                if(CollectionsUtil.isEmpty(subdata)){
                    continue;
                }
                mList.add(subdata);
            }
        }
    }

    private class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position >= mSelected.size()) {
                return "\u8bf7\u9009\u62e9";
            }
            return mSelected.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its option list, the title chosen at that level or null, its own
            // index, and the shared operation callback.
            return CascadeFragment.newInstance(mList.get(position), position >= mSelected.size() ? null : mSelected.get(position), position, operation);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard and recreate every page on
            // notifyDataSetChanged, so pages reflect the rebuilt mList and mSelected after each
            // pick.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
