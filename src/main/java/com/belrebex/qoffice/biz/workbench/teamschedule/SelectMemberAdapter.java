/*
 * Renders a list of MemberVo rows, each with a divider, a name and a check icon, and lets the user
 * toggle each row in or out of a selection list. The selection list comes from the caller and row
 * clicks add to or remove from that same object, so the caller sees the changes. The exception is
 * when the list is empty, because then the adapter swaps in a fresh list that only
 * getSelectMembers hands back. After each toggle the optional MoreAction callback fires, then the
 * whole list redraws so every check icon matches the new selection.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class SelectMemberAdapter extends MyBaseAdapter<MemberVo> {

    private Context mContext;
    /**
     * Held by reference, not copied: clicks mutate the caller's list directly, unless it is empty,
     * in which case a new list replaces it.
     */
    private ArrayList<MemberVo> selectMembers;
    private MoreAction moreAction;

    public SelectMemberAdapter(Context context,
            MoreAction moreAction,
            List<MemberVo> list,
            ArrayList<MemberVo> selectMembers) {
        super(context, list);
        this.mContext = context;
        this.selectMembers = selectMembers;
        this.moreAction = moreAction;
    }

    /**
     * Replaces the selection and redraws right away, so the check icons follow the new list.
     */
    public void setSelect(ArrayList<MemberVo> selectMembers) {
        this.selectMembers = selectMembers;
        notifyDataSetChanged();
    }

    /**
     * Sorts in place by MemberVo's natural ordering, so a caller still holding this list also sees
     * the new order; an empty or null selection is returned untouched.
     */
    public ArrayList<MemberVo> getSelectMembers() {
        if (!CollectionsUtil.isEmpty(selectMembers)) {
            Collections.sort(selectMembers);
        }
        return selectMembers;
    }

    /**
     * Unlike setSelect this does not redraw, so visible check icons keep the old state until the
     * next refresh.
     */
    public void setSelectMembers(ArrayList<MemberVo> selectMembers) {
        this.selectMembers = selectMembers;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final MemberVo memberVo = mList.get(i);
        // Reuses a recycled row when one is given, and inflates a fresh one only otherwise.
        if (view == null) {
            view = View.inflate(mContext, R.layout.common_select_item, null);
        }
        final View line = ViewHolder.get(view, R.id.line);
        FontIcon selectIv = ViewHolder.get(view, R.id.select_iv);
        TextView nameTv = ViewHolder.get(view, R.id.name);

        // The first row drops its divider so the list starts without a line above it.
        if (i == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        // contains relies on MemberVo.equals to decide whether this row is selected.
        if (!CollectionsUtil.isEmpty(selectMembers) && selectMembers.contains(memberVo)) {
            selectIv.setVisibility(View.VISIBLE);
        } else {
            selectIv.setVisibility(View.GONE);
        }
        nameTv.setText(TeamScheduleUtil.getName(memberVo));
        // A new listener is set on every bind so it captures the MemberVo at the current position,
        // not one from a recycled row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (CollectionsUtil.isEmpty(selectMembers)) {
                    selectMembers = new ArrayList<>();
                }
                // Toggle: a selected member is removed and an unselected one is added, so two
                // clicks restore the original state.
                if (selectMembers.contains(memberVo)) {
                    selectMembers.remove(memberVo);
                } else {
                    selectMembers.add(memberVo);
                }
                // The callback runs before the redraw, and it may be absent.
                if (moreAction != null) {
                    moreAction.onMemberClick();
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    /**
     * Notified once per row toggle, after the selection has changed.
     */
    interface MoreAction {
        void onMemberClick();
    }
}
