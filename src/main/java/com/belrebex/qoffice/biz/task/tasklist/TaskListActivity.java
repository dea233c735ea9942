/*
 * Shows tasks on five TaskListFragment pages in a ViewPager with a tab strip, plus popups to pick
 * task status (in progress, done, closed) and sort order. The activity holds the list settings
 * (taskStatus, sortType, filterType) and pushes them to whichever fragment is current through the
 * TaskTypeChangeListener methods; the fragment does the loading. onCreate binds views and builds
 * the pages, and onResume then asks the current page to load. EventBus task messages make the
 * current page reload and put a marker on the third tab.
 */
package com.belrebex.qoffice.biz.task.tasklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.BaseView;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fragment.TitleListViewPagerAdapter;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.core.eventbus.EventTaskMessage;
import com.belrebex.core.utils.Once;
import com.belrebex.core.utils.ShowDialogUtil2;
import com.belrebex.qoffice.biz.task.Navigator;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.tasklist.fragment.TaskListFragment;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends SwipeBackActivity implements BaseView {
    /**
     * Page indexes in the ViewPager, matching the order pages are added in initView;
     * selectPageByTaskVo uses them to switch pages. The fifth page (index 4) has no constant.
     */
    public static final int TAB_CHARGER = 0;
    public static final int TAB_CREATOR = 1;
    public static final int TAB_MEMBER = 2;
    public static final int TAB_NOTIFIER = 3;

    /**
     * Sort codes passed unchanged to the fragments; showSortWindow maps each one to its menu row 0
     * to 3, so values and menu order must stay aligned.
     */
    public static final int SORT_CREATE_TIME = 0;
    public static final int SORT_UPDATE_TIME = 1;
    public static final int SORT_DEADLINE_ASC = 2;
    public static final int SORT_DEADLINE_DESC = 3;

    @BindView(com.belrebex.hwm.R.id.back)
    FontIcon back;
    @BindView(R.id.action_sort)
    FontIcon actionSort;
    @BindView(R.id.action_add)
    FontIcon actionAdd;


    @BindView(R.id.switching_type)
    ToggleButton switchingType;

    @BindView(com.belrebex.hwm.R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(com.belrebex.hwm.R.id.viewpager)
    ViewPager viewPager;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView title;

    /**
     * Pages in tab order; a list index equals a ViewPager position, which is how the current
     * fragment is looked up.
     */
    private ArrayList<TaskListFragment> fragmentArrayList;
    private TitleListViewPagerAdapter adapter;

    /**
     * Reassigned to the current page right before each call, so it always targets the page on
     * screen at that moment.
     */
    private TaskTypeChangeListener changeListener;

    private int sortType = SORT_CREATE_TIME;
    /**
     * Filter type of the current page; it starts at 101, the type of page 0, and is refreshed from
     * the fragment in updateCurrentTabList.
     */
    private int filterType = 101;
    /**
     * Holds 0, 1 or 2; taskTypeChange and showTaskTypeWindow map these to the in-progress, done
     * and closed titles.
     */
    private int taskStatus = 0;//未完成

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TaskListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        // Registering here and unregistering in onDestroy limits delivery of EventTaskMessage to
        // onEventMainThread to the activity's lifetime.
        EventBus.getDefault().register(this);
        // Views must be bound before initView, which uses viewPager, tabLayout and switchingType.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the current page
        // reloads with a loading indicator each time.
        getUnFinishedTasks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        final TaskListActivity activity = this;
        // The callback shows the task intro dialog; Once, keyed by "firstusetask", decides whether
        // it runs.
        new Once(this).show("firstusetask", new Once.OnceCallback() {
            @Override
            public void onOnce() {
                ShowDialogUtil2.showSimpleFreshDialog(activity, com.belrebex.hwm.R.drawable.rw_tc, R.string.task_intro_title, activity.getResources().getStringArray(R.array.task_intro));
            }
        });

        // The order sets the tab order and must match the title array below and the TAB_
        // constants; each number is the filter type given to that fragment, e.g. 102 at index 2
        // matches TAB_MEMBER.
        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(TaskListFragment.newInstance(101));
        fragmentArrayList.add(TaskListFragment.newInstance(100));
        fragmentArrayList.add(TaskListFragment.newInstance(102));
        fragmentArrayList.add(TaskListFragment.newInstance(104));
        fragmentArrayList.add(TaskListFragment.newInstance(1));
        adapter = new TitleListViewPagerAdapter(getSupportFragmentManager(), this, fragmentArrayList, new int[]{R.string.task_responsible, R.string.task_commissioned,
                R.string.task_participated, R.string.task_know_me, R.string.task_star});
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Must run first so filterType holds the newly selected page's type before the
                // checks below read it.
                updateCurrentTabList(false);
                // Opening the type-102 page clears the stored new-task flag and resets tab 2 to
                // its plain title, removing the marker added by addIcon.
                if(filterType == 102) {
                    SharePrefsManager.getInstance().putBoolean("have_new_member_task", false);
                    tabLayout.getTabAt(2).setText(adapter.getPageTitle(2));
                }

                // Logs a click event for the selected page; filter types without their own case
                // log the default event.
                switch (filterType) {
                    case 102:
                        DataClick.onEvent(EventConstant.task_tasklist_myreceivedtask_click);
                        break;
                    case 100:
                        DataClick.onEvent(EventConstant.task_tasklist_myposttask_click);
                        break;
                    case 101:
                        DataClick.onEvent(EventConstant.task_tasklist_myownertask_click);
                        break;
                    default:
                        DataClick.onEvent(EventConstant.task_tasklist_mystartask_click);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Links the tabs to the pager so tab taps and swipes stay in sync; titles come from the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);

        viewPager.setCurrentItem(TAB_CHARGER);

        // Restores the marker on tab 2 when the stored flag from an earlier visit is still set.
        if(SharePrefsManager.getInstance().getBoolean("have_new_member_task", false)) {
            tabLayout.getTabAt(2).setText(adapter.addIcon(2));
        }

        // Checked is the toggle's resting state; showTaskTypeWindow unchecks it while the status
        // popup is open and the dismiss listener checks it again.
        switchingType.setChecked(true);
    }

    /**
     * Reads the current page's own filter type, then hands it the activity's status and sort so
     * the page matches the shared settings; force is passed through for the fragment to act on.
     */
    private void updateCurrentTabList(boolean force) {
        TaskListFragment taskListFragment = fragmentArrayList.get(viewPager.getCurrentItem());
        filterType = taskListFragment.getType();
        changeListener = taskListFragment;
        changeListener.onTaskTabChange(taskStatus, sortType, force);
    }

    @Override
    @OnClick({R.id.action_add, R.id.action_sort, com.belrebex.hwm.R.id.back, com.belrebex.hwm.R.id.title, R.id.switching_type})
    public void onClick(View view) {
        // The toggle and the title both open the status picker.
        switch (view.getId()) {
            case R.id.action_add:
                DataClick.onEvent(EventConstant.task_tasklist_add_click);
                Navigator.getInstance().navigateToAddTask(this, null);
                break;
            case R.id.action_sort:
                DataClick.onEvent(EventConstant.task_tasklist_sort_click);
                showSortWindow(view);
                break;
            case com.belrebex.hwm.R.id.back:
                DataClick.onEvent(EventConstant.task_tasklist_back_click);
                finish();
                break;
            case R.id.switching_type:
            case com.belrebex.hwm.R.id.title:
                DataClick.onEvent(EventConstant.task_tasklist_taskstatechoose_click);
                showTaskTypeWindow(view);
                break;
        }
    }

    private void taskTypeChange() {

        // The sort button is visible only for in-progress tasks; done and closed lists hide it.
        switch (taskStatus) {
            case 1:
                actionSort.setVisibility(View.GONE);
                title.setText(R.string.task_done);
                break;
            case 2:
                actionSort.setVisibility(View.GONE);
                title.setText(R.string.task_close);
                break;
            case 0:
                actionSort.setVisibility(View.VISIBLE);
                title.setText(R.string.task_inprogress);
                break;
        }

        // Only the current page is told; another page receives the status through
        // updateCurrentTabList when it is selected.
        changeListener = fragmentArrayList.get(viewPager.getCurrentItem());
        changeListener.onTaskTypeChange(taskStatus);
    }

    private void taskSortChange() {
        changeListener = fragmentArrayList.get(viewPager.getCurrentItem());
        changeListener.onTaskSortTypeChange(sortType);
    }


    private void showTaskTypeWindow(View view) {
        // Unchecked while the popup is open; the dismiss listener below checks it again.
        switchingType.setChecked(false);
        final List<TopRightPopupView.MenuIcon> list = new ArrayList<>();
        TopRightPopupView.MenuIcon finishedIcon = new TopRightPopupView.MenuIcon("", getString(R.string.task_done));
        TopRightPopupView.MenuIcon unfinishedIcon = new TopRightPopupView.MenuIcon("", getString(R.string.task_inprogress));
        TopRightPopupView.MenuIcon closeIcon = new TopRightPopupView.MenuIcon("", getString(R.string.task_close));
        // Tints the entry for the current status with the brand color to mark the selection.
        switch (taskStatus) {
            case 1:
                finishedIcon.color = getResources().getColor(com.belrebex.hwm.R.color.c_brand);
                break;
            case 2:
                closeIcon.color = getResources().getColor(com.belrebex.hwm.R.color.c_brand);
                break;
            case 0:
                unfinishedIcon.color = getResources().getColor(com.belrebex.hwm.R.color.c_brand);
                break;
        }
        // Row order is done, in progress, closed; the click handler indexes this list by the row's
        // tag.
        list.add(finishedIcon);
        list.add(unfinishedIcon);
        list.add(closeIcon);

        final TopRightPopupView popupWindow = new TopRightPopupView(this, list);
        popupWindow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The row's tag holds its index in list, and the choice is found by comparing its
                // text with the same string resources used to build the entries, so the three
                // labels must differ.
                int idx = (int) view.getTag();
                String text = list.get(idx).text;
                //切换状态后更新布局
                if (text.equals(getString(R.string.task_inprogress))) {
                    DataClick.onEvent(EventConstant.task_tasklist_taskstatechoose_doing_click);
                    taskStatus = 0;
                } else if (text.equals(getString(R.string.task_done))) {
                    DataClick.onEvent(EventConstant.task_tasklist_taskstatechoose_done_click);
                    taskStatus = 1;
                } else if (text.equals(getString(R.string.task_close))) {
                    taskStatus = 2;
                }
                // Called for every pick, even when the status is unchanged, so the current page is
                // always notified.
                taskTypeChange();

                popupWindow.hidePopWindow();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                switchingType.setChecked(true);
            }
        });

        // Anchored to the clicked view, which is either the toggle or the title.
        popupWindow.showPopWindow(view, this);
    }

    /**
     * 显示排序方式弹窗
     */
    private void showSortWindow(View view) {
        final List<TopRightPopupView.MenuIcon> list = new ArrayList<>();
        list.add(new TopRightPopupView.MenuIcon(getString(com.belrebex.hwm.R.string.icon_font_chuangjianshijian), getString(R.string.task_sort_creat_time)));
        list.add(new TopRightPopupView.MenuIcon(getString(com.belrebex.hwm.R.string.icon_font_gengxinshijian), getString(R.string.task_sort_update_time)));
        list.add(new TopRightPopupView.MenuIcon(getString(com.belrebex.hwm.R.string.icon_font_zhengxu), getString(R.string.task_sort_deadline_asc)));
        list.add(new TopRightPopupView.MenuIcon(getString(com.belrebex.hwm.R.string.icon_font_daoxu), getString(R.string.task_sort_deadline_desc)));

        final TopRightPopupView popupWindow = new TopRightPopupView(this, list);
        popupWindow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // As in the status popup, the tag is the row index and the choice is matched by
                // label text.
                int idx = (int) view.getTag();
                String text = list.get(idx).text;

                if (text.equals(getString(R.string.task_sort_creat_time))) {
                    DataClick.onEvent(EventConstant.task_tasklist_sort_createtime_click);
                    sortType = SORT_CREATE_TIME;
                    taskSortChange();
                } else if (text.equals(getString(R.string.task_sort_update_time))) {
                    DataClick.onEvent(EventConstant.task_tasklist_sort_updatetime_click);
                    sortType = SORT_UPDATE_TIME;
                } else if (text.equals(getString(R.string.task_sort_deadline_asc))) {
                    DataClick.onEvent(EventConstant.task_tasklist_sort_deadlinepositive_click);
                    sortType = SORT_DEADLINE_ASC;
                } else if (text.equals(getString(R.string.task_sort_deadline_desc))) {
                    DataClick.onEvent(EventConstant.task_tasklist_sort_deadlinereverse_click);
                    sortType = SORT_DEADLINE_DESC;
                }

                taskSortChange();
                popupWindow.hidePopWindow();
            }
        });
        // Highlights the row for the current sort; positions follow the list order built above,
        // e.g. SORT_DEADLINE_ASC (2) selects row 2.
        switch (sortType) {
            case SORT_CREATE_TIME:
                popupWindow.setSelected(0);
                break;
            case SORT_UPDATE_TIME:
                popupWindow.setSelected(1);
                break;
            case SORT_DEADLINE_ASC:
                popupWindow.setSelected(2);
                break;
            case SORT_DEADLINE_DESC:
                popupWindow.setSelected(3);
                break;
        }
        popupWindow.showPopWindow(view, this);
    }

    private void getUnFinishedTasks() {
        // Loads unfinished tasks on the current page with the activity's sort and filter type,
        // showing a loading indicator.
        changeListener = fragmentArrayList.get(viewPager.getCurrentItem());
        changeListener.getUnFinishedTasks(sortType, filterType, true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1003 that carries data is handled; its TaskVO chooses
        // which page to show.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {
                if (data != null) {
                    TaskVO vo = (TaskVO) data.getSerializableExtra("taskVo");
                    selectPageByTaskVo(vo);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resets sort and status to their defaults and applies the status to the current page, then
     * moves to the page for the task's filter type; if the page changes, onPageSelected pushes
     * these settings to it. Example: filter type 100 selects TAB_CREATOR (1); types without a case
     * leave the page as it is.
     */
    private void selectPageByTaskVo(TaskVO taskVo) {
        //切换状态
        sortType = SORT_CREATE_TIME;
        taskStatus = 0;
        filterType = taskVo.getFilterType();
        taskTypeChange();
        switch (filterType) {
            case 102:
                //切换布局 去重新设置我收到的任务列表界面
                viewPager.setCurrentItem(TAB_MEMBER);
                break;
            case 100:
                viewPager.setCurrentItem(TAB_CREATOR);
                break;
            case 101:
                viewPager.setCurrentItem(TAB_CHARGER);
                break;
            case 104:
                viewPager.setCurrentItem(TAB_NOTIFIER);
                break;
        }

    }

    /**
     * Only operType 1 is handled: the current page reloads with force, and unless it is the
     * type-102 page, tab 2 gets the marker icon.
     */
    public void onEventMainThread(EventTaskMessage eventMessage) {
        if(eventMessage.operType == 1) {
            updateCurrentTabList(true);
            if(filterType != 102) {
                tabLayout.getTabAt(2).setText(adapter.addIcon(2));
            }
        }
    }

    @Override
    public void showError(String message) {

    }


    /**
     * Each TaskListFragment is used through this interface; the activity calls only these four
     * methods on its pages.
     */
    public interface TaskTypeChangeListener {
        void onTaskTypeChange(int taskType);

        /**
         * taskType here is the activity's taskStatus value (0, 1 or 2).
         */
        void onTaskTabChange(int taskType, int sortType, boolean force);

        void onTaskSortTypeChange(int sortType);

        /**
         * Called from onResume with isShowLoading true.
         */
        void getUnFinishedTasks(int sortType, int filterType, boolean isShowLoading);
    }

}
