/*
 * Shows one level of an organisation browser for choosing contacts, where each OrgViewItem's type
 * selects one of five row kinds: branch, user, org line, org node or org line sub-node. All
 * non-user kinds share the department layout and holder, while users get their own layout. Every
 * clickable part of a row (next arrow, checkbox, user row) shares one click listener and carries
 * its position under the item tag id, so that listener can find the row in the data list. The
 * set...Data methods supply that listener, the list of users who cannot be picked, and the set
 * used to draw the next arrows. Divider and margin views mark runs of same-type rows.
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
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.protocol.baascontact.BaasOrgTreeVo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectContactsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<OrgViewItem> data;
    /**
     * Each set is filled by its own setter and read only for its own row kind: org lines, org tree
     * nodes, or branches keyed by string.
     */
    private Set<BaasOrgLineRspDto> baasOrgLineRspDtoSet;
    private Set<BaasOrgTreeVo> baasOrgTreeVoSet;
    private Set<String> branchSet;
    private View.OnClickListener mOnClickListener;

    private Map<String, IUserVo> selectedMap;
    private Map<String, IUserVo> defaultSelectedMap;
    private int mode;
    private int mType;
    private int mSelectMeType;
    /**
     * Users who cannot be picked, passed to setSelectEnable; any of the three setters replaces it.
     */
    private List<IUserVo> unableList;
    /**
     * -1 leaves the layout's own icon; any other value is a drawable shown on org line rows.
     */
    private int imageResourceId = -1;

    /**
     * Values of OrgViewItem.type; they run from 0 without gaps because getViewTypeCount is derived
     * from the largest one.
     */
    public static final int ITEM_BRANCH = 0;
    public static final int ITEM_USER = 1;
    public static final int ITEM_ORG_LINE = 2;
    public static final int ITEM_ORG = 3;
    public static final int ITEM_ORG_LINE_SUB = 4;


    public SelectContactsAdapter(Context context, List<OrgViewItem> data, Map<String, IUserVo> selectedMap, Map<String,
            IUserVo> defaultSelectedMap, int mode, int type, int selectMeType) {
        this.data = data;
        this.selectedMap = selectedMap;
        this.defaultSelectedMap = defaultSelectedMap;
        inflater = LayoutInflater.from(context);
        this.mode = mode;
        this.mType = type;
        this.mSelectMeType = selectMeType;
    }


    /**
     * Each setter fills only its own set and then replaces the disabled list and listener, so the
     * last call decides those two while sets from earlier calls remain.
     */
    public void setBranchData(Set<String> branchSet, List<IUserVo> list, View.OnClickListener onClickListener) {
        this.branchSet = branchSet;
        setData(list, onClickListener);
    }

    public void setBaasOrgLineRspDtoData(Set<BaasOrgLineRspDto> orgLineVoSet, List<IUserVo> list,
                                         View.OnClickListener onClickListener) {
        this.baasOrgLineRspDtoSet = orgLineVoSet;
        setData(list, onClickListener);
    }

    public void setBaasOrgTreeVoData(Set<BaasOrgTreeVo> baasOrgTreeVoSet, List<IUserVo> list,
                                     View.OnClickListener onClickListener) {
        this.baasOrgTreeVoSet = baasOrgTreeVoSet;
        setData(list, onClickListener);
    }

    /**
     * Nothing is redrawn here; rows already on screen keep the old listener until they are bound
     * again.
     */
    private void setData(List<IUserVo> list, View.OnClickListener onClickListener) {
        this.unableList = list;
        this.mOnClickListener = onClickListener;
    }

    public void setImageResourceId(int resId) {
        this.imageResourceId = resId;
    }


    @Override
    public int getCount() {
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
        // 4 + 1 = 5 view types covering values 0 to 4; ListView does not accept a type outside
        // that range.
        return ITEM_ORG_LINE_SUB + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type doubles as the view type, so a recycled view always has the holder class
        // this type expects.
        return data.get(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Four kinds share one layout, so a recycled department view may be rebound as another
        // kind; this is why each case below sets the checkbox visibility itself.
        if (convertView == null) {
            switch (type) {
                case ITEM_BRANCH:
                case ITEM_ORG_LINE:
                case ITEM_ORG:
                case ITEM_ORG_LINE_SUB:
                    convertView = inflater.inflate(R.layout.select_department_item2, null);
                    convertView.setTag(new DepartmentViewHolder(convertView));
                    break;
                case ITEM_USER:
                    convertView = inflater.inflate(R.layout.person_select_item1, null);
                    convertView.setTag(new UserViewHolder(convertView));
                    break;
            }
        }
        switch (type) {
            case ITEM_BRANCH:
                DepartmentViewHolder holder = (DepartmentViewHolder) convertView.getTag();
                BranchVo branchVo = data.get(position).branchVo;
                holder.name.setText(branchVo.name);
                // The position under the item tag id is how the shared listener knows which row
                // was tapped.
                holder.next.setTag(com.belrebex.hwm.R.id.item, position);
                holder.next.setOnClickListener(mOnClickListener);
                // Checkbox state and the next arrow's state both come from branchSet, with mode
                // also passed for the checkbox.
                AppCommonUtils.setBranchCheckbox(holder.checkBox, branchSet, branchVo, mode);
                AppCommonUtils.setBranchNext(holder.next, branchSet, branchVo);

                holder.checkBox.setOnClickListener(mOnClickListener);
                holder.checkBox.setTag(com.belrebex.hwm.R.id.item, position);
                // only org type 0 allows selecting the whole branch
                if (data.get(position).orgType == 0) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }
                checkDivider(holder.divider, position);
                checkMargin(holder.margin, position);
                break;
            case ITEM_USER:
                UserViewHolder userViewHolder = (UserViewHolder) convertView.getTag();
                UserVo userVo = data.get(position).userVo;
                // A user row without a UserVo is returned without being bound.
                if (null == userVo)
                    break;
                // The title line shows the explicit title when there is one; otherwise a row whose
                // uid is zero or negative shows its mobile, and any other user hides the line.
                if (userVo.title != null) {
                    userViewHolder.title.setVisibility(View.VISIBLE);
                    userViewHolder.title.setText(userVo.title);
                } else {
                    if (userVo.uid <= 0) {
                        userViewHolder.title.setVisibility(View.VISIBLE);
                        userViewHolder.title.setText(userVo.mobile);
                    } else {
                        userViewHolder.title.setVisibility(View.GONE);
                    }
                }
                userViewHolder.root.setTag(com.belrebex.hwm.R.id.item, position);
                userViewHolder.root.setOnClickListener(mOnClickListener);
                // The uid is passed only when positive; otherwise null takes its place.
                userViewHolder.avatar.setAvatar(userVo.orgId, userVo.name, userVo.uid > 0 ? String.valueOf(userVo.uid) :
                        null);
                AppCommonUtils.setCheckbox(userViewHolder.checkBox, userVo, selectedMap, defaultSelectedMap, mode, mType);
                // Unlike the checked state, whether the row can be chosen also depends on
                // unableList.
                AppCommonUtils.setSelectEnable(userViewHolder.checkBox, userViewHolder.avatar, userViewHolder.name,
                        userVo, unableList, mType, mSelectMeType);
                AppCommonUtils.setBadge(userViewHolder.imgBadge, userVo.orgId, String.valueOf(userVo.uid));
                AppCommonUtils.setUserStatusForList(userViewHolder.avatar, userViewHolder.tvStatus, userVo);
                checkDivider(userViewHolder.divider, position);
                checkMargin(userViewHolder.margin, position);
                break;
            case ITEM_ORG_LINE:
                DepartmentViewHolder orgLineHolder = (DepartmentViewHolder) convertView.getTag();
                BaasOrgLineRspDto baasOrgLineRspDto = data.get(position).baasOrgLineRspDto;
                orgLineHolder.name.setText(baasOrgLineRspDto.getLineName());
                orgLineHolder.checkBox.setTag(com.belrebex.hwm.R.id.item, position);
                orgLineHolder.checkBox.setOnClickListener(mOnClickListener);
                // Org lines and org nodes cannot be selected as a whole, so the checkbox is hidden
                // even though it still gets the position tag and listener.
                orgLineHolder.checkBox.setVisibility(View.GONE);
                orgLineHolder.next.setTag(com.belrebex.hwm.R.id.item, position);
                orgLineHolder.next.setOnClickListener(mOnClickListener);
                AppCommonUtils.setBaasOrgLineRspDtoNext(orgLineHolder.next, baasOrgLineRspDtoSet, baasOrgLineRspDto);

                // The icon is changed only when setImageResourceId has supplied a value other than
                // -1.
                if (imageResourceId != -1) {
                    orgLineHolder.imageView.setImageResource(imageResourceId);
                    orgLineHolder.imageView.setVisibility(View.VISIBLE);
                }

                checkDivider(orgLineHolder.divider, position);
                checkMargin(orgLineHolder.margin, position);
                break;
            // Both kinds bind from baasOrgTreeVo and differ only in type, which still matters for
            // dividers and margins.
            case ITEM_ORG:
            case ITEM_ORG_LINE_SUB:
                DepartmentViewHolder orgHolder = (DepartmentViewHolder) convertView.getTag();
                BaasOrgTreeVo baasOrgTreeVo = data.get(position).baasOrgTreeVo;
                orgHolder.name.setText(baasOrgTreeVo.getOrgName());
                orgHolder.checkBox.setTag(com.belrebex.hwm.R.id.item, position);
                orgHolder.checkBox.setOnClickListener(mOnClickListener);
                orgHolder.checkBox.setVisibility(View.GONE);
                orgHolder.next.setTag(com.belrebex.hwm.R.id.item, position);
                orgHolder.next.setOnClickListener(mOnClickListener);
                AppCommonUtils.setBaasOrgTreeVoNext(orgHolder.next, baasOrgTreeVoSet, baasOrgTreeVo);
                checkDivider(orgHolder.divider, position);
                checkMargin(orgHolder.margin, position);
                break;
        }
        return convertView;
    }

    /**
     * A divider appears only between two consecutive rows of the same type and never under the
     * last row; for example, types [0, 0, 1] show a divider under row 0 only.
     */
    private void checkDivider(View divider, int position) {
        // A layout without a divider view yields null here, and such rows are skipped.
        if (divider == null) {
            return;
        }
        // The last row is handled first so that data.get(position + 1) is never read past the end.
        if (position == getCount() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            if (data.get(position).type != data.get(position + 1).type) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The margin works the other way round: it shows under a row whose next row has a different
     * type and hides otherwise and on the last row, so for [0, 0, 1] only row 1 gets it.
     */
    private void checkMargin(View margin, int position) {
        if (margin == null) {
            return;
        }
        if (position == getCount() - 1) {
            margin.setVisibility(View.GONE);
        } else {
            if (data.get(position).type != data.get(position + 1).type) {
                margin.setVisibility(View.VISIBLE);
            } else {
                margin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches a user row's views; root is kept so the whole row can take the shared click listener
     * and position tag.
     */
    class UserViewHolder {
        CheckBox checkBox;
        AvatarImageView avatar;
        TextView name;
        TextView title;
        TextView tvStatus;
        ImageView imgBadge;
        View root;
        View divider;
        View margin;

        UserViewHolder(View root) {
            this.checkBox = (CheckBox) root.findViewById(com.belrebex.hwm.R.id.check_box);
            this.avatar = (AvatarImageView) root.findViewById(com.belrebex.hwm.R.id.img_avatar);
            this.name = (TextView) root.findViewById(com.belrebex.hwm.R.id.tv_name);
            this.title = (TextView) root.findViewById(com.belrebex.hwm.R.id.tv_title);
            this.tvStatus = (TextView) root.findViewById(R.id.tv_status);
            this.imgBadge = (ImageView) root.findViewById(com.belrebex.hwm.R.id.img_badge);
            this.divider = root.findViewById(com.belrebex.hwm.R.id.divider);
            this.margin = root.findViewById(R.id.margin);
            this.root = root;
        }
    }

    /**
     * Shared by branch, org line and org node rows; imageView is the org icon that
     * setImageResourceId can replace.
     */
    class DepartmentViewHolder {
        CheckBox checkBox;
        TextView name;
        ImageView imageView;
        View next;
        View divider;
        View margin;

        DepartmentViewHolder(View root) {
            this.name = (TextView) root.findViewById(com.belrebex.hwm.R.id.department_tv);
            this.checkBox = (CheckBox) root.findViewById(com.belrebex.hwm.R.id.check_box);
            this.next = root.findViewById(R.id.department_next);
            this.imageView = (ImageView) root.findViewById(R.id.iv_org_icon);
            this.divider = root.findViewById(com.belrebex.hwm.R.id.divider);
            this.margin = root.findViewById(R.id.margin);
        }
    }
}
