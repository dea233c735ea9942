/*
 * Shows a visibility range as one flat RecyclerView list: a title row, then the departments, then
 * a title row and the people, with each title added only when its group is non-empty. In
 * ADAPTER_TYPE_ADD outside edit mode, an "add" row takes position 0, so every other position reads
 * datas at position minus one. In ADAPTER_TYPE_NORMAL or in edit mode, positions map straight to
 * datas. Edit mode shows checkboxes, collects the chosen items in selectUidSet and reports each
 * change through MoreAction. Neither updateData nor setEdit calls a notify method, so the caller
 * must refresh the list afterwards.
 */
package com.belrebex.qoffice.biz.clouddisk.index.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.clouddisk.model.VisibleRangeItemVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VisibleRangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context                     mContext;
    private String                      mUid;
    /**
     * Flat mix of title entries and items. Rows of type 0 use the title layout, and rows of type 1
     * or 2 use the user layout.
     */
    private List<VisibleRangeItemVo>    datas     = new ArrayList<>();
    private MoreAction                  action;
    private int                         adapterType = ADAPTER_TYPE_NORMAL;
    public static final int             ADAPTER_TYPE_ADD    = 0;
    public static final int             ADAPTER_TYPE_NORMAL    = 1;

    private boolean isEdit = false;
    /**
     * Holds the selected VisibleRangeItemVo objects themselves, so membership depends on that
     * class's equals and hashCode. It is public, so callers read the selection directly.
     */
    public  Set<VisibleRangeItemVo>     selectUidSet = new HashSet<>();
    /**
     * Counts only department and person items, not title rows or the add row. For example, 2
     * departments and 3 people give dataSize 5 but datas.size() 7.
     */
    private int dataSize = 0;
    public int getDataSize(){
        return dataSize;
    }

    public VisibleRangeAdapter(Context context, ArrayList<VisibleRangeItemVo> orgDatas, ArrayList<VisibleRangeItemVo> employees, int adapterType, MoreAction action){
        this.mContext = context;
        this.datas.clear();
        updateData(orgDatas, employees);
        this.adapterType = adapterType;
        this.mUid = AccountManager.getInstance().getUserId();
        this.action = action;
    }

    public void updateData(ArrayList<VisibleRangeItemVo> orgDatas, ArrayList<VisibleRangeItemVo> employees){
        datas.clear();
        // This local shadows the field and is copied back only at the end, so the field never
        // holds a partial count.
        int dataSize = 0;
        if (CollectionsUtil.isNotEmpty(orgDatas)){
            datas.add(new VisibleRangeItemVo("内设机构"));
            datas.addAll(orgDatas);
            dataSize += orgDatas.size();
        }

        if (CollectionsUtil.isNotEmpty(employees)){
            datas.add(new VisibleRangeItemVo("人员"));
            datas.addAll(employees);
            dataSize += employees.size();
        }
        this.dataSize = dataSize;
    }

    public boolean isEdit(){
        return isEdit;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Changing the mode always empties the selection, without telling MoreAction.
        selectUidSet.clear();
    }

    @Override
    public int getItemViewType(int position) {
        /**
         * 非编辑模式下，首项为添加按钮
         */
        if (!isEdit && adapterType == ADAPTER_TYPE_ADD){
            // -1 matches no layout case in onCreateViewHolder, so it falls to the add-row branch.
            if (position == 0)
                return -1;
        }

        if (adapterType == ADAPTER_TYPE_NORMAL || isEdit) {
            return datas.get(position).type;
        } else {
            // This shifts past the add row. In add mode, position 3 reads datas[2].
            return datas.get(position -1).type;
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 gives a title row, types 1 and 2 give a user row, and any other type, including
        // -1, gives the add row.
        if (viewType == 0) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_visible_range_title, parent, false));
        } else if (viewType == 2 || viewType == 1){
            View view = LayoutInflater.from(mContext).inflate(R.layout.attributes_user_item, parent, false);
            return new UserViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.list_add_tag_header, parent, false);

            return new AddViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).bind();
        } else if (holder instanceof TitleViewHolder){
            VisibleRangeItemVo data;
            if (adapterType == ADAPTER_TYPE_NORMAL || isEdit) {
                data = datas.get(position);
            } else {
                data = datas.get(position -1);
            }
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;

            titleViewHolder.titleTv.setText(data.name);
        } else {
            VisibleRangeItemVo resideMember;
            if (adapterType == ADAPTER_TYPE_NORMAL || isEdit) {
                resideMember = datas.get(position);
            } else {
                resideMember = datas.get(position -1);
            }

            final UserViewHolder normalViewHolder = (UserViewHolder) holder;

            // Departments show an icon in place of the avatar. The avatar is set to INVISIBLE
            // rather than GONE, so the name stays aligned with the person rows.
            if (resideMember.type == 1) {//org
                normalViewHolder.deptIcon.setVisibility(View.VISIBLE);
                normalViewHolder.avatar.setVisibility(View.INVISIBLE);
            } else {
                normalViewHolder.deptIcon.setVisibility(View.GONE);
                normalViewHolder.avatar.setVisibility(View.VISIBLE);
                normalViewHolder.avatar.setAvatar(resideMember.name, String.valueOf(resideMember.uid));
            }

            normalViewHolder.nametv.setText(resideMember.name);

            final VisibleRangeItemVo userVo = resideMember;
            // Holders are recycled between modes, so outside edit mode the checkbox is hidden and
            // any row click left from edit mode is removed.
            if (!isEdit){
                normalViewHolder.checkBox.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                return;
            }
            normalViewHolder.changeRoleBtn.setVisibility(View.GONE);

            normalViewHolder.checkBox.setVisibility(View.VISIBLE);
            // The old listener is detached before setChecked. Otherwise a recycled holder's
            // listener from another item would fire and add or remove the wrong item in
            // selectUidSet.
            normalViewHolder.checkBox.setOnCheckedChangeListener(null);
            normalViewHolder.checkBox.setChecked(selectUidSet.contains(userVo));
            // Each toggle updates the set and then passes the whole set, not just the changed
            // item, to MoreAction.
            normalViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        selectUidSet.add(userVo);
                    } else {
                        selectUidSet.remove(userVo);
                    }

                    if (action != null){
                        action.onCheckedChanged(selectUidSet);
                    }
                }
            });
            normalViewHolder.checkBox.setEnabled(true);
            // A tap anywhere on the row flips the checkbox, which then goes through the listener
            // above.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isCheck = selectUidSet.contains(userVo);
                    normalViewHolder.checkBox.setChecked(!isCheck);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With 2 departments and 3 people, datas holds 7 entries. That gives 7 rows in edit mode,
        // 8 rows in add mode outside edit, and 7 rows in normal mode. An empty list in add mode
        // still shows the single add row.
        if (isEdit){
            return CollectionsUtil.isEmpty(datas) ? 0 : datas.size();
        } else {
            if (CollectionsUtil.isEmpty(datas)){
                return adapterType == ADAPTER_TYPE_ADD ? 1 : 0;
            } else {
                return adapterType == ADAPTER_TYPE_ADD ? datas.size() + 1 : datas.size();
            }
        }

    }

    /**
     * Callbacks to the host: a tap on the add row, and each change to the edit-mode selection.
     */
    public interface MoreAction{
        void onAddDeptOrUser();
        void onCheckedChanged(Set<VisibleRangeItemVo> selectedSet);
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by department and person rows. Binding decides whether the department icon or the
     * avatar shows.
     */
    class UserViewHolder extends RecyclerView.ViewHolder{
        @BindView(com.belrebex.hwm.R.id.img_avatar)
        AvatarImageView avatar;

        @BindView(com.belrebex.hwm.R.id.name_tv)
        TextView nametv;

        @BindView(R.id.role_tv)
        View roleTv;

        @BindView(R.id.change_role)
        View changeRoleBtn;

        @BindView(R.id.tv_system)
        View sysAdminTv;

        @BindView(R.id.dept_icon)
        View deptIcon;

        @BindView(com.belrebex.hwm.R.id.check_box)
        CheckBox checkBox;

        public UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class AddViewHolder extends RecyclerView.ViewHolder{
        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.add_icon)
        View addIcon;

        @BindView(com.belrebex.hwm.R.id.check_box)
        CheckBox checkBox;

        AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The checkbox is hidden and unchecked with its listener detached, so a reset never
         * reports a selection change. The row itself reports taps through onAddDeptOrUser.
         */
        public void bind() {
            addIcon.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(false);

            titleTv.setText(com.belrebex.hwm.R.string.add);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action != null){
                        action.onAddDeptOrUser();
                    }
                }
            });
        }
    }

}
