/*
 * Mixes branch rows and user rows in one list of OrgViewItem, picking each row's kind from the
 * item's type field. getViewTypeCount and getItemViewType let the ListView reuse a branch row only
 * at branch positions and a user row only at user positions, so the holder stored in a recycled
 * row's tag matches its kind. All clickable views share the caller's listener and carry their
 * position under the item id tag. Check states are read from the two selection maps, keyed by
 * departmentId for branches and by uid for users.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import java.util.List;
import java.util.Map;

public class SelectMultiAdapter extends BaseAdapter {

    /**
     * These are the values getItemViewType returns, and they must stay below the count of 2 from
     * getViewTypeCount.
     */
    public static final int ITEM_BRANCH = 0;
    public static final int ITEM_USER = 1;

    private List<OrgViewItem> data;

    /**
     * Keyed by uid; a null map leaves every user unchecked.
     */
    private Map<Long, IUserVo> selectedUserMap;
    /**
     * Keyed by departmentId; a null map leaves every branch unchecked.
     */
    private Map<Long, IBranchVo> selectBranchVo;
    private View.OnClickListener mOnClickListener;
    private LayoutInflater inflater;

    public SelectMultiAdapter(Context context, List<OrgViewItem> list, Map<Long, IUserVo> selectUserMap, Map<Long,
            IBranchVo> selectBranchVo, View.OnClickListener listener) {
        data = list;
        selectedUserMap = selectUserMap;
        this.selectBranchVo = selectBranchVo;
        mOnClickListener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's type must be ITEM_BRANCH or ITEM_USER, the only kinds getView inflates and
        // binds.
        return data.get(position).type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final int type = getItemViewType(position);

        // The holder is created once per inflated row and stored in its plain tag, so later binds
        // skip the view lookups.
        if (convertView == null) {
            switch (type) {
                case ITEM_BRANCH:
                    convertView = inflater.inflate(R.layout.select_department_item2, null);
                    convertView.setTag(new DepartmentViewHolder(convertView));
                    break;
                case ITEM_USER:
                    convertView = inflater.inflate(R.layout.person_select_item, null);
                    convertView.setTag(new UserViewHolder(convertView));
                    break;
                default:
                    break;
            }
        }

        switch (type) {
            case ITEM_BRANCH:

                DepartmentViewHolder departmentViewHolder = (DepartmentViewHolder) convertView.getTag();
                BranchVo branchVo = data.get(position).branchVo;
                departmentViewHolder.name.setText(branchVo.name);

                // The position goes under the item id key rather than in the plain tag, so the
                // listener reads it with that key.
                departmentViewHolder.next.setTag(com.belrebex.hwm.R.id.item, position);
                departmentViewHolder.next.setOnClickListener(mOnClickListener);

                // The same listener handles both the checkbox and the next area, and can tell them
                // apart by the clicked view.
                departmentViewHolder.checkBox.setOnClickListener(mOnClickListener);
                departmentViewHolder.checkBox.setTag(com.belrebex.hwm.R.id.item, position);
                // Set on every bind from the selection, so a recycled row drops another row's check.
                departmentViewHolder.checkBox.setChecked(selectBranchVo != null && selectBranchVo.containsKey(branchVo.departmentId));


                break;
            case ITEM_USER:

                UserViewHolder holder = (UserViewHolder) convertView.getTag();
                UserVo userVo = data.get(position).userVo;

                // A user item without a userVo is returned with no binding.
                if (userVo == null) {
                    return convertView;
                }

                // The title prefers an explicit title. Failing that, a uid of 0 or less shows the
                // mobile number, for example a contact outside the organisation with uid 0.
                // Otherwise the title is hidden.
                if (userVo.title != null) {
                    holder.title.setVisibility(View.VISIBLE);
                    holder.title.setText(userVo.title);
                } else if (userVo.uid <= 0) {
                    holder.title.setVisibility(View.VISIBLE);
                    holder.title.setText(userVo.mobile);
                } else {
                    holder.title.setVisibility(View.GONE);
                }

                holder.name.setText(userVo.name);
                holder.checkBox.setChecked(selectedUserMap != null && selectedUserMap.containsKey(userVo.uid));

                // The root's plain tag already holds the UserViewHolder, so the position must go
                // under the item id key.
                holder.root.setTag(com.belrebex.hwm.R.id.item, position);
                holder.root.setOnClickListener(mOnClickListener);

                // Only a positive uid is passed as the avatar id; otherwise null is passed.
                holder.avatar.setAvatar(userVo.orgId, userVo.name, userVo.uid > 0 ? String.valueOf(userVo.uid) : null);

                AppCommonUtils.setBadge(holder.imgBadge, userVo.orgId, String.valueOf(userVo.uid));

                AppCommonUtils.setUserStatusForList(holder.avatar, holder.tvStatus, userVo);
                break;
        }

        return convertView;
    }

    /**
     * Looks up the branch row's views once per inflation.
     */
    class DepartmentViewHolder {
        TextView name;
        CheckBox checkBox;
        View next;

        DepartmentViewHolder(View rootView) {
            name = (TextView) rootView.findViewById(com.belrebex.hwm.R.id.department_tv);
            checkBox = (CheckBox) rootView.findViewById(com.belrebex.hwm.R.id.check_box);
            next = rootView.findViewById(R.id.department_next);
        }
    }

    /**
     * Looks up the user row's views once per inflation, and keeps the root so a tap on the whole
     * row can be tagged.
     */
    class UserViewHolder {
        TextView title;
        TextView name;
        CheckBox checkBox;
        AvatarImageView avatar;
        TextView tvStatus;
        ImageView imgBadge;
        View root;

        UserViewHolder(View rootView) {
            name = (TextView) rootView.findViewById(com.belrebex.hwm.R.id.tv_name);
            title = (TextView) rootView.findViewById(com.belrebex.hwm.R.id.tv_title);
            avatar = (AvatarImageView) rootView.findViewById(com.belrebex.hwm.R.id.img_avatar);
            checkBox = (CheckBox) rootView.findViewById(com.belrebex.hwm.R.id.check_box);
            tvStatus = (TextView) rootView.findViewById(R.id.tv_status);
            imgBadge = (ImageView) rootView.findViewById(com.belrebex.hwm.R.id.img_badge);
            root = rootView;
        }
    }
}
