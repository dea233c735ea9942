/*
 * Shows one cloud file's download page. It resolves a download URL for that file, opens a local
 * copy if one exists, and otherwise downloads the file with progress before passing the final path
 * to a MoreAction callback for viewing. One of two newInstance factories supplies either a
 * BaseFileInfo or a DiskVo. onCreate reads these arguments and onCreateView binds the views and
 * creates the managers. init then runs right away in single mode, or later from fetchData in multi
 * mode. autoDownLoad builds one Observable of DownLoadFileInfo per kind of source, and its
 * observer chooses between the preview cache, an existing local file and downLoadFile. Cancel,
 * stop and onDestroyView cancel the URL tracked by check(), and every failure goes through
 * error(), which offers a manual download button.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.annimon.stream.function.BiConsumer;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.filestorage.FileStorageInterface;
import com.belrebex.qoffice.biz.clouddisk.DiskUtils;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.DownloadSubscribe;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;
import com.belrebex.qoffice.biz.im.file.data.FileCenterManagerImp;
import com.belrebex.qoffice.biz.im.file.data.GroupSpacesManager;
import com.belrebex.qoffice.biz.im.file.data.GroupSpacesManagerImp;
import com.belrebex.qoffice.widget.LazyLoadFragment;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.SocketException;

import okhttp3.internal.http2.StreamResetException;

/**
 * Uses fetchData, isVisibleToUser, mCompositeSubscription, toast and the progress-dialog methods
 * without declaring them, so they come from LazyLoadFragment.
 */
public class DownloadFragment extends LazyLoadFragment {
    @BindView(com.belrebex.hwm.R.id.file_type)
    FileIcon fileType;
    @BindView(com.belrebex.uban.R.id.file_size)
    TextView fileSize;
    @BindView(com.belrebex.uban.R.id.file_name)
    TextView fileName;
    @BindView(com.belrebex.hwm.R.id.progressBar)
    ProgressBar progressBar;
    @BindView(com.belrebex.uban.R.id.cancle_tv)
    CustomizedButton cancleTv;
    @BindView(com.belrebex.uban.R.id.download_layout)
    LinearLayout downloadLayout;
    @BindView(com.belrebex.uban.R.id.stop_tv)
    CustomizedButton stopTv;
    @BindView(com.belrebex.uban.R.id.status_tv)
    TextView statusTv;
    @BindView(com.belrebex.uban.R.id.status_layout)
    LinearLayout statusLayout;
    @BindView(com.belrebex.uban.R.id.download_tv)
    CustomizedButton downloadTv;
    @BindView(com.belrebex.hwm.R.id.tip_tv)
    TextView tipTv;

    /**
     * Set only by the BaseFileInfo factory. init and autoDownLoad test it before diskVo, so it
     * decides the flow whenever it is present.
     */
    BaseFileInfo diskFileInfoVo;
    /**
     * Set only by the DiskVo factory; its getType() value picks how the URL is obtained in
     * autoDownLoad.
     */
    private DiskVo diskVo;

    private Unbinder unbinder;
    private CloudDiskManager manager;
    private GroupSpacesManager groupSpacesManager;
    /**
     * Token and id sent with group-space URL requests, for both BaseFileInfo and DiskVo type 2
     * sources.
     */
    private String groupToken;
    private long groupId;

    /**
     * Each instance of this fragment keeps its own value. It holds the URL of the download most
     * recently started through check(). Cancel and destroy act on this URL, and progress events
     * for any other URL are ignored.
     */
    private String finalDownLoadUrl;
    /**
     * Receives every path to open. While it is null, openReadView silently does nothing.
     */
    private MoreAction moreAction;

    /**
     * Stays true only when the fragment has no arguments. onCreate replaces it with
     * getBoolean("isMulti", false), so the DiskVo factory, which stores no isMulti key, always
     * gives single mode.
     */
    private boolean isMulti = true;
    /**
     * When true, downloads are written to and opened from storagePath, and files are flagged
     * secret, instead of using the plain savePath.
     */
    boolean fileStorageIsOpen = false;

    /**
     * Arguments for a list of pages (isMulti true) or a single page; onCreate reads them back
     * under the same keys.
     */
    public static DownloadFragment newInstance(String groupToken, long groupId, BaseFileInfo data, boolean isMulti ,boolean fileStorageIsOpen) {
        DownloadFragment fragment = new DownloadFragment();
        Bundle args = new Bundle();
        args.putSerializable("groupToken", groupToken);
        args.putSerializable("groupId", groupId);
        args.putSerializable("data", data);
        args.putSerializable("isMulti", isMulti);
        args.putBoolean("fileStorageIsOpen",fileStorageIsOpen);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a page for a DiskVo. Because no isMulti key is stored, this page starts its work in
     * onCreateView rather than waiting for fetchData.
     */
    public static DownloadFragment newInstance(String groupToken, long groupId, DiskVo diskVo, boolean fileStorageIsOpen) {
        DownloadFragment fragment = new DownloadFragment();
        Bundle args = new Bundle();
        args.putSerializable("groupToken", groupToken);
        args.putSerializable("groupId", groupId);
        args.putParcelable("diskVo", diskVo);
        args.putBoolean("fileStorageIsOpen",fileStorageIsOpen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default; init then shows an empty name and
        // autoDownLoad only hides the stop and cancel buttons.
        if (getArguments() == null) {
            return;
        }
        fileStorageIsOpen = getArguments().getBoolean("fileStorageIsOpen");
        // The cast only happens when the key is present, so diskFileInfoVo stays null for DiskVo
        // pages.
        if (getArguments().getSerializable("data") != null) {
            diskFileInfoVo = (BaseFileInfo) getArguments().getSerializable("data");
        }
        if (getArguments().getParcelable("diskVo") != null) {
            diskVo = getArguments().getParcelable("diskVo");
        }
        groupToken = getArguments().getString("groupToken");
        groupId = getArguments().getLong("groupId");
        isMulti = getArguments().getBoolean("isMulti", false);
    }

    @Override
    public void fetchData() {
        // Entry point for multi mode, where the lazy-loading base decides when a page needs its
        // data.
        init();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_download, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created before the init call below, because init may reach autoDownLoad, which uses both
        // managers.
        manager = new CloudDiskManagerImpl();
        groupSpacesManager = new GroupSpacesManagerImp();
        // Single mode starts at once; multi mode leaves the start to fetchData.
        if (!isMulti) {
            init();
        }
        return view;
    }

    /**
     * Fills the name and icon, then decides whether to download without asking. A DiskVo supplies
     * name and size when there is no BaseFileInfo.
     */
    private void init() {
        String name = "";
        long size = 0L;
        if (diskFileInfoVo != null) {
            name = diskFileInfoVo.name;
            size = diskFileInfoVo.getFileSize();
        } else if (diskVo != null) {
            name = diskVo.getFileName();
            size = diskVo.getFileSize();
        }
        // The views are not bound yet or already unbound, so no UI work or download is started.
        if (fileName == null) {
            return;
        }
        fileName.setText(name);
        FileIconHelper.setFileIconRes(fileType, name, "");
        final long fsize = size;
        // On Wi-Fi the download always starts. On another network the limit is 10 * 1024 * 1024 =
        // 10,485,760 bytes: a 12 MB file shows the download button with the progress area hidden,
        // while a 5 MB file starts at once. Offline, a toast appears and the button waits for a
        // tap.
        if (CommonUtils.isNetAvailable()) {
            //自动下载配置判断
            if (CommonUtils.isWifi()) {
                autoDownLoad();
            } else {
                if (fsize > 10 * 1024 * 1024) {
                    downloadLayout.setVisibility(View.GONE);
                    setDownloadBtnClick();
                } else {
                    autoDownLoad();
                }
            }
        } else {
            toast(com.belrebex.hwm.R.string.net_not_work);
            setDownloadBtnClick();
        }
    }


    /**
     * The DownLoadFileInfo constructor supplies the default save path; a non-empty path carried by
     * the file info replaces it.
     */
    private DownLoadFileInfo buildDiskDownLoadInfo(BaseFileInfo diskFileInfoVo, String url) {
        DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo(diskFileInfoVo.id, diskFileInfoVo.name, diskFileInfoVo.fileSize, diskFileInfoVo.hashval, url);
        String filePath=diskFileInfoVo.getFilePath();
        if(!TextUtils.isEmpty(filePath)){
            downLoadFileInfo.setSavePath(filePath);
        }
        return downLoadFileInfo;
    }


    /**
     * Builds the URL-resolving Observable for the current source, then subscribes once, and the
     * observer decides between opening and downloading. It is also the retry action of the
     * download button.
     */
    private void autoDownLoad() {
        // There is nothing to fetch, so only the stop and cancel controls are hidden and no
        // request is made.
        if (diskFileInfoVo == null && diskVo == null) {
            stopTv.setVisibility(View.GONE);
            cancleTv.setVisibility(View.GONE);
            return;
        }
        Observable<DownLoadFileInfo> observable;
        if (diskFileInfoVo != null) {
            if (diskFileInfoVo instanceof DiskFileInfoVo) {//网盘文件
                DiskFileInfoVo safeVo = (DiskFileInfoVo) diskFileInfoVo;
                // Files that are not the user's own first fetch a pair: the first value is stored
                // as optType and the second as safeOptType. safeOptType 0 asks for URL type 2 and
                // 1 asks for type 1. Values 2 and 3 throw and end the stream, and any other value
                // falls back to type 2.
                if (safeVo.shareType != 1) { //非我的文件需要先获取操作类型
                    observable = manager.getOrgShareFileOptType(safeVo.orgId, safeVo.shareType, safeVo.shareId,
                            diskFileInfoVo.id)
                            .flatMap(pair -> {
                                safeVo.optType = (int) pair.first;
                                safeVo.safeOptType = (int) pair.second;
                                int urlType;
                                switch (safeVo.safeOptType) {
                                    case 0: //可下载
                                        urlType = 2;
                                        break;
                                    case 1: //只能预览
                                        urlType = 1;
                                        break;
                                    case 2:
                                        // An exception thrown inside the flatMap function reaches
                                        // onError, which shows errorMsg in tipTv instead of a
                                        // retry button.
                                        throw new GetDownLoadUrlException("文件大小超过限制，无法预览");
                                    case 3:
                                        throw new GetDownLoadUrlException("文件类型不支持预览");
                                    default:
                                        urlType = 2;
                                        break;
                                }
                                return manager.getDownUrl(safeVo.orgId, safeVo.shareType, safeVo.shareId,
                                        diskFileInfoVo.id, urlType)
                                        .map(url -> {
                                            DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo(diskFileInfoVo.id,
                                                    diskFileInfoVo.name, diskFileInfoVo.fileSize, diskFileInfoVo.hashval, url);
                                            // fileType carries safeOptType, so a value of 1 sends
                                            // onNext to checkLocalFile and the preview cache
                                            // rather than a normal download.
                                            downLoadFileInfo.fileType = pair.second;
                                            return downLoadFileInfo;
                                        });
                            });

                } else {//我的文件，直接用原来的去拿下载链接
                    // The user's own files skip the operation-type request: URL type 2 is
                    // requested directly and optType is set to 1.
                    observable = manager.getDownUrl(safeVo.orgId, safeVo.shareType, safeVo.shareId,
                            diskFileInfoVo.id, 2)
                            .map(url -> {
                                DownLoadFileInfo downLoadFileInfo = buildDiskDownLoadInfo(diskFileInfoVo, url);
                                safeVo.optType = 1; //可下载
                                return downLoadFileInfo;
                            });

                }
            } else {//群空间
                // Group-space files resolve their URL with groupId and groupToken.
                observable = groupSpacesManager.getDownUrl(groupId, groupToken, diskFileInfoVo.id)
                        .map(url -> buildDiskDownLoadInfo(diskFileInfoVo, url));
            }
        } else {
            // A DiskVo of type 0, or one of any type that already carries a URL, needs no request.
            // The save path comes from the name and URL, and the storage path from the name and
            // the MD5 of DiskUtils.getRealUrl's result.
            if (diskVo.getType() == 0 || !TextUtils.isEmpty(diskVo.getDownloadUrl())) { //直接将downloadurl带下来
                observable = Observable.just(diskVo).map((DiskVo vo) -> {
                    DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo(0, vo.getFileName(), vo.getFileSize(),
                            vo.getMd5(), vo.getDownloadUrl());
                    downLoadFileInfo.setSavePath(DiskUtils.getFilePathByUrl(vo.getFileName(), vo.getDownloadUrl()));
                    downLoadFileInfo.setStoragePath(FileStorageInterface.getFilePathByMd5(vo.getFileName(), Md5Util.getStringMD5(DiskUtils.getRealUrl(vo.getDownloadUrl()))));
                    return downLoadFileInfo;
                });
            } else if (diskVo.getType() == 1) {//协同复制到网盘的文件
                // Type 1 resolves its URL from the user id and code through FileCenterManagerImp.
                // The DownLoadFileInfo built here gets no explicit save path.
                observable = new FileCenterManagerImp().getCopyDownUrl(diskVo.getUserId(), diskVo.getCode())
                        .map(url -> new DownLoadFileInfo(0, diskVo.getFileName(), diskVo.getFileSize(),
                                diskVo.getMd5(), url));
            } else if (diskVo.getType() == 2) {//群空间文件
                observable = groupSpacesManager.getDownUrl(groupId, groupToken, diskVo.getLongFileId())
                        .map(url -> new DownLoadFileInfo(0, diskVo.getFileName(), diskVo.getFileSize(),
                                diskVo.getMd5(), url));
            } else {
                // Every other type uses the share-URL request. orgId stays 0 when it is empty.
                long orgId = 0;
                if (!TextUtils.isEmpty(diskVo.getOrgId())) {
                    orgId = Long.valueOf(diskVo.getOrgId());
                }
                long fileId = 0;
                // A fileId that is not a number shows a toast and calls error(), then returns
                // before any request is subscribed.
                try {
                    fileId = Long.valueOf(diskVo.getFileId());
                } catch (NumberFormatException e) {
                    toast(com.belrebex.hwm.R.string.disk_download_error);
                    e.printStackTrace();
                    error();
                    return;
                }
                observable = manager.getShareDownUrl(diskVo.getUserId(), orgId, fileId, 2,
                        diskVo.getCode())
                        .map(url -> new DownLoadFileInfo(0, diskVo.getFileName(), diskVo.getFileSize(),
                                diskVo.getMd5(), url));
            }
        }

        // Kept in mCompositeSubscription together with the download subscriptions from
        // downLoadFile.
        mCompositeSubscription.add(
                observable.compose(TransformUtils.schedule())
                        .subscribeWith(new DisposableObserver<DownLoadFileInfo>() {
                            @Override
                            public void onNext(DownLoadFileInfo downLoadFileInfo) {
                                // A preview-only URL (fileType 1) goes to the MD5-named cache, not
                                // to savePath or storagePath.
                                if (downLoadFileInfo.fileType==1) {
                                    checkLocalFile(downLoadFileInfo);
                                } else if (downLoadFileInfo != null) {
                                    // With file storage open, an existing storage copy opens as
                                    // secret. Otherwise an existing plain copy is copied in by
                                    // writeFile: result 0 opens the storage copy as secret, and
                                    // any other result opens the plain copy. With neither file
                                    // present, the file is downloaded.
                                    if (fileStorageIsOpen) {
                                        if (new File(downLoadFileInfo.storagePath).exists()) {
                                            // DiskVo sources have no file id here, so 0 is passed.
                                            openReadView(diskFileInfoVo != null ? diskFileInfoVo.id : 0, downLoadFileInfo.storagePath, downLoadFileInfo.name
                                                    , downLoadFileInfo.fileSize, true);
                                        } else {
                                            File file = new File(downLoadFileInfo.savePath);
                                            if (file.exists()) {
                                                int result = FileStorageInterface.writeFile(new File(downLoadFileInfo.savePath), downLoadFileInfo.storagePath);
                                                if (result == 0) {
                                                    openReadView(diskFileInfoVo != null ? diskFileInfoVo.id : 0, downLoadFileInfo.storagePath, downLoadFileInfo.name
                                                            , downLoadFileInfo.fileSize, true);
                                                } else {
                                                    openReadView(diskFileInfoVo != null ? diskFileInfoVo.id : 0, downLoadFileInfo.savePath, downLoadFileInfo.name
                                                            , downLoadFileInfo.fileSize, false);
                                                }
                                            } else {
                                                downLoadFile(downLoadFileInfo);
                                            }
                                        }
                                    } else {
                                        // Without file storage, an existing save path opens
                                        // directly and only a missing file is downloaded.
                                        if (new File(downLoadFileInfo.savePath).exists()) {
                                            openReadView(diskFileInfoVo != null ? diskFileInfoVo.id : 0, downLoadFileInfo.savePath, downLoadFileInfo.name
                                                    , downLoadFileInfo.fileSize, false);
                                        } else {
                                            downLoadFile(downLoadFileInfo);
                                        }
                                    }
                                } else {
                                    downLoadFile(downLoadFileInfo);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // URL-type refusals show their message and hide both the download
                                // button and the progress area, so no retry is offered. For other
                                // errors, IO failures, socket errors included, skip the error-code
                                // toast, and all of them then get the retry button from error().
                                if (e instanceof GetDownLoadUrlException) {
                                    tipTv.setVisibility(View.VISIBLE);
                                    downloadTv.setVisibility(View.GONE);
                                    downloadLayout.setVisibility(View.GONE);
                                    tipTv.setText(((GetDownLoadUrlException) e).errorMsg);
                                } else {
                                    if (!(e instanceof SocketException || e instanceof IOException)) {
                                        ErrorCodeUtil.handleCloudDisk(e, (code, msg) -> toast(msg));
                                    }
                                    error();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    /**
     * Cancels the download tracked by this fragment and hides any progress dialog before the new
     * URL takes over. This keeps one tracked download per page, so cancel and destroy always reach
     * the latest one.
     */
    private void check(String url) {
        if (!TextUtils.isEmpty(finalDownLoadUrl)) {
            hideProgressDialog();
            DownloadManager.getInstance().cancel(finalDownLoadUrl);
        }
        finalDownLoadUrl = url;
    }


    final void checkLocalFile(final DownLoadFileInfo downLoadFileInfo){
        String filePath = downLoadFileInfo.url;
        String ulrString = filePath.split("\\?")[0];
        String fileName = Md5Util.getStringMD5(ulrString);
        final String basePath = FileUtils.getCachePath(ApplicationContext.getInstance());
        // Extensionless target for a fresh preview download; openPreviewFile later adds the
        // extension.
        final File file = new File(basePath,fileName);
        Observable.just(basePath).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                // MyFilter matches only names of the form key + "." + extension, meaning previews
                // that finished and were renamed. The first match is used.
                File[] files = new File(basePath).listFiles(new MyFilter(fileName));
                if(null!=files&&files.length>0){
                    String noSuffixFileName = files[0].getAbsolutePath();
                    // A ".yb" match, or an empty path, counts as no usable copy; the empty
                    // exception only routes to the download branch.
                    if(TextUtils.isEmpty(noSuffixFileName) || noSuffixFileName.endsWith(".yb")){
                        throw new Exception("");
                    }
                    Log.d("aaaaaaa",files[0].getAbsolutePath()+"  "+downLoadFileInfo.name+"  "+downLoadFileInfo.hashval);
                    return files[0].getAbsolutePath();
                }
                // RxJava 2 rejects a null map result with an error, so "nothing found" also ends
                // in the error consumer below.
                return  null;
            }
        }).compose(TransformUtils.schedule())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String file) throws Exception {
                        openReadView(downLoadFileInfo.fId, file, downLoadFileInfo.name, downLoadFileInfo.fileSize, false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every miss, whether no file, a ".yb" file or a failure, leads to
                        // downloading the preview.
                        downPreviewPath(file, downLoadFileInfo);
                    }
                });

    }

    /**
     * 下载文件到缓存目录后预览
     */
    private void downPreviewPath(final File file, final DownLoadFileInfo downLoadFileInfo) {
        // Tracks the URL so cancel and destroy can stop this download, and shows a blocking dialog
        // until it ends. Progress events are ignored here; only completion or an error matters.
        check(downLoadFileInfo.url);
        showProgressDialog();
        Observable.create(new DownloadSubscribe(downLoadFileInfo.url, file.getAbsolutePath()))
                .compose(TransformUtils.schedule())
                .subscribe(new DisposableObserver<DownLoadFileInfo>() {
                               @Override
                               public void onNext(DownLoadFileInfo downloadBean) {}

                               @Override
                               public void onError(Throwable e) {
                                   hideProgressDialog();
                                   // Stream resets and IO errors close the dialog without a toast;
                                   // other errors toast the message from ErrorCodeUtil.
                                   if (!(e instanceof StreamResetException || e instanceof IOException)) {
                                       ErrorCodeUtil.handleCloudDisk(e, new BiConsumer<Integer, String>() {
                                           @Override
                                           public void accept(Integer code, String msg) {
                                               ToastUtil.show(getActivity(), msg);
                                           }
                                       });
                                   }

                               }
                               @Override
                               public void onComplete() {
                                   hideProgressDialog();
                                   openPreviewFile(downLoadFileInfo.fId, file, downLoadFileInfo.name, downLoadFileInfo.fileSize);
                               }
                           }
                );
    }

    /**
     * Renames the downloaded cache file to add the extension reported by FileUtil.getTypeByFile,
     * for example key becomes key.pdf. This lets MyFilter find it next time, and the new path is
     * then opened as a non-secret file.
     */
    private void openPreviewFile(final long fId, final File file, final String name, final long fileSize) {
        Observable.just(file).map(new Function<File, File>() {
            @Override
            public File apply(File file1) throws Exception {
                String type = FileUtil.getTypeByFile(file1);
                File newFile = new File(file1.getAbsolutePath() + "." + type);
                try {
                    file1.renameTo(newFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return newFile;
            }
        }).compose(TransformUtils.schedule())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file1) throws Exception {
                        openReadView(fId, file1.getAbsolutePath(), name, fileSize, false);
                    }
                });
    }

    /**
     * Shows the progress area and hides the download button, then streams the file to storagePath
     * when fileStorageIsOpen is set and to savePath otherwise.
     */
    final void downLoadFile(DownLoadFileInfo downLoadFileInfo) {
        downloadLayout.setVisibility(View.VISIBLE);
        check(downLoadFileInfo.url);
        downloadTv.setVisibility(View.GONE);
        String savePath = downLoadFileInfo.savePath;
        if(fileStorageIsOpen){
            savePath = downLoadFileInfo.storagePath;
        }
        mCompositeSubscription.add(
                Observable.create(new DownloadSubscribe(downLoadFileInfo.url, savePath))
                        .compose(TransformUtils.schedule())
                        .subscribeWith(new DisposableObserver<DownLoadFileInfo>() {
                                           @Override
                                           public void onNext(DownLoadFileInfo downloadBean) {
                                               if (!finalDownLoadUrl.equals(downloadBean.url)) {
                                                   return;
                                               }
                                               int currentProgress = downloadBean.currentProgress;
                                               // The bar and percentage text change only when the
                                               // percent changes, so repeated events for the same
                                               // value, for example 42, do not redraw.
                                               if (currentProgress != progressBar.getProgress()) {
                                                   progressBar.setProgress(currentProgress);
                                                   fileSize.setText(currentProgress + "%");
                                               }
                                           }

                                           @Override
                                           public void onError(Throwable e) {
                                               error();
                                           }

                                           @Override
                                           public void onComplete() {
                                               // Opens the storage copy flagged secret when the
                                               // file-storage layer reports open; otherwise the
                                               // plain save path.
                                               if(FileStorageInterface.isOpen()){
                                                   openReadView(downLoadFileInfo.fId, downLoadFileInfo.storagePath, downLoadFileInfo.name, downLoadFileInfo.fileSize,true);
                                               }else{
                                                   openReadView(downLoadFileInfo.fId, downLoadFileInfo.savePath, downLoadFileInfo.name, downLoadFileInfo.fileSize,false);
                                               }
                                           }
                                       }
                        )
        );

    }


    /**
     * Final step for every successful path. It drops the result when the activity is gone or
     * finishing, and in multi mode when this page is not visible. The condition is equivalent to
     * !isMulti || isVisibleToUser.
     */
    final void openReadView(long fId, String savePath, String name, long fileSize,boolean isSecret) {
        Log.d("tag","@@@@ openReadView fId:"+fId+" savePath:"+savePath+" name:"+name+" fileSize:"+fileSize+" isSecret:"+isSecret);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!isMulti || isMulti && isVisibleToUser) {
            if (moreAction != null) {
                moreAction.openReadView(fId, savePath, name, fileSize,isSecret);
            }
        }
    }

    /**
     * Resets the button text and re-arms it to restart autoDownLoad, and hides the progress area.
     * It returns early when an asynchronous callback arrives after the views were unbound.
     */
    final void error() {
        if (downloadTv == null) {
            return;
        }
        downloadTv.setText(com.belrebex.uban.R.string.disk_file_download);
        setDownloadBtnClick();
        downloadLayout.setVisibility(View.GONE);
    }

    /**
     * A tap hides the button and runs autoDownLoad from the start, URL resolution included; the
     * debouncing listener keeps rapid taps from starting it twice.
     */
    private void setDownloadBtnClick() {
        downloadTv.setVisibility(View.VISIBLE);
        downloadTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                downloadTv.setVisibility(View.GONE);
                autoDownLoad();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The active download is cancelled before the views go away. unbind then clears the bound
        // fields, which is why error() and init check for null views.
        if (!TextUtils.isEmpty(finalDownLoadUrl)) {
            DownloadManager.getInstance().cancel(finalDownLoadUrl);
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({com.belrebex.hwm.R.id.back, com.belrebex.uban.R.id.cancle_tv, com.belrebex.uban.R.id.stop_tv})
    public void onViewClicked(View view) {
        // Stop and cancel behave the same: cancel the tracked download and offer the retry button.
        // Back closes the whole activity.
        switch (view.getId()) {
            case com.belrebex.uban.R.id.stop_tv:
            case com.belrebex.uban.R.id.cancle_tv:
                if (!TextUtils.isEmpty(finalDownLoadUrl)) {
                    DownloadManager.getInstance().cancel(finalDownLoadUrl);
                }
                error();
                break;
            case com.belrebex.hwm.R.id.back:
                getActivity().finish();
                break;
        }
    }


    public void setMoreAction(MoreAction moreAction) {
        this.moreAction = moreAction;
    }

    /**
     * Implemented by the host to display a file. isSecret is true only when savePath is the
     * file-storage copy.
     */
    interface MoreAction {
        void openReadView(long fId, String savePath, String name, long fileSize,boolean isSecret);
    }

    /**
     * Carries its text in its own errorMsg field, which is what the onError handler in
     * autoDownLoad shows in tipTv.
     */
    class GetDownLoadUrlException extends Exception {
        String errorMsg;

        GetDownLoadUrlException(String msg) {
            this.errorMsg = msg;
        }
    }

    /**
     * The added dot keeps the extensionless download target "key" itself from matching; only
     * renamed files such as "key.pdf" pass.
     */
    public class MyFilter implements FileFilter  {
        String fileName;
        MyFilter(String name){
            fileName = name;
        }

        @Override
        public boolean accept(File file) {
            String sname = file.getName();
            return sname.startsWith(fileName+".");
        }
    }
}
