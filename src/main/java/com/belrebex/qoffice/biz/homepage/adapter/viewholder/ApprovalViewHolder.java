/*
 * Fills a home-page approval card from the bound component: a header title and time, a ViewPager
 * with one inflated page per approval item, a dot indicator and left/right arrow icons.
 * setPortalComponent builds the pages and stores their count in pageSize. setSelectView and the
 * arrow clicks in onViewClicked then read pageSize to decide arrow visibility and paging bounds. A
 * page-change listener keeps the dots and arrows in step with the pager. Clicks on the arrows and
 * the "more" link arrive through onViewClicked. A missing content object or an empty item list
 * hides the card.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.rollviewpager.hintview.ShapeHintView;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.homepage.adapter.ApprovalPagerAdapter;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class ApprovalViewHolder extends BasePortalViewHolder {
    @BindView(R.id.tv_approval_name)
    TextView tvApprovalName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.vp_approval)
    ViewPager vpApproval;
    @BindView(R.id.hint_view)
    FrameLayout hintLayout;
    @BindView(R.id.fi_left)
    FontIcon fiLeft;
    @BindView(R.id.fi_right)
    FontIcon fiRight;

    /**
     * Context used to inflate pages, resolve colours and start the redirect activity.
     */
    private Context mContext;
    /**
     * Page count of the current binding, read by setSelectView and the right-arrow click; it stays
     * 0 until setPortalComponent reaches a non-empty item list.
     */
    private int pageSize;

    public ApprovalViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);

        // Both arrow icons get a background built from the same dimensions and gray colours, so a
        // change to one call should be mirrored in the other.
        fiLeft.setBackground(BackgroundDrawableUtils.getDrawable(CommonUtils.dp2px(15), CommonUtils.dp2px(15),
                CommonUtils.dp2px(15), CommonUtils.dp2px(15), mContext.getResources().getColor(R.color.c_gray1),
                CommonUtils.dp2px(1), mContext.getResources().getColor(R.color.c_gray3)));
        fiRight.setBackground(BackgroundDrawableUtils.getDrawable(CommonUtils.dp2px(15), CommonUtils.dp2px(15),
                CommonUtils.dp2px(15), CommonUtils.dp2px(15), mContext.getResources().getColor(R.color.c_gray1),
                CommonUtils.dp2px(1), mContext.getResources().getColor(R.color.c_gray3)));
    }

    @Override
    public void setPortalComponent(boolean isFullLine) {
        // hidden whenever a BAAS id is configured for this build
        if (!TextUtils.isEmpty("com.belrebex.baasioc.zhenjiang")) {
            hide();
            return;
        }
        // The subtitle replaces the header text only when it is non-empty; otherwise the text
        // already in the layout is kept.
        if (mComponent.getConfigVo() != null && !TextUtils.isEmpty(mComponent.getConfigVo().getSubTitle())) {
            tvApprovalName.setText(mComponent.getConfigVo().getSubTitle());
        }
        if (mComponent.getContentVo() != null) {
            List<ItemDTOVo> items = mComponent.getContentVo().getItems();
            if (CollectionsUtil.isNotEmpty(items)) {
                // The header time comes from the first item only, not from the page currently
                // shown.
                tvTime.setText(TimeUtils.formatSimpleDate4(items.get(0).getTime()));

                List<View> viewList = new ArrayList<>();
                // pageSize is written here, before the indicator and arrow logic below read it.
                pageSize = items.size();
                for (int i = 0; i < pageSize; i++) {
                    ItemDTOVo itemDTOVo = items.get(i);
                    // Each item gets a freshly inflated page, so no view state carries over from a
                    // previous binding.
                    View view = View.inflate(mContext, R.layout.layout_portal_approval_item, null);
                    SimpleDraweeView sdvAvatar = view.findViewById(R.id.sdv_avatar);
                    sdvAvatar.setImageURI(itemDTOVo.getUrl());
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvAction = view.findViewById(R.id.tv_action);
                    // Status 0 reads as waiting for the named user to approve. Statuses 1 to 5 put
                    // the user before an approved, rejected, withdrawn, returned or deleted
                    // suffix. Any other status leaves the title as inflated.
                    switch (itemDTOVo.getStatus()) {
                        case 0:
                            tvTitle.setText("待 " + itemDTOVo.getUser() + " 审批");
                            break;
                        case 1:
                            tvTitle.setText(itemDTOVo.getUser() + " 已同意");
                            break;
                        case 2:
                            tvTitle.setText(itemDTOVo.getUser() + " 已拒绝");
                            break;
                        case 3:
                            tvTitle.setText(itemDTOVo.getUser() + " 已撤销");
                            break;
                        case 4:
                            tvTitle.setText(itemDTOVo.getUser() + " 已回退");
                            break;
                        case 5:
                            tvTitle.setText(itemDTOVo.getUser() + " 已删除");
                            break;
                    }
                    // An item without an action hides the action label; otherwise the label is
                    // shown over a drawable built from the white and gray3 colours.
                    if (TextUtils.isEmpty(itemDTOVo.getAction())) {
                        tvAction.setVisibility(View.GONE);
                    } else {
                        tvAction.setVisibility(View.VISIBLE);
                        tvAction.setBackground(BackgroundDrawableUtils.getDrawable(CommonUtils.dp2px(16),
                                CommonUtils.dp2px(16), CommonUtils.dp2px(16), CommonUtils.dp2px(16),
                                mContext.getResources().getColor(R.color.c_white), CommonUtils.dp2px(1),
                                mContext.getResources().getColor(R.color.c_gray3)));
                    }
                    viewList.add(view);
                }

                ApprovalPagerAdapter approvalPagerAdapter = new ApprovalPagerAdapter(mContext, viewList);
                vpApproval.setAdapter(approvalPagerAdapter);
                // The limit equals the page count, so every prebuilt page stays attached while
                // swiping; with 4 items, all 4 views are kept.
                vpApproval.setOffscreenPageLimit(pageSize);

                // The anonymous ShapeHintView supplies approval-specific drawables for the focused
                // dot and for the other dots.
                final ShapeHintView hintView = new ShapeHintView(mContext, CommonUtils.dp2px(7)) {
                    @Override
                    public Drawable makeFocusDrawable() {
                        return getResources().getDrawable(R.drawable.hint_approval_focus);
                    }

                    @Override
                    public Drawable makeNormalDrawable() {
                        return getResources().getDrawable(R.drawable.hint_approval_normal);
                    }
                };
                // One dot per page, centred.
                hintView.initView(pageSize, Gravity.CENTER);
                // The container is cleared first, so rebinding the holder replaces the old
                // indicator instead of stacking a second one.
                hintLayout.removeAllViews();
                hintLayout.addView(hintView);
                // Syncs the dots and arrows to the pager's current item before any page change
                // happens.
                setSelectView(vpApproval.getCurrentItem(), hintView);
                vpApproval.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Arrow taps change pages through setCurrentItem, which also lands here,
                        // so dots and arrows stay correct after both taps and swipes.
                        setSelectView(position, hintView);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            } else {
                hide();
            }
        } else {
            hide();
        }
    }

    /**
     * Marks the dot at index and shows each arrow only when a page exists in its direction. With
     * pageSize 4, index 0 hides the left arrow and index 3 hides the right one. With a single
     * page, both arrows are hidden.
     */
    private void setSelectView(int index, ShapeHintView hintView) {
        hintView.setCurrent(index);
        fiLeft.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
        fiRight.setVisibility(index >= pageSize - 1 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.fi_left, R.id.fi_right, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fi_left:
                // The left arrow steps back one page and is ignored on the first page.
                if (vpApproval.getCurrentItem() > 0) {
                    vpApproval.setCurrentItem(vpApproval.getCurrentItem() - 1);
                }
                break;
            case R.id.fi_right:
                if (vpApproval.getCurrentItem() < pageSize) {
                    vpApproval.setCurrentItem(vpApproval.getCurrentItem() + 1);
                }
                break;
            case R.id.tv_more:
                // The "more" link opens the config URL and does nothing when the component has no
                // config.
                if (mComponent.getConfigVo() != null) {
                    CommonRedirectActivity.startActivity(mContext, mComponent.getConfigVo().getUrl());
                }
                break;
        }
    }
}
