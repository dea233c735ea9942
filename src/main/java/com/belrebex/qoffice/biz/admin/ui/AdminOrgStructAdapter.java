/*
 * Feeds a RecyclerView from a mixed list of org items: department entries, user entries and any
 * other entry, which becomes an 8dp spacer. getItemViewType classifies each entry by its runtime
 * class, onCreateViewHolder builds the matching row, and onBindViewHolder fills it and routes taps
 * to the MoreAction callback. A divider line is shown under a row only when the next row has the
 * same view type, so no line sits above a row of another type or after the last row. The list
 * reference is shared with the caller and swapped wholesale through setData.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.uban.R;

import java.util.List;

public class AdminOrgStructAdapter extends RecyclerView.Adapter {

    private MoreAction action;
    private List<OrgViewItem> mList;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than 0 or 1 yields a spacer.
     */
    final int VIEW_TYPE_DEPT = 0;
    final int VIEW_TYPE_USER = 1;
    final int VIEW_TYPE_EMPTY = 2;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The action is cast to Context for inflation and for the spacer, so passing a MoreAction that
     * is not a Context throws ClassCastException. The list is kept by reference, not copied.
     */
    public AdminOrgStructAdapter(MoreAction action, List mList) {
        this.mList = mList;
        this.action = action;
        mContext = (Context) action;
        inflater = LayoutInflater.from(mContext);
    }


    /**
     * Replaces the list reference and forces a full rebind of the rows.
     */
    public void setData(List mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Classifies by instanceof, so a null or unrecognised entry maps to VIEW_TYPE_EMPTY rather
        // than failing.
        Object obj = mList.get(position);
        if (obj instanceof BranchVo) {
            return VIEW_TYPE_DEPT;
        } else if (obj instanceof UserVo) {
            return VIEW_TYPE_USER;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_DEPT: {
                // Inflated against the parent without attaching, so the root layout params in the
                // item layout are applied.
                View view = inflater.inflate(R.layout.admin_department_item, viewGroup, false);
                viewHolder = new DepartmentViewHolder(view);
                break;
            }
            case VIEW_TYPE_USER: {
                View view = inflater.inflate(R.layout.admin_user_item, viewGroup, false);
                viewHolder = new UserViewHolder(view);
                break;
            }
            default: {
                Space space = new Space(mContext);
                // The spacer is full width and 8dp tall, converted to pixels for the screen
                // density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(mContext, 8));
                space.setLayoutParams(params);
                viewHolder = new SpaceViewHolder(space);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer rows match neither branch and are left unchanged.
        final Object obj = mList.get(position);
        if (obj instanceof UserVo) {
            final UserVo userVo = (UserVo) obj;
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            userViewHolder.name.setText(userVo.name);
            userViewHolder.avatar.setAvatar(userVo.orgId, userVo.name, String.valueOf(userVo.uid));
            // Divider visibility is set on each bind because recycled holders keep the previous
            // row's state.
            userViewHolder.line.setVisibility(haveLine(position) ? View.VISIBLE : View.GONE);
            // Listeners are replaced on every bind, so a recycled row reports the UserVo now at
            // its position.
            userViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (action != null) {
                        action.onUserClick(userVo);
                    }
                }
            });

            userViewHolder.editTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (action != null) {
                        // Only the user id is passed for editing, whereas a row tap passes the
                        // whole UserVo.
                        action.onEditClick(userVo.uid);
                    }
                }
            });

        } else if (holder instanceof DepartmentViewHolder) {
            final BranchVo branchVo = (BranchVo) obj;
            DepartmentViewHolder departmentViewHolder = (DepartmentViewHolder) holder;
            departmentViewHolder.name.setText(branchVo.name);
            departmentViewHolder.count.setText(String.valueOf(branchVo.userCounts));
            if (haveLine(position)) {
                departmentViewHolder.line.setVisibility(View.VISIBLE);
            } else {
                departmentViewHolder.line.setVisibility(View.GONE);
            }

            departmentViewHolder.rootItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (action != null) {
                        action.onDeptClick(branchVo);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 unless CollectionsUtil.isNotEmpty accepts the list, so this method calls
        // size() only on a list that check accepts.
        if (CollectionsUtil.isNotEmpty(mList)) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Non-static, unlike UserViewHolder, so each instance holds a reference to the enclosing
     * adapter.
     */
    class DepartmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.tv_name)
        TextView name;
        @BindView(com.belrebex.hwm.R.id.tv_user_count)
        TextView count;
        @BindView(com.belrebex.hwm.R.id.line)
        View line;
        @BindView(R.id.root_item)
        View rootItem;

        DepartmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.img_avatar)
        AvatarImageView avatar;
        @BindView(R.id.edit_tv)
        TextView editTv;
        @BindView(com.belrebex.hwm.R.id.tv_title)
        TextView name;
        @BindView(com.belrebex.hwm.R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(com.belrebex.hwm.R.id.line)
        View line;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the spacer built in onCreateViewHolder; onBindViewHolder leaves it unchanged.
     */
    class SpaceViewHolder extends RecyclerView.ViewHolder {
        Space space;

        SpaceViewHolder(Space itemView) {
            super(itemView);
            this.space = itemView;
        }
    }

    /**
     * True when a row below exists and has the same view type. Example with [dept, dept, spacer,
     * user]: position 0 compares types 0 and 0 and shows a line; position 1 compares 0 with 2 and
     * hides it; position 3 is last and returns false.
     */
    private boolean haveLine(int position) {
        if (position == getItemCount() - 1) {
            return false;
        }
        position++;
        if (position >= getItemCount()) {
            return false;
        }
        if (getItemViewType(position - 1) == getItemViewType(position)) {
            return true;
        }
        return false;
    }


    /**
     * Implemented by the host screen, which must also be a Context; each call comes from a row
     * click listener and is skipped when the adapter's action is null.
     */
    public interface MoreAction {
        /**
         * 点击用户
         *
         * @param userVo
         */
        void onUserClick(UserVo userVo);

        /**
         * 点击部门
         *
         * @param branchVo
         */
        void onDeptClick(BranchVo branchVo);

        /**
         * 点击编辑用户
         *
         * @param uid
         */
        void onEditClick(long uid);
    }

}
