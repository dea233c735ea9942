/*
 * Renders one industry card on the work tab: a title, an expand/collapse toggle and a four-column
 * grid of shortcut icons that can be dragged to reorder. bind(HomeCardVo) copies the card's state
 * into the views and hands its shortcut list to the inner ShortcutAdapter, whose cells open the
 * app on tap and clear its badge. Drags run through an ItemTouchHelper on the grid: starting one
 * hides the tip bubble, and finishing one passes the card and adapter to WorkAction. Toggling
 * expansion flips the card's flag, asks the parent adapter to rebind this row and persists the new
 * state.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperAdapter;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.Once;
import com.belrebex.qoffice.biz.appcenter.data.AppCenterManager;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.WorkAction;
import com.belrebex.qoffice.biz.work.adapter.MoveStateListener;
import com.belrebex.qoffice.biz.work.fragment.TouchHelperCallback;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.util.WorkUtils;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class IndustryViewHolder extends RecyclerView.ViewHolder {
    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_expand)
    LinearLayout mLlExpand;
    @BindView(R.id.fi_expand)
    FontIcon mFiExpand;
    @BindView(R.id.tv_expand)
    TextView mTvExpand;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.tips_view)
    TipsView mTipsView;

    @BindView(com.belrebex.hwm.R.id.view_divider)
    View mViewDivider;

    private Context mContext;

    /**
     * Card from the latest bind; the drag-finished callback reads it, so a reorder is reported for
     * whichever card this recycled holder shows now.
     */
    private HomeCardVo mHomeCardVo;

    private RecyclerView.Adapter mParentAdapter;
    private ShortcutAdapter mShortcutAdapter;

    /**
     * Read once in the constructor; every badge lookup and badge reset in the grid uses this value
     * for the holder's whole lifetime.
     */
    private long mOrgId;
    private AppCenterManager mCenterManager;

    public IndustryViewHolder(@NonNull View itemView, Activity context, RecyclerView.Adapter parentAdapter,
                              WorkAction workAction) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
        mParentAdapter = parentAdapter;
        mShortcutAdapter = new ShortcutAdapter();
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvList.setAdapter(mShortcutAdapter);

        mOrgId = AccountManager.getInstance().getCurrentOrgId();
        mCenterManager = ServiceManager.getInstance().getAppCenterManager();
        MoveStateListener moveStateListener = new MoveStateListener() {
            @Override
            public void moveStarted() {
                hideTips();
            }

            @Override
            public void moveFinished() {
                // workAction may be null, in which case a finished drag is not reported anywhere.
                if (workAction != null) {
                    workAction.changeIndustryApp(mHomeCardVo, mShortcutAdapter);
                }
            }
        };

        // TouchHelperCallback gets both the adapter, whose onItemMove and onItemDismiss edit the
        // shown list, and the move listener above.
        TouchHelperCallback callback = new TouchHelperCallback(mShortcutAdapter, moveStateListener);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRvList);
    }

    private void hideTips() {
        if (mTipsView.getVisibility() == View.VISIBLE) {
            mTipsView.setVisibility(View.GONE);
        }
    }

    public void bind(HomeCardVo homeCardVo) {
        mHomeCardVo = homeCardVo;
        mTvTitle.setText(homeCardVo.getName());
        List<Shortcut> shortcuts = homeCardVo.getShortCuts();
        if (!CollectionsUtil.isEmpty(shortcuts)) {
            mLlExpand.setVisibility(View.VISIBLE);
            if (homeCardVo.getIsExpand()) {
                mFiExpand.setText(mContext.getResources().getText(com.belrebex.hwm.R.string.icon_font_shouyeshouqi));
                mTvExpand.setText(mContext.getResources().getText(R.string.work_shrink));
                // The adapter keeps this same list object rather than a copy, so whatever
                // onItemMove does to its list is done to the card's list.
                mShortcutAdapter.setShortcuts(shortcuts);
                mViewDivider.setVisibility(View.VISIBLE);
            } else {
                mFiExpand.setText(mContext.getResources().getText(com.belrebex.hwm.R.string.icon_font_shouyezhankai));
                mTvExpand.setText(mContext.getResources().getText(R.string.work_expand));
                mShortcutAdapter.setShortcuts(new ArrayList<>());
                mViewDivider.setVisibility(View.GONE);
            }

            // Replaced on every bind so the click toggles the card bound last; it uses the
            // homeCardVo parameter, not mHomeCardVo.
            mLlExpand.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Flipping before notifyItemChanged lets the rebind it triggers read the new
                    // state, and saving after the flip stores that new value under the card id.
                    homeCardVo.setIsExpand(!homeCardVo.getIsExpand());
                    mParentAdapter.notifyItemChanged(getAdapterPosition());
                    WorkUtils.saveExpandStatus(homeCardVo.getIsExpand(), homeCardVo.getCardId());
                    // 隐藏 tips
                    hideTips();
                }
            });
        } else {
            // With no shortcuts the toggle is hidden and the grid emptied, whatever the expand
            // flag says.
            mLlExpand.setVisibility(View.GONE);
            mShortcutAdapter.setShortcuts(new ArrayList<>());
        }

        // Only getIsShow() == 1 asks for the tip, and the reveal is handed to Once under a fixed
        // key; any other value hides the tip.
        if (homeCardVo.getIsShow() == 1) {
            new Once(mContext).showCommon("first_show_industry_tips", () -> {
                mTipsView.setVisibility(View.VISIBLE);
                int screenWidth = CommonUtils.getScreenWidth(mContext);
                // Centres the arrow over the first of the four columns, less 10dp: on a 1080 px
                // wide screen 1080 / 4 / 2 = 135, and if 10dp is 30 px the offset is 105.
                int angleOffset = screenWidth / 4 / 2 - CommonUtils.dp2px(10);
                mTipsView.setAngleOffset(angleOffset);
            });
        } else {
            mTipsView.setVisibility(View.GONE);
        }
    }


    /**
     * Grid adapter that also takes drag callbacks; mShortcuts is the live, reorderable list and
     * mCloneShortcuts a snapshot taken when the list was last set.
     */
    public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ViewHolder> implements ItemTouchHelperAdapter {
        private List<Shortcut> mShortcuts;
        private List<Shortcut> mCloneShortcuts;

        /**
         * shortcuts must not be null, because the snapshot copy would throw; later moves and
         * dismissals change mShortcuts but leave the snapshot alone.
         */
        public void setShortcuts(List<Shortcut> shortcuts) {
            mShortcuts = shortcuts;
            mCloneShortcuts = new ArrayList<>(mShortcuts);
            notifyDataSetChanged();
        }

        /**
         * Brings back the order from the last setShortcuts, copying the snapshot again so the next
         * drag cannot alter it.
         */
        public void restore() {
            mShortcuts = new ArrayList<>(mCloneShortcuts);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ShortcutAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShortcutAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_shortcut_icon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ShortcutAdapter.ViewHolder holder, int position) {
            holder.bind(mShortcuts.get(position));
        }

        @Override
        public int getItemCount() {
            return mShortcuts == null ? 0 : mShortcuts.size();
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Returning true accepts the move; notifyItemMoved animates that single move instead
            // of rebinding every cell.
            CollectionsUtil.move(mShortcuts, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(int position) {
            mShortcuts.remove(position);
            notifyItemRemoved(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(com.belrebex.hwm.R.id.icon)
            SimpleDraweeView mIcon;
            @BindView(R.id.app_dot)
            ImageView mAppDot;
            @BindView(R.id.app_dot_new)
            TextView mAppDotNew;
            @BindView(R.id.txt_name)
            TextView mTxtName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bind(Shortcut shortcut) {
                // Any exception from parsing or loading the icon is swallowed, so the name and
                // badges still bind.
                try {
                    mIcon.setImageURI(Uri.parse(shortcut.getIcon()));
                } catch (Exception ignore) {
                }

                mTxtName.setText(shortcut.getName());

                // The badge state is looked up per app and per mOrgId; the value read here is also
                // the one the click handler acts on.
                boolean isAppDot = mCenterManager.isAppDotVisibility(shortcut.getAppId(), mOrgId);
                if (isAppDot) {
                    mAppDot.setVisibility(View.VISIBLE);
                } else {
                    mAppDot.setVisibility(View.GONE);
                }
                // Reset first so a recycled cell does not keep another shortcut's label;
                // dotControl then gets the unique id, the new and hot flags and the view.
                mAppDotNew.setVisibility(View.GONE);
                mCenterManager.dotControl(shortcut.getUniqueId(), shortcut.getIsNew() == 1, shortcut.isHot() == 1, mAppDotNew);
                itemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        onClickShortcut(shortcut, isAppDot, mAppDot, mAppDotNew);
                    }
                });
            }

            /**
             * Opens the shortcut first. Then, only for a new or badged shortcut, it reports the
             * click to AppCenterManager; a badged one also has its stored badge turned off for
             * this org and its dot hidden at once.
             */
            private void onClickShortcut(Shortcut shortcut, boolean isAppDot, View dotView, TextView dotNewView) {
                AppCommonUtils.startWork(mContext, shortcut);
                if (shortcut.getIsNew() == 1 || isAppDot) {
                    mCenterManager.clickApp(shortcut.getUniqueId(), shortcut.getIsNew() == 1, shortcut.isHot() == 1, dotNewView);
                    if (isAppDot) {
                        mCenterManager.setAppDotVisibility(shortcut.getAppId(), mOrgId, 0, false);
                        dotView.setVisibility(View.GONE);
                    }
                }
                // setThird must come before onEvent, because the event constant is shared and has
                // to carry this click's shortcut name.
                EventConstant.worktab_card_click.setThird(shortcut.getName());
                DataClick.onEvent(EventConstant.worktab_card_click);
                hideTips();
            }
        }
    }
}
