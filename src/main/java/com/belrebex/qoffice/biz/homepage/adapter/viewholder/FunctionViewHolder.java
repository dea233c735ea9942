/*
 * Builds the list of app shortcuts shown by a portal function component and feeds it to a
 * RecyclerView. setPortalComponent clears decorations and calls initAdapter to choose columns and
 * item layout. It then fills mContentList along one of three paths: an editable component, a
 * configured function group, or the component's own function list checked against the local
 * database. For an editable component, the app scope comes from config apps or groups, and the
 * shown subset can come from saved preferences or usage frequency. The editable and common-group
 * paths append a trailing "more" entry and wire tvMore to an edit screen, and every path ends by
 * notifying the adapter and requesting a layout.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.function.EditCustomAppActivity;
import com.belrebex.qoffice.biz.function.EditToolsActivity;
import com.belrebex.qoffice.biz.function.FunctionUtils;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDivider;
import com.belrebex.qoffice.biz.homepage.adapter.PortalFunctionAdapter;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.qoffice.biz.homepage.model.EditGroup;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class FunctionViewHolder extends BasePortalViewHolder {
    @BindView(R.id.rv_function)
    RecyclerView rvFunction;
    /**
     * Rebuilt by initAdapter on every setPortalComponent call, over mContentList.
     */
    protected PortalFunctionAdapter mAdapter;
    /**
     * Used by the adapter and by hasContent; cleared and refilled on each setPortalComponent call.
     */
    protected ArrayList<FunctionDetail> mContentList = new ArrayList<>();
    protected Context mContext;

    public FunctionViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public boolean hasContent() {
        // In the editable and common-group paths this list includes the "more" entry, so those
        // components report content even when they have no apps.
        return CollectionsUtil.isNotEmpty(mContentList);
    }

    @Override
    public void setPortalComponent(boolean refreshData) {
        // initAdapter may add a PortalDivider, so removing all decorations first stops repeated
        // calls from stacking dividers.
        while (rvFunction.getItemDecorationCount() > 0) {
            rvFunction.removeItemDecorationAt(0);
        }
        initAdapter();
        if (mComponent.getConfigVo() != null && !TextUtils.isEmpty(mComponent.getConfigVo().getMoreIconUrl())) {
            mAdapter.setMoreIconUrl(mComponent.getConfigVo().getMoreIconUrl());
        }
        rvFunction.setAdapter(mAdapter);
        tvMore.setText(com.belrebex.hwm.R.string.edit);
        // Hidden by default; only the editable path and the common-group path make it visible
        // again.
        tvMore.setVisibility(View.GONE);
        // Cleared after the adapter is built so entries from the previous bind do not carry over.
        mContentList.clear();
        if (mComponent.getConfigVo() != null && mComponent.getConfigVo().isEditable()) {
            ConfigVo configVo = mComponent.getConfigVo();
            List<FunctionDetail> hideApps = new ArrayList<>();
            // Holds the full editable scope in config order, de-duplicated by app id; at this
            // stage mContentList takes only the first showAppNum entries of it.
            ArrayList<FunctionDetail> functionDetails1 = new ArrayList<>();
            // Type 1 uses apps listed directly in the config and type 2 expands the configured
            // groups; any other type leaves both lists empty.
            if (configVo.getEditableType() == 1) {
                if (CollectionsUtil.isNotEmpty(configVo.getEditableApps())) {
                    long orgId = AccountManager.getInstance().getCurrentOrgId();
                    for (FunctionDetail detail : configVo.getEditableApps()) {
                        // Entries missing from the local database for the current org are skipped,
                        // and the database record is used instead of the config copy.
                        FunctionEntity functionEntity = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(detail.getAppId(), orgId);
                        if (functionEntity != null) {
                            FunctionDetail function = FunctionMapper.INSTANCE.dbToVo(functionEntity);
                            if (!containsApp(functionDetails1,function)) {
                                functionDetails1.add(function);
                                // Example: showAppNum 4 with six resolvable apps gives a scope of
                                // six and four shown; with showAppNum 0 nothing is shown at this
                                // stage.
                                if (mContentList.size() < configVo.getShowAppNum()) {
                                    mContentList.add(function);
                                }
                            }
                        }
                    }
                }
            } else if (configVo.getEditableType() == 2) {
                if (CollectionsUtil.isNotEmpty(configVo.getEditableGroups())) {
                    // De-duplication spans all groups, so an app found in two groups is kept once,
                    // at its first position.
                    for (FunctionGroup functionGroup : configVo.getEditableGroups()) {
                        FunctionGroup rsp = FunctionUtils.getFunctionGroupById(functionGroup.getGroupId());
                        if (rsp != null) {
                            if (CollectionsUtil.isNotEmpty(rsp.getAppList())) {
                                long orgId = AccountManager.getInstance().getCurrentOrgId();
                                for (FunctionDetail detail : rsp.getAppList()) {
                                    FunctionEntity functionEntity = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(detail.getAppId(), orgId);
                                    if (functionEntity != null) {
                                        FunctionDetail function = FunctionMapper.INSTANCE.dbToVo(functionEntity);
                                        if (!containsApp(functionDetails1,function)) {
                                            functionDetails1.add(function);
                                            if (mContentList.size() < configVo.getShowAppNum()) {
                                                mContentList.add(function);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


            // The saved layout is keyed by org id and element id. It is used only when the
            // matching "portal_function_edited" flag is also set; otherwise a fresh EditGroup
            // replaces it.
            EditGroup editGroup = SharePrefsManager.getInstance().getBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponent.getElementId(), EditGroup.class);
            if (!SharePrefsManager.getInstance().getBoolean(AccountManager.getInstance().getCurrentOrgId() + "portal_function_edited" + mComponent.getElementId()) || editGroup == null) {
                editGroup = new EditGroup();
            }

            // A positive configured count overrides the saved one; zero or less keeps whatever
            // count the saved or fresh EditGroup already holds.
            if (configVo.getShowAppNum() > 0) {
                editGroup.setShowAppNum(configVo.getShowAppNum());
            }


            if (CollectionsUtil.isNotEmpty(functionDetails1)) {
                mAdapter.setScopeApps(functionDetails1);

                // When the per-element frequency flag is set, the saved selection is replaced by
                // the most used apps. The scope is copied first so functionDetails1 keeps config
                // order, then the first min(count, size) entries are taken; for example, a count
                // of 4 over six apps gives four.
                if (SharePrefsManager.getInstance().getBoolean(AccountManager.getInstance().getCurrentOrgId() + "portal_function_frequence" + mComponent.getElementId())) {
                    ArrayList<FunctionDetail> scopeApps = new ArrayList<>();
                    scopeApps.addAll(functionDetails1);
                    scopeApps = FunctionUtils.orderByFrequence(scopeApps);

                    List<FunctionDetail> showApps = new ArrayList<>();
                    showApps.addAll(scopeApps.subList(0, Math.min(editGroup.getShowAppNum(), scopeApps.size())));

                    editGroup.setShowApps(showApps);
                }

                List<FunctionDetail> showApps = new ArrayList<>();

                if (CollectionsUtil.isNotEmpty(editGroup.getShowApps())) {

                    for (FunctionDetail function : editGroup.getShowApps()) {
                        // Saved apps that left the scope are dropped, and the result is capped at
                        // the effective count again; database data is preferred, falling back to
                        // the saved copy.
                        if (containsApp(functionDetails1,function) && showApps.size() < editGroup.getShowAppNum()) {
                            FunctionEntity functionEntity = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(function.getAppId(), AccountManager.getInstance().getCurrentOrgId());
                            if (functionEntity != null) {
                                showApps.add(FunctionMapper.INSTANCE.dbToVo(functionEntity));
                            } else {
                                showApps.add(function);
                            }
                        }
                    }
                }

                // If no saved app survives the scope check, the config-order subset built earlier
                // stays in place.
                if (CollectionsUtil.isNotEmpty(showApps)) {
                    mContentList.clear();
                    mContentList.addAll(showApps);
                }

                // Every scope app that is not shown goes to the hidden list, matched by app id, so
                // shown and hidden together cover the scope.
                for (FunctionDetail functionDetail : functionDetails1) {
                    if (!containsApp(mContentList,functionDetail)) {
                        hideApps.add(functionDetail);
                    }
                }
            }

            // The selection is stored before the "more" entry is appended below.
            editGroup.setShowApps(mContentList);
            editGroup.setHideApps(hideApps);

            SharePrefsManager.getInstance().setBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponent.getElementId(), editGroup);

            tvMore.setVisibility(View.VISIBLE);
            // Opens the editor for this component's element id.
            tvMore.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    EditCustomAppActivity.startActivity(mContext, mComponent.getElementId());
                }
            });
            // The "more" label falls back to the string resource when the config has no text, and
            // its action is set only for a non-empty URL.
            FunctionDetail functionDetail = new FunctionDetail();
            if (mComponent.getConfigVo() != null) {
                if (!TextUtils.isEmpty(mComponent.getConfigVo().getMoreText())) {
                    functionDetail.setAppName(mComponent.getConfigVo().getMoreText());
                } else {
                    functionDetail.setAppName(mContext.getString(com.belrebex.hwm.R.string.more));
                }
            } else {
                functionDetail.setAppName(mContext.getString(com.belrebex.hwm.R.string.more));
            }
            if (mComponent.getConfigVo() != null && mComponent.getConfigVo().getMoreAction() != null) {
                if (!TextUtils.isEmpty(mComponent.getConfigVo().getMoreAction().getUrl())) {
                    functionDetail.setAction(mComponent.getConfigVo().getMoreAction().getUrl());
                }
            }
            // -1000 marks the trailing "more" entry
            functionDetail.setAppId(-1000);
            mContentList.add(functionDetail);
            mAdapter.setEditComponentId(mComponent.getElementId());
            // Groups are passed to the adapter only for type 2, the group-based scope.
            if (configVo.getEditableType() == 2) {
                mAdapter.setEditGroups(configVo.getEditableGroups());
            }
            // Shown without a check, since the list holds at least the "more" entry.
            show();
        } else {
            // For a non-editable component, a configured group takes precedence; otherwise the
            // component's own function list is used.
            FunctionGroup functionGroup = FunctionUtils.getFunctionGroupById(mComponent.getGroupId());
            if (functionGroup != null) {
                if (CollectionsUtil.isNotEmpty(functionGroup.getAppList())) {
                    // Direct apps come first, then the apps of each subgroup one level deep;
                    // duplicates are not filtered on this path.
                    mContentList.addAll(functionGroup.getAppList());
                }
                if (CollectionsUtil.isNotEmpty(functionGroup.getGroupList())) {
                    for (FunctionGroup group : functionGroup.getGroupList()) {
                        if (group != null && CollectionsUtil.isNotEmpty(group.getAppList()))
                            mContentList.addAll(group.getAppList());
                    }
                }
                if (tvTitle != null && !TextUtils.isEmpty(functionGroup.getGroupName())) {
                    tvTitle.setText(functionGroup.getGroupName());
                }
                // Only the common group gets the edit button, the "more" entry and frequency
                // ordering, and that ordering reads a global flag rather than a per-element one.
                if (functionGroup.getType() == FunctionGroup.TYPE_COMMON) {
                    tvMore.setVisibility(View.VISIBLE);
                    tvMore.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            EditToolsActivity.startActivity(mContext);
                        }
                    });
                    // Frequency ordering sorts mContentList in place and returns it, so the
                    // adapter built earlier still holds this list after this step.
                    if (SharePrefsManager.getInstance().getBoolean("function_by_frequence")) {
                        mContentList = FunctionUtils.orderByFrequence(mContentList);
                    }

                    FunctionDetail functionDetail = new FunctionDetail();
                    if (mComponent.getConfigVo() != null) {
                        if (!TextUtils.isEmpty(mComponent.getConfigVo().getMoreText())) {
                            functionDetail.setAppName(mComponent.getConfigVo().getMoreText());
                        } else {
                            functionDetail.setAppName(mContext.getString(com.belrebex.hwm.R.string.more));
                        }
                    } else {
                        functionDetail.setAppName(mContext.getString(com.belrebex.hwm.R.string.more));
                    }
                    if (mComponent.getConfigVo() != null && mComponent.getConfigVo().getMoreAction() != null) {
                        if (!TextUtils.isEmpty(mComponent.getConfigVo().getMoreAction().getUrl())) {
                            functionDetail.setAction(mComponent.getConfigVo().getMoreAction().getUrl());
                        }
                    }
                    functionDetail.setAppId(-1000);
                    mContentList.add(functionDetail);
                }
                // A group that is not the common one is hidden when it contributes no apps.
                if (CollectionsUtil.isEmpty(mContentList)) {
                    hide();
                } else {
                    show();
                }
            } else {
                if (CollectionsUtil.isNotEmpty(mComponent.getFunctionList())) {
                    long orgId = AccountManager.getInstance().getCurrentOrgId();
                    for (FunctionDetail function : mComponent.getFunctionList()) {
                        // Functions missing from the local database for the current org are
                        // dropped.
                        FunctionEntity functionEntity = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(function.getAppId(), orgId);
                        if (functionEntity != null) {
                            mContentList.add(FunctionMapper.INSTANCE.dbToVo(functionEntity));
                        }
                    }
                    if (CollectionsUtil.isEmpty(mContentList)) {
                        hide();
                    } else {
                        // The resolved list is handed to the app center manager as app info before
                        // the component is shown.
                        ServiceManager.getInstance().getAppCenterManager().refreshWorkMap(WorkMapper.INSTANCE.functionsToAppInfo(mContentList));
                        show();
                    }
                } else {
                    hide();
                }
            }
        }
        // Runs on every path, hidden ones included, so the adapter reflects the rebuilt list.
        mAdapter.notifyDataSetChanged();
        // post defers requestLayout to a later turn of the UI thread's queue, after this method
        // has returned.
        rvFunction.post(() -> rvFunction.requestLayout());
    }

    /**
     * Chooses the item layout and layout manager from showItemNum. A value of 1 gives a vertical
     * list with a divider and 2 a two-column grid. Values 3 and 4 give grids with the default
     * four-icon layout, and anything larger gives a five-column grid. Zero, a negative value or no
     * config gives four columns with the default layout; for example, showItemNum 7 falls to the
     * default case and gets five columns.
     */
    protected void initAdapter() {
        int layoutId = R.layout.item_function_icon4;
        if (mComponent.getConfigVo() != null && mComponent.getConfigVo().getShowItemNum() > 0) {
            int showItemNum = mComponent.getConfigVo().getShowItemNum();
            switch (showItemNum) {
                case 1:
                    layoutId = R.layout.item_function_icon1;
                    rvFunction.setLayoutManager(new LinearLayoutManager(mContext));
                    break;
                case 2:
                    layoutId = R.layout.item_function_icon2;
                    rvFunction.setLayoutManager(new GridLayoutManager(mContext, 2));
                    break;
                case 3:
                    rvFunction.setLayoutManager(new GridLayoutManager(mContext, 3));
                    break;
                case 4:
                    rvFunction.setLayoutManager(new GridLayoutManager(mContext, 4));
                    break;
                default:
                    layoutId = R.layout.item_function_icon5;
                    rvFunction.setLayoutManager(new GridLayoutManager(mContext, 5));
                    break;
            }
            if (showItemNum == 1) {
                // Added only for the single-column list; setPortalComponent removes it at the
                // start of the next call.
                rvFunction.addItemDecoration(new PortalDivider(mContext, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray2), CommonUtils.dp2px(15), CommonUtils.dp2px(15)));
            }
        } else {
            rvFunction.setLayoutManager(new GridLayoutManager(mContext, 4));
        }

        // The adapter is given mContentList, which setPortalComponent fills after this call.
        mAdapter = new PortalFunctionAdapter(mContext, layoutId, mContentList);
    }

    /**
     * A linear scan that matches on app id alone; a null or empty list returns false.
     */
    private boolean containsApp(List<FunctionDetail> functions,FunctionDetail function) {
        if(CollectionsUtil.isNotEmpty(functions)){
            for(FunctionDetail detail:functions) {
                if (detail.getAppId() == function.getAppId()) {
                    return true;
                }
            }
        }
        return false;
    }

}
