/*
 * Shows the group list as one flat RecyclerView list: a create row, a title row for createGroups
 * and a title row for joinGroups, each title optionally followed by one row per group. setData
 * turns the two lists and the two open flags into GroupItem entries in mList, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder all read that list by position. Tapping a title flips
 * its flag, prunes or rebuilds mList through reSet and rotates the arrow; tapping a group row
 * opens its chat. Until setData runs, mList is empty and the adapter shows a single placeholder
 * row.
 */
package com.belrebex.qoffice.biz.main.contacts.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.main.contacts.model.GroupItem;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面+通讯录群列表的adapter
 */

public class MGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values stored in GroupItem.type; header and title values also serve directly as view types,
     * while the two group row values are merged into GROUP_TYPE.
     */
    public static final int ITEM_TYPE_HEADER = 11;
    public static final int ITEM_TYPE_ORG_TITLE = 33;
    public static final int ITEM_TYPE_OTHER_ORG_TITLE = 55;
    public static final int ITEM_TYPE_ORG = 22;
    public static final int ITEM_TYPE_OTHER_ORG = 44;

    /**
     * Both must differ from the ITEM_TYPE values, since all of them share the view type space that
     * onCreateViewHolder switches on.
     */
    private static final int EMPTY_TYPE = 0;
    private static final int GROUP_TYPE = 1;

    private Context mContext;
    private List<GroupItem> mList = new ArrayList<>();
    /**
     * False by default, which hides the member count on every group row until setShowNum(true).
     */
    private boolean showNum;
    /**
     * Kept so reSet can rebuild the list when a section is reopened.
     */
    private List<GroupVo> createGroups = new ArrayList<>();
    private List<GroupVo> joinGroups = new ArrayList<>();
    /**
     * Both flags outlive setData, so a fresh data load keeps an opened section open.
     */
    private boolean orgGroupOpen = false;
    private boolean otherGroupOpen = false;

    public MGroupAdapter(Context context) {
        mContext = context;
    }

    /**
     * Always emits the header and both titles, so mList has at least three entries. Example: two
     * created and three joined groups with only orgGroupOpen true give header, org title, two org
     * rows and the other title, five rows in all.
     */
    public void setData(List<GroupVo> createGroups, List<GroupVo> joinGroups) {
        this.createGroups = createGroups;
        this.joinGroups = joinGroups;

        mList.clear();

        GroupItem item = new GroupItem(ITEM_TYPE_HEADER);
        mList.add(item);

        GroupItem item1 = new GroupItem(ITEM_TYPE_ORG_TITLE);
        // The title is added in both branches; an empty list only sets its count to 0 and adds no
        // group rows.
        if (!CollectionsUtil.isEmpty(createGroups)) {
            item1.size = createGroups.size();
            mList.add(item1);
            if (orgGroupOpen) {
                for (GroupVo groupVo : createGroups) {
                    GroupItem item2 = new GroupItem(ITEM_TYPE_ORG);
                    item2.groupVo = groupVo;
                    mList.add(item2);
                }
            }
        } else {
            item1.size = 0;
            mList.add(item1);
        }

        GroupItem item3 = new GroupItem(ITEM_TYPE_OTHER_ORG_TITLE);
        if (!CollectionsUtil.isEmpty(joinGroups)) {
            item3.size = joinGroups.size();
            mList.add(item3);
            if (otherGroupOpen) {
                for (GroupVo groupVo : joinGroups) {
                    GroupItem item4 = new GroupItem(ITEM_TYPE_OTHER_ORG);
                    item4.groupVo = groupVo;
                    mList.add(item4);
                }
            }
        } else {
            item3.size = 0;
            mList.add(item3);
        }
        notifyDataSetChanged();
    }

    /**
     * Closing removes just the rows of orgType and leaves the other section untouched; opening
     * rebuilds everything through setData, because the new rows must land right after their title.
     */
    private void reSet(List<GroupVo> groups, boolean groupOpen, int titleType, int orgType) {

        if (!groupOpen) {
            List<GroupItem> itemList = new ArrayList<>();
            for (GroupItem item : mList) {
                if (item.type == orgType) {
                    itemList.add(item);
                }
            }
            mList.removeAll(itemList);
            notifyDataSetChanged();
        } else {
            setData(createGroups, joinGroups);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no entries, position 0 maps to the placeholder type, matching the floor of one row
        // in getItemCount.
        if (mList == null || mList.size() == 0) {
            return EMPTY_TYPE;
        } else {
            GroupItem item = mList.get(position);
            if (item.type == ITEM_TYPE_ORG || item.type == ITEM_TYPE_OTHER_ORG) {
                return GROUP_TYPE;
            } else {
                return item.type;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // GROUP_TYPE has no case of its own and falls to the default, which inflates the normal
        // group row.
        switch (viewType) {
            case EMPTY_TYPE:
                return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(com.belrebex.hwm.R.layout.mygroup_empty, parent, false));
            case ITEM_TYPE_HEADER:
                return new AddViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_title_add, parent, false));
            case ITEM_TYPE_ORG_TITLE:
                return new OrgTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_org_group_title, parent, false));
            case ITEM_TYPE_OTHER_ORG_TITLE:
                return new OtherTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_other_group_title, parent, false));
            default:
                return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.my_group_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The placeholder only exists while mList is empty, so reading mList here would fail.
        if (holder instanceof EmptyViewHolder) {
            return;
        }
        final GroupItem groupItem = mList.get(position);
        if (groupItem.type == ITEM_TYPE_HEADER) {
            // The create row only gets a click handler that records the event and opens person
            // selection.
            holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    DataClick.onEvent(EventConstant.contacts_group_new_click);
                    SelectPersonActivity.startChatActivity(mContext, 8, 1000, 1393);
                }
            });
            // Header and title rows return early because they carry no groupVo.
            return;
        } else if (groupItem.type == ITEM_TYPE_ORG_TITLE) {
            final OrgTitleViewHolder orgTitleViewHolder = (OrgTitleViewHolder) holder;
            orgTitleViewHolder.tvOrgSize.setText(String.valueOf(groupItem.size));
            holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // The flag is flipped before reSet so reSet and the arrow animation both see
                    // the new state.
                    orgGroupOpen = !orgGroupOpen;
                    reSet(createGroups, orgGroupOpen, ITEM_TYPE_ORG_TITLE, ITEM_TYPE_ORG);
                    startPropertyAnim(orgTitleViewHolder.btn1, holder.itemView, orgGroupOpen);
                }
            });
            return;
        } else if (groupItem.type == ITEM_TYPE_OTHER_ORG_TITLE) {
            final OtherTitleViewHolder otherTitleViewHolder = (OtherTitleViewHolder) holder;
            otherTitleViewHolder.tvSize.setText(String.valueOf(groupItem.size));
            holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    otherGroupOpen = !otherGroupOpen;
                    reSet(joinGroups, otherGroupOpen, ITEM_TYPE_OTHER_ORG_TITLE, ITEM_TYPE_OTHER_ORG);
                    startPropertyAnim(otherTitleViewHolder.btn2, holder.itemView, otherGroupOpen);
                }
            });
            return;
        }
        // Only ITEM_TYPE_ORG and ITEM_TYPE_OTHER_ORG rows reach here, and setData gives each of
        // them a groupVo.
        final GroupVo group = groupItem.groupVo;

        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            // The colour is reset to c_dark first because holders are reused; a row that showed a
            // department group in c_vip would otherwise keep that colour when rebound to another
            // group.
            normalViewHolder.name.setTextColor(ContextCompat.getColor(mContext, com.belrebex.push.R.color.c_dark));
            normalViewHolder.groupAvatarItemView.setAvatar(group);
            if (group.type == 1 || group.type == 3) {
                normalViewHolder.name.setTextColor(ContextCompat.getColor(mContext, com.belrebex.push.R.color.c_dark));
            } else if (group.isDepartmentGroup()) {
                normalViewHolder.name.setTextColor(ContextCompat.getColor(mContext, com.belrebex.hwm.R.color.c_vip));
            }

        }

        // Every group row is a NormalViewHolder, which extends CommonViewHolder, so this cast
        // holds.
        CommonViewHolder holder1 = (CommonViewHolder) holder;
        // Picks the label by group type: 2 shows group_chat_all when departmentId is 0 and
        // department otherwise, 4 shows group_class, 5 shows inside, and any other type hides the
        // label.
        if (group.type == 2) {
            holder1.departmentIcon.setVisibility(View.VISIBLE);
            if (group.departmentId == 0) {
                holder1.departmentIcon.setText(mContext.getString(com.belrebex.hwm.R.string.group_chat_all));
            } else {
                holder1.departmentIcon.setText(mContext.getString(com.belrebex.hwm.R.string.department));
            }
        } else if (group.type == 4) {
            holder1.departmentIcon.setVisibility(View.VISIBLE);
            holder1.departmentIcon.setText(mContext.getString(com.belrebex.hwm.R.string.group_class));
        } else if (group.type == 5) {
            holder1.departmentIcon.setVisibility(View.VISIBLE);
            holder1.departmentIcon.setText(mContext.getString(com.belrebex.hwm.R.string.inside));
        } else {
            holder1.departmentIcon.setVisibility(View.GONE);
        }

        String name = group.name;
        // Groups for which isSecurit is true get the security_pre string in front of their name.
        if (group.isSecurit()) {
            name = mContext.getResources().getString(com.belrebex.hwm.R.string.security_pre) + group.name;
        }
        holder1.name.setText(name);

        // When showNum is false the count view is hidden and its text is left alone.
        if (showNum) {
            holder1.count.setText(String.valueOf(group.memberCount));
        } else {
            holder1.count.setVisibility(View.GONE);
        }
        holder1.itemView.setTag(position);

        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both branches open the chat for the group's cid the same way; rows of any other
                // type do nothing on click.
                if (groupItem.type == ITEM_TYPE_ORG) {
                    //聊天
                    DataClick.onEvent(EventConstant.grouplist_chat_list);
                    ChatDetailActivity.startActivity(mContext, String.valueOf(group.cid), 2);
                } else if (groupItem.type == ITEM_TYPE_OTHER_ORG) {
                    DataClick.onEvent(EventConstant.grouplist_chat_list);
                    ChatDetailActivity.startActivity(mContext, String.valueOf(group.cid), 2);
                }
            }
        });

    }

    private void startPropertyAnim(View view, final View item, boolean open) {
        // The title row is disabled until the animation ends, so taps during the 200 ms rotation
        // do not toggle the section again.
        item.setEnabled(false);
        ObjectAnimator animator;
        // Rotates the arrow from 0 to 90 degrees when opening and back from 90 to 0 when closing.
        if (open) {
            animator = ObjectAnimator.ofFloat(view, "rotation", 0, 90);
        } else {
            animator = ObjectAnimator.ofFloat(view, "rotation", 90, 0);
        }
        animator.setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                item.setEnabled(true);
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
    }

    @Override
    public int getItemCount() {
        // Never returns less than one: an empty list still yields one row, the placeholder chosen
        // by getItemViewType.
        int size = (mList == null ? 0 : mList.size());
        return size > 0 ? size : 1;
    }

    /**
     * Does not notify the adapter, so rows already bound keep their count state until they are
     * bound again.
     */
    public void setShowNum(boolean showNum) {
        this.showNum = showNum;
    }

    /**
     * Binds createItem, but the adapter sets its click handler on the whole itemView.
     */
    static class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.create_item)
        LinearLayout createItem;

        AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OtherTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_2)
        FontIcon btn2;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.other_group_item)
        LinearLayout otherGroupItem;

        OtherTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class OrgTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_1)
        FontIcon btn1;
        @BindView(R.id.tv_org_size)
        TextView tvOrgSize;
        @BindView(R.id.org_group_item)
        LinearLayout orgGroupItem;

        OrgTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class NormalViewHolder extends CommonViewHolder {

        @BindView(com.belrebex.hwm.R.id.group_avatar)
        GroupAvatarItemView groupAvatarItemView;

        NormalViewHolder(View view) {
            // Has no bind call of its own; ButterKnife.bind in the CommonViewHolder constructor
            // looks up the binding for the runtime class, so the avatar field is bound as well.
            super(view);
        }

    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.group_item_name)
        TextView name;
        @BindView(com.belrebex.hwm.R.id.group_item_count)
        TextView count;

        @BindView(R.id.group_item_icon)
        TextView departmentIcon;

        CommonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the inflated empty layout and needs no fields, since onBindViewHolder returns at once
     * for it.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View view) {
            super(view);
        }
    }
}
