/*
 * Lets the user pick one or more targets for a forwarded message, a batch of messages or a file,
 * and then sends it to them. The targets can be recent chats, search hits, contacts, groups or
 * whole branches. In single-select mode each tap opens a confirmation dialog for one target. In
 * multi-select mode taps collect up to maxCount conversations in mSelectedList, mirrored by
 * mSelectMap for users and mSelectGroup for group ids, and confirm() sends to all of them. Contact
 * browsing runs through fragments kept on a stack with their titles, and the fragments report taps
 * back through onCallback. Search input is debounced through a SearchTask posted 50 ms later, and
 * EventConversationChange events rebuild the recent-chat list.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.qoffice.common.Event;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.component.widget.recyclerview.RecyclerItemClickListener;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ForwardDialog;
import com.belrebex.core.widget.dialog.MultiForwardDialog;
import com.belrebex.core.widget.dialog.OutShareDialog;
import com.belrebex.core.widget.dialog.ShareSuccessDialog;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.contacts.MyGroupActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.fragment.OnEventCallback;
import com.belrebex.qoffice.biz.contacts.fragment.SelectContactsFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectFriendFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectGroupFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectMainFragment;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.ChatSearchAdapter;
import com.belrebex.qoffice.biz.im.adapter.SelectChatAdapter;
import com.belrebex.qoffice.biz.im.adapter.SelectConverAdapter;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Serves both as the click listener of the recent-chat list and as the OnEventCallback that the
 * contact-picker fragments report their selections to.
 */
public class SelectChatActivity extends SearchBaseActivity implements AdapterView.OnItemClickListener, OnEventCallback {
    /**
     * Passed when starting SelectPersonActivity and MyGroupActivity; onActivityResult finishes
     * this screen when that request comes back with RESULT_OK, so a send completed there also
     * closes this picker.
     */
    private static final int REQUEST_CODE = 10001;
    /**
     * Cap on selected conversations in multi-select mode; the add paths check mSelectedList's size
     * against it, and handleRightButton shows it as the second number of the counter, e.g. 3 of 9.
     */
    public static final int maxCount = 9;

    /**
     * Forwards a single message; no srcGroupId extra is written, so onCreate reads it as 0.
     */
    public static void startActivity(Context context, ForwardMessageVo forwardMessageVo) {
        Intent intent = new Intent(context, SelectChatActivity.class);
        intent.putExtra("message", forwardMessageVo);
        context.startActivity(intent);
    }

    /**
     * Forwards a single message and records the group it came from; srcGroupId is later passed
     * into the forwardMessage calls that take it.
     */
    public static void startActivity(Context context, long srcGroupId, ForwardMessageVo
            forwardMessageVo) {
        Intent intent = new Intent(context, SelectChatActivity.class);
        intent.putExtra("message", forwardMessageVo);
        intent.putExtra("srcGroupId", srcGroupId);
        context.startActivity(intent);
    }

    /**
     * Forwards several messages under messageList, read back with getParcelableArrayListExtra;
     * each send path picks exactly one payload in a fixed order, so this list is used only when
     * the earlier choices are absent.
     */
    public static void startActivity(Context context, long srcGroupId, ArrayList<ForwardMessageVo>
            forwardMessageVos) {
        Intent intent = new Intent(context, SelectChatActivity.class);
        intent.putParcelableArrayListExtra("messageList", forwardMessageVos);
        intent.putExtra("srcGroupId", srcGroupId);
        context.startActivity(intent);
    }

    /**
     * isSend is stored in mIsSend and only handed on to SelectPersonActivity and MyGroupActivity.
     */
    public static void startActivity(Context context, ForwardMessageVo forwardMessageVo, boolean isSend) {
        Intent intent = new Intent(context, SelectChatActivity.class);
        intent.putExtra("message", forwardMessageVo);
        intent.putExtra("isSend", isSend);
        context.startActivity(intent);
    }

    /**
     * eid and gid are read back after a send; when both are non-empty a DataClick task event is
     * logged, and DataClick.upload runs if onEvent returns false.
     */
    public static void startActivity(Context context, ForwardMessageVo forwardMessageVo, boolean isSend, String eid,
                                     String gid) {
        Intent intent = new Intent(context, SelectChatActivity.class);
        intent.putExtra("message", forwardMessageVo);
        intent.putExtra("isSend", isSend);
        intent.putExtra("eid", eid);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
    }

    /**
     * fromOutside sets isOutSide; together with a message of type 10 it routes single-select sends
     * through OutShareDialog instead of the plain forward dialog.
     */
    public static void startOutSideActivity(Context context, ForwardMessageVo forwardMessageVo) {
        Intent intent = new Intent(context, SelectChatActivity.class);
        intent.putExtra("message", forwardMessageVo);
        intent.putExtra("fromOutside", true);
        context.startActivity(intent);
    }

    /**
     * The file goes in as a Serializable extra and onCreate reads it with getSerializableExtra; in
     * confirm and ForwardMessageConfirmListener a file takes priority over any message.
     */
    public static void startOutSideActivity(Context context, BaseFileInfo baseFileInfo) {
        Intent intent = new Intent(context, SelectChatActivity.class);
        intent.putExtra("baseFileInfo", baseFileInfo);
        intent.putExtra("fromOutside", true);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.select_chat;
    }

    /**
     * Decides whether a tap on a chat, search hit or the new-chat header toggles a selection or
     * opens a send dialog right away; it is flipped only by multiClick.
     */
    private boolean isMultiSelect;

    private ForwardMessageVo mMessageVo;

    private ArrayList<ForwardMessageVo> mMessageVoList;

    private BaseFileInfo baseFileInfo;

    private boolean isOutSide;

    /**
     * Stays 0 when the extra was not supplied.
     */
    private long srcGroupId;

    private SelectChatAdapter mAdapter;

    private ChatSearchAdapter mSearchAdapter;

    @BindView(com.belrebex.hwm.R.id.listview)
    ListView mListView;

    /**
     * Backs the search adapter; it is only changed in place, because the adapter keeps this list
     * object.
     */
    private List<ViewItem> mSearchList = new ArrayList<>();
    /**
     * Backs mAdapter with recent chats after filtering and sorting in refresh.
     */
    private List<ConversationImpl> mList = new ArrayList<>();
    /**
     * The current multi-select picks, shared with SelectChatAdapter and SelectConverAdapter, so it
     * must be changed in place and not reassigned.
     */
    private List<IConversation> mSelectedList = new ArrayList<>();

    /**
     * Users keyed by their uid string and group cids, kept in step with mSelectedList by the add
     * and remove paths; the search adapter and the fragments receive them to draw check marks.
     */
    private Map<String, IUserVo> mSelectMap = new HashMap<>();
    private Set<String> mSelectGroup = new HashSet<>();
    /**
     * Holds "orgId-departmentId" keys such as "12-34" for branches counted as fully selected;
     * addBranchUsers adds them, and deleteBranchUsers and handDelete take them out again.
     */
    private Set<String> selectedBranchId = new HashSet<>();
    /**
     * These three sets are only handed to SelectMainFragment.setItemType here.
     */
    private Set<BaasOrgLineRspDto> selectWorkSystemSet = new HashSet<>();
    private Set<BaasOrgLineRspDto> selectWorkLineSet = new HashSet<>();
    private Set<String> selectVirtualOrgSet = new HashSet<>();
    /**
     * Passed unchanged to the fragments and to the AppCommonUtils lookups and removals on
     * mSelectMap.
     */
    private int mNeedType = 1;

    @OnClick(R.id.multi_select)
    void multiClick() {
        isMultiSelect = !isMultiSelect;
        if (mSearchAdapter != null) {
            mSearchAdapter.setMultiSelect(isMultiSelect);
        }
        if (mAdapter != null) {
            mAdapter.setMultiSelect(isMultiSelect);
        }
        if (isMultiSelect) {
            // The group and branch marks are cleared on every entry, so nothing from an earlier
            // multi-select session carries over.
            mSelectGroup.clear();
            selectedBranchId.clear();
            // The refresh runs only when something was actually selected, which updates the
            // counter, all adapters and the open fragment.
            if (mSelectedList.size() > 0) {
                mSelectedList.clear();
                mSelectMap.clear();
                setSelectListView(false);
            }
            mMultiView.setText(com.belrebex.hwm.R.string.vote_single_choice);
            mGroupView.setVisibility(View.GONE);
            mFileView.setVisibility(View.GONE);
            devide1.setVisibility(View.GONE);
            devide2.setVisibility(View.GONE);
            mSelectView.setText(com.belrebex.hwm.R.string.select_from_contact);

            mBottomView.setVisibility(View.VISIBLE);
        } else {
            mSelectView.setText(com.belrebex.hwm.R.string.create_new_chat);
            mMultiView.setText(com.belrebex.hwm.R.string.vote_multiple_choice);
            mGroupView.setVisibility(View.VISIBLE);
            mFileView.setVisibility(View.VISIBLE);
            devide1.setVisibility(View.VISIBLE);
            devide2.setVisibility(View.VISIBLE);
            mBottomView.setVisibility(View.GONE);
        }
        // In personal mode the file row and its divider stay hidden in both modes, overriding the
        // visibility set just above.
        if (OpenHelper.getInstance().isPersonal()) {
            mFileView.setVisibility(View.GONE);
            devide1.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_confirm)
    void confirm() {
        // An empty selection has nothing to send.
        if (mSelectedList.size() == 0) {
            return;
        }
        new MultiForwardDialog(this, mSelectedList, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                // Every selected conversation gets the same payload: the file if present, else the
                // single message, else the message list; only one kind is sent.
                for (IConversation conver : mSelectedList) {
                    if (baseFileInfo != null) {
                        conver.sendFileMsg(baseFileInfo);
                    } else if (mMessageVo != null) {
                        conver.forwardMessage(srcGroupId, mMessageVo, true);
                    } else if (!CollectionsUtil.isEmpty(mMessageVoList)) {
                        conver.forwardMessage(srcGroupId, mMessageVoList);
                    }
                }
                ToastUtil.show(SelectChatActivity.this, getString(com.belrebex.hwm.R.string.send_success));
                // RESULT_OK tells a caller that started this screen for a result that the send
                // went through.
                setResult(RESULT_OK);
                finish();
            }
        }).show();
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new SelectChatAdapter(this, mList, mSelectedList);
        View headerView = View.inflate(this, R.layout.select_chat_header, null);
        // All header clicks are routed to onClick.
        headerView.findViewById(R.id.create_new_chat).setOnClickListener(this);
        mSelectView = (TextView) headerView.findViewById(R.id.select_chat_text);
        mGroupView = headerView.findViewById(R.id.select_one_group);
        mGroupView.setOnClickListener(this);

        mFileView = headerView.findViewById(R.id.select_file_trans);
        mFileView.setOnClickListener(this);
        devide1 = headerView.findViewById(R.id.devide);
        devide2 = headerView.findViewById(R.id.devide1);
        if (OpenHelper.getInstance().isPersonal()) {
            mFileView.setVisibility(View.GONE);
            devide1.setVisibility(View.GONE);
        }
        // The header is attached before setAdapter, the order older ListView versions require.
        mListView.addHeaderView(headerView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        mSearchTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit removes the pending task and posts a new one 50 ms later, so a burst
                // of typing within that window runs one search for the final text.
                if (s.length() > 0) {
                    if (mSearchTask != null) {
                        Freeza.getInstance().getHandler().removeCallbacks(mSearchTask);
                    }
                    mSearchTask = new SearchTask(s.toString());
                    Freeza.getInstance().getHandler().postDelayed(mSearchTask, 50);
                    mSearchCloseView.setVisibility(View.VISIBLE);
                } else {
                    // Emptying the box hides the close button and clears the results instead of
                    // searching.
                    mSearchCloseView.setVisibility(View.GONE);
                    clearSearch();
                }
            }
        });

        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows that are not ViewItems are ignored.
                Object item = mSearchAdapter.getItem(position);
                if (!(item instanceof ViewItem)) {
                    return;
                }

                ViewItem viewItem = (ViewItem) mSearchAdapter.getItem(position);
                // Type codes not listed below fall through and do nothing.
                switch (viewItem.type) {
                    // 联系人条目
                    case 1:
                    case 18:
                    case 21:
                        UserVo userVo = viewItem.userVo;
                        // The uid is compared as a string with the signed-in user's id, so the
                        // user cannot pick themselves as a target.
                        if (AccountManager.getInstance().getUserId().equals(String.valueOf(userVo.uid))) {
                            ToastUtil.show(SelectChatActivity.this, "不能转发给自己");
                        } else {
                            // Users are forwarded as conversation type 1.
                            forward(String.valueOf(userVo.uid), 1, userVo.name);
                        }
                        break;
                    // 分类标题，点击查看更多
                    case 3:
                    case 5:
                    case 19:
                    case 22:
                        // Reruns the current query limited to the tapped category.
                        clickMore(viewItem.type);
                        break;
                    // 群组条目
                    case 7:
                        GroupVo tribItemVO = ((ViewItem) item).tribItemVO;
                        // Groups are forwarded as conversation type 2, using the group cid as the
                        // id.
                        forward(String.valueOf(tribItemVO.cid), 2, tribItemVO.name);
                        break;
                }
            }
        });
    }

    /**
     * Reuses the key of the last posted task with the category type, which SearchTask.run maps to
     * a narrower search (it handles 0, 3, 5 and 22). Nothing happens if no search has been posted
     * yet.
     */
    private void clickMore(int type) {
        if (mSearchTask != null) {
            Freeza.getInstance().getHandler().removeCallbacks(mSearchTask);
            mSearchTask = new SearchTask(mSearchTask.key, type);
            Freeza.getInstance().getHandler().postDelayed(mSearchTask, 50);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, the point by which a theme must be set.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        // Stored before any fragment work, since replaceFragment begins its transactions on it.
        mFragmentManager = getSupportFragmentManager();
        mMessageVo = getIntent().getParcelableExtra("message");
        mMessageVoList = getIntent().getParcelableArrayListExtra("messageList");
        baseFileInfo = (BaseFileInfo) getIntent().getSerializableExtra("baseFileInfo");
        mIsSend = getIntent().getBooleanExtra("isSend", false);
        isOutSide = getIntent().getBooleanExtra("fromOutside", false);
        srcGroupId = getIntent().getLongExtra("srcGroupId", 0);
        // Registered before the first refresh so later conversation changes reach
        // onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
        // mSelectedAdapter is created here, and setSelectListView uses it, so no selection path
        // may run before this call.
        initRecycleView();
        refresh();
        // The bottom bar only appears once multi-select is switched on.
        mBottomView.setVisibility(View.GONE);
        mMultiView.setVisibility(View.VISIBLE);
    }

    private void handleSearchResult(List<ViewItem> list, String key, int type) {
        // The key is saved for the adapter's highlighting; a null result list leaves mSearchList
        // empty, which notifyChange turns into the no-result view.
        mKey = key;
        mSearchList.clear();
        if (list != null) {
            mSearchList.addAll(list);
        }

        notifyChange();
    }

    @Override
    protected void clickSearch() {
        super.clickSearch();

        if (currentFragment != null) {
            mContactLayout.setVisibility(View.GONE);
            mChatLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setSearchMode() {
        super.setSearchMode();
        // The recent-chat list and the multi toggle are hidden while searching.
        mListView.setVisibility(View.GONE);
        mMultiView.setVisibility(View.GONE);
    }

    @Override
    protected void setNormalMode() {
        super.setNormalMode();
        mListView.setVisibility(View.VISIBLE);
        mSearchListView.setVisibility(View.GONE);
        // The multi toggle stays hidden while a contact fragment is open, matching
        // addMainFragment.
        if (currentFragment == null) {
            mMultiView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearSearch() {
        mSearchList.clear();
        if (mSearchAdapter != null) {
            mSearchAdapter.notifyDataSetChanged();
        }
        mSearchListView.setVisibility(View.VISIBLE);
        noResultView.setVisibility(View.GONE);
    }

    /**
     * 刷新搜索结果列表
     */
    public void notifyChange() {
        boolean hasNoResult = false;
        if (mSearchList.size() == 0) {
            hasNoResult = true;
        }

        setNoResult(hasNoResult);

        if (hasNoResult) {
            mSearchListView.setVisibility(View.GONE);
        } else {
            mSearchListView.setVisibility(View.VISIBLE);
        }

        // The adapter is created lazily from the first result with the current multi-select flag
        // and the shared selection map and set; multiClick keeps its flag in sync later.
        if (mSearchAdapter == null) {
            mSearchAdapter = new ChatSearchAdapter(this, mKey, mSearchList, isMultiSelect, mSelectMap, mSelectGroup);
            mSearchListView.setAdapter(mSearchAdapter);
        } else {// 更新数据
            mSearchAdapter.setKey(mKey);
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The last posted search, kept so it can be removed from the handler before a newer one and so
     * clickMore can reuse its key.
     */
    private SearchTask mSearchTask;

    /**
     * type 0 runs the general search and 3, 5 and 22 run narrower ones. Each callback drops its
     * result when the box text no longer equals the task's key, so a late reply for an old query
     * cannot overwrite newer results.
     */
    class SearchTask implements Runnable {
        private String key;
        private int type;

        public SearchTask(String key) {
            this.key = key;
        }

        public SearchTask(String key, int type) {
            this.key = key;
            this.type = type;
        }

        @Override
        public void run() {
            if (type == 0) {
                ServiceManager.getInstance().getSearchManager().searchFromSelect(key, true, false, false, false, true, true, true, false, new DefaultCallback<List<ViewItem>>(SelectChatActivity.this) {
                    @Override
                    public void onDataSuccess(List<ViewItem> list) {
                        if (!key.equals(mSearchTextView.getText().toString())) {
                            return;
                        }
                        handleSearchResult(list, key, type);
                    }
                });
            } else if (type == 5) {
                // Types 5 and 22 both call searchAllUserBySelect and differ only in its second
                // argument.
                ServiceManager.getInstance().getSearchManager().searchAllUserBySelect(null, false, key, new DefaultCallback<List<ViewItem>>(SelectChatActivity.this) {
                    @Override
                    public void onDataSuccess(List<ViewItem> list) {
                        if (!key.equals(mSearchTextView.getText().toString())) {
                            return;
                        }
                        handleSearchResult(list, key, type);
                    }
                });
            } else if (type == 22) {
                ServiceManager.getInstance().getSearchManager().searchAllUserBySelect(null, true, key, new DefaultCallback<List<ViewItem>>(SelectChatActivity.this) {
                    @Override
                    public void onDataSuccess(List<ViewItem> list) {
                        if (!key.equals(mSearchTextView.getText().toString())) {
                            return;
                        }
                        handleSearchResult(list, key, type);
                    }
                });
            } else if (type == 3) {
                ServiceManager.getInstance().getSearchManager().searchAllGroup(key, true, new DefaultCallback<List<ViewItem>>(SelectChatActivity.this) {
                    @Override
                    public void onDataSuccess(List<ViewItem> list) {
                        if (!key.equals(mSearchTextView.getText().toString())) {
                            return;
                        }
                        handleSearchResult(list, key, type);
                    }
                });
            }
        }
    }

    private void refresh() {
        // mList is rebuilt only when the manager returns at least one conversation; an empty
        // result keeps the previous contents.
        List<ConversationImpl> list = ServiceManager.getInstance()
                .getConversationManager()
                .getConversations();
        if (list.size() > 0) {
            mList.clear();
            for (IConversation conver : list) {
                // Conversations the manager marks as system, those with isSecurit() true and those
                // of type 3 are left out as targets.
                if (!ServiceManager.getInstance().getConversationManager().isSystem(conver.getCid()) &&
                        !conver.isSecurit() &&
                        conver.getConversationType() != 3) {
                    mList.add((ConversationImpl) conver);
                }

            }
            // Sorted by ConversationImpl's natural order, which is why the cast to
            // ConversationImpl is kept.
            Collections.sort(mList);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * greenrobot EventBus delivers onEventMainThread on the main thread, so the list can be
     * touched directly.
     */
    public void onEventMainThread(EventConversationChange eventConversationChange) {
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With one header, tapping the first chat gives position 1, which becomes 0; tapping the
        // header gives -1 and returns.
        position -= mListView.getHeaderViewsCount();

        if (position < 0 || position >= mList.size() || mList.size() == 0) {
            return;
        }

        IConversation conver = mList.get(position);

        if (isMultiSelect) {
            int index;
            // contain matches on type and cid; a match is removed along with its map or set entry,
            // and a miss is added unless the cap is reached.
            if ((index = contain(conver)) >= 0) {
                mSelectedList.remove(index);
                if (conver.getConversationType() == 1) {
                    mSelectMap.remove(conver.getCid());
                } else {
                    mSelectGroup.remove(conver.getCid());
                }
                setSelectListView(false);
            } else {
                // With 9 chats already picked, a tenth tap only shows the limit toast.
                if (mSelectedList.size() == maxCount) {
                    showExceedToast();
                    return;
                }
                mSelectedList.add(conver);
                if (conver.getConversationType() == 1) {
                    // One-to-one cids are parsed as numbers here to build the UserVo stored in
                    // mSelectMap.
                    UserVo user = new UserVo(Long.valueOf(conver.getCid()), conver.getName());
                    mSelectMap.put(conver.getCid(), user);
                } else {
                    mSelectGroup.add(conver.getCid());
                }
                setSelectListView(true);
            }
        } else {
            // For an outside share of a type-10 message, OutShareDialog forwards the message, then
            // sends the optional remark as a text message, then offers to go to MainActivity
            // (onStay) or simply finish (onBack).
            if (mMessageVo != null && isOutSide && mMessageVo.getType() == 10) {
                final OutShareDialog dialog = new OutShareDialog(this, new OutShareDialog.onShareListener() {
                    @Override
                    public void onShareClick(String remark) {
                        conver.forwardMessage(mMessageVo, false, false);
                        if (!TextUtils.isEmpty(remark)) {
                            conver.sendTxtMsg(remark, false, null, null, false, false);
                        }
                        ShareSuccessDialog dialog = new ShareSuccessDialog(SelectChatActivity.this, new
                                ShareSuccessDialog.OnSuccessListener() {
                            @Override
                            public void onStay() {
                                MainActivity.startActivity(SelectChatActivity.this);
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onBack() {
                                finish();
                            }
                        }, mMessageVo.getAssistant().getFrom());
                        dialog.show();
                        // Same task-event logging as in ForwardMessageConfirmListener, done only
                        // after the share.
                        String eid = getIntent().getStringExtra("eid");
                        String gid = getIntent().getStringExtra("gid");
                        if (!TextUtils.isEmpty(eid) && !TextUtils.isEmpty(gid)) {
                            boolean result = DataClick.onEvent(Event.getTaskEvent(eid, gid));
                            if (!result) {
                                DataClick.upload();
                            }
                        }
                    }
                }, mMessageVo);
                // The dialog is shown only if it is not already on screen.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                // Any other single-select tap asks for confirmation, then
                // ForwardMessageConfirmListener sends to this conversation.
                showForwardDialog(conver, new ForwardMessageConfirmListener(conver));
            }
        }
    }

    /**
     * A null currentFragment means the chat list is showing; stack and mTitleStack hold the
     * earlier fragments and their titles, pushed together in addFragment and popped together in
     * onBack.
     */
    private Fragment currentFragment;
    private Stack<Fragment> stack = new Stack<>();
    private Stack<String> mTitleStack = new Stack<>();

    private FragmentTransaction transaction;
    private FragmentManager mFragmentManager;

    private void addFragment(Fragment currentFragment, String title) {
        // The current title is read before it is overwritten so it can be restored when going
        // back.
        String lastTitle = mTitleView.getText().toString();
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }
        // The root fragment from addMainFragment is pushed here when the first child opens, so
        // going back returns to it.
        if (this.currentFragment != null) {
            stack.add(this.currentFragment);
            mTitleStack.add(lastTitle);
        }
        replaceFragment(currentFragment);
    }

    /**
     * The last shown fragment that implements OnSelectListener; setSelectListView calls its
     * onRefresh so the open picker redraws its check marks. It keeps its old value when a new
     * fragment does not implement the interface.
     */
    private SelectPersonActivity.OnSelectListener mCurrentListener;

    private void replaceFragment(Fragment fragment) {
        this.currentFragment = fragment;
        if (fragment instanceof SelectPersonActivity.OnSelectListener) {
            mCurrentListener = (SelectPersonActivity.OnSelectListener) fragment;
        }
        transaction = mFragmentManager.beginTransaction();

        // commitAllowingStateLoss lets the swap commit even after state is saved, where commit()
        // would throw.
        transaction.replace(R.id.select_contact_layout, currentFragment).commitAllowingStateLoss();
    }

    @BindView(R.id.btn_confirm)
    CustomizedButton mConfirmBtn;
    @BindView(R.id.select_bottom_layout)
    View mBottomView;

    private SelectConverAdapter mSelectedAdapter;

    private void initRecycleView() {
        // Orientation 0 makes the strip of selected chats horizontal; tapping an item in it
        // deselects that chat.
        LinearLayoutManager linearLayoutManager = new
                LinearLayoutManager(mSelectRecyclerView, 0, false);
        linearLayoutManager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSelectRecyclerView.setLayoutManager(linearLayoutManager);
        mSelectedAdapter = new SelectConverAdapter(this, mSelectedList);
        mSelectRecyclerView.setAdapter(mSelectedAdapter);
        mSelectRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener
                .OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside mSelectedList are ignored.
                if (position < 0 || position >= mSelectedList.size()) {
                    return;
                }
                IConversation conver = mSelectedList.get(position);
                mSelectedList.remove(position);
                if (conver.getConversationType() == 1) {
                    mSelectMap.remove(conver.getCid());
                } else {
                    mSelectGroup.remove(conver.getCid());
                }
                setSelectListView(false);
            }
        }));

        // The strip takes 70% of the screen width, e.g. 756 px on a 1080 px wide display.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7f);

        mSelectRecyclerView.getLayoutParams().width = width;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so EventBus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }

    private boolean mIsSend;

    private TextView mSelectView;
    private View mGroupView;
    private View mFileView;
    View devide1;
    View devide2;

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // In multi-select the contact picker opens inside this screen; otherwise
            // SelectPersonActivity is started for a result with the single message, else the
            // message list, else the file.
            case R.id.create_new_chat:
                if (isMultiSelect) {
                    addMainFragment();
                } else {
                    if (mMessageVo != null) {
                        SelectPersonActivity.startForwardActivity(this, 11, mMessageVo,
                                mIsSend, isOutSide, REQUEST_CODE);
                    } else if (!CollectionsUtil.isEmpty(mMessageVoList)) {
                        SelectPersonActivity.startForwardActivity(this, 11,
                                mMessageVoList,
                                mIsSend, isOutSide, REQUEST_CODE);
                    } else {
                        SelectPersonActivity.startForwardActivity(this, 11, baseFileInfo,
                                mIsSend, isOutSide, REQUEST_CODE);
                    }
                }
                break;
            case R.id.select_one_group:
                // With no message, no message list and no file, no activity is started.
                if (mMessageVo != null) {
                    MyGroupActivity.startActivity(this, srcGroupId, mMessageVo, REQUEST_CODE, mIsSend, isOutSide);
                } else if (!CollectionsUtil.isEmpty(mMessageVoList)) {
                    MyGroupActivity.startActivity(this, srcGroupId, mMessageVoList, REQUEST_CODE, mIsSend, isOutSide);
                } else if (baseFileInfo != null) {
                    MyGroupActivity.startActivity(this, baseFileInfo, REQUEST_CODE, mIsSend, isOutSide);
                }
                break;
            case R.id.select_file_trans:
                // Looks up the fixed file-transfer conversation and, if none exists locally,
                // builds a one-to-one conversation named with the web_file_assistant string.
                IConversation conver = ServiceManager.getInstance().getConversationManager().getConversation("19999");
                if (conver == null) {
                    conver = new ConversationImpl("19999", 1);

                    ((ConversationImpl) conver).setName(getString(com.belrebex.hwm.R.string.web_file_assistant));
                }
                showForwardDialog(conver, new ForwardMessageConfirmListener(conver));
                break;
        }
    }

    private void handleRightButton() {
        // Fills the selected string with the count and the cap, e.g. (3, 9); the button is enabled
        // only when at least one chat is picked.
        mConfirmBtn.setText(getString(com.belrebex.hwm.R.string.selected, mSelectedList.size(), maxCount));
        if (mSelectedList.size() > 0) {
            mConfirmBtn.setEnabled(true);
        } else {
            mConfirmBtn.setEnabled(false);
        }
    }

    /**
     * The single refresh used after every selection change: counter, all three adapters, the
     * choose-contact hint and the open fragment. isNeedScroller scrolls the strip to its last item
     * after an add.
     */
    private void setSelectListView(boolean isNeedScroller) {
        handleRightButton();
        mSelectedAdapter.notifyDataSetChanged();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mSearchAdapter != null) {
            mSearchAdapter.notifyDataSetChanged();
        }
        if (isNeedScroller) {
            mSelectRecyclerView.scrollToPosition(mSelectedList.size() - 1);
        }
        if (mSelectedList.size() > 0) {
            mChooseContact.setVisibility(View.GONE);
        } else {
            mChooseContact.setVisibility(View.VISIBLE);
        }
        if (mCurrentListener != null) {
            mCurrentListener.onRefresh();
        }
    }

    /**
     * Removes the first one-to-one conversation whose cid equals the user's uid, plus its map
     * entry. Returning right after the remove is what keeps the for-each loop from continuing over
     * the changed list.
     */
    private boolean removeConver(IUserVo user) {
        for (IConversation conversation : mSelectedList) {
            if (conversation.getConversationType() == 1 && conversation.getCid()
                    .equals(user.getUid())) {
                mSelectedList.remove(conversation);
                mSelectMap.remove(user.getUid());
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first selection with the same type and cid, or -1; a user and a
     * group sharing a cid count as different.
     */
    private int contain(IConversation conversation) {
        if (mSelectedList != null) {
            int i = -1;
            for (IConversation conver : mSelectedList) {
                i++;
                if (conver.getConversationType() == conversation.getConversationType()) {
                    if (conver.getCid().equals(conversation.getCid())) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful send from the screens started with REQUEST_CODE closes this one; a
        // cancel there leaves the picker open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                finish();
            }
        }
    }

    @BindView(R.id.choose_contact)
    View mChooseContact;
    @BindView(R.id.select_contact_layout)
    View mContactLayout;
    @BindView(R.id.select_chat_layout)
    View mChatLayout;

    @BindView(R.id.search_listview)
    ListView mSearchListView;

    /**
     * Replaces the chat layout with the contact picker and shows SelectMainFragment, giving it
     * mSelectMap, selectedBranchId and the other selection sets, plus fresh empty collections for
     * the remaining slots.
     */
    private void addMainFragment() {

        mContactLayout.setVisibility(View.VISIBLE);
        mChatLayout.setVisibility(View.GONE);
        mMultiView.setVisibility(View.GONE);
        SelectMainFragment selectMainFragment = SelectMainFragment.newInstance();
        selectMainFragment.setSelectList(0, mNeedType, mSelectMap, new HashMap<>(), new ArrayList<>(),
                selectMeType, this);
        selectMainFragment.setItemType(selectedBranchId, selectWorkSystemSet, selectWorkLineSet, selectVirtualOrgSet,
                115, 0);
        // Uses replaceFragment rather than addFragment, so this root is not pushed and nothing is
        // under it on the stack.
        replaceFragment(selectMainFragment);
    }

    @BindView(R.id.multi_select)
    TextView mMultiView;
    /**
     * Passed unchanged to every picker fragment.
     */
    private int selectMeType = 1;

    @Override
    public void onCallback(EventSelectPerson selectPerson) {
        if (selectPerson.branchVo != null) {
            handleClickBranch(selectPerson.branchVo, selectPerson.isShare);
            return;
        }
        if (selectPerson.orgVo != null) {
            handleClickOrg(selectPerson.orgVo, selectPerson.isShare);
            return;
        }
        if (selectPerson.isClickGroup) {
            handlerClickGroup();
            return;
        }
        if (selectPerson.isClickFriend) {
            handlerClickFriend();
            return;
        }
        // A group unknown to the conversation manager is built from GroupVo so it can still be
        // selected and sent to.
        if (selectPerson.groupId != 0) {
            String groupId = String.valueOf(selectPerson.groupId);
            IConversation conver = ServiceManager.getInstance().getConversationManager()
                    .getConversation(String.valueOf(selectPerson.groupId));
            if (conver == null) {
                conver = new ConversationImpl();
                GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(selectPerson.groupId);
                ((ConversationImpl) conver).setFromGroup(groupVo);
            }
            int index = contain(conver);
            if (index >= 0) {
                mSelectGroup.remove(groupId);
                mSelectedList.remove(index);
            } else {
                if (mSelectedList.size() == maxCount) {
                    showExceedToast();
                    return;
                }
                mSelectGroup.add(groupId);
                mSelectedList.add(conver);
            }
            setSelectListView(true);
            return;
        }
        if (!CollectionsUtil.isEmpty(selectPerson.allBranchIdList)) {
            // An add is refused when the selection is already full, and the fragment is refreshed
            // so it redraws from the unchanged selection.
            if (selectPerson.isAdd && mSelectedList.size() >= maxCount) {
                showExceedToast();
                if (mCurrentListener != null) {
                    mCurrentListener.onRefresh();
                }
                return;
            }
            // The branch walk changes the selection the lists read, so it is posted to the main
            // thread behind a progress dialog; setSelectListView is posted after it.
            showProgressDialog();
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    // Runs for allBranchIdList and then for allBranchId; removal takes the same
                    // two calls without any cap.
                    if (selectPerson.isAdd) {
                        addBranchUsers(selectPerson.orgId, selectPerson.allBranchIdList, selectPerson.isShare);
                        addBranchUsers(selectPerson.orgId, selectPerson.allBranchId, selectPerson.isShare);
                    } else {
                        deleteBranchUsers(selectPerson.orgId, selectPerson.allBranchIdList, selectPerson.isShare);
                        deleteBranchUsers(selectPerson.orgId, selectPerson.allBranchId, selectPerson.isShare);
                    }
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            setSelectListView(true);
                        }
                    });
                }
            });
            return;
        }
        if (selectPerson.selectBranch != null) {
            // The same full-selection check as for branch lists, applied to one branch.
            if (selectPerson.isAdd && mSelectedList.size() >= maxCount) {
                showExceedToast();
                if (mCurrentListener != null) {
                    mCurrentListener.onRefresh();
                }
                return;
            }
            showProgressDialog();
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    if (selectPerson.isAdd) {
                        addBranchUsers(selectPerson.selectBranch.orgId, selectPerson.selectBranch.departmentId,
                                selectPerson.isShare);
                    } else {
                        deleteBranchUsers(selectPerson.selectBranch.orgId, selectPerson.selectBranch
                                .departmentId, selectPerson.isShare);
                    }
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            setSelectListView(true);
                        }
                    });
                }
            });
            return;
        }
        if (selectPerson.userList != null) {
            // Adding stops at the cap through handleBranchList; removing drops only users that are
            // currently selected.
            if (selectPerson.isAdd) {
                handleBranchList(selectPerson.userList);
            } else {
                for (UserVo uservo : selectPerson.userList) {
                    if (AppCommonUtils.isContains(mSelectMap, uservo, mNeedType)) {
                        deleteUser(uservo);
                    }
                }
            }
            setSelectListView(true);
            return;
        }
        if (selectPerson.userVo != null) {
            // A tap toggles the user; at the cap addCoversation adds nothing.
            if (AppCommonUtils.isContains(mSelectMap, selectPerson.userVo, mNeedType)) {
                deleteUser(selectPerson.userVo);
            } else {
                addCoversation(selectPerson.userVo);
            }
            setSelectListView(true);
            return;
        }
    }

    /**
     * Adds users not yet in mSelectMap until the cap and returns false only if the cap stopped it.
     * Example: with 7 picked and 4 new users, two are added, the third sees 9 and gets the toast,
     * and it returns false; with 7 picked and exactly 2 users it returns true. A null or empty
     * list returns true.
     */
    private boolean handleBranchList(List<UserVo> list) {
        boolean isAdd = true;
        if (list != null && list.size() > 0) {
            for (UserVo uservo : list) {
                if (mSelectedList.size() >= maxCount) {
                    showExceedToast();
                    isAdd = false;
                    break;
                } else {
                    if (!mSelectMap.containsKey(String.valueOf(uservo.uid))) {
                        addCoversation(uservo);
                    }
                }
            }
        }
        return isAdd;
    }

    /**
     * Opens the branch's members as a new level with the branch name as title; selectedBranchId is
     * passed so fully selected sub-branches can be marked.
     */
    private void handleClickBranch(BranchVo branchVo, boolean isShare) {
        SelectContactsFragment contactsFragment = SelectContactsFragment.newInstance(branchVo.orgId, branchVo
                .departmentId, selectedBranchId, isShare);
        contactsFragment.setSelectList(0, mNeedType, mSelectMap, new HashMap<>(),
                new ArrayList<>(), selectMeType, this);
        addFragment(contactsFragment, branchVo.name);
    }

    /**
     * An organisation opens as department 0 of its id, using the same fragment as a branch.
     */
    private void handleClickOrg(OrganizationVo orgVo, boolean isShare) {
        SelectContactsFragment contactsFragment = SelectContactsFragment.newInstance(orgVo.id, 0, selectedBranchId,
                isShare);
        contactsFragment.setSelectList(0, mNeedType, mSelectMap, new HashMap<>(),
                new ArrayList<>(), selectMeType, this);
        addFragment(contactsFragment, orgVo.name);
    }

    /**
     * The group list runs in multi mode against mSelectGroup.
     */
    private void handlerClickGroup() {
        SelectGroupFragment groupFragment = SelectGroupFragment.newInstance();
        groupFragment.setMulti(true, mSelectGroup);
        addFragment(groupFragment, getString(com.belrebex.hwm.R.string.my_group));
    }

    private void handlerClickFriend() {
        // Same setup as the contact fragments, with the friend list as the next level.
        SelectFriendFragment friendFragment = SelectFriendFragment.newInstance();
        friendFragment.setSelectList(0, mNeedType, mSelectMap, new HashMap<>(),
                new ArrayList<>(), selectMeType, this);
        addFragment(friendFragment, getString(com.belrebex.hwm.R.string.my_friends));
    }

    /**
     * Builds a type-1 conversation for the user and stores the user under the conversation's cid;
     * returns false and adds nothing once maxCount is reached.
     */
    private boolean addCoversation(IUserVo vo) {
        if (mSelectedList.size() < maxCount) {
            ConversationImpl conver = new ConversationImpl(vo.getUid(), 1);
            conver.setName(vo.getName());
            mSelectedList.add(conver);
            mSelectMap.put(conver.getCid(), vo);
            return true;
        } else {
            return false;
        }
    }

    private void showExceedToast() {
        // The toast text includes maxCount, so changing the cap updates the message.
        ToastUtil.show(this, "最多只能选择" + maxCount + "个聊天");
    }

    /**
     * Handles a search-hit target by id, type and name. In multi-select it toggles the matching
     * selection (removing inside the loop and returning at once); otherwise it opens a send dialog
     * and looks the conversation up only at confirm time.
     */
    private void forward(final String id, final int type, final String name) {
        if (isMultiSelect) {
            for (IConversation conver : mSelectedList) {
                if (conver.getConversationType() == type) {
                    if (conver.getCid().equals(id)) {
                        mSelectedList.remove(conver);
                        if (type == 1) {
                            mSelectMap.remove(id);
                        } else {
                            mSelectGroup.remove(id);
                        }
                        setSelectListView(false);
                        return;
                    }
                }
            }
            // Same cap rule as onItemClick: a new pick is refused at 9.
            if (mSelectedList.size() == maxCount) {
                showExceedToast();
                return;
            }
            ConversationImpl conver = new ConversationImpl(id, type);
            conver.setName(name);
            mSelectedList.add(conver);
            if (conver.getConversationType() == 1) {
                UserVo user = new UserVo(Long.valueOf(conver.getCid()), conver.getName());
                mSelectMap.put(conver.getCid(), user);
            } else {
                mSelectGroup.add(conver.getCid());
            }
            setSelectListView(true);
        } else {
            // Same outside-share flow as onItemClick, but forwarding with srcGroupId, and both
            // success choices finish with RESULT_OK.
            if (mMessageVo != null && isOutSide && mMessageVo.getType() == 10) {
                final OutShareDialog dialog = new OutShareDialog(this, new OutShareDialog
                        .onShareListener() {
                    @Override
                    public void onShareClick(String remark) {
                        ConversationImpl conver = (ConversationImpl) ServiceManager.getInstance()
                                .getConversationManager()
                                .getConversation(id);
                        // A target with no local conversation gets a new one built from the search
                        // hit's id, name and type so the send still has somewhere to go.
                        if (conver == null) {
                            conver = new ConversationImpl();
                            conver.setCid(id);
                            conver.setName(name);
                            conver.setConversationType(type);
                        }
                        conver.forwardMessage(srcGroupId, mMessageVo, true);
                        if (!TextUtils.isEmpty(remark)) {
                            conver.sendTxtMsg(remark, false, null, null, false, false);
                        }
                        ShareSuccessDialog dialog = new ShareSuccessDialog(SelectChatActivity.this, new
                                ShareSuccessDialog.OnSuccessListener() {
                            @Override
                            public void onStay() {
                                MainActivity.startActivity(SelectChatActivity.this);
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onBack() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, mMessageVo.getAssistant().getFrom());
                        dialog.show();

                    }
                }, mMessageVo);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                ForwardDialog dialog = new ForwardDialog(this, new CommonDialog.onConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ConversationImpl conver = (ConversationImpl) ServiceManager.getInstance()
                                .getConversationManager()
                                .getConversation(id);
                        if (conver == null) {
                            conver = new ConversationImpl();
                            conver.setCid(id);
                            conver.setName(name);
                            conver.setConversationType(type);
                        }
                        // This dialog chooses the single message first, then the list, then the
                        // file, which differs from the file-first order used elsewhere.
                        if (mMessageVo != null) {
                            conver.forwardMessage(mMessageVo, false, false);
                        } else if (!CollectionsUtil.isEmpty(mMessageVoList)) {
                            conver.forwardMessage(mMessageVoList);
                        } else if (baseFileInfo != null) {
                            conver.sendFileMsg(baseFileInfo);
                        }
                        ToastUtil.show(SelectChatActivity.this, getString(com.belrebex.hwm.R.string.send_success));
                        setResult(RESULT_OK);
                        finish();

                    }
                });
                // A group is named in the dialog only when a local conversation exists for it;
                // otherwise setGroup is skipped.
                if (type == 1) {
                    dialog.setSinge(id, name);
                } else if (type == 2) {
                    if (ServiceManager.getInstance().getConversationManager().getConversation(id) != null) {
                        dialog.setGroup(Long.valueOf(id), name);
                    }
                }

                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    @Override
    @OnClick(R.id.title_left_btn)
    void onBack() {
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            setNormalMode();
            CommonUtils.hideSoftKeyBoard(SelectChatActivity.this, mSearchTextView);

            if (currentFragment != null) {
                mContactLayout.setVisibility(View.VISIBLE);
                mChatLayout.setVisibility(View.GONE);
            }
            return;
        }
        if (stack.size() > 0) {
            // This local shadows the field; replaceFragment updates the field.
            Fragment currentFragment = stack.pop();
            String lastTitle = mTitleStack.pop();
            replaceFragment(currentFragment);
            mTitleView.setText(lastTitle);
        } else {
            if (currentFragment != null) {
                // The field is cleared so later code treats the chat list as visible; the fragment
                // stays in its container while the layout is hidden.
                currentFragment = null;
                mContactLayout.setVisibility(View.GONE);
                mChatLayout.setVisibility(View.VISIBLE);
                mMultiView.setVisibility(View.VISIBLE);

            } else {
                finish();
            }
        }
    }

    private void deleteUser(IUserVo userVo) {
        // When any branch is marked, every stored record for this user is fetched so handDelete
        // can unmark the user's departments and their parents, because those branches no longer
        // hold only selected members.
        if (!selectedBranchId.isEmpty()) {
            List<UserVo> deleteList = new ArrayList<>();
            if (userVo.getUserId() > 0) {
                List<UserVo> list = DatabaseManager.getInstance().getContactManager()
                        .queryUsersByUid(userVo.getUserId());
                if (list != null && list.size() > 0) {
                    deleteList.addAll(list);
                }
            }
            if (deleteList.size() > 0) {
                handDelete(deleteList, false);
            }
        }
        removeConver(userVo);
        AppCommonUtils.removeSelectMap(mNeedType, mSelectMap, userVo);
    }

    /**
     * Groups the records' departments by org, e.g. (5, 10), (5, 11), (6, 3) become {5: [10, 11],
     * 6: [3]}. It then unmarks each found branch and every id in its comma-separated parentIds;
     * parentIds "1,4" under org 5 removes "5-1" and "5-4".
     */
    private void handDelete(List<UserVo> tempList, boolean isShare) {

        Map<Long, Set<Long>> map = new HashMap<>();
        for (UserVo to : tempList) {
            if (map.containsKey(to.orgId)) {
                Set<Long> set = map.get(to.orgId);
                set.add(to.departmentId);
            } else {
                Set<Long> set = new HashSet<>();
                map.put(to.orgId, set);
                set.add(to.departmentId);
            }
        }

        for (Map.Entry<Long, Set<Long>> entry : map.entrySet()) {
            Set<Long> set = entry.getValue();
            List<Long> departmentIds = new ArrayList<>(set);
            long orgId = entry.getKey();

            List<BranchVo> list = DatabaseManager.getInstance().getContactManager().queryBranchVos(orgId,
                    departmentIds);
            if (list != null && list.size() > 0) {
                for (BranchVo branchVo : list) {
                    if (selectedBranchId.contains(orgId + "-" + branchVo.departmentId)) {
                        selectedBranchId.remove(orgId + "-" + branchVo.departmentId);
                    }
                    if (!TextUtils.isEmpty(branchVo.parentIds)) {
                        String[] arr = branchVo.parentIds.split(",");
                        if (arr != null && arr.length > 0) {
                            for (String parentId : arr) {
                                if (selectedBranchId.contains(orgId + "-" + parentId)) {
                                    selectedBranchId.remove(orgId + "-" + parentId);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds every user under each listed branch, stopping at the first branch that reaches the
     * selection cap so later branches are not walked once the limit of maxCount chats is hit. Runs
     * on the main thread, as it mutates mSelectedList and mSelectMap that the lists read; the UI
     * refresh is posted afterwards by the caller.
     */
    void addBranchUsers(final long orgId, List<Long> allBranchIdList, boolean isShare) {
        for (Long departmentId : allBranchIdList) {
            boolean isExceed = addBranchUsers(orgId, departmentId, isShare);
            if (isExceed) {
                break;
            }
        }
    }

    /**
     * Every listed branch is removed, with no cap to stop the loop.
     */
    public void deleteBranchUsers(long orgId, List<Long> allBranchId, boolean isShare) {
        for (Long departmentId : allBranchId) {
            deleteBranchUsers(orgId, departmentId, isShare);
        }
    }

    /**
     * 返回 true 表示已达到可选数量上限
     */
    @SuppressWarnings({"ConstantConditions"})
    public boolean addBranchUsers(long orgId, long branchId, boolean isShare) {
        // Reads the branch's direct users and child branches. A branch is marked only when its
        // users fit and, if it has children, every child fitted. Example: branch 7 of org 3 holds
        // u1 and u2, and its child 8 holds u3. Branch 8 is marked "3-8" as a leaf, then 7 is
        // marked "3-7". If the cap is hit at u3, both return true and neither is marked.
        List<UserVo> list = DatabaseManager.getInstance().getContactManager().queryUser(orgId, branchId);
        List<BranchVo> branchList = DatabaseManager.getInstance().getContactManager().queryBranchVosByParentId(orgId,
                branchId);
        if (list != null && list.size() > 0) {
            boolean isSuccess = handleBranchList(list);
            if (!isSuccess) {
                return true;
            }
            if (branchList == null || branchList.size() == 0) {
                selectedBranchId.add(orgId + "-" + branchId);
            }

        } else {
            // An empty leaf branch counts as fully selected.
            if (branchList == null || branchList.size() == 0) {
                selectedBranchId.add(orgId + "-" + branchId);
            }
        }

        if (branchList != null && branchList.size() > 0) {
            for (BranchVo branchVo : branchList) {
                // The recursive call returns true on overflow, so isSuccess is actually
                // "exceeded"; an overflowing child stops the walk and is passed up.
                boolean isSuccess = addBranchUsers(orgId, branchVo.departmentId, isShare);
                if (isSuccess) {
                    return true;
                }
            }
            selectedBranchId.add(orgId + "-" + branchId);
        }

        // Reached only when this branch's own users and all its sub-branches fitted.
        return false;
    }

    public void deleteBranchUsers(long orgId, long branchId, boolean isShare) {
        // Unmarks the branch first, then deselects each selected member through deleteUser, which
        // also clears the marks on their departments and parents.
        selectedBranchId.remove(orgId + "-" + branchId);
        List<UserVo> list = DatabaseManager.getInstance().getContactManager().queryUser(orgId, branchId);
        if (list != null && list.size() > 0) {
            for (UserVo userVo : list) {
                if (AppCommonUtils.isContains(mSelectMap, userVo, mNeedType)) {
                    deleteUser(userVo);
                }
            }
        }
        List<BranchVo> branchList = DatabaseManager.getInstance().getContactManager().queryBranchVosByParentId(orgId,
                branchId);
        // Recurses into every child branch so the whole subtree is cleared.
        if (branchList != null && branchList.size() > 0) {
            for (BranchVo branchVo : branchList) {
                deleteBranchUsers(orgId, branchVo.departmentId, isShare);
            }
        }
    }

    /**
     * Bound to one conversation chosen in single-select mode; on confirm it sends the file, else
     * the single message, else the list, logs the task event when eid and gid are present, and
     * finishes with RESULT_OK.
     */
    class ForwardMessageConfirmListener implements CommonDialog.onConfirmListener {

        private IConversation conver;

        public ForwardMessageConfirmListener(IConversation conver) {
            this.conver = conver;
        }

        @Override
        public void onConfirm() {
            if (baseFileInfo != null) {
                conver.sendFileMsg(baseFileInfo);
            } else if (mMessageVo != null) {
                conver.forwardMessage(srcGroupId, mMessageVo, true);
            } else if (!CollectionsUtil.isEmpty(mMessageVoList)) {
                conver.forwardMessage(srcGroupId, mMessageVoList);
            }
            ToastUtil.show(SelectChatActivity.this, getString(com.belrebex.hwm.R.string.send_success));
            String eid = getIntent().getStringExtra("eid");
            String gid = getIntent().getStringExtra("gid");
            if (!TextUtils.isEmpty(eid) && !TextUtils.isEmpty(gid)) {
                boolean result = DataClick.onEvent(Event.getTaskEvent(eid, gid));
                if (!result) {
                    DataClick.upload();
                }
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Type 1 shows the user through setSinge, type 2 shows the numeric group cid through setGroup,
     * and any other type shows the dialog without either.
     */
    private void showForwardDialog(IConversation conver, CommonDialog.onConfirmListener listener) {
        ForwardDialog dialog = new ForwardDialog(this, listener);
        if (conver.getConversationType() == 1) {
            dialog.setSinge(conver.getCid(), conver.getName());
        } else if (conver.getConversationType() == 2) {
            dialog.setGroup(Long.valueOf(conver.getCid()), conver.getName());
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
