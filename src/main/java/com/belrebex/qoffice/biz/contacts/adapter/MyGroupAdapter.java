/*
 * Shows the user's chat groups in a RecyclerView, with a single placeholder row when the list is
 * null or empty. Each group row gets an avatar and a name. The name is colored by group kind and
 * prefixed when the group is secure. A row also gets a label picked by group type, an optional
 * member count and, in multi-select mode, a checkbox that reflects the selected ids. All rows
 * share one click listener and carry their position in the view tag. setIsMulti and setShowNum
 * only store flags, which take effect at the next bind.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.model.GroupVo;

import java.util.List;
import java.util.Set;

public class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GroupVo> mList;
    private View.OnClickListener mOnClickListener;
    private boolean isMulti = false;
    /**
     * Holds ids as strings, matched against String.valueOf(groupVo.cid). Read only while isMulti
     * is true.
     */
    private Set<String> mSelectedSet;

    private static final int EMPTY_TYPE = 0;
    private static final int GROUP_TYPE = 1;

    /**
     * Starts false, so the count view is hidden unless setShowNum(true) is called before binding.
     */
    private boolean showNum;

    public MyGroupAdapter(Context context, List<GroupVo> list, View.OnClickListener onClickListener) {
        mContext = context;
        mList = list;
        mOnClickListener = onClickListener;
    }

    public void setIsMulti(boolean isMulti, Set<String> selectedIds) {
        this.isMulti = isMulti;
        mSelectedSet = selectedIds;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or missing list yields the placeholder type. getItemCount reports one row in
        // that case, so position 0 maps to the empty view.
        if (mList == null || mList.size() == 0) {
            return EMPTY_TYPE;
        } else {
            return GROUP_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.mygroup_empty, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(com.belrebex.uban.R.layout.my_group_item, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) { //空视图

        } else {
            // Reached only for group rows, which exist only when mList has items, so position is a
            // valid index here.
            GroupVo groupVo = mList.get(position);
            if (holder instanceof NormalViewHolder) {
                ((NormalViewHolder) holder).groupAvatarItemView.setAvatar(groupVo);
                // Department groups get c_vip. Other groups get back the name color the layout had.
                if (groupVo.isDepartmentGroup()) { //部门群特殊处理
                    ((NormalViewHolder) holder).name.setTextColor(ContextCompat.getColor(mContext, R.color.c_vip));
                } else {
                    ((NormalViewHolder) holder).name.setTextColor(((NormalViewHolder) holder).defaultNameColors);
                }
            }

            // onCreateViewHolder builds only NormalViewHolder for group rows, and it extends
            // CommonViewHolder, so this cast holds.
            CommonViewHolder viewHolder = (CommonViewHolder) holder;
            // Type 2 shows the label with text that depends on departmentId: 0 picks
            // group_chat_all and any other id picks department. Type 4 picks group_class. Any
            // other type hides the label, so a recycled row does not keep a stale one.
            if (groupVo.type == 2) {
                viewHolder.departmentIcon.setVisibility(View.VISIBLE);
                if (groupVo.departmentId == 0) {
                    viewHolder.departmentIcon.setText(mContext.getString(R.string.group_chat_all));
                } else {
                    viewHolder.departmentIcon.setText(mContext.getString(R.string.department));
                }

            } else if (groupVo.type == 4) {
                viewHolder.departmentIcon.setVisibility(View.VISIBLE);
                viewHolder.departmentIcon.setText(mContext.getString(R.string.group_class));
            } else {
                viewHolder.departmentIcon.setVisibility(View.GONE);

            }

            // The checked state is set both ways on every bind, because a recycled holder still
            // shows the previous group's state.
            if (isMulti) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                if (mSelectedSet.contains(String.valueOf(groupVo.cid))) {
                    viewHolder.checkBox.setChecked(true);
                } else {
                    viewHolder.checkBox.setChecked(false);
                }
            }

            String name = groupVo.name;

            // The security_pre string goes in front of the name. For example, a group called
            // "Sales" shows that prefix directly followed by "Sales".
            if (groupVo.isSecurit()) {
                name = mContext.getResources().getString(R.string.security_pre) + groupVo.name;
            }

            viewHolder.name.setText(name);

            if (showNum) {
                viewHolder.count.setText(String.valueOf(groupVo.memberCount));
            } else {
                viewHolder.count.setVisibility(View.GONE);
            }

            // One listener serves every row, so the position tag is what tells rows apart. For
            // example, tapping the third row hands the listener a view tagged 2.
            viewHolder.itemView.setOnClickListener(mOnClickListener);
            viewHolder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        int count = mList == null ? 0 : mList.size();
        // A null or empty list returns 1 for the placeholder row, and a list of 3 groups returns
        // 3.
        return count <= 0 ? 1 : count;
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {
        //群名称
        @BindView(R.id.group_item_name)
        TextView name;

        @BindView(R.id.group_item_count)
        TextView count;

        @BindView(com.belrebex.uban.R.id.group_item_icon)
        TextView departmentIcon;

        @BindView(R.id.check_box)
        CheckBox checkBox;

        CommonViewHolder(View itemView) {
            super(itemView);
            // ButterKnife picks the binding for the holder's runtime class. A NormalViewHolder is
            // therefore filled by its own binding, which also fills these four fields.
            ButterKnife.bind(this, itemView);
        }
    }

    static class NormalViewHolder extends CommonViewHolder {
        @BindView(R.id.group_avatar)
        GroupAvatarItemView groupAvatarItemView;

        ColorStateList defaultNameColors;

        NormalViewHolder(View itemView) {
            super(itemView);
            // Read right after super has bound name and before any bind recolors it, so it keeps
            // the layout's own colors.
            defaultNameColors = name.getTextColors();
        }
    }

    public void setShowNum(boolean showNum) {
        this.showNum = showNum;
    }
}
