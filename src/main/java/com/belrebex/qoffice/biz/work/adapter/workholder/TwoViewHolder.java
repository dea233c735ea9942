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

/**
 * Scene card holder with two fixed shortcut slots; each slot is a background, an icon, a name and
 * a shortcut container.
 */
public class TwoViewHolder extends BaseSceneHolder {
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
     * The activity is kept as the holder's context, so the holder should not outlive it.
     */
    public TwoViewHolder(View itemView, Activity activity) {
        super(itemView);
        mContext = activity;
    }

    public void bind(HomeCardVo sceneVo) {
        // The scene header is bound before the shortcut check, so an empty shortcut list still
        // shows the scene.
        bindScene(sceneVo);
        ArrayList<Shortcut> shortcuts = sceneVo.getShortCuts();
        // With no shortcuts getShortcut gives null, so a recycled holder's slots are cleared.
        // Both slots are bound even for a one-item list; getShortcut is given the index, so slot 2
        // depends on how it handles an index past the end.
        bindShortcut(getShortcut(shortcuts, 0), mSdvBg1, mSdvIcon1, mTvName1, mLlShortcutContainer1, sceneVo.getName());
        bindShortcut(getShortcut(shortcuts, 1), mSdvBg2, mSdvIcon2, mTvName2, mLlShortcutContainer2, sceneVo.getName());
    }
}
