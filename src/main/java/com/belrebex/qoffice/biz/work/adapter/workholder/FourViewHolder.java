/*
 * Binds a card with a scene header and four shortcut slots. It uses the same slot layout as
 * FiveViewHolder but has no data summary and no WorkAction. bind runs bindScene from
 * BaseSceneHolder and then fills each slot from the card's shortcuts by index, passing the card
 * name along.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class FourViewHolder extends BaseSceneHolder {
    @BindView(R.id.sdv_icon1)
    SimpleDraweeView mSdvIcon1;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.ll_shortcut_container1)
    LinearLayout mLlShortcutContainer1;
    @BindView(R.id.sdv_icon2)
    SimpleDraweeView mSdvIcon2;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.ll_shortcut_container2)
    LinearLayout mLlShortcutContainer2;
    @BindView(R.id.sdv_icon3)
    SimpleDraweeView mSdvIcon3;
    @BindView(R.id.tv_name3)
    TextView mTvName3;
    @BindView(R.id.ll_shortcut_container3)
    LinearLayout mLlShortcutContainer3;
    @BindView(R.id.sdv_icon4)
    SimpleDraweeView mSdvIcon4;
    @BindView(R.id.tv_name4)
    TextView mTvName4;
    @BindView(R.id.ll_shortcut_container4)
    LinearLayout mLlShortcutContainer4;
    @BindView(R.id.sdv_bg1)
    SimpleDraweeView mSdvBg1;
    @BindView(R.id.sdv_bg2)
    SimpleDraweeView mSdvBg2;
    @BindView(R.id.sdv_bg3)
    SimpleDraweeView mSdvBg3;
    @BindView(R.id.sdv_bg4)
    SimpleDraweeView mSdvBg4;

    public FourViewHolder(View itemView, Activity context) {
        super(itemView);
        // Set right after the base constructor, so the inherited context is in place before any
        // bind call.
        mContext = context;
    }

    public void bind(HomeCardVo card) {
        bindScene(card);

        // With no shortcuts getShortcut gives null, so every slot is reset on a recycled view.
        ArrayList<Shortcut> shortcuts = card.getShortCuts();

        // Index 0 to 3 of the shortcut list go to slots 1 to 4 in order. A fifth or later shortcut
        // is not shown, and the card's data list is not bound at all.
        bindShortcut(getShortcut(shortcuts, 0), mSdvBg1, mSdvIcon1, mTvName1, mLlShortcutContainer1, card.getName());
        bindShortcut(getShortcut(shortcuts, 1), mSdvBg2, mSdvIcon2, mTvName2, mLlShortcutContainer2, card.getName());
        bindShortcut(getShortcut(shortcuts, 2), mSdvBg3, mSdvIcon3, mTvName3, mLlShortcutContainer3, card.getName());
        bindShortcut(getShortcut(shortcuts, 3), mSdvBg4, mSdvIcon4, mTvName4, mLlShortcutContainer4, card.getName());
    }

}
