/*
 * Shows the administrators of an organization or department as swipeable cards, from which the
 * user can phone or chat with each one or open ApplyAdminActivity. The static startActivity
 * overloads put the org id into the Intent along with optional values: a department id, a list of
 * department ids, an admin list, a tag-to-message map, a uid and a source code. onCreate reads
 * these back, closes at once when the org id is absent, and then shows the list it was given or
 * fetches one in getManagerUser. The source code `from` sets the footer, the query used, and how
 * chat works. TubatuAdapter builds each card and reads the activity's from and mContentMap.
 */
package com.belrebex.qoffice.biz.contacts.manager.contactadmin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.DialogItem;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recycleadapter.RecyclingPagerAdapter;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.manager.applyadmin.ApplyAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IUserVo;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RouterUri(path = "/app/contactAdmin")
public class ContactAdminActivity extends SwipeBackActivity {

    /**
     * Despite its value, this string is the Intent key for the source code. When it is absent,
     * onCreate reads -1, which matches no FROM_* constant.
     */
    public static final String FROM = "info_error";
    /**
     * Intent key for the serialized list of admins; when present, the network fetch is skipped.
     */
    private static final String EXTRA_PARAM_ADMINS = "dept_admins";
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.bt_recommend)
    TextView btRecommend;
    @BindView(R.id.current_tv)
    TextView currentTv;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_service)
    TextView btnService;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tip_tv)
    TextView tipTv;

    /**
     * Read only for FROM_WAGE, where Long.valueOf parses it, so it must then be a numeric string.
     */
    private String uid;
    private long orgId;
    private int from;
    /**
     * A value of 0 means organization level: the title stays the same and the org-wide admin query
     * is used.
     */
    private long deptId;
    private List<Long> deptIds;

    private List<UserVo> mUserVos;
    /**
     * Maps a tag label to the message content that prefills a chat. onCreate restores its
     * insertion order from the separate key list.
     */
    private HashMap<String, String> mContentMap;
    private Map<Long, UserVo> userVoMap = new HashMap<>();
    /**
     * These values are compared against the `from` extra. Any other value, including the -1
     * default, takes the general branches.
     */
    public static final int FROM_INFOERROR = 1;
    public static final int FROM_ROOM_MANAGER = 2;
    public static final int FROM_FARE_MANAGER = 3;
    public static final int FROM_WAGE = 4;
    public static final String ORG_ID = "orgId";
    public static final String DEPT_ID = "deptId";
    public static final String UID = "uid";
    public static final String DEPT_IDS = "deptIds";
    public static final String GROUPID = "groupid";

    /**
     * Used with FROM_INFOERROR, whose query loads admins for these department ids. The list must
     * be Serializable, because otherwise the cast throws.
     */
    public static void startActivity(Context context, long orgId, List<Long> deptIds, int from) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra(ORG_ID, orgId);
        intent.putExtra(DEPT_IDS, (Serializable) deptIds);
        intent.putExtra(FROM, from);
        context.startActivity(intent);
    }

    /**
     * The uid serves the FROM_WAGE path, which looks up a single user in the local database.
     */
    public static void startActivity(Context context, int from, long orgId, String uid) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra(ORG_ID, orgId);
        intent.putExtra(UID, uid);
        intent.putExtra(FROM, from);

        context.startActivity(intent);

    }

    /**
     * With no list and no source code, onCreate fetches the org-wide admins.
     */
    public static void startActivity(Context context, long orgId) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra(ORG_ID, orgId);

        context.startActivity(intent);

    }

    public static void startActivity(Context context, long orgId, List<UserVo> userVos) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra(ORG_ID, orgId);
        intent.putExtra(EXTRA_PARAM_ADMINS, (Serializable) userVos);

        context.startActivity(intent);

    }

    /**
     * A map read back from the Intent may not keep its insertion order, so the keys are also sent
     * as an ordered list that onCreate uses to rebuild the order.
     */
    public static void startActivity(Context context, long orgId, List<UserVo> userVos, LinkedHashMap<String, String> tagList) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra(ORG_ID, orgId);
        intent.putExtra(EXTRA_PARAM_ADMINS, (Serializable) userVos);
        intent.putExtra("content", tagList);
        putContentKeys(intent, tagList);

        context.startActivity(intent);

    }

    public static void startActivity(Context context, long orgId, long deptId, List<UserVo> userVos) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra(ORG_ID, orgId);
        intent.putExtra(DEPT_ID, deptId);
        intent.putExtra(EXTRA_PARAM_ADMINS, (Serializable) userVos);

        context.startActivity(intent);

    }

    public static void startActivity(Context context, long orgId, long deptId, List<UserVo> userVos, LinkedHashMap<String, String> tagList) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra(ORG_ID, orgId);
        intent.putExtra(DEPT_ID, deptId);
        intent.putExtra(EXTRA_PARAM_ADMINS, (Serializable) userVos);
        intent.putExtra("content", tagList);
        putContentKeys(intent, tagList);

        context.startActivity(intent);

    }

    /**
     * A null tagList adds no key list, and onCreate then keeps whatever map order it reads back.
     */
    private static void putContentKeys(Intent intent, LinkedHashMap<String, String> tagList) {
        if (tagList != null) {
            intent.putStringArrayListExtra("content_keys", new ArrayList<>(tagList.keySet()));
        }
    }

    /**
     * onClick reads the group id to pick which ApplyAdminActivity overload the recommend button
     * opens.
     */
    public static void startActivity(Context context, long groupid, long orgId, long deptId, List<UserVo> userVos) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra(GROUPID, groupid);
        intent.putExtra(ORG_ID, orgId);
        intent.putExtra(DEPT_ID, deptId);
        intent.putExtra(EXTRA_PARAM_ADMINS, (Serializable) userVos);
        context.startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_manager);
        // Binding must come before buildFooterView, which uses the bound btRecommend and
        // currentTv.
        ButterKnife.bind(this);
        deptId = getIntent().getLongExtra(DEPT_ID, 0);
        uid = getIntent().getStringExtra(UID);
        from = getIntent().getIntExtra(FROM, -1);
        deptIds = (List<Long>) getIntent().getSerializableExtra(DEPT_IDS);

        mContentMap = (HashMap<String, String>) getIntent().getSerializableExtra("content");
        ArrayList<String> contentKeys = getIntent().getStringArrayListExtra("content_keys");
        // Rebuilds the order from the key list. For example, keys ["b","a"] give a map ordered b
        // then a. A key that is missing from the map is kept with a null value.
        if (mContentMap != null && contentKeys != null) {
            LinkedHashMap<String, String> orderedContent = new LinkedHashMap<>();
            for (String key : contentKeys) {
                orderedContent.put(key, mContentMap.get(key));
            }
            mContentMap = orderedContent;
        }
        buildFooterView(from);

        // hasExtra guards the read, so the -1 default is never used. Without an org id, nothing
        // can be queried and the screen closes.
        if (getIntent().hasExtra(ORG_ID)) {
            orgId = getIntent().getLongExtra(ORG_ID, -1);
            mUserVos = (List<UserVo>) getIntent().getSerializableExtra(EXTRA_PARAM_ADMINS);

            if (deptId != 0)
                setDeptUI();

            // A list that was passed in is used even when it is empty; only a null list triggers a
            // fetch.
            if (mUserVos != null) {
                initView(mUserVos);
            } else {
                getManagerUser();
            }
        } else {
            finish();
        }


    }

    private void setDeptUI() {
        mTitle.setText(getString(R.string.contact_dept_admin_title));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Loads admins and hands them to initView. The wage branch reads a single user from the local
     * database synchronously. The other branches choose a remote query by source code, using fixed
     * arguments for each.
     */
    private void getManagerUser() {
        showProgressDialog();

        if (from == FROM_WAGE) {
            UserVo userVo = DatabaseManager.getInstance().getContactManager().getUserInfo(orgId, Long.valueOf(uid));

            List<UserVo> userVos = new ArrayList<>();
            if (userVo != null) {
                userVos.add(userVo);
            }
            hideProgressDialog();

            // If the user is not found locally, nothing is shown and the activity stays open with
            // an empty pager.
            if (!CollectionsUtil.isEmpty(userVos)) {
                initView(userVos);
            }
        } else {
            Observable<List<UserVo>> observable;
            if (from == FROM_INFOERROR) {
                observable = ServiceManager.getInstance().getContactManager().getDeptAdminsByDeptIds(orgId, deptIds, 10);
            } else if (from == FROM_ROOM_MANAGER) {
                observable = ServiceManager.getInstance().getContactManager().getAdminByRole(orgId, 9, false, 10);
            } else if (from == FROM_FARE_MANAGER) {
                observable = ServiceManager.getInstance().getContactManager().getAdminByRole(orgId, 8, true, 10);
            } else {
                // The general branch relies on deptId: 0 asks for org admins, and anything else
                // asks for that department's admins.
                if (deptId == 0) {
                    observable = ServiceManager.getInstance().getContactManager().getOrgAdminsByOrgId(orgId, 10);
                } else {
                    observable = ServiceManager.getInstance().getContactManager().getDeptAdminsByDeptId(orgId, deptId, 10);
                }

            }
            // The subscription is added to the activity's shared composite, so it is tracked with
            // the activity's other requests.
            mCompositeSubscription.add(observable
                    .compose(TransformUtils.schedule())
                    .subscribeWith(new DisposableObserver<List<UserVo>>() {
                        @Override
                        public void onNext(List<UserVo> uList) {
                            hideProgressDialog();
                            if (!CollectionsUtil.isEmpty(uList)) {
                                initView(uList);
                            } else {
                                // An empty result closes this screen and opens ApplyAdminActivity
                                // for the same org instead.
                                finish();
                                ApplyAdminActivity.startActivity(ContactAdminActivity.this, orgId);
                            }
                        }

                        // On a failed request the progress dialog is closed.
                        @Override
                        public void onError(Throwable throwable) {
                            hideProgressDialog();
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }

    }

    /**
     * Footer views are looked up by id here instead of being bound. The local tipTv reads
     * footer_tip_tv and hides the bound field of the same name, which points at tip_tv. Room
     * manager hides the recommend button with INVISIBLE, so it still takes up space. Wage removes
     * the counter and the button with GONE and shows the tip. Every other source shows the button.
     */
    private void buildFooterView(int from) {
        FontIcon icon1 = (FontIcon) findViewById(R.id.icon1);
        FontIcon icon2 = (FontIcon) findViewById(R.id.icon2);
        FontIcon icon3 = (FontIcon) findViewById(R.id.icon3);
        TextView name1 = (TextView) findViewById(R.id.name1);
        TextView name2 = (TextView) findViewById(R.id.name2);
        TextView name3 = (TextView) findViewById(R.id.name3);
        TextView tipTv = (TextView) findViewById(R.id.footer_tip_tv);
        if (from == FROM_ROOM_MANAGER) {
            btRecommend.setVisibility(View.INVISIBLE);
            icon1.setText(R.string.icon_font_huiyishi_mian);
            icon2.setText(R.string.icon_font_shixiang);
            icon3.setText(R.string.icon_font_guanli);

            name1.setText(com.belrebex.uban.R.string.meeting_room_footer_create);
            name2.setText(com.belrebex.uban.R.string.meeting_room_footer_info);
            name3.setText(com.belrebex.uban.R.string.meeting_room_footer_manager);
            tipTv.setText(com.belrebex.uban.R.string.room_admin_duty);
        } else if (from == FROM_WAGE) {
            currentTv.setVisibility(View.GONE);
            tipTv.setVisibility(View.VISIBLE);
            btRecommend.setVisibility(View.GONE);

            icon1.setText(R.string.icon_font_xinzihesuan);
            icon2.setText(R.string.icon_font_xinchoutiaozheng);
            icon3.setText(R.string.icon_font_hongbao);

            name1.setText(com.belrebex.uban.R.string.wage_footer_1);
            name2.setText(com.belrebex.uban.R.string.wage_footer_2);
            name3.setText(com.belrebex.uban.R.string.wage_footer_3);
        } else {
            btRecommend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called once per onCreate path. Each call adds another page listener, so calling it again
     * would stack listeners.
     */
    private void initView(final List<UserVo> uList) {
        viewpager.setPageTransformer(true, new ScalePageTransformer());
        viewpager.setAdapter(new TubatuAdapter(this, uList));
        currentTv.setText("1/" + uList.size());
        // Up to three pages on each side of the current one stay built, so nearby cards are not
        // inflated again while swiping.
        viewpager.setOffscreenPageLimit(3);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position + 1 is added as an int before the string joins it. For example,
                // position 0 of 3 cards gives "1/3", not "01/3".
                currentTv.setText(position + 1 + "/" + uList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.btn_service, R.id.bt_recommend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_recommend:
                // With a department, a positive group id chooses the group overload and otherwise
                // the department overload is used. At org level, the org overload is used and a
                // click event is logged.
                if (deptId > 0) {
                    long groupid = getIntent().getLongExtra(GROUPID, 0);
                    if (groupid > 0) {
                        ApplyAdminActivity.startActivity(this, groupid, orgId, deptId);
                    } else {
                        ApplyAdminActivity.startActivity(this, orgId, deptId);
                    }
                } else {
                    ApplyAdminActivity.startActivity(this, orgId);
                    DataClick.onEvent(EventConstant.contacts_contactadmin_ra_click);
                }
                break;
            case R.id.btn_service:
                AppCommonUtils.callAssistant(this);
                break;
        }
    }

    /**
     * Opens a conversation with a single user, titled "<own name>&<their name>". On success, the
     * chat screen opens with the returned conversation id. On failure, the superclass callback
     * handles the error first and then the progress dialog is closed.
     */
    private void startSecurity(UserVo userVo) {
        ArrayList<IUserVo> list = new ArrayList<IUserVo>();
        list.add(userVo);

        showProgressDialog();

        String title = AccountManager.getInstance().getName() + "&" + userVo.getName();

        ServiceManager.getInstance().getConversationManager().createConversation(list, title, 1, 0L, new DefaultCallback<String>(this) {
            @Override
            public void onDataSuccess(String cid) {
                hideProgressDialog();
                ChatDetailActivity.startActivity(mContext, cid, 2);
            }

            @Override
            public void onException(int errCode, String errDesc) {
                super.onException(errCode, errDesc);
                hideProgressDialog();
            }
        });
    }

    /**
     * As an inner class, it reads the activity's from and mContentMap and calls its startSecurity
     * and toast. The list passed to the constructor replaces the empty initial list, so mList
     * holds the caller's list itself.
     */
    public class TubatuAdapter extends RecyclingPagerAdapter {
        private List<UserVo> mList = new ArrayList<>();
        private final Activity mContext;
        /**
         * A single dialog reference is shared by all cards and holds the most recently opened tag
         * picker.
         */
        private ListDialog dialog = null;

        public TubatuAdapter(Activity context, List<UserVo> list) {
            mList = list;
            this.mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            final UserVo userVo = mList.get(position);
            ViewHolder holder;
            View view;
            // A new card stores its holder as the view tag so that a recycled view can get it back
            // without looking up its children again.
            if (convertView == null) {
                view = View.inflate(mContext, R.layout.contacts_manager_card, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            // Appending "" turns the numeric uid into the string key for the avatar.
            holder.imgAvatar.setAvatar(userVo.name, userVo.uid + "");
            holder.tvName.setText(userVo.name);
            // Empty or null values are written as "" so that a recycled card never keeps the
            // previous admin's text.
            if (TextUtils.isEmpty(userVo.departName)) {
                holder.tvDepartment.setText("");
            } else {
                holder.tvDepartment.setText(userVo.departName);
            }

            if (TextUtils.isEmpty(userVo.title)) {
                holder.tvPosition.setText("");
            } else {
                holder.tvPosition.setText(userVo.title);
            }
            // For wage, the chat opens a conversation through startSecurity. Otherwise, one
            // content entry opens the chat prefilled with that value. Two or more entries show a
            // picker of their keys. A null or empty map opens a plain chat.
            holder.chatLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (from == FROM_WAGE) {
                        DataClick.onEvent(EventConstant.contacts_contactadmin_chat_click);
                        startSecurity(userVo);
                    } else {
                        DataClick.onEvent(EventConstant.contacts_contactadmin_chat_click);
                        String[] str = null;
                        if (mContentMap != null) {
                            str = new String[mContentMap.size()];
                            int index = 0;

                            for (Map.Entry<String, String> entry : mContentMap.entrySet()) {
                                // With one entry, the first pass of the loop opens the chat and
                                // returns, so str is never filled.
                                if (mContentMap.size() == 1) {
                                    ChatDetailActivity.startActivity(mContext, userVo.uid + "",
                                            userVo.name,
                                            1, entry.getValue());
                                    return;
                                } else {
                                    str[index] = entry.getKey();
                                    index++;
                                }
                            }
                        }

                        // An empty map leaves str with length 0, which skips the picker and falls
                        // through to the plain chat.
                        if (str != null && str.length > 0) {
                            List<DialogItem> items = new ArrayList<>();
                            for (final String title : str) {
                                items.add(new DialogItem() {
                                    @Override
                                    public String getShowText() {
                                        return title;
                                    }

                                    @Override
                                    public void onClick() {
                                        String tagId = getShowText();

                                        String content = "";
                                        if (null != mContentMap)
                                            content = mContentMap.get(tagId);
                                        // The dialog field is assigned below, before the dialog is
                                        // shown, so it is already set when an item is tapped.
                                        dialog.dismiss();
                                        ChatDetailActivity.startActivity(mContext, userVo.uid + "",
                                                userVo.name,
                                                1, content);
                                    }
                                });
                            }

                            dialog = new ListDialog(mContext,
                                    items,
                                    false);
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                            return;
                        }
                    }
                    ChatDetailActivity.startActivity(mContext, userVo.uid + "",
                            userVo.name,
                            1);

                }
            });
            holder.callLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DataClick.onEvent(EventConstant.contacts_contactadmin_ra_click);
                    // Without a mobile number, a toast is shown in place of the call.
                    if (TextUtils.isEmpty(userVo.mobile)) {
                        toast(com.belrebex.uban.R.string.wage_call_admin_error);
                    } else {
                        AppCommonUtils.doAPhoneCall(mContext, userVo.mobile, userVo.name, String.valueOf(userVo.uid));
                    }
                }
            });
            // from is fixed for the activity, so every card gets the same icon and text, and
            // recycled cards need no reset.
            if (from == FROM_WAGE) {
                holder.chatIcon.setImageResource(R.drawable.btn_chat_admin_security);
                holder.chatTv.setText(R.string.security_chat);
            }

            return view;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * The annotated fields are filled by ButterKnife.bind in the constructor, so they are set
         * once the holder exists.
         */
        class ViewHolder {
            @BindView(R.id.img_avatar)
            AvatarImageView imgAvatar;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.department_tv)
            TextView tvDepartment;
            @BindView(R.id.position_tv)
            TextView tvPosition;
            @BindView(R.id.call_layout)
            LinearLayout callLayout;
            @BindView(R.id.chat_layout)
            LinearLayout chatLayout;
            @BindView(R.id.chat_icon)
            ImageView chatIcon;
            @BindView(R.id.chat_tv)
            TextView chatTv;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }


}
