/*
 * Shows one directory of a group's shared file space as a refreshable list and handles the actions
 * on it: upload, create folder, edit, sort, delete, rename, move, forward to chat or mail, and
 * save to the personal cloud disk. onCreate gives the org, group, token and directory ids to the
 * presenter, then asks it for the list and for the user's role. The presenter answers through the
 * GroupFileView callbacks, which change the shared diskFileInfoVos list that the adapter draws.
 * Other screens are started for results, and their request codes in onActivityResult decide
 * whether to reload, upload or copy a file. Opening a folder starts a new instance of this
 * activity for that folder.
 */
package com.belrebex.qoffice.biz.im.file;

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
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventCloudDisk;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileEditActivity;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.file.adapter.GroupFileAdapter;
import com.belrebex.qoffice.biz.im.file.data.FileCenterManagerImp;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.selector.MultiVideoSelectorActivity;
import com.belrebex.qoffice.biz.task.tasklist.other.WrapContentLinearLayoutManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, the pull-to-refresh listener and the adapter's MoreAction, so row
 * taps, row menus, edit and upload retry or cancel from the adapter all come back here.
 */
public class GroupFileListActivity extends SwipeBackActivity<GroupFileListPresenter> implements GroupFileView, SwipeRefreshLayout.OnRefreshListener, GroupFileAdapter.MoreAction {
    /**
     * Upper limit on how many items each of the three upload pickers may return.
     */
    public static final int MAXCOUNT = 9;
    /**
     * A result with this request code only reloads the list in onActivityResult.
     */
    public static final int FILE_LIST = 556;

    public static final int ORDER_BY_MODIFY_TIME = 0;
    public static final int ORDER_BY_FIRST_LETTER = 1;
    /**
     * Every getFileList call in this class passes this value, so reloads and refreshes keep the
     * order last chosen in the more menu.
     */
    private int sortType = ORDER_BY_MODIFY_TIME;


    @BindView(com.belrebex.hwm.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.belrebex.hwm.R.id.back)
    FontIcon back;
    @BindView(com.belrebex.hwm.R.id.help_iv)
    FontIcon helpIv;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView titleTv;
    @BindView(R.id.bottom_menu_layout)
    View bottomMenuLayout;
    @BindView(R.id.create_dir_tv)
    View createDirTv;
    @BindView(com.belrebex.hwm.R.id.emptyview)
    StandardEmptyView emptyView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.ap_tip)
    TipBar apTip;


    /**
     * Starts from the intent extra and is overwritten by onQueryRole with the admin flag once the
     * role query returns.
     */
    private boolean canEdit;
    private CommonDialog mDialog;

    private ListDialog selectUpLoadFileTypeDialog;
    private ListDialog moreDialog;
    private long orgId;
    private long groupId;
    private String groupToken;
    /**
     * Directory whose contents are listed; the root variant of start puts 0 here.
     */
    private long dirId;

    private GroupFileAdapter adapter;
    /**
     * The adapter holds this same list instance, so callbacks change it in place and then call
     * notifyDataSetChanged instead of replacing it.
     */
    private List<GroupSpaceFileVo> diskFileInfoVos = new ArrayList<>();

    private boolean noAuthority = false;

    /**
     * Remembers the file chosen for "save to disk" while the folder picker is open, and is read
     * back when result 114 arrives.
     */
    private GroupSpaceFileVo tempSaveFile;
    /**
     * Group members keyed by user id, used only to show the uploader's name in the item menu.
     */
    private Map<String, GroupUser> groupUserMap = new HashMap<>();

    /**
     * Opens the group's root directory. No name or canEdit extra is set, so the title falls back
     * to the default and editing stays off until the role query answers.
     */
    public static void start(Context context, long orgId, String groupToken, long groupId) {
        Intent intent = new Intent(context, GroupFileListActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dirId", 0);
        context.startActivity(intent);
    }

    /**
     * Opens a subfolder and passes on the parent's canEdit, so the child screen can show edit
     * options before its own role query returns.
     */
    public static void start(Context context, long orgId, String groupToken, long groupId, long dirId, String name, boolean canEdit) {
        Intent intent = new Intent(context, GroupFileListActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("name", name);
        intent.putExtra("canEdit", canEdit);
        context.startActivity(intent);
    }

    @Override
    public GroupFileListPresenter createPresenter() {
        return new GroupFileListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_file_list);
        ButterKnife.bind(this);
        // Needed for onEventMainThread to receive EventCloudDisk; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        //判断任务列表是否已经启动
        DownloadManager.getInstance().checkGroupTask();

        orgId = getIntent().getLongExtra("orgId", 0);
        dirId = getIntent().getLongExtra("dirId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        String name = getIntent().getStringExtra("name");
        groupToken = getIntent().getStringExtra("groupToken");

        canEdit = getIntent().getBooleanExtra("canEdit", false);
        // Must run before getFileList and getMyOrgRole below, because those calls work on the ids
        // stored here.
        mPresenter.setData(orgId, groupId, groupToken, dirId);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // The adapter gets the shared list, this activity as its MoreAction callback and the empty
        // view.
        adapter = new GroupFileAdapter(this, diskFileInfoVos, this, emptyView);
        recyclerView.setAdapter(adapter);


        refreshLayout.setOnRefreshListener(this);


        // Subfolders are titled with the name passed in; the root, which has no name extra, uses
        // the generic group-file title.
        String title = TextUtils.isEmpty(name) ? getString(com.belrebex.hwm.R.string.group_file) : name;

        titleTv.setText(title);
        // The first load passes true, the same flag as pull-to-refresh, while reloads after menu
        // actions and results pass false.
        mPresenter.getFileList(true, sortType);
        // The answer arrives in onQueryRole and may change canEdit and the create-folder button.
        mPresenter.getMyOrgRole();

        initClick();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        //所有成员
        GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(groupId);
        // If the group is not found, the map stays empty and the item menu shows no creator line.
        if (groupVo != null) {
            groupUserMap.clear();
            if (CollectionsUtil.isNotEmpty(groupVo.members)) {
                for (GroupUser groupUser : groupVo.members) {
                    groupUserMap.put(groupUser.getUserId(), groupUser);
                }
            }
        }
    }


    /**
     * Routes five views to onClick.
     */
    private void initClick() {
        setOnClickListener(findViewById(com.belrebex.hwm.R.id.back), this);
        setOnClickListener(findViewById(R.id.create_dir_tv), this);
        setOnClickListener(findViewById(com.belrebex.hwm.R.id.help_iv), this);
        setOnClickListener(findViewById(com.belrebex.hwm.R.id.action_more), this);
        setOnClickListener(findViewById(R.id.upload_tv), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.belrebex.hwm.R.id.back) {
            onBackPressed();

        } else if (id == R.id.create_dir_tv) {
            // The new folder is created inside the directory this screen shows.
            CreateOrRenameActivity.createGroupDir(this, groupToken, groupId, dirId);

        } else if (id == R.id.upload_tv) {
            uploadDialog();

        } else if (id == com.belrebex.hwm.R.id.action_more) {
            showMoreMenu(v);

        }
    }

    /**
     * Builds the top-right menu. Edit appears only when canEdit is set, and the sort entry always
     * offers the order that is not active now: sorted by name, it offers sort by time.
     */
    private void showMoreMenu(View v) {
        final List<TopRightPopupView.MenuIcon> list = new ArrayList<>();
        if (canEdit) {
            list.add(new TopRightPopupView.MenuIcon("", getString(com.belrebex.hwm.R.string.edit)));
        }
        if (sortType == ORDER_BY_FIRST_LETTER) {
            list.add(new TopRightPopupView.MenuIcon("", getString(R.string.disk_sort_by_time)));
        } else {
            list.add(new TopRightPopupView.MenuIcon("", getString(R.string.disk_sort_by_name)));
        }
        final TopRightPopupView popupWindow = new TopRightPopupView(GroupFileListActivity.this, list);
        popupWindow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                // The tag is the position in list. The item is matched by its text, not its
                // position, because position 0 is either Edit or the sort entry depending on
                // canEdit.
                int index = (int) view.getTag();
                String text = list.get(index).text;
                if (text.equals(getString(com.belrebex.hwm.R.string.edit))) {
                    // The screen-level edit passes 0 as the file id, while edit() from a row
                    // passes that file's id.
                    FileEditActivity.start(GroupFileListActivity.this, groupToken, groupId, dirId, 0);
                } else if (text.equals(getString(R.string.disk_sort_by_time))) {
                    // The new order is stored before the reload so that later refreshes keep it
                    // too.
                    sortType = ORDER_BY_MODIFY_TIME;
                    mPresenter.getFileList(false, sortType);
                } else if (text.equals(getString(R.string.disk_sort_by_name))) {
                    sortType = ORDER_BY_FIRST_LETTER;
                    mPresenter.getFileList(false, sortType);
                }

                popupWindow.hidePopWindow();

            }
        });
        popupWindow.showPopWindow(v, GroupFileListActivity.this);
    }

    /**
     * Positions 0, 1 and 2 of the upload array open the picture, video and file pickers, with
     * request codes 10001, 10004 and 1000. onActivityResult turns each result into a notify
     * prompt.
     */
    private void uploadDialog() {
        selectUpLoadFileTypeDialog = new ListDialog(this, getResources().getString(com.belrebex.hwm.R.string.upload_file),
                getResources().getStringArray(com.belrebex.hwm.R.array.upload), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                switch (pos) {
                    case 0:
                        MultiPictureSelectorActivity.startActivityForDisk(GroupFileListActivity.this, 0, 10001, MAXCOUNT);
                        break;
                    case 1:
                        MultiVideoSelectorActivity.startActivityForDisk(GroupFileListActivity.this, 10004, MAXCOUNT);
                        break;
                    case 2:
                        DiskUploadSelectActivity.startActivityResult(GroupFileListActivity.this, MAXCOUNT, 1000);
                        break;
                    default:
                        break;
                }
                // The dialog closes after any choice, including positions outside 0 to 2.
                selectUpLoadFileTypeDialog.dismiss();
            }
        });
        selectUpLoadFileTypeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, so nothing reloads after
        // a back press from a child screen.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // FILE_LIST, 113 and 555 fall through to the same plain reload.
            case FILE_LIST:
                // 只刷新列表list
            case 113:
            case 555:
                mPresenter.getFileList(false, sortType);
                break;

            case 10001:
                // The picked items come back as a string array under a key specific to each
                // picker, and each is passed to the same notify prompt before uploading.
                final String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                showSendMsgDialog(bitmapUrls);
                break;
            case 10004:
                final String[] VideoUrls = data.getStringArrayExtra("VideoUrls");
                showSendMsgDialog(VideoUrls);
                break;
            case 1000:
                final String[] paths = data.getStringArrayExtra("paths");
                showSendMsgDialog(paths);
                break;
            //更新全部
            case 995:
            case 996:
                mPresenter.getFileList(false, sortType);
                break;
            // Result of DownloadFileActivity, which itemClick starts with code 500. If it reports
            // a deleted id, rows with that id go to delFiles. For example, del_fileid 42 sends the
            // row with id 42. A missing extra (-1) or missing data reloads the whole list instead.
            case 500:
                if (data != null) {
                    long fileId = data.getLongExtra("del_fileid", -1);
                    if (fileId != -1) {
                        List<GroupSpaceFileVo> delFiles = new ArrayList<>();
                        for (GroupSpaceFileVo vo : diskFileInfoVos) {
                            if (vo.getId() == fileId) {
                                delFiles.add(vo);
                            }
                        }
                        // If no row matches the returned id, nothing is sent to the presenter.
                        if (CollectionsUtil.isNotEmpty(delFiles)) {
                            mPresenter.delFiles(delFiles);
                        }
                    } else {
                        mPresenter.getFileList(false, sortType);
                    }
                } else {
                    mPresenter.getFileList(false, sortType);
                }
                break;
            // Result of the save-to-disk folder picker. A copy starts only if the chosen target is
            // a DiskFileInfoVo and a file was stored in tempSaveFile.
            case 114:
                BaseFileInfo vo = (BaseFileInfo) data.getSerializableExtra("diskFileInfoVo");
                if (vo instanceof DiskFileInfoVo) {
                    DiskFileInfoVo info = (DiskFileInfoVo) vo;
                    if (tempSaveFile != null) {
                        copyFileToDisk(tempSaveFile.groupId, tempSaveFile.groupToken, tempSaveFile.id, info);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Copies one group-space file into a cloud-disk folder. It shows loading, and both completion
     * and error hide it again. Success shows a toast, and on failure ErrorCodeUtil maps the error
     * to a message that is shown as a toast.
     */
    public void copyFileToDisk(long groupId, String token, long fileId, DiskFileInfoVo dirVo) {
        showLoading();
        FileCenterManagerImp fileCenterManager = new FileCenterManagerImp();
        // The target folder comes first (org, share type, share id, folder id), then the source
        // file id, group id and token. The subscription goes into mCompositeSubscription.
        mCompositeSubscription.add(fileCenterManager.copyFileGSpace2CDisk(dirVo.orgId, dirVo.shareType, dirVo.shareId, dirVo.id, fileId, groupId, token)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                        toast(com.belrebex.hwm.R.string.disk_save_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ErrorCodeUtil.handleCloudDisk(e, (code, msg) -> toast(msg));
                    }
                }));
    }

    /**
     * Both buttons start the upload of the same paths; the only difference is the flag that tells
     * the presenter whether to notify group members.
     */
    public void showSendMsgDialog(final String[] paths) {
        mDialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                mPresenter.readyUpload(paths, true);
            }
        });
        mDialog.setCancelListener(new CommonDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                mPresenter.readyUpload(paths, false);
            }
        });
        // The labels read "notify" and "don't notify", and the prompt asks whether to notify group
        // members about the upload.
        mDialog.setConfirmText("通知");
        mDialog.setCancelText("不通知");
        mDialog.setTitle("", "上传是否通知群内成员");
        mDialog.show();
    }

    /**
     * Chooses the item menu. An item whose status is not FINISHED offers only delete. A finished
     * folder offers the folder array to editors and nothing to others. A finished file offers the
     * full group-file array to editors, and to others only send to chat, save to disk and send by
     * mail.
     */
    private void itemMoreDialog(final GroupSpaceFileVo vo) {
        String[] array;
        if (vo.status != DiskFileState.FINISHED.value()) {
            array = new String[]{getString(R.string.disk_menu_del)};
        } else {
            if (vo.isDir) {
                if (canEdit(vo)) {
                    array = getResources().getStringArray(R.array.item_more_dir);
                } else {
                    array = new String[0];
                }
            } else {
                if (canEdit(vo)) {
                    array = getResources().getStringArray(R.array.item_more_group_file);
                } else {
                    array = new String[]{getString(R.string.disk_menu_send_im), getString(com.belrebex.hwm.R.string.save_to_disk), getString(R.string.disk_menu_send_mail)};
                }
            }
        }

        // The subtitle is a "creator:" label followed by the member's name, or is empty when the
        // uploader's id is not in the member map.
        String uName = groupUserMap.get(vo.uid) == null ? "" : "创建人：" + groupUserMap.get(vo.uid).getUserName();

        final String[] finalStringArray = array;
        moreDialog = new ListDialog(this, vo.name, uName, array, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Guards the empty menu given to non-editors on a folder, so a tap cannot index
                // past the array.
                if (finalStringArray == null || finalStringArray.length == 0) {
                    return;
                }
                // Actions are matched by their text because each branch above builds a different
                // array, so the same position means different actions.
                if (finalStringArray[i].equals(getString(R.string.disk_menu_del))) {
                    showDelDialog(vo);
                } else if (finalStringArray[i].equals(getString(R.string.disk_menu_rename))) {
                    CreateOrRenameActivity.start(GroupFileListActivity.this, groupToken, groupId, vo, false);
                } else if (finalStringArray[i].equals(getString(R.string.disk_menu_move))) {
                    ArrayList<GroupSpaceFileVo> list = new ArrayList<>();
                    list.add(vo);
                    DiskSelectDirOrFileActivity.startMove(GroupFileListActivity.this, groupToken, groupId, dirId, list, canEdit);
                } else if (finalStringArray[i].equals(getString(R.string.disk_menu_move))) {
                    ArrayList<GroupSpaceFileVo> list = new ArrayList<>();
                    list.add(vo);
                    DiskSelectDirOrFileActivity.startMove(GroupFileListActivity.this, groupToken, groupId, dirId, list, canEdit);
                } else if (finalStringArray[i].equals(getString(R.string.disk_menu_send_mail))) {
                    sendMail(vo);
                } else if (finalStringArray[i].equals(getString(R.string.disk_menu_send_im))) {
                    SelectChatActivity.startOutSideActivity(GroupFileListActivity.this, vo);
                } else if (finalStringArray[i].equals(getString(com.belrebex.hwm.R.string.save_to_disk))) {
                    // The file is stored first because the folder picker returns only the target
                    // folder; case 114 then pairs the two.
                    tempSaveFile = vo;
                    DiskSelectDirOrFileActivity.startSave(GroupFileListActivity.this, 114);
                }
                // The menu closes after every choice, including rename or move, which open other
                // screens.
                moreDialog.dismiss();
            }
        });
        moreDialog.show();
    }

    /**
     * A user may edit an item if they have the screen-level right or if they uploaded it, so a
     * non-admin still gets the full menu on their own files.
     */
    private boolean canEdit(GroupSpaceFileVo vo) {
        return canEdit || AccountManager.getInstance().getUserId().equals(vo.uid);
    }

    /**
     * Mail needs a local copy: an empty path shows the download hint instead. An existing file
     * larger than 100 * 1024 * 1024 = 104,857,600 bytes is refused with a size toast. A path with
     * no file on disk is still passed to the mail screen.
     */
    private void sendMail(BaseFileInfo baseFileInfo) {
        String path = baseFileInfo.getFilePath();
        if (TextUtils.isEmpty(path)) {
            toast(com.belrebex.hwm.R.string.download_disk_file);
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            if (file.length() > 100 * 1024 * 1024) {
                ToastUtil.show(this, getString(com.belrebex.hwm.R.string.most_send_mail_file_size));
                return;
            }
        }

        // The mail screen is looked up through the router under the "mail" key; if no service is
        // found, the tap does nothing.
        MailManagerService service = Router.getService(MailManagerService.class, "mail");
        if (service != null) {
            service.startActivityAddAttachment(this, path, baseFileInfo.getName());
        }
    }

    /**
     * Waits 400 ms, stops the spinner, then reloads with the same flag as the first load. The
     * spinner is cleared before the request, so it does not track the network call.
     */
    @Override
    public void onRefresh() {

        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                mPresenter.getFileList(true, sortType);
            }
        }, 400);
    }

    @Override
    public void finish() {
        // Callers that start this screen for a result get RESULT_OK even when the user just backs
        // out.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread by EventBus; only events of type 1 trigger a reload, and all
     * other types are ignored.
     */
    public void onEventMainThread(EventCloudDisk e) {
        if (e.type == 1) {
            mPresenter.getFileList(false, sortType);
        }
    }

    /**
     * Asks for confirmation and then acts on the item's status. An item whose status is not
     * FINISHED has its upload cancelled with true as the second argument, and a finished one is
     * deleted through delFiles. The prompt text depends on whether the item is a folder.
     */
    public void showDelDialog(final GroupSpaceFileVo groupSpaceFileVo) {
        mDialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                mDialog.dismiss();
                if (groupSpaceFileVo.status != DiskFileState.FINISHED.value()) {
                    mPresenter.cancelUpload(groupSpaceFileVo, true);
                } else {
                    List<GroupSpaceFileVo> list = new ArrayList<>();
                    list.add(groupSpaceFileVo);
                    mPresenter.delFiles(list);
                }
            }
        });
        mDialog.setConfirmText(getString(R.string.disk_del_confirm));
        mDialog.setCancelText(getString(com.belrebex.hwm.R.string.cancel));
        mDialog.setTitle("", getString(groupSpaceFileVo.isDir ? R.string.disk_del_dir_tip : R.string.disk_del_file_tip));
        mDialog.show();
    }

    @Override
    public void onGetList(List<GroupSpaceFileVo> list) {
        // Clears and refills the list instead of assigning a new one, so the adapter keeps its
        // reference.
        diskFileInfoVos.clear();
        diskFileInfoVos.addAll(list);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onUpload(List<GroupSpaceFileVo> list) {
        // New uploads are placed at the top whatever the current sort order, until the next reload
        // sorts them in.
        diskFileInfoVos.addAll(0, list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReUpload(GroupSpaceFileVo oldFileVo, GroupSpaceFileVo newFileVo) {
        // Only redraws; neither argument is read here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDel(List<GroupSpaceFileVo> list) {
        // Rows are removed by equals, so the presenter's list must contain items equal to the rows
        // shown.
        diskFileInfoVos.removeAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDel(GroupSpaceFileVo groupSpaceFileVo) {
        diskFileInfoVos.remove(groupSpaceFileVo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryRole(boolean isAdmin) {
        // Overrides any canEdit passed in the intent, passes the flag to the adapter and shows the
        // create-folder button only to admins.
        canEdit = isAdmin;
        adapter.setAdmin(isAdmin);
        createDirTv.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMsg(int msgId) {
        toast(msgId);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void edit(GroupSpaceFileVo info) {
        if (canEdit) {
            // Only a finished item sends its id to the edit screen; an unfinished one sends 0.
            // Users without the right get a toast saying they may not edit.
            FileEditActivity.start(this, groupToken, groupId, dirId, info.status == DiskFileState.FINISHED.value() ? info.id : 0);
        } else {
            toast("您无权编辑");
        }

    }

    @Override
    public void itemClick(GroupSpaceFileVo diskFileInfoVo) {
        // Folders open a new instance of this screen for that folder, passing the current canEdit.
        if (diskFileInfoVo.isDir) {
            GroupFileListActivity.start(GroupFileListActivity.this, orgId, groupToken, groupId, diskFileInfoVo.id, diskFileInfoVo.name, canEdit);
        } else {
            String type = FileUtils.getExtensionName(diskFileInfoVo.name);
            // For a picture, builds a gallery of all picture rows in list order and finds the
            // tapped one's position in it. For example, with [a.doc, b.jpg, c.png] and c.png
            // tapped, picFiles is [b.jpg, c.png] and index is 1.
            if (FileIconHelper.FILE_INDEX_TYPE_PIC.contains(type)) {
                ArrayList<GroupSpaceFileVo> picFiles = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < diskFileInfoVos.size(); i++) {
                    if (FileIconHelper.FILE_INDEX_TYPE_PIC.contains(FileUtils.getExtensionName(diskFileInfoVos.get(i).name))) {
                        if (diskFileInfoVos.get(i).equals(diskFileInfoVo)) {
                            // picFiles.size() is read before the add, so it is the position the
                            // tapped file will take in the gallery.
                            index = picFiles.size();
                        }
                        picFiles.add(diskFileInfoVos.get(i));
                    }
                }
                DownloadFileActivity.start(this, groupToken, groupId, picFiles, index, 500);
            } else {
                // Other file types open alone. Both branches use request code 500, which case 500
                // of onActivityResult handles.
                DownloadFileActivity.start(GroupFileListActivity.this, groupToken, groupId, diskFileInfoVo, 500);
            }

        }
    }

    @Override
    public void itemMoreClick(GroupSpaceFileVo diskFileInfoVo) {
        itemMoreDialog(diskFileInfoVo);

    }

    @Override
    public void onClickDel(GroupSpaceFileVo diskFileInfoVo) {
        showDelDialog(diskFileInfoVo);
    }

    @Override
    public void reUpload(GroupSpaceFileVo info, boolean showDialog) {
        mPresenter.reUploadFile(info, showDialog);
    }

    @Override
    public void cancelUpload(GroupSpaceFileVo info, boolean showDialog) {
        mPresenter.cancelUpload(info, false);
    }


}
