/*
 * Lets the user pick people from several contact sources, and can also mark whole departments and
 * tags as selected. It then acts on the picks according to a business-type code. Static launchers
 * pack options into Intent extras, and onCreate reads them, chooses single or multi mode from the
 * count limit and opens a first fragment. Fragments report taps through onCallback, which changes
 * a selection list and lookup maps that the fragments also hold by reference. Navigation pushes
 * the previous fragment and its title onto two parallel stacks for back handling. Typing schedules
 * a debounced SearchTask whose results feed a search fragment, and confirm() dispatches on
 * mBizType to return a result, open chats, forward messages or start calls.
 */
package com.belrebex.qoffice.biz.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.annimon.stream.function.BiConsumer;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.exception.ErrorMessageFactory;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.component.widget.recyclerview.RecyclerItemClickListener;
import com.belrebex.component.widget.textview.NestedEditText;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ForwardDialog;
import com.belrebex.core.widget.dialog.OutShareDialog;
import com.belrebex.core.widget.dialog.ShareSuccessDialog;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.protocol.baascontact.BaasOrgTreeVo;
import com.belrebex.protocol.baasorgcache.ZBDetail;
import com.belrebex.protocol.baasorgcache.ZBLeader;
import com.belrebex.protocol.baasorgcache.ZBUserProfileExt;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.admin.data.AdminManager;
import com.belrebex.qoffice.biz.circle.ui.admin.AddForbidUserActivity;
import com.belrebex.qoffice.biz.circle.ui.admin.ForbidMainActivity;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.contacts.adapter.SelectedPersonAdapter;
import com.belrebex.qoffice.biz.contacts.data.impl.TagManager;
import com.belrebex.qoffice.biz.contacts.fragment.OnEventCallback;
import com.belrebex.qoffice.biz.contacts.fragment.SelectBaasOrgFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectBaseFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectCardFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectContactsFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectFriendFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectGroupFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectGroupMemberFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectLatestMemberFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectLatestReceiverFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectMainFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectOtherOrgFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectPhoneFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectSearchFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectTagFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectUserFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectVirtualOrgFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectWorkOrgLineFragment;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.CreateGroupActivity;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.biz.zhuanban.data.model.BaasOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.mapper.ZhuanbanMapper;
import com.belrebex.qoffice.biz.zhuanban.fragment.SelectZhuanBanFragment;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.BusinessCallService;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Registered under this router path so it can be opened by URI as well as by the static launchers
 * below. The launchers differ only in which extras they set; onCreate supplies a default for any
 * extra a launcher leaves out.
 */
@RouterUri(path = {"/app/selectPersonActivity"})
public class SelectPersonActivity extends SwipeBackActivity
        implements View.OnClickListener, OnEventCallback, TextWatcher {
    // Extra key for preselected users. onCreate also reads the same key with "1" appended and
    // prefers this one when it holds a non-empty list. defaultType decides whether these users
    // land in the removable selectedList or in the locked defaultSelectedList.
    public static final String SELECT_KEY = "selectedList";
    public static final String SELECT_BRANCH_KEY = "selectedBranchList";
    // Extra key for users who are shown but cannot be picked. It is read the same way as
    // SELECT_KEY, including the "1"-suffixed fallback, and ends up in unableSelectList, which
    // every fragment receives.
    public static final String UNABLE_KEY = "unableList";
    // Result key written by handleDefault with an ArrayList<UserVo>; the same entries are also
    // returned under "ret_data" as IUserVo.
    public static final String RET_KEY = "userList";
    public static final String RET_BRANCH_KEY = "branchList";

    // 查询全部
    public static final int SEARCH_ALL = 0x00;
    // 查询用户
    public static final int SEARCH_USER = 0x01;
    // 查询手机号
    public static final int SEARCH_PHONE = 0x02;
    // 查询名片夹
    public static final int SEARCH_CARD = 0x03;
    // SEARCH_GROUP through SEARCH_NET_DATA, together with the constants above, are the values
    // carried in searchType and in SearchTask.type; SearchTask.run picks which SearchManager query
    // to issue by comparing both against them.
    public static final int SEARCH_GROUP = 0x04;
    public static final int SEARCH_FRIEND = 0x05;

    public static final int SEARCH_SHARE_USER = 0x06;

    public static final int SEARCH_DEPT = 0x07;
    public static final int SEARCH_NET_DATA = 0x08;

    // Departments currently counted as fully selected, each stored as "orgId-departmentId", e.g.
    // "3-12". addBranchUsers adds keys, while deleteBranchUsers and handDelete remove them. The
    // set is passed by reference to contacts, search and work-line fragments.
    private Set<String> selectedBranchId = new HashSet<>();
    // Ids of tags whose members were added as a group. deleteUser drops a tag id as soon as one of
    // its members is deselected.
    private Set<Long> selectedTagIdSet = new HashSet<>();
    private Set<BaasOrgLineRspDto> selectWorkSystemSet = new HashSet<>();
    private Set<BaasOrgLineRspDto> selectWorkLineSet = new HashSet<>();
    private Set<BaasOrgTreeVo> selectWorkSystemOrgSet = new HashSet<>();
    private Set<BaasOrgTreeVo> selectWorkLineOrgSet = new HashSet<>();
    // Shared by reference with SelectTagFragment. deleteUser looks up tag members here to find
    // which selected tags contain a user being removed.
    private Map<Long, TagGroupVO> mTagMap = new HashMap<>();

    // Selection kind passed to every AppCommonUtils membership call (map keys, validity, removal);
    // defaults to 1 when the launcher sets no "needType".
    private int mNeedType;
    // 1 for single mode (maxCount == 1), where tapping a user acts at once and the bottom bar is
    // hidden; 0 for multi mode, where taps toggle membership until confirm.
    private int mMode;
    private boolean onlySearch = false;
    // Upper bound on selectedList plus defaultSelectedList, checked in confirm, handleBranchList
    // and handlerUserVo; 500 when no "count" extra is given.
    private int maxCount;
    private NestedEditText mSearchTextView;
    private View mSearchCloseView;
    private View closeBtn;
    private View mSearchLayout;
    private View mSearchView;
    private TextView mTitleView;
    private View mBottomView;
    private View mChooseContact;
    // Removable selections in pick order. The same list object is handed to SelectedPersonAdapter,
    // so mutating it and then calling setSelectListView is enough to redraw the chips.
    private ArrayList<IUserVo> selectedList = new ArrayList<>();
    // Lookup map kept in step with selectedList through AppCommonUtils.addSelectMap and
    // removeSelectMap. Fragments use it to render check state, and the activity uses it to decide
    // whether a tap adds or removes.
    private Map<String, IUserVo> mSelectMap = new HashMap<>();

    // Locked selections that count toward maxCount but cannot be removed by tapping; filled from
    // the intent when defaultType is 0 and by initIncludeMe for selectMeType 2.
    private ArrayList<IUserVo> defaultSelectedList = new ArrayList<>();
    private CustomizedButton mConfirmBtn;

    // 存放各个fragment
    private Stack<Fragment> stack = new Stack<>();
    // Parallel to stack: each addFragment pushes the outgoing title here at the same time as the
    // outgoing fragment, so both pops in onBackPressed stay paired.
    private Stack<String> mTitleStack = new Stack<>();
    private Map<String, IUserVo> mDefaultSelectMap = new HashMap<>();

    // Any value other than 0 makes preselected users removable (selectedList); 0, the default when
    // the extra is absent, locks them into defaultSelectedList.
    private int defaultType;
    private String subject = "";

    private CommonDialog mConfirmDialog;

    // Last scheduled search. afterTextChanged cancels and replaces it, and handleMore only acts
    // once one exists.
    private SearchTask mSearchTask;
    // Bit mask of sources to offer: SearchTask reads 0x1 users, 0x2 groups, 0x4 phone contacts,
    // 0x8 cards, 0x10 friends, 0x40 virtual and 0x400 org search; it is 0x7F when no extra is
    // given.
    private int itemType;
    // Chooses what confirm(), handlerUserVo (single mode) and handlerClickGroupMember do with the
    // picks; 0 when absent, which falls to handleDefault.
    private int mBizType;
    private Fragment currentFragment;
    // Source the current fragment searches by default. replaceFragment and the click handlers set
    // it, and afterTextChanged copies it into each new SearchTask.
    private int searchType;
    // 2 puts the current user into the locked defaults, 3 into the removable list (see
    // initIncludeMe); other values add nothing but are still passed to fragments and
    // AppCommonUtils.isValid.
    private int selectMeType;
    // Target org, department and department name copied into every ClientUser built by addUser
    // when bizType is 20.
    private long addToOrgId;
    private long addToDeptId;
    private String addToDeptName;
    // Departments that bound the screen when it opens inside an org. SearchTask uses them to
    // restrict user search; onCreate nulls the field when the list contains 0.
    private ArrayList<Long> mDepartList;
    private RecyclerView mSelectRecyclerView;
    private SelectedPersonAdapter mSelectedAdapter;
    // Users who cannot be picked; handleBranchList and handlerUserVo skip anyone
    // AppCommonUtils.isValid rejects against this list.
    private ArrayList<IUserVo> unableSelectList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private FragmentTransaction transaction;
    // Fragment told to redraw after selection changes. It only changes when the new fragment
    // implements OnSelectListener, so otherwise the previous one keeps receiving onRefresh.
    private OnSelectListener mCurrentListener;
    // Org being browsed; 0 means no specific org. SearchTask searches inside it when non-zero, and
    // replaceFragment resets it to 0 whenever the main fragment is shown.
    long mOrgId;
    // Set from "fromOutside"; forward() uses it with message type 10 to choose the share dialog
    // with a remark over the plain forward dialog.
    private boolean isOutSide;
    //转办领导信息
    private long zbUid;
    //转办组织信息
    private long zbId;

    // Forwards one message. bizType comes from the caller (confirm forwards when it is 11), and
    // selectMeType SEARCH_USER (1) adds no self entry because initIncludeMe only acts on 2 and 3.
    public static void startForwardActivity(
            Activity context,
            int bizType,
            ForwardMessageVo message,
            boolean isSend,
            boolean isOutSide,
            int requestCode) {
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("message", message);
        intent.putExtra("isSend", isSend);
        intent.putExtra("selectMeType", SelectPersonActivity.SEARCH_USER);
        intent.putExtra("itemType", 0x571);
        intent.putExtra("fromOutside", isOutSide);
        context.startActivityForResult(intent, requestCode);
    }

    // Same as the message launcher but carries a file; forward(cid, type, name) sends it only when
    // neither "message" nor "messageList" is present.
    public static void startForwardActivity(
            Activity context,
            int bizType,
            BaseFileInfo baseFileInfo,
            boolean isSend,
            boolean isOutSide,
            int requestCode) {
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("baseFileInfo", baseFileInfo);
        intent.putExtra("isSend", isSend);
        intent.putExtra("selectMeType", SelectPersonActivity.SEARCH_USER);
        intent.putExtra("itemType", 0x571);
        intent.putExtra("fromOutside", isOutSide);
        context.startActivityForResult(intent, requestCode);
    }

    // Multi-message variant; the list goes through IntentWrapper rather than a plain extra and is
    // read back with IntentWrapper.getExtra in forward(cid, type, name).
    public static void startForwardActivity(
            Activity context,
            int bizType,
            ArrayList<ForwardMessageVo> message,
            boolean isSend,
            boolean isOutSide,
            int requestCode) {
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        IntentWrapper.putExtra(intent, "messageList", message);
        intent.putExtra("isSend", isSend);
        intent.putExtra("selectMeType", SelectPersonActivity.SEARCH_USER);
        intent.putExtra("itemType", 0x571);
        intent.putExtra("fromOutside", isOutSide);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 选人进chat活动
     */
    public static void startChatAddActivity(
            Context context,
            int bizType,
            int selectMeType,
            int itemType,
            ArrayList<UserVo> selectedList,
            String cid) {
        // Plain startActivity, so no result comes back. The "cid" extra is what addMember parses
        // when bizType is 3, and count 1000 raises the limit above the default 500.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, SELECT_KEY, selectedList);
        intent.putExtra("cid", cid);
        intent.putExtra("count", 1000);
        context.startActivity(intent);
    }

    /**
     * 选人进chat活动
     */
    public static void startChatAddActivityForResult(
            Activity context,
            int bizType,
            int selectMeType,
            int itemType,
            ArrayList<UserVo> selectedList,
            int requestCode) {
        // Result-returning variant of the chat-add launcher. It omits "cid", so it fits business
        // types that do not go through addMember.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, SELECT_KEY, selectedList);
        intent.putExtra("count", 1000);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startChatAddOrgActivity(
            Context context,
            int bizType,
            int selectMeType,
            int itemType,
            ArrayList<UserVo> selectedList,
            String cid,
            long orgId) {
        // A non-zero orgId makes onCreate open that org's contacts directly instead of the main
        // source list.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, SELECT_KEY, selectedList);
        intent.putExtra("cid", cid);
        intent.putExtra("orgId", orgId);
        intent.putExtra("count", 1000);
        context.startActivity(intent);
    }

    public static void startChatActivity(Context context, int bizType, int maxCount, int itemType) {
        // selectMeType 2 locks the current user into the defaults, so createGroup counts them: one
        // extra pick opens a one-to-one chat, more create a group.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("selectMeType", 2);
        intent.putExtra("itemType", itemType);
        intent.putExtra("count", maxCount);
        context.startActivity(intent);
    }

    public static void startChatActivity(
            Context context, int bizType, int selectMeType, int itemType, MailShareVO mail) {
        // Like the launcher above but with count 1000 and a mail payload; createGroup and
        // handlerClickGroupMember pass that payload to the mail chat when bizType is 8.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        intent.putExtra("count", 1000);
        intent.putExtra("mail", mail);
        context.startActivity(intent);
    }

    public static void startMailActivity(
            Context context,
            int bizType,
            int needType,
            int maxCount,
            int selectMeType,
            int itemType,
            ArrayList<UserVo> list,
            int defaultType,
            String subject,
            MailShareVO mail) {
        // Used with bizType 8 or 10: "subject" becomes the remind content for bizType 10, and
        // defaultType decides whether the passed list is locked.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", maxCount);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, SELECT_KEY, list);
        intent.putExtra("defaultType", defaultType);
        intent.putExtra("subject", subject);
        intent.putExtra("mail", mail);
        context.startActivity(intent);
    }

    public static void startOrgActivityForResult(
            Activity context,
            int needType,
            int count,
            int selectMeType,
            long orgId,
            String orgName,
            int itemType,
            ArrayList<UserVo> userList,
            int requestCode) {
        // No bizType extra, so confirm falls to the default case and returns the picks via
        // setResult; orgName is displayed as the first title.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, SELECT_KEY, userList);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startOrgActivityForResult(
            Activity context,
            int needType,
            int count,
            int selectMeType,
            long orgId,
            String orgName,
            int itemType,
            ArrayList<UserVo> userList,
            ArrayList<UserVo> userUnableList,
            int requestCode) {
        // Adds an unable list on top of the org launcher; those users stay visible but
        // AppCommonUtils.isValid keeps them from being picked.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, SELECT_KEY, userList);
        IntentWrapper.putExtra(intent, UNABLE_KEY, userUnableList);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startOrgActivityForResult(
            Fragment fragment,
            int needType,
            int count,
            int selectMeType,
            long orgId,
            String orgName,
            int itemType,
            ArrayList<UserVo> userList,
            int requestCode) {
        // Fragment-hosted variant; the result returns to the fragment because
        // startActivityForResult is called on it.
        Intent intent = new Intent(fragment.getContext(), SelectPersonActivity.class);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, SELECT_KEY, userList);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 单选
     *
     * @param activity
     * @param orgId    机构Id
     */
    public static void startOrgActivityForResult(
            Activity activity,
            long orgId,
            int bizType,
            int needType,
            int selectMeType,
            int itemType,
            int requestCode) {
        // count fixed at 1 puts the screen in single mode (mMode 1), where tapping a user acts at
        // once via handlerUserVo instead of waiting for confirm.
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", 1);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startCommonActivity(
            Context context, int bizType, int needType, int count, int selectMeType, int itemType) {
        // No orgId, so onCreate chooses the first fragment from itemType alone.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        context.startActivity(intent);
    }

    public static void starForAddUser(
            Context context,
            int bizType,
            int needType,
            int count,
            int selectMeType,
            int itemType,
            long addToOrgId,
            long addToDeptId,
            String addToDeptName) {
        // For bizType 20, confirm calls addUser, which copies addToOrgId, addToDeptId and
        // addToDeptName into each new ClientUser.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        intent.putExtra("addToOrgId", addToOrgId);
        intent.putExtra("addToDeptId", addToDeptId);
        intent.putExtra("addToDeptName", addToDeptName);
        context.startActivity(intent);
    }

    public static void startCommonActivity(
            Context context,
            long orgId,
            int bizType,
            int needType,
            int count,
            int selectMeType,
            int itemType) {
        // Same as the plain common launcher but starts inside the given org.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param bizType      业务类型
     * @param needType     需要选择的类型
     * @param count        选择的数量，1代表单选，大于1允许多选
     * @param selectMeType 选中自己选择
     *                     <p>
     *                     2：选中自己，不可删除
     *                     <p>
     *                     3：选中自己，可删除
     * @param itemType     选择展现的查询类型
     * @param selectedList 选中
     * @param defaultType  为0时传入的选中项不可删除
     * @param onlySearch   是否直接进入搜索
     */
    public static void startCommonActivity(
            Context context,
            int bizType,
            int needType,
            int count,
            int selectMeType,
            int itemType,
            ArrayList<UserVo> selectedList,
            int defaultType,
            boolean onlySearch) {
        // The selected list is attached only when non-empty; onlySearch opens the search box
        // directly with the keyboard instead of the main fragment, and only when itemType does not
        // select a single source.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        if (!CollectionsUtil.isEmpty(selectedList)) {
            IntentWrapper.putExtra(intent, SELECT_KEY, selectedList);
        }
        intent.putExtra("defaultType", defaultType);
        intent.putExtra("onlySearch", onlySearch);
        context.startActivity(intent);
    }

    public static void startCommonActivity(
            Context context,
            int bizType,
            int needType,
            int count,
            int selectMeType,
            int itemType,
            ArrayList<UserVo> selectedList) {
        // defaultType is absent here, so onCreate treats it as 0 and the passed users become
        // locked defaults.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        if (!CollectionsUtil.isEmpty(selectedList)) {
            IntentWrapper.putExtra(intent, SELECT_KEY, selectedList);
        }
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param bizType      业务类型
     * @param needType     需要选择的类型
     * @param count        选择的数量，1代表单选，大于1允许多选
     * @param selectMeType 选中自己选择
     * @param itemType     选择展现的查询类型
     * @param selectedList 选中
     * @param defaultType  为0时传入的选中项不可删除
     */
    public static void startCommonActivity(
            Context context,
            int bizType,
            int needType,
            int count,
            int selectMeType,
            int itemType,
            ArrayList<UserVo> selectedList,
            int defaultType) {
        // Passing a non-zero defaultType keeps the preselected users removable.
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        if (!CollectionsUtil.isEmpty(selectedList)) {
            IntentWrapper.putExtra(intent, SELECT_KEY, selectedList);
        }
        intent.putExtra("defaultType", defaultType);
        context.startActivity(intent);
    }

    public static void startCommonActivityForResult(
            Activity activity, int needType, int count, int selectMeType, int itemType, int requestCode) {
        // No bizType, so the picks are returned through handleDefault as an activity result.
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startCommonActivityForResult(
            Activity activity,
            int needType,
            int count,
            int selectMeType,
            int itemType,
            ArrayList<UserVo> unableList,
            int requestCode) {
        // Returns a result and greys out unableList users.
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, UNABLE_KEY, unableList);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startCommonActivityForResult(
            Fragment fragment, int needType, int count, int selectMeType, int itemType, int requestCode) {
        // Fragment-hosted result launcher with no preselection.
        Intent intent = new Intent(fragment.getActivity(), SelectPersonActivity.class);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startCommonActivityForResult(
            Activity activity, int bizType, int needType, int maxCount, int selectMeType, int itemType,
            int requestCode) {
        // Supplies bizType explicitly while still using startActivityForResult, so business types
        // that only call finish() return RESULT_CANCELED to the caller.
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", maxCount);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startCommonActivityForResult(
            Activity activity,
            int bizType,
            int needType,
            int maxCount,
            int selectMeType,
            int itemType,
            ArrayList<UserVo> selectedList,
            int defaultType,
            int requestCode) {
        // Attaches the selected list even when empty, unlike the startActivity variants that check
        // first.
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", maxCount);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, SELECT_KEY, selectedList);
        intent.putExtra("defaultType", defaultType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startOrgBranchActivityForResult(
            Activity activity,
            long orgId,
            String orgName,
            ArrayList<Long> departmentList,
            int needType,
            int count,
            int selectMeType,
            int itemType,
            ArrayList<UserVo> selectedList,
            int requestCode) {
        // "depart" limits browsing and searching to these departments; a list containing 0 is
        // treated by onCreate as the whole org.
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        intent.putExtra("depart", departmentList);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, SELECT_KEY, selectedList);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startOrgBranchActivityForResult(
            Activity activity,
            long orgId,
            String orgName,
            ArrayList<Long> departmentList,
            int needType,
            int count,
            int selectMeType,
            int itemType,
            ArrayList<UserVo> selectedList,
            int requestCode,
            long zbUid,
            long zbId) {
        // A positive zbUid makes onCreate open the leader-user view of SelectZhuanBanFragment
        // instead of the org contacts.
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        intent.putExtra("depart", departmentList);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        intent.putExtra("zbUid", zbUid);
        intent.putExtra("zbId", zbId);
        IntentWrapper.putExtra(intent, SELECT_KEY, selectedList);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startOrgBranchActivityForResult(
            Activity activity,
            long orgId,
            ArrayList<Long> departmentList,
            ArrayList<UserVo> userList,
            int maxCount,
            int requestCode) {
        // Uses the "selecteUserList" key that onCreate reads only when orgId is non-zero; with no
        // departments, that list alone defines the contacts shown and the search bar is hidden.
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("depart", departmentList);
        intent.putExtra("needType", 1);
        intent.putExtra("count", maxCount);
        intent.putExtra("selectMeType", 0);
        intent.putExtra("itemType", 0x1);
        IntentWrapper.putExtra(intent, "selecteUserList", userList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme is applied before super.onCreate so it takes effect for the window being created.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);

        // Without a logged-in user id the screen closes at once; initIncludeMe would otherwise
        // parse that id with Long.valueOf.
        if (TextUtils.isEmpty(AccountManager.getInstance().getUserId())) {
            finish();
            return;
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_select_people);
        isOutSide = getIntent().getBooleanExtra("fromOutside", false);
        subject = getIntent().getStringExtra("subject");
        mNeedType = getIntent().getIntExtra("needType", 1);
        mBizType = getIntent().getIntExtra("bizType", 0x00);
        maxCount = getIntent().getIntExtra("count", 500);
        selectMeType = getIntent().getIntExtra("selectMeType", SEARCH_ALL);
        onlySearch = getIntent().getBooleanExtra("onlySearch", false);
        mOrgId = getIntent().getLongExtra("orgId", 0);
        itemType = getIntent().getIntExtra("itemType", 0x7F);
        defaultType = getIntent().getIntExtra("defaultType", 0x0);
        addToOrgId = getIntent().getLongExtra("addToOrgId", 0);
        addToDeptId = getIntent().getLongExtra("addToDeptId", 0);
        addToDeptName = getIntent().getStringExtra("addToDeptName");
        addToOrgId = getIntent().getLongExtra("addToOrgId", 0);
        addToDeptId = getIntent().getLongExtra("addToDeptId", 0);
        zbUid = getIntent().getLongExtra("zbUid", 0);
        zbId = getIntent().getLongExtra("zbId", 0);

        // The "1"-suffixed key is a fallback: if the plain SELECT_KEY list is non-empty it
        // replaces this one, copied into a fresh ArrayList.
        List<UserVo> list = (List<UserVo>) IntentWrapper.getExtra(getIntent(), SELECT_KEY + "1");
        List<UserVo> select =
                (List<UserVo>) IntentWrapper.getExtra(getIntent(), SELECT_KEY);
        if (select != null && select.size() > 0) {
            list = new ArrayList<>();
            for (UserVo vo : select) {
                list.add(vo);
            }
        }
        if (list != null && list.size() > 0) {
            // Example: a caller passing 3 users with defaultType 0 gets 3 locked entries; the
            // confirm button stays disabled until the user picks someone else, because it checks
            // selectedList only.
            if (defaultType != 0x00) {
                selectedList.addAll(list);
                AppCommonUtils.addSelectMap(mNeedType, mSelectMap, list);
            } else {
                defaultSelectedList.addAll(list);
                AppCommonUtils.addSelectMap(mNeedType, mDefaultSelectMap, list);
            }
        }

        // Same fallback rule as the selected list: the plain UNABLE_KEY list wins when non-empty.
        List<UserVo> unableList = (List<UserVo>) IntentWrapper.getExtra(getIntent(), UNABLE_KEY + "1");
        List<UserVo> unableSelectList =
                (List<UserVo>) IntentWrapper.getExtra(getIntent(), UNABLE_KEY);
        if (unableSelectList != null && unableSelectList.size() > 0) {
            unableList = new ArrayList<>();
            for (UserVo vo : unableSelectList) {
                unableList.add(vo);
            }
        }
        if (unableList != null && unableList.size() > 0) {
            this.unableSelectList.addAll(unableList);
        }

        mMode = 0;
        // Only an exact count of 1 selects single mode; any other value, including 0 or negatives,
        // keeps multi mode.
        if (maxCount == 1) {
            mMode = 1;
        }

        mFragmentManager = getSupportFragmentManager();

        // initView must run after mMode and maxCount are known, because it hides the bottom bar
        // for single mode and sizes the chip list from maxCount.
        initView();

        loadStatusMap();

        // The condition holds whenever zbUid is positive, whatever zbId is; the values become a
        // ZBOrgVo with a leader, so handleZhuanBan opens the per-user view and the org branch is
        // skipped.
        if ((zbUid > 0 && zbId > 0) || (zbUid > 0 && zbId <= 0)) {
            ZBOrgVo vo = new ZBOrgVo();
            vo.setGroupId(zbId);
            vo.setLeaderUid(zbUid);
            handleZhuanBan(vo);
        } else if (mOrgId != 0) {
            String orgName = getIntent().getStringExtra("orgName");
            // A missing orgName, or the literal text "null", is replaced by the name the account
            // manager holds for mOrgId.
            if (TextUtils.isEmpty(orgName) || "null".equals(orgName)) {
                orgName = AccountManager.getInstance().getOrgNameByOid(mOrgId);
            }
            mDepartList = (ArrayList<Long>) getIntent().getSerializableExtra("depart");
            ArrayList<UserVo> selectUserList =
                    (ArrayList<UserVo>) IntentWrapper.getExtra(getIntent(), "selecteUserList");
            // A department list containing 0 means the whole org: both the department filter and
            // the explicit user list are dropped, and the org opens at its root.
            if (mDepartList != null && mDepartList.size() > 0 && mDepartList.contains(0L)) {
                mDepartList = null;
                selectUserList = null;
            }
            SelectContactsFragment contactsFragment;

            // With departments or an explicit user list, the contacts fragment is restricted to
            // them; with an explicit user list and no departments, the search bar is hidden
            // because SearchTask would search by org or department instead.
            if ((mDepartList != null && mDepartList.size() > 0)
                    || (selectUserList != null && selectUserList.size() > 0)) {
                contactsFragment =
                        SelectContactsFragment.newInstance(mOrgId, mDepartList, selectedBranchId);
                contactsFragment.setData(selectUserList);
                if (mDepartList == null && selectUserList != null) {
                    mSearchView.setVisibility(View.GONE);
                }
            } else {
                contactsFragment =
                        SelectContactsFragment.newInstance(mOrgId, 0L, selectedBranchId, false);
            }

            // The fragment receives the live selection maps and this activity as callback, so its
            // check marks and onCallback events act on the same state as the chip list.
            contactsFragment.setSelectList(
                    mMode, mNeedType, mSelectMap, mDefaultSelectMap, this.unableSelectList, selectMeType, this);
            addFragment(contactsFragment, orgName);
        } else {
            // Each test holds only when itemType has no bit outside the tested flag. A caller
            // asking for one source alone, such as 0x4, lands straight in that list; a mix such as
            // 0x5 fails every test and gets the main fragment. Tests run in this order, so
            // itemType 0 matches the first.
            if ((itemType | 0x4) == 0x4) {
                handlerClickPhone();
            } else if ((itemType | 0x10) == 0x10) {
                handlerClickFriend();
            } else if ((itemType | 0x2) == 0x2) {
                handlerClickGroup();
            } else if ((itemType | 0x8) == 0x8) {
                handlerClickCard();
            } else if ((itemType | 0x100) == 0x100) {
                handlerClickTag();
            } else {
                // The 300 ms delay gives the freshly laid-out search box time to attach before the
                // soft keyboard is requested.
                if (onlySearch) {
                    setSearchMode();
                    Handlers.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.showSoftKeyBoard(SelectPersonActivity.this, mSearchTextView);
                                }
                            },
                            300);
                } else {
                    addMainFragment();
                }
            }
        }
        // Runs after the first fragment is created; the fragment already holds the selection maps
        // by reference, so the self entry added here still shows in it.
        initIncludeMe();
        // Initial draw of the button text, chip list and empty hint without scrolling.
        setSelectListView(false);
    }

    private void initView() {
        initBack();
        mBottomView = findViewById(R.id.select_bottom_layout);
        if (mMode == 1) {
            // Single mode has no confirm step, so the chip list and confirm button are not shown.
            mBottomView.setVisibility(View.GONE);
        }
        mChooseContact = findViewById(R.id.choose_contact);
        mTitleView = findViewById(R.id.title);
        mTitleView.setText(getDefaultTitle());
        mSearchView = findViewById(R.id.search_layout);
        mSearchView.setOnClickListener(this);
        mSearchLayout = findViewById(R.id.et_search_layout);
        mConfirmBtn = findViewById(R.id.btn_confirm);
        mConfirmBtn.setOnClickListener(this);
        mSearchTextView = findViewById(R.id.et_search);
        AppCommonUtils.disableCopyAndPaste(this.mSearchTextView);
        mSearchTextView.addTextChangedListener(this);
        // Enter on a non-empty box only hides the keyboard; the search itself is already scheduled
        // by afterTextChanged. Returning false lets the key event continue normally.
        mSearchTextView.setOnKeyListener(
                new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int i, KeyEvent event) {
                        if (i == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                            if (!mSearchTextView.getText().toString().equals("")) {
                                hideKeyBoard();
                            }
                        }
                        return false;
                    }
                });
        mSearchCloseView = findViewById(R.id.img_delete);
        // Clearing the text fires afterTextChanged with an empty editable, which hides this button
        // and resets the search results.
        mSearchCloseView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        mSearchTextView.setText("");
                    }
                });

        // selected people recyclerView
        mSelectRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(mSelectRecyclerView, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSelectRecyclerView.setLayoutManager(linearLayoutManager);
        mSelectedAdapter = new SelectedPersonAdapter(this, selectedList);
        mSelectRecyclerView.setAdapter(mSelectedAdapter);
        // Tapping a chip always removes that person, including department and tag bookkeeping in
        // deleteUser. The bounds check guards against a stale position after the list changed.
        mSelectRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (position >= 0 && position < selectedList.size()) {
                                    IUserVo vo = selectedList.get(position);
                                    deleteUser(vo);
                                    setSelectListView(false);
                                }
                            }
                        }));
        // The chip list gets a smaller share of the width as maxCount grows, leaving more room for
        // the confirm button that shows "selected/max". Example: 1080 px wide, maxCount 500 gives
        // 0.66, so 712 px.
        float rate = 0.7f;
        if (maxCount >= 1000) {
            rate = 0.6f;
        } else if (maxCount >= 100) {
            rate = 0.66f;
        }
        final int mWidth = (int) (getResources().getDisplayMetrics().widthPixels * rate);
        mSelectRecyclerView.getLayoutParams().width = mWidth;

        closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);
    }

    private void loadStatusMap() {
        mCompositeSubscription.add(
                ServiceManager.getInstance()
                        .getUserStatusManager()
                        .loadUserStatusMap()
                        .subscribeWith(
                                new DisposableObserver<Map<Long, Map<String, UserStatusVO>>>() {
                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }


                                    @Override
                                    public void onNext(@NonNull Map<Long, Map<String, UserStatusVO>> longMapMap) {

                                    }
                                }));
    }

    private String getDefaultTitle() {
        return getString(R.string.select_person);
    }

    private void initIncludeMe() {
        UserVo uservo = new UserVo();
        // Long.valueOf throws on a non-numeric id; onCreate's empty-id check happens earlier, so
        // this runs only with a non-empty id.
        uservo.uid = Long.valueOf(AccountManager.getInstance().getUserId());
        uservo.name = AccountManager.getInstance().getName();
        uservo.mobile = AccountManager.getInstance().getPhone();
        // 选人类别，2-选中自己且不可删除，3-选中自己可删除
        switch (selectMeType) {
            case 2:
                if (!defaultSelectedList.contains(uservo)) {
                    defaultSelectedList.add(uservo);
                }
                AppCommonUtils.addSelectMap(mNeedType, mDefaultSelectMap, uservo);
                break;
            case 3:
                if (!selectedList.contains(uservo)) {
                    selectedList.add(uservo);
                }
                AppCommonUtils.addSelectMap(mNeedType, mSelectMap, uservo);
                break;
            default:
                break;
        }
    }

    private void addMainFragment() {
        // The main fragment receives the branch, work-line and virtual-org sets by reference
        // together with itemType and mBizType, so it can show which aggregates are already
        // selected.
        SelectMainFragment mainFragment = SelectMainFragment.newInstance();
        mainFragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        mainFragment.setItemType(
                selectedBranchId, selectWorkSystemSet, selectWorkLineSet, selectVirtualOrgSet, itemType,
                mBizType);
        // replaceFragment rather than addFragment: nothing is pushed to the back stack, and
        // replaceFragment resets mOrgId and searchType for the main list.
        replaceFragment(mainFragment);
    }

    // Passed by reference to the main fragment alongside the other selection sets.
    private Set<String> selectVirtualOrgSet = new HashSet<>();

    private void addFragment(Fragment fragment, String title) {
        // The outgoing title is captured before it is overwritten, so onBackPressed can restore it
        // when this fragment is popped.
        String lastTitle = mTitleView.getText().toString();
        if (!TextUtils.isEmpty(title)) {
            // An empty title leaves the current title in place, so the pushed entry and the new
            // screen show the same text.
            mTitleView.setText(title);
        }

        // Nothing is pushed for the very first fragment, which makes back from it fall through to
        // confirmBack.
        if (currentFragment != null) {
            stack.add(currentFragment);
            mTitleStack.add(lastTitle);
        }
        replaceFragment(fragment);
    }

    private void replaceFragment(Fragment fragment) {
        // The search bar is visible only for contacts, main, card, other-org and BaaS-org
        // fragments, plus a work-org-line fragment built without a line DTO. Some of these also
        // reset searchType so later SearchTasks query the matching source; a
        // SelectContactsFragment keeps the searchType its caller set.
        if (fragment instanceof SelectContactsFragment
                || fragment instanceof SelectMainFragment
                || fragment instanceof SelectCardFragment
                || fragment instanceof SelectOtherOrgFragment
                || fragment instanceof SelectBaasOrgFragment
                || (fragment instanceof SelectWorkOrgLineFragment
                && ((SelectWorkOrgLineFragment) fragment).getBaasOrgLineRspDto() == null)) {
            if (fragment instanceof SelectMainFragment) {
                mOrgId = 0;
                searchType = SEARCH_ALL;
            }
            if (fragment instanceof SelectCardFragment) {
                searchType = SEARCH_CARD;
            } else if (fragment instanceof SelectOtherOrgFragment
                    || fragment instanceof SelectBaasOrgFragment
                    || fragment instanceof SelectWorkOrgLineFragment) {
                searchType = SEARCH_NET_DATA;
            }
            mSearchView.setVisibility(View.VISIBLE);
        } else {
            mSearchView.setVisibility(View.GONE);
        }

        // A search fragment brings back its key and type, so popping back to it restores both the
        // query text and the source being searched.
        if (fragment instanceof SelectSearchFragment) {
            SelectSearchFragment searchFragment = (SelectSearchFragment) fragment;
            searchType = searchFragment.getSearchType();
            String key = searchFragment.getKey();
            if (!TextUtils.isEmpty(key)) {
                // The text watcher is detached while the text is set programmatically. Otherwise
                // afterTextChanged would schedule a new search, and for empty text would call
                // clearSearch, which pushes yet another search fragment.
                mSearchTextView.removeTextChangedListener(this);
                mSearchTextView.setText(key);
                mSearchTextView.setSelection(key.length());
                mSearchTextView.addTextChangedListener(this);
            }
        } else {
            // Any non-search screen leaves search mode: the title returns, the box is emptied
            // without triggering the watcher, and the keyboard is hidden.
            mTitleView.setVisibility(View.VISIBLE);
            mSearchLayout.setVisibility(View.GONE);
            mSearchTextView.removeTextChangedListener(this);
            mSearchTextView.setText("");
            mSearchTextView.addTextChangedListener(this);
            hideKeyBoard();
        }
        currentFragment = fragment;
        if (currentFragment instanceof OnSelectListener) {
            mCurrentListener = (OnSelectListener) fragment;
        }

        transaction = mFragmentManager.beginTransaction();
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        // Every fragment the manager holds is hidden, then the target is added or shown. Fragments
        // popped from the back stack therefore reappear with their state instead of being
        // recreated.
        for (Fragment item : fragmentList) {
            transaction.hide(item);
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.select_peopel_content, fragment).commit();
        } else {
            transaction.show(fragment).commit();
        }
        // Only the ZhuanBan fragment shows the close button. Its leader view overrides the
        // search-bar decision above, because searching there goes through searchZBUser.
        if (fragment instanceof SelectZhuanBanFragment) {
            closeBtn.setVisibility(View.VISIBLE);
            SelectZhuanBanFragment selectZhuanBanFragment = (SelectZhuanBanFragment) fragment;
            if (selectZhuanBanFragment.isLeaderView) {
                mSearchView.setVisibility(View.GONE);
            } else {
                mSearchView.setVisibility(View.VISIBLE);
            }
        } else {
            closeBtn.setVisibility(View.GONE);
        }
    }

    private void refresh() {
        // Null until a fragment implementing OnSelectListener has been shown, and cleared in
        // onDestroy.
        if (mCurrentListener != null) {
            this.mCurrentListener.onRefresh();
        }
    }

    private void handleRightButton() {
        if (mMode == 0) {
            if (AppCommonUtils.isEnglish()) {
                // Counts include the locked defaults. Example: 2 defaults, 1 pick and maxCount 5
                // show "3/5", and the button is enabled because selectedList is non-empty.
                mConfirmBtn.setText(getSelectedSize() + "/" + maxCount);
            } else {
                mConfirmBtn.setText(
                        getString(R.string.selected, getSelectedSize(), maxCount)); // 选:1/2
            }
            if (selectedList.size() > 0) {
                mConfirmBtn.setEnabled(true);
            } else {
                mConfirmBtn.setEnabled(false);
            }
        } else {
            // In single mode the button is hidden; selection acts on the first tap instead.
            mConfirmBtn.setVisibility(View.GONE);
        }
    }

    private void clearSearch() {
        // Passing a null list with an empty key makes handleSearchResult reuse the visible search
        // fragment, if any, to show an empty result, or push a fresh search fragment.
        handleSearchResult(null, "", searchType);
    }

    @Override
    public void onBackPressed() {
        // Pops the fragment and its title together; the two stacks grow only in addFragment, so
        // they have the same size.
        if (stack.size() > 0) {
            Fragment fragment = stack.pop();
            replaceFragment(fragment);
            String title = mTitleStack.pop();
            mTitleView.setText(title);
        } else {
            confirmBack();
        }
    }

    private void confirmBack() {
        // Leaving with removable selections asks first; locked defaults alone do not trigger the
        // dialog.
        if (selectedList.size() > 0) {
            mConfirmDialog =
                    new CommonDialog(this, () -> SelectPersonActivity.this.finish());
            mConfirmDialog.setTitle(getString(R.string.cancel_select_hint));
            mConfirmDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                handleClickBack();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
            case R.id.close_btn:
                // Drops every SelectZhuanBanFragment from the top of the back stack, with their
                // titles, so the following back step returns to the screen that opened the
                // ZhuanBan flow.
                while (!stack.empty() && stack.peek() instanceof SelectZhuanBanFragment) {
                    stack.pop();
                    mTitleStack.pop();
                }
                handleClickBack();
                break;
            // Enters search mode and clears any previous results, which pushes an empty search
            // fragment on top of the current one for back navigation.
            case R.id.search_layout:
                setSearchMode();
                CommonUtils.showSoftKeyBoard(this, mSearchTextView);
                clearSearch();
                break;
            default:
                break;
        }
    }

    private void handleClickBack() {
        // Outside search mode, back from a nested contacts screen jumps to the bottom of the
        // stack. Example: stack [main, orgContacts, deptContacts] restores main and its title,
        // emptying both stacks. In search mode, or with a shorter stack, it goes back one level.
        if (mSearchLayout.getVisibility() == View.GONE) {
            if (stack.size() > 1 && stack.peek() instanceof SelectContactsFragment) {
                String title;
                do {
                    title = mTitleStack.pop();
                } while (mTitleStack.size() != 0);
                mTitleView.setText(title);
                Fragment fragment;
                do {
                    fragment = stack.pop();
                } while (stack.size() != 0);
                replaceFragment(fragment);
                return;
            }
        }
        onBackPressed();
    }

    private void setSearchMode() {
        mTitleView.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchView.setVisibility(View.GONE);
    }

    // Public so that fragments and searchZBUser can feed results here. Results go to the visible
    // search fragment when its type matches or the key is empty (the clearSearch path), so
    // repeated keystrokes do not pile up search fragments; otherwise a new one is pushed.
    public void handleSearchResult(List<ViewItem> list, String search, int type) {
        if (currentFragment instanceof SelectSearchFragment) {
            SelectSearchFragment fragment = (SelectSearchFragment) currentFragment;
            if (fragment.getSearchType() == type || TextUtils.isEmpty(search)) {
                fragment.setData(list, search, selectedBranchId, type);
                // isTopOrg tells the fragment whether the screen is at the root with org search
                // enabled.
                fragment.notifyChange(isTopOrg());
                return;
            }
        }
        SelectSearchFragment selectSearchFragment = SelectSearchFragment.getInstance();
        selectSearchFragment.setData(list, search, selectedBranchId, type);
        selectSearchFragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(selectSearchFragment, getDefaultTitle());
    }

    /**
     * 确认
     */
    private void confirm() {//人员不为空的时候才会跳下一步
        // Confirm needs at least one removable selection; locked defaults alone show the "no
        // person selected" toast.
        if (selectedList != null && selectedList.size() > 0) {
            // 选人人数就不能超过上限了
            if (getSelectedSize() > maxCount) {
                ToastUtil.show(this, getString(R.string.exceed_max_select, maxCount));
            } else {
                // 确定按钮
                preHandleResult();
                switch (mBizType) {
                    case 1:
                        // Defaults are inserted at the front, so the returned list starts with the
                        // locked entries in their original order.
                        if (defaultSelectedList.size() > 0) {
                            selectedList.addAll(0, defaultSelectedList);
                        }
                        handleDefault(selectedList);
                        break;
                    // Case 2 has no break and falls into case 8; createGroup itself branches on
                    // mBizType between chat and mail behaviour.
                    case 2:
                        // 直接开启聊天
                    case 8:
                        // 邮件
                        createGroup();
                        break;
                    case 4:
                        // 添加常联系人
                        addFrequent();
                        break;
                    case 3:
                        // 进入会话的批量添加按钮
                        addMember();
                        break;
                    case 10:
                        // The remind content falls back to a "no subject" string when the launcher
                        // gave none; members come from the removable picks only.
                        TeamRemindVo vo = new TeamRemindVo();
                        vo.setContent(TextUtils.isEmpty(subject) ? getString(R.string.mail_no_subject) : subject);
                        vo.setFromSource(1);
                        vo.setMembersFromUserVo(getUserVos());
                        CreateOrEditNewRemindActivity.startCreateActivity(this, vo);
                        finish();
                        break;
                    case 18://添加标签
                        addTag(selectedList);
                        break;
                    case 5:
                        /** 开启电话会议 **/
                        // 默认选项系统自动选中
                        if (defaultSelectedList.size() > 0) {
                            selectedList.addAll(0, defaultSelectedList);
                        }

                        /** 切换到拨号键盘界面 **/
                        if (Router.getService(BusinessCallService.class, "businesscall") != null) {
                            Router.getService(BusinessCallService.class, "businesscall")
                                    .startCallForUserVo2PhoneSelectActivity(this, getUserVos());
                        }
                        finish();
                        break;
                    case 6:
                        /** 直接开启群电话会议 **/
                        // 默认选项系统自动选中
                        if (defaultSelectedList.size() > 0) {
                            selectedList.addAll(0, defaultSelectedList);
                        }

                        /** 切换到拨号键盘界面 **/
                        if (Router.getService(BusinessCallService.class, "businesscall") != null) {
                            Router.getService(BusinessCallService.class, "businesscall")
                                    .startCallForUserVo2GroupPhoneCallActivity(this, getUserVos());
                        }
                        finish();
                        break;
                    case 7:
                        // 从订单中发起通话
                        if (defaultSelectedList.size() > 0) {
                            selectedList.addAll(0, defaultSelectedList);
                        }

                        /** 切换到拨号键盘界面 **/
                        if (Router.getService(BusinessCallService.class, "businesscall") != null) {
                            Router.getService(BusinessCallService.class, "businesscall")
                                    .startCallForUserVoFromOrder2GroupPhoneCallActivity(this, getUserVos());
                        }
                        finish();
                        break;
                    // Unlike cases 5 to 7, the defaults are not prepended, and startCallPhone may
                    // return without finishing when one of its checks fails.
                    case 9:// umeet
                        startCallPhone();
                        break;
                    case 11:
                        forward(selectedList);
                        break;
                    case 20:
                        // Defaults are inserted at the front before addUser converts every entry
                        // into a ClientUser for the target department.
                        if (defaultSelectedList.size() > 0) {
                            selectedList.addAll(0, defaultSelectedList);
                        }
                        addUser(selectedList);
                        break;
                    case 23:
                        createGroup();
                        break;
                    default:
                        handleDefault(selectedList);
                        break;
                }
            }
        } else {
            ToastUtil.show(this, getString(R.string.no_person_select));
        }
    }

    private void addUser(ArrayList<IUserVo> selectedList) {
        if (CollectionsUtil.isEmpty(selectedList)) {
            return;
        }
        final ArrayList<ClientUser> clientUsers = new ArrayList<>();
        // Each pick becomes a ClientUser with its contact fields copied and the target org,
        // department id and department name set from the starForAddUser extras.
        for (IUserVo vo : selectedList) {
            ClientUser clientUser = new ClientUser();
            clientUser.setUserName(vo.getName());
            clientUser.setMobile(vo.getMobile());
            clientUser.setVirtualCellPhone(vo.getVirtualCellPhone());
            clientUser.setVirtualCode(vo.getVirtualCode());
            clientUser.setEmail(vo.getEmail());
            clientUser.setWorkPhone(vo.getWorkPhone());
            clientUser.setShortNum(vo.getShortNum());
            clientUser.setTitle(vo.getTitle());

            clientUser.setOrgId(addToOrgId);
            clientUser.setDeptId(addToDeptId);
            clientUser.setDeptName(addToDeptName);
            clientUsers.add(clientUser);
        }
        showLoading();
        AdminManager manager = new AdminManager();
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, so the dialog, toast and finish calls run on the UI thread.
        manager.addUser(clientUsers, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Pair<String, ArrayList<ClientUser>>>() {
                            @Override
                            public void accept(Pair<String, ArrayList<ClientUser>> listEntry) throws Exception {

                                hideLoading();

                                // A non-empty first element of the returned pair is a message
                                // shown in a dialog that closes the screen. An empty one means
                                // success: department screens are notified through EventBus, then
                                // a toast is shown and the activity finishes.
                                if (listEntry != null && !TextUtils.isEmpty(listEntry.first)) {
                                    showDialog(listEntry.first);
                                } else {
                                    EventBus.getDefault().post(new EventOnUpdateDeptment());
                                    hideLoading();
                                    toast(R.string.admin_add_user_success);
                                    finish();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoading();
                                // ErrorCodeUtil maps the failure to a message; the screen stays
                                // open, so the user can retry.
                                ErrorCodeUtil.handleCommon(throwable, new BiConsumer<Integer, String>() {
                                    @Override
                                    public void accept(Integer integer, String s) {
                                        toast(s);
                                    }
                                });
                            }
                        });
    }

    public void showDialog(String title) {
        // Confirm and cancel both dismiss the dialog and finish, so whichever button is used the
        // screen closes after the message has been read.
        mConfirmDialog =
                new CommonDialog(
                        this,
                        () -> {
                            SelectPersonActivity.this.mConfirmDialog.dismiss();
                            finish();
                        });
        mConfirmDialog.setCancelListener(
                () -> {
                    SelectPersonActivity.this.mConfirmDialog.dismiss();
                    finish();
                });
        mConfirmDialog.setNoCancel();
        mConfirmDialog.setConfirmText(getString(R.string.i_know));
        mConfirmDialog.setTitle("", title);

        mConfirmDialog.show();
    }

    private void addTag(ArrayList<IUserVo> selectedList) {
        // Asks for a tag name first; nothing is sent if the input dialog is dismissed without a
        // name.
        ShowDialogUtil.showInputDialog(this,
                getString(R.string.tag_title),
                getString(R.string.tag_title_input_hint),
                16,
                tagName -> {
                    TagGroupVO tagVo = new TagGroupVO();
                    tagVo.setTagName(tagName);
                    // getUserVos returns an ArrayList<IUserVo> of UserVo instances; the double
                    // cast reuses it as List<UserVo>, which holds because every element is a
                    // UserVo.
                    tagVo.setTagUsers((List<UserVo>) (List<?>) new ArrayList<>(getUserVos()));
                    showProgressDialog();
                    // The tag is created in the account's current org, whatever org was being
                    // browsed; the screen closes only on success, and errors are toasted.
                    mCompositeSubscription.add(TagManager.getInstance().
                            addTagGroup(AccountManager.getInstance().getCurrentOrgId(), tagVo)
                            .compose(TransformUtils.completablesSchedule())
                            .subscribeWith(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    hideProgressDialog();
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideProgressDialog();
                                    ErrorCodeUtil.handleCommon(e, new BiConsumer<Integer, String>() {
                                        @Override
                                        public void accept(Integer integer, String s) {
                                            ToastUtil.show(SelectPersonActivity.this, s);
                                        }
                                    });
                                }
                            }));
                });
    }

    private void preHandleResult() {
        for (IUserVo vo : selectedList) {
            // Entries without a positive user id but with a mobile take the uid of the first local
            // contact with that number. Example: a phone-book pick with uid 0 whose number matches
            // a colleague gets that colleague's uid. The objects in selectedList are changed in
            // place.
            if (vo.getUserId() <= 0 && !TextUtils.isEmpty(vo.getMobile())) {
                List<UserVo> userVoList = DatabaseManager.getInstance().getContactManager()
                        .queryUsersByMobile(vo.getMobile());
                if (!CollectionsUtil.isEmpty(userVoList)) {
                    vo.setUid(userVoList.get(0).uid);
                }
            }
        }
    }

    private void handleDefault(ArrayList<IUserVo> selectedList) {
        Intent intent = new Intent();
        // Every entry must be a UserVo for the RET_KEY list. With an empty list only "ret_data" is
        // set, and RESULT_OK is returned either way.
        if (selectedList != null && selectedList.size() > 0) {
            ArrayList<UserVo> retList = new ArrayList<>();
            for (IUserVo v : selectedList) {
                retList.add((UserVo) v);
            }
            IntentWrapper.putExtra(intent, RET_KEY, retList);
        }
        IntentWrapper.putExtra(intent, "ret_data", selectedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 单选用这个
     *
     * @param vo
     */
    private void handleDefault(IUserVo vo) {
        // Wraps a single pick in its own list; selectedList is left unchanged.
        ArrayList<IUserVo> selectedList = new ArrayList<>();
        selectedList.add(vo);
        handleDefault(selectedList);
    }

    private void startCallPhone() {
        int selectSize = selectedList.size();

        // Checks run in order: network, at least one pick, at most 20 picks, then no meeting
        // already running. Each failure toasts and keeps the screen open.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.no_network));
            return;
        }

        if (selectSize <= 0) {
            showToast(getString(R.string.umeet_at_least_need_on_persion));
            return;
        }

        if (selectSize > 20) {
            showToast(getString(R.string.umeet_person_title));
            return;
        }
        BusinessCallService service =
                        Router.getService(BusinessCallService.class, "businesscall");
        // Only removable picks are handed to the phone select screen, and the activity finishes
        // only when the service was found.
        if (service != null) {
            if (service.isFloatServiceRunning(this)) {
                showToast(getString(R.string.in_meeting_tips));
                return;
            }
            service.startPhoneSelectActivity(this, selectedList);
            finish();
        }
    }

    // Copies selectedList, casting each entry to UserVo, so callers get a separate list they can
    // mutate.
    private ArrayList<IUserVo> getUserVos() {
        ArrayList<IUserVo> result = new ArrayList<>();
        for (IUserVo vo : selectedList) {
            result.add((UserVo) vo);
        }
        return result;
    }

    // needDefault appends the locked defaults after the picks, unlike confirm's cases that prepend
    // them.
    private ArrayList<IUserVo> getUsers(boolean needDefault) {
        ArrayList<IUserVo> result = new ArrayList<>();
        for (IUserVo vo : selectedList) {
            result.add((UserVo) vo);
        }
        if (needDefault) {
            for (IUserVo vo : defaultSelectedList) {
                result.add((UserVo) vo);
            }
        }
        return result;
    }

    // Same ordering as getUsers but typed as UserVo for callers such as CreateGroupActivity that
    // need the concrete type.
    private ArrayList<UserVo> getUsers2(boolean needDefault) {
        ArrayList<UserVo> result = new ArrayList<>();
        for (IUserVo vo : selectedList) {
            result.add((UserVo) vo);
        }
        if (needDefault) {
            for (IUserVo vo : defaultSelectedList) {
                result.add((UserVo) vo);
            }
        }
        return result;
    }

    private void addMember() {
        if (selectedList.size() == 0) {
            return;
        }
        // "cid" is set by startChatAddActivity; Long.valueOf requires it to be a decimal number.
        String cid = getIntent().getStringExtra("cid");
        // Defaults are excluded, so only newly picked people are added to the conversation.
        List<IUserVo> users = getUsers(false);
        if (users == null || users.size() == 0) {
            ToastUtil.show(this, getString(R.string.no_person_select));
        } else {
            showProgressDialog();
            ServiceManager.getInstance()
                    .getConversationManager()
                    .addMember(
                            Long.valueOf(cid),
                            users,
                            new DefaultCallback<Void>(this) {

                                @Override
                                public void onDataSuccess(Void data) {
                                    hideProgressDialog();
                                    finish();
                                }

                                @Override
                                public void onException(int errno, String errmsg) {
                                    hideProgressDialog();
                                    // Error numbers 629 and 630 are answered with the
                                    // join-application message and close the screen; anything else
                                    // goes to DefaultCallback's standard handling and leaves the
                                    // screen open.
                                    if (errno == 629
                                            || errno == 630) {
                                        ToastUtil.show(
                                                SelectPersonActivity.this,
                                                getString(R.string.group_join_apply_msg));
                                        finish();
                                    } else {
                                        super.onException(errno, errmsg);
                                    }
                                }
                            });
        }
    }

    private void createGroup(String subject) {
        // Used for mail with more than one other person; the group starts with picks plus defaults
        // and carries the mail payload from the intent.
        CreateGroupActivity.startActivity(
                this, getUsers2(true), subject, (MailShareVO) getIntent().getParcelableExtra("mail"));
        finish();
    }

    private void createGroup() {
        // getSelectedSize() - 1 == 1 means exactly two people counting defaults. Example: the
        // current user locked in by selectMeType 2 plus one pick; the first removable pick is then
        // treated as the peer. Larger counts create a group named after the current user.
        if (getSelectedSize() - 1 == 1) {
            String uid = selectedList.get(0).getUid();
            String name = selectedList.get(0).getName();
            if (mBizType == 8) {
                ChatDetailActivity.startMailActivity(
                        this, uid, name, 1, (MailShareVO) getIntent().getParcelableExtra("mail"));
                finish();
            } else if (mBizType == 2) {
                // For chat, an existing one-to-one security group with that user is reopened.
                // Otherwise one is created with type 1 and named after the peer.
                GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getSecurityGroup(uid);
                if (groupVo == null) {
                    createSecurityGroup(name, 1);
                } else {
                    ChatDetailActivity.startActivity(this, String.valueOf(groupVo.cid), 2);
                    finish();
                }
            }

        } else {
            // Only business types 8 and 2 are handled here; for 8 the group screen is opened, for
            // 2 a security group is created directly.
            if (mBizType == 8) {
                createGroup(
                        getString(R.string.default_group, AccountManager.getInstance().getName()));
            } else if (mBizType == 2) {
                createSecurityGroup(
                        getString(R.string.default_group, AccountManager.getInstance().getName()), 1);
            }
        }
    }

    private void createSecurityGroup(String name, int type) {
        // Names rejected by CommonUtils.isNameCanCreateGroup only get a toast. Accepted names are
        // trimmed and the conversation is created from selectedList with the given type.
        if (CommonUtils.isNameCanCreateGroup(name)) {
            name = name.trim();
            showProgressDialog();
            ServiceManager.getInstance()
                    .getConversationManager()
                    .createConversation(
                            selectedList,
                            name,
                            type,
                            0L,
                            new DefaultCallback<String>(this) {
                                @Override
                                public void onDataSuccess(String cid) {
                                    hideProgressDialog();
                                    ChatDetailActivity.startActivity(
                                            SelectPersonActivity.this, cid, 2);
                                    finish();
                                }

                                @Override
                                public void onException(int errno, String errmsg) {
                                    hideProgressDialog();
                                    // Error 631 shows a version notice. Its confirm opens a
                                    // one-to-one chat with the last selected person who is not the
                                    // current user, prefilled with a reminder that includes the
                                    // download URL.
                                    if (errno == 631) {
                                        DialogUtils.showSimpleDialog(
                                                SelectPersonActivity.this,
                                                getString(R.string.schedule_remind),
                                                getString(R.string.version_old),
                                                getString(R.string.confirm),
                                                () -> {
                                                    String uid = "";
                                                    String name1 = "";
                                                    // Skipping the current user's entry means a self
                                                    // entry added by selectMeType 3 is never chosen as
                                                    // the chat peer.
                                                    for (IUserVo vo : selectedList) {
                                                        if (vo.getUid().equals(AccountManager.getInstance().getUserId())) {
                                                            continue;
                                                        }
                                                        uid = vo.getUid();
                                                        name1 = vo.getName();
                                                    }
                                                    if (!TextUtils.isEmpty(uid)) {
                                                        ChatDetailActivity.startActivity(
                                                                mContext,
                                                                uid,
                                                                name1,
                                                                1,
                                                                getString(R.string.version_old_remind, Constants.DOWNLOAD_URL));
                                                    }
                                                });
                                    } else {
                                        super.onException(errno, errmsg);
                                    }
                                }
                            });

        } else {
            ToastUtil.show(this, getString(R.string.name_error));
        }
    }

    private void forward(final List<IUserVo> users) {
        // One pick forwards straight to that person unless it is the current user, in which case
        // nothing happens. Two picks where one is the current user forward to the other. Any other
        // case creates a group first.
        if (users == null || users.size() == 0) {
            return;
        } else if (users.size() == 1) {
            IUserVo vo = users.get(0);
            if (vo.getUserId() == Long.valueOf(AccountManager.getInstance().getUserId())) {
                return;
            }
            forward(vo.getUid(), 1, vo.getName());
            return;
        } else if (users.size() == 2) {
            IUserVo vo0 = users.get(0);
            IUserVo vo1 = users.get(1);
            if (vo0.getUserId() == Long.valueOf(AccountManager.getInstance().getUserId())) {
                forward(vo1.getUid(), 1, vo1.getName());
                return;
            }
            if (vo1.getUserId() == Long.valueOf(AccountManager.getInstance().getUserId())) {
                forward(vo0.getUid(), 1, vo0.getName());
                return;
            }
        }

        // The new group is named after the current user, and on success the forward targets it as
        // conversation type 2.
        final String name = getString(R.string.default_group, AccountManager.getInstance().getName());

        showProgressDialog();
        ServiceManager.getInstance()
                .getConversationManager()
                .createConversation(
                        users,
                        name,
                        0,
                        0L,
                        new DefaultCallback<String>(this) {

                            @Override
                            public void onDataSuccess(String cid) {
                                hideProgressDialog();
                                forward(cid, 2, name);
                            }

                            @Override
                            public void onException(int errno, String errmsg) {
                                super.onException(errno, errmsg);
                                hideProgressDialog();
                            }
                        });
    }

    private void forward(String cid, int type, String name) {
        // Exactly one payload is expected: a single message, a message list or a file. They are
        // read fresh from the intent for each forward.
        ForwardMessageVo message = getIntent().getParcelableExtra("message");
        BaseFileInfo baseFileInfo = (BaseFileInfo) getIntent().getSerializableExtra("baseFileInfo");
        ArrayList<ForwardMessageVo> messageList =
                (ArrayList<ForwardMessageVo>)
                        IntentWrapper.getExtra(getIntent(), "messageList");
        // Message type 10 from an outside entry goes through the share dialog, which sends the
        // message followed by an optional remark as a text message.
        if (message != null && isOutSide && message.getType() == 10) {
            OutShareDialog outShareDialog = new OutShareDialog(this, remark ->
            {
                // A conversation not in the local cache is built on the spot from cid, name and
                // type, so forwarding still reaches the right chat.
                ConversationImpl conversation =
                        (ConversationImpl) ServiceManager.getInstance().getConversationManager().getConversation(cid);
                if (conversation == null) {
                    conversation = new ConversationImpl();
                    conversation.setCid(cid);
                    conversation.setName(name);
                    conversation.setConversationType(type);
                }
                conversation.forwardMessage(message, false, false);
                if (!TextUtils.isEmpty(remark)) {
                    conversation.sendTxtMsg(remark, false, null, null, false, false);
                }
                // Whichever option the success dialog offers, the screen returns RESULT_OK and
                // finishes.
                ShareSuccessDialog shareSuccessDialog =
                        new ShareSuccessDialog(
                                SelectPersonActivity.this,
                                new ShareSuccessDialog.OnSuccessListener() {
                                    @Override
                                    public void onStay() {
                                        SelectPersonActivity.this.setResult(Activity.RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onBack() {
                                        SelectPersonActivity.this.setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                },
                                message.getAssistant().getFrom());
                shareSuccessDialog.show();
            }, message);
            if (!outShareDialog.isShowing()) {
                outShareDialog.show();
            }
        } else {
            ForwardDialog forwardDialog =
                    new ForwardDialog(
                            this,
                            () -> {
                                ConversationImpl conversation =
                                        (ConversationImpl)
                                                ServiceManager.getInstance().getConversationManager().getConversation(cid);
                                if (conversation == null) {
                                    conversation = new ConversationImpl();
                                    conversation.setCid(cid);
                                    conversation.setName(name);
                                    conversation.setConversationType(type);
                                }
                                // Priority is the single message, then the message list, then the
                                // file. A success toast and RESULT_OK follow in every case once
                                // the dialog is confirmed.
                                if (message != null) {
                                    conversation.forwardMessage(message, false, false);
                                } else if (!CollectionsUtil.isEmpty(messageList)) {
                                    conversation.forwardMessage(messageList);
                                } else if (baseFileInfo != null) {
                                    conversation.sendFileMsg(baseFileInfo);
                                }
                                ToastUtil.show(SelectPersonActivity.this,
                                        SelectPersonActivity.this.getString(R.string.send_success));

                                setResult(RESULT_OK);
                                finish();
                            });
            // Type 1 previews a single chat by uid; type 2 previews a group, whose cid must parse
            // as a long.
            if (type == 1) {
                forwardDialog.setSinge(cid, name);
            } else if (type == 2) {
                forwardDialog.setGroup(Long.valueOf(cid), name);
            }
            if (!forwardDialog.isShowing()) {
                forwardDialog.show();
            }
        }
    }

    private void shareToUban(final UserVo uservo) {
        // Used for bizType 12 in single mode. On confirmation the tapped user is appended and
        // returned through handleDefault as the activity result.
        CommonDialog tipsDialog =
                new CommonDialog(
                        this,
                        () -> {
                            SelectPersonActivity.this.selectedList.add(uservo);
                            handleDefault(SelectPersonActivity.this.selectedList);
                        });

        tipsDialog.setTitle(getString(R.string.share_uban_text));
        tipsDialog.show();
    }

    private void addFrequent() {
        if (selectedList.size() == 0) {
            return;
        }
        showProgressDialog();

        // Sends all removable picks in one call; the screen closes only after the request
        // completes, and errors are mapped by ErrorCodeUtil.handleFrequentCode.
        mCompositeSubscription.add(ServiceManager.getInstance().getFrequentContactsManager()
                .addFrequentContacts(selectedList)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorCodeUtil.handleFrequentCode(e, new BiConsumer<Integer, String>() {
                            @Override
                            public void accept(Integer integer, String s) {
                                toast(s);
                            }
                        });

                    }
                }));
    }

    // These wrappers map each "search more" flag from onCallback to the search type handleMore
    // should re-run the current text with.
    private void handleMoreUser() {
        handleMore(SEARCH_USER);
    }

    private void handleMoreShareUser() {
        handleMore(SEARCH_SHARE_USER);
    }

    private void handleMoreDept() {
        handleMore(SEARCH_DEPT);
    }

    private void handleMoreNetData() {
        handleMore(SEARCH_NET_DATA);
    }

    private void handleMoreMobile() {
        handleMore(SEARCH_PHONE);
    }

    private void handleMoreRolodex() {
        handleMore(SEARCH_CARD);
    }

    private void handleMoreTrib() {
        handleMore(SEARCH_GROUP);
    }

    private void handleMoreFriend() {
        handleMore(SEARCH_FRIEND);
    }

    private void handleMore(int type) {
        // Does nothing until afterTextChanged has created a first SearchTask. After that, the
        // pending task is cancelled and replaced, so only one query runs after the 50 ms delay.
        if (mSearchTask != null) {
            Freeza.getInstance().getHandler().removeCallbacks(mSearchTask);
            mSearchTask = new SearchTask(mSearchTextView.getText().toString(), type);
            Freeza.getInstance().getHandler().postDelayed(mSearchTask, 50);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes every callback and message queued on the Freeza handler, including a pending
        // SearchTask, which would otherwise run against this destroyed activity.
        Freeza.getInstance().getHandler().removeCallbacksAndMessages(null);
        mCurrentListener = null;
        stack.clear();
        currentFragment = null;
        super.onDestroy();
    }

    private void handleClickBranch(final BranchVo branchVo, boolean isShare) {
        // mOrgId and searchType are set before the fragment is pushed, because replaceFragment
        // leaves searchType alone for contacts fragments and SearchTask reads mOrgId to search
        // inside this org.
        mOrgId = branchVo.orgId;
        searchType = isShare ? SEARCH_SHARE_USER : SEARCH_USER;
        // isShare chooses the shared-user variant here and SEARCH_SHARE_USER for searches.
        final SelectContactsFragment contactsFragment =
                SelectContactsFragment.newInstance(
                        branchVo.orgId, branchVo.departmentId, selectedBranchId, isShare);
        contactsFragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(contactsFragment, branchVo.name);
    }

    private void handleClickOrg(OrganizationVo orgVo, boolean isShare) {
        // Same as a branch click, but opens the org at its root department 0.
        mOrgId = orgVo.id;
        searchType = isShare ? SEARCH_SHARE_USER : SEARCH_USER;
        final SelectContactsFragment contactsFragment =
                SelectContactsFragment.newInstance(orgVo.id, 0L, selectedBranchId, isShare);
        contactsFragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(contactsFragment, orgVo.name);
    }

    // The handlerClick* methods below all hand the fragment the same live selection state and push
    // it with a localized title.
    private void handlerClickPhone() {
        final SelectPhoneFragment fragment = SelectPhoneFragment.newInstance();
        fragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(fragment, getString(R.string.mobile_list));
    }

    private void handlerClickCard() {
        final SelectCardFragment fragment = SelectCardFragment.newInstance();
        fragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(fragment, getString(R.string.rolodex));
    }

    private void handlerClickGroup() {
        final SelectGroupFragment fragment = SelectGroupFragment.newInstance();
        fragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(fragment, getString(R.string.my_group));
    }

    private void handlerClickFriend() {
        final SelectFriendFragment fragment = SelectFriendFragment.newInstance();
        fragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(fragment, getString(R.string.my_friends));
    }

    // Public so that other screens can push an explicit user list as its own step, titled with the
    // given name.
    public void handlerClickUser(String name, List<UserVo> userList) {
        final SelectUserFragment fragment = SelectUserFragment.newInstance(userList);
        fragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(fragment, name);
    }

    private void handlerClickGroupMember(long groupId) {
        // Business types 8, 11 and 22 treat tapping a group as the final choice: mail to the
        // group, forward into it, or open its chat. Only the other types browse its members.
        if (mBizType == 8) {
            ChatDetailActivity.startMailActivity(
                    this,
                    String.valueOf(groupId),
                    2,
                    (MailShareVO) getIntent().getParcelableExtra("mail"));
            finish();
            return;
        } else if (mBizType == 11) {
            GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(groupId);
            forward(String.valueOf(groupId), 2,
                    groupVo != null ? groupVo.name : getString(R.string.my_group));
            return;
        } else if (mBizType == 22) {
            ChatDetailActivity.startActivityForGroupBida(this, String.valueOf(groupId));
            return;
        }
        final SelectGroupMemberFragment fragment = SelectGroupMemberFragment.newInstance(groupId);
        fragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        // The group's cached name becomes the title, with a generic "my group" fallback when it is
        // not cached.
        GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(groupId);
        String groupName = getString(R.string.my_group);
        if (groupVo != null) {
            groupName = groupVo.name;
        }
        addFragment(fragment, groupName);
    }

    private void handlerClickLatest(ArrayList<UserVo> latestUsers) {
        final SelectLatestMemberFragment fragment =
                SelectLatestMemberFragment.newInstance(latestUsers);
        fragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(fragment, getString(R.string.last_receiver));
    }

    private void handlerClickReceiver() {
        final SelectLatestReceiverFragment fragment = SelectLatestReceiverFragment.newInstance();
        fragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(fragment, getString(R.string.last_receiver));
    }

    private void handlerOtherOrg(BaasOrgVo baasOrgVo) {
        // The isClickOtherOrg path passes a fresh BaasOrgVo with only a name set, so the org and
        // department ids are whatever BaasOrgVo defaults to.
        final SelectBaasOrgFragment fragment = SelectBaasOrgFragment.newInstance(baasOrgVo.getOrgId(), baasOrgVo.getDeptId());
        fragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(fragment, baasOrgVo.getOrgName());
    }

    private void handlerClickTag() {
        // The fragment gets the selected-tag set and the tag map by reference, which is how
        // deleteUser later sees the members of each tag.
        final SelectTagFragment fragment = SelectTagFragment.newInstance(selectedTagIdSet, mTagMap);
        fragment.setSelectList(
                mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(fragment, getString(R.string.tag_receiver));
    }

    private void handlerClickWorkOrgLine(EventSelectPerson eventSelectPerson) {
        // The line DTO is set, so replaceFragment hides the search bar for this fragment; the org
        // sets and branch keys are passed so it can show existing selections.
        final SelectWorkOrgLineFragment fragment = SelectWorkOrgLineFragment.newInstance(eventSelectPerson.baasOrgLineRspDto, eventSelectPerson.orgLineType);
        fragment.setSelectList(mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        fragment.setData(selectWorkSystemOrgSet, selectWorkLineOrgSet, selectedBranchId);
        addFragment(fragment, eventSelectPerson.baasOrgLineRspDto.getLineName());
    }

    private void handleZhuanBan(VirtualOrgVo virtualOrgVo) {
        // searchType is set before pushing so that searches from this screen go to user search.
        searchType = SEARCH_USER;
        SelectBaseFragment selectOtherOrgFragment = SelectVirtualOrgFragment.newInstance(virtualOrgVo);
        selectOtherOrgFragment.setSelectList(mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(selectOtherOrgFragment, "选择人员");
    }

    private void handleZhuanBan(ZBOrgVo zbOrgVo) {
        searchType = SEARCH_USER;
        long zbLeaderUid = zbOrgVo.getLeaderUid();
        SelectBaseFragment selectOtherOrgFragment;
        // A leader uid of 0 opens the group view titled with the group's name; otherwise the
        // per-leader user view is opened.
        if (zbLeaderUid == 0) {
            selectOtherOrgFragment = SelectZhuanBanFragment.newInstance(zbOrgVo.getGroupId(), zbOrgVo.getOrgId(), zbOrgVo.getDeptId());
        } else {
            selectOtherOrgFragment = SelectZhuanBanFragment.newInstanceForUser(zbOrgVo.getOrgId(), zbLeaderUid, zbOrgVo.getGroupId());
        }
        selectOtherOrgFragment.setSelectList(mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        addFragment(selectOtherOrgFragment, zbLeaderUid == 0 ? zbOrgVo.getName() : "选择人员");
    }

    @Override
    public void onCallback(final EventSelectPerson eventSelectPerson) {
        if (eventSelectPerson.branchVo != null) {
            handleClickBranch(eventSelectPerson.branchVo, eventSelectPerson.isShare);
            return;
        }
        if (eventSelectPerson.orgVo != null) {
            handleClickOrg(eventSelectPerson.orgVo, eventSelectPerson.isShare);
            return;
        }
        if (eventSelectPerson.isClickPhone) {
            handlerClickPhone();
            return;
        }
        if (eventSelectPerson.isClickCard) {
            handlerClickCard();
            return;
        }
        if (eventSelectPerson.isClickGroup) {
            handlerClickGroup();
            return;
        }
        if (eventSelectPerson.isClickFriend) {
            handlerClickFriend();
            return;
        }
        if (eventSelectPerson.isClickTagReceiver) {
            handlerClickTag();
            return;
        }
        if (eventSelectPerson.isClickLatestReceiver) {
            handlerClickReceiver();
            return;
        }
        if (eventSelectPerson.isClickOtherOrg) {
            BaasOrgVo vo = new BaasOrgVo();
            vo.setOrgName(getString(R.string.contacts_my_other_org));
            handlerOtherOrg(vo);
            return;
        }
        // A non-zero group id either ends the flow or opens the member list, depending on mBizType
        // (see handlerClickGroupMember).
        if (eventSelectPerson.groupId != 0) {
            handlerClickGroupMember(eventSelectPerson.groupId);
            return;
        }
        // A non-null list of latest users, even an empty one, opens the latest-members screen.
        if (eventSelectPerson.latestUserList != null) {
            handlerClickLatest(eventSelectPerson.latestUserList);
            return;
        }
        // Each "search more" flag re-runs the current text against one source through handleMore.
        if (eventSelectPerson.searchMoreUser) {
            handleMoreUser();
            return;
        }
        if (eventSelectPerson.searchMoreShareUser) {
            handleMoreShareUser();
            return;
        }
        if (eventSelectPerson.searchMoreMobile) {
            handleMoreMobile();
            return;
        }
        if (eventSelectPerson.searchMoreRolodex) {
            handleMoreRolodex();
            return;
        }
        if (eventSelectPerson.searchMoreTrib) {
            handleMoreTrib();
            return;
        }
        if (eventSelectPerson.searchMoreFriend) {
            handleMoreFriend();
            return;
        }
        if (eventSelectPerson.searchMoreNetData) {
            handleMoreNetData();
            return;
        }
        if (eventSelectPerson.searchMoreDept) {
            handleMoreDept();
            return;
        }
        if (eventSelectPerson.virtualOrgVo != null) {
            handleZhuanBan(eventSelectPerson.virtualOrgVo);
            return;
        }
        if (eventSelectPerson.zbOrgVo != null) {
            handleZhuanBan(eventSelectPerson.zbOrgVo);
            return;
        }
        if (eventSelectPerson.baasOrgVo != null) {
            handlerOtherOrg(eventSelectPerson.baasOrgVo);
            return;
        }
        // Expanding department selections changes the shared selection state, so the work is
        // posted to the main thread. The UI update is posted after it once it finishes.
        if (!CollectionsUtil.isEmpty(eventSelectPerson.allBranchIdList)) {
            showProgressDialog();
            Handlers.postMain(
                    new Runnable() {
                        @Override
                        public void run() {
                            // When adding, the event's extra userList is merged only if every
                            // department fitted within maxCount. addBranchUsers stops at the first
                            // department that overflows, and the departments and users added
                            // before it stay selected.
                            if (eventSelectPerson.isAdd) {
                                if (addBranchUsers(
                                        eventSelectPerson.orgId,
                                        eventSelectPerson.allBranchIdList,
                                        eventSelectPerson.isShare)) {
                                    handleBranchList(eventSelectPerson.userList);
                                }
                            } else {
                                deleteBranchUsers(
                                        eventSelectPerson.orgId,
                                        eventSelectPerson.allBranchIdList,
                                        eventSelectPerson.isShare);
                                // Removal clears the department keys and their members, then
                                // deselects any extra listed users that are still selected.
                                if (eventSelectPerson.userList != null) {
                                    for (IUserVo item : eventSelectPerson.userList) {
                                        if (AppCommonUtils.isContains(mSelectMap, item, mNeedType)) {
                                            deleteUser(item);
                                        }
                                    }
                                }
                            }
                            Handlers.postMain(
                                    new Runnable() {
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
        // A single department tapped as a whole: its users and all sub-departments are added or
        // removed recursively, then the chip list is redrawn and scrolled to the end.
        if (eventSelectPerson.selectBranch != null) {
            showProgressDialog();
            AsyncTask.start(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (eventSelectPerson.isAdd) {
                                addBranchUsers(
                                        eventSelectPerson.selectBranch.orgId,
                                        eventSelectPerson.selectBranch.departmentId,
                                        eventSelectPerson.isShare);
                            } else {
                                deleteBranchUsers(
                                        eventSelectPerson.selectBranch.orgId,
                                        eventSelectPerson.selectBranch.departmentId,
                                        eventSelectPerson.isShare);
                            }
                            Handlers.postMain(
                                    new Runnable() {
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
        // A plain user list, e.g. the members of a tag. Adding respects maxCount, and the tag id
        // is recorded only when every user fitted; removing deselects those still selected and
        // drops the tag.
        if (eventSelectPerson.userList != null) {
            if (eventSelectPerson.isAdd) {
                if (handleBranchList(eventSelectPerson.userList)) {
                    if (eventSelectPerson.tagId > 0) {
                        selectedTagIdSet.add(eventSelectPerson.tagId);
                    }
                }
            } else {
                for (IUserVo v : eventSelectPerson.userList) {
                    if (AppCommonUtils.isContains(mSelectMap, v, mNeedType)) {
                        deleteUser(v);
                    }
                }
                if (eventSelectPerson.tagId > 0) {
                    selectedTagIdSet.remove(eventSelectPerson.tagId);
                }
            }
            setSelectListView(true);
            return;
        }
        // A tag id without a user list only toggles the tag mark.
        if (eventSelectPerson.tagId > 0) {
            if (eventSelectPerson.isAdd) {
                selectedTagIdSet.add(eventSelectPerson.tagId);
            } else {
                selectedTagIdSet.remove(eventSelectPerson.tagId);
            }
        }
        // A single user is toggled. isAdd false makes handlerUserVo redraw the selection in multi
        // mode.
        if (eventSelectPerson.userVo != null) {
            handlerUserVo((UserVo) eventSelectPerson.userVo, false, eventSelectPerson.isShare);
        }

        if (eventSelectPerson.selectBaasOrgLineRspDto != null) {
            showProgressDialog();
            if (eventSelectPerson.isAdd) {
                addBaasOrgLineUser(eventSelectPerson.selectBaasOrgLineRspDto);
            } else {
                deleteBaasOrgLineUser(eventSelectPerson.selectBaasOrgLineRspDto);
            }
        }
        if (eventSelectPerson.selectBaasOrgTreeVo != null) {
            showProgressDialog();
            if (eventSelectPerson.isAdd) {
                addBaasOrgTreeUser(eventSelectPerson.selectBaasOrgTreeVo);
            } else {
                deleteBaasOrgTreeUser(eventSelectPerson.selectBaasOrgTreeVo);
            }
        }
        // Work-line and work-org navigation come last, so selection changes carried by the same
        // event are applied first.
        if (eventSelectPerson.baasOrgLineRspDto != null) {
            handlerClickWorkOrgLine(eventSelectPerson);
            return;
        }
        if (eventSelectPerson.baasOrgTreeVo != null) {
            handlerClickWorkOrg(eventSelectPerson);
            return;
        }
    }

    private void handlerClickWorkOrg(EventSelectPerson eventSelectPerson) {
        // Opens one org of a work line, carrying the line id and department so the fragment can
        // place itself, titled with the org's name.
        final SelectWorkOrgLineFragment fragment = SelectWorkOrgLineFragment.newInstance(eventSelectPerson.baasOrgTreeVo, eventSelectPerson.orgLineType,
                eventSelectPerson.workOrgLineId, eventSelectPerson.departmentId);
        fragment.setSelectList(mMode, mNeedType, mSelectMap, mDefaultSelectMap, unableSelectList, selectMeType, this);
        fragment.setData(selectWorkSystemOrgSet, selectWorkLineOrgSet, selectedBranchId);
        addFragment(fragment, eventSelectPerson.baasOrgTreeVo.getOrgName());
    }

    private void addBaasOrgLineUser(final BaasOrgLineRspDto baasOrgLineRspDto) {
    }

    private void addBaasOrgTreeUser(final BaasOrgTreeVo baasOrgTreeVo) {
    }

    private void deleteBaasOrgLineUser(final BaasOrgLineRspDto baasOrgLineRspDto) {
    }

    private void deleteBaasOrgTreeUser(final BaasOrgTreeVo baasOrgTreeVo) {
    }

    private void deleteUser(IUserVo vo) {
        // Department marks are checked only when some department is selected. The local records
        // for this person are found by uid and, depending on mNeedType, by mobile or email, so a
        // pick made by phone number still unmarks the right departments.
        if (!selectedBranchId.isEmpty()) {
            List<UserVo> userVoList = new ArrayList<>();
            if (vo.getUserId() > 0) {
                List<UserVo> userVos =
                        DatabaseManager.getInstance()
                                .getContactManager()
                                .queryUsersByUid(vo.getUserId());
                if (userVos != null && userVos.size() > 0) {
                    userVoList.addAll(userVos);
                }
            }

            if ((AppCommonUtils.isSelectPhone(mNeedType)
                    || AppCommonUtils.isSelectPhoneAndHide(mNeedType)
                    || AppCommonUtils.isSelectVirtual(mNeedType))
                    && !TextUtils.isEmpty(vo.getMobile())) {
                List<UserVo> userVOList =
                        DatabaseManager.getInstance().getContactManager().queryUsersByMobile(vo.getMobile());
                if (userVOList != null && userVOList.size() > 0) {
                    userVoList.addAll(userVOList);
                }
            }

            if (AppCommonUtils.isSelectEmail(mNeedType) && !TextUtils.isEmpty(vo.getEmail())) {
                List<UserVo> userVOList =
                        DatabaseManager.getInstance().getContactManager().queryUserByMail(vo.getEmail());
                if (userVOList != null && userVOList.size() > 0) {
                    userVoList.addAll(userVOList);
                }
            }

            if (userVoList.size() > 0) {
                // Once one member leaves, the person's departments and all their ancestors no
                // longer count as fully selected.
                handDelete(userVoList, false);
            }
        }
        if (!selectedTagIdSet.isEmpty()) {
            // Any selected tag whose member list holds this uid is dropped. Matches are collected
            // first and removed after the loop, so the set is not changed while it is being
            // iterated.
            List<Long> matchList = new ArrayList<>();
            Iterator<Long> iterator = selectedTagIdSet.iterator();
            while (iterator.hasNext()) {
                long tag = iterator.next();
                TagGroupVO tagGroupVO = mTagMap.get(tag);
                if (tagGroupVO != null && tagGroupVO.getTagUsers() != null) {
                    for (UserVo userVo : tagGroupVO.getTagUsers()) {
                        if (userVo.uid > 0 && userVo.uid == vo.getUserId()) {
                            matchList.add(tagGroupVO.getBId());
                            break;
                        }
                    }
                }
            }
            if (matchList.size() > 0) {
                for (long id : matchList) {
                    selectedTagIdSet.remove(id);
                }
            }
        }
        // Removal from both the list and the map goes through AppCommonUtils with mNeedType, so
        // the same matching rule as AppCommonUtils.isContains applies.
        AppCommonUtils.remove(selectedList, vo, mNeedType);
        AppCommonUtils.removeSelectMap(mNeedType, mSelectMap, vo);
    }

    private void handDelete(List<UserVo> userVoList, boolean isBranch) {
        // Departments are grouped by org, so each org needs a single queryBranchVos call for all
        // its departments.
        Map<Long, Set<Long>> orgIds = new HashMap<>();
        for (UserVo vo : userVoList) {
            if (orgIds.containsKey(vo.orgId)) {
                orgIds.get(vo.orgId).add(vo.departmentId);
                continue;
            }
            Set<Long> dpms = new HashSet<>();
            orgIds.put(vo.orgId, dpms);
            dpms.add(vo.departmentId);
        }
        Iterator<Map.Entry<Long, Set<Long>>> iterator = orgIds.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, Set<Long>> entry = iterator.next();
            Set<Long> dpmSet = entry.getValue();
            ArrayList<Long> dpmList = new ArrayList<>(dpmSet);
            long orgId = entry.getKey();
            List<BranchVo> branchVoList =
                    DatabaseManager.getInstance().getContactManager().queryBranchVos(orgId, dpmList);
            if (branchVoList != null && branchVoList.size() > 0) {
                for (BranchVo branchVo : branchVoList) {
                    // Removes the department's own key ("orgId-departmentId").
                    if (selectedBranchId.contains(orgId + "-" + branchVo.departmentId)) {
                        selectedBranchId.remove(orgId + "-" + branchVo.departmentId);
                    }
                    // parentIds is a comma-separated ancestor chain. Example: department 12 in org
                    // 3 with parentIds "1,5" also unmarks "3-1" and "3-5".
                    if (!TextUtils.isEmpty(branchVo.parentIds)) {
                        String[] ids = branchVo.parentIds.split(",");
                        if (ids != null && ids.length > 0) {
                            for (String item : ids) {
                                if (selectedBranchId.contains(orgId + "-" + item)) {
                                    selectedBranchId.remove(orgId + "-" + item);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Stops at the first department that cannot be added, leaving the earlier ones selected, and
    // reports false so callers can skip dependent work.
    boolean addBranchUsers(long orgId, List<Long> departIds, boolean isShare) {
        for (long id : departIds) {
            if (!addBranchUsers(orgId, id, isShare)) {
                return false;
            }
        }
        return true;
    }

    // Removes each listed department and its whole subtree; there is no limit to check, so it
    // always visits every id.
    public void deleteBranchUsers(long orgId, List<Long> departIds, boolean isShare) {
        for (long id : departIds) {
            deleteBranchUsers(orgId, id, isShare);
        }
    }

    // Adds the department's users, recurses into its children, and marks the department only after
    // all of them fit. Example: department 10 with users u1 and u2 and an empty child 11 adds u1
    // and u2, marks "org-11" during recursion, then marks "org-10". If the limit is hit inside 11,
    // false is returned and "org-10" stays unmarked.
    public boolean addBranchUsers(long orgId, long departmentId, boolean isShare) {
        List<UserVo> userVoList =
                DatabaseManager.getInstance().getContactManager().queryUser(orgId, departmentId);
        List<BranchVo> branchVoList =
                DatabaseManager.getInstance()
                        .getContactManager()
                        .queryBranchVosByParentId(orgId, departmentId);

        if (userVoList != null && userVoList.size() > 0) {
            // A full selection returns false before the department is marked, so partially added
            // departments never show as selected.
            if (!handleBranchList(userVoList)) {
                return false;
            }
            if (branchVoList == null || branchVoList.size() == 0) {
                selectedBranchId.add(orgId + "-" + departmentId);
            }
        } else {
            // A department with neither users nor children is marked immediately.
            if (branchVoList == null || branchVoList.size() == 0) {
                selectedBranchId.add(orgId + "-" + departmentId);
            }
        }
        if (branchVoList != null && branchVoList.size() > 0) {
            for (BranchVo vo : branchVoList) {
                if (!addBranchUsers(orgId, vo.departmentId, isShare)) {
                    return false;
                }
            }
            // A parent is marked only after every child returned true.
            selectedBranchId.add(orgId + "-" + departmentId);
        }
        return true;
    }

    public void deleteBranchUsers(long orgId, long departmentId, boolean isShare) {
        // The key is removed first, so the department reads as unselected even when some of its
        // members cannot be deselected, such as locked defaults.
        selectedBranchId.remove(orgId + "-" + departmentId);

        List<UserVo> userVoList =
                DatabaseManager.getInstance().getContactManager().queryUser(orgId, departmentId);
        if (userVoList != null && userVoList.size() > 0) {
            for (UserVo v : userVoList) {
                if (AppCommonUtils.isContains(mSelectMap, v, mNeedType)) {
                    deleteUser(v);
                }
            }
        }
        List<BranchVo> branchVoList =
                DatabaseManager.getInstance()
                        .getContactManager()
                        .queryBranchVosByParentId(orgId, departmentId);
        if (branchVoList != null && branchVoList.size() > 0) {
            for (BranchVo vo : branchVoList) {
                deleteBranchUsers(orgId, vo.departmentId, isShare);
            }
        }
    }

    /**
     * 分支
     *
     * @param userVoList
     * @return true: 添加成功 false: 超过可选的最大数量
     */
    private boolean handleBranchList(List<UserVo> userVoList) {
        // An empty or null list counts as success, so callers go on to mark the department.
        if (userVoList == null || userVoList.size() == 0) {
            return true;
        }

        // Checks the limit before and during the loop. Example: maxCount 5 with 3 selected and 4
        // new users adds 2, then hits 5, shows the "select all" overflow toast and returns false;
        // the 2 already added stay.
        int selectSize = getSelectedSize();
        if (selectSize >= maxCount) {
            ToastUtil.show(this, getString(R.string.exceed_max_select, maxCount)); // 超过可选的最大数量
            return false;
        }

        for (IUserVo vo : userVoList) {
            if (getSelectedSize() >= maxCount) {
                ToastUtil.show(this, getString(R.string.exceed_max_select_all, maxCount)); // 超过可选的最大数量
                return false;
            }
            // Locked defaults, users rejected by isValid (unable list or self rules) and users
            // already selected are skipped silently and do not count against the limit.
            if (!AppCommonUtils.isContains(mDefaultSelectMap, vo, mNeedType)
                    && AppCommonUtils.isValid(vo, unableSelectList, mNeedType, selectMeType)
                    && !AppCommonUtils.isContains(mSelectMap, vo, mNeedType)) {
                selectedList.add(vo);
                AppCommonUtils.addSelectMap(mNeedType, mSelectMap, vo);
            }
        }
        return true;
    }

    /**
     * 添加单个选择
     *
     * @param vo
     */
    private void handlerUserVo(UserVo vo, boolean isAdd, boolean isShare) {
        // Taps on locked defaults or unselectable users do nothing in either mode.
        if (AppCommonUtils.isContains(mDefaultSelectMap, vo, mNeedType)) {
            return;
        }
        // 是否可选择
        if (!AppCommonUtils.isValid(vo, unableSelectList, mNeedType, selectMeType)) {
            return;
        }
        // In single mode the tap is the final choice, and mBizType decides what happens: share,
        // set or recommend an admin, remind, forbid, send a card, open or create a chat, or return
        // the user as the result.
        if (mMode == 1) {
            switch (mBizType) {
                case 12:
                    shareToUban(vo);
                    break;
                case 14:
                    showSetDialog(vo, 0);
                    break;
                case 13:
                    // 推荐管理员，弹出输入框
                    showApplyDialog(vo);
                    break;
                case 15:
                    showSetDialog(vo, 2);
                    break;
                case 16:
                    remindRoomAdminDialog(vo);
                    break;
                case 17: {
                    // 禁言个人
                    handleForbidUser(vo);
                    break;
                }
                // Asks before sending the person's card, then returns that user through
                // handleDefault.
                case 21: {
                    DialogUtils.showSimpleDialog(this, "将" + vo.getName() + "的个人名片发送到本聊天？", () -> SelectPersonActivity.this.handleDefault(vo));
                    break;
                }
                case 22:
                    // 点对点直接会话
                    ChatDetailActivity.startActivityForBida(this, vo.getUid(), vo.name);
                    break;
                // Reopens an existing one-to-one security group with this user; otherwise the user
                // is appended to selectedList and a security group of type 3 is created from it,
                // named after the user.
                case 23:
                    GroupVo groupVo = ServiceManager.getInstance()
                            .getGroupManager().getSecurityGroup(vo.getUid());
                    if (groupVo != null) {
                        ChatDetailActivity.startActivity(this, String.valueOf(groupVo.cid), 2);
                        finish();
                    } else {
                        //不存在就选择界面自己拉群
                        UserVo fromUser = new UserVo();
                        fromUser.uid = Long.valueOf(vo.getUid());
                        fromUser.name = vo.getName();
                        selectedList.add(vo);
                        createSecurityGroup(vo.getName(), 3);
                    }
                    break;
                default:
                    handleDefault(vo);
                    break;
            }
        } else {
            // Multi mode toggles membership: a user not yet in the map is added if there is room,
            // and one already in it is removed through deleteUser with department and tag
            // bookkeeping.
            boolean add = !AppCommonUtils.isContains(mSelectMap, vo, mNeedType);
            if (add) {
                if (getSelectedSize() >= maxCount) {
                    ToastUtil.show(
                            this, getString(R.string.exceed_max_select, maxCount)); // 超过可选的最大数量
                    return;
                }
            }
            if (add) {
                selectedList.add(vo);
                AppCommonUtils.addSelectMap(mNeedType, mSelectMap, vo);
            } else {
                deleteUser(vo);
            }
            // onCallback passes false, so every single-user tap redraws the selection and scrolls
            // the chip list to the end.
            if (!isAdd) {
                setSelectListView(true);
            }
        }
    }

    private void handleForbidUser(UserVo vo) {
        // The check uses the string form of the user id against the forbidden-user list held
        // statically by ForbidMainActivity; an already listed user is asked about before the
        // forbid screen opens.
        boolean contain = ForbidMainActivity.uidList.contains(String.valueOf(vo.getUserId()));
        if (contain) {
            CommonDialog commonDialog = new CommonDialog(this, () -> {
                AddForbidUserActivity.start(SelectPersonActivity.this, vo);
                finish();
            });
            commonDialog.setTitle(getString(R.string.duplicate_forbid_hint));
            commonDialog.show();
        } else {
            AddForbidUserActivity.start(SelectPersonActivity.this, vo);
            finish();
        }
    }

    private void remindRoomAdminDialog(UserVo vo) {
        // The dialog shows the person's avatar and name; confirming is handled by
        // RemindRoomAdminConfirmListener with this activity and the user.
        LinearLayout viewContent =
                (LinearLayout)
                        LayoutInflater.from(this)
                                .inflate(R.layout.dialog_meeting_room_remind, null);
        ((TextView) viewContent.findViewById(R.id.description_tv))
                .setText(getString(R.string.remind_dialog_description));
        AvatarImageView avatar = viewContent.findViewById(R.id.avatar);
        TextView name = viewContent.findViewById(R.id.name);
        avatar.setVisibility(View.VISIBLE);
        name.setVisibility(View.VISIBLE);
        avatar.setAvatar(vo.name, String.valueOf(vo.uid));
        name.setText(vo.name);
        CommonDialog commonDialog =
                new CommonDialog(
                        this,
                        new RemindRoomAdminConfirmListener(this, vo));
        commonDialog.setTitle(getString(R.string.remind_dialog_title), "");
        commonDialog.setView(viewContent);
        commonDialog.show();
    }

    private void showApplyDialog(UserVo vo) {
        LinearLayout view =
                (LinearLayout)
                        LayoutInflater.from(this).inflate(R.layout.dialog_edittext_layout, null);
        EditText editText = (EditText) view.findViewById(R.id.editText);
        AppCommonUtils.disableCopyAndPaste(editText);
        CommonDialog dialog =
                new CommonDialog(
                        this,
                        () -> {
                            // An empty reason only shows a toast; a non-empty one sends the
                            // recommendation and logs the confirm click event.
                            String content = editText.getText().toString();
                            if (!TextUtils.isEmpty(content)) {
                                recommendAdmin(vo.orgId, vo.uid + "", content);
                                DataClick.onEvent(EventConstant.contacts_ra_recommendreason_confirm_click);
                            } else {
                                ToastUtil.show(
                                        SelectPersonActivity.this,
                                        getString(R.string.recommend_admin_empty_tip)); // 推荐理由不能为空哦~
                            }
                        });
        dialog.setCancelListener(
                () -> DataClick.onEvent(EventConstant.contacts_ra_recommendreason_cancel_click));
        dialog.setDismissDisable(true);
        dialog.setTitle(
                getString(R.string.recommend_admin_title, vo.name),
                getString(R.string.recommend_admin_tip, vo.name));
        editText.setHint(R.string.recommend_admin_hint);
        dialog.setView(view);
        dialog.show();
    }

    private void showSetDialog(UserVo vo, int type) {
        // The type argument is passed to addOrgAdmin unchanged: handlerUserVo uses 0 for bizType
        // 14 and 2 for bizType 15. Success returns RESULT_OK and closes the screen, and failure
        // toasts a message built by ErrorMessageFactory.
        CommonDialog commonDialog =
                new CommonDialog(
                        this,
                        () -> {
                            showProgressDialog();
                            mCompositeSubscription.add(ServiceManager.getInstance().getContactManager()
                                    .addOrgAdmin(vo.orgId, String.valueOf(vo.uid), vo.mobile, vo.name, type, true)
                                    .compose(TransformUtils.completablesSchedule())
                                    .subscribeWith(
                                            new DisposableCompletableObserver() {
                                                @Override
                                                public void onComplete() {
                                                    hideProgressDialog();
                                                    setResult(RESULT_OK);
                                                    finish();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    hideProgressDialog();
                                                    ToastUtil.show(
                                                            SelectPersonActivity.this,
                                                            ErrorMessageFactory.create(
                                                                    SelectPersonActivity.this, (Exception) e));
                                                }
                                            }));
                        });
        commonDialog.setTitle(getString(R.string.set_admin_title));
        commonDialog.show();
    }

    private void recommendAdmin(long orgId, String uid, String message) {
        mCompositeSubscription.add(ServiceManager.getInstance()
                .getContactManager()
                .recommendAdmin(uid, orgId, message)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(
                        new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                // On success the current time is stored under "recommend_admin_"
                                // plus the org id, and the screen returns RESULT_OK.
                                SharePrefsManager.getInstance()
                                        .putLong(
                                                "recommend_admin_" + orgId,
                                                System.currentTimeMillis());
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.show(
                                        SelectPersonActivity.this,
                                        ErrorMessageFactory.create(SelectPersonActivity.this, (Exception) e));
                            }
                        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Single redraw point after any selection change: button text and state, chip adapter,
    // optional scroll to the newest chip, the empty-selection hint, and finally the current
    // fragment's onRefresh so its check marks follow.
    private void setSelectListView(boolean needSmooth) {
        handleRightButton();
        mSelectedAdapter.notifyDataSetChanged();
        if (needSmooth) {
            mSelectRecyclerView.scrollToPosition(selectedList.size() - 1);
        }
        if (selectedList.size() > 0) {
            mChooseContact.setVisibility(View.GONE);
        } else {
            mChooseContact.setVisibility(View.VISIBLE);
        }
        refresh();
    }

    private int getSelectedSize() {
        // Locked defaults count toward maxCount even though they do not enable the confirm button.
        return selectedList.size() + defaultSelectedList.size();
    }

    private boolean isTopOrg() {
        // True only at the root (no org browsed) with the org-search bit 0x400 in itemType.
        return mOrgId == 0 && (itemType & 0x400) == 0x400;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void searchZBUser(SelectZhuanBanFragment selectZhuanBanFragment, String searchKey) {
        // Searches the ZhuanBan group's members with the key. Members of every leader are
        // flattened into ViewItems of type 1, and the list is shown with type -1.
        mCompositeSubscription.add(ServiceManager.getInstance().getBaasOrgManager().getZBDetail(selectZhuanBanFragment.getGroupId(), selectZhuanBanFragment.getOrgId(), 0L, searchKey)
                .compose(TransformUtils.schedule())
                .map(new Function<ZBDetail, List<ViewItem>>() {
                    @Override
                    public List<ViewItem> apply(ZBDetail zbDetails) throws Exception {
                        List<ViewItem> list = new ArrayList<>();
                        if (zbDetails != null) {
                            ArrayList<ZBLeader> zbLeaderList = zbDetails.getZbLeaderList();
                            if (CollectionsUtil.isNotEmpty(zbLeaderList)) {
                                for (ZBLeader zbLeader : zbLeaderList) {
                                    ArrayList<ZBUserProfileExt> userProfileExts = zbLeader.getMemberList();
                                    if (CollectionsUtil.isNotEmpty(userProfileExts)) {
                                        for (ZBUserProfileExt userProfileExts1 : userProfileExts) {
                                            UserVo userVo = ZhuanbanMapper.INSTANCE.userExtProfileToVo(userProfileExts1);
                                            ViewItem viewItem = new ViewItem();
                                            viewItem.userVo = userVo;
                                            viewItem.type = 1;
                                            list.add(viewItem);
                                        }
                                    }
                                }
                            }
                        }
                        return list;
                    }
                })
                .subscribe(new Consumer<List<ViewItem>>() {
                               @Override
                               public void accept(List<ViewItem> list) throws Exception {
                                   handleSearchResult(list, searchKey, -1);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   ErrorCodeUtil.handleCommon(throwable, new BiConsumer<Integer, String>() {
                                       @Override
                                       public void accept(Integer integer, String s) {
                                           ToastUtil.show(SelectPersonActivity.this, s);
                                       }
                                   });
                               }
                           }
                ));
    }

    // Implemented by fragments that redraw when the selection changes; replaceFragment picks it up
    // and setSelectListView calls it.
    public interface OnSelectListener {
        void onRefresh();
    }

    // Runnable posted on the Freeza handler. It captures the key and type at creation, so a later
    // edit to the box does not change what this task queries.
    class SearchTask implements Runnable {

        private String key;
        public int type;

        public SearchTask(String key, int type) {
            this.key = key;
            this.type = type;
        }

        @Override
        public void run() {
            // Looks at the entry just below the newest one in the back stack. Example: with [main,
            // zhuanban, search's parent] that is index 1, and when it is a SelectZhuanBanFragment
            // the search goes to that group's members instead.
            List<Fragment> listData = new ArrayList<>(stack);
            int location = listData.size() - 2;
            Fragment fragment = null;
            if (location > -1) {
                fragment = listData.get(location);
                if (fragment instanceof SelectZhuanBanFragment) {
                    searchZBUser((SelectZhuanBanFragment) fragment, key);
                    return;
                }
            }
            if (type == SEARCH_NET_DATA) {
                ServiceManager.getInstance()
                        .getSearchManager()
                        .searchAllNetData(key, new DefaultCallback<List<ViewItem>>(SelectPersonActivity.this) {
                            @Override
                            public void onDataSuccess(List<ViewItem> list) {
                                // A result is applied only if the box still holds the key it was
                                // issued for, so replies to earlier keystrokes are dropped. The
                                // other callbacks below do the same.
                                if (key.equals(mSearchTextView.getText().toString())) {
                                    handleSearchResult(list, key, type);
                                }
                            }
                        });
                return;
            }
            // Inside an org the search is limited to the given departments when any were passed,
            // and otherwise covers the whole org, as shared users when searchType is
            // SEARCH_SHARE_USER.
            if (mOrgId != 0) {
                if (mDepartList != null && mDepartList.size() > 0) {
                    ServiceManager.getInstance()
                            .getSearchManager()
                            .searchAllUserByDepartment(
                                    mOrgId,
                                    mDepartList,
                                    key,
                                    false,
                                    new DefaultCallback<List<ViewItem>>(SelectPersonActivity.this) {
                                        @Override
                                        public void onDataSuccess(List<ViewItem> list) {
                                            if (key.equals(mSearchTextView.getText().toString())) {
                                                handleSearchResult(list, key, type);
                                            }
                                        }
                                    });
                } else {
                    ServiceManager.getInstance()
                            .getSearchManager()
                            .searchAllUserByOrgId(
                                    mOrgId,
                                    searchType == SEARCH_SHARE_USER,
                                    key,
                                    new DefaultCallback<List<ViewItem>>(SelectPersonActivity.this) {
                                        @Override
                                        public void onDataSuccess(List<ViewItem> list) {
                                            if (key.equals(mSearchTextView.getText().toString())) {
                                                handleSearchResult(list, key, type);
                                            }
                                        }
                                    });
                }
                return;
            }

            // Org results are included only when the "orgSearch" switch is on for the account and
            // itemType carries 0x400.
            final boolean searchOrg =
                    AccountManager.getInstance().configBtnIsOpen("orgSearch")
                            && (itemType & 0x400)
                            == 0x400;
            // The combined search runs only when both the task type and searchType are SEARCH_ALL.
            // Otherwise the first branch whose constant matches either value wins, so type
            // SEARCH_PHONE with searchType SEARCH_USER still runs the user search.
            if (type == SEARCH_ALL && searchType == SEARCH_ALL) {
                final boolean needCard =
                        (mBizType == 21)
                                || (itemType & 0x8) == 0x8;
                // needMUser fills two of searchFromSelect's flags, so both are on or off together.
                final boolean needMUser = (itemType & 0x1) == 0x1;
                final boolean needFriend =
                        (itemType & 0x10) == 0x10;
                final boolean needPhone =
                        (itemType & 0x4) == 0x4;
                final boolean needGroup = (itemType & 0x2) == 0x2;

                final boolean needVirtual =
                        (itemType & 0x40) == 0x40;

                ServiceManager.getInstance()
                        .getSearchManager()
                        .searchFromSelect(
                                key,
                                needMUser,
                                needMUser,
                                needPhone,
                                needCard,
                                needGroup,
                                needFriend,
                                needVirtual,
                                searchOrg,
                                new DefaultCallback<List<ViewItem>>(SelectPersonActivity.this) {

                                    @Override
                                    public void onDataSuccess(List<ViewItem> list) {
                                        if (key.equals(mSearchTextView.getText().toString())) {
                                            handleSearchResult(list, key, type);
                                        }
                                    }
                                });

            } else if (type == SEARCH_USER || searchType == SEARCH_USER) {
                // A null first argument and false share flag search users across sources rather
                // than within mOrgId, which is 0 on this path.
                ServiceManager.getInstance()
                        .getSearchManager()
                        .searchAllUserBySelect(
                                null,
                                false,
                                key,
                                searchOrg,
                                new DefaultCallback<List<ViewItem>>(SelectPersonActivity.this) {
                                    @Override
                                    public void onDataSuccess(List<ViewItem> list) {
                                        if (key.equals(mSearchTextView.getText().toString())) {
                                            handleSearchResult(list, key, type);
                                        }
                                    }
                                });
            } else if (type == SEARCH_SHARE_USER || searchType == SEARCH_SHARE_USER) {
                ServiceManager.getInstance()
                        .getSearchManager()
                        .searchAllUserBySelect(
                                null,
                                true,
                                key,
                                searchOrg,
                                new DefaultCallback<List<ViewItem>>(SelectPersonActivity.this) {
                                    @Override
                                    public void onDataSuccess(List<ViewItem> list) {
                                        if (key.equals(mSearchTextView.getText().toString())) {
                                            handleSearchResult(list, key, type);
                                        }
                                    }
                                });
            } else if (type == SEARCH_PHONE || searchType == SEARCH_PHONE) {
                ServiceManager.getInstance()
                        .getSearchManager()
                        .searchAllMobileBySelect(
                                key,
                                new DefaultCallback<List<ViewItem>>(SelectPersonActivity.this) {
                                    @Override
                                    public void onDataSuccess(List<ViewItem> list) {
                                        if (key.equals(mSearchTextView.getText().toString())) {
                                            if (list != null && list.size() > 0) {
                                                for (ViewItem item : list) {
                                                    // Phone-book hits are wrapped as UserVo so that
                                                    // selection code receives IUserVo entries like any
                                                    // other result.
                                                    item.userVo =
                                                            new UserVo().setFromContacts(item.mobileItemVO);
                                                }
                                            }
                                            handleSearchResult(list, key, type);
                                        }
                                    }
                                });
            } else if (type == SEARCH_CARD || searchType == SEARCH_CARD) {
                ServiceManager.getInstance()
                        .getSearchManager()
                        .searchAllRoldex(
                                key,
                                new DefaultCallback<List<ViewItem>>(SelectPersonActivity.this) {
                                    @Override
                                    public void onDataSuccess(List<ViewItem> list) {
                                        if (key.equals(mSearchTextView.getText().toString())) {
                                            if (list != null && list.size() > 0) {
                                                for (ViewItem item : list) {
                                                    // Card hits are converted the same way from their
                                                    // rolodex record.
                                                    item.userVo =
                                                            new UserVo().setFromRolodex(item.searchRolodexInfo);
                                                }
                                            }
                                            handleSearchResult(list, key, type);
                                        }
                                    }
                                });
            } else if (type == SEARCH_GROUP || searchType == SEARCH_GROUP) {
                ServiceManager.getInstance()
                        .getSearchManager()
                        .searchAllGroup(
                                key,
                                true,
                                new DefaultCallback<List<ViewItem>>(SelectPersonActivity.this) {
                                    @Override
                                    public void onDataSuccess(List<ViewItem> list) {
                                        if (key.equals(mSearchTextView.getText().toString())) {
                                            handleSearchResult(list, key, type);
                                        }
                                    }
                                });
            } else if (type == SEARCH_DEPT || searchType == SEARCH_DEPT) {
                ServiceManager.getInstance()
                        .getSearchManager()
                        .searchAllDept(
                                null,
                                key,
                                new DefaultCallback<List<ViewItem>>(SelectPersonActivity.this) {
                                    @Override
                                    public void onDataSuccess(List<ViewItem> list) {
                                        if (key.equals(mSearchTextView.getText().toString())) {
                                            handleSearchResult(list, key, type);
                                        }
                                    }
                                });
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each keystroke cancels the pending search and schedules a new one 50 ms later, so only
        // the last text in a quick burst is searched, using the current fragment's searchType.
        // Emptying the box hides the clear button and resets the results.
        if (editable.length() > 0) {
            if (mSearchTask != null) {
                Freeza.getInstance().getHandler().removeCallbacks(mSearchTask);
            }
            mSearchTask = new SearchTask(editable.toString(), searchType);
            Freeza.getInstance().getHandler().postDelayed(mSearchTask, 50);
            mSearchCloseView.setVisibility(View.VISIBLE);
        } else {
            mSearchCloseView.setVisibility(View.GONE);
            clearSearch();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
