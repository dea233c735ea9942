/*
 * Backs the global search result list: each ViewItem carries an integer type that picks both the
 * row layout with its holder and the binding code. The types cover section titles, "more" links,
 * people, groups, chat records, phone contacts, friends, rolodex cards, departments, apps, news
 * and to-do entries. getView works in two passes: it inflates a layout and tags it with a holder
 * for a fresh row, then switches on the same type to fill that holder, so both switches must agree
 * on which holder each type uses. The search key set through setData drives all highlighting, and
 * invite states, fetched from the friend manager whenever the list is set or extended, drive the
 * invite button. Calling a person goes through a bottom dialog: the phone icon click copies the
 * row's details into adapter fields and shows the dialog, and callPhone later reads those fields
 * to place the call.
 */
package com.belrebex.qoffice.biz.search;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.generator.Department;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.hwm.R;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.search.NewsSearchVO;
import com.belrebex.protocol.search.TodoSearchContent;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.MessageVO;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.FriendManager;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.rolodex.bean.SearchRolodexInfo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Several click handlers cast the Activity passed in to SearchActivity without checking, so those
 * handlers assume the host is a SearchActivity; only the app-root row checks with instanceof
 * first.
 */
public class GlobalSearchAdapter extends BaseAdapter {
    /**
     * These m fields are a snapshot of the person row whose phone icon was clicked last. The
     * UserVo overload of setImageMobile writes them and callPhone reads them, so they keep their
     * previous values until such a click happens.
     */
    String mNumber;
    String mName;
    String mUid;
    boolean mHidePhone;
    int mType;
    UserVo mUserVo;
    FontIcon mView;

    private LayoutInflater inflater;
    /**
     * Held by reference exactly as passed to the constructor or setData, not copied; getCount
     * reports zero for null.
     */
    private List<ViewItem> data;
    /**
     * Source of PhoneContactState lookups for contact-match items, taken once from ServiceManager
     * at construction.
     */
    private FriendManager manager;
    /**
     * When true, person rows show the edit marker instead of the call and chat buttons, and the
     * rest of the person binding is skipped.
     */
    private boolean isFromManager;
    private MoreAction moreAction;
    /**
     * Rebuilt by initBottomDialog on every person-row bind, so callPhone and the phone-icon
     * listener use whichever instance was built last.
     */
    private Dialog bottomDialog;
    private Activity context;
    /**
     * Label inside the bottom dialog. It is replaced together with bottomDialog and rewritten with
     * the number just before the dialog is shown.
     */
    TextView      callPhoneTv;
    /**
     * Current search text, replaced by setData and used for every highlight and substring check
     * below.
     */
    private String key                  = "";
    /**
     * Invite state per contact uid. setListData and addData replace the whole map; neither edits
     * it in place.
     */
    private Map<String, PhoneContactState> phoneContactStateMap = new HashMap<>();

    /**
     * Callback to the hosting screen; onBtnStatusClick is fired by the invite button of
     * contact-match rows, with the state captured when the row was bound.
     */
    public interface MoreAction {

        void onBtnStatusClick(ContactsMatchedVo contactsMatchedVo, PhoneContactState state, int type);

        void onAppClick(FunctionDetail appInfoVo);
    }


    /**
     * The Activity is kept for inflation, resources, dialogs and launching other screens.
     */
    public GlobalSearchAdapter(Activity context, List<ViewItem> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.manager = ServiceManager.getInstance().getFriendManager();
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed the largest type handled in getView, which is 33. ListView keeps a separate
        // recycling pool per type, so a recycled view comes back carrying the holder class that
        // its type created.
        return 34;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= data.size()) {
            return null;
        }

        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not follow its item across setData or addData.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // -1 is the value AdapterView treats as the ignore type, so an out-of-range position is
        // never handed a recycled view.
        if (position < 0 || position >= data.size()) {
            return -1;
        }

        return data.get(position).type;
    }


    private void addUserClickCount(int type, String userId, String name) {
        // Only plain person rows (type 1) and friend rows (type 18) count toward frequent
        // contacts; any other type passed in by the call helpers is ignored.
        if (type == 1 || type == 18) {
            ServiceManager.getInstance().getFrequentContactsManager().addForClick(userId, name);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Kept final because the click listeners created below capture it to choose analytics
        // events and frequent-contact counting.
        final int type = getItemViewType(position);
        // Only a fresh row is inflated here. A recycled convertView already carries the holder its
        // type created, which the second switch casts back from the tag.
        if (convertView == null) {
            switch (type) {
                case 0:
                    view = inflater.inflate(R.layout.search_title_item, null);
                    TitleViewHolder headViewHolder = new TitleViewHolder(view);
                    view.setTag(headViewHolder);
                    break;
                case 1:
                case 21:
                    // Types 1 and 21 share the person layout; later they differ only in analytics
                    // events, status display and frequent-contact counting.
                    view = inflater.inflate(com.belrebex.uban.R.layout.simple_list_item_1, null);
                    UserViewHolder userViewHolder = new UserViewHolder(view);
                    view.setTag(userViewHolder);
                    break;

                case 2:
                case 3:
                case 4:
                case 5:
                case 12:
                case 13:
                case 14:
                case 16:
                case 19:
                case 22:
                case 25:
                case 26:
                case 28:
                case 30:
                case 31:
                    // All "more" link types share one layout; the bind switch below only changes
                    // the label, plus the alert icon for type 31.
                    view = inflater.inflate(R.layout.more_item, null);
                    MoreViewHolder moreViewHolder = new MoreViewHolder(view);
                    view.setTag(moreViewHolder);
                    break;

                case 6:
                    view = inflater.inflate(R.layout.service_phone_item, null);
                    PhoneViewHolder phoneViewHolder = new PhoneViewHolder(view);
                    view.setTag(phoneViewHolder);
                    break;

                case 7:
                case 10:
                case 11:
                    view = inflater.inflate(com.belrebex.uban.R.layout.group_search_item, null);
                    GroupViewHolder groupViewHolder = new GroupViewHolder(view);
                    view.setTag(groupViewHolder);
                    break;
                case 8:
                case 18:
                case 20:

                    // Phone contact, friend and contact-match rows share this layout. The invite
                    // status button starts hidden, and only type 20 shows it while binding.
                    view = inflater.inflate(com.belrebex.uban.R.layout.simple_list_item_3, null);
                    MobileViewHolder mobileViewHolder = new MobileViewHolder(view);
                    view.setTag(mobileViewHolder);
                    mobileViewHolder.status.setVisibility(View.GONE);
                    break;
                case 9:
                    view = inflater.inflate(com.belrebex.uban.R.layout.search_list_item_rolodex, null);
                    RolodexViewHolder rolodexViewHolder = new RolodexViewHolder(view);
                    view.setTag(rolodexViewHolder);
                    break;
                case 15:
                    view = inflater.inflate(R.layout.dept_search_item, null);
                    DeptViewHolder deptViewHolder = new DeptViewHolder(view);
                    view.setTag(deptViewHolder);
                    break;
                case 23:
                case 27:
                    view = inflater.inflate(com.belrebex.uban.R.layout.simple_list_item_for_app, null);
                    AppViewHolder appViewHolder = new AppViewHolder(view);
                    view.setTag(appViewHolder);
                    break;
                case 29:
                    view = inflater.inflate(com.belrebex.uban.R.layout.simple_list_item_for_smallapp, null);
                    AppViewHolder smallAppViewHolder = new AppViewHolder(view);
                    view.setTag(smallAppViewHolder);
                    break;
                case 24:
                    view = inflater.inflate(com.belrebex.uban.R.layout.simple_list_item_for_app_root, null);
                    AppRootViewHolder appRootViewHolder = new AppRootViewHolder(view);
                    view.setTag(appRootViewHolder);
                    break;
                case 32:
                    // The news layout is fixed when the row is first inflated. News type 1 uses
                    // the file layout and type 3 the video layout. Other types use the multi-image
                    // layout when extra images exist, otherwise the left-image layout.
                    NewsSearchVO newsSearchVO = data.get(position).newsSearchVO;

                    if (newsSearchVO != null) {
                        if (newsSearchVO.getBaasNewsType() == 1) {
                            view = inflater.inflate(com.belrebex.uban.R.layout.layout_portal_news_left_file_item, null);
                        } else if (newsSearchVO.getBaasNewsType() == 3) {
                            view = inflater.inflate(com.belrebex.uban.R.layout.layout_portal_news_video_item, null);
                        } else {
                            if (!CollectionsUtil.isEmpty(newsSearchVO.getMoreImg())) {
                                view = inflater.inflate(com.belrebex.uban.R.layout.layout_portal_news_multi_images_item, null);
                            } else {
                                view = inflater.inflate(com.belrebex.uban.R.layout.layout_portal_news_left_image_item, null);
                            }
                        }
                    } else {
                        //空置一个默认view
                        view = inflater.inflate(com.belrebex.uban.R.layout.layout_portal_news_left_file_item, null);
                    }
                    // News rows use the generic ViewHolder, which looks children up by id, because
                    // the four news layouts do not share the same set of children.
                    view.setTag(new ViewHolder(context, view));
                    break;
                case 33:
                    view = inflater.inflate(com.belrebex.uban.R.layout.layout_portal_todo_item, null);
                    TodoViewHolder viewHolder = new TodoViewHolder(view);
                    view.setTag(viewHolder);
                    break;
                default:
                    // Unknown types get an empty View with no tag; the default branch of the bind
                    // switch leaves it untouched.
                    view = new View(context);
                    break;
            }
        } else {
            view = convertView;
        }

        // Second pass: fill the holder from the row's data. Each case reads a different field of
        // ViewItem, so an item must carry the field that matches its type.
        switch (type) {
            case 0:
                TitleViewHolder headViewHolder = (TitleViewHolder) view.getTag();
                // For the address-book section the title text is hidden but still set, so the
                // header row keeps its place in the list.
                if (data.get(position).title.equals(context.getResources().getString(com.belrebex.uban.R.string.contacts_address_book))) headViewHolder.title.setVisibility(View.GONE);
                else headViewHolder.title.setVisibility(View.VISIBLE);
                headViewHolder.title.setText(data.get(position).title);
                break;
            case 1:
            case 21:
                // Rebuilds the call dialog on each person bind, so bottomDialog and callPhoneTv
                // exist before the phone-icon listener set below can run.
                initBottomDialog();
                UserViewHolder userViewHolder = (UserViewHolder) view.getTag();
                final UserVo userItemVO = data.get(position).userVo;

                // A person row without a UserVo stops binding here, after the dialog has already
                // been rebuilt.
                if (userItemVO == null) {
                    break;
                }
                final String uid = String.valueOf(userItemVO.uid);
                // Whether this viewer may see the user's mobile number. It selects masking in
                // getDisplayNum and greys out the phone icon.
                boolean isShowPhone = AccountManager.getInstance().isShowPhone(userItemVO.orgId, uid);
                // Only rows flagged isFirstItem show the organisation header, and only when
                // orgName is non-empty.
                if (data.get(position).isFirstItem) {

                    if (!TextUtils.isEmpty(userItemVO.orgName)) {
                        userViewHolder.orgNameTV.setVisibility(View.VISIBLE);
                        userViewHolder.orgNameTV.setText(userItemVO.orgName);
                    } else {
                        userViewHolder.orgNameTV.setVisibility(View.GONE);
                    }
                } else {
                    userViewHolder.orgNameTV.setVisibility(View.GONE);
                }

                // Users of type 2 get no chat shortcut. For everyone else the shortcut saves the
                // search entry, counts the click, logs an event and opens a single chat.
                if (userItemVO.type == 2) {
                    userViewHolder.imgChat.setVisibility(View.GONE);
                } else {
                    userViewHolder.imgChat.setVisibility(View.VISIBLE);
                    userViewHolder.imgChat.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            ((SearchActivity) context).saveSearchUser(userItemVO);
                            addUserClickCount(type, uid, userItemVO.name);
                            // Type 1 and type 21 log different analytics events for the same chat
                            // action.
                            if (type == 1) {
                                DataClick.onEvent(EventConstant.search_resultlist_personnel_caiyun_mess_click);
                            } else {
                                DataClick.onEvent(EventConstant.search_resultlist_personnel_share_mess_click);
                            }
                            ChatDetailActivity.startActivity(context, uid, userItemVO.name, 1, false);
                        }
                    });
                }
                userViewHolder.avatarImg.setAvatar(userItemVO.name, uid);
                /*进行匹配*/
                List<PinyinUnit> pinyinUnits = userItemVO.getNamePinyinUnits();
                String strName = userItemVO.name;
                // The raw key is split into search keys by AppCommonUtils, and all highlighting in
                // the User branch uses that list.
                List<String> searchKeys = AppCommonUtils.getSearchKeys(key);
                String number;
                // User-type results are matched again here to find which field explains the hit:
                // name first, then a phone field, then the custom fields.
                if (userItemVO.getSearchType() == IUserVo.SearchType.User) {
                    // On a name match, including a pinyin match, the matched fragments rather than
                    // the raw keys are highlighted, and the number line shows the usual preferred
                    // number.
                    List<String> matchKeywords = PinyinSearchUtil.matchPinyinUnits(pinyinUnits, strName, searchKeys);
                    if (CollectionsUtil.isNotEmpty(matchKeywords)) {
                        AppCommonUtils.setHighlightText(userViewHolder.nameTV, userItemVO.name, matchKeywords);
                        number = getDisplayNum(userItemVO, isShowPhone);
                        userViewHolder.numberTV.setText(number);
                    } else {
                        // No name match, so the hit should lie in a number: this overload returns
                        // the first field containing a key, or an empty string.
                        number = getDisplayNum(userItemVO, searchKeys);
                        // A matched mobile is masked when the viewer may not see it; any other
                        // matched field is shown as it is.
                        if (!isShowPhone && number.equals(userItemVO.mobile)) {
                            number = CommandUtils.hideMobile(number);
                        }
                        if (!TextUtils.isEmpty(number)) {
                            AppCommonUtils.setHighlightText(userViewHolder.numberTV, number, searchKeys);
                        } else {//关键字在自定义字段,只显示联系方式自定义字段
                            // Nothing matched in the number fields either, so the hit is looked
                            // for in customField. The line first shows the preferred number and is
                            // then overwritten by any digits-only custom value that contains the
                            // key.
                            number = getDisplayNum(userItemVO, isShowPhone);
                            userViewHolder.numberTV.setText(number);
                            if (!TextUtils.isEmpty(userItemVO.customField)) {
                                // customField is parsed as a JSON object of string pairs in
                                // insertion order; a parse failure is swallowed and leaves the
                                // preferred number showing.
                                try {
                                    Gson gson = new Gson();
                                    LinkedHashMap<String, String> customMap = gson.fromJson(userItemVO.customField, new TypeToken<LinkedHashMap<String, String>>() {
                                    }.getType());
                                    if (customMap != null && customMap.size() > 0) {
                                        Set<Map.Entry<String, String>> set = customMap.entrySet();
                                        for (Map.Entry<String, String> map : set) {
                                            // Only non-empty, digits-only values that contain the
                                            // raw key qualify. With several such values, the last
                                            // one iterated ends up in numberTV.
                                            if (!TextUtils.isEmpty(map.getValue()) && TextUtils.isDigitsOnly(map.getValue()) && map.getValue().contains(key)) {
                                                AppCommonUtils.setHighlightText(userViewHolder.numberTV, map.getValue(), searchKeys);
                                            }
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                        // The name is still highlighted with the split keys, so any key that
                        // appears literally in the name is marked.
                        AppCommonUtils.setHighlightText(userViewHolder.nameTV, userItemVO.name, searchKeys);
                    }
                    // In the User branch the department line is highlighted with the split key
                    // list.
                    AppCommonUtils.setHighlightText(userViewHolder.branchNameTV, userItemVO.departName, searchKeys);

                } else {
                    // Other search types show name and preferred number plainly, and highlight
                    // only the department, using the unsplit key.
                    userViewHolder.nameTV.setText(userItemVO.name);
                    number = getDisplayNum(userItemVO, isShowPhone);
                    userViewHolder.numberTV.setText(number);
                    AppCommonUtils.showHighlightText(userViewHolder.branchNameTV, userItemVO.departName, key);
                }

                // The department line collapses when there is no department name.
                if (TextUtils.isEmpty(userItemVO.departName)) {
                    userViewHolder.branchNameTV.setVisibility(View.GONE);
                } else {
                    userViewHolder.branchNameTV.setVisibility(View.VISIBLE);
                }
                AppCommonUtils.setBadge(userViewHolder.imgBadge, userItemVO.orgId, uid);

                // Type 21 rows skip the online status indicator.
                if (type != 21) {
                    AppCommonUtils.setUserStatusForList(userViewHolder.avatarImg, userViewHolder.tvStatus, userItemVO);
                }

                // In manager mode the buttons give way to the edit marker, and the phone, title
                // and tag binding below is skipped.
                if (isFromManager) {
                    userViewHolder.btnLayout.setVisibility(View.GONE);
                    userViewHolder.editTv.setVisibility(View.VISIBLE);
                } else {
                    userViewHolder.btnLayout.setVisibility(View.VISIBLE);
                    userViewHolder.editTv.setVisibility(View.GONE);

                    // The icon is greyed and gets no listener when the phone is hidden; otherwise
                    // a click opens the bottom call dialog with this row's details. The number
                    // passed is the one this branch settled on, not a custom value that numberTV
                    // may show.
                    setImageMobile(userItemVO, type, userViewHolder.imgMobile, number, userItemVO.name, uid, !isShowPhone);

                    String currentUid = AccountManager.getInstance().getUserId();
                    // Buttons are hidden on the viewer's own row.
                    if (uid.equals(currentUid)) {
                        userViewHolder.btnLayout.setVisibility(View.GONE);
                    } else {
                        userViewHolder.btnLayout.setVisibility(View.VISIBLE);
                    }

                    // The job title line appears only when one of the split search keys is a
                    // substring of the title; the prefixed title is then highlighted.
                    if (!TextUtils.isEmpty(userItemVO.title)) {
                        userViewHolder.titleTv.setVisibility(View.GONE);
                        // This loop variable shadows the key field and iterates the split search
                        // keys.
                        for (String key : searchKeys) {
                            if (userItemVO.title.contains(key)) {
                                userViewHolder.titleTv.setVisibility(View.VISIBLE);
                                AppCommonUtils.setHighlightText(userViewHolder.titleTv, "职务职级：" + userItemVO.title, searchKeys);
                                break;
                            }
                        }
                    } else {
                        userViewHolder.titleTv.setVisibility(View.GONE);
                    }

                    // customCode is a JSON array of objects whose "name" values are tags. Tags
                    // containing any key are collected once each, joined with '、' and shown.
                    // Example: names Sales, Sales Lead and HR with key Sales give "Sales、Sales
                    // Lead".
                    if (!TextUtils.isEmpty(userItemVO.customCode)) {
                        try {
                            List<String> tags = new ArrayList<>();
                            JSONArray customCodes = new JSONArray(userItemVO.customCode);
                            for (int i = 0; i < customCodes.length(); i++) {
                                JSONObject object = (JSONObject) customCodes.get(i);
                                String namesKey = object.optString("name", "");
                                if (TextUtils.isEmpty(namesKey))
                                    continue;
                                for (String key : searchKeys) {
                                    // The tags.contains check keeps a tag from being added twice
                                    // when it matches more than one key.
                                    if (namesKey.contains(key) && !tags.contains(namesKey)) {
                                        tags.add(namesKey);
                                    }
                                }
                            }
                            if (CollectionsUtil.isNotEmpty(tags)) {
                                String value = Joiner.on("、").join(tags);
                                userViewHolder.tagTv.setVisibility(View.VISIBLE);
                                AppCommonUtils.setHighlightText(userViewHolder.tagTv, "标签：" + value, searchKeys);
                            } else {
                                userViewHolder.tagTv.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        userViewHolder.tagTv.setVisibility(View.GONE);
                    }
                }
                break;

            case 2:
                TextView moreTV = ((MoreViewHolder) view.getTag()).name;
                // Each "more" row formats search_more_category with its own section name.
                moreTV.setText(context.getString(R.string.search_more_category, context.getString(R.string.public_service_phone)));
                break;
            case 3:
                TextView moreTV2 = ((MoreViewHolder) view.getTag()).name;
                moreTV2.setText(context.getString(R.string.search_more_category, context.getString(R.string.my_trib)));
                break;
            case 4:
                TextView moreTV3 = ((MoreViewHolder) view.getTag()).name;
                moreTV3.setText(context.getString(R.string.search_more_category, context.getString(R.string.mobile_list)));
                break;
            case 5:
                TextView moreTV4 = ((MoreViewHolder) view.getTag()).name;
                moreTV4.setText(context.getString(R.string.search_more_category, context.getString(R.string.contact_search_tab)));
                break;

            case 12:
                TextView moreTV6 = ((MoreViewHolder) view.getTag()).name;
                moreTV6.setText(context.getString(R.string.search_more_category, context.getString(R.string.single_chat_record)));
                break;

            case 13:
                TextView moreTV7 = ((MoreViewHolder) view.getTag()).name;
                moreTV7.setText(context.getString(R.string.search_more_category, context.getString(R.string.group_chat_record)));
                break;

            case 14:
                TextView moreTV8 = ((MoreViewHolder) view.getTag()).name;
                moreTV8.setText(context.getString(R.string.search_more_category, context.getString(R.string.single_rolex)));
                break;

            case 31:
                TextView moreTV9 = ((MoreViewHolder) view.getTag()).name;
                // Type 31 uses fixed text and also reveals the alert icon in the more layout.
                moreTV9.setText("去服务器搜索更多人员");
                ((MoreViewHolder) view.getTag()).fiAlert.setVisibility(View.VISIBLE);
                break;
            case 6:
                PhoneViewHolder phoneViewHolder = (PhoneViewHolder) view.getTag();
                // Public service number rows dial directly from the phone icon, with no masking.
                // Type 6 is not counted as a frequent contact.
                final ServiceVO publicItemVO = data.get(position).publicItemVO;
                phoneViewHolder.subTitleTV.setText(publicItemVO.phone);
                AppCommonUtils.showHighlightText(phoneViewHolder.titleTV, publicItemVO.subService, key);
                setImageMobile(type, phoneViewHolder.imgMobile, publicItemVO.phone, publicItemVO.subService, "", false);
                break;

            case 7:
                GroupViewHolder groupViewHolder = (GroupViewHolder) view.getTag();
                ViewItem item = data.get(position);
                final GroupVo tribItemVO = item.tribItemVO;
                // Matching member names come from the precomputed memberNames list, capped at 20
                // entries. Only when that list is null or empty are the GroupUser names scanned,
                // and that scan has no cap.
                List<GroupUser> members = tribItemVO.members;
                List<String> memberNames = tribItemVO.memberNames;
                List<String> members2 = new ArrayList<>();
                String includes = "";
                if (memberNames != null && memberNames.size() > 0) {
                    for (String member : memberNames) {
                        if (!TextUtils.isEmpty(member) && member.contains(key)) {
                            members2.add(member);
                        }
                        // Checked after each add, so at most 20 names are collected; for example,
                        // 30 matching names yield the first 20.
                        if (members2.size() >= 20) {
                            break;
                        }
                    }
                    includes = Joiner.on("、").join(members2);
                } else if (members != null && members.size() > 0) {
                    List<String> tmp = new ArrayList<>();
                    for (GroupUser member : members) {
                        if (member.getUserName() != null && member.getUserName().contains(key)) {
                            tmp.add(member.getUserName());
                        }
                    }
                    includes = Joiner.on("、").join(tmp);
                }

                // The member count is appended in parentheses to the group name and highlighted
                // with it, for example "Team(12)".
                String memberCount = "(" + tribItemVO.memberCount + ")";

                AppCommonUtils.showHighlightText(groupViewHolder.titleTV, tribItemVO.name + memberCount, key);
                // The includes subtitle is written only when some member name matched.
                if (!TextUtils.isEmpty(includes)) {
                    AppCommonUtils.showHighlightText(groupViewHolder.subTitleTV, context.getString(R.string.include, includes), key);
                }
                // Group rows show the composite group avatar and hide the single-person avatar of
                // the shared layout.
                groupViewHolder.avatarImg.setVisibility(View.GONE);
                groupViewHolder.groupAvatarImg.setVisibility(View.VISIBLE);
                groupViewHolder.groupAvatarImg.setAvatar(tribItemVO);
                break;

            case 10:
            case 11:
                GroupViewHolder chatViewHolder = (GroupViewHolder) view.getTag();
                ViewItem chatItem = data.get(position);
                MessageVO messageVO = chatItem.messageVO;
                String cid = messageVO.cid;
                String chatName = messageVO.name;
                String lastMessage = messageVO.lastMessage;
                int messageType = messageVO.messageType;
                int count = messageVO.count;
                // Type 10 is a single chat: it shows the person avatar and, as subtitle, either
                // the record count when more than one message matched or the one matched message,
                // highlighted.
                if (chatItem.type == 10) {
                    chatViewHolder.groupAvatarImg.setVisibility(View.GONE);
                    chatViewHolder.avatarImg.setVisibility(View.VISIBLE);
                    chatViewHolder.titleTV.setText(chatName);
                    chatViewHolder.avatarImg.setAvatar(chatName, cid);
                    if (count > 1) {
                        chatViewHolder.subTitleTV.setText(context.getString(R.string.n_chat_record, count));
                    } else {
                        AppCommonUtils.showHighlightText(chatViewHolder.subTitleTV, lastMessage, key);
                    }
                } else if (chatItem.type == 11) {
                    // Type 11 is a group chat; the member count is appended only when members are
                    // listed and the count is positive.
                    if (!CollectionsUtil.isEmpty(messageVO.members) && messageVO.memberCount > 0) {
                        chatViewHolder.titleTV.setText(chatName + "(" + messageVO.memberCount + ")");
                    } else {
                        chatViewHolder.titleTV.setText(chatName);
                    }
                    if (count > 1) {
                        chatViewHolder.subTitleTV.setText(context.getString(R.string.n_chat_record, count));
                    } else {
                        AppCommonUtils.showHighlightText(chatViewHolder.subTitleTV, lastMessage, key);
                    }
                    chatViewHolder.groupAvatarImg.setVisibility(View.VISIBLE);
                    chatViewHolder.avatarImg.setVisibility(View.GONE);
                    // The group avatar is loaded by numeric id, so cid must parse as a long here
                    // or parseLong throws.
                    chatViewHolder.groupAvatarImg.setAvatar(Long.parseLong(cid));
                }
                break;

            case 8:
                MobileViewHolder mobileViewHolder = (MobileViewHolder) view.getTag();
                final Contacts mobileItemVO = data.get(position).mobileItemVO;
                mobileViewHolder.titleTV.setText(mobileItemVO.getName());
                mobileViewHolder.subTitleTV.setText(mobileItemVO.getPhoneNumber());
                mobileViewHolder.avatarImg.setAvatar(mobileItemVO.getName(), null);
                // Contacts rows highlight either name or number, whichever matched, using the
                // item's own match keywords rather than the adapter key.
                switch (mobileItemVO.getSearchType()) {
                    case Name:
                        AppCommonUtils.showHighlightText(mobileViewHolder.titleTV, mobileItemVO.getName(), mobileItemVO.getMatchKeywords().toString());
                        mobileViewHolder.subTitleTV.setText(mobileItemVO.getPhoneNumber());
                        break;
                    case Number:
                        mobileViewHolder.titleTV.setText(mobileItemVO.getName());
                        AppCommonUtils.showHighlightText(mobileViewHolder.subTitleTV, mobileItemVO.getPhoneNumber(), mobileItemVO.getMatchKeywords().toString());
                        break;
                    default:
                        break;
                }
                // The Contacts overload saves the contact as a search entry before dialling.
                setImageMobile(mobileItemVO, type, mobileViewHolder.imgMobile, mobileItemVO.getPhoneNumber(), mobileItemVO.getName(), "", false);
                break;
            case 9:
                RolodexViewHolder rolodexViewHolder = (RolodexViewHolder) view.getTag();
                SearchRolodexInfo searchRolodexInfo = data.get(position).searchRolodexInfo;

                rolodexViewHolder.avatarImg.setAvatarUrl(searchRolodexInfo.getName(), searchRolodexInfo.getRolodexInfo().getHeadAddress());
                AppCommonUtils.showHighlightText(rolodexViewHolder.name, searchRolodexInfo.getName(), key);
                AppCommonUtils.showHighlightText(rolodexViewHolder.org, searchRolodexInfo.getOrg(), key);
                // Rolodex rows show the phone when the card allows it and the job otherwise, but
                // the phone icon always dials getPhoneNum.
                if (searchRolodexInfo.isShowPhoneNum()) {
                    AppCommonUtils.showHighlightText(rolodexViewHolder.phoneOrjob, searchRolodexInfo.getPhoneNum(), key);
                } else {
                    AppCommonUtils.showHighlightText(rolodexViewHolder.phoneOrjob, searchRolodexInfo.getJob(), key);
                }

                setImageMobile(type, rolodexViewHolder.imgMobile, searchRolodexInfo.getPhoneNum(), searchRolodexInfo.getName(), "", false);
                break;
            case 18:
                MobileViewHolder friendViewHolder = (MobileViewHolder) view.getTag();
                final FriendVo friend = data.get(position).friend;
                friendViewHolder.titleTV.setText(friend.getName());
                friendViewHolder.subTitleTV.setText(friend.getMobile());
                friendViewHolder.avatarImg.setAvatar(friend.getName(), null);
                switch (friend.getSearchType()) {
                    case Name:
                        AppCommonUtils.showHighlightText(friendViewHolder.titleTV, friend.getName(), friend.getMatchKeywords().toString());
                        friendViewHolder.subTitleTV.setText(friend.getMobile());
                        break;
                    case Number:
                        friendViewHolder.titleTV.setText(friend.getName());
                        AppCommonUtils.showHighlightText(friendViewHolder.subTitleTV, friend.getMobile(), friend.getMatchKeywords().toString());
                        break;
                    default:
                        break;
                }
                // Friend rows mirror phone-contact rows; passing the friend's uid with type 18
                // makes the call count as a frequent contact.
                setImageMobile(type, friendViewHolder.imgMobile, friend.getMobile(), friend.getName(), friend.getUid(), false);
                break;
            case 19:
                TextView moreTV10 = ((MoreViewHolder) view.getTag()).name;
                moreTV10.setText(context.getString(R.string.search_more_category, context.getString(R.string.my_friends)));
                break;

            case 16:
                TextView moreTV11 = ((MoreViewHolder) view.getTag()).name;
                moreTV11.setText(context.getString(R.string.search_more_category, context.getString(R.string.department)));
                break;

            case 15:
                DeptViewHolder deptViewHolder = (DeptViewHolder) view.getTag();
                final BranchVo vo = data.get(position).branchVo;
                // As for person rows, only the first department result in its group shows the
                // organisation name.
                if (data.get(position).isFirstItem) {
                    deptViewHolder.orgNameTV.setVisibility(View.VISIBLE);
                    deptViewHolder.orgNameTV.setText(vo.orgName);
                } else {
                    deptViewHolder.orgNameTV.setVisibility(View.GONE);
                }
                // The parent chain is shown, highlighted in the brand colour, only when
                // getParentDeptName returns a non-empty breadcrumb.
                String departmentName = getParentDeptName(vo.orgId, vo.departmentId);
                if (!TextUtils.isEmpty(departmentName)) {
                    deptViewHolder.departmentTv.setText(CommonUtils.getHighlightText(departmentName, key, ContextCompat.getColor(context, R.color.c_brand)));
                    deptViewHolder.departmentTv.setVisibility(View.VISIBLE);
                } else {
                    deptViewHolder.departmentTv.setVisibility(View.GONE);
                }
                AppCommonUtils.showHighlightText(deptViewHolder.nameTV, vo.name, key);
                break;

            case 23:
                AppViewHolder appViewHolder = (AppViewHolder) view.getTag();
                final FunctionDetail appInfoVo = data.get(position).appInfo;

                if (appInfoVo != null) {
                    // App names are matched through their pinyin units, so a pinyin key highlights
                    // the matching characters.
                    showHighlightText(appViewHolder.titleTV, appInfoVo.getPinyinUnits(), appInfoVo.getAppName(), key);
                    appViewHolder.avatar.setVisibility(View.VISIBLE);
                    appViewHolder.avatar.setImageURI(appInfoVo.getIconUrl());
                }
                break;

            case 29:
                AppViewHolder smallAppViewHolder = (AppViewHolder) view.getTag();
                final SmallAppInfo smallApp = data.get(position).smallApp;

                if (smallApp != null) {
                    // Mini apps pass null in place of pinyin units, and their order badge is
                    // hidden.
                    showHighlightText(smallAppViewHolder.titleTV, null, smallApp.getAppName(), key);
                    smallAppViewHolder.avatar.setVisibility(View.VISIBLE);
                    smallAppViewHolder.avatar.setImageURI(smallApp.getIconUrl());
                    smallAppViewHolder.order.setVisibility(View.GONE);
                }
                break;

            case 24:
                AppRootViewHolder appRootViewHolder = (AppRootViewHolder) view.getTag();
                final List<FunctionDetail> apps = data.get(position).apps;
                // A recycled root row still holds its earlier children, so they are removed before
                // one child per app is inflated and added.
                appRootViewHolder.itemLayout.removeAllViews();
                if (CollectionsUtil.isNotEmpty(apps)) {
                    for (int i = 0; i < apps.size(); i++) {
                        final FunctionDetail appInfoVo2 = apps.get(i);
                        // Inflated against the container for its layout params but not attached,
                        // then added explicitly below.
                        View itemView = LayoutInflater.from(context).inflate(com.belrebex.uban.R.layout.simple_list_item_for_app_item, appRootViewHolder.itemLayout, false);
                        SimpleDraweeView itemAvatar = (SimpleDraweeView) itemView.findViewById(R.id.img_avatar);
                        TextView itemTitle = (TextView) itemView.findViewById(R.id.tv_title);
                        ImageView itemNewImg = (ImageView) itemView.findViewById(com.belrebex.uban.R.id.iv_new);
                        itemAvatar.setImageURI(appInfoVo2.getIconUrl());
                        showHighlightText(itemTitle, appInfoVo2.getPinyinUnits(), appInfoVo2.getAppName(), key);
                        itemView.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                // The app is saved as a recent search only when the host is a
                                // SearchActivity; it is launched in any case.
                                if (context instanceof SearchActivity) {
                                    ((SearchActivity) context).saveSearchApp(appInfoVo2);
                                }
                                AppCommonUtils.startApp(context, appInfoVo2);
                            }
                        });
                        appRootViewHolder.itemLayout.addView(itemView);
                    }
                }
                break;

            case 25:

                TextView moreTV13 = ((MoreViewHolder) view.getTag()).name;
                moreTV13.setText(context.getString(R.string.search_more_category, context.getString(R.string.common_app)));
                break;

            case 26:

                TextView moreTVc = ((MoreViewHolder) view.getTag()).name;
                moreTVc.setText(context.getString(R.string.search_more_category, context.getString(R.string.chat_record)));
                break;

            case 27:
                AppViewHolder appViewHolder2 = (AppViewHolder) view.getTag();
                final OpenAccountVo openAccountVo = data.get(position).openAccountVo;

                if (openAccountVo != null) {
                    // Open accounts are highlighted through their pinyin units, like apps.
                    showHighlightText(appViewHolder2.titleTV, openAccountVo.getPinyinUnits(), openAccountVo.name, key);
                    appViewHolder2.avatar.setVisibility(View.VISIBLE);
                    appViewHolder2.avatar.setImageURI(openAccountVo.logoUrl);
                }
                break;
            case 28:

                TextView moreTV14 = ((MoreViewHolder) view.getTag()).name;
                moreTV14.setText(context.getString(R.string.search_more_category, context.getString(R.string.servicenostring)));
                break;

            case 30:

                TextView moreTV15 = ((MoreViewHolder) view.getTag()).name;
                moreTV15.setText(context.getString(R.string.search_more_category, context.getString(com.belrebex.uban.R.string.search_tab_smallapp)));
                break;

            case 22:
                TextView moreTV16 = ((MoreViewHolder) view.getTag()).name;
                moreTV16.setText(context.getString(R.string.search_more_category, context.getString(R.string.share_contacts)));
                break;

            case 20:
                MobileViewHolder inviteViewHolder = (MobileViewHolder) view.getTag();
                final ContactsMatchedVo contactsMatchedVo = data.get(position).contactsMatchedVo;
                inviteViewHolder.titleTV.setText(contactsMatchedVo.getName());
                inviteViewHolder.subTitleTV.setText(contactsMatchedVo.getMobile());

                inviteViewHolder.avatarImg.setAvatar(contactsMatchedVo.getName(), contactsMatchedVo.getUid());

                // The state is looked up by uid in the map filled by setListData or addData; a uid
                // without an entry gives null.
                final PhoneContactState phoneContactState = phoneContactStateMap.get(contactsMatchedVo.getUid());
                inviteViewHolder.status.setVisibility(View.VISIBLE);
                // Uninvited contacts get an enabled button of type 1 whose label depends on
                // whether the contact's type is 2. Every other state, null included, gets a
                // disabled grey button of type 3.
                if (phoneContactState == PhoneContactState.UnInvited) {
                    inviteViewHolder.status.setBtnType(1);
                    inviteViewHolder.status.build();
                    inviteViewHolder.status.setEnabled(true);
                    if (contactsMatchedVo.getType() == 2) {
                        inviteViewHolder.status.setText(context.getString(R.string.has_been_unsent_unactivated));
                    } else {
                        inviteViewHolder.status.setText(context.getString(R.string.has_been_unsent));
                    }
                } else {
                    inviteViewHolder.status.setBtnType(3);
                    inviteViewHolder.status.build(ContextCompat.getColor(context, com.belrebex.push.R.color.c_gray4), ContextCompat.getColor(context, R.color.transparent));
                    inviteViewHolder.status.setEnabled(false);
                    // Sended shows the sent label, and any other state handled here shows the
                    // added label.
                    if (phoneContactState == PhoneContactState.Sended) {
                        inviteViewHolder.status.setText(context.getString(R.string.has_been_sent));
                    } else {
                        inviteViewHolder.status.setText(context.getString(R.string.has_been_add));
                    }
                }

                // The listener captures this bind's state and type, and does nothing if no
                // MoreAction was set.
                inviteViewHolder.status.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (moreAction != null) {
                            moreAction.onBtnStatusClick(contactsMatchedVo, phoneContactState, contactsMatchedVo.getType());
                        }
                    }
                });

                switch (contactsMatchedVo.getSearchType()) {
                    case Name:
                        AppCommonUtils.showHighlightText(inviteViewHolder.titleTV, contactsMatchedVo.getName(), contactsMatchedVo.getMatchKeywords().toString());
                        inviteViewHolder.subTitleTV.setText(contactsMatchedVo.getMobile());
                        break;
                    case Number:
                        inviteViewHolder.titleTV.setText(contactsMatchedVo.getName());
                        AppCommonUtils.showHighlightText(inviteViewHolder.subTitleTV, contactsMatchedVo.getMobile(), contactsMatchedVo.getMatchKeywords().toString());
                        break;
                    default:
                        break;
                }
                // Contact-match rows never show the phone icon.
                inviteViewHolder.imgMobile.setVisibility(View.GONE);
                break;

            case 32:
                ViewHolder newsItemViewHolder = (ViewHolder) view.getTag();
                NewsSearchVO newsSearchVO = data.get(position).newsSearchVO;
                // A null news item leaves the layout unfilled.
                if (newsSearchVO != null) {
                    setNewsSearchData(newsItemViewHolder, newsSearchVO);
                }
                break;
            case 33:
                TodoViewHolder todoViewHolder = (TodoViewHolder) view.getTag();
                TodoSearchContent todoSearchContent = data.get(position).todoSearchContent;
                // setTodoItemData leaves the row as it was when the item is null.
                setTodoItemData(todoViewHolder, todoSearchContent);
            default:
                break;
        }
        return view;
    }

    public void setLines(final TextView tv) {
        tv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first, so the check runs only once, on the first pre-draw after
                // registration.
                tv.getViewTreeObserver().removeOnPreDrawListener(this);
                if (tv.getLineCount() > 2) {
                    int length = tv.getText().length();
                    int lineStart = tv.getLayout().getLineStart(2);
                    String string = tv.getText().toString();
                    string = string.substring(length - lineStart, length);
                    string = "…" + string;
                    tv.setText(CommonUtils.getHighlightText(string, key, ContextCompat.getColor(context, R.color.c_brand)));
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    /**
     * Fills a news row for any of the four news layouts; each optional child is looked up by id
     * and skipped when the layout lacks it.
     */
    public void setNewsSearchData(ViewHolder holder, final NewsSearchVO newsSearchVO) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
        SimpleDraweeView newsPic = (SimpleDraweeView) holder.getView(com.belrebex.uban.R.id.iv_news_pic);

        // Layouts with a description hide it, and layouts without one let the title take two
        // lines.
        if (tvDesc != null) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvTitle.setMaxLines(2);
        }

        tvTitle.setText(newsSearchVO.getTitle());
        AppCommonUtils.showHighlightText(tvTitle, newsSearchVO.getTitle(), key);
        //设置newsPic的位置
        if (newsPic != null) {
            ViewGroup.LayoutParams layoutParams = newsPic.getLayoutParams();
            // Cover height follows the title's line limit: 90dp for one line, 80dp for two,
            // unchanged otherwise.
            if (tvTitle.getMaxLines() == 1) {
                layoutParams.height = CommonUtils.dp2px(90);
            } else if (tvTitle.getMaxLines() == 2) {
                layoutParams.height = CommonUtils.dp2px(80);
            }
            newsPic.setLayoutParams(layoutParams);
        }
        holder.setText(com.belrebex.uban.R.id.tv_time, TimeUtils.formatSimpleDate2(newsSearchVO.getPublishDate()));
        TextView tvUser = (TextView) holder.getView(com.belrebex.uban.R.id.tv_user);
        if (tvUser != null) {
            if (TextUtils.isEmpty(newsSearchVO.getPublisher())) {
                tvUser.setVisibility(View.GONE);
            } else {
                tvUser.setVisibility(View.VISIBLE);
                tvUser.setText(newsSearchVO.getPublisher());
            }
        }
        // The same cover URL is offered to the news, file and video image slots. setImage skips
        // slots the layout lacks and collapses present slots when the URL is empty.
        setImage(newsPic, newsSearchVO.getCoverImg());
        SimpleDraweeView iv_file_pic = (SimpleDraweeView) holder.getView(com.belrebex.uban.R.id.iv_file_pic);
        setImage(iv_file_pic, newsSearchVO.getCoverImg());
        SimpleDraweeView iv_video_pic = (SimpleDraweeView) holder.getView(com.belrebex.uban.R.id.iv_video_pic);
        setImage(iv_video_pic, newsSearchVO.getCoverImg());

        List<String> moreImg = newsSearchVO.getMoreImg();
        SimpleDraweeView sdv_image0 = (SimpleDraweeView) holder.getView(com.belrebex.uban.R.id.sdv_image0);
        SimpleDraweeView sdv_image1 = (SimpleDraweeView) holder.getView(com.belrebex.uban.R.id.sdv_image1);
        SimpleDraweeView sdv_image2 = (SimpleDraweeView) holder.getView(com.belrebex.uban.R.id.sdv_image2);
        // The three multi-image slots are reset to INVISIBLE first, so slots beyond the image
        // count keep their space but show nothing. Example: two images fill slots 0 and 1 and
        // leave slot 2 invisible.
        if (sdv_image0 != null) {
            sdv_image0.setVisibility(View.INVISIBLE);
        }
        if (sdv_image1 != null) {
            sdv_image1.setVisibility(View.INVISIBLE);
        }
        if (sdv_image2 != null) {
            sdv_image2.setVisibility(View.INVISIBLE);
        }
        if (CollectionsUtil.isNotEmpty(moreImg)) {
            setImage(sdv_image0, moreImg.get(0));
            if (moreImg.size() > 1) {
                setImage(sdv_image1, moreImg.get(1));
            }
            if (moreImg.size() > 2) {
                setImage(sdv_image2, moreImg.get(2));
            }
        }
        // Tapping anywhere on the row opens the news URL through the redirect activity.
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommonRedirectActivity.startActivity(context, newsSearchVO.getUrl());
            }
        });
    }

    /**
     * Binds a to-do row; a null item leaves the holder as it was. Each sponsor line is shown, with
     * its label, only when its value is non-empty, and the icon only when a URL is present.
     */
    public void setTodoItemData(TodoViewHolder todoViewHolder, final TodoSearchContent todoSearchContent) {
        if (todoSearchContent != null) {
            if (TextUtils.isEmpty(todoSearchContent.getIconUrl())) {
                todoViewHolder.imageView.setVisibility(View.GONE);
            } else {
                todoViewHolder.imageView.setVisibility(View.VISIBLE);
                todoViewHolder.imageView.setImageURI(todoSearchContent.getIconUrl());
            }
            todoViewHolder.titleTv.setText(todoSearchContent.getTitle());
            AppCommonUtils.showHighlightText(todoViewHolder.titleTv, todoSearchContent.getTitle(), key);

            if (TextUtils.isEmpty(todoSearchContent.getSponsor())) {
                todoViewHolder.sponsorPersonTv.setVisibility(View.GONE);
            } else {
                todoViewHolder.sponsorPersonTv.setVisibility(View.VISIBLE);
                todoViewHolder.sponsorPersonTv.setText("发起人：" + todoSearchContent.getSponsor());
            }
            if (TextUtils.isEmpty(todoSearchContent.getSponsorTime())) {
                todoViewHolder.sponsorTimeTv.setVisibility(View.GONE);
            } else {
                todoViewHolder.sponsorTimeTv.setVisibility(View.VISIBLE);
                todoViewHolder.sponsorTimeTv.setText("发起时间：" + todoSearchContent.getSponsorTime());
            }
            if (TextUtils.isEmpty(todoSearchContent.getSponsorUnit())) {
                todoViewHolder.sponsorUnitTv.setVisibility(View.GONE);
            } else {
                todoViewHolder.sponsorUnitTv.setVisibility(View.VISIBLE);
                todoViewHolder.sponsorUnitTv.setText("发起单位：" + todoSearchContent.getSponsorUnit());
            }

            // Tapping opens the detail URL through the redirect activity.
            todoViewHolder.todoItem.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    CommonRedirectActivity.startActivity(context, todoSearchContent.getDetailUrl());
                }
            });
        }
    }

    private void setImage(SimpleDraweeView imageview, String url) {

        // Null views are ignored. A present view is shown with the URL loaded, or set to GONE when
        // the URL is empty.
        if (imageview != null && !TextUtils.isEmpty(url)) {
            imageview.setVisibility(View.VISIBLE);
            CommonUtils.setImgUrl(imageview, url);
        } else if (imageview != null) {
            imageview.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a breadcrumb from the department chain returned by the contact database, walking it
     * from last to first and joining names with " < ". Example: [A, B, C] gives "C < B < A". A
     * chain of zero or one entries returns an empty string.
     */
    private String getParentDeptName(long orgId, long deptId) {
        String deptName = "";
        List<Department> departments = DatabaseManager.getInstance().getContactManager().queryDeptParentInfos(orgId, deptId);
        if (CollectionsUtil.isNotEmpty(departments) && departments.size() > 1) {
            for (int i = departments.size() - 1; i >= 0; i--) {
                Department department = departments.get(i);
                if (i == 0) {
                    deptName += department.getName();
                } else {
                    deptName += department.getName() + " < ";
                }
            }
        }

        return deptName;
    }

    /**
     * Tries a pinyin-aware match first. On success only the text the matcher wrote into
     * keywordText is highlighted; otherwise the raw keyword is.
     */
    private void showHighlightText(TextView textView, List<PinyinUnit> pinyinUnits, String allText, String keyword) {
        StringBuffer keywordText = new StringBuffer();
        if (PinyinSearchUtil.matchPinyinUnits(pinyinUnits, allText, keyword, keywordText)) {
            AppCommonUtils.showHighlightText(textView, allText, keywordText.toString());
        } else {
            AppCommonUtils.showHighlightText(textView, allText, keyword);
        }

    }

    private boolean hidePhone(TextView textView, String phone, long orgId, String guid, String keyWord) {
        boolean showPhone = AccountManager.getInstance().isShowPhone(orgId, guid);
        if (!showPhone) {
            phone = CommandUtils.hideMobile(phone);
            AppCommonUtils.showHighlightText(textView, phone, keyWord);
            return true;
        } else {
            AppCommonUtils.showHighlightText(textView, phone, keyWord);
            return false;
        }
    }

    /**
     * Direct-dial variant for Contacts rows: the click saves the contact as a search entry, counts
     * it, dials and logs the call event.
     */
    private void setImageMobile(final Contacts contacts, final int type, FontIcon imgMobile, final String number, final String name, final String uid, boolean hide) {
        setImageMobile(imgMobile, number, hide, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((SearchActivity) context).saveSearchUser(contacts);
                addUserClickCount(type, uid, name);
                AppCommonUtils.doAPhoneCall(context, number, name, uid);
                DataClick.onEvent(EventConstant.search_resultlist_personnel_phone_call_click);
            }
        });
    }

    //添加弹出框
    private void setImageMobile(final UserVo userVo, final int type, final FontIcon imgMobile, final String number, final String name, final String uid, final boolean hide) {
        // Person rows do not dial at once. The click writes the call label, shows the bottom
        // dialog and stores the row's details in the m fields for callPhone.
        setImageMobile(imgMobile, number, hide, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                callPhoneTv.setText("呼叫 " + number);
                bottomDialog.show();
                mUserVo = userVo;
                mType = type;
                mView = imgMobile;
                mNumber = number;
                mName = name;
                mUid = uid;
                mHidePhone = hide;
            }
        });
    }

    /**
     * Places the call for the row whose phone icon opened the dialog. It depends on the fields
     * written by that click, so it must not run before one; it logs a type-specific event for
     * types 1 and 21 and then closes the dialog.
     */
    public void callPhone() {
        ((SearchActivity) context).saveSearchUser(mUserVo);
        addUserClickCount(mType, mUid, mName);
        AppCommonUtils.doAPhoneCall(context, mNumber, mName, mUid);
        if (mType == 1) {
            DataClick.onEvent(EventConstant.search_resultlist_personnel_caiyun_call_click);
        } else if (mType == 21) {
            DataClick.onEvent(EventConstant.search_resultlist_personnel_share_call_click);
        }

        bottomDialog.dismiss();
    }

    /**
     * Shared icon logic. With no number the icon is hidden; with a hidden number it is greyed and
     * gets no listener; otherwise it gets the normal colour and the given listener.
     */
    private void setImageMobile(FontIcon imgMobile, final String number, boolean hide, DebouncingOnClickListener listener) {
        if (!TextUtils.isEmpty(number)) {
            imgMobile.setVisibility(View.VISIBLE);
            if (hide) {
                imgMobile.setTextColor(context.getResources().getColor(R.color.c_gray3));
            } else {
                imgMobile.setTextColor(context.getResources().getColor(R.color.c_gray5));
                imgMobile.setOnClickListener(listener);
            }
        } else {
            imgMobile.setVisibility(View.GONE);
        }
    }

    /**
     * Plain dial variant used by public service, rolodex and friend rows; it counts the click and
     * dials without saving a search entry.
     */
    private void setImageMobile(final int type, FontIcon imgMobile, final String number, final String name, final String uid, boolean hide) {
        setImageMobile(imgMobile, number, hide, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addUserClickCount(type, uid, name);
                AppCommonUtils.doAPhoneCall(context, number, name, uid);
            }
        });
    }

    /**
     * Picks the preferred number in this order: virtual cell phone, then mobile (masked through
     * CommandUtils.hideMobile when not allowed), then home, work, second work, short and second
     * short numbers. It returns an empty string when none is set; only the mobile is ever masked.
     */
    private String getDisplayNum(UserVo user, boolean isShowPhone) {
        if (!TextUtils.isEmpty(user.virtualCellPhone)) {
            return user.virtualCellPhone;
        } else if (!TextUtils.isEmpty(user.mobile)) {
            if (isShowPhone) {
                return user.mobile;
            } else {
                return CommandUtils.hideMobile(user.mobile);
            }
        } else if (!TextUtils.isEmpty(user.homePhone)) {
            return user.homePhone;
        } else if (!TextUtils.isEmpty(user.workPhone)) {
            return user.workPhone;
        } else if (!TextUtils.isEmpty(user.workPhone2)) {
            return user.workPhone2;
        } else if (!TextUtils.isEmpty(user.shortNum)) {
            return user.shortNum;
        } else if (!TextUtils.isEmpty(user.shortNum2)) {
            return user.shortNum2;
        } else {
            return "";
        }
    }

    /**
     * Returns the first field containing a search key, trying the keys in order and, for each key,
     * the fields in the same order as the other overload. Example: with keys 88 then 12, workPhone
     * containing 12 and shortNum containing 88, shortNum is returned because 88 is tried first. No
     * keys or no hit gives an empty string.
     */
    private String getDisplayNum(UserVo user, List<String> keys) {
        for (String key : keys) {
            if (user.virtualCellPhone != null && user.virtualCellPhone.contains(key)) {
                return user.virtualCellPhone;
            } else if (user.mobile != null && user.mobile.contains(key)) {
                return user.mobile;
            } else if (user.homePhone != null && user.homePhone.contains(key)) {
                return user.homePhone;
            } else if (user.workPhone != null && user.workPhone.contains(key)) {
                return user.workPhone;
            } else if (user.workPhone2 != null && user.workPhone2.contains(key)) {
                return user.workPhone2;
            } else if (user.shortNum != null && user.shortNum.contains(key)) {
                return user.shortNum;
            } else if (user.shortNum2 != null && user.shortNum2.contains(key)) {
                return user.shortNum2;
            }
        }
        return "";
    }

    public void setData(List<ViewItem> data, String key) {
        // The key is set before the list, so the notifyDataSetChanged in setListData rebinds with
        // the new highlight text.
        this.key = key;
        setListData(data);
    }

    private void setListData(List<ViewItem> data) {
        this.data = data;
        // Invite states are refetched for the new list; if the lookup throws, the previous map
        // stays in use.
        try {
            phoneContactStateMap = manager.getPhonesState(getPhoneList(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, which must be non-null and mutable. The states for the appended
     * items are merged into the state map.
     */
    public void addData(List<ViewItem> data) {
        // The list given earlier is extended in place, so a caller holding that list also sees the
        // new items.
        this.data.addAll(data);
        try {
            // A copy is merged and then swapped in, so a map returned earlier by
            // getPhoneContactStateMap is not changed by this call.
            Map<String, PhoneContactState> states = new HashMap<>(phoneContactStateMap);
            states.putAll(manager.getPhonesState(getPhoneList(data)));
            phoneContactStateMap = states;
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public Map<String, PhoneContactState> getPhoneContactStateMap() {
        // Returns the current map itself; a later setData or addData replaces the field rather
        // than editing this map.
        return phoneContactStateMap;
    }

    public void setMoreAction(MoreAction moreAction) {
        this.moreAction = moreAction;
    }

    /**
     * Collects uids, not phone numbers, of items of type TYPE_FRIEND_FOR_CY; these uids are the
     * keys that getView later uses for the state lookup.
     */
    private List<String> getPhoneList(List<ViewItem> members) {

        List<String> phoneList = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            ViewItem item = members.get(i);
            if (item.type == ViewItem.TYPE_FRIEND_FOR_CY) {
                phoneList.add(item.contactsMatchedVo.getUid());
            }

        }
        return phoneList;
    }

    public void setFromManager(boolean fromManager) {
        isFromManager = fromManager;
    }

    class TitleViewHolder {
        TextView title;

        TitleViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv_title);
        }
    }


    /**
     * Holder for every "more" link row; fiAlert is only made visible by type 31.
     */
    class MoreViewHolder {
        TextView name;
        View fiAlert;

        MoreViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            fiAlert = view.findViewById(R.id.fi_alert);
        }
    }



    /**
     * Holder for person rows of types 1 and 21; the ids come from several resource packages
     * because the layout mixes their views.
     */
    class UserViewHolder {
        TextView orgNameTV;
        TextView nameTV;
        TextView branchNameTV;
        TextView numberTV;
        AvatarImageView avatarImg;
        TextView tvStatus;
        ImageView imgBadge;
        FontIcon imgMobile;
        View imgChat;
        View btnLayout;
        View editTv;
        TextView titleTv;
        TextView tagTv;

        UserViewHolder(View view) {
            orgNameTV = (TextView) view.findViewById(R.id.tv_head_title);
            nameTV = (TextView) view.findViewById(R.id.tv_title);
            branchNameTV = (TextView) view.findViewById(R.id.tv_sub_title);
            numberTV = (TextView) view.findViewById(com.belrebex.uban.R.id.tv_number);
            avatarImg = (AvatarImageView) view.findViewById(R.id.img_avatar);
            tvStatus = (TextView) view.findViewById(com.belrebex.uban.R.id.tv_status);
            imgBadge = (ImageView) view.findViewById(R.id.img_badge);
            imgMobile = (FontIcon) view.findViewById(R.id.img_mobile);
            imgChat = view.findViewById(com.belrebex.uban.R.id.img_chat);
            btnLayout = view.findViewById(R.id.btn_layout);
            editTv = view.findViewById(com.belrebex.uban.R.id.edit_tv);

            // Starts visible; binding hides it again for users of type 2.
            imgChat.setVisibility(View.VISIBLE);
            titleTv = (TextView) view.findViewById(com.belrebex.mail.R.id.title_tv);
            tagTv = (TextView) view.findViewById(com.belrebex.uban.R.id.tag_tv);
        }
    }

    /**
     * Holder for department rows, with an organisation header, the department name and its parent
     * breadcrumb.
     */
    class DeptViewHolder {
        TextView orgNameTV;
        TextView nameTV;
        TextView departmentTv;

        DeptViewHolder(View view) {
            orgNameTV = (TextView) view.findViewById(R.id.tv_head_title);
            nameTV = (TextView) view.findViewById(R.id.tv_title);
            departmentTv = (TextView) view.findViewById(R.id.tv_department);
        }
    }

    /**
     * Shared by group rows and chat-record rows; each bind shows either the group avatar or the
     * single avatar and hides the other.
     */
    class GroupViewHolder {
        TextView titleTV;
        TextView subTitleTV;
        TextView timeTV;
        GroupAvatarItemView groupAvatarImg;
        AvatarImageView avatarImg;

        GroupViewHolder(View view) {
            titleTV = (TextView) view.findViewById(R.id.tv_title);
            subTitleTV = (TextView) view.findViewById(R.id.tv_sub_title);
            timeTV = (TextView) view.findViewById(com.belrebex.uban.R.id.send_time);
            groupAvatarImg = (GroupAvatarItemView) view.findViewById(com.belrebex.uban.R.id.img_group_avatar);
            avatarImg = (AvatarImageView) view.findViewById(com.belrebex.uban.R.id.img_single_avatar);
        }
    }

    class PhoneViewHolder {
        TextView titleTV;
        TextView subTitleTV;
        FontIcon imgMobile;

        PhoneViewHolder(View view) {
            titleTV = (TextView) view.findViewById(R.id.tv_title);
            subTitleTV = (TextView) view.findViewById(R.id.tv_sub_title);
            imgMobile = (FontIcon) view.findViewById(R.id.img_mobile);
        }
    }

    /**
     * Shared by phone contact, friend and contact-match rows; status is the invite button, used
     * only by contact-match rows.
     */
    class MobileViewHolder {
        TextView titleTV;
        CustomizedButton status;
        TextView subTitleTV;
        AvatarImageView avatarImg;
        FontIcon imgMobile;


        MobileViewHolder(View view) {
            titleTV = (TextView) view.findViewById(R.id.tv_title);
            status = (CustomizedButton) view.findViewById(com.belrebex.uban.R.id.status);
            subTitleTV = (TextView) view.findViewById(R.id.tv_sub_title);
            avatarImg = (AvatarImageView) view.findViewById(R.id.img_avatar);
            imgMobile = (FontIcon) view.findViewById(R.id.img_mobile);
        }
    }

    class RolodexViewHolder {
        TextView name;
        TextView org;
        TextView phoneOrjob;
        AvatarImageView avatarImg;
        FontIcon imgMobile;


        RolodexViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.tv_title);
            org = (TextView) view.findViewById(R.id.tv_sub_title);
            phoneOrjob = (TextView) view.findViewById(com.belrebex.uban.R.id.tv_number_or_job);
            avatarImg = (AvatarImageView) view.findViewById(R.id.img_avatar);
            imgMobile = (FontIcon) view.findViewById(R.id.img_mobile);
        }
    }


    /**
     * Shared by app, open account and mini-app rows; only the mini-app binding touches order.
     */
    class AppViewHolder {
        TextView titleTV;
        SimpleDraweeView avatar;
        SimpleDraweeView order;
        RelativeLayout orderlayout;

        AppViewHolder(View view) {
            titleTV = (TextView) view.findViewById(R.id.tv_title);
            avatar = (SimpleDraweeView) view.findViewById(R.id.img_avatar);
            order = (SimpleDraweeView) view.findViewById(com.belrebex.uban.R.id.card_order);
            orderlayout = (RelativeLayout) view.findViewById(com.belrebex.uban.R.id.rl_order);
        }
    }

    /**
     * itemLayout receives one inflated child per app on every bind.
     */
    class AppRootViewHolder {

        LinearLayout itemLayout;

        AppRootViewHolder(View view) {
            itemLayout = (LinearLayout) view.findViewById(com.belrebex.uban.R.id.item_layout);
        }
    }

    class NewsAnnouncementHolder {
        TextView tvTitle;
        TextView tvTop;
        SimpleDraweeView image0;
        SimpleDraweeView image1;
        SimpleDraweeView image2;
        SimpleDraweeView newsPic;
        LinearLayout itemLayout;
        TextView tvUser;
        TextView tvDesc;
        TextView tvTime;

        NewsAnnouncementHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            newsPic = (SimpleDraweeView) view.findViewById(com.belrebex.uban.R.id.iv_news_pic);
            tvTop = (TextView) view.findViewById(com.belrebex.uban.R.id.tv_top);
            tvUser = (TextView) view.findViewById(com.belrebex.uban.R.id.tv_user);
            image0 = (SimpleDraweeView) view.findViewById(com.belrebex.uban.R.id.sdv_image0);
            image1 = (SimpleDraweeView) view.findViewById(com.belrebex.uban.R.id.sdv_image1);
            image2 = (SimpleDraweeView) view.findViewById(com.belrebex.uban.R.id.sdv_image2);
            tvTime = (TextView) view.findViewById(com.belrebex.uban.R.id.tv_time);
        }
    }

    class TodoViewHolder {
        SimpleDraweeView imageView;
        TextView titleTv;
        TextView sponsorPersonTv;
        TextView sponsorUnitTv;
        TextView sponsorTimeTv;
        RelativeLayout todoItem;

        TodoViewHolder(View view) {
            imageView = (SimpleDraweeView) view.findViewById(com.belrebex.uban.R.id.left_imageview);
            titleTv = (TextView) view.findViewById(com.belrebex.mail.R.id.title_tv);
            sponsorPersonTv = (TextView) view.findViewById(com.belrebex.uban.R.id.sponsor_person_tv);
            sponsorUnitTv = (TextView) view.findViewById(com.belrebex.uban.R.id.sponsor_unit_tv);
            sponsorTimeTv = (TextView) view.findViewById(com.belrebex.uban.R.id.sponsor_time_tv);
            todoItem = (RelativeLayout) view.findViewById(com.belrebex.uban.R.id.todo_item);
        }
    }

    /**
     * Builds the bottom call dialog: the call label also acts as the confirm button, and cancel
     * only dismisses. Each call replaces bottomDialog and callPhoneTv with new instances.
     */
    public void initBottomDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == com.belrebex.uban.R.id.call_phone) {
                    callPhone();
                } else if (id == com.belrebex.mail.R.id.cancel_tv) {
                    bottomDialog.dismiss();
                }
            }
        };
        View view = LayoutInflater.from(context).inflate(com.belrebex.uban.R.layout.call_phone_bottom_dialog_layout, null);
        bottomDialog = new Dialog(context, com.belrebex.uban.R.style.bottom_dialog_full);
        callPhoneTv = (TextView) view.findViewById(com.belrebex.uban.R.id.call_phone);
        view.findViewById(com.belrebex.uban.R.id.call_phone).setOnClickListener(listener);
        view.findViewById(com.belrebex.mail.R.id.cancel_tv).setOnClickListener(listener);
        bottomDialog.setContentView(view);
        // Pinned to the bottom and stretched to full width, with its height wrapping the content.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
