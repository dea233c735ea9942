/*
 * Shows every function group as one scrolling list built from vlayout sub-adapters. On view
 * creation it registers on the EventBus and loads all groups from FunctionManager; showGroups then
 * turns each group into a title row plus either a four-column grid of its apps or a subtitle and
 * grid for each subgroup that has apps. For the common group, commonApps merges the group's apps
 * with the user's saved order and writes the merged result back before it is drawn. Edit and
 * revert events redraw from the cached groups without loading again, and onDestroyView unregisters
 * and cancels the load.
 */
package com.belrebex.qoffice.biz.function;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.RangeGridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.function.adapter.FunctionListAdapter;
import com.belrebex.qoffice.biz.function.adapter.FunctionSubTitleAdapter;
import com.belrebex.qoffice.biz.function.adapter.FunctionTitleAdapter;
import com.belrebex.qoffice.biz.function.data.FunctionManager;
import com.belrebex.core.eventbus.EventEditGroup;
import com.belrebex.core.eventbus.EventRevertFunction;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;
import com.belrebex.qoffice.biz.homepage.model.EditGroup;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import de.greenrobot.event.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The function tab: every function group with its apps, four to a row. The heights are those of
 * the rows it draws, which the group screens use to sync their tabs with the scroll position. The
 * common group (type 1) shows its apps as the user edited them (EditCustomAppActivity, kept under
 * the org's portal_edit_apps with no component id), all of them until then or after a revert.
 */
public class FunctionFragment extends Fragment {
    /**
     * Converted from dp to pixels once when the class loads, so the values follow the density at
     * that time.
     */
    public static final int TITLE_HEIGHT = CommonUtils.dp2px(44);
    public static final int SUB_TITLE_HEIGHT = CommonUtils.dp2px(36);
    public static final int ICON_HEIGHT = CommonUtils.dp2px(88);

    private RecyclerView mRecyclerView;
    private DelegateAdapter mDelegateAdapter;
    private Disposable mDisposable;
    /**
     * Cached so the event handlers can redraw without another load.
     */
    private List<FunctionGroup> mGroups = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list is built in code with no layout file; VirtualLayoutManager lets each
        // sub-adapter bring its own layout helper.
        mRecyclerView = new RecyclerView(inflater.getContext());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(inflater.getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mDelegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(mDelegateAdapter);
        return mRecyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView; registering twice without it would make
        // EventBus throw.
        EventBus.getDefault().register(this);
        // A failed load is drawn as an empty list, which clears the screen instead of leaving the
        // error unhandled.
        mDisposable = FunctionManager.getInstance().getAllFunctions()
                .compose(TransformUtils.schedule())
                .subscribe(this::showGroups, throwable -> showGroups(new ArrayList<>()));
    }

    private void showGroups(List<FunctionGroup> groups) {
        // Guards against a result arriving after the fragment has lost its context.
        if (getContext() == null) {
            return;
        }
        mGroups = groups;
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        // For example, a group with six apps gives a title and a grid of two rows (4 + 2); a group
        // whose subgroups are S1 with three apps and S2 with none gives a title, S1's subtitle and
        // S1's grid, and S2 is skipped entirely.
        for (FunctionGroup group : groups) {
            adapters.add(new FunctionTitleAdapter(getContext(), new SingleLayoutHelper(), group));
            if (CollectionsUtil.isNotEmpty(group.getAppList())) {
                // Only the common group is filtered and ordered by the saved edit; all other
                // groups show their apps in server order.
                List<FunctionDetail> apps = group.getType() == FunctionGroup.TYPE_COMMON ? commonApps(group.getAppList()) : group.getAppList();
                adapters.add(new FunctionListAdapter(getContext(), apps, new RangeGridLayoutHelper(4)));
            } else if (CollectionsUtil.isNotEmpty(group.getGroupList())) {
                for (FunctionGroup sub : group.getGroupList()) {
                    if (CollectionsUtil.isNotEmpty(sub.getAppList())) {
                        adapters.add(new FunctionSubTitleAdapter(getContext(), new SingleLayoutHelper(), sub));
                        adapters.add(new FunctionListAdapter(getContext(), sub.getAppList(), new RangeGridLayoutHelper(4)));
                    }
                }
            }
        }
        // Replaces every sub-adapter at once, so each redraw rebuilds the whole list from mGroups.
        mDelegateAdapter.setAdapters(adapters);
        mDelegateAdapter.notifyDataSetChanged();
    }

    /**
     * The common group's apps the user shows, in their order (those the group no longer holds
     * dropped), the rest hidden; kept for the editor, which may show them all.
     */
    private List<FunctionDetail> commonApps(List<FunctionDetail> apps) {
        // Appending null gives the text "null", so org 7 yields the key "7portal_edit_appsnull";
        // the revert handler builds the same key.
        String key = AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + null;
        EditGroup saved = SharePrefsManager.getInstance().getBean(key, EditGroup.class);
        List<FunctionDetail> shown = new ArrayList<>();
        // Walks the saved order, or the group's own order if nothing is saved, and keeps the
        // group's own instance for each id; for example apps [a, b, c] with saved [c, x, a] give
        // shown [c, a], since x is no longer in the group.
        for (FunctionDetail app : saved == null || saved.getShowApps() == null ? apps : saved.getShowApps()) {
            for (FunctionDetail own : apps) {
                // The contains check stops an app from being added twice when the saved list
                // repeats an id.
                if (own.getAppId() == app.getAppId() && !shown.contains(own)) {
                    shown.add(own);
                }
            }
        }
        // Everything the group holds that is not shown becomes hidden: b in the example above.
        List<FunctionDetail> hidden = new ArrayList<>(apps);
        hidden.removeAll(shown);
        // Frequency ordering is applied after the merge, so it reorders only the shown apps.
        if (SharePrefsManager.getInstance().getBoolean("function_by_frequence")) {
            shown = FunctionUtils.orderByFrequence(shown);
        }
        EditGroup editGroup = new EditGroup();
        // Records the total number of the group's apps, not the number shown.
        editGroup.setShowAppNum(apps.size());
        editGroup.setShowApps(shown);
        editGroup.setHideApps(hidden);
        // Written back on every draw, so the saved lists always match the group's current apps.
        SharePrefsManager.getInstance().setBean(key, editGroup);
        return shown;
    }

    /** The common apps saved in the editor. */
    public void onEventMainThread(EventEditGroup event) {
        // Only edits with no component id, the portal's own list, cause a redraw here.
        if (event.getComponentId() == null) {
            showGroups(mGroups);
        }
    }

    /** 恢复默认常用: the group's own apps again; 按使用频率排序: the shown ones by use. */
    public void onEventMainThread(EventRevertFunction event) {
        // A plain revert deletes the saved edit, so the next commonApps shows all of the group's
        // apps in their own order.
        if (!event.isByFrequence()) {
            SharePrefsManager.getInstance().remove(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + null);
        }
        // Stored in both cases: a plain revert also turns frequency ordering off.
        SharePrefsManager.getInstance().putBoolean("function_by_frequence", event.isByFrequence());
        // Redraws from the cached groups so the new setting takes effect at once.
        showGroups(mGroups);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cancels a load still in flight so showGroups cannot run against a destroyed view.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
