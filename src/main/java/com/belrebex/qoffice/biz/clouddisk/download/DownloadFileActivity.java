/*
 * Shows file previews and downloads for several entry points. Each static launcher packs file data
 * and a launch type into Intent extras, and onCreate reads them back. A list of files fills a
 * ViewPager through MultiDownloadAdapter; otherwise initView puts one fragment in the container: a
 * reader when a local copy exists and a download fragment when none does. Every attached
 * DownloadFragment gets this activity as its MoreAction, and its openReadView call stores the new
 * path and either updates the current page or reruns initView. Results from child screens are
 * passed back to the caller through setResult, and onDestroy clears the storage temp directory.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.filestorage.FileStorageInterface;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.castscreen.CastScreenHelper;
import com.belrebex.qoffice.biz.castscreen.data.CastScreenFileInfo;
import com.belrebex.qoffice.biz.clouddisk.DiskUtils;
import com.belrebex.qoffice.biz.clouddisk.adapter.MultiDownloadAdapter;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Registered under a router path, so it can also be opened by URI; then only the extras that
 * caller supplies are present, and the launch type falls back to the common type.
 */
@RouterUri(path = {"/app/downloadFileActivity"})
public class DownloadFileActivity extends AppBaseActivity implements ViewPager.OnPageChangeListener, DownloadFragment.MoreAction {
    // These values are stored under KEY_LAUNCH_TAG and switched on in initView; COMMON is also the
    // default when the extra is absent.
    public static final int LAUNCH_TYPE_DOWNLOAD_COMMON = 11;         //来自普通文件
    public static final int LAUNCH_TYPE_DOWNLOAD_DISK = 12;           //来自云盘文件列表
    public static final int LAUNCH_TYPE_DOWNLOAD_MAIL = 13;
    public static final int LAUNCH_READER = 500;
    public static final int LAUNCH_TYPE_READER_FILE = 21;
    public static final String KEY_LAUNCH_TAG = "launch";
    public static final int REFRESH_RESULT = 1000;
    public static final String TAG = "DownloadFileActivity";
    // Index of the current file in diskFileInfoVos, read from the "position" extra and kept in
    // step with the pager by onPageSelected.
    private int position;
    // Opens a local file straight in the reader; initView's reader case builds a ReaderFragment
    // from these three extras without checking that the file exists.
    public static void startReader(Context context, String path, String filename, long fileSize) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_READER_FILE);
        intent.putExtra("filePath", path);
        intent.putExtra("fileName", filename);
        intent.putExtra("fileSize", fileSize);
        context.startActivity(intent);
    }

    // Same as the three-argument reader launcher plus a "type" extra; the argument named filePath
    // is stored under "fileName", so callers pass the display name there.
    public static void startReader(Context context, String path, String filePath, long fileSize, int type) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_READER_FILE);
        intent.putExtra("filePath", path);
        intent.putExtra("fileName", filePath);
        intent.putExtra("fileSize", fileSize);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    // Adds an "orgId" extra, which initView's reader case forwards only when type is 100, 101 or
    // 102.
    public static void startReader(Context context, String path, String filePath, long fileSize, long orgId, int type) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_READER_FILE);
        intent.putExtra("filePath", path);
        intent.putExtra("fileName", filePath);
        intent.putExtra("fileSize", fileSize);
        intent.putExtra("type", type);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    private DiskVo diskVo;
    private CloudDiskManager diskManager;
    // File currently shown in disk mode: either the single "data" extra or the list entry at
    // position, updated on each page change.
    private BaseFileInfo diskFileInfoVo;
    // Local path to preview. It comes from the "filePath" extra, is overwritten by the md5 lookup
    // in initView, or is replaced by openReadView; openReadFile tests this path.
    private String filePath;
    private String filename;
    private long fileSize;
    // Non-empty only for list launches; that puts the screen in pager mode and makes initView
    // return at once.
    private ArrayList<? extends BaseFileInfo> diskFileInfoVos;
    private String groupToken;
    private long groupId;
    private int shareType;
    private long shareId;
    private long orgId;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private MultiDownloadAdapter multiDownloadAdapter;

    // Disk mode for one file in an org share context; the caller gets RESULT_OK back when a child
    // screen with code 113, 995 or 998 succeeds.
    public static void start(Activity activity, long orgId, int shareType, long shareId, BaseFileInfo disdiskVo, int requestcode) {

        Intent intent = new Intent(activity, DownloadFileActivity.class);
        intent.putExtra("data", disdiskVo);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_DOWNLOAD_DISK);
        activity.startActivityForResult(intent, requestcode);
    }

    // Disk mode for one file in a group context; orgId, shareType and shareId are not set, so
    // onCreate reads them as 0.
    public static void start(Activity activity, String groupToken, long gid, BaseFileInfo disdiskVo, int
            requestcode) {

        Intent intent = new Intent(activity, DownloadFileActivity.class);
        intent.putExtra("data", disdiskVo);
        intent.putExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_DOWNLOAD_DISK);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", gid);
        activity.startActivityForResult(intent, requestcode);
    }

    // Pager mode over a list, opening at position. The list goes into the Intent as a
    // Serializable, matching the getSerializableExtra read in onCreate.
    public static void start(Activity activity, long orgId, int shareType, long shareId, ArrayList<? extends
            BaseFileInfo> diskFileInfoVos, int position, int requestcode) {

        Intent intent = new Intent(activity, DownloadFileActivity.class);
        intent.putExtra("datas", diskFileInfoVos);
        intent.putExtra("position", position);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_DOWNLOAD_DISK);
        activity.startActivityForResult(intent, requestcode);
    }

    public static void start(Activity activity, String groupToken, long gid, ArrayList<? extends
            BaseFileInfo> diskFileInfoVos, int position, int requestcode) {

        Intent intent = new Intent(activity, DownloadFileActivity.class);
        intent.putExtra("datas", diskFileInfoVos);
        intent.putExtra("position", position);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", gid);
        intent.putExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_DOWNLOAD_DISK);
        activity.startActivityForResult(intent, requestcode);
    }


    // Common mode for a DiskVo built by the caller; it uses startActivity, so no result comes
    // back.
    public static void start(Context context, DiskVo diskVo) {

        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("diskVo", diskVo);
        intent.putExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_DOWNLOAD_COMMON);
        context.startActivity(intent);
    }
    //隐藏工具栏
    public static void start(Activity activity, DiskVo diskVo,boolean isHide,int requestCode) {

        // isHide is applied in switchFragment, and only ReaderFragment instances receive it.
        Intent intent = new Intent(activity, DownloadFileActivity.class);
        intent.putExtra("diskVo", diskVo);
        intent.putExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_DOWNLOAD_COMMON);
        intent.putExtra("isHide",isHide);
        activity.startActivityForResult(intent,requestCode);
    }
    // Builds a DiskVo from only a URL, name and size; with a non-empty URL, initView's md5 branch,
    // which needs an empty URL, is skipped.
    public static void startForUrl(Context context, String downloadUrl, String fileName, long fileSize,boolean isHide) {

        DiskVo diskVo = new DiskVo();
        diskVo.setDownloadUrl(downloadUrl);
        diskVo.setFileName(fileName);
        diskVo.setFileSize(fileSize);

        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("diskVo", diskVo);
        intent.putExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_DOWNLOAD_COMMON);
        intent.putExtra("isHide",isHide);
        context.startActivity(intent);
    }

    // Opens a file from a chat message, so diskMessageVo must not be null. For group types 2 and
    // 5, the group's orgId replaces the default mOrgId. A null groupVo leaves out all group
    // extras.
    public static void start(Context context, DiskMessageVo diskMessageVo, GroupVo groupVo) {

        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("diskVo", diskMessageVo.disk);

        if (groupVo != null) {
            if (groupVo.type == 2 || groupVo.type == 5) {
                intent.putExtra("mOrgId", groupVo.orgId);
            }

            intent.putExtra("groupToken", groupVo.groupToken);
            intent.putExtra("groupId", groupVo.cid);
        }

        intent.putExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_DOWNLOAD_COMMON);
        context.startActivity(intent);
    }

    // Same as the isHide variant without the flag; switchFragment then passes false to
    // ReaderFragment.
    public static void startForUrl(Context context, String downloadUrl, String fileName, long fileSize) {

        DiskVo diskVo = new DiskVo();
        diskVo.setDownloadUrl(downloadUrl);
        diskVo.setFileName(fileName);
        diskVo.setFileSize(fileSize);

        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("diskVo", diskVo);
        intent.putExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_DOWNLOAD_COMMON);
        context.startActivity(intent);
    }

    // isForce makes initView's URL branch delete an existing cached copy and show the download
    // fragment instead of a reader.
    public static void start(Context context, String downloadUrl, String fileName, long fileSize, boolean isForce) {

        DiskVo diskVo = new DiskVo();
        diskVo.setDownloadUrl(downloadUrl);
        diskVo.setFileName(fileName);
        diskVo.setFileSize(fileSize);

        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("diskVo", diskVo);
        intent.putExtra("isForce", isForce);
        intent.putExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_DOWNLOAD_COMMON);
        context.startActivity(intent);
    }


    private int mLaunchType;
    // Defaults to the current account's org when the "mOrgId" extra is absent; only group message
    // launches set that extra, and getOrgId returns this value.
    private long mOrgId = 0;
    private boolean isForce = false;
    private boolean isAdmin=false;
    // Set only by openReadView; when true, openReadFile goes through the storage layer instead of
    // handing over the raw path.
    private boolean isSecret = false;
    // Value of FileStorageInterface.isOpen() taken once at creation. It chooses storage-keyed
    // cache paths and is passed to the adapter and download fragments.
    private boolean fileStorageIsOpen = false;
    private File mReadFile = null;
    // The single fragment in the container outside pager mode; onActivityResult forwards unhandled
    // request codes to it.
    private Fragment mFragment;
    private CastScreenHelper castScreenHelper;

    // Reads every launch extra before deciding the mode, because both the pager and initView
    // depend on them; whether a list arrived decides pager or single mode.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_download_file);
        ButterKnife.bind(this);
        fileStorageIsOpen = FileStorageInterface.isOpen();
        diskManager = new CloudDiskManagerImpl();
        mLaunchType = getIntent().getIntExtra(KEY_LAUNCH_TAG, LAUNCH_TYPE_DOWNLOAD_COMMON);
        diskVo = getIntent().getParcelableExtra("diskVo");
        // The "mOrgId" key is separate from "orgId": this one backs getOrgId, while orgId is
        // forwarded to the adapter and disk reader fragments.
        mOrgId = getIntent().getLongExtra("mOrgId", AccountManager.getInstance().getCurrentOrgId());
        isForce = getIntent().getBooleanExtra("isForce", false);
        position = getIntent().getIntExtra("position", 0);
        orgId = getIntent().getLongExtra("orgId", 0);
        shareId = getIntent().getLongExtra("shareId", 0);
        shareType = getIntent().getIntExtra("shareType", 0);
        groupToken = getIntent().getStringExtra("groupToken");
        groupId = getIntent().getLongExtra("groupId", 0);

        if (getIntent().getSerializableExtra("data") != null) {
            diskFileInfoVo = (BaseFileInfo) getIntent().getSerializableExtra("data");
        }

        // A list overrides any single "data" extra, and position must be a valid index; for
        // example, position 2 with three files selects the third.
        if (getIntent().getSerializableExtra("datas") != null) {
            diskFileInfoVos = (ArrayList<? extends BaseFileInfo>) getIntent().getSerializableExtra
                    ("datas");
            diskFileInfoVo = diskFileInfoVos.get(position);

        }

        // Pager mode: the adapter holds one page per file, and this activity, as page-change
        // listener, tracks position; initView and the cast entry are not run here.
        if (CollectionsUtil.isNotEmpty(diskFileInfoVos)) {
            multiDownloadAdapter = new MultiDownloadAdapter(groupToken, groupId, orgId, shareType, shareId,
                    getSupportFragmentManager(), diskFileInfoVos, fileStorageIsOpen);
            viewPager.setAdapter(multiDownloadAdapter);
            viewPager.setCurrentItem(position);
            viewPager.addOnPageChangeListener(this);
        } else {
            // Reader extras are read only in single mode; disk and common launchers don't set
            // them, so filePath stays null until the md5 lookup or openReadView fills it.
            filePath = getIntent().getStringExtra("filePath");
            filename = getIntent().getStringExtra("fileName");
            fileSize = getIntent().getLongExtra("fileSize", 0);
            initView();
            // Runs after initView has chosen a fragment, and returns at once when there is no
            // DiskVo.
            setCastScreenFloatView();
        }
    }

    // Adds a floating cast entry once. Its callback turns the activity's fields into JSON only
    // when the helper asks, so later changes, such as filePath from openReadView or position, are
    // included.
    private void setCastScreenFloatView() {
        if (diskVo == null) {
            return;
        }
        if (castScreenHelper == null) {
            castScreenHelper = new CastScreenHelper(this);
            castScreenHelper.setResourceCallback(() -> {
                CastScreenFileInfo info = new CastScreenFileInfo();
                info.setmLaunchType(mLaunchType);
                info.setDiskFileInfoVo(diskFileInfoVo);
                info.setDiskFileInfoVos(diskFileInfoVos);
                info.setDiskVo(diskVo);
                info.setFilename(filename);
                info.setFilePath(filePath);
                info.setFileSize(fileSize);
                info.setForce(isForce);
                info.setGroupId(groupId);
                info.setGroupToken(groupToken);
                info.setmOrgId(mOrgId);
                info.setPosition(position);
                info.setOrgId(orgId);
                info.setShareId(shareId);
                info.setShareType(shareType);
                return Jsons.toJson(info);
            });
            castScreenHelper.showFloatEntrance(3);
        }
    }

    // Chooses and installs the single-mode fragment by launch type. It runs at creation and again
    // from openReadView, so each branch must handle a filePath that has just been set.
    private void initView() {
        if (CollectionsUtil.isNotEmpty(diskFileInfoVos)) {
            return;
        }
        switch (mLaunchType) {
            case LAUNCH_TYPE_READER_FILE:
                // Types 100, 101 and 102 use the document package's ReaderFragment, which also
                // takes orgId and type; any other type, including the default 0, uses this
                // package's ReaderFragment.
                if (getIntent().getIntExtra("type", 0) == 100
                        || getIntent().getIntExtra("type", 0) == 101
                        || getIntent().getIntExtra("type", 0) == 102){
                    mFragment = com.belrebex.qoffice.biz.document.fragment.ReaderFragment.newInstance("", filePath, filename, fileSize,
                            getIntent().getLongExtra("orgId",0l),getIntent().getIntExtra("type",0));
                    switchFragment(mFragment);
                }else {
                    mFragment = ReaderFragment.newInstance("", filePath, filename, fileSize);
                    switchFragment(mFragment);
                }
                break;
            case LAUNCH_TYPE_DOWNLOAD_DISK:
                // A null file leaves the container empty.
                if (diskFileInfoVo != null) {
                    // openReadFile runs the callback before it returns true, so mFragment is
                    // already set when it is switched in below; with no file at filePath, the
                    // download fragment is used.
                    boolean isOpen = openReadFile((path) -> {
                        mFragment = ReaderFragment.newInstance(groupToken, groupId, orgId, shareType, shareId, path, diskFileInfoVo);
                    });
                    if (!isOpen) {
                        mFragment = DownloadFragment.newInstance(groupToken, groupId, diskFileInfoVo, false, fileStorageIsOpen);
                    }
                    switchFragment(mFragment);
                }
                break;
            case LAUNCH_TYPE_DOWNLOAD_MAIL:
                // Mail mode adds a reader only when filePath exists locally; otherwise the
                // container stays empty.
                if (exists(filePath)) {
                    mFragment = ReaderFragment.newInstance("", filePath, filename, fileSize);
                    switchFragment(mFragment);
                }
                break;
            case LAUNCH_TYPE_DOWNLOAD_COMMON:
                // Common mode cannot go on without a DiskVo, so the screen closes.
                if (diskVo == null) {
                    finish();
                    return;
                }

                //文件已下载则直接预览
                String downFilePath = diskVo.getFilePath();
                File file = null;
                // The literal string "null" counts as no path, the same as an empty value.
                if (!TextUtils.isEmpty(downFilePath) && !"null".equals(downFilePath)) {
                    file = new File(downFilePath);
                }
                // Branch order: an existing stored path wins. Next, types 1 and 2 try filePath.
                // Next, non-zero types without a URL are looked up by md5. Everything else goes
                // through the URL cache.
                if (file != null && file.exists()) {

                    mFragment = ReaderFragment.newInstance(groupId, groupToken, downFilePath, diskVo);
                    switchFragment(mFragment);
                } else if ((diskVo.getType() == 1 || diskVo.getType() == 2)) {

                    boolean isOpen = openReadFile((path) -> {
                        mFragment = ReaderFragment.newInstance(groupId, groupToken, path, diskVo);
                        switchFragment(mFragment);
                    });
                    if (!isOpen) {
                        mFragment = DownloadFragment.newInstance(groupToken, groupId, diskVo, fileStorageIsOpen);
                        switchFragment(mFragment);
                    }
                } else if (diskVo.getType() != 0 && TextUtils.isEmpty(diskVo.getDownloadUrl())) {
                    // Without a code, the md5 is taken from the file id. DiskUtils.checkMD5 then
                    // settles the final md5 from md5, code and id, and the cache path is built
                    // from the name and that md5.
                    if (TextUtils.isEmpty(diskVo.getCode())) {
                        diskVo.setMd5(Md5Util.getStringMD5(diskVo.getFileId()));
                    }

                    String md5 = diskVo.getMd5();
                    md5 = DiskUtils.checkMD5(md5, diskVo.getCode(), diskVo.getFileId());

                    // Overwrites filePath, so the cast callback and a later openReadView see this
                    // cached location.
                    filePath = DiskUtils.getFilePathByMd5(diskVo.getFileName(), md5);
                    File fileByMd5File = new File(filePath);
                    //本地存在使用本地的文件预览
                    if (fileByMd5File.exists()) {
                        mFragment = ReaderFragment.newInstance(groupId, groupToken, filePath, diskVo);
                        switchFragment(mFragment);
                    } else {
                        mFragment = DownloadFragment.newInstance(groupToken, groupId, diskVo, fileStorageIsOpen);
                        switchFragment(mFragment);
                    }

                } else {
                    // URL branch: it first tries filePath, then a cache path derived from the URL;
                    // with file storage open, the path is instead keyed by the md5 of
                    // DiskUtils.getRealUrl's result.
                    boolean isOpen = openReadFile((path) -> {
                        mFragment = ReaderFragment.newInstance(diskVo.getDownloadUrl(), path, diskVo.getFileName(),
                                diskVo.getFileSize());
                        switchFragment(mFragment);
                    });
                    if (!isOpen) {
                        String path = DiskUtils.getFilePathByUrl(diskVo.getFileName(), diskVo.getDownloadUrl());
                        if (fileStorageIsOpen) {
                            String md5 = Md5Util.getStringMD5(DiskUtils.getRealUrl(diskVo.getDownloadUrl()));
                            path = FileStorageInterface.getFilePathByMd5(diskVo.getFileName(), md5);
                        }
                        File fileByUrl = new File(path);
                        //本地存在使用本地的文件预览
                        if (fileByUrl.exists()) {
                            // isForce discards the cached copy and downloads again.
                            if (isForce) {
                                fileByUrl.delete();
                                mFragment = DownloadFragment.newInstance(groupToken, groupId, diskVo, fileStorageIsOpen);
                            } else {
                                // Files under the storage path are opened through openStorageFile.
                                // Its callback either hands type 10 files to an external office
                                // app with request code 153, building no fragment, or sets a
                                // reader fragment.
                                if (fileStorageIsOpen && FileStorageInterface.isStoragePath(path)) {
                                    ReadCallback<String> fileCallback = new ReadCallback<String>() {
                                        @Override
                                        public void onGetFile(String readPath) {
                                            //开启文件仓库时用永中Office打开office文档
                                            if (diskVo.getType() == 10) {
                                                if (CommonUtils.isInstall("com.yozo.office")) {
                                                    OpenOfficeUtil.yzOpenOfficeNoResult(DownloadFileActivity.this, readPath, 2, 153);
                                                } else {
                                                    ToastUtil.show(DownloadFileActivity.this, "请先安装永中Office");
                                                }
                                            } else {
                                                mFragment = ReaderFragment.newInstance(diskVo.getDownloadUrl(),readPath, diskVo.getFileName(), diskVo.getFileSize());
                                            }
                                        }
                                    };
                                    openStorageFile(fileByUrl, fileCallback);
                                } else {
                                    mFragment = ReaderFragment.newInstance(diskVo.getDownloadUrl(), path, diskVo.getFileName(), diskVo.getFileSize());
                                }
                            }
                        } else {
                            mFragment = DownloadFragment.newInstance(groupToken, groupId, diskVo, fileStorageIsOpen);
                        }
                        // Skips the switch when no fragment was built.
                        if (mFragment != null) {
                            switchFragment(mFragment);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 打开文件为绝对路径
     */
    private boolean openReadFile(ReadCallback<String> callback) {
        // Returns true only when filePath names an existing file; the callback then gets the
        // absolute path, or the storage layer's path when isSecret is set. Returns false without
        // calling the callback when the path is empty or missing.
        if (!TextUtils.isEmpty(filePath)) {

            File file = new File(filePath);
            if (file.exists()) {
                if (isSecret) {
                    openStorageFile(file, callback);
                } else {
                    callback.onGetFile(file.getAbsolutePath());
                }
                return true;
            }
        }
        return false;
    }

    // Asks the storage layer for a readable path. An empty answer means the stored copy is
    // unusable, so the file is deleted, the user is told it is damaged, and the screen closes
    // without calling the callback.
    private void openStorageFile(File file, ReadCallback<String> callback) {
        String filePath = FileStorageInterface.getFile(file.getAbsolutePath());
        if (TextUtils.isEmpty(filePath)) {
            file.delete();
            ToastUtil.show(this, "文件已损坏，请退出后重试");
            finish();
        } else {
            callback.onGetFile(filePath);
        }
    }


    // isHide is true for a ReaderFragment only when the extra was present and true. replace drops
    // any earlier fragment, and commitAllowingStateLoss lets a commit after onSaveInstanceState go
    // through without throwing.
    private void switchFragment(Fragment fragment) {
        if(fragment instanceof ReaderFragment){
            ((ReaderFragment)fragment).setHideBar(getIntent().hasExtra("isHide")? getIntent().getBooleanExtra("isHide",false) :false);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(com.belrebex.uban.R.id.fl_container, fragment);
        ft.commitAllowingStateLoss();
    }


    // A null or empty path counts as missing.
    private boolean exists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }

        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏

        }
    }

    // The first switch handles 113, 995 and 998 only on RESULT_OK. The second always runs: 153
    // returns the path and status and closes the screen, and any other code is forwarded to
    // mFragment.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 113:
                    // 113: copies the returned item's id into the current file's dirId and reports
                    // RESULT_OK to the caller.
                    BaseFileInfo baseFileInfo = (BaseFileInfo) data.getSerializableExtra("diskFileInfoVo");

                    if (diskFileInfoVo != null && baseFileInfo != null) {
                        diskFileInfoVo.dirId = baseFileInfo.id;
                    }
                    setResult(Activity.RESULT_OK);

                    break;
                case 995:
                case 998:
                    // 995 and 998: the returned name goes to the single reader fragment, or in
                    // pager mode to the current page's fragment, and the returned data is passed
                    // back to the caller.
                    BaseFileInfo baseFileInfo1 = (BaseFileInfo) data.getSerializableExtra("diskFileInfoVo");
                    if (mFragment != null && mFragment instanceof ReaderFragment) {
                        ((ReaderFragment) mFragment).updataName(baseFileInfo1.name);
                    }
                    if(multiDownloadAdapter != null && viewPager != null){
                        int page = viewPager.getCurrentItem();
                        Fragment fragment = multiDownloadAdapter.getItem(page);
                        ((ReaderFragment)fragment).updataName(baseFileInfo1.name);
                    }
                    setResult(Activity.RESULT_OK, data);

                    break;
                default:
                    break;
            }
        }

        //处理office格式返回状态
        switch (requestCode){
            // 153 is the request code used when launching the external office app. status defaults
            // to 3 when FileStatus is absent and is left out entirely when data is null.
            case 153:
                Intent intent = new Intent();
                intent.putExtra("path",filePath);
                if(data != null){
                    intent.putExtra("status",data.getIntExtra("FileStatus",3));
                }

                setResult(Activity.RESULT_OK,intent);
                finish();

                return;
            default:
                // Only single mode sets mFragment, so pager pages don't receive results here.
                if(mFragment != null){
                    invokeOnActivityResult(mFragment, requestCode, resultCode, data);
                }
        }


    }

    // Returns mOrgId, not the "orgId" extra.
    public long getOrgId() {
        return mOrgId;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // Keeps position and diskFileInfoVo on the visible file, so onActivityResult and the cast
    // callback refer to it.
    @Override
    public void onPageSelected(int position) {
        this.position = position;
        diskFileInfoVo = diskFileInfoVos.get(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // Every attached DownloadFragment, in pager or single mode, gets this activity as its
    // MoreAction, so it can call openReadView.
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DownloadFragment) {
            ((DownloadFragment) fragment).setMoreAction(this);
        }
    }

    // The cast helper is released before super.onDestroy, and the storage temp directory is
    // cleared after it on every destroy.
    @Override
    protected void onDestroy() {
        if (castScreenHelper != null) {
            castScreenHelper.destroy();
        }
        super.onDestroy();
        FileStorageInterface.clearTmpDir();
    }

    // In pager mode, the adapter updates the current page with the new path. In single mode, the
    // fields are replaced and initView reruns, and if filePath now exists, openReadFile chooses
    // the reader, going through storage when isSecret is true.
    @Override
    public void openReadView(long resId ,String path, String name, long size,boolean isSecret) {
        if(multiDownloadAdapter != null){
            multiDownloadAdapter.updateItem(resId,viewPager.getCurrentItem(),path,isSecret);
        }else{
            filePath = path;
            filename = name;
            fileSize = size;
            this.isSecret = isSecret;
            initView();
        }
    }
}
