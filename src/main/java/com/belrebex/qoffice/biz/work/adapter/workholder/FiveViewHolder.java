/*
 * Binds a card that has a scene header, a data summary and four shortcut slots. bind first runs
 * bindScene from BaseSceneHolder. It then passes only the first entry of the card's data list to
 * bindData, along with the name, number and description views and the WorkAction. Last, it fills
 * each slot with its background, icon, name and container views plus the card name.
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

public class FiveViewHolder extends BaseSceneHolder {
    @BindView(com.belrebex.hwm.R.id.tv_desc)
    TextView mTvDesc;
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.sdv_icon3)
    SimpleDraweeView mSdvIcon3;
    @BindView(R.id.tv_name3)
    TextView mTvName3;
    @BindView(R.id.ll_shortcut_container3)
    LinearLayout mLlShortcutContainer3;
    @BindView(R.id.ll_data_container)
    LinearLayout mLlDataContainer;
    @BindView(R.id.sdv_icon1)
    SimpleDraweeView mSdvIcon1;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.sdv_icon2)
    SimpleDraweeView mSdvIcon2;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.ll_shortcut_container2)
    LinearLayout mLlShortcutContainer2;
    @BindView(R.id.sdv_icon4)
    SimpleDraweeView mSdvIcon4;
    @BindView(R.id.tv_name4)
    TextView mTvName4;
    @BindView(R.id.ll_shortcut_container4)
    LinearLayout mLlShortcutContainer4;
    @BindView(R.id.sdv_bg3)
    SimpleDraweeView mSdvBg3;
    @BindView(R.id.sdv_bg1)
    SimpleDraweeView mSdvBg1;
    @BindView(R.id.sdv_bg2)
    SimpleDraweeView mSdvBg2;
    @BindView(R.id.ll_shortcut_container1)
    LinearLayout mLlShortcutContainer1;
    @BindView(R.id.sdv_bg4)
    SimpleDraweeView mSdvBg4;
    /**
     * Stored from the constructor and passed only to bindData.
     */
    private WorkAction mWorkAction;

    public FiveViewHolder(View itemView, Activity context, WorkAction workAction) {
        super(itemView);
        mContext = context;
        mWorkAction = workAction;
    }

    public void bind(HomeCardVo card) {
        bindScene(card);

        // The list is raw and its first element is cast to WorkData, so that entry must be a
        // WorkData. Entries after the first are never shown, and when isEmpty reports the list
        // empty, bindData is skipped.
        List datas = card.getDatas();
        if (!CollectionsUtil.isEmpty(datas)) {
            bindData((WorkData) datas.get(0), mTvName, mTvNumber, mTvDesc, mLlDataContainer, card, mWorkAction);
        }

        // Slots follow list order, index 0 to 3 into views 1 to 4; entries past index 3 have no
        // slot and are not shown.
        ArrayList<Shortcut> shortcuts = card.getShortCuts();
        // With no shortcuts getShortcut gives null, so the four slots are reset like any short list
        // instead of keeping whatever a recycled view showed before.

        bindShortcut(getShortcut(shortcuts, 0), mSdvBg1, mSdvIcon1, mTvName1, mLlShortcutContainer1, card.getName());
        bindShortcut(getShortcut(shortcuts, 1), mSdvBg2, mSdvIcon2, mTvName2, mLlShortcutContainer2, card.getName());
        bindShortcut(getShortcut(shortcuts, 2), mSdvBg3, mSdvIcon3, mTvName3, mLlShortcutContainer3, card.getName());
        bindShortcut(getShortcut(shortcuts, 3), mSdvBg4, mSdvIcon4, mTvName4, mLlShortcutContainer4, card.getName());
    }

}
