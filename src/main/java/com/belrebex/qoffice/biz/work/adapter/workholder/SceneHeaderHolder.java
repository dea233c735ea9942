/*
 * Header row whose edit area opens the work scene settings screen. ButterKnife.bind in the
 * constructor attaches the click, and the activity is kept so it can start that screen with the
 * value 1002.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.qoffice.biz.work.WorkSceneSettingActivity;
import com.belrebex.uban.R;

public class SceneHeaderHolder extends RecyclerView.ViewHolder {

    private Activity mActivity;

    public SceneHeaderHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mActivity = activity;
    }

    @OnClick(R.id.ll_edit)
    void goEdit(View view) {
        WorkSceneSettingActivity.startActivity(mActivity, 1002);
    }
}
