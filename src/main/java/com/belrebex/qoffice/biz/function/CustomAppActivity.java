/*
 * Shows one portal component's apps in a four-column grid and lets the user choose how they are
 * arranged. The list comes from the scope apps passed in the intent or from an EditGroup saved in
 * SharePrefsManager, with keys built from the current org id, a key name and the component id. The
 * settings dialog either opens EditCustomAppActivity, restores the defaults or switches to
 * frequency ordering, and the last two post a sticky EventEditGroup. onEventMainThread reloads the
 * grid for an event that carries this component's id.
 */
package com.belrebex.qoffice.biz.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventEditGroup;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.homepage.adapter.PortalFunctionAdapter;
import com.belrebex.qoffice.biz.homepage.model.EditGroup;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CustomAppActivity extends SwipeBackActivity {

    @BindView(R.id.rv_apps)
    RecyclerView rvFunction;
    private String mComponentId;
    private EditGroup mSavedGroup;
    private List<FunctionDetail> scopeApps;
    private ArrayList<FunctionDetail> mContentList = new ArrayList<>();

    /**
     * The scope app list travels through IntentWrapper under "scope_apps", and onCreate reads it
     * back under the same key.
     */
    public static void startActivity(Context context, String componentId, List<FunctionDetail> scopeApps) {
        Intent intent = new Intent(context, CustomAppActivity.class);
        intent.putExtra("component_id", componentId);
        IntentWrapper.putExtra(intent , "scope_apps",scopeApps);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mComponentId = getIntent().getStringExtra("component_id");
        scopeApps = (List<FunctionDetail>) IntentWrapper.getExtra(getIntent() , "scope_apps");
        // Snapshot taken once at creation; loadData re-reads the saved group itself, while this
        // snapshot only supplies the show-app count for seeding groups.
        mSavedGroup = SharePrefsManager.getInstance().getBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId, EditGroup.class);

        loadData();
    }

    /**
     * Clears and refills mContentList, then builds a new layout manager and adapter, so each call
     * redraws the whole grid.
     */
    private void loadData() {
        mContentList.clear();
        // Frequency mode shows the scope apps as given, and the sort below reorders them.
        if (SharePrefsManager.getInstance().getBoolean(AccountManager.getInstance().getCurrentOrgId() + "portal_function_frequence" + mComponentId)) {
            if (CollectionsUtil.isNotEmpty(scopeApps)) {
                mContentList.addAll(scopeApps);
            }
        } else {
            EditGroup savedGroup = SharePrefsManager.getInstance().getBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId, EditGroup.class);
            if (savedGroup != null) {
                // Shown apps come first and hidden apps follow, so the grid keeps the order the
                // user edited.
                if (CollectionsUtil.isNotEmpty(savedGroup.getShowApps())) {
                    mContentList.addAll( savedGroup.getShowApps());
                }
                if (CollectionsUtil.isNotEmpty(savedGroup.getHideApps())) {
                    mContentList.addAll(savedGroup.getHideApps());
                }
            } else {
                // No group is saved, for example after restoring defaults. If a group existed at
                // creation, a new one is saved by splitting the scope apps at the old show count.
                if (CollectionsUtil.isNotEmpty(scopeApps)) {
                    mContentList.addAll(scopeApps);
                    if (mSavedGroup != null) {
                        EditGroup group = new EditGroup();
                        group.setShowAppNum(mSavedGroup.getShowAppNum());
                        // Math.min keeps subList in range. With a count of 8 and 11 apps, apps 0–7
                        // are shown and 8–10 hidden; with 5 apps, all 5 are shown and the hidden
                        // list is empty.
                        group.setShowApps(mContentList.subList(0, Math.min(mSavedGroup.getShowAppNum(), mContentList.size())));
                        group.setHideApps(mContentList.subList(Math.min(mSavedGroup.getShowAppNum(), mContentList.size()), mContentList.size()));
                        SharePrefsManager.getInstance().setBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId, group);
                    }
                }
            }
        }

        // FunctionUtils returns a list that replaces mContentList, which the adapter below is then
        // built on.
        if (SharePrefsManager.getInstance().getBoolean(AccountManager.getInstance().getCurrentOrgId() + "portal_function_frequence" + mComponentId)) {
            mContentList = FunctionUtils.orderByFrequence(mContentList);
        }
        rvFunction.setLayoutManager(new GridLayoutManager(this, 4));
        PortalFunctionAdapter adapter = new PortalFunctionAdapter(this, R.layout.item_function_icon, mContentList);
        rvFunction.setAdapter(adapter);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_custom_app;
    }

    @OnClick(R.id.fi_setting)
    public void onViewClicked() {
        // Positions 0, 1 and 2 map to edit app group, restore default app group and sort by usage
        // frequency, which the listener handles in that order.
        final String[] mItems = new String[]{"编辑应用组", "恢复默认应用组", "按使用频率排序"};
        ListDialog dialog = new ListDialog(this, mItems);
        dialog.setOnItemListener((parent, view, position, id) -> {
            dialog.dismiss();
            if (position == 0) {
                // When nothing is saved yet and the snapshot has a positive show count, a group is
                // seeded from the current list before EditCustomAppActivity opens.
                if (SharePrefsManager.getInstance().getBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId, EditGroup.class) == null) {
                    if (mSavedGroup != null && mSavedGroup.getShowAppNum() > 0) {
                        mSavedGroup.setShowApps(mContentList.subList(0, Math.min(mSavedGroup.getShowAppNum(), mContentList.size())));
                        mSavedGroup.setHideApps(mContentList.subList(Math.min(mSavedGroup.getShowAppNum(), mContentList.size()), mContentList.size()));
                        SharePrefsManager.getInstance().setBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId, mSavedGroup);
                    }
                }
                EditCustomAppActivity.startActivity(CustomAppActivity.this, mComponentId);
            } else if (position == 1) {
                // Restoring defaults removes the saved group and clears the frequency and edited
                // flags; the sticky event then triggers a reload.
                SharePrefsManager.getInstance().remove(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId);
                SharePrefsManager.getInstance().putBoolean(AccountManager.getInstance().getCurrentOrgId() + "portal_function_frequence" + mComponentId, false);
                SharePrefsManager.getInstance().putBoolean(AccountManager.getInstance().getCurrentOrgId() + "portal_function_edited" + mComponentId, false);
                EventBus.getDefault().postSticky(new EventEditGroup(mComponentId));
            } else {
                // Frequency mode also drops the saved group, so the next loadData takes the
                // frequency branch.
                SharePrefsManager.getInstance().remove(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId);
                SharePrefsManager.getInstance().putBoolean(AccountManager.getInstance().getCurrentOrgId() + "portal_function_frequence" + mComponentId, true);
                EventBus.getDefault().postSticky(new EventEditGroup(mComponentId));
            }
        });
        dialog.show();


    }


    /**
     * greenrobot EventBus delivers this onEventMainThread handler on the main thread;
     * TextUtils.equals also treats two null ids as equal.
     */
    public void onEventMainThread(EventEditGroup event) {
        if (TextUtils.equals(mComponentId, event.getComponentId())) {
            loadData();
        }
    }
}
