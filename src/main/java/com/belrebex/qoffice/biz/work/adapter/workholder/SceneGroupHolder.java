/*
 * Shows a card's shortcuts as a horizontal strip. bind stores the card, builds a fresh
 * GroupAdapter over its shortcut list for the inner RecyclerView, and schedules a sideways nudge.
 * The adapter lays out a leading placeholder, one item per shortcut and a trailing sort entry.
 * Tapping a shortcut icon opens its work target, and tapping the sort entry opens the scene
 * settings screen for the card last passed to bind, which inner holders read through the outer
 * fields.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.Once;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.SceneSettingActivity;
import com.belrebex.qoffice.biz.work.data.ClockStatApiWrapper;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.uban.R;

import java.util.List;

public class SceneGroupHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    Activity mContext;
    private HomeCardVo mHomeCardVo;

    public SceneGroupHolder(View view, Activity context) {
        super(view);
        ButterKnife.bind(this, view);
        this.mContext = context;
    }

    public void bind(HomeCardVo homeCardVo) {
        mHomeCardVo = homeCardVo;
        List<Shortcut> shortcuts = homeCardVo.getShortCuts();
        // A new adapter and layout manager are created on every bind, so a recycled holder shows
        // only the new card's shortcuts.
        GroupAdapter adapter = new GroupAdapter(shortcuts);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvList.setAdapter(adapter);

        // Nudge the list once so the user notices it scrolls sideways
        new Once(mContext).showCommon("first_scroll_industry_group", () -> {
            // Once the posted task runs, the strip scrolls 150 pixels right after three seconds,
            // then one second later scrolls back by 150, leaving it where it began.
            Handlers.postDelayed(() -> {
                mRvList.scrollBy(150, 0);
                Handlers.postDelayed(() -> {
                    mRvList.scrollBy(-150, 0);
                }, 1000L);
            }, 3000L);
        });
    }

    class GroupAdapter extends RecyclerView.Adapter {

        private static final int type_scene = 1;
        private static final int type_sort = 2;
        private static final int type_placeholder = 3;
        private List<Shortcut> mShortcuts;

        public GroupAdapter(List<Shortcut> shortcuts) {
            mShortcuts = shortcuts;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == type_scene) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_scene_group_item, parent, false);
                return new ViewHolder(view);
            } else if (viewType == type_sort) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_scene_group_sort, parent, false);
                return new SortHolder(view);
            } else {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // placeholder layout, which needs no binding.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_scene_group_placeholder, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only shortcut rows carry data. The position is shifted by one to skip the leading
            // placeholder, so position 1 shows shortcut 0.
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).bind(mShortcuts.get(position - 1));
            }
        }

        @Override
        public int getItemCount() {
            // Two extra rows surround the shortcuts: with three shortcuts the count is 5, and a
            // null or empty list still yields the placeholder and the sort entry.
            return getSize() + 2;
        }

        private int getSize() {
            return mShortcuts == null ? 0 : mShortcuts.size();
        }

        @Override
        public int getItemViewType(int position) {
            // With three shortcuts, position 0 is the placeholder, positions 1 to 3 are scenes,
            // and position 4, the first position not below size plus one, is the sort entry.
            if (position == 0) {
                return type_placeholder;
            } else if (position < getSize() + 1) {
                return type_scene;
            } else {
                return type_sort;
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(com.belrebex.hwm.R.id.sdv_icon)
            SimpleDraweeView mSdvIcon;
            @BindView(com.belrebex.hwm.R.id.tv_name)
            TextView mTvName;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bind(Shortcut shortcut) {
                CommonUtils.setImgUrl(mSdvIcon, shortcut.getIcon());
                mTvName.setText(shortcut.getName());

                // The listener is replaced on each bind, so a recycled row opens the shortcut it
                // currently shows; only the icon is clickable.
                mSdvIcon.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Shortcuts tagged 1 first request a sales scene URL for the current
                        // organization and open it in the redirect screen. If that request fails,
                        // they fall back to the normal start path that every other tag uses.
                        if (shortcut.getXsTag() == 1) {
                            ClockStatApiWrapper.getInstance().getSalesSceneUrl(AccountManager.getInstance().getCurrentOrgId())
                                    .compose(TransformUtils.schedule())
                                    .subscribe(redirect -> {
                                        CommonRedirectActivity.startActivity(mContext, redirect.get());
                                    }, error -> {
                                        AppCommonUtils.startWork(mContext, shortcut);
                                    });
                        } else {
                            AppCommonUtils.startWork(mContext, shortcut);
                        }
                    }
                });
            }
        }


        class SortHolder extends RecyclerView.ViewHolder {

            public SortHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Click wiring comes from the SortHolder binding, and the value 1002 matches the one
             * passed by the header and setting holders.
             */
            @OnClick(com.belrebex.hwm.R.id.ll_root)
            void sort(View view) {
                SceneSettingActivity.startActivity(mContext, mHomeCardVo, 1002);
            }
        }
    }
}
