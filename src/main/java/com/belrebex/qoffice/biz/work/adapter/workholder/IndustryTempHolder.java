/*
 * Fills the industry template card: a tap anywhere on the card opens its entry URL and logs a
 * click event. With no recommendation data the card shows an effect area where an image sweeps
 * across in a looping animation while the stored first_show_industry_effect flag is still true;
 * with data it shows a flipper of recommendation lines instead. Below that, the card's shortcuts
 * are laid out two per inflated row as clickable images. The animator is shared by bind, the
 * delayed setup and the click handler, and the flag is cleared once a tap ends the sweep, so it
 * does not return.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.templatecentre.RecommendData;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.uban.R;

import java.util.List;

/**
 * 行业模板选项卡
 */
public class IndustryTempHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_effect_container)
    View mRlEffectContainer;
    @BindView(R.id.iv_effect)
    ImageView mIvEffect;
    @BindView(R.id.ll_ad_container)
    LinearLayout mLlAdContainer;
    @BindView(R.id.marquee_view)
    ViewFlipper mMarqueeView;
    @BindView(com.belrebex.hwm.R.id.rl_root)
    View mRlRoot;

    private Context mContext;
    /**
     * Created once by the delayed runnable in bind and never replaced; non-null marks that the
     * sweep was started, which the click handler checks before ending it.
     */
    private ObjectAnimator mObjectAnimator;

    public IndustryTempHolder(View view, Context context) {
        super(view);
        mContext = context;
        ButterKnife.bind(this, view);
    }

    public void bind(HomeCardVo homeCardVo, List<RecommendData> data) {
        // Replaced on each bind so the tap opens the URL of the card now bound.
        mRlRoot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                CommonRedirectActivity.startActivity(mContext, homeCardVo.getInToUrl());

                DataClick.onEvent(EventConstant.worktab_industry_template_click);

                // A tap ends the sweep, hides the image and clears the flag only when the sweep
                // has been created; a tap before the 2-second delay elapses leaves the flag true,
                // so the sweep can still start later.
                if (mObjectAnimator != null) {
                    mObjectAnimator.end();
                    mIvEffect.setVisibility(View.GONE);
                    SharePrefsManager.getCommonInstance().putBoolean("first_show_industry_effect", false);
                }
            }
        });

        //显示动漫效果
        if(CollectionsUtil.isEmpty(data)){
            mRlEffectContainer.setVisibility(View.VISIBLE);
            mMarqueeView.setVisibility(View.GONE);
            //如果是第一次显示，则添加动画
            boolean firstAnimal = SharePrefsManager.getCommonInstance()
                    .getBoolean("first_show_industry_effect", true);
            // The sweep is scheduled only while the flag is true and no animator exists, so
            // rebinding after it starts does not schedule another.
            if(firstAnimal && mObjectAnimator == null){
                //创建mObjectAnimator
                Handlers.postDelayed(() -> mRlEffectContainer.post(() -> {
                        // Several binds within the 2-second delay each post a runnable; this check
                        // lets only the first one create the animator.
                        if (mObjectAnimator != null) {
                            return;
                        }
                        mIvEffect.setVisibility(View.VISIBLE);
                        // Width is read when the runnable runs, not at bind time; if the container
                        // has not been laid out yet it is 0 and the image does not move, otherwise
                        // it travels from 0 to that width, e.g. 0 to 1080 pixels, every 2000 ms
                        // without end.
                        int width = mRlEffectContainer.getWidth();
                        mObjectAnimator = ObjectAnimator.ofFloat(mIvEffect, "translationX", 0, width);
                        mObjectAnimator.setDuration(2000);
                        mObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        mObjectAnimator.start();
                }), 2000);
            }
        }else{
            mRlEffectContainer.setVisibility(View.GONE);
            mMarqueeView.setVisibility(View.VISIBLE);
            // Old lines are removed first so rebinding does not append duplicates.
            mMarqueeView.removeAllViews();
            for (RecommendData recommendData : data) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_work_flipper_text, mMarqueeView, false);
                // Each line formats the item's name and its recommended name into the
                // industry_recommend string.
                textView.setText(mContext.getString(R.string.industry_recommend, recommendData.getName(), recommendData.getRecommendName()));
                mMarqueeView.addView(textView);
            }
            // A single line stays still; two or more rotate, e.g. three items cycle through three
            // lines.
            if (data.size() > 1) {
                mMarqueeView.setAutoStart(true);
                mMarqueeView.startFlipping();
            } else {
                mMarqueeView.setAutoStart(false);
                mMarqueeView.stopFlipping();
            }
        }

        // Rows from the previous bind are removed before the shortcuts are laid out again.
        mLlAdContainer.removeAllViews();
        List<Shortcut> shortCuts = homeCardVo.getShortCuts();
        if (CollectionsUtil.isEmpty(shortCuts)) {
            mLlAdContainer.setPadding(0, 0, 0, 0);
        } else {
            // 20 dp of bottom padding is added only when there are shortcut rows to show.
            mLlAdContainer.setPadding(0, 0, 0, CommonUtils.dp2px(20));

            int i = 0;
            SimpleDraweeView secondDraweeView = null;
            // Focus point at the left edge, halfway down, shared by every image in the rows.
            PointF point = new PointF(0, 0.5f);
            for (Shortcut shortCut : shortCuts) {
                // Even indexes start a new row and fill its first image; odd ones fill the second
                // image of that row, so five shortcuts give three rows and the third row's second
                // image is never made visible here.
                if (i % 2 == 0) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_work_industry_row, mLlAdContainer, false);
                    SimpleDraweeView firstDraweeView = view.findViewById(R.id.sdv_1);
                    secondDraweeView = view.findViewById(R.id.sdv_2);
                    mLlAdContainer.addView(view);

                    setDrawee(firstDraweeView, point, shortCut);
                } else {
                    if (secondDraweeView == null) {
                        // If the row layout has no sdv_2 view, bind stops here and the remaining
                        // shortcuts are not placed.
                        return;
                    }
                    secondDraweeView.setVisibility(View.VISIBLE);

                    setDrawee(secondDraweeView, point, shortCut);
                }

                i++;
            }
        }
    }

    /**
     * Applies the focus point, loads the shortcut's icon URL and makes the image open that
     * shortcut's work on a debounced tap.
     */
    private void setDrawee(SimpleDraweeView draweeView, PointF point, Shortcut shortCut) {
        draweeView.getHierarchy().setActualImageFocusPoint(point);

        CommonUtils.setImgUrl(draweeView, shortCut.getIcon());
        draweeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppCommonUtils.startWork(mContext, shortCut);
            }
        });
    }
}
