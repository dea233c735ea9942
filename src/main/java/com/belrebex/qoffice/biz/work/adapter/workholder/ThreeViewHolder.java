/*
 * Renders a scene card that combines a header, one data block and two shortcut slots. bind first
 * lets the parent draw the scene, then, when the card has data, hands the first WorkData entry
 * with the four data views, the card and the WorkAction to the parent's bindData; later entries
 * are not shown.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.work.WorkAction;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class ThreeViewHolder extends BaseSceneHolder {
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(com.belrebex.hwm.R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.ll_data_container)
    LinearLayout mLlDataContainer;
    @BindView(R.id.sdv_bg1)
    SimpleDraweeView mSdvBg1;
    @BindView(R.id.sdv_icon1)
    SimpleDraweeView mSdvIcon1;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.ll_shortcut_container1)
    LinearLayout mLlShortcutContainer1;
    @BindView(R.id.sdv_bg2)
    SimpleDraweeView mSdvBg2;
    @BindView(R.id.sdv_icon2)
    SimpleDraweeView mSdvIcon2;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.ll_shortcut_container2)
    LinearLayout mLlShortcutContainer2;
    /**
     * Passed through to bindData on every bind; set once in the constructor and never changed.
     */
    private WorkAction mWorkAction;

    /**
     * The Activity context is set after the parent constructor, which takes only the view.
     */
    public ThreeViewHolder(View itemView, Activity mContext, WorkAction workAction) {
        super(itemView);
        this.mContext = mContext;
        this.mWorkAction = workAction;
    }


    public void bind(HomeCardVo homeCardVo) {
        bindScene(homeCardVo);

        // With an empty data list bindData is skipped and the data views keep whatever they showed
        // before.
        List<WorkData> workDatas = homeCardVo.getDatas();
        //应用数据模块
        if (!CollectionsUtil.isEmpty(workDatas)) {
            bindData(workDatas.get(0), mTvName, mTvNumber, mTvDesc, mLlDataContainer, homeCardVo, mWorkAction);
        }

        ArrayList<Shortcut> shortCuts = homeCardVo.getShortCuts();
        // With no shortcuts getShortcut gives null, so a recycled holder's slots are cleared.
        // Only two shortcut slots exist here, so list indexes 0 and 1 are shown and the rest are
        // ignored.
        bindShortcut(getShortcut(shortCuts, 0), mSdvBg1, mSdvIcon1, mTvName1, mLlShortcutContainer1, homeCardVo.getName());
        // Both slots receive the card name as well as their own shortcut.
        bindShortcut(getShortcut(shortCuts, 1), mSdvBg2, mSdvIcon2, mTvName2, mLlShortcutContainer2, homeCardVo.getName());

    }
}
