/*
 * Runs the search screen: each edit of the text field posts a SearchTask after a 50 ms delay, and
 * that task picks a search by the current type field. Results go through displayContent, which
 * drops any reply whose keyword no longer matches the field, then fills GlobalSearchAdapter.
 * Launch extras set the starting scope, the hint and whether the tab bar shows, and picking a tab
 * rewrites type and runs the search again. With an empty field the screen shows recent contacts,
 * groups, apps and small apps, stored through SharePrefsManager and trimmed to 20 entries and one
 * or two visible lines. No search runs until the "indextFinishFlag" preference is true; until then
 * a contact-update panel shows, and EventContactsIndexEnd rebuilds the view.
 */
package com.belrebex.qoffice.biz.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.AutoLoadListView;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventContactsIndexEnd;
import com.belrebex.core.search.EntryManager;
import com.belrebex.core.search.manager.SearchHandler;
import com.belrebex.core.utils.AnalyticsManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.tagview.FlowLayoutIconView;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.utils.ClickUtils;
import com.belrebex.qoffice.biz.admin.ui.EditUserActivity;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.qoffice.biz.advert.data.model.CustomizeMapper;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.MessageVO;
import com.belrebex.qoffice.biz.contacts.model.SearchHistoryVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.friends.VerificationActivity;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.biz.friends.model.SimpleUser;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexInfoActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own text watcher, list item listener, adapter callback (MoreAction) and
 * load-more listener, so state such as type, the page index and searchTask is shared by all of
 * these paths.
 */
public class SearchActivity extends MBaseActivity implements TextWatcher, AdapterView.OnItemClickListener, GlobalSearchAdapter.MoreAction, AutoLoadListView.LoadMoreListener {

    // 所有
    public static final int TYPE_ALL = 0;
    // 同事
    public static final int TYPE_USER = 1;
    // 手机通讯录
    public static final int TYPE_MOBILE = 2;
    // 群聊
    public static final int TYPE_TRIB = 3;
    // 服务号
    public static final int TYPE_PUBLIC = 4;
    // 单聊消息
    public static final int TYPE_SINGLE_MSG = 5;
    // 群消息
    public static final int TYPE_GROUP_MSG = 6;
    // 所有消息
    public static final int TYPE_ALL_MSG = 7;
    // 所有名片夹
    public static final int TYPE_ALL_ROLODEX = 8;
    // 所有部门
    public static final int TYPE_ALL_DEPT = 9;
    // 所有好友
    public static final int TYPE_FRIEND = 10;
    /**
     * Used two ways: as a screen type, where SearchTask looks a friend up by mobile number, and as
     * a result-row type, where onItemClick opens the chat with chat type 2.
     */
    public static final int TYPE_CY_MOBILE = 11;
    // 应用
    public static final int TYPE_APP = 12;
    // 共享用户
    public static final int TYPE_SHARE_USER = 13;
    // 所有用户
    public static final int TYPE_ALL_USER = 14;
    // 所有应用
    public static final int TYPE_ALL_APP = 15;
    // 所有聊天记录
    public static final int TYPE_ALL_CHAT_MSG = 16;
    // 人员(所有)
    public static final int TYPE_ALL_PEOPLE = 17;
    /**
     * Used only as a result-row type: onItemClick opens the person detail screen from the row's
     * friend field.
     */
    public static final int TYPE_ALL_OPENACCOUNT = 18;
    // 微应用
    public static final int TYPE_ALL_SMALLAPP = 19;
    // 包含群数据
    public static final int TYPE_GROUP_DATA = 20;
    // 虚拟机构
    public static final int TYPE_VIRTUAL_ORG = 21;
    // 通知公告
    public static final int TYPE_ANNOUNCEMENT = 23;
    // 新闻
    public static final int TYPE_NEWS = 24;
    // 待办
    public static final int TYPE_UPCOMING = 25;
    // 制度文档
    public static final int TYPE_DOCUMENTATION = 27;

    /**
     * Preference keys for the four history lists; clear_btn removes all four at once.
     */
    private final String KEY_SAVE_SEARCH_USER = "search_user_history";
    private final String KEY_SAVE_SEARCH_GROUP = "search_group_history";
    /**
     * The current org id is appended when the activity instance is built, so app history is kept
     * per org, while the other three lists are shared across orgs.
     */
    private final String KEY_SAVE_SEARCH_APP = "search_app_history" + AccountManager.getInstance()
            .getCurrentOrgId();
    private final String KEY_SAVE_SEARCH_SMALLAPP = "search_smallapp_history";

    private final String TAG = "SearchActivity";

    /**
     * The same list object is handed to the adapter and cleared in place by clearData, so emptying
     * it also empties what the adapter holds until setData is called.
     */
    List<ViewItem> data = new ArrayList<>();

    /**
     * The search scope. SearchTask reads it when it runs, not when it is posted, so a tab switch
     * inside the 50 ms delay changes which search runs.
     */
    private int type;
    /**
     * Initial keyword from the launch intent; it is used only in onCreate to fill the field, and
     * later searches read the field itself.
     */
    private String key;
    /**
     * Read with getLongExtra and a default of 0, then passed to the org and user searches and to
     * searchFromNet.
     */
    private Long deptId;
    /**
     * Org scope from the intent; it may be null when the launcher did not put it, and it is passed
     * as is to the search manager.
     */
    private List<Long> orgIds;
    /**
     * Set only by startForManage; user rows then open the edit-user screen instead of the person
     * detail screen, and the adapter is told as well.
     */
    private boolean isFromManager;
    /**
     * Hint from the launch intent; when present it replaces the hint chosen by type.
     */
    private String hint;
    /**
     * Cached copy of the "indextFinishFlag" preference; onResume, afterTextChanged and buildView
     * each read it again before use.
     */
    private boolean isContact;

    GlobalSearchAdapter adapter;

    private int contactType; // 为 4 时走网络搜索
    /**
     * Passed to searchFromNet, which is reached for TYPE_VIRTUAL_ORG, or for TYPE_USER when
     * contactType is 4.
     */
    private Long groupId;

    @BindView(com.belrebex.hwm.R.id.et_search)
    EditText editText;

    @BindView(R.id.clear_btn)
    View clearBtn;

    @BindView(com.belrebex.hwm.R.id.img_delete)
    View deleteImg;

    @BindView(R.id.global_search_listview)
    AutoLoadListView listView;
    @BindView(com.belrebex.hwm.R.id.no_result_view)
    View noResultView;
    @BindView(R.id.no_result_fix)
    View noResultFixText;
    @BindView(com.belrebex.hwm.R.id.tv_no_result)
    TextView noResultTV;
    @BindView(com.belrebex.hwm.R.id.net_search_layout)
    View netSearchLayout;
    @BindView(R.id.sv_history_layout)
    View historyView;
    @BindView(R.id.sv_search_hint)
    View hintScrollView;
    @BindView(R.id.contact_update_layout)
    View mContactView;
    @BindView(com.belrebex.hwm.R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.flow_user_history)
    FlowLayoutIconView mContactHistoryFlowLayout;
    @BindView(R.id.flow_app_history)
    FlowLayoutIconView mAppHistoryFlowLayout;

    @BindView(R.id.no_history_tv)
    View noHistoryTv;

    @BindView(R.id.linear_search_find)
    View searchFindView;

    @BindView(R.id.search_find_list)
    RecyclerView searchFindList;

    /**
     * Fills the two-column grid of search suggestions from mFindDatas.
     */
    private SearchFindAdapter mFindAdapter;
    /**
     * Flattened search suggestions taken from stored Customize records; when empty, the suggestion
     * section stays hidden.
     */
    private List<Customize.SearchFind> mFindDatas;

    @BindView(R.id.iv_voice)
    View ivSearch;

    /**
     * Zero-based page for announcement, news and to-do searches. A new keyword or tab resets it to
     * 0, and it only moves forward after a full page.
     */
    private int newsAnnounceTodoPageIndex = 0;
    /**
     * Page size for those three searches; a page shorter than this ends paging.
     */
    private int newsAnnounceTodoPageSize = 10;

    /**
     * Opens the all-scope search with an empty key, so onCreate leaves the field blank and shows
     * history instead of searching.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", TYPE_ALL);
        intent.putExtra("key", "");
        context.startActivity(intent);
    }

    /**
     * Puts only "tab", so type falls back to TYPE_ALL_PEOPLE in onCreate. The tab is selected 500
     * ms after setup only when it is between 1 and the tab count minus one.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("tab", type);
        context.startActivity(intent);
    }

    /**
     * Opens the tabbed screen with a preset scope and keyword; a non-empty key starts a search as
     * soon as the field is filled.
     */
    public static void startActivity(Context context, int type, String key) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    /**
     * Same as the keyword launcher plus a custom hint. A hint equal to the outwork or sign hint
     * string lets Enter on an empty field copy the hint in as the keyword.
     */
    public static void startActivity(Context context, int type, String key, String hint) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("key", key);
        intent.putExtra("hint", hint);
        context.startActivity(intent);
    }

    /**
     * Hides the tab bar, so the screen keeps the given type and shows no voice entry.
     */
    public static void startActivityNoTab(Context context, int type, String key) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("key", key);
        intent.putExtra("noTabLayout", true);
        context.startActivity(intent);
    }

    /**
     * Puts the same extras as startActivityNoTab. The "more" rows and the network-search entry use
     * it to open a new screen narrowed to one scope with the current keyword.
     */
    public static void startActivityForMore(Context context, int type, String key) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("key", key);
        intent.putExtra("noTabLayout", true);
        context.startActivity(intent);
    }

    /**
     * The orgIds cast needs a list that is Serializable at runtime, such as ArrayList; any other
     * list type throws ClassCastException here.
     */
    public static void startActivity(Context context, boolean noTabLayout, int type, String key, List<Long> orgIds, long deptId) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("key", key);
        intent.putExtra("deptId", deptId);
        intent.putExtra("noTabLayout", noTabLayout);
        intent.putExtra("orgIds", (Serializable) orgIds);
        context.startActivity(intent);
    }


    /**
     * Adds contactType and groupId to the scoped launch; with type TYPE_USER and contactType 4,
     * SearchTask sends the search to the network.
     */
    public static void startActivity(Context context, boolean noTabLayout, int type, String key, List<Long> orgIds, long deptId, int contactType, long groupId) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("key", key);
        intent.putExtra("deptId", deptId);
        intent.putExtra("noTabLayout", noTabLayout);
        intent.putExtra("orgIds", (Serializable) orgIds);
        intent.putExtra("contactType", contactType);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * deptId is put as an int 0. getLongExtra reads a long, so onCreate gets its own default of 0,
     * which is the same value. No key is put, so a manager launch starts on the history view.
     */
    public static void startForManage(Context context, int type, List<Long> orgIds) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deptId", 0);
        intent.putExtra("noTabLayout", true);
        intent.putExtra("orgIds", (Serializable) orgIds);
        intent.putExtra("isFromManager", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the transition theme is set before the base activity
        // builds the window.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        // When no "type" extra is present the scope defaults to TYPE_ALL_PEOPLE, which is also tab
        // 0 of the tab bar.
        type = getIntent().getIntExtra("type", TYPE_ALL_PEOPLE);
        tab = getIntent().getIntExtra("tab", 0);
        contactType = getIntent().getIntExtra("contactType", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        noTabLayout = getIntent().getBooleanExtra("noTabLayout", false);
        key = getIntent().getStringExtra("key");
        deptId = getIntent().getLongExtra("deptId", 0);
        orgIds = (List<Long>) getIntent().getSerializableExtra("orgIds");
        isFromManager = getIntent().getBooleanExtra("isFromManager", false);
        hint = getIntent().getStringExtra("hint");

        // The bound views are used right after super.onCreate, so this relies on the base activity
        // having set the layout from provideLayout() and bound the @BindView fields there.
        adapter = new GlobalSearchAdapter(this, data);
        adapter.setMoreAction(this);
        adapter.setFromManager(isFromManager);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        noResultFixText.setOnClickListener(this);
        netSearchLayout.setOnClickListener(this);
        clearBtn.setOnClickListener(this);

        initBack();

        deleteImg.setOnClickListener(this);
        deleteImg.setVisibility(View.GONE);
        // The watcher is attached before the intent key is put into the field at the setText call
        // below, so a launch with a key starts its search through afterTextChanged.
        editText.addTextChangedListener(this);
        // Enter on key-up hides the keyboard. On an empty field it does so only when searchHint is
        // set, and it then copies the hint text in as the keyword, which starts the search through
        // the watcher. Returning false lets the EditText still handle the key.
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                if (editText.getText().toString().equals("")) {
                    if (searchHint) {
                        hideKeyBoard();
                        editText.setText(editText.getHint());
                        editText.setSelection(editText.length());
                    }
                } else {
                    hideKeyBoard();
                }
            }
            return false;
        });
        // The listener above reads this field at key time, so resetting it here, after the
        // listener is set, still decides its behaviour.
        searchHint = false;
        if (TextUtils.isEmpty(hint)) {
            // 个人版显示单人搜索提示
            if (OpenHelper.getInstance().isPersonal()) {
                editText.setHint(com.belrebex.hwm.R.string.search_single_hint);
            } else {
                setHintByType();
            }
        } else {
            editText.setHint(hint);
            if (hint.equals(getResources().getString(com.belrebex.hwm.R.string.search_hint_outwork))
                    || hint.equals(getResources().getString(com.belrebex.hwm.R.string.search_hint_sign))) {
                searchHint = true;
            }
        }
        // setText fires afterTextChanged, which starts a search if the index flag is set; the
        // cursor is then moved to the end of the key.
        if (!TextUtils.isEmpty(key)) {
            editText.setText(key);
            editText.setSelection(key.length());
        }

        // The subscription goes into mCompositeSubscription with callbacks that do nothing here,
        // so this screen only starts the status load.
        loadStatusMap();
        // Shows either the contact-update panel or the history, depending on the index flag, and
        // only when the account has org ids.
        initContact();

        // Without tabs, a preset keyword hides the history panels, since the search started by
        // setText will fill the list.
        if (noTabLayout) {
            tabLayout.setVisibility(View.GONE);
            if (editText.getText().length() > 0) {
                hintScrollView.setVisibility(View.GONE);
                historyView.setVisibility(View.GONE);
            } else {
                initSearchHistory();
            }
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            // Tabs are built only when the tab bar shows; a tab that is selected triggers its own
            // search or history refresh.
            initTab();
        }

        // The keyboard opens 500 ms later only when the field starts empty, and only if the
        // activity has not finished by then.
        if (editText.getText() == null || TextUtils.isEmpty(editText.getText().toString())) {
            Handlers.postDelayed(() -> {
                if (!isFinished()) {
                    KeyboardUtil.showKeyboard(editText);
                }
            }, 500);

        }
        mFindDatas = new ArrayList<>();

        searchFindList.setLayoutManager(new GridLayoutManager(this, 2));
        searchFindList.setNestedScrollingEnabled(false);
        mFindAdapter = new SearchFindAdapter(this, R.layout.search_find_item, mFindDatas);
        searchFindList.setAdapter(mFindAdapter);

        loadSearchFind();

        ViewGroup.LayoutParams params = ivSearch.getLayoutParams();
        // Height scales with screen width at a 63 to 375 ratio. For example, a 1080 px wide screen
        // gives 1080 * 63 / 375 = 181 px after integer division.
        params.height = CommonUtils.getScreenWidth(this) * 63 / 375;
        ivSearch.setLayoutParams(params);
        // 带标签页的搜索且设备支持语音时给出语音搜索入口
        if (!noTabLayout && CommonUtils.supportVoice(this)) {
            ivSearch.setVisibility(View.VISIBLE);
            // Touches within 1000 ms of the last accepted touch are consumed and ignored, so one
            // press that sends several events opens the voice screen only once.
            ivSearch.setOnTouchListener((v, e) -> {
                long time = System.currentTimeMillis();
                if (time - voiceTime < 1000) {
                    return true;
                } else {
                    voiceTime = time;
                }

                VoiceSearchActivity.startActivity(SearchActivity.this);
                return true;
            });
        } else {
            ivSearch.setVisibility(View.GONE);
        }

    }

    /**
     * Five scopes set a fixed hint and return. The others build search_hint followed by a scope
     * name; a type not listed here gets search_hint alone, because typeName stays "".
     */
    private void setHintByType() {
        String typeName = "";
        if (TYPE_ALL == type) {
            editText.setHint(com.belrebex.hwm.R.string.search_all_hint);
            return;
        } else if (TYPE_USER == type) {
            editText.setHint(com.belrebex.hwm.R.string.search_user_hint);
            return;
        } else if (TYPE_ALL_APP == type) {
            editText.setHint(com.belrebex.hwm.R.string.search_app_hint);
            return;
        } else if (TYPE_ALL_CHAT_MSG == type) {
            editText.setHint(com.belrebex.hwm.R.string.search_chat_msg_hint);
            return;
        } else if (TYPE_ALL_PEOPLE == type) {
            editText.setHint(com.belrebex.hwm.R.string.search_member_hint);
            return;
        } else if (TYPE_ALL_USER == type) {
            typeName = getResources().getString(com.belrebex.hwm.R.string.contacts_tab);
        } else if (TYPE_FRIEND == type) {
            typeName = getResources().getString(com.belrebex.hwm.R.string.my_friends);
        } else if (TYPE_SHARE_USER == type) {
            typeName = getResources().getString(com.belrebex.hwm.R.string.share_contacts);
        } else if (TYPE_ALL_DEPT == type) {
            typeName = getResources().getString(com.belrebex.hwm.R.string.department);
        } else if (TYPE_TRIB == type) {
            typeName = getResources().getString(com.belrebex.hwm.R.string.my_trib);
        } else if (TYPE_PUBLIC == type) {
            typeName = getResources().getString(com.belrebex.hwm.R.string.public_service_phone);
        } else if (TYPE_MOBILE == type) {
            typeName = getResources().getString(com.belrebex.hwm.R.string.mobile_list);
        } else if (TYPE_ALL_ROLODEX == type) {
            typeName = getResources().getString(com.belrebex.hwm.R.string.single_rolex);
        }

        String hintText = getResources().getString(com.belrebex.hwm.R.string.search_hint) + typeName;
        editText.setHint(hintText);
    }

    /**
     * Reads the index flag again on every return to the screen, so history appears once indexing
     * has finished while the user was away, provided the field is empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isContact = SharePrefsManager.getInstance().getBoolean("indextFinishFlag", false);
        if (isContact && editText.getText().length() == 0) {
            initSearchHistory();
        }
    }

    /**
     * Tab positions map to types in the listener below: 0 people, 1 chat messages, 2 groups, 3
     * announcements, 4 news, 5 to-dos, 6 apps. The tab built at each position must match this
     * order.
     */
    private void initTab() {
        final TabLayout.Tab tab0 = tabLayout.newTab().setText(R.string.contacts_address_book);
        tabLayout.addTab(tab0);
        final TabLayout.Tab tab1 = tabLayout.newTab().setText(R.string.search_tab_chat_msg);
        tabLayout.addTab(tab1);
        final TabLayout.Tab tab2 = tabLayout.newTab().setText(R.string.contacts_tab_mygroup);
        tabLayout.addTab(tab2);
        final TabLayout.Tab tab3 = tabLayout.newTab().setText(R.string.search_tab_announcement);
        tabLayout.addTab(tab3);
        final TabLayout.Tab tab4 = tabLayout.newTab().setText(R.string.search_tab_news);
        tabLayout.addTab(tab4);
        final TabLayout.Tab tab5 = tabLayout.newTab().setText(R.string.search_tab_upcoming);
        tabLayout.addTab(tab5);
        final TabLayout.Tab tab6 = tabLayout.newTab().setText(R.string.search_tab_app);
        tabLayout.addTab(tab6);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the three paged scopes reset newsAnnounceTodoPageIndex to 0, so a new tab
                // starts from the first page.
                switch (tab.getPosition()) {
                    case 0:
                        type = TYPE_ALL_PEOPLE;
                        DataClick.onEvent(EventConstant.search_switchtab_personnel_click);
                        break;
                    case 1:
                        type = TYPE_ALL_CHAT_MSG;
                        DataClick.onEvent(EventConstant.search_switchtab_chat_click);
                        break;
                    case 2:
                        type = TYPE_TRIB;
                        DataClick.onEvent(EventConstant.search_switchtab_groupchat_click);
                        break;
                    case 3:
                        type = TYPE_ANNOUNCEMENT;
                        newsAnnounceTodoPageIndex = 0;
                        break;
                    case 4:
                        type = TYPE_NEWS;
                        newsAnnounceTodoPageIndex = 0;
                        break;
                    case 5:
                        type = TYPE_UPCOMING;
                        newsAnnounceTodoPageIndex = 0;
                        break;
                    case 6:
                        type = TYPE_ALL_APP;
                        DataClick.onEvent(EventConstant.search_switchtab_tools_click);
                        break;
                    case 7:
                        type = TYPE_DOCUMENTATION;
                        break;

                }

                // With text present, the suggestion and history panels are hidden and the keyword
                // is searched again under the new type after 50 ms; with an empty field the
                // history for the new type is shown instead.
                if (editText.getText().length() > 0) {
                    searchFindView.setVisibility(View.GONE);
                    hintScrollView.setVisibility(View.GONE);
                    historyView.setVisibility(View.GONE);
                    Handlers.MAIN.postDelayed(searchTask = new SearchTask(getSearchKey(), false), 50);
                } else {
                    initSearchHistory();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        // The initial tab from the "tab" extra is chosen after 500 ms. Position 0 is skipped
        // because it is the first tab already shown.
        if (tab > 0 && tab < tabLayout.getTabCount()) {
            Handlers.postDelayed(() -> tabLayout.getTabAt(tab).select(), 500);
        }

    }

    private void loadStatusMap() {
        mCompositeSubscription.add(ServiceManager.getInstance().getUserStatusManager().loadUserStatusMap()
                .subscribeWith(new DisposableObserver<Map<Long, Map<String, UserStatusVO>>>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Map<Long, Map<String, UserStatusVO>> userStatusEntities) {

                    }
                }));
    }

    /**
     * Each stored Customize record adds all of its search suggestions in order, and the list is
     * cleared first so a repeat call does not duplicate entries.
     */
    private void loadSearchFind() {
        ArrayList<Customize> customizeList = new CustomizeMapper()
                .transToCustomize(DatabaseManager.getInstance().getCustomizeManager().queryByDate(4));
        mFindDatas.clear();
        if (!CollectionsUtil.isEmpty(customizeList)) {
            for (Customize customize : customizeList) {
                mFindDatas.addAll(customize.getSearchFinds());
            }
        }

        // The section is shown only when at least one suggestion exists; the adapter is told only
        // in that case.
        if (CollectionsUtil.isEmpty(mFindDatas)) {
            searchFindView.setVisibility(View.GONE);
        } else {
            searchFindView.setVisibility(View.VISIBLE);
            mFindAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        // Drops every pending SearchTask and other runnable on the main handler, so none of them
        // runs against a destroyed screen.
        Handlers.MAIN.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The delete icon empties the field. That setText fires afterTextChanged, which clears
        // results and shows history before the lines after it clear data again.
        if (id == com.belrebex.hwm.R.id.img_delete) {
            deleteImg.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(editText.getText())) {
                listView.setVisibility(View.VISIBLE);
                hintScrollView.setVisibility(View.GONE);
                noResultView.setVisibility(View.GONE);
                editText.setText("");
                data.clear();
                adapter.setData(data, "");
            }
        } else if (id == com.belrebex.hwm.R.id.net_search_layout) {
            // Opens a new tab-less screen for the network group data search with the lowercased
            // current keyword.
            startActivityForMore(this, SearchActivity.TYPE_GROUP_DATA, getSearchKey());
        } else if (id == R.id.clear_btn) {
            // Removes all four history lists at once and then draws the history again, which now
            // shows the empty state.
            DataClick.onEvent(EventConstant.search_delete_historical_person_click);
            SharePrefsManager.getInstance().remove(KEY_SAVE_SEARCH_USER);
            SharePrefsManager.getInstance().remove(KEY_SAVE_SEARCH_GROUP);
            SharePrefsManager.getInstance().remove(KEY_SAVE_SEARCH_APP);
            SharePrefsManager.getInstance().remove(KEY_SAVE_SEARCH_SMALLAPP);
            initSearchHistory();
        } else if (id == R.id.no_result_fix) {
            // The fix entry appears only on empty results for people scopes when the orgSearch
            // config is off, and it offers to rebuild the local user index.
            DialogUtils.showSimpleDialog(this,
                    getString(com.belrebex.hwm.R.string.search_fix_dialog_title),
                    getString(com.belrebex.hwm.R.string.search_fix_text),
                    getString(com.belrebex.hwm.R.string.search_fix_button),
                    new CommonDialog.onConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The progress dialog is opened here on the main thread; both the
                            // success path and the failure path below post its dismissal back to
                            // the main thread.
                            showProgressDialog("正在重建，请稍后...");
                            // The index rebuild runs on the search handler thread. The UI is reset
                            // on the main thread only if the screen is still open. A failed
                            // rebuild is logged and the progress dialog is hidden.
                            SearchHandler.getInstance().post(() -> {
                                try {
                                    EntryManager.INSTANCE.getUserEntryManager().rebuild(null);
                                    Handlers.postMain(() -> {
                                        if (!isFinished()) {
                                            hideProgressDialog();
                                            ToastUtil.show(SearchActivity.this, "重建索引成功，请重新搜索");
                                            editText.setText("");
                                            data.clear();
                                            listView.setVisibility(View.VISIBLE);
                                            hintScrollView.setVisibility(View.GONE);
                                            noResultView.setVisibility(View.GONE);
                                            noResultFixText.setVisibility(View.GONE);
                                            netSearchLayout.setVisibility(View.GONE);
                                            adapter.setData(data, "");
                                            showSoftKeyBoard(SearchActivity.this, editText);
                                        }
                                    });
                                } catch (Exception e) {
                                    LogUtil.e("sync_contacts", "rebuild exception", e);
                                    Handlers.postMain(() -> {
                                        if (!isFinished()) {
                                            hideProgressDialog();
                                        }
                                    });
                                }
                            });
                        }
                    }
            );
        }
        // Every click, whether handled above or not, is also passed to the base activity.
        super.onClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // While the index flag is false, typing changes nothing on screen and starts no search, so
        // the contact-update panel stays.
        isContact = SharePrefsManager.getInstance().getBoolean("indextFinishFlag", false);
        if (!isContact) {
            return;
        }
        if (s.length() > 0) {
            clearData();
            hintScrollView.setVisibility(View.GONE);
            historyView.setVisibility(View.GONE);
            noHistoryTv.setVisibility(View.GONE);
            if (isContact) {
                mContactView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                hintScrollView.setVisibility(View.GONE);
            }
            deleteImg.setVisibility(View.VISIBLE);
            // Cancels the search still waiting from the previous keystroke. For example, if "a",
            // "ab" and "abc" arrive within 50 ms of each other, only the task for "abc" runs.
            if (searchTask != null) {
                Handlers.MAIN.removeCallbacks(searchTask);
            }
            // A new keyword restarts paged scopes at page 0.
            newsAnnounceTodoPageIndex = 0;
            // The keyword is lowercased here and in getSearchKey, so displayContent can compare
            // the two when results come back.
            Handlers.MAIN.postDelayed(searchTask = new SearchTask(s.toString().toLowerCase(), false), 50);
        } else {
            noResultView.setVisibility(View.GONE);
            noResultFixText.setVisibility(View.GONE);
            netSearchLayout.setVisibility(View.GONE);
            deleteImg.setVisibility(View.GONE);
            initSearchHistory();
            clearData();
        }
        // Runs for both empty and non-empty text, once the index flag is set.
        ServiceManager.getInstance().getSearchManager().clearSearchContext();
    }

    /**
     * Pushes an empty list with an empty keyword so the adapter shows no rows.
     */
    private void clearData() {
        if (data != null) {
            data.clear();
            adapter.setData(data, "");
        } else {
            adapter.setData(data, "");
        }
    }

    /**
     * A delayed search request. key is fixed when the task is built, while the scope comes from
     * the activity's type field when run is called.
     */
    class SearchTask implements Runnable {
        private String key;
        /**
         * True only when the task comes from onLoadMore; only searchAllUser uses it to append a
         * page instead of replacing the list.
         */
        private boolean isMore;

        public SearchTask(String key, boolean isMore) {
            this.key = key;
            this.isMore = isMore;
        }

        @Override
        public void run() {
            // A type with no case here, such as TYPE_DOCUMENTATION or TYPE_ALL_OPENACCOUNT, runs
            // no search and leaves the list as clearData left it.
            switch (type) {
                case TYPE_ALL_USER:
                    // The paged scopes set the load-more listener again on each run, because
                    // reaching the last page sets it to null.
                    listView.setLoadMoreListener(SearchActivity.this);
                    searchAllUser(orgIds, deptId, key, isMore);
                    break;
                case TYPE_ALL_PEOPLE:
                    searchAllPeople(orgIds, deptId, key);
                    break;
                case TYPE_USER:
                    if (contactType == 4) {
                        searchFromNet(groupId, orgIds, key);
                    } else {
                        searchInfoForOrg(orgIds, deptId, key);
                    }
                    break;
                case TYPE_MOBILE:
                    searchAllMobile(key);
                    break;
                case TYPE_SHARE_USER:
                    searchAllShareUser(orgIds, deptId, key);
                    break;
                case TYPE_TRIB:
                    searchAllGroup(key);
                    break;
                case TYPE_PUBLIC:
                    searchAllServicePhone(key);
                    break;
                case TYPE_SINGLE_MSG:
                    searchAllSingleMsg(key);
                    break;
                case TYPE_GROUP_MSG:
                    searchAllGroupMsg(key);
                    break;
                case TYPE_ALL:
                    searchAll(key);
                    break;
                case TYPE_ALL_ROLODEX:
                    searchAllRolodex(key);
                    break;
                case TYPE_ALL_DEPT:
                    searchAllDept(orgIds, key);
                    break;
                case TYPE_FRIEND:
                    searchAllFriend(key);
                    break;
                case TYPE_APP:
                    searchAppByType(key, false);
                    break;
                case TYPE_ALL_APP:
                    searchAppByType(key, true);
                    break;
                case TYPE_CY_MOBILE:
                    searchCyMobile(key);
                    break;
                case TYPE_ALL_CHAT_MSG:
                    searchAllMsg(key);
                    break;
                case TYPE_ALL_SMALLAPP:
                    searchSmallApp(key, true);
                    break;
                case TYPE_GROUP_DATA:
                    searchGroupUser(key, true);
                    break;
                case TYPE_VIRTUAL_ORG:
                    searchFromNet(groupId, orgIds, key);
                    break;
                case TYPE_ANNOUNCEMENT:
                    listView.setLoadMoreListener(SearchActivity.this);
                    searchAnnouncement(key);
                    break;
                case TYPE_NEWS:
                    listView.setLoadMoreListener(SearchActivity.this);
                    searchNews(key);
                    break;
                case TYPE_UPCOMING:
                    listView.setLoadMoreListener(SearchActivity.this);
                    todoSearch(key);
                    break;
            }
        }
    }

    /**
     * The most recently posted task, kept so afterTextChanged can remove it before posting the
     * next one.
     */
    private SearchTask searchTask;

    /**
     * Like the other callback-based searches below, the result goes through displayContent, which
     * ignores it if the field has changed since the search started.
     */
    private void searchAll(final String key) {
        ServiceManager.getInstance().getSearchManager().searchAll(key, new DefaultCallback<List<ViewItem>>(this) {
            @Override
            public void onDataSuccess(List<ViewItem> result) {
                displayContent(result, key);
            }
        });
    }

    private void searchAllUser(List<Long> orgIds, Long deptId, final String key, boolean isMore) {
        // The keyword is split by AppCommonUtils.getSearchKeys before the call, unlike the other
        // searches, which pass it whole.
        ServiceManager.getInstance().getSearchManager().searchAllUser(orgIds, deptId, AppCommonUtils.getSearchKeys(key), isMore,
                new DefaultCallback<List<ViewItem>>(this) {
                    @Override
                    public void onDataSuccess(List<ViewItem> result) {

                        // A short or empty page after rows already exist ends paging. For example,
                        // with 50 rows shown and a page of 12, the listener is removed and, when
                        // orgSearch is on, a network-data row is appended.
                        if (adapter.getCount() > 0 && (CollectionsUtil.isEmpty(result) || result.size() < 50)) {
                            listView.setLoadMoreListener(null);
                            if (AccountManager.getInstance().configBtnIsOpen("orgSearch")) {
                                ViewItem more = new ViewItem();
                                more.type = ViewItem.TYPE_MORE_NET_DATA;
                                result.add(more);
                            }
                        }
                        // An appended page stops the spinner. For a single org it clears
                        // isFirstItem on every row; otherwise only on the page's first row, so the
                        // new rows are not marked as the start of the list.
                        if (isMore) {
                            listView.setLoading(false);
                            if (CollectionsUtil.isNotEmpty(orgIds) && orgIds.size() == 1) {
                                for (ViewItem item : result) {
                                    item.isFirstItem = false;
                                }
                            } else {
                                if (CollectionsUtil.isNotEmpty(result)) {
                                    result.get(0).isFirstItem = false;
                                }
                            }
                            adapter.addData(result);
                        } else {
                            displayContent(result, key);
                        }
                    }
                });
    }

    private void searchAllPeople(List<Long> orgIds, Long deptId, final String key) {
        ServiceManager.getInstance().getSearchManager().searchAllPeople(orgIds, deptId, key, new DefaultCallback<List<ViewItem>>(this) {
            @Override
            public void onDataSuccess(List<ViewItem> result) {
                displayContent(result, key);
            }

        });
    }

    /**
     * Called from SearchTask for TYPE_SHARE_USER; its body is empty, so that scope produces no
     * request and no result.
     */
    private void searchAllShareUser(List<Long> orgIds, Long deptId, final String key) {
    }

    private void searchInfoForOrg(List<Long> orgIds, Long deptId, final String key) {
        ServiceManager.getInstance().getSearchManager().searchInfoForOrg(orgIds, deptId, key,
                new DefaultCallback<List<ViewItem>>(this) {
                    @Override
                    public void onDataSuccess(List<ViewItem> result) {
                        displayContent(result, key);
                    }
                });
    }

    private void searchAllMobile(final String key) {
        ServiceManager.getInstance().getSearchManager().searchAllMobile(key, new DefaultCallback<List<ViewItem>>(this) {
            @Override
            public void onDataSuccess(List<ViewItem> result) {
                displayContent(result, key);
            }
        });
    }

    /**
     * Called from SearchTask for TYPE_FRIEND; its body is empty, so that scope produces no request
     * and no result.
     */
    private void searchAllFriend(final String key) {
    }

    private void searchAllGroup(final String key) {
        // The flag is false only when the tabbed screen searches from its group tab, and true in
        // the tab-less screen or any other scope.
        ServiceManager.getInstance().getSearchManager().searchAllGroup(key, noTabLayout || type != TYPE_TRIB,
                new DefaultCallback<List<ViewItem>>(this) {
                    @Override
                    public void onDataSuccess(List<ViewItem> result) {
                        displayContent(result, key);
                    }
                });
    }

    private void searchAllServicePhone(final String key) {
        ServiceManager.getInstance().getSearchManager().searchAllServicePhone(key, new DefaultCallback<List<ViewItem>>(this) {
            @Override
            public void onDataSuccess(List<ViewItem> result) {
                displayContent(result, key);
            }
        });
    }

    private void searchAllMsg(final String key) {

        // The flag is false only when the tabbed screen searches from its chat-message tab.
        ServiceManager.getInstance().getSearchManager().searchAllMessage(key, noTabLayout
                        || type != TYPE_ALL_CHAT_MSG,
                new DefaultCallback<List<ViewItem>>(this) {
                    @Override
                    public void onDataSuccess(List<ViewItem> result) {
                        displayContent(result, key);
                    }
                });
    }

    private void searchAllSingleMsg(final String key) {
        ServiceManager.getInstance().getSearchManager().searchAllSingleMessage(key,
                new DefaultCallback<List<ViewItem>>(this) {
                    @Override
                    public void onDataSuccess(List<ViewItem> result) {
                        displayContent(result, key);
                    }
                });
    }

    private void searchAllGroupMsg(final String key) {
        ServiceManager.getInstance().getSearchManager().searchAllGroupMessage(key,
                new DefaultCallback<List<ViewItem>>(this) {
                    @Override
                    public void onDataSuccess(List<ViewItem> result) {
                        displayContent(result, key);
                    }
                });
    }

    private void searchCyMobile(final String key) {
        // The lookup returns one user, which is wrapped as a single friend row with match type
        // NULL. The list is a new ArrayList, so the adapter receives a list it can change.
        ServiceManager.getInstance().getFriendManager().searchFriendByMobile(key, new DefaultCallback<SimpleUser>(this) {
            @Override
            public void onDataSuccess(SimpleUser user) {
                ViewItem item = new ViewItem();
                item.type = ViewItem.TYPE_FRIEND_FOR_CY;
                item.contactsMatchedVo = new ContactsMatchedVo();
                item.contactsMatchedVo.setUid(user.getUid());
                item.contactsMatchedVo.setName(user.getName());
                item.contactsMatchedVo.setMobile(user.getMobile());
                item.contactsMatchedVo.setType(1);
                item.contactsMatchedVo.setSearchType(Contacts.SearchType.NULL);
                displayContent(new ArrayList<>(Collections.singletonList(item)), key);
            }
        });
    }

    private void searchAllRolodex(final String key) {
        ServiceManager.getInstance().getSearchManager().searchAllRoldex(key, new DefaultCallback<List<ViewItem>>(this) {
            @Override
            public void onDataSuccess(List<ViewItem> result) {
                displayContent(result, key);
            }
        });
    }

    private void searchAllDept(List<Long> orgIds, final String key) {
        ServiceManager.getInstance().getSearchManager().searchAllDept(orgIds, key, new DefaultCallback<List<ViewItem>>(this) {
            @Override
            public void onDataSuccess(List<ViewItem> result) {
                displayContent(result, key);
            }
        });
    }

    private void searchAppByType(final String key, boolean isAll) {
        // The flag is false only when the tabbed screen searches from its app tab; isAll is true
        // for TYPE_ALL_APP and false for TYPE_APP.
        ServiceManager.getInstance().getSearchManager().searchApp(key, noTabLayout || type != TYPE_ALL_APP, isAll,
                new DefaultCallback<List<ViewItem>>(this) {
                    @Override
                    public void onDataSuccess(List<ViewItem> result) {
                        displayContent(result, key);
                    }
                });
    }

    private void searchSmallApp(final String key, boolean isAll) {
        ServiceManager.getInstance().getSearchManager().searchSmallApp(key, isAll, new DefaultCallback<List<ViewItem>>(this) {
            @Override
            public void onDataSuccess(List<ViewItem> result) {
                displayContent(result, key);
            }
        });
    }

    /**
     * isMore is not used; every call replaces the list through displayContent.
     */
    private void searchGroupUser(String key, boolean isMore) {
        ServiceManager.getInstance().getSearchManager().searchAllNetData(key, new DefaultCallback<List<ViewItem>>(this) {
            @Override
            public void onDataSuccess(List<ViewItem> viewItems) {
                displayContent(viewItems, key);
            }
        });
    }

    private void searchNews(String key) {
        // The spinner is set before the request; on error it is cleared and the error is logged,
        // and the list is left as it was.
        listView.setLoading(true);
        // Page index and size go before the keyword here, and the same order is used for
        // announcements below.
        mCompositeSubscription.add(ServiceManager.getInstance().getSearchManager()
                .searchNews(newsAnnounceTodoPageIndex, newsAnnounceTodoPageSize, key)
                .compose(TransformUtils.schedule())
                .subscribe(viewItems -> showNewsAnnounceTodoData(viewItems, key),
                        throwable -> {
                            com.belrebex.qoffice.biz.report.idealrecorder.utils.Log.d(TAG, throwable.toString());
                            listView.setLoading(false);
                        }));
    }

    private void searchAnnouncement(String key) {
        listView.setLoading(true);
        mCompositeSubscription.add(ServiceManager.getInstance().getSearchManager()
                .searchAnnouncement(newsAnnounceTodoPageIndex, newsAnnounceTodoPageSize, key)
                .compose(TransformUtils.schedule())
                .subscribe(viewItems -> showNewsAnnounceTodoData(viewItems, key),
                        throwable -> {
                            listView.setLoading(false);
                            com.belrebex.qoffice.biz.report.idealrecorder.utils.Log.d(TAG, throwable.toString());
                        }));
    }

    private void todoSearch(String key) {
        listView.setLoading(true);
        mCompositeSubscription.add(ServiceManager.getInstance().getSearchManager()
                .todoSearch(key, newsAnnounceTodoPageIndex, newsAnnounceTodoPageSize)
                .compose(TransformUtils.schedule())
                .subscribe(viewItems -> showNewsAnnounceTodoData(viewItems, key),
                        throwable -> {
                            listView.setLoading(false);
                            com.belrebex.qoffice.biz.report.idealrecorder.utils.Log.d(TAG, throwable.toString());
                        }));
    }

    /**
     * Page 0 replaces the list through displayContent; later pages are appended without the
     * keyword check. The index moves forward only after a full page. For example, a first page of
     * 10 rows sets the index to 1, and a later page of 4 rows is appended, removes the load-more
     * listener and leaves the index at 1.
     */
    public void showNewsAnnounceTodoData(List<ViewItem> viewItems, String key) {
        if (adapter.getCount() > 0 && viewItems.size() > 0 && viewItems.size() < newsAnnounceTodoPageSize) {
            listView.setLoadMoreListener(null);
        }

        listView.setLoading(false);
        if (newsAnnounceTodoPageIndex == 0) {
            displayContent(viewItems, key);
        } else {
            adapter.addData(viewItems);
        }

        if (viewItems.size() == newsAnnounceTodoPageSize) {
            newsAnnounceTodoPageIndex++;
        }
    }

    private void displayContent(List result, String key) {
        // Stale replies are dropped. For example, if "ab" is typed and then "abc", a late reply
        // for "ab" no longer matches the lowercased field and is ignored.
        if (key.equals(getSearchKey())) {
            // The suggestion grid is shown again only for the all-scope search when it finds
            // nothing and suggestions exist.
            if (type == TYPE_ALL && !CollectionsUtil.isEmpty(mFindDatas) && CollectionsUtil.isEmpty(result)) {
                searchFindView.setVisibility(View.VISIBLE);
            } else {
                searchFindView.setVisibility(View.GONE);
            }

            // A non-empty result hides every empty-state view and scrolls the list back to the
            // top, so a new search does not keep the old scroll position.
            if (result != null && result.size() != 0) {
                listView.setVisibility(View.VISIBLE);
                hintScrollView.setVisibility(View.GONE);
                mContactView.setVisibility(View.GONE);
                noResultView.setVisibility(View.GONE);
                noResultFixText.setVisibility(View.GONE);
                netSearchLayout.setVisibility(View.GONE);
                adapter.setData(result, key);
                listView.setSelection(0);
            } else {
                listView.setVisibility(View.GONE);
                hintScrollView.setVisibility(View.VISIBLE);
                noResultView.setVisibility(View.VISIBLE);
                noResultTV.setText(getString(R.string.no_result_hint, key));
                // For the four people scopes, an empty result offers either the network search,
                // when the orgSearch config is on, or the index rebuild; the two entries are never
                // shown together.
                if (type == TYPE_ALL || type == TYPE_USER || type == TYPE_ALL_PEOPLE || type == TYPE_ALL_USER) {
                    if (AccountManager.getInstance().configBtnIsOpen("orgSearch")) {
                        netSearchLayout.setVisibility(View.VISIBLE);
                        noResultFixText.setVisibility(View.GONE);
                    } else {
                        noResultFixText.setVisibility(View.VISIBLE);
                        netSearchLayout.setVisibility(View.GONE);
                    }
                } else {
                    noResultFixText.setVisibility(View.GONE);
                    netSearchLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that come too fast after the previous one are ignored, so the target screen does
        // not open twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        Object obj = adapter.getItem(position);

        if (obj == null) {
            return;
        }
        if (obj instanceof ViewItem) {
            // Some branches test the row type against this class's TYPE_ constants and others
            // against ViewItem's own constants; a branch matches only when the adapter built the
            // row with that exact value.
            ViewItem viewItem = (ViewItem) adapter.getItem(position);
            // 以下比较的是结果条目的类型
            if (viewItem.type == TYPE_USER || (viewItem.type == TYPE_VIRTUAL_ORG)) {
                if (isFromManager) {
                    EditUserActivity.startActivity(this, viewItem.userVo.orgId, String.valueOf(viewItem.userVo.uid));
                } else {
                    if (viewItem.type == TYPE_USER) {
                        DataClick.onEvent(EventConstant.search_resultlist_personnel_caiyun_card_click);
                    } else {
                        DataClick.onEvent(EventConstant.search_resultlist_personnel_share_card_click);
                    }

                    // The user is saved to history before the detail screen opens, so the entry is
                    // there when this screen shows history again.
                    saveSearchUser(viewItem.userVo);
                    PersonDetailActivity.startActivity(this, viewItem.userVo.orgId, viewItem.userVo.uid + "", viewItem.userVo
                            .name, viewItem.userVo.mobile, SourceEnum.SOURCE_CONTACTS, "");
                }
            } else if (viewItem.type == ViewItem.TYPE_DEPARTMENT) {
                OrgStructActivity.startActivity(this, viewItem.branchVo.orgId, viewItem.branchVo.departmentId, viewItem
                        .branchVo.name);
                DataClick.onEvent(EventConstant.search_resultlist_dept_card_click);
            } else if (viewItem.type == TYPE_ALL_ROLODEX) {
                saveSearchUser(viewItem.mobileItemVO);
                PersonDetailActivity.startActivity(this, viewItem.mobileItemVO.getName(), "", viewItem.mobileItemVO
                        .getPhoneNumber(), SourceEnum.SOURCE_MOBILE);
                DataClick.onEvent(EventConstant.search_resultlist_personnel_phone_card_click);
            } else if (viewItem.type == TYPE_ALL_OPENACCOUNT) {
                PersonDetailActivity.startActivity(this, viewItem.friend.getName(), viewItem.friend.getUid() + "",
                        viewItem.friend.getMobile(), SourceEnum.SOURCE_MOBILE);
                DataClick.onEvent(EventConstant.search_resultlist_others_click);
            } else if (viewItem.type == TYPE_GROUP_DATA) {
                PersonDetailActivity.startActivity(this, viewItem.contactsMatchedVo.getName(), "",
                        viewItem.contactsMatchedVo.getMobile(), SourceEnum.SOURCE_MOBILE);
                DataClick.onEvent(EventConstant.search_resultlist_others_click);
            } else if (viewItem.type == ViewItem.TYPE_TRIB) {
                DataClick.onEvent(EventConstant.search_resultlist_group_card_click);
                saveSearchGroup(viewItem.tribItemVO);
                ChatDetailActivity.startActivity(this, String.valueOf(viewItem.tribItemVO.cid),
                        2, false);
            } else if (viewItem.type == ViewItem.TYPE_PUBLIC) {
                AppCommonUtils.doAPhoneCall(this, viewItem.publicItemVO.phone, viewItem.publicItemVO.subService, "");
                DataClick.onEvent(EventConstant.search_resultlist_others_click);
            } else if (viewItem.type == TYPE_FRIEND) {
                DataClick.onEvent(EventConstant.search_resultlist_chat_card_click);
                // A conversation with exactly one hit opens the chat at that message's send time;
                // with more hits, the list of matching messages opens instead.
                if (viewItem.messageVO.count == 1) {
                    ChatDetailActivity.startActivity(this, viewItem.messageVO.cid, viewItem.messageVO.name,
                            1, viewItem.messageVO.sendTime, false);
                } else {
                    startMessageListActivity(viewItem.messageVO, 1);
                }
            } else if (viewItem.type == TYPE_CY_MOBILE) {
                DataClick.onEvent(EventConstant.search_chatrecord_result_record_click);
                if (viewItem.messageVO.count == 1) {
                    ChatDetailActivity.startActivity(this, viewItem.messageVO.cid, "", 2,
                            viewItem.messageVO.sendTime, false);
                } else {
                    startMessageListActivity(viewItem.messageVO, 2);
                }
            } else if (viewItem.type == TYPE_SINGLE_MSG) {
                // This row type opens a tab-less user search over the same orgs with deptId 0,
                // keeping the current keyword.
                startActivity(this, true, TYPE_ALL_USER, getSearchKey(), orgIds, 0);
                DataClick.onEvent(EventConstant.search_resultlist_personnel_more_click);
            } else if (viewItem.type == ViewItem.TYPE_MORE_SHARE_USER) {
                // Each "more" row below opens a new tab-less screen narrowed to one scope and
                // carrying the current keyword.
                startActivityForMore(this, TYPE_SHARE_USER, getSearchKey());
                DataClick.onEvent(EventConstant.search_resultlist_personnel_more_click);
            } else if (viewItem.type == ViewItem.TYPE_MORE_DEPARTMENT) {
                startActivityForMore(this, TYPE_ALL_DEPT, getSearchKey());
                DataClick.onEvent(EventConstant.search_resultlist_dept_more_click);
            } else if (viewItem.type == ViewItem.TYPE_MORE_MOBILE) {
                startActivityForMore(this, TYPE_MOBILE, getSearchKey());
                DataClick.onEvent(EventConstant.search_resultlist_personnel_more_click);
            } else if (viewItem.type == ViewItem.TYPE_MORE_TRIB) {
                startActivityForMore(this, TYPE_TRIB, getSearchKey());
                DataClick.onEvent(EventConstant.search_resultlist_group_more_click);
            } else if (viewItem.type == ViewItem.TYPE_MORE_PUBLIC) {
                startActivityForMore(this, TYPE_PUBLIC, getSearchKey());
            } else if (viewItem.type == ViewItem.TYPE_MORE_SINGLE_MESSAGE) {
                startActivityForMore(this, TYPE_SINGLE_MSG, getSearchKey());
            } else if (viewItem.type == ViewItem.TYPE_MORE_GROUP_MESSAGE) {
                startActivityForMore(this, TYPE_GROUP_MSG, getSearchKey());
                DataClick.onEvent(EventConstant.search_resultlist_group_more_click);
            } else if (viewItem.type == ViewItem.TYPE_MORE_ROLODEX) {
                startActivityForMore(this, TYPE_ALL_ROLODEX, getSearchKey());
            } else if (viewItem.type == ViewItem.TYPE_ROLODEX) {
                RolodexInfoActivity.startActivity(this, viewItem.searchRolodexInfo.getRolodexInfo());
                DataClick.onEvent(EventConstant.search_resultlist_others_click);
            } else if (viewItem.type == ViewItem.TYPE_MORE_FRIEND) {
                startActivityForMore(this, TYPE_FRIEND, getSearchKey());
            } else if (viewItem.type == ViewItem.TYPE_MORE_MESSAGE) {
                startActivityForMore(this, TYPE_ALL_CHAT_MSG, getSearchKey());
                DataClick.onEvent(EventConstant.search_resultlist_chat_more_click);
            } else if (viewItem.type == ViewItem.TYPE_MORE_APP) {
                startActivityForMore(this, TYPE_ALL_APP, getSearchKey());
            } else if (viewItem.type == ViewItem.TYPE_APP) { //应用
                saveSearchApp(viewItem.appInfo);
                onAppClick(viewItem.appInfo);
            } else if (viewItem.type == ViewItem.TYPE_MORE_SMALLAPP) {  //微应用
                startActivityForMore(this, TYPE_ALL_SMALLAPP, getSearchKey());
            } else if (viewItem.type == ViewItem.TYPE_SMALLAPP) {
                // Reads the same adapter item again, so item is the same object as viewItem. The
                // analytics event is sent only when it holds a small app.
                ViewItem item = (ViewItem) adapter.getItem(position);
                saveSearchSmallApp(item.smallApp);
                AppCommonUtils.startMiniAppCard(this, item.smallApp);
                if (item.smallApp != null) {
                    AnalyticsManager.getInstance().sendAnalyticsDot("KP#SEARCH#appId",
                            "" + item.smallApp.getAppId());
                }
            } else if (viewItem.type == ViewItem.TYPE_MORE_NET_DATA) {
                startActivityForMore(this, TYPE_GROUP_DATA, getSearchKey());
            }
        }
    }

    /**
     * Returns the field text lowercased, or "" when empty; this is the value displayContent
     * compares against when results arrive.
     */
    private String getSearchKey() {
        if (TextUtils.isEmpty(editText.getText())) {
            return "";
        }
        return editText.getText().toString().toLowerCase();
    }

    /**
     * Builds one entry per hit by index, so vo.mids, vo.messages and vo.times must each hold at
     * least vo.count items. type passes 1 or 2 from the caller to every entry, and the list is
     * sorted by SimpleMessage's own ordering.
     */
    private void startMessageListActivity(MessageVO vo, int type) {
        List<SimpleMessage> messages = new ArrayList<SimpleMessage>();
        for (int i = 0; i < vo.count; ++i) {
            SimpleMessage chat = new SimpleMessage();
            chat.mid = vo.mids.get(i);
            chat.cid = vo.cid;
            chat.name = vo.name;
            chat.members = chat.transformMembers(vo.members);
            chat.message = vo.messages.get(i);
            chat.sendTime = vo.times.get(i);
            chat.type = type;
            messages.add(chat);
        }
        Collections.sort(messages);

        MessageListActivity.startActivity(this, messages, vo.name, getSearchKey());

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down outside the focused EditText the keyboard is hidden, and the event is
        // still dispatched normally, so the tap also reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Bounds are strict, taken from the view's position in the window. For example, a field at
     * left 40, top 200, width 600 and height 100 keeps the keyboard for a touch at (300, 250),
     * while a touch at (300, 350) lies below bottom 300 and hides it.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void initSearchHistory() {
        // Suggestions appear only for the all-scope search with an empty field, matching the rule
        // displayContent uses for empty results.
        if (type == TYPE_ALL && !CollectionsUtil.isEmpty(mFindDatas) && editText.getText().length() <= 0) {
            searchFindView.setVisibility(View.VISIBLE);
        } else {
            searchFindView.setVisibility(View.GONE);
        }
        // History is never shown for the chat-message scope, or while the field has text; in those
        // cases every history panel is hidden.
        if (type != TYPE_ALL_CHAT_MSG && editText.getText().length() <= 0) {
            final List<SearchHistoryVO> contactHistory = getContactHistory();
            final List<SearchHistoryVO> appHistory = getAppHistory();
            if (!CollectionsUtil.isEmpty(contactHistory)) {
                hintScrollView.setVisibility(View.VISIBLE);
                historyView.setVisibility(View.VISIBLE);
                noHistoryTv.setVisibility(View.GONE);
                mContactHistoryFlowLayout.setVisibility(View.VISIBLE);
                mContactHistoryFlowLayout.setData(contactHistory);
                mContactHistoryFlowLayout.setItemClickListener(position -> {
                    DataClick.onEvent(EventConstant.search_search_history_click);
                    SearchHistoryVO searchHistoryVO = contactHistory.get(position);
                    // Save type 0 is a person, opened by uid when no phone was stored and by phone
                    // otherwise; save type 1 is a group chat opened by its stored uid.
                    if (searchHistoryVO.getSaveType() == 0) {
                        if (TextUtils.isEmpty(searchHistoryVO.getPhone())) {
                            PersonDetailActivity.startActivity(SearchActivity.this, searchHistoryVO.getName(),
                                    searchHistoryVO.getUid(), "",
                                    SourceEnum.SOURCE_NULL);
                        } else {
                            PersonDetailActivity.startActivity(SearchActivity.this, searchHistoryVO.getName(), "",
                                    searchHistoryVO.getPhone(),
                                    SourceEnum.SOURCE_MOBILE);
                        }
                    } else if (searchHistoryVO.getSaveType() == 1) {
                        ChatDetailActivity.startActivity(SearchActivity.this, String.valueOf(searchHistoryVO.getUid()),
                                2, false);
                    }
                });

                // Runs after layout so getLines reflects the real wrapping. Children past the
                // first two lines are removed from the end. For example, lines of 4, 3 and 2 give
                // 7 visible children, so indices 8 and 7 are removed.
                mContactHistoryFlowLayout.post(() -> {
                    //流式布局限制为两行
                    if (mContactHistoryFlowLayout != null) {
                        List<List<View>> lines = mContactHistoryFlowLayout.getLines();
                        if (lines != null && lines.size() > 2) {
                            int visibleChildCount = lines.get(0).size() + lines.get(1).size();
                            for (int i = mContactHistoryFlowLayout.getChildCount() - 1; i >= visibleChildCount; i--) {
                                mContactHistoryFlowLayout.removeViewAt(i);
                            }
                        }
                    }
                    // After drawing, the stored user and group lists are each cut to 20 entries.
                    // This happens only when contact history is not empty.
                    saveSearchUser(20);
                    saveSearchGroup(20);
                });
            } else {
                mContactHistoryFlowLayout.setVisibility(View.GONE);
            }

            if (!CollectionsUtil.isEmpty(appHistory)) {
                hintScrollView.setVisibility(View.VISIBLE);
                historyView.setVisibility(View.VISIBLE);
                noHistoryTv.setVisibility(View.GONE);
                mAppHistoryFlowLayout.setVisibility(View.VISIBLE);
                mAppHistoryFlowLayout.setData(appHistory);
                mAppHistoryFlowLayout.setItemClickListener(position -> {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    DataClick.onEvent(EventConstant.search_search_history_click);
                    SearchHistoryVO searchHistoryVO = appHistory.get(position);
                    // Save type 2 is an app, opened and moved to the front of its list. Save type
                    // 3 is a small app, looked up again in the local database by app id.
                    if (searchHistoryVO.getSaveType() == 2) {
                        saveSearchApp(searchHistoryVO.getAppInfo());
                        onAppClick(searchHistoryVO.getAppInfo());
                    } else if (searchHistoryVO.getSaveType() == 3) {
                        if (searchHistoryVO.getSmallAppInfo() != null) {
                            SmallAppEntity appEntity = DatabaseManager.getInstance().getDbSmallAppManager().getSmallAppById(searchHistoryVO.getSmallAppInfo().getAppId());
                            // A small app no longer in the database shows a toast, is removed from
                            // history, and the history is drawn again without it.
                            if (appEntity == null) {
                                this.toast("卡片不存在或暂无权限");
                                removeSearchSmallApp(searchHistoryVO.getSmallAppInfo());
                                initSearchHistory();
                            } else {
                                SmallAppInfo smallAppInfo = FunctionMapper.INSTANCE.dbToVo(appEntity);
                                saveSearchSmallApp(smallAppInfo);
                                AppCommonUtils.startMiniAppCard(this, smallAppInfo);
                                if (smallAppInfo != null) {
                                    AnalyticsManager.getInstance().sendAnalyticsDot("KP#SEARCH#appId",
                                            "" + smallAppInfo.getAppId());
                                }
                            }
                        }

                    }
                });

                mAppHistoryFlowLayout.post(() -> {
                    if (mAppHistoryFlowLayout != null) {
                        List<List<View>> lines = mAppHistoryFlowLayout.getLines();
                        if (lines == null) {
                            return;
                        }

                        //流式布局限制为两行
                        if (type == SearchActivity.TYPE_ALL_APP || type == SearchActivity.TYPE_ALL_SMALLAPP) {
                            if (lines.size() > 2) {
                                int visibleChildCount = lines.get(0).size() + lines.get(1).size();
                                for (int i = mAppHistoryFlowLayout.getChildCount() - 1; i >= visibleChildCount; i--) {
                                    mAppHistoryFlowLayout.removeViewAt(i);
                                }
                            }
                        } else {
                            //流式布局限制为一行
                            if (lines.size() > 1) {
                                int visibleChildCount = lines.get(0).size();
                                for (int i = mAppHistoryFlowLayout.getChildCount() - 1; i >= visibleChildCount; i--) {
                                    mAppHistoryFlowLayout.removeViewAt(i);
                                }
                            }
                        }
                        // The stored app and small-app lists are cut to 20 entries, only when app
                        // history is not empty and the layout reports lines.
                        saveSearchApp(20);
                        saveSearchSmallApp(20);
                    }
                });
            } else {
                mAppHistoryFlowLayout.setVisibility(View.GONE);
            }

            // With no history at all, the scroll area stays visible, but the "no history" text
            // shows only for the all-scope search.
            if (CollectionsUtil.isEmpty(contactHistory) && CollectionsUtil.isEmpty(appHistory)) {
                hintScrollView.setVisibility(View.VISIBLE);
                historyView.setVisibility(View.GONE);
                if (type == TYPE_ALL) {
                    noHistoryTv.setVisibility(View.VISIBLE);
                } else {
                    noHistoryTv.setVisibility(View.GONE);
                }
            }

        } else {
            hintScrollView.setVisibility(View.GONE);
            historyView.setVisibility(View.GONE);
            noHistoryTv.setVisibility(View.GONE);
        }
    }

    /**
     * Without any org id on the account, neither the contact-update panel nor the history is set
     * up here.
     */
    private void initContact() {
        List<Long> orgIds = AccountManager.getInstance().getOrgIds();
        if (orgIds == null || orgIds.size() == 0) {
            return;
        }
        buildView();

    }

    // 常用联系人
    public void saveSearchUser(UserVo data) {
        SearchHistoryVO searchHistoryVO = new SearchHistoryVO(data);
        saveSearchHistory(KEY_SAVE_SEARCH_USER, searchHistoryVO);
    }

    public void saveSearchUser(Contacts data) {
        SearchHistoryVO searchHistoryVO = new SearchHistoryVO(data);
        saveSearchHistory(KEY_SAVE_SEARCH_USER, searchHistoryVO);
    }

    // 联系人历史只保留前 size 条
    private void saveSearchUser(int size) {
        saveSearchHistory(KEY_SAVE_SEARCH_USER, size);
    }

    private void saveSearchGroup(GroupVo data) {
        SearchHistoryVO searchHistoryVO = new SearchHistoryVO(data);
        saveSearchHistory(KEY_SAVE_SEARCH_GROUP, searchHistoryVO);
    }

    private void saveSearchGroup(int size) {
        saveSearchHistory(KEY_SAVE_SEARCH_GROUP, size);
    }

    /**
     * Moves this small app to the front of its stored history.
     */
    private void saveSearchSmallApp(SmallAppInfo data) {
        SearchHistoryVO searchHistoryVO = new SearchHistoryVO(data);
        saveSearchHistory(KEY_SAVE_SEARCH_SMALLAPP, searchHistoryVO);
    }

    private void saveSearchSmallApp(int size) {
        saveSearchHistory(KEY_SAVE_SEARCH_SMALLAPP, size);
    }

    // APP
    public void saveSearchApp(FunctionDetail data) {
        SearchHistoryVO searchHistoryVO = new SearchHistoryVO(data);
        saveSearchHistory(KEY_SAVE_SEARCH_APP, searchHistoryVO);
    }

    // APP
    public void saveSearchApp(int size) {
        saveSearchHistory(KEY_SAVE_SEARCH_APP, size);
    }



    private void removeSearchSmallApp(SmallAppInfo smallAppInfo) {
        removeSearchHistory(KEY_SAVE_SEARCH_SMALLAPP, new SearchHistoryVO(smallAppInfo));
    }

    /**
     * Writes back only when an equal entry was found, using SearchHistoryVO equality; with nothing
     * stored it does nothing.
     */
    private void removeSearchHistory(String type, SearchHistoryVO searchHistoryVO) {
        List<SearchHistoryVO> searchHistoryVOS = getSearchHistory(type);
        if (searchHistoryVOS == null) {
            return;
        }

        if (searchHistoryVOS.contains(searchHistoryVO)) {
            searchHistoryVOS.remove(searchHistoryVO);
            SharePrefsManager.getInstance().setBean(type, searchHistoryVOS);
        }
    }


    /**
     * Moves an equal entry to the front or inserts a new one there, then saves the whole list. For
     * example, [B, A, C] with A saved becomes [A, B, C]. This method does not cap the size;
     * initSearchHistory trims it later.
     */
    private void saveSearchHistory(String type, SearchHistoryVO searchHistoryVO) {
        List<SearchHistoryVO> searchHistoryVOS = getSearchHistory(type);
        if (searchHistoryVOS == null) {
            searchHistoryVOS = new ArrayList<>();
        }

        if (!searchHistoryVOS.contains(searchHistoryVO)) {
            searchHistoryVOS.add(0, searchHistoryVO);
        } else {
            searchHistoryVOS.remove(searchHistoryVO);
            searchHistoryVOS.add(0, searchHistoryVO);
        }
        SharePrefsManager.getInstance().setBean(type, searchHistoryVOS);
    }

    /**
     * Cuts the stored list to its first size entries. For example, 23 entries with size 20 remove
     * indices 22, 21 and 20. Lists that are already short enough, or not stored at all, are not
     * written back.
     */
    private void saveSearchHistory(String type, int size) {
        List<SearchHistoryVO> searchHistoryVOS = getSearchHistory(type);
        if (searchHistoryVOS == null) {
            return;
        }
        if (searchHistoryVOS.size() <= size) {
            return;
        }
        if (size >= 0 && size < searchHistoryVOS.size()) {
            for (int i = searchHistoryVOS.size() - 1; i >= size; i--) {
                searchHistoryVOS.remove(i);
            }
        }
        SharePrefsManager.getInstance().setBean(type, searchHistoryVOS);
    }

    /**
     * The TypeToken gives Gson the generic List<SearchHistoryVO> type, which a plain class literal
     * cannot carry; callers treat a null return as no history.
     */
    private List<SearchHistoryVO> getSearchHistory(String type) {
        return (List<SearchHistoryVO>) SharePrefsManager.getInstance().getBean(type,
                new TypeToken<List<SearchHistoryVO>>() {
                }.getType());
    }

    private List<SearchHistoryVO> getUserHistory() {
        return getSearchHistory(KEY_SAVE_SEARCH_USER);
    }

    private List<SearchHistoryVO> getGroupHistory() {
        return getSearchHistory(KEY_SAVE_SEARCH_GROUP);
    }

    private List<SearchHistoryVO> getFunctionHistory() {
        return getSearchHistory(KEY_SAVE_SEARCH_APP);
    }

    private List<SearchHistoryVO> getSmallAppHistory() {
        return getSearchHistory(KEY_SAVE_SEARCH_SMALLAPP);
    }

    /**
     * User history is merged for the all and people scopes, and group history for the all and
     * group scopes. The merged list is sorted newest first by save time, so times 300 and 100 with
     * a group at 200 come out as 300, 200, 100.
     */
    private List<SearchHistoryVO> getContactHistory() {
        List<SearchHistoryVO> searchHistoryVOS = new ArrayList<>();
        if (type == TYPE_ALL || type == TYPE_ALL_PEOPLE) {
            List<SearchHistoryVO> userVOS = getUserHistory();
            if (!CollectionsUtil.isEmpty(userVOS)) {
                searchHistoryVOS.addAll(userVOS);
            }
        }

        if (type == TYPE_ALL || type == TYPE_TRIB) {
            List<SearchHistoryVO> groupVOS = getGroupHistory();
            if (!CollectionsUtil.isEmpty(groupVOS)) {
                searchHistoryVOS.addAll(groupVOS);
            }
        }

        Collections.sort(searchHistoryVOS, (o1, o2) -> {
            if (o1.getSaveTime() > o2.getSaveTime()) {
                return -1;
            } else if (o1.getSaveTime() < o2.getSaveTime()) {
                return 1;
            } else {
                return 0;
            }
        });

        return searchHistoryVOS;
    }

    /**
     * App history is merged for the all and app scopes, and small-app history for the all and
     * small-app scopes, then sorted newest first by save time, as the contact history is.
     */
    private List<SearchHistoryVO> getAppHistory() {
        List<SearchHistoryVO> searchHistoryVOS = new ArrayList<>();
        if (type == TYPE_ALL || type == TYPE_ALL_APP) {
            List<SearchHistoryVO> appVOS = getFunctionHistory();
            if (!CollectionsUtil.isEmpty(appVOS)) {
                searchHistoryVOS.addAll(appVOS);
            }
        }

        if (type == TYPE_ALL || type == TYPE_ALL_SMALLAPP) {
            List<SearchHistoryVO> appVOS = getSmallAppHistory();
            if (!CollectionsUtil.isEmpty(appVOS)) {
                searchHistoryVOS.addAll(appVOS);
            }
        }

        Collections.sort(searchHistoryVOS, (o1, o2) -> {
            if (o1.getSaveTime() > o2.getSaveTime()) {
                return -1;
            } else if (o1.getSaveTime() < o2.getSaveTime()) {
                return 1;
            } else {
                return 0;
            }
        });

        return searchHistoryVOS;
    }

    @Override
    public void onBtnStatusClick(ContactsMatchedVo vo, PhoneContactState status, int type) {
        if (status == PhoneContactState.UnInvited) {
            try {
                inviteFriendByUid(vo.getUid(), vo.getMobile(), type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAppClick(FunctionDetail data) {
        // Null entries, such as a history item without app info, are ignored before launching.
        if (data == null) {
            return;
        }

        AppCommonUtils.startApp(this, data);
        DataClick.onEvent(EventConstant.search_resultlist_tools_click);
    }

    /**
     * Set from the "noTabLayout" extra. It hides the tab bar and voice entry and decides the flag
     * passed to group, message and app searches.
     */
    private boolean noTabLayout;
    /**
     * True only when the intent hint equals the outwork or sign hint string; it lets Enter on an
     * empty field search for the hint.
     */
    private boolean searchHint;
    /**
     * Tab position from the "tab" extra, selected after 500 ms in initTab when it is from 1 to the
     * tab count minus one.
     */
    private int tab;
    /**
     * Time of the last accepted voice touch, used for the 1000 ms guard.
     */
    private long voiceTime;

    private void inviteFriendByUid(final String uid, String mobile, int type) throws Exception {
        // Type 2 sends the invite directly with the default verification text; any other type
        // opens the verification screen and waits for its result.
        if (type == 2) {
            final String ms = getString(com.belrebex.hwm.R.string.friend_verification_normal);
            showProgressDialog();
            ServiceManager.getInstance().getFriendManager().inviteFriendByUid(uid, mobile, SourceEnum.SOURCE_MOBILE,
                    "", ms, new DefaultCallback<Void>(this) {
                        @Override
                        public void onException(int errorCode, String errorMsg) {
                            super.onException(errorCode, errorMsg);

                            hideProgressDialog();
                        }

                        @Override
                        public void onDataSuccess(Void value) {
                            // Marks the uid as sent in the adapter's state map and refreshes, so
                            // the row's button changes without a new search.
                            adapter.getPhoneContactStateMap().put(uid, PhoneContactState.Sended);
                            hideProgressDialog();
                            toast(com.belrebex.hwm.R.string.add_friend_req_send);
                            adapter.notifyDataSetChanged();
                        }
                    });
        } else {
            VerificationActivity.startActivityForResult(this, uid, mobile, SourceEnum.SOURCE_MOBILE, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10000 marks the uid sent and refreshes the rows so an invite sent from the
        // verification screen shows up.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            adapter.getPhoneContactStateMap().put(data.getStringExtra("uid"), PhoneContactState.Sended);
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadMore() {
        // Only these four scopes page. TYPE_ALL_USER pages through the isMore flag, and the other
        // three page through newsAnnounceTodoPageIndex; any other scope just stops the spinner.
        if (type == TYPE_ALL_USER || type == TYPE_ANNOUNCEMENT || type == TYPE_NEWS || type == TYPE_UPCOMING) {
            Handlers.MAIN.postDelayed(searchTask = new SearchTask(editText.getText().toString().toLowerCase(), true), 50);
        } else {
            if (listView != null) {
                listView.setLoading(false);
            }
        }
    }

    /**
     * Until the index flag is set, only the contact-update panel shows and the results list is
     * hidden. Afterwards the history is drawn, and the panel, the list and the hint scroll area
     * are set at the end.
     */
    private void buildView() {
        isContact = SharePrefsManager.getInstance().getBoolean("indextFinishFlag", false);
        if (!isContact) {
            historyView.setVisibility(View.GONE);
            noHistoryTv.setVisibility(View.GONE);
            hintScrollView.setVisibility(View.GONE);
            mContactView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            initSearchHistory();

            mContactView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            hintScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Called when EventContactsIndexEnd is delivered; the view is rebuilt so the screen leaves the
     * contact-update panel once indexing ends.
     */
    public void onEventMainThread(EventContactsIndexEnd msg) {
        buildView();
    }

    public void searchFromNet(long groupId, List<Long> orgIds, String key) {

        // Uses the deptId field, not a parameter. The progress dialog opens on subscribe and
        // closes in doFinally after success, error or disposal. Errors are only logged, so the
        // list keeps its previous content.
        mCompositeSubscription.add(ServiceManager.getInstance().getSearchManager().searchFromNet(groupId, orgIds, deptId, key)
                .compose(TransformUtils.schedule())
                .doOnSubscribe(disposable -> {
                    showProgressDialog();
                })
                .doFinally(this::hideProgressDialog)
                .subscribe(viewItems -> displayContent(viewItems, key),
                        throwable -> {
                            com.belrebex.qoffice.biz.report.idealrecorder.utils.Log.d(TAG, throwable.toString());
                        })
        );
    }

}
