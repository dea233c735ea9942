/*
 * Shows and edits the user's frequently used tools, switching between a display fragment and an
 * edit fragment. updateUI sets the title bar for currentMode, and changeFragment swaps or
 * refreshes the fragment. The presenter loads all tool groups into allList and derives addList,
 * the working selection; notChangeList is the saved snapshot, and both fragments get the same list
 * objects. Saving sends addList to the presenter, and onSaveSuccess takes a new snapshot. Leaving
 * with unsaved differences asks for confirmation. The EventBus registration in onCreate is undone
 * in onDestroy.
 */
package com.belrebex.qoffice.biz.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventOnLongClick;
import com.belrebex.core.eventbus.EventUpdateWork;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.qoffice.biz.work.fragment.EditToolFragment;
import com.belrebex.qoffice.biz.work.fragment.ShowToolFragment;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.presenter.CommonToolPresenter;
import com.belrebex.qoffice.biz.work.presenter.CommonToolView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommonToolActivity extends AppBaseActivity<CommonToolPresenter> implements CommonToolView {

    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.title)
    TextView title;
    @BindView(com.belrebex.uban.R.id.right_tv)
    TextView rightTv;
    @BindView(com.belrebex.uban.R.id.search_fi)
    FontIcon searchFi;
    @BindView(com.belrebex.uban.R.id.frame_layout)
    FrameLayout frameLayout;

    /**
     * requestMode keeps the mode the screen was opened with, and currentMode holds the mode
     * currently shown.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;
    private int currentMode;

    /**
     * These lists are given to the fragments by reference, so they are cleared and refilled
     * instead of reassigned.
     */
    private List<Shortcut> addList = new ArrayList<>();
    private List<Shortcut> notChangeList = new ArrayList<>();

    private List<HomeCardVo> allList = new ArrayList<>();

    private BaseFragment mFragment;

    private int requestMode;

    public static void startActivity(Context context, int mode) {
        Intent intent = new Intent(context, CommonToolActivity.class);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    public CommonToolPresenter createPresenter() {
        return new CommonToolPresenter();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
        // When the caller passes no mode, the screen opens in MODE_NORMAL.
        requestMode = getIntent().getIntExtra("mode", MODE_NORMAL);
        currentMode = requestMode;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
        rightTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // updateUI shows this button only in edit mode, but the normal branch still
                // switches to edit mode.
                if (currentMode == MODE_NORMAL) {
                    currentMode = MODE_EDIT;
                    updateUI();
                    DataClick.onEvent(EventConstant.worktab_frequenttool_more_edit_click);
                } else {
                    // A selection larger than EXPECT_TOOL_SIZE is rejected with a toast that names
                    // the limit; otherwise the save runs through the presenter, and onSaveSuccess
                    // returns the screen to normal mode.
                    if (addList.size() > EXPECT_TOOL_SIZE) {
                        showToast(getString(com.belrebex.uban.R.string.work_manager_common_tool_max_item, EXPECT_TOOL_SIZE));
                        return;
                    }
                    mPresenter.saveAddData(addList);

                }
            }
        });
        searchFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SearchActivity.startActivityNoTab(CommonToolActivity.this, 15, "");
            }
        });
        // The load is requested before the first updateUI creates a fragment; because the fragment
        // holds the same lists, onGetAllShortcutData only needs to refresh it.
        getPresenter().getAllToolGroups();
        updateUI();
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_commontool;
    }

    @Override
    public void onBackPressed() {
        // If the screen was opened in normal mode and is now editing, back leaves edit mode
        // instead of the screen; when addList differs from the snapshot it asks first, and on
        // confirm it restores addList from notChangeList.
        if (requestMode == MODE_NORMAL && currentMode == MODE_EDIT) {
            // List.equals compares the elements pairwise and in order, so reordering alone also
            // counts as a change.
            if (notChangeList.equals(addList)) {
                currentMode = MODE_NORMAL;
                updateUI();
            } else {
                ShowDialogUtil.showDialog(this, getString(com.belrebex.uban.R.string.work_manager_common_tool_give_up), () -> {
                    addList.clear();
                    addList.addAll(notChangeList);
                    currentMode = MODE_NORMAL;
                    updateUI();
                });
            }
        } else {
            // In every other case back closes the screen, for example when the screen was opened
            // directly in edit mode, and unsaved differences need confirmation first.
            if (notChangeList.equals(addList)) {
                finish();
                return;
            }
            ShowDialogUtil.showDialog(this, getString(com.belrebex.uban.R.string.work_manager_common_tool_give_up), this::finish);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any EventOnLongClick posted on the default EventBus switches this screen to edit mode,
     * delivered on the main thread.
     */
    public void onEventMainThread(EventOnLongClick eventOnLongClick) {
        currentMode = MODE_EDIT;
        updateUI();
    }

    private void updateUI() {
        if(currentMode == MODE_NORMAL) {
            title.setText(com.belrebex.uban.R.string.work_manager_more_app);
            rightTv.setVisibility(View.GONE);
            searchFi.setVisibility(View.VISIBLE);
        } else {
            title.setText(com.belrebex.uban.R.string.work_manager_all_frequence_tool_edit);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText(R.string.complete);
            searchFi.setVisibility(View.GONE);
        }
        changeFragment();
    }

    /**
     * If the current fragment already matches the mode it is only refreshed; otherwise the other
     * kind is created, given the shared lists, and swapped into the container.
     */
    private void changeFragment() {
        if (currentMode == MODE_EDIT) {
            if (mFragment != null && mFragment instanceof EditToolFragment) {
                ((EditToolFragment) mFragment).updateUI();
                return;
            }
            mFragment = new EditToolFragment();
            ((EditToolFragment) mFragment).setData(addList, allList);
        } else {
            if (mFragment != null && mFragment instanceof ShowToolFragment) {
                ((ShowToolFragment) mFragment).updateUI();
                return;
            }
            mFragment = new ShowToolFragment();
            ((ShowToolFragment)mFragment).setData(addList, allList);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(com.belrebex.uban.R.id.frame_layout, mFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onGetAllShortcutData(List<HomeCardVo> list) {
        allList.clear();
        // A null or empty result leaves allList empty.
        if (!CollectionsUtil.isEmpty(list)) {
            allList.addAll(list);
        }
        addList.clear();
        // Reloading discards unsaved edits, because both addList and the snapshot are reset to the
        // presenter's selection.
        addList.addAll(mPresenter.getAddedData(allList));
        notChangeList.clear();
        notChangeList.addAll(addList);
        if (mFragment == null) {
            return;
        }
        if (mFragment instanceof EditToolFragment) {
            ((EditToolFragment) mFragment).updateUI();
        } else if (mFragment instanceof ShowToolFragment) {
            ((ShowToolFragment) mFragment).updateUI();
        }
    }

    @Override
    public void onSaveSuccess() {
        // Tells other subscribers through EventBus that the work tools have changed.
        EventBus.getDefault().post(new EventUpdateWork());
        showToast(getString(R.string.save_success));
        notChangeList.clear();
        notChangeList.addAll(addList);
        currentMode = MODE_NORMAL;
        updateUI();
        // The list shows the 常用工具 card as saved.
        getPresenter().getAllToolGroups();
    }

    /**
     * Upper limit on the selection size, checked before saving.
     */
    public static final int EXPECT_TOOL_SIZE = Integer.MAX_VALUE;
}
