/*
 * Shows a card's shortcuts as a three-column grid of icons with names inside a nested
 * RecyclerView. The constructor sets up the grid layout, the divider decoration and an inner
 * adapter that starts with an empty list; each bind hands the card's shortcut list to that
 * adapter, which then redraws the whole grid. Tapping a cell opens that shortcut's work through
 * AppCommonUtils, and a long press on any cell opens EditToolActivity.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.work.EditToolActivity;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.ui.GridItemDecoration;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class GridAppHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rv_apps)
    RecyclerView mRecyclerView;
    private Activity mContext;
    private GridAppAdapter mGridAppAdapter;

    public GridAppHolder(View view, Activity context, RecyclerView.Adapter adapter) {
        super(view);
        ButterKnife.bind(this, view);
        this.mContext = context;
        // Three cells per row, so for example seven shortcuts fill two full rows and one cell of a
        // third.
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(layoutManager);

        // Gray dividers one unit wide are drawn horizontally and vertically, including the first
        // and last lines.
        final GridItemDecoration itemDecoration = new GridItemDecoration.Builder(mContext)
                .setColorResource(com.belrebex.hwm.R.color.c_gray2)
                .setHorizontalSpan(1)
                .setVerticalSpan(1)
                .setShowLastLine(true)
                .setShowFirstLine(true)
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);

        // Starting with an empty list keeps getItemCount at 0 until the first bind.
        mGridAppAdapter = new GridAppAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mGridAppAdapter);
    }

    public void bind(HomeCardVo homeCardVo) {
        // The adapter keeps a reference to the returned list and redraws all cells.
        mGridAppAdapter.updateData(homeCardVo.getShortCuts());
    }

    class GridAppAdapter extends RecyclerView.Adapter<GridAppAdapter.ViewHolder> {

        /**
         * May be null after updateData; getItemCount treats null as no items.
         */
        private List<Shortcut> mShortcuts;

        public GridAppAdapter(List<Shortcut> shortcuts) {
            mShortcuts = shortcuts;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_work_nine_app_icon, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // i is always below getItemCount, so a null list never reaches this get.
            viewHolder.bind(mShortcuts.get(i));
        }

        @Override
        public int getItemCount() {
            return mShortcuts == null ? 0 : mShortcuts.size();
        }

        public void updateData(List<Shortcut> shortcuts){
            mShortcuts = shortcuts;
            // Rebinding every visible cell lets each one pick up its new shortcut and click
            // listener.
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(com.belrebex.hwm.R.id.ll_container)
            LinearLayout mLlContainer;
            @BindView(com.belrebex.hwm.R.id.icon)
            SimpleDraweeView mIcon;
            @BindView(R.id.txt_name)
            TextView mTvName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                //长按后弹出常用应用编辑页面
                mLlContainer.setOnLongClickListener((View v) -> {
                    // Set once per cell view because it does not depend on which shortcut is
                    // bound.
                    EditToolActivity.startActivity(mContext, 1004);
                    // Returning true consumes the long press so no click is delivered with it.
                    return true;
                });
            }

            public void bind(Shortcut shortcut){
                try {
                    // A null or unparsable icon value clears the image, so a recycled view does
                    // not keep the previous one.
                    mIcon.setImageURI(Uri.parse(shortcut.getIcon()));
                } catch (Exception ignored) {
                    mIcon.setImageURI((Uri) null);
                }
                mTvName.setText(shortcut.getName());
                // The click listener is replaced on every bind so a recycled cell opens the
                // shortcut it now shows; the debouncing listener drops taps that follow too
                // closely after one it has just handled.
                mLlContainer.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        AppCommonUtils.startWork(mContext, shortcut);
                    }
                });
            }

        }
    }
}
