/*
 * Binds group members to selectable list rows, and the adapter's integer type decides which row
 * rules apply. Setters supply optional state before the list is shown: the department subtitle
 * map, the map of checked members, the map of members shown as disabled, the search key, the
 * organisation id and the group used for role badges. getView reads all of this on each bind and
 * sets every view state it touches, because a recycled row still holds the previous member's
 * state. setRole is static and needs no adapter state.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.letter.MemberLetterIndex;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.List;
import java.util.Map;

public class SelectMemberAdapter extends MyBaseAdapter<GroupMemberVo> {

    /**
     * Organisation passed to isOrgAdmin for type 5 rows; it stays 0 until setOrgId is called.
     */
    private long orgId;

    /**
     * When 1, every row hides its check box, so the list offers no multi-select; any other value
     * shows the check box and ticks it from mSelectSet.
     */
    private int mCount;
    /**
     * Chooses the row rules in getView: 2 and 3 grey out the signed-in user, 5 disables inactive,
     * admin or phoneless members, 7 highlights the search key, 9 and 10 add role badges, and 12
     * disables members found in mSelected.
     */
    private int mType;

    private View.OnClickListener mOnclickListener;
    private View.OnClickListener mOnContentclickListener;
    private View.OnLongClickListener mOnLongclickListener;
    private MemberLetterIndex shortNameIndexer;
    private Map<String, String> mDepartMap;
    /**
     * Filled through setOnCheckChange and looked up by member uid; a hit ticks that row's check
     * box.
     */
    private Map<String, GroupMemberVo> mSelectSet;
    private String key;
    /**
     * Filled through setSelectSet; in type 12 a uid found here makes the row disabled.
     */
    private Map<String, GroupMemberVo> mSelected;
    private GroupVo groupVo;

    /**
     * The indexer may be null, and then no row shows a section header.
     */
    public SelectMemberAdapter(Context context, List<GroupMemberVo> mList, MemberLetterIndex shortNameIndexer, int count, int type) {
        super(context, mList);
        this.shortNameIndexer = shortNameIndexer;
        mCount = count;
        mType = type;
    }

    public void setOnclickListener(View.OnClickListener onclickListener) {
        mOnclickListener = onclickListener;
    }

    public void setOnContentclickListener(View.OnClickListener onclickListener) {
        mOnContentclickListener = onclickListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        mOnLongclickListener = onLongClickListener;
    }

    /**
     * 不可选的成员
     * @param selectSet
     */
    public void setSelectSet(Map<String, GroupMemberVo> selectSet) {
        // Stored in mSelected, not mSelectSet; only type 12 rows read it.
        mSelected = selectSet;
    }
    
    /**
     * 成员uid到部门名称的映射，作为副标题显示
     * @param departMap
     */
    public void setDepartMap(Map<String, String> departMap) {
        mDepartMap = departMap;
    }

    /**
     * Needed for the badges in type 9 and 10 rows; while it is null, setRole returns without
     * touching the badge.
     */
    public void setGroupVo(GroupVo groupVo) {
        this.groupVo = groupVo;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    /**
     * The search text that type 7 rows highlight inside the member name.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * 已选中的成员
     * @param onCheckChange
     */
    public void setOnCheckChange(Map<String, GroupMemberVo> onCheckChange) {
        // Stored in mSelectSet, which sets each check box's ticked state and is also required
        // before the type 12 rule runs.
        mSelectSet = onCheckChange;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when no view is offered for reuse; a reused view keeps the last row's
        // state, so each branch below resets what it sets.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.phone_list_item, null);
        }
        final GroupMemberVo contact = mList.get(position);
        TextView tvTitle = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_title);
        TextView departTV = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_sub_title);
        AvatarImageView avatar = ViewHolder.get(convertView, com.belrebex.hwm.R.id.img_avatar);
        CheckBox checkBox = ViewHolder.get(convertView, com.belrebex.hwm.R.id.check_box);
        View mSectionLayout = ViewHolder.get(convertView, com.belrebex.hwm.R.id.section_layout);
        TextView mSectionTextView = ViewHolder.get(convertView, com.belrebex.hwm.R.id.contacts_list_item_section_tv);
        // A null indexer gives -1 and the header is hidden; a non-negative section shows the
        // header with that section's letter text.
        int section = shortNameIndexer != null ? shortNameIndexer
                .getAlphaSession(position) : -1;
        if (section >= 0) {
            mSectionLayout.setVisibility(View.VISIBLE);
            mSectionTextView.setText(shortNameIndexer.getSessionAlpha(section));
        } else {
            mSectionLayout.setVisibility(View.GONE);
        }
        View mContenLayout = ViewHolder.get(convertView, com.belrebex.hwm.R.id.content_layout);
        // Both listeners share the content layout and get the member back from its tag.
        if (mOnContentclickListener != null) {
            mContenLayout.setTag(contact);
            mContenLayout.setOnClickListener(mOnContentclickListener);
        }
        if (mOnLongclickListener != null) {
            mContenLayout.setTag(contact);
            mContenLayout.setOnLongClickListener(mOnLongclickListener);
        }

        // The subtitle shows only a non-empty department for this uid; for example, a uid missing
        // from the map gives null and the subtitle is set to GONE, as it is when no map was set.
        if (mDepartMap != null) {
            String depart = mDepartMap.get(contact.uid);
            if (!TextUtils.isEmpty(depart)) {
                departTV.setVisibility(View.VISIBLE);
                departTV.setText(depart);
            } else {
                departTV.setVisibility(View.GONE);
            }
        } else {
            departTV.setVisibility(View.GONE);
        }

        avatar.setAvatar(contact.name, contact.uid);

        // For types 2 and 3 the signed-in user's own row is greyed, drawn at 0.7 alpha and has its
        // check box disabled; every other row is set back to full colour because views are reused.
        if (mType == 2 || mType == 3) {
            if (contact.uid.equals(AccountManager.getInstance().getUserId())) {
                tvTitle.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                avatar.setAlpha(0.7f);
                checkBox.setEnabled(false);
            } else {
                tvTitle.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
                avatar.setAlpha(1.0f);
                checkBox.setEnabled(true);
            }
        }

        // Checks run in order and the first match wins: an inactive member gets the not_logined
        // label, then an organisation admin gets has_managed, then a member with an empty phone
        // gets no_phone. Only a member who passes all three is enabled. setUnableView is given the
        // name followed by two spaces, plus the label.
        if (mType == 5) {
            if (!contact.isActive) {
                AppCommonUtils.setUnableView(contact.name + "  ", mContext.getString(com.belrebex.hwm.R.string.not_logined), tvTitle,
                        avatar, checkBox);
            } else if (AccountManager.getInstance().isOrgAdmin(orgId, contact.uid)) {
                AppCommonUtils.setUnableView(contact.name + "  ", ApplicationContext.getInstance().getString(com.belrebex.hwm.R.string.has_managed), tvTitle,
                        avatar, checkBox);
            } else if (TextUtils.isEmpty(contact.phone)) {
                AppCommonUtils.setUnableView(contact.name + "  ", ApplicationContext.getInstance().getString(com.belrebex.hwm.R.string.no_phone), tvTitle,
                        avatar, checkBox);
            } else {
                tvTitle.setText(contact.name);
                tvTitle.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
                avatar.setAlpha(1.0f);
                checkBox.setEnabled(true);
            }
        } else {
            tvTitle.setText(contact.name);
        }


        // Applies only once a checked map has been set; a member already in mSelected is drawn
        // disabled with an empty label, and any other member is set back to enabled.
        if (mType == 12 && mSelectSet != null) {
            if (mSelected != null && mSelected.containsKey(contact.uid)) {
                AppCommonUtils.setUnableView(contact.name, "", tvTitle, avatar,
                        checkBox);
            } else {
                tvTitle.setText(contact.name);
                tvTitle.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
                avatar.setAlpha(1.0f);
                checkBox.setEnabled(true);
            }
        }

        // Types 9 and 10 both show the divider and the role badge; type 10 also hides the status
        // view.
        if (mType == 9) {
            View line = ViewHolder.get(convertView, com.belrebex.hwm.R.id.line);
            line.setVisibility(View.VISIBLE);

            ImageView roleIcon = ViewHolder.get(convertView, com.belrebex.hwm.R.id.img_badge);
            setRole(groupVo, contact, roleIcon);
        }

        if (mType == 10) {
            ImageView roleIcon = ViewHolder.get(convertView, com.belrebex.hwm.R.id.img_badge);
            setRole(groupVo, contact, roleIcon);
            View line = ViewHolder.get(convertView, com.belrebex.hwm.R.id.line);
            line.setVisibility(View.VISIBLE);
            TextView statusView = ViewHolder.get(convertView, R.id.status);
            statusView.setVisibility(View.GONE);
        }

        // Replaces the plain title set above with the name highlighted against the search key.
        if (mType == 7) {
            AppCommonUtils.showHighlightText(tvTitle, contact.name, key);
            View line = ViewHolder.get(convertView, com.belrebex.hwm.R.id.line);
            line.setVisibility(View.VISIBLE);
        }

        // The check state is worked out again on every bind from mSelectSet, so a recycled row
        // never keeps a previous member's tick.
        if (mCount == 1) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            if (mSelectSet != null && mSelectSet.containsKey(contact.uid)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        return convertView;
    }

    /**
     * Shows a badge for a member's role in the group, hiding it first so a recycled icon starts
     * blank. For department groups the result of canEdit picks the badge: 0 or 5 give
     * tag_enterprise_admin, 3 gives tag_dep_admin, and -1 or any other code leaves it hidden. For
     * example, 3 makes the icon visible with the department admin tag. Other groups badge only
     * their creator, and only when isSecurit is false and createId is non-empty.
     */
    public static void setRole(GroupVo groupvo, GroupMemberVo memberVo, ImageView roleIcon) {
        // A null group returns before the icon is hidden, so the icon keeps whatever state it
        // already had.
        if (groupvo == null) return;

        roleIcon.setVisibility(View.GONE);
        if (groupvo.isDepartmentGroup()) {
            int ret = AccountManager.getInstance().canEdit(groupvo.orgId, groupvo.departmentId, memberVo.uid);
            switch (ret) {
                case 0:
                    roleIcon.setVisibility(View.VISIBLE);
                    roleIcon.setImageResource(com.belrebex.hwm.R.drawable.tag_enterprise_admin);
                    break;
                case -1:
                    break;
                case 3:
                    roleIcon.setVisibility(View.VISIBLE);
                    roleIcon.setImageResource(com.belrebex.hwm.R.drawable.tag_dep_admin);
                    break;
                case 5:
                    roleIcon.setVisibility(View.VISIBLE);
                    roleIcon.setImageResource(com.belrebex.hwm.R.drawable.tag_enterprise_admin);
                    break;
            }
        } else if (!groupvo.isSecurit() && !TextUtils.isEmpty(groupvo.createId) && groupvo.createId.equals(memberVo.uid)) {
            roleIcon.setVisibility(View.VISIBLE);
            roleIcon.setImageResource(com.belrebex.hwm.R.drawable.tag_qz);
        }
    }


}
