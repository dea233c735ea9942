/*
 * Lists the options of one cascade level as rows and shows the check icon only on the row whose
 * title equals mSelected. bindValue stores each row's CascadeVo as the item view's tag. A click
 * reads that tag and reports mPage and the title to the Operation, which is how a pick reaches
 * CascadeActivity.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.uban.R;

import java.util.List;

public class CascadeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<CascadeVo> mList;
    /**
     * Set only in the constructor; a new pick shows up when the activity recreates the page with a
     * fresh adapter.
     */
    private String mSelected;
    /**
     * This list's level index, passed back unchanged with each pick.
     */
    private int mPage;
    private CascadeActivity.Operation mOperation;
    public CascadeAdapter(Context context, List<CascadeVo> list, String selected, int page, CascadeActivity.Operation operation) {
        this.mContext = context;
        this.mSelected = selected;
        this.mList = list;
        this.mPage = page;
        this.mOperation = operation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_select_simple_txt, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            CascadeVo res = mList.get(position);
            itemViewHolder.bindValue(res);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return CollectionsUtil.isEmpty(mList) ? 0 : mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.check_fi)
        FontIcon checkFi;
        @BindView(com.belrebex.hwm.R.id.name_tv)
        TextView nameTv;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder and reads the tag at click time, so a
            // recycled holder reports the item it currently shows.
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The tag is set in bindValue, so this relies on the holder having been bound
                    // before it is clicked.
                    CascadeVo tag = (CascadeVo) itemView.getTag();
                    if(mOperation != null){
                        mOperation.onSelect(mPage, tag.getTitle());
                    }
                }
            });
        }

        public void bindValue(CascadeVo vo) {
            itemView.setTag(vo);
            // Comparison is by title, so rows with duplicate titles are all marked as checked.
            if(StringUtils.equals(vo.getTitle(), mSelected)){
                checkFi.setVisibility(View.VISIBLE);
            }else {
                checkFi.setVisibility(View.GONE);
            }
            nameTv.setText(vo.getTitle());
        }
    }
}
