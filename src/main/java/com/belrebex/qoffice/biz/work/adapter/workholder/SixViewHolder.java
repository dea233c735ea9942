/*
 * Renders a scene card with a header and six shortcut slots. bind hands the card to the parent's
 * scene binding, then gives each slot one list entry, fetched by position through getShortcut,
 * together with its four views and the card name. The parent's helpers do the drawing; this class
 * only maps list positions to slots.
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

public class SixViewHolder extends BaseSceneHolder {
    /**
     * Slots are numbered 1 to 6; slot n shows the shortcut at list index n - 1 and uses a
     * background, an icon, a name and a container.
     */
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
    @BindView(R.id.sdv_bg3)
    SimpleDraweeView mSdvBg3;
    @BindView(R.id.sdv_icon3)
    SimpleDraweeView mSdvIcon3;
    @BindView(R.id.tv_name3)
    TextView mTvName3;
    @BindView(R.id.ll_shortcut_container3)
    LinearLayout mLlShortcutContainer3;
    @BindView(R.id.sdv_bg4)
    SimpleDraweeView mSdvBg4;
    @BindView(R.id.sdv_icon4)
    SimpleDraweeView mSdvIcon4;
    @BindView(R.id.tv_name4)
    TextView mTvName4;
    @BindView(R.id.ll_shortcut_container4)
    LinearLayout mLlShortcutContainer4;
    @BindView(R.id.sdv_bg5)
    SimpleDraweeView mSdvBg5;
    @BindView(R.id.sdv_icon5)
    SimpleDraweeView mSdvIcon5;
    @BindView(R.id.tv_name5)
    TextView mTvName5;
    @BindView(R.id.ll_shortcut_container5)
    LinearLayout mLlShortcutContainer5;
    @BindView(R.id.sdv_bg6)
    SimpleDraweeView mSdvBg6;
    @BindView(R.id.sdv_icon6)
    SimpleDraweeView mSdvIcon6;
    @BindView(R.id.tv_name6)
    TextView mTvName6;
    @BindView(R.id.ll_shortcut_container6)
    LinearLayout mLlShortcutContainer6;

    /**
     * The parent constructor takes only the view, so the Activity context is stored after it
     * returns, before any bind call can need it.
     */
    public SixViewHolder(View itemView, Activity mContext) {
        super(itemView);
        this.mContext = mContext;
    }


    /**
     * The scene header is bound first, so a card with no shortcuts still shows its scene and binds
     * all six slots as past the end of the list.
     */
    public void bind(HomeCardVo homeCardVo) {
        bindScene(homeCardVo);
        ArrayList<Shortcut> shortCuts = homeCardVo.getShortCuts();
        // Only list indexes 0 to 5 are read, so a list of eight shows its first six and drops the
        // rest, while a list of four fills slots 1 to 4 and binds slots 5 and 6 as past the end.
        // Each slot also receives the card name.
        bindShortcut(getShortcut(shortCuts, 0), mSdvBg1, mSdvIcon1, mTvName1, mLlShortcutContainer1, homeCardVo.getName());
        bindShortcut(getShortcut(shortCuts, 1), mSdvBg2, mSdvIcon2, mTvName2, mLlShortcutContainer2, homeCardVo.getName());
        bindShortcut(getShortcut(shortCuts, 2), mSdvBg3, mSdvIcon3, mTvName3, mLlShortcutContainer3, homeCardVo.getName());
        bindShortcut(getShortcut(shortCuts, 3), mSdvBg4, mSdvIcon4, mTvName4, mLlShortcutContainer4, homeCardVo.getName());
        bindShortcut(getShortcut(shortCuts, 4), mSdvBg5, mSdvIcon5, mTvName5, mLlShortcutContainer5, homeCardVo.getName());
        bindShortcut(getShortcut(shortCuts, 5), mSdvBg6, mSdvIcon6, mTvName6, mLlShortcutContainer6, homeCardVo.getName());

    }
}
