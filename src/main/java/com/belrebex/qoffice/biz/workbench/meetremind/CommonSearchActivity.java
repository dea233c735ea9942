/*
 * Shows a searchable member list with check-all, a letter index and a strip of chosen members, and
 * returns the choice to the caller. startActivity passes the full list and the current selection
 * as extras. onCreate copies them into mAllList, mList and mSelectedList, and closes at once if
 * the full list is empty. Typing filters mList from mAllList, taps toggle entries in
 * mSelectedList, and refresh redraws the index and the list after each change. The confirm button
 * returns mSelectedList under the same "selectList" key it was given.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.RecyclerItemClickListener;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.im.SearchBaseActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.adapter.AllMemberAdapter;
import com.belrebex.qoffice.biz.workbench.meetremind.adapter.PinyinLetterIndex;
import com.belrebex.qoffice.biz.workbench.meetremind.adapter.SelectedMemberAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonSearchActivity extends SearchBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listview)
    ListView                          mListView;
    @BindView(R.id.letter)
    LetterView                        mLetterView;
    @BindView(com.belrebex.uban.R.id.checkbox_layout)
    View                              mCheckAllLayout;
    @BindView(R.id.check_box)
    CheckBox                          mCheckALl;

    /**
     * Rows currently shown. It is cleared and refilled in place, never replaced, because the same
     * object is handed to PinyinLetterIndex and AllMemberAdapter.
     */
    private List<PinyinMemberAble>    mList = new ArrayList<>();
    /**
     * Full member list as received; search filters from it and normal mode restores it.
     */
    private List<PinyinMemberAble>    mAllList = new ArrayList<>();
    /**
     * Chosen members, shared with both adapters and returned on confirm.
     */
    private ArrayList<PinyinMemberAble>    mSelectedList = new ArrayList<>();
    private AllMemberAdapter mAdapter;
    private PinyinLetterIndex mLetterIndex;

    /**
     * Total member count, fixed at creation; it is the denominator in the confirm label and the
     * basis for the strip width.
     */
    private int mCount;
    private SelectedMemberAdapter mSelectedAdapter;

    public static void startActivity(Activity context, List<PinyinMemberAble> allList,
            List<PinyinMemberAble> selectList, int request) {
        Intent intent = new Intent(context, CommonSearchActivity.class);
        IntentWrapper.putExtra(intent, "allList", allList);
        IntentWrapper.putExtra(intent, "selectList", selectList);
        context.startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no members there is nothing to pick, so the screen closes before any views are set
        // up.
        List<PinyinMemberAble> personList = (List<PinyinMemberAble>) IntentWrapper.getExtra(getIntent(), "allList");
        if (CollectionsUtil.isEmpty(personList)) {
            finish();
            return;
        }
        mAllList.addAll(personList);
        mList.addAll(personList);
        mCount = personList.size();
        List<PinyinMemberAble> selectedList = (List<PinyinMemberAble>) IntentWrapper.getExtra(getIntent(), "selectList");
        if (CollectionsUtil.isNotEmpty(selectedList)) {
            mSelectedList.addAll(selectedList);
        }
        initView();
        setComplete();
    }

    @Override
    protected void clearSearch() {
        // Empties the visible list rather than restoring it; setNormalMode later refills it from
        // mAllList.
        mList.clear();
        refresh();
        noResultView.setVisibility(View.GONE);
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.select_member;
    }

    @Override
    protected void initView() {
        super.initView();

        // Each edit stores the key. Non-empty text filters the list; when the text becomes empty
        // the close icon is hidden and the list is emptied.
        mSearchTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mKey = s.toString();
                if (s.length() > 0) {
                    search(s.toString());
                    mSearchCloseView.setVisibility(View.VISIBLE);
                } else {
                    mSearchCloseView.setVisibility(View.GONE);
                    clearSearch();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mCheckALl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Checking replaces the selection with every row now shown; unchecking clears
                // every selected member.
                mSelectedList.clear();
                if (mCheckALl.isChecked()){
                    mSelectedList.addAll(mList);
                    setSelectListView(true);
                }else {
                    setSelectListView(false);
                }
                setComplete();
                refresh();
            }
        });

        mLetterIndex = new PinyinLetterIndex(mList);
        mAdapter = new AllMemberAdapter(this, mList, mSelectedList, mLetterIndex, mCount);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        mLetterView.setLetterIndex(mLetterIndex);
        mLetterView.setOnscrollListener(mListView, null);
        mLetterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                if (mAdapter == null) return;
                // A letter with no section or no position yields a negative value and is ignored;
                // otherwise the jump is offset by the list's header count.
                int sectionIndex = mLetterIndex.getSectionForItem(letter);
                if (sectionIndex < 0) return;
                int position = mLetterIndex.getPositionForSection(sectionIndex);
                if (position < 0) return;
                mListView.setSelection(position + mListView.getHeaderViewsCount());
            }
        });

        mSelectedAdapter = new SelectedMemberAdapter(this, mSelectedList);
        mSelectRecyclerView.setAdapter(mSelectedAdapter);
        mSelectRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a chip in the strip deselects that member and unchecks check-all, since
                // the selection is no longer complete.
                if (position >= 0 && position < mSelectedList.size()) {
                    mSelectedList.remove(position);
                    setSelectListView(false);
                    if (mCheckALl.isChecked()) mCheckALl.setChecked(false);
                }
            }
        }));

        // The strip gets a smaller share of the screen width for larger lists. For 150 members on
        // a 1080px screen it is 0.66 × 1080 = 712px; below 100 members it is 70%, and from 1000 on
        // it is 60%.
        float precent = 0.7f;
        if (mCount >= 1000) {
            precent = 0.6f;
        } else if (mCount >= 100) {
            precent = 0.66f;
        }
        int width = (int) (precent * getResources().getDisplayMetrics().widthPixels);
        mSelectRecyclerView.getLayoutParams().width = width;
    }

    /**
     * Updates the label and the strip after a selection change; needScroll brings the newest chip,
     * at the end of the strip, into view.
     */
    private void setSelectListView(boolean needScroll) {
        if (mSelectedAdapter == null) return;
        handleRightButton(mSelectedList.size(), mCount);
        mSelectedAdapter.notifyDataSetChanged();

        if (needScroll) {
            mSelectRecyclerView.scrollToPosition(mSelectedList.size() - 1);
        }

        refresh();
    }

    @Override
    protected void setSearchMode() {
        super.setSearchMode();
        // Check-all is hidden while searching, so it only ever selects from the full list.
        mCheckAllLayout.setVisibility(View.GONE);
    }

    @Override
    protected void setNormalMode() {
        super.setNormalMode();
        // Leaving search puts every member back into the visible list.
        mList.clear();
        mList.addAll(mAllList);
        refresh();
        mCheckAllLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void handleRightButton(int selectedSize, int totalSize) {
        // Shows a plain label when the total is zero, otherwise the selected and total counts;
        // setComplete may overwrite this text afterwards.
        if (totalSize == 0) {
            mCompleteView.setText(getString(R.string.complete));
        } else {
            mCompleteView.setText(getString(R.string.selected, selectedSize, totalSize));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Position i indexes mList directly, so during a search it refers to the filtered rows.
        PinyinMemberAble selectFriend = mList.get(i);
        if (mSelectedList.contains(selectFriend)) {
            mSelectedList.remove(selectFriend);
            setSelectListView(false);
        } else {
            mSelectedList.add(selectFriend);
            setSelectListView(true);
        }
        // Check-all is ticked exactly when the selection size equals the number of shown rows,
        // e.g. 3 of 3 search results chosen.
        if (mSelectedList.size() == mList.size()) {
            mCheckALl.setChecked(true);
        }else {
            mCheckALl.setChecked(false);
        }
        setComplete();
        mAdapter.notifyDataSetChanged();
    }

    void setComplete() {
        int count = mSelectedList.size();
        // The label reads the confirm text followed by selected/total, e.g. 4/20. Whichever of
        // this and handleRightButton runs last decides the text.
        mCompleteView.setText(getString(R.string.confirm) + count + "/" + mCount);
    }

    private void search(String key) {
        mList.clear();
        for (PinyinMemberAble selectFriend : mAllList) {
            // Matches the key anywhere in the name or the pinyin, ignoring case; when nothing
            // matches, the no-result view is shown.
            if (StringUtils.containsIgnoreCase(selectFriend.getName(), key) || StringUtils.containsIgnoreCase(selectFriend.getPinyin(), key)) {
                mList.add(selectFriend);
            }
        }

        if (mList.size() == 0) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }

        refresh();
    }

    /**
     * Rebuilds the letter index from mList before redrawing, so index and rows agree. It is
     * skipped until initView has made the adapter.
     */
    private void refresh() {

        if (mAdapter != null) {
            mLetterIndex.updateIndexer();
            mLetterView.invalidate();
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(com.belrebex.uban.R.id.btn_confirm)
    void complete(){
        Intent intent = new Intent();
        // Returns the selection under the same key used for the input, then closes.
        IntentWrapper.putExtra(intent, "selectList", mSelectedList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
