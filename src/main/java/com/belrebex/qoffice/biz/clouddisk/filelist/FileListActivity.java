/*
 * Shows one folder of a cloud disk as a pull-to-refresh list that can be filtered by file-type
 * tabs and sorted by time or name, and passes the user's actions on it (open, upload, delete,
 * rename, move, copy, send, safe-mode toggle) either to other screens or to FileListPresenter. The
 * activity is the presenter's view. onCreate builds the presenter from the folder coordinates in
 * the intent and asks for the list; the presenter reads sortType, fileType and noAuthority back
 * through getters and returns results through onGetFileList, onDelFiles, onUpload and similar
 * callbacks. Those callbacks change diskFileInfoVos in place, the same list object FileListAdapter
 * holds, so each change is followed by notifyDataSetChanged and, where rows may disappear, by
 * checkEmptyView. Screens started for a result report back through onActivityResult, which either
 * reloads or patches the shared list.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventCloudDisk;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.clouddisk.CreateDirActivity;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.DiskUtils;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.FileListAdapter;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.FileViewHolder;
import com.belrebex.qoffice.biz.clouddisk.index.DiskIndexActivity;
import com.belrebex.qoffice.biz.clouddisk.index.SpaceSetting;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.search.DiskSearchActivity;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.clouddisk.widget.FilterTabLayout;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.selector.MultiVideoSelectorActivity;
import com.belrebex.qoffice.biz.task.tasklist.other.WrapContentLinearLayoutManager;
import com.belrebex.router.service.MailManagerService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts at once as listener for the top type tabs, for the document sub-filter bar, for adapter row
 * callbacks, for the presenter's view contract and for pull-to-refresh.
 */
public class FileListActivity extends SwipeBackActivity implements TabLayout.OnTabSelectedListener, FilterTabLayout.MoreAction,
        FileListContract.View, FileListAdapter.MoreAction, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.help_iv)
    FontIcon helpIv;
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.emptyview)
    StandardEmptyView emptyView;
    @BindView(R.id.action_search)
    FontIcon actionSearch;
    @BindView(com.belrebex.uban.R.id.doc_tab_layout)
    FilterTabLayout docTabLayout;
    @BindView(com.belrebex.uban.R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(com.belrebex.uban.R.id.create_dir_tv)
    View createDirTv;
    @BindView(com.belrebex.uban.R.id.bottom_menu_layout)
    View bottomMenuLayout;
    @BindView(com.belrebex.uban.R.id.ap_tip)
    View apTip;
    private FileListAdapter adapter;
    /**
     * Request code used by start(). Because finish() always sets RESULT_OK, closing a child folder
     * opened this way makes the parent reload in onActivityResult.
     */
    public final static int FILE_LIST = 556;
    //网络
    private FileListPresenter presenter;
    //参数
    private long orgId; //orgid
    private int shareType;//shareType 0所有 1个人 2公共
    private long shareId;//shareid 圈圈id或者部门计数器
    /**
     * A value of 0 means the root of the space; onCreate shows the search action only in that
     * case.
     */
    private long dirId;//当前文件夹id
    //状态管理
    private int fileType = 0;//0所有 1文档 2图片 3压缩包 4视频 5音频 6其他
    private int sortType = 0;//0是按时间排序 1是按首字母排序
    private ListDialog selectUpLoadFileTypeDialog;
    /**
     * This single list instance is handed to the adapter and is only cleared, refilled or edited,
     * never replaced, so the adapter always sees the current items after a notify.
     */
    private List<DiskFileInfoVo> diskFileInfoVos = new ArrayList<>();
    /**
     * Only onNoAuthority sets this, and the presenter reads it through isNoAuthority.
     */
    private boolean noAuthority = false;//管理员权限被取消

    public static final int MAXCOUNT = 9;//一次上传最大文件数目
    public static final int ORDER_BY_MODIFY_TIME = 0;
    public static final int ORDER_BY_FIRST_LETTER = 1;

    private ListDialog moreDialog;
    /**
     * Permission level from the last full list load. checkOptType interprets it,
     * DiskUtils.queryCanEdit receives it with an item's uid, and it is copied onto items before
     * they are opened.
     */
    private int optType;
    private CommonDialog mDialog;
    /**
     * Safe-mode flag of the current folder from the last full load; it drives apTip, the choice of
     * file menu and the flag passed to CreateDirActivity.
     */
    private boolean isSafe = false;
    /**
     * Decides whether the "edit" entry appears in the top-right menu; checkOptType sets it.
     */
    private boolean canEdit = true;

    /**
     * Opens the public space (shareType 2) of an organisation at its root. No name is passed, so
     * onCreate looks the title up in the local database, and no result is requested.
     */
    public static void startPublic(Context context, long orgId) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", 2);
        context.startActivity(intent);
    }

    /**
     * Opens the personal space (shareType 1). orgId, shareId and dirId all fall back to 0 in
     * onCreate.
     */
    public static void startPersona(Context context) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("shareType", 1);
        context.startActivity(intent);
    }

    /**
     * Opens a specific folder with a known title. itemClick uses this to drill into subfolders,
     * and the FILE_LIST request code makes this screen reload when the child closes.
     */
    public static void start(Activity activity, String name, long orgId, long dirId, long shareId, int shareType) {
        Intent intent = new Intent(activity, FileListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("orgId", orgId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("shareId", shareId);
        intent.putExtra("shareType", shareType);
        activity.startActivityForResult(intent, FILE_LIST);
    }


    /**
     * Order matters here: the views are bound before the intent is read, and the presenter is
     * created before the adapter because the adapter needs presenter.rootIsSafe().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_file_index);
        ButterKnife.bind(this);
        // Registered with EventBus for the whole lifetime; onDestroy unregisters.
        EventBus.getDefault().register(this);
        //初始化参数
        orgId = getIntent().getLongExtra("orgId", 0L);
        shareType = getIntent().getIntExtra("shareType", 0);
        shareId = getIntent().getLongExtra("shareId", 0L);
        dirId = getIntent().getLongExtra("dirId", 0L);
        String name = getIntent().getStringExtra("name");
        // The start helpers that pass no name rely on this database lookup by org, space type,
        // space id and folder id for the title.
        if (TextUtils.isEmpty(name)) {
            name = DatabaseManager.getInstance().getDbDiskManager().queryName(this, orgId, shareType, shareId, dirId);
        }
        titleTv.setText(name);
        // Search starts at the space level (shareId, shareType, orgId only), so it is offered only
        // at the root folder.
        if (dirId != 0) {
            actionSearch.setVisibility(View.GONE);
        } else {
            actionSearch.setVisibility(View.VISIBLE);
        }
        //初始化网络部分
        presenter = new FileListPresenter(this, orgId, shareType, shareId, dirId);
        //初始化列表
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // The adapter keeps a reference to diskFileInfoVos itself, which is why later code mutates
        // that list instead of assigning a new one.
        adapter = new FileListAdapter(this, this, presenter.rootIsSafe(), diskFileInfoVos);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        docTabLayout.setAction(this);
        // The order of these seven tabs defines fileType: position 0 all, 1 documents, 2 pictures,
        // 3 archives, 4 video, 5 audio, 6 other, matching the switch in onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setText(com.belrebex.uban.R.string.disk_file_index_all));
        tabLayout.addTab(tabLayout.newTab().setText(com.belrebex.uban.R.string.disk_file_index_word));
        tabLayout.addTab(tabLayout.newTab().setText(com.belrebex.uban.R.string.disk_file_index_pic));
        tabLayout.addTab(tabLayout.newTab().setText(com.belrebex.uban.R.string.disk_file_index_zip));
        tabLayout.addTab(tabLayout.newTab().setText(com.belrebex.uban.R.string.disk_file_index_video));
        tabLayout.addTab(tabLayout.newTab().setText(com.belrebex.uban.R.string.disk_file_index_audio));
        tabLayout.addTab(tabLayout.newTab().setText(com.belrebex.uban.R.string.disk_file_index_other));
        // The listener is attached only after all tabs exist; the first load is then requested
        // explicitly with getFileList(true).
        tabLayout.addOnTabSelectedListener(this);
        //获取网络数据
        presenter.getFileList(true);

        // These views go through the base class's setOnClickListener into onClick below.
        // action_more and upload_tv have no bound field and are looked up directly.
        setOnClickListener(findViewById(R.id.back), this);
        setOnClickListener(findViewById(com.belrebex.uban.R.id.create_dir_tv), this);
        setOnClickListener(findViewById(R.id.help_iv), this);
        setOnClickListener(findViewById(R.id.action_search), this);
        setOnClickListener(findViewById(R.id.action_more), this);
        setOnClickListener(findViewById(com.belrebex.uban.R.id.upload_tv), this);

        setEmptyText();
    }

    /**
     * Picks the empty-state subtitle by space type: 1 personal, 2 public, and any other value the
     * generic message.
     */
    private void setEmptyText() {
        if (shareType == 1) {
            emptyView.setSubTitle2(getString(com.belrebex.uban.R.string.disk_user_data_empty));
        } else if (shareType == 2) {
            emptyView.setSubTitle2(getString(com.belrebex.uban.R.string.disk_public_share_empty));
        } else {
            emptyView.setSubTitle2(getString(com.belrebex.uban.R.string.disk_list_empty));
        }
    }

    /**
     * Turns the presenter's permission level into UI state, after first passing it to the adapter
     * so rows match. Levels 1, 2 and 3 show the bottom menu and the new-folder button and allow
     * editing. Level 4 shows the bottom menu but disables editing and hides new-folder. Any other
     * value, including 0, hides the bottom menu and disables editing, and leaves createDirTv as it
     * was.
     */
    public void checkOptType(int optType) {
        adapter.setOptType(optType);
        this.optType = optType;
        switch (optType) {
            case 1:
                canEdit = true;
                bottomMenuLayout.setVisibility(View.VISIBLE);
                createDirTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                canEdit = true;
                bottomMenuLayout.setVisibility(View.VISIBLE);
                createDirTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                bottomMenuLayout.setVisibility(View.VISIBLE);
                canEdit = false;
                createDirTv.setVisibility(View.GONE);
                break;
            case 3:
                canEdit = true;
                bottomMenuLayout.setVisibility(View.VISIBLE);
                createDirTv.setVisibility(View.VISIBLE);
                break;
            default:
                bottomMenuLayout.setVisibility(View.GONE);
                canEdit = false;
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case com.belrebex.uban.R.id.create_dir_tv:
                // The public space creates folders through CreateDirActivity, which also gets the
                // current folder's safe flag; the other spaces use the shared create/rename screen
                // in create mode.
                if (shareType == 2) {
                    CreateDirActivity.start(this, orgId, dirId, isSafe);
                } else {
                    CreateOrRenameActivity.startCreate(this, orgId, shareType, shareId, dirId, false);
                }

                break;
            case R.id.help_iv:
                break;
            case R.id.action_search:
                DiskSearchActivity.start(this, shareId, shareType, orgId);
                break;
            case R.id.action_more:
                showMoreMenu(v);
                break;
            case com.belrebex.uban.R.id.upload_tv:
                uploadDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The popup rows carry no ids, so the click handler finds the chosen action by comparing row
     * text with string resources. The sort entry always offers the order not in use: with sortType
     * 1 (by name) the menu shows "sort by time", and the other way round.
     */
    private void showMoreMenu(View v) {
        final List<TopRightPopupView.MenuIcon> list = new ArrayList<>();
        if (canEdit) {
            list.add(new TopRightPopupView.MenuIcon("", getString(R.string.yb_edit)));
        }
        if (sortType == ORDER_BY_FIRST_LETTER) {
            list.add(new TopRightPopupView.MenuIcon("", getString(com.belrebex.uban.R.string.disk_sort_by_time)));
        } else {
            list.add(new TopRightPopupView.MenuIcon("", getString(com.belrebex.uban.R.string.disk_sort_by_name)));
        }
        final TopRightPopupView popupWindow = new TopRightPopupView(this, list);
        popupWindow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The popup sets each row's tag to its index in list, which maps back to the text
                // shown.
                int index = (int) v.getTag();
                String text = list.get(index).text;
                if (text.equals(getString(R.string.yb_edit))) {
                    // Opens the edit screen with 0 as the last id, whereas edit() passes a
                    // finished item's id.
                    FileEditActivity.start(FileListActivity.this, orgId, shareType, shareId, dirId, 0L);
                } else if (text.equals(getString(com.belrebex.uban.R.string.disk_sort_by_time))) {
                    // sortType must be set before the reload, because the presenter reads it
                    // through getSortType.
                    sortType = ORDER_BY_MODIFY_TIME;
                    presenter.getFileList(false);
                } else if (text.equals(getString(com.belrebex.uban.R.string.disk_sort_by_name))) {
                    sortType = ORDER_BY_FIRST_LETTER;
                    presenter.getFileList(false);
                } else if (text.equals(getString(com.belrebex.uban.R.string.remind_create))) {
                    CreateDiskNewRemindActivity.startCreateActivity(FileListActivity.this, orgId, shareId);
                }
                popupWindow.hidePopWindow();
            }
        });
        popupWindow.showPopWindow(v, this);
    }

    /**
     * Offers three upload sources. Each picker is started with its own request code (10001 photos,
     * 10004 videos, 1000 files) and a cap of MAXCOUNT items, and onActivityResult reads the chosen
     * paths under a different extra key for each code.
     */
    private void uploadDialog() {
        selectUpLoadFileTypeDialog = new ListDialog(this, getResources().getString(R.string.upload_file), getResources().getStringArray(R.array.upload), new AdapterView.OnItemClickListener
                () {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //照片
                        MultiPictureSelectorActivity.startActivityForDisk(FileListActivity.this, 0, 10001, MAXCOUNT);
                        break;
                    case 1:
                        //视频
                        MultiVideoSelectorActivity.startActivityForDisk(FileListActivity.this, 10004, MAXCOUNT);
                        break;
                    case 2:
                        //文件
                        DiskUploadSelectActivity.startActivityResult(FileListActivity.this, MAXCOUNT, 1000);
                        break;

                    default:

                        break;
                }
                selectUpLoadFileTypeDialog.dismiss();
            }
        }
        );
        selectUpLoadFileTypeDialog.show();
    }

    /**
     * Scrolls back to the top, maps the tab position onto fileType (an unknown position keeps the
     * previous value), shows the document sub-filter bar only for documents, then reloads. The
     * presenter reads fileType through getFileType.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        recyclerView.scrollToPosition(0);
        switch (tab.getPosition()) {
            case 0:
                fileType = 0;
                break;
            case 1:
                fileType = 1;
                break;
            case 2:
                fileType = 2;
                break;
            case 3:
                fileType = 3;
                break;
            case 4:
                fileType = 4;
                break;
            case 5:
                fileType = 5;
                break;
            case 6:
                fileType = 6;
                break;
            default:
                break;
        }
        buildDocTabLayout();
        presenter.getFileList(false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The document sub-filter bar is shown only while fileType is 1 (documents).
     */
    private void buildDocTabLayout() {
        if (fileType == 1) {
            docTabLayout.setVisibility(View.VISIBLE);
        } else {
            docTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The sub-filter bar's index is stored directly as fileType, so its indices are read in the
     * same number space the presenter uses for file types.
     */
    @Override
    public void onTabClick(int index) {
        fileType = index;
        recyclerView.scrollToPosition(0);
        presenter.getFileList(false);
    }

    public void onEventMainThread(EventCloudDisk eventCloudDisk) {
    }

    /**
     * Editing is allowed only when DiskUtils.queryCanEdit accepts the current optType and the
     * item's uid; otherwise a no-permission toast is shown. The item id is forwarded only once the
     * item's status is FINISHED, otherwise 0 is sent.
     */
    @Override
    public void edit(DiskFileInfoVo diskFileInfoVo) {
        if (DiskUtils.queryCanEdit(optType, diskFileInfoVo.uid)) {
            long id = 0;
            if (diskFileInfoVo.status == DiskFileState.FINISHED.value()) {
                id = diskFileInfoVo.id;
            }
            FileEditActivity.start(FileListActivity.this, orgId, shareType, shareId, dirId,id);
        }else{
            toast("您无权编辑");
        }

    }

    /**
     * A folder opens a new instance of this screen for that folder. A picture opens the viewer
     * over every picture in the current list, starting at the clicked one. Any other file opens
     * alone. For example, with the list [a.doc, b.jpg, c.png] and a click on c.png, the viewer
     * gets [b.jpg, c.png] at position 1. Each item sent is given the current optType, and request
     * code 500 brings delete and rename outcomes back.
     */
    @Override
    public void itemClick(DiskFileInfoVo diskFileInfoVo) {
        if (diskFileInfoVo.isDir) {
            FileListActivity.start(this, diskFileInfoVo.name, diskFileInfoVo.orgId, diskFileInfoVo.id, diskFileInfoVo.shareId, diskFileInfoVo.shareType);
        } else {
            String extensionName = FileUtils.getExtensionName(diskFileInfoVo.name);
            if (FileIconHelper.FILE_INDEX_TYPE_PIC.contains(extensionName)) {
                int position = 0;
                ArrayList<DiskFileInfoVo> list = new ArrayList<>();
                for (int i = 0; i < diskFileInfoVos.size(); i++) {
                    String extension = FileUtils.getExtensionName(diskFileInfoVos.get(i).name);
                    if (FileIconHelper.FILE_INDEX_TYPE_PIC.contains(extension)) {
                        if (diskFileInfoVos.get(i).equals(diskFileInfoVo)) {//进行大图页面才会走这一步所以可以这么记录
                            // The index is taken before the item is added, so it equals the item's
                            // position within the picture-only list.
                            position = list.size();
                        }
                        diskFileInfoVos.get(i).optType = optType;
                        list.add(diskFileInfoVos.get(i));
                    }
                }
                DownloadFileActivity.start(this, orgId, shareType, shareId, list, position, 500);
            } else {
                diskFileInfoVo.optType = optType;
                DownloadFileActivity.start(this, orgId, shareType, shareId, diskFileInfoVo, 500);
            }
        }
    }

    @Override
    public void itemMoreClick(DiskFileInfoVo diskFileInfoVo, FileViewHolder fileViewHolder) {
        itemMoreDialog(diskFileInfoVo, fileViewHolder);
    }

    @Override
    public void onClickDel(DiskFileInfoVo diskFileInfoVo) {
        showDelDialog(diskFileInfoVo);
    }

    @Override
    public void reUpload(DiskFileInfoVo diskFileInfoVo, FileViewHolder fileViewHolder) {
        presenter.reUpload(diskFileInfoVo, fileViewHolder);
    }

    @Override
    public void cancelUpload(DiskFileInfoVo diskFileInfoVo, boolean isRefresh) {
        presenter.cancelUpload(diskFileInfoVo, isRefresh);
    }

    /**
     * Results other than RESULT_OK are ignored. Picker codes start uploads, several codes just
     * reload, and 500 and 1001 patch the shared list in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The three pickers return paths under different extras: "paths" for files,
                // "bitmapUrls" for photos, "VideoUrls" for videos.
                case 1000:
                    String[] paths = data.getStringArrayExtra("paths");
                    presenter.readyUpload(paths, true);
                    break;
                case 10001:
                    String[] paths2 = data.getStringArrayExtra("bitmapUrls");
                    presenter.readyUpload(paths2, true);
                    break;
                case 10004:
                    String[] paths3 = data.getStringArrayExtra("VideoUrls");
                    presenter.readyUpload(paths3, true);
                    break;
                // These codes, FILE_LIST among them, need only a reload of the current folder.
                case 113:
                case 555:
                case FILE_LIST:
                    presenter.getFileList(false);
                    break;

                // Result from DownloadFileActivity. If "del_fileid" is set, for example 42, every
                // listed item with id 42 is collected and deleted through the presenter. Otherwise
                // a returned "diskFileInfoVo" means a rename, which is patched locally by reName.
                // With neither extra, or with no data, the list is reloaded.
                case 500:
                    if (data != null) {
                        long fileId = data.getLongExtra("del_fileid", -1);
                        DiskFileInfoVo diskFileInfoVo = null;

                        if (data.hasExtra("diskFileInfoVo")) {
                            diskFileInfoVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                        }
                        if (fileId != -1) {
                            List<DiskFileInfoVo> list = new ArrayList<>();
                            for (DiskFileInfoVo diskFileInfoVo1 : diskFileInfoVos) {
                                if (diskFileInfoVo1.getId() == fileId) {
                                    list.add(diskFileInfoVo1);
                                }
                            }
                            if (CollectionsUtil.isNotEmpty(list)) {
                                presenter.delFiles(list);
                            }
                        } else if (diskFileInfoVo != null) {
                            reName(diskFileInfoVo);
                        } else {
                            presenter.getFileList(true);
                        }
                    } else {
                        presenter.getFileList(true);
                    }
                    break;
                // Copies the safe-mode flag of the returned folder onto the first listed folder
                // with the same id, and refreshes only when it finds a match.
                case 1001:
                    DiskFileInfoVo diskFileInfoVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                    if (diskFileInfoVo != null) {
                        for (DiskFileInfoVo vo : diskFileInfoVos) {
                            if (vo.isDir && vo.getId() == diskFileInfoVo.getId()) {
                                vo.isSafe = diskFileInfoVo.isSafe;
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    break;
                case 997:
                case 998:
                    presenter.getFileList(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Toggles the empty view from the shared list; it must run after each change that can add or
     * remove rows.
     */
    private void checkEmptyView() {
        if (CollectionsUtil.isEmpty(diskFileInfoVos)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }



    /**
     * Full result from the presenter. isSafe and optType are stored first so that checkOptType and
     * later menus use the new values. The shared list's contents are then replaced, and the
     * adapter is told the current fileType before it is notified.
     */
    @Override
    public void onGetFileList(boolean isSafe, int optType, List<DiskFileInfoVo> list) {
        this.isSafe = isSafe;
        this.optType = optType;
        checkOptType(optType);
        apTip.setVisibility(isSafe ? View.VISIBLE : View.GONE);
        diskFileInfoVos.clear();
        diskFileInfoVos.addAll(list);
        adapter.setFileType(fileType);
        adapter.notifyDataSetChanged();
        checkEmptyView();
    }

    /**
     * Lighter result that only swaps the items; permission, safe mode and the adapter's fileType
     * stay as they were.
     */
    @Override
    public void onGetFileList(List<DiskFileInfoVo> list) {
        diskFileInfoVos.clear();
        diskFileInfoVos.addAll(list);
        adapter.notifyDataSetChanged();
        checkEmptyView();
    }

    /**
     * Builds the row's menu from the item's state and the user's rights. An unfinished upload or
     * download offers only delete. For folders: in the public space, an editor gets the folder
     * menu and a member who is only an admin gets the read-only folder menu, both with the
     * admin-setting entry on top; elsewhere only editors get the folder menu. For files, an editor
     * in the public space gets the safe menu without a toggle if the root is safe; otherwise they
     * get the normal menu, or the safe menu when the folder or file is safe, plus a toggle on top
     * that offers the opposite of the file's state. Editors elsewhere get the normal file menu. A
     * non-editor gets the read-only file menu only in a public space with nothing safe. Every
     * other case gives an empty menu.
     */
    private void itemMoreDialog(final DiskFileInfoVo diskFileInfoVo, final FileViewHolder fileViewHolder) {
        String[] stringArray;
        if (diskFileInfoVo.status != DiskFileState.FINISHED.value()) {
            stringArray = new String[]{getString(com.belrebex.uban.R.string.disk_menu_del)};
        } else {
            List<String> stringList = null;
            if (diskFileInfoVo.isDir) {

                if (shareType == 2) {
                    if (DiskUtils.queryCanEdit(optType, diskFileInfoVo.uid)) {
                        stringList = new ArrayList<>(Arrays.asList(getResources().
                                getStringArray(com.belrebex.uban.R.array.item_more_dir)));
                        stringList.add(0, getString(com.belrebex.uban.R.string.disk_manager_setting));
                    } else if (diskFileInfoVo.isAdmin) {
                        stringList = new ArrayList<>(Arrays.asList(getResources().
                                getStringArray(com.belrebex.uban.R.array.item_more_dir_cant_edit)));
                        stringList.add(0, getString(com.belrebex.uban.R.string.disk_manager_setting));
                    }
                } else if (DiskUtils.queryCanEdit(optType, diskFileInfoVo.uid)) {
                    stringList = new ArrayList<>(Arrays.asList(getResources().
                            getStringArray(com.belrebex.uban.R.array.item_more_dir)));
                }
            } else {
                if (DiskUtils.queryCanEdit(optType, diskFileInfoVo.uid)) {
                    if (shareType == 2) {
                        if (presenter.rootIsSafe()) {
                            stringList = new ArrayList<>(Arrays.asList(getResources().
                                    getStringArray(com.belrebex.uban.R.array.item_more_file_safe)));
                        } else {
                            if (!isSafe && !diskFileInfoVo.isSafe) {
                                stringList = new ArrayList<>(Arrays.asList(getResources().
                                        getStringArray(com.belrebex.uban.R.array.item_more_file)));
                            } else {
                                stringList = new ArrayList<>(Arrays.asList(getResources().
                                        getStringArray(com.belrebex.uban.R.array.item_more_file_safe)));
                            }
                            if (diskFileInfoVo.isSafe) {
                                stringList.add(0, getString(com.belrebex.uban.R.string.disk_safe_mode_off));
                            } else {
                                stringList.add(0, getString(com.belrebex.uban.R.string.disk_safe_mode_on));
                            }

                        }
                    } else {
                        stringList = new ArrayList<>(Arrays.asList(getResources().
                                getStringArray(com.belrebex.uban.R.array.item_more_file)));
                    }
                } else {
                    if (shareType == 2 && !presenter.rootIsSafe() && !isSafe && !diskFileInfoVo.isSafe) {
                        stringList = new ArrayList<>(Arrays.asList(getResources().
                                getStringArray(com.belrebex.uban.R.array.item_more_file_only_read)));
                    }
                }
            }
            // A null or empty list becomes an empty array, so the dialog shows only the title and
            // creator.
            if (CollectionsUtil.isNotEmpty(stringList)) {
                stringArray = new String[stringList.size()];
                stringList.toArray(stringArray);
            } else {
                stringArray = new String[0];
            }
        }
        // The creator line (label "创建人：" plus the name) is added only when the item has a user
        // name.
        String userTips = TextUtils.isEmpty(diskFileInfoVo.userName) ? "" : "创建人：" + diskFileInfoVo.userName;
        final String[] finalStringArray = stringArray;
        moreDialog = new ListDialog(this, diskFileInfoVo.name, userTips, stringArray, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against clicks while the menu is empty.
                if (finalStringArray == null || finalStringArray.length == 0) {
                    return;
                }
                // Actions are matched by their displayed text, so each branch must use the same
                // string resource as the array or entry that produced the row.
                if (finalStringArray[position].equals(getString(com.belrebex.uban.R.string.disk_menu_del))) {
                    showDelDialog(diskFileInfoVo);
                } else if (finalStringArray[position].equals(getString(com.belrebex.uban.R.string.disk_menu_send_im))) {
                    DataClick.onEvent(EventConstant.sharetoconversation_click);
                    SelectChatActivity.startOutSideActivity(FileListActivity.this, diskFileInfoVo);

                } else if (finalStringArray[position].equals(getString(com.belrebex.uban.R.string.disk_menu_rename))) {
                    CreateOrRenameActivity.startREname(FileListActivity.this, orgId, shareType, shareId,
                            diskFileInfoVo.id, diskFileInfoVo.isDir, diskFileInfoVo.name, false);
                } else if (finalStringArray[position].equals(getString(com.belrebex.uban.R.string.disk_menu_send_mail))) {
                    sendMail(diskFileInfoVo);
                } else if (finalStringArray[position].equals(getString(com.belrebex.uban.R.string.disk_menu_move))) {
                    ArrayList<DiskFileInfoVo> list = new ArrayList<>();
                    list.add(diskFileInfoVo);
                    // The move screen gets the current dirId as the source folder.
                    DiskSelectDirOrFileActivity.startMove(FileListActivity.this, orgId, shareType, shareId, dirId, list);
                } else if (finalStringArray[position].equals(getString(com.belrebex.uban.R.string.disk_menu_copy))) {
                    DiskIndexActivity.startCopy(FileListActivity.this, orgId, diskFileInfoVo);
                } else if (finalStringArray[position].equals(getString(com.belrebex.uban.R.string.disk_manager_setting))) {
                    SpaceSetting.start(FileListActivity.this, orgId, diskFileInfoVo.id);
                } else if (finalStringArray[position].equals(getString(com.belrebex.uban.R.string.disk_safe_mode_off))) {
                    presenter.setFileSafe(false, diskFileInfoVo, fileViewHolder);
                } else if (finalStringArray[position].equals(getString(com.belrebex.uban.R.string.disk_safe_mode_on))) {
                    presenter.setFileSafe(true, diskFileInfoVo, fileViewHolder);
                }
                moreDialog.dismiss();
            }
        });
        moreDialog.show();
    }

    /**
     * Removes the deleted items from the shared list by equality, confirms with a toast and
     * updates the empty view.
     */
    @Override
    public void onDelFiles(List<DiskFileInfoVo> list) {
        diskFileInfoVos.removeAll(list);
        adapter.notifyDataSetChanged();
        toast(com.belrebex.uban.R.string.disk_del_success);
        checkEmptyView();

    }

    /**
     * Closes the progress dialog and reloads the folder; the returned items themselves are not
     * inserted.
     */
    @Override
    public void onUpload(List<DiskFileInfoVo> list) {
        hideProgressDialog();
        presenter.getFileList(false);
    }

    @Override
    public void onReUpload(DiskFileInfoVo diskFileInfoVo) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void remove(DiskFileInfoVo diskFileInfoVo) {
        diskFileInfoVos.remove(diskFileInfoVo);
        adapter.notifyDataSetChanged();
    }

    /**
     * Mail needs a local copy. With no file path, the download_disk_file message is shown. A file
     * at that path larger than 104857600 bytes (100 × 1024 × 1024) is refused; a file at exactly
     * that size passes. The mail service is found through the router under the key "mail", and
     * nothing happens if it is absent.
     */
    private void sendMail(DiskFileInfoVo diskFileInfoVo) {
        String filePath = diskFileInfoVo.getFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // 100 MB
            if (file.exists() && file.length() > 104857600L) {
                ToastUtil.show(this, getString(R.string.most_send_mail_file_size));
            } else {
                MailManagerService mailManagerService = Router.getService(MailManagerService.class, "mail");
                if (mailManagerService != null) {
                    mailManagerService.startActivityAddAttachment(this, filePath, diskFileInfoVo.getName());
                }
            }
        } else {
            toast(R.string.download_disk_file);
        }
    }

    @Override
    public void onError(String error) {
        toast(error);
    }

    /**
     * Records the loss of rights, hides the bottom menu and empties the list so the empty view
     * appears.
     */
    @Override
    public void onNoAuthority() {
        noAuthority = true;
        bottomMenuLayout.setVisibility(View.GONE);
        diskFileInfoVos.clear();
        adapter.notifyDataSetChanged();
        checkEmptyView();
    }

    @Override
    public boolean isNoAuthority() {
        return noAuthority;
    }

    /**
     * The getters from here on let the presenter pull the current sort, filter and adapter when it
     * builds requests.
     */
    @Override
    public int getSortType() {
        return sortType;
    }

    @Override
    public int getFileType() {
        return fileType;
    }

    @Override
    public FileListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Marks the first listed item with the failed item's id as ERROR so its row can offer a retry;
     * an id not in the list changes nothing.
     */
    @Override
    public void onUploadError(DiskFileInfoVo fileInfoVo) {
        if (CollectionsUtil.isNotEmpty(diskFileInfoVos)) {
            for (DiskFileInfoVo vo : diskFileInfoVos) {
                if (vo.id == fileInfoVo.id) {
                    vo.status = DiskFileState.ERROR.value();
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Waits 400 ms, stops the refresh spinner and then reloads, so the spinner is gone before the
     * request finishes.
     */
    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                presenter.getFileList(true);
            }
        }, 400);

    }

    /**
     * A new folder is shown only under the "all" tab. With name sorting the list is reloaded so
     * the folder lands in order; with time sorting it is inserted at the top. Under the other tabs
     * nothing changes.
     */
    public void addDir(DiskFileInfoVo diskFileInfoVo) {
        if (fileType == 0) {
            if (sortType == ORDER_BY_FIRST_LETTER) {
                presenter.getFileList(false);
            } else {
                diskFileInfoVos.add(0, diskFileInfoVo);
                adapter.notifyDataSetChanged();
                checkEmptyView();
            }
        }
    }

    /**
     * Copies the new name and time onto the first item with a matching id, then refreshes whether
     * or not one matched.
     */
    public void reName(DiskFileInfoVo diskFileInfoVo) {
        for (DiskFileInfoVo vo : diskFileInfoVos) {
            if (vo.id == diskFileInfoVo.id) {
                vo.name = diskFileInfoVo.name;
                vo.time = diskFileInfoVo.time;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Always reports RESULT_OK, which the parent folder's FILE_LIST branch treats as a signal to
     * reload.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After confirmation, an unfinished item has its transfer cancelled through DownloadManager
     * and is removed locally at once. A finished item is deleted through the presenter, and the
     * list is updated later in onDelFiles. The dialog text differs for folders and files.
     */
    public void showDelDialog(final DiskFileInfoVo diskFileInfoVo) {
        mDialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                mDialog.dismiss();
                if (diskFileInfoVo.status != DiskFileState.FINISHED.value()) {
                    DownloadManager.getInstance().cancelUpload(diskFileInfoVo, true);
                    diskFileInfoVos.remove(diskFileInfoVo);
                    adapter.notifyDataSetChanged();
                    checkEmptyView();
                } else {
                    List<DiskFileInfoVo> vos = new ArrayList<>();
                    vos.add(diskFileInfoVo);
                    presenter.delFiles(vos);
                }
            }
        });
        mDialog.setConfirmText(getString(com.belrebex.uban.R.string.disk_del_confirm));
        mDialog.setCancelText(getString(R.string.cancel));
        mDialog.setTitle("", getString(diskFileInfoVo.isDir ? com.belrebex.uban.R.string.disk_del_dir_tip : com.belrebex.uban.R.string.disk_del_file_tip));
        mDialog.show();
    }

}
