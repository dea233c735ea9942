/*
 * Shows the user's work-card scenes in a list that can be reordered by dragging, and saves the
 * result. onCreate loads the scenes asynchronously and keeps the returned list; showScene builds
 * the adapter and drag helper from it. The save button first checks whether every scene would be
 * hidden and asks for confirmation if so. saveSetting then sends that same list, sets RESULT_OK
 * and finishes. Both requests are added to mCompositeSubscription and show a progress dialog while
 * they run.
 */
package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.NewFunctionDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.widget.recyclerview.draghelper.SimpleItemTouchHelperCallback;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.work.adapter.WorkSceneAdapter;
import com.belrebex.qoffice.biz.work.data.CardCenterApi;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.util.WorkUtils;
import com.belrebex.uban.R;

import java.util.List;

public class WorkSceneSettingActivity extends SwipeBackActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Stays null until the load succeeds. The same list instance is given to the adapter and later
     * sent by saveSetting.
     */
    private List<HomeCardVo> mHomeCardVos;

    /**
     * Assigned at the end of showScene. The adapter's drag callback reads this field at drag time,
     * not when the adapter is built.
     */
    private ItemTouchHelper mTouchHelper;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WorkSceneSettingActivity.class));
    }

    /**
     * The caller receives RESULT_OK in onActivityResult only after a successful save.
     */
    public static void startActivity(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, WorkSceneSettingActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        showProgressDialog();

        mCompositeSubscription.add(
                CardCenterApi.getInstance().getWorkCardScenes(WorkUtils.getRequestVo())
                .compose(TransformUtils.schedule())
                .subscribe(vos -> {
                    hideProgressDialog();
                    // The list is kept before showScene runs, so save can inspect it once scenes
                    // are on screen.
                    mHomeCardVos = vos;
                    showScene(vos);
                }, throwable -> {
                    // handleCommon reports the error through its callback, which closes the
                    // progress dialog and shows the message.
                    ErrorCodeUtil.handleCommon(throwable, (integer, s) -> {
                        hideProgressDialog();
                        showError(s);
                    });
                })
        );
    }

    private void showScene(List<HomeCardVo> vos) {
        // The lambda reads mTouchHelper when a drag starts. The helper is created a few lines
        // below, before the list can receive touches.
        WorkSceneAdapter adapter = new WorkSceneAdapter(this, vos, holder -> {
            mTouchHelper.startDrag(holder);
        });
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);

        // Swiping is turned off, so rows can only be reordered by dragging, never swiped away.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter) {
            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
        };

        mTouchHelper = new ItemTouchHelper(callback);
        mTouchHelper.attachToRecyclerView(mRvList);
    }

    @OnClick(R.id.right_tv)
    void save() {
        // Before the scenes have loaded, the button does nothing.
        if (mHomeCardVos != null) {
            // The loop stops at the first scene with isShow equal to 1. For example, with isShow
            // values 0, 0, 1 the flag becomes false and the list is saved directly. If every value
            // is 0, or the list is empty, the confirmation dialog is shown instead.
            boolean isAllHide = true;
            for (HomeCardVo vo : mHomeCardVos) {
                if (vo.getIsShow() == 1) {
                    isAllHide = false;
                    break;
                }
            }

            if (isAllHide) {
                NewFunctionDialog dialog = new NewFunctionDialog(this);
                dialog.setTitle("您将隐藏所有场景",
                        "隐藏后，场景将以下方形式展现，且无法恢复现有形式，确定隐藏？",
                        R.drawable.work_hide_scene);
                dialog.setConfirmListener(() -> saveSetting());
                dialog.show();
            } else {
                saveSetting();
            }
        }
    }

    private void saveSetting() {
        showProgressDialog();
        mCompositeSubscription.add(CardCenterApi.getInstance()
                .saveWorkCardScenes(WorkUtils.getRequestVo(), mHomeCardVos)
                .compose(TransformUtils.completableTaskSchedule())
                .subscribe(() -> {
                    hideProgressDialog();
                    setResult(RESULT_OK);
                    finish();
                }, throwable -> {
                    hideProgressDialog();
                    ErrorCodeUtil.handleCommon(throwable, (integer, s) -> showError(s));
                }));
        // The analytics event fires as soon as the request is started, whether or not the save
        // later succeeds.
        DataClick.onEvent(EventConstant.worktab_wok_scene_finish_click);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_work_scene_setting;
    }

}
