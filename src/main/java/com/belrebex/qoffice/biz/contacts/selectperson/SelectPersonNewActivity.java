/*
 * Runs a person picker: it shows a stack of selection fragments and turns what the user picks into
 * a result, or into an action chosen by the integer biz type. SelectRuleVO is built from the
 * launching intent. It holds the selection sets and rules that every fragment shares. Fragments
 * report taps, drill-downs and search requests through onCallback, and the presenter answers
 * searches through onSearchResult. In single-choice mode the first tapped item is acted on at
 * once. In multiple-choice mode picks accumulate until the confirm button is pressed. Outcomes are
 * either RESULT_OK extras or follow-up work such as forwarding, creating chats, adding members or
 * setting admins.
 */
package com.belrebex.qoffice.biz.contacts.selectperson;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.exception.ErrorMessageFactory;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.textview.NestedEditText;
import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ForwardDialog;
import com.belrebex.core.widget.dialog.OutShareDialog;
import com.belrebex.core.widget.dialog.ShareSuccessDialog;
import com.belrebex.hwm.R;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.admin.data.AdminManager;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectBaseFragment;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCommonFragment;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectMainFragment;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectMyGroupFragment;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.presenter.SelectPersonPresenter;
import com.belrebex.qoffice.biz.contacts.selectperson.presenter.SelectPersonView;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.CreateGroupActivity;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.Constants;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

/**
 * 选人类
 */
public class SelectPersonNewActivity extends AppBaseActivity<SelectPersonPresenter> implements SelectPersonView, SelectCallback {

    /**
     * ButterKnife binds these views from the layout named by provideLayout. The ids come from
     * three different R classes, so each binding must use the R class that declares its id.
     */
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.back)
    FontIcon back;
    @BindView(com.belrebex.mail.R.id.title_tv)
    TextView titleTv;
    @BindView(com.belrebex.uban.R.id.search_fi)
    FontIcon searchFi;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(com.belrebex.uban.R.id.search_et)
    NestedEditText searchEt;
    @BindView(com.belrebex.uban.R.id.select_content_layout)
    LinearLayout selectContentLayout;
    @BindView(com.belrebex.uban.R.id.select_bottom_layout)
    RelativeLayout selectBottomLayout;
    @BindView(com.belrebex.uban.R.id.confirm_btn)
    CustomizedButton confirmBtn;
    @BindView(com.belrebex.uban.R.id.choose_tv)
    TextView chooseTv;

    /**
     * Navigation stack of selection fragments. The top is the visible fragment, and push and pop
     * keep it equal to mCurrentFragment. The bottom entry is the first fragment, which back never
     * pops.
     */
    private Stack<SelectBaseFragment> fragmentStack = new Stack<>();
    /**
     * Built in onCreate from the launching intent and passed to every fragment. It holds the biz
     * type, the single or multiple choice flag, the max count and the user, branch, group, tag and
     * must-select sets.
     */
    private SelectRuleVO mSelectRuleVO;
    /**
     * The title, search, back and watcher handlers all read this without a null check. They rely
     * on onCreate having entered a first fragment.
     */
    private SelectBaseFragment mCurrentFragment;
    /**
     * Kept in a field so the lambdas given to its own constructor and cancel listener can dismiss
     * it.
     */
    private CommonDialog mConfirmDialog;

    /**
     * Passes only the current org id and uses plain startActivity, so the caller gets no result
     * back. Every other extra is absent from the intent that SelectRuleVO reads.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, SelectPersonNewActivity.class);
        intent.putExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        context.startActivity(intent);
    }

    /**
     * Launches for a result. returnUser is stored under the key "returnUser", and reqCode comes
     * back with the intent set by the finishWithResult methods.
     */
    public static void startActivity(Activity context, int bizType, long orgId, boolean back2User, int reqCode) {
        Intent intent = new Intent(context, SelectPersonNewActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("returnUser", back2User);
        context.startActivityForResult(intent, reqCode);
    }

    /**
     * Also sends pre-selected branches and users through IntentWrapper under "selectedBranchList1"
     * and "selectedList1", plus defaultType. All of these ride in the intent that SelectRuleVO is
     * built from.
     */
    public static void startActivity(Activity context, int bizType, long orgId, List<IBranchVo> selectedList,
                                     List<IUserVo> userVoList, int defaultType, boolean back2User, int reqCode) {
        Intent intent = new Intent(context, SelectPersonNewActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("orgId", orgId);
        IntentWrapper.putExtra(intent, "selectedBranchList1", selectedList);
        IntentWrapper.putExtra(intent, "selectedList1", userVoList);
        intent.putExtra("defaultType", defaultType);
        intent.putExtra("returnUser", back2User);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    public SelectPersonPresenter createPresenter() {
        return new SelectPersonPresenter();
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_select_people_new;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Finishes before any rule object or fragment exists when no user id is stored. The return
        // keeps the later setup from running in that case.
        if (TextUtils.isEmpty(AccountManager.getInstance().getUserId())) {
            finish();
            return;
        }

        // The rule object has to exist before enterFragment, because the fragment it creates and
        // updateBottomUI both read mSelectRuleVO.
        mSelectRuleVO = new SelectRuleVO(this, getIntent());
        initListener();
        enterFragment(mSelectRuleVO.getFirstFragmentVO());
    }

    private void initListener() {
        setOnClickListener(back, v -> onBackPressed());

        // Clears the box without firing the watcher and marks the current fragment as waiting for
        // a search, so updateTitleUI swaps the title for the input. The keyboard request is posted
        // 200 ms later, after focus and the visibility change have been applied.
        setOnClickListener(searchFi, v -> {
            setSearchTextWithoutWatcher("");
            mCurrentFragment.setWaitSearch(true);
            updateTitleUI();
            searchEt.requestFocus();
            searchEt.postDelayed(() -> showSoftKeyBoard(this, searchEt), 200);
        });

        searchEt.addTextChangedListener(searchTextWatcher);

        searchEt.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Only ACTION_UP counts, so the keyboard hides once per Enter and only when text is
            // present. Returning false lets the edit text handle the key as usual.
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP
                    && !searchEt.getText().toString().equals("")) {
                hideKeyBoard();
            }
            return false;
        });

        // Unlike setSearchTextWithoutWatcher, this setText fires the watcher. The watcher then
        // hides the delete icon and pushes an empty result through onSearchResult.
        setOnClickListener(deleteIv, v -> searchEt.setText(""));

        setOnClickListener(confirmBtn, v -> confirm());
    }

    /**
     * Detaching the watcher around setText stops text set by code from starting a search or
     * clearing results. The watcher is always re-added afterward, so typing still reaches it.
     */
    private void setSearchTextWithoutWatcher(String text) {
        searchEt.removeTextChangedListener(searchTextWatcher);
        searchEt.setText(text);
        searchEt.addTextChangedListener(searchTextWatcher);
    }

    /**
     * Only afterTextChanged does anything. It acts only while the current fragment is waiting for
     * a search or is itself a search result page; otherwise typed text is ignored.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (mCurrentFragment.waitSearch() || mCurrentFragment.isSearchFragment()) {
                SelectFragmentVO fragmentVO = mCurrentFragment.getSelectFragmentVO();
                // Non-empty text searches the fragment's own data. The last flag is true when the
                // fragment is not yet a search page, which lets the presenter answer with a new
                // page instead of refreshing this one.
                if (editable.length() > 0 && fragmentVO != null) {
                    getPresenter().search(editable.toString(), fragmentVO,
                            fragmentVO.getData(), !mCurrentFragment.isSearchFragment());
                    deleteIv.setVisibility(View.VISIBLE);
                } else {
                    deleteIv.setVisibility(View.GONE);
                    // Empty text goes through the same path as a presenter result with an empty
                    // query and a null list. The text check in onSearchResult passes because the
                    // box now reads "".
                    onSearchResult("", null, null, false);
                }
            }
        }
    };

    /**
     * Copies IUserVo items into a UserVo list through an array of UserVo. By Java array rules, an
     * element that is not a UserVo makes toArray throw ArrayStoreException.
     */
    private ArrayList<UserVo> transform(List<IUserVo> voList) {
        ArrayList<UserVo> list = new ArrayList<>();
        UserVo[] array = voList.toArray(new UserVo[0]);
        Collections.addAll(list, array);
        return list;
    }

    /**
     * 确认选择
     */
    private void confirm() {
        // Checks run in order: nothing selected gives a toast, then an over-max selection gives a
        // toast with the max count. Only after both pass does the selection leave the activity.
        if (mSelectRuleVO.getAllSetSize() <= 0) {
            showToast(getString(R.string.no_person_select));
            return;
        }

        if (mSelectRuleVO.isOverMax()) {
            ToastUtil.show(this, getString(R.string.exceed_max_select, mSelectRuleVO.getMaxCount()));
            return;
        }

        if (mSelectRuleVO.shouldBackUsers()) {
            // The presenter maps the selection to user objects and calls back with two lists. Both
            // are copied into new ArrayLists, and the type 20 branch of handleMultipleResult
            // depends on that when it casts to ArrayList.
            getPresenter().mapUserVo(mSelectRuleVO, (userSelectList, branchList) -> {
                handleMultipleResult(new ArrayList<>(userSelectList), new ArrayList<>(branchList));
            });
        } else {
            // The raw path returns UserVo and BranchVo objects as selected, without the presenter
            // mapping step.
            handleMultipleResult2Raw();
        }
    }

    /**
     * 原生选人的返回处理
     */
    private void handleMultipleResult2Raw() {
        // Builds full lists and lists without the must-select entries. For example, selected users
        // A, B and C with must-select B give all users A, B, C and returned users A, C. When
        // must-select is empty, both variables refer to the same list.
        List<UserVo> userList = SelectPersonUtils.transform2User(mSelectRuleVO.getUserSelectSet());
        List<UserVo> retUserList = userList;
        if(CollectionsUtil.isNotEmpty(mSelectRuleVO.getMustSelectSet())){
            // Raw HashSet copies keep the rule sets unchanged. removeAll drops elements by their
            // equals method, so user and branch objects can both be removed against the one
            // must-select set.
            HashSet retSet = new HashSet<>(mSelectRuleVO.getUserSelectSet());
            retSet.removeAll(mSelectRuleVO.getMustSelectSet());
            retUserList = SelectPersonUtils.transform2User(retSet);
        }

        List<BranchVo> branchList = SelectPersonUtils.transform2Branch(mSelectRuleVO.getBranchSelectSet());
        List<BranchVo> retBranchList = branchList;
        if(CollectionsUtil.isNotEmpty(mSelectRuleVO.getMustSelectSet())){
            HashSet retSet = new HashSet<>(mSelectRuleVO.getBranchSelectSet());
            retSet.removeAll(mSelectRuleVO.getMustSelectSet());
            retBranchList = SelectPersonUtils.transform2Branch(retSet);
        }

        finishWithResult2Raw(userList, retUserList, branchList, retBranchList);
    }

    /**
     * 原生选人的返回处理
     */
    private void handleSingleResult2Raw(SelectVO selectVO) {
        List<BranchVo> branchList = new ArrayList<>();
        List<UserVo> userList = new ArrayList<>();
        // A user wins over a branch. If the item carries neither, the method returns without
        // setting a result and the picker stays open.
        if (selectVO.getUserVO() != null) {
            userList.add(selectVO.getUserVO());
        } else {
            if (selectVO.getData(BranchVo.class) != null) {
                branchList.add(selectVO.getData(BranchVo.class));
            } else {
                return;
            }
        }
        // The "all" lists equal the returned lists because the single-choice path has no
        // must-select filtering.
        finishWithResult2Raw(userList, userList, branchList, branchList);
    }

    private void handleMultipleResult(List<IUserVo> userSelectList, List<IUserVo> branchList) {
        // Dispatches on biz type after confirm. Types 11, 4, 3 and the default hand on the second
        // list from mapUserVo. Types 1, 10 and 20 use the first list, and types 2, 8 and 23
        // receive both.
        int type = mSelectRuleVO.getBizType();
        if (type == 11) {
            forward(branchList);
        } else if (type == 4) {
            addFrequent(branchList);
        } else if (type == 3) {
            addMember(branchList);
        } else if (type == 1) {
            finishWithResult(userSelectList);
        } else if (type == 2 || type == 8 || type == 23) {
            createGroup(userSelectList, branchList);
        } else if (type == 10) {
            // Builds a remind from the "subject" extra, falling back to the no-subject string when
            // it is empty. It sets source 1, adds the selected users as members, opens the create
            // screen and finishes without setting a result.
            TeamRemindVo teamRemindVo = new TeamRemindVo();
            String content = getIntent().getStringExtra("subject");
            teamRemindVo.setContent(TextUtils.isEmpty(content) ? getString(R.string.mail_no_subject) : content);
            teamRemindVo.setFromSource(1);
            teamRemindVo.setMembersFromUserVo(userSelectList);
            CreateOrEditNewRemindActivity.startCreateActivity(this, teamRemindVo);
            finish();
        } else if (type == 20) {
            // This cast holds because confirm always passes a fresh ArrayList copy.
            addUser((ArrayList<IUserVo>) userSelectList);
        } else {
            finishWithResult(branchList);
        }
    }

    private void handleSingleResult(IUserVo userVo) {
        // Single-choice dispatch. Types 12 to 16 open a confirmation or input dialog first. Type
        // 17 does nothing, so the picker stays open. Type 22 opens a chat without finishing.
        // Unlisted types return the user at once.
        int type = mSelectRuleVO.getBizType();
        if (type == 12) {
            shareToUban(userVo);
        } else if (type == 13) {
            showApplyDialog(userVo);
        } else if (type == 14) {
            showSetDialog(userVo, 0);
        } else if (type == 15) {
            showSetDialog(userVo, 2);
        } else if (type == 16) {
            remindRoomAdminDialog(userVo);
        } else if (type == 17) {
            // 该类型不做处理
        } else if (type == 21) {
            DialogUtils.showSimpleDialog(this, "将" + userVo.getName() + "的个人名片发送到本聊天？", () -> {
                finishWithResult(userVo);
            });
        } else if (type == 22) {
            ChatDetailActivity.startActivityForBida(this, userVo.getUid(), userVo.getName());
        } else if (type == 23){
            // Reuses an existing secure group keyed by the user's uid. If none exists, it creates
            // one with conversation type 3 whose list holds only that user.
            GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getSecurityGroup(userVo.getUid());
            if (groupVo != null) {
                ChatDetailActivity.startActivity(this, String.valueOf(groupVo.cid), 2);
                finish();
            } else {
                List<IUserVo> infoList = new ArrayList<>();
                infoList.add(userVo);
                createSecurityGroup(infoList, userVo.getName(), 3);
            }
        } else {
            finishWithResult(userVo);
        }
    }

    @Override
    public void onBackPressed() {
        // Back works in three levels: first leave search-input mode, then pop one fragment, then
        // at the root ask before finishing. For example, root, then a department, then the search
        // input takes two presses to reach the root and a third to show the cancel dialog.
        if (mCurrentFragment.waitSearch()) {
            mCurrentFragment.setWaitSearch(false);
            setSearchTextWithoutWatcher("");
            updateTitleUI();
        } else {
            if (fragmentStack.size() > 1) {
                popFragment();
            } else {
                ShowDialogUtil.showDialog(this, getString(R.string.cancel_select_hint), this::finish);
            }
        }
    }

    /////////////////////////////////////////////////////// Fragment相关 ///////////////////////////////////////////////////////

    private void enterFragment(SelectFragmentVO selectFragmentVO) {
        SelectBaseFragment selectFragment;
        // The fragment type picks the class. Types 2 and 6 to 12 use the common list, 3 uses
        // SelectMyGroupFragment and all others use the main fragment. Type 12 is the one
        // onSearchResult creates for search pages.
        switch (selectFragmentVO.getFragmentType()) {
            case 2:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                selectFragment = SelectCommonFragment.newInstance(
                        selectFragmentVO, mSelectRuleVO, this);
                break;
            case 3:
                selectFragment = SelectMyGroupFragment.newInstance(
                        selectFragmentVO, mSelectRuleVO, this);
                break;
            default:
                selectFragment = SelectMainFragment.newInstance(
                        selectFragmentVO, mSelectRuleVO, this);
        }
        pushFragment(selectFragment);
    }

    /**
     * 新建Fragment
     */
    private void pushFragment(SelectBaseFragment release) {
        // Replace keeps just one fragment attached, while the stack keeps the instances, so a
        // later pop re-attaches the same object. commitAllowingStateLoss lets the swap run even
        // after state was saved, at the risk of losing it on restore.
        fragmentStack.push(release);
        mCurrentFragment = release;
        getSupportFragmentManager().beginTransaction()
                .replace(com.belrebex.uban.R.id.select_content_layout, release)
                .commitAllowingStateLoss();
        updateTitleUI();
        updateBottomUI();
    }

    private void popFragment() {
        // Must only run with more than one entry, which onBackPressed checks. Popping the last
        // entry would leave peek on an empty Stack, and that throws EmptyStackException.
        fragmentStack.pop();
        mCurrentFragment = fragmentStack.peek();
        getSupportFragmentManager().beginTransaction()
                .replace(com.belrebex.uban.R.id.select_content_layout, mCurrentFragment)
                .commitAllowingStateLoss();
        updateTitleUI();
        updateBottomUI();
    }

    private void updateTitleUI() {
        // Three header modes. A search page shows the input holding its query, a fragment waiting
        // for a search shows an empty input, and any other fragment shows its title plus a search
        // icon only if supportSearch is true.
        String title = mCurrentFragment.getTitle();
        if (mCurrentFragment.isSearchFragment()) {
            titleTv.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchFi.setVisibility(View.GONE);

            // Rewrites only when the text differs, so the caret is not moved while the user types
            // on a search page. The caret goes to the end of the restored query, and that is
            // skipped for an empty title.
            if (!searchEt.getText().toString().equals(title)) {
                setSearchTextWithoutWatcher(title);
                if (!TextUtils.isEmpty(title)) {
                    searchEt.setSelection(title.length());
                }
            }
        } else if (mCurrentFragment.waitSearch()) {
            // 只显示输入框，不显示title，不显示搜索icon
            titleTv.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchFi.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            if (mCurrentFragment.supportSearch()) {
                searchFi.setVisibility(View.VISIBLE);
            } else {
                searchFi.setVisibility(View.GONE);
            }
            titleTv.setText(title);
            // Leaving search mode for a plain title also closes the keyboard, so back from search
            // input does not leave it open.
            hideKeyBoard();
        }
    }

    /**
     * 更新底部UI
     */
    private void updateBottomUI() {
        // The bottom bar shows only in multiple-choice mode and never on fragment type 11. With
        // all four set sizes at zero, confirm is disabled and the prompt text is shown.
        if (mSelectRuleVO.isMultipleChoice()
                && mCurrentFragment.getFragmentType() != 11) {
            selectBottomLayout.setVisibility(View.VISIBLE);

            if (mSelectRuleVO.getUserSetSize() <= 0
                    && mSelectRuleVO.getBranchSetSize() <= 0
                    && mSelectRuleVO.getGroupSetSize() <= 0
                    && mSelectRuleVO.getTagSetSize() <= 0) {
                chooseTv.setText("请选择");
                confirmBtn.setText(getString(R.string.confirm));
                confirmBtn.setEnabled(false);
            } else {
                // Joins the non-zero counts with commas. For example, 3 users, 0 branches, 2
                // groups and 1 tag give select_detail followed by "3人,2个群,1个组". The flag records
                // that an earlier part was written. The tag part does not set it because nothing
                // follows.
                StringBuilder builder = new StringBuilder();
                builder.append(getString(R.string.select_detail));
                boolean first = false;
                if (mSelectRuleVO.getUserSetSize() > 0) {
                    first = true;
                    builder.append(mSelectRuleVO.getUserSetSize());
                    builder.append("人");
                }
                if (mSelectRuleVO.getBranchSetSize() > 0) {
                    if (first) {
                        builder.append(",");
                    }
                    first = true;
                    builder.append(mSelectRuleVO.getBranchSetSize());
                    builder.append("个内设机构");
                }
                if (mSelectRuleVO.getGroupSetSize() > 0) {
                    if (first) {
                        builder.append(",");
                    }
                    first = true;
                    builder.append(mSelectRuleVO.getGroupSetSize());
                    builder.append("个群");
                }
                if (mSelectRuleVO.getTagSetSize() > 0) {
                    if (first) {
                        builder.append(",");
                    }
                    builder.append(mSelectRuleVO.getTagSetSize());
                    builder.append("个组");
                }
                chooseTv.setText(builder);
                confirmBtn.setText(getString(R.string.confirm));
                confirmBtn.setEnabled(true);
            }
        } else {
            selectBottomLayout.setVisibility(View.GONE);
        }
    }

    private void handleSelect(List<SelectVO> list, boolean isSelect) {

        // Callbacks may carry null or empty lists. These are dropped before either the single or
        // the multiple path runs.
        if (CollectionsUtil.isEmpty(list)) {
            return;
        }

        // 单选处理
        if (!mSelectRuleVO.isMultipleChoice()) {
            // Single choice acts on the first element only and ignores isSelect. In user mode an
            // item without a user object is dropped and the picker stays open.
            if (mSelectRuleVO.shouldBackUsers()) {
                UserVo userVo = list.get(0).getUserVO();
                if (userVo != null) {
                    handleSingleResult(userVo);
                }
            } else {
                handleSingleResult2Raw(list.get(0));
            }
            return;
        }

        // 多选处理
        mSelectRuleVO.handleSelect(list, isSelect);
        fragmentStack.peek().refreshUI();
        updateBottomUI();

        // 预加载选中数据
        if (isSelect) {
            getPresenter().preload(list);
        }
    }

    /**
     * 处理Fragment回调
     */
    @Override
    public void onCallback(SelectCallbackVo selectCallbackVo) {
        // Action codes: 1 and 2 select one item or a list, 3 and 4 deselect one item or a list, 5
        // drills into a new fragment and 6 searches the current query again in a new page scoped
        // to the given item.
        switch (selectCallbackVo.getActionCode()) {
            case 1:
                List<SelectVO> selectList = new ArrayList<>();
                selectList.add(selectCallbackVo.getSelectVO());
                handleSelect(selectList, true);
                break;
            case 2:
                handleSelect(selectCallbackVo.getSelectVOList(), true);
                break;
            case 3:
                List<SelectVO> removeList = new ArrayList<>();
                removeList.add(selectCallbackVo.getSelectVO());
                handleSelect(removeList, false);
                break;
            case 4:
                handleSelect(selectCallbackVo.getSelectVOList(), false);
                break;
            case 5:
                SelectFragmentVO selectFragmentVO = selectCallbackVo.getSelectFragmentVO();
                if (selectFragmentVO != null) {
                    // Stops any pending search before pushing. onSearchResult writes to whatever
                    // fragment is current, so a late result would otherwise land on the newly
                    // entered one.
                    mPresenter.stopSearch();
                    enterFragment(selectFragmentVO);
                }
                break;
            case 6:
                getPresenter().search(mCurrentFragment.getTitle(), mCurrentFragment.getSelectFragmentVO(), selectCallbackVo.getSelectVO(), true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSearchResult(String text, SelectVO fragmentData, List<SelectVO> result, boolean newPage) {
        // A new page clears waiting on the fragment being left, then pushes a type 12 fragment
        // holding the query, its scope data and the results.
        if (newPage) {
            mCurrentFragment.setWaitSearch(false);
            enterFragment(new SelectFragmentVO(12, text, fragmentData, result));
        } else {
            // Results apply only if the box still shows their query. For example, typing "li" then
            // "lin" discards a late result for "li", because the box now reads "lin".
            if (searchEt.getText().toString().equals(text)) {
                mCurrentFragment.getSelectFragmentVO().setList(result);
                mCurrentFragment.getSelectFragmentVO().setTitle(text);
                mCurrentFragment.refreshData();
            }
        }
    }

    /////////////////////////////////////////////////////// 回调获取结果相关 ///////////////////////////////////////////////////////

    private void finishWithResult(IUserVo model) {
        // Wraps one user into a list so single and multiple results share the same intent keys.
        ArrayList<IUserVo> list = new ArrayList<>();
        list.add(model);
        finishWithResult(list);
    }

    private void finishWithResult(List<IUserVo> list) {
        // A null or empty list still returns RESULT_OK, but with no data intent.
        if (CollectionsUtil.isEmpty(list)) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }

        // Each element is cast to UserVo for "userList", while "ret_data" carries the original
        // list, so callers can read either key.
        ArrayList<UserVo> userList = new ArrayList<>(list.size());
        for (IUserVo userVo : list) {
            userList.add((UserVo) userVo);
        }
        Intent intent = new Intent();
        IntentWrapper.putExtra(intent, "userList", userList);
        IntentWrapper.putExtra(intent, "ret_data", list);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void finishWithResult2Raw(List<UserVo> allUsers, List<UserVo> retUsers,
                                      List<BranchVo> allBranches, List<BranchVo> retBranches) {
        Intent retIntent = new Intent();

        // Biz type 1 gets the full lists, including must-select entries. Every other type gets the
        // lists with must-select entries removed. Users and branches are each written under two
        // keys.
        if (mSelectRuleVO.getBizType() != 1){
            IntentWrapper.putExtra(retIntent, "userList", retUsers);
            IntentWrapper.putExtra(retIntent, "branchList", retBranches);
            IntentWrapper.putExtra(retIntent, "ret_data", retUsers);
            IntentWrapper.putExtra(retIntent, "retBranchList", retBranches);
        } else {
            IntentWrapper.putExtra(retIntent, "userList", allUsers);
            IntentWrapper.putExtra(retIntent, "branchList", allBranches);
            IntentWrapper.putExtra(retIntent, "ret_data", allUsers);
            IntentWrapper.putExtra(retIntent, "retBranchList", allBranches);
        }

        setResult(RESULT_OK, retIntent);
        finish();
    }

    /////////////////////////////////////////////////////// 选人处理相关 ///////////////////////////////////////////////////////

    private void forward(List<IUserVo> list) {
        // Picks the target. A single person who is the current user gets nothing. One other
        // person, or two people where one is the current user, get a single chat (type 1) with the
        // other person. Three or more people, or two without the current user, get a new
        // conversation.
        if (list == null || list.size() == 0) {
            return;
        }

        if (list.size() == 1) {
            IUserVo userInfo = list.get(0);
            if (userInfo.getUserId() == Long.valueOf(AccountManager.getInstance().getUserId())) {
                return;
            }

            forward(userInfo.getUid(), 1, userInfo.getName());
            return;
        }

        if (list.size() == 2) {
            // 如果两个人中有自己，转发到和对方的单聊
            IUserVo onePeople = list.get(0);
            IUserVo twoPeople = list.get(1);
            if (onePeople.getUserId() == Long.valueOf(AccountManager.getInstance().getUserId())) {
                forward(twoPeople.getUid(), 1, twoPeople.getName());
                return;
            } else if (twoPeople.getUserId() == Long.valueOf(AccountManager.getInstance().getUserId())) {
                forward(onePeople.getUid(), 1, onePeople.getName());
                return;
            }
        }

        // The new conversation is named from the default-group string and the current user's name.
        // Its cid from the callback is then forwarded as a group (type 2). The progress dialog
        // covers only the creation call.
        final String name = getString(R.string.default_group, AccountManager.getInstance().getName());

        showProgressDialog();
        ServiceManager.getInstance().getConversationManager().createConversation(list, name, 0, 0, new DefaultCallback<String>(this) {
            @Override
            public void onDataSuccess(String cid) {
                hideProgressDialog();
                forward(cid, 2, name);
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                super.onException(errorCode, errorMsg);
                hideProgressDialog();
            }
        });
    }

    private void forward(final String cid, final int conversationType, final String name) {
        // Reads a single message or a message list from the intent. A single message takes
        // priority over the list when both are present.
        final ForwardMessageVo message = getIntent().getParcelableExtra("message");
        final ArrayList<ForwardMessageVo> messageList = (ArrayList<ForwardMessageVo>) IntentWrapper.getExtra(getIntent(), "messageList");
        boolean fromOutside = getIntent().getBooleanExtra("fromOutside", false);
        // The outside-share dialog is used only for a message that came from outside and has type
        // 10. Every other case, including list forwarding, uses ForwardDialog.
        if (message == null || !fromOutside || message.getType() != 10) {
            ForwardDialog forwardDialog = new ForwardDialog(this, () -> {
                // Uses the cached conversation if there is one. Otherwise it builds a local object
                // from cid, name and type so the message can still be sent to a conversation that
                // was just created.
                ConversationImpl conversation = (ConversationImpl) ServiceManager.getInstance().getConversationManager()
                        .getConversation(cid);
                if (conversation == null) {
                    conversation = new ConversationImpl();
                    conversation.setCid(cid);
                    conversation.setName(name);
                    conversation.setConversationType(conversationType);
                }

                if (message != null) {
                    conversation.forwardMessage(message, false, false);
                } else if (CollectionsUtil.isNotEmpty(messageList)) {
                    conversation.forwardMessage(messageList);
                }
                ToastUtil.show(SelectPersonNewActivity.this, getString(R.string.send_success));
                setResult(RESULT_OK);
                finish();
            });
            // A group cid is parsed with Long.valueOf, so this path needs a numeric cid, while a
            // single chat keeps it as a string.
            if (conversationType == 1) {
                forwardDialog.setSinge(cid, name);
            } else if (conversationType == 2) {
                forwardDialog.setGroup(Long.valueOf(cid), name);
            }

            if (!forwardDialog.isShowing()) forwardDialog.show();
        } else {
            OutShareDialog dialog = new OutShareDialog(this, content -> {
                ConversationImpl conversation = (ConversationImpl) ServiceManager.getInstance().getConversationManager()
                        .getConversation(cid);
                if (conversation == null) {
                    conversation = new ConversationImpl();
                    conversation.setCid(cid);
                    conversation.setName(name);
                    conversation.setConversationType(conversationType);
                }

                // The forwarded message goes first, then any non-empty text typed in the dialog
                // follows as a separate text message.
                conversation.forwardMessage(message, false, false);
                if (!TextUtils.isEmpty(content)) {
                    conversation.sendTxtMsg(content, false, null, null, false, false);
                }

                // Both choices finish with RESULT_OK. Stay also opens MainActivity first.
                new ShareSuccessDialog(SelectPersonNewActivity.this, new ShareSuccessDialog.OnSuccessListener() {
                    @Override
                    public void onStay() {
                        MainActivity.startActivity(SelectPersonNewActivity.this);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onBack() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, message.getAssistant().getFrom()).show();
            }, message);
            if (!dialog.isShowing()) dialog.show();
        }
    }

    private void createGroup(List<IUserVo> userList, List<IUserVo> list) {
        // With one user, biz 8 opens a mail-sharing single chat and biz 2 opens or creates that
        // user's secure group (type 1). With more users, biz 8 hands off to CreateGroupActivity
        // and biz 2 creates a secure group with the default name. Other biz types reach no branch
        // here.
        if (userList.size() == 1) {
            final String cid = userList.get(0).getUid();
            final String name = userList.get(0).getName();

            if (mSelectRuleVO.getBizType() == 8) {
                //同事单聊
                ChatDetailActivity.startMailActivity(this, cid, name
                        , 1, (MailShareVO) getIntent().getParcelableExtra("mail"));
                finish();
            } else if (mSelectRuleVO.getBizType() == 2) {
                //同事密聊
                GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getSecurityGroup(cid);
                if (groupVo != null) {
                    ChatDetailActivity.startActivity(this, String.valueOf(groupVo.cid), 2);
                    finish();
                } else {
                    createSecurityGroup(userList, name, 1);
                }
            }
            return;
        } else if (mSelectRuleVO.getBizType() == 8) {
                //同事群聊
                createGroup(userList, getString(R.string.default_group, AccountManager.getInstance().getName()));
            return;
        } else if (mSelectRuleVO.getBizType() == 2) {
                //同事密聊
            createSecurityGroup(userList, getString(R.string.default_group, AccountManager.getInstance().getName()), 1);

            return;
        }
    }

    private void createGroup(List<IUserVo> list, String name) {
        // Passes UserVo copies, the chosen name and the "mail" extra to CreateGroupActivity, then
        // finishes without setting a result.
        CreateGroupActivity.startActivity(this, transform(list), name, (MailShareVO) getIntent().getParcelableExtra("mail"));
        finish();
    }

    /**
     * 创建密聊
     */
    private void createSecurityGroup(final List<IUserVo> list, String name, final int type) {
        // The name is checked before trim, so the check sees the untrimmed text. An invalid name
        // shows a toast and no request is made.
        if (CommonUtils.isNameCanCreateGroup(name)) {
            showProgressDialog();
            name = name.trim();
            ServiceManager.getInstance().getConversationManager().createConversation(list, name, type, 0, new DefaultCallback<String>(this) {
                @Override
                public void onDataSuccess(String cid) {
                    hideProgressDialog();
                    // On success the chat opens with type 2 and the picker finishes. On any error
                    // it stays open.
                    ChatDetailActivity.startActivity(SelectPersonNewActivity.this, cid, 2);
                    finish();
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    hideProgressDialog();
                    // For error 631 the dialog's confirm picks the last member whose uid differs
                    // from the current user id. It then opens a single chat with them, prefilled
                    // with a message built around Constants.DOWNLOAD_URL. Other codes go to the
                    // default handler.
                    if (errorCode == 631) {
                        DialogUtils.showSimpleDialog(SelectPersonNewActivity.this, getString(R.string.schedule_remind), getString(R.string.version_old),
                                getString(R.string.confirm), () -> {
                                    IUserVo friend = null;
                                    for (IUserVo p : list) {
                                        if (!p.getUid().equals(AccountManager.getInstance().getUserId())) {
                                            friend = p;
                                        }
                                    }
                                    if (friend != null && !TextUtils.isEmpty(friend.getUid())) {
                                        ChatDetailActivity.startActivity(mContext, friend.getUid(), friend.getName(), 1, getString(R.string.version_old_remind, Constants.DOWNLOAD_URL));
                                    }
                                });
                    } else {
                        super.onException(errorCode, errorMsg);
                    }
                }
            });
        } else {
            ToastUtil.show(this, getString(R.string.name_error));
        }
    }

    private void addMember(List<IUserVo> userList) {
        if (userList.size() == 0) {
            return;
        }
        // The "cid" extra is parsed as a long for the add call.
        String cid = getIntent().getStringExtra("cid");
        if (userList != null && userList.size() != 0) {
            showProgressDialog();
            ServiceManager.getInstance().getConversationManager().addMember(Long.valueOf(cid), userList, new DefaultCallback<Void>(this) {
                @Override
                public void onDataSuccess(Void aVoid) {
                    hideProgressDialog();
                    finish();
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    hideProgressDialog();
                    // Codes 629 and 630 end like a success, showing a toast and finishing, while
                    // other codes go to the default handler and keep the picker open.
                    if (errorCode == 629 || errorCode == 630) {
                        ToastUtil.show(SelectPersonNewActivity.this, getString(R.string.group_join_apply_msg));
                        finish();
                    } else {
                        super.onException(errorCode, errorMsg);
                    }
                }
            });
        } else {
            ToastUtil.show(SelectPersonNewActivity.this, getString(R.string.no_person_select));
        }
    }

    private void addFrequent(List<IUserVo> userList) {
        if (userList.size() == 0) {
            return;
        }
        showProgressDialog();
        // TransformUtils schedules the Completable. Adding it to mCompositeSubscription ties the
        // request to this activity. Only onComplete finishes, and errors are mapped to a toast.
        mCompositeSubscription.add(ServiceManager.getInstance().getFrequentContactsManager().addFrequentContacts(userList)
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
                        ErrorCodeUtil.handleFrequentCode(e, (code, message) -> toast(message));
                    }
                }));
    }

    public void addUser(ArrayList<IUserVo> userList) {
        if (CollectionsUtil.isEmpty(userList)) {
            return;
        }
        // The target org and department come from extras, and both ids fall back to 0 when
        // missing. Each selected user becomes a ClientUser carrying name, phones, codes, email and
        // those target fields.
        long orgId = getIntent().getLongExtra("addToOrgId", 0);
        long deptId = getIntent().getLongExtra("addToDeptId", 0);
        String deptName = getIntent().getStringExtra("addToDeptName");
        ArrayList<ClientUser> params = new ArrayList<>();
        for (IUserVo vo : userList) {
            ClientUser clientUser = new ClientUser();
            clientUser.setUserName(vo.getName());
            clientUser.setMobile(vo.getMobile());
            clientUser.setVirtualCellPhone(vo.getVirtualCellPhone());
            clientUser.setVirtualCode(vo.getVirtualCode());
            clientUser.setEmail(vo.getEmail());
            clientUser.setWorkPhone(vo.getWorkPhone());
            clientUser.setShortNum(vo.getShortNum());
            clientUser.setTitle(clientUser.getTitle());
            clientUser.setOrgId(orgId);
            clientUser.setDeptId(deptId);
            clientUser.setDeptName(deptName);
            params.add(clientUser);
        }
        showLoading();
        // The request runs on the IO scheduler and its result arrives on the main thread.
        mCompositeSubscription.add(new AdminManager().addUser(params, true).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(pair -> {
                    hideLoading();
                    if (null != pair) {
                        // A non-empty first value in the returned pair opens a blocking message
                        // dialog, and that dialog finishes the activity when dismissed. Otherwise
                        // an EventOnUpdateDeptment is posted on EventBus so listeners can reload
                        // the department, a success toast is shown and the activity finishes.
                        if (!TextUtils.isEmpty(pair.first)) {
                            showDialog(pair.first);
                            return;
                        }
                    }
                    EventBus.getDefault().post(new EventOnUpdateDeptment());
                    hideLoading();
                    toast(com.belrebex.uban.R.string.admin_add_user_success);
                    finish();
                }, throwable -> {
                    hideLoading();
                    ErrorCodeUtil.handleAdminError(throwable, (code, message) -> {
                        toast(message);
                    });
                }));
    }

    public void showDialog(String errorMsg) {
        // Both confirm and cancel dismiss the dialog and finish, so any acknowledgement closes the
        // picker.
        mConfirmDialog = new CommonDialog(this, () -> {
            mConfirmDialog.dismiss();
            finish();
        });

        mConfirmDialog.setCancelListener(() -> {
            mConfirmDialog.dismiss();
            finish();
        });

        mConfirmDialog.setNoCancel();
        mConfirmDialog.setConfirmText(getString(R.string.i_know));
        mConfirmDialog.setTitle("", errorMsg);

        mConfirmDialog.show();
    }


    /////////////////////////////////////////////////////// 外部分享选人相关 ///////////////////////////////////////////////////////

    //分享给办累
    private void shareToUban(IUserVo userVo) {
        // Confirming returns the chosen user through finishWithResult; dismissing leaves the
        // picker open for another choice.
        CommonDialog dialog = new CommonDialog(this, () -> {
            finishWithResult(userVo);
        });
        dialog.setTitle(getString(R.string.share_uban_text));
        dialog.show();
    }

    private void showApplyDialog(IUserVo userVo) {
        LinearLayout inputServer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_edittext_layout, null);
        EditText editText = inputServer.findViewById(R.id.editText);

        // An empty reason only shows a toast. A non-empty one sends the recommendation with the
        // uid as a string and logs the confirm click event.
        CommonDialog dialog = new CommonDialog(this, () -> {
            String reason = editText.getText().toString();
            if (!TextUtils.isEmpty(reason)) {
                recommendAdmin(userVo.getOrgId(), "" + userVo.getUid(), reason);
                DataClick.onEvent(EventConstant.contacts_ra_recommendreason_confirm_click);
            } else {
                ToastUtil.show(SelectPersonNewActivity.this, getString(R.string.recommend_admin_empty_tip));
            }
        });
        dialog.setCancelListener(() -> DataClick.onEvent(EventConstant.contacts_ra_recommendreason_cancel_click));
        dialog.setDismissDisable(true);
        dialog.setTitle(getString(R.string.recommend_admin_title, userVo.getName()), getString(R.string.recommend_admin_tip, userVo.getName()));
        editText.setHint(R.string.recommend_admin_hint);
        dialog.setView(inputServer);
        dialog.show();
    }

    private void recommendAdmin(long orgId, String adminUid, String reason) {
        mCompositeSubscription.add(ServiceManager.getInstance().getContactManager().recommendAdmin(adminUid, orgId, reason)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // On success it stores the current time under "recommend_admin_" plus the
                        // org id, for example "recommend_admin_42" for org 42, then finishes with
                        // RESULT_OK.
                        SharePrefsManager.getInstance().putLong("recommend_admin_" + orgId, System.currentTimeMillis());
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is cast to Exception for ErrorMessageFactory, and the
                        // picker stays open after the toast.
                        ToastUtil.show(SelectPersonNewActivity.this, ErrorMessageFactory.create(SelectPersonNewActivity.this, (Exception) e));
                    }
                })
        );
    }

    private void showSetDialog(IUserVo userVo, final int role) {
        // The role comes from handleSingleResult: 0 for biz type 14 and 2 for biz type 15. Each
        // role gets its own success toast.
        CommonDialog dialog = new CommonDialog(this, () -> {
            showProgressDialog();
            mCompositeSubscription.add(ServiceManager.getInstance().getContactManager().addOrgAdmin(userVo.getOrgId(), userVo.getUid(), userVo.getMobile(), userVo.getName(), role, true)
                    .compose(TransformUtils.completablesSchedule())
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            hideProgressDialog();
                            if (role == 0) {
                                ToastUtil.show(SelectPersonNewActivity.this, R.string.set_admin_success);
                            } else if (role == 2) {
                                ToastUtil.show(SelectPersonNewActivity.this, R.string.set_boss_success);
                            }
                            // After success the stored org admin info is reloaded from the network
                            // before the picker finishes with RESULT_OK.
                            ServiceManager.getInstance().getContactManager().storeOrgAdminInfoFormNet();
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            ToastUtil.show(SelectPersonNewActivity.this, ErrorMessageFactory.create(SelectPersonNewActivity.this, (Exception) e));
                        }
                    }));
        });
        dialog.setTitle(getString(R.string.set_admin_title));
        dialog.show();
    }

    private void remindRoomAdminDialog(IUserVo userVo) {
        // Builds a custom dialog view showing the chosen user's avatar and name above the reminder
        // description.
        LinearLayout inputServer = (LinearLayout) LayoutInflater.from(this).inflate(com.belrebex.uban.R.layout.dialog_meeting_room_remind, null);
        TextView description = inputServer.findViewById(com.belrebex.uban.R.id.description_tv);
        description.setText(getString(com.belrebex.uban.R.string.remind_dialog_description));
        AvatarImageView avatarView = inputServer.findViewById(R.id.avatar);
        TextView nameTv = inputServer.findViewById(R.id.name);
        avatarView.setVisibility(View.VISIBLE);
        nameTv.setVisibility(View.VISIBLE);
        avatarView.setAvatar(userVo.getName(), String.valueOf(userVo.getUid()));
        nameTv.setText(userVo.getName());
        CommonDialog dialog = new CommonDialog(this, () -> {
            // The notice uses the current org id from AccountManager, not the org id of the chosen
            // user.
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            // This request has no scheduler and is added to the composite, so it is disposed
            // when the activity is destroyed.
            mCompositeSubscription.add(ServiceManager.getInstance().getRoomManager().noticeAdmin(orgId, String.valueOf(userVo.getUid())).subscribeWith(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    toast(com.belrebex.uban.R.string.remind_dialog_send);
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are mapped by ErrorCodeUtil.handleRoom to a toast message, and the
                    // picker stays open so another person can be chosen.
                    ErrorCodeUtil.handleRoom(e, (code, message) -> {
                        toast(message);
                    });
                }
            }));
        });
        dialog.setTitle(getString(com.belrebex.uban.R.string.remind_dialog_title), "");
        dialog.setView(inputServer);
        dialog.show();
    }

}
