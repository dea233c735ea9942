/*
 * Shows one user's detail card within one of the organizations they belong to, with a horizontal
 * org picker at the top. Arguments from getNewInstance are read in onCreate. onCreateView then
 * builds the org id lists and calls selectOrg, which picks the org, clears rootView, adds the org
 * header and asks UserInfoPresenter for the user's details. The presenter answers through
 * showUserInfo or showUserInfoError; showUserInfo appends the detail rows, the watermark and the
 * work-circle preview under the header. Tapping another org in the header calls onItemOnClick,
 * which runs the same cycle again, and later steps read the fields set during it (orgId,
 * selectOrg, isVisible, isSameOrg, currentUserName).
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.IpReplaceUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewChild;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewDelegate;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.protocol.baascontactext.DeptBaseInfo;
import com.belrebex.protocol.baascontactext.UserDetailDTO;
import com.belrebex.protocol.baascontactext.VisualOrgList;
import com.belrebex.qoffice.biz.circle.WorkCircleActivity;
import com.belrebex.qoffice.biz.circle.data.CircleManagerImp;
import com.belrebex.qoffice.biz.circle.model.FeedBaseVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.persondetail.adapter.OrgAdapter;
import com.belrebex.qoffice.biz.persondetail.adapter.vh.OrgItemViewHolder;
import com.belrebex.qoffice.biz.persondetail.model.PersonOrgInfo;
import com.belrebex.qoffice.biz.persondetail.presenter.UserInfoPresenter;
import com.belrebex.qoffice.biz.persondetail.presenter.UserInfoView;
import com.belrebex.qoffice.biz.persondetail.utils.DialogUtils;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.qoffice.biz.virtualorg.VirtualOrgListActivity;
import com.belrebex.qoffice.biz.workline.WorkLineListActivity;
import com.belrebex.qoffice.biz.worksystem.WorkSystemListActivity;
import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Through UserInfoView it receives the presenter's results, through OrgItemViewHolder.ItemOnClick
 * it receives header org taps, and through ScrollingViewChild it answers scroll queries from the
 * enclosing container.
 */
public class NewSinFragment extends BasePersonDetailFragment
        implements ScrollingViewChild, AppBaseActivity.OnActivityResultListener, UserInfoView,
        OrgItemViewHolder.ItemOnClick {

    private static final String TAG = "NewSinFragment";
    /**
     * Every header, row, divider and work-circle block is appended to this container, and
     * selectOrg empties it before each rebuild; it is package-private so
     * NewSinFragment_ViewBinding can assign it.
     */
    @BindView(R.id.root_view)
    LinearLayout rootView;
    /**
     * Receives the watermark for the selected orgId at the end of buildView.
     */
    @BindView(R.id.water)
    ChatBgView water;
    /**
     * Replaced by a new adapter each time selectOrg rebuilds the header.
     */
    private OrgAdapter mOrgAdapter;
    /**
     * Created and attached in initData, detached in onDestroyView.
     */
    private UserInfoPresenter mUserInfoPresenter;
    /**
     * Kept from onCreateView because rows are inflated later, after the presenter answers.
     */
    private LayoutInflater mInflater;
    //用户所属有的组织
    private ArrayList<PersonOrgInfo> personOrgInfos = new ArrayList<>();
    //当前选择的组织
    private long orgId;
    private PersonOrgInfo personOrgInfo;
    /**
     * The same org ids in two forms: orgIds feeds the virtual-org lookup in createWorkInfo,
     * strOrgIds is passed to VirtualOrgListActivity; both stay null when no orgs were passed in.
     */
    private ArrayList<Long> orgIds;
    private ArrayList<String> strOrgIds;
    /**
     * Position of the selected org in personOrgInfos, used to scroll the header to it.
     */
    private int selectOrg;
    /**
     * The shown person's id, parsed from the "uid" argument; the logged-in user's id is read
     * separately in requestData.
     */
    private long uid;
    /**
     * When true, the work circle is not shown and taps are not counted as frequent contacts.
     */
    private boolean isShare;
    /**
     * Taken from the response; it gates the phone, mail, title, work-info and work-circle rows and
     * is passed to the activity as card visibility.
     */
    private boolean isVisible;
    /**
     * True when the selected org equals the account's current org; the work circle needs it.
     */
    private boolean isSameOrg;
    /**
     * Empty until a response arrives; the call dialog and frequent-contact count use it.
     */
    private String currentUserName = "";

    /**
     * uid is passed as a string and parsed back with Long.parseLong in initArguments, so it must
     * be a decimal long, or a NumberFormatException is thrown in onCreate.
     */
    public static NewSinFragment getNewInstance(ArrayList<PersonOrgInfo> personOrgInfos,
            boolean isShare, long orgId, String uid) {
        NewSinFragment newSinFragment = new NewSinFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personOrgInfos", personOrgInfos);
        bundle.putBoolean("isShare", isShare);
        bundle.putLong("orgId", orgId);
        bundle.putString("uid", uid);
        newSinFragment.setArguments(bundle);
        return newSinFragment;
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_new_sin;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here sets the fields before onCreateView runs init, which reads
        // them.
        initArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base call because selectOrg immediately uses rootView and mInflater.
        init(inflater);
        return view;
    }

    /**
     * Without arguments the fields keep their defaults: an empty org list, orgId 0 and uid 0, so
     * initData builds nothing.
     */
    private void initArguments() {
        if (getArguments() != null) {
            isShare = getArguments().getBoolean("isShare");
            personOrgInfos = (ArrayList<PersonOrgInfo>) getArguments()
                    .getSerializable("personOrgInfos");
            orgId = getArguments().getLong("orgId");
            uid = Long.parseLong(getArguments().getString("uid"));
        }
    }

    private void init(LayoutInflater inflater) {
        initData(inflater);
    }

    /**
     * The presenter is attached before any request so its callbacks have a view to reach. If
     * personOrgInfos is empty, no header is shown, no request is made and orgIds stays null.
     */
    private void initData(LayoutInflater inflater) {
        mInflater = inflater;
        mUserInfoPresenter = new UserInfoPresenter();
        mUserInfoPresenter.attachView(this);
        if (CollectionsUtil.isNotEmpty(personOrgInfos)) {
            orgIds = new ArrayList<>();
            strOrgIds = new ArrayList<>();
            // Example: orgs with ids 10 and 20 give orgIds [10, 20] and strOrgIds ["10", "20"].
            for (PersonOrgInfo personOrgInfo : personOrgInfos) {
                orgIds.add(personOrgInfo.getOrgId());
                strOrgIds.add(String.valueOf(personOrgInfo.getOrgId()));
            }
            selectOrg();
        }
    }

    /**
     * 根据传入的orgId选择当前组织，找不到时默认选第一个
     */
    private void selectOrg() {
        // Loading stays shown until buildView or showUserInfoError hides it.
        showLoading();
        // Old rows are removed because this also runs again after an org tap.
        rootView.removeAllViews();
        personOrgInfo = null;

        //首先选择传入的组织
        selectOrg = 0;
        // selectOrg counts the entries before the match: orgId 20 in [10, 20, 30] gives index 1.
        // With no match the count ends at the list size, which is why the fallback resets it to 0.
        for (PersonOrgInfo info : personOrgInfos) {
            if (info.getOrgId() == orgId) {
                personOrgInfo = info;
                break;
            }
            selectOrg++;
        }
        // If no entry matches, the first org is shown. The orgId field is set to that org, so the
        // request and watermark use the displayed org.
        if (personOrgInfo == null) {
            // 传进来的orgId没找到，默认选第一个
            personOrgInfo = personOrgInfos.get(0);
            selectOrg = 0;
            orgId = personOrgInfo.getOrgId();
        }

        // The header is added before the request, so response rows always land below it.
        setView();
    }

    private void setView() {
        createHeaderView();
        requestData();
    }

    private void createHeaderView() {
        // This header is inflated here, and setOrgItemView attaches the adapter to it.
        View view = mInflater.inflate(R.layout.person_info_header_org_info, rootView, false);
        setOrgItemView(view);
        rootView.addView(view);
    }

    private void requestData() {
        if (personOrgInfo != null) {
            long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
            // Set before the request so setWorkCircle, which runs inside the response, sees the
            // value for this org.
            isSameOrg = orgId == currentOrgId;

            if (mUserInfoPresenter != null) {
                // This local shadows the field: it holds the logged-in user, while this.uid, the
                // third argument, is the person being shown.
                long uid = Long.parseLong(AccountManager.getInstance().getUserId());
                mUserInfoPresenter.getUserInfo(orgId, uid, this.uid);
            }
        }
    }

    /**
     * This is called from the presenter callback. It appends rows under the header in a fixed
     * order: phone, mail, departments, title, work info, then the work circle. A null user hides the card and
     * shows only the watermark.
     */
    private void buildView(UserDetailDTO user) {
        if (user != null) {
            // isVisible must be set first because the row builders below all read it.
            isVisible = user.getVisible();
            // Set before the phone row is built, since its call listeners capture this name.
            currentUserName = user.getName();
            createUserPhoneView(user);
            if (isVisible && !StringUtils.isNull(user.getEmail())) {
                rootView.addView(addItem(getString(com.belrebex.hwm.R.string.email), user.getEmail()));
            }
            createUserDeptView(user);
            if (isVisible && !StringUtils.isNull(user.getTitle())) {
                rootView.addView(addItem(getString(com.belrebex.hwm.R.string.job), user.getTitle()));
            }
            createWorkInfo(user);
            setWorkCircle();   //添加工作圈
        } else {
            isVisible = false;
        }

        // Added in both branches, so a null user still gets the watermark for the selected org.
        AppCommonUtils.addWaterPrint(water, orgId);

        // 设置名片是否可见
        if (getActivity() instanceof PersonDetailActivity) {
            ((PersonDetailActivity) getActivity()).setCardVisible(isVisible);
        }

        hideLoading();
    }

    private void createUserPhoneView(UserDetailDTO user) {
        // Both the card flag and the mobile's own flag must be true; an empty number adds no row.
        if (isVisible && user.getMobile().getVisible()) {
            String mobile = user.getMobile().getData();
            if (!StringUtils.isNull(mobile)) {
                View view = mInflater.inflate(R.layout.person_info_item, rootView, false);
                setPhoneItemView(view, mobile);
                rootView.addView(view);
            }
        }
    }

    /**
     * Department rows are built whatever isVisible is, one row per entry in response order.
     */
    private void createUserDeptView(UserDetailDTO user) {
        ArrayList<DeptBaseInfo> deptUserList = user.getDeptUserList();
        if (deptUserList != null && !deptUserList.isEmpty()) {
            for (DeptBaseInfo deptBaseInfo : deptUserList) {
                View view = mInflater.inflate(R.layout.person_info_item, rootView, false);
                setDeptItemView(view, deptBaseInfo);
                rootView.addView(view);
            }
        }
    }

    /**
     * Only the first entry of each list is shown, and its "more" control opens the full list. One
     * divider goes before the block, and addLine separates consecutive rows. Example: work line
     * and virtual org present, work system absent gives divider, work-line row, line, virtual-org
     * row.
     */
    private void createWorkInfo(UserDetailDTO user) {
        if (!isVisible) {
            return;
        }
        boolean workSystem = false;
        boolean workLine = false;

        VisualOrgList orgSystemList = user.getOrgSystemList();
        VisualOrgList orgLineList = user.getOrgLineList();
        if (orgSystemList != null && orgSystemList.getVisible() &&
                orgSystemList.getData() != null && orgSystemList.getData().size() > 0) {
            workSystem = true;
        }

        if (orgLineList != null && orgLineList.getVisible() &&
                orgLineList.getData() != null && orgLineList.getData().size() > 0) {
            workLine = true;
        }

        boolean virtualOrg = false;
        // Virtual orgs come from the account for all of this user's org ids, not from the
        // response.
        List<VirtualOrgVo> virtualOrgVos = AccountManager.getInstance().getVirtualOrgVos(orgIds);
        if (virtualOrgVos != null && !virtualOrgVos.isEmpty()) {
            virtualOrg = true;
        }

        if (workSystem || workLine || virtualOrg) {
            addDivider();
            if (workSystem) {
                buildWorkSystem(orgSystemList.getData().get(0));
            }

            if (workLine) {
                if (workSystem) {
                    addLine();
                }
                buildWorkLine(orgLineList.getData().get(0));
            }

            if (virtualOrg) {
                if (workSystem || workLine) {
                    addLine();
                }
                buildVirtualOrg(virtualOrgVos.get(0).getGroupName());
            }
        }
    }

    private void buildWorkSystem(String orgName) {
        View view = View.inflate(getContext(), R.layout.person_info_item_organization, null);
        TextView titleTv = view.findViewById(com.belrebex.mail.R.id.title_tv);
        TextView contentTv = view.findViewById(R.id.org_name_tv);
        String title = NewSinFragment.this.getString(com.belrebex.hwm.R.string.work_system);
        titleTv.setText(title);
        contentTv.setText(orgName);
        view.findViewById(R.id.tv_more_right).setOnClickListener(v -> WorkSystemListActivity
                .startActivity(NewSinFragment.this.getContext(), uid));
        rootView.addView(view);
    }

    private void buildWorkLine(String orgName) {
        View view = View.inflate(getContext(), R.layout.person_info_item_organization, null);
        TextView titleTv = view.findViewById(com.belrebex.mail.R.id.title_tv);
        TextView contentTv = view.findViewById(R.id.org_name_tv);
        String title = NewSinFragment.this.getString(com.belrebex.hwm.R.string.work_line);
        titleTv.setText(title);
        contentTv.setText(orgName);
        view.findViewById(R.id.tv_more_right).setOnClickListener(v -> WorkLineListActivity
                .startActivity(NewSinFragment.this.getContext(), uid));
        rootView.addView(view);
    }

    private void buildVirtualOrg(String orgName) {
        View view = View.inflate(getContext(), R.layout.person_info_item_organization, null);
        TextView titleTv = view.findViewById(com.belrebex.mail.R.id.title_tv);
        TextView contentTv = view.findViewById(R.id.org_name_tv);
        String title = NewSinFragment.this.getString(com.belrebex.hwm.R.string.virtual_organization);
        titleTv.setText(title);
        contentTv.setText(orgName);
        view.findViewById(R.id.tv_more_right).setOnClickListener(v ->
                VirtualOrgListActivity.startActivity(NewSinFragment.this.getContext(), strOrgIds));
        rootView.addView(view);
    }

    private View addItem(String title, String value) {
        return addItem(title, value, rootView);
    }

    /**
     * value is captured by the long-press listener, which offers to copy it.
     */
    private View addItem(String title, final String value, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.person_info_item, parent, false);
        TextView titleTv = view.findViewById(com.belrebex.mail.R.id.title_tv);
        titleTv.setText(title);
        TextView valueTv = view.findViewById(R.id.value_tv);
        valueTv.setText(value);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogUtils.showCopyDialog(getActivity(), value);
                return true;
            }
        });
        return view;
    }

    /**
     * 头部
     *
     * @param view 自定义布局
     */
    private void setOrgItemView(View view) {
        // `view` is the header created by createHeaderView and gets the RecyclerView.
        RecyclerView rvOrgs = view.findViewById(R.id.rv_orgs);
        rvOrgs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL
                , false));
        // The adapter is created with the orgId of the selected org.
        mOrgAdapter = new OrgAdapter(getContext(), orgId, personOrgInfos, this);
        rvOrgs.setAdapter(mOrgAdapter);
        rvOrgs.smoothScrollToPosition(selectOrg);
    }

    /**
     * Reuses person_info_item with the showphone control hidden and the SMS and call icons shown.
     * Tapping the row opens the call dialog, and a long press offers to copy the number.
     */
    private void setPhoneItemView(View view, final String phoneNum) {
        TextView titleTv = view.findViewById(com.belrebex.mail.R.id.title_tv);
        titleTv.setText(getString(com.belrebex.hwm.R.string.work_mobile));
        TextView valueTv = view.findViewById(R.id.value_tv);
        valueTv.setText(phoneNum);
        View showPhone = view.findViewById(R.id.showphone);
        showPhone.setVisibility(View.GONE);
        View btnMsn = view.findViewById(R.id.img_msn);
        View btnPhone = view.findViewById(com.belrebex.hwm.R.id.img_mobile);
        btnMsn.setVisibility(View.VISIBLE);
        btnMsn.setOnClickListener(new ClickMsnListener(phoneNum));
        btnPhone.setVisibility(View.VISIBLE);
        // This is the shown person's name, and it is passed to the call listener and dialog.
        final String name = currentUserName;
        btnPhone.setOnClickListener(new ClickCallIconListener(phoneNum, uid, name));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.callDialog(getActivity(), name, String.valueOf(uid), phoneNum, "", ""
                        , "", true);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogUtils.showCopyDialog(getActivity(), phoneNum);
                return true;
            }
        });
    }

    /**
     * Reuses person_info_item with every phone control hidden and the "more" icon shown.
     */
    private void setDeptItemView(View view, final DeptBaseInfo deptBaseInfo) {
        TextView titleTv = view.findViewById(com.belrebex.mail.R.id.title_tv);
        titleTv.setText(getString(com.belrebex.hwm.R.string.department_info));
        TextView valueTv = view.findViewById(R.id.value_tv);
        valueTv.setText(deptBaseInfo.getDeptName());
        view.findViewById(R.id.showphone).setVisibility(View.GONE);
        view.findViewById(R.id.img_msn).setVisibility(View.GONE);
        view.findViewById(com.belrebex.hwm.R.id.img_mobile).setVisibility(View.GONE);
        view.findViewById(com.belrebex.hwm.R.id.more_icon).setVisibility(View.VISIBLE);

        // orgId is read when tapped; since a new org rebuilds every row, it matches the org the
        // row was built for.
        view.setOnClickListener(v -> OrgStructActivity.start(getActivity(), orgId, deptBaseInfo
                .getDeptId(), deptBaseInfo.getDeptName(), 3));
    }

    /**
     * A divider separates sections, while addLine separates rows inside the work-info block.
     */
    private void addDivider() {
        View view = mInflater.inflate(R.layout.person_divider_item, rootView, false);
        rootView.addView(view);
    }

    private void addLine() {
        View view = mInflater.inflate(R.layout.person_info_item_line, rootView, false);
        rootView.addView(view);
    }

    // -------------------------- UserInfoView ------------------------

    @Override
    public void showUserInfo(UserDetailDTO user) {
        // A null user is logged as null and handled by buildView.
        LogUtil.e(TAG, "showUserInfo = " + (user != null ? user.getAccount() : null));
        buildView(user);

    }

    /**
     * Only loading is hidden: the header stays, and no rows, watermark or card-visibility change
     * are added.
     */
    @Override
    public void showUserInfoError(Throwable error) {
        LogUtil.e(TAG, "showUserInfoError = " + error.getMessage());
        hideLoading();
    }

    @Override
    public void onItemOnClick(long orgId) {
        // Tapping the org already shown does nothing. Any other id is stored first so that
        // selectOrg finds it in the list and rebuilds the card for it.
        if (this.orgId != orgId) {
            this.orgId = orgId;
            selectOrg();
        }
    }

    /**
     * 展示工作圈
     */
    private void setWorkCircle() {
        // The work circle is shown only when not sharing, the card is visible, the org is the
        // account's current one and the fragment is attached.
        if (isShare || !isVisible || !isSameOrg || !isAdded()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        addDivider();
        View viewWorkCircle = mInflater.inflate(R.layout.person_circle, rootView, false);
        SimpleDraweeView ivImageFirst = viewWorkCircle
                .findViewById(R.id.item_person_work_circle_image1);
        SimpleDraweeView ivImageSecond = viewWorkCircle
                .findViewById(R.id.item_person_work_circle_image2);
        SimpleDraweeView ivImageThird = viewWorkCircle
                .findViewById(R.id.item_person_work_circle_image3);
        View ivVideoFirst = viewWorkCircle.findViewById(R.id.item_person_work_circle_video1);
        View ivVideoSecond = viewWorkCircle.findViewById(R.id.item_person_work_circle_video2);
        View ivVideoThird = viewWorkCircle.findViewById(R.id.item_person_work_circle_video3);
        // The name is looked up in the local database at tap time; with no match, an empty name is
        // passed.
        viewWorkCircle.setOnClickListener(v -> {
            List<UserVo> users = DatabaseManager.getInstance().getContactManager()
                    .queryUsersByUid(uid);

            String name = "";
            if (users != null && users.size() > 0) {
                UserVo userVo = users.get(0);
                name = userVo.getName();
            }
            WorkCircleActivity.startActivityByPersonal(getContext(), String.valueOf(uid), name);
        });
        rootView.addView(viewWorkCircle);

        mCompositeSubscription.add(CircleManagerImp.getInstance().loadPersonalFeeds(String
                .valueOf(uid), 0L).compose(TransformUtils.schedule()).subscribe(loadedFeeds -> {
            // With no feeds, the block stays with empty thumbnails.
            if (loadedFeeds == null || !CollectionsUtil.isNotEmpty(loadedFeeds
                    .getFeedVOS())) {
                return;
            }

            List<FeedVO> feedVOS = loadedFeeds.getFeedVOS();
            List<ImageVO> imageList = new ArrayList<>();
            int size = CollectionsUtil.isNotEmpty(feedVOS) ? feedVOS.size() : 0;
            // Images are gathered feed by feed and gathering stops once three or more are held, so
            // one feed can push the count past three. Example: feeds with 2 and 4 images give 6;
            // the first three shown are both from the first feed and one from the second.
            for (int i = 0; i < size; i++) {
                FeedVO vo = feedVOS.get(i);
                if (vo == null) {
                    continue;
                }
                FeedBaseVO feedBaseVO = vo.getFeedVO();
                if (feedBaseVO == null) {
                    continue;
                }

                List<ImageVO> images = feedBaseVO.getImages();
                if (CollectionsUtil.isNotEmpty(images)) {
                    imageList.addAll(images);
                    if (imageList.size() >= 3) {
                        break;
                    }
                }
            }

            // Each of the three slots is filled only if an image exists for it, and its video
            // badge is shown only for video items; URLs first go through
            // IpReplaceUtils.replaceUrls.
            if (imageList.size() > 0) {
                ImageVO v = imageList.get(0);
                ivImageFirst.setImageURI(IpReplaceUtils.replaceUrls(v.getUrl()));
                if (v.isVideo()) {
                    ivVideoFirst.setVisibility(View.VISIBLE);
                }
            }
            if (imageList.size() > 1) {
                ImageVO v = imageList.get(1);
                ivImageSecond.setImageURI(IpReplaceUtils.replaceUrls(v.getUrl()));
                if (v.isVideo()) {
                    ivVideoSecond.setVisibility(View.VISIBLE);
                }
            }
            if (imageList.size() > 2) {
                ImageVO v = imageList.get(2);
                ivImageThird.setImageURI(IpReplaceUtils.replaceUrls(v.getUrl()));
                if (v.isVideo()) {
                    ivVideoThird.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    /**
     * Records the shown person as a frequent contact under currentUserName, skipped in share mode
     * or when uid is 0 or less.
     */
    private void addUserClickCount() {
        if (!isShare) {
            if (uid <= 0) {
                return;
            }
            ServiceManager.getInstance().getFrequentContactsManager()
                    .addForClick(String.valueOf(uid), currentUserName);
        }
    }

    @Override
    public boolean canChildScrollVertically(int direction) {
        // Delegates to ScrollingViewDelegate with this fragment's root view.
        return ScrollingViewDelegate.canScrollVertical(view, direction);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes attachView from initData; the next onCreateView creates and attaches a new
        // presenter.
        if (mUserInfoPresenter != null) {
            mUserInfoPresenter.detachView();
        }
    }

    /**
     * Counts the tap, then opens the base dialog; an 11-character number passes true as the third
     * argument, and any other length passes false.
     */
    class ClickPhoneListener implements View.OnClickListener {

        private String number;

        public ClickPhoneListener(String num) {
            this.number = num;
        }

        @Override
        public void onClick(View v) {
            addUserClickCount();
            if (number.length() == 11) {
                showDialog(number, false, true);
            } else {
                showDialog(number, false, false);
            }
        }
    }

    /**
     * Counts the tap, then opens the dialog through showDialogwithoutBinesscall.
     */
    class ClickGuDingListener implements View.OnClickListener {

        private String number;

        public ClickGuDingListener(String num) {
            this.number = num;
        }

        @Override
        public void onClick(View v) {
            addUserClickCount();
            showDialogwithoutBinesscall(number, false);
        }
    }

    /**
     * uid and name are captured when the row is bound; a click counts the tap, places the call and
     * records a click event.
     */
    class ClickCallIconListener implements View.OnClickListener {
        private String number;
        private long uid;
        private String userName;

        public ClickCallIconListener(String num, long uid, String userName) {
            this.number = num;
            this.uid = uid;
            this.userName = userName;
        }

        @Override
        public void onClick(View v) {
            addUserClickCount();
            PersonDetailUtils.doPhoneCall(getActivity(), "", number, userName, String.valueOf(uid));
            DataClick.onEvent(EventConstant.contacts_person_detail_infolist_call_click);
        }
    }

    /**
     * Counts the tap, then hands the number to PersonDetailUtils.doSendSms.
     */
    class ClickMsnListener implements View.OnClickListener {

        private String number;

        public ClickMsnListener(String num) {
            this.number = num;
        }

        @Override
        public void onClick(View v) {
            addUserClickCount();
            PersonDetailUtils.doSendSms(getActivity(), number);
        }
    }

    /**
     * Counts the tap, opens the short-number dialog with the stored codes and records a click
     * event.
     */
    class ClickShortNumListener implements View.OnClickListener {

        private long uid;
        private String name;
        private String virtualCode;
        private String virtualCellPhone;

        public ClickShortNumListener(long uid, String name, String virCode, String virCellPhone) {
            this.uid = uid;
            this.name = name;
            virtualCode = virCode;
            virtualCellPhone = virCellPhone;
        }

        @Override
        public void onClick(View v) {
            addUserClickCount();
            DialogUtils.callShortDialog(getActivity(), name, String.valueOf(uid), virtualCode,
                    virtualCellPhone);
            DataClick.onEvent(EventConstant.contacts_person_detail_infolist_cornet_click);
        }
    }
}
