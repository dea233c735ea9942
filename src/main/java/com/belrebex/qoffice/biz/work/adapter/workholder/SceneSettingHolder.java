/*
 * Setting row whose ll_setting area opens the work scene settings screen. The click listener is
 * set once in the constructor and captures the context argument, because the holder keeps no field
 * for it.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.qoffice.biz.work.WorkSceneSettingActivity;
import com.belrebex.uban.R;

public class SceneSettingHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;

    public SceneSettingHolder(View itemView, Activity context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mLlSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the same value 1002 as the header holder's edit action, and the click event
                // is logged after the screen is started.
                WorkSceneSettingActivity.startActivity(context, 1002);
                DataClick.onEvent(EventConstant.worktab_set_work_scene_click);
            }
        });
    }
}
