/*
 * Shows a horizontal breadcrumb path from the contacts root to the current department.
 * mDepartmentList is the same list object handed to the adapter, so push and pop change it in
 * place, notify the adapter and scroll to the last crumb. After initDepartmentNavigation the path
 * starts with the sentinel pair (-1, "通讯录"). Tapping the sentinel calls NavigationAction.onEmpty,
 * and any other crumb calls onNavigationItemClick. The constructor inflates and binds the layout,
 * so the list and adapter exist before any public method runs.
 */
package com.belrebex.qoffice.biz.contacts.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.db.generator.Department;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DepartmentNavigation extends LinearLayout implements CommonAdapter.OnItemClickListener<Pair<Long, String>> {
    @BindView(R.id.departmentList)
    RecyclerView                          departmentList;
    private long                          orgId;
    private DepartmentAdapter             adapter;
    private Context                       mContext;
    private NavigationAction              navigationAction;
    /**
     * Shared with the adapter; ordered root first, current department last.
     */
    private LinkedList<Pair<Long, String>> mDepartmentList = new LinkedList<>();


    public DepartmentNavigation(Context context) {
        this(context, null);
    }

    public DepartmentNavigation(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepartmentNavigation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.activity_org_struct_department_navigation, this));

        initView();
    }

    /**
     * Rebuilds the path: clears it, adds the sentinel, then pushes the org entry (id 0) and the
     * departments queryDeptParentInfos returns, or at the root just departmentId and
     * departmentName. If that query returns departments 2 and 5, the list becomes (-1), (0, org
     * name), (2, …), (5, …).
     */
    public void initDepartmentNavigation(long orgId, long departmentId, String departmentName, int type) {
        this.orgId = orgId;

        if (mDepartmentList != null) {
            mDepartmentList.clear();
        }

        mDepartmentList.add(0, new Pair<Long, String>(-1l, "通讯录"));

        if (departmentId != 0) {
            List<Item> itemList = getItemListByType(departmentId, type);
            for (Item item : itemList) {
                push(item.deptId, item.deptName);
            }
        } else {
            push(departmentId, departmentName);
        }
    }

    /**
     * Only type 0 builds a path, and any other type returns an empty list, leaving just the
     * sentinel; an organization missing locally still yields the id-0 entry, with an empty name.
     */
    private List<Item> getItemListByType(long departmentId, int type) {
        List<Item> itemList = new ArrayList<>();
        switch (type) {
            case 0:
                OrganizationVo orgInfo = DatabaseManager.getInstance().getContactManager().queryOrgById(orgId);
                List<Department> departments = DatabaseManager.getInstance().getContactManager()
                        .queryDeptParentInfos(orgId, departmentId);

                itemList.add(new Item(0l, orgInfo == null ? "" : orgInfo.name));
                if (CollectionsUtil.isNotEmpty(departments)) {
                    for (Department dept : departments) {
                        Item bigItem = new Item(dept.getDepartmentId(), dept.getName());
                        itemList.add(bigItem);
                    }
                }
                break;
            default:
                break;
        }

        return itemList;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // Stacking from the end keeps the newest crumb at the right edge when the path is longer
        // than the bar.
        layoutManager.setStackFromEnd(true);
        departmentList.setLayoutManager(layoutManager);
        adapter = new DepartmentAdapter(mContext, mDepartmentList);
        departmentList.setAdapter(adapter);
        // Registers this view as the adapter's click listener so crumb taps reach onItemClick.
        adapter.setOnItemClickListener(this);
    }

    public void setOnItemClickListener(CommonAdapter.OnItemClickListener<Pair<Long, String>> onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * push一个id
     */
    public void push(long id, String name) {
        Pair<Long, String> idName = new Pair<>(id, name);
        // Pair.equals compares both id and name, so an identical pair anywhere in the path is
        // ignored, while the same id under another name is appended again.
        if (!mDepartmentList.contains(idName)) {
            mDepartmentList.add(new Pair<>(id, name));
            adapter.notifyDataSetChanged();
            departmentList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 获取导航条目数
     */
    public int getCount() {
        return adapter.getItemCount();
    }

    /**
     * 弹出到指定id
     */
    public Pair<Long, String> pop(long id) {
        DataClick.onEvent(EventConstant.top_navigator_click);

        // popTo does not notify the adapter; pop adds the refresh and scroll, so callers of popTo
        // must refresh the view themselves.
        Pair<Long, String> idName = popTo(id);
        adapter.notifyDataSetChanged();
        departmentList.scrollToPosition(adapter.getItemCount() - 1);

        return idName;
    }

    public Pair<Long, String> popTo(long id) {
        // -1 means step back one level: drop the last entry and return the new last, or null once
        // the list is empty; the list must be non-empty on entry, or remove(-1) throws.
        if (id == -1) {
            mDepartmentList.remove(mDepartmentList.size() - 1);
            if (CollectionsUtil.isEmpty(mDepartmentList)) {
                return null;
            } else {
                return mDepartmentList.getLast();
            }
        }

        int length = mDepartmentList.size();
        int index = 0;
        // Finds the first entry with this id, unboxing the Long for the comparison; if none
        // matches, index stays 0 and only the first entry survives.
        for (int i = 0; i < length; i++) {
            if (id == mDepartmentList.get(i).first) {
                index = i;
                break;
            }
        }
        // Copies the kept prefix before clearing, because subList is a view of mDepartmentList;
        // popping ids -1, 0, 2, 5 to 2 leaves -1, 0, 2 and returns the pair with id 2.
        LinkedList<Pair<Long, String>> list = new LinkedList<>(mDepartmentList.subList(0, index + 1));
        mDepartmentList.clear();
        mDepartmentList.addAll(list);
        return mDepartmentList.getLast();
    }

    /**
     * Results of contains.
     */
    public final static int TYPE_POP        = 1;
    public final static int TYPE_PUSH       = 2;
    public final static int TYPE_EQUALS     = 3;

    /**
     * 判断id是否为当前最后一项
     */
    public int contains(long officeId) {
        // getLast throws on an empty LinkedList, so at least one entry is needed; TYPE_PUSH is
        // returned only when the last stored pair is null.
        if (mDepartmentList.getLast() != null) {
            if (mDepartmentList.getLast().first.longValue() == officeId) {
                return TYPE_EQUALS;
            } else {
                return TYPE_POP;
            }
        } else {
            return TYPE_PUSH;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Pair<Long, String> longStringPair, int position) {
        DataClick.onEvent(EventConstant.person_list_navigator_click);
        // The sentinel reports onEmpty and stops; with no NavigationAction set, no crumb tap does
        // anything beyond the event log.
        if (longStringPair.first == -1l) {
            if (navigationAction != null) {
                navigationAction.onEmpty();
                return;
            }
        }

        if (navigationAction != null) {
            navigationAction.onNavigationItemClick(orgId, longStringPair.first, longStringPair.second);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Pair<Long, String> longStringPair, int position) {
        return false;
    }

    public interface NavigationAction {

        void onNavigationItemClick(long orgId, long departmentId, String departmentName);

        void onEmpty();
    }

    public void setNavigationAction(NavigationAction navigationAction) {
        this.navigationAction = navigationAction;
    }

    public Pair<Long, String> getLastData() {
        if (mDepartmentList != null) {
            // peekLast() returns the last entry (the current department), or null if empty.
            return mDepartmentList.peekLast();
        }
        return null;
    }

    /**
     * One path step from getItemListByType, later pushed as a pair.
     */
    class Item {
        public long   deptId;
        public String deptName;

        public Item(long deptId, String deptName) {
            this.deptId = deptId;
            this.deptName = deptName;
        }
    }
}
