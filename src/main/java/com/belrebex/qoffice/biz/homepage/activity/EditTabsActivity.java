/*
 * Edits the tabs of one element in two four-column grids built from the intent extras: the tabs in
 * use and the tabs that can be added. Each grid has an EditTabsAdapter that calls back onAddTab or
 * onRemoveTab, and these move a tab from one list to the other. Only the in-use grid can be
 * dragged, has a fix count from min_num and switches edit mode from the edit button. The result
 * goes through a static callback that startActivity sets. finish hands it the in-use list and the
 * chosen tab name, then clears it, so it fires at most once per start, whether a tab was tapped or
 * the user went back.
 */
package com.belrebex.qoffice.biz.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.CallbackT;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.component.widget.recyclerview.draghelper.SimpleItemTouchHelperCallback;
import com.belrebex.qoffice.biz.homepage.adapter.EditTabsAdapter;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the tabs of a tabs element: the tabs in use (the first minNum fixed) and the tabs that
 * can be added. Finishing hands the tabs in use and the chosen tab name to the callback.
 */
public class EditTabsActivity extends AppBaseActivity implements EditTabsAdapter.EditTabsListener {

    /**
     * Static because a callback cannot travel in an Intent. startActivity sets it and finish
     * clears it, so a second start before the first screen finishes replaces it, and only the
     * latest caller gets a result.
     */
    private static CallbackT<TwoContainer<List<ConfigVo.TabVo>, String>> sCallback;

    private final List<ConfigVo.TabVo> mSelectTabs = new ArrayList<>();
    private final List<ConfigVo.TabVo> mUnselectTabs = new ArrayList<>();
    private EditTabsAdapter mSelectAdapter;
    private EditTabsAdapter mUnselectAdapter;
    private TextView mEditTv;
    private boolean mEdit;
    private String mSelectName;

    public static void startActivity(Context context, String elementId, List<ConfigVo.TabVo> selectTabs,
                                     List<ConfigVo.TabVo> unselectTabs, int currentIndex, int minNum,
                                     CallbackT<TwoContainer<List<ConfigVo.TabVo>, String>> callback) {
        sCallback = callback;
        Intent intent = new Intent(context, EditTabsActivity.class);
        // Both lists are put into new ArrayLists before going into the intent, so the caller's own
        // list objects are not the ones passed on.
        IntentWrapper.putExtra(intent, "select_tabs", new ArrayList<>(selectTabs));
        IntentWrapper.putExtra(intent, "unselect_tabs", new ArrayList<>(unselectTabs));
        intent.putExtra("current_index", currentIndex);
        intent.putExtra("min_num", minNum);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_edit_tabs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        List<ConfigVo.TabVo> select = IntentWrapper.getExtra(getIntent(), "select_tabs");
        List<ConfigVo.TabVo> unselect = IntentWrapper.getExtra(getIntent(), "unselect_tabs");
        if (select != null) {
            mSelectTabs.addAll(select);
        }
        if (unselect != null) {
            mUnselectTabs.addAll(unselect);
        }
        int currentIndex = getIntent().getIntExtra("current_index", 0);
        // An index outside the in-use list leaves mSelectName null. For example, index 4 with 3
        // tabs reports a null name unless a tab is then tapped.
        if (currentIndex >= 0 && currentIndex < mSelectTabs.size()) {
            mSelectName = mSelectTabs.get(currentIndex).getName();
        }

        RecyclerView selectRv = findViewById(R.id.rv_select);
        selectRv.setLayoutManager(new GridLayoutManager(this, 4));
        mSelectAdapter = new EditTabsAdapter(this, R.layout.layout_edit_tabs_item, mSelectTabs, this, 0);
        // min_num goes to setFixCount and defaults to 0 when the extra is absent.
        mSelectAdapter.setFixCount(getIntent().getIntExtra("min_num", 0));
        mSelectAdapter.setSelectName(currentIndex, mSelectName);
        // Tapping a tab records its name and finishes at once, so the callback gets that name
        // together with the current in-use list.
        mSelectAdapter.setItemClick(name -> {
            mSelectName = name;
            finish();
        });
        selectRv.setAdapter(mSelectAdapter);
        // Only the in-use grid gets a drag helper; the grid of tabs that can be added cannot be
        // reordered.
        new ItemTouchHelper(new SimpleItemTouchHelperCallback(mSelectAdapter)).attachToRecyclerView(selectRv);

        RecyclerView unselectRv = findViewById(R.id.rv_unselect);
        unselectRv.setLayoutManager(new GridLayoutManager(this, 4));
        // The two adapters differ by their last argument, 0 for the in-use grid and 1 here. Fix
        // count, selected name, item click and edit mode are set only on the in-use one.
        mUnselectAdapter = new EditTabsAdapter(this, R.layout.layout_edit_tabs_item, mUnselectTabs, this, 1);
        unselectRv.setAdapter(mUnselectAdapter);

        mEditTv = findViewById(R.id.tv_edit);
        mEditTv.setOnClickListener(v -> {
            mEdit = !mEdit;
            // The label switches between complete and edit, and the whole in-use grid is rebound
            // so every row picks up the new mode.
            mEditTv.setText(mEdit ? R.string.complete : R.string.edit);
            mSelectAdapter.setEdit(mEdit);
            mSelectAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onAddTab(ConfigVo.TabVo tab) {
        // The tab is appended at the end of the in-use list. Both adapters are fully refreshed
        // because positions change in both lists.
        mUnselectTabs.remove(tab);
        mSelectTabs.add(tab);
        mSelectAdapter.notifyDataSetChanged();
        mUnselectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoveTab(ConfigVo.TabVo tab) {
        mSelectTabs.remove(tab);
        // A removed tab goes to the front of the addable list, so the one removed most recently
        // shows first.
        mUnselectTabs.add(0, tab);
        mSelectAdapter.notifyDataSetChanged();
        mUnselectAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        if (sCallback != null) {
            // The callback receives the live mSelectTabs list, including any drag order and
            // additions or removals.
            sCallback.call(TwoContainer.zip(mSelectTabs, mSelectName));
            // Cleared before super.finish so a repeated finish call does not report a second time.
            sCallback = null;
        }
        super.finish();
    }
}
