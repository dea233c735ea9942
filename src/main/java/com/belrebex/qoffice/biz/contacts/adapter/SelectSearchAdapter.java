/*
 * Builds the rows of a mixed search-result list in which each ViewItem's type field picks both the
 * row layout and the way the row is filled. getView inflates a layout and its view holder only
 * when no recycled view is passed in, then rebinds the holder on every call, using the current
 * search key to highlight matches. The constructor stores references to the selection maps, the
 * branch set, the mode and the type flags without copying them, and every bind reads them, so
 * changes to them appear only when rows are rebound. Department rows do not change selection here;
 * their clicks go out through the OnEventCallback as EventSelectPerson objects. setKey swaps the
 * highlight key, and rows pick it up on their next bind.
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

import com.google.common.base.Joiner;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.hwm.R;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.contacts.fragment.OnEventCallback;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.rolodex.bean.SearchRolodexInfo;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectSearchAdapter extends BaseAdapter {

    /**
     * Used both to build the inflater and to resolve the string resources for the group and "more"
     * row labels.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared with the caller and passed together with defaultSelectedMap to
     * AppCommonUtils.setCheckbox for every person-like row (types 1, 8, 9, 18 and 21).
     */
    private Map<String, IUserVo> selectedMap;
    private Map<String, IUserVo> defaultSelectedMap;
    private List<ViewItem> data;
    /**
     * Holds department tags. Department rows test branchSet.contains(branchVo.getTag()) to decide
     * whether a click asks to add or to remove a branch. The adapter only reads this set and never
     * changes it.
     */
    private Set<String> branchSet;

    /**
     * Passed to isSelectEmail, which picks email or mobile on user rows, and to setSelectEnable
     * and setCheckbox on every person-like row.
     */
    private int mType;

    /**
     * Also passed to the checkbox helpers. A value of 1 makes department checkbox clicks do
     * nothing.
     */
    private int mode;
    private int selectMeType;
    /**
     * Raw search text used for highlighting and for member-name matching on group rows. It must be
     * non-null whenever a group row is bound, because String.contains throws on null.
     */
    private String key = "";

    protected OnEventCallback callback;


    public SelectSearchAdapter(Context context, String key, List<ViewItem> viewItems, Map<String, IUserVo> selectedMap, Map<String, IUserVo> defaultSelectedMap, int mode, int type,
                               int selectMeType, Set<String> branchSet, OnEventCallback callback) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = viewItems;
        this.selectedMap = selectedMap;
        this.defaultSelectedMap = defaultSelectedMap;
        this.mode = mode;
        this.mType = type;
        this.key = key;
        this.selectMeType = selectMeType;
        this.branchSet = branchSet;
        this.callback = callback;
    }

    /**
     * A null list counts as zero rows, so the list never asks getItem or getItemViewType for a
     * position.
     */
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public Object getItem(int pos) {
        return data.get(pos);
    }

    /**
     * The position serves as the id, so ids are not stable when the data list changes.
     */
    public long getItemId(int id) {
        return id;
    }

    /**
     * ListView requires every value returned by getItemViewType to lie in 0..33. Only the types
     * handled in the first switch of getView get a layout.
     */
    public int getViewTypeCount() {
        return 34;
    }

    /**
     * The list recycles views per type, so a convertView handed to getView always came from a row
     * of the same type. This is what makes the holder casts in getView hold.
     */
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        // Inflation and findViewById run once per new view, and the holder is stored in the view's
        // tag so that recycled views skip both steps.
        if (convertView == null) {
            switch (type) {
                // section title
                case 0:
                    // Inflated with a null parent, so the layout params of the XML root are not
                    // resolved against the list.
                    convertView = inflater.inflate(R.layout.title_item, null);
                    convertView.setTag(new TitleViewHolder(convertView));
                    break;

                // person rows
                case 1:
                case 8:
                case 9:
                case 18:
                case 21:
                    convertView = inflater.inflate(com.belrebex.uban.R.layout.select_search_user_item, null);
                    convertView.setTag(new UserViewHolder(convertView));
                    break;

                // "more" rows
                case 3:
                case 4:
                case 5:
                case 14:
                case 16:
                case 19:
                case 22:
                case 31:
                    convertView = inflater.inflate(R.layout.more_item, null);
                    convertView.setTag(new MoreViewHolder(convertView));
                    break;

                // group
                case 7:
                    convertView = inflater.inflate(com.belrebex.uban.R.layout.group_search_item, null);
                    convertView.setTag(new GroupViewHolder(convertView));
                    break;

                // department
                case 15:
                    convertView = inflater.inflate(com.belrebex.uban.R.layout.select_department_item2, null);
                    convertView.setTag(new DeptViewHolder(convertView));
                    break;
            }
        }

        // Runs for new and recycled views alike. Each case resets every field it uses so that a
        // reused view shows nothing from its previous row.
        switch (type) {
            case 7:
                GroupViewHolder groupViewHolder = (GroupViewHolder) convertView.getTag();
                // The subtitle lists member names that contain the key, matched case-sensitively.
                // memberNames is preferred, and the GroupUser list is used only when memberNames
                // is null or empty. Example: key "Li" and memberNames ["Li Lei", "Wang", "Li Na"]
                // give "Li Lei、Li Na".
                GroupVo ti_old = data.get(position).tribItemVO;
                List<GroupUser> tl = ti_old.members;
                List<String> members = ti_old.memberNames;
                List<String> tempResult = new ArrayList<>();
                String subTitleConotent = "";
                if (members != null && members.size() > 0) {
                    for (String str : members) {
                        if (str.contains(key)) {
                            tempResult.add(str);
                        }
                    }
                    subTitleConotent = Joiner.on("、").join(tempResult);
                } else if (tl != null && tl.size() > 0) {
                    List<String> members2 = new ArrayList<>();
                    for (GroupUser tm : tl) {
                        if (tm.getUserName() != null && tm.getUserName().contains(key)) {
                            members2.add(tm.getUserName());
                        }
                    }
                    subTitleConotent = Joiner.on("、").join(members2);
                }
                AppCommonUtils.showHighlightText(groupViewHolder.titleTV, ti_old.name, key);
                // When nothing matches, subTitleTV is cleared so a recycled row shows no old text.
                if (!TextUtils.isEmpty(subTitleConotent)) {
                    AppCommonUtils.showHighlightText(groupViewHolder.subTitleTV, context.getString(R.string.include,
                            subTitleConotent), key);
                } else {
                    groupViewHolder.subTitleTV.setText("");
                }
                // Both avatar views have their visibility set on every bind, so a reused group row
                // always shows the group avatar and never the single one.
                groupViewHolder.avatarImg.setVisibility(View.GONE);
                groupViewHolder.groupAvatarImg.setVisibility(View.VISIBLE);
                groupViewHolder.groupAvatarImg.setAvatar(ti_old);
                break;
            case 0:
                TitleViewHolder titleViewHolder = (TitleViewHolder) convertView.getTag();
                titleViewHolder.title.setText(data.get(position).title);
                break;
            case 1:
            // Full user rows. Every piece of text is highlighted with the keyword list taken from
            // the key, and optional lines are hidden when they have no content.
            case 21:
                UserViewHolder userViewHolder = (UserViewHolder) convertView.getTag();
                UserVo userVo = data.get(position).userVo;
                List<String> keyWords = AppCommonUtils.getSearchKeys(key);
                // The organisation header appears only on the item flagged as first in its block,
                // and only if it has an orgName. Otherwise it is hidden so that a reused row drops
                // an old header.
                if (data.get(position).isFirstItem && !TextUtils.isEmpty(userVo.orgName)) {
                    userViewHolder.headTV.setVisibility(View.VISIBLE);
                    userViewHolder.headTV.setText(userVo.orgName);
                } else {
                    userViewHolder.headTV.setVisibility(View.GONE);
                }

                // In email selection the email is shown without highlighting. Otherwise the mobile
                // number is shown with the keywords highlighted.
                if (AppCommonUtils.isSelectEmail(mType)) {
                    if (!TextUtils.isEmpty(userVo.email)) {
                        userViewHolder.numberTV.setVisibility(View.VISIBLE);
                        userViewHolder.numberTV.setText(userVo.email);
                    } else {
                        userViewHolder.numberTV.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(userVo.mobile)) {
                        AppCommonUtils.setHighlightText(userViewHolder.numberTV, userVo.mobile, keyWords);
                        userViewHolder.numberTV.setVisibility(View.VISIBLE);
                    } else {
                        userViewHolder.numberTV.setVisibility(View.GONE);
                    }
                }

                userViewHolder.avatarImg.setAvatar(userVo.name, String.valueOf(userVo.uid));
                List<PinyinUnit> pinyinUnits = userVo.getNamePinyinUnits();
                String name = userVo.name;
                AppCommonUtils.setSelectEnable(userViewHolder.checkBox, userViewHolder.avatarImg, userViewHolder.nameTV,
                        userVo, mType, selectMeType);
                // For User search results the name is highlighted. The pinyin matches are used
                // first, and the raw keywords only when the pinyin match returns nothing, for
                // example when the key is typed in Latin letters against a name written in
                // characters. For other search types the name stays plain and the department name
                // carries the highlight.
                if (userVo.getSearchType() == IUserVo.SearchType.User) {
                    List<String> highLightStrings = PinyinSearchUtil.matchPinyinUnits(pinyinUnits, name, keyWords);
                    if (CollectionsUtil.isNotEmpty(highLightStrings)) {
                        AppCommonUtils.setHighlightText(userViewHolder.nameTV, userVo.name, highLightStrings);
                    } else {
                        AppCommonUtils.setHighlightText(userViewHolder.nameTV, userVo.name, keyWords);
                    }
                    userViewHolder.branchNameTV.setText(userVo.departName);

                } else {
                    userViewHolder.nameTV.setText(userVo.name);
                    AppCommonUtils.setHighlightText(userViewHolder.branchNameTV, userVo.departName, keyWords);
                }
                // Department visibility depends only on whether departName is empty, whichever
                // branch above set its text.
                if (TextUtils.isEmpty(userVo.departName)) {
                    userViewHolder.branchNameTV.setVisibility(View.GONE);
                } else {
                    userViewHolder.branchNameTV.setVisibility(View.VISIBLE);
                }
                AppCommonUtils.setCheckbox(userViewHolder.checkBox, userVo, selectedMap, defaultSelectedMap,
                        mode, mType);
                AppCommonUtils.setBadge(userViewHolder.imgBadge, userVo.orgId, String.valueOf(userVo.uid));
                AppCommonUtils.setUserStatusForList(userViewHolder.avatarImg, userViewHolder.tvStatus, userVo);

                // The title line starts hidden and is shown only if at least one keyword is a
                // substring of the title. The loop stops at the first hit, because the whole label
                // is then highlighted with all keywords at once.
                if (!TextUtils.isEmpty(userVo.title)) {
                    userViewHolder.titleTv.setVisibility(View.GONE);
                    for (String s : keyWords) {
                        if (userVo.title.contains(s)) {
                            userViewHolder.titleTv.setVisibility(View.VISIBLE);
                            AppCommonUtils.setHighlightText(userViewHolder.titleTv, "职务职级：" + userVo.title, keyWords);
                            break;
                        }
                    }
                } else {
                    userViewHolder.titleTv.setVisibility(View.GONE);
                }

                // customCode is parsed as a JSON array of objects with a "name" field. The
                // distinct tag names that contain any keyword are collected. Example:
                // [{"name":"Sales"},{"name":"Sales"},{"name":"Ops"}] with keyword "Sa" gives the
                // tag line label + "Sales".
                if (!TextUtils.isEmpty(userVo.customCode)) {
                    try {
                        JSONArray jsonArray = new JSONArray(userVo.customCode);
                        List<String> tagList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) (jsonArray.get(i));
                            String tagName = jsonObject.optString("name", "");
                            if(!TextUtils.isEmpty(tagName)) {
                                // This loop variable hides the field key inside the loop, so each
                                // comparison uses one keyword, not the raw search text.
                                for (String key : keyWords) {
                                    if (tagName.contains(key) && !tagList.contains(tagName)) {
                                        tagList.add(tagName);
                                    }
                                }
                            }
                        }
                        if (CollectionsUtil.isNotEmpty(tagList)) {
                            String tagNameStr = Joiner.on("、").join(tagList);
                            userViewHolder.tagTv.setVisibility(View.VISIBLE);
                            AppCommonUtils.setHighlightText(userViewHolder.tagTv, "标签：" + tagNameStr, keyWords);
                        } else {
                            userViewHolder.tagTv.setVisibility(View.GONE);
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    userViewHolder.tagTv.setVisibility(View.GONE);
                }

                break;
            // Rows from phone contacts. Name and number come from the Contacts object, while the
            // enable state and checkbox state come from the ViewItem's userVo. The match type
            // decides which of the two lines is highlighted, and any other match type keeps the
            // plain text set just above.
            case 8:
                UserViewHolder userViewHolder1 = (UserViewHolder) convertView.getTag();
                userViewHolder1.headTV.setVisibility(View.GONE);
                userViewHolder1.numberTV.setVisibility(View.GONE);
                Contacts mobileItemVO = data.get(position).mobileItemVO;
                userViewHolder1.nameTV.setText(mobileItemVO.getName());
                userViewHolder1.branchNameTV.setText(mobileItemVO.getPhoneNumber());
                userViewHolder1.avatarImg.setAvatar(mobileItemVO.getName(), null);
                AppCommonUtils.setSelectEnable(userViewHolder1.checkBox, userViewHolder1.avatarImg, userViewHolder1.nameTV,
                        data.get(position).userVo, mType, selectMeType);
                switch (mobileItemVO.getSearchType()) {
                    case Name:
                        AppCommonUtils.showHighlightText(userViewHolder1.nameTV, mobileItemVO.getName(), mobileItemVO.getMatchKeywords().toString());
                        userViewHolder1.branchNameTV.setText(mobileItemVO.getPhoneNumber());
                        break;
                    case Number:
                        userViewHolder1.nameTV.setText(mobileItemVO.getName());
                        AppCommonUtils.showHighlightText(userViewHolder1.branchNameTV, mobileItemVO.getPhoneNumber(), mobileItemVO.getMatchKeywords().toString());
                        break;
                }
                AppCommonUtils.setCheckbox(userViewHolder1.checkBox, data.get(position).userVo, selectedMap,
                        defaultSelectedMap, mode, mType);
                break;
            // The avatar is loaded from the head address URL. The subtitle shows the phone number
            // when isShowPhoneNum is true and the organisation otherwise. Both lines are
            // highlighted with the raw key, not with split keywords.
            case 9:
                UserViewHolder userViewHolder2 = (UserViewHolder) convertView.getTag();
                userViewHolder2.headTV.setVisibility(View.GONE);
                userViewHolder2.numberTV.setVisibility(View.GONE);
                SearchRolodexInfo searchRolodexInfo = data.get(position).searchRolodexInfo;
                userViewHolder2.avatarImg.setAvatarUrl(searchRolodexInfo.getName(), searchRolodexInfo.getRolodexInfo().getHeadAddress());
                AppCommonUtils.showHighlightText(userViewHolder2.nameTV, searchRolodexInfo.getName(), key);
                AppCommonUtils.setSelectEnable(userViewHolder2.checkBox, userViewHolder2.avatarImg, userViewHolder2.nameTV,
                        data.get(position).userVo, mType, selectMeType);
                if (searchRolodexInfo.isShowPhoneNum()) {
                    AppCommonUtils.showHighlightText(userViewHolder2.branchNameTV, searchRolodexInfo.getPhoneNum(), key);
                } else {
                    AppCommonUtils.showHighlightText(userViewHolder2.branchNameTV, searchRolodexInfo.getOrg(), key);
                }
                AppCommonUtils.setCheckbox(userViewHolder2.checkBox, data.get(position).userVo, selectedMap,
                        defaultSelectedMap, mode, mType);
                break;
            // A compact user row: the mobile number is plain in the subtitle, only the name is
            // highlighted with the raw key, and the header and number lines are hidden.
            case 18:
                UserViewHolder userViewHolder3 = (UserViewHolder) convertView.getTag();
                UserVo userVo3 = data.get(position).userVo;
                userViewHolder3.headTV.setVisibility(View.GONE);
                userViewHolder3.numberTV.setVisibility(View.GONE);
                userViewHolder3.branchNameTV.setText(userVo3.mobile);
                userViewHolder3.avatarImg.setAvatar(userVo3.name, String.valueOf(userVo3.uid));
                AppCommonUtils.setSelectEnable(userViewHolder3.checkBox, userViewHolder3.avatarImg, userViewHolder3.nameTV,
                        userVo3, mType, selectMeType);
                userViewHolder3.nameTV.setText(userVo3.name);
                AppCommonUtils.showHighlightText(userViewHolder3.nameTV, userVo3.name, key);
                AppCommonUtils.setCheckbox(userViewHolder3.checkBox, userVo3, selectedMap, defaultSelectedMap,
                        mode, mType);
                break;
            // "More" rows differ only in the category string placed into the search_more_category
            // format.
            case 14:
                MoreViewHolder moreViewHolder5 = (MoreViewHolder) convertView.getTag();
                moreViewHolder5.name.setText(context.getString(R.string.search_more_category,
                        context.getString(R.string.single_rolex)));
                break;
            case 22:
                MoreViewHolder moreViewHolder8 = (MoreViewHolder) convertView.getTag();
                moreViewHolder8.name.setText(context.getString(R.string.search_more_category,
                        context.getString(R.string.share_contacts)));
                break;
            case 3:
                MoreViewHolder moreViewHolder = (MoreViewHolder) convertView.getTag();
                moreViewHolder.name.setText(context.getString(R.string.search_more_category,
                        context.getString(R.string.my_trib)));
                break;
            case 31:
                MoreViewHolder moreViewHolder1 = (MoreViewHolder) convertView.getTag();
                // Views are recycled per type, so this visible alert view never appears on a
                // reused row of another "more" type.
                moreViewHolder1.name.setText("去服务器搜索更多人员");
                moreViewHolder1.fiAlert.setVisibility(View.VISIBLE);
                break;
            case 4:
                MoreViewHolder moreViewHolder2 = (MoreViewHolder) convertView.getTag();
                moreViewHolder2.name.setText(context.getString(R.string.search_more_category,
                        context.getString(R.string.mobile_list)));
                break;

            case 5:
                MoreViewHolder moreViewHolder4 = (MoreViewHolder) convertView.getTag();
                moreViewHolder4.name.setText(context.getString(R.string.search_more_category,
                        context.getString(R.string.contacts_tab)));
                break;
            case 16:
                MoreViewHolder moreViewHolder6 = (MoreViewHolder) convertView.getTag();
                moreViewHolder6.name.setText(context.getString(R.string.search_more_category,
                        context.getString(R.string.department)));
                break;
            case 19:
                MoreViewHolder moreViewHolder7 = (MoreViewHolder) convertView.getTag();
                moreViewHolder7.name.setText(context.getString(R.string.search_more_category,
                        context.getString(R.string.my_friends)));
                break;

            // Department rows: organisation header on the first item only, checkbox and next arrow
            // states from branchSet and mode, and the name highlighted with the key.
            case 15:
                DeptViewHolder deptViewHolder = (DeptViewHolder) convertView.getTag();
                final BranchVo branchVo = data.get(position).branchVo;
                if (data.get(position).isFirstItem) {
                    deptViewHolder.orgNameTV.setVisibility(View.VISIBLE);
                    deptViewHolder.orgNameTV.setText(branchVo.orgName);
                } else {
                    deptViewHolder.orgNameTV.setVisibility(View.GONE);
                }
                AppCommonUtils.setBranchCheckbox(deptViewHolder.checkBox, branchSet, branchVo, mode);

                AppCommonUtils.setBranchNext(deptViewHolder.next, branchSet, branchVo);
                AppCommonUtils.showHighlightText(deptViewHolder.nameTV, branchVo.name, key);

                // A new listener is set on every bind and replaces the old one, so a reused view
                // always reports the branch of its current row.
                deptViewHolder.next.setTag(branchVo);

                deptViewHolder.next.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        BranchVo tag = (BranchVo) v.getTag();
                        // A next click is dropped when checkBranchClick returns true or when the
                        // branch is already in branchSet. Otherwise the callback receives an event
                        // whose branchVo field carries this branch.
                        if (AppCommonUtils.checkBranchClick(branchSet, tag)) {
                            return;
                        } else if (branchSet.contains(tag.getTag())) {
                            return;
                        }
                        EventSelectPerson eventSelectPerson = new EventSelectPerson();
                        eventSelectPerson.branchVo = branchVo;
                        if (callback != null) {
                            callback.onCallback(eventSelectPerson);
                        }
                    }
                });

                deptViewHolder.checkBox.setTag(branchVo);
                deptViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // single-select mode ignores department checkbox clicks
                        if (mode == 1) {
                            return;
                        } else {
                            BranchVo branchVo = (BranchVo) v.getTag();
                            if (AppCommonUtils.checkBranchClick(branchSet, branchVo)) {
                                return;
                            } else {
                                EventSelectPerson eventSelectPerson = new EventSelectPerson();
                                eventSelectPerson.selectBranch = branchVo;
                                // The event asks for a toggle. A tag that is already in branchSet
                                // gives isAdd false, which is a removal request. The callback
                                // owner must update branchSet and rebind for the checkbox to
                                // change.
                                eventSelectPerson.isAdd = !branchSet.contains(branchVo.getTag());
                                if (callback != null) {
                                    callback.onCallback(eventSelectPerson);
                                }
                            }
                        }
                    }
                });

                break;
        }
        return convertView;
    }

    class TitleViewHolder {
        TextView title;

        TitleViewHolder(View view) {
            title = view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Shared by types 1, 8, 9, 18 and 21. Only types 1 and 21 set titleTv and tagTv, which is safe
     * because views are recycled per type.
     */
    class UserViewHolder {
        TextView nameTV;
        TextView headTV;
        TextView numberTV;
        TextView branchNameTV;
        AvatarImageView avatarImg;
        CheckBox checkBox;
        TextView tvStatus;
        ImageView imgBadge;
        TextView titleTv;
        TextView tagTv;

        UserViewHolder(View view) {
            checkBox = view.findViewById(R.id.check_box);
            nameTV = view.findViewById(R.id.tv_title);
            headTV = view.findViewById(R.id.tv_head_title);
            numberTV = view.findViewById(com.belrebex.uban.R.id.tv_number);
            branchNameTV = view.findViewById(R.id.tv_sub_title);
            avatarImg = view.findViewById(R.id.img_avatar);
            tvStatus = view.findViewById(com.belrebex.uban.R.id.tv_status);
            imgBadge = view.findViewById(R.id.img_badge);
            titleTv = view.findViewById(com.belrebex.mail.R.id.title_tv);
            tagTv = view.findViewById(com.belrebex.uban.R.id.tag_tv);
        }
    }

    class MoreViewHolder {
        TextView name;
        View fiAlert;

        MoreViewHolder(View view) {
            name = view.findViewById(R.id.name);
            fiAlert = view.findViewById(R.id.fi_alert);
        }
    }

    class GroupViewHolder {
        GroupAvatarItemView groupAvatarImg;
        TextView timeTV;
        TextView titleTV;
        TextView subTitleTV;
        AvatarImageView avatarImg;

        GroupViewHolder(View view) {
            titleTV = view.findViewById(R.id.tv_title);
            subTitleTV = view.findViewById(R.id.tv_sub_title);
            timeTV = view.findViewById(com.belrebex.uban.R.id.send_time);
            groupAvatarImg = view.findViewById(com.belrebex.uban.R.id.img_group_avatar);
            avatarImg = view.findViewById(com.belrebex.uban.R.id.img_single_avatar);
        }
    }

    /**
     * Used only for type 15. next is the view that receives the next-click listener, and checkBox
     * receives the selection-toggle listener.
     */
    class DeptViewHolder {
        TextView orgNameTV;
        CheckBox checkBox;
        TextView nameTV;
        View next;

        DeptViewHolder(View view) {
            orgNameTV = view.findViewById(R.id.tv_head_title);
            nameTV = view.findViewById(R.id.department_tv);
            checkBox = view.findViewById(R.id.check_box);
            next = view.findViewById(com.belrebex.uban.R.id.department_next);
        }
    }

    /**
     * Only replaces the key. Visible rows keep their old highlighting until the list binds them
     * again, and the key must not be null if group rows are shown.
     */
    public void setKey(String key) {
        this.key = key;
    }

}
