/*
 * Binds search results to two row layouts, a person row and a department row, choosing the layout
 * from each ViewItem's type and reusing recycled rows through holders stored as view tags. The
 * search key, given at construction or later through setKey, decides which text is highlighted in
 * both row kinds. The two selection maps are shared with the caller and set each checkbox's state
 * on every bind. Tapping a department's next arrow wraps that branch in an EventSelectPerson and
 * passes it to the OnEventCallback. The data list and maps are read at bind time, so changes
 * appear once rows are bound again.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.fragment.OnEventCallback;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import java.util.List;
import java.util.Map;

/**
 * List adapter for search results that shows two row kinds, users (type 1) and departments (type
 * 15). Each row's checkbox shows whether the selection maps hold its user or department.
 */
public class SearchMultiAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ViewItem> data;
    /**
     * Keyed by user uid: a user row is checked when its uid is a key here, and the map is held by
     * reference, so the caller's later changes show up on the next bind.
     */
    private Map<Long, IUserVo> selectedUserMap;
    /**
     * Keyed by departmentId, and read the same way as the user map for department rows.
     */
    private Map<Long, IBranchVo> selectBranchMap;
    /**
     * Used only to highlight matched text; it does not filter the data list.
     */
    private String key = "";

    protected OnEventCallback callback;

    public SearchMultiAdapter(Context context, String key, List<ViewItem> data, Map<Long, IUserVo> selectedUserMap, Map<Long,
            IBranchVo> selectBranchMap, OnEventCallback callback) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.selectedUserMap = selectedUserMap;
        this.selectBranchMap = selectBranchMap;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return (null == data ? 0 : data.size());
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
        // 2 + 16 * 2 = 34 view types; ListView needs every value from getItemViewType to lie in
        // 0..33, and both types bound here, 1 and 15, fit that range.
        return 2 + 16 * 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type doubles as the view type, so ListView only hands back a recycled view
        // inflated for the same type, which keeps the holder casts in getView valid.
        return data.get(position).type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A null convertView means no recycled row of this type is available, so the layout is
        // inflated and its holder is built once and kept as the tag.
        if (convertView == null) {
            switch (type) {
                // department item
                case 15:
                    convertView = inflater.inflate(R.layout.select_department_item2, null);
                    convertView.setTag(new DeptViewHolder(convertView));
                    break;
                // user item
                case 1:
                    convertView = inflater.inflate(R.layout.select_search_user_item, null);
                    convertView.setTag(new UserViewHolder(convertView));
                    break;
            }

        }
        // Binding runs for new and recycled rows alike, so each visible state is set on both
        // branches of its condition to clear what a previous row left behind.
        switch (type) {
            case 1:
                UserViewHolder holder = (UserViewHolder) convertView.getTag();
                UserVo userVo = data.get(position).userVo;
                // Only the row flagged as first of its organisation shows the organisation name,
                // so consecutive rows of one organisation share a single header.
                if (data.get(position).isFirstItem) {
                    holder.headTV.setVisibility(View.VISIBLE);
                    holder.headTV.setText(userVo.orgName);
                } else {
                    holder.headTV.setVisibility(View.GONE);
                }
                holder.numberTV.setVisibility(View.GONE);
                holder.avatarImg.setAvatar(userVo.name, String.valueOf(userVo.uid));
                List<PinyinUnit> namePinyinUnits = userVo.getNamePinyinUnits();
                StringBuffer sb = new StringBuffer();
                String name = userVo.name;
                // For a name match, the key is matched against the name's pinyin units and the
                // text matchPinyinUnits appended to sb is highlighted; any other search type shows
                // the name plain and highlights the key inside the department name instead.
                if (userVo.getSearchType() == IUserVo.SearchType.User) {
                    if (PinyinSearchUtil.matchPinyinUnits(namePinyinUnits, name, key, sb)) {
                        AppCommonUtils.showHighlightText(holder.nameTV, userVo.name, sb.toString());
                    } else {
                        holder.nameTV.setText(userVo.name);
                    }
                    holder.branchNameTV.setText(userVo.departName);
                } else {
                    holder.nameTV.setText(userVo.name);
                    AppCommonUtils.showHighlightText(holder.branchNameTV, userVo.departName, key);
                }

                // Checked after the text is set, so an empty department name collapses its line
                // instead of leaving a blank gap.
                if (TextUtils.isEmpty(userVo.departName))
                    holder.branchNameTV.setVisibility(View.GONE);
                else
                    holder.branchNameTV.setVisibility(View.VISIBLE);

                AppCommonUtils.setBadge(holder.imgBadge, userVo.orgId, String.valueOf(userVo.uid));
                AppCommonUtils.setUserStatusForList(holder.avatarImg, holder.tvStatus, userVo);
                // Set on every bind from the selection, so a recycled row drops another row's check.
                holder.checkBox.setChecked(selectedUserMap != null && selectedUserMap.containsKey(userVo.uid));
                break;
            case 15:
                DeptViewHolder deptViewHolder = (DeptViewHolder) convertView.getTag();
                final BranchVo branchVo = data.get(position).branchVo;
                if (data.get(position).isFirstItem) {
                    deptViewHolder.orgNameTV.setVisibility(View.VISIBLE);
                    deptViewHolder.orgNameTV.setText(branchVo.orgName);
                } else {
                    deptViewHolder.orgNameTV.setVisibility(View.GONE);
                }
                AppCommonUtils.showHighlightText(deptViewHolder.nameTV, branchVo.name, key);
                // The branch is stored on the arrow and read back from the tag at click time, so
                // the event always carries the branch this row was last bound to.
                deptViewHolder.next.setTag(branchVo);
                deptViewHolder.next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BranchVo branchVo = (BranchVo) v.getTag();
                        final EventSelectPerson eventSelectPerson = new EventSelectPerson();
                        eventSelectPerson.branchVo = branchVo;
                        // The callback is optional; without one the tap does nothing.
                        if (callback != null)
                            callback.onCallback(eventSelectPerson);
                    }
                });

                deptViewHolder.checkBox.setTag(branchVo);
                // A department is checked when its departmentId is a key of selectBranchMap; a
                // null map leaves every department unchecked.
                deptViewHolder.checkBox.setChecked(selectBranchMap != null && selectBranchMap.containsKey(branchVo.departmentId));
                deptViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BranchVo branchVo = (BranchVo) v.getTag();
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * Only stores the key; rows already on screen keep their old highlight until they are bound
     * again.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Caches a user row's views so findViewById runs only when the row is inflated; the ids come
     * from two resource classes, com.belrebex.hwm.R and the app's R.
     */
    class UserViewHolder {
        CheckBox checkBox;
        TextView nameTV, branchNameTV, headTV, numberTV;
        AvatarImageView avatarImg;
        TextView tvStatus;
        ImageView imgBadge;

        UserViewHolder(View root) {
            this.checkBox = (CheckBox) root.findViewById(com.belrebex.hwm.R.id.check_box);
            this.nameTV = (TextView) root.findViewById(com.belrebex.hwm.R.id.tv_title);
            this.headTV = (TextView) root.findViewById(com.belrebex.hwm.R.id.tv_head_title);
            this.numberTV = (TextView) root.findViewById(R.id.tv_number);
            this.branchNameTV = (TextView) root.findViewById(com.belrebex.hwm.R.id.tv_sub_title);
            this.avatarImg = (AvatarImageView) root.findViewById(com.belrebex.hwm.R.id.img_avatar);
            this.tvStatus = (TextView) root.findViewById(R.id.tv_status);
            this.imgBadge = (ImageView) root.findViewById(com.belrebex.hwm.R.id.img_badge);
        }
    }

    /**
     * Department row views; next is the arrow whose tap reports the branch through the callback.
     */
    class DeptViewHolder {
        CheckBox checkBox;
        TextView orgNameTV, nameTV;
        View next;

        DeptViewHolder(View root) {
            this.orgNameTV = (TextView) root.findViewById(com.belrebex.hwm.R.id.tv_head_title);
            this.nameTV = (TextView) root.findViewById(com.belrebex.hwm.R.id.department_tv);
            this.checkBox = (CheckBox) root.findViewById(com.belrebex.hwm.R.id.check_box);
            this.next = root.findViewById(R.id.department_next);
        }
    }

}
