/*
 * Lets the user pick members of a group conversation for one of several purposes, chosen by an
 * integer "type" in the launching Intent: mentioning, choosing phone participants, starting a
 * secure chat, handing over the creator role, recommending a department admin, removing members,
 * muting members, and others. onCreate reads the extras and looks up the group, may switch the
 * mention type, sets the selection ceiling and seeds any preselected members, then runs initView
 * and initData in that order. initData loads members asynchronously and passes them to handleData,
 * which fills mAllList with every loaded row and mList with the rows shown. mSelectIds and
 * mSelectedList hold the selection together and are changed in step. The confirm button runs
 * complete(), which acts according to the type.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.exception.ErrorMessageFactory;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.recyclerview.RecyclerItemClickListener;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.core.widget.letter.MemberLetterIndex;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.SelectMemberAdapter;
import com.belrebex.qoffice.biz.im.adapter.SelectedPersonAdapter;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.widget.SecretDialog;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.Constants;

import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择群成员，included @ creator
public class SelectMemberActivity extends SearchBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Values of the "type" extra. Each one decides the selection ceiling, which rows are left out,
     * whether select-all is offered, and what complete() does on confirm.
     */
    public static final int TYPE_AT = 1;
    public static final int TYPE_PHONE = 2;
    //新建群组
    public static final int TYPE_SECURITY = 3;

    public static final int TYPE_CREATE = 4;
    public static final int TYPE_MANAGER = 5;
    public static final int TYPE_MEMBER_DELETE = 6;
    public static final int TYPE_MEMBER_SEARCH = 7;
    public static final int TYPE_MEMBER_REDPACKET = 8;
    public static final int TYPE_MEMBER_SHOW = 9;
    public static final int TYPE_MEMBER_SHOW_STATUS = 10;
    public static final int TYPE_AT_NO_ALL = 11;
    public static final int TYPE_SPEAK = 12;
    public static final int TYPE_MEMBER_HWM = 13;

    /**
     * Indexes mList itself, so it has to be rebuilt through refresh() after every in-place change
     * to mList.
     */
    private MemberLetterIndex mLetterIndex;
    private SelectMemberAdapter mAdapter;
    private SelectedPersonAdapter mSelectedAdapter;
    /**
     * Starts as the "type" extra, but onCreate may replace TYPE_AT with TYPE_AT_NO_ALL before
     * anything else reads it.
     */
    private int mType;
    private String mCid;
    /**
     * Records whether the select-all row was visible when search mode began, so that setNormalMode
     * can show it again.
     */
    boolean isCheckAllShow;
    private String mUserId;
    private GroupVo mGroupVo;
    /**
     * Selection ceiling. It stays 0 for types the switch in onCreate does not list. A value of 1
     * means single choice: the bottom bar is hidden and setComplete returns at once.
     */
    private int mCount;

    /**
     * Read from the Intent only for TYPE_MANAGER; for other types it stays 0.
     */
    private long mOrgId;

    /**
     * The rows shown. The adapter and the letter index hold this same list, so it is cleared and
     * refilled in place and never reassigned.
     */
    private List<GroupMemberVo> mList = new ArrayList<>();
    private List<GroupMemberVo> mAllList = new ArrayList<>();//全部的原始数据,用于搜索时使用
    /**
     * Ordered selection shown as chips in the bottom bar and returned as "data". The seeding in
     * onCreate never adds the current user to it, though mSelectIds may hold that user.
     */
    ArrayList<GroupMemberVo> mSelectedList = new ArrayList<>();
    /**
     * Maps a uid to a department name. It gets entries only for members whose display name is
     * shared with another member, so the adapter can tell those members apart.
     */
    private Map<String, String> mDepartMap = new HashMap<>();
    /**
     * Keyed by uid, so selecting a member twice still leaves one entry. Its size drives the
     * counter text and the limits. It may hold the current user even when mSelectedList does not.
     */
    private Map<String , GroupMemberVo> mSelectIds = new HashMap<>(); //记录当前选中的联系人

    /**
     * Members passed in through the "list" extra. In TYPE_SPEAK these members are already muted:
     * they are left out of the total and can be neither selected nor unselected.
     */
    private Map<String , GroupMemberVo> mDefaultSelectIds = new HashMap<>();

    @BindView(R.id.letter)
    LetterView mLetterView;

    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.check_box)
    CheckBox mCheckALl;

    @BindView(com.belrebex.uban.R.id.checkbox_layout)
    View mCheckAllLayout;

    /**
     * Comes from the "departId" extra. When it is non-zero, TYPE_MANAGER reads members from the
     * local contact database instead of asking the server.
     */
    private long departId;

    /**
     * Starts the screen for a result with preselected members; the list travels as a Serializable
     * extra.
     */
    public static void startActivity(Activity context, String cid , int type, ArrayList<GroupMemberVo> list, int requestCode) {
        Intent intent = new Intent(context, SelectMemberActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        intent.putExtra("list", list);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Fragment fragment, String cid , int type, ArrayList<GroupMemberVo> list, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), SelectMemberActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        intent.putExtra("list", list);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen for a result with no preselection, so only handleData can add the current
     * user to the selection.
     */
    public static void startActivity(Activity context, String cid , int type, int requestCode) {
        Intent intent = new Intent(context, SelectMemberActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Fragment fragment, String cid , int type, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), SelectMemberActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen without a result. The "name" extra is read by createGroup() as the default
     * group name.
     */
    public static void startActivity(Activity context, String cid , String name, int type) {
        Intent intent = new Intent(context, SelectMemberActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    public static void startActivity(Activity context, String cid , int type) {
        Intent intent = new Intent(context, SelectMemberActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 选择会员
     * @param context
     * @param cid
     * @param type
     * @param orgId
     * @param requestCode
     */
    public static void startActivity(Activity context, String cid, int type, long orgId, long departId, int requestCode ) {
        Intent intent = new Intent(context, SelectMemberActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        intent.putExtra("orgId", orgId);
        // recommendDeptAdmin reads "departId" from the Intent again instead of using the field.
        intent.putExtra("departId", departId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current user's id is checked throughout, to skip the user's own row or to force it
        // into the selection.
        mUserId = AccountManager.getInstance().getUserId();
        mType = getIntent().getIntExtra("type", 0);
        mCid = getIntent().getStringExtra("cid");
        departId = getIntent().getLongExtra("departId",0);
        // mCid has to be a numeric string here, because Long.valueOf throws a
        // NumberFormatException on anything else.
        mGroupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(mCid));
        // Every type except TYPE_MANAGER needs a group that is known locally. Without one, the
        // screen closes before any view is built.
        if(mType != TYPE_MANAGER && mGroupVo == null) {
            finish();
            return;
        }

        // When mentioning everyone is switched off for the group, the mode drops to TYPE_AT_NO_ALL
        // unless the user may manage the group. In a department group, canEdit returning -1 means
        // the user has no admin rights. In any other group, every user except the recorded creator
        // drops, and an empty createId leaves TYPE_AT as it is.
        if(mType == TYPE_AT && !mGroupVo.canUseAt) { //如果禁止了@所有人
            if(mGroupVo.isDepartmentGroup()) {
                //部门群, 如果不是圈子管理员,也不是部门管理员，则显示@除所有人,不能@所有
                if (AccountManager.getInstance().canEdit(mGroupVo.orgId, mGroupVo.departmentId, mUserId) == -1) {
                    mType = TYPE_AT_NO_ALL;
                }
            } else if(!TextUtils.isEmpty(mGroupVo.createId) && !(mUserId.equals(mGroupVo.createId))) {
                mType = TYPE_AT_NO_ALL;
            }
        }

        // Sets the ceiling. For example, TYPE_PHONE gets 20, so trying to add a member past that
        // point shows a toast. TYPE_CREATE and TYPE_MANAGER get 1, which turns the screen into
        // single choice.
        switch(mType) {
            case TYPE_AT:
            case TYPE_SECURITY:
                mCount = 500;
                break;

            case TYPE_PHONE:
                mCount = 20;
                break;

            case TYPE_CREATE:
            case TYPE_MANAGER:
                mCount = 1;
                break;

            case TYPE_AT_NO_ALL:
                mCount = 500;
                break;

            case TYPE_MEMBER_REDPACKET:
                mCount = 100;
                break;

            default:
                break;
        }

        // Only the recommend-admin mode needs the organisation, for the admin check in onItemClick
        // and for the server call.
        if (mType == TYPE_MANAGER) {
            mOrgId = getIntent().getLongExtra("orgId", 0);
        }

        if(mType == TYPE_MEMBER_DELETE) {
            mTitleView.setText(getString(R.string.delete_groupmember));
        }
        // Seeds the selection from the "list" extra. Every entry goes into mDefaultSelectIds. In
        // TYPE_SPEAK nothing more happens, because those members are already muted. For other
        // types each entry is also selected, but the current user is kept out of the visible
        // bottom bar.
        ArrayList<GroupMemberVo> list = (ArrayList<GroupMemberVo>) getIntent().getSerializableExtra("list");
        if (list != null) {
            for (GroupMemberVo groupMemberVo : list) {
                mDefaultSelectIds.put(groupMemberVo.uid, groupMemberVo);
                if(mType == TYPE_SPEAK) {
                    continue;
                }
                mSelectIds.put(groupMemberVo.uid, groupMemberVo);
                if (!groupMemberVo.uid.equals(AccountManager.getInstance().getUserId())) {
                    mSelectedList.add(groupMemberVo);
                }
            }
        }
        // initView has to run first, because initData uses mAdapter, which initView creates.
        initView();
        initData();
    }

    @Override
    protected void clearSearch() {
        // Empties the shown rows without touching mAllList. setNormalMode refills mList from
        // mAllList later.
        mList.clear();
        refresh();
        noResultView.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        // Every text change filters mAllList again. When the text becomes empty, the list is
        // emptied through clearSearch.
        mSearchTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mKey = s.toString();
                if (s.length() > 0) {
                    search(s.toString());
                    mSearchCloseView.setVisibility(View.VISIBLE);
                } else {
                    mSearchCloseView.setVisibility(View.GONE);
                    clearSearch();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Select-all rebuilds mSelectedList from the rows in mList, so during a search it covers
        // only the matching rows. Unchecking it clears every selection and then puts the current
        // user back through setMe.
        mCheckALl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mSelectedList.clear();
                if(mCheckALl.isChecked()) {
                    for(GroupMemberVo vo : mList) {
                        // Members who are already muted keep their fixed state and are skipped.
                        if(mType == TYPE_SPEAK && mDefaultSelectIds.containsKey(vo.uid)) {
                            continue;
                        }
                        mSelectIds.put(vo.uid, vo);
                        mSelectedList.add(vo);
                        // Red packet mode stops at the ceiling. For example, with mCount 100 and
                        // 150 rows, the loop ends once mSelectIds holds 100 uids, unchecks the box
                        // and shows a toast.
                        if(mType == TYPE_MEMBER_REDPACKET && mSelectIds.size() >= mCount) {
                            mCheckALl.setChecked(false);
                            ToastUtil.show(SelectMemberActivity.this, getString(R.string.exceed_max_select, mCount));
                            break;
                        }
                    }
                    setSelectListView(true);
                } else {
                    mSelectIds.clear();
                    setMe();
                }
                setSelectListView(true);
                setComplete();
                refresh();

            }
        });

        // The adapter and the index share mList by reference, so later in-place changes to mList
        // appear once refresh() runs.
        mLetterIndex = new MemberLetterIndex(mList);
        mAdapter = new SelectMemberAdapter(this, mList, mLetterIndex,mCount, mType);
        mAdapter.setDepartMap(mDepartMap);
        if(mType == TYPE_MANAGER) {
            mAdapter.setOrgId(mOrgId);
        }

        // In mute mode the adapter receives the members who are already muted, so it can mark
        // them.
        if(mType == TYPE_SPEAK) {
            mAdapter.setSelectSet(mDefaultSelectIds);
        }

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        mLetterView.setLetterIndex(mLetterIndex);
        mLetterView.setOnscrollListener(mListView, null);
        // To jump to a letter, the code maps the letter to a section, maps the section to its
        // first row, and adds the header count to get the ListView position. A negative value at
        // either step means no row starts with that letter, so the list does not scroll.
        mLetterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mAdapter != null) {
                    int section = mLetterIndex.getSectionForItem(s);
                    if (section >= 0) {
                        int position = mLetterIndex.getPositionForSection(section);
                        if (position >= 0) {
                            mListView.setSelection(position + mListView.getHeaderViewsCount());
                        }
                    }
                }
            }
        });

        if(mType == TYPE_AT) {
            mCheckALl.setText(getString(R.string.all_member2));
        }

        // Single-choice modes have no bottom bar. mSelectedAdapter stays null, so
        // setSelectListView returns early.
        if(mCount == 1) {
            mBottomView.setVisibility(View.GONE);

        } else {
            mSelectedAdapter = new SelectedPersonAdapter(SelectMemberActivity.this, mSelectedList);
            mSelectRecyclerView.setAdapter(mSelectedAdapter);
            // Tapping a chip unselects that member in both collections and unchecks select-all.
            // The bounds check drops positions outside the current list.
            mSelectRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position < 0 || position >= mSelectedList.size()) {
                        return;
                    }
                    mSelectIds.remove(mSelectedList.get(position).uid);
                    mSelectedList.remove(position);

                    setSelectListView(false);
                    if (mCheckALl.isChecked()) {
                        mCheckALl.setChecked(false);
                    }
                    setComplete();
                }
            }));
        }
    }

    /**
     * Updates the right button through handleRightButton and redraws the chips. When isClose is
     * true, it scrolls to the last chip so a newly added member can be seen. It does nothing in
     * single-choice modes.
     */
    private void setSelectListView(boolean isClose) {
        if(mSelectedAdapter == null) {
            return;
        }
        handleRightButton(mSelectedList.size(), mCount);
        mSelectedAdapter.notifyDataSetChanged();
        if(isClose) {
            mSelectRecyclerView.scrollToPosition(mSelectedList.size() - 1);
        }
        refresh();
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.select_member;
    }

    private void initData() {
        // The adapter gets the same mSelectIds map, so its check marks follow every change made
        // here without copying.
        mAdapter.setOnCheckChange(mSelectIds);
        setComplete();
        // Select-all is offered at start only for these types. handleData may also show it for
        // small TYPE_PHONE groups.
        if (mType == TYPE_SECURITY || mType == TYPE_AT || mType == TYPE_MEMBER_REDPACKET || mType == TYPE_SPEAK || mType == TYPE_MEMBER_HWM) {
            mCheckAllLayout.setVisibility(View.VISIBLE);
        } else {
            mCheckAllLayout.setVisibility(View.GONE);
        }

        // For TYPE_MANAGER with a department, members are read directly from the local database.
        // Without a department, they are fetched with phone details. All other types fetch members
        // by conversation id. Each path ends in handleData.
        if (mType == TYPE_MANAGER) {

            if (departId != 0){
                handleData(getMemberVoByDeptId());
            } else {
                ServiceManager.getInstance().getConversationManager().getMembersPhone(mCid,
                        new DefaultCallback<List<GroupMemberVo>>(this) {
                            @Override
                            public void onDataSuccess(List<GroupMemberVo> groupMemberVos) {
                                handleData(groupMemberVos);
                            }
                        });
            }

        } else {
            ServiceManager.getInstance().getConversationManager().getMembers(mCid,
                    new DefaultCallback<List<GroupMemberVo>>(this) {
                        @Override
                        public void onDataSuccess(List<GroupMemberVo> groupMemberVos) {
                            handleData(groupMemberVos);
                        }
                    });
        }
    }

    /**
     * Turns the department's users into GroupMemberVo rows, with the numeric uid as a string. If
     * the database read throws, the stack trace is printed and the method returns an empty list.
     */
    private List<GroupMemberVo> getMemberVoByDeptId() {
        List<User> list = null;
        try {
            list = DatabaseManager.getInstance().getContactManager().getDepartmentUsers( mOrgId, departId );
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<GroupMemberVo> memberVoList = new ArrayList<>();
        if (!CollectionsUtil.isEmpty( list )){
            for(User user : list) {
                GroupMemberVo groupMemberVo = new GroupMemberVo();
                groupMemberVo.name = user.getName();
                groupMemberVo.uid = user.getUid() + "";
                groupMemberVo.pinyin = user.getPinyin();
                groupMemberVo.phone = user.getMobile();
                groupMemberVo.isActive = user.getIsLogin();

                memberVoList.add( groupMemberVo );
            }
        }
        return memberVoList;
    }

    /**
     * Adds the loaded members to mAllList and mList, applying the exclusions for each type, then
     * looks up departments for names that repeat. A null argument only refreshes the view.
     */
    private void handleData(List<GroupMemberVo> groupMemberVos){
        if (groupMemberVos != null) {
            Map<String, List<GroupMemberVo>> map = new HashMap<String, List<GroupMemberVo>>();//防止出现同名
            // Rows are grouped by display name before any exclusion. A repeated name is therefore
            // still detected when one of the rows that share it is hidden.
            for(GroupMemberVo groupMemberVo : groupMemberVos) {
                List<GroupMemberVo> list = map.get(groupMemberVo.name);
                if(list == null) {
                    list = new ArrayList<GroupMemberVo>();
                    map.put(groupMemberVo.name, list);
                }
                list.add(groupMemberVo);
                // For these types the current user's row is left out entirely. For the other types
                // it is shown and forced into the selection.
                boolean isCurrentMe = groupMemberVo.uid.equals(mUserId);
                if ((mType == TYPE_SPEAK|| mType == TYPE_AT ||mType == TYPE_AT_NO_ALL ||
                        mType == TYPE_CREATE || mType ==TYPE_MANAGER||mType == TYPE_MEMBER_DELETE||
                        mType == TYPE_MEMBER_REDPACKET || mType == TYPE_MEMBER_HWM) && isCurrentMe ) {
                    continue;
                } else if(isCurrentMe) {
                    mSelectIds.put(groupMemberVo.uid, groupMemberVo);
                }

                // Mute mode also hides members who cannot be muted. In a department group, these
                // are members for whom canEdit does not return -1. In other groups, this is the
                // creator.
                if(mType == TYPE_SPEAK) {

                    if(mGroupVo.isDepartmentGroup()) {
                        if(AccountManager.getInstance().canEdit(mGroupVo.orgId, mGroupVo.departmentId, groupMemberVo.uid) != -1) {
                            continue;
                        }
                    } else if(!TextUtils.isEmpty(mGroupVo.createId) && groupMemberVo.uid.equals(mGroupVo.createId)) {
                            continue;
                    }
                }
                mList.add(groupMemberVo);
                mAllList.add(groupMemberVo);
            }

            //处理重名信息
            List<Long> ids = null;
            // Collects the numeric uids of every name shared by two or more rows, and skips uids
            // that fail to parse or are not positive. For example, two rows with the same name and
            // uids "12" and "34" add 12 and 34 to ids.
            for(List<GroupMemberVo> list : map.values()) {
                //process same name
                if(list.size() > 1) {
                    if(ids == null) {
                        ids = new ArrayList<Long>();
                    }
                    for(GroupMemberVo groupMemberVo : list) {
                        long id = 0;
                        try {
                            id = Long.valueOf(groupMemberVo.uid);
                        } catch (Exception e) {
                        }
                        if(id > 0) {
                            ids.add(id);
                        }

                    }
                }
            }

            //if there are same names, query the group path detail
            if(ids != null && ids.size() > 0) {
                // Fetches those users with their departments. mDepartMap is then keyed by the uid
                // string, for example "12", and holds the department name the adapter shows.
                List<UserVo> userVos = DatabaseManager.getInstance().getContactManager().getUserAndDepartByUids(ids);
                if(userVos != null && userVos.size() > 0) {
                    for(UserVo vo : userVos) {
                        mDepartMap.put(String.valueOf(vo.uid), vo.departName);
                    }
                }

            }

            setSelectListView(true);
            // In phone mode, select-all appears only when ten or fewer members were loaded. The
            // count is taken before any exclusion.
            if(groupMemberVos.size() <= 10 && mType == TYPE_PHONE) {
                mCheckAllLayout.setVisibility(View.VISIBLE); //群成员少的话,可以select all
            }

            setComplete();

        }
        refresh();
    }

    @Override
    protected void setSearchMode() {
        super.setSearchMode();
        // Hides select-all while searching and records whether it was showing, so the search
        // results cannot be selected all at once.
        isCheckAllShow = (mCheckAllLayout.getVisibility() == View.VISIBLE);
        if(isCheckAllShow) {
            mCheckAllLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setNormalMode() {
        super.setNormalMode();
        // Leaving search replaces the filtered rows with every loaded member.
        mList.clear();
        mList.addAll(mAllList);
        if(isCheckAllShow) {
            mCheckAllLayout.setVisibility(View.VISIBLE);
        }
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Tapping the user's own row does nothing.
        final GroupMemberVo vo = mList.get(position);
        if(vo.uid.equals(mUserId)) {
            return;
        }

        // Creator transfer asks for confirmation and returns. The selection is never touched in
        // this mode.
        if(mType == TYPE_CREATE) {
            handleCreator(vo);
            return;
        } else if(mType == TYPE_MANAGER) {
            // Recommend-admin mode ignores members who are not yet activated, who are already
            // organisation admins, or who have no phone. Any other member opens the recommendation
            // dialog.
            if(!vo.isActive) { //还未激活用户
                return;
            }
            if(AccountManager.getInstance().isOrgAdmin(mOrgId, vo.uid)) {
                return;
            }
            if(TextUtils.isEmpty(vo.phone)) {
                return;
            }
            showApplyDialog(vo.uid, vo.name);
        }

        // Members who are already muted cannot be toggled.
        if(mType == TYPE_SPEAK && mDefaultSelectIds.containsKey(vo.uid)) {
            return;
        }

        // A selected member is removed from both collections and select-all is cleared. Otherwise
        // the member is added, unless a limit stops it.
        if(mSelectIds.containsKey(vo.uid)) {
            mCheckALl.setChecked(false);
            mSelectIds.remove(vo.uid);
            for(GroupMemberVo vvo : mSelectedList) {
                if(vvo.uid.equals(vo.uid)) {
                    mSelectedList.remove(vvo);
                    break;
                }
            }
        } else {
            // The phone mode warns when it reaches the ceiling; red packet mode refuses silently.
            // Because mSelectIds can hold the current user, the user counts toward the phone
            // limit: with mCount 20, the user and 19 others fill it.
            if(mType == TYPE_PHONE && mSelectIds.size() >= mCount) {
                ToastUtil.show(this, getString(R.string.phone_select_error));
                return;
            }
            if(mType == TYPE_MEMBER_REDPACKET && mSelectIds.size() >= mCount) {
                return;
            }

            mSelectIds.put(vo.uid, vo);
            mSelectedList.add(vo);
        }
        setSelectListView(true);

        // The box is ticked only when the number of selected uids equals the number of loaded
        // rows. For example, with 5 members loaded and 5 uids selected, it is checked.
        if(mSelectIds.size() == mAllList.size()) {
            mCheckALl.setChecked(true);
        } else {
            mCheckALl.setChecked(false);
        }
        setComplete();

        mAdapter.notifyDataSetChanged();
    }

    /**
     * After confirmation, asks the server to make vo the creator. On success it returns RESULT_OK
     * and closes. On failure, DefaultCallback reports the error and the progress dialog is hidden.
     */
    private void handleCreator(GroupMemberVo vo) {
        CommonDialog dialog = new CommonDialog(this);
        final GroupMemberVo memberVo = vo;
        dialog.setTitle(getString(R.string.sure_to_transform), vo.name);
        dialog.setConfirmListener(new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                showProgressDialog();
                ServiceManager.getInstance().getConversationManager().changeCreator(Long.valueOf(mCid), memberVo.uid,
                        memberVo.name, new DefaultCallback<Void>(SelectMemberActivity.this) {
                            @Override
                            protected void onDataSuccess(Void data) {
                                ToastUtil.show(SelectMemberActivity.this, getString(R.string.group_creat_change_succcess));
                                hideProgressDialog();
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                            public void onException(int errorCode, String msg) {
                                super.onException(errorCode, msg);
                                hideProgressDialog();
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * The button text is the confirm label followed by selected/limit.
     */
    void setComplete() {
        if(mCount == 1) {
            return; //单选不不显示完成
        }

        int selectCount = mSelectIds.size();
        // For these types the denominator is the number of loaded rows, not mCount, and one
        // selection is enough to enable the button. In mute mode, members who are already muted
        // are subtracted: with 30 loaded, 4 already muted and 2 picked, it shows 2/26.
        if(mType == TYPE_AT || mType == TYPE_MEMBER_DELETE || mType == TYPE_AT_NO_ALL
                || mType == TYPE_SPEAK || mType == TYPE_MEMBER_HWM) {
            int totalCount = mAllList.size();
            if(mType == TYPE_SPEAK) {
                //最多只能选择当前群可以禁言的人数
                totalCount = totalCount-mDefaultSelectIds.size();
            }

            mCompleteView.setText(getString(R.string.confirm) + selectCount + "/" + totalCount);
            if(selectCount > 0) {
                mCompleteView.setEnabled(true);
            } else {
                mCompleteView.setEnabled(false);
            }
            return;
        } else {
            mCompleteView.setText(getString(R.string.confirm) + selectCount + "/" + mCount);
        }

        // Red packet mode updates only the text and leaves the button's enabled state as it was.
        if(mType == TYPE_MEMBER_REDPACKET) {
            return;
        }
        // The remaining multi-select types need at least two selections, because handleData adds
        // the current user to the selection for them. For example, phone mode with only the user
        // selected shows 1/20 and stays disabled.
        if(selectCount <= 1) {
            mCompleteView.setEnabled(false);
        } else {
            mCompleteView.setEnabled(true);
        }
    }

    /**
     * Puts the current user back after select-all is cleared, except in the mention and delete
     * modes. When the user's row was left out of mAllList, nothing is added.
     */
    private void setMe() {
        if(mType == TYPE_AT || mType == TYPE_MEMBER_DELETE || mType == TYPE_AT_NO_ALL) {
            return;
        }

        for(GroupMemberVo vo : mAllList) {
            if(vo.uid.equals(mUserId)) {
                mSelectIds.put(vo.uid, vo);
                break;
            }
        }
    }

    /**
     * Matches the key against the name or the pinyin of every loaded row, ignoring case, and shows
     * the empty-result view when nothing matches.
     */
    private void search(String key) {
        mList.clear();
        for(GroupMemberVo vo : mAllList) {
            if(StringUtils.containsIgnoreCase(vo.name, key) || StringUtils.containsIgnoreCase(vo.pinyin, key) ) { //在真实姓名与拼音中匹配
                mList.add(vo);
            }
        }

        if(mList.size() == 0) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }
        refresh();
    }

    /**
     * Rebuilds the letter sections from mList before redrawing. It is skipped until initView has
     * created the adapter.
     */
    private void refresh() {
        if(mAdapter != null) {
            mLetterIndex.updateIndexer();
            mLetterView.invalidate();
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.right_view)
    void complete() {
        switch(mType) {
            case TYPE_PHONE:
                // With one or no selection, phone mode closes without a result, because a single
                // entry is normally the user alone.
                if(mSelectIds == null || mSelectIds.size() <= 1) {
                    finish();
                    break;
                }
                if(mSelectIds.size() > mCount) {
                    ToastUtil.show(this, getString(R.string.phone_select_error));
                    return;
                }
                Intent intent = new Intent();
                // Returns every selected uid, including the current user's, in the map's iteration
                // order.
                String[] uids  = new String[mSelectIds.size()];
                int count = 0;
                for(Map.Entry<String, GroupMemberVo> entry : mSelectIds.entrySet()) {
                    uids[count] = entry.getKey();
                    count++;
                }
                intent.putExtra("uids", uids);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case TYPE_AT:
            case TYPE_MEMBER_REDPACKET:
            case TYPE_AT_NO_ALL:
                if (mType == TYPE_MEMBER_REDPACKET) {
                    DataClick.onEvent(EventConstant.groupchat_exclusive_red_envelope_select_person_assure_click);
                }

                Intent intent1 = new Intent();
                // When select-all is ticked, only "isAll" is returned and the member list is not.
                if(mCheckALl.isChecked()) {
                    intent1.putExtra("isAll", true);
                } else {
                    intent1.putExtra("data", mSelectedList);
                }
                setResult(Activity.RESULT_OK, intent1);
                finish();
                break;
            case TYPE_SECURITY:
                createGroup();
                break;
            case TYPE_MEMBER_DELETE:
                showProgressDialog(getString(R.string.mail_delete));
                // Removes the members in mSelectedList on the server. On success it shows a toast
                // and closes without setting a result.
                ServiceManager.getInstance().getConversationManager().kickoutMember(Long.valueOf(mCid), mSelectedList,
                        new DefaultCallback<Void>(SelectMemberActivity.this) {
                            @Override
                            protected void onDataSuccess(Void data) {
                                hideProgressDialog();
                                ToastUtil.show(SelectMemberActivity.this, R.string.delete_success);
                                finish();
                            }

                            public void onException(int errorCode, String msg) {
                                super.onException(errorCode, msg);
                                hideProgressDialog();
                            }
                        });
                break;

            case TYPE_SPEAK: {
                showProgressDialog();
                // Mutes the selected members. On success the same list is returned as "data". On
                // error, ErrorCodeUtil turns the failure into a toast message.
                mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager().setGag
                        (Long.valueOf(mCid), mSelectedList, true)
                        .compose(TransformUtils.completablesSchedule()).subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        Intent intent1 = new Intent();
                        intent1.putExtra("data", mSelectedList);
                        setResult(Activity.RESULT_OK, intent1);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorCodeUtil.handleCommon(e, (integer, s) -> ToastUtil.show(SelectMemberActivity.this, s));
                    }
                }));
            }
            break;

            case TYPE_MEMBER_HWM:
                // This mode returns the chosen list without any server call.
                Intent intent2 = new Intent();
                intent2.putExtra("data", mSelectedList);
                setResult(Activity.RESULT_OK, intent2);
                finish();
                break;

        }
    }

    /**
     * Builds the participant list from every selected uid, including the current user's. Each uid
     * has to parse as a long.
     */
    private ArrayList<IUserVo> getUsers() {
        ArrayList<IUserVo> users = new ArrayList<>();
        for(Map.Entry<String, GroupMemberVo> entry : mSelectIds.entrySet()) {
            UserVo vo = new UserVo();
            vo.setUid(Long.valueOf(entry.getValue().uid));
            vo.setName(entry.getValue().name);
            users.add(vo);
        }
        return users;
    }

    private void createGroup(String name, int type) {
        // Rejects a name that fails the shared check before trimming it. The new conversation is
        // then created from getUsers(). On success the new chat opens and this screen closes.
        if(!CommonUtils.isNameCanCreateGroup(name)) {
            ToastUtil.show(this, getString(R.string.name_error));
            return;
        }
        name = name.trim();
        showProgressDialog();
        ServiceManager.getInstance().getConversationManager().createConversation(getUsers(),
                name, type, 0, new DefaultCallback<String>(this) {
                    @Override
                    public void onDataSuccess(String cid) {
                        hideProgressDialog();
                        ChatDetailActivity.startActivity(SelectMemberActivity.this, cid, 2);
                        finish();
                    }

                    @Override
                    public void onException(int errorCode, String msg) {
                        hideProgressDialog();
                        // 631: the other side's client version is too old
                        if (errorCode == 631) {
                            DialogUtils.showSimpleDialog(SelectMemberActivity.this, getString(R.string.schedule_remind),
                                    getString(R.string.version_old), getString(R.string.confirm),
                                    new CommonDialog.onConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            String uid = "";
                                            String name = "";
                                            // Finds the last selected member who is not the
                                            // current user and opens a one-to-one chat with them,
                                            // carrying a message that asks them to update. If no
                                            // such member exists, nothing opens.
                                            for (GroupMemberVo vo : mSelectIds.values()) {
                                                if (vo.uid.equals(AccountManager.getInstance().getUserId())) {
                                                    continue;
                                                }
                                                uid = vo.uid;
                                                name = vo.name;
                                            }

                                            if (!TextUtils.isEmpty(uid)) {
                                                ChatDetailActivity.startActivity(mContext, uid, name, 1,
                                                        getString(R.string.version_old_remind, Constants.DOWNLOAD_URL));
                                            }
                                        }
                                    });
                        } else {
                            super.onException(errorCode, msg);
                        }
                    }
                }
        );
    }

    private void showApplyDialog(final String uid, final String name) {
        // The dialog body is an inflated layout with a single text field for the reason.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_edittext_layout, null);
        final EditText editText = (EditText) layout.findViewById(R.id.editText);

        CommonDialog dialog = new CommonDialog(this);
        dialog.setConfirmListener(new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                String reason = editText.getText().toString();
                // An empty reason shows a toast and sends nothing.
                if(!TextUtils.isEmpty(reason)) {
                    recommendDeptAdmin("" + uid, reason);
                } else {
                    ToastUtil.show(SelectMemberActivity.this, getString(R.string.recommend_admin_empty_tip));
                }
            }
        });
        dialog.setDismissDisable(true);
        dialog.setTitle(getString(R.string.recommend_admin_title, name), getString(R.string.recommend_admin_tip, name));
        editText.setHint(R.string.recommend_admin_hint);
        dialog.setView(layout);
        dialog.show();
    }

    private void recommendDeptAdmin(String uid, String reason) {
        long departId = getIntent().getLongExtra("departId",0);
        mCompositeSubscription.add(ServiceManager.getInstance().getContactManager().recommendDeptAdmin(uid, mOrgId, departId, reason)
                .compose(TransformUtils.completablesSchedule()).subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // On success, stores the current time under a key built from the
                        // organisation and department ids. For example, org 7 and department 42
                        // give "recommend_dept_admin_7_42".
                        SharePrefsManager.getInstance().putLong("recommend_dept_admin_" + mOrgId + "_"+departId,
                                System.currentTimeMillis());
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(SelectMemberActivity.this, ErrorMessageFactory.create(SelectMemberActivity.this, (Exception)e));
                    }
                }));
    }

    private void createGroup() {
        // At least two selections are needed: the current user plus at least one other member.
        if(mSelectIds.size() <= 1) {
            return;
        }

        String name = getIntent().getStringExtra("name");
        // Exactly two selections means the user and one other member. If a secure chat with that
        // member already exists, it opens. Otherwise a level is asked for: level 0 gives type 1
        // and any other level gives type 3. The group is named from the user's name and the other
        // member's name joined by "&", because the loop overwrites name. Larger selections get a
        // default name and type 1.
        if(mSelectIds.size() == 2) {
            String uid = "";


            for(GroupMemberVo vo : mSelectIds.values()) {
                if(vo.uid.equals(AccountManager.getInstance().getUserId())) {
                    continue;
                }
                uid = vo.uid;
                name = vo.name;
            }

            if(!TextUtils.isEmpty(uid)) {
                GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getSecurityGroup(uid);
                if(groupVo != null) {
                    ChatDetailActivity.startActivity(this, String.valueOf(groupVo.cid), 2);
                    finish();
                    return;
                }
            }

            SecretDialog dialog = new SecretDialog(this);
            final String groupName = name;
            dialog.setOnConfirmListener(new SecretDialog.OnConfirmListener() {
                @Override
                public void onConfirm(int level) {
                    int type = 1;
                    if (level == 0) {
                        type = 1;
                    } else {
                        type = 3;
                    }
                    createGroup(AccountManager.getInstance().getName() + "&"
                            + groupName, type);
                }
            });
            dialog.show();
        } else {
            createGroup(getString(R.string.default_group,
                    AccountManager.getInstance().getName()), 1);
        }
    }

}
