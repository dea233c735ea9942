/*
 * Shows one row per HomeCardVo, each drawn by a ToolGroupView that receives the card, the
 * adapter's mode and the shared list of added Shortcuts. Add clicks inside any group go to the
 * optional listener given to the five-argument constructor. setData swaps in a new card list and
 * redraws every row.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.ui.ToolGroupView;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class AllToolGroupAdapter extends RecyclerView.Adapter {

    private Activity mContext;
    private List<Shortcut> mAddList;
    private List<HomeCardVo> mList;
    private View.OnClickListener addClickListener;
    private int mMode;

    public AllToolGroupAdapter(Activity context, int mode,List<Shortcut> addList,
                               List<HomeCardVo> list,View.OnClickListener listener) {
        this.mContext = context;
        this.mMode = mode;
        this.mAddList = addList;
        this.mList = list;
        this.addClickListener = listener;
    }

    /**
     * This form sets no listener.
     */
    public AllToolGroupAdapter(Activity context, int mode, List<Shortcut> addList, List<HomeCardVo> list) {
        this.mContext = context;
        this.mMode = mode;
        this.mAddList = addList;
        this.mList = list;
    }

    // Returns a copy without the cards of type 6
    private List<HomeCardVo> filter(List<HomeCardVo> list) {
        // Works on a copy, so the caller's list keeps all its cards.
        List<HomeCardVo> homeCardVos = new ArrayList<>(list);
        for (int i = 0; i < homeCardVos.size(); i++) {
            if (homeCardVos.get(i).getType() == 6) {
                homeCardVos.remove(i);
                // Stepping i back after a removal re-checks the element that slid into slot i.
                // With types [6, 6, 1], the loop removes at 0, re-checks 0, removes again and
                // returns [1].
                i--;
            }
        }
        return homeCardVos;
    }

    public void setData(List<HomeCardVo> list) {
        // The list is held by reference, not copied. After changing it, the caller has to call
        // setData again or notify the adapter.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new ViewHolder(inflater.inflate(R.layout.item_group_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindValue(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tool_group_view)
        ToolGroupView toolGroupView;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener field is read at click time, not when the holder is built. With the
            // four-argument constructor it stays null, so add clicks are ignored.
            toolGroupView.setOnAddClickListener(view -> {
                if (addClickListener != null){
                    addClickListener.onClick(view);
                }
            });
        }

        private void bindValue(HomeCardVo vo) {
            itemView.setTag(vo);
            // mMode and mAddList are passed to every row. mAddList is the caller's list, so
            // changes to it appear when rows are next bound.
            toolGroupView.updateDataWithDot(vo,"",mMode,mAddList);
        }
    }

}
