/*
 * Binds a mixed list of search results to list rows, choosing a layout and binding for each row
 * from its ViewItem.type. Type 0 is a section title, types 1 and 21 are user hits, 18 is a user
 * shown with a mobile number, 7 is a group hit, and 3, 5 and 22 are "more" rows. getView inflates
 * a layout and holder only when no recycled view is given, then fills it through a second switch
 * on the same type. Checkbox state comes from the user map and group set passed in, which this
 * class only reads. The search key drives highlighting and member matching.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Joiner;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.hwm.R;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatSearchAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<ViewItem> data;

    private boolean isMultiSelect;
    private Map<String, IUserVo> mSelectUser;
    private Set<String> mSelectGroup;
    /**
     * Replaced by the constructor's key and by setKey; group rows test member names with
     * contains(key).
     */
    private String key = "";

    /**
     * The lists, map and set are kept as passed rather than copied. mSelectUser is looked up by
     * the user's uid as a string, and mSelectGroup by the group's cid as a string.
     */
    public ChatSearchAdapter(Context context, String key, List<ViewItem> data, boolean isMultiSelect, Map<String, IUserVo>
            mSelectUser, Set<String> mSelectGroup) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.key = key;
        this.isMultiSelect = isMultiSelect;
        this.mSelectUser = mSelectUser;
        this.mSelectGroup = mSelectGroup;
    }

    /**
     * Redraws every row so checkboxes appear or disappear at once.
     */
    public void setMultiSelect(boolean isMultiSelect) {
        this.isMultiSelect = isMultiSelect;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows and the unchecked data.get
        // calls below are never reached.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // ListView keeps one recycle pool per type and needs each type to be in 0..count-1, so
        // every ViewItem.type must stay below 34.
        return 34;
    }

    @Override
    public int getItemViewType(int position) {
        // The same type value picks both the layout and the binding, so a recycled view always has
        // the holder class that the binding casts to.
        return data.get(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        int type = getItemViewType(position);
        // The views are inflated with a null parent, so the layout_ attributes on each layout's
        // root view are not applied.
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.title_item, null);
                    convertView.setTag(new TitleViewHolder(convertView));
                    break;
                case 1:
                // Types 1, 18 and 21 share the user layout and holder, but type 18 is bound by its
                // own case below.
                case 18:
                case 21:
                    convertView = inflater.inflate(com.belrebex.uban.R.layout.select_search_user_item, null);
                    convertView.setTag(new UserViewHolder(convertView));
                    break;
                case 3:
                case 5:
                case 19:
                case 22:
                    convertView = inflater.inflate(R.layout.more_item, null);
                    convertView.setTag(new MoreViewHolder(convertView));
                    break;
                case 7:
                    convertView = inflater.inflate(com.belrebex.uban.R.layout.group_search_item, null);
                    convertView.setTag(new GroupViewHolder(convertView));
                    break;
                default:
                    break;
            }
        }
        switch (type) {
            case 0: {
                TitleViewHolder holder = (TitleViewHolder) convertView.getTag();
                holder.title.setText(data.get(position).title);
                break;
            }
            case 1:
            case 21: {
                UserViewHolder holder = (UserViewHolder) convertView.getTag();
                UserVo user = data.get(position).userVo;
                // The checkbox is set in both branches because a recycled row may still show the
                // previous user's state.
                if (isMultiSelect) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    if (mSelectUser.containsKey(String.valueOf(user.uid))) {
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }

                // isFirstItem shows the organisation name as a header above the first user of that
                // group of results.
                if (data.get(position).isFirstItem) {
                    holder.headTV.setVisibility(View.VISIBLE);
                    holder.headTV.setText(user.orgName);
                } else {
                    holder.headTV.setVisibility(View.GONE);
                }

                holder.avatarImg.setAvatar(user.name, String.valueOf(user.uid));

                // When the hit came from the name, matchPinyinUnits checks the name and its pinyin
                // units against the key and, on a match, writes the matched text into
                // stringBuffer. That text, not the raw key, is then highlighted, so a pinyin match
                // can highlight Chinese characters.
                List<PinyinUnit> pinyinUnits = user.getNamePinyinUnits();
                StringBuffer stringBuffer = new StringBuffer();
                String name = user.name;
                if (user.getSearchType() == IUserVo.SearchType.User) {
                    if (PinyinSearchUtil.matchPinyinUnits(pinyinUnits, name, key, stringBuffer)) {
                        // 名字命中关键字高亮显示
                        AppCommonUtils.showHighlightText(holder.nameTV, user.name, stringBuffer.toString());
                    } else {
                        holder.nameTV.setText(user.name);
                    }
                    holder.branchNameTV.setText(user.departName);
                } else {
                    holder.nameTV.setText(user.name);
                    // 副标题命中关键字高亮显示
                    AppCommonUtils.showHighlightText(holder.branchNameTV, user.departName, key);
                }

                // Visibility is decided after the text is set, so a user with no department gets
                // no empty subtitle line.
                if (TextUtils.isEmpty(user.departName)) {
                    holder.branchNameTV.setVisibility(View.GONE);
                } else {
                    holder.branchNameTV.setVisibility(View.VISIBLE);
                }

                // Badge and online status are refreshed on every bind so recycled rows don't keep
                // the previous user's state.
                AppCommonUtils.setBadge(holder.imgBadge, user.orgId, String.valueOf(user.uid));
                AppCommonUtils.setUserStatusForList(holder.avatarImg, holder.tvStatus, user);
                break;
            }
            // Each "more" row uses the same format string, filled with a different category label:
            // groups for 3, contacts for 5, shared contacts for 22.
            case 3: {
                TextView textView = ((MoreViewHolder) convertView.getTag()).name;
                textView.setText(context.getString(R.string.search_more_category, context.getString(R.string.my_trib)));
                break;
            }
            case 5: {
                TextView textView = ((MoreViewHolder) convertView.getTag()).name;
                textView.setText(context.getString(R.string.search_more_category,
                        context.getString(R.string.contacts_tab)));
                break;
            }
            case 7: {
                GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
                // Group hit: the title is the group name, and the subtitle lists the members whose
                // names contain the key.
                GroupVo groupVo = data.get(position).tribItemVO;
                List<GroupUser> members = groupVo.members;
                List<String> memberNames = groupVo.memberNames;
                String include = "";
                // 列出名字包含关键字的群成员
                if (memberNames != null && memberNames.size() > 0) {
                    List<String> matchedNames = new ArrayList<>();
                    for (String memberName : memberNames) {
                        if (memberName.contains(key)) {
                            matchedNames.add(memberName);
                        }
                    }
                    include = Joiner.on("\u3001").join(matchedNames);
                } else if (members != null && members.size() > 0) {
                    List<String> matchedNames = new ArrayList<>();
                    for (GroupUser member : members) {
                        // Members with no user name are skipped, so they never reach contains or
                        // the joined text.
                        if (member.getUserName() != null && member.getUserName().contains(key)) {
                            matchedNames.add(member.getUserName());
                        }
                    }
                    include = Joiner.on("\u3001").join(matchedNames);
                }
                AppCommonUtils.showHighlightText(holder.titleTV, groupVo.name, key);
                // When no member matches, the subtitle is cleared so a recycled row does not show
                // the previous group's text.
                if (!TextUtils.isEmpty(include)) {
                    AppCommonUtils.showHighlightText(holder.subTitleTV, context.getString(R.string.include, include),
                            key);
                } else {
                    holder.subTitleTV.setText("");
                }
                if (isMultiSelect) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    if (mSelectGroup.contains(String.valueOf(groupVo.cid))) {
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }
                // Group rows always use the group avatar, so the single-user avatar view in the
                // same layout is hidden.
                holder.avatarImg.setVisibility(View.GONE);
                holder.groupAvatarImg.setVisibility(View.VISIBLE);
                holder.groupAvatarImg.setAvatar(groupVo);
                // Department groups get their own colour; other groups get the title's original
                // colour back, so a reused row does not keep it.
                if (groupVo.isDepartmentGroup()) {
                    holder.titleTV.setTextColor(ContextCompat.getColor(context, R.color.c_vip));
                } else {
                    holder.titleTV.setTextColor(holder.defaultTitleColors);
                }
                break;
            }
            // Type 18 hides the header and number views and shows the mobile number as the
            // subtitle; only the name is highlighted with the key.
            case 18: {
                UserViewHolder holder = (UserViewHolder) convertView.getTag();
                UserVo user = data.get(position).userVo;
                if (isMultiSelect) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    if (mSelectUser.containsKey(String.valueOf(user.uid))) {
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }
                holder.headTV.setVisibility(View.GONE);
                holder.numberTV.setVisibility(View.GONE);
                holder.branchNameTV.setText(user.mobile);
                holder.avatarImg.setAvatar(user.name, String.valueOf(user.uid));
                holder.nameTV.setText(user.name);
                AppCommonUtils.showHighlightText(holder.nameTV, user.name, key);
                break;
            }
            case 22: {
                TextView textView = ((MoreViewHolder) convertView.getTag()).name;
                textView.setText(context.getString(R.string.search_more_category,
                        context.getString(R.string.share_contacts)));
                break;
            }
            default:
                break;
        }

        return convertView;
    }

    /**
     * Does not call notifyDataSetChanged, so rows on screen keep the old highlighting until the
     * caller refreshes the list.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Caches the title view of a section header row.
     */
    class TitleViewHolder {
        TextView title;

        TitleViewHolder(View convertView) {
            title = convertView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Caches the user row's views once per inflated row. The IDs come from two resource classes
     * because the layout belongs to the com.belrebex.uban module.
     */
    class UserViewHolder {
        CheckBox checkBox;
        TextView nameTV;
        TextView numberTV;
        TextView headTV;
        TextView branchNameTV;
        AvatarImageView avatarImg;
        ImageView imgBadge;
        TextView tvStatus;

        UserViewHolder(View convertView) {
            checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            nameTV = convertView.findViewById(R.id.tv_title);
            headTV = convertView.findViewById(R.id.tv_head_title);
            numberTV = convertView.findViewById(com.belrebex.uban.R.id.tv_number);
            branchNameTV = convertView.findViewById(R.id.tv_sub_title);
            avatarImg = convertView.findViewById(R.id.img_avatar);
            tvStatus = (TextView) convertView.findViewById(com.belrebex.uban.R.id.tv_status);
            imgBadge = (ImageView) convertView.findViewById(R.id.img_badge);
        }
    }

    class GroupViewHolder {
        GroupAvatarItemView groupAvatarImg;
        AvatarImageView avatarImg;
        TextView titleTV;
        TextView timeTV;
        TextView subTitleTV;
        CheckBox checkBox;
        /**
         * Read in the constructor, before any binding changes the colour, so it always holds the
         * layout's own colours for restoring non-department groups.
         */
        ColorStateList defaultTitleColors;

        GroupViewHolder(View convertView) {
            titleTV = convertView.findViewById(R.id.tv_title);
            defaultTitleColors = titleTV.getTextColors();
            subTitleTV = convertView.findViewById(R.id.tv_sub_title);
            timeTV = convertView.findViewById(com.belrebex.uban.R.id.send_time);
            groupAvatarImg = convertView.findViewById(com.belrebex.uban.R.id.img_group_avatar);
            avatarImg = convertView.findViewById(com.belrebex.uban.R.id.img_single_avatar);
            checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
        }
    }

    /**
     * Caches the single label of a "more" row.
     */
    class MoreViewHolder {
        TextView name;

        MoreViewHolder(View convertView) {
            name = convertView.findViewById(R.id.name);
        }
    }
}
