/*
 * Lists tool groups as cards in a RecyclerView, hiding any shortcut already in the caller's added
 * list and any group left with no shortcuts. The constructor and setData both pass incoming groups
 * through filter, so the shown list matches the added list as it was at that moment. setMode
 * rebinds every row so each ToolGroupView redraws in the new mode. A long press on any group is
 * broadcast over EventBus, and add taps go to the listener given at construction.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.core.eventbus.EventOnLongClick;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.ui.ToolGroupView;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MoreToolsAdapter extends RecyclerView.Adapter {
    private Activity mContext;
    /**
     * This list is shared with the caller; it decides which shortcuts filter strips, and it is
     * also passed to each group view when the row is bound.
     */
    private List<Shortcut> mAddList;
    private List<HomeCardVo> mList;
    private int mMode = 0;
    private View.OnClickListener mAddClickListener;

    public MoreToolsAdapter(Activity activity, List<Shortcut> addList, List<HomeCardVo> list, View.OnClickListener addClickListener) {
        mContext = activity;
        mAddList = addList;
        mList = filter(list);
        mAddClickListener = addClickListener;
    }

    public void setMode(int mode) {
        mMode = mode;
        notifyDataSetChanged();
    }

    private List<HomeCardVo> filter(List<HomeCardVo> list) {
        // Copies the outer list so that dropping cards leaves the caller's list unchanged; null
        // cards and cards whose shortcut list is null pass through untouched.
        List<HomeCardVo> temp = new ArrayList<>(list);
        for (int m = 0; m < temp.size(); m++) {
            if (temp.get(m) == null) {
                continue;
            }
            if (temp.get(m).getShortCuts() == null) {
                continue;
            }
            List<Shortcut> shortcutList = temp.get(m).getShortCuts();
            for (int n = 0; n < shortcutList.size(); n++) {
                if (mAddList.contains(shortcutList.get(n))) {
                    // contains matches by equals. n-- revisits the slot the next shortcut slid
                    // into: for [a, b] with a already added, a is removed and b is then checked at
                    // index 0.
                    shortcutList.remove(n);
                    n--;
                }
            }
            if (shortcutList.size() == 0) {
                // m-- likewise keeps the following card from being skipped.
                temp.remove(m);
                m--;
            }

        }
        return temp;
    }

    public void setData(List<HomeCardVo> list) {
        mList = filter((list));
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DataHolder) holder).bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class DataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tool_group_view)
        ToolGroupView toolGroupView;

        private DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            toolGroupView.setOnLongClickListener(v -> {
                // Returning false leaves the long press unconsumed, so the view's own long-press
                // handling still runs after the event is posted.
                EventBus.getDefault().post(new EventOnLongClick());
                return false;
            });
            toolGroupView.setOnAddClickListener(v -> {
                if (outerAdapter().mAddClickListener != null) {
                    outerAdapter().mAddClickListener.onClick(v);
                }
            });
        }

        private void bind(HomeCardVo homeCardVo) {
            itemView.setTag(homeCardVo);
            toolGroupView.updateDataWithDot(homeCardVo, "", mMode, mAddList);
        }

        private MoreToolsAdapter outerAdapter() {
            return MoreToolsAdapter.this;
        }
    }

}
