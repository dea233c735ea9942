/*
 * Lets the user choose which apps appear in a component's shown grid, starting from an EditGroup
 * saved in shared preferences under the current org id + "portal_edit_apps" + component id.
 * onCreate loads the shown and hidden lists, and showView puts them into two four-column grids,
 * the upper one reorderable by drag. Both adapters get this activity as their EditToolsListener;
 * addFunction and removeFunction edit the two lists and refresh the grids. complete writes both
 * lists back under the same key and posts a sticky EventEditGroup.
 */
package com.belrebex.qoffice.biz.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventEditGroup;
import com.belrebex.qoffice.biz.function.adapter.AddCustomAppAdapter;
import com.belrebex.qoffice.biz.function.adapter.CommonToolsAdapter;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.ui.EditToolsPresenter;
import com.belrebex.qoffice.biz.work.fragment.TouchHelperCallback;
import com.belrebex.qoffice.biz.homepage.model.EditGroup;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.widget.MaxHeightRecyclerView;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditCustomAppActivity extends AppBaseActivity<EditToolsPresenter> implements EditToolsListener {

    @BindView(R.id.rv_common_tools)
    MaxHeightRecyclerView mRvCommonTools;
    @BindView(R.id.rv_tools)
    RecyclerView mRvTools;

    CommonToolsAdapter mCommonToolsAdapter;
    AddCustomAppAdapter mAddCustomAppAdapter;
    /**
     * Apps in the upper grid; together with mHideTools this is what complete saves.
     */
    private List<FunctionDetail> mCommonTools;

    private List<FunctionDetail> mHideTools;

    /**
     * Read from the "jct_style" extra, false when absent, and passed to both adapters.
     */
    private boolean mJctStyle;
    private String mComponentId;

    /**
     * Opens the editor without the "jct_style" extra, so mJctStyle ends up false.
     */
    public static void startActivity(Context context, String componentId) {
        Intent intent = new Intent(context, EditCustomAppActivity.class);
        intent.putExtra("component_id", componentId);
        context.startActivity(intent);
    }


    public static void startActivity(Context context, String componentId, boolean jctStyle) {
        Intent intent = new Intent(context, EditCustomAppActivity.class);
        intent.putExtra("component_id", componentId);
        intent.putExtra("jct_style", jctStyle);
        context.startActivity(intent);
    }


    @Override
    public EditToolsPresenter createPresenter() {
        return new EditToolsPresenter();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initBack();

        mJctStyle = getIntent().getBooleanExtra("jct_style", false);
        mComponentId = getIntent().getStringExtra("component_id");

        // The key joins the org id, a fixed tag and the component id, so each org and component
        // keeps its own selection; a null component id becomes the text "null" in the key.
        EditGroup editGroup = SharePrefsManager.getInstance().getBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps"+mComponentId, EditGroup.class);

        // With no saved group nothing is loaded and showView is not called, so neither grid gets
        // an adapter.
        if (editGroup != null) {
            mCommonTools = editGroup.getShowApps();
            // Null lists from the stored bean are replaced with empty ones so that adding and
            // removing can work on them.
            if (mCommonTools == null) mCommonTools = new ArrayList<>();
            mHideTools = editGroup.getHideApps();
            if (mHideTools == null) mHideTools = new ArrayList<>();

            showView();
        }
    }

    public void showView() {
        mRvCommonTools.setLayoutManager(new GridLayoutManager(this, 4));
        mCommonToolsAdapter = new CommonToolsAdapter(this, mCommonTools, this, mJctStyle);
        mCommonToolsAdapter.setComponentId(mComponentId);
        mRvCommonTools.setAdapter(mCommonToolsAdapter);

        // The drag callback is built on the same adapter that shows the upper grid.
        TouchHelperCallback callback = new TouchHelperCallback(mCommonToolsAdapter);
        ItemTouchHelper helper=new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRvCommonTools);

        mRvTools.setLayoutManager(new GridLayoutManager(this, 4));
        mAddCustomAppAdapter = new AddCustomAppAdapter(this, mHideTools, this, mJctStyle);
        mRvTools.setAdapter(mAddCustomAppAdapter);

    }


    /**
     * Bound to the right_tv view through EditCustomAppActivity_ViewBinding.
     */
    @OnClick(R.id.right_tv)
    void complete(View view) {
        // Marks this component as edited for the org before the new lists are saved.
        SharePrefsManager.getInstance().putBoolean(AccountManager.getInstance().getCurrentOrgId() + "portal_function_edited"+mComponentId, true);

        // The stored group is read again and only its two lists are replaced, so other fields such
        // as the showAppNum limit keep their saved values; a new EditGroup is used if nothing was
        // stored.
        EditGroup editGroup = SharePrefsManager.getInstance().getBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps"+mComponentId, EditGroup.class);
        if (editGroup == null) editGroup = new EditGroup();
        editGroup.setShowApps(mCommonTools);
        editGroup.setHideApps(mHideTools);
        SharePrefsManager.getInstance().setBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps"+mComponentId, editGroup);

        // Clears the "portal_function_frequence" flag for this component; the sticky event then
        // carries the component id to subscribers, including ones that register after this
        // activity finishes.
        SharePrefsManager.getInstance().putBoolean(AccountManager.getInstance().getCurrentOrgId() + "portal_function_frequence"+mComponentId, false);
        ToastUtil.show(EditCustomAppActivity.this, "保存成功");
        EventBus.getDefault().postSticky(new EventEditGroup(mComponentId));
        finish();
    }

    @Override
    public void addFunction(FunctionDetail fun) {
        // The limit comes from the stored group, so while nothing is saved no app can be added.
        EditGroup editGroup = SharePrefsManager.getInstance().getBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps"+mComponentId, EditGroup.class);
        if (editGroup == null) {
            ToastUtil.show(this, "无法添加应用");
            return;
        }
        // Example: with showAppNum 8 and 8 apps already shown, the toast reports the limit and
        // nothing moves; with 7 shown, the app moves into the shown list.
        if (this.mCommonTools.size() >= editGroup.getShowAppNum()) {
            ToastUtil.show(this, "最多添加" +editGroup.getShowAppNum() + "个应用");
            return;
        }
        this.mCommonTools.add(fun);
        this.mHideTools.remove(fun);
        this.mCommonToolsAdapter.notifyDataSetChanged();
        this.mAddCustomAppAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeFunction(FunctionDetail fun) {
        // Only the hidden list and its grid are updated here; mCommonTools and its adapter are not
        // changed by this method.
        this.mHideTools.add(fun);
        this.mAddCustomAppAdapter.notifyDataSetChanged();


    }

    @Override
    public int provideLayout() {
        return R.layout.activity_edit_custom_app;
    }
}
