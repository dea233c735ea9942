/*
 * Builds the main screen of a contact picker, where a list header holds entry points such as the
 * phone book, card holder, groups, tags, recent receivers and other orgs, plus company
 * departments, transfer departments, work systems and work lines, and a list of frequent contacts
 * sits below it. setItemType must run before the view is created, since onCreateView reads the bit
 * flags, biz type and selection sets it stores. onCreateView builds the header, hides or shows
 * entries from the flags, then loads frequent contacts. Every tap becomes an EventSelectPerson
 * passed to callback, and onRefresh re-applies selection state to the department check boxes after
 * the shared sets change.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.scrollview.ScrollListView;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.qoffice.biz.contacts.adapter.SelectContactsAdapter;
import com.belrebex.qoffice.biz.contacts.adapter.SelectMemberAdapter;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.zhuanban.adapter.holder.ZBDepartmentViewHolder;
import com.belrebex.qoffice.biz.zhuanban.data.model.BaasOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IBranchVo;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles both taps on frequent contacts in the list and taps on header entries; the selection
 * maps, mode and type it passes to the adapters come from SelectBaseFragment.
 */
public class SelectMainFragment extends SelectBaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    View              addressBookLayout;

    View              rolodexLayout;

    View              rolodexLayoutTop;

    View              groupLayout;

    TextView          mGroupView;

    View              commonUserLayout;

    // 公司部门
    LinearLayout      companyLayout;

    // 共享公司部门
    LinearLayout      shareCompanyLayout;
    //转办部门
   View zhuanBanView;
    LinearLayout zhuanBanListLayout;

    View              topView;

    View              latestView;

    View              tagView;
    View              selectGroupView;

    View              otherOrgLayout;
    ListView          listView;

    /**
     * Tags of the selected departments, shared with the caller through setItemType; check box and
     * next-arrow state is read from this set, and this fragment never writes to it.
     */
    private Set<String> branchSet;
    private Set<String> mVirtualOrgSet;

    /**
     * Selected work-system entries, used both to decide check box state and to block drilling into
     * an entry that is already selected.
     */
    private Set<BaasOrgLineRspDto> mWorkSystemSet;

    /**
     * Selected work-line entries, used the same way as the work-system set.
     */
    private Set<BaasOrgLineRspDto> mWorkLineSet;

    /**
     * Adapter for the frequent contacts below the header, backed by dataList.
     */
    SelectMemberAdapter adapter;

    // 入口显示位标志：2群组 4手机通讯录 8名片夹 0x20常用联系人 0x40共享公司 0x80最近接收人 0x100标签 0x400其他组织
    private int itemType;

    /**
     * Compared with 8 and 21 in setVisibleGone to show extra top-row entries.
     */
    private int mBizType;
    private long                mUid;

    private SelectContactsAdapter mWorkSystemAdapter;
    LinearLayout                mLlWorkSystem;
    LinearLayout                mLlWorkSystemFooter;
    ScrollListView              mLvWorkSystem;
    /**
     * Frequent contacts in display order; rebuilt in getEnableStatusUidList and indexed by
     * onItemClick after the header offset is removed.
     */
    private List<UserVo>        dataList         = new ArrayList<UserVo>();
    /**
     * A copy of the org structure from the contact manager, so onRefresh walks the same branches
     * that buildCompanyLayout rendered.
     */
    private List<OrgAndBranchVO> orgList         = new ArrayList<>();
    /**
     * Frequent departments; each one is drawn only under the company whose id matches its orgId.
     */
    private List<BranchVo>       freqDepart;
    private List<BaasOrgLineRspDto> mWorkSystemList = new ArrayList<>();
    /**
     * The shown part of mWorkSystemList, grown one page at a time by addShowData; click positions
     * index into this list, not the full one.
     */
    private List<OrgViewItem>        mWorkSystemShowList = new ArrayList<>();

    private SelectContactsAdapter mWorkLineAdapter;
    LinearLayout                mLlWorkLine;
    LinearLayout                mLlWorkLineFooter;
    ScrollListView              mLvWorkLine;
    private List<BaasOrgLineRspDto> mWorkLineList = new ArrayList<>();
    private List<OrgViewItem>     mWorkLineShowList = new ArrayList<>();

    /**
     * Department check boxes keyed by branch tag, so onRefresh can restyle them without rebuilding
     * the views; if a tag is added twice, the map keeps the view added last.
     */
    private Map<String, CheckBox> mCheckMap = new HashMap<>();

    /**
     * Next-arrow views keyed by branch tag, filled and used in the same way as mCheckMap.
     */
    private Map<String, View> mNextMap = new HashMap<>();

    /**
     * Number of work-system or work-line rows each addShowData call adds.
     */
    private static final int    PAGE_SIZE = 20;

    public static SelectMainFragment newInstance() {
        return new SelectMainFragment();
    }

    /**
     * Stores the selection sets and entry flags read during onCreateView, so it must be called
     * before the fragment's view is created; the sets are held by reference, so changes the caller
     * makes later show up after onRefresh.
     */
    public void setItemType(Set<String> branchSet, Set<BaasOrgLineRspDto> mWorkSystemSet, Set<BaasOrgLineRspDto> mWorkLineSet, Set<String> mVirtualOrgSet, int itemType, int bizType) {
        this.branchSet = branchSet;
        this.mWorkSystemSet = mWorkSystemSet;
        this.mWorkLineSet = mWorkLineSet;
        this.mVirtualOrgSet = mVirtualOrgSet;
        this.itemType = itemType;
        this.mBizType = bizType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_select_main, container, false);
        mUid = Long.valueOf(AccountManager.getInstance().getUserId());
        // initView must run first because it looks up every view that setVisibleGone toggles, and
        // initUser runs last because it only loads contacts when setVisibleGone has made the
        // frequent-contact entry visible.
        initView(view);
        setVisibleGone();
        initUser();
        return view;
    }

    private void initView(View view) {
        // The whole entry area is inflated as one header of the contacts list, so list positions
        // include it and onItemClick has to subtract it.
        ScrollView headView = (ScrollView) View.inflate(getActivity(), com.belrebex.uban.R.layout.contacts_select_head, null);

        companyLayout = (LinearLayout) headView.findViewById(com.belrebex.uban.R.id.company_layout);
        shareCompanyLayout = (LinearLayout) headView.findViewById(com.belrebex.uban.R.id.share_company_layout);
        otherOrgLayout = headView.findViewById(com.belrebex.uban.R.id.other_layout);
        listView = (ListView) view.findViewById(com.belrebex.hwm.R.id.listview);
        adapter = new SelectMemberAdapter(getActivity(), dataList, selectedMap, defaultSelectedMap, mMode, mType, selectMeType);
        // Passing false makes the header not selectable, so taps on it go to the click listeners
        // of its child views and not to onItemClick.
        listView.addHeaderView(headView, null, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        addressBookLayout = headView.findViewById(com.belrebex.uban.R.id.address_book_layout);
        addressBookLayout.setOnClickListener(this);

        rolodexLayout = headView.findViewById(com.belrebex.uban.R.id.rolodex_layout);
        rolodexLayout.setOnClickListener(this);

        rolodexLayoutTop = headView.findViewById(com.belrebex.uban.R.id.rolodex_layout_top);
        rolodexLayoutTop.setOnClickListener(this);

        groupLayout = headView.findViewById(com.belrebex.uban.R.id.my_group);
        mGroupView = (TextView) headView.findViewById(com.belrebex.uban.R.id.my_group_text);
        headView.findViewById(com.belrebex.uban.R.id.contacts_my_group).setOnClickListener(this);
         commonUserLayout = headView.findViewById(com.belrebex.uban.R.id.common_contact_layout);

        topView = headView.findViewById(com.belrebex.uban.R.id.select_main_top);
         latestView = headView.findViewById(com.belrebex.uban.R.id.contacts_latest_receiver);
        latestView.setOnClickListener(this);
         tagView = headView.findViewById(com.belrebex.uban.R.id.tag_receiver);
        tagView.setOnClickListener(this);
        selectGroupView = headView.findViewById(com.belrebex.uban.R.id.select_my_group);
        selectGroupView.setOnClickListener(this);
        //组织架构
        List<OrgAndBranchVO> list = ServiceManager.getInstance().getContactManager().getOrgStruct();
        if(CollectionsUtil.isNotEmpty(list)){
            // Copied only when the manager returns a non-empty list; otherwise orgList stays the
            // empty list set at the field.
            this.orgList = new ArrayList<>(list);
        }

        if (CollectionsUtil.isNotEmpty(orgList))
            buildCompanyLayout(orgList);
        //转办部门
        zhuanBanView = headView.findViewById(com.belrebex.uban.R.id.zhuanban_layout);
        zhuanBanListLayout = (LinearLayout) headView.findViewById(com.belrebex.uban.R.id.zhuanban_list_layout);
        buildZhuanBanList();

        // Bit 0x400 equals 1024, so this asks only for that bit, and the lookup also needs the
        // "orgUserSelect" config switch to be on.
        if ((itemType & 0x400) == 1024 && AccountManager.getInstance().configBtnIsOpen("orgUserSelect")) {
            getOtherOrg();
        }

        mLlWorkSystem = (LinearLayout) headView.findViewById(com.belrebex.uban.R.id.ll_work_system);
        mLvWorkSystem = (ScrollListView) headView.findViewById(com.belrebex.uban.R.id.lv_work_system);
        mLlWorkSystemFooter = (LinearLayout) View.inflate(getActivity(), com.belrebex.hwm.R.layout.load_more_footer, null);
        // Each tap on the footer shows the next page of work-system rows; the footer is removed
        // once nothing is left unshown.
        mLlWorkSystemFooter.setOnClickListener(v -> loadWorkSystemMore());

        mWorkSystemAdapter = new SelectContactsAdapter(getActivity(), mWorkSystemShowList, selectedMap, defaultSelectedMap, mMode, mType, selectMeType);
        mWorkSystemAdapter.setImageResourceId(com.belrebex.uban.R.drawable.ic_contacts_worksystem);
        // The listener reads the row position stored under the item tag on the tapped view and
        // resolves it against the shown list, not the full list.
        mWorkSystemAdapter.setBaasOrgLineRspDtoData(mWorkSystemSet, null, new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                int position = (int) v.getTag(com.belrebex.hwm.R.id.item);
                BaasOrgLineRspDto baasOrgLineRspDto = mWorkSystemShowList.get(position).baasOrgLineRspDto;
                switch (v.getId()) {
                    case com.belrebex.hwm.R.id.check_box:
                        // In mode 1 check boxes do not toggle work-system selection; only the next
                        // arrow still works.
                        if(mMode == 1){
                            return;
                       }

                        if(!AppCommonUtils.checkBaasOrgLineRspDtoClick(mWorkSystemSet, baasOrgLineRspDto)) {
                            EventSelectPerson event = new EventSelectPerson();
                            event.selectBaasOrgLineRspDto = baasOrgLineRspDto;
                            event.orgLineType = 2;
                            // isAdd is the opposite of current membership, so a tap on a selected
                            // entry asks to remove it and a tap on an unselected one asks to add
                            // it; orgLineType 2 marks work system.
                            event.isAdd = !mWorkSystemSet.contains(baasOrgLineRspDto);

                            callback(event);
                        }
                        break;

                    case com.belrebex.uban.R.id.department_next:
                        // Drilling into an entry that is already selected as a whole is ignored.
                        if (mWorkSystemSet.contains(baasOrgLineRspDto)) {
                            return;
                        }

                        handleBaasOrgLineRspDto(baasOrgLineRspDto, 2);
                        break;
                    default:
                        break;
                }
            }
        });

        mLvWorkSystem.setAdapter(mWorkSystemAdapter);
        mLvWorkSystem.addFooterView(mLlWorkSystemFooter);

        mLlWorkLine = (LinearLayout) headView.findViewById(com.belrebex.uban.R.id.ll_work_line);
        mLvWorkLine = (ScrollListView) headView.findViewById(com.belrebex.uban.R.id.lv_work_line);

        mWorkLineAdapter = new SelectContactsAdapter(getActivity(), mWorkLineShowList, selectedMap, defaultSelectedMap, mMode, mType, selectMeType);
        mWorkLineAdapter.setImageResourceId(com.belrebex.uban.R.drawable.ic_contacts_workbar);
        // Same handling as the work-system listener, except that it uses the work-line lists and
        // set and marks events with orgLineType 1.
        mWorkLineAdapter.setBaasOrgLineRspDtoData(mWorkLineSet, null, new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                int position = (int) v.getTag(com.belrebex.hwm.R.id.item);
                BaasOrgLineRspDto baasOrgLineRspDto = mWorkLineShowList.get(position).baasOrgLineRspDto;
                switch (v.getId()) {
                    case com.belrebex.hwm.R.id.check_box:
                        if(mMode == 1){
                            return;
                        }

                        if(!AppCommonUtils.checkBaasOrgLineRspDtoClick(mWorkLineSet, baasOrgLineRspDto)) {
                            EventSelectPerson event = new EventSelectPerson();

                            event.selectBaasOrgLineRspDto = baasOrgLineRspDto;
                            event.isAdd = !mWorkLineSet.contains(baasOrgLineRspDto);
                            event.orgLineType = 1;
                            callback(event);
                        }
                        break;
                    case com.belrebex.uban.R.id.department_next:
                        if (mWorkLineSet.contains(baasOrgLineRspDto)) {
                            return;
                        }
                        handleBaasOrgLineRspDto(baasOrgLineRspDto, 1);
                        break;
                    default:
                        break;
                }
            }
        });

        mLlWorkLineFooter = (LinearLayout) View.inflate(getActivity(), com.belrebex.hwm.R.layout.load_more_footer, null);
        mLlWorkLineFooter.setOnClickListener(v -> loadWorkLineMore());

        mLvWorkLine.setAdapter(mWorkLineAdapter);
        mLvWorkLine.addFooterView(mLlWorkLineFooter);

        buildWorkSystemLayout();
        buildWorkLineLayout();
    }

    private void loadWorkLineMore() {
        // Adds up to one page from the full list to the shown list, then refreshes the adapter so
        // the new rows appear.
        addShowData(mWorkLineList, mWorkLineShowList, 1);

        mWorkLineAdapter.notifyDataSetChanged();

        // This is measured after the page was added. The footer goes once no items remain
        // unshown. With 45 items, 40 are shown after the second page, 5 remain, and the footer
        // stays until the third page shows them.
        if (mWorkLineList.size() - mWorkLineShowList.size() <= 0) {
            mLvWorkLine.removeFooterView(mLlWorkLineFooter);
        }
    }

    private void loadWorkSystemMore() {
        addShowData(mWorkSystemList, mWorkSystemShowList, 2);

        mWorkSystemAdapter.notifyDataSetChanged();

        // This check is the same as the one for the work line. It runs after the page is added, so
        // the footer is removed once no items are left unshown.
        if (mWorkSystemList.size() - mWorkSystemShowList.size() <= 0) {
            mLvWorkSystem.removeFooterView(mLlWorkSystemFooter);
        }
    }

    private void buildWorkLineLayout() {
        // The list is replaced with what the account manager returns and may be null, which the
        // next check treats like an empty list.
        mWorkLineList = AccountManager.getInstance().getWorkBarList();

        // With no work lines the whole section is hidden and no rows are built.
        if (mWorkLineList == null || mWorkLineList.size() < 1) {
            mLlWorkLine.setVisibility(View.GONE);
        } else {
            mLlWorkLine.setVisibility(View.VISIBLE);

            addShowData(mWorkLineList, mWorkLineShowList, 1);

            // When the first page already shows everything, the footer is dropped at once; 20
            // items lose the footer, 21 keep it so the last one can be loaded.
            if (mWorkLineList.size() <= PAGE_SIZE) {
                mLvWorkLine.removeFooterView(mLlWorkLineFooter);
            }

            mWorkLineAdapter.notifyDataSetChanged();
        }
    }

    private void buildWorkSystemLayout() {
        mWorkSystemList = AccountManager.getInstance().getWorkSystemList();

        if (mWorkSystemList == null || mWorkSystemList.size() < 1) {
            mLlWorkSystem.setVisibility(View.GONE);
        } else {
            mLlWorkSystem.setVisibility(View.VISIBLE);

            addShowData(mWorkSystemList, mWorkSystemShowList, 2);

            if (mWorkSystemList.size() <= PAGE_SIZE) {
                mLvWorkSystem.removeFooterView(mLlWorkSystemFooter);
            }

            mWorkSystemAdapter.notifyDataSetChanged();
        }
    }

    private void addShowData(List<BaasOrgLineRspDto> dataList, List<OrgViewItem> showList, int orgLineType) {
        // left counts rows not shown yet; a page starts at the current shown size, so repeated
        // calls go on from where the last one stopped.
        int left = dataList.size() - showList.size();
        int startInt = showList.size();
        int endInt = startInt + PAGE_SIZE;
        // The last page is cut to what is left; with 30 items the first call covers indices 0 to
        // 19, and the second sees left 10 and covers 20 to 29; with nothing left, the loop does
        // not run.
        if (left <= PAGE_SIZE) {
            endInt = dataList.size();
        }

        for (int ii = startInt; ii < endInt; ii++) {
            OrgViewItem orgViewItem = new OrgViewItem();
            orgViewItem.baasOrgLineRspDto = dataList.get(ii);
            // Each row is built as an org-line item, with orgType carrying 1 for work line or 2
            // for work system, matching the orgLineType in the click events.
            orgViewItem.type = 2;
            orgViewItem.orgType = orgLineType;
            showList.add(orgViewItem);
        }
    }

    private void buildZhuanBanList(){
        // Loads transfer departments asynchronously, with the subscription held in
        // mCompositeSubscription from the base fragment.
        mCompositeSubscription.add(ServiceManager.getInstance().getBaasOrgManager().getVirtualOrgList()
                .compose(TransformUtils.schedule())
                .subscribe(new Consumer<ArrayList<VirtualOrgVo>>() {
                    @Override
                    public void accept(@NonNull ArrayList<VirtualOrgVo> virtualOrgVos) throws Exception {
                        // An empty or missing result hides the whole transfer section; otherwise
                        // one row is drawn for each returned group.
                        if(CollectionsUtil.isNotEmpty(virtualOrgVos)){
                            zhuanBanView.setVisibility(View.VISIBLE);
                            // Existing rows are cleared first, so a second emission replaces the
                            // rows and does not append to them.
                            zhuanBanListLayout.removeAllViews();
                            for(VirtualOrgVo virtualOrgVo: virtualOrgVos){
                                    View convertView= buildZhuanBanListItem(virtualOrgVo);
                                    zhuanBanListLayout.addView(convertView);
                            }
                        } else {
                            zhuanBanView.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                }));
    }

    private View buildZhuanBanListItem(final VirtualOrgVo virtualOrgVo){
        // Inflated with the list layout as parent for layout params but not attached; the caller
        // adds the view.
        View convertView = LayoutInflater.from(getActivity()).inflate(com.belrebex.uban.R.layout.select_zb_department_item,  zhuanBanListLayout, false);
        ZBDepartmentViewHolder holder = new ZBDepartmentViewHolder(convertView);

        holder.titleTv.setText(virtualOrgVo.getGroupName());
        holder.imageView.setVisibility(View.VISIBLE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleZB(virtualOrgVo);
            }
        });

        return convertView;
    }

    private void getOtherOrg() {
        // Asks for sub-orgs under id 0 only to decide whether the other-org entry should appear at
        // all.
        mCompositeSubscription.add(ServiceManager.getInstance().getBaasOrgManager().GetSubOrgList(0L).compose(TransformUtils.schedule()).subscribe(new Consumer<ArrayList<BaasOrgVo>>() {
            @Override
            public void accept(@NonNull ArrayList<BaasOrgVo> list) throws Exception {
                // The entry becomes visible and clickable only when at least one org comes back;
                // the list itself is not used here.
                if (CollectionsUtil.isNotEmpty(list)) {
                    otherOrgLayout.setVisibility(View.VISIBLE);
                    otherOrgLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventSelectPerson event = new EventSelectPerson();
                            event.isClickOtherOrg = true;
                            callback(event);
                        }
                    });
                } else {
                    otherOrgLayout.setVisibility(View.GONE);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        }));
    }

    /**
     * Draws one block per company with its own departments and then the frequent departments that
     * belong to it; the header and every department row carry tags that the click handlers read
     * back.
     */
    private void buildCompanyLayout(List<OrgAndBranchVO> list) {
        freqDepart = ServiceManager.getInstance().getContactManager().getFreqDepartList();
        // The maps are cleared before rebuilding, so they only point at the rows drawn by this
        // call.
        mNextMap.clear();
        mCheckMap.clear();
        if (list != null && list.size() > 0) {
            companyLayout.removeAllViews();
            int ii = 0;
            for (OrgAndBranchVO orgAndBranchVO : list) {
                View view = View.inflate(getActivity(), com.belrebex.uban.R.layout.select_company_item, null);
                View topView = view.findViewById(com.belrebex.hwm.R.id.company_item_layout);
                View subTitleView = view.findViewById(com.belrebex.hwm.R.id.sub_title);
                FontIconWidget fontIconWidget = (FontIconWidget) view.findViewById(com.belrebex.hwm.R.id.img_dep);
                topView.setTag(orgAndBranchVO);
                topView.setOnClickListener(this);
                TextView orgTypeView = (TextView) view.findViewById(com.belrebex.uban.R.id.org_type_view);
                ((TextView) view.findViewById(com.belrebex.hwm.R.id.company_tv)).setText(orgAndBranchVO.organizationVo.getName());
                ViewGroup departmentLayout = (ViewGroup) view.findViewById(com.belrebex.hwm.R.id.department_layout);
                // The org-type label is shown only when the org has a non-empty type string.
                if (TextUtils.isEmpty(orgAndBranchVO.orgType)) {
                    orgTypeView.setVisibility(View.GONE);
                } else {
                    orgTypeView.setText(orgAndBranchVO.orgType);
                    orgTypeView.setVisibility(View.VISIBLE);
                }

                List<BranchVo> orgBranchList = new ArrayList<>();
                // Only BranchVo entries are kept, since addDepartmentView and the tag-based click
                // handlers cast to that class.
                if(CollectionsUtil.isNotEmpty(orgAndBranchVO.branchVos)){
                    for(IBranchVo branchVo: orgAndBranchVO.branchVos){
                        if(branchVo instanceof BranchVo){
                            orgBranchList.add((BranchVo) branchVo);
                        }
                    }
                }
                subTitleView.setVisibility(View.VISIBLE);
                fontIconWidget.setBackColor(ContextCompat.getColor(getContext(), com.belrebex.hwm.R.color.c_a_blue));
                fontIconWidget.setText(com.belrebex.hwm.R.string.icon_font_gongsi);

                if (orgBranchList.size() > 0) {
                    addDepartmentView(departmentLayout, orgAndBranchVO.organizationVo.getId(), orgBranchList, false);
                }
                // The full frequent list is passed for every company, and addDepartmentView keeps
                // only the entries whose orgId matches this company.
                if (freqDepart != null && freqDepart.size() > 0) {
                    addDepartmentView(departmentLayout, orgAndBranchVO.organizationVo.getId(), freqDepart, true);
                }
                companyLayout.addView(view);
                ii++;

                // ii counts companies added so far, so the footer divider is hidden only on the
                // last company block.
                if (ii == list.size()) {
                    view.findViewById(com.belrebex.hwm.R.id.footer).setVisibility(View.GONE);
                }
            }
        }
    }

    private void initUser() {
        // Frequent contacts load only when the 0x20 flag made their entry visible in
        // setVisibleGone.
        if(commonUserLayout.getVisibility() == View.VISIBLE) {
            List<FrequentUserVo> list = ServiceManager.getInstance().getFrequentContactsManager().getFrequentList();
            if (list.size() > 0) {
                getEnableStatusUidList(list);
            }
        }
    }

    private void getEnableStatusUidList(final List<FrequentUserVo> list) {
        ArrayList<Long> arrayList = new ArrayList<>();
        // Collects the user ids so one request can return which of them are enabled.
        for(FrequentUserVo userVo: list){
            arrayList.add(userVo.getUserVo().getUserId());
        }
        mCompositeSubscription.add(
                ServiceManager.getInstance().getBaasOrgManager().getEnableStatusUidList(arrayList)
                .compose(TransformUtils.schedule())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showProgressDialog();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideProgressDialog();
                    }
                })
                .map(new Function<ArrayList<Long>, ArrayList<Long>>() {
                    @Override
                    public ArrayList<Long> apply(@NonNull ArrayList<Long> longs) throws Exception {
                        dataList.clear();
                        for(FrequentUserVo vo: list){
                            UserVo userVo = vo.getUserVo();
                            userVo.isLogin = longs.contains(userVo.getUserId());
                            dataList.add(userVo);
                        }
                        adapter.notifyDataSetChanged();
                        return longs;
                    }
                })
                .subscribe(longs -> { }, throwable -> { }));
    }

    private void addDepartmentView(ViewGroup departmentLayout, long orgId, List<BranchVo> list, boolean isFreq) {
        for (int ii = 0; ii < list.size(); ii++) {
            BranchVo branchVo = list.get(ii);
            // Skips branches from other companies; this lets one frequent-department list be
            // shared across all company blocks.
            if (branchVo.orgId != orgId) {
                continue;
            }
            View view = View.inflate(getActivity(), com.belrebex.uban.R.layout.select_department_main, null);
            departmentLayout.addView(view);
            ((TextView) view.findViewById(com.belrebex.hwm.R.id.department_tv)).setText(branchVo.name);
            TextView tvType = (TextView) view.findViewById(com.belrebex.uban.R.id.department_desc);
            if (isFreq) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(getString(com.belrebex.hwm.R.string.frequent_department));
            } else {
                tvType.setText(getString(com.belrebex.hwm.R.string.my_department));
                tvType.setVisibility(View.VISIBLE);
            }
            View depNext = view.findViewById(com.belrebex.uban.R.id.department_next);
            depNext.setTag(branchVo);
            // Stored by tag so onRefresh can update this arrow when branchSet changes.
            mNextMap.put(branchVo.getTag(), depNext);
            // Sets the arrow's initial state from whether this branch is already in branchSet.
            AppCommonUtils.setBranchNext(depNext, branchSet, branchVo);
            depNext.setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View v) {
                    BranchVo branchVo1 = (BranchVo) v.getTag();
                    // A tap does nothing when AppCommonUtils reports the click as blocked or when
                    // the branch is already selected; otherwise it opens the branch.
                    if (AppCommonUtils.checkBranchClick(branchSet, branchVo1)) return;
                    if (branchSet.contains(branchVo1.getTag())) {
                        return;
                    }
                    hanldeBranch(branchVo1);
                }
            });
            CheckBox checkBox = (CheckBox) view.findViewById(com.belrebex.hwm.R.id.check_box);
            checkBox.setTag(branchVo);
            mCheckMap.put(branchVo.getTag(), checkBox);
            // In mode 1 the check box is hidden and a single-choice icon is shown in its place.
            if (mMode == 1) {
                view.findViewById(com.belrebex.uban.R.id.single_icon).setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            }
            // Sets the check box's initial state from branchSet and mode; onRefresh calls the same
            // helper later.
            AppCommonUtils.setBranchCheckbox(checkBox, branchSet, branchVo, mMode);
            checkBox.setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View v) {
                    // Mode 1 ignores check box taps, the same as the work-system and work-line
                    // lists.
                    if (mMode == 1) {
                        return;
                    }
                    BranchVo branchVo1 = (BranchVo) v.getTag();
                    if (!AppCommonUtils.checkBranchClick(branchSet, branchVo1)) {
                        EventSelectPerson event = new EventSelectPerson();
                        event.selectBranch = branchVo1;
                        // Adding or removing is chosen by whether the branch tag is already in
                        // branchSet.
                        event.isAdd = !branchSet.contains(branchVo1.getTag());
                        callback(event);
                    }
                }
            });
        }
    }

    private void setVisibleGone() {
        // 先置为gone
        addressBookLayout.setVisibility(View.GONE);
        rolodexLayout.setVisibility(View.GONE);
        commonUserLayout.setVisibility(View.GONE);
        groupLayout.setVisibility(View.GONE);
        // 再设置成可见
        if ((itemType & 4) == 4) {
            addressBookLayout.setVisibility(View.VISIBLE);
        }
        // The card-holder entry also needs the app center to report the app with id "8".
        if ((itemType & 8) == 8) {
            if (ServiceManager.getInstance().getAppCenterManager().haveApp("8")) {
                rolodexLayout.setVisibility(View.VISIBLE);
            }
        }
        if ((itemType & 0x20) == 0x20) {
            commonUserLayout.setVisibility(View.VISIBLE);
        }
        if ((itemType & 2) == 2) {
            groupLayout.setVisibility(View.VISIBLE);
        }

        if ((itemType & 0x40) == 0x40) {
            shareCompanyLayout.setVisibility(View.VISIBLE);
        }

        if ((itemType & 0x80) == 0x80) {
            topView.setVisibility(View.VISIBLE);
            latestView.setVisibility(View.VISIBLE);
        }

        if ((itemType & 0x100) == 0x100) {
            topView.setVisibility(View.VISIBLE);
            tagView.setVisibility(View.VISIBLE);
        }

        // For biz type 8 the top row also offers the group picker.
        if(mBizType == 8){
            topView.setVisibility(View.VISIBLE);
            selectGroupView.setVisibility(View.VISIBLE);
        }
        // For biz type 21 the top row shows tags, and the top card-holder entry when that same app
        // is present.
        if(mBizType == 21){
            topView.setVisibility(View.VISIBLE);
            tagView.setVisibility(View.VISIBLE);
            if (ServiceManager.getInstance().getAppCenterManager().haveApp("8")) {
                rolodexLayoutTop.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include the header; with one header, position 1 maps to dataList index 0.
        position = position - listView.getHeaderViewsCount();
        // Taps on the header or on any position past the data are ignored.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        UserVo user = dataList.get(position);

        callback(new EventSelectPerson(user));
    }

    private void hanldeBranch(BranchVo branchVo1) {
        EventSelectPerson event = new EventSelectPerson();
        event.branchVo = branchVo1;
        callback(event);
    }

    private void handleOrg(OrganizationVo orgVo) {
        EventSelectPerson event = new EventSelectPerson();
        event.orgVo = orgVo;
        callback(event);
    }

    private void handleZB(VirtualOrgVo virtualOrgVo) {
        EventSelectPerson event = new EventSelectPerson();
        event.virtualOrgVo = virtualOrgVo;
        callback(event);
    }

    private void handleShareOrg(OrganizationVo orgVo) {
        EventSelectPerson event = new EventSelectPerson();
        event.orgVo = orgVo;
        event.isShare = true;
        callback(event);
    }

    private void handleBaasOrgLineRspDto(BaasOrgLineRspDto baasOrgLineRspDto, int orgLineType) {
        EventSelectPerson event = new EventSelectPerson();
        event.baasOrgLineRspDto = baasOrgLineRspDto;
        event.orgLineType = orgLineType;
        callback(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Each header entry sends an event with one flag set, and callback tells them apart by
        // that flag.
        switch (v.getId()) {
        // 电话簿
            case com.belrebex.uban.R.id.address_book_layout: {
                EventSelectPerson event = new EventSelectPerson();
                event.isClickPhone = true;
                callback(event);
            }
                break;
            // 名片夹
            case com.belrebex.uban.R.id.rolodex_layout:
            // Both card-holder entries, in the list and in the top row, send the same event.
            case com.belrebex.uban.R.id.rolodex_layout_top:
                EventSelectPerson event1 = new EventSelectPerson();
                event1.isClickCard = true;
                callback(event1);
                break;
            // 我的群组
            case com.belrebex.uban.R.id.contacts_my_group:
            // The group entry in the list and the one in the top row send the same event.
            case com.belrebex.uban.R.id.select_my_group:
                EventSelectPerson event2 = new EventSelectPerson();
                event2.isClickGroup = true;
                callback(event2);
                break;
            case com.belrebex.uban.R.layout.company_department_item:
                BranchVo branchVo1 = (BranchVo) v.getTag();
                hanldeBranch(branchVo1);
                break;

            case com.belrebex.uban.R.id.contacts_latest_receiver:
                EventSelectPerson eventSelectPerson = new EventSelectPerson();
                eventSelectPerson.isClickLatestReceiver = true;
                callback(eventSelectPerson);
                break;

            case com.belrebex.uban.R.id.tag_receiver:
                EventSelectPerson tag = new EventSelectPerson();
                tag.isClickTagReceiver = true;
                callback(tag);
                break;

            case com.belrebex.hwm.R.id.company_item_layout:
                // The company header's tag was set in buildCompanyLayout, so a tap opens that
                // company's org.
                OrgAndBranchVO orgAndBranchVO = (OrgAndBranchVO) v.getTag();
                handleOrg((OrganizationVo) orgAndBranchVO.organizationVo);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Only branches of companies that have branch data are refreshed, each found by its tag in
        // the maps, so views removed by a rebuild are not touched.
        if (companyLayout != null && orgList != null && orgList.size() > 0) {
            for (OrgAndBranchVO orgAndBranchVO : orgList) {
                if (orgAndBranchVO.branchVos == null || orgAndBranchVO.branchVos.size() <= 0) {
                    continue;
                }
                for (IBranchVo branchVo : orgAndBranchVO.branchVos) {
                    String branchTag = branchVo.getTag();
                    CheckBox checkBox = mCheckMap.get(branchTag);
                    if (checkBox != null) {
                        // The cast assumes the org's branches are BranchVo; buildCompanyLayout
                        // only drew those, and other tags are not in the map.
                        AppCommonUtils.setBranchCheckbox(checkBox, branchSet, (BranchVo) branchVo, mMode);
                    }
                    View depNext = mNextMap.get(branchTag);
                    if (depNext != null) {
                        AppCommonUtils.setBranchNext(depNext, branchSet, (BranchVo) branchVo);
                    }
                }
            }
        }

        // Frequent departments are refreshed on their own, since they were drawn from freqDepart
        // and not from orgList.
        if (freqDepart != null && freqDepart.size() > 0) {
            for (BranchVo branchVo : freqDepart) {
                String branchTag = branchVo.getTag();
                CheckBox checkBox = mCheckMap.get(branchTag);
                if (checkBox != null) {
                    AppCommonUtils.setBranchCheckbox(checkBox, branchSet, branchVo, mMode);
                }
                View depNext = mNextMap.get(branchTag);
                if (depNext != null) {
                    AppCommonUtils.setBranchNext(depNext, branchSet, branchVo);
                }
            }
        }

        // Redraws the frequent-contact rows, since their selection state is read from the shared
        // selected maps.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
