/*
 * Lists departments for picking one. A tap returns the choice to the hosting activity through
 * setResult and finishes it. A null entry stands for the "don't show department" option and
 * returns departmentId -1 with no name. The checkmark appears on the entry whose departmentId
 * equals the value given at construction, or on the null entry when that value is -1.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.uban.R;

import java.util.List;

public class SelectMyDepartmentAdapter extends RecyclerView.Adapter {
    private Activity mContext;
    private List<BranchVo> mList;
    /**
     * Department id to mark as chosen; -1 marks the null entry.
     */
    private long selected;

    public SelectMyDepartmentAdapter(Activity context, List<BranchVo> list, long selected) {
        mContext = context;
        mList = list;
        this.selected = selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.select_dept_item, parent, false));
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private FontIcon selectFi;
        private View lineView;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(com.belrebex.hwm.R.id.name);
            selectFi = (FontIcon) itemView.findViewById(com.belrebex.hwm.R.id.select_iv);
            lineView = itemView.findViewById(com.belrebex.hwm.R.id.line);
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // Reads back the entry that bindValue stored in the item view's tag.
                    BranchVo branchVo = (BranchVo) itemView.getTag();
                    Intent intent = new Intent();
                    if (branchVo == null) {
                        // Only the id is put for the null entry, so the result carries no
                        // departmentName extra.
                        intent.putExtra("departmentId", -1);
                    } else {
                        intent.putExtra("departmentId", branchVo.departmentId);
                        intent.putExtra("departmentName", branchVo.name);
                    }
                    // The activity is finished right after the result is set, so one tap ends the
                    // screen.
                    mContext.setResult(Activity.RESULT_OK, intent);
                    mContext.finish();
                }
            });
        }

        void bindValue(BranchVo vo) {
            itemView.setTag(vo);
            if (vo == null) {
                nameTv.setText(R.string.circle_not_show_department);
                // The null entry gets the checkmark only when the chosen id is -1.
                if (selected == -1) {
                    selectFi.setVisibility(View.VISIBLE);
                } else {
                    selectFi.setVisibility(View.GONE);
                }
                if (CollectionsUtil.isEmpty(mList)) {
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }

            } else {
                nameTv.setText(vo.name);
                if (selected == vo.departmentId) {
                    selectFi.setVisibility(View.VISIBLE);
                } else {
                    selectFi.setVisibility(View.GONE);
                }

                if (getAdapterPosition() >= mList.size()) {
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this ViewHolder is ever created; the check just guards the cast.
        if (!(holder instanceof ViewHolder)) {
            return;
        }

        // The entry may be null, and bindValue then shows it as the "don't show department"
        // option.
        BranchVo branchVo = mList.get(position);
        ViewHolder viewHolder = ((ViewHolder) holder);
        viewHolder.bindValue(branchVo);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows.
        return CollectionsUtil.isEmpty(mList) ? 0 : mList.size();
    }
}
