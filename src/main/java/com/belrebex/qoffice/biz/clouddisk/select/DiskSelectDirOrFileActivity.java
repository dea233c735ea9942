/*
 * Lets the user browse a cloud-disk directory tree, one level per activity instance, and pick
 * either a file or a target directory, returning the choice to the caller through setResult. The
 * static start helpers pack the mode (selectType) and the location ids into the intent. onCreate
 * reads them back, sets up the list and bottom menu for that mode, and asks the presenter for the
 * listing, which arrives in onGetFileList. Opening a directory launches a new instance with
 * request code NEXT, and each parent copies a RESULT_OK child result into its own result and
 * finishes, so the whole stack unwinds to the original caller. Presenter callbacks report or
 * finish the move, copy and share actions.
 */
package com.belrebex.qoffice.biz.clouddisk.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.annimon.stream.function.BiConsumer;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventCloudDisk;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.DiskUtils;
import com.belrebex.qoffice.biz.clouddisk.DownloadSubscribe;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

@RouterUri(path = {"/app/diskSelectDirOrFileActivity"})
public class DiskSelectDirOrFileActivity extends SwipeBackActivity<DiskSelectDirOrFilePresenter> implements DiskSelectDirOrFileView, SelectDirOrFileAdapter.MoreAction {

    // Request codes for callers; both startMove overloads always use REQUEST_SELECT_DISK_FILE,
    // while the other helpers take the caller's own code.
    public static final int REQUEST_SELECT_DISK_FILE = 113;
    public static final int REQUEST_SAVE_FILE = 114;
    // Request code for a child instance opened on a subdirectory; onActivityResult treats
    // RESULT_OK under this code as the final pick and passes it up.
    public static final int NEXT = 101;
    // Values for selectType that onCreate and onItemClick branch on to decide what the bottom
    // button does and what tapping a file returns; SELECT_FILE is the default when the extra is
    // missing.
    public static final int SELECT_FILE = 1;
    public static final int MOVE_FILE = 2;
    public static final int SHARE_FILE = 3;
    public static final int SAVE_FILE = 4;
    public static final int SELECT_HAVE_DOWNLOAD_FILE = 5;
    public static final int COPY_FILE = 6;
    // Extra key for the DiskVo built in onShare; onActivityResult forwards it upward together with
    // a content extra holding its file name.
    public static final String INFO = "info";
    @BindView(R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.create_dir_tv)
    TextView createDirTv;
    @BindView(R.id.move_tv)
    TextView moveTv;
    @BindView(R.id.bottom_menu_layout)
    LinearLayout bottomMenuLayout;
    @BindView(R.id.emptyview)
    StandardEmptyView emptyview;
    @BindView(R.id.ap_tip)
    View apTip;

    private DiskSelectDirOrFilePresenter presenter;
    private SelectDirOrFileAdapter adapter;
    // Backing list shared with the adapter. It is cleared and refilled in onGetFileList and
    // prepended to in onAddDir, with notifyDataSetChanged after each change.
    private List<BaseFileInfo> datas = new ArrayList<>();
    private boolean showCreateDir;
    // Extensions a picked file must have; when it holds no entries, any file may be chosen.
    // Entries are compared with the lower-cased extension of the name, so they only match if
    // written in lower case.
    private ArrayList<String> supportFileType;

    // Items being moved or copied; onCreate replaces this initial list with the diskFileInfoVos
    // extra, and each child level receives it unchanged.
    private ArrayList<DiskFileInfoVo> moveFiles = new ArrayList<>();
    private int selectType;
    long orgId;
    private int shareType;
    long shareId;
    // Directory currently shown; it is 0 when absent from the intent, and isAdmin and checkIsSafe
    // handle 0 as the root case.
    long dirId;
    // Directory the moved items come from; the move button refuses to act while it equals dirId.
    long srcDirId;
    private String groupToken;
    long groupId;
    // Set in checkIsSafe from the root space entry or, when that entry's openSafe is off, from the
    // current directory's own entry; it drives apTip visibility.
    private boolean isSafe;
    // Title of this level: the name extra, or else a group-file label or a database lookup made in
    // onCreate.
    private String name;

    // Opens the picker in MOVE_FILE mode for an org/share location. showCreateDir is not put in
    // the intent, so onCreate defaults it to true.
    public static void startMove(Activity activity, long orgId, int shareType, long shareId, long srctDirId, ArrayList<? extends BaseFileInfo> diskFileInfoVos) {
        Intent intent = new Intent(activity, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", MOVE_FILE);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("srcDirId", srctDirId);
        intent.putExtra("diskFileInfoVos", diskFileInfoVos);

        activity.startActivityForResult(intent, REQUEST_SELECT_DISK_FILE);
    }

    // Group variant of the move picker; orgId and shareType are left out, so they read back as 0
    // in onCreate, and the caller decides whether the create-directory button appears.
    public static void startMove(Activity activity, String groupToken, long groupId, long srctDirId, ArrayList<? extends BaseFileInfo> diskFileInfoVos, boolean showCreateDir) {
        Intent intent = new Intent(activity, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", MOVE_FILE);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("srcDirId", srctDirId);
        intent.putExtra("diskFileInfoVos", diskFileInfoVos);
        intent.putExtra("showCreateDir", showCreateDir);

        activity.startActivityForResult(intent, REQUEST_SELECT_DISK_FILE);
    }

    // General entry that passes every location id and the chosen mode; the result arrives under
    // the caller's requestCode.
    public static void start(Activity activity, int selectType, long orgId, String groupToken, long groupId, int shareType, long shareId, long srcDirId, ArrayList<? extends BaseFileInfo> diskFileInfoVos, int requestCode) {
        Intent intent = new Intent(activity, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", selectType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("srcDirId", srcDirId);
        intent.putExtra("diskFileInfoVos", diskFileInfoVos);

        activity.startActivityForResult(intent, requestCode);
    }

    // Share picker with shareType 1 and no other location ids, so orgId, shareId and dirId all
    // read back as 0.
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", SHARE_FILE);
        intent.putExtra("shareType", 1);

        activity.startActivityForResult(intent, requestCode);
    }

    // Same as the plain share picker, but files are restricted to the given extensions, which are
    // checked in onItemClick.
    public static void start(Activity activity  , ArrayList<String> supportFile, int requestCode) {
        Intent intent = new Intent(activity, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", SHARE_FILE);
        intent.putExtra("shareType", 1);
        intent.putExtra("supportFileType", supportFile);
        
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, long orgId, int shareType, long shareId, int requestCode) {
        Intent intent = new Intent(activity, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", SHARE_FILE);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        activity.startActivityForResult(intent, requestCode);
    }

    // Picks a file in SELECT_HAVE_DOWNLOAD_FILE mode; onItemClick downloads the file first when it
    // has no local path.
    public static void startFromMail(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", SELECT_HAVE_DOWNLOAD_FILE);
        intent.putExtra("shareType", 1);

        activity.startActivityForResult(intent, requestCode);
    }

    // Picks a target directory in SAVE_FILE mode; the save button returns a DiskFileInfoVo
    // describing the current location.
    public static void startSave(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", SAVE_FILE);
        intent.putExtra("shareType", 1);

        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int selectType, long orgId, int shareType, long shareId, int requestCode) {
        Intent intent = new Intent(activity, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", selectType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareId", shareId);
        intent.putExtra("shareType", shareType);

        activity.startActivityForResult(intent, requestCode);
    }

    // Fragment variant of startSave; because the fragment starts the activity, the result is
    // delivered to the fragment's onActivityResult.
    public static void startSave(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", SAVE_FILE);
        intent.putExtra("shareType", 1);

        fragment.startActivityForResult(intent, requestCode);
    }

    // Opens a child instance for a subdirectory with request code NEXT. It copies every setting of
    // this level plus the new dirId and uses the directory name as the title, so the child runs in
    // the same mode and can return its pick through this level.
    private void next(Activity activity, String name, String groupToken, long groupId, int selectType, long orgId, int shareType, long shareId,
                      long dirId, long srcDirId, ArrayList<? extends BaseFileInfo> diskFileInfoVos,
                      boolean showCreateDir, ArrayList<String> supportFileType) {
        Intent intent = new Intent(activity, DiskSelectDirOrFileActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("selectType", selectType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("srcDirId", srcDirId);
        intent.putExtra("diskFileInfoVos", diskFileInfoVos);
        intent.putExtra("showCreateDir", showCreateDir);
        intent.putExtra("supportFileType", supportFileType);
        activity.startActivityForResult(intent, NEXT);
    }

    // Variant without the name and supportFileType parameters: it puts this instance's own name
    // field as the title and leaves supportFileType out.
    private void next(Activity activity, String groupToken, long groupId, int selectType, long orgId, int shareType, long shareId,
                      long dirId, long srcDirId, ArrayList<? extends BaseFileInfo> diskFileInfoVos,
                      boolean showCreateDir) {
        Intent intent = new Intent(activity, DiskSelectDirOrFileActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("selectType", selectType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("srcDirId", srcDirId);
        intent.putExtra("diskFileInfoVos", diskFileInfoVos);
        intent.putExtra("showCreateDir", showCreateDir);
        activity.startActivityForResult(intent, NEXT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_disk_select_dir_or_file);
        initBack();
        ButterKnife.bind(this);

        // getFileList is called only at the end of onCreate, after the adapter and views exist for
        // onGetFileList to fill.
        presenter = new DiskSelectDirOrFilePresenter(this);

        // Missing extras fall back to SELECT_FILE and to 0 for ids; showCreateDir defaults to
        // true.
        selectType = getIntent().getIntExtra("selectType", SELECT_FILE);
        orgId = getIntent().getLongExtra("orgId", 0);
        shareType = getIntent().getIntExtra("shareType", 0);
        shareId = getIntent().getLongExtra("shareId", 0);
        dirId = getIntent().getLongExtra("dirId", 0);
        srcDirId = getIntent().getLongExtra("srcDirId", 0);
        moveFiles = (ArrayList<DiskFileInfoVo>) getIntent().getSerializableExtra("diskFileInfoVos");

        groupToken = getIntent().getStringExtra("groupToken");
        groupId = getIntent().getLongExtra("groupId", 0);
        showCreateDir = getIntent().getBooleanExtra("showCreateDir", true);

        supportFileType = getIntent().getStringArrayListExtra("supportFileType");

        name = getIntent().getStringExtra("name");
        // Without a name extra, a group location outside share mode shows the group-file label,
        // and every other case looks the directory name up in the local disk database by orgId,
        // shareType, shareId and dirId.
        if(TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(groupToken) && selectType!=SHARE_FILE) {
                name = getString(R.string.group_file);
            } else {
                name = DatabaseManager.getInstance().getDbDiskManager().queryName(
                        this, orgId, shareType, shareId, dirId);
            }
        }

        titleBar.setTitle(name);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectDirOrFileAdapter(this, this, shareType, datas);
        recyclerView.setAdapter(adapter);

        // Only MOVE_FILE, SAVE_FILE and COPY_FILE pick a directory. Every other mode picks files,
        // so the bottom menu is hidden and the adapter is switched out of directory selection.
        if (selectType != MOVE_FILE && selectType != SAVE_FILE && selectType != COPY_FILE) {
            adapter.setSelectDir(false);
            bottomMenuLayout.setVisibility(View.GONE);

        } else {
            // Even in the directory modes, the bottom menu appears only when isAdmin returns true
            // for this level.
            if (isAdmin()) {
                bottomMenuLayout.setVisibility(View.VISIBLE);
            } else {
                bottomMenuLayout.setVisibility(View.GONE);
            }

            if (selectType == MOVE_FILE) {
                moveTv.setText(R.string.disk_move_here);

                moveTv.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {

                        // Moving into the directory the items came from is rejected with a toast
                        // before the presenter is called; for example, with srcDirId 42 while
                        // browsing dirId 42, the click stops here.
                        if (dirId == srcDirId) {
                            toast(R.string.disk_move_error_have_file);
                            return;
                        }

                        presenter.moveFile(orgId, shareType, shareId, dirId, srcDirId, groupToken, groupId, moveFiles);
                    }
                });
            } else if (selectType == COPY_FILE) {
                moveTv.setText(R.string.disk_copy_here);

                moveTv.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Only the first item of moveFiles is copied, into the current dirId; with
                        // no items the button does nothing.
                        if (CollectionsUtil.isNotEmpty(moveFiles)) {
                            DiskFileInfoVo file = moveFiles.get(0);
                            presenter.collectFile(shareType, shareId, dirId, file);
                        }
                    }
                });
            } else {

                // Saving makes no server call: it returns a DiskFileInfoVo whose id is the current
                // dirId, along with orgId, shareId and shareType, then finishes.
                moveTv.setText(R.string.disk_save_here);

                moveTv.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        Intent intent = new Intent();
                        DiskFileInfoVo fileVo = new DiskFileInfoVo();
                        fileVo.orgId = orgId;
                        fileVo.id = dirId;
                        fileVo.shareId = shareId;
                        fileVo.shareType = shareType;
                        intent.putExtra("diskFileInfoVo", fileVo);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
            adapter.setSelectDir(true);
        }
        // The create-directory button follows showCreateDir alone, whatever the mode.
        createDirTv.setVisibility(showCreateDir?View.VISIBLE:View.GONE);
        presenter.getFileList(groupToken, groupId, orgId, shareType, shareId, dirId, selectType);
    }

    // Decides whether the bottom menu may show. Any shareType other than 2 returns true outright.
    // Under shareType 2, the root (dirId 0) needs a cached space entity with optType 1, 2 or 3,
    // and a subdirectory uses the isAdmin flag of its cached entry. A missing database row returns
    // false.
    private boolean isAdmin() {
        if (shareType != 2) {
            return true;
        }

        if (dirId == 0) {
            CloudDiskSpaceEntity entity = DatabaseManager.getInstance().getDbDiskManager()
                    .queryCloudDiskSpaceEntity(orgId, 2, 0);
            if (entity != null && (entity.optType == 1 || entity.optType == 2 || entity.optType == 3)) {
                return true;
            } else {
                return false;
            }
        } else {
            CloudDiskFileEntity fileEntity = DatabaseManager.getInstance().getDbDiskManager()
                    .queryDirInfo(orgId, shareType, shareId, dirId);
            if (fileEntity != null) {
                return fileEntity.isAdmin;
            } else {
                return false;
            }
        }
    }

    // Directories open a child level. Files are first filtered by extension, then handled by mode:
    // SHARE_FILE goes through the presenter, SELECT_HAVE_DOWNLOAD_FILE downloads when needed, and
    // every other mode returns the file at once. A file item that is not a DiskFileInfoVo is left
    // without any action.
    @Override
    public void onItemClick(BaseFileInfo info) {
        if (info.isDir) {
            next(this, info.name,groupToken,groupId, selectType, orgId, shareType, shareId, info.id, srcDirId, moveFiles, showCreateDir, supportFileType);
        } else {
            if(CollectionsUtil.isNotEmpty(supportFileType) ) {
                // The lower-cased extension must appear in supportFileType. When the list is
                // exactly one pdf entry, the error asks for a PDF; otherwise it names the office
                // document types. Either way the click is dropped.
                String ex = FileUtils.getExtensionName(info.getName()).toLowerCase();
                if(!supportFileType.contains(ex)) {
                    if(supportFileType.size() == 1 && supportFileType.contains("pdf")){
                        showError("请选择PDF文件");
                    } else {
                        showError("请选择ppt、excel、word文件");
                    }
                    return;
                }
            }
            if (info instanceof DiskFileInfoVo) {
                DiskFileInfoVo diskFileInfoVo = (DiskFileInfoVo) info;
                if(selectType == SHARE_FILE) {
                    presenter.shareFile(diskFileInfoVo, groupId, groupToken);
                } else if(selectType == SELECT_HAVE_DOWNLOAD_FILE) {
                    // A file with no local path is downloaded before being returned; one that
                    // already has a path is returned at once.
                    if(TextUtils.isEmpty(diskFileInfoVo.getFilePath())){
                        download(diskFileInfoVo);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("diskFileInfoVo", diskFileInfoVo);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("diskFileInfoVo", diskFileInfoVo);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    // Fetches a download URL for the file, then writes it through DownloadSubscribe to a path
    // built from its name and hash, on the schedulers from TransformUtils.schedule. The
    // subscription joins mCompositeSubscription, and only onComplete returns the file and
    // finishes. An error is turned by ErrorCodeUtil into a message that is toasted, and the picker
    // stays open.
    private void download(DiskFileInfoVo diskFileInfoVo) {
        showLoading();
        String filePath = DiskUtils.getFilePathByMd5(diskFileInfoVo.name, diskFileInfoVo.hashval);

        mCompositeSubscription.add(new CloudDiskManagerImpl().getDownUrl(diskFileInfoVo.orgId,
                diskFileInfoVo.shareType, diskFileInfoVo.shareId, diskFileInfoVo.id, 2)
                .flatMap(s -> Observable.create(new DownloadSubscribe(s, filePath)))
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<DownLoadFileInfo>() {
                                   @Override
                                   public void onComplete() {
                                       hideKeyBoard();
                                       hideLoading();

                                       Intent intent = new Intent();
                                       intent.putExtra("diskFileInfoVo", diskFileInfoVo);
                                       setResult(Activity.RESULT_OK, intent);
                                       finish();
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       hideKeyBoard();
                                       hideLoading();
                                       ErrorCodeUtil.handleCloudDisk(e, new BiConsumer<Integer, String>() {
                                           @Override
                                           public void accept(Integer code, String error) {
                                               toast(error);
                                           }
                                       });
                                   }

                                   // Emitted values are ignored; only completion or failure
                                   // matters here.
                                   @Override
                                   public void onNext(DownLoadFileInfo value) {

                                   }
                               }
                ));
    }

    // Only RESULT_OK is handled, so a cancelled child leaves this level open for another pick.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // A child level finished with a pick. Each extra it set (diskFileInfoVo, INFO with its
            // content name, diskFileInfoVos) is copied into a fresh result, and this level
            // finishes too, so the pick travels up through every open level. Extras that are
            // absent are simply not copied.
            if (requestCode == NEXT) {
                Intent intent = new Intent();

                if (data != null && data.hasExtra("diskFileInfoVo")) {
                    DiskFileInfoVo diskFileInfoVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                    intent.putExtra("diskFileInfoVo", diskFileInfoVo);
                }
                if (data != null && data.hasExtra(INFO)) {
                    DiskVo info = data.getParcelableExtra(INFO);
                    intent.putExtra("content", info.getFileName());
                    intent.putExtra(INFO, info);
                }

                if (data != null && data.hasExtra("diskFileInfoVos")) {
                    ArrayList<DiskFileInfoVo> diskFileInfoVos = (ArrayList<DiskFileInfoVo>) data.getSerializableExtra("diskFileInfoVos");
                    intent.putExtra("diskFileInfoVos", diskFileInfoVos);
                }

                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if(requestCode == 997 || requestCode == 996) {
                // a directory was created by CreateOrRenameActivity
                BaseFileInfo fileInfoVo = (BaseFileInfo) data.getSerializableExtra("diskFileInfoVo");

                // The new directory is shown by prepending it rather than reloading. RESULT_OK is
                // set without finishing, so leaving later with back still gives the caller
                // RESULT_OK, with no data.
                onAddDir(fileInfoVo);

                setResult(Activity.RESULT_OK);
            }
        }
    }


    // Ungrouped locations create the directory through startCreate with the org/share ids; group
    // locations use createGroupDir with the group token and id. Both pass the current dirId as the
    // parent.
    @OnClick({R.id.create_dir_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.create_dir_tv) {
            if (TextUtils.isEmpty(groupToken)) {
                CreateOrRenameActivity.startCreate(this, orgId, shareType, shareId, dirId, false);
            } else {
                CreateOrRenameActivity.createGroupDir(this, groupToken, groupId, dirId);
            }
        }
    }

    // Replaces the whole listing with the presenter's result. checkIsSafe runs first so the
    // adapter has the root flag before notifyDataSetChanged rebinds the rows, and the empty view
    // is updated last from the new data.
    @Override
    public void onGetFileList(List<BaseFileInfo> fileInfos) {

        checkIsSafe();

        datas.clear();
        datas.addAll(fileInfos);

        adapter.notifyDataSetChanged();

        checkEmptyview();
    }

    // Reads this org's root space entry (shareType 2, id 0). If it has openSafe set, that value
    // applies everywhere. Otherwise, a subdirectory takes the isSafe flag of its own cached entry;
    // for example, root off and dirId 7 marked isSafe shows apTip. With no root entry, isSafe
    // keeps its previous value, which starts as false.
    private void checkIsSafe() {
        CloudDiskSpaceEntity rootEntity = DatabaseManager.getInstance().getDbDiskManager()
                .queryCloudDiskSpaceEntity(orgId, 2, 0);
        if(rootEntity != null) {
            isSafe = rootEntity.openSafe;
            adapter.setRootSafe(isSafe);
            if(!rootEntity.openSafe && dirId != 0) {
                CloudDiskFileEntity dirEntity = DatabaseManager.getInstance().getDbDiskManager()
                        .queryDirInfo(orgId, 2, 0, dirId);
                if(dirEntity != null) {
                    isSafe = dirEntity.isSafe;
                }
            }
         }
        apTip.setVisibility(isSafe?View.VISIBLE:View.GONE);
    }

    // Run after every change to datas, so the empty view always matches the list.
    private void checkEmptyview() {
        if (CollectionsUtil.isEmpty(datas)) {
            emptyview.setVisibility(View.VISIBLE);
        } else {
            emptyview.setVisibility(View.GONE);
        }
    }

    // Inserting at index 0 puts the newly created directory at the top of the list without a new
    // request.
    public void onAddDir(BaseFileInfo diskFileInfoVo) {
        datas.add(0, diskFileInfoVo);
        adapter.notifyDataSetChanged();

        checkEmptyview();
    }

    // Move finished: an EventCloudDisk is posted on the default EventBus, and the destination
    // (current dirId and location ids) is returned before finishing.
    @Override
    public void onSuccess() {
        toast(R.string.disk_move_success);
        EventBus.getDefault().post(new EventCloudDisk(1));

        DiskFileInfoVo fileVo = new DiskFileInfoVo();
        fileVo.orgId = orgId;
        fileVo.id = dirId;
        fileVo.shareId = shareId;
        fileVo.shareType = shareType;
        Intent intent = new Intent();
        intent.putExtra("diskFileInfoVo", fileVo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // The copy result carries no data; the caller only sees RESULT_OK.
    @Override
    public void onCopySuccess() {
        toast(R.string.disk_copy_success);

        setResult(Activity.RESULT_OK);
        finish();
    }

    // Presenter failures only show a toast; the picker stays open so the user can try again.
    @Override
    public void onError(String data) {
        toast(data);

    }

    // Builds the DiskVo returned for a shared file. An empty code identifies the file by fileId,
    // otherwise by code, and the current user id is attached. The result also carries the original
    // file and its name as content, the same extras onActivityResult forwards from a child level.
    @Override
    public void onShare(DiskFileInfoVo diskFileInfoVo, String code, long fileId) {
        Intent intent = new Intent();
        DiskVo info = new DiskVo();
        info.setFileSize(diskFileInfoVo.fileSize);
        info.setFileName(diskFileInfoVo.name);
        info.setMd5(diskFileInfoVo.hashval);
        if (TextUtils.isEmpty(code)) {
            info.setFileId(fileId);
            info.setType(2);//企业文件
        } else {
            info.setCode(code);
            info.setType(1);//共享文件
        }


        info.setUserId(AccountManager.getInstance().getUserId());

        intent.putExtra("diskFileInfoVo", diskFileInfoVo);
        intent.putExtra("content", diskFileInfoVo.getName());
        intent.putExtra(INFO, info);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
